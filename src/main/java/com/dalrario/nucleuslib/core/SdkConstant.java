/*
 * Holds package-private defaults for the server connection and a location sampling interval.
 */
package com.dalrario.nucleuslib.core;

class SdkConstant {
    static final String DEFAULT_PRODUCTION_PROTOCOL = "http";
    static final String DEFAULT_PRODUCTION_SERVER_NAME = "staging.server.example";
    static final Integer DEFAULT_PRODUCTION_PORT = 80;
    /**
     * Evaluates to 60000, and since it is not final, code in this package can reassign it at
     * runtime.
     */
    static long LOCATION_SAMPLE_INTERVAL = (1*60*1000);
}
