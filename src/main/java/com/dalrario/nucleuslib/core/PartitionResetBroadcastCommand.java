/*
 * Asks the partition to reset its broadcast setting and reports only success or failure to a
 * general handler. No request fields are set, and this command keeps nothing from a successful
 * reply.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionResetBroadcastCommand extends AbstractCommand{
    private GeneralResponseHandler completionHandler;

    public PartitionResetBroadcastCommand(NucleusClientImpl nucleus, GeneralResponseHandler completionHandler) {
        super(nucleus, CommandType.PARTITION_RESET_BROADCAST);
        this.completionHandler = completionHandler;

        requestBuilder = new PartitionServiceProto.PartitionResetBroadcastRequest();
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionResetBroadcastResponse partitionResetBroadcastResponse = PartitionServiceProto.PartitionResetBroadcastResponse
                .parseFrom(serverResponse.getDataBuffer());

        // Only a non-empty errorMsg marks failure; otherwise the status is left as it was.
        if (!partitionResetBroadcastResponse.errorMsg.isEmpty()) {
            this.errorMessage = partitionResetBroadcastResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback happens when the handler is null or the client is destroyed. On success,
        // onSuccess is called with no arguments.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess();
            }
        }
    }
}
