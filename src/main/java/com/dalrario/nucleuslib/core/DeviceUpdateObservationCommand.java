/*
 * Reports a batch of observations together with the time and place they were made. The constructor
 * converts each Observed and the location to protobuf form and fills the request. handleResponse
 * sets SUCCESS or COMMAND_FAILED depending on the reply's error message, and
 * executeCompletionBlock forwards that outcome to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Observed;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto.*;
import com.dalrario.protobuf.nano.ObservedProto;

import java.io.IOException;
import java.util.List;

class DeviceUpdateObservationCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    DeviceUpdateObservationCommand(NucleusClientImpl nucleus, List<Observed> observedList, long observedOn,
                                   NucleusLocation observedAt, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_UPDATE_OBSERVATION);

        completionHandler = responseHandler;

        // observedList and observedAt must be non-null, since the list is sized and the location
        // is converted while building the request.
        requestBuilder = new DeviceUpdateObservationRequest();
        // The array is sized to the list, so index i in the request matches index i of
        // observedList; an empty list sends an empty array.
        ObservedProto.Observed[] observed = new ObservedProto.Observed[observedList.size()];
        for (int i = 0; i < observedList.size(); i++) {
            Observed o = observedList.get(i);
            observed[i] = o.toProtoBuffer();
        }
        ((DeviceUpdateObservationRequest) requestBuilder).observed = observed;
        ((DeviceUpdateObservationRequest) requestBuilder).observedOn = observedOn;
        ((DeviceUpdateObservationRequest) requestBuilder).observedAt = observedAt.toProtoBuffer();
    }

    @Override
    protected void handleResponse() throws IOException {
        DeviceUpdateObservationResponse response = DeviceUpdateObservationResponse.parseFrom(serverResponse.getDataBuffer());

        // An empty error message counts as success; otherwise the server's text becomes the
        // failure message.
        if (!response.errorMsg.isEmpty()) {
            errorMessage = response.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            operationStatus = OperationStatus.SUCCESS;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped without a handler or after the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
