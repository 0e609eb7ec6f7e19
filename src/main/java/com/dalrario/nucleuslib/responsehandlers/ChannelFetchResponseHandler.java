package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that forces a full fetch of all channels.
 */
public interface ChannelFetchResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the channel fetch was successful.
     */
    void onSuccess();
}
