/*
 * Contract for one member of a channel: mobile and device IDs, profile data and image, location,
 * role flags, previous and current state, who invited or booted it, battery, device hardware
 * details and a presence history. Datapoints are reached as current and previous ones, as an
 * iterator over the history, by index, or through a history size.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.MemberStateType;
import com.dalrario.nucleuslib.types.MobileIDType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface Member {
    public String getChannelReference();

    public String getDeviceID();

    public String getMobileID();

    public MobileIDType getMobileIDType();

    public String getScreenName();

    public String getDeviceType();

    public byte[] getProfileImage();

    public NucleusLocation getLocation();

    public boolean isUser();

    public boolean isSystem();

    public boolean isHidden();

    public long getLastSeen();

    public MemberStateType getPreviousState();

    public MemberStateType getState();

    public String getInvitedBy();

    public String getBootedBy();

    /**
     * The battery and the join time are boxed Long values, unlike getLastSeen, so implementations
     * can return null for them.
     */
    public Long getBattery();

    public long getProfileChangeID();

    /**
     * This is the only setter in the contract; the profile-change flag is read through both
     * hasProfileChange and isHasProfileChange.
     */
    public void setProfileChangeID(long profileChangeId);

    public boolean hasProfileChange();

    public Datapoint getCurrentDatapoint();

    public Datapoint getPreviousDatapoint();

    public Iterator<Datapoint> getDatapointHistory();

    public Datapoint getDatapoint(int atindex);

    public int getDatadeviceHistorySize();

    public String getProfileImageType();

    public Map<String, String> getAttributeMap();

    public String getStatus();

    public Long getJoinTime();

    HealthType getHealth();

    long getLastSample();

    List<MemberPresence> getPresenceHistory();

    String getManufacturer();

    String getModelIdentifier();

    String getSerialNumber();

    String getOs();

    String getOsVersion();

    /**
     * Declared next to hasProfileChange with a bean-style getter name.
     */
    public boolean isHasProfileChange();
}
