package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

/**
 * This interface relays the response from the operation that requests modification to the custody of a thing.
 */
public interface ThingCustodyResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the custody of the thing was successfully modified.
     *
     * @param updatedThing The modified thing.
     */
    void onSuccess(Thing updatedThing);
}
