package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.DeviceGetAttributeResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;

/**
 * The command to Get device attributes.
 */
@SuppressWarnings("unused")
class DeviceGetAttributeCommand extends AbstractCommand {

    private DeviceGetAttributeResponseHandler completionHandler;
    /**
     * Stays null when the server returns neither an error nor a value, and onSuccess then receives
     * null.
     */
    private String value;

    /**
     * This is the constructor for DeviceGetAttributeCommand.
     *
     * @param nucleus is the Nucleus object for handling the command.
     * @param name is the attribute name.
     * @param responseHandler is the data handler for the command.
     */
    public DeviceGetAttributeCommand(NucleusClientImpl nucleus,
                                     String name,
                                     DeviceGetAttributeResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_GET_ATTRIBUTE);
        completionHandler = responseHandler;
        // The request carries only the attribute name; no device ID is set here.
        requestBuilder = new DeviceServiceProto.DeviceGetattributeRequest();
        ((DeviceServiceProto.DeviceGetattributeRequest) requestBuilder).name = name;
    }

    /**
     * The method parses the server response and handles error if the command fails to execute.
     */
    @Override
    protected void handleResponse() throws IOException {
        DeviceServiceProto.DeviceGetattributeResponse deviceGetAttributeResponse =
                DeviceServiceProto.DeviceGetattributeResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty errorMsg takes precedence, and any value in the same response is ignored.
        if (!deviceGetAttributeResponse.errorMsg.isEmpty()) {
            errorMessage = deviceGetAttributeResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else if (deviceGetAttributeResponse.value != null) {
            value = deviceGetAttributeResponse.value;
        }
    }

    /**
     * Executes the response handler for the command.
     *
     * @param operStatus is the status of the operation.
     * @param returnCode is the return code returned by the server.
     * @param errorMsg is the error message returned by the server.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // The handler is skipped when it is null or the client has been destroyed. Failures pass
        // along the retryable flag.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(value);
            }
        }
    }
}
