/*
 * Asks the server to release custody of a thing, attaching the device's current location, and
 * returns the updated Thing. Identification fields and the tag group are set only from non-null
 * arguments. The location is read from the client device's current datapoint while the constructor
 * runs, so it reflects where the device was when the command was built, not when it is sent.
 * handleResponse turns the reply's thingInfo into thing, which executeCompletionBlock hands to the
 * shared ThingCustodyResponseHandler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.responsehandlers.ThingCustodyResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;

/**
 * This class represents a ThingReleaseCustody Command.
 */
class ThingReleaseCustodyCommand extends AbstractCommand {
  private ThingCustodyResponseHandler completionHandler;
  /**
   * The thing as returned after the release; null until a successful reply.
   */
  private Thing thing;

  ThingReleaseCustodyCommand(NucleusClientImpl nucleus, String thingID,
                             String serialNo, String manufacturer, boolean fromAccount,
                             TagType tagType, String extID1, String extID2, String extID3,
                             TagProtocolType tagProtocolType,
                             ThingCustodyResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_RELEASE_CUSTODY);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingReleasecustodyRequest();

    // Each identifier is copied only when non-null; omitted ones keep the request's default.
    if (thingID != null) {
      ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).thingId = thingID;
    }
    if (manufacturer != null) {
      ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).manufacturer = manufacturer;
    }
    if (serialNo != null) {
      ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).serialNo = serialNo;
    }
    // The tag group is sent only when both extID1 and tagType are given; extID2 and extID3 are
    // added only inside that group.
    if (extID1 != null && tagType != null) {
      ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).tagType = tagType.getValue();
      ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).tprotocol = tagProtocolType.getValue();
      ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).extId1 = extID1;
      if (extID2 != null) {
        ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).extId2 = extID2;
      }
      if (extID3 != null) {
        ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).extId3 = extID3;
      }
    }

    // Location is captured here at construction time, so it is fixed for the life of this command.
    Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
    NucleusLocation location = datapoint.getLocation();
    ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).location = location.toProtoBuffer();
    ((ThingServiceProto.ThingReleasecustodyRequest) this.requestBuilder).fromAccount = fromAccount;
  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingReleasecustodyResponse thingCustodyActionResponse;

    thingCustodyActionResponse = ThingServiceProto.ThingReleasecustodyResponse.parseFrom(serverResponse.getDataBuffer());

    // A non-empty errorMsg sets COMMAND_FAILED and skips building the Thing.
    if (!thingCustodyActionResponse.errorMsg.isEmpty()) {
      errorMessage = thingCustodyActionResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {

      this.thing = new Thing(thingCustodyActionResponse.thingInfo);
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Nothing is delivered after the client is destroyed; any non-SUCCESS status goes to onFailure
    // with the retryable flag.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(thing);
      }
    }
  }
}
