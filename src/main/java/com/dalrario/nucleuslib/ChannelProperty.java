package com.dalrario.nucleuslib;

/**
 * Property entry; its offset is an int, while Channel's property offset getters return long.
 */
public interface ChannelProperty {


    /**
     * Get the channel property name.
     */
    public String getName();

    /**
     * Get the channel property value.
     */
    public String getValue();

    /**
     * Get the channel property offset.
     */
    public int getOffset();

    /**
     * Get whether the channel property deleted.
     */
    public boolean isDeleted();

    /**
     * Get whether the channel property is system managed.
     */
    public boolean isSystem();

}
