package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that renews the session token.
 */
public interface AccountRenewTokenResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param sessionToken The new session token.
     */
    void onSuccess(String sessionToken);
}
