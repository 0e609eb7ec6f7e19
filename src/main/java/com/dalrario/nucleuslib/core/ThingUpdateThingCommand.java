/*
 * Sends an update request for one thing, identified by its ID with an optional set of changes, and
 * hands the updated thing back through a ThingGetThingResponseHandler. The constructor fills the
 * inherited requestBuilder. handleResponse decodes the server reply into inThing or records its
 * error. executeCompletionBlock then reports success with inThing, or failure with the status,
 * code, message and retryable flag.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.ThingUpdateSet;
import com.dalrario.nucleuslib.responsehandlers.ThingGetThingResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;

class ThingUpdateThingCommand extends AbstractCommand {
    private ThingGetThingResponseHandler completionHandler;
    /**
     * Holds the updated thing from a successful reply; it stays null on failure.
     */
    private Thing inThing;

    ThingUpdateThingCommand(NucleusClientImpl nucleus, String thingId, ThingUpdateSet updateSet,
                            ThingGetThingResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_UPDATE_THING);
        completionHandler = responseHandler;
        requestBuilder = new ThingServiceProto.ThingUpdateRequest();
        ((ThingServiceProto.ThingUpdateRequest) requestBuilder).thingId = thingId;
        // With no update set, the request carries only the thing ID.
        if (updateSet != null) {
            ((ThingServiceProto.ThingUpdateRequest) requestBuilder).thingUpdates = updateSet.getChangesets();
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        ThingServiceProto.ThingUpdateResponse thingUpdateResponse = ThingServiceProto.ThingUpdateResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty error message sets COMMAND_FAILED and leaves inThing null, so the failure
        // path is taken when the result is reported.
        if (!thingUpdateResponse.errorMsg.isEmpty()) {
            errorMessage = thingUpdateResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            inThing = new Thing(thingUpdateResponse.thingInfo);
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback happens without a handler or after the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
//its success
                completionHandler.onSuccess(inThing);
            }
        }
    }
}
