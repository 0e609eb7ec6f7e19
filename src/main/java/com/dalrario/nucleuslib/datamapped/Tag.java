package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagStateType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.TagProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tag proxy used for communicating tag information.
 */
public class Tag implements ProtoBufferMapping {
    /**
     * Tag class constructor
     *
     * @param manufacturer      the tag's manufacturer
     * @param extID1            the tag's external id 1
     * @param extID2            the tag's external id 2
     * @param extID3            the tag's external id 3
     * @param tagType           the tag type
     * @param tagProtocol       the tag's protocol
     * @param secondarySerialID secondary identifier
     */
    public Tag(String manufacturer, String extID1, String extID2, String extID3, TagType tagType,
               TagProtocolType tagProtocol, String secondarySerialID, String apikey) {
        // tagID, thingID and tagState are left null here. Only the proto constructor fills them.
        this.manufacturer = manufacturer;
        this.extID1 = extID1;
        this.extID2 = extID2;
        this.extID3 = extID3;
        this.tagType = tagType;
        this.tagProtocol = tagProtocol;
        this.secondarySerialID = secondarySerialID;
        this.apikey = apikey;
    }

    /**
     * Tag class constructor
     *
     * @param manufacturer      the tag's manufacturer
     * @param extID1            the tag's external id 1
     * @param extID2            the tag's external id 2
     * @param extID3            the tag's external id 3
     * @param tagType           the tag type
     * @param tagProtocol       the tag's protocol
     * @param secondarySerialID secondary identifier
     * @param description       the tag description
     * @param model             the tag model
     */
    public Tag(String manufacturer, String extID1, String extID2, String extID3, TagType tagType,
               TagProtocolType tagProtocol, String secondarySerialID, String apikey,
               String description, String model) {
        this.manufacturer = manufacturer;
        this.extID1 = extID1;
        this.extID2 = extID2;
        this.extID3 = extID3;
        this.tagType = tagType;
        this.tagProtocol = tagProtocol;
        this.secondarySerialID = secondarySerialID;
        this.apikey = apikey;
        this.description = description;
        this.model = model;
    }

    /**
     * Converts the tag protocol buffer into the respective tag object.
     *
     * @param tagProto the tag protocol buffer to be converted
     */
    public Tag(TagProto.Tag tagProto) {
        // Empty proto strings for the optional fields are left as null here. toProtoBuffer turns
        // those nulls back into empty strings, so a conversion in both directions keeps the same
        // values.
        this.tagID = tagProto.tagId;
        if (!tagProto.manufacturer.isEmpty()) {
            this.manufacturer = tagProto.manufacturer;
        }
        this.extID1 = tagProto.extId1;
        if (!tagProto.extId2.isEmpty()) {
            this.extID2 = tagProto.extId2;
        }
        if (!tagProto.extId3.isEmpty()) {
            this.extID3 = tagProto.extId3;
        }
        // Numeric type, protocol and state codes are mapped back to their enums by
        // discoverMatchingEnum.
        this.tagType = TagType.discoverMatchingEnum(tagProto.tagType);
        this.tagProtocol = TagProtocolType.discoverMatchingEnum(tagProto.tprotocol);
        if (!tagProto.thingId.isEmpty()) {
            this.thingID = tagProto.thingId;
        }
        this.tagState = TagStateType.discoverMatchingEnum(tagProto.tstate);
        this.apikey = tagProto.apikey;
        this.description = tagProto.description;
        this.model = tagProto.model;
        this.lastObservedOn = tagProto.lastObservedOn;
        // Only a present lastObservedAt is converted. Otherwise the field stays null.
        if (tagProto.lastObservedAt != null) {
            this.lastObservedAt = new NucleusLocation(tagProto.lastObservedAt);
        }
        // Arrays.asList wraps the proto's array as a fixed-size list that shares that array,
        // replacing the default ArrayList. Adding to or removing from the list from getObservers()
        // then throws UnsupportedOperationException.
        this.observers = Arrays.asList(tagProto.observers);
        if (!tagProto.tagSecondarySerial.isEmpty()) {
            this.secondarySerialID = tagProto.tagSecondarySerial;
        }
    }


    public String getTagID() {
        return tagID;
    }

    public String getManufacturer() {
        return manufacturer;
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

    public TagProtocolType getTagProtocol() {
        return tagProtocol;
    }

    public String getThingID() {
        return thingID;
    }

    public TagStateType getTagState() {
        return tagState;
    }

    public List<String> getObservers() {
        return observers;
    }

    public long getLastObservedOn() {
        return lastObservedOn;
    }

    public NucleusLocation getLastObservedAt() {
        return lastObservedAt;
    }

    public String getSecondarySerialID() {
        return secondarySerialID;
    }

    public String getDescription() {
        return description;
    }

    public String getModel() {
        return model;
    }

    public String getApikey () {
        return apikey;
    }

    /**
     * This method converts the current tag instance into a protocol buffer.
     *
     * @return the protocol buffer of the current tag instance
     */
    @Override
    public TagProto.Tag toProtoBuffer() {
        TagProto.Tag tagProto = new TagProto.Tag();
        tagProto.tagId = this.tagID == null ? "" : this.tagID;
        // Null optional ids are written as empty strings, which the proto constructor reads back
        // as null.
        tagProto.manufacturer = this.manufacturer == null ? "" : this.manufacturer;
        tagProto.extId1 = this.extID1 == null ? "" : this.extID1;
        tagProto.extId2 = this.extID2 == null ? "" : this.extID2;
        tagProto.extId3 = this.extID3 == null ? "" : this.extID3;

        // tagType and tagProtocol must be non-null, since getValue is called on each.
        tagProto.tagType = this.tagType.getValue();
        tagProto.tprotocol = this.tagProtocol.getValue();
        tagProto.thingId = this.thingID == null ? "" : this.thingID;
        // The tagState value is cast down to fit the int tstate field. A null tagState leaves the
        // proto's own default in place.
        if (this.tagState != null) {
            tagProto.tstate = (int) this.tagState.getValue();
        }

        tagProto.lastObservedOn = this.lastObservedOn;
        // The location is encoded with the NucleusLocation fixed-point scaling.
        tagProto.lastObservedAt = this.lastObservedAt != null ? this.lastObservedAt.toProtoBuffer() : null;
        tagProto.observers = this.observers.toArray(new String[0]);

        // A null secondary serial leaves the proto's own default in place.
        if (this.secondarySerialID != null) {
            tagProto.tagSecondarySerial = this.secondarySerialID;
        }
        tagProto.apikey = this.apikey == null ? "" : this.apikey;
        tagProto.description = this.description == null ? "" : this.description;
        tagProto.model = this.model == null ? "" : this.model;

        return tagProto;
    }

    private String tagID;
    private String manufacturer;
    private String extID1;
    private String extID2;
    private String extID3;
    private TagType tagType;
    private TagProtocolType tagProtocol;
    private String thingID;
    private String description;
    private String model;
    private String apikey;
    private TagStateType tagState;
    /**
     * Tags built from constructor arguments start with an empty list. The proto constructor
     * replaces it.
     */
    private List<String> observers = new ArrayList<>();
    private long lastObservedOn;
    private NucleusLocation lastObservedAt;
    private String secondarySerialID;
}
