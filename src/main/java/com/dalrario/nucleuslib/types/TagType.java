/*
 * Assigns physical tag kinds to int codes 0-3, with a lookup from a code to its constant and a
 * display name for each.
 */
package com.dalrario.nucleuslib.types;

public enum TagType {
    UNKNOWN(0),
    BLE_BEACON(1),
    NFC(2),
    BARCODE(3);
    
    private int value;
    
    TagType(int value){
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }
    
    /**
     * Returns the first constant whose code equals arg; for example, 2 gives NFC, while 4 or -1
     * gives UNKNOWN.
     */
    public static TagType discoverMatchingEnum(int arg) {
        TagType result = UNKNOWN;

        for (TagType token : TagType.values()) {
            if (token.getValue() == arg) {
                result = token;
                break;
            }
        }
        return result;
    }
    
    @Override
    public String toString() {
        // Code 0 has no branch, so UNKNOWN shares the final "UNKNOWN" result with any other value.
        if (this.value == 1)
            return "BLE Beacon";
        else if (this.value == 2)
            return "NFC";
        else if (this.value == 3)
            return "BARCODE";

        return "UNKNOWN";
    }
}
