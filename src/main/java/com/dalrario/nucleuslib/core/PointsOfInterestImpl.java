/*
 * Holds a list of places together with who set it and a setAt value. It converts to and from
 * PoiProto.Poi by mapping each entry through PlaceImpl in both directions.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Place;
import com.dalrario.nucleuslib.datamapped.PointsOfInterest;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.protobuf.nano.PlaceProto;
import com.dalrario.protobuf.nano.PoiProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents multiple POIs based on a location
 */

class PointsOfInterestImpl implements PointsOfInterest, ProtoBufferMapping {

    private List<Place> places;
    private String setBy;
    private long setAt;

    public PointsOfInterestImpl() {
    }

    PointsOfInterestImpl(List<Place> places,
                         String setBy,
                         long setAt) {
        this.places = places;
        this.setBy = setBy;
        this.setAt = setAt;
    }

    PointsOfInterestImpl(PoiProto.Poi poiProtocolBuffer) {
        // Builds a fresh list with one PlaceImpl per proto place, in the proto's order; an empty
        // proto array gives an empty list.
        this.places = new ArrayList<>();
        for (int i = 0; i < poiProtocolBuffer.places.length; i++) {
            this.places.add(new PlaceImpl(poiProtocolBuffer.places[i]));
        }
        // An empty setby leaves setBy null.
        if (!poiProtocolBuffer.setby.isEmpty()) {
            this.setBy = poiProtocolBuffer.setby;
        }
        this.setAt = poiProtocolBuffer.setat;
    }

    @Override
    public PoiProto.Poi toProtoBuffer() {
        PoiProto.Poi protoObj = new PoiProto.Poi();
        protoObj.setby = this.setBy;
        protoObj.setat = this.setAt;
        // With no places, the proto's places field is left at whatever default the new Poi object
        // holds.
        if (this.places.size() > 0) {
            PlaceProto.Place[] newArray = new PlaceProto.Place[this.places.size()];
            for (int i = 0; i < this.places.size(); i++) {
                // Each list element converts itself, so the proto array keeps the list's order.
                newArray[i] = this.places.get(i).toProtoBuffer();
            }
            protoObj.places = newArray;
        }

        return protoObj;
    }

    @Override
    public List<Place> getPlaces() {
        return places;
    }

    void setPlaces(List<Place> places) {
        this.places = places;
    }

    @Override
    public String getSetBy() {
        return setBy;
    }

    void setSetBy(String setBy) {
        this.setBy = setBy;
    }

    @Override
    public long getSetAt() {
        return setAt;
    }

    /**
     * Assigns setAt.
     */
    void setPhone(long setAt) {
        this.setAt = setAt;
    }

    @Override
    public String toString() {
        // Includes each place's own toString through the list's toString.
        return "PointOfInterest{" +
                "places='" + places.toString() + '\'' +
                ", setBy=" + setBy +
                ", setAt=" + setAt +
                '}';
    }
}
