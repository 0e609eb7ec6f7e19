package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.core.Thing;

/**
 * This interface relays the response from the operation that associates a tag to a specific thing.
 */
public interface TagAssociateResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the thing that the tag has been associated to.
     *
     * @param updatedThing The information related to the thing that has been tagged.
     */
    void onSuccess(Thing updatedThing);
}
