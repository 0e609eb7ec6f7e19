package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that removes a channel name.
 */
@SuppressWarnings("unused")
public interface ChannelRemoveNameResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the channel name removal was successful.
     *
     * @param channelName The removed channel name.
     */
    void onSuccess(String channelName);
}
