package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;

/**
 * Class is used to execute the remove device attribute command.
 */
@SuppressWarnings("unused")
class DeviceRemoveAttributeCommand extends AbstractCommand {

    /**
     * A successful removal carries no payload, so a general handler is enough.
     */
    private GeneralResponseHandler completionHandler;

    /**
     * This is the constructor for DeviceRemoveAttributeCommand.
     *
     * @param nucleus is the Nucleus object for handling the command.
     * @param name is the name of the attribute.
     * @param responseHandler is the data handler for the command.
     */
    DeviceRemoveAttributeCommand(NucleusClientImpl nucleus,
                                 String name,
                                 GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_REMOVE_ATTRIBUTE);
        completionHandler = responseHandler;
        // The request carries only the attribute name; no device ID is set here.
        requestBuilder = new DeviceServiceProto.DeviceRemoveattributeRequest();
        ((DeviceServiceProto.DeviceRemoveattributeRequest) requestBuilder).name = name;
    }

    /**
     * The method parses the server response and handles error if the command fails to execute.
     */
    @Override
    protected void handleResponse() throws IOException {
        DeviceServiceProto.DeviceRemoveattributeResponse deviceRemoveAttributeResponse =
                DeviceServiceProto.DeviceRemoveattributeResponse.parseFrom(serverResponse.getDataBuffer());
        // Only errorMsg is read. Any response without one counts as success.
        if (!deviceRemoveAttributeResponse.errorMsg.isEmpty()) {
            errorMessage = deviceRemoveAttributeResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    /**
     * Executes the response handler for the command.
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
                completionHandler.onSuccess();
            }
        }
    }
}
