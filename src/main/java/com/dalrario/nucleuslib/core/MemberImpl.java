/*
 * Holds one channel member's state, built from a MemberInfo protobuf message and turned back into
 * one by toProtoBuffer. The constructor copies the message's fields, turning empty strings into
 * null (or "Someone" for the screen name) and numeric codes into enums. update later overwrites a
 * subset of those fields from a newer message, and package-private setters change state, presence,
 * battery, location and profile data between messages. Attributes are merged into one map and
 * presence records are appended to one list, so both grow across updates rather than being
 * replaced.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.MemberPresence;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.MemberPresenceType;
import com.dalrario.nucleuslib.types.MemberStateType;
import com.dalrario.nucleuslib.types.MobileIDType;
import com.dalrario.protobuf.nano.MemberInfoProto;
import com.dalrario.protobuf.nano.MemberPresenceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

class MemberImpl implements Member, ProtoBufferMapping {
    private final static String LOG_TAG = MemberImpl.class.getName();
    private final static Logger LOGGER     = Logger.getLogger(LOG_TAG);

    private        String                            channelReference;
    private        String                            deviceType;
    /**
     * Taken from the message's deviceId by both the constructor and update; isSystem is derived
     * from it once in the constructor and is not recomputed when update changes it.
     */
    private        String                            devideID;
    private        String                            screenName;
    private        String                            mobileId;
    private        MobileIDType                      mobileIdType;
    private        String                            bootedBy;
    private        String                            invitedBy;
    private        boolean                           isActive;
    /**
     * Reported to callers through isHidden.
     */
    private        boolean                           stealth;

    private byte[] profileImage;
    private String profileImageType;

    private long                              lastSeen;
    private String                            status;
    /**
     * Raw numeric state code from the message, kept so toProtoBuffer can write the received number
     * back; setState changes only the enum in state, not this value.
     */
    private long                              memberState;
    private MemberStateType                   state;
    /**
     * Starts as UNKNOWN; setState copies the current state into it before each transition.
     */
    private MemberStateType                   previousState = MemberStateType.UNKNOWN;
    /**
     * Never read from the message; it changes only through setPresenceState.
     */
    private MemberPresenceType                presenceState = MemberPresenceType.UNKNOWN;
    private Datapoint                         lastDatapoint;
    /**
     * Starts at 0 rather than null because setLocation unboxes it with intValue when it has to
     * build a new datapoint, so setBattery should not be given null if that path may run later.
     */
    private Long                              battery       = 0L;
    private Map<String, String>               attributes;

    private final String                 os;
    private final String                 osVersion;
    private final String                 manufacturer;
    private final String                 modelIdentifier;
    private final String                 serialNumber;

    private String[]                     actorAttributes;
    private HealthType                   health;
    private final long                   joinTime;
    private List<MemberPresence>         history;
    private final boolean                isUser;
    private final boolean                isSystem;
    private long                         profileChangeID;
    /**
     * Starts false in the constructor and changes only through setHasProfileChange; update does
     * not touch it.
     */
    private boolean                      hasProfileChange;

    /**
     * Expects deviceId, bootedBy, invitedBy, mobileId, modelIdentifier, os, osVersion, screenName
     * and serialNumber to be non-null strings, and history to be a non-null array, because each is
     * dereferenced without a null check.
     */
    MemberImpl(String channelReference, boolean isUser, MemberInfoProto.MemberInfo memberInfoProto) throws IOException {
        this.attributes = new HashMap<>();
        this.history = new ArrayList<>();
        this.hasProfileChange = false;
        this.channelReference = channelReference;
        this.isUser = isUser;
        // A member whose deviceId is exactly "0" is treated as the system member.
        isSystem = (memberInfoProto.deviceId.equals("0"));

        // The array is kept as it is, not copied, so it is shared with the message.
        actorAttributes = memberInfoProto.actorAttributeValues;

        // A null or empty attribute map leaves this member's map empty; otherwise every entry is
        // copied in.
        if (memberInfoProto.attributes != null && !memberInfoProto.attributes.isEmpty()) {
            for (String key : memberInfoProto.attributes.keySet()) {
                String value = memberInfoProto.attributes.get(key);
                attributes.put(key, value);
            }
        }
        // Empty strings become null here and in the lines below so callers only need a null test;
        // toProtoBuffer turns null back into "".
        bootedBy = (memberInfoProto.bootedBy.isEmpty() ? null : memberInfoProto.bootedBy);
        devideID = memberInfoProto.deviceId;
        deviceType = memberInfoProto.deviceType;
        health = HealthType.discoverMatchingEnum(memberInfoProto.health);

        // Each presence record is converted and appended in the order the message lists it.
        for (MemberPresenceProto.MemberPresence memberPresenceProto : memberInfoProto.history) {
            MemberPresence presence = new MemberPresence(memberPresenceProto);
            history.add(presence);
        }

        invitedBy = (memberInfoProto.invitedBy.isEmpty() ? null : memberInfoProto.invitedBy);
        isActive = memberInfoProto.isActive;
        joinTime = memberInfoProto.joinTime;
        lastSeen = memberInfoProto.lastSeen;
        // Stored as received, so an empty manufacturer stays empty rather than becoming null as
        // its neighbours do.
        manufacturer = memberInfoProto.manufacturer;
        memberState = memberInfoProto.memberState;
        state = MemberStateType.discoverMatchingEnum(memberInfoProto.memberState);
        mobileId = (memberInfoProto.mobileId.isEmpty() ? null : memberInfoProto.mobileId);
        mobileIdType = MobileIDType.discoverMatchingEnum(memberInfoProto.mobileIdType);
        modelIdentifier = (memberInfoProto.modelIdentifier.isEmpty() ? null : memberInfoProto.modelIdentifier);
        os = (memberInfoProto.os.isEmpty() ? null : memberInfoProto.os);
        osVersion = (memberInfoProto.osVersion.isEmpty() ? null : memberInfoProto.osVersion);
        // An empty name becomes "Someone", so getScreenName returns a non-null name unless
        // setScreenName is later given null; toProtoBuffer then sends "Someone", not the empty
        // string.
        screenName = (memberInfoProto.screenName.isEmpty() ? "Someone" : memberInfoProto.screenName);
        serialNumber = (memberInfoProto.serialNumber.isEmpty() ? null : memberInfoProto.serialNumber);

        if (null != memberInfoProto.lastDatapoint) {
            lastDatapoint = new DatapointImpl(memberInfoProto.lastDatapoint);
            // A datapoint that arrives without a device id is stamped with this member's deviceId
            // so it can be tied back to the member.
            if (lastDatapoint.getDeviceID() == null) {
                lastDatapoint.setDeviceID(memberInfoProto.deviceId);
            }
        } else {
            lastDatapoint = null;
        }

        stealth = memberInfoProto.stealth;
        profileChangeID = memberInfoProto.profileCid;
        LOGGER.info("Created new member. deviceID=" + devideID + ", screenName=" + screenName + ", health=" + health +
                ", deviceType=" + deviceType + ", memberState=" + state + ", isUser=" + isUser + ", isSystem=" + isSystem);
    }

    @Override
    public String getChannelReference() {
        return channelReference;
    }

    @Override
    public String getDeviceID() {
        return devideID;
    }

    @Override
    public String getMobileID() {
        return mobileId;
    }

    @Override
    public MobileIDType getMobileIDType() {
        return mobileIdType;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the stored array itself, which is null until setProfileImage has been called.
     */
    @Override
    public byte[] getProfileImage() {
        return profileImage;
    }

    void setProfileImage(byte[] profileImage) {
        // Copies the argument so that later changes to the caller's array do not alter the stored
        // image; a null argument throws on length.
        this.profileImage = new byte[profileImage.length];
        System.arraycopy( profileImage, 0, this.profileImage, 0, profileImage.length );
    }

    void setProfileImageType(String imageType) {
        this.profileImageType = imageType;
    }

    @Override
    public String getProfileImageType() {
        return this.profileImageType;
    }

    @Override
    public NucleusLocation getLocation() {
        // With no datapoint, the shared NucleusClientImpl.NullLocation is returned instead of
        // null.
        if (lastDatapoint != null) {
            return lastDatapoint.getLocation();
        }
        return NucleusClientImpl.NullLocation;
    }

    @Override
    public boolean isUser() {
        return isUser;
    }

    @Override
    public boolean isSystem() {
        return isSystem;
    }

    @Override
    public boolean isHidden() {
        return stealth;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public long getLastSeen() {
        return lastSeen;
    }

    @Override
    public MemberStateType getPreviousState() {
        return previousState;
    }


    @Override
    public MemberStateType getState() {
        return state;
    }


    /**
     * Resets current member state to the new state and returns true if the current state and the new state did not match
     *
     * @return true              if state was changed, false means state had already had this value
     */

    boolean setState(long state, long seconds, long milliMeters) {
        // This runs even when nothing changes: if the state was A and the new code resolves to A
        // again, previousState also becomes A and false is returned. getPreviousState therefore
        // reflects the last call, not the last real transition.
        previousState = this.state;
        // The code, duration and distance are resolved together by MemberStateType; memberState
        // keeps its old raw value.
        this.state = MemberStateType.discoverMatchingEnum(state, seconds, milliMeters);
        return !this.state.equals(previousState);
    }

    @Override
    public MemberPresenceType getPresenceState() {
        return presenceState;
    }


    @Override
    public String getInvitedBy() {
        return invitedBy;
    }

    @Override
    public String getBootedBy() {
        return bootedBy;
    }

    @Override
    public Long getBattery() {
        return battery;
    }

    void setBattery(Long batteryLevel) {
        this.battery = batteryLevel;
    }

    @Override
    public Datapoint getCurrentDatapoint() {
        return lastDatapoint;
    }

    @Override
    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String[] getActorAttributes() {
        return actorAttributes;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Long getJoinTime() {
        return joinTime;
    }

    @Override
    public HealthType getHealth() {
        return health;
    }

    @Override
    public List<MemberPresence> getPresenceHistory() {
        return this.history;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getModelIdentifier() {
        return this.modelIdentifier;
    }

    @Override
    public String getSerialNumber() {
        return this.serialNumber;
    }

    @Override
    public String getOs() {
        return this.os;
    }

    @Override
    public String getOsVersion() {
        return this.osVersion;
    }

    void setHasProfileChange(boolean hasProfileChange) {
        this.hasProfileChange = hasProfileChange;
    }

    boolean hasProfileChange() {
        return this.hasProfileChange;
    }

    void setPresenceState(MemberPresenceType presenceType) {
        this.presenceState = presenceType;
    }

    @Override
    public String toString() {
        return "Member{" +
                "channelReference='" + channelReference + '\'' +
                ", deviceID=" + devideID +
                ", mobileID=" + mobileId +
                ", screenName='" + screenName + '\'' +
                '}';
    }

    @Override
    public MemberInfoProto.MemberInfo toProtoBuffer() {
        MemberInfoProto.MemberInfo miProto = new MemberInfoProto.MemberInfo();
        miProto.deviceId = devideID;
        miProto.deviceType = null != deviceType ? deviceType : "";
        miProto.actorAttributeValues = actorAttributes;
        if (null != attributes) {
            // Copies into a new map so the message does not share this member's live attribute
            // map.
            Map<String, String> attrMap = new HashMap<>();
            for (String name : attributes.keySet()) {
                String value = attributes.get(name);
                attrMap.put(name, value);
            }
            miProto.attributes = attrMap;
        }
        miProto.bootedBy = null != bootedBy ? bootedBy : "";
        miProto.invitedBy = null != invitedBy ? invitedBy : "";
        miProto.health = health.getValue();
        miProto.joinTime = joinTime;
        miProto.lastSeen = lastSeen;
        // Written without the null-to-"" mapping because the constructor never turns manufacturer
        // into null.
        miProto.manufacturer = manufacturer;
        miProto.memberState = memberState;
        miProto.mobileId = null != mobileId ? mobileId : "";
        miProto.mobileIdType = mobileIdType.getValue();
        miProto.modelIdentifier = null != modelIdentifier ? modelIdentifier : "";
        miProto.os = null != os ? os : "";
        miProto.osVersion = null != osVersion ? osVersion : "";
        miProto.screenName = null != screenName ? screenName : "";
        // The datapoint is serialized through its own toProtoBuffer, and a missing datapoint stays
        // null in the message.
        miProto.lastDatapoint = null != lastDatapoint ? lastDatapoint.toProtoBuffer() : null;
        miProto.stealth = stealth;
        return miProto;
    }

    /**
     * Refreshes the mutable fields from a newer message of the same member. deviceType, invitedBy,
     * the mobile ids, os, osVersion, manufacturer, modelIdentifier, serialNumber and joinTime keep
     * their constructor values, and the state enum is not recomputed from memberState.
     */
    public void update(MemberInfoProto.MemberInfo memberInfoProto) throws NucleusException, IOException {

        actorAttributes = memberInfoProto.actorAttributeValues;

        // Merged, not replaced: keys missing from the new message keep their old values, and keys
        // present in it overwrite the old ones.
        if (memberInfoProto.attributes != null && !memberInfoProto.attributes.isEmpty()) {
            for (String key : memberInfoProto.attributes.keySet()) {
                String value = memberInfoProto.attributes.get(key);
                attributes.put(key, value);
            }
        }
        bootedBy = (memberInfoProto.bootedBy.isEmpty() ? null : memberInfoProto.bootedBy);
        health = HealthType.discoverMatchingEnum(memberInfoProto.health);

        // Appended after the existing records, so a record that is sent again appears twice in the
        // history.
        for (MemberPresenceProto.MemberPresence memberPresenceProto : memberInfoProto.history) {
            MemberPresence presence = new MemberPresence(memberPresenceProto);
            history.add(presence);
        }

        isActive = memberInfoProto.isActive;
        lastSeen = memberInfoProto.lastSeen;
        memberState = memberInfoProto.memberState;
        screenName = (memberInfoProto.screenName.isEmpty() ? "Someone" : memberInfoProto.screenName);
        // The datapoint is replaced outright, or cleared when the message has none. Unlike in the
        // constructor, a missing device id on it is not filled in.
        lastDatapoint = (null == memberInfoProto.lastDatapoint) ? null : new DatapointImpl(memberInfoProto.lastDatapoint);
        stealth = memberInfoProto.stealth;
        profileChangeID = memberInfoProto.profileCid;
        // Assigned last; the earlier fields do not depend on it, but isSystem is left as the
        // constructor set it.
        devideID = memberInfoProto.deviceId;
    }

    public long getProfileChangeID() {
        return this.profileChangeID;
    }

    void setLocation(NucleusLocation nucleusLocation) {
        // An existing datapoint keeps its time and battery and only has its location changed.
        if (lastDatapoint != null) {
            lastDatapoint.setLocation(nucleusLocation);
        } else {
            // Builds a datapoint stamped with the current time in whole seconds (for example,
            // 5,999 ms becomes 5 s) and the battery level truncated to an int.
            lastDatapoint = new DatapointImpl(devideID,
                    System.currentTimeMillis() / 1000,
                    battery.intValue(),
                    nucleusLocation);
        }
    }

    void setLastDatapoint(DatapointImpl lastDatapoint) {
        this.lastDatapoint = lastDatapoint;
    }
}
