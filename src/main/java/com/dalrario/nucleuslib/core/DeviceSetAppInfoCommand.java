package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;

/**
 * {@link DeviceSetAppInfoCommand} implementation that sets information about Nucleus app
 * running on the Device.
 *
 */
class DeviceSetAppInfoCommand extends AbstractCommand {
    // Client completion handler
    private GeneralResponseHandler completionHandler;

    /**
     * Default constructor.
     *
     * @param nucleus         the reference to the {@link NucleusClientImpl} instance.
     * @param appName         the application name.
     * @param appVersion      the application version.
     * @param responseHandler the response handler to be notified of command execution response.
     */
    DeviceSetAppInfoCommand(NucleusClientImpl nucleus, String appName, String appVersion,
                            GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SET_APPINFO);
        completionHandler = responseHandler;
        // Besides name and version, the request carries this client's API key.
        requestBuilder = new DeviceServiceProto.DeviceSetAppinfoRequest();
        ((DeviceServiceProto.DeviceSetAppinfoRequest) requestBuilder).apikey = nucleus.getApiKey();
        ((DeviceServiceProto.DeviceSetAppinfoRequest) requestBuilder).appName = appName;
        ((DeviceServiceProto.DeviceSetAppinfoRequest) requestBuilder).appVersion = appVersion;
    }

    // Handles the response.
    @Override
    protected void handleResponse() throws IOException {
        // Parse the response
        DeviceServiceProto.DeviceSetAppinfoResponse deviceSetAppInfoResponse =
                DeviceServiceProto.DeviceSetAppinfoResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty server error message marks the command failed. Otherwise the status is set
        // to SUCCESS explicitly.
        if (!deviceSetAppInfoResponse.errorMsg.isEmpty()) {
            errorMessage = deviceSetAppInfoResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }

    // Notify listener of the response.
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
