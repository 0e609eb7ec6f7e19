/*
 * Sends a custody-transfer request for one thing and reports the resulting thing to a handler. The
 * constructor fills a ThingTransfercustodyRequest held in the inherited requestBuilder. It
 * identifies the thing by ID, manufacturer, serial number and optional tag identifiers, and stamps
 * the request with the client device's current location. Once the base command has a server reply,
 * handleResponse parses it and either records an error with COMMAND_FAILED status or builds a
 * Thing into the thing field. executeCompletionBlock later hands that Thing, or the failure
 * details, to the handler.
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

class ThingTransferCustodyCommand extends AbstractCommand {
    private ThingCustodyResponseHandler completionHandler;
    /**
     * Set only by handleResponse when the reply has no error message; otherwise it stays null, and
     * it is what onSuccess receives.
     */
    private Thing thing;

    ThingTransferCustodyCommand(NucleusClientImpl nucleus, String transferTo, String transferType, String thingID,
                                String serialNo, String manufacturer, TagType tagType, String extID1, String extID2,
                                String extID3, TagProtocolType tagProtocolType, ThingCustodyResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_TRANSFER_CUSTODY);
        completionHandler = responseHandler;
        requestBuilder = new ThingServiceProto.ThingTransfercustodyRequest();
        // Each identifier is copied only when given, so a null leaves that proto field at its
        // default.
        if (thingID != null) {
            ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).thingId = thingID;
        }
        if (manufacturer != null) {
            ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).manufacturer = manufacturer;
        }
        if (serialNo != null) {
            ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).serialNo = serialNo;
        }
        // Tag data is sent only when both extID1 and tagType are present. extID2 and extID3 are
        // added only inside this block, so they are dropped when extID1 is missing, even if they
        // are set.
        if (extID1 != null && tagType != null) {
            ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).tagType = tagType.getValue();
            ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).tprotocol = tagProtocolType.getValue();
            ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).extId1 = extID1;
            if (extID2 != null) {
                ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).extId2 = extID2;
            }
            if (extID3 != null) {
                ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).extId3 = extID3;
            }
        }
        // The location is taken from the client device's current datapoint when the command is
        // constructed, not when it is sent.
        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        NucleusLocation location = datapoint.getLocation();
        ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).location = location.toProtoBuffer();
        ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).transferTo = transferTo;
        ((ThingServiceProto.ThingTransfercustodyRequest) requestBuilder).transferType = transferType;
    }

    @Override
    protected void handleResponse() throws IOException {
        // The reply is decoded from the raw data buffer of serverResponse; an IOException from
        // parsing propagates out of handleResponse.
        ThingServiceProto.ThingTransfercustodyResponse thingCustodyActionResponse = ThingServiceProto.ThingTransfercustodyResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty errorMsg marks failure. The message and COMMAND_FAILED are stored in the
        // inherited errorMessage and operationStatus fields, and thing stays unset.
        if (!thingCustodyActionResponse.errorMsg.isEmpty()) {
            errorMessage = thingCustodyActionResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            thing = new Thing(thingCustodyActionResponse.thingInfo);
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is reported when no handler was given or when the client has been destroyed.
        if (completionHandler == null || nucleus.isDestroyed()) {
            return;
        }
        if (completionHandler != null && !nucleus.isDestroyed()) {
            // Any status other than SUCCESS goes to onFailure, along with the inherited retryable
            // flag.
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
//its success
                completionHandler.onSuccess(thing);
            }
        }
    }

}
