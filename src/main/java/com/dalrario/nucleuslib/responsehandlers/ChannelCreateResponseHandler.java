package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that handled a channel creation.
 */
public interface ChannelCreateResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the channel creation was successful.
     *
     * @param channelId The private channel identifier.
     */
    void onSuccess(String channelId);
}
