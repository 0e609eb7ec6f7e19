package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that performs a connection ping to the partitioned stack.
 */
public interface PartitionPingResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the partition endpoint was successfully pinged.
     *
     * @param timestamp The server timestamp.
     */
    void onSuccess(byte[] timestamp);
}
