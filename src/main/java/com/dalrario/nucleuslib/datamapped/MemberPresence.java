/*
 * Pairs a presence state with the time it changed, converting to and from
 * MemberPresenceProto.MemberPresence. In the proto the state travels as a numeric code that is
 * mapped through PresenceType in both directions.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.PresenceType;
import com.dalrario.protobuf.nano.MemberPresenceProto;

/**
 * Reports the presence of a member.
 */
public class MemberPresence implements ProtoBufferMapping {
    private PresenceType presenseType;
    private long presenceChange;

    /** Initialize presenceType and presenceChange */
    MemberPresence(PresenceType presenseType, long presenceChange) {
        this.presenseType = presenseType;
        this.presenceChange = presenceChange;
    }

    /** Used to convert from API call to Java object. */
    public MemberPresence(MemberPresenceProto.MemberPresence memberPresenceProto) {
        this.presenceChange = memberPresenceProto.presenceChange;
        // Maps the proto's numeric code to a PresenceType; toProtoBuffer turns it back into a code
        // with getValue.
        this.presenseType = PresenceType.discoverMatchingEnum(memberPresenceProto.presence);
    }

    /** @return Presence type. */
    public PresenceType getPresenseType() {
    return presenseType;
    }

    /** @return when presence changed? */
    public long getChangedOn() { return presenceChange; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain MemberPresence.
        if (o == null || getClass() != o.getClass()) return false;
        MemberPresence that = (MemberPresence) o;
        if (getChangedOn() != that.getChangedOn()) return false;
        return getPresenseType() == that.getPresenseType();
    }

    @Override
    public int hashCode() {
        // Null-safe for the presence type, in line with equals, which compares the enums by
        // reference.
        int result = getPresenseType() != null ? getPresenseType().hashCode() : 0;
        result = 31 * result + (int) (getChangedOn() ^ (getChangedOn() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MemberPresence{"
            + "presenseType="
            + presenseType
            + ", presenceChange="
            + presenceChange
            + '}';
    }

    /** @return a protocol buffer version of the member presence. */
    public MemberPresenceProto.MemberPresence toProtoBuffer() {
        MemberPresenceProto.MemberPresence memberPresenceProto = new MemberPresenceProto.MemberPresence();
        // Requires a non-null presence type, since its value is read here.
        memberPresenceProto.presence = presenseType.getValue();
        memberPresenceProto.presenceChange = presenceChange;
        return memberPresenceProto;
    }
}
