/*
 * Holds the lifecycle state of a tag as long codes. UNKNOWN uses 99, leaving 3-98 unassigned, and
 * any code without a constant resolves to UNKNOWN.
 */
package com.dalrario.nucleuslib.types;

public enum TagStateType {
    UNASSIGNED(0),
    ASSIGNED(1),
    DESTROYED(2),
    UNKNOWN(99);
    
    private long value;
    
    TagStateType(long value){
        this.value = value;
    }
    
    public long getValue() {
        return this.value;
    }
    
    @Override
    public String toString(){
        // Only codes 0-2 have their own text; UNKNOWN (99) and any other value fall through to
        // "Unknown".
        if(this.value == 0) return "Unassigned";
        else if(this.value == 1) return "Asssigned";
        else if(this.value == 2) return "Destroyed";
        
        return "Unknown";
    }
    
    /**
     * Linear scan over values(); for example, 2 gives DESTROYED, 99 gives UNKNOWN by direct match,
     * and 3 gives UNKNOWN as the fallback.
     */
    public static TagStateType discoverMatchingEnum(long arg) {
        TagStateType result = UNKNOWN;
        
        for (TagStateType token : TagStateType.values()) {
            if (token.getValue() == arg) {
                result = token;
                break;
            }
        }
        return result;
    }
}
