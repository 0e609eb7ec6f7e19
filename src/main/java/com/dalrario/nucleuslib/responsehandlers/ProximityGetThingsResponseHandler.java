package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

import java.util.List;

/**
 * This interface relays the response from the operation that requests the things nearest to the provided location.
 */
public interface ProximityGetThingsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the list of info of the nearest things.
     *
     * @param things The things that are within the provided proximity.
     */
    void onSuccess(List<Thing> things);
}
