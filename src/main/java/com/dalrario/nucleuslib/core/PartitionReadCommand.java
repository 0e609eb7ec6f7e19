/*
 * Reads one partition's details using credentials supplied by the caller and returns them as a
 * PartitionInfo. The constructor places the API key, token, account ID and account token into the
 * request. handleResponse wraps the returned partition message in a PartitionInfoImpl, and
 * executeCompletionBlock hands it, or the failure details, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.PartitionInfo;
import com.dalrario.nucleuslib.responsehandlers.PartitionReadResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionReadCommand extends AbstractCommand {

    private PartitionReadResponseHandler completionHandler;
    /**
     * This stays null until a successful reply containing partition info is handled.
     */
    private PartitionInfo partitionInfo;

    PartitionReadCommand(NucleusClientImpl nucleus, String apiAccountID,
                         String apiAccountToken, String apiKey, String apiToken,
                         PartitionReadResponseHandler completionHandler) {
        super(nucleus, CommandType.PARTITION_READ);
        this.completionHandler = completionHandler;

        // Unlike the actor-by-attribute command, the account ID and token come from the arguments,
        // not from the client object.
        requestBuilder =
            new PartitionServiceProto.PartitionReadRequest();

        ((PartitionServiceProto.PartitionReadRequest) requestBuilder).apikey =
            apiKey;
        ((PartitionServiceProto.PartitionReadRequest) requestBuilder).apitoken =
            apiToken;

        ((PartitionServiceProto.PartitionReadRequest) requestBuilder).apiaccountId = apiAccountID;
        ((PartitionServiceProto.PartitionReadRequest) requestBuilder).apiaccountToken = apiAccountToken;
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionReadResponse partitionReadResponse =
            PartitionServiceProto.PartitionReadResponse
                .parseFrom(serverResponse.getDataBuffer());

        if (!partitionReadResponse.errorMsg.isEmpty()) {
            this.errorMessage = partitionReadResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        } else if (partitionReadResponse.partitionInfo != null) {
                partitionInfo = new PartitionInfoImpl(partitionReadResponse.partitionInfo);
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess(partitionInfo);
            }
        }
    }
}
