/*
 * Checks that the proximity service returns devices, channels and things by their distance from a
 * centre point. Each test places one record about 1.1 km due north of the centre and one about 11
 * km due north. It then asks once with a radius of 2000 and expects only the near record. It asks
 * again with a GeoCircle of radius 20000 and expects both. The exact counts hold only while
 * nothing else of that kind lies within 20000 of the centre on the server this class starts.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;

import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.DeviceService;
import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.core.Thing;
import com.dalrario.nucleuslib.datamapped.ChannelInfo;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.ThingStateType;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** What lies within a circle: devices, channels and things. */
public class ProximityJobsTest extends StandInCase {

    // about 1.1 km north of the centre, then about 11 km north
    private static final double LAT = 61.0, LNG = 25.0, NEAR = LAT + 0.01, FAR = LAT + 0.1;

    /**
     * Moves the client's own device to the given latitude by setting a datapoint that carries that
     * location. It waits for the reply so the position is stored before any search runs.
     */
    private static void locate(NucleusClient client, double lat) throws Exception {
        DeviceService devices = client.getDeviceService();
        Reply set = reply();
        devices.setDatapoint(devices.newDatapoint(new NucleusLocation(lat, LNG), 80, "move", 1), set.as());
        set.ok();
    }

    private static Thing addThing(NucleusClient client, double lat) throws Exception {
        // The serial number includes the latitude, so the near thing and the far thing get
        // different serials.
        Thing thing = client.getThingService().newThing("crate", "a crate", "acme", "sn-" + lat, "part", "model",
                new NucleusLocation(lat, LNG), false);
        Reply added = reply();
        client.getThingService().addThing(thing, added.as());
        return (Thing) added.ok()[0];
    }

    @Test
    public void getDevicesFindsThoseWithinTheCircle() throws Exception {
        NucleusClient near = session();
        NucleusClient far = session();
        locate(near, NEAR);
        locate(far, FAR);

        Reply byDegrees = reply();
        near.getProximityService().getDevices(LAT, LNG, 2000, byDegrees.as());
        @SuppressWarnings("unchecked")
        List<String> ids = ((List<DeviceProfileInfo>) byDegrees.ok()[0]).stream()
                .map(DeviceProfileInfo::getDeviceID).collect(Collectors.toList());
        // Only the device moved to NEAR is expected. So a radius of 2000 must reach the near
        // point, 0.01 degrees north (about 1.1 km), but not the far point, 0.1 degrees north
        // (about 11.1 km).
        assertEquals(List.of(near.getClientDevice().getDeviceID()), ids);
        // Pins the distance the radii rely on: 0.01 degrees of latitude at about 111.2 km per
        // degree gives 1.112, checked to within 0.001.
        assertEquals(1.112, NucleusLocation.getDistance(LAT, LNG, NEAR, LNG), 0.001);

        Reply byCircle = reply();
        near.getProximityService().getDevices(new GeoCircle(LAT, LNG, 20000), byCircle.as());
        assertEquals(2, ((List<?>) byCircle.ok()[0]).size());
    }

    private static String createChannel(NucleusClient client, double lat) throws Exception {
        Reply created = reply();
        // Each channel is a circle of radius 100 around the given latitude. The reply's first
        // argument is the new channel's reference, which is compared below with
        // ChannelInfo.getChannelRef.
        client.getChannelService().createChannel(new GeoCircle(lat, LNG, 100), 600, 3600, "c-" + lat, "", "",
                false, "group", null, "", "", created.as());
        return (String) created.ok()[0];
    }

    @Test
    public void getChannelsFindsThoseCentredWithinTheCircle() throws Exception {
        NucleusClient client = session();
        String near = createChannel(client, NEAR);
        createChannel(client, FAR);

        Reply byDegrees = reply();
        client.getProximityService().getChannels(LAT, LNG, 2000, byDegrees.as());
        @SuppressWarnings("unchecked")
        List<String> refs = ((List<ChannelInfo>) byDegrees.ok()[0]).stream()
                .map(ChannelInfo::getChannelRef).collect(Collectors.toList());
        assertEquals(List.of(near), refs);

        Reply byCircle = reply();
        client.getProximityService().getChannels(new GeoCircle(LAT, LNG, 20000), byCircle.as());
        assertEquals(2, ((List<?>) byCircle.ok()[0]).size());
    }

    @Test
    public void getThingsFindsThoseWithinTheCircleAndInTheState() throws Exception {
        NucleusClient client = session();
        Thing near = addThing(client, NEAR);
        addThing(client, FAR);

        Reply byDegrees = reply();
        client.getProximityService().getThings(LAT, LNG, 2000, byDegrees.as());
        @SuppressWarnings("unchecked")
        List<Thing> found = (List<Thing>) byDegrees.ok()[0];
        assertEquals(1, found.size());
        assertEquals(near.getThingID(), found.get(0).getThingID());

        Reply byState = reply();
        // Both things lie inside this circle. An empty result therefore shows that the DEAD filter
        // removes them, and the unfiltered query below, with the same circle, returns both.
        client.getProximityService().getThings(new GeoCircle(LAT, LNG, 20000), ThingStateType.DEAD, byState.as());
        assertEquals(0, ((List<?>) byState.ok()[0]).size());
        Reply byCircle = reply();
        client.getProximityService().getThings(new GeoCircle(LAT, LNG, 20000), byCircle.as());
        assertEquals(2, ((List<?>) byCircle.ok()[0]).size());
    }
}
