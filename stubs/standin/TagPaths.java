package standin;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the tag/* paths.
 */
class TagPaths {

    static void register(StandInServer server) {
    }
}
