/*
 * Callback receiving a list of Thing results when a request succeeds.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

import java.util.List;

public interface ThingResultsResponseHandler extends BaseResponseHandler {
    void onSuccess(List<Thing> things);
}
