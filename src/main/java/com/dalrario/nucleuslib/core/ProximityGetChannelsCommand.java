package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.datamapped.ChannelInfo;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetChannelsResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.ProximityServiceProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A command that retrieves a list of channels that are defined within a specified location.
 */
class ProximityGetChannelsCommand extends AbstractCommand {

    private ProximityGetChannelsResponseHandler completionHandler;
    private List<ChannelInfo> channelMetaList;

    /**
     * Starts up a get channels command within a certain geo circle
     * @param nucleus A NucleusClient object used for communicated with a Nucleus instance
     * @param lat the latitude of the circle's center point
     * @param lng the longitude of the circle's center point
     * @param radius the distance in meters from circle's center point
     * @param responseHandler the completion handler in which the result of this command will be
     *                         passed to.
     */
    ProximityGetChannelsCommand(NucleusClientImpl nucleus, double lat, double lng,
                                int radius, ProximityGetChannelsResponseHandler responseHandler) {
        super(nucleus, CommandType.PROXIMITY_GET_CHANNELS);

        completionHandler = responseHandler;

        // Degrees are sent as integers scaled by 10^7 and rounded, e.g. 12.5 becomes 125000000 and
        // -0.25 becomes -2500000. ±180 degrees (1.8e9) still fits in an int.
        int latitude = (int)Math.round(lat * 1.0E7);
        int longitude = (int)Math.round(lng * 1.0E7);
        
        this.requestBuilder = new ProximityServiceProto.ProximityGetChannelsRequest();
        ((ProximityServiceProto.ProximityGetChannelsRequest)requestBuilder).lat = latitude;
        ((ProximityServiceProto.ProximityGetChannelsRequest)requestBuilder).lng = longitude;
        ((ProximityServiceProto.ProximityGetChannelsRequest)requestBuilder).radius = radius;
    }

    ProximityGetChannelsCommand(NucleusClientImpl nucleus, GeoCircle circle,
                                ProximityGetChannelsResponseHandler responseHandler) {
        super(nucleus, CommandType.PROXIMITY_GET_CHANNELS);

        completionHandler = responseHandler;

        // The circle supplies its coordinates in integer form, so no scaling is applied here.
        int latitude = circle.getNuLatitude();
        int longitude = circle.getNuLongitude();

        this.requestBuilder = new ProximityServiceProto.ProximityGetChannelsRequest();
        ((ProximityServiceProto.ProximityGetChannelsRequest)requestBuilder).lat = latitude;
        ((ProximityServiceProto.ProximityGetChannelsRequest)requestBuilder).lng = longitude;
        ((ProximityServiceProto.ProximityGetChannelsRequest)requestBuilder).radius = circle.getRadius();
    }

    @Override
    protected void handleResponse() throws IOException {
        ProximityServiceProto.ProximityGetChannelsResponse channelsResponse
                = ProximityServiceProto.ProximityGetChannelsResponse.parseFrom(serverResponse.getDataBuffer());

        if (!channelsResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = channelsResponse.errorMsg;
        } else {
            channelMetaList = new ArrayList<>();

            for (ChannelServiceProto.ChannelInfo channel: channelsResponse.channels) {
                ChannelInfo channelInfo = new ChannelInfoImpl(channel);

                channelMetaList.add(channelInfo);
            }
        }
    }

    /**
     * No callback when there is no handler or the client was destroyed. Failure passes the
     * retryable flag from the base command. Success passes the list built in handleResponse.
     */
    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        if(completionHandler != null && !nucleus.isDestroyed()) {
            if(operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            } else {
                completionHandler.onSuccess(channelMetaList);
            }
        }
    }
}
