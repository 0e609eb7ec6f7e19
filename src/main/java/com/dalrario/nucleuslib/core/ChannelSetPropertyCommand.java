/*
 * Sets a named property value on a channel. When the server's reply carries the resulting
 * property, the command stores it on the client's copy of that channel. handleResponse parses the
 * reply, marking failure on a non-empty error message and otherwise wrapping the returned
 * property. executeCompletionBlock then reports to a GeneralResponseHandler, which gets no result
 * value.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelSetPropertyCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    ChannelSetPropertyCommand(NucleusClientImpl nucleus, String channelRef,
                              String name, String value, GeneralResponseHandler responseHandler) {

        super(nucleus, CommandType.CHANNEL_SET_PROPERTY);

        completionHandler = responseHandler;
        channelReference = channelRef;
        // Name and value are assigned as given, null included, unlike the set-name command, which
        // skips a null password.
        requestBuilder = new ChannelServiceProto.ChannelPropertyactionRequest();
        ((ChannelServiceProto.ChannelPropertyactionRequest) requestBuilder).channelRef = channelRef;
        ((ChannelServiceProto.ChannelPropertyactionRequest) requestBuilder).name = name;
        ((ChannelServiceProto.ChannelPropertyactionRequest) requestBuilder).value = value;
    }

    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelPropertyactionResponse channelPropertyAction =
                ChannelServiceProto.ChannelPropertyactionResponse.parseFrom(serverResponse.getDataBuffer());
        // An error message takes precedence. The local channel is updated only when there is no
        // error and a property is present, and the update is skipped if the client no longer knows
        // the channel.
        if(!channelPropertyAction.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = channelPropertyAction.errorMsg;
        } else if(channelPropertyAction.property != null) {
            Property property = new Property(channelPropertyAction.property);
            ChannelImpl channel  = (ChannelImpl) nucleus.getChannel(channelReference);
            if(channel != null) {
                channel.setProperty(property);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Success carries no value; nothing is reported without a handler or after the client is
        // destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
