/*
 * Turns a partition-reset call into a command for the client's send manager. The constructor
 * stores the handler and a reset request with no fields set, and handleResponse parses the server
 * reply and marks the command failed when the reply carries an error message.
 * executeCompletionBlock then routes the final status to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionResetCommand extends AbstractCommand {

    private GeneralResponseHandler completionHandler;

    /**
     * Reset partition request constructor
     */
    PartitionResetCommand(NucleusClientImpl nucleus, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_RESET);
        completionHandler = responseHandler;
        requestBuilder = new PartitionServiceProto.PartitionResetRequest();
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionResetResponse partitionResetResponse = PartitionServiceProto.PartitionResetResponse.parseFrom(serverResponse.getDataBuffer());

        // An empty errorMsg counts as success and leaves the status unchanged, so only a non-empty
        // message downgrades it to COMMAND_FAILED and keeps the server's text for the handler.
        if (!partitionResetResponse.errorMsg.isEmpty()) {
            errorMessage = partitionResetResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        if (completionHandler == null || nucleus.isDestroyed()) {
            // there's nothing we should do
            return;
        }
        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            return;
        }

        completionHandler.onSuccess();

    }
}
