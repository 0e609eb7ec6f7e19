/*
 * Builds and parses multipart bodies around a list of MultipartPart. For sending, the constructor
 * draws a random 30-character boundary, and write emits each part's headers and data after a
 * boundary line, then the closing line. For receiving, parse takes the boundary from the response
 * Content-Type and runs a MultipartParser with this object as the listener. The callbacks gather
 * the current part's headers and bytes in fields and add a part at each delimiter. When the input
 * ends, parse adds any part still pending. parse clears the list first, so parts added earlier are
 * discarded.
 */
package com.dalrario.nucleushttp;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

/**
 * Build and parse multipart HTTP bodies.
 */
public class Multipart implements MultipartParserListener {
    private static final String LOG_TAG = Multipart.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    /**
     * With the 62 characters below, each of the 30 positions has 62 possible values.
     */
    public final static int BOUNDARY_LENGTH = 30;
    public final static String CRLF = "\r\n";
    public final static String TWO_HYPHENS = "--";

    public final static char[] BOUNDARY_CHARACTERS =
            "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final Random random = new Random();

    private List<MultipartPart> parts = new ArrayList<MultipartPart>();
    private String boundary = null;
    private String errorMsg = null;

    private String currentHeader;
    private String contentID;
    private String contentType;
    private String contentDisposition;
    /**
     * Holds the current part's bytes; bufferPos counts the bytes in use and bufferSize is the
     * capacity. A null value means no data has arrived yet for the current part.
     */
    private byte[] dataBuffer;
    private int bufferSize = 0;
    private int bufferPos = 0;
    /**
     * Public and static, so changing it changes the growth step of every instance.
     */
    public static int bufferInc = 8192;

    public Multipart() {
        // generate unique boundary
        boundary = generateBoundary();
    }

    /**
     * @return List of MultipartParts parsed from response.
     */
    public List<MultipartPart> getParts() {
        return parts;
    }

    /**
     * Add part to the multi-part message.
     *
     * @param part Part to be added.
     */
    public void addPart(MultipartPart part) {
        parts.add(part);
    }

    /**
     * Follows List.add(index, element): 0 puts the part first, and an index outside 0 to size
     * throws IndexOutOfBoundsException.
     */
    public void addPart(int index, MultipartPart part) {
        parts.add(index, part);
    }

    /**
     * @return The generated boundary.
     */
    public String getBoundary() {
        return boundary;
    }

    /**
     * @return null, or error message.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Generate new boundary.
     *
     * @return String with boundary at.
     */
    private String generateBoundary() {
        StringBuilder sb = new StringBuilder();
        for (int ii = 0; ii < BOUNDARY_LENGTH; ii++) {
            sb.append(BOUNDARY_CHARACTERS[random.nextInt(BOUNDARY_CHARACTERS.length)]);
        }
        return sb.toString();
    }

    /**
     * Write to output stream.
     *
     * @param outputStream Stream to write multipart too.
     * @param charset      Character set name.
     * @throws IOException On errors.
     */
    public void write(final OutputStream outputStream, final String charset) throws IOException {
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);

        for (MultipartPart part : parts) {
            // Each part starts with "--" plus the boundary and CRLF.
            writer.append(TWO_HYPHENS).append(boundary).append(CRLF);

            if (part.getContentID() != null) {
                writer.append("Content-Id: ").append(part.getContentID()).append(CRLF);
            }

            writer.append("Content-Type: ").append(part.getContentType()).append(CRLF);

            if (part.getContentDisposition() != null) {
                writer.append("Content-Disposition: ").append(part.getContentDisposition()).append(CRLF);
            }

            // A blank line ends the part's headers.
            writer.append(CRLF);
            // Byte data goes straight to outputStream and bypasses the writer, so the header text
            // must be flushed first or it could land after the data.
            writer.flush();
            // Null data gets no trailing CRLF; data that is neither byte[] nor String writes
            // nothing but still gets the CRLF.
            if (part.getData() != null) {
                Object data = part.getData();
                if (data instanceof byte[]) {
                    outputStream.write((byte[])part.getData());
                    outputStream.flush();
                } else if (data instanceof String) {
                    writer.append((String) data);
                }
                writer.append(CRLF);
            }
            writer.flush();
        }

        // The closing delimiter is "--boundary--" followed by CRLF.
        writer.append(TWO_HYPHENS).append(boundary).append(TWO_HYPHENS).append(CRLF);
        writer.flush();
    }

    /**
     * Parse response into parts using boundaries.
     *
     * @param connection Connection response to be parsed.
     * @return List of parts parsed.
     * @throws IOException
     */
    public List<MultipartPart> parse(HttpURLConnection connection) throws IOException {
        LOGGER.info("Parsing response...");

        // Clears the parts and error left from before, so the call returns only this response's
        // parts.
        parts.clear();
        errorMsg = null;

        // Step 1. Parse headers, and find boundary.
        InputStream is;
        // For status 400 and above the error stream is read, so error bodies are parsed in the
        // same way.
        if (connection.getResponseCode() >= 400) {
            is = connection.getErrorStream();
        } else {
            is = connection.getInputStream();
        }

        DataInputStream dis = new DataInputStream(is);
        String headerBoundary = findBoundary(connection);

        // Step 2. Parse output data until next boundary.
        if (headerBoundary != null) {
            // The parser matches the delimiter together with its two leading hyphens, e.g.
            // boundary abc becomes "--abc".
            MultipartParser parser = new MultipartParser("--" + headerBoundary, this);

            parser.parse(dis, 0);
        } else {
            LOGGER.severe("Failed to find headerBoundary!");
        }

        // After parsing, add any part that is still pending.
        if (contentType != null) {
            MultipartPart part = new MultipartPart(contentID, contentType, contentDisposition,
                    dataBuffer == null ? null : partData());
            addPart(part);
        }
        // Resets the pending-part fields so the next parse starts clean.
        clearPart();

        return parts;
    }

    /**
     * Returns null and sets errorMsg when Content-Type has no boundary parameter; when
     * Content-Type itself is missing it also returns null but leaves errorMsg null.
     */
    private String findBoundary(HttpURLConnection connection) {
        LOGGER.info("Looking for boundary...");

        String boundary = null;

        // Extract boundary from content type.
        // Initial boundary: HTTP/1.1\r\n\r\nContent-Type: multipart/mixed; boundary=0000000000000006564
        String contentType = connection.getHeaderField("Content-Type");

        if (contentType == null) {
            LOGGER.severe("Failed to find Content-Type field in header...\n" + connection.getHeaderFields());
            return null;
        }

        String boundaryTag = "boundary=";
        int pos;
        if ((pos = contentType.indexOf(boundaryTag)) == -1) {
            errorMsg = "Failed to find boundary. Content-Type header field = " + contentType;
            LOGGER.severe(errorMsg);
        } else {
            // Takes the value after "boundary=" up to the next parameter, without quotes. For example,
            // "multipart/mixed; boundary=0000000000000006564" yields "0000000000000006564".
            boundary = contentType.substring(pos + boundaryTag.length());
            int end = boundary.indexOf(';');
            if (end != -1) {
                boundary = boundary.substring(0, end);
            }
            boundary = boundary.trim();
            // A quoted value such as boundary="abc" gives abc. A lone quote is kept because at
            // least two characters are needed to strip a pair.
            if (boundary.length() >= 2 && boundary.startsWith("\"") && boundary.endsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
        }

        return boundary;
    }

    @Override
    public boolean onHeaderField(String field) {
        // Keeps the name so that onHeaderValue knows which header the next value belongs to.
        currentHeader = field;
        return true;
    }

    @Override
    public boolean onHeaderValue(String value) {
        LOGGER.info("currentHeader=" + currentHeader + ", value=" + value);
        // Names compare case-sensitively. Any other header is ignored.
        if (CONTENT_TYPE.equals(currentHeader)) {
            contentType = value;
        } else if (CONTENT_ID.equals(currentHeader)) {
            contentID = value;
        } else if (CONTENT_DISPOSITION.equals(currentHeader)) {
            contentDisposition = value;
        }
        return true;
    }

    @Override
    public boolean onPartData(byte[] data) {
        try {
            if (dataBuffer == null) {
                bufferPos = 0;
                bufferSize = data.length > bufferInc ? data.length + bufferInc : bufferInc;
                dataBuffer = new byte[bufferSize];
            }

            // Growth adds at least data.length, so one step always fits the chunk. For example,
            // the first 100-byte chunk allocates 8192. Later, with bufferPos 8000 and a 300-byte
            // chunk, 8300 >= 8192, so the capacity becomes 16384 and the 8000 bytes in use are
            // copied over.
            if (bufferPos + data.length >= bufferSize) {
                // Expand buffer if previous block is larger than buffer increment variable. This accounts for chunk being larger than expected.
                int size = data.length > bufferInc ? data.length + bufferInc : bufferInc;
                bufferSize += size;
                byte[] newBuffer = new byte[bufferSize];
                System.arraycopy(dataBuffer, 0, newBuffer, 0, bufferPos);
                dataBuffer = newBuffer;
            }

            System.arraycopy(data, 0, dataBuffer, bufferPos, data.length);
            bufferPos += data.length;
        } catch (RuntimeException e) {
            e.printStackTrace();
            LOGGER.severe("Caught exception: " + e.getMessage());
            LOGGER.severe("bufferPos=" + bufferPos + ", data.length=" + data.length +
                          ", bufferSize=" + bufferSize + ", dataBuffer.length=" + dataBuffer.length);
            // Returning false makes the parser stop and return the current position.
            return false;
        }

        return true;
    }

    @Override
    public boolean onPartDataEnd() {
        // No part is added when no data arrived.
        if (dataBuffer != null) {
            // Runs when a full delimiter follows CRLF in the data. partData trims the bytes to
            // those in use, and clearPart then empties the header fields for the next part.
            MultipartPart part = new MultipartPart(contentID, contentType, contentDisposition, partData());
            LOGGER.info("Adding part: " + part);
            parts.add(part);
        }

        clearPart();
        return true;
    }

    private byte[] partData() {
        // Copies exactly bufferPos bytes, so the part's array length equals its data length and
        // the spare capacity is dropped.
        byte[] partData = new byte[bufferPos];
        System.arraycopy(dataBuffer, 0, partData, 0, bufferPos);
        return partData;
    }

    private void clearPart() {
        // bufferPos and bufferSize are left as they are; onPartData resets them when it finds
        // dataBuffer null.
        dataBuffer = null;
        contentType = null;
        currentHeader = null;
        contentID = null;
        contentDisposition = null;
    }

    /**
     * These three callbacks only return true, so parsing continues past those events.
     */
    @Override
    public boolean onPartDataBegin() {
        return true;
    }

    @Override
    public boolean onHeadersComplete() {
        return true;
    }

    @Override
    public boolean onBodyEnd() {
        return true;
    }

    private final String CONTENT_ID = "Content-Id";
    private final String CONTENT_TYPE = "Content-Type";
    private final String CONTENT_DISPOSITION = "Content-Disposition";
}
