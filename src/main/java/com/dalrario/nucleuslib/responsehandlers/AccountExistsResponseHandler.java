package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that determined if an account exists.
 */
public interface AccountExistsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param exists Whether the account exists.
     */
    void onSuccess(boolean exists);
}
