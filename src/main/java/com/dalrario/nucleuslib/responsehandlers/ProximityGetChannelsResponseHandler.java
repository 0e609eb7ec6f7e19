package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.ChannelInfo;

import java.util.List;

/**
 * This interface relays the response from the operation that requests the channels nearest to the provided location.
 */
public interface ProximityGetChannelsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the list of info of the nearest channels.
     *
     * @param channels The channels that are within the provided proximity.
     */
    void onSuccess(List<ChannelInfo> channels);
}
