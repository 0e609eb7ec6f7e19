/*
 * Callback receiving one Thing through onSuccess once its request has succeeded.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

public interface ThingReleaseCustodyResponseHandler extends BaseResponseHandler {
    void onSuccess(Thing thing);
}
