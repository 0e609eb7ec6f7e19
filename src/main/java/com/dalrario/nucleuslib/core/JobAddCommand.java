/*
 * Asks the server to create a job. The constructor copies the channel reference, API key, name,
 * description and type from the Job into the request. handleResponse marks the command failed when
 * the reply has an error message, and executeCompletionBlock reports the result to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Job;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.JobCreateProto;

import java.io.IOException;

class JobAddCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    public JobAddCommand(NucleusClientImpl nucleus, Job job, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.JOB_ADD);
        // The job's ID, status and dates are not sent; only the five fields set below go into the
        // request.
        JobCreateProto.Request request = new JobCreateProto.Request();
        request.ref = job.getChannelRef();
        request.apikey = job.getApiKey();
        request.name = job.getName();
        request.description = job.getDescription();
        request.jobType = job.getType();
        requestBuilder = request;

        completionHandler = responseHandler;
    }

    @Override
    protected void handleResponse() throws IOException {
        JobCreateProto.Response response = JobCreateProto.Response.parseFrom(serverResponse.getDataBuffer());
        // On success, operationStatus is left untouched and nothing from the reply is kept, which
        // is why onSuccess takes no argument.
        if (!response.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = response.errorMsg;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback runs without a handler or after the client is destroyed.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
