/*
 * Builds a channel-assign-device request when the command is created, filling in the channel
 * reference, the device ID and the client's current datapoint. It then turns the server's reply
 * into a success or failure report for the caller's handler. handleResponse marks failure only
 * when the reply carries a non-empty error message. executeCompletionBlock maps the final status
 * onto onSuccess or onFailure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelAssignDeviceCommand extends AbstractCommand {

	private GeneralResponseHandler completionHandler;

	ChannelAssignDeviceCommand( NucleusClientImpl nucleus, String channelRef, String deviceID,
								GeneralResponseHandler responseHandler)
	{
		super(nucleus, CommandType.CHANNEL_ASSIGN_DEVICE);

		this.completionHandler = responseHandler;
		this.channelReference = channelRef;

		// The datapoint is read once, when the command is built, not when it is sent. It must be
		// non-null, because toProtoBuffer is called on it without a check.
		Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();

		this.requestBuilder = new ChannelServiceProto.ChannelAssignDeviceRequest();
		((ChannelServiceProto.ChannelAssignDeviceRequest)this.requestBuilder).channelRef = channelRef;
		((ChannelServiceProto.ChannelAssignDeviceRequest)this.requestBuilder).datapoint = datapoint.toProtoBuffer();
		((ChannelServiceProto.ChannelAssignDeviceRequest)this.requestBuilder).deviceId = deviceID;
	}


	@Override protected void handleResponse() throws IOException {
		ChannelServiceProto.ChannelAssignDeviceResponse channelAssignToResponse =
                ChannelServiceProto.ChannelAssignDeviceResponse.parseFrom(serverResponse.getDataBuffer());
		if (!channelAssignToResponse.errorMsg.isEmpty()) {
			this.errorMessage = channelAssignToResponse.errorMsg;
			this.operationStatus = OperationStatus.COMMAND_FAILED;
		}
	}

	@Override protected void executeCompletionBlock( OperationStatus operStatus, int returnCode, String errorMsg) {
		// No callback is made if no handler was supplied or the client has already been destroyed.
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
