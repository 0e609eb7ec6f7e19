package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.DeviceProfileInfo;

/**
 * This interface relays the response from the operation that gets the profile info of a device.
 */
public interface DeviceGetProfileResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param info The fully-populated device profile information.
     */
    void onSuccess(DeviceProfileInfo info);
}
