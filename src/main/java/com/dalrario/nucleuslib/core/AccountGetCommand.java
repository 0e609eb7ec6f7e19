/*
 * Fetches one account by account ID, decodes the protobuf reply into an AccountInfoImpl, and hands
 * it to an optional AccountGetResponseHandler. handleResponse either records the reply's error
 * message with COMMAND_FAILED or builds the account object. executeCompletionBlock passes that
 * object on success and the failure details otherwise.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.responsehandlers.AccountGetResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

/**
 * This command is responsible for handling "account get" requests
 */
class AccountGetCommand extends AbstractCommand {

    private AccountGetResponseHandler completionHandler;
    /**
     * Stays null when the reply failed or carried no accountInfo, and onSuccess can then receive
     * null.
     */
    private AccountInfo accountInfo;

    /**
     * Constructor for AccountGet command
     *
     * @param nucleus           Nucleus client instance
     * @param accountID         account ID
     * @param responseHandler   Completion handler
     */
    AccountGetCommand(NucleusClientImpl nucleus, String accountID, AccountGetResponseHandler responseHandler) {
        super(nucleus, CommandType.ACCOUNT_GET);

        this.completionHandler = responseHandler;

        requestBuilder = new AccountServiceProto.AccountGetRequest();
        ((AccountServiceProto.AccountGetRequest) requestBuilder).accountId = accountID;
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountGetResponse accountGetResponse =
                AccountServiceProto.AccountGetResponse.parseFrom(serverResponse.getDataBuffer());
        if (!accountGetResponse.errorMsg.isEmpty()) {
            errorMessage = accountGetResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            // The AccountInfoImpl constructor reads the proto's fields directly, so a missing
            // accountInfo would throw there; with this check accountInfo simply stays null.
            if (accountGetResponse.accountInfo != null) {    // Precaution, should not be NULL
                AccountServiceProto.AccountInfo account = accountGetResponse.accountInfo;
                // The result is kept only in this command; unlike login, nothing here stores it on
                // the client.
                accountInfo = new AccountInfoImpl(account);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if ((completionHandler != null) && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(accountInfo);
            }
        }
    }
}
