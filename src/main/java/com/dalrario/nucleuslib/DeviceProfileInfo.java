/*
 * Profile of one device: its identity, tags, attributes, permission data, hardware and app
 * details, feature lists, and current and previous datapoints. Only the local status and the
 * profile image with its type have setters; every other field is read-only.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.Datapoint;

import java.util.List;
import java.util.Map;

public interface DeviceProfileInfo {
    String getDeviceID();

    String getPartitionApiKey();

    String getScreenName();

    boolean hasImage();

    List<String> getTags();

    /**
     * Boxed Long, so this and the other Long getters can return null; unboxing a null throws
     * NullPointerException.
     */
    Long getRegisteredOn();

    Long getLastSeen();

    Long getProfileCID();

    /**
     * getFeatures also returns an ApiFeature list.
     */
    List<ApiFeature> getApiFeatures();

    /**
     * isEnabled also reports an enabled flag.
     */
    boolean getEnabled();

    Long getLastTelemetryID();

    void setLocalStatus(String status);

    String getLocalStatus();

    List<String> getActorAttributes();

    Map<String, String> getAttributes();

    Long getPermissionMask();

    Long getPermissionChangeID();

    byte[] getProfileImage();

    void setProfileImage(byte[] image);

    String getProfileImageType();

    void setProfileImageType(String contentType);

    Datapoint getCurrentDatapoint();

    Datapoint getPreviousDatapoint();

    String getManufacturer();

    String getModelIdentifier();

    String getSerialNumber();

    String getOs();

    String getOsVersion();

    String getDeviceType();

    long getOtaState();

    String getOtaStatus();

    List<ApiFeature> getFeatures();
    
    boolean isEnabled();

    long getLastChangeID();

    String getImageID();

    String getAppName();

    String getAppVersion();

    boolean isActive();
}
