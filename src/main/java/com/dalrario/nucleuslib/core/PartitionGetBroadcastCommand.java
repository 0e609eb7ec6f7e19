/*
 * Asks the partition for its broadcast setting and returns the channel reference and enabled flag
 * to a handler. The request is empty. handleResponse copies both values out of a successful reply,
 * and executeCompletionBlock passes them, or the failure details, on.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionGetBroadcastResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionGetBroadcastCommand extends AbstractCommand {

    private PartitionGetBroadcastResponseHandler completionHandler;
    /**
     * Until a successful reply is handled, channelRef is null and enabled is false, and those
     * defaults are what onSuccess would receive.
     */
    private String channelRef;
    private boolean enabled;

    public PartitionGetBroadcastCommand(NucleusClientImpl nucleus, PartitionGetBroadcastResponseHandler completionHandler) {
        super(nucleus, CommandType.PARTITION_GET_BROADCAST);
        this.completionHandler = completionHandler;

        requestBuilder = new PartitionServiceProto.PartitionGetBroadcastRequest();
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionGetBroadcastResponse partitionGetBroadcastResponse = PartitionServiceProto.PartitionGetBroadcastResponse
                .parseFrom(serverResponse.getDataBuffer());

        // Failure is decided only by a non-empty errorMsg, and both result fields are then left
        // unchanged.
        if (!partitionGetBroadcastResponse.errorMsg.isEmpty()) {
            this.errorMessage = partitionGetBroadcastResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        } else {
            this.channelRef = partitionGetBroadcastResponse.channelRef;
            this.enabled = partitionGetBroadcastResponse.enabled;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess(channelRef, enabled);
            }
        }
    }

}
