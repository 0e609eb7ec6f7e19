package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that looks-up a user defined channel by name.
 */
public interface ChannelFindByNameResponseHandler  extends BaseResponseHandler {
    /**
     * This callback is invoked if the channel find was successful.
     *
     * @param channelId The private channel identifier.
     */
    void onSuccess(String channelId);

}
