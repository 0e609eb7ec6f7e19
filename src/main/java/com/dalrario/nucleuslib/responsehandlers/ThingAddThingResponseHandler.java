package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

/**
 * This interface relays the response from the operation that adds a thing.
 */
public interface ThingAddThingResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the thing was successfully added.
     *
     * @param thing The thing that was added to the system.
     */
    void onSuccess(Thing thing);
}
