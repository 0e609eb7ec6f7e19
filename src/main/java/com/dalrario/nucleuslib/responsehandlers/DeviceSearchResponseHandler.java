package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.DeviceProfileInfo;

import java.util.List;

/**
 * This interface relays the response from the operation that searches for devices.
 */
public interface DeviceSearchResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param profileInfos The device profile information.
     */
    void onSuccess(List<DeviceProfileInfo> profileInfos);
}
