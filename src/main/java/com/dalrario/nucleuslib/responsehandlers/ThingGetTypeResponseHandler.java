/*
 * Callback receiving the single ThingType that a successful request produces.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.ThingType;

public interface ThingGetTypeResponseHandler extends BaseResponseHandler {
    void onSuccess(ThingType thingType);
}
