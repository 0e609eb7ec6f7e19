/*
 * Builds an account-delete request keyed by external ID and source instead of account ID, decodes
 * the server's protobuf reply, and reports the outcome to an optional GeneralResponseHandler.
 * handleResponse turns a non-empty errorMsg in the reply into COMMAND_FAILED with that message,
 * and otherwise marks SUCCESS. executeCompletionBlock then maps the status it is given to
 * onFailure or onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

/**
 * This command is responsible for handling "account delete by external ID" requests
 */
class AccountDeleteByExternalIDCommand extends AbstractCommand {

    /**
     * May be null, in which case executeCompletionBlock reports nothing.
     */
    private GeneralResponseHandler completionHandler;

    /**
     * Constructor for AccountDeleteByExternalID command
     *
     * @param nucleus           Nucleus client instance
     * @param externalID        external ID
     * @param externalSrc       external source
     * @param responseHandler   Completion handler
     */
    AccountDeleteByExternalIDCommand(NucleusClientImpl nucleus, String externalID, String externalSrc,
                                     GeneralResponseHandler responseHandler, CommandHandler commandHandler) {
        super(nucleus, CommandType.ACCOUNT_DELETE_BY_EXTERNAL_ID);

        this.completionHandler = responseHandler;
        // Stored on the inherited commandHandler field, which AccountDeleteCommand never sets.
        this.commandHandler = commandHandler;

        requestBuilder = new AccountServiceProto.AccountDeleteRequest();
        ((AccountServiceProto.AccountDeleteRequest) requestBuilder).externalId = externalID;
        ((AccountServiceProto.AccountDeleteRequest) requestBuilder).externalSrc = externalSrc;
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountDeleteResponse accountDeleteResponse =
                AccountServiceProto.AccountDeleteResponse.parseFrom(serverResponse.getDataBuffer());
        // Success is tested by emptiness, not null. On failure the text is copied to the inherited
        // errorMessage field, where the failure callback can read it.
        if (!accountDeleteResponse.errorMsg.isEmpty()) {
            errorMessage = accountDeleteResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skips the callback when no handler was given or the client has been destroyed, so
        // nothing is delivered after destruction.
        if ((completionHandler != null) && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
