/*
 * A serializable record of one presence change: a PresenceType decoded from a numeric code, plus a
 * long presenceChange value, with no setters. Equality and hashing both use both fields, so two
 * records match only when the type and the value agree.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.types.PresenceType;

import java.io.Serializable;

public class MemberPresence implements Serializable {
    private PresenceType presenseType;
    private long presenceChange;

    public MemberPresence(long presence, long presenceChange) {
        // Only the decoded type is stored; the raw code passed in is dropped.
        this.presenseType = PresenceType.discoverMatchingEnum(presence);
        this.presenceChange = presenceChange;
    }

    public PresenceType getPresenseType() {
        return presenseType;
    }

    public long getPresenceChange() {
        return presenceChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MemberPresence that = (MemberPresence) o;

        if (getPresenceChange() != that.getPresenceChange()) return false;
        return getPresenseType() == that.getPresenseType();

    }

    @Override
    public int hashCode() {
        // A null type hashes as 0, in line with equals, where two null types compare equal through
        // ==.
        int result = getPresenseType() != null ? getPresenseType().hashCode() : 0;
        // Folds the 64-bit value into an int by XORing its high and low halves; for example,
        // 1L<<32 gives 1.
        result = 31 * result + (int) (getPresenceChange() ^ (getPresenceChange() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MemberPresence{" +
                "presenseType=" + presenseType +
                ", presenceChange=" + presenceChange +
                '}';
    }
}
