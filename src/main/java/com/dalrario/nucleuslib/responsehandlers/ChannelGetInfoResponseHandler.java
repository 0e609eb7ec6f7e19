package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.ChannelInfo;

/**
 * This interface relays the response from the operation that requests additional information about a channel.
 */
public interface ChannelGetInfoResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param channelInfo The fully-populated channel information.
     */
    void onSuccess(ChannelInfo channelInfo);
}
