/*
 * Asks the server to delete a partition identified by its name and the API account credentials,
 * and reports only success or failure. The constructor fills a PartitionDeleteBynameRequest in
 * requestBuilder, skipping null arguments. handleResponse decodes the reply and records a failure
 * when the reply carries an error message. executeCompletionBlock then calls the general handler,
 * with no payload on success.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionDeleteByNameCommand extends AbstractCommand {

  /**
   * May be null; the outcome is then not reported.
   */
  private GeneralResponseHandler completionHandler;

  PartitionDeleteByNameCommand(final NucleusClientImpl nucleus, final String apiAccountID,
      final String apiAccountToken,
      final String partitionName,
      final GeneralResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_DELETE_BY_NAME);
    this.completionHandler = responseHandler;

    requestBuilder = new PartitionServiceProto.PartitionDeleteBynameRequest();

    // A null name or credential leaves that request field at its generated default rather than
    // assigning null.
    if (null != partitionName) {
      ((PartitionServiceProto.PartitionDeleteBynameRequest) requestBuilder)
          .partName = partitionName;
    }

    if (null != apiAccountID) {
      ((PartitionServiceProto.PartitionDeleteBynameRequest) requestBuilder)
          .apiaccountId = apiAccountID;
    }
    if (null != apiAccountToken) {
      ((PartitionServiceProto.PartitionDeleteBynameRequest) requestBuilder)
          .apiaccountToken = apiAccountToken;
    }

  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionDeleteBynameResponse partitionDeleteByNameResponse =
        PartitionServiceProto.PartitionDeleteBynameResponse.parseFrom(serverResponse.getDataBuffer());
    // No success fields are read from this reply. Only a non-empty errorMsg changes state, setting
    // COMMAND_FAILED and storing the message in errorMessage.
    if (!partitionDeleteByNameResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionDeleteByNameResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    }
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus,
      final int returnCode,
      final String errorMsg) {
    if (completionHandler != null) {
      if (!nucleus.isDestroyed()) {
        if (operStatus != OperationStatus.SUCCESS) {
          // retryable here is the inherited value, because this constructor does not set it.
          completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        } else {
          completionHandler.onSuccess();
        }
      }
    }
  }
}
