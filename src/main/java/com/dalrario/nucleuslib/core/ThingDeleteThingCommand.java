/*
 * Deletes one thing by its id. The constructor builds a ThingDeleteRequest with the given thingID.
 * handleResponse marks the command failed and keeps the message when the server's reply carries an
 * error message. executeCompletionBlock then calls onFailure with the status, code, message and
 * retryable flag, or the no-argument onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;

class ThingDeleteThingCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    ThingDeleteThingCommand(NucleusClientImpl nucleus, String thingID, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_DELETE_THING);
        this.completionHandler = responseHandler;

        // The id is assigned without a null check, unlike the break-custody command, which skips a
        // null id.
        this.requestBuilder = new com.dalrario.protobuf.nano.ThingServiceProto.ThingDeleteRequest();
        ((com.dalrario.protobuf.nano.ThingServiceProto.ThingDeleteRequest)this.requestBuilder).thingId = thingID;
    }

    @Override
    protected void handleResponse() throws IOException{
        com.dalrario.protobuf.nano.ThingServiceProto.ThingDeleteResponse thingDeleteResponse = com.dalrario.protobuf.nano.ThingServiceProto.ThingDeleteResponse.parseFrom(this.serverResponse.getDataBuffer());

        // An empty errorMsg leaves operationStatus unchanged; nothing else in the reply is read.
        if(!thingDeleteResponse.errorMsg.isEmpty()) {
            this.operationStatus = OperationStatus.COMMAND_FAILED;
            this.errorMessage = thingDeleteResponse.errorMsg;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when there is no handler or the client has been destroyed.
        if(this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if(operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess();
            }
        }
    }
}
