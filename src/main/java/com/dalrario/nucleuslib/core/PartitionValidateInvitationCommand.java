/*
 * Sends a recipient email and invitation token for validation. On success it hands the partition
 * details, inviter, intentions, attributes and channel reference to a
 * PartitionValidateInvitationResponseHandler. handleResponse parses the reply into fields, which
 * executeCompletionBlock later passes to onSuccess. An error message in the reply leaves those
 * fields unset and marks the command COMMAND_FAILED.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.PartitionInfo;
import com.dalrario.nucleuslib.responsehandlers.PartitionValidateInvitationResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PartitionValidateInvitationCommand extends AbstractCommand {

    private PartitionValidateInvitationResponseHandler completionHandler;

    /**
     * These stay null until a successful response fills them, so onSuccess can receive null
     * partitionInfo or invitedBy when the server sent none.
     */
    private PartitionInfo partitionInfo;
    private String invitedBy;
    private List<String> intentions;
    private List<String> withAttributes;

    PartitionValidateInvitationCommand(NucleusClientImpl nucleus,
                                       String apiAccountID,
                                       String apiAccountToken,
                                       String recipientEmail,
                                       String token,
                                       PartitionValidateInvitationResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_VALIDATE_INVITATION);
        this.completionHandler = responseHandler;

        // Unlike the partition update request, all four values are assigned without null checks.
        requestBuilder = new PartitionServiceProto.PartitionValidateinviteRequest();
        ((PartitionServiceProto.PartitionValidateinviteRequest) requestBuilder).apiaccountId = apiAccountID;
        ((PartitionServiceProto.PartitionValidateinviteRequest) requestBuilder).apiaccountToken = apiAccountToken;
        ((PartitionServiceProto.PartitionValidateinviteRequest) requestBuilder).recipientEmail = recipientEmail;
        ((PartitionServiceProto.PartitionValidateinviteRequest) requestBuilder).invitationToken = token;
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionValidateinviteResponse validateResponse = PartitionServiceProto.PartitionValidateinviteResponse.parseFrom(serverResponse.getDataBuffer());
        if (!validateResponse.errorMsg.isEmpty()) {
            errorMessage = validateResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            if (!validateResponse.channelRef.isEmpty()) {
                // channelReference is inherited and only overwritten when the server supplies a
                // non-empty reference.
                this.channelReference = validateResponse.channelRef;
            }

            if (validateResponse.partitionInfo != null) {
                // The proto partition info is wrapped in PartitionInfoImpl so the handler receives
                // the library's PartitionInfo type.
                partitionInfo = new PartitionInfoImpl(validateResponse.partitionInfo);
            }

            if (!validateResponse.invitedBy.isEmpty()) {
                invitedBy = validateResponse.invitedBy;
            }

            // Both arrays are copied into ArrayLists, so the handler gets resizable lists rather
            // than fixed-size views over the proto arrays.
            intentions = new ArrayList<>(Arrays.asList(validateResponse.intentions));
            withAttributes = new ArrayList<>(Arrays.asList(validateResponse.withAttributes));
        }
    }

    @Override
    protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode, final String errorMsg) {
        // The callback is skipped when there is no handler or the client has been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(partitionInfo, invitedBy, intentions, withAttributes, channelReference);
            }
        }
    }
}
