/*
 * Builds and sends a push-notification request to a set of devices. The constructor fills the
 * message and notification fields and resolves the target device IDs. It takes them from the given
 * list or, when that is null or empty, from the current members of the referenced channel, and
 * throws before anything is sent when neither source yields devices. handleResponse only turns a
 * server error message into COMMAND_FAILED, and executeCompletionBlock calls the handler's
 * onFailure or its no-argument onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.List;

class PartitionSendPushMessageCommand extends AbstractCommand {

    private GeneralResponseHandler completionHandler;

    /**
     * Send push message request constructor
     */
    PartitionSendPushMessageCommand(NucleusClientImpl nucleus,
                                    String message,
                                    List<String> deviceIDs,
                                    String channelRef,
                                    String notificationActions,
                                    long notificationBadge,
                                    long notificationId,
                                    String notificationSound,
                                    GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_SEND_PUSH_MESSAGE);
        completionHandler = responseHandler;
        requestBuilder = new PartitionServiceProto.PartitionSendpushmessageRequest();
        ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).message = message;

        // Null optional strings are skipped, so the request keeps its default values for those
        // fields; badge and identifier are primitives and are always assigned.
        if( channelRef != null ) {
            ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).channelRef = channelRef;
        }

        if (notificationActions != null) {
            ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).notificationActions = notificationActions;
        }
        if (notificationSound != null) {
            ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).notificationSound = notificationSound;
        }
        ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).notificationBadge = notificationBadge;
        ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).notificationIdentifier = notificationId;

        String []dIds;
        // An explicit, non-empty deviceIDs list wins over channelRef, and channelRef is still set
        // on the request when both are given.
        if (deviceIDs != null && !deviceIDs.isEmpty()) {
            dIds = deviceIDs.toArray(new String[deviceIDs.size()]);
        } else {
            int memberCount = 0;
            // Falls back to the channel's current members; a channel with three members, for
            // example, yields three device IDs in the iteration order of getMembers().
            Channel channel = nucleus.getChannel(channelRef);
            if (channel != null) {
                memberCount = channel.getMembersCount();
                // The array is sized by getMembersCount but filled from getMembers(), so the two
                // must report the same members.
                dIds = new String[memberCount];
                int index = 0;

                for (Member member : channel.getMembers().values()) {
                    dIds[index++] = member.getDeviceID();
                }
            } else {
                // Reached when deviceIDs is null or empty and channelRef resolves to no channel.
                // The exception leaves the constructor, so no command exists and the handler is
                // never called.
                throw new IllegalArgumentException("Must provide channelRef if deviceIDs is empty or null");
            }
        }

        ((PartitionServiceProto.PartitionSendpushmessageRequest) requestBuilder).deviceIds = dIds;
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionSendpushmessageResponse partitionSendPushMsgResponse = PartitionServiceProto.PartitionSendpushmessageResponse.parseFrom(serverResponse.getDataBuffer());

        if (!partitionSendPushMsgResponse.errorMsg.isEmpty()) {
            errorMessage = partitionSendPushMsgResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        if (completionHandler == null || nucleus.isDestroyed()) {
            // there's nothing we should do
            return;
        }
        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            return;
        }

        completionHandler.onSuccess();

    }
}
