package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.responsehandlers.AccountCreateResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

/**
 * This command will create an account on the Nucleus service and store the returned credentials
 * in the account info.
 */
class AccountCreateCommand extends AbstractCommand {

    private AccountCreateResponseHandler completionHandler;
    private AccountInfoImpl accountInfo;

    /**
     * Creates a new account create command
     *
     * @param nucleus            activated instance of the Nucleus client
     * @param accountInfo        information on the new account to pass to the service
     * @param password           the password of the new account
     * @param responseHandler    completion handler - called when service responds to the request
     * @param commandHandler     command handler - called when network request is completed
     */
    AccountCreateCommand(NucleusClientImpl nucleus, AccountInfo accountInfo, String password,
                         AccountCreateResponseHandler responseHandler, CommandHandler commandHandler) {
        super(nucleus, CommandType.ACCOUNT_CREATE);
        completionHandler = responseHandler;
        this.commandHandler = commandHandler;
        // The argument must be an AccountInfoImpl. This same object is updated in handleResponse
        // and passed to onSuccess.
        this.accountInfo = (AccountInfoImpl) accountInfo;

        AccountServiceProto.AccountInfo accountInfoProto = ((AccountInfoImpl) accountInfo).toAccountInfoProto();
        requestBuilder = new AccountServiceProto.AccountCreateRequest();
        // A null password is left unset on the request.
        if (password != null) {
            ((AccountServiceProto.AccountCreateRequest) requestBuilder).password = password;
        }
        ((AccountServiceProto.AccountCreateRequest) requestBuilder).accountInfo = accountInfoProto;
    }

    /**
     * Parses the response object and updates the account credentials.
     *
     * @throws IOException
     */
    @Override
    protected void handleResponse() throws IOException {

        // An error message in the body turns an otherwise successful response into COMMAND_FAILED,
        // and the account is not touched.
        AccountServiceProto.AccountCreateResponse accountCreateResponse = AccountServiceProto.AccountCreateResponse.parseFrom(serverResponse.getDataBuffer());

        if (!accountCreateResponse.errorMsg.isEmpty()) // ErrorMsg given in response
        {
            errorMessage = accountCreateResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
            // Empty fields are skipped so that a value already on the account is not overwritten.
            if (!accountCreateResponse.accountId.isEmpty()) {
                accountInfo.setAccountID(accountCreateResponse.accountId);
            }
            if (!accountCreateResponse.accountToken.isEmpty()) {
                accountInfo.setAccountToken(accountCreateResponse.accountToken);
            }
            if (!accountCreateResponse.renewToken.isEmpty()) {
                accountInfo.setRenewToken(accountCreateResponse.renewToken);
            }
        }
    }

    /**
     * Reports the result to the registered response handler: on failure via
     * {@link AccountCreateResponseHandler#onFailure(OperationStatus, int, String, boolean)},
     * otherwise with the account info.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Once the client is destroyed, the handler is never called.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                // The handler receives retryable, whether the command can be retried, not the
                // current retry flag.
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(accountInfo);
            }
        }
    }

    AccountInfoImpl getAccountInfo() {
        return accountInfo;
    }
}
