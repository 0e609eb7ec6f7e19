package com.dalrario.nucleuslib.responsehandlers;

/**
 * This interface relays the response from the operation that clones a partition.
 */
@SuppressWarnings("unused")
public interface PartitionCloneResponseHandler extends BaseResponseHandler {

    /**
     * This callback is invoked if the partition was successfully cloned.
     *
     * @param docId The partition document ID.
     * @param name The associated name to the document, if any.
     */
    void onSuccess(String docId, String name);
}
