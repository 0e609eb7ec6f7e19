package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.DeviceProfileInfo;

import java.util.List;

/**
 * This interface relays the response from the operation that requests the devices nearest to the provided location.
 */
public interface ProximityGetDevicesResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the devices nearest to the provided location.
     *
     * @param nearbyDevices The profile information of the devices that are within the provided proximity.
     */
    void onSuccess(List<DeviceProfileInfo> nearbyDevices);
}
