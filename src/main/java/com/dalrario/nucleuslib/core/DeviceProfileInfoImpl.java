/*
 * Holds one device profile as plain fields, built either from explicit values or from a protobuf
 * DeviceProfileInfo message, which is how DeviceGetProfileCommand turns a parsed server response
 * into the object it passes to its success handler. After construction the getters return the
 * stored fields as they are, including list and array references. Only localStatus, profileImage
 * and profileImageType can change later, through their setters. The two constructors fill
 * different field sets, so which one built an instance decides whether fields such as
 * manufacturer, otaState or appName hold values or keep their defaults.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ApiFeature;
import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.protobuf.nano.ApiFeatureProto;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
class DeviceProfileInfoImpl implements DeviceProfileInfo {

    private String deviceID;
    private String partitionApiKey;
    private String screenName;
    private boolean hasImage;
    private List<String> tags;
    private Long registeredOn;
    private Long lastSeen;
    private Long profileCID;
    private List<ApiFeature> features;
    private boolean enabled;
    private Long lastTelemetryID;
    private String localStatus;
    private List<String> actorAttributes;
    private Long permissionMask;
    private Long permissionChangeID;
    private byte[] profileImage;
    private String profileImageType;
    private Datapoint currentDatapoint;
    private Datapoint previousDatapoint;
    private String manufacturer;
    private String modelIdentifier;
    private String serialNumber;
    private String os;
    private String osVersion;
    private String deviceType;
    private long otaState;
    private String otaStatus;
    /**
     * Stays 0 when the explicit-value constructor is used, because only the proto constructor
     * assigns it.
     */
    private long lastChangeID = 0;
    private String imageID;
    private String appName;
    private String appVersion;
    /**
     * Defaults to true so that profiles built from explicit values report active; the proto
     * constructor overwrites it with the message value.
     */
    private boolean isActive = true;
    /**
     * Null rather than an empty map whenever the source attributes are null or empty, so callers
     * of getAttributes must handle null.
     */
    private Map<String, String> attributes;

    /**
     * Stores the lists, the image array and the datapoints by reference, so later changes the
     * caller makes to them show through the getters. Manufacturer, model, serial number, OS
     * fields, device type, OTA fields, image ID and app fields are not parameters here and keep
     * their defaults: null for strings and 0 for otaState.
     */
    DeviceProfileInfoImpl(String deviceID,
                          String partitionApiKey,
                          String screenName,
                          List<String> tags,
                          Long registeredOn,
                          Long lastSeen,
                          Long profileCID,
                          Long permissionMask,
                          Long permissionCID,
                          Long lastTelemetryID,
                          List<ApiFeature> features,
                          List<String> actorAttributes,
                          boolean enabled,
                          String localStatus,
                          boolean hasImage,
                          byte[] profileImage,
                          String profileImageType,
                          Datapoint currentDatapoint,
                          Datapoint previousDatapoint,
                          Map<String, String> attributes) {
        this.deviceID = deviceID;
        this.partitionApiKey = partitionApiKey;
        this.screenName = screenName;
        this.hasImage = hasImage;
        this.tags = tags;
        this.registeredOn = registeredOn;
        this.lastSeen = lastSeen;
        this.profileCID = profileCID;
        this.features = features;
        this.enabled = enabled;
        this.lastTelemetryID = lastTelemetryID;
        this.localStatus = localStatus;
        this.actorAttributes = actorAttributes;
        this.permissionMask = permissionMask;
        // The permissionCID parameter is kept as the permission change ID that
        // getPermissionChangeID returns.
        this.permissionChangeID = permissionCID;
        this.profileImage = profileImage;
        this.profileImageType = profileImageType;
        this.currentDatapoint = currentDatapoint;
        this.previousDatapoint = previousDatapoint;

        // Copies the entries into a new HashMap, so later changes to the caller's map do not reach
        // this profile. An empty input map (size 0) leaves the field null.
        if (attributes != null && attributes.size() > 0) {
            this.attributes = new HashMap<String, String>();
            for (String key: attributes.keySet()) {
                this.attributes.put(key, attributes.get(key));
            }
        }
    }

    /**
     * Method Coverts the getProfileInfoProto to profileInfo.
     *
     * @param deviceProfileInfoProto is proto buffer profile info object
     * {@link com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo}.
     * @exception IOException it is an input output exception.
     */
    DeviceProfileInfoImpl(DeviceProfileInfoProto.DeviceProfileInfo deviceProfileInfoProto)
            throws IOException {
        // An empty device ID leaves deviceID null instead of storing an empty string; the API key
        // and local status follow the same rule.
        if (!deviceProfileInfoProto.deviceId.isEmpty()) {
            this.deviceID = deviceProfileInfoProto.deviceId;
        }

        if (!deviceProfileInfoProto.apikey.isEmpty()) {
            this.partitionApiKey = deviceProfileInfoProto.apikey;
        }
        // Unlike deviceID, screen name and image type are copied even when empty.
        this.screenName = deviceProfileInfoProto.screenName;
        this.hasImage = deviceProfileInfoProto.hasImage;
        this.profileImage = deviceProfileInfoProto.profileImage;
        this.profileImageType = deviceProfileInfoProto.imageType;
        // Arrays.asList gives a fixed-size view backed by the proto array, so copying it into an
        // ArrayList yields an independent, resizable list; actor attributes are handled the same
        // way.
        this.tags = new ArrayList<String>(Arrays.asList(deviceProfileInfoProto.tags));
        this.registeredOn = deviceProfileInfoProto.registeredOn;
        this.lastSeen = deviceProfileInfoProto.lastSeen;
        this.profileCID = deviceProfileInfoProto.profileCid;
        // Each proto feature is wrapped in an ApiFeatureImpl in message order, so features lines
        // up index for index with the proto array.
        this.features = new ArrayList<ApiFeature>();
        List<ApiFeatureProto.ApiFeature> apiFeaturesProtoList =
                new ArrayList<ApiFeatureProto.ApiFeature>(Arrays.asList(deviceProfileInfoProto.features));
        for (ApiFeatureProto.ApiFeature apiFeatureProto : apiFeaturesProtoList) {
            ApiFeature newApiFeature = new ApiFeatureImpl(apiFeatureProto);
            this.features.add(newApiFeature);
        }
        this.enabled = deviceProfileInfoProto.enabled;
        this.lastTelemetryID = deviceProfileInfoProto.lastTelemetryId;
        if (!deviceProfileInfoProto.localStatus.isEmpty()) {
            this.localStatus = deviceProfileInfoProto.localStatus;
        }
        this.actorAttributes = new ArrayList<String>(Arrays.asList(deviceProfileInfoProto.actorAttributeValues));
        this.permissionMask = deviceProfileInfoProto.permissionMask;
        this.permissionChangeID = deviceProfileInfoProto.permChangeid;

        // A datapoint absent from the message leaves the field null rather than wrapping an empty
        // one.
        if (deviceProfileInfoProto.currentDatapoint != null) {
            currentDatapoint = new DatapointImpl(deviceProfileInfoProto.currentDatapoint);
        }
        if (deviceProfileInfoProto.previousDatapoint != null) {
            previousDatapoint = new DatapointImpl(deviceProfileInfoProto.previousDatapoint);
        }
        this.manufacturer = deviceProfileInfoProto.manufacturer;
        this.modelIdentifier = deviceProfileInfoProto.modelIdentifier;
        this.serialNumber = deviceProfileInfoProto.serialNumber;
        this.os = deviceProfileInfoProto.os;
        this.osVersion = deviceProfileInfoProto.osVersion;

        this.deviceType = deviceProfileInfoProto.deviceType;
        this.otaState = deviceProfileInfoProto.otaState;
        this.otaStatus = deviceProfileInfoProto.otaStatus;
        // Replaces the default of 0 with the server's change ID.
        this.lastChangeID = deviceProfileInfoProto.lastChangeid;
        this.imageID = deviceProfileInfoProto.imageId;
        this.appName = deviceProfileInfoProto.appName;
        this.appVersion = deviceProfileInfoProto.appVersion;
        this.isActive = deviceProfileInfoProto.isActive;

        // Same copy rule as the other constructor: only a non-null, non-empty proto map produces a
        // HashMap, otherwise attributes stays null.
        if (deviceProfileInfoProto.attributes != null && deviceProfileInfoProto.attributes.size() > 0) {
            this.attributes = new HashMap<String, String>();
            for (String key: deviceProfileInfoProto.attributes.keySet()) {
                this.attributes.put(key, deviceProfileInfoProto.attributes.get(key));
            }
        }
    }

    @Override
    public String getDeviceID() {
        return deviceID;
    }

    @Override
    public String getPartitionApiKey() {
        return partitionApiKey;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean hasImage() {
        return hasImage;
    }

    @Override
    public List<String> getTags() {
        // Returns the internal list, so a caller that modifies it changes this profile's tags.
        return tags;
    }

    @Override
    public Long getRegisteredOn() {
        return registeredOn;
    }

    @Override
    public Long getLastSeen() {
        return lastSeen;
    }

    @Override
    public Long getProfileCID() {
        return profileCID;
    }

    /**
     * Returns the same list object as getFeatures.
     */
    @Override
    public List<ApiFeature> getApiFeatures() {
        return features;
    }

    /**
     * Reads the same field as isEnabled.
     */
    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public Long getLastTelemetryID() {
        return lastTelemetryID;
    }

    /**
     * Replaces whatever local status the constructor stored, including a null left by an empty
     * proto value.
     */
    @Override
    public void setLocalStatus(String status) {
        this.localStatus = status;
    }

    @Override
    public String getLocalStatus() {
        return localStatus;
    }

    @Override
    public List<String> getActorAttributes() {
        return actorAttributes;
    }

    /**
     * May return null when the source held no attributes.
     */
    @Override
    public Map<String, String> getAttributes() { return attributes; }

    @Override
    public Long getPermissionMask() {
        return permissionMask;
    }

    @Override
    public Long getPermissionChangeID() {
        return permissionChangeID;
    }

    @Override
    public byte[] getProfileImage() {
        // Returns the stored array itself, so writes into it change the profile image.
        return profileImage;
    }

    /**
     * Stores the given array by reference without copying it.
     */
    @Override
    public void setProfileImage(byte[] profileImage) { this.profileImage = profileImage; }

    @Override
    public String getProfileImageType() {
        return profileImageType;
    }

    @Override
    public void setProfileImageType(String profileImageType) { this.profileImageType = profileImageType; }

    @Override
    public Datapoint getCurrentDatapoint() {
        return currentDatapoint;
    }

    @Override
    public Datapoint getPreviousDatapoint() {
        return previousDatapoint;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModelIdentifier() {
        return modelIdentifier;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String getOs() {
        return os;
    }

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public long getOtaState() {
        return otaState;
    }

    @Override
    public String getOtaStatus() {
        return otaStatus;
    }

    /**
     * Returns the same list as getApiFeatures.
     */
    @Override
    public List<ApiFeature> getFeatures() {
        return features;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public long getLastChangeID() {
        // Returns 0 for profiles built from explicit values.
        return lastChangeID;
    }

    @Override
    public String getImageID() {
        return imageID;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public boolean isActive() {
        // Returns true for profiles built from explicit values, because only the proto constructor
        // overwrites the default.
        return isActive;
    }

}
