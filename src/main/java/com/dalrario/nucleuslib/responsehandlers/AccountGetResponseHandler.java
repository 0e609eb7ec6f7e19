package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.AccountInfo;

/**
 * This interface relays the response from the operation that retrieves a user account.
 */
public interface AccountGetResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the account retrieval was successful.
     *
     * @param info The fully-populated account information.
     */
    void onSuccess(AccountInfo info);


}
