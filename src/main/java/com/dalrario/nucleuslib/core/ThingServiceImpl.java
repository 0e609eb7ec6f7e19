/*
 * Serves as the entry point for thing, thing-type and custody operations on a client. Every
 * request method wraps its arguments in a command bound to the shared NucleusClientImpl and queues
 * that command on the client's send manager. No result is returned; the outcome reaches the caller
 * later through the supplied handler when the command completes. Variants of one operation (by
 * thing ID, by tag identifier, or by manufacturer and serial number) share a command class and
 * fill only the selector slots they need, passing null for the rest. newThing, by contrast,
 * returns a value straight from the client.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ThingService;
import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.ThingUpdateSet;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingAddThingResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingAddTypeResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingCustodyResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingGetChainOfCustodyResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingGetThingResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingGetTypeCustodiansResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingGetTypeResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingLookupByTypeResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingResultsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ThingScanTypesResponseHandler;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;

import java.util.List;

class ThingServiceImpl implements ThingService {

    /**
     * Supplies both the command context and the send manager; set once in the constructor and used
     * by every method.
     */
    private NucleusClientImpl nucleus = null;

    /**
     * The client passed in is shared by all commands this service creates.
     */
    ThingServiceImpl(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }

    /**
     * Queues a command that registers a new thing type with its description, attribute names and
     * network-attachable flag.
     */
    public void addThingType(String thingType, String description, List<String> attributes,
                             boolean isNetworkAttachable, ThingAddTypeResponseHandler responseHandler) {

        ThingAddTypeCommand thingAddTypeCommand =
                new ThingAddTypeCommand(nucleus, thingType, description, attributes, isNetworkAttachable, responseHandler);
        // Queuing is the last step; the command carries everything it needs, so this service keeps
        // no per-request state.
        this.nucleus.getSendManager().queue(thingAddTypeCommand);
    }

    /**
     * Queues deletion of the thing type identified by thingTypeKey, reporting through a general
     * handler.
     */
    public void deleteThingType(String thingTypeKey, GeneralResponseHandler responseHandler) {
        ThingDeleteTypeCommand thingDeleteTypeCommand =
                new ThingDeleteTypeCommand(nucleus, thingTypeKey, responseHandler);
        this.nucleus.getSendManager().queue(thingDeleteTypeCommand);
    }

    /**
     * Fetches one thing type by its key.
     */
    public void getThingType(String thingTypeKey, ThingGetTypeResponseHandler responseHandler) {
        ThingGetTypeCommand thingGetTypeCommand =
                new ThingGetTypeCommand(nucleus, thingTypeKey, responseHandler);
        this.nucleus.getSendManager().queue(thingGetTypeCommand);
    }

    /**
     * Queues a request for the custodians associated with the given thing type.
     */
    public void getThingTypeCustodians(String thingType, ThingGetTypeCustodiansResponseHandler responseHandler) {
        ThingGetTypeCustodiansCommand thingGetTypeCustodiansCommand =
                new ThingGetTypeCustodiansCommand(nucleus, thingType, responseHandler);
        this.nucleus.getSendManager().queue(thingGetTypeCustodiansCommand);
    }

    /**
     * Queues a lookup of things by type name.
     */
    public void lookupThingByType(String thingType, ThingLookupByTypeResponseHandler responseHandler) {
        ThingLookupByTypeCommand thingLookupByTypeCommand =
                new ThingLookupByTypeCommand(nucleus, thingType, responseHandler);
        this.nucleus.getSendManager().queue(thingLookupByTypeCommand);
    }

    /**
     * offset and limit go straight into the type-scan request, and an offset of 0 is still sent,
     * unlike in scanThings; e.g. scanThingTypes(0, 50, h) sends offset 0 and limit 50.
     */
    public void scanThingTypes(int offset, int limit, ThingScanTypesResponseHandler responseHandler) {
        ThingScanTypesCommand thingScanTypesCommand =
                new ThingScanTypesCommand(nucleus, offset, limit, responseHandler);
        this.nucleus.getSendManager().queue(thingScanTypesCommand);
    }


    /**
     * Queues an update built from the given ThingType.
     */
    public void updateThingType(ThingType thingType, GeneralResponseHandler responseHandler) {
        ThingUpdateTypeCommand thingUpdateTypeCommand =
                new ThingUpdateTypeCommand(nucleus, thingType, responseHandler);
        this.nucleus.getSendManager().queue(thingUpdateTypeCommand);
    }

    /**
     * Queues an add-thing command carrying the given Thing and its handler.
     */
    public void addThing(Thing thing, ThingAddThingResponseHandler responseHandler) {
        ThingAddThingCommand addThingCommand =
                new ThingAddThingCommand(this.nucleus, thing, responseHandler);
        this.nucleus.getSendManager().queue(addThingCommand);
    }

    public void deleteThing(String thingID, GeneralResponseHandler responseHandler) {
        ThingDeleteThingCommand deleteThingCommand =
                new ThingDeleteThingCommand(this.nucleus, thingID, responseHandler);
        this.nucleus.getSendManager().queue(deleteThingCommand);
    }

    /**
     * Looks up by ID alone: the manufacturer and serial-number slots of the shared get-thing
     * command are null.
     */
    public void getThing(String thingId, ThingGetThingResponseHandler responseHandler) {
        ThingGetThingCommand thingGetThingCommand = new ThingGetThingCommand(nucleus, thingId, null, null, responseHandler);
        this.nucleus.getSendManager().queue(thingGetThingCommand);
    }

    /**
     * Results arrive as a list, so this uses the results handler and the search-by-tag command
     * rather than the get-thing command.
     */
    public void getThingByIdentifier(TagType tagType, String extID1, String extID2, String extID3,
                                     TagProtocolType tagProtocol, ThingResultsResponseHandler responseHandler) {
        ThingSearchByTagCommand findByTagCommand = new ThingSearchByTagCommand(this.nucleus, tagType, extID1,
                extID2, extID3, tagProtocol, responseHandler);
        this.nucleus.getSendManager().queue(findByTagCommand);
    }

    /**
     * Same command as getThing, with the ID slot null and manufacturer then serial number filled
     * in.
     */
    public void getThingBySerialNo(String manufacturer, String serialNo, ThingGetThingResponseHandler responseHandler) {
        ThingGetThingCommand thingGetThingCommand = new ThingGetThingCommand(this.nucleus,
                null, manufacturer, serialNo, responseHandler);
        this.nucleus.getSendManager().queue(thingGetThingCommand);
    }

    /**
     * filterType may be null for an unfiltered scan; offsets of zero or less are not sent.
     */
    public void scanThings(int offset, int limit, String filterType, ThingResultsResponseHandler responseHandler) {
        ThingScanThingsCommand thingScanThingsCommand =
                new ThingScanThingsCommand(this.nucleus, offset, limit, filterType, responseHandler);
        this.nucleus.getSendManager().queue(thingScanThingsCommand);
    }

    /**
     * Fills only the slot that takes thingID (the third argument); every other selector slot is
     * null.
     */
    public void getChainOfCustody(String thingID, ThingGetChainOfCustodyResponseHandler responseHandler) {
        ThingGetChainOfCustodyCommand thingGetChainOfCustodyCommand =
                new ThingGetChainOfCustodyCommand(this.nucleus,  null, null, thingID, null, null,
                        null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(thingGetChainOfCustodyCommand);
    }

    /**
     * Leaves the first five slots null and fills the tag type, the three external IDs and the
     * protocol.
     */
    public void getChainOfCustodyByIdentifier(TagType tagType, String extID1, String extID2, String extID3,
                                              TagProtocolType tagProtocol,
                                              ThingGetChainOfCustodyResponseHandler responseHandler) {
        ThingGetChainOfCustodyCommand command =
                new ThingGetChainOfCustodyCommand(this.nucleus, null, null, null, null, null,
                        tagType, extID1, extID2, extID3, tagProtocol, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Puts manufacturer and serialNo in the fourth and fifth slots, with every ID and tag slot
     * null.
     */
    public void getChainOfCustodyBySerialNo(String manufacturer, String serialNo,
                                            ThingGetChainOfCustodyResponseHandler responseHandler) {
        ThingGetChainOfCustodyCommand command =
                new ThingGetChainOfCustodyCommand(this.nucleus,  null, null, null, manufacturer, serialNo,
                        null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * withAccount becomes the request's toAccount flag, and the thing ID is the only selector
     * sent; the device's current location is attached by the command.
     */
    public void takeCustody(String thingID, boolean withAccount,
                            ThingCustodyResponseHandler responseHandler) {
        ThingTakeCustodyCommand command =
                new ThingTakeCustodyCommand(this.nucleus, thingID, null, null, withAccount,null,
                        null, null, null, null,  responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Selects the thing by tag; the command writes the tag fields only when both tagType and
     * extID1 are non-null, and in that case it also reads tagProtocol, so that must be non-null
     * too.
     */
    public void takeCustodyByIdentifier(boolean withAccount, TagType tagType, String extID1,
                                        String extID2, String extID3, TagProtocolType tagProtocol,
                                        ThingCustodyResponseHandler responseHandler) {
        ThingTakeCustodyCommand command =
                new ThingTakeCustodyCommand(this.nucleus, null, null, null, withAccount,
                        tagType, extID1, extID2, extID3,
                        tagProtocol, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Argument order flips here: the command takes serialNo before manufacturer.
     */
    public void takeCustodyBySerialNo(String manufacturer, String serialNo,
                                      boolean withAccount, ThingCustodyResponseHandler responseHandler) {
        ThingTakeCustodyCommand command =
                new ThingTakeCustodyCommand(this.nucleus, null, serialNo, manufacturer, withAccount,
                        null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * toAccount is turned into the string "account" or "device" for the transfer command; e.g.
     * toAccount false sends "device" along with thingID.
     */
    public void transferCustody(String custodianID, boolean toAccount, String thingID,
                                ThingCustodyResponseHandler responseHandler) {
        ThingTransferCustodyCommand command =
                new ThingTransferCustodyCommand(this.nucleus, custodianID, toAccount ? "account" : "device",
                        thingID, null, null, null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Same target mapping as transferCustody, with the thing chosen by tag instead of by ID.
     */
    public void transferCustodyByIdentifier(String custodianID, boolean toAccount,
                                            TagType tagType, String extID1, String extID2, String extID3,
                                            TagProtocolType tagProtocolType,
                                            ThingCustodyResponseHandler responseHandler) {
        ThingTransferCustodyCommand command =
                new ThingTransferCustodyCommand(this.nucleus, custodianID, toAccount ? "account" : "device",
                        null, null, null, tagType, extID1, extID2, extID3,
                        tagProtocolType, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * serialNo is passed ahead of manufacturer, the same order used by takeCustodyBySerialNo.
     */
    public void transferCustodyBySerialNo(String custodianID, boolean toAccount, String manufacturer,
                                          String serialNo, ThingCustodyResponseHandler responseHandler) {
        ThingTransferCustodyCommand command =
                new ThingTransferCustodyCommand(this.nucleus, custodianID, toAccount ? "account" : "device",
                        null, serialNo, manufacturer, null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Uses the same argument layout as takeCustody, with fromAccount in the flag slot.
     */
    public void releaseCustody(String thingID, boolean fromAccount, ThingCustodyResponseHandler responseHandler) {
        ThingReleaseCustodyCommand command =
                new ThingReleaseCustodyCommand(this.nucleus, thingID, null, null, fromAccount,
                        null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Tag-based release; the ID, serial and manufacturer slots are null.
     */
    public void releaseCustodyByIdentifier(boolean fromAccount, TagType tagType, String extID1,
                                           String extID2,   String extID3, TagProtocolType tagProtocolType,
                                           ThingCustodyResponseHandler responseHandler) {
        ThingReleaseCustodyCommand command =
                new ThingReleaseCustodyCommand(this.nucleus, null, null, null,  fromAccount,
                        tagType, extID1, extID2, extID3, tagProtocolType, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * serialNo again precedes manufacturer in the command arguments.
     */
    public void releaseCustodyBySerialNo(String manufacturer, String serialNo, boolean fromAccount,
                                         ThingCustodyResponseHandler responseHandler) {
        ThingReleaseCustodyCommand command =
                new ThingReleaseCustodyCommand(this.nucleus, null, serialNo, manufacturer,  fromAccount,
                        null, null, null, null, null, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Break and restore select the thing by ID only.
     */
    public void breakCustody(String thingID, ThingCustodyResponseHandler responseHandler) {
        ThingBreakCustodyCommand command =
                new ThingBreakCustodyCommand(this.nucleus, thingID, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    public void restoreCustody(String thingID, ThingCustodyResponseHandler responseHandler) {
        ThingRestoreCustodyCommand command =
                new ThingRestoreCustodyCommand(this.nucleus, thingID, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Applies updateSet to the thing with thingID; the reply goes to a get-thing handler.
     */
    public  void updateThing(String thingID, ThingUpdateSet updateSet, ThingGetThingResponseHandler responseHandler) {
        ThingUpdateThingCommand command =
                new ThingUpdateThingCommand(this.nucleus, thingID, updateSet, responseHandler);
        this.nucleus.getSendManager().queue(command);
    }

    /**
     * Builds a Thing locally through the client instead of queuing a command. The client's factory
     * receives serialNo ahead of manufacturer, the reverse of this method's parameter order.
     */
    @Override
    public Thing newThing(String thingType, String description, String manufacturer, String serialNo, String part,
                          String model, NucleusLocation location, boolean networkAttached) {
        return this.nucleus.newThing(thingType,  description, serialNo, manufacturer, part, model, location, networkAttached);

    }
}
