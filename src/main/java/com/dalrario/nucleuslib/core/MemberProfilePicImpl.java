/*
 * Holds the device id, image type and image bytes copied from a MemberProfilePic service message;
 * the image array is kept as it is rather than copied, so it is shared with the message.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.MemberProfilePic;
import com.dalrario.protobuf.nano.ChannelServiceProto;

class MemberProfilePicImpl implements MemberProfilePic {

    private String deviceID;
    private String imageType;
    private byte[] image;

    MemberProfilePicImpl(ChannelServiceProto.MemberProfilePic mp) {
        super();
        this.deviceID = mp.deviceId;
        this.imageType = mp.imageType;
        this.image = mp.image;
    }

    @Override
    public String getDeviceID() {
        return deviceID;
    }

    @Override
    public String getImageType() {
        return imageType;
    }

    @Override
    public byte[] getImage() {
        return image;
    }

}
