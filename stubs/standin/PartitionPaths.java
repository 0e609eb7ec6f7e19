package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo;
import com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo;
import com.dalrario.protobuf.nano.ImageProfileProto;
import com.dalrario.protobuf.nano.PartitionServiceProto;
import com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo;
import com.dalrario.protobuf.nano.PingBodyProto;
import com.dalrario.protobuf.nano.PingProto;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the partition/* paths.
 * Partitions are keyed by API key and belong to the API account that made them; a partition's
 * config mirrors its names. Mail and push messages go to an outbox in memory: nothing leaves the
 * machine. An invitation is a token in a link; it validates until it expires.
 */
class PartitionPaths {

    static final String INVITE_URL = "https://invite.invalid/";

    /** The partition area's own state in a partition. */
    static class Setup {
        final List<AttributePermInfo> attributePerms = new ArrayList<>();
        final Map<String, Invitation> invitations = new LinkedHashMap<>();
        final List<MessageNano> outbox = new ArrayList<>();

        Setup() {
            attributePerms.add(perm("admin", new String[] {"read", "write", "delete"}, new String[] {"audit"}));
            attributePerms.add(perm("staff", new String[] {"read", "write"}, new String[0]));
            attributePerms.add(perm("guest", new String[] {"read"}, new String[0]));
        }

        private static AttributePermInfo perm(String attribute, String[] permissions, String[] sodPermissions) {
            AttributePermInfo perm = new AttributePermInfo();
            perm.attribute = attribute;
            perm.permissions = permissions;
            perm.sodPermissions = sodPermissions;
            return perm;
        }
    }

    /** An invitation as made; claimedBy is the device whose invited install took it. */
    static class Invitation {
        final PartitionServiceProto.PartitionMakeinvitationRequest request;
        final String invitedBy;
        final long expiresAt;
        String claimedBy = "";

        Invitation(PartitionServiceProto.PartitionMakeinvitationRequest request, String invitedBy) {
            this.request = request;
            this.invitedBy = invitedBy;
            this.expiresAt = request.expiration > 0 ? System.currentTimeMillis() / 1000 + request.expiration : 0;
        }

        boolean expired() {
            return expiresAt > 0 && System.currentTimeMillis() / 1000 > expiresAt;
        }
    }

    static void register(StandInServer server) {
        server.on("partition/create", PartitionPaths::create);
        server.on("partition/clone", PartitionPaths::cloneOf);
        server.on("partition/delete", PartitionPaths::delete);
        server.on("partition/delete_byname", PartitionPaths::deleteByName);
        server.on("partition/read", PartitionPaths::read);
        server.on("partition/findby_name", PartitionPaths::findByName);
        server.on("partition/findby_user", PartitionPaths::findByUser);
        server.on("partition/update", PartitionPaths::update);
        server.on("partition/get_config", PartitionPaths::getConfig);
        server.on("partition/get_attributeperms", PartitionPaths::getAttributePerms);
        server.on("partition/get_actors_byattribute", PartitionPaths::getActorsByAttribute);
        server.on("partition/ping", PartitionPaths::ping);
        server.on("partition/reset", PartitionPaths::reset);
        server.on("partition/seed", PartitionPaths::seed);
        server.on("partition/send_mail", PartitionPaths::sendMail);
        server.on("partition/send_pushmessage", PartitionPaths::sendPushMessage);
        server.on("partition/make_invitation", PartitionPaths::makeInvitation);
        server.on("partition/validate_invitation", PartitionPaths::validateInvitation);
        server.on("partition/scan_devices", PartitionPaths::scanDevices);
        server.on("partition/fetch_images", PartitionPaths::fetchImages);
    }

    private static PartitionServiceProto.PartitionCreateResponse create(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionCreateRequest request = parse(new PartitionServiceProto.PartitionCreateRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        PartitionInfo info = new PartitionInfo();
        info.appName = request.appName;
        info.companyName = request.companyName;
        info.supportEmail = request.supportEmail;
        Store.Partition partition = make(ctx, request.partName, info, owner);
        PartitionServiceProto.PartitionCreateResponse response = new PartitionServiceProto.PartitionCreateResponse();
        response.apikey = partition.apikey;
        response.apitoken = partition.apitoken;
        return response;
    }

    /** A new partition with its own setup, copied from an existing one of the same API account. */
    private static PartitionServiceProto.PartitionCloneResponse cloneOf(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionCloneRequest request = parse(new PartitionServiceProto.PartitionCloneRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        Store.Partition from = byName(ctx, owner, request.fromPartname);
        PartitionInfo info = new PartitionInfo();
        info.appName = from.info.appName;
        info.companyName = request.companyName.isEmpty() ? from.info.companyName : request.companyName;
        info.supportEmail = request.supportEmail.isEmpty() ? from.info.supportEmail : request.supportEmail;
        info.appleUrl = from.info.appleUrl;
        info.googleUrl = from.info.googleUrl;
        Store.Partition partition = make(ctx, request.toPartname, info, owner);
        partition.config.putAll(from.config);
        mirror(partition);
        PartitionServiceProto.PartitionCloneResponse response = new PartitionServiceProto.PartitionCloneResponse();
        response.apikey = partition.apikey;
        response.apitoken = partition.apitoken;
        return response;
    }

    private static Store.Partition make(Ctx ctx, String partName, PartitionInfo info, String owner) {
        if (partName.isEmpty()) {
            throw ApiError.missing("partName");
        }
        for (Store.Partition other : ctx.store.partitions()) {
            if (other.info.partName.equals(partName)) {
                throw new ApiError(409, "partition_exists", "partition " + partName + " already exists");
            }
        }
        info.partName = partName;
        info.apikey = Store.newId();
        info.apitoken = Store.newId();
        info.enabled = true;
        Store.Partition partition = ctx.store.add(info, owner);
        mirror(partition);
        return partition;
    }

    /** The partition's names, as its config shows them. */
    private static void mirror(Store.Partition partition) {
        PartitionInfo info = partition.info;
        String[][] entries = {{"partName", info.partName}, {"appName", info.appName},
                {"companyName", info.companyName}, {"supportEmail", info.supportEmail}};
        for (String[] entry : entries) {
            if (!entry[1].isEmpty()) {
                partition.config.put(entry[0], entry[1]);
            }
        }
    }

    private static PartitionServiceProto.PartitionDeleteResponse delete(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionDeleteRequest request = parse(new PartitionServiceProto.PartitionDeleteRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        ctx.store.remove(byKeys(ctx, owner, request.apikey, request.apitoken));
        return new PartitionServiceProto.PartitionDeleteResponse();
    }

    private static PartitionServiceProto.PartitionDeleteBynameResponse deleteByName(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionDeleteBynameRequest request =
                parse(new PartitionServiceProto.PartitionDeleteBynameRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        ctx.store.remove(byName(ctx, owner, request.partName));
        return new PartitionServiceProto.PartitionDeleteBynameResponse();
    }

    private static PartitionServiceProto.PartitionReadResponse read(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionReadRequest request = parse(new PartitionServiceProto.PartitionReadRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        PartitionServiceProto.PartitionReadResponse response = new PartitionServiceProto.PartitionReadResponse();
        response.partitionInfo = byKeys(ctx, owner, request.apikey, request.apitoken).info;
        return response;
    }

    private static PartitionServiceProto.PartitionFindbyNameResponse findByName(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionFindbyNameRequest request = parse(new PartitionServiceProto.PartitionFindbyNameRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        PartitionServiceProto.PartitionFindbyNameResponse response = new PartitionServiceProto.PartitionFindbyNameResponse();
        response.partitionInfo = byName(ctx, owner, request.partName).info;
        return response;
    }

    /** The API account's partitions that have an account with this email. */
    private static PartitionServiceProto.PartitionFindbyUserResponse findByUser(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionFindbyUserRequest request = parse(new PartitionServiceProto.PartitionFindbyUserRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        if (request.email.isEmpty()) {
            throw ApiError.missing("email");
        }
        List<PartitionInfo> found = new ArrayList<>();
        for (Store.Partition partition : ctx.store.partitions()) {
            if (partition.owner.equals(owner) && AccountPaths.find(partition, request.email, "", "") != null) {
                found.add(partition.info);
            }
        }
        PartitionServiceProto.PartitionFindbyUserResponse response = new PartitionServiceProto.PartitionFindbyUserResponse();
        response.partitions = found.toArray(new PartitionInfo[0]);
        return response;
    }

    private static PartitionServiceProto.PartitionUpdateResponse update(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionUpdateRequest request = parse(new PartitionServiceProto.PartitionUpdateRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        Store.Partition partition = byKeys(ctx, owner, request.apikey, request.apitoken);
        for (PartitionServiceProto.PartitionUpdateChangeset change : request.partitionUpdates) {
            if (change.hasAppName()) {
                partition.info.appName = change.getAppName();
            } else if (change.hasCompanyName()) {
                partition.info.companyName = change.getCompanyName();
            } else if (change.hasSupportEmail()) {
                partition.info.supportEmail = change.getSupportEmail();
            }
        }
        mirror(partition);
        return new PartitionServiceProto.PartitionUpdateResponse();
    }

    private static PartitionServiceProto.PartitionGetconfigResponse getConfig(Ctx ctx, byte[] body) {
        PartitionServiceProto.PartitionGetconfigResponse response = new PartitionServiceProto.PartitionGetconfigResponse();
        response.config = new HashMap<>(ctx.partition().config);
        return response;
    }

    private static PartitionServiceProto.PartitionGetAttributePermsResponse getAttributePerms(Ctx ctx, byte[] body) {
        PartitionServiceProto.PartitionGetAttributePermsResponse response =
                new PartitionServiceProto.PartitionGetAttributePermsResponse();
        response.attributePermInfos = setup(ctx.partition()).attributePerms.toArray(new AttributePermInfo[0]);
        return response;
    }

    /** The accounts and devices (or the kind asked for) whose actor attribute values hold the attribute. */
    private static PartitionServiceProto.PartitionGetActorsbyattributeResponse getActorsByAttribute(Ctx ctx, byte[] body)
            throws IOException {
        PartitionServiceProto.PartitionGetActorsbyattributeRequest request =
                parse(new PartitionServiceProto.PartitionGetActorsbyattributeRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        Store.Partition partition = request.apikey.isEmpty() ? ctx.partition() : ctx.store.partition(request.apikey);
        if (partition == null || !partition.owner.equals(owner)) {
            throw ApiError.notFound("partition_notfound", "partition");
        }
        if (request.attribute.isEmpty()) {
            throw ApiError.missing("attribute");
        }
        String kind = request.actorType.toLowerCase();
        List<AccountInfo> accounts = new ArrayList<>();
        if (kind.isEmpty() || kind.equals("account")) {
            for (Store.Account account : partition.accounts.values()) {
                if (List.of(account.info.actorAttributeValues).contains(request.attribute)) {
                    accounts.add(account.info);
                }
            }
        }
        List<DeviceProfileInfo> devices = new ArrayList<>();
        if (kind.isEmpty() || kind.equals("device")) {
            for (Store.Device device : partition.devices.values()) {
                if (List.of(device.profile.actorAttributeValues).contains(request.attribute)) {
                    devices.add(device.profile);
                }
            }
        }
        PartitionServiceProto.PartitionGetActorsbyattributeResponse response =
                new PartitionServiceProto.PartitionGetActorsbyattributeResponse();
        response.accountInfos = page(accounts, a -> a.accountId, request.offset, request.limit)
                .toArray(new AccountInfo[0]);
        response.deviceProfileInfos = page(devices, d -> d.deviceId, request.offset, request.limit)
                .toArray(new DeviceProfileInfo[0]);
        return response;
    }

    /** The body comes back as it was sent. */
    private static PingProto.PingResponse ping(Ctx ctx, byte[] body) throws IOException {
        PingProto.PingRequest request = parse(new PingProto.PingRequest(), body);
        PingProto.PingResponse response = new PingProto.PingResponse();
        response.pingBody = new PingBodyProto.PingBody();
        response.pingBody.protoBuffer = request.protoBuffer;
        response.pingBody.protoMessage = request.protoMessage;
        return response;
    }

    /** Forgets the partition's devices, accounts and other data; its keys and names stay. */
    private static PartitionServiceProto.PartitionResetResponse reset(Ctx ctx, byte[] body) {
        Store.Partition partition = ctx.partition();
        if (!partition.owner.equals(apiAccount(ctx, "", ""))) {
            throw ApiError.notAllowed("the partition belongs to another API account");
        }
        partition.reset();
        return new PartitionServiceProto.PartitionResetResponse();
    }

    /** The stand-in has no seed files to load: the path is only checked for. */
    private static PartitionServiceProto.PartitionSeedResponse seed(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionSeedRequest request = parse(new PartitionServiceProto.PartitionSeedRequest(), body);
        ctx.partition();
        if (request.loadfilePath.isEmpty()) {
            throw ApiError.missing("loadfilePath");
        }
        return new PartitionServiceProto.PartitionSeedResponse();
    }

    private static PartitionServiceProto.PartitionSendmailResponse sendMail(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionSendmailRequest request = parse(new PartitionServiceProto.PartitionSendmailRequest(), body);
        Store.Partition partition = ctx.partition();
        if (request.toList.length == 0) {
            throw ApiError.missing("toList");
        }
        setup(partition).outbox.add(request);
        PartitionServiceProto.PartitionSendmailResponse response = new PartitionServiceProto.PartitionSendmailResponse();
        response.receipt = ("mail:" + Store.newId()).getBytes(StandardCharsets.UTF_8);
        return response;
    }

    private static PartitionServiceProto.PartitionSendpushmessageResponse sendPushMessage(Ctx ctx, byte[] body)
            throws IOException {
        PartitionServiceProto.PartitionSendpushmessageRequest request =
                parse(new PartitionServiceProto.PartitionSendpushmessageRequest(), body);
        Store.Partition partition = ctx.partition();
        if (request.message.isEmpty()) {
            throw ApiError.missing("message");
        }
        if (request.deviceIds.length == 0) {
            throw ApiError.missing("deviceIds");
        }
        for (String deviceId : request.deviceIds) {
            partition.device(deviceId);
        }
        setup(partition).outbox.add(request);
        return new PartitionServiceProto.PartitionSendpushmessageResponse();
    }

    private static PartitionServiceProto.PartitionMakeinvitationResponse makeInvitation(Ctx ctx, byte[] body)
            throws IOException {
        PartitionServiceProto.PartitionMakeinvitationRequest request =
                parse(new PartitionServiceProto.PartitionMakeinvitationRequest(), body);
        Store.Partition partition = ctx.partition();
        String token = Store.newId();
        setup(partition).invitations.put(token, new Invitation(request, ctx.header("Device-Id")));
        PartitionServiceProto.PartitionMakeinvitationResponse response =
                new PartitionServiceProto.PartitionMakeinvitationResponse();
        response.inviteUrl = INVITE_URL + token;
        return response;
    }

    /** A made invitation that has not expired, found by its token among the API account's partitions. */
    private static PartitionServiceProto.PartitionValidateinviteResponse validateInvitation(Ctx ctx, byte[] body)
            throws IOException {
        PartitionServiceProto.PartitionValidateinviteRequest request =
                parse(new PartitionServiceProto.PartitionValidateinviteRequest(), body);
        String owner = apiAccount(ctx, request.apiaccountId, request.apiaccountToken);
        for (Store.Partition partition : ctx.store.partitions()) {
            Invitation invitation = setup(partition).invitations.get(request.invitationToken);
            if (invitation == null || !partition.owner.equals(owner)) {
                continue;
            }
            String email = invitation.request.recipientEmail;
            if (!request.recipientEmail.isEmpty() && !email.isEmpty() && !email.equalsIgnoreCase(request.recipientEmail)) {
                throw ApiError.notAllowed("the invitation was made for another recipient");
            }
            if (invitation.expired()) {
                throw new ApiError(410, "invitation_expired", "the invitation has expired");
            }
            PartitionServiceProto.PartitionValidateinviteResponse response =
                    new PartitionServiceProto.PartitionValidateinviteResponse();
            response.partitionInfo = partition.info;
            response.channelRef = invitation.request.channelRef;
            response.invitedBy = invitation.invitedBy;
            response.intentions = invitation.request.intentions;
            response.withAttributes = invitation.request.withAttributes;
            return response;
        }
        throw ApiError.notFound("invitation_notfound", "invitation");
    }

    /**
     * For a session of an app installed from an invitation: the link of the partition's latest
     * invitation that no install has taken yet and has not expired ("" if none), now taken.
     */
    static String claimInvitation(Store.Partition partition, String deviceId) {
        Invitation latest = null;
        String token = "";
        for (Map.Entry<String, Invitation> entry : setup(partition).invitations.entrySet()) {
            Invitation invitation = entry.getValue();
            if (invitation.claimedBy.isEmpty() && !invitation.expired()) {
                latest = invitation;
                token = entry.getKey();
            }
        }
        if (latest == null) {
            return "";
        }
        latest.claimedBy = deviceId;
        return INVITE_URL + token;
    }

    private static PartitionServiceProto.PartitionScandevicesResponse scanDevices(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionScandevicesRequest request =
                parse(new PartitionServiceProto.PartitionScandevicesRequest(), body);
        List<DeviceProfileInfo> profiles = new ArrayList<>();
        for (Store.Device device : ctx.partition().devices.values()) {
            profiles.add(device.profile);
        }
        PartitionServiceProto.PartitionScandevicesResponse response = new PartitionServiceProto.PartitionScandevicesResponse();
        response.deviceProfileInfos = page(profiles, p -> p.deviceId, request.offset, request.limit)
                .toArray(new DeviceProfileInfo[0]);
        return response;
    }

    /** The profile images of the partition's devices, by image id; unknown ids are left out. */
    private static PartitionServiceProto.PartitionFetchImagesResponse fetchImages(Ctx ctx, byte[] body) throws IOException {
        PartitionServiceProto.PartitionFetchImagesRequest request =
                parse(new PartitionServiceProto.PartitionFetchImagesRequest(), body);
        Store.Partition partition = ctx.partition();
        List<ImageProfileProto.Image> images = new ArrayList<>();
        for (String imageId : request.imageIds) {
            for (Store.Device device : partition.devices.values()) {
                DeviceProfileInfo profile = device.profile;
                if (!imageId.isEmpty() && imageId.equals(profile.imageId)) {
                    ImageProfileProto.Image image = new ImageProfileProto.Image();
                    image.imageId = imageId;
                    image.imageBytes = profile.profileImage;
                    image.imageType = profile.imageType;
                    image.deviceId = device.id;
                    image.apikey = partition.apikey;
                    images.add(image);
                }
            }
        }
        PartitionServiceProto.PartitionFetchImagesResponse response = new PartitionServiceProto.PartitionFetchImagesResponse();
        response.images = images.toArray(new ImageProfileProto.Image[0]);
        return response;
    }

    /** The API account of the request (body, else headers), checked; its id. */
    private static String apiAccount(Ctx ctx, String id, String token) {
        ctx.apiAccount(id, token);
        return id.isEmpty() ? ctx.header("Api-Account-Id") : id;
    }

    private static Store.Partition byKeys(Ctx ctx, String owner, String apikey, String apitoken) {
        Store.Partition partition = ctx.store.partition(apikey);
        if (partition == null || !partition.apitoken.equals(apitoken) || !partition.owner.equals(owner)) {
            throw ApiError.notFound("partition_notfound", "partition");
        }
        return partition;
    }

    private static Store.Partition byName(Ctx ctx, String owner, String partName) {
        for (Store.Partition partition : ctx.store.partitions()) {
            if (partition.info.partName.equals(partName) && partition.owner.equals(owner)) {
                return partition;
            }
        }
        throw ApiError.notFound("partition_notfound", "partition " + partName);
    }

    private static Setup setup(Store.Partition partition) {
        return partition.area(Setup.class, Setup::new);
    }

    /** Ordered by key, from offset, at most limit of them (0: all). */
    private static <T> List<T> page(List<T> items, Function<T, String> key, long offset, long limit) {
        items.sort(Comparator.comparing(key));
        int from = (int) Math.min(items.size(), Math.max(0, offset));
        int to = limit <= 0 ? items.size() : (int) Math.min(items.size(), from + limit);
        return items.subList(from, to);
    }
}
