/*
 * Runs client sessions against the server set up by StandInCase and checks that channel messages,
 * catch-up changes, history fetches, polling, background fetch, properties, member profiles and
 * things reach each client. Each test opens sessions with session(), creates, joins and publishes
 * through helpers from ChannelJobsTest, and wraps each asynchronous call in a Reply. The test then
 * reads the Reply with ok() for its result values or failsWith for an expected status. Events
 * records one client's listener callbacks as strings such as "message 1 hi", which tests wait for
 * with await or check with saw. pollWait changes a static setting of the server by reflection, so
 * a test that lowers it sets it back in finally.
 */
package com.dalrario.nucleus.java;

import static com.dalrario.nucleus.java.ChannelJobsTest.create;
import static com.dalrario.nucleus.java.ChannelJobsTest.id;
import static com.dalrario.nucleus.java.ChannelJobsTest.join;
import static com.dalrario.nucleus.java.ChannelJobsTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.core.Thing;
import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.MimePart;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.types.JoinOption;
import com.dalrario.nucleuslib.types.MimeType;
import com.dalrario.nucleuslib.types.OperationStatus;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.Test;

/** Channel messages, history, polling, background fetch, properties, member pictures and things. */
public class ChannelMessagesTest extends StandInCase {

    /**
     * Bob's publish is told twice: first under a pending id while in flight, then under the offset
     * the server stores it at.
     */
    @Test
    public void publishShowsTheMessageAtOnceThenStoresItAtTheServersOffset() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        join(ann, ref, null);
        NucleusClient bob = session();
        Events events = new Events(bob);
        join(bob, ref, null); // the publish polls then, and the poll may bring its copy first

        // ok() gives the reply's values: result[0] is the stored offset, 1 for the channel's first
        // message, and result[1] is the pending id used before that.
        Reply published = reply();
        bob.getChannelService().publish(ref, text("hi"), published.as());
        Object[] result = published.ok();

        assertEquals(1L, result[0]);
        assertTrue(events.saw("message " + result[1] + " hi")); // in flight, under its pending id
        // Waiting for offset 1 makes sure the stored copy replaced the pending one before the
        // count is checked, so the count is 1 and not 2.
        events.await("message 1 hi");
        assertEquals(1, bob.getChannel(ref).getChannelMessageCount());
        // Ann's view of the channel was loaded before the publish; joining again brings the
        // message into it.
        join(ann, ref, null);
        assertEquals(1, ann.getChannel(ref).getChannelMessageCount());
        assertEquals("hi", text(ann.getChannel(ref).getChannelMessage(1)));
    }

    @Test
    public void getChangesCatchesUpOnTheJoinedTopics() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        // Events is attached after bob's join and polling is never enabled, so the messages and
        // property come into bob's channel only through getChanges.
        Events events = new Events(bob);
        publish(ann, ref, "one");
        publish(ann, ref, "two");
        Reply property = reply();
        ann.getChannel(ref).setProperty("colour", "red", property.as());
        property.ok();

        Reply changes = reply();
        // The limit of 100 is well above the two messages published, so both come in.
        bob.getChannelService().getChanges(ref, 100, changes.as());
        changes.ok();

        assertEquals(2, bob.getChannel(ref).getChannelMessageCount());
        assertEquals("red", bob.getChannel(ref).getProperty("colour").getValue());
        assertTrue(events.saw("message 2 two"));
    }

    /**
     * Bob joins with INCLUDE_MEMBERS off, so he holds no topic data and each fetch below decides
     * alone what lands in his channel.
     */
    @Test
    public void fetchFormsReadTheirTopicFromTheOffsetUpToTheLimit() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        for (String text : new String[] {"one", "two", "three"}) {
            publish(ann, ref, text);
        }
        NucleusClient bob = session();
        join(bob, ref, only(JoinOption.INCLUDE_MEMBERS, false)); // no topic

        // Offset 2 with limit 1 reads only the second of three messages, so the count is 1 and
        // offset 2 holds "two".
        fetch(bob, reply -> bob.getChannelService().fetchChannelMessages(ref, 2, 1, reply.as()));
        // From offset 2 with limit 5 only one location exists.
        fetch(bob, reply -> bob.getChannelService().fetchMemberLocations(ref, 2, 5, reply.as()));
        // Offset 1 with limit 1 reads one datapoint, so the lowest offset held is 1.
        fetch(bob, reply -> bob.getChannelService().fetchMemberDatapoints(ref, 1, 1, reply.as()));
        fetch(bob, reply -> bob.getChannelService().fetchChannelMembers(ref, 1, 0, reply.as()));

        Channel channel = bob.getChannel(ref);
        assertEquals(1, channel.getChannelMessageCount());
        assertEquals("two", text(channel.getChannelMessage(2)));
        assertEquals(1, channel.getMemberLocationCount());
        assertEquals(2, channel.getMemberLocationMinOffset()); // bob's own, at his join
        assertEquals(1, channel.getMemberDatapointCount());
        assertEquals(1, channel.getMemberDatapointMinOffset());
        assertEquals(2, channel.getMemberPresenceCount()); // limit 0: all
    }

    @Test
    public void onlyMembersReadAChannelsHistory() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        publish(ann, ref, "private");

        Reply fetched = reply();
        // A fresh session that never joined asks for the whole range and gets NOT_MEMBER.
        session().getChannelService().fetchChannelMessages(ref, 0, 10, fetched.as());
        fetched.failsWith(OperationStatus.NOT_MEMBER);
    }

    @Test
    public void getChangesOnAChannelNeverJoinedAsksNoTopicAndSucceeds() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);

        Reply changes = reply();
        // Ann created the channel but never joined it, so the call has no topic to fetch and still
        // ends with ok.
        ann.getChannelService().getChanges(ref, 10, changes.as());
        changes.ok();
    }

    @Test
    public void pollingDeliversAnotherMembersMessageUntilItIsDisabled() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Events events = new Events(bob);
        bob.enablePolling(true);

        publish(ann, ref, "hi");
        events.await("message 1 hi");
        // Polling is switched off right after the first message arrives, so the second publish
        // must not be delivered.
        bob.enablePolling(false);
        publish(ann, ref, "bye");

        assertFalse(bob.isPolling());
        // The 300 ms wait gives a poll still running time to bring the message; saw then checks
        // that offset 2 was never told.
        Thread.sleep(300);
        assertFalse(events.saw("message 2"));
    }

    @Test
    public void aNewFetchIntervalInTheForegroundKeepsPolling() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Events events = new Events(bob);
        bob.enablePolling(true);
        // A background fetch interval of 120 is set while the client is still in the foreground;
        // this must not stop the polling that is already running.
        bob.setEnableBackgroundFetch(true, 120);

        publish(ann, ref, "one");
        events.await("message 1 one");
        // The half-second wait lets the new interval take effect before the test checks that
        // polling is still on and that a second message still arrives.
        Thread.sleep(500);
        assertTrue(bob.isPolling());
        publish(ann, ref, "two");
        events.await("message 2 two");
    }

    @Test
    public void aPollThatTimesOutIsFollowedByAnother() throws Exception {
        // A 200 ms long-poll wait makes each poll end empty quickly; the finally block puts back
        // the usual 20 seconds so other tests keep it.
        pollWait(200);
        try {
            NucleusClient ann = session();
            String ref = create(ann);
            NucleusClient bob = session();
            join(bob, ref, null);
            Events events = new Events(bob);
            bob.enablePolling(true);
            // Sleeping 500 ms lets at least two polls time out before anything is published, so
            // the late message can only come through a later poll.
            Thread.sleep(500);

            publish(ann, ref, "late");
            events.await("message 1 late");
        } finally {
            pollWait(20_000);
        }
    }

    @Test
    public void onChangeTellsWhatAnUpdateChanged() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Events events = new Events(bob);
        bob.enablePolling(true);

        publish(ann, ref, "hi");

        // The awaited string needs a single change event that names both the MEMBERS and MESSAGES
        // kinds.
        events.await("change [MEMBERS, MESSAGES]");
    }

    @Test
    public void backgroundFetchRunsWhileInactiveAndPollingComesBackWhenActive() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        join(session(), ref, null); // a third member: setActive(true) polls only then
        Events events = new Events(bob);
        bob.enablePolling(true);
        // An interval of 1 keeps the background fetch quick enough to finish within the test's
        // await.
        bob.setEnableBackgroundFetch(true, 1);

        Reply away = reply();
        // Going inactive hands delivery to the background fetch, which must bring the "away"
        // message.
        bob.setActive(false, away.as());
        away.ok();
        publish(ann, ref, "away");
        events.await("message 1 away");

        Reply back = reply();
        // Becoming active again must restart polling; two messages are awaited afterwards, so
        // delivery has to keep going and not come from one last fetch.
        bob.setActive(true, back.as());
        back.ok();
        publish(ann, ref, "back");
        events.await("message 2 back");
        publish(ann, ref, "again");
        events.await("message 3 again");
    }

    @Test
    public void aChannelRestoredFromTheCacheFetchesItsJoinedTopics() throws Exception {
        // The same device id and cache directory are used for both clients, so the restarted
        // client finds the channel the first one joined.
        String deviceId = "device-" + UUID.randomUUID();
        String dir = Files.createTempDirectory("nucleus").toString();
        NucleusClient first = newClient(deviceId, dir);
        startSession(first);
        String ref = create(first);
        join(first, ref, null);
        // The first client stops before bob publishes, so "hi" can only reach the restarted client
        // through getChanges on the restored channel.
        first.stopService();
        NucleusClient bob = session();
        join(bob, ref, null);
        publish(bob, ref, "hi");

        NucleusClient restarted = newClient(deviceId, dir);
        startSession(restarted);
        Reply changes = reply();
        restarted.getChannelService().getChanges(ref, 100, changes.as());
        changes.ok();

        assertEquals("hi", text(restarted.getChannel(ref).getChannelMessage(1)));
    }

    @Test
    public void channelPropertiesAreSetReadAndRemoved() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Events events = new Events(bob);
        bob.enablePolling(true);
        Channel channel = ann.getChannel(ref);

        Reply set = reply();
        // Ann's own copy shows the value as soon as set succeeds, and bob hears it through
        // polling.
        channel.setProperty("colour", "red", set.as());
        set.ok();
        assertEquals("red", channel.getProperty("colour").getValue());
        events.await("property colour=red");
        Reply got = reply();
        // The asynchronous getProperty asks the server; its first reply value is the Property.
        channel.getProperty("colour", got.as());
        assertEquals("red", ((Property) got.ok()[0]).getValue());

        Reply removed = reply();
        // After removal the local lookup gives null, bob is told with the "deleted" suffix, and
        // asking the server fails with COMMAND_FAILED.
        channel.removeProperty("colour", removed.as());
        removed.ok();
        assertNull(channel.getProperty("colour"));
        events.await("property colour=red deleted");
        Reply gone = reply();
        channel.getProperty("colour", gone.as());
        gone.failsWith(OperationStatus.COMMAND_FAILED);
    }

    @Test
    public void aPropertyChangedInTheChannelInfoIsTold() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Events events = new Events(bob);
        Reply set = reply();
        ann.getChannel(ref).setProperty("colour", "red", set.as());
        set.ok();

        // Bob rejoins with only INCLUDE_MEMBERS set, so the property set after his first join can
        // only reach him through the channel info the join returns.
        join(bob, ref, only(JoinOption.INCLUDE_MEMBERS, true)); // no properties topic

        assertTrue(events.saw("property colour=red"));
    }

    @Test
    public void requestMissingMemberProfilesSetsThePicturesAndTellsTheListener() throws Exception {
        NucleusClient ann = session();
        // With automatic profile retrieval off, ann holds bob's membership without his picture
        // until she asks for it.
        ann.setAutoRetrieveMemberProfile(false);
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        join(ann, ref, null);
        Events events = new Events(ann);

        // The request fetches the profiles of members who lack one; bob's id in the profile event
        // and a non-null image show both were set.
        ann.getChannel(ref).requestMissingMemberProfiles();

        events.await("profile " + id(bob));
        assertNotNull(ann.getChannel(ref).getMember(id(bob)).getProfileImage());
    }

    @Test
    public void aMembersNewProfileIsToldFromTheMemberInfos() throws Exception {
        NucleusClient ann = session();
        ann.setAutoRetrieveMemberProfile(false);
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        // Ann joins with only INCLUDE_TELEMETRY set, so bob's new profile has to reach her from
        // the member infos that getChanges brings.
        join(ann, ref, only(JoinOption.INCLUDE_TELEMETRY, true)); // no members topic
        Events events = new Events(ann);

        bob.getClientDevice().setScreenName("Bob");
        Reply profile = reply();
        bob.getDeviceService().setProfile(profile.as());
        profile.ok();
        Reply changes = reply();
        ann.getChannelService().getChanges(ref, 10, changes.as());
        changes.ok();

        assertTrue(events.saw("profile " + id(bob)));
    }

    @Test
    public void addThingPutsAThingInTheChannelAndGetThingsListsIt() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        String thingId = thing(ann);

        Reply added = reply();
        ann.getChannelService().addThing(ref, thingId, false, added.as());
        added.ok();

        assertEquals(Collections.singletonList(thingId), things(ann, ref));
    }

    @Test
    public void aThingInAnotherChannelMovesOnlyWithForce() throws Exception {
        NucleusClient ann = session();
        String first = create(ann);
        String second = create(ann);
        String thingId = thing(ann);
        Reply added = reply();
        ann.getChannelService().addThing(first, thingId, false, added.as());
        added.ok();

        Reply unforced = reply();
        ann.getChannelService().addThing(second, thingId, false, unforced.as());
        // Adding a thing that is already in another channel without force fails with NOT_ALLOWED
        // and leaves it where it was; with force it leaves the first channel and joins the second.
        unforced.failsWith(OperationStatus.NOT_ALLOWED);
        Reply forced = reply();
        ann.getChannelService().addThing(second, thingId, true, forced.as());
        forced.ok();

        assertEquals(Collections.emptyList(), things(ann, first));
        assertEquals(Collections.singletonList(thingId), things(ann, second));
    }

    /** Join options with this one flag (the join adds its defaults to the map). */
    private static Map<JoinOption, Object> only(JoinOption option, boolean value) {
        Map<JoinOption, Object> options = new HashMap<>();
        options.put(option, value);
        return options;
    }

    /**
     * Builds a message with one inline text/plain part holding the UTF-8 bytes of the text.
     */
    private static MimeMessage text(String text) {
        return new MimeMessage(Collections.singletonList(
                new MimePart(MimeType.TEXT_PLAIN, "inline", text.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * Reads only the first part and decodes it as UTF-8, the reverse of text(String).
     */
    private static String text(ChannelMessage message) {
        return new String(message.getMimeMessage().getMimeParts().get(0).getContent(), StandardCharsets.UTF_8);
    }

    /**
     * Lets fetch run any channel call that takes a Reply, written as a lambda.
     */
    private interface Call {
        void send(Reply reply) throws Exception;
    }

    /**
     * Runs the call with a new Reply and requires it to succeed.
     */
    private static void fetch(NucleusClient client, Call call) throws Exception {
        Reply fetched = reply();
        call.send(fetched);
        fetched.ok();
    }

    /**
     * Registers a thing type with a random name so each test has its own, builds a thing of that
     * type, and returns the id the server gave the added thing, from the first reply value.
     */
    private static String thing(NucleusClient client) throws Exception {
        String type = "crate-" + UUID.randomUUID();
        Reply typed = reply();
        client.getThingService().addThingType(type, "a crate", Collections.emptyList(), false, typed.as());
        typed.ok();
        Thing thing = client.getThingService().newThing(type, "crate 1", "maker", "sn-" + UUID.randomUUID(),
                "part", "model", new NucleusLocation(37.5, -122.25), false);
        Reply added = reply();
        client.getThingService().addThing(thing, added.as());
        return ((Thing) added.ok()[0]).getThingID();
    }

    @SuppressWarnings("unchecked")
    private static List<String> things(NucleusClient client, String ref) throws Exception {
        Reply got = reply();
        client.getChannelService().getThings(ref, got.as());
        List<String> ids = new ArrayList<>();
        for (Thing thing : (List<Thing>) got.ok()[0]) {
            ids.add(thing.getThingID());
        }
        return ids;
    }

    /** The stand-in's long-poll wait (a package-private setting of it). */
    private static void pollWait(long millis) throws Exception {
        // The field is static, so setLong takes null as its target; setAccessible is needed to
        // write it from this package.
        Field wait = Class.forName("standin.ChannelPaths").getDeclaredField("pollWaitMillis");
        wait.setAccessible(true);
        wait.setLong(null, millis);
    }
}
