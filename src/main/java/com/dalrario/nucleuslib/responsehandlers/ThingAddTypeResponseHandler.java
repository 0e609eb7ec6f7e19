package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.ThingType;

/**
 * This interface relays the response from the operation that adds a thing type to this partition's configuration.
 */
public interface ThingAddTypeResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the thing type was successfully created.
     *
     * @param addedType A reference to the thing type that was added.
     */
    void onSuccess(ThingType addedType);
}
