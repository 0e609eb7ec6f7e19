/*
 * Callback receiving the Custodian list that a successful request produces.
 */
package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.Custodian;

import java.util.List;

public interface ThingGetTypeCustodiansResponseHandler extends BaseResponseHandler {
    void onSuccess(List<Custodian> custodians);
}
