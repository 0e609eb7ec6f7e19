/*
 * Sends the device's local status string to the server. The constructor stores the string in the
 * request. handleResponse decodes the reply and sets COMMAND_FAILED with the server's message when
 * one is present, or SUCCESS otherwise. executeCompletionBlock then reports the result to the
 * handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto.*;

import java.io.IOException;

class DeviceSetStatusCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    public DeviceSetStatusCommand(NucleusClientImpl nucleus, String localStatus,
                                  GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SET_STATUS);

        completionHandler = responseHandler;

        requestBuilder = new DeviceSetstatusRequest();
        ((DeviceSetstatusRequest) requestBuilder).localStatus = localStatus;
    }

    @Override
    protected void handleResponse() throws IOException {
        // The reply bytes are parsed as a DeviceSethealthResponse, and only its errorMsg field is
        // read.
        DeviceSethealthResponse deviceSetHealthResponse = DeviceSethealthResponse.parseFrom(serverResponse.getDataBuffer());

        // check if there was an error - If so, set error message and operation status
        if (!deviceSetHealthResponse.errorMsg.isEmpty()) {
            errorMessage = deviceSetHealthResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback runs when there is no handler or the client is destroyed; onFailure also
        // receives the retryable flag.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
