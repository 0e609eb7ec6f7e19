package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Device;

/**
 * This interface relays the response from the operation that requests to get a specific tracked device.
 */
public interface DeviceGetDeviceResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param device The fully-populated device information.
     */
    void onSuccess(Device device);
}
