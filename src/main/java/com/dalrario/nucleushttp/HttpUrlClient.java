/*
 * Sends one request through HttpURLConnection and keeps the outcome in fields that the getters
 * read. When the static networkAvailable flag is false, which is its initial value and is shared
 * by every instance, execute sends nothing and returns the existing response object, so
 * setNetworkAvailable(true) must be called first. Otherwise execute sets octet-stream content and
 * accept headers and adds the caller's headers, which can replace those defaults. It then writes
 * the serialized message, reads the status and response headers, and refills the single
 * ProtocolBuffer that every call reuses.
 */
package com.dalrario.nucleushttp;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Uses HttpUrlConnection to send REST request and the response.
 *
 */
class HttpUrlClient implements HttpFacade {
    /**
     * Stays 999 until a request reads a real status, so getStatusCode returns 999 before any
     * response.
     */
    private int statusCode = 999;
    private Map<String, List<String>> serverResponseHeaders = null;
    /**
     * Every execute call returns this same object after parse refills it, so a caller holding an
     * earlier result sees it change.
     */
    private ProtocolBuffer serverResponse = new ProtocolBuffer();
    private static final String LOG_TAG = HttpUrlClient.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    @Override
    public ProtocolBuffer execute(URL nucleusUrl, String method, int timeout, MessageNano message, Map<String,String> headerMap) throws IOException {
        LOGGER.info("execute:" + nucleusUrl);

        if (networkAvailable) {
            LOGGER.info("network available");
            HttpURLConnection connection = (HttpURLConnection) nucleusUrl.openConnection();
            connection.setRequestMethod(method.toUpperCase());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // The timeout only limits connecting and is in milliseconds; reading the response is
            // not bounded by it.
            connection.setConnectTimeout(timeout);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Accept", "application/octet-stream");
            connection.setRequestProperty("User-Agent", "Nucleus Java SDK Agent");

            // Caller headers are applied after the defaults, and setRequestProperty replaces a
            // value under the same name, so a caller can override Content-Type, Accept or
            // User-Agent.
            if (headerMap != null) {
                Set<String> nameSet = headerMap.keySet();
                for (String name : nameSet) {
                    LOGGER.finest("header:" + name + ":" + headerMap.get(name));
                    connection.setRequestProperty(name, headerMap.get(name));
                }
            }

            if (message != null) {
                connection.setDoOutput(true);

                try {
                    // A NullPointerException raised while serializing is logged and rethrown as
                    // InvalidProtocolBufferNanoException, which carries the message's text.
                    connection.getOutputStream().write(MessageNano.toByteArray(message));
                } catch (NullPointerException e) {
                    LOGGER.log(Level.SEVERE, "Protobuffer contains a null field - " + e.getLocalizedMessage(), e);
                    throw new InvalidProtocolBufferNanoException("Protobuffer contains a null field. " + message.toString());
                }

                connection.getOutputStream().flush();
            }

            // Reading the status sends the request and waits for the reply, so the status is read
            // before the headers and the body.
            statusCode = connection.getResponseCode();

            // get server response headers
            serverResponseHeaders = connection.getHeaderFields();
            if (serverResponseHeaders != null) {
                Set<String> nameSet = serverResponseHeaders.keySet();
                for (String name : nameSet) {
                    LOGGER.finest("response header:" + name + ":" + serverResponseHeaders.get(name));
                }
            }

            // read response body
            serverResponse.parse(connection);
        }

        return serverResponse;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public ProtocolBuffer getResponse() {
        return serverResponse;
    }

    @Override
    public Map<String,List<String>> getResponseHeaders() {
        return serverResponseHeaders;
    }

    @Override
    public void setNetworkAvailable(Boolean networkAvailable) {
        LOGGER.info("networkAvailable:" + networkAvailable);

        // Assigns the static field, so the change applies to every instance.
        HttpUrlClient.networkAvailable = networkAvailable;
    }

    @Override
    public Boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * This is a boxed Boolean, so if null is passed to setNetworkAvailable, the if in execute
     * throws NullPointerException when it unboxes the value.
     */
    private static Boolean networkAvailable = false;
}
