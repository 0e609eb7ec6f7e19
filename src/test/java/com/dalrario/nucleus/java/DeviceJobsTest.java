/*
 * Exercises the device service of a client in a session. Each test opens a session and calls one
 * device operation with a Reply's callback. It then checks the outcome through the reply's first
 * value, through failsWith with the expected OperationStatus, or by reading the device profile
 * back. The helpers profile, newDevice, changes, listen, named and screenNames shape those round
 * trips, so each test only states its inputs and expected values. Telemetry tests also register a
 * listener that records datapoints, so a write can be checked both in the stored profile and in
 * what the client heard.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.DeviceService;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.ThingService;
import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.core.Device;
import com.dalrario.nucleuslib.core.NucleusFactory;
import com.dalrario.nucleuslib.core.Thing;
import com.dalrario.nucleuslib.datamapped.CalAmpDevice;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Observed;
import com.dalrario.nucleuslib.datamapped.VehicleData;
import com.dalrario.nucleuslib.listeners.NucleusTelemetryListener;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.ListenerType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.nucleuslib.types.TelemetryType;
import com.dalrario.protobuf.nano.CalAmpProto;
import com.dalrario.protobuf.nano.VehicleDataProto;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class DeviceJobsTest extends StandInCase {

    /**
     * Reads a device's profile through getDeviceProfile and returns the reply's first value cast
     * to DeviceProfileInfo; tests call it after a write to see what was stored.
     */
    private static DeviceProfileInfo profile(NucleusClient client, String deviceId) throws Exception {
        Reply got = reply();
        client.getDeviceService().getDeviceProfile(deviceId, got.as());
        return (DeviceProfileInfo) got.ok()[0];
    }

    /**
     * Builds an environment sensor whose serial number is "sn-" followed by the id, e.g.
     * "sn-sensor-<uuid>", so the profile check can tie the serial back to the id; every other
     * field is fixed.
     */
    private static Device newDevice(String id) {
        return new Device(id, DeviceType.ENV_SENSOR, "acme", "probe-2", "sn-" + id, "4.1", "rtos");
    }

    /**
     * The first value of a getChanges or getLastNChanges reply is the list of datapoints; the cast
     * is unchecked, so a reply of another shape shows up as a ClassCastException only when an
     * element is used.
     */
    @SuppressWarnings("unchecked")
    private static List<Datapoint> changes(Reply reply) throws Exception {
        return (List<Datapoint>) reply.ok()[0];
    }

    @Test
    public void createDeviceRegistersItOnceOnly() throws Exception {
        NucleusClient client = session();
        // A random id keeps each run's device distinct, so the first createDevice is never a
        // duplicate of an earlier run.
        String id = "sensor-" + UUID.randomUUID();
        Reply created = reply();
        client.getDeviceService().createDevice(newDevice(id), null, created.as());
        created.ok();
        DeviceProfileInfo info = profile(client, id);
        assertEquals("acme", info.getManufacturer());
        assertEquals("probe-2", info.getModelIdentifier());
        assertEquals("sn-" + id, info.getSerialNumber());

        // Creating the same id a second time is refused with COMMAND_FAILED rather than being
        // taken as an update.
        Reply again = reply();
        client.getDeviceService().createDevice(newDevice(id), null, again.as());
        again.failsWith(OperationStatus.COMMAND_FAILED);
    }

    @Test
    public void createDeviceWithProfileStoresItsProfileAndDatapoint() throws Exception {
        NucleusClient client = session();
        DeviceService devices = client.getDeviceService();
        String id = "sensor-" + UUID.randomUUID();
        // The latitude 48.5 and battery 77 given here are read back below from the profile's
        // current datapoint, whose device ID must be the new device's id.
        Datapoint datapoint = devices.newDatapoint(new NucleusLocation(48.5, 2.25), 77, "boot", 3);
        byte[] image = {1, 2, 3};
        Reply created = reply();
        // This overload takes the datapoint, the profile image and its MIME type, tags, actor
        // attributes and screen name in one call, and every one of them is checked in the stored
        // profile.
        devices.createDevice(newDevice(id), datapoint, image, "image/png", Arrays.asList("lab", "roof"),
                Collections.singletonList("role:probe"), "Roof probe", created.as());
        created.ok();

        DeviceProfileInfo info = profile(client, id);
        assertEquals("Roof probe", info.getScreenName());
        assertEquals(Arrays.asList("lab", "roof"), info.getTags());
        assertEquals(Collections.singletonList("role:probe"), info.getActorAttributes());
        assertArrayEquals(image, info.getProfileImage());
        assertEquals("image/png", info.getProfileImageType());
        assertEquals(id, info.getCurrentDatapoint().getDeviceID());
        assertEquals(48.5, info.getCurrentDatapoint().getLocation().getLatitude(), 1e-6);
        assertEquals(77, info.getCurrentDatapoint().getBattery());
    }

    @Test
    public void deleteDeviceRemovesIt() throws Exception {
        NucleusClient client = session();
        String id = "sensor-" + UUID.randomUUID();
        Reply created = reply();
        client.getDeviceService().createDevice(newDevice(id), null, created.as());
        created.ok();

        // After the delete, the profile read fails with DEVICE_NOT_FOUND, and so does a second
        // delete of the same id.
        Reply deleted = reply();
        client.getDeviceService().deleteDevice(id, "admin", deleted.as());
        deleted.ok();
        Reply gone = reply();
        client.getDeviceService().getDeviceProfile(id, gone.as());
        gone.failsWith(OperationStatus.DEVICE_NOT_FOUND);

        Reply again = reply();
        client.getDeviceService().deleteDevice(id, "admin", again.as());
        again.failsWith(OperationStatus.DEVICE_NOT_FOUND);
    }

    @Test
    public void setProfileSendsWhatWasSetOnTheClientDevice() throws Exception {
        NucleusClient client = session();
        ClientDevice device = client.getClientDevice();
        // The profile's change counter is read before any edit, so the test can check that one
        // setProfile raises it by exactly one, e.g. from 4 to 5.
        long cid = profile(client, device.getDeviceID()).getProfileCID();
        // The setters change the local ClientDevice; setProfile takes no arguments and sends what
        // was set here.
        device.setScreenName("Ann's phone");
        device.setTags(Arrays.asList("blue", "staff"));
        device.setActorAttributes(Collections.singletonList("dept:ops"));
        device.setProfileImage(new byte[] {9, 8, 7}, "image/jpeg");
        Reply set = reply();
        client.getDeviceService().setProfile(set.as());
        set.ok();

        DeviceProfileInfo info = profile(client, device.getDeviceID());
        assertEquals("Ann's phone", info.getScreenName());
        assertEquals(Arrays.asList("blue", "staff"), info.getTags());
        assertEquals(Collections.singletonList("dept:ops"), info.getActorAttributes());
        assertArrayEquals(new byte[] {9, 8, 7}, info.getProfileImage());
        assertEquals("image/jpeg", info.getProfileImageType());
        assertTrue(info.hasImage());
        assertEquals(cid + 1, (long) info.getProfileCID());
    }

    @Test
    public void setHealthNamesAnExistingDevice() throws Exception {
        NucleusClient client = session();
        Reply own = reply();
        // The client's own device exists, so the health report succeeds; the same call naming an
        // unknown device fails with DEVICE_NOT_FOUND.
        client.getDeviceService().setHealth(client.getClientDevice().getDeviceID(), HealthType.SERIOUS, "overheating",
                own.as());
        own.ok();

        Reply other = reply();
        client.getDeviceService().setHealth("no-such-device", HealthType.SERIOUS, "overheating", other.as());
        other.failsWith(OperationStatus.DEVICE_NOT_FOUND);
    }

    @Test
    public void setApplicationInfoShowsInTheProfile() throws Exception {
        NucleusClient client = session();
        Reply set = reply();
        // The app name and version go to the session's own device, as the profile read of the
        // client device's ID shows.
        client.getDeviceService().setApplicationInfo("FieldApp", "2.3.1", set.as());
        set.ok();
        DeviceProfileInfo info = profile(client, client.getClientDevice().getDeviceID());
        assertEquals("FieldApp", info.getAppName());
        assertEquals("2.3.1", info.getAppVersion());
    }

    /** Collects the datapoints the client's telemetry listeners hear of. */
    private static List<Datapoint> listen(NucleusClient client) {
        // A copy-on-write list lets the test size and read it while the listener adds to it,
        // without extra locking.
        List<Datapoint> heard = new CopyOnWriteArrayList<>();
        // The listener stays registered for the rest of the client's life, so every later
        // datapoint change is recorded, including ones caused by other calls in the same test.
        client.addListener(ListenerType.TELEMETRY, new NucleusTelemetryListener() {
            @Override
            public void onDatapointChange(Datapoint datapoint) {
                heard.add(datapoint);
            }
        });
        return heard;
    }

    @Test
    public void setDatapointBecomesTheCurrentOneAndIsHeardOnce() throws Exception {
        NucleusClient client = session();
        List<Datapoint> heard = listen(client);
        DeviceService devices = client.getDeviceService();
        Reply set = reply();
        devices.setDatapoint(devices.newDatapoint(new NucleusLocation(10.5, 20.25), 55, "tick", 7), set.as());
        // The reply's first value is the datapoint as updated, carrying a server timestamp above
        // zero.
        Datapoint updated = (Datapoint) set.ok()[0];
        assertTrue(updated.getServerTs() > 0);
        // The listener must hear the write exactly once, and its server timestamp must match the
        // reply's, which shows it is the same datapoint.
        assertEquals(1, heard.size());
        assertEquals(updated.getServerTs(), heard.get(0).getServerTs());

        // The profile's current datapoint now holds the values just set: latitude 10.5, battery 55
        // and event "tick".
        Datapoint current = profile(client, client.getClientDevice().getDeviceID()).getCurrentDatapoint();
        assertEquals(10.5, current.getLocation().getLatitude(), 1e-6);
        assertEquals(55, current.getBattery());
        assertEquals("tick", current.getEventType());
    }

    @Test
    public void aCalAmpDatapointKeepsEachVehicleReading() throws Exception {
        NucleusClient client = session();
        DeviceService devices = client.getDeviceService();
        // Raw readings are filled into a protobuf message, wrapped in CalAmpDevice and sent with
        // TelemetryType.CALAMP_DEVICE. Each one is read back through VehicleData getters whose
        // names differ from the fields, e.g. engineOilPressure 310 comes back from getOilPressure.
        VehicleDataProto.VehicleData readings = new VehicleDataProto.VehicleData();
        readings.engineOilPressure = 310;
        readings.totalFuelUsed = 5000;
        readings.totalEngineIdleFuelUsed = 120;
        readings.ptoFlag = 1;
        readings.hardAccelerationCount = 4;
        readings.ignitionOnUptime = 3600;
        readings.vehicleSpeed = 0xFFFFFFFF; // not available
        CalAmpProto.CalampDevice calAmp = new CalAmpProto.CalampDevice();
        calAmp.vehicleData = readings;
        Reply set = reply();
        // This newDatapoint overload puts the battery first, then the location, event type, a
        // number, the health and the typed telemetry.
        devices.setDatapoint(devices.newDatapoint(55, new NucleusLocation(10.5, 20.25), "obd", 8, HealthType.UNKNOWN,
                new CalAmpDevice(calAmp), TelemetryType.CALAMP_DEVICE), set.as());
        set.ok();

        Datapoint current = profile(client, client.getClientDevice().getDeviceID()).getCurrentDatapoint();
        // The stored telemetry comes back as a CalAmpDevice; the cast holds because the datapoint
        // was written with that telemetry type.
        VehicleData vehicle = ((CalAmpDevice) current.getTelemetry()).getVehicleData();
        assertEquals(310, vehicle.getOilPressure());
        assertEquals(5000, vehicle.getFuelUsed());
        assertEquals(120, vehicle.getIdleFuelUsed());
        assertEquals(1, vehicle.getPtoState());
        assertEquals(4, vehicle.getHardAccelerationCount());
        assertEquals(3600, vehicle.getIgnitionOnUptime(), 0);
        // The all-ones speed is not compared as a number; only its validity flag is checked, and
        // it must read false.
        assertFalse(vehicle.isVehicleSpeedValid());
    }

    @Test
    public void setLocationUpdateIsHeardOnceAndStored() throws Exception {
        NucleusClient client = session();
        Reply created = reply();
        // A channel is created first so the device has one whose member locations can be checked;
        // its reference is the reply's first value.
        client.getChannelService().createChannel(created.as());
        String ref = (String) created.ok()[0];
        List<Datapoint> heard = listen(client);
        // setLocationUpdate takes no callback; the location ends up both as the stored current
        // datapoint and as one datapoint heard by the listener.
        client.setLocationUpdate(new NucleusLocation(-33.75, 151.125));
        String id = client.getClientDevice().getDeviceID();
        // The profile read is queued after the datapoint, so its listeners have run by then.
        Datapoint current = profile(client, id).getCurrentDatapoint();
        assertEquals(-33.75, current.getLocation().getLatitude(), 1e-6);
        assertEquals(151.125, current.getLocation().getLongitude(), 1e-6);
        assertEquals(1, heard.size());
        assertEquals(-33.75, heard.get(0).getLocation().getLatitude(), 1e-6);

        // the device's channel has it as the member's location
        Reply fetched = reply();
        // After the fetch, the entry at the channel's maximum member-location offset must carry
        // this device's latitude and ID.
        client.getChannelService().fetchMemberLocations(ref, -1, 1, fetched.as());
        fetched.ok();
        Channel channel = client.getChannel(ref);
        NucleusLocation shown = channel.getMemberLocation(channel.getMemberLocationMaxOffset());
        assertEquals(-33.75, shown.getLatitude(), 1e-6);
        assertEquals(id, shown.getDeviceId());
    }

    @Test
    public void registerDevicePushTokenOnAndroidOnly() throws Exception {
        NucleusClient client = session();
        Reply set = reply();
        // The session's default device accepts a push token with a successful reply.
        client.getDeviceService().registerDevicePushToken("push-token-1", set.as());
        set.ok();

        // A separate client is built for a phone whose OS is "ios", in its own temporary
        // directory, so the refusal is tested apart from the session's client.
        ClientDevice device = NucleusFactory.clientDevice("ios-" + UUID.randomUUID(), DeviceType.PHONE, "maker",
                "model", "serial", "17", "ios", new NucleusLocation(1, 1));
        NucleusClient ios = new NucleusClient(device, API_ACCOUNT_ID, API_ACCOUNT_TOKEN,
                Files.createTempDirectory("nucleus").toString(), null);
        try {
            // The refusal is a NucleusException thrown by the call itself, so no reply is awaited;
            // reaching fail means the call returned normally.
            ios.getDeviceService().registerDevicePushToken("push-token-2", reply().as());
            fail("expected NucleusException");
        } catch (NucleusException expected) {
            // the SDK's own refusal: nothing is sent
        } finally {
            // The extra client is stopped in finally whether or not the call throws, so it does
            // not outlive the test.
            ios.stopService();
        }
    }

    @Test
    public void getDeviceThingsListsTheThingsInItsCustody() throws Exception {
        NucleusClient client = session();
        ThingService things = client.getThingService();
        Reply typed = reply();
        // A thing type with a random name is added first because newThing takes an existing type,
        // whose type string comes from the reply.
        things.addThingType("pallet-" + UUID.randomUUID(), "a pallet", Collections.emptyList(), false, typed.as());
        ThingType type = (ThingType) typed.ok()[0];
        Thing thing = things.newThing(type.getType(), "pallet 7", "acme", "P-7", "part-7", "model-7",
                new NucleusLocation(37.5, -122.25), false);
        Reply added = reply();
        things.addThing(thing, added.as());
        String thingId = ((Thing) added.ok()[0]).getThingID();
        Reply taken = reply();
        // Taking custody is what puts the thing on this device's list.
        things.takeCustody(thingId, false, taken.as());
        taken.ok();

        Reply held = reply();
        client.getDeviceService().getDeviceThings(held.as());
        @SuppressWarnings("unchecked")
        List<Thing> list = (List<Thing>) held.ok()[0];
        List<String> ids = new ArrayList<>();
        for (Thing t : list) {
            ids.add(t.getThingID());
        }
        // The session device is new, so its custody list must hold exactly this one thing ID.
        assertEquals(Collections.singletonList(thingId), ids);
    }

    @Test
    public void getChangesAndLastNChangesReadTheTelemetry() throws Exception {
        NucleusClient client = session();
        DeviceService devices = client.getDeviceService();
        // Three datapoints with batteries 51, 52 and 53 are written in order. A null callback
        // means no reply is waited for, and the reads below rely on being answered after these
        // writes.
        for (int i = 1; i <= 3; i++) {
            devices.setDatapoint(devices.newDatapoint(new NucleusLocation(i, i), 50 + i, "tick", i), null);
        }
        String id = client.getClientDevice().getDeviceID();

        Reply from2 = reply();
        // Starting at 2 with a limit of 10 yields only the second and third writes, batteries 52
        // and 53.
        devices.getChanges(id, 2, 10, from2.as());
        List<Datapoint> later = changes(from2);
        assertEquals(2, later.size());
        assertEquals(52, later.get(0).getBattery());
        assertEquals(53, later.get(1).getBattery());

        Reply limited = reply();
        // Starting at 1 with a limit of 1 yields just the first write, battery 51, so the limit
        // caps the list.
        devices.getChanges(id, 1, 1, limited.as());
        List<Datapoint> first = changes(limited);
        assertEquals(1, first.size());
        assertEquals(51, first.get(0).getBattery());

        Reply last = reply();
        // The last single change is the newest write, battery 53.
        devices.getLastNChanges(id, 1, last.as());
        List<Datapoint> latest = changes(last);
        assertEquals(1, latest.size());
        assertEquals(53, latest.get(0).getBattery());
    }

    @Test
    public void getChangesOfAnUnknownDeviceFails() throws Exception {
        NucleusClient client = session();
        Reply fetched = reply();
        // An unknown device fails the whole read with DEVICE_NOT_FOUND instead of returning an
        // empty list.
        client.getDeviceService().getChanges("no-such-device", 0, 10, fetched.as());
        fetched.failsWith(OperationStatus.DEVICE_NOT_FOUND);
    }

    /** A client in a session whose device has this screen name. */
    private NucleusClient named(String screenName) throws Exception {
        // Each call opens a new session, so every name belongs to a different device.
        NucleusClient client = session();
        client.getClientDevice().setScreenName(screenName);
        Reply set = reply();
        client.getDeviceService().setProfile(set.as());
        set.ok();
        return client;
    }

    @SuppressWarnings("unchecked")
    private static List<String> screenNames(Reply reply) throws Exception {
        List<String> names = new ArrayList<>();
        // Turns a search reply's list of profiles into their screen names, keeping the reply's
        // order, which the asserts compare as lists.
        for (DeviceProfileInfo info : (List<DeviceProfileInfo>) reply.ok()[0]) {
            names.add(info.getScreenName());
        }
        return names;
    }

    @Test
    public void searchFindsByScreenNameWithItsOperatorAndPages() throws Exception {
        // A random suffix keeps the like pattern from matching devices made by other tests or
        // runs.
        String tag = UUID.randomUUID().toString();
        NucleusClient client = named("alpha " + tag);
        named("beta " + tag);
        named("gamma " + tag);

        Reply exact = reply();
        // With "eq" only the whole name matches, so just "beta <tag>" is found.
        client.getDeviceService().search("beta " + tag, "eq", exact.as());
        assertEquals(Collections.singletonList("beta " + tag), screenNames(exact));

        Reply like = reply();
        // With "like", "%" matches any prefix; the three matches come back in the order alpha,
        // beta, gamma.
        client.getDeviceService().search("%" + tag, "like", like.as());
        assertEquals(Arrays.asList("alpha " + tag, "beta " + tag, "gamma " + tag), screenNames(like));

        Reply page = reply();
        // Start 1 and count 1 skip the first match and return one, so the page is "beta <tag>".
        client.getDeviceService().search("%" + tag, "like", 1, 1, page.as());
        assertEquals(Collections.singletonList("beta " + tag), screenNames(page));
    }

    @Test
    public void updateObservationIsAccepted() throws Exception {
        NucleusClient client = session();
        Reply updated = reply();
        // One observed BLE beacon, a time in seconds from System.currentTimeMillis() / 1000 and a
        // location are sent; only the reply's success is checked.
        client.getDeviceService().updateObservation(
                Collections.singletonList(new Observed("acme", TagType.BLE_BEACON, "e1", "e2", "e3",
                        TagProtocolType.IBEACON)),
                System.currentTimeMillis() / 1000, new NucleusLocation(37.5, -122.25), updated.as());
        updated.ok();
    }
}
