package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.TagServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * TagDeleteCommand constructs a tag delete request and handles the response. Upon receiving a
 * response, it calls the corresponding completeBlock which calls to the Android application layer.
 */
class TagDeleteCommand extends AbstractCommand {
  private static final String LOG_TAG = TagDeleteCommand.class.getName();
  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  private GeneralResponseHandler completionHandler;

  /**
   * Constructor for Tag Delete Command. This never gets called by the developer but happens when a
   * tag is delete.
   */
  TagDeleteCommand(NucleusClientImpl nucleus, String tagID, GeneralResponseHandler responseHandler) {
    // Builds a tag delete request for one tag ID; success carries no data back.
    super(nucleus, CommandType.TAG_DELETE);
    this.completionHandler = responseHandler;

    // Construct request.
    requestBuilder = new TagServiceProto.TagDeleteRequest();
    TagServiceProto.TagDeleteRequest requestBuilder =
        (TagServiceProto.TagDeleteRequest) this.requestBuilder;
    // tagID is sent as given; nothing here checks it for null or empty.
    requestBuilder.tagId = tagID;
  }

  /**
   * Handle tagDelete response.
   *
   * @throws IOException Parsing error occurred reading response.
   */
  @Override
  protected void handleResponse() throws IOException {
    LOGGER.info("tagDelete handleResponse...");
    TagServiceProto.TagDeleteResponse response =
        TagServiceProto.TagDeleteResponse.parseFrom(serverResponse.getDataBuffer());

    // Success is decided only by an empty errorMsg; nothing else in the response is read.
    if (!response.errorMsg.isEmpty()) {
      LOGGER.info("errorMsg=" + response.errorMsg);
      errorMessage = response.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      operationStatus = OperationStatus.SUCCESS;
    }
  }

  /**
   * Execute the completeBlock.
   *
   * @param operStatus operation status.
   * @param error return code.
   * @param errorMsg error message.
   */
  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int error, String errorMsg) {
    // No callback without a handler or after the client is destroyed.
    if (completionHandler == null || nucleus.isDestroyed()) {
      return;
    }

    // The retryable flag comes from the base command and is passed through on failure only.
    if (operStatus != OperationStatus.SUCCESS) {
      completionHandler.onFailure(operStatus, error, errorMsg, retryable);
    } else {
      completionHandler.onSuccess();
    }
  }
}
