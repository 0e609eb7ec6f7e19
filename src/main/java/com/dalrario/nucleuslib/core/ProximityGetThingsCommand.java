package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetThingsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.ThingStateType;
import com.dalrario.protobuf.nano.ProximityServiceProto;
import com.dalrario.protobuf.nano.ThingInfoProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Represents a command that is used to get a list of things that are near a certain geo circle location.
 */
class ProximityGetThingsCommand extends AbstractCommand {

    private final String LOG_TAG = ProximityGetThingsCommand.class.getName();
    private final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private ProximityGetThingsResponseHandler completionHandler;
    private List<Thing> things;

    /**
     * Starts up a get things command within a certain geo circle and a filter for specific thing states.
     * @param nucleus A NucleusClient object used for communicated with a Nucleus instance
     * @param lat the latitude of the circle's center point
     * @param lng the longitude of the circle's center point
     * @param radius the distance in meters from circle's center point
     * @param withState the state of the thing to fetch
     * @param responseHandler the handler to be notified when the command finishes with success or
     *                        failure.
     */
    ProximityGetThingsCommand(NucleusClientImpl nucleus, double lat, double lng,
                              int radius, ThingStateType withState,
                              ProximityGetThingsResponseHandler responseHandler) {
        super(nucleus, CommandType.PROXIMITY_GET_THINGS);

        completionHandler = responseHandler;

        // Same 10^7 integer scaling as the other proximity commands, e.g. 12.5 becomes 125000000,
        // rounded.
        int latitude = (int)Math.round(lat * 1.0E7);
        int longitude = (int)Math.round(lng * 1.0E7);

        // withState.getValue() is called unconditionally, so callers must pass a non-null state.
        // ProximityServiceImpl substitutes UNKNOWN for null.
        this.requestBuilder = new ProximityServiceProto.ProximityGetThingsRequest();
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).lat = latitude;
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).lng = longitude;
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).radius = radius;
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).thingState = withState.getValue();
    }

    /**
     * Starts up a get things command within a certain geo circle and a filter for specific thing states.
     * @param nucleus A NucleusClient object used for communicated with a Nucleus instance
     * @param circle A circle object representing a location with an specified radius
     * @param withState the state of the thing to fetch
     * @param responseHandler the handler to be notified when the command finishes with success or
     *                        failure.
     */
    ProximityGetThingsCommand(NucleusClientImpl nucleus, GeoCircle circle, ThingStateType withState,
                              ProximityGetThingsResponseHandler responseHandler) {
        super(nucleus, CommandType.PROXIMITY_GET_THINGS);

        completionHandler = responseHandler;

        // Circle coordinates are already integers and are passed through unscaled.
        int latitude = circle.getNuLatitude();
        int longitude = circle.getNuLongitude();

        this.requestBuilder = new ProximityServiceProto.ProximityGetThingsRequest();
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).lat = latitude;
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).lng = longitude;
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).radius = circle.getRadius();
        ((ProximityServiceProto.ProximityGetThingsRequest)requestBuilder).thingState = withState.getValue();
    }

    /**
     * A non-empty errorMsg marks the command failed and leaves things null. On success every
     * returned proto becomes a Thing, giving an empty list when none were found.
     */
    @Override
    protected void handleResponse() throws IOException {
        ProximityServiceProto.ProximityGetThingsResponse thingsResponse
                = ProximityServiceProto.ProximityGetThingsResponse.parseFrom(serverResponse.getDataBuffer());

        if (!thingsResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = thingsResponse.errorMsg;
        } else {
            things = new ArrayList<>();

            List<ThingInfoProto.ThingInfo> protoList = new ArrayList<>(Arrays.asList(thingsResponse.thingInfos));
            // loop through all of the things that we got back
            for(ThingInfoProto.ThingInfo thingProto : protoList) {
                // Each thing is logged at INFO as it is added.
                Thing thing = new Thing(thingProto);
                things.add(thing);
                LOGGER.info("Adding thing: " + thing);
            }
        }
    }

    /**
     * Skipped when there is no handler or the client is destroyed. Only success receives the list
     * of things.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if(completionHandler != null && !nucleus.isDestroyed()) {
            if(operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(things);
            }
        }
    }
}
