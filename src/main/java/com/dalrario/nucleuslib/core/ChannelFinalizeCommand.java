/*
 * Sends a channel-finalize request for one channel and then removes that channel from the client's
 * local state. The reference given to the constructor is both the request field and the key used
 * for removal in postExecute. handleResponse records COMMAND_FAILED with the server's message when
 * the reply carries one. executeCompletionBlock reports onSuccess or onFailure to the
 * GeneralResponseHandler, unless none was given or the client has been destroyed.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelFinalizeCommand extends AbstractCommand {

    private GeneralResponseHandler completionHandler;


    ChannelFinalizeCommand(NucleusClientImpl nucleus, String channelRef,
                           GeneralResponseHandler responseHandler, CommandHandler commandHandler)
    {
        super(nucleus, CommandType.CHANNEL_FINALIZE);

        this.requestBuilder = new ChannelServiceProto.ChannelFinalizeRequest();
        ((ChannelServiceProto.ChannelFinalizeRequest)this.requestBuilder).channelRef = channelRef;

        this.channelReference = channelRef;
        this.completionHandler = responseHandler;
        // Kept in the inherited commandHandler field alongside the response handler.
        this.commandHandler = commandHandler;
    }


    @Override protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelFinalizeResponse channelFinalizeResponse =
                ChannelServiceProto.ChannelFinalizeResponse.parseFrom(serverResponse.getDataBuffer());
        if (!channelFinalizeResponse.errorMsg.isEmpty()) {
            this.errorMessage = channelFinalizeResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }


    // Override and do a channel remove after the command has processed
    @Override protected boolean postExecute() {

        // Removal does not depend on operationStatus here. An IOException from removeChannel is
        // wrapped with the reference and sent to fireHandleException, and the hook returns true
        // either way.
        if (this.channelReference != null) {
            try {
                nucleus.removeChannel(this.channelReference);
            } catch (IOException e) {
                NucleusException e1 = new NucleusException("Failed to remove channel - " + this.channelReference,
                        e);
                nucleus.fireHandleException(e1);
            }
        }
        return true;
    }


    @Override protected void executeCompletionBlock( OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler == null || nucleus.isDestroyed())
            return;

        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        }
        else {
            completionHandler.onSuccess();
        }
    }
}
