/*
 * Channel lifecycle states keyed by long codes 0 to 3, with UNKNOWN at 99. discoverMatchingEnum
 * maps a code back to its constant. toString yields a full sentence describing the state rather
 * than the constant name.
 */
package com.dalrario.nucleuslib.types;

public enum ChannelStateType {
    HISTORICAL(0L),
    EXPIRED(1L),
    STOPPED(2L),
    ACTIVE(3L),
    UNKNOWN(99L);


    private long value;

    ChannelStateType(long aVal) {
        this.value = aVal;
    }

    public long getValue() {
        return this.value;
    }

    /**
     * Linear scan over all constants; an unmatched code such as 7 yields UNKNOWN, and 99 reaches
     * the same constant through the loop itself.
     */
    public static ChannelStateType discoverMatchingEnum(long r) {
        for (ChannelStateType token : ChannelStateType.values()) {
            if (token.getValue() == r) {
                return token;
            }
        }

        return ChannelStateType.UNKNOWN;
    }

    /**
     * Only codes 0 to 3 get a specific sentence, so UNKNOWN prints "Unknown status.".
     */
    public String toString() {
        if(this.value == 0) {
            return "Channel is historical and read-only.";
        }
        else if(this.value == 1) {
            return "Channel is expired.";
        }
        else if(this.value == 2) {
            return "Channel was stopped.";
        }
        else if(this.value == 3) {
            return "Channel is active.";
        }
        else {
            return "Unknown status.";
        }
    }
}
