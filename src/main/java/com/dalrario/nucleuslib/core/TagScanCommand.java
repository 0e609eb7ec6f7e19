package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Tag;
import com.dalrario.nucleuslib.responsehandlers.TagResultsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.TagProto;
import com.dalrario.protobuf.nano.TagServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * TagScanCommand constructs a tag scan command and handles the response. Upon receiving a response,
 * it calls the corresponding completeBlock which calls to the Android application layer.
 */
class TagScanCommand extends AbstractCommand {
  private static final String LOG_TAG = TagScanCommand.class.getName();
  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  private TagResultsResponseHandler completionHandler;
  /**
   * Filled only by handleResponse. It stays empty on failure, so onSuccess never receives null,
   * only a possibly empty list.
   */
  private List<Tag> tags = new ArrayList<>();

  /**
   * Constructor for Tag Scan Command. This never gets called by the developer but happens when a
   * tag is scan.
   */
  TagScanCommand(
      NucleusClientImpl nucleus,
      TagType tagType,
      String extID1,
      String extID2,
      String extID3,
      TagProtocolType tagProtocol,
      int offset,
      int limit,
      TagResultsResponseHandler responseHandler) {
    super(nucleus, CommandType.TAG_SCAN);
    this.completionHandler = responseHandler;

    // Construct request.
    this.requestBuilder = new TagServiceProto.TagScanRequest();
    TagServiceProto.TagScanRequest requestBuilder =
        (TagServiceProto.TagScanRequest) this.requestBuilder;
    // offset and limit are passed through unchecked, with no range or sign validation.
    requestBuilder.offset = offset;
    requestBuilder.limit = limit;

    // A scan request carries either this serial-type filter (set through setTst) or, in the other
    // constructor, the scan-all flag.
    TagServiceProto.TagScantype scantype = new TagServiceProto.TagScantype();

    TagServiceProto.TagSerialType serialType = new TagServiceProto.TagSerialType();
    // tagType is required and throws on null. Every other filter field is optional and keeps its
    // default when null.
    serialType.tagType = tagType.getValue();

    if (extID1 != null) {
      serialType.extId1 = extID1;
    }

    if (extID2 != null) {
      serialType.extId2 = extID2;
    }

    if (extID3 != null) {
      serialType.extId3 = extID3;
    }

    // Unlike create and disassociate, a null protocol is accepted here.
    if (tagProtocol != null) {
      serialType.tprotocol = tagProtocol.getValue();
    }

    scantype.setTst(serialType);

    requestBuilder.scantype = scantype;
  }

  /**
   * Default to scan all tags.
   *
   * @param offset offset index.
   * @param limit limit of items to return.
   * @param responseHandler completion block.
   */
  TagScanCommand(
      NucleusClientImpl nucleus,
      int offset,
      int limit,
      TagResultsResponseHandler responseHandler) {
    super(nucleus, CommandType.TAG_SCAN);
    this.completionHandler = responseHandler;

    // Construct request.
    this.requestBuilder = new TagServiceProto.TagScanRequest();
    TagServiceProto.TagScanRequest requestBuilder =
        (TagServiceProto.TagScanRequest) this.requestBuilder;
    // Only paging and the scan-all flag are sent; no tag fields are set.
    requestBuilder.offset = offset;
    requestBuilder.limit = limit;

    TagServiceProto.TagScantype scantype = new TagServiceProto.TagScantype();
    scantype.setScanAll(true);
    requestBuilder.scantype = scantype;
  }

  /**
   * Handle tag scan response.
   *
   * @throws IOException Parsing error occurred reading response.
   */
  @Override
  protected void handleResponse() throws IOException {
    LOGGER.info("tag scan handleResponse...");
    TagServiceProto.TagScanResponse response =
        TagServiceProto.TagScanResponse.parseFrom(serverResponse.getDataBuffer());

    if (!response.errorMsg.isEmpty()) {
      LOGGER.info("errorMsg=" + response.errorMsg);
      errorMessage = response.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      // Each proto record is wrapped as a Tag. An empty tagRecs array gives an empty list, still
      // reported as SUCCESS.
      TagProto.Tag[] tags = response.tagRecs;

      for (TagProto.Tag tag : tags) {
        this.tags.add(new Tag(tag));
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
    if (completionHandler == null || nucleus.isDestroyed()) {
      return;
    }

    if (operStatus != OperationStatus.SUCCESS) {
      completionHandler.onFailure(operStatus, error, errorMsg, retryable);
    } else {
      completionHandler.onSuccess(tags);
    }
  }
}
