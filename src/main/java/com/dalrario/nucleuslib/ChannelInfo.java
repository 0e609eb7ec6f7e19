/*
 * Getter-only contract for a channel: its reference, health and channel state, a position with a
 * radius, names, descriptions, a label and named Property values.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.types.ChannelStateType;
import com.dalrario.nucleuslib.types.HealthType;

import java.util.Map;

public interface ChannelInfo {
    public String getChannelRef();

    public HealthType getHealth();

    public long getAsOf();

    public double getLatitude();

    public double getLongitude();

    public double getRadius();

    public ChannelStateType getChannelState();

    public String getChannelName();

    public String getShortDesc();

    public String getLongDesc();

    public String getLabel();

    public Map<String, Property> getProperties();

    /**
     * Looks up one Property by name next to the getProperties map; what comes back for an unknown
     * name is up to the implementation.
     */
    public Property getProperty(String propertyName);

}
