package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Job;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

/**
 * Queued by JobServiceImpl.addJob. The outcome reaches the handler through executeCompletionBlock.
 */
class JobAddCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    public JobAddCommand(NucleusClientImpl nucleus, Job job, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.JOB_ADD);

        completionHandler = responseHandler;
    }

    @Override
    protected void handleResponse() {
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Skipped when no handler was given or the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
