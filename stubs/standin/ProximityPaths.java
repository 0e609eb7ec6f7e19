package standin;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the proximity/* paths.
 */
class ProximityPaths {

    static void register(StandInServer server) {
    }
}
