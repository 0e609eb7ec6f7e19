/*
 * Reads the whole stream into memory, then walks it byte by byte through a state machine that
 * recognises the first delimiter, header lines, part data, the delimiters between parts and the
 * closing "--". Each piece is reported to a MultipartParserListener. Each byte is cast to char, so
 * header text and delimiter matching work on single bytes. A callback returning false, or a byte
 * the current state rejects, stops parsing and returns that byte's index; reaching the last byte
 * returns the length. state and index are fields, so a second parse call on the same instance
 * continues from the state the first one left.
 */
package com.dalrario.nucleushttp;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

class MultipartParser {
    private static final String LOG_TAG = MultipartParser.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private MultipartParserListener listener;
    private String boundary;
    private int boundaryLen;
    /**
     * state holds one of the constants below; index counts the delimiter characters matched so far
     * in START_BOUNDARY and PART_DATA_BOUNDARY.
     */
    private int state;
    private int index;
    private StringBuilder lookBehind = new StringBuilder();

    public final int START = 0;
    public final int START_BOUNDARY = 1;
    public final int HEADER_FIELD_START = 2;
    public final int HEADER_FIELD = 3;
    public final int HEADERS_ALMOST_DONE = 4;
    public final int HEADER_VALUE_START = 5;
    public final int HEADER_VALUE = 6;
    public final int HEADER_VALUE_ALMOST_DONE = 7;
    public final int PART_DATA_START = 8;
    public final int PART_DATA = 9;
    public final int PART_DATA_ALMOST_BOUNDARY = 10;
    public final int PART_DATA_BOUNDARY = 11;
    public final int PART_DATA_ALMOST_END = 12;
    public final int PART_DATA_END = 13;
    public final int PART_DATA_FINAL_HYPHEN = 14;
    public final int END = 15;

    public final char LF = '\n';
    public final char CR = '\r';

    public MultipartParser(String boundary, MultipartParserListener listener) {
        this.listener = listener;
        this.boundary = boundary;
        state = START;
        index = 0;
        boundaryLen = boundary.length();
    }

    /**
     * currentPos is an index into the buffer read from the stream, not a stream offset; Multipart
     * passes 0.
     */
    public int parse(DataInputStream dis, int currentPos) {
        LOGGER.info("Parsing input...");
        try {
            int i = currentPos;
            int mark = 0;
            boolean is_last = false;

            // The whole body is read before parsing starts, so memory use grows with the response
            // size.
            byte[] buf = readFully(dis);
            int len = buf.length;

            try {
            while (!is_last) {
                // With an empty body, buf[0] throws ArrayIndexOutOfBoundsException; the
                // RuntimeException handler below logs it and parse returns len, which is 0.
                char c = (char) buf[i];
                // is_last is computed before the switch so that states holding a mark can pass on
                // their pending text at the final byte.
                is_last = (i == (len - 1));

                switch (state) {
                    // Falls through so that the first byte is matched against the delimiter at
                    // once.
                    case START:
                        index = 0;
                        state = START_BOUNDARY;
                        // go through

                    case START_BOUNDARY:
                        // After all boundaryLen characters match, a CR and then an LF must follow.
                        // For the delimiter "--ab" (length 4), index 4 expects CR and index 5
                        // expects LF.
                        if (index == boundaryLen) {
                            if (c != CR) {
                                return i;
                            }

                            index++;
                            break;
                        } else if (index == (boundaryLen + 1)) {
                            if (c != LF) {
                                return i;
                            }

                            index = 0;
                            if (listener != null) {
                                if (!listener.onPartDataBegin()) {
                                    return i;
                                }
                            }

                            state = HEADER_FIELD_START;

                            break;
                        }

                        // Nothing before the first delimiter is skipped: the body must begin with
                        // it.
                        if (c != boundary.charAt(index)) {
                            return i;
                        }

                        index++;
                        break;

                    case HEADER_FIELD_START:
                        mark = i;
                        state = HEADER_FIELD;
                        // go through

                    case HEADER_FIELD:
                        // A CR where a header name is expected is taken as the blank line that
                        // closes the headers.
                        if (c == CR) {
                            state = HEADERS_ALMOST_DONE;
                            break;
                        }

                        // Hyphens stay in the name text passed on, so Content-Type arrives whole.
                        if (c == '-') {
                            break;
                        }

                        if (c == ':') {
                            if (listener != null) {
                                String field = new String(buf, mark, i - mark, "UTF-8");
                                if (!listener.onHeaderField(field)) {
                                    return i;
                                }
                            }
                            state = HEADER_VALUE_START;
                            break;
                        }

                        char cl = Character.toLowerCase(c);
                        // Names may hold only ASCII letters and hyphens; a digit, space or other
                        // byte stops parsing.
                        if (cl < 'a' || cl > 'z') {
                            return i;
                        }

                        if (is_last) {
                            if (listener != null) {
                                String field = new String(buf, mark, i - mark, "UTF-8");
                                if (!listener.onHeaderField(field)) {
                                    return i;
                                }
                            }
                        }
                        break;

                    case HEADERS_ALMOST_DONE:
                        if (c != LF) {
                            return i;
                        }

                        state = PART_DATA_START;
                        break;

                    case HEADER_VALUE_START:
                        // Spaces after the colon are skipped, and mark is set at the first other
                        // byte.
                        if (c == ' ') {
                            break;
                        }

                        mark = i;
                        state = HEADER_VALUE;
                        // go through

                    case HEADER_VALUE:
                        // The value ends before the CR, so "Content-Type: text/plain\r" gives
                        // "text/plain"; trailing spaces are kept.
                        if (c == CR) {
                            if (listener != null) {
                                String value = new String(buf, mark, i - mark, "UTF-8");
                                if (!listener.onHeaderValue(value)) {
                                    return i;
                                }
                            }

                            state = HEADER_VALUE_ALMOST_DONE;
                        }

                        if (is_last) {
                            if (listener != null) {
                                String value = new String(buf, mark, i - mark, "UTF-8");
                                if (!listener.onHeaderValue(value)) {
                                    return i;
                                }
                            }
                        }
                        break;

                    case HEADER_VALUE_ALMOST_DONE:
                        if (c != LF) {
                            return i;
                        }

                        // After CRLF the next line is either another header or the blank line.
                        state = HEADER_FIELD_START;
                        break;

                    case PART_DATA_START:
                        if (listener != null) {
                            if (!listener.onHeadersComplete()) {
                                return i;
                            }
                        }

                        // onHeadersComplete fires on the first data byte, which becomes mark; if
                        // that byte is a CR, PART_DATA handles it immediately.
                        mark = i;
                        state = PART_DATA;
                        // go through

                    case PART_DATA:
                        // Data is delivered in chunks that end before each CR. mark then points at
                        // that CR, so if no delimiter follows, the CR and any bytes matched after
                        // it go out with the next chunk.
                        if (c == CR) {
                            if (listener != null) {
                                int blen = i - mark;
                                byte[] partData = new byte[blen];
                                System.arraycopy(buf, mark, partData, 0, blen);
                                if (!listener.onPartData(partData)) {
                                    return i;
                                }
                            }

                            mark = i;
                            state = PART_DATA_ALMOST_BOUNDARY;
                            lookBehind.insert(0, CR);
                            break;
                        }

                        if (is_last) {
                            if (listener != null) {
                                int blen = i - mark;
                                byte[] partData = new byte[blen];
                                System.arraycopy(buf, mark, partData, 0, blen);
                                if (!listener.onPartData(partData)) {
                                    return i;
                                }
                            }
                        }
                        break;

                    case PART_DATA_ALMOST_BOUNDARY:
                        if (c == LF) {
                            state = PART_DATA_BOUNDARY;
                            lookBehind.insert(1, LF);
                            index = 0;
                            break;
                        }

                        // Without an LF the state returns to PART_DATA, and i-- makes the loop
                        // read this same byte again as data.
                        state = PART_DATA;
                        i--;
                        break;

                    case PART_DATA_BOUNDARY:
                        // A mismatch partway through the delimiter also re-reads the byte as data;
                        // the CRLF and the characters matched so far stay inside the range that
                        // starts at mark.
                        if (boundary.charAt(index) != c) {
                            state = PART_DATA;
                            i--;
                            break;
                        }

                        lookBehind.insert(2 + index, c);

                        // Once the whole delimiter matches, the part ends. The CRLF before the
                        // delimiter is never delivered, because mark stayed at the CR.
                        if ((++index) == boundaryLen) {
                            if (listener != null) {
                                if (!listener.onPartDataEnd()) {
                                    return i;
                                }
                            }

                            state = PART_DATA_ALMOST_END;
                        }
                        break;


                    case PART_DATA_ALMOST_END:
                        // After a delimiter, '-' begins the closing "--" and CR begins the line
                        // break before the next part's headers; any other byte stops parsing.
                        if (c == '-') {
                            state = PART_DATA_FINAL_HYPHEN;
                            break;
                        }

                        if (c == CR) {
                            state = PART_DATA_END;
                            break;
                        }

                        return i;

                    case PART_DATA_END:
                        if (c == LF) {
                            // For every part after the first, onPartDataBegin fires here; for the
                            // first part, START_BOUNDARY fires it.
                            state = HEADER_FIELD_START;
                            if (listener != null) {
                                if (!listener.onPartDataBegin()) {
                                    return i;
                                }
                            }
                            break;
                        }

                        return i;

                    case PART_DATA_FINAL_HYPHEN:
                        if (c == '-') {
                            if (listener != null) {
                                if (!listener.onBodyEnd()) {
                                    return i;
                                }
                            }

                            state = END;
                            break;
                        }

                        return i;

                    // Bytes remaining after the closing "--" are skipped.
                    case END:
                        break;

                    default:
                        return 0;
                }

                i++;
            }

            // Reached after the last byte whatever state parsing is in, so a truncated body also
            // returns len.
            return len;
            } catch (RuntimeException e) {
                e.printStackTrace();
                LOGGER.severe("len=" + len + ", i=" + i);
                LOGGER.severe("Caught exception: " + e.getMessage());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                LOGGER.severe("Caught exception: " + e.getMessage());
            }

            return len;
        } catch (IOException e) {
            // A failed read returns 0.
            e.printStackTrace();
            LOGGER.severe("Caught exception: " + e.getMessage());
        }

        return 0;
    }

    /**
     * Starts at 50 KB and doubles the target size whenever a chunk won't fit. One doubling is
     * always enough, because a read returns at most 16384 bytes, fewer than the 51200 bytes the
     * buffer starts with.
     */
    private byte[] readFully(DataInputStream dis) throws IOException {
        int newInc = 50 * 1024;
        byte[] buffer = new byte[newInc];
        byte[] readBuffer = new byte[16384];
        int bufferPos = 0;

        int read;
        while ((read = dis.read(readBuffer)) != -1) {
            if (bufferPos + read > buffer.length) {
                newInc *= 2;
                byte[] newBuffer = new byte[newInc];
                System.arraycopy(buffer, 0, newBuffer, 0, bufferPos);
                buffer = newBuffer;
            }
            System.arraycopy(readBuffer, 0, buffer, bufferPos, read);
            bufferPos += read;
        }

        // Trims the result to exactly the number of bytes read.
        byte[] newBuffer = new byte[bufferPos];
        System.arraycopy(buffer, 0, newBuffer, 0, bufferPos);
        // Only the body size is logged at INFO.
        LOGGER.info("Read " + bufferPos + " bytes");

        return newBuffer;
    }

}
