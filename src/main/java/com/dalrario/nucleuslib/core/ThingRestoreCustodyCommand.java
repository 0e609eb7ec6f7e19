/*
 * Asks the server to restore custody of a thing by ID, attaching the device's current location.
 * The updated Thing goes back through the same ThingCustodyResponseHandler the release command
 * uses. The constructor fixes both the ID and the location when the command is built.
 * handleResponse parses the reply into thing, which executeCompletionBlock passes on, or reports
 * the server's error instead.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.ThingCustodyResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;

/**
 * This class represents a ThingRestoreCustody Command.
 */
class ThingRestoreCustodyCommand extends AbstractCommand {
  private ThingCustodyResponseHandler completionHandler;
  /**
   * Null until a reply with an empty errorMsg has been parsed.
   */
  private Thing thing;

  ThingRestoreCustodyCommand(NucleusClientImpl nucleus, String thingID,
                             ThingCustodyResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_RESTORE_CUSTODY);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingRestorecustodyRequest();

    // A null thingID leaves the request's thingId at its default.
    if (thingID != null) {
      ((ThingServiceProto.ThingRestorecustodyRequest) this.requestBuilder).thingId = thingID;
    }

    // The location is read from the current datapoint now, at construction, not when the request
    // is sent.
    Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
    NucleusLocation location = datapoint.getLocation();
    ((ThingServiceProto.ThingRestorecustodyRequest) this.requestBuilder).location = location.toProtoBuffer();
  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingRestorecustodyResponse thingCustodyActionResponse;

    thingCustodyActionResponse = ThingServiceProto.ThingRestorecustodyResponse.parseFrom(serverResponse.getDataBuffer());

    // A server error is recorded in the inherited fields and no Thing is built.
    if (!thingCustodyActionResponse.errorMsg.isEmpty()) {
      errorMessage = thingCustodyActionResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {

      this.thing = new Thing(thingCustodyActionResponse.thingInfo);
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
        completionHandler.onSuccess(thing);
      }
    }
  }

}
