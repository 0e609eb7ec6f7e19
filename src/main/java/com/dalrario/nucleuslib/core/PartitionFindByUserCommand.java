/*
 * Looks up all partitions associated with a user email under an API account and reports them as
 * PartitionInfo objects. The constructor fills a PartitionFindbyUserRequest in requestBuilder,
 * skipping null arguments. handleResponse decodes the reply and, unless it carries an error,
 * builds a fresh list from the returned partitions. executeCompletionBlock passes that list or the
 * failure to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.PartitionInfo;
import com.dalrario.nucleuslib.responsehandlers.PartitionLookupByUserResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PartitionFindByUserCommand extends AbstractCommand {

  /**
   * May be null; the result is then not reported.
   */
  private PartitionLookupByUserResponseHandler completionHandler;
  /**
   * Null until a successful reply is handled. An error reply leaves it null, but only onFailure is
   * called in that case, and onFailure does not receive this list.
   */
  private List<PartitionInfo> partitions;

  PartitionFindByUserCommand(final NucleusClientImpl nucleus, final String apiAccountID,
      final String apiAccountToken,
      final String userEmail,
      final PartitionLookupByUserResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_FIND_BY_USER);
    this.completionHandler = responseHandler;

    requestBuilder = new PartitionServiceProto.PartitionFindbyUserRequest();

    if (null != apiAccountID) {
      ((PartitionServiceProto.PartitionFindbyUserRequest) requestBuilder)
          .apiaccountId = apiAccountID;
    }

    if (null != apiAccountToken) {
      ((PartitionServiceProto.PartitionFindbyUserRequest) requestBuilder)
          .apiaccountToken = apiAccountToken;
    }

    // A null email leaves the request's email field at its generated default.
    if (null != userEmail) {
      ((PartitionServiceProto.PartitionFindbyUserRequest) requestBuilder)
          .email = userEmail;
    }
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionFindbyUserResponse partitionLookupByUserResponse =
        PartitionServiceProto.PartitionFindbyUserResponse.parseFrom(serverResponse.getDataBuffer());

    // A non-empty errorMsg sets COMMAND_FAILED and stores the message, and no partitions are read.
    if (!partitionLookupByUserResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionLookupByUserResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      // Built fresh on each successful reply, so an earlier result is never merged into it.
      partitions = new ArrayList<>();

      final List<PartitionServiceProto.PartitionInfo> partitiansProtoList =
          new ArrayList<>(Arrays.asList(partitionLookupByUserResponse.partitions));
      // Each proto entry becomes a PartitionInfoImpl in reply order; for example, two entries give
      // a two-element list, and none gives an empty list.
      for (final PartitionServiceProto.PartitionInfo partitionProto : partitiansProtoList) {
        final PartitionInfo newPartitionInfo = new PartitionInfoImpl(partitionProto);
        partitions.add(newPartitionInfo);
      }
    }
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus,
      final int returnCode,
      final String errorMsg) {
    if (completionHandler != null) {
      // Results are dropped once the client is destroyed.
      if (!nucleus.isDestroyed()) {
        if (operStatus != OperationStatus.SUCCESS) {
          completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        } else {
          completionHandler.onSuccess(partitions);
        }
      }
    }
  }
}
