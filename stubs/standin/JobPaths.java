package standin;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): the job/* paths.
 */
class JobPaths {

    static void register(StandInServer server) {
    }
}
