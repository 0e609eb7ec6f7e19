/*
 * Looks up a partition by name under an API account and reports its details. The constructor fills
 * a PartitionFindbyNameRequest in requestBuilder, skipping null arguments. handleResponse decodes
 * the reply and, when no error is present, wraps the nested partition info in a PartitionInfoImpl.
 * executeCompletionBlock then passes that object, possibly null, to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionLookupByNameResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionFindByNameCommand extends AbstractCommand {

  private PartitionLookupByNameResponseHandler completionHandler;
  /**
   * Stays null unless a successful reply includes a partition info message, so onSuccess can
   * receive null when the reply omits it.
   */
  private PartitionInfoImpl partitionInfo = null;

  PartitionFindByNameCommand(final NucleusClientImpl nucleus, final String apiAccountID,
      final String apiAccountToken,
      final String partitionName,
      final PartitionLookupByNameResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_FIND_BY_NAME);
    this.completionHandler = responseHandler;

    requestBuilder = new PartitionServiceProto.PartitionFindbyNameRequest();
    // A null account id, token or name leaves that request field at its generated default.
    if (null != apiAccountID) {
      ((PartitionServiceProto.PartitionFindbyNameRequest) requestBuilder)
          .apiaccountId = apiAccountID;
    }

    if (null != apiAccountToken) {
      ((PartitionServiceProto.PartitionFindbyNameRequest) requestBuilder)
          .apiaccountToken = apiAccountToken;
    }

    if (null != partitionName) {
      ((PartitionServiceProto.PartitionFindbyNameRequest) requestBuilder)
          .partName = partitionName;
    }
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionFindbyNameResponse partitionLookupByNameResponse =
        PartitionServiceProto.PartitionFindbyNameResponse.parseFrom(serverResponse.getDataBuffer());
    // A non-empty errorMsg sets COMMAND_FAILED and stores the text, and partitionInfo then remains
    // null.
    if (!partitionLookupByNameResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionLookupByNameResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      final PartitionServiceProto.PartitionInfo partitionInfoProto =
          partitionLookupByNameResponse.partitionInfo;
      // The nested message is checked for null before wrapping; if it is null, partitionInfo keeps
      // its null.
      if (partitionLookupByNameResponse.partitionInfo != null) {
        partitionInfo = new PartitionInfoImpl(partitionInfoProto);
      }
    }
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus,
      final int returnCode,
      final String errorMsg) {
    if (completionHandler != null) {
      // Once the client is destroyed, no callback is made even if a handler was supplied.
      if (!nucleus.isDestroyed()) {
        if (operStatus != OperationStatus.SUCCESS) {
          completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        } else {
          completionHandler.onSuccess(partitionInfo);
        }
      }
    }
  }
}
