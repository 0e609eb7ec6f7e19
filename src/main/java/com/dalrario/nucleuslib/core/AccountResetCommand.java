/*
 * Asks the server to reset the account tied to an email and reports plain success or failure to a
 * GeneralResponseHandler. The constructor also stores a CommandHandler in the inherited
 * commandHandler field. AccountServiceImpl uses that handler to clear the client's cached account
 * info after a 200 status.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

class AccountResetCommand extends AbstractCommand {

    private GeneralResponseHandler completionHandler;

    AccountResetCommand(NucleusClientImpl nucleus, String accountEmail, GeneralResponseHandler responseHandler, CommandHandler commandHandler) {
        super(nucleus, CommandType.ACCOUNT_RESET);
        this.completionHandler = responseHandler;
        this.commandHandler = commandHandler;
        this.requestBuilder = new AccountServiceProto.AccountResetRequest();

        // A null email is rejected while the command is being constructed, so the caller gets the
        // exception and no command exists to queue.
        if (null != accountEmail) {
            ((AccountServiceProto.AccountResetRequest) this.requestBuilder).email = accountEmail;
        } else {
            throw new IllegalArgumentException("Must provide email to reset account.");
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        AccountServiceProto.AccountCreateResponse accountCreateResponse = AccountServiceProto.AccountCreateResponse.parseFrom(serverResponse.getDataBuffer());
        // Only the error message is read from the reply. A non-empty message marks the command
        // failed, and there is no other payload to keep.
        if (!accountCreateResponse.errorMsg.isEmpty()) {
            this.errorMessage = accountCreateResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when no handler was given or the client has been destroyed. Otherwise the status
        // alone picks onFailure or the argument-less onSuccess.
        if ((null != this.completionHandler) && (!this.nucleus.isDestroyed())) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess();
            }
        }
    }

}
