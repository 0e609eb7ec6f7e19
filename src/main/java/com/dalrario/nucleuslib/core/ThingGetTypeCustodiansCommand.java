/*
 * Asks the server which custodians belong to a thing type and returns them as Custodian objects.
 * The constructor puts the type string into the request. When errorMsg is empty, handleResponse
 * wraps each proto custodian in a CustodianImpl. executeCompletionBlock then hands the list or the
 * failure to the handler, so a result exists only after a successful handleResponse.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Custodian;
import com.dalrario.nucleuslib.responsehandlers.ThingGetTypeCustodiansResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.CustodianProto;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents a get custodians for thing type Command.
 */
class ThingGetTypeCustodiansCommand extends AbstractCommand {
  private ThingGetTypeCustodiansResponseHandler completionHandler;
  /**
   * Null until a successful reply; a reply with an empty custodians array gives an empty list.
   */
  private List<Custodian> thingTypeCustodians;

  ThingGetTypeCustodiansCommand(NucleusClientImpl nucleus, String thingType,
                                ThingGetTypeCustodiansResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_GET_TYPE_CUSTODIANS);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingGetTypecustodiansRequest();
    ((ThingServiceProto.ThingGetTypecustodiansRequest) this.requestBuilder).type = thingType;
  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingGetTypecustodiansResponse thingGetTypeCustodiansResponse;
    thingGetTypeCustodiansResponse = ThingServiceProto.ThingGetTypecustodiansResponse.parseFrom(serverResponse.getDataBuffer());

    // A non-empty errorMsg is stored with COMMAND_FAILED and the list is left null.
    if (!thingGetTypeCustodiansResponse.errorMsg.isEmpty()) {
      errorMessage = thingGetTypeCustodiansResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      thingTypeCustodians = new ArrayList<>();
      // The proto array is copied into a list before iterating, and the resulting custodians keep
      // the reply's order.
      List<CustodianProto.Custodian> custodianProtoList = new ArrayList<>(Arrays.asList(thingGetTypeCustodiansResponse.custodians));

      for (CustodianProto.Custodian custodianProto : custodianProtoList) {
        Custodian newCustodian = new CustodianImpl(custodianProto);
        this.thingTypeCustodians.add(newCustodian);
      }
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Skips delivery when there is no handler or the client is destroyed; any non-SUCCESS status
    // goes to onFailure.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(thingTypeCustodians);
      }
    }
  }
}
