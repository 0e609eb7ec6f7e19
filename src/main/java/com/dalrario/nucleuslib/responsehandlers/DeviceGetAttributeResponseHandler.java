package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that gets an attribute reported by the device.
 */
public interface DeviceGetAttributeResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the operation response described in this object.
     *
     * @param attribute The value of the attribute.
     */
    void onSuccess(String attribute);
}
