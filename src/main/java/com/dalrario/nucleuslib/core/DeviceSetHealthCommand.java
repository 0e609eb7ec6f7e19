/*
 * Asks the server to record a device's health and the reason it changed. The constructor fills the
 * request, converting the health enum to its numeric value. handleResponse sets SUCCESS or
 * COMMAND_FAILED depending on whether the reply's error message is empty, and
 * executeCompletionBlock passes that outcome to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto.*;

import java.io.IOException;

class DeviceSetHealthCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    DeviceSetHealthCommand(NucleusClientImpl nucleus, String deviceID, HealthType health, String reasonChanged,
                           GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SET_HEALTH);

        completionHandler = responseHandler;

        // health must be non-null, because its getValue is read while filling the request.
        requestBuilder = new DeviceSethealthRequest();
        ((DeviceSethealthRequest) requestBuilder).deviceId = deviceID;
        ((DeviceSethealthRequest) requestBuilder).health = health.getValue();
        ((DeviceSethealthRequest) requestBuilder).reasonChanged = reasonChanged;
    }

    @Override
    protected void handleResponse() throws IOException {
        DeviceSethealthResponse deviceSetHealthResponse = DeviceSethealthResponse.parseFrom(serverResponse.getDataBuffer());

        // An empty error message means success; any text is kept as the failure message.
        if (!deviceSetHealthResponse.errorMsg.isEmpty()) {
            errorMessage = deviceSetHealthResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when there is no handler or the client is destroyed; failures also pass the
        // inherited retryable flag.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
