/*
 * Holds one multipart part with no setters: optional Content-Id, Content-Type and
 * Content-Disposition values, plus data that is a byte array or a String. Multipart.write sends
 * byte arrays as raw bytes and Strings through its character writer; parts built by parsing hold
 * byte arrays or null. Constructors that take no id or disposition leave those fields null, and
 * write then leaves that header out.
 */
package com.dalrario.nucleushttp;

class MultipartPart {
    private String contentID;
    private String contentType;
    private String contentDisposition;
    private Object data;

    public MultipartPart(String contentID, String contentType, String contentDisposition, byte[] data) {
        this.contentID = contentID;
        this.contentType = contentType;
        this.contentDisposition = contentDisposition;
        this.data = data;
    }

    public MultipartPart(String contentID, String contentType, String contentDisposition, String data) {
        this.contentID = contentID;
        this.contentType = contentType;
        this.contentDisposition = contentDisposition;
        this.data = data;
    }

    public MultipartPart(String contentType, byte[] data) {
        this.contentType = contentType;
        this.data = data;
    }

    public MultipartPart(String contentType, String data) {
        this.contentType = contentType;
        this.data = data;
    }

    public MultipartPart(String contentType, String contentDisposition, byte[] data) {
        this.contentType = contentType;
        this.contentDisposition = contentDisposition;
        this.data = data;
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentDisposition() {
        return contentDisposition;
    }

    /**
     * Callers tell the two data kinds apart with instanceof; toString leaves the data out.
     */
    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MultipartPart{" +
                "contentType='" + contentType + '\'' +
                ", contentID='" + contentID + '\'' +
                ", contentDisposition='" + contentDisposition + '\'' +
                '}';
    }
}
