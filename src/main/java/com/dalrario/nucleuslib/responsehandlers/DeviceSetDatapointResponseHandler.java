package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.Datapoint;

/**
 * This interface relays the response from the operation that sets a datapoint reported by the device.
 */
public interface DeviceSetDatapointResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param updated The updated datapoint.
     */
    void onSuccess(Datapoint updated);
}
