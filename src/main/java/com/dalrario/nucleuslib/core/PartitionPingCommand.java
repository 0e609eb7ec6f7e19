/*
 * Sends a ping carrying caller-supplied bytes and a message string, and returns the reply's ping
 * body encoded back into bytes. The constructor fills the request. handleResponse parses the
 * reply, and executeCompletionBlock passes the bytes, or the failure details, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.responsehandlers.PartitionPingResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.PingProto;

import java.io.IOException;

/**
 * Command that sends a ping with an arbitrary protobuf payload to the partition.
 */
class PartitionPingCommand extends AbstractCommand {

    private PartitionPingResponseHandler completionHandler;
    /**
     * This is null after a failed reply. On success it holds the encoded form of the reply's
     * pingBody.
     */
    private byte[] pingDataResponse;

    PartitionPingCommand(NucleusClientImpl nucleus, byte[] anytype, String protoMessage, PartitionPingResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_PING);
        this.completionHandler = responseHandler;

        requestBuilder = new PingProto.PingRequest();
        ((PingProto.PingRequest) requestBuilder).protoBuffer = Utility.copyByteArray(anytype);
        ((PingProto.PingRequest) requestBuilder).protoMessage = protoMessage;
    }

    @Override
    protected void handleResponse() throws IOException {
        PingProto.PingResponse pingResponse = PingProto.PingResponse.parseFrom(serverResponse.getDataBuffer());

        if (!pingResponse.errorMsg.isEmpty()) {

            // The field is cleared explicitly so that a failure does not leave bytes from an
            // earlier reply in place.
            this.pingDataResponse = null;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
            this.errorMessage = pingResponse.errorMsg;
        }

        else
        {
            // MessageNano.toByteArray encodes the parsed body message again, so the handler
            // receives bytes rather than the message object.
            this.pingDataResponse = MessageNano.toByteArray(pingResponse.pingBody);    
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            }
            else{
                this.completionHandler.onSuccess(pingDataResponse);
            }
        }
    }
}
