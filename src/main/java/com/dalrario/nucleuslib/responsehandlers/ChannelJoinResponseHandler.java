package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that requests to join a channel.
 */
public interface ChannelJoinResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the channel join request was successful.
     *
     * @param channelId The private channel identifier.
     */
    void onSuccess(String channelId);
}
