package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.Tag;

import java.util.List;

/**
 * This interface relays the response from an operation that returns a list of tags.
 */
public interface TagResultsResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the tags were successfully retrieved.
     *
     * @param results The resulting tags.
     */
    void onSuccess(List<Tag> results);
}
