package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.core.Thing;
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

/**
 * Results arrive through handlers. Only newThing returns a value directly.
 */
public interface ThingService {

    /**
     * These arguments match the ThingType getters: type, description, custody attributes and
     * networkAttachable.
     */
    void addThingType(String typeName, String description, List<String> custodyAttrs, boolean networkAttachable,
                      ThingAddTypeResponseHandler handler);

    void deleteThing(String thingID, GeneralResponseHandler handler);

    void deleteThingType(String type, GeneralResponseHandler handler);

    void getThingType(String typeName, ThingGetTypeResponseHandler handler);

    void getThingTypeCustodians(String typeName, ThingGetTypeCustodiansResponseHandler handler);

    void lookupThingByType(String pattern, ThingLookupByTypeResponseHandler handler);

    void scanThingTypes(int offset, int size, ThingScanTypesResponseHandler handler);

    /**
     * Takes a whole ThingType rather than separate fields as addThingType does.
     */
    void updateThingType(ThingType thingType, GeneralResponseHandler handler);

    /**
     * Update thing with most recent update
     */
    void updateThing(String thingID, ThingUpdateSet mostRecentUpdate, ThingGetThingResponseHandler handler);

    void addThing(Thing thing, ThingAddThingResponseHandler handler);

    void getThing(String thingID, ThingGetThingResponseHandler handler);

    /**
     * The tag is given by tagType, tagProtocol and the external IDs extID1, extID2, extID3, in the
     * same order as the custody ByIdentifier calls. tagType and tagProtocol must be non-null; a null
     * external ID is not sent. All IDs are Strings, so a swap compiles silently.
     */
    void getThingByIdentifier(TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocol,
                              ThingResultsResponseHandler handler);

    void getThingBySerialNo(String manufacturer, String serialNo, ThingGetThingResponseHandler handler);

    /**
     * Argument order is offset then limit, as in scanThingTypes. An offset of zero or less is not
     * sent, and a null filterType scans things of every type.
     */
    void scanThings(int offset, int limit, String filterType, ThingResultsResponseHandler handler);

    void getChainOfCustody(String thingID, ThingGetChainOfCustodyResponseHandler handler);

    void getChainOfCustodyByIdentifier(TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocol, ThingGetChainOfCustodyResponseHandler handler);

    void getChainOfCustodyBySerialNo(String manufacturer, String serialNo, ThingGetChainOfCustodyResponseHandler handler);

    /**
     * Every take, transfer and release call takes an account flag, in differing positions:
     * withAccount is sent as the take request's toAccount, toAccount picks the transfer's custodian
     * kind, and fromAccount is sent on release. The ByIdentifier forms send the tag only when
     * tagType and extID1 are both non-null, and then need a non-null protocol too.
     */
    void takeCustody(String thingID, boolean withAccount, ThingCustodyResponseHandler handler);

    void takeCustodyByIdentifier(boolean withAccount, TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocol, ThingCustodyResponseHandler handler);

    void takeCustodyBySerialNo(String manufacturer, String serialNo, boolean withAccount, ThingCustodyResponseHandler handler);

    /**
     * custodianID, the custodian receiving the thing, is the first argument in all three transfer
     * forms, followed by toAccount: true sends the custodian kind "account", false "device". Here
     * thingID comes last.
     */
    void transferCustody(String custodianID, boolean toAccount, String thingID, ThingCustodyResponseHandler handler);

    void transferCustodyByIdentifier(String custodianID, boolean toAccount, TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocolType, ThingCustodyResponseHandler handler);

    void transferCustodyBySerialNo(String custodianID, boolean toAccount, String manufacturer, String serialNo, ThingCustodyResponseHandler handler);

    void releaseCustody(String thingID, boolean fromAccount, ThingCustodyResponseHandler handler);

    void releaseCustodyByIdentifier(boolean fromAccount, TagType tagType, String extID1, String extID2, String extID3, TagProtocolType tagProtocolType, ThingCustodyResponseHandler handler);

    void releaseCustodyBySerialNo(String manufacturer, String serialNo, boolean fromAccount, ThingCustodyResponseHandler handler);

    /**
     * breakCustody and restoreCustody take no account flag.
     */
    void breakCustody(String thingID, ThingCustodyResponseHandler handler);

    void restoreCustody(String thingID, ThingCustodyResponseHandler handler);

    /**
     * Builds a Thing for the current partition and returns it without a handler; nothing is sent.
     * thingType, manufacturer, serialNo and model must be non-null, or IllegalArgumentException is
     * thrown; description, part and location may be null. networkAttached is a boolean flag.
     */
    Thing newThing(String thingType, String description, String manufacturer, String serialNo, String part, String model, NucleusLocation location, boolean networkAttached);
}
