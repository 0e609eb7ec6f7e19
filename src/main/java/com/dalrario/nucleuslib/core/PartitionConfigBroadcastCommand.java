/*
 * Sends a request that enables or disables partition configuration broadcasting for one channel,
 * and reports the channel reference the server returns. The constructor fills a
 * PartitionConfigBroadcastRequest in requestBuilder. handleResponse decodes the reply and, on
 * success, overwrites channelRef. executeCompletionBlock passes that field to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.PartitionConfigBroadcastResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;

class PartitionConfigBroadcastCommand extends AbstractCommand {

  /**
   * The constructor argument of the same name only goes into the request; this field stays null
   * until a successful handleResponse copies the server's value.
   */
  private String channelRef;

  private PartitionConfigBroadcastResponseHandler completionHandler;

  public PartitionConfigBroadcastCommand(final NucleusClientImpl nucleus,
      final String channelRef,
      final boolean enabled,
      final PartitionConfigBroadcastResponseHandler completionHandler) {
    super(nucleus, CommandType.PARTITION_CONFIG_BROADCAST);
    this.completionHandler = completionHandler;

    requestBuilder = new PartitionServiceProto.PartitionConfigBroadcastRequest();
    ((PartitionServiceProto.PartitionConfigBroadcastRequest) requestBuilder)
      .channelRef = channelRef;
    ((PartitionServiceProto.PartitionConfigBroadcastRequest) requestBuilder)
      .enabled = enabled;
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionConfigBroadcastResponse partitionConfigBroadcastResponse =
        PartitionServiceProto.PartitionConfigBroadcastResponse.parseFrom(serverResponse.getDataBuffer());
    // A non-empty errorMsg sets COMMAND_FAILED and stores the message, and channelRef is then left
    // null.
    if (!partitionConfigBroadcastResponse.errorMsg.isEmpty()) {
      this.errorMessage = partitionConfigBroadcastResponse.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    } else {

      // Copied without an emptiness check, replacing the null left by the constructor.
      channelRef = partitionConfigBroadcastResponse.channelRef;
    }
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus,
      final int returnCode,
      final String errorMsg) {
    if (completionHandler != null) {
      // Results are dropped once the client is destroyed or when no handler was supplied.
      if (!nucleus.isDestroyed()) {
        if (operStatus != OperationStatus.SUCCESS) {
          completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        } else {
          completionHandler.onSuccess(channelRef);
        }
      }
    }
  }
}
