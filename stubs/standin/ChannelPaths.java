package standin;

import com.dalrario.protobuf.nano.ChannelMembershipProto;
import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.DatapointProto;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the channel/* paths.
 */
class ChannelPaths {

    static void register(StandInServer server) {
    }

    /** The channels the device is a member of, for its session reply. */
    static Map<String, ChannelMembershipProto.ChannelMembership> memberships(Store.Partition partition, String deviceId) {
        return new HashMap<>();
    }

    /** A device's new datapoint, seen by the channels it is a member of. */
    static void datapointSet(Store.Partition partition, String deviceId, DatapointProto.Datapoint datapoint) {
    }

    /** A device's new profile, told to the channels it is a member of. */
    static void profileUpdated(Store.Partition partition, String deviceId) {
    }

    /** The partition's channels. */
    static Collection<ChannelServiceProto.ChannelInfo> channels(Store.Partition partition) {
        return new ArrayList<>();
    }
}
