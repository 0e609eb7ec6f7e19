/*
 * Groups places with who set them and when, convertible to a protocol buffer.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.PoiProto;

import java.util.List;

/**
 * Creates the PointsOfInterest object.
 */
public interface PointsOfInterest {

    List<Place> getPlaces();

    String getSetBy();

    long getSetAt();

    PoiProto.Poi toProtoBuffer();
}
