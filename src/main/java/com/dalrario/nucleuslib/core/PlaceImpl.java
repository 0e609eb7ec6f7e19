/*
 * Holds a named place with location, contact details, description, link, rating and review count,
 * and converts it to and from PlaceProto.Place. The proto constructor turns an empty description
 * or rating into null and a missing loc into a null location. getLocation hides that null by
 * returning NucleusClientImpl.NullLocation, and toProtoBuffer writes every field back.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Place;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.protobuf.nano.PlaceProto;

/**
 * A public place representing a location.  This is used primarily to provide a human understandable
 * reference for location coordinates in a space.
 */

class PlaceImpl implements Place, ProtoBufferMapping {

    private String name;
    private NucleusLocation location;
    private String address;
    private String phone;
    private String website;
    private String description;
    private String url;
    /**
     * Kept as a string, matching the proto's avgRating field.
     */
    private String averageRating;
    private int totalReviews;

    public PlaceImpl() {
    }

    PlaceImpl(String name,
              NucleusLocation location,
              String address,
              String phone,
              String website,
              String description,
              String url,
              String averageRating,
              int totalReviews) {
        this.name = name;
        this.location = location;
        this.address = address;
        this.phone = phone;
        this.website = website;
        this.description = description;
        this.url = url;
        this.averageRating = averageRating;
        this.totalReviews = totalReviews;
    }

    /**
     * Only desc and avgRating are checked for emptiness. The other strings are copied as received,
     * so an empty name stays an empty string.
     */
    PlaceImpl(PlaceProto.Place placeProto) {
        this.name = placeProto.name;
        if (placeProto.loc != null) {
            // Built only when the proto has a location, which leaves location null otherwise.
            this.location = new NucleusLocation(placeProto.loc);
        }
        this.address = placeProto.address;
        this.phone = placeProto.phone;
        this.website = placeProto.website;
        if(!placeProto.desc.isEmpty()) {
            this.description = placeProto.desc;
        }
        this.url = placeProto.url;
        if(!placeProto.avgRating.isEmpty()) {
            this.averageRating = placeProto.avgRating;
        }
        // The proto review count is cast to fit the int field.
        this.totalReviews = (int) placeProto.totalReviews;
    }

    @Override
    public PlaceProto.Place toProtoBuffer() {
        // Copies every field back unchanged, including a description or rating that the proto
        // constructor may have left null.
        PlaceProto.Place protoObj = new PlaceProto.Place();
        protoObj.name = this.name;
        protoObj.loc = this.location.toProtoBuffer();
        protoObj.address = this.address;
        protoObj.phone = this.phone;
        protoObj.website = this.website;
        protoObj.desc = this.description;
        protoObj.url = this.url;
        protoObj.avgRating = this.averageRating;
        protoObj.totalReviews = this.totalReviews;
        return protoObj;
    }

    @Override
    public String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    @Override
    public NucleusLocation getLocation() {
        // Callers always get a non-null location, falling back to the shared
        // NucleusClientImpl.NullLocation when none was set.
        if (location != null) {
            return location;
        }
        return NucleusClientImpl.NullLocation;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getWebsite() {
        return website;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getAverageRating() {
        return averageRating;
    }

    @Override
    public int getTotalReviews() {
        return totalReviews;
    }

    @Override
    public String toString() {
        // The location is not included in this text.
        return "Place{" +
                "name='" + name + '\'' +
                ", address=" + address +
                ", phone=" + phone +
                ", website=" + website +
                ", description=" + description +
                ", url=" + url +
                ", averageRating=" + averageRating +
                ", totalReviews='" + totalReviews + '\'' +
                '}';
    }
}
