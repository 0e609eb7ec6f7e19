/*
 * Deletes one thing type by name. The constructor builds a ThingDeletetypeRequest with that name.
 * handleResponse marks the command failed and keeps the message when the reply carries an error
 * message. executeCompletionBlock then calls onFailure with the status, code, message and
 * retryable flag, or the no-argument onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;

class ThingDeleteTypeCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    ThingDeleteTypeCommand(NucleusClientImpl nucleus, String thingType, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_DELETE_TYPE);
        this.completionHandler = responseHandler;

        // The type name is assigned to the request as given, without a null or empty check.
        this.requestBuilder = new com.dalrario.protobuf.nano.ThingServiceProto.ThingDeletetypeRequest();
        ((com.dalrario.protobuf.nano.ThingServiceProto.ThingDeletetypeRequest)this.requestBuilder).type = thingType;
    }

    @Override
    protected void handleResponse() throws IOException {
        com.dalrario.protobuf.nano.ThingServiceProto.ThingDeletetypeResponse thingDeleteTypeResponse = com.dalrario.protobuf.nano.ThingServiceProto.ThingDeletetypeResponse.parseFrom(this.serverResponse.getDataBuffer());

        // Only a non-empty errorMsg marks failure; otherwise the status already held by the
        // command decides the outcome.
        if (!thingDeleteTypeResponse.errorMsg.isEmpty()) {
            this.errorMessage = thingDeleteTypeResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when there is no handler or the client has been destroyed; the success callback
        // carries no data.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS)
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            else
                this.completionHandler.onSuccess();
        }
    }
}
