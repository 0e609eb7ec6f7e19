package com.dalrario.nucleuslib.listeners;

import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.ListenerType;

/**
 * The interface to receive notifications regarding member and device state.
 */
public abstract class NucleusMemberListener extends NucleusListener {

    /**
     * Constructor invoked by subclass implementations of this class.
     */
    public NucleusMemberListener() {
        // Passes MEMBERS, which getListenerType() reports for every subclass. Of the callbacks
        // below, only handleBoot also receives a channel ID. The profile, status, presence and
        // location callbacks receive just the member, plus the new location for onLocationChange.
        super(ListenerType.MEMBERS);
    }

    /**
     * This notification is posted when a member is booted from a channel.
     *
     * @param channelId The ID of the channel that generated this notification.
     * @param device The boot member object.
     */
    public abstract void handleBoot(String channelId, Member device);

    /**
     * This notification is posted when a member's profile has changed.
     *
     * @param member The device that generated this notification.
     */
    public abstract void onProfileChange(Member member);

    /**
     * This notification is posted when a device has posted a status change.
     *
     * @param member The device that generated this notification.
     */
    public abstract void onStatusChange(Member member);

    /**
     * This notification is posted when a member's presence has changed.
     *
     * @param member The device that generated this notification.
     */
    public abstract void onPresenceChange(Member member);

    /**
     * This notification is posted when a device has sent a location update.
     *
     * @param device The device that generated this notification.
     * @param breadcrumb The object that represents the new location.
     */
    public abstract void onLocationChange(Member device, NucleusLocation breadcrumb);
}
