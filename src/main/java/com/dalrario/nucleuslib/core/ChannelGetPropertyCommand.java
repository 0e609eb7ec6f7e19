/*
 * Reads one named property of a channel from the server. The constructor builds a
 * ChannelPropertyactionRequest from the channel reference and property name. On a reply without
 * error, handleResponse wraps the returned property and also stores it on the channel if the
 * client holds one locally, so the local copy follows the server. executeCompletionBlock then
 * passes that property, or the failure details, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetPropertyResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelGetPropertyCommand extends AbstractCommand {

    private ChannelGetPropertyResponseHandler completionHandler;
    /**
     * Set only by a reply whose errorMsg is empty; otherwise it stays null.
     */
    private Property property;

    ChannelGetPropertyCommand(NucleusClientImpl nucleus, String channelRef, String name, ChannelGetPropertyResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_GET_PROPERTY);

        this.completionHandler = responseHandler;
        this.channelReference = channelRef;

        requestBuilder = new ChannelServiceProto.ChannelPropertyactionRequest();
        ((ChannelServiceProto.ChannelPropertyactionRequest)requestBuilder).channelRef = channelRef;
        ((ChannelServiceProto.ChannelPropertyactionRequest)requestBuilder).name = name;
    }

    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelPropertyactionResponse channelPropertyAction =
                ChannelServiceProto.ChannelPropertyactionResponse.parseFrom(serverResponse.getDataBuffer());
        if (!channelPropertyAction.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = channelPropertyAction.errorMsg;
        }
        else {
            property = new Property(channelPropertyAction.property);
            // If the client holds no such channel, the property is still returned to the handler
            // but no local state changes.
            ChannelImpl channel = (ChannelImpl)nucleus.getChannel(channelReference);
            if (null != channel) {
                channel.setProperty(property);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // The callback is skipped without a handler or after the client is destroyed.
        if (null != completionHandler && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            }
            else {
                completionHandler.onSuccess(property);
            }
        }
    }
}
