/*
 * Tests how the client behaves over its lifetime against the same server: restoring channels from
 * the disk cache with expiry, purge and a disk quota, switching partitions, adding and removing
 * listeners, stopping and resuming, holding requests back while the network is marked absent, and
 * reflecting the session reply. Heard appends each NucleusClientListener callback to a list as a
 * short string, so tests compare whole call sequences in order. cachedClient starts a session on a
 * client with the default cache policy; calling it again with the same device id and directory
 * acts as a restart that reads the cache the earlier client wrote. act makes one change of each
 * kind so that every listener type has something to report.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalrario.nucleushttp.HttpClientFactory;
import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.NucleusClientCore;
import com.dalrario.nucleuslib.NucleusDefaultTaskFactory;
import com.dalrario.nucleuslib.core.CachePolicy;
import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.core.NucleusFactory;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.MimePart;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.listeners.NucleusClientListener;
import com.dalrario.nucleuslib.listeners.NucleusMessageListener;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.ListenerType;
import com.dalrario.nucleuslib.types.MimeType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The client's own jobs: partitions, listeners, stopping and resuming, the network flag, the session state. */
public class ClientLifecycleTest extends StandInCase {

    /** A client listener that records its calls. */
    static class Heard extends NucleusClientListener {
        /**
         * A copy-on-write list, so callbacks on other threads can add to it while the test thread
         * reads it.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Override public void handleUnsupportedVersion(String minVersion) { calls.add("unsupported " + minVersion); }
        @Override public void handleOldVersion(String recVersion) { calls.add("old " + recVersion); }
        @Override public void onConnected(boolean success) { calls.add("connected " + success); }
        @Override public void handleServerMessage(String sysMsg) { calls.add("message " + sysMsg); }
        @Override public void handleServerRequest(URL url) { calls.add("request " + url); }
        @Override public void handleRequestError(String request, OperationStatus status, int code, String message) {
            calls.add("error " + request + " " + status);
        }
        @Override public void handleException(Throwable cause) { calls.add("exception " + cause); }
        @Override public void onError(int code, String message) { calls.add("onError " + code + " " + message); }
        @Override public void onErrorReset() { calls.add("errorReset"); }
        @Override public void onInactiveExpiration() { calls.add("inactive"); }
        @Override public void onLowPowerNotification() { calls.add("lowPower"); }
        @Override public void onInternetActive(boolean available) { calls.add("internet " + available); }
        @Override public void onDeviceLocationChange(NucleusLocation location) { calls.add("location"); }
    }

    /**
     * Builds a client with the default cache policy for this device id and cache directory and
     * starts its session.
     */
    private NucleusClient cachedClient(String deviceId, String dir) throws Exception {
        NucleusClient client = newClient(deviceId, dir, JavaCachePolicy.getDefaultPolicy());
        startSession(client);
        return client;
    }

    @Test
    public void aJoinedChannelIsRestoredFromTheCacheUntilItExpiresOrIsPurged() throws Exception {
        String deviceId = "device-" + UUID.randomUUID();
        String dir = Files.createTempDirectory("nucleus").toString();
        NucleusClient first = cachedClient(deviceId, dir);
        String[] refs = new String[2];
        for (int i = 0; i < 2; i++) {
            Reply created = reply();
            first.getChannelService().createChannel(created.as());
            refs[i] = (String) created.ok()[0];
            Reply joined = reply();
            // Joining makes each channel one the cache keeps, so both are written to disk when the
            // service stops.
            first.getChannelService().joinChannel(refs[i], null, joined.as());
            joined.ok();
        }
        first.stopService();
        // the default policy keeps a channel 30 days from its last change
        File expired = new File(dir, ".cache/" + deviceId + "/" + refs[1]);
        // Setting the change time 31 days back puts refs[1] one day past the 30-day keep, while
        // refs[0] was just written and stays.
        assertTrue(expired.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)));

        NucleusClient second = cachedClient(deviceId, dir);
        assertNotNull(second.getChannel(refs[0]));
        assertNull(second.getChannel(refs[1]));
        // purgeCache removes refs[0] from disk, so the third client, built on the same directory,
        // restores neither channel.
        second.purgeCache(refs[0]);
        second.stopService();

        assertNull(cachedClient(deviceId, dir).getChannel(refs[0]));
    }

    @Test
    public void aRestoreOverTheDiskQuotaPrunesTheOldestMessageFromTheChannel() throws Exception {
        String deviceId = "device-" + UUID.randomUUID();
        String dir = Files.createTempDirectory("nucleus").toString();
        NucleusClient first = cachedClient(deviceId, dir);
        String ref = ChannelJobsTest.create(first);
        for (String word : new String[] {"one", "two", "three"}) {
            ChannelJobsTest.publish(first, ref, word);
        }
        Reply fetched = reply();
        // Offset 1 with limit 3 pulls all three messages into the client, so the cache holds files
        // for offsets 1 to 3 when the service stops.
        first.getChannelService().fetchChannelMessages(ref, 1, 3, fetched.as());
        fetched.ok();
        first.stopService();

        File cache = new File(dir, ".cache/" + deviceId);
        File topic = new File(cache, ref + "/" + TopicType.EChannelMessage.getTopic());
        // Dating both files of message 1 a minute back makes it the oldest message, the one the
        // prune should take.
        assertTrue(new File(topic, "1.data").setLastModified(System.currentTimeMillis() - 60000));
        assertTrue(new File(topic, "1.meta").setLastModified(System.currentTimeMillis() - 60000));
        long stored = 0;
        // Adds up the sizes of every file in every topic directory of every channel in this
        // device's cache; a quota of that sum minus one makes the cache just too big.
        for (File channelDir : cache.listFiles(File::isDirectory)) {
            for (File topicDir : channelDir.listFiles(File::isDirectory)) {
                for (File file : topicDir.listFiles()) {
                    stored += file.length();
                }
            }
        }
        // one byte over the quota: the restore prunes one message, the oldest, and the sweep none
        CachePolicy policy = new CachePolicy(100, CachePolicy.DEFAULT_EXPIRY, stored - 1, 1);
        // Only the channel message topic is named in the prune order, so the prune takes from
        // messages and leaves other topics alone.
        policy.setTopicPurneOrder(new String[] {TopicType.EChannelMessage.getTopic()});
        NucleusClient second = newClient(deviceId, dir, policy);
        startSession(second);

        Channel channel = second.getChannel(ref);
        // With message 1 pruned, two messages remain and the lowest offset is 2, so item 0 is
        // "two".
        assertEquals(2, channel.getChannelMessageCount());
        assertEquals(2, channel.getChannelMessageMinOffset());
        assertEquals("two", new String(channel.getChannelMessageItem(0).getMimeMessage().getMimeParts().get(0)
                .getContent(), StandardCharsets.UTF_8));
    }

    @Test
    public void aPartitionSwitchSendsItsKeysAndClearsThePartitionData() throws Exception {
        NucleusClient admin = newClient();
        String name = "part-" + UUID.randomUUID();
        Reply created = reply();
        admin.getPartitionService().createPartition(API_ACCOUNT_ID, API_ACCOUNT_TOKEN, name, "Tracker", "Acme",
                "help@acme.test", created.as());
        // The first two reply values are the partition's key pair, handed to setActivePartition in
        // that order.
        Object[] keys = created.ok();

        NucleusClient client = session();
        Reply account = reply();
        client.getAccountService().createLocalAccount(UUID.randomUUID() + "@example.com", "secret", "Ann", "Lee",
                true, false, null, null, null, account.as());
        account.ok();
        // Switching partition clears the device token and the local account made just before, so
        // nothing from the old partition carries over.
        client.setActivePartition((String) keys[0], (String) keys[1]);
        assertNull(client.getClientDevice().getDeviceToken());
        assertNull(client.getAccountService().getAccount());

        startSession(client);
        // The new session uses the partition's keys, as shown by the partition name the server
        // returns.
        assertEquals(name, client.getPartitionProperties().get("partName"));

        client.leaveActivePartition();
        assertNull(client.getApiKey());
        assertNull(client.getClientDevice().getDeviceToken());
    }

    @Test
    public void listenersHearWhileAddedAndNotAfterRemoval() throws Exception {
        NucleusClient client = newClient();
        Heard heard = new Heard();
        client.addListener(ListenerType.CLIENT, heard);
        startSession(client);
        client.handleOnError(7, "boom");
        client.handleOnInactiveExpiration();
        client.handleOnLowPowerNotification();
        // Starting the session adds "connected true" and "errorReset" before the three calls made
        // by hand, in that order.
        assertEquals(List.of("connected true", "errorReset", "onError 7 boom", "inactive", "lowPower"), heard.calls);

        client.removeListener(ListenerType.CLIENT, heard);
        client.handleOnError(8, "again");
        // The size stays 5 because the removed listener hears nothing of the second error.
        assertEquals(5, heard.calls.size());

        try {
            // Registering a message listener under the CLIENT type is refused with
            // IllegalArgumentException.
            client.addListener(ListenerType.CLIENT, new NucleusMessageListener() {
                @Override public void onMessageChange(com.dalrario.nucleuslib.datamapped.ChannelMessage message) { }
            });
            fail("a message listener is not a client listener");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Publishes, sets a datapoint and a property, and catches up: each kind of listener has something to hear. */
    private static void act(NucleusClient client, String ref, String word) throws Exception {
        Reply published = reply();
        client.getChannelService().publish(ref, new MimeMessage(List.of(
                new MimePart(MimeType.TEXT_PLAIN, "inline", word.getBytes(StandardCharsets.UTF_8)))), published.as());
        published.ok();
        Reply datapoint = reply();
        // The word given to the datapoint is what makes the awaited string read "datapoint one".
        client.getDeviceService().setDatapoint(client.getDeviceService().newDatapoint(
                new NucleusLocation(37.5, -122.25), 90, word, 1), datapoint.as());
        datapoint.ok();
        Reply property = reply();
        client.getChannel(ref).setProperty("word", word, property.as());
        property.ok();
        Reply changes = reply();
        // getChanges brings the changes made above back through the channel topics, so the
        // listeners for messages, properties and datapoints are each called.
        client.getChannelService().getChanges(ref, 100, changes.as());
        changes.ok();
    }

    @Test
    public void eachListenerTypeHearsUntilItIsRemoved() throws Exception {
        NucleusClient client = session();
        Reply created = reply();
        client.getChannelService().createChannel(created.as());
        String ref = (String) created.ok()[0];
        Reply joined = reply();
        client.getChannelService().joinChannel(ref, null, joined.as());
        joined.ok();
        Events events = new Events(client);
        act(client, ref, "one");
        for (String heard : new String[] {"message", "datapoint one", "location", "property word=one"}) {
            events.await(heard);
        }

        // After Events is detached and cleared, the second round of changes must record nothing.
        events.removeFrom(client);
        events.clear();
        act(client, ref, "two");
        // An empty string stands for any recorded event, so false means no event was recorded at
        // all.
        assertFalse(events.saw(""));
    }

    @Test
    public void nothingIsSentWhileStoppedAndQueuedWorkGoesOutOnResume() throws Exception {
        NucleusClient client = session();
        NucleusClient other = session();
        String email = UUID.randomUUID() + "@example.com";
        // Stopping the service queues the account request without sending it; 500 ms later another
        // session still cannot find the account.
        client.stopService();
        Reply created = reply();
        client.getAccountService().createLocalAccount(email, "secret", "Ann", "Lee", true, false, null, null, null,
                created.as());
        TimeUnit.MILLISECONDS.sleep(500);
        assertFalse(AccountJobsTest.exists(other.getAccountService(), email));

        // Resuming sends the queued request, so the reply succeeds and the account can be found.
        client.resumeService();
        created.ok();
        assertTrue(AccountJobsTest.exists(other.getAccountService(), email));
    }

    @Test
    public void noNetworkHoldsRequestsBackUntilItReturns() throws Exception {
        NucleusClient client = session();
        Heard heard = new Heard();
        client.addListener(ListenerType.CLIENT, heard);
        // Marking the network absent tells the listener "internet false" and "connected false",
        // and holds the request back as stopping does.
        client.setNetworkAvailable(false);
        assertFalse(client.isNetworkAvailable());
        String email = UUID.randomUUID() + "@example.com";
        Reply created = reply();
        client.getAccountService().createLocalAccount(email, "secret", "Ann", "Lee", true, false, null, null, null,
                created.as());
        TimeUnit.MILLISECONDS.sleep(500);
        assertFalse(AccountJobsTest.exists(session().getAccountService(), email));

        // Marking the network present sends the held request and adds "internet true", "connected
        // true" and "errorReset" to the sequence.
        client.setNetworkAvailable(true);
        created.ok();
        assertEquals(List.of("internet false", "connected false", "internet true", "connected true", "errorReset"),
                heard.calls);
    }

    @Test
    public void theNetworkCheckTellsNoNetworkWhileItsProbeIsRefused() throws Exception {
        int refused;
        // Binding port 0 picks a free loopback port; once the socket closes, connections to that
        // port are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            refused = socket.getLocalPort();
        }
        System.setProperty("nucleus.networkCheckPort", String.valueOf(refused));
        NucleusClient client = null;
        try {
            client = newClient();
            // Checks up to 50 times, 100 ms apart, giving the probe about five seconds to notice
            // the refused port.
            for (int i = 0; i < 50 && client.isNetworkAvailable(); i++) {
                TimeUnit.MILLISECONDS.sleep(100);
            }
            assertFalse(client.isNetworkAvailable());
        } finally {
            // Points the probe back at the server's port and marks the network present, so later
            // tests in this JVM are not held back.
            System.setProperty("nucleus.networkCheckPort", String.valueOf(port));
            if (client != null) {
                client.setNetworkAvailable(true);
            }
        }
    }

    @Test
    public void aCoreClientFromTheFactorySends() throws Exception {
        // as in a new process, before any client has said the network is there
        HttpClientFactory.factory().setNetworkAvailable(false);
        ClientDevice device = NucleusFactory.clientDevice("device-" + UUID.randomUUID(), DeviceType.PHONE, "maker",
                "model", "serial", "13", "android", new NucleusLocation(37.5, -122.25));
        NucleusClientCore core = NucleusFactory.nucleusClient(device, API_ACCOUNT_ID,
                API_ACCOUNT_TOKEN, Files.createTempDirectory("nucleus").toString(), new NucleusDefaultTaskFactory(), null);
        // Points the core client at the same local server the other tests use.
        core.setServerTarget("http", "127.0.0.1", port);
        Reply session = reply();
        core.getDeviceService().startSession(session.as());
        try {
            // The session has to succeed even though the factory's flag started false; the service
            // is stopped either way.
            session.ok();
        } finally {
            core.stopService();
        }
    }

    @Test
    public void theSessionReplyIsReflectedAndFailuresAreCounted() throws Exception {
        NucleusClient client = session();
        assertTrue(client.isConnected());

        // The new actor attributes are sent with setProfile and are expected back in the renewed
        // session reply, which is where getActorAttributes reads them.
        client.getClientDevice().setActorAttributes(List.of("driver", "night"));
        Reply profile = reply();
        client.getDeviceService().setProfile(profile.as());
        profile.ok();
        Reply renewed = reply();
        client.getDeviceService().renewSession(renewed.as());
        renewed.ok();
        assertEquals(List.of("driver", "night"), client.getActorAttributes());

        Heard heard = new Heard();
        client.addListener(ListenerType.CLIENT, heard);
        Reply missing = reply();
        client.getAccountService().getAccount("no-such-account", missing.as());
        // A failed request raises the error count to 1; the next successful renewal resets it to 0
        // and tells the listener "errorReset".
        missing.failsWith(OperationStatus.ACCOUNT_NOT_FOUND);
        assertEquals(1, client.getErrorCount());
        Reply again = reply();
        client.getDeviceService().renewSession(again.as());
        again.ok();
        assertEquals(0, client.getErrorCount());
        assertTrue(heard.calls.contains("errorReset"));
    }
}
