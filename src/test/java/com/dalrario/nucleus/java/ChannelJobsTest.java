/*
 * JUnit tests for channel calls made through NucleusClient, often using two clients, ann and bob,
 * each from session(), to check what one member sees of the other's actions. The static helpers at
 * the end wrap the common calls. Each passes reply().as() as the callback, checks ok() and returns
 * the first result, such as a channel ref, a publish offset or channel metadata. Tests then check
 * both the server's answer and the client's cache: its current channel ref, its cached Channel
 * objects and whether it is polling.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.ChannelInfo;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.MimePart;
import com.dalrario.nucleuslib.types.ChannelStateType;
import com.dalrario.nucleuslib.types.JoinOption;
import com.dalrario.nucleuslib.types.MemberStateType;
import com.dalrario.nucleuslib.types.MimeType;
import com.dalrario.nucleuslib.types.OperationStatus;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

/** A channel's life and its members: create, read, update, end, join, switch, name, leave, boot. */
public class ChannelJobsTest extends StandInCase {

    /**
     * A plain createChannel must both cache the channel and make it current. 37.5 is the latitude
     * the member's current datapoint is expected to carry, compared within 1e-6.
     */
    @Test
    public void createChannelCachesItAndMakesItCurrent() throws Exception {
        NucleusClient client = session();
        String ref = create(client);

        assertEquals(ref, client.getCurrentChannelRef());
        Channel channel = client.getChannel(ref);
        assertEquals(MemberStateType.ACTIVE, channel.getMember().getState());
        assertEquals(37.5, channel.getMember().getCurrentDatapoint().getLocation().getLatitude(), 1e-6);
    }

    /**
     * The unique suffix keeps the channel name distinct between tests. Each asserted value is one
     * of the arguments passed here, read back from the server through getChannelMetadata rather
     * than from the cache.
     */
    @Test
    public void createChannelWithDetailsReadsBackThroughGetChannelMetadata() throws Exception {
        NucleusClient client = session();
        Reply created = reply();
        client.getChannelService().createChannel(new GeoCircle(37.5, -122.25, 500), 600, 3600, "walk-" + unique(),
                "pw", "walkers", true, "group", null, "short", "long", created.as());
        String ref = (String) created.ok()[0];

        ChannelInfo info = metadata(client, ref);
        assertEquals("walkers", info.getLabel());
        assertEquals("short", info.getShortDesc());
        assertEquals("long", info.getLongDesc());
        assertEquals(3600, info.getLifeTime());
        assertEquals("group", info.getChannelType());
        assertEquals(500, info.getRadius(), 1e-6);
        assertEquals(-122.25, info.getLongitude(), 1e-6);
        assertEquals(ChannelStateType.ACTIVE, info.getChannelState());
    }

    /**
     * The lease change comes after the update, so reading back a lifetime of 7200 and the other
     * updated fields shows that modifyChannelLease did not reset them.
     */
    @Test
    public void updateChannelChangesItAndModifyChannelLeaseLeavesTheRest() throws Exception {
        NucleusClient client = session();
        String ref = create(client);

        Reply updated = reply();
        client.getChannelService().updateChannel(ref, new GeoCircle(38.0, -121.0, 50), 60, 7200, "runners", true,
                "s2", "l2", null, 5, updated.as());
        updated.ok();
        Reply leased = reply();
        client.getChannelService().modifyChannelLease(ref, 120, leased.as());
        leased.ok();

        ChannelInfo info = metadata(client, ref);
        assertEquals("runners", info.getLabel());
        assertEquals("s2", info.getShortDesc());
        assertEquals("l2", info.getLongDesc());
        assertEquals(7200, info.getLifeTime());
        assertEquals(38, info.getLatitude(), 1e-6);
        assertEquals(50, info.getRadius(), 1e-6);
        // ChannelInfo has no getter for it; the implementation the SDK returns does
        Method destination = info.getClass().getMethod("getCurrentDestination");
        destination.setAccessible(true);
        // The expected value is the last argument given to updateChannel. It is written as 5L
        // because invoke returns a boxed Long, which assertEquals(Object, Object) would not match
        // against an Integer 5.
        assertEquals(5L, destination.invoke(info));
    }

    /**
     * destroyChannel with false drops the channel from the cache and clears the current ref, but
     * leaves it readable on the server as STOPPED. finalizeChannel then moves it to HISTORICAL.
     */
    @Test
    public void destroyThenFinalizeEndTheChannelAndDropItFromTheCache() throws Exception {
        NucleusClient client = session();
        String ref = create(client);

        Reply destroy = reply();
        client.getChannelService().destroyChannel(ref, false, destroy.as());
        destroy.ok();
        assertNull(client.getChannel(ref));
        assertNull(client.getCurrentChannelRef());
        assertEquals(ChannelStateType.STOPPED, metadata(client, ref).getChannelState());
        Reply finalize = reply();
        client.getChannelService().finalizeChannel(ref, finalize.as());
        finalize.ok();
        assertNull(client.getChannel(ref));
        assertEquals(ChannelStateType.HISTORICAL, metadata(client, ref).getChannelState());
    }

    /**
     * ann publishes first, so the message gets offset 1, and sets a property before bob joins, so
     * bob must receive both as part of the join itself.
     */
    @Test
    public void joinChannelTakesMembersRecordsAndFiresListeners() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        publish(ann, ref, "hello");
        Reply property = reply();
        ann.getChannel(ref).setProperty("topic", "hiking", property.as());
        property.ok();

        NucleusClient bob = session();
        // Created before the join so that listener callbacks fired while joining are recorded.
        Events events = new Events(bob);
        join(bob, ref, null);

        Channel channel = bob.getChannel(ref);
        assertEquals(ref, bob.getCurrentChannelRef());
        assertEquals(2, channel.getMembersCount());
        assertEquals(MemberStateType.ACTIVE, channel.getMember(id(ann)).getState());
        assertEquals(1, channel.getChannelMessageCount());
        assertEquals(1, channel.getChannelMessageHighestOffset());
        assertEquals("hiking", channel.getProperty("topic").getValue());
        assertTrue(events.saw("presence " + id(ann) + " NEW"));
        assertTrue(events.saw("message 1 hello"));
        assertTrue(events.saw("property topic=hiking"));
    }

    /**
     * The two messages take offsets 1 and 2. Asking for the last 1 change must give only the
     * second, hence a count of 1 and a lowest offset of 2.
     */
    @Test
    public void joinChannelWithOptionsTakesOnlyTheTopicsAndRecordsAsked() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        publish(ann, ref, "one");
        publish(ann, ref, "two");

        NucleusClient bob = session();
        join(bob, ref, JoinOption.getLastNChanges(1));

        Channel channel = bob.getChannel(ref);
        assertEquals(1, channel.getChannelMessageCount());
        assertEquals(2, channel.getChannelMessageMinOffset());
        assertEquals(0, channel.getMemberDatapointCount()); // INCLUDE_TELEMETRY is false in the preset
        assertTrue(channel.getMemberLocationCount() > 0);
    }

    /**
     * Creating the second channel makes it current, so switching back to the first is a real
     * change.
     */
    @Test
    public void switchChannelMakesAKnownChannelCurrentAndRefusesAnUnknownOne() throws Exception {
        NucleusClient client = session();
        String first = create(client);
        create(client);

        Reply switched = reply();
        client.getChannelService().switchChannel(first, switched.as());
        switched.ok();
        assertEquals(first, client.getCurrentChannelRef());
        try {
            // An unknown ref is refused by throwing NucleusException rather than through the
            // callback, and the current channel must stay the first one.
            client.getChannelService().switchChannel("no-such-channel", reply().as());
            fail("switched to an unknown channel");
        } catch (NucleusException expected) {
            assertEquals(first, client.getCurrentChannelRef());
        }
    }

    /**
     * bob learns of the assignment only when he next starts a session, and his memberships must
     * then be exactly this one channel.
     */
    @Test
    public void assignDeviceToChannelMakesTheDeviceAMember() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();

        Reply assigned = reply();
        ann.getChannelService().assignDeviceToChannel(ref, id(bob), assigned.as());
        assigned.ok();

        Reply session = reply();
        bob.getDeviceService().startSession(session.as());
        session.ok();
        assertEquals(Collections.singletonList(ref), bob.getChannelMemberships());
    }

    /**
     * The password guards both lookup and removal, and a second channel cannot take a name already
     * in use, even with a different password. After removal the lookup still succeeds but yields a
     * null ref.
     */
    @Test
    public void channelNamesAreSetFoundAndRemovedWithTheirPassword() throws Exception {
        NucleusClient client = session();
        String ref = create(client);
        String name = "camp-" + unique();

        Reply named = reply();
        client.getChannelService().setChannelName(ref, name, "pw", named.as());
        assertEquals(ref, named.ok()[0]);
        assertEquals(ref, findByName(client, name, "pw"));
        Reply wrongFind = reply();
        client.getChannelService().findChannelByName(name, "nope", wrongFind.as());
        wrongFind.failsWith(OperationStatus.NOT_ALLOWED);
        Reply wrongRemove = reply();
        client.getChannelService().removeChannelName(name, "nope", wrongRemove.as());
        wrongRemove.failsWith(OperationStatus.NOT_ALLOWED);

        Reply taken = reply();
        client.getChannelService().setChannelName(create(client), name, "other", taken.as());
        taken.failsWith(OperationStatus.COMMAND_FAILED);

        Reply removed = reply();
        client.getChannelService().removeChannelName(name, "pw", removed.as());
        assertEquals(ref, removed.ok()[0]);
        assertNull(findByName(client, name, "pw"));
    }

    /**
     * ann joins her own channel again to get a fresh member list, in which bob must show as LEFT.
     */
    @Test
    public void leaveChannelMarksTheMemberLeftAndStopsPolling() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        bob.enablePolling(true);

        Reply left = reply();
        bob.getChannelService().leaveChannel(ref, left.as());
        left.ok();

        assertTrue(bob.getChannel(ref).hasLeftChannel());
        assertNull(bob.getCurrentChannelRef());
        assertFalse(bob.isPolling());
        join(ann, ref, null);
        assertEquals(MemberStateType.LEFT, ann.getChannel(ref).getMember(id(bob)).getState());
    }

    /**
     * bob joined second last, so it is current. Leaving first must change neither the current ref
     * nor polling.
     */
    @Test
    public void leavingAChannelThatIsNotCurrentKeepsTheCurrentOneAndItsPolling() throws Exception {
        NucleusClient ann = session();
        String first = create(ann);
        String second = create(ann);
        NucleusClient bob = session();
        join(bob, first, null);
        join(bob, second, null);
        bob.enablePolling(true);

        Reply left = reply();
        bob.getChannelService().leaveChannel(first, left.as());
        left.ok();

        assertTrue(bob.getChannel(first).hasLeftChannel());
        assertEquals(second, bob.getCurrentChannelRef());
        assertTrue(bob.isPolling());
    }

    /**
     * The publish returns 1 because bob's message is the first one in this channel.
     */
    @Test
    public void switchChannelToALeftChannelRejoinsIt() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Reply left = reply();
        bob.getChannelService().leaveChannel(ref, left.as());
        left.ok();

        Reply switched = reply();
        bob.getChannelService().switchChannel(ref, switched.as());
        switched.ok();

        assertEquals(ref, bob.getCurrentChannelRef());
        assertFalse(bob.getChannel(ref).hasLeftChannel());
        assertEquals(MemberStateType.ACTIVE, bob.getChannel(ref).getMember().getState());
        assertEquals(1, publish(bob, ref, "back"));
    }

    /**
     * The creator joins its own channel and turns on polling, so cancelInvitation has polling to
     * stop.
     */
    @Test
    public void cancelInvitationStopsPolling() throws Exception {
        NucleusClient client = session();
        String ref = create(client);
        join(client, ref, null);
        client.enablePolling(true);

        client.getChannel(ref).cancelInvitation();

        assertFalse(client.isPolling());
    }

    /**
     * bob must be polling to receive the boot. await waits for the event naming the channel and
     * ann's device id as the member who booted him.
     */
    @Test
    public void bootMemberIsSeenByTheBootedMemberWhoCannotJoinAgain() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        Events events = new Events(bob);
        join(bob, ref, null);
        bob.enablePolling(true);

        Reply booted = reply();
        ann.getChannelService().bootMember(ref, id(bob), booted.as());
        booted.ok();

        events.await("boot " + ref + " " + id(ann));
        assertEquals(MemberStateType.BOOTED, bob.getChannel(ref).getMember().getState());
        Reply again = reply();
        bob.getChannelService().joinChannel(ref, null, again.as());
        again.failsWith(OperationStatus.NOT_ALLOWED);
    }

    /**
     * ann destroys with true, while bob still holds the channel in his cache. His metadata request
     * must get CHANNEL_NOT_FOUND and drop the channel from that cache.
     */
    @Test
    public void aRequestForAChannelGoneFromTheServerDropsItFromTheCache() throws Exception {
        NucleusClient ann = session();
        String ref = create(ann);
        NucleusClient bob = session();
        join(bob, ref, null);
        Reply destroyed = reply();
        ann.getChannelService().destroyChannel(ref, true, destroyed.as());
        destroyed.ok();

        Reply info = reply();
        bob.getChannelService().getChannelMetadata(ref, info.as());
        info.failsWith(OperationStatus.CHANNEL_NOT_FOUND);
        assertNull(bob.getChannel(ref));
    }

    /**
     * Creates a channel with no arguments and returns the new channel's ref.
     */
    static String create(NucleusClient client) throws Exception {
        Reply created = reply();
        client.getChannelService().createChannel(created.as());
        return (String) created.ok()[0];
    }

    /**
     * Null options mean a join with no JoinOption settings.
     */
    static void join(NucleusClient client, String ref, Map<JoinOption, Object> options) throws Exception {
        Reply joined = reply();
        client.getChannelService().joinChannel(ref, options, joined.as());
        joined.ok();
    }

    /**
     * Publishes a single inline plain-text part with the text encoded as UTF-8. Returns the offset
     * the server assigned, which is 1 for a channel's first message.
     */
    static long publish(NucleusClient client, String ref, String text) throws Exception {
        Reply published = reply();
        client.getChannelService().publish(ref, new MimeMessage(Collections.singletonList(
                new MimePart(MimeType.TEXT_PLAIN, "inline", text.getBytes(StandardCharsets.UTF_8)))), published.as());
        return (Long) published.ok()[0];
    }

    static ChannelInfo metadata(NucleusClient client, String ref) throws Exception {
        Reply info = reply();
        client.getChannelService().getChannelMetadata(ref, info.as());
        return (ChannelInfo) info.ok()[0];
    }

    /**
     * Returns null when no channel has the name, as after removeChannelName.
     */
    static String findByName(NucleusClient client, String name, String password) throws Exception {
        Reply found = reply();
        client.getChannelService().findChannelByName(name, password, found.as());
        return (String) found.ok()[0];
    }

    /**
     * The device id also serves as the member id passed to getMember, assignDeviceToChannel and
     * bootMember.
     */
    static String id(NucleusClient client) {
        return client.getClientDevice().getDeviceID();
    }

    /**
     * Hex of System.nanoTime, so names made at different moments differ.
     */
    private static String unique() {
        return Long.toHexString(System.nanoTime());
    }
}
