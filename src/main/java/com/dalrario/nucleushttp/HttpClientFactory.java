/*
 * Each call to factory logs at INFO level and returns a new HttpUrlClient as the HttpFacade.
 */
package com.dalrario.nucleushttp;

import java.util.logging.Logger;

/**
 * Creates HttpFacade instances.
 *
 */
public class HttpClientFactory {
    private static final String LOG_TAG = HttpClientFactory.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    public static HttpFacade factory() {
        LOGGER.info("httpClientFactory");
        return new HttpUrlClient();
    }
}
