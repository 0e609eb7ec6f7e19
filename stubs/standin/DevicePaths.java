package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.DeviceServiceProto;
import java.io.IOException;
import java.util.HashMap;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): device/session and the device/*
 * paths.
 */
class DevicePaths {

    static void register(StandInServer server) {
        server.on("device/session", DevicePaths::session);
        server.on("device/set_active", DevicePaths::setActive);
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
        return response;
    }

    /** The app of the device is in the foreground (active) or not. */
    static DeviceServiceProto.DeviceSetactiveResponse setActive(Ctx ctx, byte[] body) throws IOException {
        DeviceServiceProto.DeviceSetactiveRequest request = parse(new DeviceServiceProto.DeviceSetactiveRequest(), body);
        ctx.device().profile.isActive = request.isActive;
        return new DeviceServiceProto.DeviceSetactiveResponse();
    }
}
