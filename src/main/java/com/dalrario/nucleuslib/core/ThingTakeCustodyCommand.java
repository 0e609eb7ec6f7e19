/*
 * Sends a take-custody request for one thing, selected by ID, by manufacturer and serial number,
 * or by tag identifier, and reports the resulting Thing to a custody handler. The constructor
 * writes whichever selectors are non-null, then always attaches the device's current location and
 * the account flag. handleResponse turns the reply into a Thing or records the error, and
 * executeCompletionBlock delivers it.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.ThingCustodyResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;

class ThingTakeCustodyCommand extends AbstractCommand {

    private ThingCustodyResponseHandler completionHandler;
    /**
     * Set only when the reply carries no error; read by executeCompletionBlock.
     */
    protected Thing thing;

    ThingTakeCustodyCommand(NucleusClientImpl nucleus, String thingID,
                                String serialNo, String manufacturer, Boolean toAccount,
                                TagType tagType, String extID1, String extID2,
                                String extID3, TagProtocolType tagProtocol,
                                ThingCustodyResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_TAKE_CUSTODY);
        this.completionHandler = responseHandler;

        this.requestBuilder = new ThingServiceProto.ThingTakecustodyRequest();
        // Selectors are written independently, so several can go out in one request if the caller
        // supplies them.
        if (thingID != null) {
            ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).thingId = thingID;
        }

        if (manufacturer != null) {
            ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).manufacturer = manufacturer;
        }

        if (serialNo != null) {
            ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).serialNo = serialNo;
        }

        // Tag fields are sent only when both extID1 and tagType are present; then tagProtocol must
        // be non-null because its value is read, and extID2 and extID3 are ignored without extID1.
        if (extID1 != null && tagType != null) {
            ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).tagType = tagType.getValue();
            ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).tprotocol = tagProtocol.getValue();
            ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).extId1 = extID1;
            if (extID2 != null) {
                ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).extId2 =extID2;
            }
            if (extID3 != null) {
                ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).extId3 =extID3;
            }
        }

        // Get a location
        Datapoint datapoint = this.nucleus.getClientDevice().getCurrentDatapoint();
        // The location comes from the device's current datapoint and is sent with every request,
        // whatever selector is used.
        NucleusLocation location = datapoint.getLocation();

        ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).location = location.toProtoBuffer();
        ((ThingServiceProto.ThingTakecustodyRequest) this.requestBuilder).toAccount = toAccount;
    }

    @Override
    protected void handleResponse() throws IOException {
        ThingServiceProto.ThingTakecustodyResponse thingTakecustody = ThingServiceProto.ThingTakecustodyResponse.parseFrom(this.serverResponse.getDataBuffer());
        // Any error text marks the command failed and leaves thing unset.
        if (!thingTakecustody.errorMsg.isEmpty()) {
            this.errorMessage = thingTakecustody.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        }
        else {
            thing = new Thing(thingTakecustody.thingInfo);
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback when there is no handler or the client has been destroyed; on success the
        // handler gets the Thing parsed in handleResponse.
        if (completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode,errorMsg, retryable);
            } else {
                completionHandler.onSuccess(this.thing);
            }
        }
    }
}
