/*
 * Fetches profile pictures for selected members of one channel. The constructor fills a
 * ChannelGetmemberpicsRequest with the channel reference and the member IDs. handleResponse either
 * records the server's error message with COMMAND_FAILED or converts each returned picture into
 * memberPics. executeCompletionBlock then hands that list, or the failure details, to the handler.
 * memberPics is the state shared between the parse step and the completion step, so the pictures
 * reach the handler only if the response is handled first.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.MemberProfilePic;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetMemberPicsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ChannelGetMemberPicsCommand extends AbstractCommand {
    private ChannelGetMemberPicsResponseHandler completionHandler;
    /**
     * Starts empty, so a success with no pictures gives the handler an empty list rather than
     * null.
     */
    private List<MemberProfilePic> memberPics = new ArrayList<>();

    ChannelGetMemberPicsCommand(NucleusClientImpl nucleus, String channelRef, List<String> memberDeviceIDS, ChannelGetMemberPicsResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_GET_MEMBERPICS);

        this.completionHandler = responseHandler;
        this.channelReference = channelRef;

        requestBuilder = new ChannelServiceProto.ChannelGetmemberpicsRequest();
        ((ChannelServiceProto.ChannelGetmemberpicsRequest) requestBuilder).channelRef = channelRef;
        ((ChannelServiceProto.ChannelGetmemberpicsRequest) requestBuilder).memberIds = Utility.convertListToArray(String.class, memberDeviceIDS);
    }

    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelGetmemberpicsResponse getMemberPics = ChannelServiceProto.ChannelGetmemberpicsResponse.parseFrom(serverResponse.getDataBuffer());

        // A non-empty errorMsg marks the command failed even though the reply parsed; memberPics
        // then stays empty.
        if (!getMemberPics.errorMsg.isEmpty()) {
            errorMessage = getMemberPics.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
        else {
            for (int i = 0; i < getMemberPics.memberProfilePics.length; i++) {
                ChannelServiceProto.MemberProfilePic memberPic = getMemberPics.memberProfilePics[i];
                memberPics.add(new MemberProfilePicImpl(memberPic));
            }
        }

    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is called back without a handler or once the client has been destroyed;
        // onSuccess gets the channel reference this command was built with.
        if (null != completionHandler && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            }
            else {
                completionHandler.onSuccess(channelReference, memberPics);
            }
        }
    }
}
