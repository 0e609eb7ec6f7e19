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
     * Identifier order here is serialNumber, code, id. The custody ByIdentifier calls use
     * serialNumber, id, code. All are Strings, so a swap compiles silently.
     */
    void getThingByIdentifier(TagType tagType, String serialNumber, String code, String id, TagProtocolType protocol,
                              ThingResultsResponseHandler handler);

    void getThingBySerialNo(String serialNumber, String code, ThingGetThingResponseHandler handler);

    /**
     * Argument order is size then start, the reverse of scanThingTypes' offset then size.
     */
    void scanThings(int size, int start, String typeID, ThingResultsResponseHandler handler);

    void getChainOfCustody(String thingID, ThingGetChainOfCustodyResponseHandler handler);

    void getChainOfCustodyByIdentifier(TagType tagType, String serialNumber, String code, String id, TagProtocolType protocol, ThingGetChainOfCustodyResponseHandler handler);

    void getChainOfCustodyBySerialNo(String serialNumber, String code, ThingGetChainOfCustodyResponseHandler handler);

    /**
     * shouldTransmit is passed on every take, transfer and release call, in differing positions.
     */
    void takeCustody(String thingID, boolean shouldTransmit, ThingCustodyResponseHandler handler);

    void takeCustodyByIdentifier(boolean shouldTransmit, TagType tagType, String serialNumber, String id, String code, TagProtocolType protocol, ThingCustodyResponseHandler handler);

    void takeCustodyBySerialNo(String serialNumber, String code, boolean shouldTransmit, ThingCustodyResponseHandler handler);

    /**
     * address comes after shouldTransmit here, but it is the first argument in the ByIdentifier
     * and BySerialNo forms.
     */
    void transferCustody(String thingID, boolean shouldTransmit, String address, ThingCustodyResponseHandler handler);

    void transferCustodyByIdentifier(String address, boolean shouldTransmit, TagType tagType, String serialNumber, String id, String code, TagProtocolType protocol, ThingCustodyResponseHandler handler);

    void transferCustodyBySerialNo(String address, boolean shouldTransmit, String serialNumber, String code, ThingCustodyResponseHandler handler);

    void releaseCustody(String thingID, boolean shouldTransmit, ThingCustodyResponseHandler handler);

    void releaseCustodyByIdentifier(boolean shouldTransmit, TagType tagType, String serialNumber, String id, String code, TagProtocolType protocol, ThingCustodyResponseHandler handler);

    void releaseCustodyBySerialNo(String serialNumber, String code, boolean shouldTransmit, ThingCustodyResponseHandler handler);

    /**
     * breakCustody and restoreCustody take no shouldTransmit flag.
     */
    void breakCustody(String thingID, ThingCustodyResponseHandler handler);

    void restoreCustody(String thingID, ThingCustodyResponseHandler handler);

    /**
     * Builds a Thing and returns it without a handler. timestamp is a boolean, not a time value.
     */
    Thing newThing(String thingTypeID, String thingID, String serialNumber, String location, String h3cellh3, String boundary, NucleusLocation nucleusLocation, boolean timestamp);
}
