package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.Custodian;

import java.util.List;

/**
 * This interface relays the response from the operation that requests a thing's chain of custody.
 */
public interface ThingGetChainOfCustodyResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the custody chain was successfully retrieved.
     *
     * @param custodyChain The custody chain associated with this thing.
     */
    void onSuccess(List<Custodian> custodyChain);
}
