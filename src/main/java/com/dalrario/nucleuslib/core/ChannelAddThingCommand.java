/*
 * Builds a CHANNEL_ADD_THING request from the channel reference, thing id, force-transfer flag and
 * the client device's current datapoint. It reports the outcome to an optional
 * GeneralResponseHandler. A reply with a non-empty error message marks the command COMMAND_FAILED
 * and keeps that message.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelAddThingCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler = null;

    ChannelAddThingCommand(NucleusClientImpl nucleus, String channelRef, String thingID, boolean forceTransfer, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_ADD_THING);

        this.completionHandler = responseHandler;
        this.channelReference = channelRef;

        // The datapoint is taken when the command is built, not when it is sent.
        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();

        //Assign values to builder
        requestBuilder = new ChannelServiceProto.ChannelAddThingRequest();
        ChannelServiceProto.ChannelAddThingRequest protoObj = (ChannelServiceProto.ChannelAddThingRequest)requestBuilder;
        protoObj.channelRef = channelRef;
        protoObj.thingId  = thingID;
        protoObj.forceXfer = forceTransfer;
        protoObj.datapoint = datapoint.toProtoBuffer();

    }

    @Override
    protected void handleResponse() throws IOException {
        //Reconstruct response data
        ChannelServiceProto.ChannelAddThingResponse channelAddThingResponse =  ChannelServiceProto.ChannelAddThingResponse.parseFrom(serverResponse.getDataBuffer());
        // An empty errorMsg leaves operationStatus and errorMessage as they were.
        if (!(channelAddThingResponse.errorMsg.isEmpty())) {
            errorMessage = channelAddThingResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        // Nothing is reported when no handler was given or the client has been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {

            if (completionHandler != null && !nucleus.isDestroyed()) {
                if (operStatus != OperationStatus.SUCCESS) {
                    // The retryable flag held by the command is passed on to the handler
                    // unchanged.
                    completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
                } else {
                    completionHandler.onSuccess();
                }
            }
        }
    }

}
