package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from an operation that returns no data.
 */
public interface GeneralResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the operation was successful.
     */
    void onSuccess();
}
