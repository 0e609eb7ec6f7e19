/*
 * Carries one image's type, bytes, creation time and optional identifiers, and converts it to and
 * from the ImageProfileProto.Image message. Only the proto constructor copies the byte array; the
 * other constructors, getImageBytes and toProtoBuffer share the same array reference.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.ImageProfileProto;

public class NucleusImage implements ProtoBufferMapping{

    private String imageType;
    /**
     * Package-visible, unlike the other fields, so code in this package can read or replace the
     * array directly.
     */
    byte[] imageBytes;
    private long createdOn;
    private String imageId;
    private String deviceId;
    private String accountId;
    private String apikey;

    /**
     * Leaves imageId, deviceId, accountId and apikey null.
     */
    public NucleusImage(String imageType, byte[] imageBytes, long createdOn) {
        this.imageType = imageType;
        this.imageBytes = imageBytes;
        this.createdOn = createdOn;
    }

    /**
     * Takes apikey before deviceId and accountId, unlike the field order, so callers must follow
     * this signature rather than the declarations.
     */
    public NucleusImage(String imageType, byte[] imageBytes, long createdOn,String imageId,String apikey,
                        String deviceId,String accountId) {
        this.imageType = imageType;
        this.imageBytes = imageBytes;
        this.createdOn = createdOn;
        this.imageId=imageId;
        this.apikey=apikey;
        this.deviceId=deviceId;
        this.accountId=accountId;
    }

    public NucleusImage(ImageProfileProto.Image image) {
        this.imageType = image.imageType;
        // Copies into a new array so later changes to the message's array do not reach this
        // object; a null imageBytes in the message throws NullPointerException here.
        this.imageBytes = new byte[image.imageBytes.length];
        System.arraycopy(image.imageBytes,0,imageBytes,0,image.imageBytes.length);
        this.createdOn = image.createdOn;
        this.imageId=image.imageId;
        this.apikey=image.apikey;
        this.deviceId=image.deviceId;
        this.accountId=image.accountId;
    }

    public String getImageType() {
        return imageType;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public String getImageId() {
        return imageId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getApiKey() {
        return apikey;
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public ImageProfileProto.Image toProtoBuffer() {
        ImageProfileProto.Image imageProto = new ImageProfileProto.Image();
        imageProto.imageType = this.imageType;
        // Assigns the same array, so writes through the message or this object show in both.
        imageProto.imageBytes = imageBytes;
        imageProto.createdOn = this.createdOn;
        imageProto.imageId=this.imageId;
        imageProto.apikey=this.apikey;
        imageProto.deviceId=this.deviceId;
        imageProto.accountId=this.accountId;
        return imageProto;
    }
}
