/*
 * Looks up all things of a given type and returns them as Thing objects. The constructor sets the
 * type on the request when it is non-null. handleResponse converts every ThingInfo in the reply
 * into a Thing, and executeCompletionBlock hands the resulting list, or the failure details, to
 * the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingLookupByTypeResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingInfoProto;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents a find thing by type Command.
 */
class ThingLookupByTypeCommand extends AbstractCommand {
  private ThingLookupByTypeResponseHandler completionHandler;
  /**
   * Null until a successful reply; a reply with no matches gives an empty list.
   */
  private List<Thing> thingsOfTypeList;

  ThingLookupByTypeCommand(NucleusClientImpl nucleus, String thingType,
                           ThingLookupByTypeResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_LOOKUP_BY_TYPE);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingLookupBytypeRequest();

    // A null type leaves the request's type field at its default.
    if (thingType != null) {
      ((ThingServiceProto.ThingLookupBytypeRequest) this.requestBuilder).type = thingType;
    }

  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingLookupBytypeResponse thingLookupByTypeResponse;
    thingLookupByTypeResponse = ThingServiceProto.ThingLookupBytypeResponse.parseFrom(serverResponse.getDataBuffer());

    // Server errors are recorded in the inherited fields and no list is built.
    if (!thingLookupByTypeResponse.errorMsg.isEmpty()) {
      errorMessage = thingLookupByTypeResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      // Built in a local list and assigned after the loop, so the field goes from null straight to
      // the complete list.
      List<Thing> things = new ArrayList<>();
      List<ThingInfoProto.ThingInfo> thingProtoList = new ArrayList<>(Arrays.asList(thingLookupByTypeResponse.thingInfos));

      for (ThingInfoProto.ThingInfo thingProto : thingProtoList) {
        Thing newThing = new Thing(thingProto);
        things.add(newThing);
      }
      thingsOfTypeList = things;
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Delivers only while a handler exists and the client is not destroyed; non-SUCCESS statuses
    // reach onFailure.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(thingsOfTypeList);
      }
    }
  }
}
