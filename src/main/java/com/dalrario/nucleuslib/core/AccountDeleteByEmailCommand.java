package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.AccountServiceProto;

import java.io.IOException;

/**
 * Used to delete a nucleus account by email.
 *
 */

class AccountDeleteByEmailCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    /**
     * Constructor.
     *
     * @param nucleus            activated instance of the Nucleus client
     * @param email              email of the account to delete
     * @param responseHandler    completion handler - called when service responds to the request
     * @param commandHandler     command handler - called when network request is completed
     */
    AccountDeleteByEmailCommand(NucleusClientImpl nucleus, String email, GeneralResponseHandler responseHandler,
                                CommandHandler commandHandler) {
        super(nucleus, CommandType.ACCOUNT_DELETE_BY_EMAIL);
        completionHandler = responseHandler;
        this.commandHandler = commandHandler;
        // Marks the command for ignoreErrors(). This class does not read the flag itself.
        ignoreErrors = true;
        requestBuilder = new AccountServiceProto.AccountDeleteRequest();
        ((AccountServiceProto.AccountDeleteRequest)requestBuilder).email = email;
    }

    /**
     * Parses the response object.
     *
     * @throws IOException
     */
    @Override
    protected void handleResponse() throws IOException {

        // An error message in the body marks failure even though the HTTP request succeeded.
        AccountServiceProto.AccountDeleteResponse accountDeleteResponse = AccountServiceProto.AccountDeleteResponse.parseFrom(serverResponse.getDataBuffer());

        if (!accountDeleteResponse.errorMsg.isEmpty()) // ErrorMsg given in response
        {
            errorMessage = accountDeleteResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }


    /**
     * Success carries no data here. Failure passes retryable rather than the current retry flag,
     * and after the client is destroyed the handler is never called.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
