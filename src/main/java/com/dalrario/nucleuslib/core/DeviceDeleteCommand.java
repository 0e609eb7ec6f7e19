/*
 * Builds a request that deletes a device by ID, with an optional admin password, and reports the
 * result to an optional handler. handleResponse parses the reply, and on a non-empty error message
 * it logs the message and marks the command COMMAND_FAILED. executeCompletionBlock then calls
 * onFailure or onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

class DeviceDeleteCommand extends AbstractCommand {
    private static final String LOG_TAG = DeviceDeleteCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private GeneralResponseHandler completionHandler;

    DeviceDeleteCommand(NucleusClientImpl nucleus, String deviceID, String adminPassword, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_DELETE);
        this.completionHandler = responseHandler;
        requestBuilder = new DeviceServiceProto.DeviceDeleteRequest();
        ((DeviceServiceProto.DeviceDeleteRequest) requestBuilder).deviceId = deviceID;
        // The password field is set only when a password is given; otherwise the request keeps the
        // field's default.
        if (adminPassword != null) {
            ((DeviceServiceProto.DeviceDeleteRequest) requestBuilder).gaPassword = adminPassword;
        }
    }

    /**
     * Needs serverResponse to hold the reply bytes. An empty errorMsg leaves operationStatus as it
     * was.
     */
    @Override
    protected void handleResponse() throws IOException {
        LOGGER.info("deleteDevice handleResponse...");
        DeviceServiceProto.DeviceDeleteResponse deviceDeleteResponse =
                DeviceServiceProto.DeviceDeleteResponse.parseFrom(serverResponse.getDataBuffer());
        if (!deviceDeleteResponse.errorMsg.isEmpty()) {
            LOGGER.info("errorMsg=" + deviceDeleteResponse.errorMsg);
            errorMessage = deviceDeleteResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    /**
     * Does nothing without a handler or once the client is destroyed. On failure the retryable
     * flag is passed through to the handler.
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
