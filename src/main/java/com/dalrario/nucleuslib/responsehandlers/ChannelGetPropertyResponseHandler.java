package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.Property;

/**
 * This interface relays the response from the operation that gets a property from a channel.
 */
public interface ChannelGetPropertyResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param property The property associated with this channel.
     */
    void onSuccess(Property property);
}
