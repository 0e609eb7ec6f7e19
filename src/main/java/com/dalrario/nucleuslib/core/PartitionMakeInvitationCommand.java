/*
 * Requests an invitation for a recipient email, with optional intentions, attributes, channel
 * reference and expiry, and returns the invite URL the partition produces. The constructor turns
 * null inputs into defaults before filling the request. handleResponse stores the URL from a
 * successful reply, and executeCompletionBlock passes it, or the failure details, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionMakeInvitationResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

class PartitionMakeInvitationCommand extends AbstractCommand {

    private PartitionMakeInvitationResponseHandler completionHandler;
    /**
     * This stays null when the reply has neither an error nor a URL, so a success can still
     * deliver null.
     */
    private String inviteUrl;

    PartitionMakeInvitationCommand(NucleusClientImpl nucleus, String recipientEmail, List<String> intentions, List<String> withAttributes,
            String channelReference, Long expirationInSeconds, PartitionMakeInvitationResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_MAKE_INVITATION);
        this.completionHandler = responseHandler;

        requestBuilder = new PartitionServiceProto.PartitionMakeinvitationRequest();
        // Null lists become empty lists before the Utility conversion, so passing null intentions
        // sends an empty array. A null expiry is likewise sent as 0.
        final List<String> intentionList = (intentions == null) ? Collections.<String> emptyList() : intentions;
        final List<String> attributeList = (withAttributes == null) ? Collections.<String> emptyList() : withAttributes;

        ((PartitionServiceProto.PartitionMakeinvitationRequest) requestBuilder).recipientEmail = recipientEmail;
        ((PartitionServiceProto.PartitionMakeinvitationRequest) requestBuilder).intentions = Utility.convertListToArray(String.class, intentionList);
        ((PartitionServiceProto.PartitionMakeinvitationRequest) requestBuilder).withAttributes = Utility.convertListToArray(String.class,
                attributeList);
        ((PartitionServiceProto.PartitionMakeinvitationRequest) requestBuilder).expiration = (expirationInSeconds == null) ? 0L : expirationInSeconds;

        // Only a non-null channel reference is written; otherwise the field keeps its generated
        // default.
        if (channelReference != null)
        {
            ((PartitionServiceProto.PartitionMakeinvitationRequest) requestBuilder).channelRef = channelReference;
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionMakeinvitationResponse makeResponse = PartitionServiceProto.PartitionMakeinvitationResponse
                .parseFrom(serverResponse.getDataBuffer());
        // An error message takes precedence over any URL. The URL is read only when errorMsg is
        // empty, and an empty URL is ignored.
        if (!makeResponse.errorMsg.isEmpty()) {
            this.errorMessage = makeResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        } else if (!makeResponse.inviteUrl.isEmpty()) {
            this.inviteUrl = makeResponse.inviteUrl;
        }

    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                this.completionHandler.onSuccess(inviteUrl);
            }
        }
    }

}
