/*
 * Callback receiving the list of ThingType objects a successful scan produces.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.ThingType;

import java.util.List;

public interface ThingScanTypesResponseHandler extends BaseResponseHandler {
    void onSuccess(List<ThingType> thingTypes);
}
