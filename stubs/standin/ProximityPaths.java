package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.LocationProto;
import com.dalrario.protobuf.nano.ProximityServiceProto;
import com.dalrario.protobuf.nano.ThingInfoProto;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the proximity/* paths. They find
 * what lies within a circle (centre in degrees x 1e7, radius in metres): devices by their current
 * datapoint, channels by their centre, things by their location.
 */
class ProximityPaths {

    static void register(StandInServer server) {
        server.on("proximity/get_devices", ProximityPaths::devices);
        server.on("proximity/get_channels", ProximityPaths::channels);
        server.on("proximity/get_things", ProximityPaths::things);
    }

    private static ProximityServiceProto.ProximityGetDevicesResponse devices(Ctx ctx, byte[] body) throws IOException {
        ProximityServiceProto.ProximityGetDevicesRequest request =
                parse(new ProximityServiceProto.ProximityGetDevicesRequest(), body);
        ctx.device();
        List<DeviceProfileInfoProto.DeviceProfileInfo> found = new ArrayList<>();
        for (Store.Device device : ctx.partition().devices.values()) {
            LocationProto.Location at = device.profile.currentDatapoint == null ? null
                    : device.profile.currentDatapoint.location;
            if (at != null && within(request.lat, request.lng, request.radius, at.lat, at.lng)) {
                found.add(device.profile);
            }
        }
        ProximityServiceProto.ProximityGetDevicesResponse response = new ProximityServiceProto.ProximityGetDevicesResponse();
        response.deviceProfileInfos = found.toArray(new DeviceProfileInfoProto.DeviceProfileInfo[0]);
        return response;
    }

    private static ProximityServiceProto.ProximityGetChannelsResponse channels(Ctx ctx, byte[] body) throws IOException {
        ProximityServiceProto.ProximityGetChannelsRequest request =
                parse(new ProximityServiceProto.ProximityGetChannelsRequest(), body);
        ctx.device();
        List<ChannelServiceProto.ChannelInfo> found = new ArrayList<>();
        for (ChannelServiceProto.ChannelInfo channel : ChannelPaths.channels(ctx.partition())) {
            if (within(request.lat, request.lng, request.radius, channel.lat, channel.lng)) {
                found.add(channel);
            }
        }
        ProximityServiceProto.ProximityGetChannelsResponse response = new ProximityServiceProto.ProximityGetChannelsResponse();
        response.channels = found.toArray(new ChannelServiceProto.ChannelInfo[0]);
        return response;
    }

    /** Things within the circle; a thing state other than 0 (unknown) keeps only things in it. */
    private static ProximityServiceProto.ProximityGetThingsResponse things(Ctx ctx, byte[] body) throws IOException {
        ProximityServiceProto.ProximityGetThingsRequest request =
                parse(new ProximityServiceProto.ProximityGetThingsRequest(), body);
        ctx.device();
        List<ThingInfoProto.ThingInfo> found = new ArrayList<>();
        for (ThingInfoProto.ThingInfo thing : ThingPaths.things(ctx.partition())) {
            LocationProto.Location at = thing.location != null ? thing.location : thing.currentAssumedLocation;
            if (at != null && within(request.lat, request.lng, request.radius, at.lat, at.lng)
                    && (request.thingState == 0 || request.thingState == thing.thingState)) {
                found.add(thing);
            }
        }
        ProximityServiceProto.ProximityGetThingsResponse response = new ProximityServiceProto.ProximityGetThingsResponse();
        response.thingInfos = found.toArray(new ThingInfoProto.ThingInfo[0]);
        return response;
    }

    /** Whether a point lies within radius metres of the centre (great-circle distance). */
    static boolean within(int lat, int lng, int radius, int pointLat, int pointLng) {
        double lat1 = Math.toRadians(lat / 1e7);
        double lat2 = Math.toRadians(pointLat / 1e7);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((pointLng - lng) / 1e7);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a)) <= radius;
    }
}
