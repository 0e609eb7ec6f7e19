/*
 * Lists presence states of a group member, stored as long codes 0-4. It has a human-readable
 * toString and a code lookup that falls back to UNKNOWN.
 */
package com.dalrario.nucleuslib.types;

public enum PresenceType {
    
    LEFT(0),
    BOOTED(1),
    ACTIVE(2),
    INACTIVE(3),
    UNKNOWN(4);
    
    private long value;
    
    /**
     * The constructor takes an Integer, so each int literal is autoboxed and then unboxed into the
     * long field.
     */
    PresenceType(Integer i){value = i;}
    
    public long getValue(){return value;}
    
    @Override
    public String toString(){
       if(this.value==0) return "Left the group";
       else if(this.value==1) return "Booted from the group";
       else if(this.value==2) return "Active.";
       else if(this.value==3) return "Inactive.";
       return "Unknown status.";
    }
    
    /**
     * Returns the constant whose code equals arg; for example, 3 gives INACTIVE, while 5 or -1
     * gives UNKNOWN (code 4).
     */
    public static PresenceType discoverMatchingEnum(long arg){
       for (PresenceType token:PresenceType.values()){
           if(token.getValue() == arg) return token;
       }
       
       return UNKNOWN;
    }
}
