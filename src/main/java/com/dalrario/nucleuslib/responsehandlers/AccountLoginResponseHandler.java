package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.AccountInfo;

/**
 * This interface relays the response from the operation that handled a login request.
 */
public interface AccountLoginResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the account login was successful.
     *
     * @param info The fully-populated account information.
     */
    void onSuccess(AccountInfo info);
}
