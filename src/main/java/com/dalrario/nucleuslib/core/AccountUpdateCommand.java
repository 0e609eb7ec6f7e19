/*
 * Builds an account update request from an AccountInfo and an optional password, sends it, and
 * reports plain success or failure. Each field is copied into the request only when it is
 * non-null, so the request carries just the values the caller set. Email and name changes go into
 * a list of changesets. handleResponse turns the reply's error message into the command status,
 * and executeCompletionBlock forwards that status to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class AccountUpdateCommand extends AbstractCommand {

    private GeneralResponseHandler completionHandler;


    AccountUpdateCommand(NucleusClientImpl nucleus, AccountInfo accountInfo, String password, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.ACCOUNT_UPDATE);
        this.completionHandler = responseHandler;

        // With a null accountInfo no update request is built here and retry is switched off.
        if (accountInfo != null) {
            this.requestBuilder = new AccountServiceProto.AccountUpdateRequest();
            // A null account ID leaves the request field at its default instead of assigning null.
            if (null != accountInfo.getAccountID()) {
                ((AccountServiceProto.AccountUpdateRequest) this.requestBuilder).accountId = accountInfo.getAccountID();
            }

            // An image is sent only when both the bytes and the type are present. Either one on
            // its own is dropped.
            if ((null != accountInfo.getProfileImageType()) && (null != accountInfo.getProfileImage())) {
                ((AccountServiceProto.AccountUpdateRequest) this.requestBuilder).imageType = accountInfo.getProfileImageType();
                ((AccountServiceProto.AccountUpdateRequest) this.requestBuilder).profileImage = Utility.copyByteArray(accountInfo.getProfileImage());
            }

            // A null password leaves the password out of the request.
            if (password != null) {
                ((AccountServiceProto.AccountUpdateRequest) this.requestBuilder).password = password;
            }


            // Only non-null email, first name and last name go into the request, each in a
            // changeset of its own (a changeset holds one field), so null fields are omitted
            // rather than sent empty.
            List<AccountServiceProto.AccountUpdateChangeset> changesets = new ArrayList<>();

            if (null != accountInfo.getEmail()) {
                changesets.add(new AccountServiceProto.AccountUpdateChangeset().setEmail(accountInfo.getEmail()));
            }

            if (null != accountInfo.getFirstName()) {
                changesets.add(new AccountServiceProto.AccountUpdateChangeset().setFirstName(accountInfo.getFirstName()));
            }

            if (null != accountInfo.getLastName()) {
                changesets.add(new AccountServiceProto.AccountUpdateChangeset().setLastName(accountInfo.getLastName()));
            }

            ((AccountServiceProto.AccountUpdateRequest) this.requestBuilder).accountUpdates = Utility.convertListToArray(AccountServiceProto.AccountUpdateChangeset.class, changesets);
        } else {
            this.retry = false;
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountUpdateResponse accountUpdateResponse = AccountServiceProto.AccountUpdateResponse.parseFrom(serverResponse.getDataBuffer());
        // Unlike the renew command, this method sets SUCCESS explicitly when the error message is
        // empty, so the status depends only on this reply.
        if (!accountUpdateResponse.errorMsg.isEmpty()) {
            this.errorMessage = accountUpdateResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            this.operationStatus = OperationStatus.SUCCESS;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        // Skipped when no handler was given or the client has been destroyed.
        if ((null != this.completionHandler) && (!this.nucleus.isDestroyed())) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess();
            }
        }
    }
}
