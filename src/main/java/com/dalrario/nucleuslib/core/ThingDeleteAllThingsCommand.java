/*
 * Asks the server to remove every thing. The constructor puts the caller's admin password into a
 * ThingDropallRequest. handleResponse marks the command failed and stores the message when the
 * reply carries an error message. executeCompletionBlock then calls onFailure with the status,
 * code, message and retryable flag, or the no-argument onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;

class ThingDeleteAllThingsCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    ThingDeleteAllThingsCommand(NucleusClientImpl nucleus, String adminPassword, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_DROP_ALL_THINGS);
        this.completionHandler = responseHandler;

        // The password is copied as given, with no null or empty check here.
        this.requestBuilder = new com.dalrario.protobuf.nano.ThingServiceProto.ThingDropallRequest();
        ((com.dalrario.protobuf.nano.ThingServiceProto.ThingDropallRequest)this.requestBuilder).gaPassword = adminPassword;
    }

    @Override
    protected void handleResponse() throws IOException {
        com.dalrario.protobuf.nano.ThingServiceProto.ThingDropallResponse thingsDropAllThingsResponse = com.dalrario.protobuf.nano.ThingServiceProto.ThingDropallResponse.parseFrom(this.serverResponse.getDataBuffer());

        // An empty errorMsg leaves operationStatus unchanged, so success depends on whatever
        // status the command already holds.
        if (!thingsDropAllThingsResponse.errorMsg.isEmpty()) {
            this.operationStatus = OperationStatus.COMMAND_FAILED;
            this.errorMessage = thingsDropAllThingsResponse.errorMsg;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when there is no handler or the client has been destroyed; the success callback
        // carries no data.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess();
            }
        }
    }
}
