/*
 * Runs the Nucleus client's thing service against a server through three groups of tests: thing
 * types, things, and custody of things. Each test opens one or two sessions and creates fresh
 * types and things whose names end in random eight-character suffixes, so each test works only
 * with its own data. Every service call takes a reply's callback, and the test then reads the
 * reply's first value and asserts on it. Many tests read the object back with getThing or
 * getThingType to check that the change was stored, not just echoed in the reply. The helpers at
 * the top create and fetch types and things; assertSteps checks a two-step chain of custody;
 * associate links a QR barcode tag to a thing so lookups by identifier can find it.
 */
package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.Custodian;
import com.dalrario.nucleuslib.ThingService;
import com.dalrario.nucleuslib.ThingType;
import com.dalrario.nucleuslib.core.Thing;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Tag;
import com.dalrario.nucleuslib.datamapped.ThingUpdateSet;
import com.dalrario.nucleuslib.types.ChangeReasonType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagType;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.Test;

/** Thing types, things and custody. */
public class ThingJobsTest extends StandInCase {

    /**
     * Every thing is created at this location, and the custody tests expect it back as the
     * custodian's assumed location after a take.
     */
    private static final NucleusLocation HERE = new NucleusLocation(37.5, -122.25);

    /**
     * UUID.toString has the form 8-4-4-4-12 hex digits, so this returns the first group: eight hex
     * characters without a dash, enough to keep names distinct between tests.
     */
    private static String uid() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Registers a type named "crate-" plus a random suffix, with the custody attributes sealed and
     * cold and with network attachment on. It asserts that the reply's type carries that same name
     * and returns the name. addThingTypeIsStored checks these fixed values, so changing them here
     * means changing that test too.
     */
    private static String addType(NucleusClient client, String description) throws Exception {
        String type = "crate-" + uid();
        Reply added = reply();
        client.getThingService().addThingType(type, description, Arrays.asList("sealed", "cold"), true, added.as());
        assertEquals(type, ((ThingType) added.ok()[0]).getType());
        return type;
    }

    /**
     * Reads one type back; the cast assumes the reply's first value is a ThingType.
     */
    private static ThingType getType(NucleusClient client, String type) throws Exception {
        Reply got = reply();
        client.getThingService().getThingType(type, got.as());
        return (ThingType) got.ok()[0];
    }

    /**
     * Builds a thing with fixed manufacturer "acme", part "part-7" and model "model-3" at HERE,
     * then stores it. It returns the thing from the add reply rather than the local one, because
     * the tests read getThingID from it. The lookups by serial number and the custody tests rely
     * on "acme" being the manufacturer.
     */
    private static Thing addThing(NucleusClient client, String type, String serialNo) throws Exception {
        ThingService things = client.getThingService();
        Thing thing = things.newThing(type, "a crate", "acme", serialNo, "part-7", "model-3", HERE, false);
        Reply added = reply();
        things.addThing(thing, added.as());
        return (Thing) added.ok()[0];
    }

    static Thing getThing(NucleusClient client, String thingId) throws Exception {
        Reply got = reply();
        client.getThingService().getThing(thingId, got.as());
        return (Thing) got.ok()[0];
    }

    /**
     * Unchecked cast. A reply holding some other list type passes here and fails only when an
     * element is read as a Custodian.
     */
    @SuppressWarnings("unchecked")
    private static List<Custodian> chain(Reply reply) throws Exception {
        return (List<Custodian>) reply.ok()[0];
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Object things) {
        return ((List<Thing>) things).stream().map(Thing::getThingID).collect(Collectors.toList());
    }

    /**
     * Custodian ids in these tests are compared against this value, so a custody step is expected
     * to be recorded under the acting session's device id.
     */
    private static String deviceId(NucleusClient client) {
        return client.getClientDevice().getDeviceID();
    }

    // ---- thing types

    @Test
    public void addThingTypeIsStored() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "shipping crate");
        ThingType stored = getType(client, type);
        assertEquals("shipping crate", stored.getDescription());
        // List equality is ordered, so the attributes must come back as sealed then cold, the
        // order addType gave them.
        assertEquals(Arrays.asList("sealed", "cold"), stored.getCustodyAttributes());
        assertTrue(stored.networkAttachable());
    }

    @Test
    public void updateThingTypeReplacesItsFields() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "old");
        Reply updated = reply();
        // The anonymous ThingType supplies the new values through its getters. getType returns the
        // captured name, which points the update at the type made above; the captured variable
        // must be effectively final for the anonymous class to use it.
        client.getThingService().updateThingType(new ThingType() {
            public String getType() { return type; }
            public String getDescription() { return "new"; }
            public List<String> getCustodyAttributes() { return Arrays.asList("fragile"); }
            public boolean networkAttachable() { return false; }
        }, updated.as());
        updated.ok();
        ThingType after = getType(client, type);
        assertEquals("new", after.getDescription());
        assertEquals(Arrays.asList("fragile"), after.getCustodyAttributes());
        assertFalse(after.networkAttachable());
    }

    @Test
    public void deleteThingTypeRemovesIt() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "doomed");
        Reply deleted = reply();
        client.getThingService().deleteThingType(type, deleted.as());
        deleted.ok();
        Reply got = reply();
        client.getThingService().getThingType(type, got.as());
        // A read of the deleted type is expected to fail with COMMAND_FAILED, not to succeed with
        // an empty value.
        got.failsWith(OperationStatus.COMMAND_FAILED);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scanThingTypesPagesThroughTheTypes() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "scanned");
        Reply all = reply();
        // The test expects a scan with a start of 0 and a count of 0 to return the whole list,
        // since the new type must be in it.
        client.getThingService().scanThingTypes(0, 0, all.as());
        List<ThingType> types = (List<ThingType>) all.ok()[0];
        List<String> names = types.stream().map(ThingType::getType).collect(Collectors.toList());
        assertTrue(names.contains(type));
        // The type's index in the full list is used as the start of a one-item scan, so the first
        // argument is an offset into the same order. If the type sat at index 4, scan(4, 1) must
        // return just that type.
        int at = names.indexOf(type);
        Reply one = reply();
        client.getThingService().scanThingTypes(at, 1, one.as());
        List<ThingType> page = (List<ThingType>) one.ok()[0];
        assertEquals(1, page.size());
        assertEquals(type, page.get(0).getType());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void getThingTypeCustodiansListsWhoHoldsThingsOfTheType() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "held");
        // Two things of the type exist, but only the first is taken. The expected single custodian
        // shows that things without a custodian are left out.
        Thing thing = addThing(client, type, uid());
        addThing(client, type, uid());
        Reply taken = reply();
        client.getThingService().takeCustody(thing.getThingID(), false, taken.as());
        taken.ok();
        Reply custodians = reply();
        client.getThingService().getThingTypeCustodians(type, custodians.as());
        List<Custodian> held = (List<Custodian>) custodians.ok()[0];
        assertEquals(1, held.size());
        assertEquals(deviceId(client), held.get(0).getCustodianID());
        assertEquals(thing.getThingID(), held.get(0).getThingID());
    }

    @Test
    public void lookupThingByTypeFindsTheThingsOfTheType() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "looked up");
        Thing first = addThing(client, type, uid());
        Thing second = addThing(client, type, uid());
        // A thing of a second, unrelated type is added so the lookup has to filter by type. The
        // expected list also fixes the order: first before second.
        addThing(client, addType(client, "other"), uid());
        Reply found = reply();
        client.getThingService().lookupThingByType(type, found.as());
        assertEquals(Arrays.asList(first.getThingID(), second.getThingID()), ids(found.ok()[0]));
    }

    // ---- things

    @Test
    public void newThingAndAddThingStoreTheThing() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "added");
        String serialNo = "SN-" + uid();
        Thing added = addThing(client, type, serialNo);
        assertNotNull(added.getThingID());
        Thing stored = getThing(client, added.getThingID());
        assertEquals(type, stored.getType());
        assertEquals("acme", stored.getManufacturer());
        assertEquals(serialNo, stored.getSerialNo());
        assertEquals("model-3", stored.getModel());
        assertEquals("part-7", stored.getPartNumber());
        // Only the latitude is compared, with a 1e-6 tolerance, because it is a double that went
        // through storage.
        assertEquals(HERE.getLatitude(), stored.getLocation().getLatitude(), 1e-6);
    }

    @Test
    public void getThingBySerialNoFindsTheThing() throws Exception {
        NucleusClient client = session();
        String serialNo = "SN-" + uid();
        Thing added = addThing(client, addType(client, "serial"), serialNo);
        Reply got = reply();
        // The thing is found by manufacturer plus serial number; "acme" is the manufacturer
        // addThing always sets.
        client.getThingService().getThingBySerialNo("acme", serialNo, got.as());
        assertEquals(added.getThingID(), ((Thing) got.ok()[0]).getThingID());
    }

    @Test
    public void getThingByIdentifierFindsTheThingByItsTag() throws Exception {
        NucleusClient client = session();
        Thing thing = addThing(client, addType(client, "tagged"), uid());
        String code = "BC-" + uid();
        associate(client, thing, code);
        Reply found = reply();
        // The tag type, code and protocol must be the same ones associate created the tag with.
        // The two nulls match the nulls passed at creation.
        client.getThingService().getThingByIdentifier(TagType.BARCODE, code, null, null,
                TagProtocolType.BARCODE_QR_CODE, found.as());
        assertEquals(Arrays.asList(thing.getThingID()), ids(found.ok()[0]));
    }

    @Test
    public void scanThingsFiltersByTypeAndPages() throws Exception {
        NucleusClient client = session();
        String type = addType(client, "scanned things");
        Thing first = addThing(client, type, uid());
        Thing second = addThing(client, type, uid());
        Reply all = reply();
        // The type is fresh, so only these two things match it. From offset 0 with room for 10,
        // both come back in the order they were added.
        client.getThingService().scanThings(0, 10, type, all.as());
        assertEquals(Arrays.asList(first.getThingID(), second.getThingID()), ids(all.ok()[0]));
        Reply rest = reply();
        // Offset 1 skips the first match, so with two things only the second is left.
        client.getThingService().scanThings(1, 10, type, rest.as());
        assertEquals(Arrays.asList(second.getThingID()), ids(rest.ok()[0]));
    }

    @Test
    public void updateThingChangesTheStoredThing() throws Exception {
        NucleusClient client = session();
        Thing thing = addThing(client, addType(client, "updated"), uid());
        // All four changes travel in one update call.
        ThingUpdateSet changes = new ThingUpdateSet();
        changes.updateDescription("a blue crate");
        changes.updateRMA("rma-9");
        changes.updateLocation(new NucleusLocation(40.25, -3.5));
        changes.updateNetworkAttached(true);
        Reply updated = reply();
        client.getThingService().updateThing(thing.getThingID(), changes, updated.as());
        // The update reply already carries the changed thing; the read that follows checks that
        // the change was also stored.
        assertEquals("a blue crate", ((Thing) updated.ok()[0]).getDescription());
        Thing stored = getThing(client, thing.getThingID());
        assertEquals("a blue crate", stored.getDescription());
        assertEquals("rma-9", stored.getRma());
        assertEquals(40.25, stored.getLocation().getLatitude(), 1e-6);
        assertTrue(stored.isNetworkAttached());
    }

    @Test
    public void deleteThingRemovesIt() throws Exception {
        NucleusClient client = session();
        Thing thing = addThing(client, addType(client, "deleted"), uid());
        Reply deleted = reply();
        client.getThingService().deleteThing(thing.getThingID(), deleted.as());
        deleted.ok();
        Reply got = reply();
        client.getThingService().getThing(thing.getThingID(), got.as());
        // As with thing types, reading a deleted thing is expected to fail with COMMAND_FAILED.
        got.failsWith(OperationStatus.COMMAND_FAILED);
    }

    // ---- custody

    /** A thing goes take -> transfer -> release by id, and its chain of custody shows each step. */
    @Test
    public void custodyByIdTakeTransferReleaseAndItsChain() throws Exception {
        // Two sessions give two device ids, one for each custodian in the chain.
        NucleusClient first = session();
        NucleusClient second = session();
        ThingService things = first.getThingService();
        Thing thing = addThing(first, addType(first, "custody"), uid());
        String id = thing.getThingID();

        Reply taken = reply();
        things.takeCustody(id, false, taken.as());
        Custodian holder = ((Thing) taken.ok()[0]).getCurrentCustodian();
        assertEquals(deviceId(first), holder.getCustodianID());
        assertEquals(ChangeReasonType.TAKEN, holder.getChangeReason());
        assertEquals(HERE.getLatitude(), holder.getAssumedLocation().getLatitude(), 1e-6);

        Reply transferred = reply();
        // The first session, which holds the thing, hands it to the second session's device. The
        // reply then shows the second device as custodian with reason TRANSFERRED.
        things.transferCustody(deviceId(second), false, id, transferred.as());
        holder = ((Thing) transferred.ok()[0]).getCurrentCustodian();
        assertEquals(deviceId(second), holder.getCustodianID());
        assertEquals(ChangeReasonType.TRANSFERRED, holder.getChangeReason());

        Reply released = reply();
        // The release is made through the second session, the holder after the transfer.
        second.getThingService().releaseCustody(id, false, released.as());
        assertNull(((Thing) released.ok()[0]).getCurrentCustodian());
        // Reading the thing again confirms that the release was stored, not just reported in the
        // reply.
        assertNull(getThing(first, id).getCurrentCustodian());

        Reply chain = reply();
        things.getChainOfCustody(id, chain.as());
        assertSteps(chain(chain), deviceId(first), deviceId(second));
    }

    @Test
    public void custodyBySerialNoTakeTransferReleaseAndItsChain() throws Exception {
        NucleusClient first = session();
        NucleusClient second = session();
        String serialNo = "SN-" + uid();
        addThing(first, addType(first, "custody by serial"), serialNo);

        Reply taken = reply();
        first.getThingService().takeCustodyBySerialNo("acme", serialNo, false, taken.as());
        assertEquals(deviceId(first), ((Thing) taken.ok()[0]).getCurrentCustodian().getCustodianID());
        Reply transferred = reply();
        // The argument order differs from takeCustodyBySerialNo: the target device and the flag
        // come first, then manufacturer and serial number.
        first.getThingService().transferCustodyBySerialNo(deviceId(second), false, "acme", serialNo, transferred.as());
        assertEquals(deviceId(second), ((Thing) transferred.ok()[0]).getCurrentCustodian().getCustodianID());
        Reply released = reply();
        second.getThingService().releaseCustodyBySerialNo("acme", serialNo, false, released.as());
        assertNull(((Thing) released.ok()[0]).getCurrentCustodian());

        Reply chain = reply();
        first.getThingService().getChainOfCustodyBySerialNo("acme", serialNo, chain.as());
        assertSteps(chain(chain), deviceId(first), deviceId(second));
    }

    @Test
    public void custodyByIdentifierTakeTransferReleaseAndItsChain() throws Exception {
        NucleusClient first = session();
        NucleusClient second = session();
        Thing thing = addThing(first, addType(first, "custody by tag"), uid());
        String code = "BC-" + uid();
        associate(first, thing, code);
        TagType type = TagType.BARCODE;
        TagProtocolType qr = TagProtocolType.BARCODE_QR_CODE;

        Reply taken = reply();
        // The tag is given as the same type, code, two nulls and QR protocol that associate used,
        // in every custody call of this test.
        first.getThingService().takeCustodyByIdentifier(false, type, code, null, null, qr, taken.as());
        assertEquals(deviceId(first), ((Thing) taken.ok()[0]).getCurrentCustodian().getCustodianID());
        Reply transferred = reply();
        first.getThingService().transferCustodyByIdentifier(deviceId(second), false, type, code, null, null, qr,
                transferred.as());
        assertEquals(deviceId(second), ((Thing) transferred.ok()[0]).getCurrentCustodian().getCustodianID());
        Reply released = reply();
        second.getThingService().releaseCustodyByIdentifier(false, type, code, null, null, qr, released.as());
        assertNull(((Thing) released.ok()[0]).getCurrentCustodian());

        Reply chain = reply();
        first.getThingService().getChainOfCustodyByIdentifier(type, code, null, null, qr, chain.as());
        assertSteps(chain(chain), deviceId(first), deviceId(second));
    }

    @Test
    public void breakCustodyThenRestoreCustody() throws Exception {
        NucleusClient client = session();
        ThingService things = client.getThingService();
        String id = addThing(client, addType(client, "broken"), uid()).getThingID();
        Reply taken = reply();
        things.takeCustody(id, false, taken.as());
        taken.ok();

        Reply broken = reply();
        things.breakCustody(id, broken.as());
        // Breaking custody keeps the same device as custodian and only changes the reason to
        // BROKEN.
        Custodian holder = ((Thing) broken.ok()[0]).getCurrentCustodian();
        assertEquals(deviceId(client), holder.getCustodianID());
        assertEquals(ChangeReasonType.BROKEN, holder.getChangeReason());

        Reply restored = reply();
        things.restoreCustody(id, restored.as());
        assertEquals(ChangeReasonType.RESTORED, ((Thing) restored.ok()[0]).getCurrentCustodian().getChangeReason());

        Reply chain = reply();
        things.getChainOfCustody(id, chain.as());
        // Each custody event adds one chain entry in order: take, break, restore. That gives three
        // entries here, against the two that assertSteps expects after a release.
        List<ChangeReasonType> reasons = chain(chain).stream().map(Custodian::getChangeReason).collect(Collectors.toList());
        assertEquals(Arrays.asList(ChangeReasonType.TAKEN, ChangeReasonType.BROKEN, ChangeReasonType.RESTORED), reasons);
    }

    /** take by first, transfer to second, release by second: two steps, closed in order. */
    private static void assertSteps(List<Custodian> steps, String first, String second) {
        // The release adds no entry of its own; it closes the last one. So take, transfer and
        // release leave exactly two entries.
        assertEquals(2, steps.size());
        Custodian taken = steps.get(0);
        Custodian transferred = steps.get(1);
        assertEquals(first, taken.getCustodianID());
        assertEquals(ChangeReasonType.TAKEN, taken.getChangeReason());
        assertEquals(second, transferred.getCustodianID());
        assertEquals(ChangeReasonType.TRANSFERRED, transferred.getChangeReason());
        // Custody CIDs are expected to grow along the chain, so the take's CID is below the
        // transfer's.
        assertTrue(taken.getCustodyCID() < transferred.getCustodyCID());
        // Each step gets a release time when it ends: the take when the thing is transferred, the
        // transfer when it is released.
        assertTrue(taken.getReleasedOn() > 0 && transferred.getReleasedOn() > 0);
        assertNotNull(transferred.getReleasedLocation());
        // Once released, no entry in the chain is marked current.
        assertFalse(taken.isCurrent() || transferred.isCurrent());
    }

    /** Creates a QR-code barcode tag and associates it with the thing. */
    private static void associate(NucleusClient client, Thing thing, String code) throws Exception {
        Reply created = reply();
        // Creates a barcode tag with the QR protocol and manufacturer "acme". Its id from the
        // reply is then used to associate it with the thing at HERE.
        client.getTagService().createTag(TagType.BARCODE, code, null, null, "acme", null,
                TagProtocolType.BARCODE_QR_CODE, created.as());
        Tag tag = (Tag) created.ok()[0];
        Reply associated = reply();
        client.getTagService().associateTag(thing.getThingID(), tag.getTagID(), HERE, associated.as());
        associated.ok();
    }
}
