package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that sends a message in a channel.
 */
public interface ChannelPublishMessageResponseHandler  extends BaseResponseHandler {

    /**
     * This callback is invoked if the message was successfully published.
     *
     * @param messageId Message id
     * @param channelId The private channel identifier.
     */
    void onSuccess(long messageId,long channelId);
}
