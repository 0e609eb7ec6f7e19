/*
 * Asks the server to take this client out of a channel and reports the result to the caller's
 * handler. The request is built in the constructor, and preExecute adds the device's current
 * datapoint to it. handleResponse marks the command failed when the reply carries an error
 * message, and executeCompletionBlock passes success or failure on to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelLeaveRequest;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelLeaveResponse;

import java.io.IOException;

import static com.dalrario.nucleuslib.types.OperationStatus.COMMAND_FAILED;
import static com.dalrario.nucleuslib.types.OperationStatus.SUCCESS;

class ChannelLeaveCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    /**
     * Leave a channel
     *
     * @param nucleus the Nucleus instance
     * @param channelRef the channel reference
     * @param responseHandler the response handler
     * @param commandHandler the command handler
     */
    ChannelLeaveCommand(final NucleusClientImpl nucleus, final String channelRef,
                        final GeneralResponseHandler responseHandler, final CommandHandler commandHandler) {
        super(nucleus, CommandType.CHANNEL_LEAVE);

        requestBuilder = new ChannelLeaveRequest();
        ((ChannelLeaveRequest) requestBuilder).channelRef = channelRef;

        channelReference = channelRef;
        completionHandler = responseHandler;
        this.commandHandler = commandHandler;
        retry = false;
        ignoreErrors = true;
    }

    @Override
    protected boolean preExecute() {
        // The datapoint is read here rather than in the constructor, so the request carries the
        // device's datapoint as it is when the command runs, not when it was created.
        final Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        ((ChannelLeaveRequest) requestBuilder).datapoint = datapoint.toProtoBuffer();
        // Always returns true, since nothing in this step can fail short of an exception.
        return true;
    }

    @Override
    protected void handleResponse() throws IOException {
        final ChannelLeaveResponse channelLeaveResponse = ChannelLeaveResponse.parseFrom(serverResponse.getDataBuffer());
        // An empty errorMsg means success, and in that case operationStatus is left as the base
        // class set it.
        if (!channelLeaveResponse.errorMsg.isEmpty()) {
            operationStatus = COMMAND_FAILED;
            errorMessage = channelLeaveResponse.errorMsg;
        }
    }

    @Override
    protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode, final String errorMsg) {
        // No callback is made when there is no handler or the client has been destroyed, so the
        // caller hears nothing after teardown.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
