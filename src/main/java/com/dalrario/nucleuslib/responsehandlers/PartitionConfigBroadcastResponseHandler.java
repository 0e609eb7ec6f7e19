package com.dalrario.nucleuslib.responsehandlers;

/**
 * This handler is called once an attempt to broadcast a partition configuration change has completed.
 */
public interface PartitionConfigBroadcastResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the address associated with the supplied name.
     *
     * @param addr The server address.
     */
    void onSuccess(String addr);
}
