/*
 * Sends a partition-clone request for a source and target partition name and reports the cloned
 * partition's API key and token. The constructor fills a PartitionCloneRequest held in
 * requestBuilder. handleResponse decodes the server reply into either an error state or the apiKey
 * and apiToken fields. postExecute marks the client connected on status 200, and
 * executeCompletionBlock hands the stored key and token to the response handler, so the values
 * passed to onSuccess are only what handleResponse left behind.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionCloneResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

class PartitionCloneCommand extends AbstractCommand {

  private static final String LOG_TAG = PartitionCloneCommand.class.getName();
  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  /**
   * May be null, in which case the outcome of the clone is not reported to anyone.
   */
  private PartitionCloneResponseHandler completionHandler;
  /**
   * Stays null unless a successful reply carries a non-empty key; onSuccess receives whatever is
   * here.
   */
  private String apiKey;
  private String apiToken;

  PartitionCloneCommand(final NucleusClientImpl nucleus, final String apiAccountID,
      final String apiAccountToken, final String fromPartName,
      final String toPartName, final String companyName, final String supportEmail,
      final boolean deploy, final PartitionCloneResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_CLONE);
    this.completionHandler = responseHandler;
    // The command is marked not retryable, and this flag is what onFailure receives as its last
    // argument.
    this.retryable = false;

    // Each string argument below is copied only when non-null, so a null argument leaves that
    // request field at its generated default; deploy is a primitive and is set unconditionally.
    requestBuilder = new PartitionServiceProto.PartitionCloneRequest();
    if (null != apiAccountID) {
      ((PartitionServiceProto.PartitionCloneRequest) requestBuilder)
          .apiaccountId = apiAccountID;
    }
    if (null != apiAccountToken) {
      ((PartitionServiceProto.PartitionCloneRequest) requestBuilder)
          .apiaccountToken = apiAccountToken;
    }
    if (null != supportEmail) {
      ((PartitionServiceProto.PartitionCloneRequest) requestBuilder)
          .supportEmail = supportEmail;
    }
    if (null != companyName) {
      ((PartitionServiceProto.PartitionCloneRequest) requestBuilder)
          .companyName = companyName;
    }
    if (null != fromPartName) {
      ((PartitionServiceProto.PartitionCloneRequest) requestBuilder)
          .fromPartname = fromPartName;
    }
    if (null != toPartName) {
      ((PartitionServiceProto.PartitionCloneRequest) requestBuilder)
          .toPartname = toPartName;
    }
    ((PartitionServiceProto.PartitionCloneRequest) requestBuilder).deploy = deploy;
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionCloneResponse partitionCloneResponse =
        PartitionServiceProto.PartitionCloneResponse.parseFrom(serverResponse.getDataBuffer());
    // A non-empty errorMsg takes precedence over any key or token in the same reply: it sets
    // COMMAND_FAILED, stores the message in errorMessage, and leaves apiKey and apiToken
    // untouched.
    if (!partitionCloneResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionCloneResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    } else { // request was processed okay, so get response fields
      // Empty strings are skipped, so an empty apikey in the reply leaves apiKey at null rather
      // than "".
      if (!partitionCloneResponse.apikey.isEmpty()) {
        apiKey = partitionCloneResponse.apikey;
      }

      if (!partitionCloneResponse.apitoken.isEmpty()) {
        apiToken = partitionCloneResponse.apitoken;
      }
    }
  }

  @Override
  protected boolean postExecute() {
    // Only status 200 flips the client to connected; any other code, for example 503, just logs
    // "Got a non-200 status: 503", and the method returns true in both cases.
    if (statusCode == 200) { // request was processed okay
      nucleus.setConnected(true);
    } else {
      LOGGER.warning("Got a non-200 status: " + statusCode);
    }
    return true;
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus,
      final int returnCode,
      final String errorMsg) {
    if (completionHandler != null) {
      // Even with a handler present, no callback fires once the client is destroyed.
      if (!nucleus.isDestroyed()) {
        if (operStatus != OperationStatus.SUCCESS) {
          completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        } else { // request was processed okay
          completionHandler.onSuccess(apiKey, apiToken);
        }
      }
    }
  }
}
