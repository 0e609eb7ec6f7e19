/*
 * Sends a partition-seed request that carries only a load file path. The reply is parsed into
 * either success or COMMAND_FAILED with the server's message, and the outcome goes to a general
 * handler whose onSuccess takes no arguments.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionSeedCommand extends AbstractCommand {

    private GeneralResponseHandler completionHandler;

    /**
     * Seed partition request constructor
     */
    PartitionSeedCommand(NucleusClientImpl nucleus, String loadFilepath, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_SEED);
        completionHandler = responseHandler;
        // The path is stored as given, with no null or existence check here, and no other request
        // field is set.
        requestBuilder = new PartitionServiceProto.PartitionSeedRequest();
        ((PartitionServiceProto.PartitionSeedRequest) requestBuilder).loadfilePath = loadFilepath;
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionSeedResponse partitionSeedResponse = PartitionServiceProto.PartitionSeedResponse.parseFrom(serverResponse.getDataBuffer());

        if (!partitionSeedResponse.errorMsg.isEmpty()) {
            errorMessage = partitionSeedResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        // Nothing is reported when no handler was given or the client is already destroyed, so a
        // caller that passed a null handler cannot learn the outcome.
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
