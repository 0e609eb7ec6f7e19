/*
 * Points-of-interest set: its places, getSetBy and getSetAt values, and its PoiProto protobuf
 * form.
 */
package com.dalrario.nucleuslib;

import com.dalrario.protobuf.nano.PoiProto;

import java.util.List;

public interface PointsOfInterest {
    public PoiProto.Poi getPoiProtocolBuffer();

    public List<Place> getPlaces();

    public String getSetBy();

    public long getSetAt();
}
