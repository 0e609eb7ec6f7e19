/*
 * Maps each media-type string to one constant and back. discoverMatchingEnum scans values() in
 * declaration order and compares the exact stored string, so the lookup is case-sensitive. Any
 * input that matches no string, or null, yields UNKNOWN.
 */
package com.dalrario.nucleuslib.types;

public enum MimeType {

    TEXT_HTML("text/html"),
    TEXT_PLAIN("text/plain"),
    TEXT_CSS("text/css"),
    TEXT_RICHTEXT("text/richtext"),
    IMAGE_PNG("image/png"),
    IMAGE_JPG("image/jpeg"),
    IMAGE_BMP("image/bmp"),
    IMAGE_TIFF("image/tiff"),
    APPLICATION_JSON("application/json"),
    APPLICATION_PDF("application/pdf"),
    APPLICATION_OCTET("application/octet-stream"),
    APPLICATION_JAVASCRIPT("application/javascript"),
    APPLICATION_BASE64("application/base64"),
    APPLICATION_POWERPOINT("application/powerpoint"),
    APPLICATION_WORD("application/word"),
    APPLICATION_EXCEL("application/excel"),
    AUDIO_AIF("audio/aiff"),
    AUDIO_WAVE("audio/wav"),
    AUDIO_MP3("audio/mp3"),
    VIDEO_QUICKTIME("video/quicktime"),
    VIDEO_AVI("video/avi"),
    VIDEO_FLI("video/fli"),
    VIDEO_GL("video/gl"),
    VIDEO_MPEG("video/mpeg"),
    UNKNOWN("unknown");

    
    private  String value ;
    
    private MimeType(String type){
         value = type;
    }
    
    public String getValue(){
        return value;
    }
    
    /**
     * Returns the first constant whose value equals arg exactly. For example, "image/jpeg" gives
     * IMAGE_JPG, while "IMAGE/JPEG" or "image/jpg" gives UNKNOWN; the string "unknown" itself also
     * resolves to UNKNOWN.
     */
    public static MimeType discoverMatchingEnum(String arg){
         MimeType result = UNKNOWN;
         // A null argument returns UNKNOWN at once, without scanning the constants.
         if(arg == null) return result;
         for(MimeType token:MimeType.values()){
             if(token.getValue().equals(arg)){ 
                 result =token;
                 break;
             }
         }
         return result;
    }
}
