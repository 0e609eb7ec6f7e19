/*
 * Queries the devices, channels or things near a point, and each result is delivered to a
 * type-specific handler rather than returned. Every query comes in two forms, one taking latitude,
 * longitude and an int radius and one taking a GeoCircle. getThings also has forms with and
 * without a ThingStateType filter.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.responsehandlers.ProximityGetChannelsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetDevicesResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ProximityGetThingsResponseHandler;
import com.dalrario.nucleuslib.types.ThingStateType;

public interface ProximityService {

    /**
     * radius is an int, so a caller with a fractional radius must round it first.
     */
    void getDevices(double latitude, double longitude, int radius, ProximityGetDevicesResponseHandler handler);

    void getDevices(GeoCircle geoCircle, ProximityGetDevicesResponseHandler handler);

    void getChannels(double latitude, double longitude, int radius, ProximityGetChannelsResponseHandler handler);

    void getChannels(GeoCircle geoCircle, ProximityGetChannelsResponseHandler handler);

    void getThings(double latitude, double longitude, int radius, ThingStateType state, ProximityGetThingsResponseHandler handler);

    void getThings(GeoCircle geoCircle, ThingStateType state, ProximityGetThingsResponseHandler handler);

    void getThings(double latitude, double longitude, int radius, ProximityGetThingsResponseHandler handler);

    void getThings(GeoCircle geoCircle, ProximityGetThingsResponseHandler handler);
}
