package com.opensymphony.oscache.sti;

import java.io.Serializable;

/**
 * Holds data as bytes together with the name of its proto type; the array is stored and returned
 * as given, not copied.
 */
public class CacheObject implements Serializable {
    // the cached data
    private byte[] _data;

    // the proto name of the cached data
    private String _protoName;

    public CacheObject(byte[] data, String protoName) {
        _data = data;
        _protoName = protoName;
    }

    public String getProtoName() {
        return (_protoName);
    }

    public byte[] getByteArray() {
        return (_data);
    }
}
