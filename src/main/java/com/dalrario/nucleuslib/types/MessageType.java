/*
 * Message kinds tied both to an integer code and to a string derived from it. There are lookups
 * from either form, and unmatched input from either resolves to MTMimeMessage.
 */
package com.dalrario.nucleuslib.types;

public enum MessageType {
    MTMimeMessage(5), MTSysBCast(6);

    private String value;
    private int type;

    /**
     * The string is derived from the code, so each pair stays consistent: 5 pairs with
     * "mime_message" and 6 with "sys_bcast".
     */
    MessageType(int aType){
        type = aType;
        switch (aType) {
            case 5:
                value = "mime_message";
                break;
            case 6:
                value = "sys_bcast";
                break;
            default:
                value = "mime_message";
                break;
        }
    }

    public String getValue() { return this.value;}

    public int getType(){return this.type;}

    /**
     * Exact, case-sensitive string match; null or "SYS_BCAST" fall back to MTMimeMessage, because
     * equals returns false for them.
     */
    public static MessageType discoverMatchingEnum(String arg) {

        for (MessageType mt : MessageType.values()) {
            if (mt.getValue().equals(arg)) {
                return mt;
            }
        }

        return MessageType.MTMimeMessage;
    }

    /**
     * Code-based counterpart; any code other than 5 or 6, e.g. 0, returns MTMimeMessage.
     */
    public static MessageType discoverMatchingEnum(int aType) {
        switch (aType) {
            case 5:
                return MTMimeMessage;
            case 6:
                return MTSysBCast;
            default:
                return MTMimeMessage;
        }
    }
}
