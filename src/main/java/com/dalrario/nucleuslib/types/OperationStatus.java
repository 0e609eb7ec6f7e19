/*
 * Lists status results of operations, each paired with an int code. discoverMatchingEnum turns a
 * received code into its constant, and toString turns a constant into a readable message. The
 * codes are not contiguous: 0 and 1 stand for unknown and success, 99 is a general command
 * failure, and 100-127 form a dense block of specific failures. Codes with no constant resolve to
 * UNKNOWN on lookup.
 */
package com.dalrario.nucleuslib.types;

public enum OperationStatus {
   
    /**
     * UNKNOWN is also the fallback that discoverMatchingEnum returns for any code it cannot match.
     */
    UNKNOWN(0),                     
    SUCCESS(1),                     
    COMMAND_FAILED(99),             
    FAILED_PREEXECUTE_CALLBACK(100),
    FAILED_TO_RESTORE(101),         
    DEVICE_NOT_FOUND(102),                
    CHANNEL_NOT_FOUND(103),               
    INVALID_CREDENTIALS(104),             
    INVALID_DEVICE_TOKEN(105),            
    INVALID_ACCOUNT_TOKEN(106),           
    INVALID_LOCATION(107),
    INVALID_SERVER_API(108),
    CONNECTION_TIMED_OUT(109),
    MISSING_REQUIRED(110),
    INVALID_CHANNEL(111),
    INVALID_SERVER_CONFIGURATION(112),
    SERVER_EXCEPTION(113),              
    NOT_ALLOWED(114),                   
    INVALID_APIACCOUNT_TOKEN(115),      
    BAD_PERMISSIONS(116),               
    ACCOUNT_NOT_FOUND(117),             
    DEVICE_DISABLED(118),               
    NOT_MEMBER(119),                    
    INVALID_API_ACCOUNTID(120),         
    PARTITION_NOTFOUND(121),            
    INVALID_PROTOBUFFER(122),           
    COMMUNICATION_ERROR(123),   
    NOT_INITIALIZED(124),
    CLIENT_EXCEPTION(125),
    INVALID_RENEW_TOKEN(126),
    FAIL_TO_DELETE(127),
    /**
     * The trailing comma before the semicolon is legal Java, so new constants can be added above
     * this line without editing the previous entry.
     */
    ;

    
    /**
     * This is the wire code for the constant. getValue, discoverMatchingEnum and toString all key
     * on it, so each constant's code must be unique and must have a matching case in toString.
     */
    private int status;
    
    private OperationStatus(int status) {
        this.status = status;
    }
    
    public int getValue() {
       return status;
    }
    
    /**
     * Scans values() in declaration order and returns the first constant with the given code; for
     * example, 109 gives CONNECTION_TIMED_OUT. An input of 0 returns early, which gives the same
     * answer the loop would. A code with no constant, such as 2 or 128, also falls through to
     * UNKNOWN.
     */
    public static OperationStatus discoverMatchingEnum(int status){
        OperationStatus result = UNKNOWN;
        if(status==0) return result;
        for(OperationStatus token : OperationStatus.values()){
            if( token.getValue() == status){
                result = token;
                break;
            }
        }
        return result;
    }
    
    @Override
    public String toString(){
    
        // This gives a readable message for each code rather than the constant name. Any code not
        // listed here falls to "Unexpected status".
        switch(this.status){
            case 0:        return "Unknown";
            case 1:        return "Success";
            case 99:       return "Command failed with error.";
            case 100:      return "Failed pre-execute callback.";
            case 101:      return "Failed to restore channel.";
            case 102:      return "Device not found.";
            case 103:      return "Channel not found.";
            case 104:      return "Invalid API key or token.";
            case 105:      return "Invalid or expired device token.";
            case 106:      return "Invalid or expired account token";
            case 107:      return "Invalid or null location";    
            case 108:      return "Invalid server API Version. This SDK is no longer supported.";
            case 109:      return "Connection timed out.";  
            case 110:      return "A required parameter is missing.";  
            case 111:      return "Failed to lookup or start channel.";  
            case 112:      return "Invalid server configuration.";
            case 113:      return "Server handled exception.";
            case 114:      return "Peer not allowed.";
            case 115:      return "Invalid API account ID or token.";
            case 116:      return "Device or account does not have correct permissions.";
            case 117:      return "Account not found.";
            case 118:      return "Device disabled.";
            case 119:      return "Not member of channel.";
            case 120:      return "API partition does not belong to API account.";
            case 121:      return "Partition not found.";
            case 122:      return "Error parsing or invalid protocol buffer";
            case 123:      return "Network communication error";
            case 124:      return "SDK has not been initialized yet";
            case 125:      return "Client SDK exception";
            case 126:      return "Invalid or expired renew token.";
            case 127:      return "Failed to delete.";
            // Every current constant has its own case above, so this default is reached only if a
            // constant is added without a matching message here.
            default:       return "Unexpected status";
        }
    }
}
