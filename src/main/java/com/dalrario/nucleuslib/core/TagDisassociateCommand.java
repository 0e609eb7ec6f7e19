package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.TagServiceProto;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * TagDisassociateCommand constructs a tag disassociate request and handles the response. Upon
 * receiving a response, it calls the corresponding completeBlock which calls to the Android
 * application layer.
 */
class TagDisassociateCommand extends AbstractCommand {
  /**
   * The three constructors pick the tag by ID, by secondary serial plus type, or by type, protocol
   * and external IDs. Fields a constructor does not set keep their request defaults.
   */
  private static final String LOG_TAG = TagDisassociateCommand.class.getName();
  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  private GeneralResponseHandler completionHandler;

  /**
   * Constructor for Tag Disassociate Command. This never gets called by the developer but happens
   * when a tag is disassociated.
   */
  TagDisassociateCommand(
      NucleusClientImpl nucleus, String tagID, GeneralResponseHandler responseHandler) {
    super(nucleus, CommandType.TAG_DISASSOCIATE);
    this.completionHandler = responseHandler;

    // Construct request.
    this.requestBuilder = new TagServiceProto.TagDeassocRequest();
    TagServiceProto.TagDeassocRequest requestBuilder =
        (TagServiceProto.TagDeassocRequest) this.requestBuilder;
    // Only tagId is set; type, protocol and external IDs stay at defaults.
    requestBuilder.tagId = tagID;
  }

  TagDisassociateCommand(
      NucleusClientImpl nucleus,
      String secondarySerialID,
      TagType tagType,
      GeneralResponseHandler responseHandler) {
    super(nucleus, CommandType.TAG_DISASSOCIATE);
    this.completionHandler = responseHandler;

    // Construct request.
    this.requestBuilder = new TagServiceProto.TagDeassocRequest();
    TagServiceProto.TagDeassocRequest requestBuilder =
        (TagServiceProto.TagDeassocRequest) this.requestBuilder;

    // secondarySerialID is copied as given. tagType must be non-null, or getValue() throws here.
    requestBuilder.tagSecondarySerial = secondarySerialID;
    requestBuilder.tagType = tagType.getValue();
  }

  TagDisassociateCommand(
      NucleusClientImpl nucleus,
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      TagProtocolType tagProtocolType,
      GeneralResponseHandler responseHandler) {
    super(nucleus, CommandType.TAG_DISASSOCIATE);
    this.completionHandler = responseHandler;

    // Construct request.
    this.requestBuilder = new TagServiceProto.TagDeassocRequest();
    TagServiceProto.TagDeassocRequest requestBuilder =
        (TagServiceProto.TagDeassocRequest) this.requestBuilder;

    // tagType and tagProtocolType must be non-null. extId1 is copied even when null, while extId2
    // and extId3 are set only when present.
    requestBuilder.tagType = tagType.getValue();
    requestBuilder.tprotocol = tagProtocolType.getValue();
    requestBuilder.extId1 = extID1;

    if (extID2 != null) {
      requestBuilder.extId2 = extID2;
    }

    if (extID3 != null) {
      requestBuilder.extId3 = extID3;
    }
  }

  /**
   * Handle tagDisassociate response.
   *
   * @throws IOException Parsing error occurred reading response.
   */
  @Override
  protected void handleResponse() throws IOException {
    LOGGER.info("tag disassociate handleResponse...");
    TagServiceProto.TagDeassocResponse response =
        TagServiceProto.TagDeassocResponse.parseFrom(serverResponse.getDataBuffer());

    // Any non-empty errorMsg means failure; an empty one means success.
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
    // The result is dropped when there is no handler or the client is destroyed.
    if (completionHandler == null || nucleus.isDestroyed()) {
      return;
    }

    if (operStatus != OperationStatus.SUCCESS) {
      completionHandler.onFailure(operStatus, error, errorMsg, retryable);
    } else {
      completionHandler.onSuccess();
    }
  }
}
