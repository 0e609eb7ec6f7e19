package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that sets a channel name.
 */
public interface ChannelSetNameResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the operation was successful.
     *
     * @param name The new channel name.
     */
    void onSuccess(String name);
}
