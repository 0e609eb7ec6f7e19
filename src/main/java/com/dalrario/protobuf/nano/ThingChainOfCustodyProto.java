/*
 * Defines a nano protobuf Request holding eight identifier strings and two integer codes, and a
 * Response holding an error string and a repeated list of CustodianProto.Custodian messages. Both
 * types follow the same cycle: the constructor calls clear() to set the default values, writeTo()
 * writes only the fields that differ from those defaults, and computeSerializedSize() adds up the
 * same fields under the same tests. mergeFrom() reads tags in a loop until the input ends, and the
 * static parseFrom() helpers start from a fresh message and hand the input to it.
 */
package com.dalrario.protobuf.nano;

public interface ThingChainOfCustodyProto {

  final class Request extends com.google.protobuf.nano.MessageNano {

    private static volatile Request[] _emptyArray;
    /**
     * Returns one shared zero-length Request array, created on the first call under the
     * library-wide lazy-init lock. The unlocked null check avoids locking once the array exists,
     * and the second check inside the lock stops two threads from both allocating one. The field
     * is volatile so that other threads see the array once it is published.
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

    // accountId
    public String accountId;
    // thingId
    public String thingId;
    // Device id.
    public String deviceId;
    // Manufacturer.
    public String manufacturer;
    // Serial Number of the device.
    public String serialNo;
    // 1st non-standard identfier
    public String extId1;
    // 2nd non-standard identfier
    public String extId2;
    // 3rd non-standard identfier
    public String extId3;
    // Type of tag.
    public int tagType;
    // Protocol
    public int tprotocol;

    /**
     * Every new instance starts from the defaults set by clear(), so the string fields are ""
     * rather than null when writeTo compares them.
     */
    public Request() {
        clear();
    }

    /**
     * Resets each field to "" or 0 and returns this for chaining. These are exactly the values
     * that writeTo and computeSerializedSize treat as absent, so a cleared message contributes
     * none of its own fields to the output.
     */
    public Request clear() {
        deviceId = "";
        accountId = "";
        thingId = "";
        manufacturer = "";
        serialNo = "";
        extId1 = "";
        extId2 = "";
        extId3 = "";
        tagType = 0;
        tprotocol = 0;
        // -1 marks the size as not yet computed, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in field-number order and skips any string equal to "" and any int equal to 0,
     * so those fields cost no bytes and a reader falls back to the same defaults through clear().
     * deviceId is field 1 and accountId is field 2, which differs from the order in which they are
     * declared.
     */
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.deviceId.equals("")) {
            output.writeString(1, this.deviceId);
        }
        if (!this.accountId.equals("")) {
            output.writeString(
                2, this.accountId);
        }
        if (!this.thingId.equals("")) {
            output.writeString(3, this.thingId);
        }
        if (!this.manufacturer.equals("")) {
            output.writeString(4, this.manufacturer);
        }
        if (!this.serialNo.equals("")) {
            output.writeString(5, this.serialNo);
        }
        if (!this.extId1.equals("")) {
            output.writeString(6, this.extId1);
        }
        if (!this.extId2.equals("")) {
            output.writeString(7, this.extId2);
        }
        if (!this.extId3.equals("")) {
            output.writeString(8, this.extId3);
        }
        // tagType and tprotocol go out as int32 varints. On the reading side, mergeFrom keeps them
        // only if they fall in 0 to 3 and 0 to 24 respectively.
        if (this.tagType != 0) {
            output.writeInt32(9, this.tagType);
        }
        if (this.tprotocol != 0) {
            output.writeInt32(10, this.tprotocol);
        }
        super.writeTo(output);
    }

    /**
     * Must apply exactly the same tests as writeTo, field by field, because this total becomes the
     * length prefix when the message is nested inside another one. If the two disagreed, the
     * prefix would not match the bytes actually written. Example: with only deviceId set to "ab",
     * the total is 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.deviceId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.deviceId);
        }
        if (!this.accountId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.accountId);
        }
        if (!this.thingId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.thingId);
        }
        if (!this.manufacturer.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, this.manufacturer);
        }
        if (!this.serialNo.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(5, this.serialNo);
        }
        if (!this.extId1.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(6, this.extId1);
        }
        if (!this.extId2.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(7, this.extId2);
        }
        if (!this.extId3.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(8, this.extId3);
        }
        if (this.tagType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(9, this.tagType);
        }
        if (this.tprotocol != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(10, this.tprotocol);
        }
        return size;
    }

    @Override
    public Request mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Each tag is the field number shifted left three bits plus the wire type. So 10 is field
        // 1, length-delimited ((1<<3)|2), 66 is field 8, and 72 is field 9 as a varint ((9<<3)|0).
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which ends the message.
                case 0:
                    return this;
                default: {
                    // Fields this class does not declare are skipped rather than rejected.
                    // parseUnknownField returns false on an end-group tag, which also ends this
                    // message.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // If a string field appears more than once, each occurrence overwrites the
                    // previous one, so the last one in the input wins.
                    this.deviceId = input.readString();
                    break;
                }
                case 18: {
                    this.accountId = input.readString();
                    break;
                }
                case 26: {
                    this.thingId = input.readString();
                    break;
                }
                case 34: {
                    this.manufacturer = input.readString();
                    break;
                }
                case 42: {
                    this.serialNo = input.readString();
                    break;
                }
                case 50: {
                    this.extId1 = input.readString();
                    break;
                }
                case 58: {
                    this.extId2 = input.readString();
                    break;
                }
                case 66: {
                    this.extId3 = input.readString();
                    break;
                }
                case 72: {
                    int value = input.readInt32();
                    // Only 0 to 3 are accepted. Any other value is dropped and tagType keeps what
                    // it held before; for example, a decoded 7 leaves a freshly cleared message at
                    // 0.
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
                case 80: {
                    int value = input.readInt32();
                    // Same filter for tprotocol, with the accepted range 0 to 24; anything outside
                    // it leaves the field unchanged.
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
     * Parses a whole byte array into a new Request. The library wraps the bytes, runs mergeFrom,
     * and reports malformed input as InvalidProtocolBufferNanoException.
     */
    public static Request parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new Request(), data);
    }

    public static Request parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // A fresh Request means the result holds only what this stream supplies, on top of the
        // clear() defaults.
        return new Request().mergeFrom(input);
    }
  }

  final class Response extends com.google.protobuf.nano.MessageNano {

    private static volatile Response[] _emptyArray;
    /**
     * Same lazily created, shared zero-length array as Request.emptyArray, here for Response.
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
    // Array of Custodians for a Thing.
    public CustodianProto.Custodian[] custodians;

    public Response() {
        clear();
    }

    /**
     * The repeated field starts as the shared empty Custodian array, so a cleared Response has
     * zero custodians without allocating a new array.
     */
    public Response clear() {
        errorMsg = "";
        custodians = CustodianProto.Custodian.emptyArray();
        cachedSize = -1;
        return this;
    }

    /**
     * Writes errorMsg only when it is non-empty, then each custodian as its own field 2 entry in
     * array order. Null slots are skipped, so a reader can receive fewer elements than the array
     * length.
     */
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.errorMsg.equals("")) {
            output.writeString(1, this.errorMsg);
        }
        if (this.custodians != null && this.custodians.length > 0) {
            for (int i = 0; i < this.custodians.length; i++) {
                CustodianProto.Custodian element = this.custodians[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo with the same null and empty checks. Each non-null custodian adds one
     * computeMessageSize, which covers its tag, its length prefix and its body.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.errorMsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.errorMsg);
        }
        if (this.custodians != null && this.custodians.length > 0) {
            for (int i = 0; i < this.custodians.length; i++) {
                CustodianProto.Custodian element = this.custodians[i];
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
                // Appends rather than replaces. getRepeatedFieldArrayLength counts how many
                // consecutive field 2 entries start here, including the one whose tag was just
                // read, without consuming them. Example: with 2 custodians already held and 3
                // consecutive entries, the new array has 5 slots. Slots 0 and 1 are copied, slots
                // 2 and 3 are each read and followed by readTag to consume the next tag 18, and
                // slot 4 is read last.
                case 18: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // A null array counts as zero existing elements, so the copy below is skipped.
                    int i = this.custodians == null ? 0 : this.custodians.length;
                    CustodianProto.Custodian[] newArray =
                            new CustodianProto.Custodian[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.custodians, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CustodianProto.Custodian();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new CustodianProto.Custodian();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every element has been read. If readMessage
                    // throws partway, custodians still holds its old array.
                    this.custodians = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new Response, reporting malformed bytes as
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
        // Starts from an empty list, so custodians holds only the elements decoded from this
        // stream.
        return new Response().mergeFrom(input);
    }
  }
}
