package com.dalrario.nucleuslib.listeners;

import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.types.ChangeType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.ListenerType;

import java.util.List;

/**
 * The interface to receive notifications related to channels.
 */
public abstract class NucleusChannelListener extends NucleusListener {

    /**
     * Constructor invoked by subclass implementations of this class.
     */
    public NucleusChannelListener() {
        // Fixes the type to CHANNEL, which getListenerType() reports. This constructor takes no
        // type, so subclasses cannot choose another one. The base constructor is package-private,
        // so code outside this package can only make a listener by extending a typed class like
        // this one.
        super(ListenerType.CHANNEL);
    }

    /**
     * This notification is posted when a property has been changed.
     *
     * @param channelId The ID of the channel where the property modification occurred.
     * @param property The property that was modified.
     */
    public abstract void onPropertyChange(String channelId, Property property);

    /**
     * This notification is posted when a channel's health has changed.
     *
     * @param channelId The ID of the channel whose health changed.
     * @param oldHealth The old health type value.
     * @param newHealth The new health type value.
     */
    public abstract void onChannelHealthChange(String channelId, HealthType oldHealth, HealthType newHealth);

    /**
     * This notification is posted when a change to an existing channel has occurred.
     *
     * @param channelId The ID of the channel where the change occurred.
     * @param changes The changes that were applied to the channel.
     */
    public abstract void onChange(String channelId, List<ChangeType> changes);
}
