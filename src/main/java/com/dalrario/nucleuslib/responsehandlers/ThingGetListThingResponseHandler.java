package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

import java.util.List;

/**
 * This interface relays the response from the operation that returns a list of things.
 */
public interface ThingGetListThingResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the things were successfully retrieved.
     *
     * @param things The things that matched the query supplied to this operation.
     */
    void onSuccess(List<Thing> things);
}
