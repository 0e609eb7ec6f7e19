/*
 * Requests a page of thing types from the server and delivers them as ThingType objects to a
 * response handler. The constructor writes offset and limit into the request, handleResponse
 * converts each returned type info into a ThingTypeImpl or stores the server's error text, and
 * executeCompletionBlock passes the outcome on.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.responsehandlers.ThingScanTypesResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingServiceProto;
import com.dalrario.protobuf.nano.ThingTypeInfoProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ThingScanTypesCommand extends AbstractCommand {

    private ThingScanTypesResponseHandler completionHandler;
    private List<ThingType> thingTypesList;

    ThingScanTypesCommand(NucleusClientImpl nucleus, int entry, int count, ThingScanTypesResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_SCAN_TYPES);
        this.completionHandler = responseHandler;
        // Unlike the thing scan, the offset is always written, including zero.
        this.requestBuilder = new ThingServiceProto.ThingScantypesRequest();
        ((ThingServiceProto.ThingScantypesRequest)this.requestBuilder).offset = entry;
        ((ThingServiceProto.ThingScantypesRequest)this.requestBuilder).limit = count;
    }

    @Override
    protected void handleResponse() throws IOException{
        ThingServiceProto.ThingScantypesResponse thingScanTypesResponse = ThingServiceProto.ThingScantypesResponse.parseFrom(this.serverResponse.getDataBuffer());
        // A non-empty error message marks the command failed, and no list is built.
        if (!thingScanTypesResponse.errorMsg.isEmpty()) {
            this.errorMessage = thingScanTypesResponse.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
        else {
            this.thingTypesList = new ArrayList<ThingType>();
            // Each entry becomes one ThingTypeImpl, in the server's order; an empty array gives an
            // empty list.
            List<ThingTypeInfoProto.ThingTypeInfo> thingTypeProtoList = new ArrayList<ThingTypeInfoProto.ThingTypeInfo>(Arrays.asList(thingScanTypesResponse.thingTypeInfos));
            for (ThingTypeInfoProto.ThingTypeInfo thingTypeProto: thingTypeProtoList) {
                ThingType newThingType = new ThingTypeImpl(thingTypeProto);
                this.thingTypesList.add(newThingType);
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is reported when there is no handler or the client has been destroyed.
        if (completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus,returnCode, errorMsg, retryable);
            } else {
                // On success the handler receives the list built in handleResponse.
                completionHandler.onSuccess(this.thingTypesList);
            }
        }
    }
}
