/*
 * Sends a modify-type request carrying a thing type's full definition and reports plain success or
 * failure to a GeneralResponseHandler. The constructor reads the ThingType into a ThingTypeInfo
 * proto and wraps it in the inherited requestBuilder. handleResponse only checks the reply for an
 * error message. executeCompletionBlock calls onSuccess with no data, or onFailure with the
 * status, code, message and retryable flag.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.ThingServiceProto;
import com.dalrario.protobuf.nano.ThingTypeInfoProto;

import java.io.IOException;

class ThingUpdateTypeCommand extends AbstractCommand {
    private GeneralResponseHandler completionHandler;

    ThingUpdateTypeCommand(NucleusClientImpl nucleus, ThingType thingType, GeneralResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_UPDATE_TYPE);
        completionHandler = responseHandler;
        // Builds the proto from the ThingType interface, so any implementation can be sent.
        ThingTypeInfoProto.ThingTypeInfo builder = new ThingTypeInfoProto.ThingTypeInfo();
        builder.type = thingType.getType();
        builder.networkAttachable = thingType.networkAttachable();
        // Description and custody attributes are copied only when non-null; type and the
        // network-attachable flag are always assigned.
        if (thingType.getDescription() != null) {
            builder.description = thingType.getDescription();
        }
        builder.type = thingType.getType();
        if (thingType.getCustodyAttributes() != null) {
            // Utility.convertListToArray turns the attribute list into the String array that the
            // proto field holds.
            builder.custodyAttributes = Utility.convertListToArray(String.class, thingType.getCustodyAttributes());
        }
        requestBuilder = new ThingServiceProto.ThingModifytypeRequest();
        ((ThingServiceProto.ThingModifytypeRequest) requestBuilder).thingTypeInfo = builder;
    }

    @Override
    protected void handleResponse() throws IOException {
        ThingServiceProto.ThingModifytypeResponse thingUpdateTypeResponse = ThingServiceProto.ThingModifytypeResponse.parseFrom(serverResponse.getDataBuffer());
        // Only the error message is read from the reply. When there is none, this method leaves
        // operationStatus as it was.
        if (!thingUpdateTypeResponse.errorMsg.isEmpty()) {
            errorMessage = thingUpdateTypeResponse.errorMsg;
            operationStatus = OperationStatus.COMMAND_FAILED;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // No callback happens without a handler or after the client is destroyed; success carries
        // no payload.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
//its success
                completionHandler.onSuccess();
            }
        }
    }

}
