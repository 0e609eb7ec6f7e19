package com.dalrario.nucleuslib.listeners;

import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.types.ListenerType;

/**
 * The interface to receive notification associated with channel messages.
 */
public abstract class NucleusMessageListener extends NucleusListener {

    /**
     * Constructor invoked by subclass implementations of this class.
     */
    public NucleusMessageListener() {
        // Passes MESSAGES, which getListenerType() reports. A concrete subclass has just one
        // callback to implement, onMessageChange.
        super(ListenerType.MESSAGES);
    }

    /**
     * This notification is posted when a change to an existing channel message has occurred.
     *
     * @param message The message object as it exists at this point in time.
     */
    public abstract void onMessageChange(ChannelMessage message);
}
