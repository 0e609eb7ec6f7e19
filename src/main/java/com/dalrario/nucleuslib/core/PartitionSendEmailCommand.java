/*
 * Sends an email through the partition. The constructor copies the recipient list into the
 * request's array form, along with the sender, subject and body. handleResponse parses the reply
 * and keeps any receipt bytes through Utility.copyByteArray. executeCompletionBlock gives that
 * receipt, or the failure details, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionSendEmailResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.List;

class PartitionSendEmailCommand extends AbstractCommand {

    private PartitionSendEmailResponseHandler completionHandler;

    /**
     * Receipt bytes from a successful reply; null when the server sent none, and never assigned
     * when the reply carried an error.
     */
    private byte []receiptResponse;
    /**
     * Send email request constructor
     */
    PartitionSendEmailCommand(NucleusClientImpl nucleus,
                              List<String> toList,
                              String from,
                              String subject,
                              String emailBody,
                              PartitionSendEmailResponseHandler responseHandler) {
        super(nucleus, CommandType.PARTITION_SEND_EMAIL);
        completionHandler = responseHandler;
        requestBuilder = new PartitionServiceProto.PartitionSendmailRequest();
        ((PartitionServiceProto.PartitionSendmailRequest) requestBuilder).toList = Utility.convertListToArray(String.class, toList);
        ((PartitionServiceProto.PartitionSendmailRequest) requestBuilder).from = from;
        ((PartitionServiceProto.PartitionSendmailRequest) requestBuilder).subject = subject;
        ((PartitionServiceProto.PartitionSendmailRequest) requestBuilder).emailBody = emailBody;
    }

    @Override
    protected void handleResponse() throws IOException {
        PartitionServiceProto.PartitionSendmailResponse partitionSendmailResponse = PartitionServiceProto.PartitionSendmailResponse.parseFrom(serverResponse.getDataBuffer());

        if (!partitionSendmailResponse.errorMsg.isEmpty()) {
            errorMessage = partitionSendmailResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            // An empty receipt array is stored as null rather than as a zero-length array, so
            // handlers see null in that case.
            if( partitionSendmailResponse.receipt.length > 0) {
                receiptResponse = Utility.copyByteArray(partitionSendmailResponse.receipt);
            } else {
                receiptResponse = null;
            }
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {

        // For a null handler or a destroyed client, both the success and the failure report are
        // skipped.
        if (completionHandler == null || nucleus.isDestroyed()) {
            // there's nothing we should do
            return;
        }
        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            return;
        }

        // onSuccess may receive null here when the reply had no receipt bytes.
        completionHandler.onSuccess(receiptResponse);
    }
}
