package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetDevicesResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.ProximityServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Represents a command that is used to get a list of devices that are near a certain geo circle location.
 */
class ProximityGetDevicesCommand extends AbstractCommand {
    private final String LOG_TAG = ProximityGetDevicesCommand.class.getName();
    private final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private ProximityGetDevicesResponseHandler completionHandler;
    private List<DeviceProfileInfo> deviceProfileInfoList;

    /**
     * Starts up a get devices command within a certain geo circle
     * @param nucleus A NucleusClient object used for communicated with a Nucleus instance
     * @param lat the latitude of the circle's center point
     * @param lng the longitude of the circle's center point
     * @param radius the distance in meters from circle's center point
     * @param responseHandler the handler to be notified when the command finishes with success or
     *                        failure.
     */
    ProximityGetDevicesCommand(NucleusClientImpl nucleus, double lat, double lng,
                               int radius, ProximityGetDevicesResponseHandler responseHandler) {
        super(nucleus, CommandType.PROXIMITY_GET_DEVICES);

        completionHandler = responseHandler;

        // Same 10^7 integer scaling as the channel command: 12.5 becomes 125000000, and fractions
        // of 10^-7 degree are rounded.
        int latitude = (int)Math.round(lat * 1.0E7);
        int longitude = (int)Math.round(lng * 1.0E7);

        this.requestBuilder = new ProximityServiceProto.ProximityGetDevicesRequest();
        ((ProximityServiceProto.ProximityGetDevicesRequest)requestBuilder).lat = latitude;
        ((ProximityServiceProto.ProximityGetDevicesRequest)requestBuilder).lng = longitude;
        ((ProximityServiceProto.ProximityGetDevicesRequest)requestBuilder).radius = radius;
    }

    ProximityGetDevicesCommand(NucleusClientImpl nucleus, GeoCircle circle,
                               ProximityGetDevicesResponseHandler responseHandler) {
        super(nucleus, CommandType.PROXIMITY_GET_DEVICES);

        completionHandler = responseHandler;

        // Circle coordinates are already integers and are passed through unscaled.
        int latitude = circle.getNuLatitude();
        int longitude = circle.getNuLongitude();

        this.requestBuilder = new ProximityServiceProto.ProximityGetDevicesRequest();
        ((ProximityServiceProto.ProximityGetDevicesRequest)requestBuilder).lat = latitude;
        ((ProximityServiceProto.ProximityGetDevicesRequest)requestBuilder).lng = longitude;
        ((ProximityServiceProto.ProximityGetDevicesRequest)requestBuilder).radius = circle.getRadius();
    }

    /**
     * A non-empty errorMsg marks the command failed and leaves deviceProfileInfoList null. An
     * empty device array gives an empty list.
     */
    @Override
    protected void handleResponse() throws IOException {
        ProximityServiceProto.ProximityGetDevicesResponse deviceResponse
                = ProximityServiceProto.ProximityGetDevicesResponse.parseFrom(serverResponse.getDataBuffer());

        if (!deviceResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = deviceResponse.errorMsg;
        } else {
            deviceProfileInfoList = new ArrayList<>();

            // The proto array is copied into a new list before iteration; the loop does not modify
            // it.
            List<DeviceProfileInfoProto.DeviceProfileInfo> protoList = new ArrayList<>(Arrays.asList(deviceResponse.deviceProfileInfos));
            // loop through all of the devices that we got back
            for(DeviceProfileInfoProto.DeviceProfileInfo dpi : protoList) {
                DeviceProfileInfo deviceProfileInfo = new DeviceProfileInfoImpl(dpi);
                deviceProfileInfoList.add(deviceProfileInfo);
                // Logs one INFO line per device, so large results produce as many lines.
                LOGGER.info("Adding deviceProfileInfo: " + deviceProfileInfo);
            }
        }
    }

    /**
     * Skipped when there is no handler or the client is destroyed. Only success receives the
     * device list, and failure receives the retryable flag instead.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if(completionHandler != null && !nucleus.isDestroyed()) {
            if(operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(deviceProfileInfoList);
            }
        }
    }
}
