package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.DeviceProfileInfo;

import java.util.List;

/**
 * This interface relays the response that requests the list of all actors (accounts and devices) that share an attribute.
 */
public interface PartitionGetActorsByAttributeResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the lists of all accounts and all devices that share the requested attribute.
     *
     * @param accountInfos The associated account  information.
     * @param devices The associated device information.
     */
    void onSuccess(List<AccountInfo> accountInfos, List<DeviceProfileInfo> devices);
}
