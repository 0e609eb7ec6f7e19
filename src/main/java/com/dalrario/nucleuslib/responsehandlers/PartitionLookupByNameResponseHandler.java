package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.PartitionInfo;

/**
 * This interface relays the response from the operation that looks-up a partition by name.
 */
public interface PartitionLookupByNameResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the {@link PartitionInfo} associated with the supplied partition name.
     *
     * @param partInfo The partition information.
     */
    void onSuccess(PartitionInfo partInfo);
}
