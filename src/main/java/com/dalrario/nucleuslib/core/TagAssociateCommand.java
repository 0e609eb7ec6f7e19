/*
 * Builds a tag-association request for the server and turns the reply into a success or failure
 * callback. Each of the three constructors fills one TagAssocRequest with the thing ID and
 * location, plus one way of naming the tag: a tag ID, a secondary serial with a tag type, or
 * external IDs with a type and protocol. After the command runs, handleResponse parses the reply
 * bytes, sets the operation status and keeps any returned thing, which executeCompletionBlock then
 * hands to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.TagAssociateResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.TagServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

class TagAssociateCommand extends AbstractCommand {

    private static final String LOG_TAG = TagAssociateCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    /**
     * Stays null unless a successful response carries a thing, so onSuccess can receive null.
     */
    private Thing thing;
    private TagAssociateResponseHandler completionHandler;

    /**
     * atLocation must be non-null, because toProtoBuffer is called on it here and in the other
     * constructors; tagType and tagProtocolType are dereferenced the same way.
     */
    TagAssociateCommand(NucleusClientImpl nucleus,
                        String thingID,
                        String tagID,
                        NucleusLocation atLocation,
                        TagAssociateResponseHandler responseHandler) {

        super(nucleus, CommandType.TAG_ASSOCIATE);

        this.completionHandler = responseHandler;

        this.requestBuilder = new TagServiceProto.TagAssocRequest();

        ((TagServiceProto.TagAssocRequest) requestBuilder).thingId = thingID;
        ((TagServiceProto.TagAssocRequest) requestBuilder).tagId = tagID;
        ((TagServiceProto.TagAssocRequest) requestBuilder).atLocation = atLocation.toProtoBuffer();
    }

    TagAssociateCommand(NucleusClientImpl nucleus,
                        String thingID,
                        String secondarySerialID,
                        TagType tagType,
                        NucleusLocation atLocation,
                        TagAssociateResponseHandler responseHandler) {

        super(nucleus, CommandType.TAG_ASSOCIATE);

        this.completionHandler = responseHandler;

        this.requestBuilder = new TagServiceProto.TagAssocRequest();

        ((TagServiceProto.TagAssocRequest) requestBuilder).thingId = thingID;
        ((TagServiceProto.TagAssocRequest) requestBuilder).tagSecondarySerial = secondarySerialID;
        ((TagServiceProto.TagAssocRequest) requestBuilder).tagType = tagType.getValue();
        ((TagServiceProto.TagAssocRequest) requestBuilder).atLocation = atLocation.toProtoBuffer();

    }

    /**
     * extID1 is assigned even when null, while extID2 and extID3 are set only when non-null and
     * otherwise keep the request's default values.
     */
    TagAssociateCommand(NucleusClientImpl nucleus, String thingID,
                        TagType tagType, String extID1, String extID2, String extID3,
                        TagProtocolType tagProtocolType, NucleusLocation atLocation,
                        TagAssociateResponseHandler responseHandler) {

        super(nucleus, CommandType.TAG_ASSOCIATE);

        this.completionHandler = responseHandler;

        this.requestBuilder = new TagServiceProto.TagAssocRequest();

        ((TagServiceProto.TagAssocRequest) requestBuilder).thingId = thingID;
        ((TagServiceProto.TagAssocRequest) requestBuilder).tagType = tagType.getValue();
        ((TagServiceProto.TagAssocRequest) requestBuilder).tprotocol = tagProtocolType.getValue();
        ((TagServiceProto.TagAssocRequest) requestBuilder).extId1 = extID1;
        if (extID2 != null) {
            ((TagServiceProto.TagAssocRequest) requestBuilder).extId2 = extID2;
        }
        if (extID3 != null) {
            ((TagServiceProto.TagAssocRequest) requestBuilder).extId3 = extID3;
        }

        ((TagServiceProto.TagAssocRequest) requestBuilder).atLocation = atLocation.toProtoBuffer();
    }


    @Override
    protected void handleResponse() throws IOException {
        LOGGER.info("tag associate handleResponse...");
        TagServiceProto.TagAssocResponse response = TagServiceProto.TagAssocResponse.parseFrom(serverResponse.getDataBuffer());

        // A non-empty error message decides failure first, so a thing sent alongside an error is
        // never kept and the status is COMMAND_FAILED.
        if (!response.errorMsg.isEmpty()) {
            LOGGER.info("errorMsg=" + response.errorMsg);
            errorMessage = response.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;

        } else {
            // With no error, the status is SUCCESS even if the response has no thing.
            if (response.thing != null) {
                thing = new Thing(response.thing);
            }
            operationStatus = OperationStatus.SUCCESS;
        }

    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is called when no handler was given or the client is destroyed; every status
        // other than SUCCESS goes to onFailure together with the retryable flag.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(thing);
            }
        }
    }
}
