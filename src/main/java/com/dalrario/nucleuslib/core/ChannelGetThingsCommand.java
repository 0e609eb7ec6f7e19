/*
 * Lists the things attached to a channel. The constructor sends only the channel reference in a
 * ChannelGetthingsRequest. handleResponse turns each returned thing info into a Thing or records
 * the server's error. executeCompletionBlock then reports that list or the failure to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ChannelGetThingsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ChannelGetThingsCommand extends AbstractCommand {
    private ChannelGetThingsResponseHandler completionHandler;
    /**
     * Stays null until a reply with an empty errorMsg is handled; it is built fresh on each such
     * reply.
     */
    private List<Thing> things;

    ChannelGetThingsCommand(NucleusClientImpl nucleus, String channelRef,
                                   ChannelGetThingsResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_GET_THINGS);

        this.completionHandler = responseHandler;
        this.channelReference = channelRef;

        requestBuilder = new ChannelServiceProto.ChannelGetthingsRequest();
        ((ChannelServiceProto.ChannelGetthingsRequest)requestBuilder).channelRef = channelRef;
    }

    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelGetthingsResponse channelGetThingsResponse =
                ChannelServiceProto.ChannelGetthingsResponse.parseFrom(serverResponse.getDataBuffer());
        if (!channelGetThingsResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = channelGetThingsResponse.errorMsg;
        }
        else {
            // An empty thingInfos array gives an empty list here, not null.
            things = new ArrayList<>();
            for(int i = 0; i <  channelGetThingsResponse.thingInfos.length; i++) {
                things.add(new Thing(channelGetThingsResponse.thingInfos[i]));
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
                completionHandler.onSuccess(things);
            }
        }
    }
}
