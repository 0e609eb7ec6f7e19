package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.DatapointProto;
import com.dalrario.protobuf.nano.DeviceHealthProto;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo;
import com.dalrario.protobuf.nano.DeviceServiceProto;
import com.dalrario.protobuf.nano.FetchProto;
import com.dalrario.protobuf.nano.ThingInfoProto;
import com.dalrario.protobuf.nano.TopicOffsetProto;
import com.dalrario.protobuf.nano.TopicRecordProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): device/session and the device/*
 * paths. A device keeps its profile (current datapoint included) in the store, and its datapoints
 * in its own telemetry log.
 */
class DevicePaths {

    static final String TELEMETRY = "telemetry";

    /** The device area's own state in a partition: telemetry logs and observations per device. */
    static class Devices {
        final Map<String, TopicLog> telemetry = new HashMap<>();
        final Map<String, List<DeviceServiceProto.DeviceUpdateObservationRequest>> observations = new HashMap<>();
    }

    static void register(StandInServer server) {
        server.on("device/session", DevicePaths::session);
        server.on("device/create", DevicePaths::create);
        server.on("device/delete", DevicePaths::delete);
        server.on("device/get_profile", DevicePaths::getProfile);
        server.on("device/set_profile", DevicePaths::setProfile);
        server.on("device/set_health", DevicePaths::setHealth);
        server.on("device/set_appinfo", DevicePaths::setAppInfo);
        server.on("device/set_active", DevicePaths::setActive);
        server.on("device/set_pushtoken", DevicePaths::setPushToken);
        server.on("device/set_datapoint", DevicePaths::setDatapoint);
        server.on("device/get_things", DevicePaths::getThings);
        server.on("device/fetch", DevicePaths::fetch);
        server.on("device/search", DevicePaths::search);
        server.on("device/update_observation", DevicePaths::updateObservation);
    }

    /** Opens a session: the device is made or found, and given a new token. */
    static DeviceServiceProto.DeviceSessionResponse session(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSessionRequest request = parse(new DeviceServiceProto.DeviceSessionRequest(), body);
        Store.Partition partition = ctx.partition();
        String id = ctx.header("Device-Id").isEmpty() ? request.deviceId : ctx.header("Device-Id");
        if (id.isEmpty()) {
            throw ApiError.missing("deviceId");
        }
        Store.Device device = partition.devices.computeIfAbsent(id, Store.Device::new);
        device.token = Store.newId();
        device.profile.apikey = partition.apikey;
        device.profile.deviceType = request.deviceType;
        device.profile.manufacturer = request.manufacturer;
        device.profile.modelIdentifier = request.modelIdentifier;
        device.profile.serialNumber = request.serialNo;
        device.profile.os = request.os;
        device.profile.osVersion = request.osVersion;
        device.profile.lastSeen = System.currentTimeMillis() / 1000;

        DeviceServiceProto.DeviceSessionResponse response = new DeviceServiceProto.DeviceSessionResponse();
        response.deviceToken = device.token;
        response.minVersion = "1.0.0";
        response.currentVersion = "1.0.0";
        response.channelMemberships = ChannelPaths.memberships(partition, id);
        response.attributes = new HashMap<>(partition.config);
        response.actorAttributeValues = device.profile.actorAttributeValues;
        if (request.installedByInvite) {
            // An app installed from an invitation is given the link of that invitation.
            response.inviteUrl = PartitionPaths.claimInvitation(partition, id);
        }
        return response;
    }

    /** Registers a device that is not yet known, with its profile changesets. */
    private static DeviceServiceProto.DeviceCreateResponse create(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceCreateRequest request = parse(new DeviceServiceProto.DeviceCreateRequest(), body);
        ctx.device();
        Store.Partition partition = ctx.partition();
        if (request.deviceId.isEmpty()) {
            throw ApiError.missing("deviceId");
        }
        if (partition.devices.containsKey(request.deviceId)) {
            throw new ApiError(409, "device_exists", "device " + request.deviceId + " already exists");
        }
        Store.Device device = new Store.Device(request.deviceId);
        DeviceProfileInfo profile = device.profile;
        profile.apikey = partition.apikey;
        profile.deviceType = request.deviceType;
        profile.manufacturer = request.manufacturer;
        profile.modelIdentifier = request.modelIdentifier;
        profile.serialNumber = request.serialNo;
        profile.os = request.os;
        profile.osVersion = request.osVersion;
        if (request.datapoint != null) {
            profile.currentDatapoint = stamp(request.datapoint, device.id);
        }
        for (DeviceServiceProto.DeviceCreateChangeset change : request.withProfile) {
            change(profile, change.hasTags() ? change.getTags().tags : null,
                    change.hasActorAttributeValues() ? change.getActorAttributeValues().actorAttributeValues : null,
                    change.hasProfileImage() ? change.getProfileImage() : null,
                    change.hasImageType() ? change.getImageType() : null,
                    change.hasScreenName() ? change.getScreenName() : null);
        }
        partition.devices.put(device.id, device);
        return new DeviceServiceProto.DeviceCreateResponse();
    }

    private static DeviceServiceProto.DeviceDeleteResponse delete(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceDeleteRequest request = parse(new DeviceServiceProto.DeviceDeleteRequest(), body);
        ctx.device();
        Store.Partition partition = ctx.partition();
        partition.device(request.deviceId);
        partition.devices.remove(request.deviceId);
        Devices devices = devices(ctx);
        devices.telemetry.remove(request.deviceId);
        devices.observations.remove(request.deviceId);
        return new DeviceServiceProto.DeviceDeleteResponse();
    }

    private static DeviceServiceProto.DeviceGetprofileResponse getProfile(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceGetprofileRequest request = parse(new DeviceServiceProto.DeviceGetprofileRequest(), body);
        DeviceServiceProto.DeviceGetprofileResponse response = new DeviceServiceProto.DeviceGetprofileResponse();
        response.profileInfo = target(ctx, request.deviceId).profile;
        return response;
    }

    /** Applies the caller's profile changesets, and tells its channels. */
    private static DeviceServiceProto.DeviceSetprofileResponse setProfile(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSetprofileRequest request = parse(new DeviceServiceProto.DeviceSetprofileRequest(), body);
        Store.Device device = ctx.device();
        for (DeviceServiceProto.DeviceSetprofileChangeset change : request.deviceSetprofileUpdates) {
            change(device.profile, change.hasTags() ? change.getTags().tags : null,
                    change.hasActorAttributeValues() ? change.getActorAttributeValues().actorAttributeValues : null,
                    change.hasProfileImage() ? change.getProfileImage() : null,
                    change.hasImageType() ? change.getImageType() : null,
                    change.hasScreenName() ? change.getScreenName() : null);
        }
        device.profile.profileCid++;
        ChannelPaths.profileUpdated(ctx.partition(), device.id);
        return new DeviceServiceProto.DeviceSetprofileResponse();
    }

    /** One profile changeset: the one field that is not null. */
    private static void change(DeviceProfileInfo profile, String[] tags, String[] actorAttributeValues,
                               byte[] image, String imageType, String screenName) {
        if (tags != null) {
            profile.tags = tags;
        } else if (actorAttributeValues != null) {
            profile.actorAttributeValues = actorAttributeValues;
        } else if (image != null) {
            profile.profileImage = image;
            profile.hasImage = image.length > 0;
            profile.imageId = image.length > 0 ? Store.newId() : "";
        } else if (imageType != null) {
            profile.imageType = imageType;
        } else if (screenName != null) {
            profile.screenName = screenName;
        }
    }

    private static DeviceServiceProto.DeviceSethealthResponse setHealth(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSethealthRequest request = parse(new DeviceServiceProto.DeviceSethealthRequest(), body);
        Store.Device device = target(ctx, request.deviceId);
        DeviceHealthProto.DeviceHealth health = new DeviceHealthProto.DeviceHealth();
        health.deviceId = device.id;
        health.health = request.health;
        health.reasonChanged = request.reasonChanged;
        health.setBy = ctx.device().id;
        device.profile.deviceHealth = health;
        return new DeviceServiceProto.DeviceSethealthResponse();
    }

    private static DeviceServiceProto.DeviceSetAppinfoResponse setAppInfo(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSetAppinfoRequest request = parse(new DeviceServiceProto.DeviceSetAppinfoRequest(), body);
        Store.Device device = ctx.device();
        device.profile.appName = request.appName;
        device.profile.appVersion = request.appVersion;
        return new DeviceServiceProto.DeviceSetAppinfoResponse();
    }

    private static DeviceServiceProto.DeviceSetactiveResponse setActive(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSetactiveRequest request = parse(new DeviceServiceProto.DeviceSetactiveRequest(), body);
        ctx.device().profile.isActive = request.isActive;
        return new DeviceServiceProto.DeviceSetactiveResponse();
    }

    private static DeviceServiceProto.DeviceSetpushtokenResponse setPushToken(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSetpushtokenRequest request = parse(new DeviceServiceProto.DeviceSetpushtokenRequest(), body);
        ctx.device().profile.token = request.token;
        return new DeviceServiceProto.DeviceSetpushtokenResponse();
    }

    /** The caller's new datapoint: its current one, a record in its telemetry, news to its channels. */
    private static DeviceServiceProto.DeviceSetdatapointResponse setDatapoint(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSetdatapointRequest request = parse(new DeviceServiceProto.DeviceSetdatapointRequest(), body);
        Store.Device device = ctx.device();
        if (request.datapoint == null) {
            throw ApiError.missing("datapoint");
        }
        DatapointProto.Datapoint datapoint = stamp(request.datapoint, device.id);
        device.profile.previousDatapoint = device.profile.currentDatapoint;
        device.profile.currentDatapoint = datapoint;
        TopicRecordProto.TopicRecord record = new TopicRecordProto.TopicRecord();
        record.eventId = datapoint.eventId;
        record.setDatapoint(datapoint);
        device.profile.lastTelemetryId = telemetry(ctx, device.id).append(record);
        ChannelPaths.datapointSet(ctx.partition(), device.id, datapoint);

        DeviceServiceProto.DeviceSetdatapointResponse response = new DeviceServiceProto.DeviceSetdatapointResponse();
        response.updatedDatapoint = datapoint;
        return response;
    }

    private static DatapointProto.Datapoint stamp(DatapointProto.Datapoint datapoint, String deviceId) {
        datapoint.deviceId = deviceId;
        datapoint.serverTs = System.currentTimeMillis() / 1000;
        return datapoint;
    }

    /** The things whose current custodian is the caller. */
    private static DeviceServiceProto.DeviceGetthingsResponse getThings(Ctx ctx, byte[] body) throws IOException {
        Store.Device device = ctx.device();
        List<ThingInfoProto.ThingInfo> held = new ArrayList<>();
        for (ThingInfoProto.ThingInfo thing : ThingPaths.things(ctx.partition())) {
            if (device.id.equals(thing.currentCustodianId)) {
                held.add(thing);
            }
        }
        DeviceServiceProto.DeviceGetthingsResponse response = new DeviceServiceProto.DeviceGetthingsResponse();
        response.thingInfos = held.toArray(new ThingInfoProto.ThingInfo[0]);
        return response;
    }

    /** A device's telemetry history, one record set per requested (device, topic). */
    private static FetchProto.FetchResponse fetch(Ctx ctx, byte[] body) throws IOException {
        FetchProto.FetchRequest request = parse(new FetchProto.FetchRequest(), body);
        ctx.device();
        List<TopicRecordSetProto.TopicRecordSet> sets = new ArrayList<>();
        for (TopicOffsetProto.TopicOffset asked : request.topicOffsets) {
            ctx.partition().device(asked.ref);
            if (!TELEMETRY.equals(asked.topic)) {
                throw new ApiError(400, "invalid_topic", "a device has no topic " + asked.topic);
            }
            sets.add(telemetry(ctx, asked.ref).read(asked.ref, asked.topic, asked.offset, asked.limit));
        }
        FetchProto.FetchResponse response = new FetchProto.FetchResponse();
        response.topicRecordSets = sets.toArray(new TopicRecordSetProto.TopicRecordSet[0]);
        response.channelMembers = new HashMap<>();
        return response;
    }

    /**
     * Devices whose screen name compares with the one asked for by the operator: "eq" (or "=" or
     * none), "ne" ("!="), "like" (% and _ wildcards), "startswith" or "contains", ignoring case;
     * ordered by screen name, then paged.
     */
    private static DeviceServiceProto.DeviceSearchResponse search(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSearchRequest request = parse(new DeviceServiceProto.DeviceSearchRequest(), body);
        ctx.device();
        String wanted = request.screenName.toLowerCase(Locale.ROOT);
        List<DeviceProfileInfo> found = new ArrayList<>();
        for (Store.Device device : ctx.partition().devices.values()) {
            String name = device.profile.screenName.toLowerCase(Locale.ROOT);
            boolean match;
            switch (request.operator.toLowerCase(Locale.ROOT)) {
                case "":
                case "=":
                case "eq":
                    match = name.equals(wanted);
                    break;
                case "!=":
                case "ne":
                    match = !name.equals(wanted);
                    break;
                case "like":
                    match = name.matches(like(wanted));
                    break;
                case "startswith":
                    match = name.startsWith(wanted);
                    break;
                case "contains":
                    match = name.contains(wanted);
                    break;
                default:
                    throw new ApiError(400, "invalid_operator", "unknown operator " + request.operator);
            }
            if (match) {
                found.add(device.profile);
            }
        }
        found.sort(Comparator.comparing((DeviceProfileInfo p) -> p.screenName).thenComparing(p -> p.deviceId));
        int from = (int) Math.min(found.size(), Math.max(0, request.offset));
        int to = request.limit <= 0 ? found.size() : (int) Math.min(found.size(), from + request.limit);
        DeviceServiceProto.DeviceSearchResponse response = new DeviceServiceProto.DeviceSearchResponse();
        response.deviceProfiles = found.subList(from, to).toArray(new DeviceProfileInfo[0]);
        return response;
    }

    /** A SQL LIKE pattern as a regular expression. */
    private static String like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
        }
        return regex.toString();
    }

    private static DeviceServiceProto.DeviceUpdateObservationResponse updateObservation(Ctx ctx, byte[] body)
            throws IOException {
        DeviceServiceProto.DeviceUpdateObservationRequest request =
                parse(new DeviceServiceProto.DeviceUpdateObservationRequest(), body);
        Store.Device device = ctx.device();
        if (request.observedAt == null) {
            throw ApiError.missing("observedAt");
        }
        devices(ctx).observations.computeIfAbsent(device.id, k -> new ArrayList<>()).add(request);
        return new DeviceServiceProto.DeviceUpdateObservationResponse();
    }

    /** The device named in a request, or the caller when none is named; the caller must be valid. */
    private static Store.Device target(Ctx ctx, String deviceId) {
        Store.Device caller = ctx.device();
        return deviceId.isEmpty() ? caller : ctx.partition().device(deviceId);
    }

    private static Devices devices(Ctx ctx) {
        return ctx.partition().area(Devices.class, Devices::new);
    }

    /** The device's own telemetry log. */
    static TopicLog telemetry(Ctx ctx, String deviceId) {
        return devices(ctx).telemetry.computeIfAbsent(deviceId, k -> new TopicLog(ctx.store));
    }
}
