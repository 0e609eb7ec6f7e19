package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that creates an invitation URL to join this partition.
 */
public interface PartitionMakeInvitationResponseHandler extends BaseResponseHandler {


    /**
     * This callback is invoked if the invitation was successfully created.
     *
     * @param url The invitation URL.
     */
    void onSuccess(String url);
}
