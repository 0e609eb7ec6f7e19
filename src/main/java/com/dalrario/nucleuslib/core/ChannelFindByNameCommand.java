/*
 * Looks up a channel on the server by name and optional password, and hands the matching channel
 * reference to the handler. handleResponse chooses between three outcomes. An error message means
 * COMMAND_FAILED, a non-empty reference is stored in channelReference, and an empty one sets it to
 * null. executeCompletionBlock passes the stored reference, null included, on through onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ChannelFindByNameResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;

class ChannelFindByNameCommand extends AbstractCommand {

	private ChannelFindByNameResponseHandler completionHandler;

	ChannelFindByNameCommand( NucleusClientImpl nucleus, String name, String password,
			ChannelFindByNameResponseHandler responseHandler)
	{
		super(nucleus, CommandType.CHANNEL_FIND_BY_NAME);

		this.completionHandler = responseHandler;

		this.requestBuilder = new ChannelServiceProto.ChannelFindbyNameRequest();

		// A null password or name is simply not set, so the request keeps that field's default
		// value.
		if (null != password)
			((ChannelServiceProto.ChannelFindbyNameRequest)this.requestBuilder).password = password;

		if (null != name)
			((ChannelServiceProto.ChannelFindbyNameRequest)this.requestBuilder).name = name;
	}

	//When find by name is finished process the response
	@Override protected void handleResponse() throws IOException {
		ChannelServiceProto.ChannelFindbyNameResponse response =
				ChannelServiceProto.ChannelFindbyNameResponse.parseFrom(serverResponse.getDataBuffer());
		if (!response.errorMsg.isEmpty())
		{
			operationStatus = OperationStatus.COMMAND_FAILED;
			this.errorMessage = response.errorMsg;
		}
		else if (!response.channelRef.isEmpty())
			this.channelReference = response.channelRef;
		else
			this.channelReference = null; //no match for name, call onSuccess with a null channel reference
	}

	@Override protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
		if (completionHandler == null || nucleus.isDestroyed())
			return;

		if (operStatus != OperationStatus.SUCCESS) {
			completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
		}
		else {
			completionHandler.onSuccess(channelReference);
		}
	}
}
