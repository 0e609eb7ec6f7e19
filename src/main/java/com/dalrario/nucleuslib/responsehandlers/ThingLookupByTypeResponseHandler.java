/*
 * Callback receiving the list of Thing objects a successful lookup produces.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

import java.util.List;

public interface ThingLookupByTypeResponseHandler extends BaseResponseHandler {
    void onSuccess(List<Thing> things);
}
