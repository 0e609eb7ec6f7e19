/*
 * Gives numeric codes for kinds of mobile identifiers. It offers a lookup from a code back to its
 * constant, and a toString that prints the constant's name chosen by code.
 */
package com.dalrario.nucleuslib.types;

public enum MobileIDType {
    UNKNOWN(0),
    ESN(1),
    IMEI(2),
    IMSI(3),
    USER_DEFINED(4),
    PHONE_NUMBER(5),
    IP_ADDRESS(6),
    MEID(7),
    OTHER(99);
    
    private int value;
    
    MobileIDType(int i){
        value = i;
    }
    
    public int getValue() {
       return value;
    }

    /**
     * The parameter is a boxed Long, so arg is unboxed for the comparison; a null arg throws
     * NullPointerException instead of returning UNKNOWN. A code with no constant, such as 8,
     * returns UNKNOWN, not OTHER.
     */
    public static MobileIDType discoverMatchingEnum(Long arg) {
        MobileIDType result = UNKNOWN;

        for (MobileIDType token : MobileIDType.values()) {
            if (token.getValue() == arg) {
                result = token;
                break;
            }
        }
        return result;
    }
    
    @Override
    public String toString(){
        // The switch is on the numeric code, so OTHER (99) and any code outside 0-7 both reach the
        // default branch.
        switch(value){
            case 0: return "UNKNOWN";
            case 1: return "ESN";
            case 2: return "IMEI";
            case 3: return "IMSI";
            case 4: return "USER_DEFINED";
            case 5: return "PHONE_NUMBER";
            case 6: return "IP_ADDRESS";
            case 7: return "MEID";
            default: return "OTHER";
        }
    }
}
