package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.Tag;

/**
 * This interface relays the response from the operation that retrieves a tag.
 */
public interface TagGetResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the tag was successfully retrieved.
     *
     * @param updatedTag The retrieved tag.
     */
    void onSuccess(Tag updatedTag);
}
