/*
 * Holds the descriptive state of one channel: reference, health, timestamp, geographic circle,
 * state, names and descriptions, points of interest, properties keyed by name, member IDs and the
 * current destination. It can be built from just a reference, from individual values or from a
 * ChannelServiceProto.ChannelInfo message. After that it is changed through setters such as
 * setChannelInfo, setProperty, addMemberID and setCurrentDestination. getProperties and
 * getMemberIDs return the stored map and list themselves, so a caller that changes them changes
 * this object.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.datamapped.ChannelInfo;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.types.ChannelStateType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.PropertyProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChannelInfoImpl implements ChannelInfo {
    private String channelRef;
    private HealthType health;
    private long asOf;
    private GeoCircle geoCircle;
    private ChannelStateType channelState;
    private String channelName;
    private String shortDesc;
    private String longDesc;
    private String label;
    private PointsOfInterestImpl poi;
    /**
     * Keyed by property name; setProperty replaces any entry that has the same name.
     */
    private Map<String,Property> properties = new HashMap<>();
    /**
     * Kept free of duplicate IDs by addMemberID.
     */
    private List<String> memberIDs = new ArrayList<>();
    /**
     * Both constructors that take plain values start this at -1; the proto constructor copies
     * whatever the message holds.
     */
    private long currentDestination;
    private String createdBy;
    private long createTime;
    private String channelType;
    private long lifeTime;

    /**
     * Every string field starts as "" and the destination as -1. health, channelState and poi stay
     * null, and asOf and createTime stay 0.
     */
    public ChannelInfoImpl(String channelRef) {
        this.channelRef = channelRef;
        geoCircle = new GeoCircle();
        channelName = "";
        label = "";
        shortDesc = "";
        longDesc = "";
        currentDestination = -1;
        createdBy = "";
        lifeTime = 0;
        channelType = "";
    }

    /**
     * Numeric health and state codes are turned into enums by discoverMatchingEnum. channelName
     * and channelType are not set here, so they stay null, and lifeTime stays 0.
     */
    ChannelInfoImpl(String channelRef, long health, long asOf, GeoCircle geocircle, long channelState, String longDesc,
                    String shortDesc, String label) {
        this.channelRef = channelRef;
        this.health = HealthType.discoverMatchingEnum(health);
        this.asOf = asOf;
        this.geoCircle = new GeoCircle(geocircle);
        this.channelState = ChannelStateType.discoverMatchingEnum(channelState);
        this.longDesc = longDesc;
        this.shortDesc = shortDesc;
        this.label = label;
        currentDestination = -1;
        createdBy = "";
    }

    /**
     * Replaces only these core fields; the name, properties, members and creation data keep their
     * current values.
     */
    public void setChannelInfo(HealthType health, long asOf, GeoCircle geocircle, ChannelStateType channelState,
                               String longDesc, String shortDesc, String label) {
        this.health = health;
        this.asOf = asOf;
        this.geoCircle = new GeoCircle(geocircle);
        this.channelState = channelState;
        this.longDesc = longDesc;
        this.shortDesc = shortDesc;
        this.label = label;
    }

    /**
     * An empty name, shortDesc or longDesc in the message leaves that field null instead of
     * storing "". label, createdBy and channelType are copied whether empty or not. The lat, lng
     * and radius values together form the GeoCircle.
     */
    ChannelInfoImpl(ChannelServiceProto.ChannelInfo channelInfoProto) {
        this.channelRef = channelInfoProto.channelRef;
        this.health = HealthType.discoverMatchingEnum(channelInfoProto.health);
        this.asOf = channelInfoProto.asOf;
        this.geoCircle = new GeoCircle(channelInfoProto.lat, channelInfoProto.lng, channelInfoProto.radius);
        this.channelState = ChannelStateType.discoverMatchingEnum(channelInfoProto.channelState);
        if (!channelInfoProto.name.isEmpty()) {
            this.channelName = channelInfoProto.name;
        }
        if (!channelInfoProto.shortDesc.isEmpty()) {
            this.shortDesc = channelInfoProto.shortDesc;
        }
        if (!channelInfoProto.longDesc.isEmpty()) {
            this.longDesc = channelInfoProto.longDesc;
        }
        this.label = channelInfoProto.channelLabel;
        if (null != channelInfoProto.poi) {
            poi = new PointsOfInterestImpl(channelInfoProto.poi);
        }
        // Each proto property is converted into a Property under the same key as in the message.
        if (null != channelInfoProto.channelProperties && channelInfoProto.channelProperties.size() > 0) {
            for (String key : channelInfoProto.channelProperties.keySet()) {
                PropertyProto.Property property = channelInfoProto.channelProperties.get(key);
                properties.put(key, new Property(property));
            }
        }
        this.currentDestination = channelInfoProto.currentDestination;
        this.createdBy = channelInfoProto.createdBy;
        this.createTime = channelInfoProto.createTime;
        this.lifeTime = channelInfoProto.lifeTime;
        this.channelType = channelInfoProto.channelType;
    }

    @Override
    public String getChannelRef() {
        return channelRef;
    }

    @Override
    public HealthType getHealth() { return health; }

    @Override
    public long getAsOf() {
        return asOf;
    }

    @Override
    public double getLatitude() {
        return geoCircle.getLatitude();
    }

    @Override
    public double getLongitude() {
        return geoCircle.getLongitude();
    }

    @Override
    public double getRadius() {
        return geoCircle.getRadius();
    }

    @Override
    public ChannelStateType getChannelState() {
        return channelState;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public String getShortDesc() {
        return shortDesc;
    }

    @Override
    public String getLongDesc() {
        return longDesc;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Map<String,Property> getProperties() {
        return properties;
    }

    public void setProperty(Property property) {
        properties.put(property.getName(), property);
    }

    public void removeProperty(String propertyName) {
        if (properties.containsKey(propertyName)) {
            properties.remove(propertyName);
        }
    }

    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public void setLifeTime(long lifeTime) { this.lifeTime = lifeTime; }

    public void setChannelType(String channelType) { this.channelType = channelType; }

    public GeoCircle getGeoCircle() { return geoCircle; }

    public String getCreatedBy() { return createdBy; }

    public long getCreateTime() { return createTime; }

    /**
     * Returns null for a name that is not in the map.
     */
    @Override
    public Property getProperty(String name) {
        Property property = null;
        if (properties.containsKey(name)) {
            property = properties.get(name);
        }
        return property;
    }

    @Override
    public long getLifeTime() {
        return lifeTime;
    }

    @Override
    public String getChannelType() { return channelType; }

    public PointsOfInterestImpl getPoi() {
        return poi;
    }

    /**
     * An ID already in the list, as judged by String.equals through List.contains, is ignored.
     */
    public void addMemberID(String deviceId) {
        if (!memberIDs.contains(deviceId)) {
            memberIDs.add(deviceId);
        }
    }

    public List<String> getMemberIDs() {
        return memberIDs;
    }

    public long getCurrentDestination() {
        return currentDestination;
    }

    public void setCurrentDestination(long currentDest) {
        currentDestination = currentDest;
    }
}
