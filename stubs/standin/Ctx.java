package standin;

import com.sun.net.httpserver.Headers;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the caller of one request, read
 * from the X-Nucleus-* headers and checked against the store.
 */
class Ctx {

    final Store store;
    private final Headers headers;

    Ctx(Store store, Headers headers) {
        this.store = store;
        this.headers = headers;
    }

    /** A header's value, or "" when it was not sent. */
    String header(String name) {
        String value = headers.getFirst("X-Nucleus-" + name);
        return value == null ? "" : value;
    }

    /** The partition named by the API key and token headers. */
    Store.Partition partition() {
        Store.Partition partition = store.partition(header("Api-Key"));
        if (partition == null || !partition.apitoken.equals(header("Api-Token"))) {
            throw ApiError.notFound("partition_notfound", "partition");
        }
        return partition;
    }

    /** The calling device, which must hold the token its last session gave it. */
    Store.Device device() {
        Store.Device device = partition().devices.get(header("Device-Id"));
        if (device == null || device.token.isEmpty() || !device.token.equals(header("Device-Token"))) {
            throw new ApiError(401, "invalid_device_token", "invalid device token");
        }
        return device;
    }

    /** The logged-in account, when the account headers came and match. */
    Store.Account account() {
        device();
        Store.Account account = partition().accounts.get(header("Account-Id"));
        if (account == null) {
            throw ApiError.notFound("account_notfound", "account");
        }
        if (account.token.isEmpty() || !account.token.equals(header("Account-Token"))) {
            throw new ApiError(401, "invalid_account_token", "invalid account token");
        }
        return account;
    }

    /** Checks an API account id and token given in the body, or else in the headers. */
    void apiAccount(String id, String token) {
        if (id.isEmpty()) {
            id = header("Api-Account-Id");
            token = header("Api-Account-Token");
        }
        if (!store.apiAccounts.containsKey(id) || !store.apiAccounts.get(id).equals(token)) {
            throw new ApiError(401, "invalid_api_accountid", "invalid API account");
        }
    }
}
