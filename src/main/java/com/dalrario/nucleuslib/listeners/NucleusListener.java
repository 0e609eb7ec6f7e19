package com.dalrario.nucleuslib.listeners;

import com.dalrario.nucleuslib.types.ListenerType;

/**
 * This class aggregates the listener objects that applications register to notify the implementer of important state changes in the client manager.
 */
public abstract class NucleusListener {
    private ListenerType listenerType;

    /**
     * Package-private: only the typed listener classes in this package call it, each passing one
     * fixed ListenerType.
     */
    NucleusListener(ListenerType type) {
        listenerType = type;
    }

    /**
     * Returns the {@link ListenerType} for this listener.
     *
     * @return The ListenerType.
     */
    public ListenerType getListenerType() {
        return listenerType;
    }
}
