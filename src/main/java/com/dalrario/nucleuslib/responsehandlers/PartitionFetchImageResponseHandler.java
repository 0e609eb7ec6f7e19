package com.dalrario.nucleuslib.responsehandlers;

import com.dalrario.nucleuslib.datamapped.NucleusImage;

import java.util.List;

/**
 * This interface relays the response from the operation that requests to fetch (read) an image and any associated metadata.
 */
public interface PartitionFetchImageResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked with the list of images that match the requested image name.
     *
     * @param nucleusImages The images retrieved by the server.
     */
    void onSuccess(List<NucleusImage> nucleusImages);
}
