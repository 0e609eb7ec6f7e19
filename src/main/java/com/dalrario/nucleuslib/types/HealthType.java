/*
 * Health levels with codes 0 to 4, stored as long. toString gives a one-word label, and
 * discoverMatchingEnum maps a code back to its constant.
 */
package com.dalrario.nucleuslib.types;

public enum HealthType {
    NORMAL(0),
    GUARDED(1),
    SERIOUS(2),
    CRITICAL(3),
    UNKNOWN(4);


    private long value;

    /**
     * Takes a boxed Integer and widens its int value into the long field.
     */
    HealthType(Integer aVal) {
        this.value = aVal.intValue();
    }

    public long getValue() {
        return this.value;
    }

    public String toString() {
        if(this.value == 0) {
            return "Normal";
        }
         else if(this.value == 1) {
            return "Guarded";
        }
        else if(this.value == 2) {
            return "Serious";
        }
        else if(this.value == 3) {
            return "Critical";
        }
        else {
            return "Unknown";
        }
    }

    /**
     * Codes outside 0 to 3, such as 9 or -1, return UNKNOWN, as does 4, which is UNKNOWN's own
     * code.
     */
    public static HealthType discoverMatchingEnum(long r) {
        for (HealthType token : HealthType.values()) {
            if (token.getValue() == r) {
                return token;
            }
        }

        return HealthType.UNKNOWN;
    }
}
