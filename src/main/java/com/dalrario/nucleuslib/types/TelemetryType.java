/*
 * Lists kinds of telemetry payload keyed by int codes 0-5. The constants are declared in the order
 * 0, 5, 4, 3, 2, 1, so values() order differs from code order. Because each code is unique,
 * lookups are not affected by that order.
 */
package com.dalrario.nucleuslib.types;

public enum TelemetryType {
    
    NONE(0),
    ENV_DATA(5),
    MIME_MESSAGE(4),
    WINDMILL(3),
    MOREY_DEVICE(2),
    CALAMP_DEVICE(1); 

    private int type;
  
    TelemetryType(int type){
        this.type = type;      
    }

    public int getType(){
        return type;
    }
    
    @Override
    public String toString(){
       // Apart from 0, each branch compares against another constant's getType() instead of a
       // literal, so changing a constructor code keeps toString consistent.
       if(this.type==0) return "None";
       else if (this.type==ENV_DATA.getType()) return "EnvData";
       else if (this.type==MIME_MESSAGE.getType()) return "MimeMessage";
       else if (this.type==WINDMILL.getType()) return "WindMill";
       else if (this.type==MOREY_DEVICE.getType()) return "MoreyDevice";
       else if (this.type==CALAMP_DEVICE.getType()) return "CalAmpDevice";
       return "Unknown";
    }
    
    /**
     * arg is a long compared with the int code after widening; for example, 4 gives MIME_MESSAGE.
     * An unmatched code, such as 6, returns NONE, since this enum has no separate unknown
     * constant.
     */
    public static TelemetryType discoverMatchingEnum(long arg){
       for(TelemetryType token:TelemetryType.values()){
           if(token.getType() == arg) return token;
       }
       
       return NONE;
    }   
}
