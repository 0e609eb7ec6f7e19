/*
 * Records, as lines in one shared list, the callbacks of four listener kinds registered on a
 * client, and lets a test check for or wait on a line by its prefix. Listener callbacks call add,
 * which appends under this object's monitor and wakes any thread in await, while saw and await
 * read the same list under that monitor. removeFrom unregisters the very instances the constructor
 * added, and clear empties the record between steps of a test.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.fail;

import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.listeners.NucleusChannelListener;
import com.dalrario.nucleuslib.listeners.NucleusMemberListener;
import com.dalrario.nucleuslib.listeners.NucleusListener;
import com.dalrario.nucleuslib.listeners.NucleusMessageListener;
import com.dalrario.nucleuslib.listeners.NucleusTelemetryListener;
import com.dalrario.nucleuslib.types.ChangeType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.ListenerType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The member, message and channel listeners of one client, recording each call as a line such as
 * "presence <deviceId> NEW", "message <offset> <text>" or "property <name>=<value>", for a test to
 * wait on or look for.
 */
class Events {

    /**
     * Guarded by this object's monitor: every read and write happens in a synchronized method,
     * since callbacks may come from threads other than the test's.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * One listener per type, kept so removeFrom can hand the same instances back to
     * removeListener; EnumMap iterates in the enum's declaration order.
     */
    private final Map<ListenerType, NucleusListener> listeners = new EnumMap<>(ListenerType.class);

    Events(NucleusClient client) {
        listeners.put(ListenerType.MEMBERS, new NucleusMemberListener() {
            @Override public void handleBoot(String channelId, Member by) { add("boot " + channelId + " " + by.getDeviceID()); }
            @Override public void onProfileChange(Member member) { add("profile " + member.getDeviceID()); }
            @Override public void onStatusChange(Member member) { add("status " + member.getDeviceID() + " " + member.getState().name()); }
            @Override public void onPresenceChange(Member member) {
                add("presence " + member.getDeviceID() + " " + member.getPresenceState().name());
            }
            @Override public void onLocationChange(Member member, NucleusLocation location) { add("location " + member.getDeviceID()); }
        });
        listeners.put(ListenerType.MESSAGES, new NucleusMessageListener() {
            @Override public void onMessageChange(ChannelMessage message) {
                // Expects at least one MIME part and shows only the first, decoded as UTF-8 text.
                add("message " + message.getOffset() + " "
                        + new String(message.getMimeMessage().getMimeParts().get(0).getContent(), StandardCharsets.UTF_8));
            }
        });
        listeners.put(ListenerType.CHANNEL, new NucleusChannelListener() {
            @Override public void onPropertyChange(String channelId, Property property) {
                add("property " + property.getName() + "=" + property.getValue() + (property.isDeleted() ? " deleted" : ""));
            }
            // Health changes record nothing, so a test cannot wait for them.
            @Override public void onChannelHealthChange(String channelId, HealthType oldHealth, HealthType newHealth) { }
            @Override public void onChange(String channelId, List<ChangeType> changes) { add("change " + changes); }
        });
        listeners.put(ListenerType.TELEMETRY, new NucleusTelemetryListener() {
            @Override public void onDatapointChange(Datapoint datapoint) { add("datapoint " + datapoint.getEventType()); }
        });
        // Registration happens in the constructor, so calls are recorded as soon as the object
        // exists.
        listeners.forEach(client::addListener);
    }

    void removeFrom(NucleusClient client) {
        listeners.forEach(client::removeListener);
    }

    /**
     * notifyAll wakes every waiter so each can recheck its own prefix.
     */
    private synchronized void add(String call) {
        calls.add(call);
        notifyAll();
    }

    /** Whether a call so far starts with this. */
    synchronized boolean saw(String start) {
        for (String call : calls) {
            if (call.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    /** Waits up to 20 s for a call that starts with this. */
    synchronized void await(String start) throws InterruptedException {
        // The deadline is fixed once, so unrelated wake-ups shorten the remaining wait instead of
        // restarting the 20 s.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!saw(start)) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                fail("no call \"" + start + "...\" among " + calls);
            }
            // wait releases the monitor so add can run, and the loop then rechecks; when time is
            // up, fail throws AssertionError, which ends the loop.
            wait(left);
        }
    }

    synchronized void clear() {
        calls.clear();
    }
}
