/*
 * Logs out the account currently held by the client's account service. The constructor reads that
 * account's ID into the request. handleResponse turns a non-empty errorMsg in the reply into
 * COMMAND_FAILED, and executeCompletionBlock forwards the status it receives to an optional
 * GeneralResponseHandler. Nothing here clears the stored account.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

/**
 * This command is responsible for handling "account logout" requests
 */
class AccountLogoutCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    /**
     * Constructor for AccountLogout command
     *
     * @param nucleus           Nucleus client instance
     * @param responseHandler   Completion handler
     */
    AccountLogoutCommand(NucleusClientImpl nucleus, GeneralResponseHandler responseHandler,
                         CommandHandler commandHandler) {
        super(nucleus, CommandType.ACCOUNT_LOGOUT);

        this.completionHandler = responseHandler;
        this.commandHandler = commandHandler;

        // Requires an account to be present: if getAccount() returns null, the chained
        // getAccountID call throws NullPointerException during construction. The cast also
        // requires getAccountService to return an AccountServiceImpl, or a ClassCastException
        // follows.
        AccountServiceImpl accountService = (AccountServiceImpl) nucleus.getAccountService();
        requestBuilder = new AccountServiceProto.AccountLogoutRequest();
        ((AccountServiceProto.AccountLogoutRequest) requestBuilder).accountId =
                accountService.getAccount().getAccountID();
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountLogoutResponse accountLogoutResponse =
                AccountServiceProto.AccountLogoutResponse.parseFrom(serverResponse.getDataBuffer());
        // An empty errorMsg leaves operationStatus untouched; there is no success branch here.
        if (!accountLogoutResponse.errorMsg.isEmpty()) {
            errorMessage = accountLogoutResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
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
