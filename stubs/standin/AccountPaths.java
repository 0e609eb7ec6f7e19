package standin;

import static standin.StandInServer.parse;

import com.dalrario.protobuf.nano.AccountServiceProto;
import com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo;
import java.io.IOException;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the account/* paths. Accounts
 * are unique by email and by external id and source; a login gives a new account token.
 */
class AccountPaths {

    static void register(StandInServer server) {
        server.on("account/create", AccountPaths::create);
        server.on("account/login", AccountPaths::login);
        server.on("account/exists", AccountPaths::exists);
        server.on("account/logout", AccountPaths::logout);
        server.on("account/update", AccountPaths::update);
        server.on("account/get", AccountPaths::get);
        server.on("account/delete", AccountPaths::delete);
        server.on("account/delete_by_email", AccountPaths::delete);
        server.on("account/delete_by_externalid", AccountPaths::delete);
        server.on("account/reset", AccountPaths::reset);
        server.on("account/renew_token", AccountPaths::renew);
    }

    private static AccountServiceProto.AccountCreateResponse create(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountCreateRequest request = parse(new AccountServiceProto.AccountCreateRequest(), body);
        Store.Device device = ctx.device();
        Store.Partition partition = ctx.partition();
        if (request.accountInfo == null) {
            throw ApiError.missing("accountInfo");
        }
        AccountInfo info = request.accountInfo;
        if (info.email.isEmpty() && info.externalId.isEmpty()) {
            throw ApiError.missing("email or externalId");
        }
        if (find(partition, info.email, "", "") != null || find(partition, "", info.externalId, info.externalSrc) != null) {
            throw new ApiError(409, "account_exists", "an account with this login already exists");
        }
        info.accountId = Store.newId();
        info.apikey = partition.apikey;
        info.accountState = "active";
        info.devices = new String[] {device.id};
        Store.Account account = new Store.Account(info, request.password);
        partition.accounts.put(info.accountId, account);
        logIn(account, device);

        AccountServiceProto.AccountCreateResponse response = new AccountServiceProto.AccountCreateResponse();
        response.accountId = info.accountId;
        response.accountToken = account.token;
        response.renewToken = account.renewToken;
        return response;
    }

    private static AccountServiceProto.AccountLoginResponse login(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountLoginRequest request = parse(new AccountServiceProto.AccountLoginRequest(), body);
        Store.Device device = ctx.device();
        Store.Account account = find(ctx.partition(), request.email, request.externalId, request.externalSrc);
        boolean local = !request.email.isEmpty();
        if (account == null || (local && !account.password.equals(request.password))) {
            throw new ApiError(401, "invalid_credentials", "wrong login or password");
        }
        logIn(account, device);
        AccountServiceProto.AccountLoginResponse response = new AccountServiceProto.AccountLoginResponse();
        response.accountInfo = account.info;
        response.accountToken = account.token;
        response.renewToken = account.renewToken;
        return response;
    }

    private static AccountServiceProto.AccountExistsResponse exists(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountExistsRequest request = parse(new AccountServiceProto.AccountExistsRequest(), body);
        ctx.device();
        AccountServiceProto.AccountExistsResponse response = new AccountServiceProto.AccountExistsResponse();
        response.accountExists = find(ctx.partition(), request.email, request.externalId, request.externalSrc) != null;
        return response;
    }

    private static AccountServiceProto.AccountLogoutResponse logout(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountLogoutRequest request = parse(new AccountServiceProto.AccountLogoutRequest(), body);
        Store.Account account = ctx.account();
        if (!account.info.accountId.equals(request.accountId)) {
            throw ApiError.notAllowed("only the logged-in account can log out");
        }
        account.token = "";
        account.info.authenticated = false;
        return new AccountServiceProto.AccountLogoutResponse();
    }

    private static AccountServiceProto.AccountUpdateResponse update(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountUpdateRequest request = parse(new AccountServiceProto.AccountUpdateRequest(), body);
        ctx.device();
        Store.Partition partition = ctx.partition();
        Store.Account account = byId(partition, request.accountId);
        AccountInfo info = account.info;
        for (AccountServiceProto.AccountUpdateChangeset change : request.accountUpdates) {
            if (change.hasEmail()) {
                Store.Account other = find(partition, change.getEmail(), "", "");
                if (other != null && other != account) {
                    throw new ApiError(409, "account_exists", "the email belongs to another account");
                }
                info.email = change.getEmail();
            } else if (change.hasFirstName()) {
                info.firstName = change.getFirstName();
            } else if (change.hasLastName()) {
                info.lastName = change.getLastName();
            }
        }
        if (!request.password.isEmpty()) {
            account.password = request.password;
        }
        if (request.profileImage.length > 0) {
            info.imageId = Store.newId();
        }
        info.accountCid++;
        return new AccountServiceProto.AccountUpdateResponse();
    }

    private static AccountServiceProto.AccountGetResponse get(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountGetRequest request = parse(new AccountServiceProto.AccountGetRequest(), body);
        ctx.device();
        AccountServiceProto.AccountGetResponse response = new AccountServiceProto.AccountGetResponse();
        response.accountInfo = byId(ctx.partition(), request.accountId).info;
        return response;
    }

    /** account/delete, delete_by_email and delete_by_externalid: by whichever of them came. */
    private static AccountServiceProto.AccountDeleteResponse delete(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountDeleteRequest request = parse(new AccountServiceProto.AccountDeleteRequest(), body);
        ctx.device();
        Store.Partition partition = ctx.partition();
        Store.Account account = request.accountId.isEmpty()
                ? find(partition, request.email, request.externalId, request.externalSrc)
                : byId(partition, request.accountId);
        if (account == null) {
            throw ApiError.notFound("account_notfound", "account");
        }
        partition.accounts.remove(account.info.accountId);
        return new AccountServiceProto.AccountDeleteResponse();
    }

    /** Resets the account's login: its password is replaced and its tokens end. */
    private static AccountServiceProto.AccountCreateResponse reset(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountResetRequest request = parse(new AccountServiceProto.AccountResetRequest(), body);
        ctx.device();
        Store.Account account = find(ctx.partition(), request.email, "", "");
        if (account == null) {
            throw ApiError.notFound("account_notfound", "account");
        }
        account.password = Store.newId();
        account.token = "";
        account.renewToken = "";
        account.info.authenticated = false;
        AccountServiceProto.AccountCreateResponse response = new AccountServiceProto.AccountCreateResponse();
        response.accountId = account.info.accountId;
        return response;
    }

    private static AccountServiceProto.AccountRenewResponse renew(Ctx ctx, byte[] body) throws IOException {
        AccountServiceProto.AccountRenewRequest request = parse(new AccountServiceProto.AccountRenewRequest(), body);
        ctx.device();
        Store.Account account = ctx.partition().accounts.get(request.accountId);
        if (account == null || account.renewToken.isEmpty() || !account.renewToken.equals(request.renewToken)) {
            throw new ApiError(401, "credentials_error", "wrong renew token");
        }
        account.token = Store.newId();
        AccountServiceProto.AccountRenewResponse response = new AccountServiceProto.AccountRenewResponse();
        response.accountToken = account.token;
        return response;
    }

    private static void logIn(Store.Account account, Store.Device device) {
        account.token = Store.newId();
        account.renewToken = Store.newId();
        account.info.authenticated = true;
        account.info.loginDevice = device.id;
        account.info.lastSeen = System.currentTimeMillis() / 1000;
    }

    private static Store.Account byId(Store.Partition partition, String accountId) {
        Store.Account account = partition.accounts.get(accountId);
        if (account == null) {
            throw ApiError.notFound("account_notfound", "account " + accountId);
        }
        return account;
    }

    /** The account with this email, or else with this external id and source; null if none. */
    static Store.Account find(Store.Partition partition, String email, String externalId, String externalSrc) {
        for (Store.Account account : partition.accounts.values()) {
            if (!email.isEmpty() ? email.equalsIgnoreCase(account.info.email)
                    : !externalId.isEmpty() && externalId.equals(account.info.externalId)
                            && externalSrc.equals(account.info.externalSrc)) {
                return account;
            }
        }
        return null;
    }
}
