package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

import java.util.List;

/**
 * This interface relays the response from the operation that gets the things custodied by this channel.
 */
public interface ChannelGetThingsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param things The things in custody in this channel.
     */
    void onSuccess(List<Thing> things);
}
