/*
 * Builds a channel-boot request carrying the channel reference and the booted device ID, and
 * reports the parsed reply to a GeneralResponseHandler. The client's current datapoint is added in
 * preExecute rather than in the constructor. A reply with a non-empty error message sets
 * COMMAND_FAILED and stores the message; otherwise the status is left as it is.
 * executeCompletionBlock reports onSuccess only when it receives SUCCESS.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelBootCommand extends AbstractCommand {

	private GeneralResponseHandler completionHandler;

	ChannelBootCommand( NucleusClientImpl nucleus, String channelRef, String deviceID,
							GeneralResponseHandler responseHandler)
	{
		super(nucleus, CommandType.CHANNEL_BOOT);

		completionHandler = responseHandler;
		channelReference = channelRef;

		requestBuilder = new ChannelServiceProto.ChannelBootRequest();
		((ChannelServiceProto.ChannelBootRequest)requestBuilder).channelRef = channelRef;
		((ChannelServiceProto.ChannelBootRequest)requestBuilder).bootedDeviceid = deviceID;
	}


	// Attach the client's current datapoint right before the request is sent
	@Override
	protected boolean preExecute() {

		// Unlike the assign-device command, the datapoint is read here, so it reflects the device
		// state at the time of this call. It must be non-null, because toProtoBuffer is called on
		// it without a check.
		Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();

		((ChannelServiceProto.ChannelBootRequest)requestBuilder).datapoint = datapoint.toProtoBuffer();
		return true;
	}


	@Override protected void handleResponse() throws IOException {
		ChannelServiceProto.ChannelBootResponse bootFromChannelResponse =
			ChannelServiceProto.ChannelBootResponse.parseFrom(serverResponse.getDataBuffer());
		if (!bootFromChannelResponse.errorMsg.isEmpty()) {
			this.errorMessage = bootFromChannelResponse.errorMsg;
			this.operationStatus = OperationStatus.COMMAND_FAILED;
		}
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
