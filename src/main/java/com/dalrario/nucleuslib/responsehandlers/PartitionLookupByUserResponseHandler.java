package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.PartitionInfo;

import java.util.List;

/**
 * This interface relays the response from the operation that looks-up the partitions associated to a user.
 */
public interface PartitionLookupByUserResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the partition information of the partitions associated to the user.
     *
     * @param partInfos The partition information.
     */
    void onSuccess(List<PartitionInfo> partInfos);
}
