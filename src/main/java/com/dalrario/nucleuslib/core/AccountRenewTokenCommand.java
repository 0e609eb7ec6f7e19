/*
 * Sends an account renewal request built from an account ID and a renew token, and passes the
 * resulting account token to a caller-supplied handler. The constructor fills the request object
 * held in the inherited requestBuilder field. handleResponse parses the server reply into either
 * an error message with a failed status or a stored token. executeCompletionBlock then hands that
 * outcome to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.AccountRenewTokenResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

class AccountRenewTokenCommand extends AbstractCommand {

    private AccountRenewTokenResponseHandler completionHandler;
    /**
     * Stays null until a reply arrives with a non-empty token, so onSuccess can receive null.
     */
    private String accountToken;

    AccountRenewTokenCommand(NucleusClientImpl nucleus, String accountID, String renewToken, AccountRenewTokenResponseHandler responseHandler) {
        super(nucleus, CommandType.ACCOUNT_RENEW_TOKEN);
        this.completionHandler = responseHandler;
        this.requestBuilder = new AccountServiceProto.AccountRenewRequest();
        ((AccountServiceProto.AccountRenewRequest) this.requestBuilder).accountId = accountID;
        ((AccountServiceProto.AccountRenewRequest) this.requestBuilder).renewToken = renewToken;

    }


    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountRenewResponse accountRenewToken = AccountServiceProto.AccountRenewResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty error message takes precedence: the status becomes COMMAND_FAILED and any
        // token in the same reply is ignored.
        if (!accountRenewToken.errorMsg.isEmpty()) {
            this.errorMessage = accountRenewToken.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        } else if (!accountRenewToken.accountToken.isEmpty()) {
            this.accountToken = accountRenewToken.accountToken;
        }
    }


    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback is made when there is no handler or the client has already been destroyed.
        if ((null != this.completionHandler) && (!this.nucleus.isDestroyed())) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess(this.accountToken);
            }
        }
    }

}
