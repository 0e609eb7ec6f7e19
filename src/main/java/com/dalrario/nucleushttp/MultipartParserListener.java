/*
 * Callbacks that a MultipartParser calls as it reads a body; returning false from any of them
 * stops parsing at the current byte.
 */
package com.dalrario.nucleushttp;

public interface MultipartParserListener {
    public boolean onHeaderField(String field);

    public boolean onHeaderValue(String value);

    public boolean onPartData(byte[] data);

    public boolean onPartDataEnd();

    public boolean onPartDataBegin();

    public boolean onHeadersComplete();

    public boolean onBodyEnd();
}
