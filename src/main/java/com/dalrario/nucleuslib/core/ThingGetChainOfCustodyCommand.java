/*
 * Builds a chain-of-custody request for one thing, turns the server's reply into Custodian objects
 * and passes them to the caller's handler. The constructor fills only the request fields whose
 * arguments are non-null. handleResponse parses the inherited serverResponse buffer and either
 * records the server's error text or builds thingChainOfCustodyList. executeCompletionBlock reads
 * that list, so it holds a result only after handleResponse has run without an error.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Custodian;
import com.dalrario.nucleuslib.responsehandlers.ThingGetChainOfCustodyResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.CustodianProto;
import com.dalrario.protobuf.nano.ThingServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents a Thing Get Chain Of Custody Command.
 */
class ThingGetChainOfCustodyCommand extends AbstractCommand {
  /**
   * Receives the outcome; when it is null the result is silently dropped.
   */
  private ThingGetChainOfCustodyResponseHandler completionHandler;
  /**
   * Set only by a successful handleResponse; stays null after a server error or before any reply
   * has been parsed.
   */
  private List<Custodian> thingChainOfCustodyList;

  ThingGetChainOfCustodyCommand(NucleusClientImpl nucleus,
                                String deviceID, String accountID,
                                String thingID, String manufacturer, String serialNo,
                                TagType tagType, String extID1, String extID2, String extID3,
                                TagProtocolType tagProtocolType,
                                ThingGetChainOfCustodyResponseHandler responseHandler) {
    super(nucleus, CommandType.THING_GET_CHAIN_OF_CUSTODY);
    this.completionHandler = responseHandler;

    this.requestBuilder = new ThingServiceProto.ThingChainofcustodyRequest();
    // Each identifier is copied only when non-null, so an omitted argument leaves that request
    // field at its proto default.
    if (deviceID != null) {
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).deviceId = deviceID;
    }
    if (accountID != null) {
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).accountId = accountID;
    }
    if (thingID != null) {
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).thingId = thingID;
    }
    if (manufacturer != null) {
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).manufacturer = manufacturer;
    }
    if (serialNo != null) {
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).serialNo = serialNo;
    }
    // Tag fields travel as a group and are sent only when both extID1 and tagType are present. For
    // example, with extID1 null, extID2 and extID3 are dropped even if given; inside the group
    // tagProtocolType is optional.
    if (extID1 != null && tagType != null) {
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).tagType = tagType.getValue();
      if (tagProtocolType != null) {
        ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).tprotocol = tagProtocolType.getValue();
      }
      ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).extId1 = extID1;
      if (extID2 != null) {
        ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).extId2 = extID2;
      }
      if (extID3 != null) {
        ((ThingServiceProto.ThingChainofcustodyRequest) this.requestBuilder).extId3 = extID3;
      }
    }
  }

  @Override
  protected void handleResponse() throws IOException {
    ThingServiceProto.ThingChainofcustodyResponse thingGetChainofcustodyResponse;
    thingGetChainofcustodyResponse = ThingServiceProto.ThingChainofcustodyResponse.parseFrom(serverResponse.getDataBuffer());

    // A non-empty errorMsg marks failure, reported through the inherited operationStatus and
    // errorMessage fields instead of an exception.
    if (!thingGetChainofcustodyResponse.errorMsg.isEmpty()) {
      errorMessage = thingGetChainofcustodyResponse.errorMsg;
      operationStatus = OperationStatus.COMMAND_FAILED;
    } else {
      thingChainOfCustodyList = new ArrayList<>();
      // Each proto custodian is wrapped in a CustodianImpl in reply order; a reply with zero
      // custodians yields an empty list, not null.
      List<CustodianProto.Custodian> custodianProtoList = new ArrayList<>(Arrays.asList(thingGetChainofcustodyResponse.custodians));

      for (CustodianProto.Custodian custodianProto : custodianProtoList) {
        Custodian newCustodian = new CustodianImpl(custodianProto);
        this.thingChainOfCustodyList.add(newCustodian);
      }
    }
  }

  @Override
  protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
    // Nothing is delivered once the client is destroyed; any status other than SUCCESS goes to
    // onFailure along with the inherited retryable flag.
    if (completionHandler != null && !nucleus.isDestroyed()) {
      if (operStatus != OperationStatus.SUCCESS) {
        completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
      } else {
        completionHandler.onSuccess(thingChainOfCustodyList);
      }
    }
  }

}
