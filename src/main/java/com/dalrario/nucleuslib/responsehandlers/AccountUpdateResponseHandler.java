package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.AccountInfo;

/**
 * This interface relays the response from the operation that updated the user account.
 */
public interface AccountUpdateResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param updated The updated account information.
     */
    void onSuccess(AccountInfo updated);
}
