package com.dalrario.nucleuslib.core;

/**
 * enum to represent header key in a format that Java will like. Takes in a string, that maps to a Nucleus key.
 */
enum HeaderKey {

    /**
     * Returned by discoverMatchingEnum for null or unmatched keys.
     */
    UNKNOWN("unknown"),
    API_ACCOUNT_ID("X-Nucleus-Api-Account-Id"),
    API_ACCOUNT_TOKEN("X-Nucleus-Api-Account-Token"),
    ACCOUNT_ID("X-Nucleus-Account-Id"),
    ACCOUNT_TOKEN("X-Nucleus-Account-Token"),
    API_KEY("X-Nucleus-Api-Key"),
    API_TOKEN("X-Nucleus-Api-Token"),
    API_VERSION("X-Nucleus-Api-Version"),
    SDK_VERSION("X-Nucleus-Sdk-Version"),
    CONTENT_TYPE("Content-Type"),
    DEVICE_ID("X-Nucleus-Device-Id"),
    DEVICE_TOKEN("X-Nucleus-Device-Token");


    private String value;

    HeaderKey(String arg) {
        value = arg;
    }


    /**
     * Get string value of enum type
     *
     * @return associated string
     */
    public String getValue() {
        return value;
    }

    /**
     * Discover if key matches an enum value
     *
     * @param key key to be tested
     * @return enum token that matches or unknown
     */
    public static HeaderKey discoverMatchingEnum(String key) {
        // Null returns UNKNOWN. Matching is exact and case-sensitive against the constant name,
        // such as "API_KEY", not against the header string from getValue.
        HeaderKey result = UNKNOWN;

        // check to avoid null pointer exception
        if (key == null) {
            return result;
        }

        for (HeaderKey token : values()) {
            if (token.name().equals(key)) {
                return token;
            }
        }

        // default is unknown
        return result;
    }
}
