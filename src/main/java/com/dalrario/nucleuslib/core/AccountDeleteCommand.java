/*
 * Sends an account-delete request for a given account ID, decodes the protobuf reply, and clears
 * the account stored on the client when the HTTP status is 200. handleResponse records only
 * failure: a non-empty errorMsg sets COMMAND_FAILED and the message, and an empty one leaves
 * operationStatus as it was. postExecute then acts on the HTTP status code, and
 * executeCompletionBlock forwards the status it receives to the optional handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * This command is responsible for handling "account delete" requests
 */
class AccountDeleteCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    /**
     * Constructor for AccountDelete command
     *
     * @param nucleus           Nucleus client instance
     * @param accountID         account ID
     * @param responseHandler   Completion handler
     */
    AccountDeleteCommand(NucleusClientImpl nucleus, String accountID, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.ACCOUNT_DELETE);

        this.completionHandler = responseHandler;

        requestBuilder = new AccountServiceProto.AccountDeleteRequest();
        ((AccountServiceProto.AccountDeleteRequest) requestBuilder).accountId = accountID;
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountDeleteResponse accountDeleteResponse =
                AccountServiceProto.AccountDeleteResponse.parseFrom(serverResponse.getDataBuffer());
        // There is no else branch, so unlike the by-external-ID delete, success is not set here
        // and operationStatus keeps whatever value the inherited code gave it.
        if (!accountDeleteResponse.errorMsg.isEmpty()) {
            errorMessage = accountDeleteResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected boolean postExecute() {
        // Keyed on the HTTP status and not on operationStatus, so a 200 reply whose body carried
        // an error message still clears the stored account.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            nucleus.setAccountInfo(null);
        }

        // Returns true on every path, whether or not the account was cleared.
        return true;
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if ((completionHandler != null) && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
