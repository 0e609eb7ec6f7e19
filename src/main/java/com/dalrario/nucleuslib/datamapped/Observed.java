/*
 * Identifies an observed tag by manufacturer, tag type, up to three external ids and protocol, and
 * converts it to and from the ObservedProto.Observed message. The proto constructor resolves the
 * message's numeric type and protocol codes into enum values through discoverMatchingEnum, and
 * toProtoBuffer turns them back into codes with getValue. There are no setters, and equals and
 * hashCode both cover all six fields.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.ObservedProto;

public class Observed implements ProtoBufferMapping {

    public Observed(String manufacturer, TagType tagType, String extID1, String extID2,
                    String extID3, TagProtocolType tagProtocolType) {
        this.manufacturer = manufacturer;
        this.tagType = tagType;
        this.extID1 = extID1;
        this.extID2 = extID2;
        this.extID3 = extID3;
        this.tagProtocolType = tagProtocolType;
    }

    /**
     * Strings are copied from the message as they are, and only the two codes pass through enum
     * lookup.
     */
    public Observed(ObservedProto.Observed observed) {
        this.manufacturer = observed.manufacturer;
        this.tagType = TagType.discoverMatchingEnum(observed.tagType);
        this.extID1 = observed.extId1;
        this.extID2 = observed.extId2;
        this.extID3 = observed.extId3;
        this.tagProtocolType = TagProtocolType.discoverMatchingEnum(observed.tprotocol);
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public TagType getTagType() {
        return tagType;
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

    public TagProtocolType getTagProtocolType() {
        return tagProtocolType;
    }

    private String manufacturer;
    private TagType tagType;
    private String extID1;
    private String extID2;
    private String extID3;
    private TagProtocolType tagProtocolType;

    @Override
    public ObservedProto.Observed toProtoBuffer() {

        ObservedProto.Observed observed = new ObservedProto.Observed();
        // A null string is not written, so the message keeps its own default for that field.
        if (this.manufacturer != null) {
            observed.manufacturer = this.manufacturer;
        }
        // tagType, like tagProtocolType below, must be non-null because getValue is called on it.
        observed.tagType = this.tagType.getValue();
        // extID1 is skipped when null, like the other optional ids.
        if (this.extID1 != null) {
            observed.extId1 = this.extID1;
        }
        if (this.extID2 != null) {
            observed.extId2 = this.extID2;
        }
        if (this.extID3 != null) {
            observed.extId3 = this.extID3;
        }
        observed.tprotocol = this.tagProtocolType.getValue();
        return observed;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Observed)) return false;

        Observed observed = (Observed) o;

        if (manufacturer != null ? !manufacturer.equals(observed.manufacturer) : observed.manufacturer != null)
            return false;
        if (tagType != observed.tagType) return false;
        if (extID1 != null ? !extID1.equals(observed.extID1) : observed.extID1 != null) return false;
        if (extID2 != null ? !extID2.equals(observed.extID2) : observed.extID2 != null) return false;
        if (extID3 != null ? !extID3.equals(observed.extID3) : observed.extID3 != null) return false;
        return tagProtocolType == observed.tagProtocolType;

    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, with null counting as 0, so equal instances get
        // equal hashes.
        int result = manufacturer != null ? manufacturer.hashCode() : 0;
        result = 31 * result + (tagType != null ? tagType.hashCode() : 0);
        result = 31 * result + (extID1 != null ? extID1.hashCode() : 0);
        result = 31 * result + (extID2 != null ? extID2.hashCode() : 0);
        result = 31 * result + (extID3 != null ? extID3.hashCode() : 0);
        result = 31 * result + (tagProtocolType != null ? tagProtocolType.hashCode() : 0);
        return result;
    }
}
