/*
 * Exercises partition administration and the partition-scoped services of a client. Most tests
 * create a fresh partition with createPartition, which keeps its name, API key and API token in a
 * Made, then act on it with the API account credentials or open a session inside it with
 * sessionIn. Outcomes are checked through each Reply's values, by index when a call returns
 * several, or through failsWith with the expected OperationStatus. The remaining tests use a
 * default session and check one partition-service call each: config, attribute permissions, ping,
 * seeding, email, push, invitations, device scans and images.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.AttributePermission;
import com.dalrario.nucleuslib.DeviceProfileInfo;
import com.dalrario.nucleuslib.PartitionInfo;
import com.dalrario.nucleuslib.core.Device;
import com.dalrario.nucleuslib.datamapped.NucleusImage;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.listeners.NucleusClientListener;
import com.dalrario.nucleuslib.types.ActorType;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.ListenerType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.protobuf.nano.PingBodyProto;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class PartitionJobsTest extends StandInCase {

    /** A new partition's name, API key and API token. */
    private static final class Made {
        final String name;
        final String key;
        final String token;

        Made(String name, String key, String token) {
            this.name = name;
            this.key = key;
            this.token = token;
        }
    }

    /**
     * Names the partition with a random suffix so names never collide across tests, and takes the
     * reply's first two values as the new key and token; the app name "Tracker" given here is what
     * later reads expect.
     */
    private Made createPartition(NucleusClient client) throws Exception {
        String name = "part-" + UUID.randomUUID();
        Reply created = reply();
        client.getPartitionService().createPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, name, "Tracker",
                "Acme Inc", "help@acme.test", created.as());
        Object[] keys = created.ok();
        return new Made(name, (String) keys[0], (String) keys[1]);
    }

    /** A client with a session in the partition. */
    private NucleusClient sessionIn(Made partition) throws Exception {
        // The active partition is set before startSession so the session opens in that partition,
        // as the profile's partition API key check confirms.
        NucleusClient client = newClient();
        client.setActivePartition(partition.key, partition.token);
        startSession(client);
        return client;
    }

    private static PartitionInfo read(NucleusClient client, Made partition) throws Exception {
        Reply read = reply();
        // Reading needs both the API account credentials and the partition's own key and token.
        client.getPartitionService().readPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, partition.key, partition.token,
                read.as());
        return (PartitionInfo) read.ok()[0];
    }

    @Test
    public void createPartitionThenASessionInIt() throws Exception {
        NucleusClient admin = newClient();
        Made made = createPartition(admin);
        assertNotNull(made.key);
        assertNotNull(made.token);

        NucleusClient client = sessionIn(made);
        Reply profile = reply();
        client.getDeviceService().getDeviceProfile(client.getClientDevice().getDeviceID(), profile.as());
        // The session device's profile carries the partition's API key, which shows the session
        // landed in it.
        assertEquals(made.key, ((DeviceProfileInfo) profile.ok()[0]).getPartitionApiKey());

        PartitionInfo info = read(admin, made);
        assertEquals(made.name, info.getPartitionName());
        assertEquals("Tracker", info.getAppName());
        assertEquals("Acme Inc", info.getCompanyName());

        Reply again = reply();
        // Reusing an existing partition name is refused with COMMAND_FAILED.
        admin.getPartitionService().createPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.name, "Other", "Other",
                "x@acme.test", again.as());
        again.failsWith(OperationStatus.COMMAND_FAILED);
    }

    @Test
    public void aWrongApiAccountTokenIsRefused() throws Exception {
        NucleusClient admin = newClient();
        Reply created = reply();
        // A wrong API account token fails creation with INVALID_API_ACCOUNTID, and reading a real
        // partition with it fails the same way.
        admin.getPartitionService().createPartition(API_ACCOUNT_ID, "wrong-token", "part-" + UUID.randomUUID(),
                "App", "Co", "a@co.test", created.as());
        created.failsWith(OperationStatus.INVALID_API_ACCOUNTID);

        Made made = createPartition(admin);
        Reply read = reply();
        admin.getPartitionService().readPartition(API_ACCOUNT_ID, "wrong-token", made.key, made.token, read.as());
        read.failsWith(OperationStatus.INVALID_API_ACCOUNTID);
    }

    @Test
    public void clonePartitionCopiesItUnderANewName() throws Exception {
        NucleusClient admin = newClient();
        Made from = createPartition(admin);
        String toName = "clone-" + UUID.randomUUID();
        Reply cloned = reply();
        // The clone copies the source's app name "Tracker" but takes the company and support email
        // given here, and it gets a new API key as the reply's first value.
        admin.getPartitionService().clonePartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, from.name, toName,
                "Clone Co", "clone@acme.test", true, cloned.as());
        Object[] keys = cloned.ok();
        assertFalse(from.key.equals(keys[0]));

        Reply found = reply();
        // Lookup by name gives the clone's PartitionInfo as the first value, and its API key must
        // equal the one the clone reply returned.
        admin.getPartitionService().lookupPartitionsByName(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, toName, found.as());
        PartitionInfo info = (PartitionInfo) found.ok()[0];
        assertEquals(keys[0], info.getApiKey());
        assertEquals("Tracker", info.getAppName());
        assertEquals("Clone Co", info.getCompanyName());
        assertEquals("clone@acme.test", info.getSupportEmail());
    }

    @Test
    public void deletePartitionByNameRemovesIt() throws Exception {
        NucleusClient admin = newClient();
        Made made = createPartition(admin);
        Reply deleted = reply();
        admin.getPartitionService().deletePartitionByName(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.name, deleted.as());
        deleted.ok();
        Reply found = reply();
        admin.getPartitionService().lookupPartitionsByName(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.name, found.as());
        // Once deleted, the name lookup fails with PARTITION_NOTFOUND.
        found.failsWith(OperationStatus.PARTITION_NOTFOUND);
    }

    @Test
    public void deletePartitionRemovesItByItsKeys() throws Exception {
        NucleusClient admin = newClient();
        Made made = createPartition(admin);
        Reply wrong = reply();
        // A key with the wrong token is reported as PARTITION_NOTFOUND, so only the matching key
        // and token pair finds the partition to delete.
        admin.getPartitionService().deletePartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.key, "not-its-token",
                wrong.as());
        wrong.failsWith(OperationStatus.PARTITION_NOTFOUND);

        Reply deleted = reply();
        admin.getPartitionService().deletePartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.key, made.token,
                deleted.as());
        deleted.ok();
        Reply read = reply();
        admin.getPartitionService().readPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.key, made.token, read.as());
        read.failsWith(OperationStatus.PARTITION_NOTFOUND);
    }

    @Test
    public void updatePartitionChangesWhatReadShows() throws Exception {
        NucleusClient admin = newClient();
        Made made = createPartition(admin);
        Reply updated = reply();
        // The update changes app name, company and email but keeps the partition name, as the
        // checks below show.
        admin.getPartitionService().updatePartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.key, made.token,
                "Tracker 2", "Acme GmbH", "support@acme.test", updated.as());
        updated.ok();
        PartitionInfo info = read(admin, made);
        assertEquals("Tracker 2", info.getAppName());
        assertEquals("Acme GmbH", info.getCompanyName());
        assertEquals("support@acme.test", info.getSupportEmail());
        assertEquals(made.name, info.getPartitionName());
    }

    @Test
    public void lookupPartitionsByUserFindsThePartitionsWithThatAccount() throws Exception {
        NucleusClient admin = newClient();
        Made made = createPartition(admin);
        // A second partition is made so the lookup must pick only the one holding the account; the
        // expected count is 1.
        createPartition(admin);
        NucleusClient client = sessionIn(made);
        String email = "user-" + UUID.randomUUID() + "@acme.test";
        Reply account = reply();
        // The local account is created from a session in the first partition, and that is the
        // partition the lookup must return.
        client.getAccountService().createLocalAccount(email, "pw", "Ann", "Lee", false, false, null, null, null,
                account.as());
        account.ok();

        Reply found = reply();
        admin.getPartitionService().lookupPartitionsByUser(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, email, found.as());
        @SuppressWarnings("unchecked")
        List<PartitionInfo> partitions = (List<PartitionInfo>) found.ok()[0];
        assertEquals(1, partitions.size());
        assertEquals(made.name, partitions.get(0).getPartitionName());
    }

    @Test
    public void getConfigIsWhatTheSessionGaveAsPartitionProperties() throws Exception {
        Made made = createPartition(newClient());
        NucleusClient client = sessionIn(made);
        Reply config = reply();
        client.getPartitionService().getConfig(config.as());
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) config.ok()[0];
        assertEquals("Tracker", map.get("appName"));
        assertEquals(client.getPartitionProperties(), map);
    }

    @Test
    public void getActorAttributesListsThePartitionsAttributePermissions() throws Exception {
        NucleusClient client = session();
        Reply perms = reply();
        client.getPartitionService().getActorAttributes(perms.as());
        @SuppressWarnings("unchecked")
        List<AttributePermission> list = (List<AttributePermission>) perms.ok()[0];
        List<String> attributes = new ArrayList<>();
        // Each returned attribute must carry at least one permission, and "admin" must be among
        // them.
        for (AttributePermission perm : list) {
            attributes.add(perm.getAttribute());
            assertFalse(perm.getPermissions().isEmpty());
        }
        assertTrue(attributes.contains("admin"));
    }

    @Test
    public void getActorsByAttributeFindsAccountsOrDevicesHoldingIt() throws Exception {
        Made made = createPartition(newClient());
        NucleusClient client = sessionIn(made);
        Reply account = reply();
        // The account is created holding the "admin" attribute, and its ID is read from the
        // AccountInfo reply.
        client.getAccountService().createLocalAccount("boss@acme.test", "pw", "Bo", "Ss", false, false, null, null,
                Collections.singletonList("admin"), account.as());
        String accountId = ((AccountInfo) account.ok()[0]).getAccountID();
        // The device also gets "admin", sent with setProfile, so the attribute has one holder of
        // each actor type.
        client.getClientDevice().setActorAttributes(Arrays.asList("staff", "admin"));
        Reply profile = reply();
        client.getDeviceService().setProfile(profile.as());
        profile.ok();
        sessionIn(made);

        Reply accounts = reply();
        // The reply holds two lists, accounts first and devices second; asking for ACCOUNT fills
        // only the first, here with just the new account.
        client.getPartitionService().getActorsByAttribute("admin", ActorType.ACCOUNT, made.key, 0, 10, accounts.as());
        Object[] found = accounts.ok();
        assertEquals(Collections.singletonList(accountId), accountIds(found[0]));
        assertTrue(((List<?>) found[1]).isEmpty());

        Reply devices = reply();
        // Asking for DEVICE leaves the account list empty and returns the device's profile as the
        // only entry of the second list.
        client.getPartitionService().getActorsByAttribute("admin", ActorType.DEVICE, made.key, 0, 10, devices.as());
        found = devices.ok();
        assertTrue(((List<?>) found[0]).isEmpty());
        @SuppressWarnings("unchecked")
        List<DeviceProfileInfo> holders = (List<DeviceProfileInfo>) found[1];
        assertEquals(1, holders.size());
        assertEquals(client.getClientDevice().getDeviceID(), holders.get(0).getDeviceID());
    }

    /**
     * Maps a list of AccountInfo to their account IDs, keeping the order.
     */
    private static List<String> accountIds(Object accounts) {
        List<String> ids = new ArrayList<>();
        for (Object account : (List<?>) accounts) {
            ids.add(((AccountInfo) account).getAccountID());
        }
        return ids;
    }

    @Test
    public void pingEchoesTheBody() throws Exception {
        // Ping needs only a client: no session or partition is set up.
        NucleusClient client = newClient();
        byte[] payload = {4, 2, 0, 1};
        Reply pinged = reply();
        client.getPartitionService().ping(payload, "Probe", pinged.as());
        // The reply's first value is a serialized PingBody whose buffer and message echo the
        // payload and text sent.
        PingBodyProto.PingBody body = PingBodyProto.PingBody.parseFrom((byte[]) pinged.ok()[0]);
        assertArrayEquals(payload, body.protoBuffer);
        assertEquals("Probe", body.protoMessage);
    }

    @Test
    public void resetPartitionForgetsItsDataButKeepsItsKeys() throws Exception {
        NucleusClient admin = newClient();
        Made made = createPartition(admin);
        NucleusClient client = sessionIn(made);
        String other = "sensor-" + UUID.randomUUID();
        Reply created = reply();
        // A second device is created in the partition so the reset has data to remove.
        client.getDeviceService().createDevice(new Device(other, DeviceType.OTHER, "acme", "m", "s", "1", "x"),
                null, created.as());
        created.ok();

        Reply reset = reply();
        client.getPartitionService().resetPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, made.key, made.token,
                reset.as());
        reset.ok();

        // After the reset, a new session still opens with the old key and token, the device is
        // gone, and read still finds the partition by its name.
        NucleusClient after = sessionIn(made);
        Reply gone = reply();
        after.getDeviceService().getDeviceProfile(other, gone.as());
        gone.failsWith(OperationStatus.DEVICE_NOT_FOUND);
        assertEquals(made.name, read(admin, made).getPartitionName());
    }

    @Test
    public void seedPartitionTakesALoadFilePath() throws Exception {
        NucleusClient client = session();
        Reply seeded = reply();
        // A non-empty load file path succeeds, while an empty path below fails with
        // MISSING_REQUIRED.
        client.getPartitionService().seedPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, "apiKey", "apiToken",
                "/seeds/demo.csv", seeded.as());
        seeded.ok();

        Reply empty = reply();
        client.getPartitionService().seedPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, "apiKey", "apiToken", "",
                empty.as());
        empty.failsWith(OperationStatus.MISSING_REQUIRED);
    }

    @Test
    public void sendEmailGivesAReceipt() throws Exception {
        NucleusClient client = session();
        Reply sent = reply();
        client.getPartitionService().sendEmail(Collections.singletonList("ann@acme.test"), "ops@acme.test", "Hello",
                "Body", sent.as());
        // The receipt is bytes whose UTF-8 text starts with "mail:"; an empty recipient list fails
        // with MISSING_REQUIRED.
        byte[] receipt = (byte[]) sent.ok()[0];
        assertTrue(new String(receipt, StandardCharsets.UTF_8).startsWith("mail:"));

        Reply nobody = reply();
        client.getPartitionService().sendEmail(Collections.emptyList(), "ops@acme.test", "Hello", "Body",
                nobody.as());
        nobody.failsWith(OperationStatus.MISSING_REQUIRED);
    }

    @Test
    public void sendPushMessageGoesToKnownDevices() throws Exception {
        NucleusClient client = session();
        NucleusClient other = session();
        Reply sent = reply();
        // One known device ID succeeds, while a list with an unknown ID fails the send with
        // DEVICE_NOT_FOUND.
        client.getPartitionService().sendPushMessage("Hi", Collections.singletonList(
                other.getClientDevice().getDeviceID()), null, "open", 1, 7, "ding", sent.as());
        sent.ok();

        Reply unknown = reply();
        client.getPartitionService().sendPushMessage("Hi", Collections.singletonList("no-such-device"), null, "open",
                1, 7, "ding", unknown.as());
        unknown.failsWith(OperationStatus.DEVICE_NOT_FOUND);
    }

    /**
     * Takes the text after the last '/', e.g. "abc" from a URL ending in "/abc"; with no '/' at
     * all, lastIndexOf gives -1 and the whole string is returned.
     */
    private static String tokenOf(String inviteUrl) {
        return inviteUrl.substring(inviteUrl.lastIndexOf('/') + 1);
    }

    @Test
    public void aMadeInvitationValidatesAndAnotherTokenDoesNot() throws Exception {
        NucleusClient client = session();
        Reply made = reply();
        client.getPartitionService().makeInvitation("guest@acme.test", Collections.singletonList("join"),
                Collections.singletonList("guest"), "channel-1", 3600L, made.as());
        String url = (String) made.ok()[0];
        // The URL constructor throws MalformedURLException if the reply is not a well-formed URL,
        // which fails the test.
        new URL(url);

        Reply valid = reply();
        client.getPartitionService().validateInvitation(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, "guest@acme.test",
                tokenOf(url), valid.as());
        // The validation reply has five values: the partition info, the inviting device's ID, the
        // two lists given to makeInvitation, and the channel name.
        Object[] invitation = valid.ok();
        assertEquals("apiKey", ((PartitionInfo) invitation[0]).getApiKey());
        assertEquals(client.getClientDevice().getDeviceID(), invitation[1]);
        assertEquals(Collections.singletonList("join"), invitation[2]);
        assertEquals(Collections.singletonList("guest"), invitation[3]);
        assertEquals("channel-1", invitation[4]);

        Reply other = reply();
        client.getPartitionService().validateInvitation(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, "guest@acme.test",
                UUID.randomUUID().toString(), other.as());
        other.failsWith(OperationStatus.COMMAND_FAILED);
    }

    @Test
    public void startSessionByInvitationIsGivenTheInvitationLink() throws Exception {
        Made made = createPartition(newClient());
        NucleusClient inviter = sessionIn(made);
        Reply invited = reply();
        // An invitation can be made with every argument after the email null.
        inviter.getPartitionService().makeInvitation("new@acme.test", null, null, null, null, invited.as());
        String url = (String) invited.ok()[0];

        NucleusClient client = newClient();
        client.setActivePartition(made.key, made.token);
        // The future is completed by the client listener when a server request URL arrives; the
        // listener is added before the session starts so a request during startup is caught.
        CompletableFuture<URL> link = new CompletableFuture<>();
        client.addListener(ListenerType.CLIENT, new ClientListener() {
            @Override
            public void handleServerRequest(URL url) {
                link.complete(url);
            }
        });
        Reply session = reply();
        client.getDeviceService().startSessionByInvitation(true, session.as());
        session.ok();
        // get waits up to 20 seconds and throws TimeoutException if no URL arrived; the URL must
        // equal the invitation link made above.
        assertEquals(url, link.get(20, TimeUnit.SECONDS).toString());

        Reply valid = reply();
        client.getPartitionService().validateInvitation(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, "new@acme.test",
                tokenOf(url), valid.as());
        // The token taken from that link validates against the new partition.
        assertEquals(made.name, ((PartitionInfo) valid.ok()[0]).getPartitionName());
    }

    @Test
    public void scanDevicesPagesThePartitionsDevices() throws Exception {
        Made made = createPartition(newClient());
        List<String> ids = new ArrayList<>();
        NucleusClient client = null;
        // Three sessions in the fresh partition each add one device, and the last client is kept
        // to run the scans.
        for (int i = 0; i < 3; i++) {
            client = sessionIn(made);
            ids.add(client.getClientDevice().getDeviceID());
        }
        // Sorted because the scan results are compared against device IDs in ascending order.
        Collections.sort(ids);

        Reply all = reply();
        // Start 0 with limit 10 returns all three IDs; start 1 with limit 1 returns only the
        // second one in sorted order.
        client.getPartitionService().scanDevices(0, 10, all.as());
        assertEquals(ids, deviceIds(all));
        Reply page = reply();
        client.getPartitionService().scanDevices(1, 1, page.as());
        assertEquals(ids.subList(1, 2), deviceIds(page));
    }

    private static List<String> deviceIds(Reply reply) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object info : (List<?>) reply.ok()[0]) {
            ids.add(((DeviceProfileInfo) info).getDeviceID());
        }
        return ids;
    }

    @Test
    public void fetchImagesReturnsDeviceProfileImages() throws Exception {
        NucleusClient client = session();
        // The image is stored through setProfile, then its image ID is read back from the profile.
        client.getClientDevice().setProfileImage(new byte[] {7, 7, 7}, "image/png");
        Reply set = reply();
        client.getDeviceService().setProfile(set.as());
        set.ok();
        Reply profile = reply();
        client.getDeviceService().getDeviceProfile(client.getClientDevice().getDeviceID(), profile.as());
        String imageId = ((DeviceProfileInfo) profile.ok()[0]).getImageID();

        Reply fetched = reply();
        // An unknown image ID is left out rather than failing the call, so exactly one image comes
        // back, carrying the bytes and type set above.
        client.getPartitionService().fetchImages(Arrays.asList(imageId, "no-such-image"), fetched.as());
        @SuppressWarnings("unchecked")
        List<NucleusImage> images = (List<NucleusImage>) fetched.ok()[0];
        assertEquals(1, images.size());
        assertEquals(imageId, images.get(0).getImageId());
        assertArrayEquals(new byte[] {7, 7, 7}, images.get(0).getImageBytes());
        assertEquals("image/png", images.get(0).getImageType());
    }

    /** A client listener that does nothing but what a test overrides. */
    private abstract static class ClientListener extends NucleusClientListener {
        @Override public void handleUnsupportedVersion(String minVersion) { }
        @Override public void handleOldVersion(String recVersion) { }
        @Override public void onConnected(boolean success) { }
        @Override public void handleServerMessage(String sysMsg) { }
        @Override public void handleServerRequest(URL url) { }
        @Override public void handleRequestError(String request, OperationStatus status, int code, String message) { }
        @Override public void handleException(Throwable cause) { }
        @Override public void onError(int code, String message) { }
        @Override public void onErrorReset() { }
        @Override public void onInactiveExpiration() { }
        @Override public void onLowPowerNotification() { }
        @Override public void onInternetActive(boolean available) { }
        @Override public void onDeviceLocationChange(NucleusLocation currentLocation) { }
    }
}
