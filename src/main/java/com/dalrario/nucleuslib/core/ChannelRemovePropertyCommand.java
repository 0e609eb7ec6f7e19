/*
 * Asks the server to remove a named property from a channel, and after the server confirms it also
 * removes the property from the local copy of the channel. The constructor builds the
 * property-action request and keeps the channel reference and property name. handleResponse uses
 * them once the reply is parsed, and executeCompletionBlock reports the result to the caller's
 * handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelPropertyactionRequest;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelPropertyactionResponse;

import java.io.IOException;

import static com.dalrario.nucleuslib.types.OperationStatus.COMMAND_FAILED;
import static com.dalrario.nucleuslib.types.OperationStatus.SUCCESS;

class ChannelRemovePropertyCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;
    /**
     * The property name is kept so handleResponse can remove the same property locally once the
     * server agrees.
     */
    private String name;

    /**
     * Remove a property from a channel
     *
     * @param nucleus the Nucleus instance
     * @param channelRef the channel reference
     * @param name the property name
     * @param responseHandler the response handler
     */
    ChannelRemovePropertyCommand(final NucleusClientImpl nucleus, final String channelRef,
                                 final String name, final GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_REMOVE_PROPERTY);

        completionHandler = responseHandler;

        channelReference = channelRef;
        this.name = name;
        requestBuilder = new ChannelPropertyactionRequest();
        ((ChannelPropertyactionRequest) requestBuilder).channelRef = channelRef;
        ((ChannelPropertyactionRequest) requestBuilder).name = name;
    }

    @Override
    protected void handleResponse() throws IOException {
        final ChannelPropertyactionResponse channelPropertyAction
                = ChannelPropertyactionResponse.parseFrom(serverResponse.getDataBuffer());
        // On an error reply the local channel is left unchanged, so the local copy only changes
        // after the server confirms.
        if (!channelPropertyAction.errorMsg.isEmpty()) {
            operationStatus = COMMAND_FAILED;
            errorMessage = channelPropertyAction.errorMsg;
        } else {
            // Remove the property from the local channel
            final ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
            // When the channel is not held locally there is nothing to update, and the command
            // still counts as successful.
            if (channel != null) {
                channel.removeProperty(name);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode, final String errorMsg) {
        // No callback is made without a handler or once the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
