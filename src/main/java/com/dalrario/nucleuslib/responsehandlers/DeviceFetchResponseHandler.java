package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.Datapoint;

import java.util.List;

/**
 * This interface relays the response from the operation that retrieves certain attributes reported by the device.
 */
public interface DeviceFetchResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param datapoints The datapoints retrieved for the device.
     */
    void onSuccess(List<Datapoint> datapoints);
}
