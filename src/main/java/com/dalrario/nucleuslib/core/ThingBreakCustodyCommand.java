/*
 * Asks the server to end custody of a thing. The request carries the thing id and the client
 * device's current location. On success the reply's thing info becomes a Thing that is passed to
 * the handler's onSuccess. On failure the handler receives the status, code, message and retryable
 * flag instead.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.ThingCustodyResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;

class ThingBreakCustodyCommand extends AbstractCommand {
    private ThingCustodyResponseHandler completionHandler;
    private Thing thing;

    ThingBreakCustodyCommand(NucleusClientImpl nucleus, String thingID, ThingCustodyResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_BREAK_CUSTODY);
        this.completionHandler = responseHandler;

        this.requestBuilder = new com.dalrario.protobuf.nano.ThingServiceProto.ThingBreakcustodyRequest();
        // A null thingID leaves the request's default thingId in place instead of assigning null.
        if(thingID != null)
            ((com.dalrario.protobuf.nano.ThingServiceProto.ThingBreakcustodyRequest)this.requestBuilder).thingId = thingID;

        //Get current location and set it in request
        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        // The location is taken when the command is constructed, not when it is sent. The
        // datapoint and its location are both dereferenced without checks, so the client device
        // must already have a current datapoint with a location.
        NucleusLocation location = datapoint.getLocation();

        ((com.dalrario.protobuf.nano.ThingServiceProto.ThingBreakcustodyRequest)this.requestBuilder).location = location.toProtoBuffer();
    }

    @Override
    protected void handleResponse() throws IOException {
        com.dalrario.protobuf.nano.ThingServiceProto.ThingBreakcustodyResponse response = com.dalrario.protobuf.nano.ThingServiceProto.ThingBreakcustodyResponse.parseFrom(this.serverResponse.getDataBuffer());

        // Only errorMsg decides the outcome; when it is empty the reply's thingInfo is handed
        // straight to the Thing message constructor.
        if (!response.errorMsg.isEmpty()) {
            this.errorMessage = response.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            this.thing = new Thing(response.thingInfo);
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when there is no handler or the client has been destroyed; otherwise exactly one
        // of onFailure or onSuccess runs, chosen by operStatus.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess(this.thing);
            }
        }
    }
}
