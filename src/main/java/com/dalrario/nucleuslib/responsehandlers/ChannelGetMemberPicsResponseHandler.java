package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.MemberProfilePic;

import java.util.List;

/**
 * This interface relays the response from the operation that requests member profile pictures.
 */
public interface ChannelGetMemberPicsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param channelId The channel identifier.
     * @param memberPics The member profile pictures in this channel.
     */
    void onSuccess(String channelId, List<MemberProfilePic> memberPics);
}
