package com.dalrario.nucleuslib.responsehandlers;

/**
 * This handler is called once an attempt to access the address broadcast has completed.
 */
@SuppressWarnings("unused")
public interface PartitionGetBroadcastResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the result of the lookup for the supplied service name.
     *
     * @param serviceName The service name supplied to the lookup.
     * @param addrExists Whether an address exists for this service name.
     */
    void onSuccess(String serviceName, boolean addrExists);
}
