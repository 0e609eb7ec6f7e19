/*
 * Contract for a place with a name, location, contact details, description, URL and a review
 * summary, convertible to the nano protobuf PlaceProto message.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.protobuf.nano.PlaceProto;

public interface Place {

    public String getName();

    public NucleusLocation getLocation();

    public String getAddress();

    public String getPhone();

    public String getWebsite();

    public String getDescription();

    public String getUrl();

    public String getAverageRating();

    public int getTotalReviews();

    PlaceProto.Place toProtoBuffer();

}
