package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.TagProto.Tag;
import com.dalrario.protobuf.nano.TagServiceProto;
import com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the tag/* paths. Tags are unique
 * by type, protocol and external ids; a tag is found by its id, by its secondary serial and type,
 * or by type, protocol and external ids. A tag is associated with at most one thing and a thing
 * with at most one tag; the thing carries its tag's id, type, protocol and external ids.
 */
class TagPaths {

    /** TagStateType values of the SDK. */
    static final int UNASSIGNED = 0, ASSIGNED = 1;

    /** A partition's tags by id. */
    static class Tags {
        final Map<String, Tag> tags = new LinkedHashMap<>();
    }

    static void register(StandInServer server) {
        server.on("tag/create", TagPaths::create);
        server.on("tag/delete", TagPaths::delete);
        server.on("tag/assoc", TagPaths::assoc);
        server.on("tag/deassoc", TagPaths::deassoc);
        server.on("tag/scan", TagPaths::scan);
    }

    /** A deleted thing leaves its tag unassociated. */
    static void thingDeleted(Store.Partition partition, String thingId) {
        for (Tag tag : state(partition).tags.values()) {
            if (tag.thingId.equals(thingId)) {
                tag.thingId = "";
                tag.tstate = UNASSIGNED;
            }
        }
    }

    private static Tags state(Store.Partition partition) {
        return partition.area(Tags.class, Tags::new);
    }

    private static TagServiceProto.TagCreateResponse create(Ctx ctx, byte[] body) throws IOException {
        TagServiceProto.TagCreateRequest r = parse(new TagServiceProto.TagCreateRequest(), body);
        ctx.device();
        if (r.extId1.isEmpty()) {
            throw ApiError.missing("extId1");
        }
        Tags tags = state(ctx.partition());
        if (!select(tags, byIds(r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3, true)).isEmpty()) {
            throw new ApiError(409, "tag_exists", "a tag with these ids exists");
        }
        Tag tag = new Tag();
        tag.tagId = Store.newId();
        tag.apikey = ctx.partition().apikey;
        tag.extId1 = r.extId1;
        tag.extId2 = r.extId2;
        tag.extId3 = r.extId3;
        tag.tagSecondarySerial = r.tagSecondarySerial;
        tag.tagType = r.tagType;
        tag.tprotocol = r.tprotocol;
        tag.description = r.description;
        tag.manufacturer = r.manufacturer;
        tag.model = r.model;
        tag.tstate = UNASSIGNED;
        tags.tags.put(tag.tagId, tag);
        TagServiceProto.TagCreateResponse response = new TagServiceProto.TagCreateResponse();
        response.tag = tag;
        return response;
    }

    private static TagServiceProto.TagDeleteResponse delete(Ctx ctx, byte[] body) throws IOException {
        String tagId = parse(new TagServiceProto.TagDeleteRequest(), body).tagId;
        ctx.device();
        Tag tag = find(ctx.partition(), tagId, "", 0, 0, "", "", "");
        untie(ctx.partition(), tag);
        state(ctx.partition()).tags.remove(tag.tagId);
        return new TagServiceProto.TagDeleteResponse();
    }

    /** Associates the tag with the thing, replacing the thing's former tag; reply: the thing. */
    private static TagServiceProto.TagAssocResponse assoc(Ctx ctx, byte[] body) throws IOException {
        TagServiceProto.TagAssocRequest r = parse(new TagServiceProto.TagAssocRequest(), body);
        ctx.device();
        Store.Partition partition = ctx.partition();
        Tag tag = find(partition, r.tagId, r.tagSecondarySerial, r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3);
        ThingInfo thing = ThingPaths.thing(partition, r.thingId);
        if (!tag.thingId.isEmpty() && !tag.thingId.equals(thing.thingId)) {
            throw ApiError.notAllowed("the tag is associated with another thing");
        }
        if (!thing.tagId.isEmpty()) {
            untie(partition, state(partition).tags.get(thing.tagId));
        }
        tag.thingId = thing.thingId;
        tag.tstate = ASSIGNED;
        tag.lastObservedAt = r.atLocation;
        tag.lastObservedOn = System.currentTimeMillis() / 1000;
        thing.tagId = tag.tagId;
        thing.tagType = tag.tagType;
        thing.tprotocol = tag.tprotocol;
        thing.extId1 = tag.extId1;
        thing.extId2 = tag.extId2;
        thing.extId3 = tag.extId3;
        TagServiceProto.TagAssocResponse response = new TagServiceProto.TagAssocResponse();
        response.thing = thing;
        return response;
    }

    private static TagServiceProto.TagDeassocResponse deassoc(Ctx ctx, byte[] body) throws IOException {
        TagServiceProto.TagDeassocRequest r = parse(new TagServiceProto.TagDeassocRequest(), body);
        ctx.device();
        Tag tag = find(ctx.partition(), r.tagId, r.tagSecondarySerial, r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3);
        if (tag.thingId.isEmpty()) {
            throw ApiError.notAllowed("the tag is associated with no thing");
        }
        untie(ctx.partition(), tag);
        return new TagServiceProto.TagDeassocResponse();
    }

    private static TagServiceProto.TagScanResponse scan(Ctx ctx, byte[] body) throws IOException {
        TagServiceProto.TagScanRequest r = parse(new TagServiceProto.TagScanRequest(), body);
        ctx.device();
        TagServiceProto.TagScantype by = r.scantype == null ? new TagServiceProto.TagScantype() : r.scantype;
        Predicate<Tag> match;
        if (by.hasTagId()) {
            match = t -> t.tagId.equals(by.getTagId());
        } else if (by.hasTst()) {
            TagServiceProto.TagSerialType tst = by.getTst();
            match = byIds(tst.tagType, tst.tprotocol, tst.extId1, tst.extId2, tst.extId3, false);
        } else if (by.hasTstate()) {
            match = t -> t.tstate == by.getTstate();
        } else if (by.hasTsi()) {
            match = t -> t.tagSecondarySerial.equals(by.getTsi().secondarySerialId) && t.tagType == by.getTsi().tagType;
        } else {
            match = t -> true;
        }
        TagServiceProto.TagScanResponse response = new TagServiceProto.TagScanResponse();
        response.tagRecs = ThingPaths.page(select(state(ctx.partition()), match), r.offset, r.limit).toArray(new Tag[0]);
        return response;
    }

    /** Ends the tag's association, on both sides. */
    private static void untie(Store.Partition partition, Tag tag) {
        if (!tag.thingId.isEmpty()) {
            for (ThingInfo thing : ThingPaths.things(partition)) {
                if (thing.tagId.equals(tag.tagId)) {
                    thing.tagId = "";
                    thing.tagType = 0;
                    thing.tprotocol = 0;
                    thing.extId1 = "";
                    thing.extId2 = "";
                    thing.extId3 = "";
                }
            }
        }
        tag.thingId = "";
        tag.tstate = UNASSIGNED;
    }

    /** The tag named by id, else by secondary serial and type, else by type, protocol and ids. */
    private static Tag find(Store.Partition partition, String tagId, String secondarySerial, int tagType, int tprotocol,
                            String extId1, String extId2, String extId3) {
        Predicate<Tag> match;
        if (!tagId.isEmpty()) {
            match = t -> t.tagId.equals(tagId);
        } else if (!secondarySerial.isEmpty()) {
            match = t -> t.tagSecondarySerial.equals(secondarySerial) && t.tagType == tagType;
        } else if (!extId1.isEmpty()) {
            match = byIds(tagType, tprotocol, extId1, extId2, extId3, false);
        } else {
            throw ApiError.missing("tagId, secondary serial or extId1");
        }
        List<Tag> found = select(state(partition), match);
        if (found.isEmpty()) {
            throw ApiError.notFound("not_found", "tag");
        }
        return found.get(0);
    }

    /**
     * Tags of this type with these ids; exact: all ids and the protocol equal, else only those
     * given (an unset protocol or id matches any).
     */
    private static Predicate<Tag> byIds(int tagType, int tprotocol, String extId1, String extId2, String extId3,
                                        boolean exact) {
        return t -> t.tagType == tagType && (t.tprotocol == tprotocol || !exact && tprotocol == 0)
                && (t.extId1.equals(extId1) || !exact && extId1.isEmpty())
                && (t.extId2.equals(extId2) || !exact && extId2.isEmpty())
                && (t.extId3.equals(extId3) || !exact && extId3.isEmpty());
    }

    private static List<Tag> select(Tags tags, Predicate<Tag> match) {
        List<Tag> found = new ArrayList<>();
        tags.tags.values().stream().filter(match).forEach(found::add);
        return found;
    }
}
