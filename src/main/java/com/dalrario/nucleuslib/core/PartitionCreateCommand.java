/*
 * Sends a partition-create request for a named partition and app under an API account, and reports
 * the new partition's API key and token. The constructor fills a PartitionCreateRequest in
 * requestBuilder and always requests deployment. handleResponse turns the reply into either an
 * error state or the apiKey and apiToken fields. postExecute marks the client connected on status
 * 200, and executeCompletionBlock gives the stored key and token to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionCreateResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

class PartitionCreateCommand extends AbstractCommand {

  private static final String LOG_TAG = PartitionCreateCommand.class.getName();
  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  /**
   * May be null; the outcome is then not reported.
   */
  private PartitionCreateResponseHandler completionHandler;
  /**
   * Stays null unless a successful reply carries a non-empty key; this is the value handed to
   * onSuccess.
   */
  private String apiKey;
  private String apiToken;

  PartitionCreateCommand(final NucleusClientImpl nucleus, final String apiAccountID,
      final String apiAccountToken, final String partitionName,
      final String appName, final String companyName, final String supportEmail,
      final PartitionCreateResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_CREATE);
    this.completionHandler = responseHandler;
    // Not retryable, so onFailure always receives false for its retry flag from this command.
    this.retryable = false;

    // String arguments are copied only when non-null, leaving null ones at the request's generated
    // default.
    requestBuilder = new PartitionServiceProto.PartitionCreateRequest();
    if (null != apiAccountID) {
      ((PartitionServiceProto.PartitionCreateRequest) requestBuilder)
          .apiaccountId = apiAccountID;
    }
    if (null != apiAccountToken) {
      ((PartitionServiceProto.PartitionCreateRequest) requestBuilder)
          .apiaccountToken = apiAccountToken;
    }
    if (null != supportEmail) {
      ((PartitionServiceProto.PartitionCreateRequest) requestBuilder)
          .supportEmail = supportEmail;
    }
    if (null != companyName) {
      ((PartitionServiceProto.PartitionCreateRequest) requestBuilder)
          .companyName = companyName;
    }
    if (null != partitionName) {
      ((PartitionServiceProto.PartitionCreateRequest) requestBuilder)
          .partName = partitionName;
    }
    if (null != appName) {
      ((PartitionServiceProto.PartitionCreateRequest) requestBuilder)
          .appName = appName;
    }
    ((PartitionServiceProto.PartitionCreateRequest) requestBuilder).deploy = true;
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionCreateResponse partitionCreateResponse =
        PartitionServiceProto.PartitionCreateResponse.parseFrom(serverResponse.getDataBuffer());
    // An error message takes precedence: a non-empty errorMsg sets COMMAND_FAILED and stores the
    // message, and any key or token in the same reply is ignored.
    if (!partitionCreateResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionCreateResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    } else { // request was processed okay, so get response fields
      // Empty values are skipped, so a reply with an empty apikey leaves apiKey null rather than
      // "".
      if (!partitionCreateResponse.apikey.isEmpty()) {
        apiKey = partitionCreateResponse.apikey;
      }

      if (!partitionCreateResponse.apitoken.isEmpty()) {
        apiToken = partitionCreateResponse.apitoken;
      }
    }
  }

  @Override
  protected boolean postExecute() {
    // Only status 200 marks the client connected; a code such as 401 logs "Got a non-200 status:
    // 401". The method returns true either way.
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
      // No callback is made after the client has been destroyed.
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
