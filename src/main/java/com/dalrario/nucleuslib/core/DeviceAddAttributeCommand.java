/*
 * Builds a request that adds one named attribute with its value, and reports the outcome to an
 * optional handler. The constructor fills the request; handleResponse parses the reply and marks
 * the command failed when the reply carries an error message; executeCompletionBlock passes the
 * final status to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;

import java.io.IOException;

class DeviceAddAttributeCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    DeviceAddAttributeCommand(NucleusClientImpl nucleus, String name, String value,
                              GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_ADD_ATTRIBUTE);
        this.completionHandler = responseHandler;
        requestBuilder = new DeviceServiceProto.DeviceAddattributeRequest();
        ((DeviceServiceProto.DeviceAddattributeRequest) requestBuilder).name = name;
        ((DeviceServiceProto.DeviceAddattributeRequest) requestBuilder).value = value;
    }

    /**
     * Needs serverResponse to hold the reply bytes. An empty errorMsg leaves operationStatus
     * unchanged.
     */
    @Override
    protected void handleResponse() throws IOException {
        DeviceServiceProto.DeviceAddattributeResponse deviceAddAttributeResponse =
                DeviceServiceProto.DeviceAddattributeResponse.parseFrom(serverResponse.getDataBuffer());
        if (!deviceAddAttributeResponse.errorMsg.isEmpty()) {
            errorMessage = deviceAddAttributeResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    /**
     * Does nothing when no handler was given or the client is destroyed. Any status other than
     * SUCCESS goes to onFailure with the inherited retryable flag.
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
