package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.PartitionInfo;

/**
 * This interface relays the response from the operation that reads the partition information.
 */
public interface PartitionReadResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the partition information was retrieved.
     *
     * @param partInfo The retrieved partition information.
     */
    void onSuccess(PartitionInfo partInfo);
}
