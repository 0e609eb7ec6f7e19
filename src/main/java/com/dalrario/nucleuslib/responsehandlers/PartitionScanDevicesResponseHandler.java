package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.DeviceProfileInfo;

import java.util.List;

/**
 * This interface relays the response from the operation that scans for nearby devices.
 */
public interface PartitionScanDevicesResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with a list of nearby devices, if any.
     *
     * @param devices The advertised devices.
     */
    void onSuccess(List<DeviceProfileInfo> devices);
}
