/*
 * Sends a new Thing to the server as a ThingModifyRequest and reports the stored result. The
 * constructor serializes the thing into the request; handleResponse parses the reply and keeps
 * either an error or a Thing rebuilt from the reply; executeCompletionBlock passes that outcome to
 * the caller's handler.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ThingAddThingResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;

class ThingAddThingCommand extends AbstractCommand {
    /**
     * Not the constructor's argument: it stays null until handleResponse builds it from the
     * server's reply.
     */
    protected Thing thing = null;
    private ThingAddThingResponseHandler completionHandler;

    ThingAddThingCommand(NucleusClientImpl nucleus, Thing thing, ThingAddThingResponseHandler responseHandler) {
        super(nucleus, CommandType.THING_ADD_THING);
        this.completionHandler = responseHandler;

        com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo thingInfoProto = thing.toProtoBuffer();
        this.requestBuilder = new com.dalrario.protobuf.nano.ThingServiceProto.ThingModifyRequest();

        ((com.dalrario.protobuf.nano.ThingServiceProto.ThingModifyRequest) this.requestBuilder).thingInfo = thingInfoProto;
    }


    @Override
    protected void handleResponse() throws IOException {
        com.dalrario.protobuf.nano.ThingServiceProto.ThingModifyResponse response = com.dalrario.protobuf.nano.ThingServiceProto.ThingModifyResponse.parseFrom(this.serverResponse.getDataBuffer());

        // A reply that lacks thing info counts as a failure even when errorMsg is empty; in that
        // case the stored error message is "".
        if (!response.errorMsg.isEmpty() || response.thingInfo == null) {
            this.errorMessage = response.errorMsg;
            this.operationStatus = OperationStatus.COMMAND_FAILED;
        } else {
            com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo thingInfoProto = response.thingInfo;
            this.thing = new Thing(thingInfoProto);
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // Nothing is reported when no handler was given or the client has been destroyed. This
        // command reads its own operationStatus, statusCode and errorMessage fields instead of the
        // parameters, and always passes false as the last onFailure argument.
        if (this.completionHandler != null && !this.nucleus.isDestroyed()) {
            if (this.operationStatus != OperationStatus.SUCCESS)
                this.completionHandler.onFailure(this.operationStatus, this.statusCode, this.errorMessage, false);
            else
                this.completionHandler.onSuccess(thing);
        }
    }
}
