package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.DeviceGetThingsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceServiceProto;
import com.dalrario.protobuf.nano.ThingInfoProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Class is used to execute device get things command.
 */
@SuppressWarnings("unused")
class DeviceGetThingsCommand extends AbstractCommand {
    /**
     * This is an instance field, but Logger.getLogger returns the same named logger for every
     * command.
     */
    private final String LOG_TAG = DeviceGetThingsCommand.class.getName();
    private final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private DeviceGetThingsResponseHandler completionHandler;
    /**
     * Created only when the response has no error, so it stays null after a failed response.
     */
    private List<Thing> things;

    /**
     * This is the constructor for the device get things command.
     *
     * @param nucleus is the Nucleus object for handling the command.
     * @param responseHandler is the data handler for the command.
     */
    DeviceGetThingsCommand(NucleusClientImpl nucleus,
                           DeviceGetThingsResponseHandler responseHandler) {
        super(nucleus, CommandType.DEVICE_GET_THINGS);
        completionHandler = responseHandler;
        // The request has no fields; the server decides which things belong to the caller.
        requestBuilder = new DeviceServiceProto.DeviceGetthingsRequest();
    }

    /**
     * This method parses the data received from the server and handles the server response.
     */
    @Override
    protected void handleResponse() throws IOException {
        DeviceServiceProto.DeviceGetthingsResponse deviceGetThingsResponse =
                DeviceServiceProto.DeviceGetthingsResponse.parseFrom(serverResponse.getDataBuffer());
        // A non-empty errorMsg marks the command failed, and no things are built.
        if (!deviceGetThingsResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = deviceGetThingsResponse.errorMsg;
        } else {
            things = new ArrayList<Thing>();
            // An empty thingInfos array yields an empty list, so onSuccess gets an empty list, not
            // null.
            List<ThingInfoProto.ThingInfo> thingsProtoList =
                    new ArrayList<ThingInfoProto.ThingInfo>(Arrays.asList(deviceGetThingsResponse.thingInfos));
            for (ThingInfoProto.ThingInfo thingProto : thingsProtoList) {
                Thing newThing = new Thing(thingProto);
                things.add(newThing);
                // Logs once per thing at info level, so large responses produce one log line each.
                LOGGER.info("Adding thing: " + newThing.toString());
            }
        }
    }

    /**
     * This method executes the completion handler for the command.
     *
     * @param operStatus is the operation status of the command
     * {@link com.dalrario.nucleuslib.types.OperationStatus}.
     * @param returnCode is the return code from the command execution.
     * @param errorMsg is the error message from the server.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // The handler is skipped when it is null or the client has been destroyed. Failures pass
        // along the retryable flag.
        if (completionHandler != null && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(things);
            }
        }
    }
}
