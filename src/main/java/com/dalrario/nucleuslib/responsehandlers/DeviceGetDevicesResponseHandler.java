package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Device;

import java.util.List;

/**
 * This interface relays the response from the operation that requests information about devices.
 */
public interface DeviceGetDevicesResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param devices The fully-populated device information.
     */
    void onSuccess(List<Device> devices);
}
