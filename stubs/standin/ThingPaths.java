package standin;

import com.dalrario.protobuf.nano.ThingInfoProto;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the thing/* paths.
 */
class ThingPaths {

    static void register(StandInServer server) {
    }

    /** The thing with this id; a 4xx when there is none. */
    static ThingInfoProto.ThingInfo thing(Store.Partition partition, String thingId) {
        throw ApiError.notFound("not_found", "thing " + thingId);
    }

    /** The partition's things. */
    static List<ThingInfoProto.ThingInfo> things(Store.Partition partition) {
        return new ArrayList<>();
    }
}
