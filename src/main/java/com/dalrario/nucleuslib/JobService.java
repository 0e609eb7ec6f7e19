package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;

/**
 * The result of adding a job arrives only through the handler.
 */
public interface JobService {

    /**
     * Adds a Job
     *
     * @param job the Job to add
     * @param handler the handler to be notified
     */
    void addJob(Job job, GeneralResponseHandler handler);

}
