/*
 * Registers a push token for the device with the server. The constructor puts the token into the
 * request, and handleResponse marks the command failed if the reply carries an error message.
 * executeCompletionBlock calls the handler's onFailure or onSuccess, unless there is no handler or
 * the client is destroyed.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto.*;

import java.io.IOException;

class DeviceSetPushTokenCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    DeviceSetPushTokenCommand(NucleusClientImpl nucleus, String token, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SET_PUSH_TOKEN);

        completionHandler = responseHandler;

        requestBuilder = new DeviceSetpushtokenRequest();
        ((DeviceSetpushtokenRequest) requestBuilder).token = token;
    }

    @Override
    protected void handleResponse() throws IOException {
        DeviceSetpushtokenResponse deviceSetPushTokenResponse =
                DeviceSetpushtokenResponse.parseFrom(serverResponse.getDataBuffer());

        // When the error message is empty, operationStatus is not changed here.
        if (!deviceSetPushTokenResponse.errorMsg.isEmpty()) {
            errorMessage = deviceSetPushTokenResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler != null && !nucleus.isDestroyed()) {
            // The failure path also forwards the inherited retryable flag so the caller can decide
            // whether to resend.
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
