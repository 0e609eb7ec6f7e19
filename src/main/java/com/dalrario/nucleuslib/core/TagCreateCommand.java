package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Tag;
import com.dalrario.nucleuslib.responsehandlers.TagCreateResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.TagServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * TagCreateCommand constructs a tag create request and handles the response. Upon receiving a
 * response, it calls the corresponding completeBlock which calls to the Android application layer.
 */
class TagCreateCommand extends AbstractCommand {
  /**
   * Builds a tag create request at construction and turns the reply into a Tag for the response
   * handler.
   */
  private static final String LOG_TAG = TagCreateCommand.class.getName();
  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  private Tag tag;
  private TagCreateResponseHandler completionHandler;

  /**
   * Constructor for Tag Create Command. This never gets called by the developer but happens when a
   * tag is create.
   */
  TagCreateCommand(
      NucleusClientImpl nucleus,
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      String manufacturer,
      String secondarySerial,
      TagProtocolType tagProtocol,
      TagCreateResponseHandler responseHandler) {
    super(nucleus, CommandType.TAG_CREATE);
    this.completionHandler = responseHandler;

    // Construct request.
    this.requestBuilder = new TagServiceProto.TagCreateRequest();
    TagServiceProto.TagCreateRequest requestBuilder =
        (TagServiceProto.TagCreateRequest) this.requestBuilder;
    // tagType and tagProtocol are dereferenced without checks, so a null throws here, before the
    // command can be queued.
    requestBuilder.tagType = tagType.getValue();

    // Optional fields are only assigned when non-null; otherwise the request keeps its default
    // value.
    if (manufacturer != null) {
      requestBuilder.manufacturer = manufacturer;
    }

    // Unlike the optional fields, extId1 is copied as given, even when null.
    requestBuilder.extId1 = extID1;

    if (extID2 != null) {
      requestBuilder.extId2 = extID2;
    }

    if (extID3 != null) {
      requestBuilder.extId3 = extID3;
    }

    if (secondarySerial != null) {
      requestBuilder.tagSecondarySerial = secondarySerial;
    }

    requestBuilder.tprotocol = tagProtocol.getValue();
  }

  /**
   * Handle tagCreate response.
   *
   * @throws IOException parsing error occurred reading response.
   */
  @Override
  protected void handleResponse() throws IOException {
    LOGGER.info("tagCreate handleResponse...");
    TagServiceProto.TagCreateResponse response =
        TagServiceProto.TagCreateResponse.parseFrom(serverResponse.getDataBuffer());

    // Any non-empty errorMsg marks failure, and the tag in the response is then ignored.
    if (!response.errorMsg.isEmpty()) {
      LOGGER.info("errorMsg=" + response.errorMsg);
      errorMessage = response.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      // If the reply carries no tag, this.tag stays null and onSuccess receives null.
      if (response.tag != null) {
        this.tag = new Tag(response.tag);
      }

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
    // With no handler, or after the client is destroyed, the result is dropped without any
    // callback.
    if (completionHandler == null || nucleus.isDestroyed()) {
      return;
    }

    if (operStatus != OperationStatus.SUCCESS) {
      completionHandler.onFailure(operStatus, error, errorMsg, retryable);
    } else {
      completionHandler.onSuccess(tag);
    }
  }
}
