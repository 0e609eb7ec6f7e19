package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.responsehandlers.DeviceGetProfileResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;

/**
 * Command used to get the device profile information.
 */
@SuppressWarnings("unused")
class DeviceGetProfileCommand extends AbstractCommand {
    private DeviceGetProfileResponseHandler completionHandler;
    /**
     * Stays null if the response has no profileInfo and no error, and onSuccess then receives
     * null.
     */
    private DeviceProfileInfo profileInfo;

    /**
     * The constructor of the device get profile command class.
     *
     * @param nucleus is the singleton instance of the Nucleus client.
     * @param deviceID is the device object ID of the device whose profileInfo is to be received.
     * @param responseHandler is the response handler for the command.
     */
    DeviceGetProfileCommand(NucleusClientImpl nucleus,
                            String deviceID,
                            DeviceGetProfileResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_GET_PROFILE);
        completionHandler = responseHandler;
        // Only the device ID is sent; the profile comes back whole.
        requestBuilder = new DeviceServiceProto.DeviceGetprofileRequest();
        ((DeviceServiceProto.DeviceGetprofileRequest) requestBuilder).deviceId = deviceID;
    }

    /**
     * This method parses the data received from the server and handles the server response.
     */
    @Override
    protected void handleResponse() throws IOException {
        DeviceServiceProto.DeviceGetprofileResponse deviceGetProfileResponse =
                DeviceServiceProto.DeviceGetprofileResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty errorMsg takes precedence, and any profile in the same response is ignored.
        if (!deviceGetProfileResponse.errorMsg.isEmpty()) {
            errorMessage = deviceGetProfileResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else if (deviceGetProfileResponse.profileInfo != null) {
            DeviceProfileInfoProto.DeviceProfileInfo pInfo = deviceGetProfileResponse.profileInfo;
            // The conversion constructor declares IOException, and that exception propagates out
            // of handleResponse.
            profileInfo = new DeviceProfileInfoImpl(pInfo);
        }
    }

    /**
     * This method executes the completion handler for the command.
     *
     * @param operStatus is the operation status of the command {@link OperationStatus}.
     * @param returnCode is the return code from the command execution.
     * @param errorMsg is the error message from the server.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // The handler is skipped when it is null or the client has been destroyed. Failures pass
        // along the retryable flag.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(profileInfo);
            }
        }
    }
}
