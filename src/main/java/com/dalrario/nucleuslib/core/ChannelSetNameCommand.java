/*
 * Asks the server to give a channel a name, with an optional password, and reports the result to a
 * ChannelSetNameResponseHandler. The constructor fills the request. handleResponse parses the
 * reply and marks failure when its error text is non-empty. executeCompletionBlock passes either
 * the failure details or the channel reference to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ChannelSetNameResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelSetNameCommand extends AbstractCommand {
    private ChannelSetNameResponseHandler completionHandler;

    ChannelSetNameCommand(NucleusClientImpl nucleus, String channelRef, String name, String password,
                          ChannelSetNameResponseHandler responseHandler) {

        super(nucleus, CommandType.CHANNEL_SET_NAME);

        completionHandler = responseHandler;
        channelReference = channelRef;
        requestBuilder = new ChannelServiceProto.ChannelSetnameRequest();
        ((ChannelServiceProto.ChannelSetnameRequest) requestBuilder).channelRef = channelRef;
        ((ChannelServiceProto.ChannelSetnameRequest) requestBuilder).name = name;
        // A null password is not assigned, so that field keeps the request's default.
        if (password != null) {
            ((ChannelServiceProto.ChannelSetnameRequest) requestBuilder).password = password;
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelSetnameResponse channelSetNameResponse =
                ChannelServiceProto.ChannelSetnameResponse.parseFrom(serverResponse.getDataBuffer());
        // Only the error text decides failure here. A reply with an empty errorMsg leaves
        // operationStatus as the base command set it.
        if (!channelSetNameResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = channelSetNameResponse.errorMsg;

        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is reported without a handler or after the client is destroyed. Success returns
        // the reference given at construction, not one read from the reply.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(channelReference);
            }
        }
    }
}
