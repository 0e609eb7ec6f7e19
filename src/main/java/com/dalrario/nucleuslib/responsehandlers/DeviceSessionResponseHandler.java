package com.dalrario.nucleuslib.responsehandlers;

import java.util.List;

/**
 * This interface relays the response from the operation that determines if a session is active.
 */
public interface DeviceSessionResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param active Whether the session is active.
     * @param inactive The devices with inactive sessions.
     */
    void onSuccess(boolean active, List<String> inactive);
}
