package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.CustodianProto.Custodian;
import com.dalrario.protobuf.nano.LocationProto.Location;
import com.dalrario.protobuf.nano.ThingInfoProto;
import com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo;
import com.dalrario.protobuf.nano.ThingServiceProto;
import com.dalrario.protobuf.nano.ThingTypeInfoProto.ThingTypeInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the thing/* paths. Thing types
 * by name; things by id, unique by manufacturer, serial number and model, found by id, by
 * manufacturer and serial number, or by the tag associated with them (TagPaths). Custody: each
 * change closes the current step of a thing's chain and, but for a release, opens the next one;
 * only the current custodian (device, or logged-in account) may transfer, release, break or
 * restore it.
 */
class ThingPaths {

    /** ChangeReasonType and ThingStateType values of the SDK. */
    static final int TAKEN = 1, TRANSFERRED = 2, RELEASED = 3, BROKEN = 4, RESTORED = 5;
    static final int STATE_NEW = 1, STATE_ASSIGNED = 2, STATE_RELEASED = 3;

    /** A partition's thing types, things and their chains of custody. */
    static class Things {
        final Map<String, ThingTypeInfo> types = new LinkedHashMap<>();
        final Map<String, ThingInfo> things = new LinkedHashMap<>();
        final Map<String, List<Custodian>> chains = new LinkedHashMap<>();
    }

    static void register(StandInServer server) {
        server.on("thing/add_type", ThingPaths::addType);
        server.on("thing/update_type", ThingPaths::updateType);
        server.on("thing/delete_type", ThingPaths::deleteType);
        server.on("thing/fetch_type", ThingPaths::fetchType);
        server.on("thing/scan_types", ThingPaths::scanTypes);
        server.on("thing/get_typecustodians", ThingPaths::typeCustodians);
        server.on("thing/lookup_bytype", ThingPaths::lookupByType);
        server.on("thing/add", ThingPaths::add);
        server.on("thing/get", ThingPaths::get);
        server.on("thing/findby_tag", ThingPaths::findByTag);
        server.on("thing/scan", ThingPaths::scan);
        server.on("thing/update", ThingPaths::update);
        server.on("thing/delete", ThingPaths::delete);
        server.on("thing/take_custody", ThingPaths::take);
        server.on("thing/transfer_custody", ThingPaths::transfer);
        server.on("thing/release_custody", ThingPaths::release);
        server.on("thing/break_custody", ThingPaths::breakCustody);
        server.on("thing/restore_custody", ThingPaths::restore);
        server.on("thing/chain_of_custody", ThingPaths::chain);
    }

    /** The thing with this id; a 4xx when there is none. */
    static ThingInfoProto.ThingInfo thing(Store.Partition partition, String thingId) {
        ThingInfo thing = state(partition).things.get(thingId);
        if (thing == null) {
            throw ApiError.notFound("not_found", "thing " + thingId);
        }
        return thing;
    }

    /** The partition's things. */
    static List<ThingInfoProto.ThingInfo> things(Store.Partition partition) {
        return new ArrayList<>(state(partition).things.values());
    }

    static Things state(Store.Partition partition) {
        return partition.area(Things.class, Things::new);
    }

    // ---- thing types

    private static ThingServiceProto.ThingModifytypeResponse addType(Ctx ctx, byte[] body) throws IOException {
        ThingTypeInfo info = parse(new ThingServiceProto.ThingModifytypeRequest(), body).thingTypeInfo;
        ctx.device();
        if (info == null || info.type.isEmpty()) {
            throw ApiError.missing("thingTypeInfo.type");
        }
        Things things = state(ctx.partition());
        if (things.types.containsKey(info.type)) {
            throw new ApiError(409, "type_exists", "thing type " + info.type + " exists");
        }
        things.types.put(info.type, info);
        return new ThingServiceProto.ThingModifytypeResponse();
    }

    private static ThingServiceProto.ThingModifytypeResponse updateType(Ctx ctx, byte[] body) throws IOException {
        ThingTypeInfo info = parse(new ThingServiceProto.ThingModifytypeRequest(), body).thingTypeInfo;
        ctx.device();
        if (info == null || info.type.isEmpty()) {
            throw ApiError.missing("thingTypeInfo.type");
        }
        type(state(ctx.partition()), info.type);
        state(ctx.partition()).types.put(info.type, info);
        return new ThingServiceProto.ThingModifytypeResponse();
    }

    private static ThingServiceProto.ThingDeletetypeResponse deleteType(Ctx ctx, byte[] body) throws IOException {
        String type = parse(new ThingServiceProto.ThingDeletetypeRequest(), body).type;
        ctx.device();
        Things things = state(ctx.partition());
        type(things, type);
        things.types.remove(type);
        return new ThingServiceProto.ThingDeletetypeResponse();
    }

    private static ThingServiceProto.ThingFetchtypeResponse fetchType(Ctx ctx, byte[] body) throws IOException {
        String type = parse(new ThingServiceProto.ThingFetchtypeRequest(), body).type;
        ctx.device();
        ThingServiceProto.ThingFetchtypeResponse response = new ThingServiceProto.ThingFetchtypeResponse();
        response.thingTypeInfo = type(state(ctx.partition()), type);
        return response;
    }

    private static ThingServiceProto.ThingScantypesResponse scanTypes(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingScantypesRequest request = parse(new ThingServiceProto.ThingScantypesRequest(), body);
        ctx.device();
        ThingServiceProto.ThingScantypesResponse response = new ThingServiceProto.ThingScantypesResponse();
        response.thingTypeInfos = page(new ArrayList<>(state(ctx.partition()).types.values()), request.offset,
                request.limit).toArray(new ThingTypeInfo[0]);
        return response;
    }

    /** The current custodians of the things of a type. */
    private static ThingServiceProto.ThingGetTypecustodiansResponse typeCustodians(Ctx ctx, byte[] body) throws IOException {
        String type = parse(new ThingServiceProto.ThingGetTypecustodiansRequest(), body).type;
        ctx.device();
        Things things = state(ctx.partition());
        type(things, type);
        List<Custodian> custodians = new ArrayList<>();
        for (ThingInfo thing : select(things, t -> t.type.equals(type))) {
            Custodian current = current(things, thing);
            if (current != null) {
                custodians.add(current);
            }
        }
        ThingServiceProto.ThingGetTypecustodiansResponse response = new ThingServiceProto.ThingGetTypecustodiansResponse();
        response.custodians = custodians.toArray(new Custodian[0]);
        return response;
    }

    private static ThingServiceProto.ThingLookupBytypeResponse lookupByType(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingLookupBytypeRequest request = parse(new ThingServiceProto.ThingLookupBytypeRequest(), body);
        ctx.device();
        List<ThingInfo> found = select(state(ctx.partition()), t -> t.type.equals(request.type));
        ThingServiceProto.ThingLookupBytypeResponse response = new ThingServiceProto.ThingLookupBytypeResponse();
        response.thingInfos = page(found, request.offset, request.limit).toArray(new ThingInfo[0]);
        return response;
    }

    // ---- things

    private static ThingServiceProto.ThingModifyResponse add(Ctx ctx, byte[] body) throws IOException {
        ThingInfo info = parse(new ThingServiceProto.ThingModifyRequest(), body).thingInfo;
        ctx.device();
        if (info == null || info.type.isEmpty() || info.manufacturer.isEmpty() || info.serialNumber.isEmpty()) {
            throw ApiError.missing("thingInfo type, manufacturer and serialNumber");
        }
        Things things = state(ctx.partition());
        if (!select(things, t -> t.manufacturer.equals(info.manufacturer) && t.serialNumber.equals(info.serialNumber)
                && t.model.equals(info.model)).isEmpty()) {
            throw new ApiError(409, "thing_exists", "a thing with this manufacturer, serial number and model exists");
        }
        ThingInfo thing = new ThingInfo();
        thing.thingId = Store.newId();
        thing.type = info.type;
        thing.description = info.description;
        thing.serialNumber = info.serialNumber;
        thing.manufacturer = info.manufacturer;
        thing.model = info.model;
        thing.partNo = info.partNo;
        thing.location = info.location;
        thing.lastLocation = info.location;
        thing.networkAttached = info.networkAttached;
        thing.networkAttachable = info.networkAttachable;
        thing.thingState = STATE_NEW;
        things.things.put(thing.thingId, thing);
        things.chains.put(thing.thingId, new ArrayList<>());
        ThingServiceProto.ThingModifyResponse response = new ThingServiceProto.ThingModifyResponse();
        response.thingInfo = thing;
        return response;
    }

    private static ThingServiceProto.ThingGetResponse get(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingGetRequest request = parse(new ThingServiceProto.ThingGetRequest(), body);
        ctx.device();
        ThingServiceProto.ThingGetResponse response = new ThingServiceProto.ThingGetResponse();
        response.thingInfo = find(ctx.partition(), request.thingId, request.manufacturer, request.serialNo, null);
        return response;
    }

    private static ThingServiceProto.ThingFindbyTagResponse findByTag(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingFindbyTagRequest request = parse(new ThingServiceProto.ThingFindbyTagRequest(), body);
        ctx.device();
        Predicate<ThingInfo> tagged = tagged(request.tagType, request.tprotocol, request.extId1, request.extId2,
                request.extId3);
        if (tagged == null) {
            throw ApiError.missing("extId1");
        }
        ThingServiceProto.ThingFindbyTagResponse response = new ThingServiceProto.ThingFindbyTagResponse();
        response.thingInfos = select(state(ctx.partition()), tagged).toArray(new ThingInfo[0]);
        return response;
    }

    private static ThingServiceProto.ThingScanResponse scan(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingScanRequest request = parse(new ThingServiceProto.ThingScanRequest(), body);
        ctx.device();
        List<ThingInfo> found = select(state(ctx.partition()), t -> request.type.isEmpty() || t.type.equals(request.type));
        ThingServiceProto.ThingScanResponse response = new ThingServiceProto.ThingScanResponse();
        response.thingInfos = page(found, request.offset, request.limit).toArray(new ThingInfo[0]);
        return response;
    }

    private static ThingServiceProto.ThingUpdateResponse update(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingUpdateRequest request = parse(new ThingServiceProto.ThingUpdateRequest(), body);
        ctx.device();
        ThingInfo thing = thing(ctx.partition(), request.thingId);
        for (ThingServiceProto.ThingUpdateChangeset change : request.thingUpdates) {
            if (change.hasType()) {
                thing.type = change.getType();
            } else if (change.hasDescription()) {
                thing.description = change.getDescription();
            } else if (change.hasSerialNumber()) {
                thing.serialNumber = change.getSerialNumber();
            } else if (change.hasManufacturer()) {
                thing.manufacturer = change.getManufacturer();
            } else if (change.hasModel()) {
                thing.model = change.getModel();
            } else if (change.hasPartNo()) {
                thing.partNo = change.getPartNo();
            } else if (change.hasLocation()) {
                thing.lastLocation = thing.location;
                thing.location = change.getLocation();
            } else if (change.hasThingState()) {
                thing.thingState = change.getThingState();
            } else if (change.hasRma()) {
                thing.rma = change.getRma();
            } else if (change.hasProxyFor()) {
                thing.proxyFor = change.getProxyFor();
            } else if (change.hasProxyType()) {
                thing.proxyType = change.getProxyType();
            } else if (change.hasNetworkAttached()) {
                thing.networkAttached = change.getNetworkAttached();
            }
        }
        ThingServiceProto.ThingUpdateResponse response = new ThingServiceProto.ThingUpdateResponse();
        response.thingInfo = thing;
        return response;
    }

    private static ThingServiceProto.ThingDeleteResponse delete(Ctx ctx, byte[] body) throws IOException {
        String thingId = parse(new ThingServiceProto.ThingDeleteRequest(), body).thingId;
        ctx.device();
        Things things = state(ctx.partition());
        thing(ctx.partition(), thingId);
        things.things.remove(thingId);
        things.chains.remove(thingId);
        TagPaths.thingDeleted(ctx.partition(), thingId);
        return new ThingServiceProto.ThingDeleteResponse();
    }

    // ---- custody

    private static ThingServiceProto.ThingTakecustodyResponse take(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingTakecustodyRequest r = parse(new ThingServiceProto.ThingTakecustodyRequest(), body);
        String[] custodian = caller(ctx, r.toAccount);
        ThingInfo thing = find(ctx.partition(), r.thingId, r.manufacturer, r.serialNo,
                tagged(r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3));
        if (!thing.currentCustodianId.isEmpty()) {
            throw ApiError.notAllowed("the thing is in the custody of " + thing.currentCustodianId);
        }
        ThingServiceProto.ThingTakecustodyResponse response = new ThingServiceProto.ThingTakecustodyResponse();
        response.thingInfo = change(ctx, thing, r.location, custodian[0], custodian[1], TAKEN);
        return response;
    }

    private static ThingServiceProto.ThingTransfercustodyResponse transfer(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingTransfercustodyRequest r = parse(new ThingServiceProto.ThingTransfercustodyRequest(), body);
        ctx.device();
        ThingInfo thing = find(ctx.partition(), r.thingId, r.manufacturer, r.serialNo,
                tagged(r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3));
        checkCustodian(ctx, thing);
        if (r.transferType.equals("account")) {
            if (!ctx.partition().accounts.containsKey(r.transferTo)) {
                throw ApiError.notFound("account_notfound", "account " + r.transferTo);
            }
        } else {
            ctx.partition().device(r.transferTo);
        }
        ThingServiceProto.ThingTransfercustodyResponse response = new ThingServiceProto.ThingTransfercustodyResponse();
        response.thingInfo = change(ctx, thing, r.location, r.transferTo, r.transferType.equals("account") ? "account" : "device",
                TRANSFERRED);
        return response;
    }

    private static ThingServiceProto.ThingReleasecustodyResponse release(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingReleasecustodyRequest r = parse(new ThingServiceProto.ThingReleasecustodyRequest(), body);
        ctx.device();
        ThingInfo thing = find(ctx.partition(), r.thingId, r.manufacturer, r.serialNo,
                tagged(r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3));
        checkCustodian(ctx, thing);
        if (!thing.currentCustodianType.equals(r.fromAccount ? "account" : "device")) {
            throw ApiError.notAllowed("the thing is in the custody of a " + thing.currentCustodianType);
        }
        ThingServiceProto.ThingReleasecustodyResponse response = new ThingServiceProto.ThingReleasecustodyResponse();
        response.thingInfo = change(ctx, thing, r.location, null, null, RELEASED);
        return response;
    }

    /** The custody is broken (the thing left its custodian's hands): the same custodian, reason BROKEN. */
    private static ThingServiceProto.ThingBreakcustodyResponse breakCustody(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingBreakcustodyRequest r = parse(new ThingServiceProto.ThingBreakcustodyRequest(), body);
        ctx.device();
        ThingInfo thing = thing(ctx.partition(), r.thingId);
        checkCustodian(ctx, thing);
        if (thing.currentCustodyChangereason == BROKEN) {
            throw ApiError.notAllowed("the custody is broken already");
        }
        ThingServiceProto.ThingBreakcustodyResponse response = new ThingServiceProto.ThingBreakcustodyResponse();
        response.thingInfo = change(ctx, thing, r.location, thing.currentCustodianId, thing.currentCustodianType, BROKEN);
        return response;
    }

    private static ThingServiceProto.ThingRestorecustodyResponse restore(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingRestorecustodyRequest r = parse(new ThingServiceProto.ThingRestorecustodyRequest(), body);
        ctx.device();
        ThingInfo thing = thing(ctx.partition(), r.thingId);
        checkCustodian(ctx, thing);
        if (thing.currentCustodyChangereason != BROKEN) {
            throw ApiError.notAllowed("the custody is not broken");
        }
        ThingServiceProto.ThingRestorecustodyResponse response = new ThingServiceProto.ThingRestorecustodyResponse();
        response.thingInfo = change(ctx, thing, r.location, thing.currentCustodianId, thing.currentCustodianType, RESTORED);
        return response;
    }

    private static ThingServiceProto.ThingChainofcustodyResponse chain(Ctx ctx, byte[] body) throws IOException {
        ThingServiceProto.ThingChainofcustodyRequest r = parse(new ThingServiceProto.ThingChainofcustodyRequest(), body);
        ctx.device();
        ThingServiceProto.ThingChainofcustodyResponse response = new ThingServiceProto.ThingChainofcustodyResponse();
        ThingInfo thing = find(ctx.partition(), r.thingId, r.manufacturer, r.serialNo,
                tagged(r.tagType, r.tprotocol, r.extId1, r.extId2, r.extId3));
        response.custodians = state(ctx.partition()).chains.get(thing.thingId).toArray(new Custodian[0]);
        return response;
    }

    /**
     * Closes the current step of the thing's chain and, given a custodian, opens the next one for
     * the reason; the thing then shows the new custodian (or none).
     */
    private static ThingInfo change(Ctx ctx, ThingInfo thing, Location location, String custodianId, String custodianType,
                                    int reason) {
        if (location == null) {
            throw ApiError.missing("location");
        }
        Things things = state(ctx.partition());
        long now = System.currentTimeMillis() / 1000;
        Custodian current = current(things, thing);
        if (current != null) {
            current.isCurrent = false;
            current.releasedOn = now;
            current.releasedLocation = location;
        }
        thing.custodyCid++;
        thing.lastLocation = thing.location;
        thing.location = location;
        if (custodianId == null) {
            thing.currentCustodianId = "";
            thing.currentCustodianType = "";
            thing.currentCustodianDesc = "";
            thing.currentAssumedOn = 0;
            thing.currentAssumedLocation = null;
            thing.currentCustodyChangereason = reason;
            thing.thingState = STATE_RELEASED;
            return thing;
        }
        Custodian next = new Custodian();
        next.custodianId = custodianId;
        next.custodianType = custodianType;
        next.custodianDescription = describe(ctx.partition(), custodianId, custodianType);
        next.thingId = thing.thingId;
        next.custodyCid = thing.custodyCid;
        next.assumedOn = now;
        next.assumedLocation = location;
        next.isCurrent = true;
        next.changeReason = reason;
        next.apikey = ctx.partition().apikey;
        things.chains.get(thing.thingId).add(next);
        thing.currentCustodianId = custodianId;
        thing.currentCustodianType = custodianType;
        thing.currentCustodianDesc = next.custodianDescription;
        thing.currentAssumedOn = now;
        thing.currentAssumedLocation = location;
        thing.currentCustodyChangereason = reason;
        thing.thingState = STATE_ASSIGNED;
        return thing;
    }

    private static String describe(Store.Partition partition, String custodianId, String custodianType) {
        if (custodianType.equals("account")) {
            return partition.accounts.get(custodianId).info.email;
        }
        return partition.device(custodianId).profile.screenName;
    }

    /** The caller as a custodian: {id, type}, its logged-in account or else its device. */
    private static String[] caller(Ctx ctx, boolean account) {
        return account ? new String[] {ctx.account().info.accountId, "account"} : new String[] {ctx.device().id, "device"};
    }

    /** Only the current custodian may change a held thing's custody. */
    private static void checkCustodian(Ctx ctx, ThingInfo thing) {
        if (thing.currentCustodianId.isEmpty()) {
            throw ApiError.notAllowed("the thing is in no one's custody");
        }
        if (!thing.currentCustodianId.equals(caller(ctx, thing.currentCustodianType.equals("account"))[0])) {
            throw ApiError.notAllowed("only the current custodian can change the thing's custody");
        }
    }

    private static Custodian current(Things things, ThingInfo thing) {
        List<Custodian> chain = things.chains.get(thing.thingId);
        Custodian last = chain.isEmpty() ? null : chain.get(chain.size() - 1);
        return last != null && last.isCurrent ? last : null;
    }

    // ---- finding

    /** The thing named by id, else by manufacturer and serial number, else by its tag. */
    private static ThingInfo find(Store.Partition partition, String thingId, String manufacturer, String serialNo,
                                  Predicate<ThingInfo> tagged) {
        if (!thingId.isEmpty()) {
            return thing(partition, thingId);
        }
        Predicate<ThingInfo> match;
        if (!serialNo.isEmpty()) {
            match = t -> t.serialNumber.equals(serialNo) && (manufacturer.isEmpty() || t.manufacturer.equals(manufacturer));
        } else if (tagged != null) {
            match = tagged;
        } else {
            throw ApiError.missing("thingId, serialNo or tag");
        }
        List<ThingInfo> found = select(state(partition), match);
        if (found.isEmpty()) {
            throw ApiError.notFound("not_found", "thing");
        }
        return found.get(0);
    }

    /** Things whose associated tag has this type, protocol and external ids (those given); null without extId1. */
    private static Predicate<ThingInfo> tagged(int tagType, int tprotocol, String extId1, String extId2, String extId3) {
        if (extId1.isEmpty()) {
            return null;
        }
        return t -> !t.tagId.isEmpty() && t.tagType == tagType && t.tprotocol == tprotocol && t.extId1.equals(extId1)
                && (extId2.isEmpty() || t.extId2.equals(extId2)) && (extId3.isEmpty() || t.extId3.equals(extId3));
    }

    private static List<ThingInfo> select(Things things, Predicate<ThingInfo> match) {
        List<ThingInfo> found = new ArrayList<>();
        things.things.values().stream().filter(match).forEach(found::add);
        return found;
    }

    private static ThingTypeInfo type(Things things, String type) {
        ThingTypeInfo info = things.types.get(type);
        if (info == null) {
            throw ApiError.notFound("not_found", "thing type " + type);
        }
        return info;
    }

    /** Items from offset on, at most limit of them (0: all). */
    static <T> List<T> page(List<T> items, long offset, long limit) {
        int from = (int) Math.min(Math.max(offset, 0), items.size());
        int to = limit <= 0 ? items.size() : (int) Math.min(items.size(), from + limit);
        return new ArrayList<>(items.subList(from, to));
    }
}
