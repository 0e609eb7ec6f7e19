/*
 * Entry point for job operations: addJob wraps the job in a JobAddCommand and queues it on the
 * client's send manager.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Job;
import com.dalrario.nucleuslib.JobService;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;

import java.util.logging.Logger;

class JobServiceImpl implements JobService {

    public static final String LOG_TAG = JobServiceImpl.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    private NucleusClientImpl nucleus;

    JobServiceImpl(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }


    @Override
    public void addJob(Job job, GeneralResponseHandler responseHandler) {

        // Returns right after queuing; the outcome arrives later through responseHandler.
        JobAddCommand jobAddCommand = new JobAddCommand(nucleus, job, responseHandler);

        nucleus.getSendManager().queue(jobAddCommand);
    }

}
