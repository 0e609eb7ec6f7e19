/*
 * Turns proximity queries for devices, channels and things into commands and queues them on the
 * client's send manager, so results arrive later through the given response handler rather than as
 * return values. Each method builds one command from either raw latitude, longitude and radius or
 * a GeoCircle. Thing queries given no state, or a null state, are sent with UNKNOWN.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.ProximityService;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetChannelsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetDevicesResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetThingsResponseHandler;
import com.dalrario.nucleuslib.types.ThingStateType;

/**
 * Supports commands which allow the user to discover devices, channels, and
 * things located within a circular region around a point.
 */
class ProximityServiceImpl implements ProximityService {
    private NucleusClientImpl nucleus;

    public ProximityServiceImpl(NucleusClientImpl nucleusClient) {
        this.nucleus = nucleusClient;
    }

    @Override
    public void getDevices(double lat, double lng, int radius, ProximityGetDevicesResponseHandler responseHandler) {
        // The command scales the double coordinates by 10^7 and rounds them, e.g. 12.5 becomes
        // 125000000.
        ProximityGetDevicesCommand command = new ProximityGetDevicesCommand(nucleus, lat, lng,
                radius, responseHandler);

        // This only enqueues; the handler runs later, and only if the client has not been
        // destroyed by then.
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void getDevices(GeoCircle circle, ProximityGetDevicesResponseHandler responseHandler) {
        // The circle's getNuLatitude and getNuLongitude values are copied into the request
        // unscaled.
        ProximityGetDevicesCommand command = new ProximityGetDevicesCommand(nucleus, circle, responseHandler);

        nucleus.getSendManager().queue(command);    }

    @Override
    public void getChannels(double lat, double lng, int radius, ProximityGetChannelsResponseHandler responseHandler) {
        ProximityGetChannelsCommand command = new ProximityGetChannelsCommand(nucleus, lat, lng,
                radius, responseHandler);

        nucleus.getSendManager().queue(command);
    }

    @Override
    public void getChannels(GeoCircle circle, ProximityGetChannelsResponseHandler responseHandler) {
        ProximityGetChannelsCommand command = new ProximityGetChannelsCommand(nucleus, circle, responseHandler);

        nucleus.getSendManager().queue(command);    }

    @Override
    public void getThings(double latitude, double longitude, int radius, ProximityGetThingsResponseHandler responseHandler) {
        // Routes through the state overload with UNKNOWN, so the null check there also covers this
        // path.
        getThings(latitude, longitude, radius, ThingStateType.UNKNOWN ,responseHandler);
    }

    @Override
    public void getThings(GeoCircle circle, ProximityGetThingsResponseHandler responseHandler) {
        getThings(circle, ThingStateType.UNKNOWN, responseHandler);
    }

    @Override
    public void getThings(double lat, double lng, int radius, ThingStateType withState, ProximityGetThingsResponseHandler responseHandler) {
        // The command constructor calls withState.getValue(), which would throw on null, so null
        // falls back to UNKNOWN first.
        if (withState == null) {
            withState = ThingStateType.UNKNOWN;
        }

        ProximityGetThingsCommand command = new ProximityGetThingsCommand(nucleus, lat, lng,
                radius, withState, responseHandler);

        nucleus.getSendManager().queue(command);
    }

    @Override
    public void getThings(GeoCircle circle, ThingStateType withState, ProximityGetThingsResponseHandler responseHandler) {
        // Same fallback as the coordinate overload, for the same reason.
        if (withState == null) {
            withState = ThingStateType.UNKNOWN;
        }

        ProximityGetThingsCommand command = new ProximityGetThingsCommand(nucleus, circle, withState, responseHandler);

        nucleus.getSendManager().queue(command);
    }
}
