/*
 * Callback receiving the single Thing produced by a successful request.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

public interface ThingGetThingResponseHandler extends BaseResponseHandler {
    void onSuccess(Thing thing);
}
