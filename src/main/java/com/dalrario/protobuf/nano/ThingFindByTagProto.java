/*
 * Defines a nano protobuf Request that searches by a tag type, three free-form identifier strings
 * and a protocol code, and a Response carrying an error string and a repeated list of
 * ThingProto.Thing messages. Each type sets its defaults in clear() from the constructor.
 * writeTo() and computeSerializedSize() then walk the same fields under matching tests, and
 * mergeFrom() consumes tags until the input ends. The static parseFrom() helpers always start from
 * a new, cleared instance.
 */
package com.dalrario.protobuf.nano;

public interface ThingFindByTagProto {

  final class Request extends com.google.protobuf.nano.MessageNano {

    private static volatile Request[] _emptyArray;
    /**
     * Returns one shared zero-length Request array, built once under the library's lazy-init lock.
     * The volatile field and the repeated null check ensure that concurrent first callers all get
     * the same array.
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

    // Type of unique tag assigned to Thing.
    public int tagType;
    // Free form, non-standard identifier
    public String extId1;
    // Free form, non-standard identifier
    public String extId2;
    // Free form, non-standard identifier
    public String extId3;
    // Protocol for a Thing.
    public int tprotocol;

    /**
     * Calls clear() so that no string field is null when writeTo later calls equals on it.
     */
    public Request() {
        clear();
    }

    /**
     * Sets each field to 0 or "", the values writeTo treats as absent, and returns this so calls
     * can be chained.
     */
    public Request clear() {
        tagType = 0;
        extId1 = "";
        extId2 = "";
        extId3 = "";
        tprotocol = 0;
        // -1 means no size is cached, forcing the next size query to recount after the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Here tagType is field 1 and tprotocol is field 5, unlike in the chain-of-custody Request.
     * Zero ints and empty strings are left out entirely, so the reader sees them through its own
     * clear() defaults.
     */
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.tagType != 0) {
            output.writeInt32(1, this.tagType);
        }
        if (!this.extId1.equals("")) {
            output.writeString(2, this.extId1);
        }
        if (!this.extId2.equals("")) {
            output.writeString(3, this.extId2);
        }
        if (!this.extId3.equals("")) {
            output.writeString(4, this.extId3);
        }
        if (this.tprotocol != 0) {
            output.writeInt32(5, this.tprotocol);
        }
        super.writeTo(output);
    }

    /**
     * Must skip exactly the fields that writeTo skips, because this total is used as the length
     * prefix when the message is nested. Example: tagType 2 alone costs 1 tag byte + 1 varint byte
     * = 2.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tagType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.tagType);
        }
        if (!this.extId1.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.extId1);
        }
        if (!this.extId2.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.extId2);
        }
        if (!this.extId3.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, this.extId3);
        }
        if (this.tprotocol != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, this.tprotocol);
        }
        return size;
    }

    @Override
    public Request mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Each loop pass reads one tag: 8 is field 1 as a varint ((1<<3)|0), 18 to 34 are fields 2
        // to 4 as length-delimited values, and 40 is field 5 as a varint.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted, so parsing stops and returns the
                // message filled so far.
                case 0:
                    return this;
                default: {
                    // Undeclared fields are skipped. A false result, which comes from an end-group
                    // tag, ends the message.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    int value = input.readInt32();
                    // Values outside 0 to 3 are discarded and the previous tagType stays in place.
                    // For example, reading 2 and then 9 leaves tagType at 2.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.tagType = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    // A later occurrence of the same string field overwrites an earlier one.
                    this.extId1 = input.readString();
                    break;
                }
                case 26: {
                    this.extId2 = input.readString();
                    break;
                }
                case 34: {
                    this.extId3 = input.readString();
                    break;
                }
                case 40: {
                    int value = input.readInt32();
                    // tprotocol accepts only 0 to 24; a value such as 30 is read and then ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            this.tprotocol = value;
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Decodes a complete byte array into a new Request and reports malformed input as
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
        // Parses from a caller's stream into a fresh Request, stopping at end of input or an
        // end-group tag.
        return new Request().mergeFrom(input);
    }
  }

  final class Response extends com.google.protobuf.nano.MessageNano {

    private static volatile Response[] _emptyArray;
    /**
     * Same shared, lazily created empty array pattern, here for Response.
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
    // List of Things found matching tag.
    public ThingProto.Thing[] things;

    public Response() {
        clear();
    }

    /**
     * things defaults to the shared empty Thing array, so a cleared Response reports zero matches
     * rather than null.
     */
    public Response clear() {
        errorMsg = "";
        things = ThingProto.Thing.emptyArray();
        cachedSize = -1;
        return this;
    }

    /**
     * Each non-null Thing is written as a separate field 2 entry in array order. Null slots are
     * skipped and empty errorMsg is omitted.
     */
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.errorMsg.equals("")) {
            output.writeString(1, this.errorMsg);
        }
        if (this.things != null && this.things.length > 0) {
            for (int i = 0; i < this.things.length; i++) {
                ThingProto.Thing element = this.things[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Adds the same pieces that writeTo emits; each computeMessageSize includes the element's tag
     * and length prefix along with its body.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.errorMsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.errorMsg);
        }
        if (this.things != null && this.things.length > 0) {
            for (int i = 0; i < this.things.length; i++) {
                ThingProto.Thing element = this.things[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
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
                // Collects the run of consecutive field 2 entries in one pass and appends them
                // after any Things already held. Example: an empty list followed by 1 entry gives
                // a 1-slot array; the loop body never runs, and only the final read happens.
                case 18: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // A null list is treated as empty, so nothing is copied.
                    int i = this.things == null ? 0 : this.things.length;
                    ThingProto.Thing[] newArray =
                            new ThingProto.Thing[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.things, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ThingProto.Thing();
                        input.readMessage(newArray[i]);
                        // Consumes the tag 18 that precedes the next element. The final element is
                        // read without this, so the outer loop's readTag sees the tag that follows
                        // the run.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ThingProto.Thing();
                    input.readMessage(newArray[i]);
                    // Assigned only after all elements are read, so a failure partway leaves the
                    // earlier list untouched.
                    this.things = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Builds a Response from a whole byte array through the library's mergeFrom, which turns
     * malformed data into InvalidProtocolBufferNanoException.
     */
    public static Response parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new Response(), data);
    }

    public static Response parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // The fresh instance starts with no Things, so the list holds only what this stream
        // contains.
        return new Response().mergeFrom(input);
    }
  }
}
