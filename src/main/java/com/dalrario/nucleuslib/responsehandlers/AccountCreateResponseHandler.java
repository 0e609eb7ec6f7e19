package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.AccountInfo;

/**
 * This interface relays the response from the operation that requested a new user account.
 */
@SuppressWarnings("unused")
public interface AccountCreateResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the account creation was successful.
     *
     * @param info The fully-populated account information.
     */
    void onSuccess(AccountInfo info);
}
