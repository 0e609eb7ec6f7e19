/*
 * Fetches a single thing and hands the resulting Thing to the caller's handler. thingId,
 * manufacturer and serialNo are each placed in the request only when non-null. handleResponse
 * parses the reply into the thing field, which executeCompletionBlock then passes to onSuccess.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingGetThingResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;

/**
 * This class represents a ThingGetThing Command.
 */
class ThingGetThingCommand extends AbstractCommand {
  private ThingGetThingResponseHandler completionHandler;
  /**
   * Null until a success reply with thingInfo arrives; a success reply without thingInfo leaves it
   * null, and onSuccess then receives null.
   */
  private Thing thing;

  ThingGetThingCommand(NucleusClientImpl nucleus, String thingId,
                       String manufacturer, String serialNo,
                       ThingGetThingResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_GET_THING);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingGetRequest();
    // Null arguments leave the matching request field at its default, so any combination of the
    // three may be sent.
    if (thingId != null) {
      ((ThingServiceProto.ThingGetRequest) this.requestBuilder).thingId = thingId;
    }

    if (manufacturer != null) {
      ((ThingServiceProto.ThingGetRequest) this.requestBuilder).manufacturer = manufacturer;
    }
    if (serialNo != null) {
      ((ThingServiceProto.ThingGetRequest) this.requestBuilder).serialNo = serialNo;
    }


  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingGetResponse thingGetResponse;
    thingGetResponse = ThingServiceProto.ThingGetResponse.parseFrom(serverResponse.getDataBuffer());

    // A non-empty errorMsg sets COMMAND_FAILED and keeps the text for the failure callback.
    if (!thingGetResponse.errorMsg.isEmpty()) {
      errorMessage = thingGetResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else if (thingGetResponse.thingInfo != null) {
      this.thing = new Thing(thingGetResponse.thingInfo);
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Delivers only while a handler exists and the client is not destroyed.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(thing);
      }
    }
  }
}
