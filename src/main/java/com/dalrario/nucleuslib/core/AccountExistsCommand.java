/*
 * Asks the server whether an account exists and passes the boolean answer to an optional
 * AccountExistsResponseHandler. The account is identified either by a login ID, sent in the email
 * field, or by an external ID with its source. The constructor checks this choice up front.
 * handleResponse stores either an error with COMMAND_FAILED or the exists flag, and
 * executeCompletionBlock reads that flag on success.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.AccountExistsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

/**
 * This command is responsible for handling "account exists" requests
 */
class AccountExistsCommand extends AbstractCommand {

    private AccountExistsResponseHandler completionHandler;
    /**
     * Set only from a reply without an error message, so it stays false when the call fails;
     * onSuccess receives it.
     */
    private boolean exists;

    /**
     * Constructor for AccountExists command
     *
     * @param nucleus           Nucleus client instance
     * @param loginID           login ID
     * @param externalID        external ID
     * @param externalSrc       external source
     * @param responseHandler   Completion handler
     */
    AccountExistsCommand(NucleusClientImpl nucleus, String loginID, String externalID, String externalSrc,
                                AccountExistsResponseHandler responseHandler) {
        super(nucleus, CommandType.ACCOUNT_EXISTS);

        this.completionHandler = responseHandler;

        requestBuilder = new AccountServiceProto.AccountExistsRequest();

        // loginID wins when given, and the external pair is then ignored even if also set.
        // Example: loginID null, externalID "a" and externalSrc null falls through to the
        // exception, because both external values are required together.
        if (loginID != null) {
            ((AccountServiceProto.AccountExistsRequest) requestBuilder).email = loginID;
        } else if ((externalID != null) && (externalSrc != null)) {
            ((AccountServiceProto.AccountExistsRequest) requestBuilder).externalId = externalID;
            ((AccountServiceProto.AccountExistsRequest) requestBuilder).externalSrc = externalSrc;
        } else {
            // Thrown from the constructor, so no command object exists to run or to report through
            // the handler.
            throw new IllegalArgumentException("Must provide either loginID, or externalID and externalSource.");
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountExistsResponse accountExistsResponse =
                AccountServiceProto.AccountExistsResponse.parseFrom(serverResponse.getDataBuffer());
        if (!accountExistsResponse.errorMsg.isEmpty()) {
            errorMessage = accountExistsResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            exists = accountExistsResponse.accountExists;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if ((completionHandler != null) && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(exists);
            }
        }
    }

}
