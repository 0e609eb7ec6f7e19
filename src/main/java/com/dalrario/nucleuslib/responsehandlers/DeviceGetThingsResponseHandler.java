package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

import java.util.List;

/**
 * This interface relays the response from the operation that requests the things associated with a device.
 */
public interface DeviceGetThingsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param things The fully-populated thing information.
     */
    void onSuccess(List<Thing> things);
}
