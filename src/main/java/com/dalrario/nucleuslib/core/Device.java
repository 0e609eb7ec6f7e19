package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ApiFeature;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.MobileIDType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This class represents a device. Each device has a "current datapoint" with the most recent measurements and a
 * battery level.
 * <p>
 * This class allows you to inspect attributes about the device.
 */
public class Device {
    protected String deviceID;
    protected DeviceType deviceType;
    protected String manufacturer;
    protected String modelIdentifier;
    protected String serialNumber;
    protected String os;
    protected String osVersion;
    protected String screenName;
    protected Long registeredOn;
    protected List<String> tags;
    protected Long lastSeen;
    protected Long profileChangeID;
    protected List<String> deviceAttributes;
    protected Map<String, ApiFeature> features;
    protected String mobileID;
    protected MobileIDType mobileIDType;
    protected byte[] profileImage;
    protected String profileImageType;
    /**
     * Independent of the battery in currentDatapoint. setBatteryLevel does not touch the
     * datapoint, and the placeholder datapoint also starts at 100.
     */
    protected int batteryLevel = 100;
    protected Datapoint currentDatapoint;
    protected Datapoint previousDatapoint;

    public Device(String deviceID, DeviceType deviceType, String manufacturer, String modelIdentifier,
                  String serialNumber, String osVersion, String os) {
        this.deviceID = deviceID;
        this.deviceType = deviceType;
        this.manufacturer = manufacturer;
        this.modelIdentifier = modelIdentifier;
        this.serialNumber = serialNumber;
        this.osVersion = osVersion;
        this.os = os;
        // Placeholder datapoint so getCurrentDatapoint and getCurrentLocation have a value right
        // after construction. Its timestamp is in seconds. DatapointImpl throws
        // IllegalArgumentException on a null deviceID, so this constructor does too.
        this.currentDatapoint = new DatapointImpl(deviceID, System.currentTimeMillis() / 1000, 100,
                NucleusClientImpl.NullLocation, "location", 0, 0L, HealthType.UNKNOWN);
        // These are shared immutable empty collections. Adding to them throws
        // UnsupportedOperationException, so assign a new list instead.
        this.tags = Collections.emptyList();
        this.features = Collections.emptyMap();
        this.deviceAttributes = Collections.emptyList();
    }

    /**
     * Returns the unique identifier for the device.
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * Returns the type of this device.
     */
    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the manufacturer of this device.
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Returns the model identifier of this device.
     */
    public String getModelIdentifier() {
        return modelIdentifier;
    }

    /**
     * Returns the serial number of this device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns the operating system of this device.
     */
    public String getOs() {
        return os;
    }

    /**
     * Returns the OS version of this device.
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Returns the screen name of this device.
     */
    public String getScreenName() {
        return screenName;
    }

    /**
     * Returns the time the device was registered at.
     */
    public Long getRegisteredOn() {
        return registeredOn;
    }

    /**
     * Returns all the user-assigned tags.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Returns the time the device was last seen at.
     */
    public Long getLastSeen() {
        return lastSeen;
    }

    /**
     * Returns the change identifier of the profile of the device.
     */
    public Long getProfileChangeID() {
        return profileChangeID;
    }

    /**
     * Returns all the attributes of this actor.
     */
    public List<String> getActorAttributes() {
        return deviceAttributes;
    }

    /**
     * Returns all the ApiFeatures assigned to this device.
     *
     * @return map with the features of the device by name.
     */
    public Map<String, ApiFeature> getFeatures() {
        return features;
    }

    /**
     * Returns the mobile identifier if any assigned for the device.
     */
    public String getMobileID() {
        return mobileID;
    }

    /**
     * Returns the mobile identifier type.
     */
    public MobileIDType getMobileIDType() {
        return mobileIDType;
    }

    /**
     * Returns the profile image if any assigned for the device.
     */
    public byte[] getProfileImage() {
        // Returns the stored array itself, so changes by the caller alter the device's image.
        return profileImage;
    }

    /**
     * Returns the profile image type.
     */
    public String getProfileImageType() {
        return profileImageType;
    }

    /**
     * Stores the array as given. Image and type are set together so they stay paired.
     */
    void setProfileImage(byte[] profileImage, String profileImageType) {
        this.profileImage = profileImage;
        this.profileImageType = profileImageType;
    }

    /**
     * Returns the current datapoint for this device. The current datapoint consists of the most recent measurements
     * provided by this device.
     */
    public Datapoint getCurrentDatapoint() {
        return currentDatapoint;
    }

    /**
     * Returns the current location of this device.
     */
    public NucleusLocation getCurrentLocation() {
        // Throws NullPointerException if setCurrentDatapoint was given null.
        return currentDatapoint.getLocation();
    }

    /**
     * Shifts the old current into previous, so only the last two are kept. previousDatapoint is
     * null until the first call. The order matters: reversing the two lines would lose the old
     * current.
     */
    protected void setCurrentDatapoint(Datapoint datapoint) {
        previousDatapoint = currentDatapoint;
        currentDatapoint = datapoint;
    }

    /**
     * Returns the datapoint preceding the current datapoint. The device keeps the two most recent datapoints.
     *
     * @return Previous Datapoint
     */
    public Datapoint getPreviousDatapoint() {
        return previousDatapoint;
    }

    /**
     * Returns the battery level for the device.
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Sets the battery level for the device.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
}
