/*
 * Sends a find-by-name request with a channel name and an optional password under the
 * CHANNEL_REMOVE_NAME command type. handleResponse either marks the command failed with the
 * server's error message or stores the channel reference the server returned.
 * executeCompletionBlock passes that reference, or the failure, to the caller's handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ChannelRemoveNameResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelFindbyNameRequest;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelFindbyNameResponse;

import java.io.IOException;

import static com.dalrario.nucleuslib.types.OperationStatus.COMMAND_FAILED;
import static com.dalrario.nucleuslib.types.OperationStatus.SUCCESS;

class ChannelRemoveNameCommand extends AbstractCommand {
    private ChannelRemoveNameResponseHandler completionHandler;

    /**
     * Remove name from channel
     *
     * @param nucleus the Nucleus instance
     * @param name channel name
     * @param password channel password
     * @param responseHandler the response handler
     */
    ChannelRemoveNameCommand(final NucleusClientImpl nucleus, final String name, final String password,
                             final ChannelRemoveNameResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_REMOVE_NAME);
        completionHandler = responseHandler;

        requestBuilder = new ChannelFindbyNameRequest();
        ((ChannelFindbyNameRequest) requestBuilder).name = name;
        // With a null password the request's password field keeps its default value and is not
        // set.
        if (password != null) {
            ((ChannelFindbyNameRequest) requestBuilder).password = password;
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        final ChannelFindbyNameResponse channelFindByNameResponse
                = ChannelFindbyNameResponse.parseFrom(serverResponse.getDataBuffer());
        if (!channelFindByNameResponse.errorMsg.isEmpty()) {
            operationStatus = COMMAND_FAILED;
            errorMessage = channelFindByNameResponse.errorMsg;
        } else {
            // channelReference is filled only from a successful reply; the constructor never sets
            // it.
            channelReference = channelFindByNameResponse.channelRef;
        }
    }

    @Override
    protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode, final String errorMsg) {
        // The handler is skipped when absent or after the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                // The reference passed here is the one the server returned in handleResponse.
                completionHandler.onSuccess(channelReference);
            }
        }
    }
}
