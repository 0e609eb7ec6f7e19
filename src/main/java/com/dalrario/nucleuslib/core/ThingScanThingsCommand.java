/*
 * Asks the server for one page of things, optionally limited to one type, and hands the resulting
 * Thing list to a response handler. The constructor fills the scan request, handleResponse turns
 * the reply into thingsList or records its error text, and executeCompletionBlock then reports
 * either outcome.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingResultsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingInfoProto;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ThingScanThingsCommand extends AbstractCommand {

    private ThingResultsResponseHandler completionHandler;
    private List<Thing> thingsList;

    ThingScanThingsCommand(NucleusClientImpl nucleus, int offset, int limit, String thingType, ThingResultsResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_SCAN_THINGS);
        this.completionHandler = responseHandler;
        this.requestBuilder = new ThingServiceProto.ThingScanRequest();
        ((ThingServiceProto.ThingScanRequest)this.requestBuilder).limit = limit;

        // Offsets of zero or less are not written, so the field keeps its default; offset 0 with
        // limit 20 sends just the limit.
        if (offset > 0) {
            ((ThingServiceProto.ThingScanRequest)this.requestBuilder).offset = offset;
        }
        // Null means no type filter.
        if (thingType != null) {
            ((ThingServiceProto.ThingScanRequest)this.requestBuilder).type = thingType;
        }
    }

    @Override
    protected void handleResponse() throws IOException{
        ThingServiceProto.ThingScanResponse thingScanThingsResponse = ThingServiceProto.ThingScanResponse.parseFrom(this.serverResponse.getDataBuffer());
        // Any non-empty error text counts as failure, even if entries came back.
        if (!thingScanThingsResponse.errorMsg.isEmpty()) {
            this.errorMessage = thingScanThingsResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;

        }
        else {
            this.thingsList = new ArrayList<Thing>();
            // Order is kept: three entries in thingInfos become three Things in that order.
            List<ThingInfoProto.ThingInfo> thingProtoList = new ArrayList<ThingInfoProto.ThingInfo>(Arrays.asList(thingScanThingsResponse.thingInfos));
            for (ThingInfoProto.ThingInfo thingProto: thingProtoList) {
                Thing newThingType = new Thing(thingProto);
                this.thingsList.add(newThingType);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No handler call is made once the client is destroyed or when no handler was given.
        if (completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus,returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(this.thingsList);
            }
        }
    }
}
