package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.Tag;

/**
 * This interface relays the response from the operation that requests a tag creation.
 */
public interface TagCreateResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the tag was successfully created.
     *
     * @param updatedTag The created tag.
     */
    void onSuccess(Tag updatedTag);
}
