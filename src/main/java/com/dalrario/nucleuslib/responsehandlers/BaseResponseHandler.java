package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.types.OperationStatus;

/**
 * This base interface provides callback access to common operation failure handlers.
 */
public interface BaseResponseHandler {

    /**
     * This callback is invoked if the operation was unsuccessful.
     *
     * @param status The operation status.
     * @param reason The reason code, if available.
     * @param info The diagnostic message describing the error, if available.
     * @param retryable Whether the operation may be retried.
     */
    void onFailure(OperationStatus status, int reason, String info, boolean retryable);
}
