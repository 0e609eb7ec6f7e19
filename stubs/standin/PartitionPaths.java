package standin;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the partition/* paths.
 */
class PartitionPaths {

    static void register(StandInServer server) {
    }
}
