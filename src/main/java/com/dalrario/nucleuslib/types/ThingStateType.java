/*
 * Lists the states a thing can be in, keyed by int codes 0-10. It offers two lookups, one by the
 * constant's exact upper-case name and one by numeric code, plus a title-case toString. Both
 * lookups fall back to UNKNOWN, so a caller cannot tell an unrecognised input from an explicit
 * UNKNOWN.
 */
package com.dalrario.nucleuslib.types;

/**
 * The states a thing can be in.
 */
public enum ThingStateType {
    
    /** The unknown. */
    UNKNOWN(0),
    
    /** The new. */
    NEW(1),  

    /** The assigned. */
    ASSIGNED(2),
    
    /** The released. */
    RELEASED(3),
    
    /** The dead. */
    DEAD(4), 
    
    /** The returned. */
    RETURNED(5),
    
    /** The unassigned. */
    UNASSIGNED(6),
    
    /** The abandoned. */
    ABANDONED(7),
    
    /** The observed. */
    OBSERVED(8),
    
    /** The unobserved. */
    UNOBSERVED(9),
    
    /** The unidentified. */
    UNIDENTIFIED(10);

    /**
     * This numeric code is read by toString. discoverMatchingEnum(long) uses its own literal
     * table, so the two must be kept in step by hand.
     */
    private int value;
    
    private ThingStateType (int type){
        value = type;
    }

    public int getValue(){return value;}
    
    /**
     * Matching is exact and case-sensitive on the constant name, so "new" or "New" returns
     * UNKNOWN; a null argument returns UNKNOWN without any comparison. Because toString produces
     * title case, its output does not round-trip through this method.
     */
    public static ThingStateType discoverMatchingEnum(String arg){
        ThingStateType result = UNKNOWN;
        if(arg == null) return result;
        else if ("UNKNOWN".equals(arg))     return UNKNOWN;
        else if ("NEW".equals(arg))         return NEW;
        else if ("ASSIGNED".equals(arg))    return ASSIGNED;
        else if ("RELEASED".equals(arg))    return RELEASED;
        else if ("DEAD".equals(arg))        return DEAD;
        else if ("RETURNED".equals(arg))    return RETURNED;
        else if ("UNASSIGNED".equals(arg))  return UNASSIGNED;
        else if ("ABANDONED".equals(arg))   return ABANDONED;
        else if ("OBSERVED".equals(arg))    return OBSERVED;
        else if ("UNOBSERVED".equals(arg))    return UNOBSERVED;
        else if ("UNIDENTIFIED".equals(arg))    return UNIDENTIFIED;
        
        return result;
    }
    
    public static ThingStateType discoverMatchingEnum(long arg){

        // arg is narrowed to int before the switch, so its high 32 bits are dropped. For example,
        // 4294967297L (2^32 + 1) becomes 1 and returns NEW.
        switch((int)arg) {
            case 0: return UNKNOWN;
            case 1: return NEW;
            case 2: return ASSIGNED;
            case 3: return RELEASED;
            case 4: return DEAD;
            case 5: return RETURNED;
            case 6: return UNASSIGNED;
            case 7: return ABANDONED;
            case 8: return OBSERVED;
            case 9: return UNOBSERVED;
            case 10: return UNIDENTIFIED;
        }
        // Any value that is outside 0-10 after the cast returns UNKNOWN.
        return UNKNOWN;
    }
    
    @Override
    public String toString(){
    
        if(this.value==0)        return "Unknown";
        else if(this.value==1)   return "New";
        else if(this.value==2)   return "Assigned";
        else if(this.value==3)   return "Released";
        else if(this.value==4)   return "Dead"; 
        else if(this.value==5)   return "Returned"; 
        else if(this.value==6)   return "Unassigned";
        else if(this.value==7)   return "Abandoned";
        else if(this.value==8)   return "Observed"; 
        else if(this.value==9)   return "Unobserved"; 
        else if(this.value==10)   return "Unidentified"; 
        // This line is reached only by a code outside 0-10, which no current constant has.
        return "Unknown";
    }
    
}
