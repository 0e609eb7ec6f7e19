/*
 * Logs an account in, either by email and password or by external ID and source with an optional
 * auth token, and builds an AccountInfoImpl from the reply. handleResponse records an error with
 * COMMAND_FAILED, or creates the account and attaches any returned tokens. postExecute stores that
 * account on the client when the HTTP status is 200, and executeCompletionBlock reports it to an
 * optional handler. getAccount exposes the same object to package code.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.AccountLoginResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * This command is responsible for handling "account login" requests
 */
class AccountLoginCommand extends AbstractCommand {

    private AccountLoginResponseHandler completionHandler;
    /**
     * Null until a reply carries accountInfo. The same instance goes to the client in postExecute
     * and to onSuccess.
     */
    private AccountInfoImpl account;

    /**
     * Constructor for AccountLogin command
     *
     * @param nucleus           Nucleus client instance
     * @param deviceID          device ID
     * @param loginID           login ID
     * @param password          password
     * @param externalID        external ID
     * @param externalSrc       external source
     * @param authToken         authorization token
     * @param responseHandler   Response handler
     */
    AccountLoginCommand(NucleusClientImpl nucleus, String deviceID, String loginID, String password, String externalID,
                        String externalSrc, String authToken, AccountLoginResponseHandler responseHandler) {
        super(nucleus, CommandType.ACCOUNT_LOGIN);

        this.completionHandler = responseHandler;

        requestBuilder = new AccountServiceProto.AccountLoginRequest();

        // deviceID is optional, and the request field is left unset when it is null.
        if (deviceID != null) {
            ((AccountServiceProto.AccountLoginRequest) requestBuilder).deviceId = deviceID;
        }

        // A non-null loginID selects email login, and the external fields are left unset even if
        // passed; password is copied without a null check.
        if (loginID != null) {
            // Email based login
            ((AccountServiceProto.AccountLoginRequest) requestBuilder).email = loginID;
            ((AccountServiceProto.AccountLoginRequest) requestBuilder).password = password;
        } else {
            // External ID based login.
            ((AccountServiceProto.AccountLoginRequest) requestBuilder).externalId = externalID;
            ((AccountServiceProto.AccountLoginRequest) requestBuilder).externalSrc = externalSrc;

            // authToken is the only optional value of the external branch; externalID and
            // externalSrc above are assigned as given, null included.
            if (authToken != null) {
                ((AccountServiceProto.AccountLoginRequest) requestBuilder).authToken = authToken;
            }
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountLoginResponse accountLoginResponse =
                AccountServiceProto.AccountLoginResponse.parseFrom(serverResponse.getDataBuffer());
        if (!accountLoginResponse.errorMsg.isEmpty()) {
            errorMessage = accountLoginResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            if (accountLoginResponse.accountInfo != null) {    // Precaution, should not be NULL
                account = new AccountInfoImpl(accountLoginResponse.accountInfo);

                // The AccountInfoImpl proto constructor never sets the tokens, so they come only
                // from these reply fields. An empty token leaves the field null.
                if (!accountLoginResponse.accountToken.isEmpty()) {
                    account.setAccountToken(accountLoginResponse.accountToken);
                }

                if (!accountLoginResponse.renewToken.isEmpty()) {
                    account.setRenewToken(accountLoginResponse.renewToken);
                }
            }
        }
    }

    @Override
    protected boolean postExecute() {
        // Checks the HTTP status, so a 200 reply without accountInfo stores null as the client's
        // account.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            nucleus.setAccountInfo(account);
        }

        return true;
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if ((completionHandler != null) && !nucleus.isDestroyed()) {
            // Success is decided by the recorded errorMessage and not by operStatus. A null or
            // empty message calls onSuccess with account, which may be null; any other message
            // calls onFailure with the given status.
            if ((errorMessage == null) || errorMessage.isEmpty()) {
                completionHandler.onSuccess(account);
            } else {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            }
        }
    }

    /**
     * @return Account info
     */
    AccountInfoImpl getAccount() {
        return account;
    }
}
