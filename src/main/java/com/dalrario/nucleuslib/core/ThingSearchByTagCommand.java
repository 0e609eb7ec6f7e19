/*
 * Looks up things by a tag identifier (tag type, protocol and up to three external IDs) and passes
 * the matches to a response handler. The constructor fills the find-by-tag request, handleResponse
 * appends one Thing per returned entry and sets the status, and executeCompletionBlock reports the
 * list or the failure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingResultsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.ThingInfoProto;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ThingSearchByTagCommand extends AbstractCommand {

    private ThingResultsResponseHandler completionHandler;
    /**
     * Created up front, so a reply with no matches yields an empty list rather than null.
     */
    private List<Thing> things = new ArrayList<Thing>();

    ThingSearchByTagCommand(NucleusClientImpl nucleus, TagType tagType, String extID1, String extID2, String extID3,
                            TagProtocolType tagProtocolType, ThingResultsResponseHandler responseHandler) {

        super(nucleus, CommandType.THING_FINDBY_TAG);
        this.completionHandler = responseHandler;
        // tagType and tagProtocolType are dereferenced unconditionally here, so both must be
        // non-null.
        this.requestBuilder = new ThingServiceProto.ThingFindbyTagRequest();
        ((ThingServiceProto.ThingFindbyTagRequest)this.requestBuilder).tagType = tagType.getValue();
        ((ThingServiceProto.ThingFindbyTagRequest)this.requestBuilder).tprotocol = tagProtocolType.getValue();

        // Each external ID is sent only when non-null; missing ones keep the field default.
        if (extID1 != null) {
            ((ThingServiceProto.ThingFindbyTagRequest)this.requestBuilder).extId1 = extID1;
        }
        if (extID2 != null) {
            ((ThingServiceProto.ThingFindbyTagRequest)this.requestBuilder).extId2 =extID2;
        }
        if (extID3 != null) {
            ((ThingServiceProto.ThingFindbyTagRequest)this.requestBuilder).extId3 =extID3;
        }
    }

    @Override
    protected void handleResponse() throws IOException {
        ThingServiceProto.ThingFindbyTagResponse response = ThingServiceProto.ThingFindbyTagResponse.parseFrom(this.serverResponse.getDataBuffer());
        // On error the method returns before touching the list, so it stays empty.
        if (!response.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = response.errorMsg;
            return;
        }

        for (ThingInfoProto.ThingInfo thingProto : response.thingInfos) {
            Thing thing = new Thing(thingProto);
            things.add(thing);
        }

        // Success is set explicitly here once every entry has been converted.
        operationStatus = OperationStatus.SUCCESS;
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when no handler was supplied or the client has been destroyed.
        if (completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus,returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(this.things);
            }
        }
    }
}
