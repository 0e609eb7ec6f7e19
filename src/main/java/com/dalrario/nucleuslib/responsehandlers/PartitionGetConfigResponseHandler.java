package com.dalrario.nucleuslib.responsehandlers;

import java.util.Map;

/**
 * This interface relays the response from the operation that retrieves the partition key/value limiters.
 */
@SuppressWarnings("ALL")
public interface PartitionGetConfigResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the map of configuration properties of this partition.
     *
     * @param limiters The limiter properties.
     */
    void onSuccess(Map<String,String> limiters);
}
