/*
 * Reads a whole HTTP response body into a byte array and records whether the status was 400 or
 * higher, in which case the body comes from the error stream. Each parse replaces dataBuffer, so
 * Error and getDataBuffer report the latest call; before any parse, dataBuffer is null.
 */
package com.dalrario.nucleushttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.logging.Logger;

/**
 * Parse protocol buffer HTTP body.
 */
public class ProtocolBuffer {
    private static final String LOG_TAG = ProtocolBuffer.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private boolean errorResponse = false;
    /**
     * Package-private, so classes in this package can read or replace it directly.
     */
    byte[] dataBuffer;

    /**
     *
     * @return true if error in http response, otherwise false;
     */
    public boolean Error() {
        return errorResponse;
    }

    public byte[] getDataBuffer() {
        return dataBuffer;
    }

    /**
     * Parse response stream.
     *
     * @param connection Connection response to be parsed.
     * @throws IOException
     */
    public byte[] parse(HttpURLConnection connection) throws IOException {
        LOGGER.finest("Parsing protocol buffer response...");

        errorResponse = false;
        InputStream is;
        if (connection.getResponseCode() >= 400) {
            is = connection.getErrorStream();
            errorResponse = true;
        } else {
            is = connection.getInputStream();
            errorResponse = false;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        byte[] data = new byte[16384];

        // getErrorStream can return null when there is no error body; the loop then reads nothing
        // and dataBuffer becomes an empty array.
        while (is != null && (nRead = is.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }

        buffer.flush();
        dataBuffer = buffer.toByteArray();

        LOGGER.finest("Parsed protocol buffer response... Length=" + dataBuffer.length);

        return dataBuffer;
    }
}
