/*
 * Maps topic kinds to int codes 3-7 and to topic strings that the constructor assigns from the
 * code. Lookups by code or by string fall back to EChannelMessage rather than failing. Two helpers
 * return fixed arrays: a default set of four topics, and a telemetry set holding only EDatapoint.
 */
package com.dalrario.nucleuslib.types;

/**
 * Different topic types.
 */

public enum TopicType {
    EChannelMessage(3),
    EDatapoint(4),
    EMemberPresence(5),
    EMemberLocation(6),
    EProperty(7);



    private int type;
    
    /**
     * This topic string is derived in the constructor, not passed in, and it is what
     * discoverMatchingEnum(String) compares against.
     */
    private String topic;
    
    TopicType(int type) {
        this.type = type;
        // The topic is chosen from the code passed in. The default branch would give "messages" to
        // any other code, which no current constant uses.
        switch(type) {
            case 3:
                topic = "messages" ;
                break;
            case 4:
                topic = "telemetry" ;
                break;
            case 5:
                topic = "members" ;
                break;
            case 6:
                topic = "member_location" ;
                break;
            case 7:
                topic = "properties";
                break;
            default:
                topic = "messages" ;
                break;
            
        }
    }
    
    public String getTopic(){
        return topic;
    }
    
    /**
     * Any code outside 3-7 returns EChannelMessage, the same result as code 3.
     */
    public static TopicType discoverMatchingEnum(int type){
        switch(type){
            case 3: return EChannelMessage;
            case 4: return EDatapoint;
            case 5: return EMemberPresence;
            case 6: return EMemberLocation;
            case 7: return EProperty;
            default: return EChannelMessage;
        }
    }
    
    public int value(){
        return type;
    }

    /**
     * Calls rt.getTopic().equals(topic), so a null topic matches nothing and returns
     * EChannelMessage. Matching is exact: "telemetry" gives EDatapoint, but "Telemetry" gives
     * EChannelMessage.
     */
    public static TopicType discoverMatchingEnum(String topic){
        for (TopicType rt : TopicType.values()){
           if (rt.getTopic().equals(topic)) return rt;
        }
        return EChannelMessage;
    }
    
    /**
     * A new array is built on each call, so callers may change the result without affecting later
     * calls. EDatapoint is left out here and is returned separately by getTelemetryTopic.
     */
    public static TopicType[] getDefaultTopics(){
        TopicType[] values={TopicType.EChannelMessage, TopicType.EMemberPresence, TopicType.EMemberLocation, TopicType.EProperty };
        return values;
    }
    
    public static TopicType[] getTelemetryTopic(){
        TopicType[] values={TopicType.EDatapoint};
        return values;
    }
    
}
