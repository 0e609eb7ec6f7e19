/*
 * Registers a new thing type with the server. The constructor wraps the name, description,
 * network-attachable flag and custody attribute list in a ThingTypeImpl and sends its protobuf
 * form in a ThingModifytypeRequest. The reply is checked only for an error message. On success the
 * handler receives the locally built type object, not anything parsed from the reply.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingAddTypeResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;
import java.util.List;

class ThingAddTypeCommand extends AbstractCommand {
    private ThingAddTypeResponseHandler completionHandler;
    /**
     * Kept after the request is built so that onSuccess can hand it back.
     */
    private ThingTypeImpl type;

    ThingAddTypeCommand(NucleusClientImpl nucleus, String thingType, String description, List<String> thingCustodyAttributes, boolean isNetworkAttachable, ThingAddTypeResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_ADD_TYPE);
        this.completionHandler = responseHandler;
        this.type = new ThingTypeImpl(thingType, description, isNetworkAttachable, thingCustodyAttributes);

        com.dalrario.protobuf.nano.ThingTypeInfoProto.ThingTypeInfo builder = type.toProtoBuffer();
        this.requestBuilder = new com.dalrario.protobuf.nano.ThingServiceProto.ThingModifytypeRequest();
        ((com.dalrario.protobuf.nano.ThingServiceProto.ThingModifytypeRequest) this.requestBuilder).thingTypeInfo = builder;
    }

    @Override
    protected void handleResponse() throws IOException{
        com.dalrario.protobuf.nano.ThingServiceProto.ThingModifytypeResponse thingAddTypeResponse = com.dalrario.protobuf.nano.ThingServiceProto.ThingModifytypeResponse.parseFrom(this.serverResponse.getDataBuffer());

        // Only a non-empty errorMsg marks failure; otherwise operationStatus is left as it was,
        // and the reply body is not used further.
        if (!thingAddTypeResponse.errorMsg.isEmpty()) {
            this.operationStatus = OperationStatus.COMMAND_FAILED;
            this.errorMessage = thingAddTypeResponse.errorMsg;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Unlike the add-thing command, this reports the status, code and message passed in, plus
        // the retryable flag from AbstractCommand, and is skipped when there is no handler or the
        // client has been destroyed.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                this.completionHandler.onFailure(operStatus, returnCode, errorMsg, this.retryable);
            } else {
                this.completionHandler.onSuccess(this.type);
            }
        }
    }
}
