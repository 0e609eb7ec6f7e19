package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.ChannelMembershipProto;
import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.ChannelServiceProto.ChannelInfo;
import com.dalrario.protobuf.nano.DatapointProto;
import com.dalrario.protobuf.nano.FetchProto;
import com.dalrario.protobuf.nano.LocationProto;
import com.dalrario.protobuf.nano.MemberInfoProto.MemberInfo;
import com.dalrario.protobuf.nano.MemberInfosProto;
import com.dalrario.protobuf.nano.PlaceProto;
import com.dalrario.protobuf.nano.PoiProto;
import com.dalrario.protobuf.nano.PollProto;
import com.dalrario.protobuf.nano.PropertyProto;
import com.dalrario.protobuf.nano.ThingInfoProto;
import com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset;
import com.dalrario.protobuf.nano.TopicRecordProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the channel/* paths. Each
 * partition keeps its channels: the ChannelInfo, the members by device id (a member stays listed
 * once it has joined: LEFT 0, BOOTED 1, ACTIVE 2, INACTIVE 3), the things added, and one TopicLog
 * per topic. Names are unique in a partition and guarded by the password given with them. Members
 * in the channel read its topics; a member put out (LEFT, BOOTED) reads them up to that moment. A
 * member's lastDatapoint always has a location, and the caller is never BOOTED on first sight (a
 * booted device cannot join again), as the SDK needs.
 */
class ChannelPaths {

    static final long LEFT = 0, BOOTED = 1, ACTIVE = 2, INACTIVE = 3;
    static final long HISTORICAL = 0, STOPPED = 2, OPEN = 3;
    static final String[] TOPICS = {"messages", "telemetry", "members", "member_location", "properties"};

    /** How long a channel/poll waits for a record before it answers timed out. */
    static volatile long pollWaitMillis = 20_000;

    /** One partition's channels by ref, and its names: name → {channelRef, password}. */
    static class Channels {
        final Map<String, Channel> byRef = new LinkedHashMap<>();
        final Map<String, String[]> names = new HashMap<>();
    }

    static class Channel {
        final ChannelInfo info = new ChannelInfo();
        final Map<String, MemberInfo> members = new LinkedHashMap<>();
        final Map<String, TopicLog> logs = new HashMap<>();
        final Set<String> things = new LinkedHashSet<>();
        /** Per device put out (LEFT or BOOTED): each topic's last offset then, as far as it may still read. */
        final Map<String, Map<String, Long>> outAt = new HashMap<>();

        Channel(Object store) {
            for (String topic : TOPICS) {
                logs.put(topic, new TopicLog(store));
            }
        }

        /** The device's member entry when it is in the channel (ACTIVE or INACTIVE), else null. */
        MemberInfo in(String deviceId) {
            MemberInfo member = members.get(deviceId);
            return member != null && (member.memberState == ACTIVE || member.memberState == INACTIVE) ? member : null;
        }

        /** The member leaves the channel (LEFT, BOOTED), its presence record the last it may read. */
        void putOut(MemberInfo member, long state, String action) {
            member.memberState = state;
            presence(this, member.deviceId, action);
            Map<String, Long> marks = new HashMap<>();
            logs.forEach((topic, log) -> marks.put(topic, log.highWaterMark()));
            outAt.put(member.deviceId, marks);
        }
    }

    static void register(StandInServer server) {
        server.on("channel/create", ChannelPaths::create);
        server.on("channel/get_info", ChannelPaths::getInfo);
        server.on("channel/update", ChannelPaths::update);
        server.on("channel/destroy", ChannelPaths::destroy);
        server.on("channel/finalize", ChannelPaths::finalizeChannel);
        server.on("channel/join", ChannelPaths::join);
        server.on("channel/assign_device", ChannelPaths::assignDevice);
        server.on("channel/findby_name", ChannelPaths::findByName);
        server.on("channel/set_name", ChannelPaths::setName);
        server.on("channel/remove_name", ChannelPaths::removeName);
        server.on("channel/leave", ChannelPaths::leave);
        server.on("channel/boot", ChannelPaths::boot);
        server.on("channel/publish", ChannelPaths::publish);
        server.on("channel/fetch", ChannelPaths::fetch);
        server.on("channel/poll", ChannelPaths::poll);
        server.on("channel/set_property", ChannelPaths::setProperty);
        server.on("channel/get_property", ChannelPaths::getProperty);
        server.on("channel/remove_property", ChannelPaths::removeProperty);
        server.on("channel/get_memberpics", ChannelPaths::getMemberPics);
        server.on("channel/add_thing", ChannelPaths::addThing);
        server.on("channel/get_things", ChannelPaths::getThings);
    }

    private static ChannelServiceProto.ChannelCreateResponse create(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelCreateRequest request = parse(new ChannelServiceProto.ChannelCreateRequest(), body);
        Store.Device device = ctx.device();
        Store.Partition partition = ctx.partition();
        Channels channels = store(partition);
        if (!request.name.isEmpty() && channels.names.containsKey(request.name)) {
            throw new ApiError(409, "name_exists", "channel name " + request.name + " is taken");
        }
        Channel channel = new Channel(ctx.store);
        ChannelInfo info = channel.info;
        info.channelRef = Store.newId();
        info.apikey = partition.apikey;
        info.channelState = OPEN;
        info.lat = request.lat;
        info.lng = request.lng;
        info.radius = request.radius;
        info.lifeTime = request.lifeTime;
        info.channelType = request.channelType;
        info.channelLabel = request.channelLabel;
        info.shortDesc = request.shortDesc;
        info.longDesc = request.longDesc;
        info.createdBy = device.id;
        info.createTime = info.asOf = System.currentTimeMillis() / 1000;
        setPlaces(info, request.places, device.id);
        channels.byRef.put(info.channelRef, channel);
        if (!request.name.isEmpty()) {
            name(channels, channel, request.name, request.password);
        }
        admit(channel, device, "0", false, request.datapoint);

        ChannelServiceProto.ChannelCreateResponse response = new ChannelServiceProto.ChannelCreateResponse();
        response.channelInfo = info(partition, channel);
        return response;
    }

    private static ChannelServiceProto.ChannelGetinfoResponse getInfo(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelGetinfoRequest request = parse(new ChannelServiceProto.ChannelGetinfoRequest(), body);
        ctx.device();
        ChannelServiceProto.ChannelGetinfoResponse response = new ChannelServiceProto.ChannelGetinfoResponse();
        response.channelInfo = info(ctx.partition(), channel(ctx, request.channelRef));
        return response;
    }

    private static ChannelServiceProto.ChannelUpdateResponse update(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelUpdateRequest request = parse(new ChannelServiceProto.ChannelUpdateRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        ChannelInfo info = channel.info;
        List<PlaceProto.Place> places = new ArrayList<>();
        for (ChannelServiceProto.ChannelUpdateChangeset change : request.channelUpdates) {
            switch (change.getChannelUpdateFieldCase()) {
                case ChannelServiceProto.ChannelUpdateChangeset.LNG_FIELD_NUMBER: info.lng = change.getLng(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.LAT_FIELD_NUMBER: info.lat = change.getLat(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.RADIUS_FIELD_NUMBER: info.radius = change.getRadius(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.LIFE_TIME_FIELD_NUMBER: info.lifeTime = change.getLifeTime(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.CHANNEL_LABEL_FIELD_NUMBER: info.channelLabel = change.getChannelLabel(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.SHORT_DESC_FIELD_NUMBER: info.shortDesc = change.getShortDesc(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.LONG_DESC_FIELD_NUMBER: info.longDesc = change.getLongDesc(); break;
                case ChannelServiceProto.ChannelUpdateChangeset.CURRENT_DESTINATION_FIELD_NUMBER:
                    info.currentDestination = change.getCurrentDestination();
                    break;
                case ChannelServiceProto.ChannelUpdateChangeset.PLACES_FIELD_NUMBER: places.add(change.getPlaces()); break;
                default: break; // system messages and the lease are not kept
            }
        }
        if (!places.isEmpty()) {
            setPlaces(info, places.toArray(new PlaceProto.Place[0]), ctx.device().id);
        }
        info.asOf = System.currentTimeMillis() / 1000;
        return new ChannelServiceProto.ChannelUpdateResponse();
    }

    /**
     * Only the creator may destroy. Without force the channel stops: it stays readable, but nobody
     * joins or publishes any more; with force it is erased.
     */
    private static ChannelServiceProto.ChannelDestroyResponse destroy(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelDestroyRequest request = parse(new ChannelServiceProto.ChannelDestroyRequest(), body);
        Channel channel = creatorOnly(ctx, request.channelRef, ctx.device());
        if (!request.force) {
            channel.info.channelState = STOPPED;
            return new ChannelServiceProto.ChannelDestroyResponse();
        }
        Channels channels = store(ctx.partition());
        channels.byRef.remove(request.channelRef);
        channels.names.remove(channel.info.name);
        ctx.store.notifyAll(); // polls on it end with channel_notfound
        return new ChannelServiceProto.ChannelDestroyResponse();
    }

    /** Turns a channel stopped by destroy historical; only the creator may. */
    private static ChannelServiceProto.ChannelFinalizeResponse finalizeChannel(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelFinalizeRequest request = parse(new ChannelServiceProto.ChannelFinalizeRequest(), body);
        Channel channel = creatorOnly(ctx, request.channelRef, ctx.device());
        if (channel.info.channelState != STOPPED) {
            throw ApiError.notAllowed("channel " + request.channelRef + " was not destroyed");
        }
        channel.info.channelState = HISTORICAL;
        return new ChannelServiceProto.ChannelFinalizeResponse();
    }

    private static ChannelServiceProto.ChannelJoinResponse join(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelJoinRequest request = parse(new ChannelServiceProto.ChannelJoinRequest(), body);
        Store.Device device = ctx.device();
        Channel channel = open(ctx, request.channelRef);
        admit(channel, device, request.invitedBy, request.stealth, request.datapoint);

        ChannelServiceProto.ChannelJoinResponse response = new ChannelServiceProto.ChannelJoinResponse();
        response.channelInfo = info(ctx.partition(), channel);
        response.topicRecordSets = new TopicRecordSet[request.topicOffsets.length];
        for (int i = 0; i < request.topicOffsets.length; i++) {
            response.topicRecordSets[i] = read(channel, request.channelRef, request.topicOffsets[i]);
        }
        return response;
    }

    /** Makes another device a member, at that device's current location. */
    private static ChannelServiceProto.ChannelAssignDeviceResponse assignDevice(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelAssignDeviceRequest request = parse(new ChannelServiceProto.ChannelAssignDeviceRequest(), body);
        Channel channel = open(ctx, request.channelRef);
        member(channel, ctx.device());
        admit(channel, ctx.partition().device(request.deviceId), "", false, null);
        return new ChannelServiceProto.ChannelAssignDeviceResponse();
    }

    private static ChannelServiceProto.ChannelFindbyNameResponse findByName(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelFindbyNameRequest request = parse(new ChannelServiceProto.ChannelFindbyNameRequest(), body);
        ctx.device();
        ChannelServiceProto.ChannelFindbyNameResponse response = new ChannelServiceProto.ChannelFindbyNameResponse();
        response.channelRef = named(store(ctx.partition()), request);
        return response;
    }

    private static ChannelServiceProto.ChannelSetnameResponse setName(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelSetnameRequest request = parse(new ChannelServiceProto.ChannelSetnameRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        if (request.name.isEmpty()) {
            throw ApiError.missing("name");
        }
        Channels channels = store(ctx.partition());
        String[] owner = channels.names.get(request.name);
        if (owner != null && !owner[0].equals(request.channelRef)) {
            throw new ApiError(409, "name_exists", "channel name " + request.name + " is taken");
        }
        channels.names.remove(channel.info.name);
        name(channels, channel, request.name, request.password);
        return new ChannelServiceProto.ChannelSetnameResponse();
    }

    private static ChannelServiceProto.ChannelFindbyNameResponse removeName(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelFindbyNameRequest request = parse(new ChannelServiceProto.ChannelFindbyNameRequest(), body);
        ctx.device();
        Channels channels = store(ctx.partition());
        ChannelServiceProto.ChannelFindbyNameResponse response = new ChannelServiceProto.ChannelFindbyNameResponse();
        response.channelRef = named(channels, request);
        if (!response.channelRef.isEmpty()) {
            channels.names.remove(request.name);
            channels.byRef.get(response.channelRef).info.name = "";
        }
        return response;
    }

    private static ChannelServiceProto.ChannelLeaveResponse leave(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelLeaveRequest request = parse(new ChannelServiceProto.ChannelLeaveRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        channel.putOut(member(channel, ctx.device()), LEFT, "left");
        return new ChannelServiceProto.ChannelLeaveResponse();
    }

    private static ChannelServiceProto.ChannelBootResponse boot(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelBootRequest request = parse(new ChannelServiceProto.ChannelBootRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        MemberInfo booter = member(channel, ctx.device());
        MemberInfo booted = channel.in(request.bootedDeviceid);
        if (booted == null) {
            throw new ApiError(404, "member_notfound", "device " + request.bootedDeviceid + " is not a member");
        }
        if (booted == booter) {
            throw ApiError.notAllowed("a member cannot boot itself; leave instead");
        }
        booted.bootedBy = booter.deviceId;
        channel.putOut(booted, BOOTED, "booted");
        return new ChannelServiceProto.ChannelBootResponse();
    }

    /** Stores the message at the next offset; the reply gives that offset and the sent eventId. */
    private static ChannelServiceProto.ChannelPublishResponse publish(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelPublishRequest request = parse(new ChannelServiceProto.ChannelPublishRequest(), body);
        Channel channel = open(ctx, request.channelRef);
        MemberInfo sender = member(channel, ctx.device());
        TopicRecordProto.ChannelMessage message = new TopicRecordProto.ChannelMessage();
        message.senderId = sender.deviceId;
        message.delegateId = request.delegateId.isEmpty() ? sender.deviceId : request.delegateId;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.origination = request.datapoint != null && request.datapoint.location != null
                ? request.datapoint.location : sender.lastDatapoint.location;
        if (request.getMimeMessage() != null) {
            message.setMimeMessage(request.getMimeMessage());
        }
        TopicRecordProto.TopicRecord record = new TopicRecordProto.TopicRecord();
        record.eventId = (int) request.eventId;
        record.setChannelMessage(message);

        ChannelServiceProto.ChannelPublishResponse response = new ChannelServiceProto.ChannelPublishResponse();
        response.offset = channel.logs.get("messages").append(record);
        response.eventId = request.eventId;
        return response;
    }

    private static FetchProto.FetchResponse fetch(Ctx ctx, byte[] body) throws IOException {
        FetchProto.FetchRequest request = parse(new FetchProto.FetchRequest(), body);
        Store.Device device = ctx.device();
        FetchProto.FetchResponse response = new FetchProto.FetchResponse();
        response.channelMembers = new HashMap<>();
        response.topicRecordSets = read(ctx, device, request.topicOffsets, response.channelMembers);
        return response;
    }

    /**
     * A long poll: answers at once when any asked topic has records at or after its offset, else
     * waits on the store (woken by each append) up to pollWaitMillis, then answers timed out. A
     * device put out of the channel reads up to the moment it was put out (so a waiting poll, or
     * its next one, brings its own LEFT or BOOTED state), then gets not_member.
     */
    private static PollProto.PollResponse poll(Ctx ctx, byte[] body) throws IOException {
        PollProto.PollRequest request = parse(new PollProto.PollRequest(), body);
        Store.Device device = ctx.device();
        long deadline = System.currentTimeMillis() + pollWaitMillis;
        PollProto.PollResponse response = new PollProto.PollResponse();
        while (true) {
            boolean out = false;
            for (TopicOffset offset : request.topicOffsets) {
                Channel channel = channel(ctx, offset.ref);
                long last = readable(channel, device, offset.topic);
                out |= last != Long.MAX_VALUE;
                if (log(channel, offset.topic).hasFrom(offset.offset) && offset.offset <= last) {
                    response.channelMembers = new HashMap<>();
                    response.topicRecordSets = read(ctx, device, request.topicOffsets, response.channelMembers);
                    return response;
                }
            }
            long wait = deadline - System.currentTimeMillis();
            if (out) {
                throw notMember(device);
            }
            if (wait <= 0) {
                response.timedout = true;
                return response;
            }
            try {
                ctx.store.wait(wait);
            } catch (InterruptedException e) {
                response.timedout = true;
                return response;
            }
        }
    }

    private static ChannelServiceProto.ChannelPropertyactionResponse setProperty(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelPropertyactionRequest request = parse(new ChannelServiceProto.ChannelPropertyactionRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        if (request.name.isEmpty()) {
            throw ApiError.missing("name");
        }
        PropertyProto.Property property = new PropertyProto.Property();
        property.name = request.name;
        property.value = request.value;
        if (channel.info.channelProperties == null) {
            channel.info.channelProperties = new HashMap<>();
        }
        channel.info.channelProperties.put(property.name, property);
        return propertyChanged(channel, property);
    }

    private static ChannelServiceProto.ChannelPropertyactionResponse getProperty(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelPropertyactionRequest request = parse(new ChannelServiceProto.ChannelPropertyactionRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        ChannelServiceProto.ChannelPropertyactionResponse response = new ChannelServiceProto.ChannelPropertyactionResponse();
        response.property = property(channel, request.name);
        return response;
    }

    /** Drops the property; its record, marked deleted, tells the members. */
    private static ChannelServiceProto.ChannelPropertyactionResponse removeProperty(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelPropertyactionRequest request = parse(new ChannelServiceProto.ChannelPropertyactionRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        PropertyProto.Property property = property(channel, request.name);
        channel.info.channelProperties.remove(property.name);
        property.deleted = true;
        return propertyChanged(channel, property);
    }

    /** A picture entry per requested member: its profile image, empty when it has none. */
    private static ChannelServiceProto.ChannelGetmemberpicsResponse getMemberPics(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelGetmemberpicsRequest request = parse(new ChannelServiceProto.ChannelGetmemberpicsRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        List<ChannelServiceProto.MemberProfilePic> pics = new ArrayList<>();
        for (String deviceId : request.memberIds) {
            Store.Device device = ctx.partition().devices.get(deviceId);
            if (channel.members.containsKey(deviceId) && device != null) {
                ChannelServiceProto.MemberProfilePic pic = new ChannelServiceProto.MemberProfilePic();
                pic.deviceId = deviceId;
                pic.imageType = device.profile.imageType;
                pic.image = device.profile.profileImage;
                pics.add(pic);
            }
        }
        ChannelServiceProto.ChannelGetmemberpicsResponse response = new ChannelServiceProto.ChannelGetmemberpicsResponse();
        response.memberProfilePics = pics.toArray(new ChannelServiceProto.MemberProfilePic[0]);
        return response;
    }

    /** A thing belongs to one channel at a time; moving it from another one needs forceXfer. */
    private static ChannelServiceProto.ChannelAddThingResponse addThing(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelAddThingRequest request = parse(new ChannelServiceProto.ChannelAddThingRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        String thingId = ThingPaths.thing(ctx.partition(), request.thingId).thingId;
        for (Channel other : store(ctx.partition()).byRef.values()) {
            if (other != channel && other.things.contains(thingId)) {
                if (!request.forceXfer) {
                    throw ApiError.notAllowed("thing " + thingId + " is in another channel");
                }
                other.things.remove(thingId);
            }
        }
        channel.things.add(thingId);
        return new ChannelServiceProto.ChannelAddThingResponse();
    }

    private static ChannelServiceProto.ChannelGetthingsResponse getThings(Ctx ctx, byte[] body) throws IOException {
        ChannelServiceProto.ChannelGetthingsRequest request = parse(new ChannelServiceProto.ChannelGetthingsRequest(), body);
        Channel channel = channel(ctx, request.channelRef);
        member(channel, ctx.device());
        List<ThingInfoProto.ThingInfo> things = new ArrayList<>();
        for (String thingId : new ArrayList<>(channel.things)) {
            try {
                things.add(ThingPaths.thing(ctx.partition(), thingId));
            } catch (ApiError gone) {
                channel.things.remove(thingId);
            }
        }
        ChannelServiceProto.ChannelGetthingsResponse response = new ChannelServiceProto.ChannelGetthingsResponse();
        response.thingInfos = things.toArray(new ThingInfoProto.ThingInfo[0]);
        return response;
    }

    /** The channels the device is in, for its session reply. */
    static Map<String, ChannelMembershipProto.ChannelMembership> memberships(Store.Partition partition, String deviceId) {
        Map<String, ChannelMembershipProto.ChannelMembership> memberships = new HashMap<>();
        for (Channel channel : store(partition).byRef.values()) {
            if (channel.in(deviceId) != null) {
                ChannelMembershipProto.ChannelMembership membership = new ChannelMembershipProto.ChannelMembership();
                membership.channelRef = channel.info.channelRef;
                membership.apikey = partition.apikey;
                memberships.put(membership.channelRef, membership);
            }
        }
        return memberships;
    }

    /** A device's new datapoint, seen by the channels it is in. */
    static void datapointSet(Store.Partition partition, String deviceId, DatapointProto.Datapoint datapoint) {
        for (Channel channel : store(partition).byRef.values()) {
            if (channel.in(deviceId) != null) {
                located(channel, deviceId, datapoint);
            }
        }
    }

    /** A device's new profile, told to the channels it is in. */
    static void profileUpdated(Store.Partition partition, String deviceId) {
        for (Channel channel : store(partition).byRef.values()) {
            if (channel.in(deviceId) != null) {
                presence(channel, deviceId, "profile_updated");
            }
        }
    }

    /** The partition's channels. */
    static Collection<ChannelInfo> channels(Store.Partition partition) {
        List<ChannelInfo> infos = new ArrayList<>();
        for (Channel channel : store(partition).byRef.values()) {
            infos.add(info(partition, channel));
        }
        return infos;
    }

    // --- the store ---

    private static Channels store(Store.Partition partition) {
        return partition.area(Channels.class, Channels::new);
    }

    private static Channel channel(Ctx ctx, String channelRef) {
        Channel channel = store(ctx.partition()).byRef.get(channelRef);
        if (channel == null) {
            throw ApiError.notFound("channel_notfound", "channel " + channelRef);
        }
        return channel;
    }

    /** A channel that is neither stopped nor historical. */
    private static Channel open(Ctx ctx, String channelRef) {
        Channel channel = channel(ctx, channelRef);
        if (channel.info.channelState != OPEN) {
            throw ApiError.notAllowed("channel " + channelRef + " is ended");
        }
        return channel;
    }

    private static Channel creatorOnly(Ctx ctx, String channelRef, Store.Device device) {
        Channel channel = channel(ctx, channelRef);
        if (!channel.info.createdBy.equals(device.id)) {
            throw ApiError.notAllowed("only the channel's creator may end it");
        }
        return channel;
    }

    /** The caller's member entry; not_member unless it is in the channel. */
    private static MemberInfo member(Channel channel, Store.Device device) {
        MemberInfo member = channel.in(device.id);
        if (member == null) {
            throw notMember(device);
        }
        return member;
    }

    private static ApiError notMember(Store.Device device) {
        return new ApiError(403, "not_member", "device " + device.id + " is not a member of the channel");
    }

    /** The last offset of the topic the device may read: all while in the channel, else up to when it was put out. */
    private static long readable(Channel channel, Store.Device device, String topic) {
        if (channel.in(device.id) != null) {
            return Long.MAX_VALUE;
        }
        Map<String, Long> marks = channel.outAt.get(device.id);
        if (marks == null) {
            throw notMember(device);
        }
        return marks.getOrDefault(topic, 0L);
    }

    /**
     * Makes the device an ACTIVE member (presence "new", or "rejoin" after leaving) at the given
     * datapoint, else its current one; a booted device stays out.
     */
    private static void admit(Channel channel, Store.Device device, String invitedBy, boolean stealth,
                              DatapointProto.Datapoint datapoint) {
        MemberInfo member = channel.members.get(device.id);
        if (member != null && member.memberState == BOOTED) {
            throw ApiError.notAllowed("device " + device.id + " was booted from the channel");
        }
        String action = member == null ? "new" : member.memberState == LEFT ? "rejoin" : null;
        if (member == null) {
            member = new MemberInfo();
            member.deviceId = device.id;
            member.joinTime = System.currentTimeMillis() / 1000;
            member.invitedBy = invitedBy;
            member.stealth = stealth;
            channel.members.put(device.id, member);
        }
        channel.outAt.remove(device.id);
        member.memberState = ACTIVE;
        member.bootedBy = "";
        if (action != null) {
            presence(channel, device.id, action);
        }
        located(channel, device.id, datapoint != null && datapoint.location != null
                ? datapoint : device.profile.currentDatapoint);
    }

    /** The member's datapoint (with a location) becomes its last; telemetry and member_location records follow. */
    private static void located(Channel channel, String deviceId, DatapointProto.Datapoint datapoint) {
        DatapointProto.Datapoint last = new DatapointProto.Datapoint();
        if (datapoint != null) {
            try { // a copy: the device's own datapoint stays as it is
                MessageNano.mergeFrom(last, MessageNano.toByteArray(datapoint));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (last.location == null) {
            last.location = new LocationProto.Location();
        }
        last.deviceId = deviceId;
        last.location.deviceId = deviceId;
        channel.members.get(deviceId).lastDatapoint = last;
        TopicRecordProto.TopicRecord telemetry = new TopicRecordProto.TopicRecord();
        telemetry.setDatapoint(last);
        channel.logs.get("telemetry").append(telemetry);
        TopicRecordProto.TopicRecord location = new TopicRecordProto.TopicRecord();
        location.setLocation(last.location);
        channel.logs.get("member_location").append(location);
    }

    private static void presence(Channel channel, String deviceId, String action) {
        TopicRecordProto.ChannelMember presence = new TopicRecordProto.ChannelMember();
        presence.deviceId = deviceId;
        presence.action = action;
        TopicRecordProto.TopicRecord record = new TopicRecordProto.TopicRecord();
        record.setChannelMember(presence);
        channel.logs.get("members").append(record);
        channel.info.asOf = System.currentTimeMillis() / 1000;
    }

    private static PropertyProto.Property property(Channel channel, String name) {
        PropertyProto.Property property = channel.info.channelProperties == null ? null
                : channel.info.channelProperties.get(name);
        if (property == null) {
            throw ApiError.notFound("property_notfound", "property " + name);
        }
        return property;
    }

    private static ChannelServiceProto.ChannelPropertyactionResponse propertyChanged(Channel channel,
                                                                                     PropertyProto.Property property) {
        TopicRecordProto.TopicRecord record = new TopicRecordProto.TopicRecord();
        record.setProperty(property);
        channel.logs.get("properties").append(record);
        ChannelServiceProto.ChannelPropertyactionResponse response = new ChannelServiceProto.ChannelPropertyactionResponse();
        response.property = property;
        return response;
    }

    private static void name(Channels channels, Channel channel, String name, String password) {
        channels.names.put(name, new String[] {channel.info.channelRef, password});
        channel.info.name = name;
    }

    /** The channel of the name, "" when none has it; a wrong password is refused. */
    private static String named(Channels channels, ChannelServiceProto.ChannelFindbyNameRequest request) {
        String[] entry = channels.names.get(request.name);
        if (entry == null) {
            return "";
        }
        if (!entry[1].equals(request.password)) {
            throw ApiError.notAllowed("wrong password for channel name " + request.name);
        }
        return entry[0];
    }

    private static void setPlaces(ChannelInfo info, PlaceProto.Place[] places, String deviceId) {
        if (places.length > 0) {
            info.poi = new PoiProto.Poi();
            info.poi.places = places;
            info.poi.setby = deviceId;
            info.poi.setat = System.currentTimeMillis() / 1000;
        }
    }

    /** The channel's info with all its members, their device's profile filled in. */
    private static ChannelInfo info(Store.Partition partition, Channel channel) {
        for (MemberInfo member : channel.members.values()) {
            Store.Device device = partition.devices.get(member.deviceId);
            if (device != null) {
                member.screenName = device.profile.screenName;
                member.manufacturer = device.profile.manufacturer;
                member.modelIdentifier = device.profile.modelIdentifier;
                member.serialNumber = device.profile.serialNumber;
                member.os = device.profile.os;
                member.osVersion = device.profile.osVersion;
                member.deviceType = device.profile.deviceType;
                member.profileCid = device.profile.profileCid;
                member.lastSeen = device.profile.lastSeen;
            }
        }
        channel.info.memberInfos = channel.members.values().toArray(new MemberInfo[0]);
        return channel.info;
    }

    /**
     * Reads each asked (ref, topic) log, as a record set of that channel, as far as the device may
     * read it; each channel asked gets all its members in the map.
     */
    private static TopicRecordSet[] read(Ctx ctx, Store.Device device, TopicOffset[] offsets,
                                         Map<String, MemberInfosProto.MemberInfos> members) {
        TopicRecordSet[] sets = new TopicRecordSet[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            TopicOffset offset = offsets[i];
            Channel channel = channel(ctx, offset.ref);
            long last = readable(channel, device, offset.topic);
            if (last == Long.MAX_VALUE) {
                sets[i] = read(channel, offset.ref, offset);
            } else { // no further than the last readable offset
                long limit = offset.limit <= 0 ? 1000 : offset.limit;
                long from = offset.offset < 0 ? Math.max(1, last - limit + 1) : Math.max(1, offset.offset);
                sets[i] = from > last
                        ? log(channel, offset.topic).read(offset.ref, offset.topic, log(channel, offset.topic).highWaterMark() + 1, 1)
                        : log(channel, offset.topic).read(offset.ref, offset.topic, from, Math.min(limit, last - from + 1));
            }
            MemberInfosProto.MemberInfos infos = new MemberInfosProto.MemberInfos();
            infos.changedMembers = info(ctx.partition(), channel).memberInfos;
            members.put(offset.ref, infos);
        }
        return sets;
    }

    private static TopicRecordSet read(Channel channel, String ref, TopicOffset offset) {
        return log(channel, offset.topic).read(ref, offset.topic, offset.offset, offset.limit);
    }

    private static TopicLog log(Channel channel, String topic) {
        TopicLog log = channel.logs.get(topic);
        if (log == null) {
            throw new ApiError(400, "invalid_topic", "no topic " + topic);
        }
        return log;
    }
}
