package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that sends an outgoing email.
 */
public interface PartitionSendEmailResponseHandler extends BaseResponseHandler {


    /**
     * This callback is invoked if the email was successfully sent.
     *
     * @param sent The server response.
     */
    void onSuccess(byte[] sent);
}
