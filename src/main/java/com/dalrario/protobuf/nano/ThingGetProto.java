/*
 * Defines a nano protobuf Request that identifies a thing by id, manufacturer and serial number,
 * and a Response carrying an error string and at most one ThingProto.Thing. The constructors call
 * clear() for the defaults. writeTo() and computeSerializedSize() cover the same non-default
 * fields, and mergeFrom() reads tags until the input ends. The parseFrom() helpers wrap a new
 * instance around mergeFrom().
 */
package com.dalrario.protobuf.nano;

public interface ThingGetProto {

  final class Request extends com.google.protobuf.nano.MessageNano {

    private static volatile Request[] _emptyArray;
    /**
     * Returns one shared zero-length Request array, created once under the library lock; the
     * volatile field makes it visible to all threads.
     */
    public static Request[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Request[0];
                }
            }
        }
        return _emptyArray;
    }

    // thingId
    public String thingId;
    // Manufacturer.
    public String manufacturer;
    // Serial Number of the device.
    public String serialNo;

    public Request() {
        clear();
    }

    /**
     * Resets all three strings to "", which writeTo treats as absent, and marks the size uncached
     * with -1.
     */
    public Request clear() {
        thingId = "";
        manufacturer = "";
        serialNo = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Fields 1 to 3 are written in order, each only when non-empty, so an all-empty Request writes
     * none of its own fields.
     */
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.thingId.equals("")) {
            output.writeString(1, this.thingId);
        }
        if (!this.manufacturer.equals("")) {
            output.writeString(2, this.manufacturer);
        }
        if (!this.serialNo.equals("")) {
            output.writeString(3, this.serialNo);
        }
        super.writeTo(output);
    }

    /**
     * Uses the same non-empty tests as writeTo so that a nested length prefix matches the written
     * bytes. Example: serialNo "x" alone gives 1 + 1 + 1 = 3 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.thingId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.thingId);
        }
        if (!this.manufacturer.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.manufacturer);
        }
        if (!this.serialNo.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.serialNo);
        }
        return size;
    }

    @Override
    public Request mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited ((n<<3)|2). A 0 tag ends
        // the input, and any other tag is skipped as unknown.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // If a field repeats in the input, its last occurrence wins.
                    this.thingId = input.readString();
                    break;
                }
                case 18: {
                    this.manufacturer = input.readString();
                    break;
                }
                case 26: {
                    this.serialNo = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Decodes a full byte array into a new Request and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static Request parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new Request(), data);
    }

    public static Request parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Request().mergeFrom(input);
    }
  }

  final class Response extends com.google.protobuf.nano.MessageNano {

    private static volatile Response[] _emptyArray;
    /**
     * Same lazily created, shared empty array pattern as Request, for Response.
     */
    public static Response[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Response[0];
                }
            }
        }
        return _emptyArray;
    }

    // Error message.
    public String errorMsg;
    // Thing
    public ThingProto.Thing thing;

    public Response() {
        clear();
    }

    /**
     * thing is null by default, meaning no Thing is present, and writeTo then omits field 2.
     */
    public Response clear() {
        errorMsg = "";
        thing = null;
        cachedSize = -1;
        return this;
    }

    /**
     * The Thing is written as a length-delimited field 2 only when it is non-null; an empty
     * errorMsg is omitted.
     */
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.errorMsg.equals("")) {
            output.writeString(1, this.errorMsg);
        }
        if (this.thing != null) {
            output.writeMessage(2, this.thing);
        }
        super.writeTo(output);
    }

    /**
     * Adds the Thing's full message size only when it is non-null, matching the test in writeTo.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.errorMsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.errorMsg);
        }
        if (this.thing != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, this.thing);
        }
        return size;
    }

    @Override
    public Response mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.errorMsg = input.readString();
                    break;
                }
                case 18: {
                    // Creates the Thing only on its first occurrence. A later field 2 entry is
                    // merged into the same object, so its fields overwrite or add to the earlier
                    // ones rather than replacing the whole Thing.
                    if (this.thing == null) {
                        this.thing = new ThingProto.Thing();
                    }
                    input.readMessage(this.thing);
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new Response, surfacing malformed input as
     * InvalidProtocolBufferNanoException.
     */
    public static Response parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new Response(), data);
    }

    public static Response parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Starts with thing null, so the result has a Thing only if this stream contains field 2.
        return new Response().mergeFrom(input);
    }
  }
}
