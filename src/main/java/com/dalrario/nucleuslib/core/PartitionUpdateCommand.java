/*
 * Builds a partition-update request from API credentials plus an optional app name, company name
 * and support email, and reports the outcome to a GeneralResponseHandler. The constructor fills
 * the inherited requestBuilder. handleResponse parses serverResponse and sets COMMAND_FAILED when
 * the server returns an error message. executeCompletionBlock chooses onFailure or onSuccess from
 * the status it is given.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

/**
 * Command required for updating Partition Info from an authenticated user context.
 */

class PartitionUpdateCommand extends AbstractCommand {

    /**
     * May be null, in which case no callback is made.
     */
    private GeneralResponseHandler completionHandler;

    PartitionUpdateCommand(NucleusClientImpl nucleus, String apiAccountID, String apiAccountToken, String apiKey, String apiToken,
                           String appName, String companyName, String supportEmail, GeneralResponseHandler responseHandler) {

        super(nucleus, CommandType.PARTITION_UPDATE);
        this.completionHandler = responseHandler;

        requestBuilder = new PartitionServiceProto.PartitionUpdateRequest();

        // A null credential leaves that request field unassigned, so the request object's own
        // default stays in place.
        if(null != apiAccountID) {
            ((PartitionServiceProto.PartitionUpdateRequest) requestBuilder).apiaccountId = apiAccountID;
        }

        if(null != apiAccountToken) {
            ((PartitionServiceProto.PartitionUpdateRequest) requestBuilder).apiaccountToken = apiAccountToken;
        }

        if(null != apiKey) {
            ((PartitionServiceProto.PartitionUpdateRequest) requestBuilder).apikey = apiKey;
        }

        if(null != apiToken) {
            ((PartitionServiceProto.PartitionUpdateRequest) requestBuilder).apitoken = apiToken;
        }

        // The array is sized to exactly the non-null attributes. For example, appName and
        // supportEmail set and companyName null gives a count of 2. With all three null the
        // request carries an empty array.
        int count = (null != appName ? 1 : 0) + (null != companyName ? 1 : 0) + (null != supportEmail ? 1 : 0);

        PartitionServiceProto.PartitionUpdateChangeset[] newArray = new PartitionServiceProto.PartitionUpdateChangeset[count];
        int index = 0;

        if(null != appName) {
            // Each changeset carries exactly one attribute, so the server receives one update
            // entry per attribute being changed.
            PartitionServiceProto.PartitionUpdateChangeset changesetBuilder = new PartitionServiceProto.PartitionUpdateChangeset();
            changesetBuilder.setAppName(appName);
            newArray[index++] = changesetBuilder;
        }

        if(null != companyName) {
            PartitionServiceProto.PartitionUpdateChangeset changesetBuilder = new PartitionServiceProto.PartitionUpdateChangeset();
            changesetBuilder.setCompanyName(companyName);
            newArray[index++] = changesetBuilder;
        }

        if(null != supportEmail) {
            PartitionServiceProto.PartitionUpdateChangeset changesetBuilder = new PartitionServiceProto.PartitionUpdateChangeset();
            changesetBuilder.setSupportEmail(supportEmail);
            // index is not advanced here because this is the last possible slot. The order of the
            // three checks fixes the array order: app name, then company, then email.
            newArray[index] = changesetBuilder;
        }

        ((PartitionServiceProto.PartitionUpdateRequest)requestBuilder).partitionUpdates = newArray;
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionUpdateResponse partitionUpdateResponse = PartitionServiceProto.PartitionUpdateResponse.parseFrom(serverResponse.getDataBuffer());
        // An empty errorMsg counts as success, and operationStatus is then left as it was.
        if (!partitionUpdateResponse.errorMsg.isEmpty()) {
            errorMessage = partitionUpdateResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode, final String errorMsg) {
        // No callback runs once the client reports it is destroyed, or when no handler was
        // supplied.
        if(completionHandler != null && !nucleus.isDestroyed()) {
            if(operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess();
            }
        }
    }
}
