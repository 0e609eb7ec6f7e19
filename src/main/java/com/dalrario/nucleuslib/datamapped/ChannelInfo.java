package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.ChannelStateType;
import com.dalrario.nucleuslib.types.HealthType;

import java.util.Map;

/**
 * Represents channel info from the NucleusCloud Platform.
 */
public interface ChannelInfo {
    /**
     * Returns the channel reference in terms of Unique ID.
     *
     * @return a channel reference in terms of Unique ID.
     */
    String getChannelRef();

    /**
     * Returns the health of the channel.
     *
     * @return the health of the channel in terms of HealthType.
     */
    HealthType getHealth();

    /**
     * Gets the as of information for the channel.
     *
     * @return an as of information for the channel in the form of Epoch time.
     */
    long getAsOf();

    /**
     * Gets the latitude information for the channel.
     *
     * @return a latitude information of the channel.
     */
    double getLatitude();

    /**
     * Gets the longitude information for the channel.
     *
     * @return an longitude information of the channel.
     */
    double getLongitude();

    /**
     * Gets the radius of the channel.
     *
     * @return the radius of the channel
     */
    double getRadius();

    /**
     * Gets the current channel state of this channel.
     *
     * @return the current channel state of the channel.
     */
    ChannelStateType getChannelState();

    /**
     * Gets the name of the channel.
     *
     * @return the name of the channel.
     */
    String getChannelName();

    /**
     * Gets the short description of the channel.
     *
     * @return the channel's short description.
     */
    String getShortDesc();

    /**
     * Gets the long description of the channel.
     *
     * @return the channel's long description of the channel.
     */
    String getLongDesc();


    /**
     * Gets the label of the channel.
     *
     * @return the label of the channel
     */
    String getLabel();


    /**
     * Returns a map of Property in the form a key-Property pair.
     *
     * @return a map of propertyName and Property objects.
     */
    Map<String, Property> getProperties();

    /**
     * Gets the property for the given Key, if it exists.
     *
     * @param propertyName the name of the property.
     *
     * @return {@link Property} object corresponding to the given propertyName,
     * else it returns null.
     */
    Property getProperty(String propertyName);

    /**
     * Gets the life time of the channel.
     *
     * @return the life time of the channel.
     */
    long getLifeTime();


    /**
     * Return the type of the channel.
     *
     * @return return the type of the channel.
     */
    String getChannelType();
}
