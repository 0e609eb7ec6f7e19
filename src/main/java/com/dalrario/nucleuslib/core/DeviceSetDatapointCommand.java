/*
 * Sends one datapoint to the server and reports the stored result back. The constructor serializes
 * the datapoint into the request. When the reply arrives, handleResponse decodes it and either
 * records the failure or wraps the returned datapoint and notifies the client's datapoint
 * listeners. executeCompletionBlock then passes the outcome to the caller's handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.DeviceSetDatapointResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DatapointProto;
import com.dalrario.protobuf.nano.DeviceServiceProto.*;

import java.io.IOException;

class DeviceSetDatapointCommand extends AbstractCommand {
    private DeviceSetDatapointResponseHandler completionHandler;
    /**
     * Set only when the reply carries a datapoint; otherwise it stays null and onSuccess receives
     * null.
     */
    private Datapoint updatedDatapoint;

    DeviceSetDatapointCommand(NucleusClientImpl nucleus, Datapoint datapoint,
                              DeviceSetDatapointResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_SET_DATAPOINT);

        completionHandler = responseHandler;

        requestBuilder = new DeviceSetdatapointRequest();
        ((DeviceSetdatapointRequest) requestBuilder).datapoint = datapoint.toProtoBuffer();
    }

    @Override
    protected void handleResponse() throws IOException {
        DeviceSetdatapointResponse deviceSetDatatpointResponse =
                DeviceSetdatapointResponse.parseFrom(serverResponse.getDataBuffer());

        // A non-empty error message marks the command failed; the success branch does not touch
        // operationStatus.
        if (!deviceSetDatatpointResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = deviceSetDatatpointResponse.errorMsg;
        } else {
            DatapointProto.Datapoint datapoint = deviceSetDatatpointResponse.updatedDatapoint;
            if (datapoint != null) {
                updatedDatapoint = new DatapointImpl(datapoint);
                // Listeners hear about the change before the completion handler runs, and both get
                // the same wrapped object.
                nucleus.fireOnDatapointChange(updatedDatapoint);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback runs when no handler was given or the client has been destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(updatedDatapoint);
            }
        }
    }
}
