/*
 * A device's profile image bytes paired with their image type.
 */
package com.dalrario.nucleuslib;

public interface MemberProfilePic {

    public String getDeviceID();
    public String getImageType();
    public byte[] getImage();
}
