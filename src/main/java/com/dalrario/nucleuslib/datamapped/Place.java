/*
 * Read-only view of a place with location, contact details, rating and review count, convertible
 * to its protocol buffer.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.PlaceProto;

/**
 * Defines a Place object.
 */
public interface Place {
    String getName();

    NucleusLocation getLocation();

    String getAddress();

    String getPhone();

    String getWebsite();

    String getDescription();

    String getUrl();

    String getAverageRating();

    int getTotalReviews();

    PlaceProto.Place toProtoBuffer();

}
