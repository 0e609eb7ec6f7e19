/*
 * Keeps one channel's client-side state, built from a server ChannelInfo and turned back into one
 * by toProtoBuffer: its descriptive fields, its properties and its member map. Reads of messages,
 * locations, datapoints, presence and property history go straight to the NucleusCache, keyed by
 * the channel reference and a topic name. Server updates enter through processChannel. It applies
 * channel fields first, then member infos, then topic record sets. Each record set is routed by
 * topic to a handler that updates memory and cache and queues listener callbacks and change kinds.
 * Member profile pictures are requested in batches of at most ten, and a daemon timer handles the
 * rest.
 */
package com.dalrario.nucleuslib.core;

import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.MemberProfilePic;
import com.dalrario.nucleuslib.NucleusClientCore;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.ChannelMember;
import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.PointsOfInterest;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.datamapped.ProtoBufferMapping;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetPropertyResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.ChangeType;
import com.dalrario.nucleuslib.types.ChannelStateType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.MemberPresenceType;
import com.dalrario.nucleuslib.types.MemberStateType;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelInfo;
import com.dalrario.protobuf.nano.DatapointProto;
import com.dalrario.protobuf.nano.LocationProto;
import com.dalrario.protobuf.nano.MemberInfoProto.MemberInfo;
import com.dalrario.protobuf.nano.PropertyProto;
import com.dalrario.protobuf.nano.TopicRecordProto;
import com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord;
import com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import static com.dalrario.nucleuslib.types.ChangeType.DATAPOINTS;
import static com.dalrario.nucleuslib.types.ChangeType.MEMBERS;
import static com.dalrario.nucleuslib.types.ChangeType.MESSAGES;
import static com.dalrario.nucleuslib.types.TopicType.EChannelMessage;
import static com.dalrario.nucleuslib.types.TopicType.EDatapoint;
import static com.dalrario.nucleuslib.types.TopicType.EMemberLocation;
import static com.dalrario.nucleuslib.types.TopicType.EMemberPresence;
import static com.dalrario.nucleuslib.types.TopicType.EProperty;

/**
 * Only processChannel, requestMissingMemberProfiles and setLeftChannel are synchronized. The
 * package-private setters and the pending-message methods take no lock, so a caller that mixes
 * them with server updates on other threads has to order those calls itself.
 */
@SuppressWarnings("unused")
class ChannelImpl implements Channel, ProtoBufferMapping {

    /**
     * The class name serves both as the log tag and as the name of the java.util.logging logger
     * below.
     */
    private static final String LOG_TAG = ChannelImpl.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    /**
     * Caps how many members one pass of requestMissingMemberProfiles puts into a single
     * getMemberPics request. Members past the cap wait for the follow-up pass the timer schedules
     * 90 seconds later.
     */
    private static final int MAX_MEMBERPIC_REQUESTS = 10;

    /**
     * Because this field is transient, Java serialization skips it, so a deserialized instance
     * holds null here until setNucleusClient is called. Every cache accessor and every event
     * dispatch in this class goes through this reference.
     */
    private transient NucleusClientImpl nucleus;
    /**
     * getInvitation sets this to true and cancelInvitation sets it back to false. It is also part
     * of equals and hashCode.
     */
    private boolean hasPendingInvitations = false;
    /**
     * Once processMemberInfos or processChannelMessages sets this to true, no code in this class
     * sets it back to false.
     */
    private boolean hasActivity = false;
    /**
     * Counter handed out by getNextPendingEventID, which returns the current value and then adds
     * one.
     */
    private long nextPendingEventID = 2146483647L;
    /**
     * Holds event IDs registered with setPendingMessage. When a channel-message record arrives
     * whose eventId is in this set, processChannelMessages drops the cache entry stored under that
     * ID before it stores the server's record. As a LinkedHashSet it keeps insertion order and
     * ignores duplicate IDs.
     */
    private Set<Long> pendingMessageSet = new LinkedHashSet<>();
    private long currentPOI = 0;
    /**
     * requestMissingMemberProfiles creates this timer lazily. setLeftChannel cancels it and clears
     * it to null, so a later pass after rejoining builds a fresh one.
     */
    private Timer memberPicSweeper;
    /**
     * setJoinTopics stores the caller's list object itself and getJoinTopics hands back that same
     * object, so later edits to the list by either side show up here.
     */
    private List<TopicType> joinTopics = new ArrayList<>();

    /**
     * Only the ChannelInfo constructor sets this; processChannel never updates it. toProtoBuffer
     * writes "" when it is null.
     */
    private String apikey;
    private String channelRef;
    private HealthType health = HealthType.NORMAL;
    private long asOf;
    /**
     * processChannel replaces the whole circle on every update that carries channel info, rather
     * than adjusting the old one.
     */
    private GeoCircle geoCircle;
    private ChannelStateType channelState = ChannelStateType.ACTIVE;
    private String channelName;
    private String shortDesc;
    private String longDesc;
    private String label;
    /**
     * Stays null until a server message carries a poi. An update without one leaves the previous
     * value in place.
     */
    private PointsOfInterest poi;
    /**
     * Keyed by property name. processChannel clears and rebuilds the whole map from channel info,
     * while processProperties overwrites single entries from topic records.
     */
    private Map<String, Property> properties = new HashMap<>();
    /**
     * The reference constructor starts this at -1; the server value replaces it on every
     * processChannel call that carries channel info.
     */
    private long currentDestination;
    private String createdBy;
    private long createTime;
    /**
     * Keyed by device ID. Insertion order matters: getMemberItem positions, the member array in
     * toProtoBuffer and the scan order of requestMissingMemberProfiles all follow it. No code in
     * this class removes an entry.
     */
    private Map<String, Member> memberMap = new LinkedHashMap<>();
    private long leaseTime;
    private long lifeTime;
    /**
     * Holds the member entry for this client's own device, assigned in processMemberInfos when a
     * member's device ID matches it. It stays null until then, even after the ChannelInfo
     * constructor has loaded a snapshot that contains the local device.
     */
    private Member member;
    /**
     * Written only through setLeftChannel, which also stops the profile-picture timer when the
     * flag becomes true.
     */
    private boolean leftChannel;

    /**
     * Builds a placeholder known only by its reference: strings start as "" and currentDestination
     * starts at -1. apikey, poi, asOf, createTime and health-independent fields keep their Java
     * defaults. processChannel later fills name, label, descriptions, destination, health, circle,
     * state and properties, but not apikey, asOf, createdBy or createTime.
     */
    ChannelImpl(NucleusClientImpl nucleus, String channelRef) {
        this.nucleus = nucleus;
        this.channelRef = channelRef;
        geoCircle = new GeoCircle();
        channelName = "";
        label = "";
        shortDesc = "";
        longDesc = "";
        currentDestination = -1;
        createdBy = "";
    }

    ChannelImpl(NucleusClientImpl nucleus, ChannelInfo channelInfoProto) throws IOException {
        this.nucleus = nucleus;
        apikey = channelInfoProto.apikey;
        channelRef = channelInfoProto.channelRef;
        health = HealthType.discoverMatchingEnum(channelInfoProto.health);
        asOf = channelInfoProto.asOf;
        geoCircle = new GeoCircle(channelInfoProto.lat, channelInfoProto.lng,
                channelInfoProto.radius);
        channelState = ChannelStateType.discoverMatchingEnum(channelInfoProto.channelState);
        // Name and both descriptions are copied only when the server value is non-empty. An empty
        // value therefore leaves the field null here, unlike the reference constructor, which uses
        // "".
        if (!channelInfoProto.name.isEmpty()) {
            channelName = channelInfoProto.name;
        }
        if (!channelInfoProto.shortDesc.isEmpty()) {
            shortDesc = channelInfoProto.shortDesc;
        }
        if (!channelInfoProto.longDesc.isEmpty()) {
            longDesc = channelInfoProto.longDesc;
        }
        label = channelInfoProto.channelLabel;
        if (channelInfoProto.poi != null) {
            poi = new PointsOfInterestImpl(channelInfoProto.poi);
        }
        // Properties are stored under the keys of the proto map, not under the names inside each
        // Property.
        if (channelInfoProto.channelProperties != null) {
            for (String key : channelInfoProto.channelProperties.keySet()) {
                PropertyProto.Property property = channelInfoProto.channelProperties.get(key);
                properties.put(key, new Property(property));
            }
        }
        currentDestination = channelInfoProto.currentDestination;
        createdBy = channelInfoProto.createdBy;
        createTime = channelInfoProto.createTime;
        //memberInfos
        if (channelInfoProto.memberInfos != null) {
            for (MemberInfo memberInfoProto : channelInfoProto.memberInfos) {
                // A member counts as the user when its device ID equals this client's device ID.
                // This constructor passes that flag to MemberImpl but does not assign the member
                // field.
                final boolean isUser = memberInfoProto.deviceId
                        .equals(nucleus.getClientDevice().getDeviceID());
                MemberImpl member = new MemberImpl(channelRef, isUser, memberInfoProto);
                // If the snapshot repeats a device ID, the later MemberImpl replaces the earlier
                // one. It keeps the position of the first insertion, because re-putting an
                // existing LinkedHashMap key does not change its order.
                memberMap.put(member.getDeviceID(), member);
            }
        }
    }

    @Override
    public ChannelInfo toProtoBuffer() {
        ChannelInfo channelInfoProto = new ChannelInfo();
        // Null strings are written as "" so that every text field of the message is set. poi is
        // the one reference field here that can be written as null.
        channelInfoProto.apikey = (apikey != null ? apikey : "");
        channelInfoProto.asOf = asOf;
        Map<String, PropertyProto.Property> propertyMap = new HashMap<>();
        // The proto property map is rebuilt from scratch on each call and keyed by each property's
        // own name. If a stored key and that property's name ever differ, the output key follows
        // the name.
        for (Property property : properties.values()) {
            PropertyProto.Property prop = property.toProtoBuffer();
            propertyMap.put(prop.name, prop);
        }
        channelInfoProto.channelProperties = propertyMap;
        channelInfoProto.channelRef = channelRef;
        channelInfoProto.channelState = channelState.getValue();
        channelInfoProto.createdBy = (createdBy != null ? createdBy : "");
        channelInfoProto.createTime = createTime;
        channelInfoProto.currentDestination = currentDestination;
        channelInfoProto.health = health.getValue();
        channelInfoProto.channelLabel = (label != null ? label : "");
        // The proto coordinates come from getNuLatitude and getNuLongitude, while the public
        // accessors further down read getLatitude and getLongitude.
        channelInfoProto.lat = geoCircle.getNuLatitude();
        channelInfoProto.lng = geoCircle.getNuLongitude();
        channelInfoProto.radius = geoCircle.getRadius();
        channelInfoProto.longDesc = (longDesc != null ? longDesc : "");
        channelInfoProto.name = (channelName != null ? channelName : "");
        channelInfoProto.poi = (poi != null ? poi.toProtoBuffer() : null);
        channelInfoProto.shortDesc = (shortDesc != null ? shortDesc : "");
        // The array is sized to the map, and members are written in the map's insertion order.
        // Each value is cast to MemberImpl, which is the only Member type this class puts into
        // memberMap.
        MemberInfo[] newArray = new MemberInfo[memberMap.size()];
        int i = 0;
        for (Member member : memberMap.values()) {
            newArray[i++] = ((MemberImpl) member).toProtoBuffer();
        }
        channelInfoProto.memberInfos = newArray;
        return channelInfoProto;
    }

    @Override
    public int getChannelMessageCount() {
        // This counter and the other per-topic counters below read only the local cache for this
        // channel reference and one topic name; they never contact the server.
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMessageCount(channelRef, EChannelMessage.getTopic());
    }

    @Override
    public long getChannelMessageMaxOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMaxOffset(channelRef, EChannelMessage.getTopic());
    }

    @Override
    public long getChannelMessageMinOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMinOffset(channelRef, EChannelMessage.getTopic());
    }

    @Override
    public long getChannelMessageHighestOffset() {
        // Returns the high-water mark that the record-set handlers store through
        // setHighWaterOffset from the server's record sets. It is tracked separately from the
        // offset getChannelMessageMaxOffset reads.
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getHighWaterOffset(channelRef, EChannelMessage.getTopic());
    }

    @Override
    public ChannelMessage getChannelMessageItem(int position) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            // Looks a record up by its position in the cached topic rather than by offset. A null
            // from the cache becomes a null result instead of an exception.
            MessageNano messageNano = nucleusCache
                    .getItem(channelRef, TopicType.EChannelMessage.getTopic(), position);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            return new ChannelMessage(channelRef, record);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel message item - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }

    }

    @Override
    public NucleusLocation getMemberLocationItem(int position) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getItem(channelRef, TopicType.EMemberLocation.getTopic(), position);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            // Location records sit in the cache as whole TopicRecords; only the embedded Location
            // is unwrapped into the returned NucleusLocation.
            LocationProto.Location location = record.getLocation();
            return new NucleusLocation(location);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member location item - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public int getMemberLocationCount() {
        // This group of four counters matches the channel-message group above; only the topic name
        // changes, here to member locations.
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMessageCount(channelRef, EMemberLocation.getTopic());
    }

    @Override
    public long getMemberLocationMaxOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMaxOffset(channelRef, EMemberLocation.getTopic());
    }

    @Override
    public long getMemberLocationMinOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMinOffset(channelRef, EMemberLocation.getTopic());
    }

    @Override
    public long getMemberLocationHighestOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getHighWaterOffset(channelRef, EMemberLocation.getTopic());
    }

    @Override
    public List<NucleusLocation> getMemberLocations(long startOffset, int limit)
            throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            // Fetches up to limit records starting at startOffset and maps each one into a fresh
            // list. An empty array from the cache yields an empty list.
            MessageNano[] messages = nucleusCache
                    .getMessages(channelRef, EMemberLocation.getTopic(), startOffset, limit);
            List<NucleusLocation> locations = new ArrayList<>();
            for (MessageNano messageNano : messages) {
                TopicRecord record = (TopicRecord) messageNano;
                LocationProto.Location location = record.getLocation();
                locations.add(new NucleusLocation(location));
            }
            return locations;
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member location - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public NucleusLocation getMemberLocation(long offset) throws NucleusException {
        try {
            NucleusCache nucleusCache = nucleus.getCache();
            // getMessage looks a record up by its stream offset. getItem, used by the *Item
            // methods, looks it up by position instead.
            MessageNano messageNano = nucleusCache
                    .getMessage(channelRef, EMemberLocation.getTopic(), offset);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            LocationProto.Location location = record.getLocation();
            return new NucleusLocation(location);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member location - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public Datapoint getMemberDatapointItem(int position) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getItem(channelRef, EDatapoint.getTopic(), position);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            DatapointProto.Datapoint datapointProto = record.getDatapoint();
            // The cached record's Datapoint proto is wrapped in a new DatapointImpl on every call,
            // so callers never share an instance with the cache.
            return new DatapointImpl(datapointProto);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member datapoint item - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public int getMemberDatapointCount() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMessageCount(channelRef, EDatapoint.getTopic());
    }

    @Override
    public long getMemberDatapointMaxOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMaxOffset(channelRef, EDatapoint.getTopic());
    }

    @Override
    public long getMemberDatapointMinOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMinOffset(channelRef, EDatapoint.getTopic());
    }

    @Override
    public long getMemberDatapointHighestOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getHighWaterOffset(channelRef, EDatapoint.getTopic());
    }

    @Override
    public String getChannelReference() {
        return channelRef;
    }

    @Override
    public String getCreatedBy() {
        return createdBy;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public ChannelStateType getChannelState() {
        return channelState;
    }

    @Override
    public long getLeaseTime() {
        return leaseTime;
    }

    @Override
    public long getLifeTime() {
        return lifeTime;
    }

    @Override
    public HealthType getHealth() {
        return health;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return channelName;
    }

    @Override
    public String getShortDescription() {
        return shortDesc;
    }

    @Override
    public String getLongDescription() {
        return longDesc;
    }

    @Override
    public double getLatitude() {
        // Coordinates come from the GeoCircle that processChannel last replaced, not from a
        // separate copy.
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
    public boolean hasActivity() {
        return hasActivity;
    }

    @Override
    public Map<String, Member> getMembers() {
        // The view is read-only and live. Later changes to memberMap show through it, and any
        // attempt to modify it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(memberMap);
    }

    @Override
    public int getMembersCount() {
        return memberMap.size();
    }

    @Override
    public Member getMember() {
        return member;
    }

    @Override
    public Member getMember(String deviceID) {
        // Returns null for a device ID that is not in memberMap. The record-set handlers depend on
        // this to detect unknown members.
        return memberMap.get(deviceID);
    }

    @Override
    public Member getMemberItem(int position) {
        // Positions at or past the size return null, but a negative position reaches ArrayList.get
        // and throws IndexOutOfBoundsException. Each call copies all values first. For members
        // inserted as A, B, C, position 1 gives B.
        if (position >= memberMap.size()) {
            return null;
        }
        List<Member> members = new ArrayList<>(memberMap.values());
        return members.get(position);
    }

    void setProperty(Property property) {
        // Local-only update that replaces any entry with the same name. Unlike the public
        // overload, it sends nothing to the server.
        properties.put(property.getName(), property);
    }

    @Override
    public void setProperty(String name, String value, GeneralResponseHandler responseHandler) {
        // Queues a command on the send manager and reports back through responseHandler. This
        // method itself leaves the local properties map unchanged.
        ChannelSetPropertyCommand command = new ChannelSetPropertyCommand(nucleus, channelRef, name,
                value,
                responseHandler);
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void removeProperty(String name, GeneralResponseHandler responseHandler) {
        // Sends the removal to the server through the send manager. Only the package-private
        // removeProperty(String) edits the local map.
        ChannelRemovePropertyCommand command = new ChannelRemovePropertyCommand(nucleus, channelRef,
                name,
                responseHandler);
        nucleus.getSendManager().queue(command);
    }

    void removeProperty(String name) {
        properties.remove(name);
    }

    @Override
    public void getProperty(String name, ChannelGetPropertyResponseHandler responseHandler) {
        // Asynchronous server read: the result arrives through responseHandler, not as a return
        // value.
        ChannelGetPropertyCommand command = new ChannelGetPropertyCommand(nucleus, channelRef, name,
                responseHandler);
        nucleus.getSendManager().queue(command);
    }

    /**
     * Returns the value for the given property. DOES NOT query the server. To get the property
     * value from the server, use {@link #getProperty(String, ChannelGetPropertyResponseHandler)}
     *
     * @param name Name of the property
     * @return value
     * @see #getProperty(String, ChannelGetPropertyResponseHandler)
     * @see #setProperty(String, String, GeneralResponseHandler)
     */
    @Override
    public Property getProperty(String name) {
        return properties.get(name);
    }

    @Override
    public Property getPropertyItem(int position) throws NucleusException {
        // Reads the cached property topic history, not the properties map. An older record for a
        // name can therefore come back here while getProperty(String) returns the current value.
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getItem(channelRef, TopicType.EProperty.getTopic(), position);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            return new Property(record.getProperty());
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel property item - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public int getPropertyCount() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMessageCount(channelRef, EProperty.getTopic());
    }

    @Override
    public long getPropertyMaxOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMaxOffset(channelRef, EProperty.getTopic());
    }

    @Override
    public long getPropertyMinOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMinOffset(channelRef, EProperty.getTopic());
    }

    @Override
    public long getPropertyHighestOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getHighWaterOffset(channelRef, EProperty.getTopic());
    }

    @Override
    public List<Property> getProperties(long startOffset, int limit) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            // This local list shadows the properties field, so nothing in this method touches the
            // in-memory map.
            List<Property> properties = new ArrayList<>();
            MessageNano[] messageNanos = nucleusCache
                    .getMessages(channelRef, EProperty.getTopic(), startOffset, limit);
            for (MessageNano messageNano : messageNanos) {
                TopicRecord record = (TopicRecord) messageNano;
                properties.add(new Property(record.getProperty()));
            }
            return properties;
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel properties - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public Property getProperty(long offset) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getMessage(channelRef, EProperty.getTopic(), offset);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            return new Property(record.getProperty());
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel property - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    @Override
    public boolean hasPendingInvitations() {
        return hasPendingInvitations;
    }

    @Override
    public PointsOfInterest getPointsOfInterest() {
        return poi;
    }

    @Override
    public long getCurrentPOI() {
        return currentPOI;
    }

    @Override
    public String getInvitation() {
        hasPendingInvitations = true;
        if (!nucleus.isTracking()) {
            nucleus.enableLocationServices(true);
        }
        if (!nucleus.getPollManager().isRunning()) {
            nucleus.getPollManager().start();
        }
        throw new UnsupportedOperationException("This method has not been implemented yet.");
    }

    @Override
    public void cancelInvitation() {
        // Stops polling only if the poll manager is running. Location services are switched off
        // only when shouldTrack returns false, so other tracking needs keep them on.
        LOGGER.info("Cancelling pending invitation. channelRef=" + channelRef);
        hasPendingInvitations = false;
        PollManager pollManager = nucleus.getPollManager();
        if (pollManager.isRunning()) {
            pollManager.stop();
        }
        if (!nucleus.shouldTrack()) {
            nucleus.enableLocationServices(false);
        }
    }

    /**
     * Expects every picture's device ID to already be in memberMap. Each member receives the image
     * and its type, has its profile-change flag cleared so the next sweep skips it, and triggers a
     * profile-change event.
     */
    void setMemberPics(List<MemberProfilePic> memberPics) {
        for (MemberProfilePic memberProfilePic : memberPics) {
            final String deviceID = memberProfilePic.getDeviceID();
            LOGGER.info("Setting member for " + deviceID);
            MemberImpl member = (MemberImpl) getMember(deviceID);
            member.setProfileImageType(memberProfilePic.getImageType());
            member.setProfileImage(memberProfilePic.getImage());
            member.setHasProfileChange(false);
            nucleus.fireOnMemberProfileChange(member);
        }
    }

    /**
     * Applies one server update in a fixed order. Channel fields and properties come first, then
     * member infos, then topic record sets. Then the channel is persisted and becomes the current
     * channel, and only then do the collected callbacks run, so listeners always see saved state;
     * onChange comes last, with the kinds of change.
     * If member infos or record sets fail, the method returns false before save(), and none of the
     * collected callbacks run. In-memory changes made up to that point stay in place.
     */
    synchronized boolean processChannel(ChannelInfo channelInfoProto, MemberInfo[] memberInfos,
            TopicRecordSet[] recordSets) throws IOException, NucleusException {
        // Collects each ChangeType at most once; the sub-processors check contains before adding.
        // The collected list is sent in a single onChange call at the end.
        List<ChangeType> changeList = new ArrayList<>();
        if (channelInfoProto != null) {
            boolean hasHealthChange = false;
            HealthType oldHealth = health;
            // The copy is taken before properties.clear below, because the comparisons need the
            // previous values after the map has been emptied.
            Map<String, Property> oldProps = new HashMap<>(properties);
            // Health is compared by its wire integer before the enum is replaced. The old enum is
            // kept in oldHealth for the health-change event.
            if (health.getValue() != channelInfoProto.health) {
                changeList.add(ChangeType.HEALTH);
                hasHealthChange = true;
            }
            // Unlike the ChannelInfo constructor, these assignments overwrite the fields even when
            // the server sends empty strings.
            channelName = channelInfoProto.name;
            label = channelInfoProto.channelLabel;
            shortDesc = channelInfoProto.shortDesc;
            longDesc = channelInfoProto.longDesc;
            currentDestination = channelInfoProto.currentDestination;
            health = HealthType.discoverMatchingEnum(channelInfoProto.health);
            geoCircle = new GeoCircle(channelInfoProto.lat, channelInfoProto.lng,
                    channelInfoProto.radius);
            channelState = ChannelStateType.discoverMatchingEnum(channelInfoProto.channelState);
            if (channelInfoProto.poi != null) {
                poi = new PointsOfInterestImpl(channelInfoProto.poi);
            }
            List<Property> propertyList = new ArrayList<>();
            // Clearing first means a property the server no longer lists disappears without any
            // event. For example, old {a:"1", c:"3"} and new {a:"2", b:"x"} fire events for a and
            // b and silently drop c.
            properties.clear();
            if (channelInfoProto.channelProperties != null) {
                for (String key : channelInfoProto.channelProperties.keySet()) {
                    Property property;
                    PropertyProto.Property propertyProto = channelInfoProto.channelProperties
                            .get(key);
                    property = new Property(propertyProto);
                    properties.put(key, property);
                    Property prop = oldProps.get(key);
                    if (prop == null) {
                        // new property!
                        propertyList.add(property);
                    }
                    else {
                        // existing property. has value changed?
                        if (!prop.getValue().equals(property.getValue())) {
                            // yup value change. notify if callback exists
                            propertyList.add(property);
                        }
                        else if (prop.isDeleted() != property.isDeleted()) {
                            // delete state change 'false' to 'true' or vice versa
                            propertyList.add(property);
                        }
                    }
                }
            }
            // These property events and the health event below fire immediately, before save and
            // before the queued callbacks. They do not go through callbackList.
            for (Property p : propertyList) {
                nucleus.fireOnPropertyChange(channelRef, p);
            }
            //- Fire health change after the property change events
            if (hasHealthChange) {
                nucleus.fireOnChannelHealthChange(channelRef, oldHealth, health);
            }
            //- If property changed from either of the above checks, notify.
            if (!propertyList.isEmpty()) {
                if (!changeList.contains(ChangeType.PROPERTIES)) {
                    changeList.add(ChangeType.PROPERTIES);
                }
            }
        }
        // This single list is passed to both sub-processors, which append Runnables in processing
        // order. Nothing in it runs unless both succeed.
        List<Runnable> callbackList = new ArrayList<>();
        if (memberInfos != null && memberInfos.length > 0) {
            if (!processMemberInfos(memberInfos, changeList, callbackList)) {
                String msg = "Failure while processing member info records. channelRef = "
                        + channelRef;
                nucleus.fireHandleException(new NucleusException(msg));
                return false;
            }
        }
        if (recordSets != null && recordSets.length > 0) {
            if (!processRecordSets(recordSets, changeList, callbackList)) {
                String msg =
                        "Failure while processing topic record sets. channelRef = " + channelRef;
                nucleus.fireHandleException(new NucleusException(msg));
                return false;
            }
        }
        // The whole channel is persisted through the cache before any queued callback runs or this
        // channel becomes the current one.
        save();
        // Each successful update marks this channel as the client's current channel, even when
        // only records of other topics changed.
        nucleus.setCurrentChannelRef(channelRef);
        for (Runnable runnable : callbackList) {
            runnable.run();
        }
        if (!changeList.isEmpty()) {
            nucleus.fireOnChange(channelRef, changeList);
        }
        // Runs after the callbacks, so members that processMemberPresence flagged as
        // PROFILE_UPDATED in this update are included in the sweep.
        if (nucleus.isAutoRetrieveMemberProfile()) {
            requestMissingMemberProfiles();
        }
        // Called only on the success path; the two early returns above skip it.
        nucleus.resetBackgroundExpiry();
        return true;
    }

    @SuppressWarnings("UnusedParameters")
    private boolean processMemberInfos(MemberInfo[] channelMembers, List<ChangeType> changeList,
            List<Runnable> callbackList) throws IOException, NucleusException {
        LOGGER.info("Processing " + channelMembers.length + " members.");
        if (channelMembers.length == 0) {
            // lets just assume that the channel is same as before.
            return true;
        }
        for (MemberInfo memberInfo : channelMembers) {
            final String memberDeviceID = memberInfo.deviceId;
            // A record with an empty device ID is reported and skipped, and the remaining records
            // are still processed.
            if (memberDeviceID.isEmpty()) {
                // Inconsistent state! Channels should never have members with empty device IDs
                LOGGER.severe("Corrupted data from server. Device IDs are never "
                        + "empty. memberInfo = " + memberInfo);
                nucleus.fireHandleException(new NucleusException("Corrupted data from server. "
                        + "Device IDs are never empty."));
            }
            else {
                boolean isUser = false;
                if (nucleus.getClientDevice().getDeviceID().equals(memberDeviceID)) {
                    isUser = true;
                }
                // An unknown device ID adds a new MemberImpl to the end of memberMap; a known one
                // is updated in place.
                MemberImpl member = (MemberImpl) getMember(memberDeviceID);
                if (member == null) {
                    // a brand new member
                    LOGGER.info("Processing NEW member = " + memberInfo.deviceId
                            + " - " + memberInfo.screenName + (isUser ? " (is user)" : ""));
                    member = new MemberImpl(channelRef, isUser, memberInfo);
                    memberMap.put(memberDeviceID, member);
                }
                else {
                    LOGGER.info("Processing EXISTING member = " + memberInfo.deviceId
                            + " - " + memberInfo.screenName + (isUser ? " (is user)" : ""));
                }
                // The old datapoint comes from the member as it was before this record. For a
                // member created just above, it is whatever the new MemberImpl reports as current.
                Datapoint oldDatapoint = member.getCurrentDatapoint();
                NucleusLocation oldLocation = oldDatapoint.getLocation();
                Datapoint datapoint = new DatapointImpl(memberInfo.lastDatapoint);
                NucleusLocation location = datapoint.getLocation();
                // The lambdas below need an effectively final variable, and member is reassigned
                // above, so this copy is captured instead.
                final MemberImpl finalMember = member;
                // Any difference in latitude, longitude or horizontal accuracy queues a location
                // event. For example, the same coordinates with accuracy going from 10 to 25 still
                // queue one.
                if (oldLocation.getLatitude() != location.getLatitude()
                        || oldLocation.getLongitude() != location.getLongitude()
                        || oldLocation.getHorizontalAccuracy() != location.getHorizontalAccuracy()) {
                    LOGGER.info("Location for member " + memberInfo.screenName + " has changed from "
                            + oldLocation + " to " + location);
                    Runnable r = () -> nucleus.fireOnMemberLocationChange(finalMember, location);
                    callbackList.add(r);
                }
                // The time since the member was last seen and the new horizontal accuracy are
                // passed to setState. A true result queues a status-change callback.
                long timeInterval = System.currentTimeMillis() - member.getLastSeen();
                long hacc = location.getHorizontalAccuracy();
                if (member.setState(memberInfo.memberState, timeInterval, hacc)) {
                    Runnable r = () -> nucleus.fireOnMemberStatusChange(finalMember);
                    callbackList.add(r);
                }
                // The profile change ID is read before update(memberInfo) so it can be compared
                // afterwards. Only a changed ID queues a profile event.
                long oldProfileCid = member.getProfileChangeID();
                member.update(memberInfo);
                if (isUser) { // check if we've been booted by someone
                    // This compares the freshly updated state against the member's state before
                    // this update. The boot callback is queued only on the transition into
                    // BOOTED, not on every update that repeats it.
                    if (member.getState().equals(MemberStateType.BOOTED)
                            && !member.getPreviousState().equals(member.getState())) {
                        Runnable r = () -> {
                            // The booting member is looked up when the callback runs, after every
                            // member info in the batch has been applied. A booter listed later in
                            // the same batch is therefore found.
                            Member bootedByMember = getMember(finalMember.getBootedBy());
                            LOGGER.info("OMG! I have been booted by " + bootedByMember);
                            if (bootedByMember != null) {
                                // Don't notify if we don't have details on who booted us yet.
                                nucleus.fireHandleBoot(channelRef, bootedByMember);
                            }
                        };
                        callbackList.add(r);
                    }
                    // Each processed record for the local device refreshes the member field with
                    // the current MemberImpl.
                    this.member = member;
                }
                // Members with device ID "0" and this client's own device never mark activity. Any
                // other member in the batch does, whatever its state.
                if (!memberDeviceID.equals("0")) {
                    if (!memberDeviceID.equals(nucleus.getClientDevice().getDeviceID())) {
                        LOGGER.info("Has activity. channelRef=" + channelRef);
                        hasActivity = true;
                    }
                }
                if (oldProfileCid != member.getProfileChangeID()) {
                    Runnable r = () -> nucleus.fireOnMemberProfileChange(finalMember);
                    callbackList.add(r);
                }
            }
        }
        // MEMBERS is recorded whenever this method runs, even if every record in the batch was
        // skipped for an empty device ID.
        if (!changeList.contains(MEMBERS)) {
            changeList.add(MEMBERS);
        }
        return true;
    }

    private boolean processRecordSets(TopicRecordSet[] recordSets, List<ChangeType> changeList,
            List<Runnable> callbackList) throws IOException, NucleusException {
        LOGGER.info("Processing " + recordSets.length + " recordSets. channelRef=" + channelRef);
        // Record sets are handled in the order received, and the first failing set stops the loop.
        // Cache writes and in-memory changes from earlier sets remain.
        for (TopicRecordSet recordSet : recordSets) {
            TopicType type = TopicType.discoverMatchingEnum(recordSet.topic);
            // A topic outside these five cases matches no branch, and its records are skipped
            // without any report.
            switch (type) {
                case EChannelMessage:
                    if (!processChannelMessages(recordSet, changeList, callbackList)) {
                        // exception has already been fired
                        String msg = "Failed while processing change in " + type.getTopic()
                                + " topic. channelRef=" + channelRef;
                        LOGGER.severe(msg);
                        nucleus.fireHandleException(new NucleusException(msg));
                        return false;
                    }
                    break;
                case EDatapoint:
                    if (!processDatapoints(recordSet, changeList, callbackList)) {
                        // exception has already been fired
                        String msg = "Failed while processing change in " + type.getTopic()
                                + " topic. channelRef=" + channelRef;
                        LOGGER.severe(msg);
                        nucleus.fireHandleException(new NucleusException(msg));
                        return false;
                    }
                    break;
                case EMemberPresence:
                    if (!processMemberPresence(recordSet, changeList, callbackList)) {
                        // exception has already been fired
                        String msg = "Failed while processing change in " + type.getTopic()
                                + " topic. channelRef=" + channelRef;
                        LOGGER.severe(msg);
                        nucleus.fireHandleException(new NucleusException(msg));
                        return false;
                    }
                    break;
                case EMemberLocation:
                    if (!processMemberLocation(recordSet, changeList, callbackList)) {
                        // exception has already been fired
                        String msg = "Failed while processing change in " + type.getTopic()
                                + " topic. channelRef=" + channelRef;
                        LOGGER.severe(msg);
                        nucleus.fireHandleException(new NucleusException(msg));
                        return false;
                    }
                    break;
                case EProperty:
                    if (!processProperties(recordSet, changeList, callbackList)) {
                        // exception has already been fired
                        String msg = "Failed while processing change in " + type.getTopic()
                                + " topic. channelRef=" + channelRef;
                        LOGGER.severe(msg);
                        nucleus.fireHandleException(new NucleusException(msg));
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    private boolean processMemberPresence(TopicRecordSet recordSet, List<ChangeType> changes,
            List<Runnable> callbackList) throws IOException, NucleusException {
        // A record set for another channel reference is reported and rejected before any cache
        // write. The same check opens each topic handler below.
        if (!recordSet.ref.equals(channelRef)) {
            // Inconsistent state! Probably corrupted data from server.
            final String message = "Inconsistent state! Channel references do not match. "
                    + channelRef + " != " + recordSet.ref;
            nucleus.fireHandleException(new NucleusException(message));
            LOGGER.severe(message);
            return false;
        }
        NucleusCache nucleusCache = nucleus.getCache();
        // The high-water mark is stored before the records, so it advances even if a later member
        // lookup fails.
        nucleusCache.setHighWaterOffset(channelRef, recordSet.topic, recordSet.highWaterMark);
        TopicRecord[] topicRecords = recordSet.topicRecord;
        for (TopicRecord record : topicRecords) {
            TopicRecordProto.ChannelMember channelMemberProto = record.getChannelMember();
            // An unknown device ID aborts the whole set. Presence states and callbacks already
            // handled for earlier records stay set or queued.
            MemberImpl member = (MemberImpl) getMember(channelMemberProto.deviceId);
            if (member == null) {
                String msg = "Failed to get member, got null back. DeviceID="
                        + channelMemberProto.deviceId;
                LOGGER.severe(msg);
                nucleus.fireHandleException(new NucleusException(msg));
                return false;
            }
            MemberPresenceType presenceType
                    = MemberPresenceType.discoverMatchingEnum(channelMemberProto.action);
            member.setPresenceState(presenceType);
            Runnable r;
            // PROFILE_UPDATED records are not cached as presence history. They set the
            // profile-change flag so that requestMissingMemberProfiles requests the picture again;
            // every other action is cached.
            if (presenceType.equals(MemberPresenceType.PROFILE_UPDATED)) {
                // Mark the profile as changed so it gets requested again
                member.setHasProfileChange(true);
                r = () -> nucleus.fireOnMemberProfileChange(member);
            }
            else {
                r = () -> nucleus.fireOnMemberPresenceChange(member);
                nucleusCache.putMesssage(this, recordSet.topic, recordSet.highWaterMark,
                        record.offset, record);
            }
            callbackList.add(r);
        }
        // MEMBERS is recorded only when the set held at least one record.
        if (topicRecords.length > 0 && !changes.contains(MEMBERS)) {
            changes.add(MEMBERS);
        }
        return true;
    }

    private boolean processProperties(TopicRecordSet recordSet, List<ChangeType> changes, List<Runnable> callbackList)
            throws IOException, NucleusException {
        if (!recordSet.ref.equals(channelRef)) {
            // Inconsistent state! Probably corrupted data from server.
            final String message = "Inconsistent state! Channel references do not match. "
                    + channelRef + " != " + recordSet.ref;
            nucleus.fireHandleException(new NucleusException(message));
            LOGGER.severe(message);
            return false;
        }
        NucleusCache nucleusCache = nucleus.getCache();
        nucleusCache.setHighWaterOffset(channelRef, recordSet.topic, recordSet.highWaterMark);
        boolean hasChanges = false;
        // The records are written to the cache one by one, but the map updates and callbacks run
        // from this set. HashSet iteration order is unspecified, so callbacks for different
        // properties queue in no fixed order.
        Set<PropertyProto.Property> seenProperties = new HashSet<>();
        TopicRecord[] topicRecords = recordSet.topicRecord;
        for (TopicRecord record : topicRecords) {
            PropertyProto.Property propertyProto = record.getProperty();
            LOGGER.info("Processing property " + propertyProto.name + ":" + propertyProto.value
                    + ", offset=" + record.offset + ", hwm=" + recordSet.highWaterMark);
            // Collect now, notify once per property below
            seenProperties.add(propertyProto);
            nucleusCache.putMesssage(this, recordSet.topic, recordSet.highWaterMark,
                    record.offset, record);
        }
        // A callback is queued for every property in the set, changed or not; hasChanges only
        // decides whether PROPERTIES is reported. For example, old a="1" against a record a="1",
        // not deleted, queues a callback but adds no change kind.
        for (PropertyProto.Property propertyProto : seenProperties) {
            Property oldProperty = properties.get(propertyProto.name);
            if (oldProperty != null) {
                if (!oldProperty.getValue().equals(propertyProto.value)) {
                    hasChanges = true;
                }
                else if (oldProperty.isDeleted() != propertyProto.deleted) {
                    hasChanges = true;
                }
            }
            else if (oldProperty == null) {
                // we've got new property to notify it.
                hasChanges = true;
            }
            // The map entry is replaced here, while the matching event only fires later from
            // callbackList after save.
            Property property = new Property(propertyProto);
            properties.put(property.getName(), property);
            Runnable runnable = () -> nucleus.fireOnPropertyChange(channelRef, property);
            callbackList.add(runnable);
        }
        if (hasChanges && !changes.contains(ChangeType.PROPERTIES)) {
            changes.add(ChangeType.PROPERTIES);
        }
        return true;
    }

    private boolean processMemberLocation
            (TopicRecordSet recordSet, List<ChangeType> changes, List<Runnable> callbackList)
            throws IOException {
        if (!recordSet.ref.equals(channelRef)) {
            // Inconsistent state! Probably corrupted data from server.
            final String message = "Inconsistent state! Channel references do not match. "
                    + channelRef + " != " + recordSet.ref;
            nucleus.fireHandleException(new NucleusException(message));
            LOGGER.severe(message);
            return false;
        }
        NucleusCache nucleusCache = nucleus.getCache();
        LOGGER.info("Processing " + recordSet.topicRecord.length + " records. channelRef="
                + channelRef + ", topic=" + recordSet.topic);
        TopicRecord[] topicRecords = recordSet.topicRecord;
        for (TopicRecord record : topicRecords) {
            // Each record is cached before its member is looked up, so the location history keeps
            // entries even for device IDs that are not in memberMap.
            LocationProto.Location location = record.getLocation();
            MemberImpl member = (MemberImpl) getMember(location.deviceId);
            NucleusLocation nucleusLocation = new NucleusLocation(location);
            // Silently cache the member location
            nucleusCache.putMesssage(this, recordSet.topic, recordSet.highWaterMark,
                    record.offset, record);
            // An unknown member is reported and skipped with continue. Unlike presence handling,
            // one bad record does not fail the set.
            if (member == null) {
                String message = "Inconsistent state! Failed to lookup member of the location. "
                        + "deviceID = " + location.deviceId + ", channelRef = " + channelRef;
                nucleus.fireHandleException(new NucleusException(message));
                LOGGER.severe(message);
                continue;
            }
            // The member's location is updated right away; listeners are only notified after
            // processChannel has saved.
            member.setLocation(nucleusLocation);
            Runnable runnable = () -> nucleus.fireOnMemberLocationChange(member, nucleusLocation);
            callbackList.add(runnable);
        }
        // MEMBERS is reported for any non-empty location set, including one where every record was
        // skipped.
        if (!changes.contains(MEMBERS) && topicRecords.length > 0) {
            changes.add(MEMBERS);
        }
        return true;
    }

    private boolean processChannelMessages(TopicRecordSet recordSet, List<ChangeType> changes,
            List<Runnable> callbackList) throws IOException, NucleusException {
        if (!recordSet.ref.equals(channelRef)) {
            // Inconsistent state! Probably corrupted data from server.
            final String message = "Inconsistent state! Channel references do not match. "
                    + channelRef + " != " + recordSet.ref;
            nucleus.fireHandleException(new NucleusException(message));
            LOGGER.severe(message);
            return false;
        }
        NucleusCache nucleusCache = nucleus.getCache();
        nucleusCache.setHighWaterOffset(channelRef, recordSet.topic, recordSet.highWaterMark);
        LOGGER.info("Processing " + recordSet.topicRecord.length + " records. channelRef="
                + channelRef + ", topic=" + recordSet.topic);
        TopicRecord[] topicRecords = recordSet.topicRecord;
        for (TopicRecord record : topicRecords) {
            TopicRecordProto.ChannelMessage channelMessageProto = record.getChannelMessage();
            // A match on a pending event ID removes the entry cached under that ID before the
            // server's copy is stored at its offset. This keeps the local placeholder from
            // appearing next to the real message.
            if (isPendingMessage(record.eventId)) {
                nucleusCache.removeFromCache(channelRef, recordSet.topic, record.eventId);
            }
            nucleusCache.putMesssage(this, recordSet.topic, recordSet.highWaterMark,
                    record.offset, record);
            String senderId = channelMessageProto.senderId;

            // Any sender other than "0" marks activity, including this client's own device, unlike
            // the check in processMemberInfos.
            if (senderId != null && !senderId.equals("0")) {
                hasActivity = true;
            }
            // The ChannelMessage is built when the callback runs. An IOException at that point is
            // reported through fireHandleException instead of propagating, so the callbacks queued
            // after it still run.
            Runnable r = () -> {
                try {
                    nucleus.fireOnMessageChange(new ChannelMessage(channelRef, record));
                } catch (IOException e) {
                    e.printStackTrace();
                    String msg = "Processing channel messages. Handled exception - " + e
                            .getLocalizedMessage();
                    LOGGER.severe(msg);
                    NucleusException ne = new NucleusException(msg, e);
                    nucleus.fireHandleException(ne);
                }
            };
            callbackList.add(r);
        }
        // MESSAGES is reported for any non-empty set, including one made up only of previously
        // pending messages.
        if (topicRecords.length > 0 && !changes.contains(MESSAGES)) {
            changes.add(MESSAGES);
        }
        return true;
    }

    private boolean processDatapoints(TopicRecordSet recordSet, List<ChangeType> changes,
            List<Runnable> callbackList) throws IOException, NucleusException {
        if (!recordSet.ref.equals(channelRef)) {
            // Inconsistent state! Probably corrupted data from server.
            final String message = "Inconsistent state! Channel references do not match. "
                    + channelRef + " != " + recordSet.ref;
            nucleus.fireHandleException(new NucleusException(message));
            LOGGER.severe(message);
            return false;
        }
        NucleusCache nucleusCache = nucleus.getCache();
        nucleusCache.setHighWaterOffset(channelRef, recordSet.topic, recordSet.highWaterMark);
        LOGGER.info("Processing " + recordSet.topicRecord.length + " records. channelRef="
                + channelRef + ", topic=" + recordSet.topic);
        TopicRecord[] topicRecords = recordSet.topicRecord;
        for (TopicRecord record : topicRecords) {
            DatapointProto.Datapoint datapointProto = record.getDatapoint();
            DatapointImpl datapoint = new DatapointImpl(datapointProto);
            // Update last datapoint & timestamp for given user
            MemberImpl member = (MemberImpl) memberMap.get(datapoint.getDeviceID());
            // A datapoint for an unknown member is reported and not cached, and no event is queued
            // for it. The loop continues and the set still succeeds.
            if (member == null) {
                // we have a datapoint for a user who isn't part of this channel...
                // this shouldn't happen!
                String message = "Inconsistent state! Failed to lookup member of the datapoint. "
                        + "deviceID = " + datapoint.getDeviceID() + ", channelRef = "
                        + recordSet.ref;
                nucleus.fireHandleException(new NucleusException(message));
                LOGGER.severe(message);
            }
            else {
                // The member's last datapoint is updated before the record is cached and before
                // its event is queued.
                member.setLastDatapoint(datapoint);

                // Insert the message into cache
                nucleusCache.putMesssage(this, recordSet.topic, recordSet.highWaterMark,
                        record.offset, record);

                Runnable r = () -> nucleus.fireOnDatapointChange(datapoint);
                callbackList.add(r);
            }
        }
        if (topicRecords.length > 0 && !changes.contains(DATAPOINTS)) {
            changes.add(DATAPOINTS);
        }
        return true;
    }

    void addMessage(ChannelMessage message) throws IOException {
        // Adds a locally produced message outside processChannel: no record-set checks, no save
        // and no onChange.
        LOGGER.info("addMessage: New message: " + message);
        NucleusCache nucleusCache = nucleus.getCache();
        TopicRecord topicRecord = new TopicRecord();
        topicRecord.offset = message.getOffset();
        topicRecord.eventId = (int) message.getEventID();
        topicRecord.setChannelMessage(message.toProtoBuffer());
        // The message offset is passed as both the high-water mark and the record offset.
        nucleusCache.putMesssage(this, EChannelMessage.getTopic(), message.getOffset(),
                message.getOffset(), topicRecord);
        // Listeners are told right away, on the caller's thread, instead of through a deferred
        // callback list.
        nucleus.fireOnMessageChange(message);
    }

    @Override
    public synchronized void requestMissingMemberProfiles() {
        List<Member> missingMemberPics = null;
        int requested = 0;
        boolean hasMoreMemberPics = false;
        for (Member member : memberMap.values()) {
            // The cap is checked at the start of the next iteration. With exactly ten members
            // needing pictures and no member after them in the map, no follow-up pass is
            // scheduled; any eleventh member, even one that already has a picture, schedules one.
            if (requested >= MAX_MEMBERPIC_REQUESTS) {
                hasMoreMemberPics = true;
                break;
            }
            // Members that already have an image and no pending change are skipped without
            // counting toward the cap.
            if (member.getProfileImage() != null
                    && !((MemberImpl) member).hasProfileChange()) {
                continue;
            }
            if (missingMemberPics == null) {
                missingMemberPics = new ArrayList<>(MAX_MEMBERPIC_REQUESTS);
            }
            // Each requested member's flag is cleared when the request is built, so a later pass
            // skips that member once its image has arrived.
            requested++;
            missingMemberPics.add(member);
            ((MemberImpl) member).setHasProfileChange(false);
        }
        if (missingMemberPics != null && !missingMemberPics.isEmpty()) {
            LOGGER.info("Requesting member pics for: " + missingMemberPics);
            ChannelServiceImpl channelService
                    = (ChannelServiceImpl) nucleus.getChannelService();
            // A single getMemberPics call carries the whole batch for this channel reference.
            channelService.getMemberPics(channelRef, missingMemberPics);
        }
        if (hasMoreMemberPics) {
            // One Timer per channel is created lazily and reused for every later pass until the
            // channel is left. Timer(true) runs its task on a daemon thread.
            if (memberPicSweeper == null) {
                memberPicSweeper = new Timer(true);
            }
            // The follow-up pass runs 90000 ms, that is 90 seconds, later on the timer's thread.
            // Because this method is synchronized, it waits for any update or leave that is in
            // progress.
            memberPicSweeper.schedule(new TimerTask() {
                @Override
                public void run() {
                    Thread.currentThread().setName("picsweeper");
                    requestMissingMemberProfiles();
                }
            }, 90000);
        }
    }

    @Override
    public String toString() {
        return "Channel{"
                + "channelRef='" + channelRef + '\''
                + '}';
    }

    @Override
    public void setNucleusClient(NucleusClientCore nucleus) {
        // The cast means only a NucleusClientImpl can be attached. A deserialized channel must be
        // reattached here before any cache read or event dispatch.
        this.nucleus = (NucleusClientImpl) nucleus;
    }

    @Override
    public boolean hasLeftChannel() {
        return leftChannel;
    }

    /**
     * Synchronized with requestMissingMemberProfiles, so cancelling and clearing the timer cannot
     * interleave with a pass that is scheduling a new task.
     */
    synchronized void setLeftChannel(boolean leftChannel) {
        this.leftChannel = leftChannel;
        if (leftChannel && memberPicSweeper != null) {
            memberPicSweeper.cancel();
            memberPicSweeper = null;
        }
    }

    private void save() throws IOException {
        NucleusCache nucleusCache = nucleus.getCache();
        // The cache persists the whole channel object; processChannel calls this only after every
        // part of an update has succeeded.
        nucleusCache.persist(this);
    }

    void setJoinTopics(List<TopicType> joinTopics) {
        this.joinTopics = joinTopics;
    }

    List<TopicType> getJoinTopics() {
        return joinTopics;
    }

    /**
     * Provides a way to get messages from a channel in a paginated form.
     * Pass starting offset and the total number of records required.
     *
     * @param startOffset Starting offset
     * @param limit       Number of records to return
     */
    @Override
    public List<ChannelMessage> getChannelMessages(long startOffset, int limit) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            // Paged read from the local cache: up to limit records starting at startOffset, each
            // wrapped with this channel's reference.
            MessageNano[] messageNanos = nucleusCache
                    .getMessages(channelRef, EChannelMessage.getTopic(), startOffset, limit);
            List<ChannelMessage> channelMessages = new ArrayList<>();
            for (MessageNano message : messageNanos) {
                TopicRecord topicRecord = (TopicRecord) message;
                ChannelMessage cm = new ChannelMessage(channelRef, topicRecord);
                channelMessages.add(cm);
            }
            return channelMessages;
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel messages - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Allows returning a single channel message from the local cache. Pass the offset for
     * which you need the channel message.
     *
     * @param offset Offset of the requested channel message
     */
    @Override
    public ChannelMessage getChannelMessage(long offset) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getMessage(channelRef, EChannelMessage.getTopic(), offset);
            if (messageNano == null) {
                return null;
            }
            TopicRecord topicRecord = (TopicRecord) messageNano;
            return new ChannelMessage(channelRef, topicRecord);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel message - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Returns a list of member datapoints from the local cache.
     * @param startOffset Starting offset
     * @param limit Number of records to return
     */
    @Override
    public List<Datapoint> getMemberDatapoints(long startOffset, int limit)
            throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            // An empty page comes back as an empty list rather than null.
            MessageNano[] messageNanos = nucleusCache
                    .getMessages(channelRef, EDatapoint.getTopic(), startOffset, limit);
            List<Datapoint> datapoints = new ArrayList<>();
            for (MessageNano messageNano : messageNanos) {
                TopicRecord topicRecord = (TopicRecord) messageNano;
                datapoints.add(new DatapointImpl(topicRecord.getDatapoint()));
            }
            return datapoints;
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member datapoints - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Returns a particular datapoint for the given offset
     * @param offset Offset of the member datapoint
     */
    @Override
    public Datapoint getMemberDatapoint(long offset) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getMessage(channelRef, EDatapoint.getTopic(), offset);
            if (messageNano == null) {
                return null;
            }
            TopicRecord topicRecord = (TopicRecord) messageNano;
            return new DatapointImpl(topicRecord.getDatapoint());
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member datapoint - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Returns the member presence item at a particular position in the member presence topic
     * @param position Position of the requested presence item
     */
    @Override
    public ChannelMember getMemberPresenceItem(int position) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getItem(channelRef, TopicType.EMemberPresence.getTopic(), position);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            return new ChannelMember(record);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member presence item - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Returns total number of member presence items in the member presence stream
     */
    @Override
    public int getMemberPresenceCount() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMessageCount(channelRef, EMemberPresence.getTopic());
    }

    /**
     * Returns the highest offset in the membersTopic
     */
    @Override
    public long getMemberPresenceMaxOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMaxOffset(channelRef, EMemberPresence.getTopic());
    }

    /**
     * Returns the lowest offset in the membersTopic
     */
    @Override
    public long getMemberPresenceMinOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getMinOffset(channelRef, EMemberPresence.getTopic());
    }

    /**
     * Returns the highest offset we've seen so far on this device
     */
    @Override
    public long getMemberPresenceHighestOffset() {
        NucleusCache nucleusCache = nucleus.getCache();
        return nucleusCache.getHighWaterOffset(channelRef, EMemberPresence.getTopic());
    }

    /**
     * Returns a list of member presences
     * @param startOffset Starting offset
     * @param limit Number of records to return
     */
    @Override
    public List<ChannelMember> getMemberPresences(long startOffset, int limit)
            throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano[] messages = nucleusCache
                    .getMessages(channelRef, EMemberPresence.getTopic(), startOffset, limit);
            List<ChannelMember> presences = new ArrayList<>();
            for (MessageNano messageNano : messages) {
                TopicRecord record = (TopicRecord) messageNano;
                presences.add(new ChannelMember(record));
            }
            return presences;
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel member presences - " + e.getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Returns a member presence record for the given offset
     * @param offset Requested offset for a member presence record
     */
    @Override
    public ChannelMember getMemberPresence(long offset) throws NucleusException {
        NucleusCache nucleusCache = nucleus.getCache();
        try {
            MessageNano messageNano = nucleusCache
                    .getMessage(channelRef, EMemberPresence.getTopic(), offset);
            if (messageNano == null) {
                return null;
            }
            TopicRecord record = (TopicRecord) messageNano;
            return new ChannelMember(record);
        }
        catch (NoSuchMethodException | IOException | IllegalAccessException | InstantiationException |
                InvocationTargetException | ClassNotFoundException e) {
            String message = "Failed to get channel message item - " + e
                    .getLocalizedMessage();
            LOGGER.log(Level.FINEST, message, e);
            throw new NucleusException(message, e);
        }
    }

    /**
     * Not synchronized. Two calls made on separate threads at the same moment can read the same
     * value before either increments it, in which case both return that value.
     */
    long getNextPendingEventID() {
        return nextPendingEventID++;
    }

    /**
     * Registering an ID lets processChannelMessages replace the cached placeholder once the
     * server's copy with the same eventId arrives.
     */
    void setPendingMessage(long eventID) {
        pendingMessageSet.add(eventID);
    }

    /**
     * Removes the ID from the pending set and also deletes the cache entry stored under that ID,
     * so the placeholder message disappears from cached history.
     */
    void removePendingMessage(long eventID) {
        pendingMessageSet.remove(eventID);
        NucleusCache nucleusCache = nucleus.getCache();
        nucleusCache.removeFromCache(channelRef, TopicType.EChannelMessage.getTopic(), eventID);
        LOGGER.info("Removing pending message from cache. eventID=" + eventID);
    }

    /**
     * Looks only at the in-memory set. IDs registered before a restart or a deserialization are
     * not in the set unless they were serialized along with it.
     */
    boolean isPendingMessage(long eventID) {
        return pendingMessageSet.contains(eventID);
    }

    /**
     * Local rename only; processChannel overwrites it with the server's name on the next update
     * that carries channel info.
     */
    void setName(String name) {
        channelName = name;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelImpl)) {
            return false;
        }

        ChannelImpl channel = (ChannelImpl) o;

        if (hasPendingInvitations != channel.hasPendingInvitations) {
            return false;
        }
        if (hasActivity != channel.hasActivity) {
            return false;
        }
        if (nextPendingEventID != channel.nextPendingEventID) {
            return false;
        }
        if (currentPOI != channel.currentPOI) {
            return false;
        }
        if (asOf != channel.asOf) {
            return false;
        }
        if (currentDestination != channel.currentDestination) {
            return false;
        }
        if (createTime != channel.createTime) {
            return false;
        }
        if (leaseTime != channel.leaseTime) {
            return false;
        }
        if (lifeTime != channel.lifeTime) {
            return false;
        }
        if (leftChannel != channel.leftChannel) {
            return false;
        }
        if (pendingMessageSet != null ? !pendingMessageSet
                .equals(channel.pendingMessageSet)
                : channel.pendingMessageSet != null) {
            return false;
        }
        if (memberPicSweeper != null ? !memberPicSweeper.equals(channel.memberPicSweeper)
                : channel.memberPicSweeper != null) {
            return false;
        }
        if (joinTopics != null ? !joinTopics.equals(channel.joinTopics)
                : channel.joinTopics != null) {
            return false;
        }
        if (apikey != null ? !apikey.equals(channel.apikey) : channel.apikey != null) {
            return false;
        }
        if (channelRef != null ? !channelRef.equals(channel.channelRef) : channel.channelRef != null) {
            return false;
        }
        if (health != channel.health) {
            return false;
        }
        if (geoCircle != null ? !geoCircle.equals(channel.geoCircle) : channel.geoCircle != null) {
            return false;
        }
        if (channelState != channel.channelState) {
            return false;
        }
        if (channelName != null ? !channelName.equals(channel.channelName)
                : channel.channelName != null) {
            return false;
        }
        if (shortDesc != null ? !shortDesc.equals(channel.shortDesc) : channel.shortDesc != null) {
            return false;
        }
        if (longDesc != null ? !longDesc.equals(channel.longDesc) : channel.longDesc != null) {
            return false;
        }
        if (label != null ? !label.equals(channel.label) : channel.label != null) {
            return false;
        }
        if (poi != null ? !poi.equals(channel.poi) : channel.poi != null) {
            return false;
        }
        if (properties != null ? !properties.equals(channel.properties) : channel.properties != null) {
            return false;
        }
        if (createdBy != null ? !createdBy.equals(channel.createdBy) : channel.createdBy != null) {
            return false;
        }
        if (memberMap != null ? !memberMap.equals(channel.memberMap) : channel.memberMap != null) {
            return false;
        }
        return member != null ? member.equals(channel.member) : channel.member == null;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the usual 31 multiplier; each long is
        // folded as value XOR (value >>> 32). Because the fields change, the hash changes with
        // every update, so a channel used as a hash key is not found again after it has been
        // modified.
        int result = hasPendingInvitations ? 1 : 0;
        result = 31 * result + (hasActivity ? 1 : 0);
        result = 31 * result + (int) (nextPendingEventID ^ (nextPendingEventID >>> 32));
        result = 31 * result + (pendingMessageSet != null ? pendingMessageSet.hashCode() : 0);
        result = 31 * result + (int) (currentPOI ^ (currentPOI >>> 32));
        result = 31 * result + (memberPicSweeper != null ? memberPicSweeper.hashCode() : 0);
        result = 31 * result + (joinTopics != null ? joinTopics.hashCode() : 0);
        result = 31 * result + (apikey != null ? apikey.hashCode() : 0);
        result = 31 * result + (channelRef != null ? channelRef.hashCode() : 0);
        result = 31 * result + (health != null ? health.hashCode() : 0);
        result = 31 * result + (int) (asOf ^ (asOf >>> 32));
        result = 31 * result + (geoCircle != null ? geoCircle.hashCode() : 0);
        result = 31 * result + (channelState != null ? channelState.hashCode() : 0);
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (shortDesc != null ? shortDesc.hashCode() : 0);
        result = 31 * result + (longDesc != null ? longDesc.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (poi != null ? poi.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        result = 31 * result + (int) (currentDestination ^ (currentDestination >>> 32));
        result = 31 * result + (createdBy != null ? createdBy.hashCode() : 0);
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + (memberMap != null ? memberMap.hashCode() : 0);
        result = 31 * result + (int) (leaseTime ^ (leaseTime >>> 32));
        result = 31 * result + (int) (lifeTime ^ (lifeTime >>> 32));
        result = 31 * result + (member != null ? member.hashCode() : 0);
        result = 31 * result + (leftChannel ? 1 : 0);
        return result;
    }
}
