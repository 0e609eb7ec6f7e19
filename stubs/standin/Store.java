package standin;

import com.dalrario.protobuf.nano.AccountServiceProto;
import com.dalrario.protobuf.nano.DeviceProfileInfoProto;
import com.dalrario.protobuf.nano.PartitionServiceProto;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): all its state, in memory.
 * Partitions are keyed by API key; each holds its devices, accounts and, per area of paths, that
 * area's own state object. One API account is seeded, and one partition with the SDK's default
 * key and token.
 */
class Store {

    static final String API_ACCOUNT_ID = "apiAccountId";
    static final String API_ACCOUNT_TOKEN = "apiAccountToken";

    final Map<String, String> apiAccounts = new ConcurrentHashMap<>();
    private final Map<String, Partition> partitions = new ConcurrentHashMap<>();

    Store() {
        apiAccounts.put(API_ACCOUNT_ID, API_ACCOUNT_TOKEN);
        PartitionServiceProto.PartitionInfo info = new PartitionServiceProto.PartitionInfo();
        info.apikey = "apiKey";
        info.apitoken = "apiToken";
        info.partName = "default";
        info.appName = "default";
        info.enabled = true;
        add(info, API_ACCOUNT_ID);
    }

    Partition partition(String apikey) {
        return partitions.get(apikey);
    }

    Iterable<Partition> partitions() {
        return partitions.values();
    }

    Partition add(PartitionServiceProto.PartitionInfo info, String owner) {
        Partition partition = new Partition(info, owner);
        partitions.put(info.apikey, partition);
        return partition;
    }

    void remove(Partition partition) {
        partitions.remove(partition.apikey);
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    /** One partition: its info, its API account, its devices and accounts, and each area's state. */
    static class Partition {
        final String apikey;
        final String apitoken;
        final String owner;
        final PartitionServiceProto.PartitionInfo info;
        final Map<String, Device> devices = new ConcurrentHashMap<>();
        final Map<String, Account> accounts = new ConcurrentHashMap<>();
        final Map<String, String> config = new ConcurrentHashMap<>();
        private final Map<Class<?>, Object> areas = new ConcurrentHashMap<>();

        Partition(PartitionServiceProto.PartitionInfo info, String owner) {
            this.apikey = info.apikey;
            this.apitoken = info.apitoken;
            this.owner = owner;
            this.info = info;
        }

        /** The state object of one area of paths, made on first use. */
        @SuppressWarnings("unchecked")
        <T> T area(Class<T> type, Supplier<T> make) {
            return (T) areas.computeIfAbsent(type, k -> make.get());
        }

        /** Forgets all data but the keys. */
        void reset() {
            devices.clear();
            accounts.clear();
            areas.clear();
        }

        Device device(String deviceId) {
            Device device = devices.get(deviceId);
            if (device == null) {
                throw ApiError.notFound("device_notfound", "device " + deviceId);
            }
            return device;
        }
    }

    /** A device: the token of its last session and its profile, current datapoint included. */
    static class Device {
        final String id;
        String token = "";
        final DeviceProfileInfoProto.DeviceProfileInfo profile = new DeviceProfileInfoProto.DeviceProfileInfo();

        Device(String id) {
            this.id = id;
            profile.deviceId = id;
            profile.enabled = true;
            profile.registeredOn = System.currentTimeMillis() / 1000;
        }
    }

    /** An account with its password and tokens. */
    static class Account {
        final AccountServiceProto.AccountInfo info;
        String password;
        String token = "";
        String renewToken = "";

        Account(AccountServiceProto.AccountInfo info, String password) {
            this.info = info;
            this.password = password;
        }
    }
}
