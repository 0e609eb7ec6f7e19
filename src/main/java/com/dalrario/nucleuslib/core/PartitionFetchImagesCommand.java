/*
 * Fetches image records for a list of image ids and delivers them as NucleusImage objects. The
 * constructor converts the id list into the request's array field. handleResponse decodes the
 * reply and, unless it carries an error, rebuilds nucleusImages from the returned images.
 * executeCompletionBlock hands that list or the failure to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.NucleusImage;
import com.dalrario.nucleuslib.responsehandlers.PartitionFetchImageResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.ImageProfileProto;
import com.dalrario.protobuf.nano.PartitionServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class PartitionFetchImagesCommand extends AbstractCommand {

  /**
   * Starts as the immutable empty list from Collections, so a handler that gets success without a
   * parsed reply receives an empty list, not null.
   */
  private List<NucleusImage> nucleusImages = Collections.emptyList();

  private PartitionFetchImageResponseHandler completionHandler;

  PartitionFetchImagesCommand(final NucleusClientImpl nucleus, final List<String> imageIds,
      final PartitionFetchImageResponseHandler responseHandler) {
    super(nucleus, CommandType.PARTITION_FETCH_IMAGES);
    this.completionHandler = responseHandler;

    requestBuilder = new PartitionServiceProto.PartitionFetchImagesRequest();
    ((PartitionServiceProto.PartitionFetchImagesRequest) requestBuilder).imageIds =
        Utility.convertListToArray(String.class, imageIds);
  }

  @Override
  protected void handleResponse() throws IOException {
    final PartitionServiceProto.PartitionFetchImagesResponse response =
        PartitionServiceProto.PartitionFetchImagesResponse.parseFrom(serverResponse.getDataBuffer());

    // On an error reply, nucleusImages keeps its previous value and only the error state is
    // recorded.
    if (!response.errorMsg.isEmpty()) {
      this.errorMessage = response.errorMsg;
      this.operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      // The reply array is copied into a list, and each proto Image is wrapped in a NucleusImage
      // in reply order; for example, three images give a three-element mutable list, and none
      // gives a new empty list.
      final List<ImageProfileProto.Image> imageList = new ArrayList<>(Arrays.asList(response.images));
      nucleusImages = new ArrayList<>();

      for (final ImageProfileProto.Image image : imageList) {
        nucleusImages.add(new NucleusImage(image));
      }
    }
  }

  @Override
  protected void executeCompletionBlock(final OperationStatus operStatus, final int returnCode,
      final String errorMsg) {
    // Both conditions must hold: a handler exists and the client is not destroyed.
    if (null != completionHandler && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(nucleusImages);
      }
    }
  }
}
