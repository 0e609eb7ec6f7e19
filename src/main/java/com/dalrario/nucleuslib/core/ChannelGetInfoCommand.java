/*
 * Requests the server's info for one channel and hands it to the handler as a ChannelInfo. On an
 * error reply, handleResponse records the message, sets COMMAND_FAILED and clears
 * channelReference. Otherwise it wraps the reply's channelInfo in a ChannelInfoImpl kept in the
 * channelInfo field. executeCompletionBlock passes that object to onSuccess, or passes the status,
 * return code and message to onFailure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.ChannelInfo;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetInfoResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelGetInfoCommand extends AbstractCommand {

    private ChannelGetInfoResponseHandler completionHandler;
    /**
     * Stays null until a reply without an error message arrives.
     */
    private ChannelInfo channelInfo;


    ChannelGetInfoCommand(NucleusClientImpl nucleusInstance, String channelReference,
                          ChannelGetInfoResponseHandler responseHandler)
    {
        super(nucleusInstance, CommandType.CHANNEL_GET_INFO);

        this.completionHandler = responseHandler;
        this.channelReference = channelReference;

        this.requestBuilder = new ChannelServiceProto.ChannelGetinfoRequest();
        ((ChannelServiceProto.ChannelGetinfoRequest)this.requestBuilder).channelRef = this.channelReference;
    }


    @Override protected void handleResponse() throws IOException {

        ChannelServiceProto.ChannelGetinfoResponse channelGetInfoResponse =
                ChannelServiceProto.ChannelGetinfoResponse.parseFrom(serverResponse.getDataBuffer());
        if (!channelGetInfoResponse.errorMsg.isEmpty()) {
            // channelReference is nulled on error, so any later code on this command sees no
            // channel.
            this.channelReference = null;
            this.errorMessage = channelGetInfoResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
        else {
            this.channelInfo = new ChannelInfoImpl(channelGetInfoResponse.channelInfo);
        }
    }


    @Override protected void executeCompletionBlock( OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler == null || nucleus.isDestroyed())
            return;

        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        }
        else {
            completionHandler.onSuccess(this.channelInfo);
        }
    }

}
