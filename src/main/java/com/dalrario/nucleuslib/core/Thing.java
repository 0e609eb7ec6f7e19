/*
 * Models a tracked item and converts it to and from the ThingInfo protobuf message used by the
 * thing commands. One constructor builds a new item from caller values, rejecting a null type,
 * apiKey, manufacturer, serialNo or model, and starts it as UNIDENTIFIED with custodyChangeID 0.
 * The other constructor rebuilds an item from a server reply, turning empty strings into null
 * fields and regrouping the flat custodian fields into one Custodian. toProtoBuffer goes the other
 * way for outgoing requests: the add command calls it when sending, and the commands call the
 * message constructor when parsing replies.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Custodian;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.nucleuslib.types.ChangeReasonType;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.nucleuslib.types.ThingStateType;
import com.dalrario.protobuf.nano.ThingInfoProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements Serializable, so every field, including apikey, is part of its Java-serialized form.
 */
public class Thing implements Serializable, ProtoBufferMapping {

    private String thingID;
    private String type;
    private String description;
    private String serialNo;
    private String manufacturer;
    private String model;
    private String partNumber;
    private NucleusLocation location;
    private NucleusLocation lastLocation;
    private ThingStateType state;
    private String rma;
    private String proxyFor;
    private String proxyType;
    private String deviceID;
    private boolean networkAttached;
    private boolean networkAttachable;
    private Custodian currentCustodian;
    private long custodyChangeID;
    private String tagID;
    private String extID1;
    private String extID2;
    private String extID3;
    private TagType tagType;
    private TagProtocolType tagProtocolType;
    /**
     * Starts as an empty ArrayList, so toProtoBuffer's isEmpty check works for items built by the
     * first constructor; the message constructor replaces it with a list backed by the message's
     * array.
     */
    private List<String> observers = new ArrayList<String>();
    private long lastObservedOn;
    //this property is not sent down to client, but setup in nucleus api key constructor for the current Thing.
    private String apikey;

    /**
     * Package-private, so only classes in this package create new items. Manufacturer, serialNo
     * and model must all be present because the messages below describe them as one unique key;
     * description, partNumber and location may be null. thingID stays null until a server reply
     * supplies one.
     */
    Thing(String type, String apiKey, String description, String serialNo, String manufacturer, String model, String partNumber, NucleusLocation location, boolean networkAttached) {
        // apiKey is stored before the null checks, but a failed check throws, so no half-built
        // object escapes.
        this.apikey = apiKey;

        if(type == null)
            throw new IllegalArgumentException("Thing type can not be null.");
        if(apiKey == null)
            throw new IllegalArgumentException("Thing apiKey can not be null.");
        if(manufacturer == null)
            throw new IllegalArgumentException("Thing manufacturer can not be null. This is used in a unqiue index with serialNo and model");
        if(serialNo == null)
            throw new IllegalArgumentException("Thing serialNo can not be null. This is used in a unqiue index with manufacturer and model");
        if(model == null)
            throw new IllegalArgumentException("Thing model can not be null. This is used in a unqiue index with manufacturer and serialNo");

        this.type = type;
        this.description = description;
        this.serialNo = serialNo;
        this.manufacturer = manufacturer;
        this.model = model;
        this.partNumber = partNumber;
        this.location = location;
        this.networkAttached = networkAttached;
        this.networkAttachable = networkAttachable;
        // Every newly created item starts UNIDENTIFIED with no custody changes recorded.
        this.state = ThingStateType.UNIDENTIFIED;
        // lastLocation starts as the same NucleusLocation object as location.
        this.lastLocation = location;
        this.custodyChangeID = 0;
    }

    /**
     * Rebuilds an item from a server message. Nano protobuf string fields are "" when unset, so
     * each optional string is copied only when non-empty and otherwise stays null. thingID, type,
     * serialNo, manufacturer and model are copied as they are, even when empty. apikey is not set
     * by this constructor.
     */
    Thing(ThingInfoProto.ThingInfo thingInfoProto) {
        this.thingID = thingInfoProto.thingId;
        this.type = thingInfoProto.type;

        if (!thingInfoProto.description.isEmpty())
            this.description = thingInfoProto.description;

        this.serialNo = thingInfoProto.serialNumber;
        this.manufacturer = thingInfoProto.manufacturer;
        this.model = thingInfoProto.model;

        if (!thingInfoProto.partNo.isEmpty())
            this.partNumber = thingInfoProto.partNo;

        // Nested message fields are null when absent, so these use a null check rather than
        // isEmpty.
        if (thingInfoProto.location != null)
            this.location = new NucleusLocation(thingInfoProto.location);

        if (thingInfoProto.lastLocation != null)
            this.lastLocation = new NucleusLocation(thingInfoProto.lastLocation);

        // The numeric state, tag type and tag protocol values from the message are mapped to enums
        // through each enum's discoverMatchingEnum.
        this.state = ThingStateType.discoverMatchingEnum(thingInfoProto.thingState);

        if (!thingInfoProto.rma.isEmpty())
            this.rma = thingInfoProto.rma;

        if (!thingInfoProto.proxyFor.isEmpty())
            this.proxyFor = thingInfoProto.proxyFor;

        if (!thingInfoProto.proxyType.isEmpty())
            this.proxyType = thingInfoProto.proxyType;

        if (!thingInfoProto.deviceId.isEmpty())
            this.deviceID = thingInfoProto.deviceId;

        this.networkAttached = thingInfoProto.networkAttached;
        this.networkAttachable = thingInfoProto.networkAttachable;
        this.custodyChangeID = thingInfoProto.custodyCid;

        if (!thingInfoProto.tagId.isEmpty())
            this.tagID = thingInfoProto.tagId;

        if (!thingInfoProto.extId1.isEmpty())
            this.extID1 = thingInfoProto.extId1;

        if (!thingInfoProto.extId2.isEmpty())
            this.extID2 = thingInfoProto.extId2;

        if (!thingInfoProto.extId3.isEmpty())
            this.extID3 = thingInfoProto.extId3;

        this.tagType = TagType.discoverMatchingEnum(thingInfoProto.tagType);
        this.tagProtocolType = TagProtocolType.discoverMatchingEnum(thingInfoProto.tprotocol);

        // Custody data arrives as flat current* fields. A non-empty custodian id is taken to mean
        // custody exists, and the fields are regrouped into one CustodianImpl together with this
        // thing's id and the decoded change reason; otherwise currentCustodian stays null.
        if (!thingInfoProto.currentCustodianId.isEmpty()){
            ChangeReasonType changeReason = ChangeReasonType.discoverMatchingEnum(thingInfoProto.currentCustodyChangereason);
            this.currentCustodian = new CustodianImpl(thingInfoProto.thingId, thingInfoProto.currentCustodianId, thingInfoProto.currentCustodianType,apikey, thingInfoProto.currentCustodianDesc, changeReason, thingInfoProto.currentAssumedOn, new NucleusLocation(thingInfoProto.currentAssumedLocation));
        }
        this.lastObservedOn = thingInfoProto.lastObservedOn;

        // The resulting list is fixed-size and writes through to the message's array.
        this.observers = Arrays.asList(thingInfoProto.observers);
    }

    public String getThingID() {
        return thingID;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public NucleusLocation getLocation() {
        return location;
    }

    public NucleusLocation getLastLocation() {
        return lastLocation;
    }

    public ThingStateType getState() {
        return state;
    }

    public String getRma() {
        return rma;
    }

    public String getProxyFor() {
        return proxyFor;
    }

    public String getProxyType() {
        return proxyType;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public boolean isNetworkAttached() {
        return networkAttached;
    }

    public boolean isNetworkAttachable() {
        return networkAttachable;
    }

    public Custodian getCurrentCustodian() {
        return currentCustodian;
    }

    public long getCustodyChangeID() {
        return custodyChangeID;
    }

    public String getTagID() {
        return tagID;
    }

    public String getExtID1() {
        return extID1;
    }

    public String getExtID2() {
        return extID2;
    }

    public String getExtID3() {
        return extID3;
    }

    public TagType getTagType() {
        return tagType;
    }

    public TagProtocolType getTagProtocolType() {
        return tagProtocolType;
    }

    /**
     * Returns the internal list itself, so caller changes affect this item. For items built from a
     * message, add or remove throws UnsupportedOperationException because the list comes from
     * Arrays.asList.
     */
    public List<String> getObservers() {
        return observers;
    }

    public long getLastObservedOn() {
        return lastObservedOn;
    }

    @Override
    public ThingInfoProto.ThingInfo toProtoBuffer() {
        com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo thingInfoProto = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
        if(this.thingID != null)
            thingInfoProto.thingId = this.thingID;
        thingInfoProto.type = this.type;
        thingInfoProto.description = this.description != null ? this.description : "";
        thingInfoProto.serialNumber = this.serialNo;
        thingInfoProto.manufacturer = this.manufacturer;
        thingInfoProto.model = this.model;
        if(this.partNumber != null)
            thingInfoProto.partNo = this.partNumber;
        if(this.location != null)
            thingInfoProto.location = this.location.toProtoBuffer();
        if(this.lastLocation != null)
            thingInfoProto.lastLocation = this.lastLocation.toProtoBuffer();
        // state is dereferenced without a check; the first constructor always sets it to
        // UNIDENTIFIED.
        thingInfoProto.thingState = this.state.getValue();
        if(this.rma != null)
            thingInfoProto.rma = this.rma;
        if(this.proxyFor != null)
            thingInfoProto.proxyFor = this.proxyFor;
        if(this.proxyType != null)
            thingInfoProto.proxyType = this.proxyType;
        if(this.deviceID != null)
            thingInfoProto.deviceId = this.deviceID;
        thingInfoProto.networkAttachable = this.networkAttachable;
        thingInfoProto.networkAttached = this.networkAttached;
        thingInfoProto.custodyCid = this.custodyChangeID;
        // Flattens the custodian into the message's current* fields, the inverse of the regrouping
        // in the message constructor. Its assumed location and change reason are dereferenced, so
        // a custodian must carry both.
        if(this.currentCustodian != null) {
            thingInfoProto.currentCustodianId = this.currentCustodian.getCustodianID();
            thingInfoProto.currentCustodianType = this.currentCustodian.getCustodianType();
            thingInfoProto.currentCustodianDesc = this.currentCustodian.getCustodianDesc();
            thingInfoProto.currentAssumedOn = this.currentCustodian.getAssumedOn();
            thingInfoProto.currentAssumedLocation = this.currentCustodian.getAssumedLocation().toProtoBuffer();
            thingInfoProto.currentCustodyChangereason = this.currentCustodian.getChangeReason().getValue();
        }
        if(this.tagID != null)
            thingInfoProto.tagId = this.tagID;
        thingInfoProto.lastObservedOn = this.lastObservedOn;
        // With no observers the message keeps its default observers array.
        if(!this.observers.isEmpty())
            thingInfoProto.observers = this.observers.toArray(new String[this.observers.size()]);
        return thingInfoProto;
    }
}
