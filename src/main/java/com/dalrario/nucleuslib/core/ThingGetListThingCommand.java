/*
 * Requests several things by ID in one call and passes the resulting Thing objects to the caller's
 * handler. The constructor copies the ID list into the request's array, handleResponse parses the
 * reply into things, and executeCompletionBlock delivers that list or the failure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingGetListThingResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ThingGetListThingCommand extends AbstractCommand {
  private ThingGetListThingResponseHandler completionHandler;
  /**
   * Stays null after an error, and also after a success reply that carries no thingInfos array, in
   * which case onSuccess receives null.
   */
  private List<Thing> things;

  ThingGetListThingCommand(NucleusClientImpl nucleus, List<String> thingIds,
                           ThingGetListThingResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_GET_LIST_THING);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingGetListRequest();

    // A null or empty list leaves thingIds unset; otherwise the IDs are copied in order, so
    // ["a","b"] becomes the array {"a","b"}.
    if (thingIds != null && thingIds.size() > 0) {
      int len = thingIds.size();
      String[] thingIDs = new String[len];
      for (int i = 0; i < len; i++) {
        thingIDs[i] = thingIds.get(i);
      }
      ((ThingServiceProto.ThingGetListRequest) this.requestBuilder).thingIds = thingIDs;
    }
  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingGetListResponse thingGetListResponse;
    thingGetListResponse = ThingServiceProto.ThingGetListResponse.parseFrom(serverResponse.getDataBuffer());

    // Server errors are recorded in the inherited fields rather than thrown, leaving things null.
    if (!thingGetListResponse.errorMsg.isEmpty()) {
      errorMessage = thingGetListResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else if (thingGetListResponse.thingInfos != null) {
      things = new ArrayList<Thing>();
      for (int i = 0; i < thingGetListResponse.thingInfos.length; i++) {
        // One Thing per ThingInfo, kept in reply order.
        things.add(new Thing(thingGetListResponse.thingInfos[i]));
      }
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Skips delivery when there is no handler or the client is destroyed; non-SUCCESS statuses go
    // to onFailure.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(things);
      }
    }
  }
}
