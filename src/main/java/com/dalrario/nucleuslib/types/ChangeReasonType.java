/*
 * Reasons for a change, each tied to an integer code from 0 to 5. discoverMatchingEnum turns a
 * received code into its constant, and toString gives a one-word label. UNKNOWN covers code 0 and
 * anything unrecognised.
 */
package com.dalrario.nucleuslib.types;

public enum ChangeReasonType {
    UNKNOWN(0),
    TAKEN(1),
    TRANSFERRED(2),
    RELEASED(3),
    BROKEN(4),
    RESTORED(5);

    private int value;

    ChangeReasonType(int aVal) {
        this.value = aVal;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Branches on the stored code rather than on the constant, so code 0 falls through to the
     * final "Unknown" branch.
     */
    public String toString() {
        if (this.value == 1) {
            return "Taken";
        }
        else if (this.value == 2) {
            return "Transferred";
        }
        else if (this.value == 3) {
            return "Released";
        }
        else if (this.value == 4) {
            return "Broken";
        }
        else if (this.value == 5) {
            return "Restored";
        }
        else {
            return "Unknown";
        }
    }

    /**
     * Takes a long so that wider codes compare directly against the int values; e.g. 3 returns
     * RELEASED, while 0, 42 or -1 return UNKNOWN.
     */
    public static ChangeReasonType discoverMatchingEnum(long r) {
        ChangeReasonType result = ChangeReasonType.UNKNOWN;

        // Shortcut for the default code; the loop would find UNKNOWN for 0 anyway.
        if (r == 0)
            return result;

        for (ChangeReasonType token : ChangeReasonType.values()) {
            if (token.getValue() == r) {
                return token;
            }
        }

        return result;
    }

}
