package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ApiFeature;
import com.dalrario.nucleuslib.DeviceService;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.DeviceSetDatapointResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.util.List;
import java.util.Map;

/**
 * Object for storing device information.
 *
 */
public class ClientDevice extends Device {
    private String pushtoken;
    private String deviceToken;
    /**
     * Network client for communicating with the
     * Nucleus API, passed by reference to any Nucleus object
     * associated with its originating connection.
     */
    private NucleusClientImpl nucleusClient;

    /**
     * POJO class for storing instantaneous
     * information about the device.
     */
    private Datapoint currentDatapoint;

    private boolean isCharging;

    /**
     * Initialize a new device based on the given configuration data.
     *
     * @param param_ID                       Device ID
     * @param param_Type                     Device Type
     * @param param_Manufacturer             Device manufacturer
     * @param param_ModelIdentifier          Device model identifier
     * @param param_SerialNumber             Device serial number
     * @param param_OperatingSystemVersion   Version of the operating system on the device
     * @param param_OperatingSystemIdentifer Name of the operating system
     */
    ClientDevice(String param_ID, DeviceType param_Type, String param_Manufacturer,
                 String param_ModelIdentifier, String param_SerialNumber,
                 String param_OperatingSystemVersion, String param_OperatingSystemIdentifer) {
        super(param_ID, param_Type, param_Manufacturer, param_ModelIdentifier,
                param_SerialNumber, param_OperatingSystemVersion, param_OperatingSystemIdentifer);
        // The timestamp is in whole seconds (ms / 1000), so 1,700,000,000,500 ms becomes
        // 1,700,000,000. Starting at the null location means getCurrentLocation has a value before
        // any fix arrives.
        currentDatapoint = new DatapointImpl(param_ID, System.currentTimeMillis() / 1000L, 0, NucleusClientImpl.NullLocation);
    }

    ClientDevice(String param_ID, DeviceType param_Type, String param_Manufacturer,
                 String param_ModelIdentifier, String param_SerialNumber,
                 String param_OperatingSystemVersion, String param_OperatingSystemIdentifer, NucleusLocation nucleusLocation) {
        super(param_ID, param_Type, param_Manufacturer, param_ModelIdentifier,
                param_SerialNumber, param_OperatingSystemVersion, param_OperatingSystemIdentifer);
        // Same as above, but with the caller's location. If that location is null,
        // getCurrentLocation returns null until a datapoint is set.
        currentDatapoint = new DatapointImpl(param_ID, System.currentTimeMillis() / 1000L, 0, nucleusLocation);
    }

    /**
     * Set the core engine referenced by this device/
     *
     * @param param_Core Nucleus client to set.
     */
    void setNucleusClientCore(NucleusClientImpl param_Core) {
        nucleusClient = param_Core;
    }

    /**
     * Set a new datapoint to be used as the device's current reading.
     *
     * @param param_Datapoint        The new datapoint to set; cannot be
     *                               null.
     */
    void setCurrentDatapoint(Datapoint param_Datapoint, DeviceSetDatapointResponseHandler param_CompletionBlock) {
        // A null datapoint throws NullPointerException here. A null location is rejected before
        // anything is stored or sent.
        if (param_Datapoint.getLocation() == null) {
            throw new IllegalArgumentException("Location can not be null");
        } else {
            // The datapoint is stored locally before sending, so it stays current even when no
            // client is attached or the send later fails.
            currentDatapoint = param_Datapoint;

            if (nucleusClient != null) {

                // The command is queued, not sent inline. Its outcome reaches the handler through
                // the command's completion.
                DeviceSetDatapointCommand theOperation = new DeviceSetDatapointCommand(nucleusClient, param_Datapoint, param_CompletionBlock);
                nucleusClient.getSendManager().queue(theOperation);
            } else if (param_CompletionBlock != null) {
                // With no client attached, the failure is reported as not retryable. With no
                // handler, it is not reported at all.
                param_CompletionBlock.onFailure(OperationStatus.NOT_INITIALIZED, 999, "SDK is not initialized yet", false);
            }
        }
    }

    /**
     * Update the ClientDevice datapoint. It will use the supplied nucleus location to update its location,
     * the current datapoint, and send to nucleus platform.
     */
    public void setCurrentLocation(NucleusLocation location, DeviceSetDatapointResponseHandler completionHandler) {
        // This assumes the current datapoint is a DatapointImpl, and it mutates that same object
        // in place. Anyone holding an earlier getCurrentDatapoint result sees the new location and
        // battery level.
        if (location == null) {
            throw new IllegalArgumentException("Location can not be null");
        }
        DatapointImpl datapointImpl = (DatapointImpl) getCurrentDatapoint();
        datapointImpl.setLocation(location);
        datapointImpl.setBattery(batteryLevel);
        setCurrentDatapoint(datapointImpl, completionHandler);
    }

    @Override
    public Datapoint getCurrentDatapoint() {
        return currentDatapoint;
    }

    @Override
    public NucleusLocation getCurrentLocation() {
        return currentDatapoint.getLocation();
    }

    public String getPushToken() {
        return pushtoken;
    }

    public void setPushtoken(String pushtoken) {
        this.pushtoken = pushtoken;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setActorAttributes(List<String> deviceAttributes) {
        this.deviceAttributes = deviceAttributes;
    }

    public void setFeatures(Map<String, ApiFeature> features) {
        this.features = features;
    }

    public void setHealth(HealthType health, String reasonChanged, GeneralResponseHandler deviceHealthCompletionBlock) {
        // Requires setNucleusClientCore to have been called first. Otherwise nucleusClient is null
        // and this throws.
        DeviceService deviceService = nucleusClient.getDeviceService();
        deviceService.setHealth(deviceID, health, reasonChanged, deviceHealthCompletionBlock);
    }

    /**
     * Set the client device's profile image.
     *
     * @param param_Image     Image data for the profile; null values are legal.
     * @param param_ImageType Content type for the image data; null values are
     *                        legal.
     */
    @Override
    public void setProfileImage(byte[] param_Image, String param_ImageType) {
        // The array is kept by reference. Later changes to the caller's array show through this
        // device.
        profileImage = param_Image;
        profileImageType = param_ImageType;
    }

    void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Get Client Device Token
     *
     * @return Client Device Token
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    public void setBatteryIsCharging(boolean charging) {
        isCharging = charging;
    }

    public boolean isBatteryCharging() {
        return isCharging;
    }
}
