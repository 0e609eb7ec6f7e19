/*
 * Fetches the definition of a thing type by its type string and delivers it as a ThingType. The
 * constructor sets the type on the request, handleResponse wraps the reply's thingTypeInfo in a
 * ThingTypeImpl, and executeCompletionBlock passes that object or the failure to the handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.responsehandlers.ThingGetTypeResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;

/**
 * This class represents a ThingType Command.
 */
class ThingGetTypeCommand extends AbstractCommand {
  private ThingGetTypeResponseHandler completionHandler;
  /**
   * Set only when the reply's errorMsg is empty; otherwise it stays null.
   */
  private ThingType thingType;

  ThingGetTypeCommand(NucleusClientImpl nucleus, String thingType,
                      ThingGetTypeResponseHandler completionHandler) {
    // The command type sent is THING_FETCH_TYPE, paired with the ThingFetchtypeRequest built
    // below.
    super(nucleus, CommandType.THING_FETCH_TYPE);
    this.completionHandler = completionHandler;

    this.requestBuilder = new ThingServiceProto.ThingFetchtypeRequest();
    ((ThingServiceProto.ThingFetchtypeRequest) this.requestBuilder).type = thingType;
  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingFetchtypeResponse thingFetchTypeResponse;
    thingFetchTypeResponse = ThingServiceProto.ThingFetchtypeResponse.parseFrom(serverResponse.getDataBuffer());

    // Server errors become COMMAND_FAILED with the server's text, not an exception.
    if (!thingFetchTypeResponse.errorMsg.isEmpty()) {
      errorMessage = thingFetchTypeResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      this.thingType = new ThingTypeImpl(thingFetchTypeResponse.thingTypeInfo);
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Nothing is delivered after the client is destroyed; non-SUCCESS statuses reach onFailure
    // with the retryable flag.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(thingType);
      }
    }
  }
}
