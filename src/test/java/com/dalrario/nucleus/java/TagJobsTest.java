package com.dalrario.nucleus.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrario.nucleuslib.Job;
import com.dalrario.nucleuslib.TagService;
import com.dalrario.nucleuslib.core.Thing;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Tag;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TagProtocolType;
import com.dalrario.nucleuslib.types.TagStateType;
import com.dalrario.nucleuslib.types.TagType;
import com.dalrario.protobuf.nano.JobProto;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.Test;
import standin.StandInServer;

/** Tags and addJob. */
public class TagJobsTest extends StandInCase {

    /**
     * The same coordinates as the client device made in StandInCase, used for every thing and
     * every association.
     */
    private static final NucleusLocation HERE = new NucleusLocation(37.5, -122.25);
    private static final TagProtocolType IBEACON = TagProtocolType.IBEACON;

    private static String uid() {
        // A random UUID string has its first hyphen at index 8, so this yields eight hex digits,
        // e.g. "3f2a9c1b" from "3f2a9c1b-...".
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** A BLE beacon tag with these ids (extID2, extID3 being major and minor) and secondary serial. */
    private static Tag createTag(NucleusClient client, String uuid, String secondarySerial) throws Exception {
        Reply created = reply();
        // Every tag gets the same major "1" and minor "2", so only the uuid tells tags apart. The
        // external-id calls below pass the same pair.
        client.getTagService().createTag(TagType.BLE_BEACON, uuid, "1", "2", "acme", secondarySerial, IBEACON,
                created.as());
        return (Tag) created.ok()[0];
    }

    private static Thing addThing(NucleusClient client) throws Exception {
        Thing thing = client.getThingService().newThing("pallet", "a pallet", "acme", "SN-" + uid(), "p-1", "m-1",
                HERE, false);
        Reply added = reply();
        client.getThingService().addThing(thing, added.as());
        return (Thing) added.ok()[0];
    }

    /** The tags that searchTags finds by the beacon's uuid. */
    @SuppressWarnings("unchecked")
    private static List<Tag> search(NucleusClient client, String uuid) throws Exception {
        Reply found = reply();
        // Major and minor are left null, so only the type, uuid and protocol narrow the search.
        // The trailing 0, 0 are the same pair that returns the full listing from scanTags below.
        client.getTagService().searchTags(TagType.BLE_BEACON, uuid, null, null, IBEACON, 0, 0, found.as());
        return (List<Tag>) found.ok()[0];
    }

    @Test
    public void createTagIsStored() throws Exception {
        NucleusClient client = session();
        String uuid = uid();
        Tag created = createTag(client, uuid, "sec-" + uuid);
        List<Tag> found = search(client, uuid);
        assertEquals(1, found.size());
        Tag stored = found.get(0);
        assertEquals(created.getTagID(), stored.getTagID());
        assertEquals(Arrays.asList(uuid, "1", "2"),
                Arrays.asList(stored.getExtID1(), stored.getExtID2(), stored.getExtID3()));
        assertEquals("acme", stored.getManufacturer());
        assertEquals("sec-" + uuid, stored.getSecondarySerialID());
        assertEquals(IBEACON, stored.getTagProtocol());
        // A tag not yet linked to any thing is expected to be UNASSIGNED.
        assertEquals(TagStateType.UNASSIGNED, stored.getTagState());
    }

    @Test
    public void deleteTagRemovesIt() throws Exception {
        NucleusClient client = session();
        String uuid = uid();
        // A null secondary serial is accepted here.
        Tag tag = createTag(client, uuid, null);
        Reply deleted = reply();
        client.getTagService().deleteTag(tag.getTagID(), deleted.as());
        deleted.ok();
        // The uuid belongs only to this test, so an empty search means the deleted tag is gone
        // from the server.
        assertTrue(search(client, uuid).isEmpty());
    }

    @Test
    public void associateTagByTagId() throws Exception {
        NucleusClient client = session();
        Thing thing = addThing(client);
        String uuid = uid();
        Tag tag = createTag(client, uuid, null);
        Reply associated = reply();
        client.getTagService().associateTag(thing.getThingID(), tag.getTagID(), HERE, associated.as());
        // Checked both on the Thing returned in the reply and on the Thing read back through
        // ThingJobsTest.getThing, so the link must be both reported and kept.
        assertTagged((Thing) associated.ok()[0], tag);
        assertTagged(ThingJobsTest.getThing(client, thing.getThingID()), tag);
        // The link is also recorded on the tag side, as the thing id of the tag found by its uuid.
        assertEquals(thing.getThingID(), search(client, uuid).get(0).getThingID());
    }

    @Test
    public void associateTagBySecondarySerial() throws Exception {
        NucleusClient client = session();
        Thing thing = addThing(client);
        String secondary = "sec-" + uid();
        Tag tag = createTag(client, uid(), secondary);
        Reply associated = reply();
        // A secondary serial names a tag only together with its TagType.
        client.getTagService().associateTag(thing.getThingID(), secondary, TagType.BLE_BEACON, HERE, associated.as());
        assertTagged((Thing) associated.ok()[0], tag);
        assertTagged(ThingJobsTest.getThing(client, thing.getThingID()), tag);
    }

    @Test
    public void associateTagByExternalIds() throws Exception {
        NucleusClient client = session();
        Thing thing = addThing(client);
        String uuid = uid();
        Tag tag = createTag(client, uuid, null);
        Reply associated = reply();
        client.getTagService().associateTag(thing.getThingID(), TagType.BLE_BEACON, uuid, "1", "2", IBEACON, HERE,
                associated.as());
        assertTagged((Thing) associated.ok()[0], tag);
        assertTagged(ThingJobsTest.getThing(client, thing.getThingID()), tag);
    }

    @Test
    public void disassociateTagByTagId() throws Exception {
        NucleusClient client = session();
        String uuid = uid();
        Tag tag = createTag(client, uuid, null);
        // Creates a fresh thing and links the tag to it, so each disassociate test starts from a
        // linked pair.
        Thing thing = associated(client, tag);
        Reply done = reply();
        client.getTagService().disassociateTag(tag.getTagID(), done.as());
        done.ok();
        assertUntagged(client, thing, uuid);
    }

    @Test
    public void disassociateTagBySecondarySerial() throws Exception {
        NucleusClient client = session();
        String uuid = uid();
        Tag tag = createTag(client, uuid, "sec-" + uuid);
        Thing thing = associated(client, tag);
        Reply done = reply();
        client.getTagService().disassociateTag("sec-" + uuid, TagType.BLE_BEACON, done.as());
        done.ok();
        assertUntagged(client, thing, uuid);
    }

    @Test
    public void disassociateTagByExternalIds() throws Exception {
        NucleusClient client = session();
        String uuid = uid();
        Thing thing = associated(client, createTag(client, uuid, null));
        Reply done = reply();
        // Names the tag by type, uuid, the fixed major and minor, and protocol, matching what
        // createTag set.
        client.getTagService().disassociateTag(TagType.BLE_BEACON, uuid, "1", "2", IBEACON, done.as());
        done.ok();
        assertUntagged(client, thing, uuid);
    }

    @Test
    public void searchTagsFindsOnlyTheMatchingTags() throws Exception {
        NucleusClient client = session();
        String uuid = uid();
        Tag wanted = createTag(client, uuid, null);
        createTag(client, uid(), null);
        Reply found = reply();
        // The protocol is null and the page size is 10, yet exactly one tag is expected, because
        // the other tag has a different uuid.
        client.getTagService().searchTags(TagType.BLE_BEACON, uuid, null, null, null, 0, 10, found.as());
        assertEquals(Arrays.asList(wanted.getTagID()), tagIds(found));
    }

    @Test
    public void scanTagsPagesThroughAllTags() throws Exception {
        NucleusClient client = session();
        TagService tags = client.getTagService();
        Tag first = createTag(client, uid(), null);
        Tag second = createTag(client, uid(), null);
        Reply all = reply();
        tags.scanTags(0, 0, all.as());
        List<String> ids = tagIds(all);
        // The first tag's position is looked up in the full listing, because tags from other tests
        // on the same server may come before it.
        int at = ids.indexOf(first.getTagID());
        // The second tag, created right after the first by the same client, is expected to follow
        // it directly in the listing.
        assertEquals(second.getTagID(), ids.get(at + 1));
        Reply page = reply();
        // A page that starts at the second tag's index with size 1 must hold that tag alone. The
        // test thus treats the arguments as a start index and a page size.
        tags.scanTags(at + 1, 1, page.as());
        assertEquals(Arrays.asList(second.getTagID()), tagIds(page));
    }

    /** A caller's own job. */
    record CallerJob(String getID, String getChannelRef, String getApiKey, String getName, String getDescription,
            String getType, String getStatus, long getDateCreated, long getPlannedStartDate, long getActualStartDate,
            long getDateCompleted) implements Job {
        CallerJob(String name, String description) {
            this("", "channel-1", "apiKey", name, description, "delivery", "", 0, 0, 0, 0);
        }
    }

    @Test
    public void addJobSendsTheJob() throws Exception {
        NucleusClient client = session();
        String first = "job-" + uid();
        String second = "job-" + uid();
        // Each job's reply is awaited before the next job is sent.
        for (Job job : List.of(new CallerJob(first, "load the van"), new CallerJob(second, "drive"))) {
            Reply added = reply();
            client.getJobService().addJob(job, added.as());
            added.ok();
        }
        // Collectors.toMap throws IllegalStateException on a repeated key, so a job stored twice
        // under the same name fails the test here.
        Map<String, String> held = heldJobs().stream().collect(Collectors.toMap(job -> job.name, job -> job.description));
        assertEquals("load the van", held.get(first));
        assertEquals("drive", held.get(second));

        Reply nameless = reply();
        // A job with an empty name is expected to be refused with MISSING_REQUIRED.
        client.getJobService().addJob(new CallerJob("", "no name"), nameless.as());
        nameless.failsWith(OperationStatus.MISSING_REQUIRED);
    }

    /** The jobs that the stand-in holds in the default partition (its state is package-private). */
    @SuppressWarnings("unchecked")
    private static List<JobProto.Job> heldJobs() throws Exception {
        Field field = StandInServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method partition = store.getClass().getDeclaredMethod("partition", String.class);
        partition.setAccessible(true);
        // JobPaths.jobs is looked up by the partition method's return type, so the partition class
        // never needs to be named. The method is static, hence the null receiver when it is
        // invoked.
        Method jobs = Class.forName("standin.JobPaths").getDeclaredMethod("jobs", partition.getReturnType());
        jobs.setAccessible(true);
        // The key "apiKey" is the one CallerJob reports from getApiKey.
        return (List<JobProto.Job>) jobs.invoke(null, partition.invoke(store, "apiKey"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> tagIds(Reply reply) throws Exception {
        // Goes through ok(), so a failed reply fails the test instead of being read as a list.
        return ((List<Tag>) reply.ok()[0]).stream().map(Tag::getTagID).collect(Collectors.toList());
    }

    private static Thing associated(NucleusClient client, Tag tag) throws Exception {
        Thing thing = addThing(client);
        Reply associated = reply();
        client.getTagService().associateTag(thing.getThingID(), tag.getTagID(), HERE, associated.as());
        associated.ok();
        return thing;
    }

    private static void assertTagged(Thing thing, Tag tag) {
        // Only the tag id, the tag type and the uuid in extID1 are compared.
        assertEquals(tag.getTagID(), thing.getTagID());
        assertEquals(TagType.BLE_BEACON, thing.getTagType());
        assertEquals(tag.getExtID1(), thing.getExtID1());
    }

    private static void assertUntagged(NucleusClient client, Thing thing, String uuid) throws Exception {
        // Both sides must be unlinked: the thing, read back, has no tag id, and the tag found by
        // uuid has no thing id and is UNASSIGNED again.
        assertNull(ThingJobsTest.getThing(client, thing.getThingID()).getTagID());
        Tag tag = search(client, uuid).get(0);
        assertNull(tag.getThingID());
        assertEquals(TagStateType.UNASSIGNED, tag.getTagState());
    }
}
