package standin;

/**
 * Part of the stand-in for the Nucleus server (see StandInServer): a refusal, answered as a 4xx
 * status with an ErrorProto.Error whose reason the SDK understands.
 */
class ApiError extends RuntimeException {

    final int status;
    final String reason;

    ApiError(int status, String reason, String description) {
        super(description);
        this.status = status;
        this.reason = reason;
    }

    static ApiError notFound(String reason, String what) {
        return new ApiError(404, reason, what + " not found");
    }

    static ApiError missing(String field) {
        return new ApiError(400, "missing_required", field + " is required");
    }

    static ApiError notAllowed(String why) {
        return new ApiError(403, "not_allowed", why);
    }
}
