package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;

/**
 * {@link DeviceSetActiveCommand} implementation to set the active status of a Nucleus device.
 *
 */
class DeviceSetActiveCommand extends AbstractCommand{
    // Client completion handler.
    private GeneralResponseHandler completionHandler;

    /**
     * Default constructor.
     *
     * @param nucleus         the reference to the {@link NucleusClientImpl} instance.
     * @param isActive        the device active status.
     * @param responseHandler the response handler to be notified of command execution response.
     */
    DeviceSetActiveCommand(NucleusClientImpl nucleus, boolean isActive, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SET_ACTIVE);
        completionHandler = responseHandler;
        // The request carries only the active flag.
        requestBuilder = new DeviceServiceProto.DeviceSetactiveRequest();
        ((DeviceServiceProto.DeviceSetactiveRequest) requestBuilder).isActive = isActive;
    }

    // Handles the response of this set active command.
    @Override
    protected void handleResponse() throws IOException {
        // Parse the response
        DeviceServiceProto.DeviceSetactiveResponse deviceSetActiveResponse =
                DeviceServiceProto.DeviceSetactiveResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty server error message marks the command failed. Otherwise the status is set
        // to SUCCESS explicitly.
        if (!deviceSetActiveResponse.errorMsg.isEmpty()) {
            errorMessage = deviceSetActiveResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }

    // Notifies registered listener of the response status.
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback is made when the handler is null or the client has been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {

            if (operStatus != OperationStatus.SUCCESS) {
                // This command never sets retryable itself, so the value comes from
                // AbstractCommand.
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
