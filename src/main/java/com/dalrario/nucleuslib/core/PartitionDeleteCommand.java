/*
 * Asks the server to delete the partition identified by its API key and token, authenticated with
 * the account id and token, and reports only success or failure. The constructor fills a
 * PartitionDeleteRequest in requestBuilder. handleResponse decodes the reply and marks failure
 * when it contains an error message. executeCompletionBlock then calls the general handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionDeleteCommand extends AbstractCommand {

  /**
   * May be null, in which case the result is silently dropped.
   */
  private GeneralResponseHandler completionHandler;

  PartitionDeleteCommand(final NucleusClientImpl nucleus, final String apiAccountID,
      final String apiAccountToken,
      final String apiKey,
      final String apiToken,
      final GeneralResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_DELETE);
    this.completionHandler = responseHandler;

    requestBuilder = new PartitionServiceProto.PartitionDeleteRequest();
    // Each of the four strings is copied only when non-null; a null leaves that field at the
    // request's generated default.
    if (null != apiAccountID) {
      ((PartitionServiceProto.PartitionDeleteRequest) requestBuilder)
          .apiaccountId = apiAccountID;
    }
    if (null != apiAccountToken) {
      ((PartitionServiceProto.PartitionDeleteRequest) requestBuilder)
          .apiaccountToken = apiAccountToken;
    }
    if (null != apiKey) {
      ((PartitionServiceProto.PartitionDeleteRequest) requestBuilder).apikey = apiKey;
    }
    if (null != apiToken) {
      ((PartitionServiceProto.PartitionDeleteRequest) requestBuilder).apitoken = apiToken;
    }
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionDeleteResponse partitionDeleteResponse =
        PartitionServiceProto.PartitionDeleteResponse.parseFrom(serverResponse.getDataBuffer());
    // The reply has nothing to read on success. A non-empty errorMsg sets COMMAND_FAILED and
    // stores the text in errorMessage.
    if (!partitionDeleteResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionDeleteResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    }
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus,
      final int returnCode,
      final String errorMsg) {
    if (completionHandler != null) {
      // Nothing is delivered after the client is destroyed.
      if (!nucleus.isDestroyed()) {
        if (operStatus != OperationStatus.SUCCESS) {
          // retryable is the inherited value, since this command never assigns it.
          completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        } else {
          completionHandler.onSuccess();
        }
      }
    }
  }
}
