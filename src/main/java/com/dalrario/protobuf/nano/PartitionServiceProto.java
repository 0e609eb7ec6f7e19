/*
 * Defines protocol-buffer messages on the nano runtime: one request and one response per call,
 * plus the record types PartitionInfo and PartitionUpdateChangeset, all nested in one interface
 * that serves as a namespace. Every class follows the same cycle. clear() sets the proto3
 * defaults. computeSerializedSize() counts exactly the bytes writeTo() will emit. writeTo() writes
 * the non-default fields in field-number order. mergeFrom() reads tags in a loop and dispatches on
 * them until tag 0 or an end-group tag. A nested message is written behind a length prefix taken
 * from its computed size, so it must not change between sizing and writing.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * The interface declares no methods; it only holds the message classes below, and a type nested in
 * an interface is implicitly public and static. The suppression token here is compiler-specific
 * and reaches every nested class, and compilers that do not recognise a token ignore it.
 */
@SuppressWarnings("hiding")
public interface PartitionServiceProto {
    /**
     * Request and Response messages for one call, each with its own field numbering.
     */
    /**
     * Field numbers differ from PartitionCreateRequest; apiaccountId is field 1 here but
     * field 5 there. Tags must not be copied between the two classes.
     */
    public final static class PartitionCloneRequest extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Stays null until the first emptyArray() call and is never reset afterwards. Every later
         * caller therefore receives the same zero-length instance, and no further allocation or
         * locking takes place.
         */
        private static volatile PartitionCloneRequest[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array. The volatile field and the re-check under
         * the lock ensure it is published once to all threads.
         */
        public static PartitionCloneRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on one object shared across the nano runtime rather than on this class.
                // First calls to emptyArray() on different message classes can therefore wait
                // briefly on each other; once the field is set, the lock is never taken again.
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionCloneRequest[0];
                    }
                }
            }
            // A zero-length array has no slots to write into, so every caller can share this one
            // instance without affecting the others.
            return _emptyArray;
        }

        // string apiaccountId = 1;
        public String apiaccountId;

        // string apiaccountToken = 2;
        public String apiaccountToken;

        // string fromPartname = 3;
        public String fromPartname;

        // string toPartname = 4;
        public String toPartname;

        // string companyName = 5;
        public String companyName;

        // string supportEmail = 6;
        public String supportEmail;

        // bool deploy = 7;
        public boolean deploy;

        public PartitionCloneRequest() {
            // Sets every field to its default so that no string is null when writeTo calls equals.
            clear();
        }

        /**
         * Resets all seven fields in place and returns this, so an instance can be reused with
         * clear() followed by mergeFrom(input). Without the clear, mergeFrom keeps every field the
         * new input does not carry, and values from the earlier message would survive into the new
         * one.
         */
        public PartitionCloneRequest clear() {
            this.apiaccountId = "";

            this.apiaccountToken = "";

            this.fromPartname = "";

            this.toPartname = "";

            this.companyName = "";

            this.supportEmail = "";

            this.deploy = false;

            // Resets the cached size to "unknown" so a length computed before the change is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        /**
         * The nano runtime calls this once the size is known. The bytes written here must add up
         * to exactly computeSerializedSize(), because the output buffer is sized from that value,
         * and so is the length prefix when this message is nested in another.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Empty strings are omitted, and a receiver reads an omitted string as "". The fields
            // are emitted in ascending field-number order.
            if (!this.apiaccountId.equals("")) {
                // Writes tag 10 first, then the UTF-8 byte length as a varint, then the bytes. For
                // apiaccountId "acct" that is 10, then 4, then four bytes: six bytes in all.
                output.writeString(1, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                // apiaccountToken follows under tag 18. A value of 200 ASCII characters needs a
                // two-byte length varint, so it costs 1 + 2 + 200 = 203 bytes.
                output.writeString(2, this.apiaccountToken);
            }
            if (!this.fromPartname.equals("")) {
                // fromPartname and toPartname go out as fields 3 and 4 (tags 26 and 34), in that
                // order, whatever order the caller set them in.
                output.writeString(3, this.fromPartname);
            }
            if (!this.toPartname.equals("")) {
                output.writeString(4, this.toPartname);
            }
            if (!this.companyName.equals("")) {
                // companyName is field 5 (tag 42) in this message. PartitionCreateRequest reads
                // field 5 as apiaccountId, so bytes decoded with that class would put this value
                // there without any error.
                output.writeString(5, this.companyName);
            }
            if (!this.supportEmail.equals("")) {
                output.writeString(6, this.supportEmail);
            }
            // false is the bool default and is never written; only true goes on the wire.
            if (this.deploy != false) {
                output.writeBool(7, this.deploy);
            }
            // The MessageNano base writes nothing, so this call adds no bytes. It pairs with the
            // super call that starts computeSerializedSize at 0.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The conditions must mirror writeTo field for field. For example, deploy true costs 2
            // bytes: tag 56 fits in one varint byte, and the value takes one byte.
            int size = super.computeSerializedSize();
            if (!this.apiaccountId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.apiaccountToken);
            }
            if (!this.fromPartname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.fromPartname);
            }
            if (!this.toPartname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.toPartname);
            }
            if (!this.companyName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.companyName);
            }
            if (!this.supportEmail.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, this.supportEmail);
            }
            if (this.deploy != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(7, this.deploy);
            }
            // The library's getSerializedSize stores this result in cachedSize, which is why
            // clear() sets cachedSize back to -1. For example, fromPartname "a", toPartname "b"
            // and deploy true give 3 + 3 + 2 = 8 bytes.
            return size;
        }

        /**
         * Merges into the current state rather than resetting it. parseFrom gets a clean result by
         * calling this on a new instance, while a caller reusing an object must call clear()
         * first.
         */
        @Override
        public PartitionCloneRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Fields 1 to 6 are strings with wire type 2, giving tags 10, 18 … 50. Field 7 is
                // a varint with wire type 0, giving 7 * 8 + 0 = 56. Tag 0 marks the end of the
                // input.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the input's current limit is reached. A literal zero
                    // tag in the data is rejected inside readTag, so reaching this case means the
                    // input ended normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and discarded. Parsing returns early with the
                        // fields already set if the skip reports false.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Each read overwrites the field, so a duplicate field keeps its last
                        // value. Merging into an existing PartitionCloneRequest leaves fields missing from the
                        // input unchanged.
                        this.apiaccountId = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 * 8 + 2), which holds apiaccountToken.
                    case 18: {
                        this.apiaccountToken = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 (fromPartname). Tag 34 below is field 4 (toPartname).
                    case 26: {
                        this.fromPartname = input.readString();
                        break;
                    }
                    case 34: {
                        this.toPartname = input.readString();
                        break;
                    }
                    // Tag 42 is field 5, which this class maps to companyName;
                    // PartitionCreateRequest maps the same tag to apiaccountId.
                    case 42: {
                        this.companyName = input.readString();
                        break;
                    }
                    // Tag 50 is field 6 (supportEmail), the last string field before the bool at
                    // tag 56.
                    case 50: {
                        this.supportEmail = input.readString();
                        break;
                    }
                    case 56: {
                        // Any non-zero varint reads as true.
                        this.deploy = input.readBool();
                        break;
                    }
                }
            }
        }

        public static PartitionCloneRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parsing starts from a fresh PartitionCloneRequest, so absent fields come back as "" or false.
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionCloneRequest(), data);
        }

        /**
         * Reads from the stream's current position up to its limit or an end-group tag. Unlike the
         * byte[] overload, it does not check that parsing stopped on tag 0, so it can read a
         * message embedded in a larger stream.
         */
        public static PartitionCloneRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PartitionCloneRequest().mergeFrom(input);
        }
    }
    /**
     * Same three string fields and tags as PartitionCreateResponse.
     */
    public final static class PartitionCloneResponse extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Filled on the first emptyArray() call and shared by every caller after that.
         */
        private static volatile PartitionCloneResponse[] _emptyArray;
        /**
         * Shared empty array, initialised once under the library-wide lazy-init lock.
         */
        public static PartitionCloneResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionCloneResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string errorMsg = 1;
        public String errorMsg;

        // string apikey = 2;
        public String apikey;

        // string apitoken = 3;
        public String apitoken;

        /**
         * clear() runs before any caller can see the instance, so writeTo never meets a null
         * string on a newly built response.
         */
        public PartitionCloneResponse() {
            clear();
        }

        /**
         * Returns this, so a caller can chain clear() into mergeFrom() when one response object is
         * reused for several replies.
         */
        public PartitionCloneResponse clear() {
            this.errorMsg = "";

            this.apikey = "";

            this.apitoken = "";

            // A stale cached size would make a later serialisation allocate the wrong length.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Only non-empty strings are written, so a PartitionCloneResponse with all fields empty serialises
            // to zero bytes.
            if (!this.errorMsg.equals("")) {
                // errorMsg comes first, as tag 10. A response carrying only "invalid" encodes to 1
                // + 1 + 7 = 9 bytes.
                output.writeString(1, this.errorMsg);
            }
            if (!this.apikey.equals("")) {
                // apikey and apitoken follow as tags 18 and 26. Their order on the wire is fixed
                // by field number, not by the order in which they were assigned.
                output.writeString(2, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                output.writeString(3, this.apitoken);
            }
            // Adds nothing, because the base class has no fields of its own to write.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must stay in step with writeTo. For example, apikey of 20 ASCII chars adds 1 + 1 +
            // 20 = 22 bytes.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (!this.apikey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.apitoken);
            }
            // An all-empty response returns 0, the same zero bytes writeTo emits. A response with
            // errorMsg "x" and apitoken "t" returns 3 + 3 = 6.
            return size;
        }

        /**
         * Merges into the current values. Fields absent from the input keep what they held, and
         * unknown fields are read past and dropped.
         */
        @Override
        public PartitionCloneResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2. Tag 0 ends the loop
                // at the end of the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // A false result signals an end-group tag; the response then stops with
                        // the fields parsed so far.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // The last occurrence of a field wins.
                        this.errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 fills apikey, and a later occurrence overwrites it. Tag 26 below
                        // does the same for apitoken.
                        this.apikey = input.readString();
                        break;
                    }
                    case 26: {
                        this.apitoken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Besides malformed bytes, MessageNano.mergeFrom also raises
         * InvalidProtocolBufferNanoException when parsing stops before the data ends, for example
         * at a stray end-group tag.
         */
        public static PartitionCloneResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionCloneResponse(), data);
        }

        public static PartitionCloneResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PartitionCloneResponse().mergeFrom(input);
        }
    }
    /**
     * Request and Response messages for partition creation.
     */
    /**
     * apiaccountId and apiaccountToken are fields 5 and 6 here, unlike PartitionCloneRequest
     * where they are 1 and 2.
     */
    public final static class PartitionCreateRequest extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Holds the shared zero-length array once created, and is never set back to null.
         */
        private static volatile PartitionCreateRequest[] _emptyArray;
        /**
         * Double-checked lazy init. volatile guarantees other threads see the fully built array.
         */
        public static PartitionCreateRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionCreateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string appName = 1;
        public String appName;

        // string partName = 2;
        public String partName;

        // string companyName = 3;
        public String companyName;

        // string supportEmail = 4;
        public String supportEmail;

        // string apiaccountId = 5;
        public String apiaccountId;

        // string apiaccountToken = 6;
        public String apiaccountToken;

        // bool deploy = 7;
        public boolean deploy;

        public PartitionCreateRequest() {
            // No field may be null; writeTo and computeSerializedSize call equals on each string.
            clear();
        }

        /**
         * Resets the same seven values as PartitionCloneRequest.clear() and returns this for
         * chaining, although this class numbers them differently on the wire.
         */
        public PartitionCreateRequest clear() {
            this.appName = "";

            this.partName = "";

            this.companyName = "";

            this.supportEmail = "";

            this.apiaccountId = "";

            this.apiaccountToken = "";

            this.deploy = false;

            // -1 forces the next size query to recompute instead of using a value cached before
            // clear().
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Strings equal to "" are skipped because the reader's default already supplies "".
            if (!this.appName.equals("")) {
                // appName is field 1 here (tag 10); in PartitionInfo the same name is field 6.
                output.writeString(1, this.appName);
            }
            if (!this.partName.equals("")) {
                output.writeString(2, this.partName);
            }
            if (!this.companyName.equals("")) {
                // companyName and supportEmail are fields 3 and 4 here (tags 26 and 34), but
                // fields 5 and 6 in PartitionCloneRequest.
                output.writeString(3, this.companyName);
            }
            if (!this.supportEmail.equals("")) {
                output.writeString(4, this.supportEmail);
            }
            if (!this.apiaccountId.equals("")) {
                // apiaccountId is field 5 (tag 42). PartitionCloneRequest uses field 5 for
                // companyName, so bytes decoded with the wrong class land in the wrong field and
                // no exception is raised.
                output.writeString(5, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                output.writeString(6, this.apiaccountToken);
            }
            // Only true is written. A receiver reads a missing field 7 as false.
            if (this.deploy != false) {
                output.writeBool(7, this.deploy);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each term must match the corresponding writeTo branch, or the buffer size and the
            // bytes written disagree. For example, partName "p1" adds 1 + 1 + 2 = 4.
            int size = super.computeSerializedSize();
            if (!this.appName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.appName);
            }
            if (!this.partName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.partName);
            }
            if (!this.companyName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.companyName);
            }
            if (!this.supportEmail.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.supportEmail);
            }
            if (!this.apiaccountId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, this.apiaccountToken);
            }
            if (this.deploy != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(7, this.deploy);
            }
            // For example, appName "app" and partName "p1" alone total 5 + 4 = 9 bytes. An
            // instance with every field at its default returns 0.
            return size;
        }

        @Override
        public PartitionCreateRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Tag = field * 8 + wire type. The strings at fields 1 to 6 give 10 through 50,
                // and the bool at field 7 gives 56. 0 means no more input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Fields this class does not know are skipped and lost on
                        // re-serialisation. A false return ends parsing with what was read.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Reads overwrite the field, so with duplicates the last one wins. Fields
                        // not in the input keep their existing values.
                        this.appName = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2, which fills partName.
                        this.partName = input.readString();
                        break;
                    }
                    case 26: {
                        this.companyName = input.readString();
                        break;
                    }
                    case 34: {
                        this.supportEmail = input.readString();
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5, which this class maps to apiaccountId.
                        this.apiaccountId = input.readString();
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, mapped to apiaccountToken in this class.
                        this.apiaccountToken = input.readString();
                        break;
                    }
                    case 56: {
                        // A non-zero varint is read as true.
                        this.deploy = input.readBool();
                        break;
                    }
                }
            }
        }

        public static PartitionCreateRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Builds on a newly cleared PartitionCreateRequest. Bytes that do not parse throw
            // InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionCreateRequest(), data);
        }

        /**
         * Reads from the stream's current position until its limit or an end-group tag, without
         * the end-of-data check that the byte[] overload performs.
         */
        public static PartitionCreateRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PartitionCreateRequest().mergeFrom(input);
        }
    }
    /**
     * Identical field layout to PartitionCloneResponse.
     */
    public final static class PartitionCreateResponse extends
            com.google.protobuf.nano.MessageNano {

        private static volatile PartitionCreateResponse[] _emptyArray;
        /**
         * The first caller creates the array under the shared lock; later callers skip the lock.
         */
        public static PartitionCreateResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionCreateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string errorMsg = 1;
        public String errorMsg;

        // string apikey = 2;
        public String apikey;

        // string apitoken = 3;
        public String apitoken;

        /**
         * clear() leaves all three strings "", so a new response can be serialised at once and
         * encodes to zero bytes.
         */
        public PartitionCreateResponse() {
            clear();
        }

        /**
         * Returns this, so a reused instance can be written as clear().mergeFrom(input).
         */
        public PartitionCreateResponse clear() {
            this.errorMsg = "";

            this.apikey = "";

            this.apitoken = "";

            // Clearing invalidates the cached size.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Empty strings produce no bytes, so an all-empty PartitionCreateResponse serialises to a zero-length
            // message.
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (!this.apikey.equals("")) {
                // apikey is written only when non-empty. A response carrying only an error
                // therefore has no key fields on the wire, and a reader sees them as "".
                output.writeString(2, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                output.writeString(3, this.apitoken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo. For example, errorMsg of 5 ASCII chars adds 1 + 1 + 5 = 7 bytes.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (!this.apikey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.apitoken);
            }
            // For example, errorMsg "oops" alone gives 1 + 1 + 4 = 6 bytes, and all three fields
            // empty give 0.
            return size;
        }

        /**
         * Reads the same tag layout as PartitionCloneResponse (three strings at fields 1 to 3), so
         * bytes written by either response class decode into the other with the same field values.
         */
        @Override
        public PartitionCreateResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // 10, 18 and 26 are fields 1 to 3 with wire type 2. Tag 0 means the input is
                // exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An end-group tag makes parseUnknownField return false; the response then
                        // keeps whatever was read before it.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A later duplicate replaces an earlier value.
                        this.errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 fills apikey and tag 26 below fills apitoken. A repeated tag
                        // overwrites the earlier value.
                        this.apikey = input.readString();
                        break;
                    }
                    case 26: {
                        this.apitoken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a new, cleared response, so fields missing from the data come back as "".
         */
        public static PartitionCreateResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionCreateResponse(), data);
        }

        public static PartitionCreateResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PartitionCreateResponse().mergeFrom(input);
        }
    }
    /**
     * Request and Response messages for partition deletion.
     */
    /**
     * Four string fields at 1 to 4. apikey and apitoken come first here, unlike the Clone and
     * Create requests.
     */
    public final static class PartitionDeleteRequest extends
            com.google.protobuf.nano.MessageNano {

        private static volatile PartitionDeleteRequest[] _emptyArray;
        /**
         * Lazily allocated shared empty array, published through the volatile field after the
         * locked re-check.
         */
        public static PartitionDeleteRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionDeleteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string apikey = 1;
        public String apikey;

        // string apitoken = 2;
        public String apitoken;

        // string apiaccountId = 3;
        public String apiaccountId;

        // string apiaccountToken = 4;
        public String apiaccountToken;

        public PartitionDeleteRequest() {
            // All strings start as "" so the equals calls in writeTo cannot meet null.
            clear();
        }

        /**
         * Returns this. Clearing before another mergeFrom keeps values from an earlier input out
         * of the new result.
         */
        public PartitionDeleteRequest clear() {
            this.apikey = "";

            this.apitoken = "";

            this.apiaccountId = "";

            this.apiaccountToken = "";

            // Marks the size as not yet computed.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Only non-empty strings are serialised, and a reader substitutes "" for any missing
            // field.
            if (!this.apikey.equals("")) {
                // apikey is field 1 in this message (tag 10), ahead of the two account strings.
                output.writeString(1, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                output.writeString(2, this.apitoken);
            }
            if (!this.apiaccountId.equals("")) {
                // apiaccountId is field 3 here (tag 26). PartitionCloneRequest numbers it 1 and
                // PartitionCreateRequest numbers it 5.
                output.writeString(3, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                output.writeString(4, this.apiaccountToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must apply the same conditions as writeTo. For example, apiaccountId "abc" adds 1 +
            // 1 + 3 = 5 bytes.
            int size = super.computeSerializedSize();
            if (!this.apikey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.apitoken);
            }
            if (!this.apiaccountId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.apiaccountToken);
            }
            // With all four fields set to one-character strings, the total is 4 * 3 = 12 bytes.
            return size;
        }

        @Override
        public PartitionDeleteRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2. Tag 0 signals the end
                // of the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped, not stored. A false return stops parsing and
                        // keeps the fields read.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // The last copy of a repeated field wins. Fields absent from the input
                        // keep their current values.
                        this.apikey = input.readString();
                        break;
                    }
                    case 18: {
                        this.apitoken = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, which fills apiaccountId.
                        this.apiaccountId = input.readString();
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 with wire type 2, which fills apiaccountToken.
                        this.apiaccountToken = input.readString();
                        break;
                    }
                }
            }
        }

        public static PartitionDeleteRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Starts from a cleared PartitionDeleteRequest. Malformed input throws
            // InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionDeleteRequest(), data);
        }

        /**
         * Reads from a stream already positioned at this message's fields, and stops at its limit
         * or an end-group tag.
         */
        public static PartitionDeleteRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PartitionDeleteRequest().mergeFrom(input);
        }
    }
    /**
     * A single errorMsg field; an empty errorMsg produces an empty encoding.
     */
    public final static class PartitionDeleteResponse extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Stays null until emptyArray() first runs.
         */
        private static volatile PartitionDeleteResponse[] _emptyArray;
        /**
         * Creates the shared zero-length array on first use under the library's lazy-init lock. It
         * re-checks inside the lock, so concurrent first callers still share one instance.
         */
        public static PartitionDeleteResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionDeleteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string errorMsg = 1;
        public String errorMsg;

        /**
         * Sets errorMsg to "" before the object is used, which keeps the equals checks in writeTo
         * and computeSerializedSize away from null.
         */
        public PartitionDeleteResponse() {
            clear();
        }

        public PartitionDeleteResponse clear() {
            // errorMsg must stay non-null for the equals checks below.
            this.errorMsg = "";

            // Marks the cached size as stale after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // errorMsg is the only field, so the whole encoding is either empty or a single tag-10
            // record.
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, errorMsg "not found" adds 1 + 1 + 9 = 11 bytes. This must match the
            // writeTo condition.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        /**
         * Every tag except 0 and 10 is skipped, so fields this class does not declare are read
         * past and dropped.
         */
        @Override
        public PartitionDeleteResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Only tag 10 (field 1, wire type 2) is known. 0 means the input ended, and every
                // other tag is skipped.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated tag 10 replaces the earlier text.
                        this.errorMsg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty byte array parses to errorMsg "", the same as a new instance.
         */
        public static PartitionDeleteResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionDeleteResponse(), data);
        }

        public static PartitionDeleteResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PartitionDeleteResponse().mergeFrom(input);
        }
    }
    /**
     * Request and response messages for the partition RPC call.
     */
    /**
     * PartitionReadRequest for the read call. It carries four strings as fields 1 to 4, and each must be
     * non-null when serializing.
     */
    final class PartitionReadRequest extends MessageNano {

        /**
         * Although declared without public or static, this class is both, since every member type
         * of an interface is implicitly public and static.
         */
        private static volatile PartitionReadRequest[] _emptyArray;
        /**
         * Returns one shared zero-length array, created once under the shared lock.
         */
        public static PartitionReadRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionReadRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>string apikey = 1;</code>
         */
        public String apikey;
        /**
         * Fields 2, 3 and 4, tags 18, 26 and 34, in the order writeTo emits them.
         */
        public String apitoken;
        public String apiaccountId;
        public String apiaccountToken;

        /**
         * clear() gives every string "", so a newly built request serialises to zero bytes.
         */
        public PartitionReadRequest() { clear(); }

        /**
         * Clears the instance
         */
        public PartitionReadRequest clear() {
            apikey = "";
            apitoken = "";
            apiaccountId = "";
            apiaccountToken = "";
            // -1 makes the next getSerializedSize recompute instead of returning a size from
            // before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Only non-empty values are written, so "" and an absent field read back the same.
            if (!apikey.equals("")) {
                // apikey "k1" writes tag 10, then length 2, then two bytes: 4 bytes in all.
                output.writeString(1, apikey);
            }
            if (!apitoken.equals("")) {
                output.writeString(2, apitoken);
            }
            if (!apiaccountId.equals("")) {
                output.writeString(3, apiaccountId);
            }
            if (!apiaccountToken.equals("")) {
                output.writeString(4, apiaccountToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must match writeTo field for field, because a length prefix computed from it
            // precedes the written bytes.
            int size = super.computeSerializedSize();
            if (!apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, apikey);
            }
            if (!apitoken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, apitoken);
            }
            if (!apiaccountId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, apiaccountId);
            }
            if (!apiaccountToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, apiaccountToken);
            }
            // For example, apikey "k1" and apiaccountId "id" give 4 + 4 = 8 bytes.
            return size;
        }

        @Override
        public PartitionReadRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Ends at end of input or an end-group tag. Unknown fields are skipped.
            while (true) {
                // readTag remembers the tag it returns. The byte[] parseFrom later checks that the
                // last one was 0 and fails if parsing stopped early.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    // Any tag other than 10, 18, 26 or 34 lands here. That includes a known field
                    // number sent with a different wire type, such as field 1 as a varint (tag 8),
                    // which is skipped rather than read.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (field * 8 + 2). A
                    // field seen twice keeps the last value.
                    case 10: {
                        apikey = input.readString();
                        break;
                    }
                    case 18: {
                        apitoken = input.readString();
                        break;
                    }
                    case 26: {
                        apiaccountId = input.readString();
                        break;
                    }
                    case 34: {
                        apiaccountToken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Starts from a new, cleared request. Malformed bytes, or parsing that stops before the
         * data ends, raise InvalidProtocolBufferNanoException.
         */
        public static PartitionReadRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PartitionReadRequest(), data);
        }

        public static PartitionReadRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PartitionReadRequest().mergeFrom(input);
        }
    }
    /**
     * PartitionReadResponse to the read call. partitionInfo is optional, and null means it is absent.
     */
    final class PartitionReadResponse extends MessageNano {

        private static volatile PartitionReadResponse[] _emptyArray;
        /**
         * Creates the shared zero-length array lazily, with the same double-checked locking as the
         * other classes.
         */
        public static PartitionReadResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionReadResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 (tag 10). It must be non-null whenever writeTo or computeSerializedSize runs.
         */
        public String errorMsg;
        /**
         * Field 2 (tag 18). Callers must null-check it after parsing, because a response without
         * field 2 leaves it null.
         */
        public PartitionInfo partitionInfo;

        public PartitionReadResponse() { clear(); }

        /**
         * Clears the instance
         */
        public PartitionReadResponse clear() {
            errorMsg = "";
            // Set to null, not an empty instance, so an unset response writes no field 2.
            partitionInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Written length-prefixed under field 2 only when non-null. An empty but non-null
            // PartitionInfo still produces a record.
            if (partitionInfo != null) {
                // writeMessage writes tag 18, then a length prefix taken from partitionInfo's
                // cached size, then its fields. partitionInfo must therefore not change between
                // sizing and writing.
                output.writeMessage(2, partitionInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The base class contributes 0 bytes.
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (partitionInfo != null) {
                // Counts the tag, the length varint and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(2, partitionInfo);
            }
            // For example, an empty errorMsg and a PartitionInfo holding only enabled true (2
            // bytes inside) give 1 + 1 + 2 = 4 bytes.
            return size;
        }

        /**
         * Tag 10 sets errorMsg. Tag 18 reads a nested PartitionInfo that is confined to its own
         * length prefix. Other tags are skipped.
         */
        @Override
        public PartitionReadResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // If tag 10 appears more than once, the last value wins.
                        errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        // Reuses an existing instance, so a repeated field 2 merges into it
                        // instead of replacing it.
                        if (partitionInfo == null) {
                            partitionInfo = new PartitionInfo();
                        }
                        // readMessage reads the length and limits the input to that many bytes
                        // while PartitionInfo.mergeFrom runs, then restores the outer limit. The
                        // nested parse therefore cannot consume the outer message's later fields.
                        input.readMessage(partitionInfo);
                        break;
                    }
                }
            }
        }

        public static PartitionReadResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PartitionReadResponse(), data);
        }

        public static PartitionReadResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PartitionReadResponse().mergeFrom(input);
        }
    }
    /**
     * Request and response messages for the partition RPC call.
     */
    /**
     * PartitionMakeinvitationRequest for the invitation call. Every String field must be non-null when writeTo or
     * computeSerializedSize runs, because both call equals on it. clear() resets them to "" rather
     * than null for that reason.
     */
    final class PartitionMakeinvitationRequest extends MessageNano {

        private static volatile PartitionMakeinvitationRequest[] _emptyArray;
        /**
         * Returns one shared zero-length array. The volatile field and the second null check under
         * the shared lock mean concurrent first callers all get the same instance.
         */
        public static PartitionMakeinvitationRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionMakeinvitationRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>string recipientEmail = 1;</code>
         */
        public String recipientEmail;
        /**
         * <code>string channelRef = 2;</code>
         */
        public String channelRef;
        /**
         * <code>int64 expiration = 3;</code>
         */
        public long expiration;
        /**
         * <code>repeated string intentions = 4;</code>
         */
        public String[] intentions;
        /**
         * <code>repeated string withAttributes = 5;</code>
         */
        public String[] withAttributes;

        /**
         * clear() sets every field to its proto3 default, so a new instance serializes to zero
         * bytes.
         */
        public PartitionMakeinvitationRequest() { clear(); }

        /**
         * Clears the instance
         */
        public PartitionMakeinvitationRequest clear() {
            recipientEmail = "";
            channelRef = "";
            expiration = 0L;
            // Both arrays start as the library's shared empty string array. mergeFrom never writes
            // into it; it allocates a new array whenever elements arrive.
            intentions = WireFormatNano.EMPTY_STRING_ARRAY;
            withAttributes = WireFormatNano.EMPTY_STRING_ARRAY;
            // -1 marks any cached size as stale, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Empty strings, zero and empty arrays are the proto3 defaults and are left off the
            // wire. A reader gets the same default back, so an absent field and "" cannot be told
            // apart.
            if (!recipientEmail.equals("")) {
                // recipientEmail goes out as tag 10, ahead of every other field.
                output.writeString(1, recipientEmail);
            }
            if (!channelRef.equals("")) {
                output.writeString(2, channelRef);
            }
            if (expiration != 0L) {
                // expiration goes out as tag 24 followed by a varint. For example, 1000 takes 1 +
                // 2 = 3 bytes, since values from 128 to 16383 need two varint bytes.
                output.writeInt64(3, expiration);
            }
            // Each element goes out as its own field 4 record, in array order. Null elements are
            // dropped here and in computeSerializedSize alike, so the size and the bytes stay in
            // step. Empty strings inside the array are still sent.
            if (intentions != null && intentions.length > 0) {
                // For example, {"x", null, "y"} writes two records: tag 34, length 1, "x", then
                // tag 34, length 1, "y". A reader gets back {"x", "y"}, so the position of the
                // null is lost.
                for (String element : intentions) {
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (withAttributes != null && withAttributes.length > 0) {
                // withAttributes follows the same rule under tag 42, after all the intentions
                // records.
                for (String element : withAttributes) {
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must add exactly what writeTo emits, field for field. Otherwise a length prefix
            // written from this size will not match the bytes that follow.
            int size = super.computeSerializedSize();
            if (!recipientEmail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, recipientEmail);
            }
            if (!channelRef.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, channelRef);
            }
            if (expiration != 0L) {
                // int64 is encoded as a varint, so a negative expiration costs the full 10 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(3, expiration);
            }
            if (intentions != null && intentions.length > 0) {
                // dataCount counts only non-null elements, so a null adds neither payload bytes
                // nor a tag byte.
                int dataCount = 0;
                int dataSize = 0;
                for (String element : intentions) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Fields 4 and 5 are below 16, so each element's tag takes one byte. Example:
                // intentions {"a","bc"} gives 2 + 3 payload bytes plus 2 tag bytes, which is 7.
                size += 1 * dataCount;
            }
            // The same tally for field 5; tag 42 also fits in one varint byte.
            if (withAttributes != null && withAttributes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String element : withAttributes) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            // For example, recipientEmail "a@b" (5 bytes), expiration 1000 (3) and intentions
            // {"a","bc"} (7) give 15 bytes in all.
            return size;
        }

        @Override
        public PartitionMakeinvitationRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads until end of input (tag 0) or an end-group tag. Singular fields seen again are
            // overwritten, and repeated fields are appended to.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    // Unknown tags are skipped by parseUnknownField. It returns false for an
                    // end-group tag, which ends this message. Case order in a switch has no effect
                    // on matching.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number times 8 plus the wire type. 10 is field 1
                    // length-delimited, and 24 is field 3 as a varint.
                    case 10: {
                        // Tag 10 fills recipientEmail and tag 18 below fills channelRef. A later
                        // occurrence of either replaces the earlier value.
                        recipientEmail = input.readString();
                        break;
                    }
                    case 18: {
                        channelRef = input.readString();
                        break;
                    }
                    case 24: {
                        // readInt64 reads the varint as a signed 64-bit value, so a negative
                        // expiration written by writeInt64 comes back unchanged.
                        expiration = input.readInt64();
                        break;
                    }
                    case 34: {
                        // Counts how many field 4 records follow back to back, starting with this
                        // one, so the array grows once for the whole run.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        // arrayLength is at least 1, because the record whose tag was just read is
                        // counted. newArray therefore always has the slot that the read after the
                        // loop fills. A null array counts as length 0.
                        int i = intentions == null ? 0 : intentions.length;
                        // Appends to elements from earlier runs or an earlier merge instead of
                        // replacing them.
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(intentions, 0, newArray, 0, i);
                        }
                        // The first tag is already consumed. Each readTag here consumes the tag of
                        // the next element in the run, so the outer loop then reads the tag after
                        // the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // Worked run: intentions already holds 2 elements and three tag-34 records
                        // follow. arrayLength is 3 and newArray has 5 slots; the loop fills slots
                        // 2 and 3, and the final read fills slot 4.
                        intentions = newArray;
                        break;
                    }
                    // Same handling as field 4, for field 5 (42 = 5 * 8 + 2).
                    case 42: {
                        // Runs of tag 34 and tag 42 are counted separately. Records interleaved as
                        // 34, 42, 34 form three runs, each appending to its own array.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = withAttributes == null ? 0 : withAttributes.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(withAttributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        withAttributes = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static PartitionMakeinvitationRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PartitionMakeinvitationRequest(), data);
        }

        /**
         * Reads from a stream already positioned at this message's fields. No check is made that
         * parsing stopped on tag 0.
         */
        public static PartitionMakeinvitationRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PartitionMakeinvitationRequest().mergeFrom(input);
        }
    }
    /**
     * PartitionMakeinvitationResponse to the invitation call. errorMsg and inviteUrl must be non-null when serializing.
     */
    final class PartitionMakeinvitationResponse extends MessageNano {

        private static volatile PartitionMakeinvitationResponse[] _emptyArray;
        /**
         * Creates the shared zero-length array lazily under the library's lock.
         */
        public static PartitionMakeinvitationResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionMakeinvitationResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 (tag 10). It must be non-null when serialising.
         */
        public String errorMsg;
        /**
         * Field 2 (tag 18). Like errorMsg, it is omitted when empty.
         */
        public String inviteUrl;

        public PartitionMakeinvitationResponse() { clear(); }

        /**
         * Clears the instance
         */
        public PartitionMakeinvitationResponse clear() {
            // Both strings reset to "", so a new response serialises to zero bytes.
            errorMsg = "";
            inviteUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            if (!inviteUrl.equals("")) {
                // Written after errorMsg, so a response carrying both always begins with tag 10,
                // whatever order the fields were set in.
                output.writeString(2, inviteUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (!inviteUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, inviteUrl);
            }
            // For example, an inviteUrl of 30 ASCII characters alone gives 1 + 1 + 30 = 32 bytes.
            // Multi-byte UTF-8 characters count by their encoded length.
            return size;
        }

        @Override
        public PartitionMakeinvitationResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tag 0 and an end-group tag end the loop, tags 10 and 18 fill the two strings, and
            // anything else is skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    // 10 and 18 are fields 1 and 2, both length-delimited. A field seen twice
                    // keeps the last value.
                    case 10: {
                        errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        inviteUrl = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes or when parsing stops
         * before the data ends.
         */
        public static PartitionMakeinvitationResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PartitionMakeinvitationResponse(), data);
        }

        public static PartitionMakeinvitationResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PartitionMakeinvitationResponse().mergeFrom(input);
        }
    }
    /**
     * Request and response messages for the partition RPC call.
     */
    /**
     * PartitionSendmailRequest for the send-mail call. toList is repeated field 1. from, subject and emailBody must
     * be non-null when serializing.
     */
    final class PartitionSendmailRequest extends MessageNano {

        private static volatile PartitionSendmailRequest[] _emptyArray;
        /**
         * Returns one shared zero-length array, created once under the shared lock.
         */
        public static PartitionSendmailRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionSendmailRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1 (tag 10). clear() sets it to the library's shared empty array rather
         * than null.
         */
        public String[] toList;
        /**
         * from, subject and emailBody are fields 2, 3 and 4 (tags 18, 26 and 34) and must be
         * non-null when serialising.
         */
        public String from;
        public String subject;
        public String emailBody;

        /**
         * clear() leaves the list empty and all strings "", so a new request serialises to zero
         * bytes.
         */
        public PartitionSendmailRequest() { clear(); }

        /**
         * Clears the instance
         */
        public PartitionSendmailRequest clear() {
            toList = WireFormatNano.EMPTY_STRING_ARRAY;
            from = "";
            subject = "";
            emailBody = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Writes one record per non-null recipient, in order. Empty strings inside the list
            // are still sent.
            if (toList != null && toList.length > 0) {
                for (String element : toList) {
                    if (element != null) {
                        // {"a", "b"} produces two tag-10 records in that order, and a reader
                        // rebuilds the list in the same order.
                        output.writeString(1, element);
                    }
                }
            }
            if (!from.equals("")) {
                // from goes out as tag 18, and only when non-empty.
                output.writeString(2, from);
            }
            if (!subject.equals("")) {
                output.writeString(3, subject);
            }
            if (!emailBody.equals("")) {
                output.writeString(4, emailBody);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Field 1's tag is one byte per element. Example: toList {"ab"} gives 3 payload bytes
            // plus 1 tag byte, which is 4.
            if (toList != null && toList.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String element : toList) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, from);
            }
            if (!subject.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subject);
            }
            if (!emailBody.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, emailBody);
            }
            // For example, toList {"ab"} (4 bytes) plus subject "hi" (4) totals 8 bytes.
            return size;
        }

        @Override
        public PartitionSendmailRequest mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Ends at end of input or an end-group tag. Repeated values are appended to the
            // existing list.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the consecutive tag-10 records from here, then appends them after
                        // any recipients already held.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // A null list counts as length 0. Otherwise the current recipients are
                        // copied to the front of the new array.
                        int i = toList == null ? 0 : toList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(toList, 0, newArray, 0, i);
                        }
                        // Each readTag consumes the next recipient's tag. The last one is read
                        // without it, leaving the following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // Worked run: toList is empty and two tag-10 records follow. arrayLength
                        // is 2; the loop reads slot 0 and consumes the second tag, then slot 1 is
                        // read last.
                        toList = newArray;
                        break;
                    }
                    // 18, 26 and 34 are fields 2 to 4, length-delimited. A field seen twice keeps
                    // the last value.
                    case 18: {
                        from = input.readString();
                        break;
                    }
                    case 26: {
                        subject = input.readString();
                        break;
                    }
                    case 34: {
                        emailBody = input.readString();
                        break;
                    }
                }
            }
        }

        public static PartitionSendmailRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from a new request whose list is empty, so the recipients come only from the
            // data.
            return MessageNano.mergeFrom(new PartitionSendmailRequest(), data);
        }

        public static PartitionSendmailRequest parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PartitionSendmailRequest().mergeFrom(input);
        }
    }
    /**
     * PartitionSendmailResponse to the send-mail call. receipt holds raw bytes under field 2.
     */
    final class PartitionSendmailResponse extends MessageNano {

        private static volatile PartitionSendmailResponse[] _emptyArray;
        /**
         * Creates the shared zero-length array lazily, with the usual double check.
         */
        public static PartitionSendmailResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PartitionSendmailResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 (tag 10), omitted when empty.
         */
        public String errorMsg;
        /**
         * Field 2 (tag 18): raw bytes behind a varint length prefix, not decoded as text.
         */
        public byte[] receipt;

        /**
         * clear() sets errorMsg to "" and receipt to the shared empty byte array.
         */
        public PartitionSendmailResponse() { clear(); }

        /**
         * Clears the instance
         */
        public PartitionSendmailResponse clear() {
            errorMsg = "";
            // A zero-length array is the default. The checks below compare by content, so any
            // zero-length array counts as unset.
            receipt = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Arrays.equals compares contents, so every zero-length receipt is omitted, not only
            // the shared constant.
            if (!Arrays.equals(receipt, WireFormatNano.EMPTY_BYTES)) {
                // A 3-byte receipt writes tag 18, then length 3, then the three bytes: 5 bytes in
                // all.
                output.writeBytes(2, receipt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (!Arrays.equals(receipt, WireFormatNano.EMPTY_BYTES)) {
                // Tag plus length varint plus bytes. Example: a 300-byte receipt takes 1 + 2 +
                // 300, which is 303.
                size += CodedOutputByteBufferNano.computeBytesSize(2, receipt);
            }
            return size;
        }

        @Override
        public PartitionSendmailResponse mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 10 fills errorMsg and tag 18 fills receipt. Other tags are skipped.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        // A later field 2 replaces the receipt rather than appending to it.
                        receipt = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static PartitionSendmailResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // An empty byte array yields errorMsg "" and a zero-length receipt.
            return MessageNano.mergeFrom(new PartitionSendmailResponse(), data);
        }

        public static PartitionSendmailResponse parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new PartitionSendmailResponse().mergeFrom(input);
        }
    }
  /**
   * Groups the request and response messages of one call. Only field numbers and wire types travel
   * on the wire, so each number below must match the peer's schema.
   */
  public static final class PartitionSendpushmessageRequest extends
      MessageNano {

    /**
     * volatile so that the unlocked read in emptyArray sees a fully built array.
     */
    private static volatile PartitionSendpushmessageRequest[] _emptyArray;
    public static PartitionSendpushmessageRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock so that racing callers all get the same zero-length
          // instance.
          if (_emptyArray == null) {
            _emptyArray = new PartitionSendpushmessageRequest[0];
          }
        }
      }
      // Once the array exists, every caller shares it.
      return _emptyArray;
    }

    // optional string message = 1;
    public String message;

    // optional string channelRef = 2;
    public String channelRef;

    // optional string notificationActions = 3;
    public String notificationActions;

    // optional int64 notificationBadge = 4;
    public long notificationBadge;

    // optional int64 notificationIdentifier = 5;
    public long notificationIdentifier;

    // optional string notificationSound = 6;
    public String notificationSound;

    // repeated string deviceIds = 7;
    public String[] deviceIds;

    /**
     * clear() sets every string to "" and both longs to 0, so a new request serialises to zero
     * bytes.
     */
    public PartitionSendpushmessageRequest() {
      clear();
    }

    /**
     * Resets every field to its wire default. Strings must stay non-null, because writeTo and
     * computeSerializedSize call equals on them. A cachedSize of -1 marks the cached size as
     * stale.
     */
    public PartitionSendpushmessageRequest clear() {
      message = "";
      channelRef = "";
      notificationActions = "";
      notificationBadge = 0L;
      notificationIdentifier = 0L;
      notificationSound = "";
      // Starts as the library's shared empty string array. mergeFrom replaces it with a new array
      // rather than writing into it.
      deviceIds = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // A field holding its default ("" or 0) is not written, so a reader cannot tell an empty
      // value from an absent one. Fields are written in field-number order.
      if (!this.message.equals("")) {
        // message goes out as tag 10, the first field on the wire.
        output.writeString(1, this.message);
      }
      if (!this.channelRef.equals("")) {
        output.writeString(2, this.channelRef);
      }
      if (!this.notificationActions.equals("")) {
        output.writeString(3, this.notificationActions);
      }
      if (this.notificationBadge != 0L) {
        // notificationBadge 5 writes tag 32 and a single value byte.
        output.writeInt64(4, this.notificationBadge);
      }
      if (this.notificationIdentifier != 0L) {
        // notificationIdentifier goes out as a varint under tag 40.
        output.writeInt64(5, this.notificationIdentifier);
      }
      if (!this.notificationSound.equals("")) {
        // notificationSound is field 6 and uses tag 50.
        output.writeString(6, this.notificationSound);
      }
      // Each non-null element becomes its own field-7 record. Null entries are skipped here and in
      // computeSerializedSize alike, which keeps the two in step.
      if (this.deviceIds != null && this.deviceIds.length > 0) {
        for (int i = 0; i < this.deviceIds.length; i++) {
          String element = this.deviceIds[i];
          if (element != null) {
            output.writeString(7, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, using the same skip rules for defaults and
     * nulls.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.message);
      }
      if (!this.channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.channelRef);
      }
      if (!this.notificationActions.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.notificationActions);
      }
      if (this.notificationBadge != 0L) {
        // computeInt64Size counts the tag byte plus the varint: 5 gives 2, 300 gives 3, and any
        // negative value gives 11.
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.notificationBadge);
      }
      if (this.notificationIdentifier != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.notificationIdentifier);
      }
      if (!this.notificationSound.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.notificationSound);
      }
      if (this.deviceIds != null && this.deviceIds.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.deviceIds.length; i++) {
          String element = this.deviceIds[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Adds one tag byte per element, because tag 58 (field 7, length-delimited) fits in a
        // single varint byte.
        size += 1 * dataCount;
      }
      // For example, message "hi" (4 bytes), notificationBadge 5 (2) and deviceIds {"d1"} (4)
      // total 10 bytes.
      return size;
    }

    @Override
    public PartitionSendpushmessageRequest mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is the field number shifted left 3, ORed with the wire type. For example, 10 is
        // field 1 length-delimited and 32 is field 4 varint. A single field seen twice keeps the
        // last value read.
        switch (tag) {
          // A tag of 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Skips fields with unknown tags. A false result ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.message = input.readString();
            break;
          }
          case 18: {
            this.channelRef = input.readString();
            break;
          }
          case 26: {
            this.notificationActions = input.readString();
            break;
          }
          case 32: {
            // Tag 32 is field 4 with wire type 0; the varint is read as a signed long.
            this.notificationBadge = input.readInt64();
            break;
          }
          case 40: {
            // Tag 40 is field 5, also a signed varint.
            this.notificationIdentifier = input.readInt64();
            break;
          }
          case 50: {
            // Tag 50 is field 6, notificationSound.
            this.notificationSound = input.readString();
            break;
          }
          case 58: {
            // Sizes the array once for the run of consecutive tag-58 records starting here.
            // Elements already present are kept, so merging appends rather than replaces.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = this.deviceIds == null ? 0 : this.deviceIds.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.deviceIds, 0, newArray, 0, i);
            }
            // Between elements, the already-known tag 58 is consumed. After the last element, the
            // following tag is left for the outer loop to read.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // Worked run: deviceIds holds 1 element and two tag-58 records arrive. arrayLength is
            // 2 and newArray has 3 slots; the loop fills slot 1 and consumes the next tag, and
            // slot 2 is read last.
            this.deviceIds = newArray;
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static PartitionSendpushmessageRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PartitionSendpushmessageRequest(), data);
    }

    /**
     * Parses from the stream's current position until its limit or an end-group tag.
     */
    public static PartitionSendpushmessageRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new PartitionSendpushmessageRequest().mergeFrom(input);
    }
  }
  /**
   * An empty errorMsg is never written, so after parsing, an absent field and an empty one both
   * read as "".
   */
  public static final class PartitionSendpushmessageResponse extends
      MessageNano {

    private static volatile PartitionSendpushmessageResponse[] _emptyArray;
    /**
     * Creates the shared zero-length array lazily under the library's lock.
     */
    public static PartitionSendpushmessageResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionSendpushmessageResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    public PartitionSendpushmessageResponse() {
      clear();
    }

    public PartitionSendpushmessageResponse clear() {
      // errorMsg must stay non-null, since writeTo and computeSerializedSize call equals on it.
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      if (!this.errorMsg.equals("")) {
        // A single tag-10 record; "failed" encodes to 1 + 1 + 6 = 8 bytes.
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      // Returns 0 for an empty errorMsg, matching writeTo.
      return size;
    }

    @Override
    public PartitionSendpushmessageResponse mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      // Tag 10 fills errorMsg. Other tags are skipped until the end of the input or an end-group
      // tag.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionSendpushmessageResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when the bytes are malformed or parsing stops
      // early.
      return MessageNano.mergeFrom(new PartitionSendpushmessageResponse(), data);
    }

    public static PartitionSendpushmessageResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new PartitionSendpushmessageResponse().mergeFrom(input);
    }
  }
  /**
   * Request and response of one call, plus the Changeset message they carry. Field numbers must
   * match the peer's schema.
   */
  public static final class PartitionUpdateRequest extends
      MessageNano {

    /**
     * volatile so that the unlocked read in emptyArray sees a fully built array.
     */
    private static volatile PartitionUpdateRequest[] _emptyArray;
    public static PartitionUpdateRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock so that racing callers share one zero-length instance.
          if (_emptyArray == null) {
            _emptyArray = new PartitionUpdateRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apikey = 1;
    public String apikey;

    // optional string apitoken = 2;
    public String apitoken;

    // repeated .Changeset partitionUpdates = 3;
    public PartitionUpdateChangeset[] partitionUpdates;

    // optional string apiaccountId = 4;
    public String apiaccountId;

    // optional string apiaccountToken = 5;
    public String apiaccountToken;

    // optional string test = 6;
    public String test;

    /**
     * clear() leaves the strings "" and the update list empty, so a new request serialises to zero
     * bytes.
     */
    public PartitionUpdateRequest() {
      clear();
    }

    /**
     * String fields reset to "", never null, because writeTo calls equals on them.
     * partitionUpdates resets to a shared zero-length array. cachedSize of -1 forces the size to
     * be recomputed.
     */
    public PartitionUpdateRequest clear() {
      apikey = "";
      apitoken = "";
      // Uses PartitionUpdateChangeset's shared empty array. mergeFrom always allocates a new array
      // when appending, so the shared one is never written into.
      partitionUpdates = PartitionUpdateChangeset.emptyArray();
      apiaccountId = "";
      apiaccountToken = "";
      test = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // String fields holding "" are skipped, so empty and absent look the same to a reader.
      // Output follows field-number order.
      if (!this.apikey.equals("")) {
        // apikey goes out as tag 10.
        output.writeString(1, this.apikey);
      }
      if (!this.apitoken.equals("")) {
        output.writeString(2, this.apitoken);
      }
      // Each non-null PartitionUpdateChangeset is written as its own length-prefixed field-3 record. Null
      // elements are skipped here and in the size count alike.
      if (this.partitionUpdates != null && this.partitionUpdates.length > 0) {
        for (int i = 0; i < this.partitionUpdates.length; i++) {
          PartitionUpdateChangeset element = this.partitionUpdates[i];
          if (element != null) {
            // Each element's tag 26 and length prefix come first. The length is the element's
            // cached size, so elements must not change between sizing and writing.
            output.writeMessage(3, element);
          }
        }
      }
      if (!this.apiaccountId.equals("")) {
        // apiaccountId is field 4 here (tag 34).
        output.writeString(4, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        // apiaccountToken is field 5 (tag 42).
        output.writeString(5, this.apiaccountToken);
      }
      if (!this.test.equals("")) {
        // test is field 6 (tag 50) and is written like the other strings.
        output.writeString(6, this.test);
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, using the same skip rules.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.apikey);
      }
      if (!this.apitoken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.apitoken);
      }
      if (this.partitionUpdates != null && this.partitionUpdates.length > 0) {
        for (int i = 0; i < this.partitionUpdates.length; i++) {
          PartitionUpdateChangeset element = this.partitionUpdates[i];
          if (element != null) {
            // For example, one PartitionUpdateChangeset holding appName "app" is 5 bytes inside,
            // so it adds 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      if (!this.apiaccountId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.apiaccountToken);
      }
      if (!this.test.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.test);
      }
      // For example, apikey "k" (3 bytes) plus that one changeset (7) totals 10 bytes.
      return size;
    }

    @Override
    public PartitionUpdateRequest mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1 and 26 is field 3, both length-delimited. A string field seen twice
        // keeps the last value.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped. A false result ends parsing of this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Tag 10 is apikey, and tag 18 below fills apitoken.
            this.apikey = input.readString();
            break;
          }
          case 18: {
            this.apitoken = input.readString();
            break;
          }
          case 26: {
            // Sizes the array once for the run of consecutive tag-26 records. Existing updates are
            // kept, so merging appends.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.partitionUpdates == null ? 0 : this.partitionUpdates.length;
            PartitionUpdateChangeset[] newArray = new PartitionUpdateChangeset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.partitionUpdates, 0, newArray, 0, i);
            }
            // Each PartitionUpdateChangeset is read into a fresh instance. The tag between elements is known to
            // be 26 and is consumed here.
            for (; i < newArray.length - 1; ++i) {
              // Each record is read into a new instance, so two records never merge into one
              // element, unlike the single nested fields elsewhere that reuse their instance.
              newArray[i] = new PartitionUpdateChangeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PartitionUpdateChangeset();
            input.readMessage(newArray[i]);
            // Worked run: two changesets are already held and one tag-26 record arrives.
            // arrayLength is 1, so the loop body does not run, and slot 2 is filled by the final
            // read.
            this.partitionUpdates = newArray;
            break;
          }
          case 34: {
            // Tag 34 is field 4, apiaccountId.
            this.apiaccountId = input.readString();
            break;
          }
          case 42: {
            // Tag 42 is field 5, apiaccountToken.
            this.apiaccountToken = input.readString();
            break;
          }
          case 50: {
            // Tag 50 is field 6, test.
            this.test = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static PartitionUpdateRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PartitionUpdateRequest(), data);
    }

    public static PartitionUpdateRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      // Reads from a stream already positioned at this message's fields.
      return new PartitionUpdateRequest().mergeFrom(input);
    }
  }
  /**
   * An empty errorMsg is not written, so after parsing, absent and empty both give "".
   */
  public static final class PartitionUpdateResponse extends
      MessageNano {

    private static volatile PartitionUpdateResponse[] _emptyArray;
    /**
     * Creates the shared zero-length array lazily under the library's lock.
     */
    public static PartitionUpdateResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionUpdateResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    public PartitionUpdateResponse() {
      clear();
    }

    public PartitionUpdateResponse clear() {
      // errorMsg is the only field to reset; it must stay non-null for the equals checks.
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      if (!this.errorMsg.equals("")) {
        // Written as one tag-10 record when non-empty.
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public PartitionUpdateResponse mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      // Tag 10 fills errorMsg, and every other tag is skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionUpdateResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      // Starts from a new response, so a missing errorMsg comes back as "".
      return MessageNano.mergeFrom(new PartitionUpdateResponse(), data);
    }

    public static PartitionUpdateResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new PartitionUpdateResponse().mergeFrom(input);
    }
  }
  /**
   * Holds a oneof: at most one of appName, companyName or supportEmail is set at a time.
   */
  public static final class PartitionUpdateChangeset extends
      MessageNano {

    /**
     * These numbers equal both the wire field numbers and the values stored in
     * partitionUpdateFieldCase_.
     */
    public static final int APP_NAME_FIELD_NUMBER = 1;
    public static final int COMPANY_NAME_FIELD_NUMBER = 2;
    public static final int SUPPORT_EMAIL_FIELD_NUMBER = 3;

    /**
     * 0 means no member is set. Values 1 to 3 name the member held in partitionUpdateField_. The
     * case and the value must always change together.
     */
    private int partitionUpdateFieldCase_ = 0;
    /**
     * Holds the value of the member named by partitionUpdateFieldCase_: a String for cases 1 to 3,
     * and null when the case is 0.
     */
    private Object partitionUpdateField_;

    /**
     * Returns 0 when no member is set; otherwise the field number of the member held, 1, 2 or 3.
     */
    public int getPartitionUpdateFieldCase() {
      return this.partitionUpdateFieldCase_;
    }

    /**
     * After this call, writeTo emits nothing for the oneof.
     */
    public PartitionUpdateChangeset clearPartitionUpdateField() {
      // Resets both the case and the value, so the two cannot disagree; clear() relies on this to
      // leave a new instance empty.
      this.partitionUpdateFieldCase_ = 0;
      this.partitionUpdateField_ = null;
      return this;
    }

    private static volatile PartitionUpdateChangeset[] _emptyArray;
    /**
     * Creates the shared zero-length array lazily. PartitionUpdateRequest.clear() uses it as the
     * starting value of its update list.
     */
    public static PartitionUpdateChangeset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionUpdateChangeset[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string appName = 1;
    public boolean hasAppName() {
      // True only while appName is the member held. Setting companyName or supportEmail makes it
      // false.
      return this.partitionUpdateFieldCase_ == 1;
    }
    /**
     * Returns "" when another member or none is set, so a "" result does not prove appName is set.
     * Use hasAppName to check.
     */
    public String getAppName() {
      // The cast holds because only setAppName and mergeFrom set case 1, and both store a String.
      if (this.partitionUpdateFieldCase_ == 1) {
        return (String) this.partitionUpdateField_;
      }
      return "";
    }
    /**
     * Replaces whichever member was set before.
     */
    public PartitionUpdateChangeset setAppName(String value) {
      // setAppName("") still sets case 1 and makes hasAppName true. writeTo then emits an empty
      // tag-10 record of 2 bytes rather than nothing.
      this.partitionUpdateFieldCase_ = 1;
      this.partitionUpdateField_ = value;
      return this;
    }

    // optional string companyName = 2;
    public boolean hasCompanyName() {
      // True only while companyName is the member held.
      return this.partitionUpdateFieldCase_ == 2;
    }
    /**
     * Returns "" unless companyName is the member held; use hasCompanyName to tell an empty value
     * from an absent one.
     */
    public String getCompanyName() {
      if (this.partitionUpdateFieldCase_ == 2) {
        return (String) this.partitionUpdateField_;
      }
      return "";
    }
    /**
     * Switches the case to 2 and drops whichever member was held before.
     */
    public PartitionUpdateChangeset setCompanyName(String value) {
      this.partitionUpdateFieldCase_ = 2;
      this.partitionUpdateField_ = value;
      return this;
    }

    // optional string supportEmail = 3;
    public boolean hasSupportEmail() {
      // True only while supportEmail is the member held.
      return this.partitionUpdateFieldCase_ == 3;
    }
    /**
     * Returns "" unless supportEmail is the member held.
     */
    public String getSupportEmail() {
      if (this.partitionUpdateFieldCase_ == 3) {
        return (String) this.partitionUpdateField_;
      }
      return "";
    }
    /**
     * Switches the case to 3, replacing any other member.
     */
    public PartitionUpdateChangeset setSupportEmail(String value) {
      this.partitionUpdateFieldCase_ = 3;
      this.partitionUpdateField_ = value;
      return this;
    }

    /**
     * clear() runs after the field initialisers, which have already set the case to 0.
     */
    public PartitionUpdateChangeset() {
      clear();
    }

    public PartitionUpdateChangeset clear() {
      // Leaves the oneof empty, so a fresh PartitionUpdateChangeset serializes to zero bytes.
      clearPartitionUpdateField();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // At most one branch runs, since the case holds a single value. The stored object must be a
      // String for the cast to succeed.
      if (this.partitionUpdateFieldCase_ == 1) {
        // For example, appName "app" writes tag 10, then length 3, then three bytes.
        output.writeString(1, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 2) {
        output.writeString(2, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 3) {
        // supportEmail uses tag 26. The three branches exclude each other because they test a
        // single case value.
        output.writeString(3, (String) this.partitionUpdateField_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Matches writeTo: only the member named by the case is counted.
      if (this.partitionUpdateFieldCase_ == 1) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                1, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 2) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                2, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 3) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                3, (String) this.partitionUpdateField_);
      }
      // An unset oneof gives 0; a set one gives the size of that single record.
      return size;
    }

    @Override
    public PartitionUpdateChangeset mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      // Each pass reads one tag. An empty input returns at once with the oneof unset.
      while (true) {
        int tag = input.readTag();
        // 10, 18 and 26 are fields 1 to 3, all length-delimited. Tag 0 ends the input.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Reading any member replaces the one held before, so when several appear in the input,
          // the last one wins.
          case 10: {
            // readString runs before either assignment, so if it throws, the previous case and
            // value stay consistent with each other.
            this.partitionUpdateField_ = input.readString();
            this.partitionUpdateFieldCase_ = 1;
            break;
          }
          case 18: {
            this.partitionUpdateField_ = input.readString();
            this.partitionUpdateFieldCase_ = 2;
            break;
          }
          case 26: {
            this.partitionUpdateField_ = input.readString();
            this.partitionUpdateFieldCase_ = 3;
            break;
          }
        }
      }
    }

    public static PartitionUpdateChangeset parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PartitionUpdateChangeset(), data);
    }

    public static PartitionUpdateChangeset parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      // Reads from a stream already positioned at this message's fields.
      return new PartitionUpdateChangeset().mergeFrom(input);
    }
  }


  /**
   * Describes one partition in nine fields: eight strings and a bool. A single PartitionInfo is
   * embedded in the read, find-by-name and validate-invite responses, and a list of them in the
   * find-by-user response.
   */
  public static final class PartitionInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionInfo[] _emptyArray;
    /**
     * Creates the shared zero-length array lazily. PartitionFindbyUserResponse.clear() uses it as
     * the starting list.
     */
    public static PartitionInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apikey = 1;
    public java.lang.String apikey;

    // optional string apitoken = 2;
    public java.lang.String apitoken;

    // optional string part_name = 3;
    public java.lang.String partName;

    // optional string apple_url = 4;
    public java.lang.String appleUrl;

    // optional string google_url = 5;
    public java.lang.String googleUrl;

    // optional string app_name = 6;
    public java.lang.String appName;

    // optional string company_name = 7;
    public java.lang.String companyName;

    // optional string support_email = 8;
    public java.lang.String supportEmail;

    // optional bool enabled = 9;
    public boolean enabled;

    /**
     * clear() sets all eight strings to "" and enabled to false.
     */
    public PartitionInfo() {
      clear();
    }

    public PartitionInfo clear() {
      // Strings start as "" rather than null. The responses that embed this message hold it by
      // reference, and that reference itself may be null.
      apikey = "";
      apitoken = "";
      partName = "";
      appleUrl = "";
      googleUrl = "";
      appName = "";
      companyName = "";
      supportEmail = "";
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.apikey.equals("")) {
        // Strings go out in field order, tags 10 through 66, each only when non-empty.
        output.writeString(1, this.apikey);
      }
      if (!this.apitoken.equals("")) {
        output.writeString(2, this.apitoken);
      }
      if (!this.partName.equals("")) {
        output.writeString(3, this.partName);
      }
      if (!this.appleUrl.equals("")) {
        output.writeString(4, this.appleUrl);
      }
      if (!this.googleUrl.equals("")) {
        output.writeString(5, this.googleUrl);
      }
      if (!this.appName.equals("")) {
        output.writeString(6, this.appName);
      }
      if (!this.companyName.equals("")) {
        output.writeString(7, this.companyName);
      }
      if (!this.supportEmail.equals("")) {
        output.writeString(8, this.supportEmail);
      }
      if (this.enabled != false) {
        // enabled true writes tag 72 (field 9, wire type 0) and the value 1.
        output.writeBool(9, this.enabled);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class's 0.
      int size = super.computeSerializedSize();
      if (!this.apikey.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.apikey);
      }
      if (!this.apitoken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.apitoken);
      }
      if (!this.partName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.partName);
      }
      if (!this.appleUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.appleUrl);
      }
      if (!this.googleUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.googleUrl);
      }
      if (!this.appName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.appName);
      }
      if (!this.companyName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.companyName);
      }
      if (!this.supportEmail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, this.supportEmail);
      }
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(9, this.enabled);
      }
      // For example, partName "p" and enabled true give 3 + 2 = 5 bytes. An embedding message then
      // adds a tag byte and a length byte.
      return size;
    }

    @Override
    public PartitionInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 10 to 66 step by 8 for the string fields 1 to 8; 72 is the bool.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apikey = input.readString();
            break;
          }
          case 18: {
            this.apitoken = input.readString();
            break;
          }
          case 26: {
            this.partName = input.readString();
            break;
          }
          case 34: {
            this.appleUrl = input.readString();
            break;
          }
          case 42: {
            this.googleUrl = input.readString();
            break;
          }
          case 50: {
            this.appName = input.readString();
            break;
          }
          case 58: {
            // Tag 58 is field 7, companyName.
            this.companyName = input.readString();
            break;
          }
          case 66: {
            // Tag 66 is field 8, supportEmail.
            this.supportEmail = input.readString();
            break;
          }
          case 72: {
            // Tag 72 is field 9 with wire type 0; any non-zero varint reads as true.
            this.enabled = input.readBool();
            break;
          }
        }
      }
    }

    public static PartitionInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException if the bytes are malformed.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionInfo(), data);
    }

    public static PartitionInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionInfo().mergeFrom(input);
    }
  }

  /**
   * Three strings, partName, apiaccountId and apiaccountToken, at fields 1 to 3. An empty string
   * is never written and reads back as "".
   */
  public static final class PartitionDeleteBynameRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionDeleteBynameRequest[] _emptyArray;
    /**
     * Creates the shared zero-length array lazily under the library's lock.
     */
    public static PartitionDeleteBynameRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionDeleteBynameRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string part_name = 1;
    public java.lang.String partName;

    // optional string apiaccount_id = 2;
    public java.lang.String apiaccountId;

    // optional string apiaccount_token = 3;
    public java.lang.String apiaccountToken;

    public PartitionDeleteBynameRequest() {
      clear();
    }

    public PartitionDeleteBynameRequest clear() {
      // All three strings reset to "", so writeTo's equals checks never meet null.
      partName = "";
      apiaccountId = "";
      apiaccountToken = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.partName.equals("")) {
        // partName leads as field 1 (tag 10).
        output.writeString(1, this.partName);
      }
      if (!this.apiaccountId.equals("")) {
        output.writeString(2, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        output.writeString(3, this.apiaccountToken);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.partName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.partName);
      }
      if (!this.apiaccountId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.apiaccountToken);
      }
      // For example, partName "p1" alone gives 1 + 1 + 2 = 4 bytes.
      return size;
    }

    @Override
    public PartitionDeleteBynameRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 10, 18 and 26 fill the three strings, and others are skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.partName = input.readString();
            break;
          }
          case 18: {
            this.apiaccountId = input.readString();
            break;
          }
          case 26: {
            this.apiaccountToken = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionDeleteBynameRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Starts from a cleared request; malformed bytes throw InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionDeleteBynameRequest(), data);
    }

    public static PartitionDeleteBynameRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionDeleteBynameRequest().mergeFrom(input);
    }
  }

  /**
   * Holds one errorMsg string at field 1. An empty message serialises to zero bytes.
   */
  public static final class PartitionDeleteBynameResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionDeleteBynameResponse[] _emptyArray;
    public static PartitionDeleteBynameResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionDeleteBynameResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public PartitionDeleteBynameResponse() {
      clear();
    }

    public PartitionDeleteBynameResponse clear() {
      // The only field, reset to "" rather than null.
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        // Writes one tag-10 record when non-empty.
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public PartitionDeleteBynameResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 10 fills errorMsg, with the last occurrence winning; other tags are skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionDeleteBynameResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionDeleteBynameResponse(), data);
    }

    public static PartitionDeleteBynameResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionDeleteBynameResponse().mergeFrom(input);
    }
  }

  /**
   * The same three strings as PartitionDeleteBynameRequest, numbered differently: apiaccountId 1,
   * apiaccountToken 2, partName 3.
   */
  public static final class PartitionFindbyNameRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionFindbyNameRequest[] _emptyArray;
    public static PartitionFindbyNameRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionFindbyNameRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apiaccount_id = 1;
    public java.lang.String apiaccountId;

    // optional string apiaccount_token = 2;
    public java.lang.String apiaccountToken;

    // optional string part_name = 3;
    public java.lang.String partName;

    public PartitionFindbyNameRequest() {
      clear();
    }

    public PartitionFindbyNameRequest clear() {
      // Resets the three strings to "".
      apiaccountId = "";
      apiaccountToken = "";
      partName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.apiaccountId.equals("")) {
        output.writeString(1, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        output.writeString(2, this.apiaccountToken);
      }
      if (!this.partName.equals("")) {
        // partName is field 3 here (tag 26), though PartitionDeleteBynameRequest sends it as field
        // 1.
        output.writeString(3, this.partName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apiaccountId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.apiaccountToken);
      }
      if (!this.partName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.partName);
      }
      // For example, apiaccountId "a" and partName "p" give 3 + 3 = 6 bytes.
      return size;
    }

    @Override
    public PartitionFindbyNameRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apiaccountId = input.readString();
            break;
          }
          case 18: {
            this.apiaccountToken = input.readString();
            break;
          }
          case 26: {
            // Tag 26 fills partName in this class.
            this.partName = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionFindbyNameRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionFindbyNameRequest(), data);
    }

    public static PartitionFindbyNameRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionFindbyNameRequest().mergeFrom(input);
    }
  }

  /**
   * Pairs errorMsg with an optional nested PartitionInfo at field 2. A null partitionInfo writes
   * nothing for that field, so callers must null-check it after parsing.
   */
  public static final class PartitionFindbyNameResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionFindbyNameResponse[] _emptyArray;
    public static PartitionFindbyNameResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionFindbyNameResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional .nucleus.PartitionInfo partition_info = 2;
    public com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo partitionInfo;

    public PartitionFindbyNameResponse() {
      clear();
    }

    public PartitionFindbyNameResponse clear() {
      errorMsg = "";
      // Left null rather than set to an empty PartitionInfo, so a cleared response carries no
      // field 2 at all.
      partitionInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.partitionInfo != null) {
        // Written with tag 18 and a length prefix from partitionInfo's cached size. A non-null but
        // empty PartitionInfo still costs 2 bytes.
        output.writeMessage(2, this.partitionInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.partitionInfo != null) {
        // Counts the tag, the length varint and the nested size.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.partitionInfo);
      }
      return size;
    }

    @Override
    public PartitionFindbyNameResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // A second tag-18 record merges into the same PartitionInfo, so it overwrites only the
            // fields it carries.
            if (this.partitionInfo == null) {
              this.partitionInfo = new com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo();
            }
            // The nested parse is confined to the record's length prefix.
            input.readMessage(this.partitionInfo);
            break;
          }
        }
      }
    }

    public static PartitionFindbyNameResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionFindbyNameResponse(), data);
    }

    public static PartitionFindbyNameResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionFindbyNameResponse().mergeFrom(input);
    }
  }

  /**
   * Three strings at fields 1 to 3: apiaccountId, apiaccountToken and email.
   */
  public static final class PartitionFindbyUserRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionFindbyUserRequest[] _emptyArray;
    public static PartitionFindbyUserRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionFindbyUserRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apiaccount_id = 1;
    public java.lang.String apiaccountId;

    // optional string apiaccount_token = 2;
    public java.lang.String apiaccountToken;

    // optional string email = 3;
    public java.lang.String email;

    public PartitionFindbyUserRequest() {
      clear();
    }

    public PartitionFindbyUserRequest clear() {
      apiaccountId = "";
      apiaccountToken = "";
      email = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.apiaccountId.equals("")) {
        output.writeString(1, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        output.writeString(2, this.apiaccountToken);
      }
      if (!this.email.equals("")) {
        // email goes out last, as tag 26.
        output.writeString(3, this.email);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apiaccountId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.apiaccountToken);
      }
      if (!this.email.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.email);
      }
      return size;
    }

    @Override
    public PartitionFindbyUserRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apiaccountId = input.readString();
            break;
          }
          case 18: {
            this.apiaccountToken = input.readString();
            break;
          }
          case 26: {
            // Tag 26 fills email.
            this.email = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionFindbyUserRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionFindbyUserRequest(), data);
    }

    public static PartitionFindbyUserRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionFindbyUserRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg plus a repeated list of PartitionInfo records under field 2, each written as its own
   * length-prefixed record.
   */
  public static final class PartitionFindbyUserResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionFindbyUserResponse[] _emptyArray;
    public static PartitionFindbyUserResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionFindbyUserResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.PartitionInfo partitions = 2;
    public com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo[] partitions;

    public PartitionFindbyUserResponse() {
      clear();
    }

    public PartitionFindbyUserResponse clear() {
      errorMsg = "";
      // Starts as PartitionInfo's shared empty array, which mergeFrom never writes into.
      partitions = com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // A null or empty list writes nothing, and null elements inside the list are skipped.
      if (this.partitions != null && this.partitions.length > 0) {
        for (int i = 0; i < this.partitions.length; i++) {
          com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo element = this.partitions[i];
          if (element != null) {
            // Each element gets tag 18 and a length prefix from its cached size.
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.partitions != null && this.partitions.length > 0) {
        for (int i = 0; i < this.partitions.length; i++) {
          com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo element = this.partitions[i];
          if (element != null) {
            // Adds the tag, the length varint and the nested size for each non-null element. Two
            // empty PartitionInfo elements add 2 + 2 = 4 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public PartitionFindbyUserResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Counts this tag-18 record and any consecutive ones (at least 1) before allocating.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.partitions == null ? 0 : this.partitions.length;
            com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo[] newArray =
                new com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.partitions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              // Each record parses into a new PartitionInfo, so records never merge into one
              // another.
              newArray[i] = new com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo();
            input.readMessage(newArray[i]);
            // Worked run: partitions is empty and three records arrive. arrayLength is 3; the loop
            // fills slots 0 and 1, and slot 2 is read last.
            this.partitions = newArray;
            break;
          }
        }
      }
    }

    public static PartitionFindbyUserResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionFindbyUserResponse(), data);
    }

    public static PartitionFindbyUserResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionFindbyUserResponse().mergeFrom(input);
    }
  }

  /**
   * Carries an apikey, two int64 fields limit and offset, two account strings, an attribute and an
   * actor type, at fields 1 to 7.
   */
  public static final class PartitionGetActorsbyattributeRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetActorsbyattributeRequest[] _emptyArray;
    public static PartitionGetActorsbyattributeRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetActorsbyattributeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apikey = 1;
    public java.lang.String apikey;

    // optional int64 limit = 2;
    public long limit;

    // optional int64 offset = 3;
    public long offset;

    // optional string apiaccount_id = 4;
    public java.lang.String apiaccountId;

    // optional string apiaccount_token = 5;
    public java.lang.String apiaccountToken;

    // optional string attribute = 6;
    public java.lang.String attribute;

    // optional string actor_type = 7;
    public java.lang.String actorType;

    public PartitionGetActorsbyattributeRequest() {
      clear();
    }

    public PartitionGetActorsbyattributeRequest clear() {
      apikey = "";
      // Both longs reset to 0, which writeTo treats as absent.
      limit = 0L;
      offset = 0L;
      apiaccountId = "";
      apiaccountToken = "";
      attribute = "";
      actorType = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.apikey.equals("")) {
        output.writeString(1, this.apikey);
      }
      if (this.limit != 0L) {
        // limit 50 writes tag 16 and one value byte.
        output.writeInt64(2, this.limit);
      }
      if (this.offset != 0L) {
        // offset goes out under tag 24.
        output.writeInt64(3, this.offset);
      }
      if (!this.apiaccountId.equals("")) {
        output.writeString(4, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        output.writeString(5, this.apiaccountToken);
      }
      if (!this.attribute.equals("")) {
        output.writeString(6, this.attribute);
      }
      if (!this.actorType.equals("")) {
        output.writeString(7, this.actorType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apikey.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.apikey);
      }
      if (this.limit != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.limit);
      }
      if (this.offset != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.offset);
      }
      if (!this.apiaccountId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.apiaccountToken);
      }
      if (!this.attribute.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.attribute);
      }
      if (!this.actorType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.actorType);
      }
      // For example, limit 50 and offset 100 add 2 + 2 = 4 bytes.
      return size;
    }

    @Override
    public PartitionGetActorsbyattributeRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apikey = input.readString();
            break;
          }
          case 16: {
            // Tag 16 is field 2 as a varint, read as a signed long.
            this.limit = input.readInt64();
            break;
          }
          case 24: {
            // Tag 24 is field 3, offset.
            this.offset = input.readInt64();
            break;
          }
          case 34: {
            // Tag 34 is field 4, apiaccountId.
            this.apiaccountId = input.readString();
            break;
          }
          case 42: {
            this.apiaccountToken = input.readString();
            break;
          }
          case 50: {
            // Tag 50 is field 6, attribute.
            this.attribute = input.readString();
            break;
          }
          case 58: {
            // Tag 58 is field 7, actorType.
            this.actorType = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionGetActorsbyattributeRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetActorsbyattributeRequest(), data);
    }

    public static PartitionGetActorsbyattributeRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetActorsbyattributeRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg plus two repeated lists of message types from other holder classes: AccountInfo under
   * field 2 and DeviceProfileInfo under field 3.
   */
  public static final class PartitionGetActorsbyattributeResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetActorsbyattributeResponse[] _emptyArray;
    public static PartitionGetActorsbyattributeResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetActorsbyattributeResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.AccountInfo account_infos = 2;
    public com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo[] accountInfos;

    // repeated .nucleus.DeviceProfileInfo device_profile_infos = 3;
    public com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo[] deviceProfileInfos;

    public PartitionGetActorsbyattributeResponse() {
      clear();
    }

    public PartitionGetActorsbyattributeResponse clear() {
      errorMsg = "";
      // Both lists start as their element types' shared empty arrays, never null.
      accountInfos = com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo.emptyArray();
      deviceProfileInfos = com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.accountInfos != null && this.accountInfos.length > 0) {
        for (int i = 0; i < this.accountInfos.length; i++) {
          com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo element = this.accountInfos[i];
          if (element != null) {
            // Each account record gets tag 18 and a length prefix.
            output.writeMessage(2, element);
          }
        }
      }
      if (this.deviceProfileInfos != null && this.deviceProfileInfos.length > 0) {
        for (int i = 0; i < this.deviceProfileInfos.length; i++) {
          com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfileInfos[i];
          if (element != null) {
            // Device-profile records follow under tag 26, after all the account records.
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.accountInfos != null && this.accountInfos.length > 0) {
        for (int i = 0; i < this.accountInfos.length; i++) {
          com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo element = this.accountInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.deviceProfileInfos != null && this.deviceProfileInfos.length > 0) {
        for (int i = 0; i < this.deviceProfileInfos.length; i++) {
          com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfileInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      // Sums one length-prefixed record per non-null element in each list.
      return size;
    }

    @Override
    public PartitionGetActorsbyattributeResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after any account records already held.
            int i = this.accountInfos == null ? 0 : this.accountInfos.length;
            com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo[] newArray =
                new com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.accountInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.AccountServiceProto.AccountInfo();
            input.readMessage(newArray[i]);
            this.accountInfos = newArray;
            break;
          }
          case 26: {
            // Tag-26 runs are counted and appended independently of tag-18 runs.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.deviceProfileInfos == null ? 0 : this.deviceProfileInfos.length;
            com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo[] newArray =
                new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.deviceProfileInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo();
            input.readMessage(newArray[i]);
            // Interleaved 18 and 26 records still land in their own arrays, each in arrival order.
            this.deviceProfileInfos = newArray;
            break;
          }
        }
      }
    }

    public static PartitionGetActorsbyattributeResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetActorsbyattributeResponse(), data);
    }

    public static PartitionGetActorsbyattributeResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetActorsbyattributeResponse().mergeFrom(input);
    }
  }

  /**
   * Has no fields, so it keeps the MessageNano base writeTo and computeSerializedSize, which write
   * and count nothing. Any fields in the input are skipped.
   */
  public static final class PartitionGetAttributePermsRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetAttributePermsRequest[] _emptyArray;
    public static PartitionGetAttributePermsRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetAttributePermsRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public PartitionGetAttributePermsRequest() {
      clear();
    }

    /**
     * Only the cached size needs resetting.
     */
    public PartitionGetAttributePermsRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PartitionGetAttributePermsRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every tag other than 0 goes to parseUnknownField, so any content is read past and
      // discarded.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PartitionGetAttributePermsRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Any well-formed bytes parse to an instance that cannot be told apart from a new one.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetAttributePermsRequest(), data);
    }

    public static PartitionGetAttributePermsRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetAttributePermsRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg plus repeated AttributePermInfo records at field 2.
   */
  public static final class PartitionGetAttributePermsResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetAttributePermsResponse[] _emptyArray;
    public static PartitionGetAttributePermsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetAttributePermsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.AttributePermInfo attribute_perm_infos = 2;
    public com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo[] attributePermInfos;

    public PartitionGetAttributePermsResponse() {
      clear();
    }

    public PartitionGetAttributePermsResponse clear() {
      errorMsg = "";
      // Starts as AttributePermInfo's shared empty array.
      attributePermInfos = com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.attributePermInfos != null && this.attributePermInfos.length > 0) {
        for (int i = 0; i < this.attributePermInfos.length; i++) {
          com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo element = this.attributePermInfos[i];
          if (element != null) {
            // Each non-null element becomes a tag-18 record with its own length prefix.
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.attributePermInfos != null && this.attributePermInfos.length > 0) {
        for (int i = 0; i < this.attributePermInfos.length; i++) {
          com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo element = this.attributePermInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public PartitionGetAttributePermsResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after existing elements; a null list counts as empty.
            int i = this.attributePermInfos == null ? 0 : this.attributePermInfos.length;
            com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo[] newArray =
                new com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.attributePermInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.AttributePermInfoProto.AttributePermInfo();
            input.readMessage(newArray[i]);
            // The new array replaces the field only after every record in the run has been read.
            this.attributePermInfos = newArray;
            break;
          }
        }
      }
    }

    public static PartitionGetAttributePermsResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetAttributePermsResponse(), data);
    }

    public static PartitionGetAttributePermsResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetAttributePermsResponse().mergeFrom(input);
    }
  }

  /**
   * Has no fields, like PartitionGetAttributePermsRequest: it encodes to zero bytes and discards
   * anything it parses.
   */
  public static final class PartitionGetconfigRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetconfigRequest[] _emptyArray;
    public static PartitionGetconfigRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetconfigRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public PartitionGetconfigRequest() {
      clear();
    }

    public PartitionGetconfigRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PartitionGetconfigRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Loops until the end of the input or an end-group tag, skipping every field.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PartitionGetconfigRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetconfigRequest(), data);
    }

    public static PartitionGetconfigRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetconfigRequest().mergeFrom(input);
    }
  }

  /**
   * Returns errorMsg and a string-to-string map at field 2. The map is null after clear() and is
   * created only when parsing meets a map entry.
   */
  public static final class PartitionGetconfigResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetconfigResponse[] _emptyArray;
    public static PartitionGetconfigResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetconfigResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // map<string, string> config = 2;
    public java.util.Map<java.lang.String, java.lang.String> config;

    public PartitionGetconfigResponse() {
      clear();
    }

    public PartitionGetconfigResponse clear() {
      errorMsg = "";
      // A null map and an empty map both write nothing for field 2. Callers must null-check config
      // after parsing.
      config = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.config != null) {
        // Each entry becomes its own field-2 record: a nested message whose field 1 (tag 10) is
        // the key and whose field 2 (tag 18) is the value.
        com.google.protobuf.nano.InternalNano.serializeMapField(
          output, this.config, 2,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.config != null) {
        // For example, one entry "a" to "b" costs 3 bytes for the key and 3 for the value, plus a
        // tag byte and a length byte for the entry: 8 bytes in all.
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
          this.config, 2,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      return size;
    }

    @Override
    public PartitionGetconfigResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fetched once per merge; the factory supplies a new map when config is still null.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
        com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Reads one entry record and puts its key and value into config, so a key seen again
            // replaces its earlier value. The returned map is stored back, which keeps a map
            // created here. The null is the value prototype, which string values do not use, and
            // 10 and 18 are the key and value tags inside the entry.
            this.config = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.config, mapFactory,
              com.google.protobuf.nano.InternalNano.TYPE_STRING,
              com.google.protobuf.nano.InternalNano.TYPE_STRING,
              null,
              10, 18);

            break;
          }
        }
      }
    }

    public static PartitionGetconfigResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Starts from a new response, so config stays null if the data has no field 2.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetconfigResponse(), data);
    }

    public static PartitionGetconfigResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetconfigResponse().mergeFrom(input);
    }
  }

  /**
   * Has no fields; it encodes to zero bytes and skips anything it reads.
   */
  public static final class PartitionGetBroadcastRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetBroadcastRequest[] _emptyArray;
    public static PartitionGetBroadcastRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetBroadcastRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public PartitionGetBroadcastRequest() {
      clear();
    }

    public PartitionGetBroadcastRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PartitionGetBroadcastRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Skips every field until the end of the input or an end-group tag.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PartitionGetBroadcastRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetBroadcastRequest(), data);
    }

    public static PartitionGetBroadcastRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetBroadcastRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg, channelRef and a bool enabled at fields 1 to 3. enabled false is not written.
   */
  public static final class PartitionGetBroadcastResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionGetBroadcastResponse[] _emptyArray;
    public static PartitionGetBroadcastResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionGetBroadcastResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional string channel_ref = 2;
    public java.lang.String channelRef;

    // optional bool enabled = 3;
    public boolean enabled;

    public PartitionGetBroadcastResponse() {
      clear();
    }

    public PartitionGetBroadcastResponse clear() {
      errorMsg = "";
      channelRef = "";
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        output.writeString(2, this.channelRef);
      }
      if (this.enabled != false) {
        // enabled true writes tag 24 and the value 1.
        output.writeBool(3, this.enabled);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.channelRef);
      }
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.enabled);
      }
      // For example, channelRef "c" and enabled true give 3 + 2 = 5 bytes.
      return size;
    }

    @Override
    public PartitionGetBroadcastResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            this.channelRef = input.readString();
            break;
          }
          case 24: {
            // Tag 24 is field 3 as a varint; any non-zero value reads as true.
            this.enabled = input.readBool();
            break;
          }
        }
      }
    }

    public static PartitionGetBroadcastResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionGetBroadcastResponse(), data);
    }

    public static PartitionGetBroadcastResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionGetBroadcastResponse().mergeFrom(input);
    }
  }

  /**
   * channelRef and enabled at fields 1 and 2. enabled is field 2 here but field 3 in
   * PartitionGetBroadcastResponse.
   */
  public static final class PartitionConfigBroadcastRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionConfigBroadcastRequest[] _emptyArray;
    public static PartitionConfigBroadcastRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionConfigBroadcastRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional bool enabled = 2;
    public boolean enabled;

    public PartitionConfigBroadcastRequest() {
      clear();
    }

    public PartitionConfigBroadcastRequest clear() {
      channelRef = "";
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (this.enabled != false) {
        // Tag 16 carries enabled, and only when it is true.
        output.writeBool(2, this.enabled);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(2, this.enabled);
      }
      return size;
    }

    @Override
    public PartitionConfigBroadcastRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 16: {
            // Tag 16 is field 2 as a varint.
            this.enabled = input.readBool();
            break;
          }
        }
      }
    }

    public static PartitionConfigBroadcastRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionConfigBroadcastRequest(), data);
    }

    public static PartitionConfigBroadcastRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionConfigBroadcastRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg and channelRef at fields 1 and 2, both omitted when empty.
   */
  public static final class PartitionConfigBroadcastResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionConfigBroadcastResponse[] _emptyArray;
    public static PartitionConfigBroadcastResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionConfigBroadcastResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional string channel_ref = 2;
    public java.lang.String channelRef;

    public PartitionConfigBroadcastResponse() {
      clear();
    }

    public PartitionConfigBroadcastResponse clear() {
      errorMsg = "";
      channelRef = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        output.writeString(2, this.channelRef);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.channelRef);
      }
      // For example, an empty errorMsg and channelRef "ch" give 1 + 1 + 2 = 4 bytes.
      return size;
    }

    @Override
    public PartitionConfigBroadcastResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            this.channelRef = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionConfigBroadcastResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionConfigBroadcastResponse(), data);
    }

    public static PartitionConfigBroadcastResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionConfigBroadcastResponse().mergeFrom(input);
    }
  }

  /**
   * A request with no fields: it encodes to zero bytes and skips whatever it parses.
   */
  public static final class PartitionResetBroadcastRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionResetBroadcastRequest[] _emptyArray;
    public static PartitionResetBroadcastRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionResetBroadcastRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public PartitionResetBroadcastRequest() {
      clear();
    }

    public PartitionResetBroadcastRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PartitionResetBroadcastRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PartitionResetBroadcastRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionResetBroadcastRequest(), data);
    }

    public static PartitionResetBroadcastRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionResetBroadcastRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg at field 1, omitted when empty.
   */
  public static final class PartitionResetBroadcastResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionResetBroadcastResponse[] _emptyArray;
    public static PartitionResetBroadcastResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionResetBroadcastResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public PartitionResetBroadcastResponse() {
      clear();
    }

    public PartitionResetBroadcastResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public PartitionResetBroadcastResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionResetBroadcastResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionResetBroadcastResponse(), data);
    }

    public static PartitionResetBroadcastResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionResetBroadcastResponse().mergeFrom(input);
    }
  }

  /**
   * Two int64 fields, offset at 1 and limit at 2. offset is field 3 in
   * PartitionGetActorsbyattributeRequest, so the two layouts cannot be swapped.
   */
  public static final class PartitionScandevicesRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionScandevicesRequest[] _emptyArray;
    public static PartitionScandevicesRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionScandevicesRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 offset = 1;
    public long offset;

    // optional int64 limit = 2;
    public long limit;

    public PartitionScandevicesRequest() {
      clear();
    }

    public PartitionScandevicesRequest clear() {
      offset = 0L;
      limit = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.offset != 0L) {
        // offset goes out under tag 8 (field 1, wire type 0), and only when non-zero.
        output.writeInt64(1, this.offset);
      }
      if (this.limit != 0L) {
        output.writeInt64(2, this.limit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.offset != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, this.offset);
      }
      if (this.limit != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.limit);
      }
      // For example, offset 0 and limit 20 give 0 + 2 = 2 bytes.
      return size;
    }

    @Override
    public PartitionScandevicesRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // Tag 8 is field 1 as a varint.
            this.offset = input.readInt64();
            break;
          }
          case 16: {
            // Tag 16 is field 2, limit.
            this.limit = input.readInt64();
            break;
          }
        }
      }
    }

    public static PartitionScandevicesRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionScandevicesRequest(), data);
    }

    public static PartitionScandevicesRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionScandevicesRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg plus repeated DeviceProfileInfo records at field 2.
   */
  public static final class PartitionScandevicesResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionScandevicesResponse[] _emptyArray;
    public static PartitionScandevicesResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionScandevicesResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.DeviceProfileInfo device_profile_infos = 2;
    public com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo[] deviceProfileInfos;

    public PartitionScandevicesResponse() {
      clear();
    }

    public PartitionScandevicesResponse clear() {
      errorMsg = "";
      deviceProfileInfos = com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.deviceProfileInfos != null && this.deviceProfileInfos.length > 0) {
        for (int i = 0; i < this.deviceProfileInfos.length; i++) {
          com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfileInfos[i];
          if (element != null) {
            // Writes one tag-18 record per non-null element.
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.deviceProfileInfos != null && this.deviceProfileInfos.length > 0) {
        for (int i = 0; i < this.deviceProfileInfos.length; i++) {
          com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfileInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public PartitionScandevicesResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends to the profiles already held; a null list counts as empty.
            int i = this.deviceProfileInfos == null ? 0 : this.deviceProfileInfos.length;
            com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo[] newArray =
                new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.deviceProfileInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo();
            input.readMessage(newArray[i]);
            this.deviceProfileInfos = newArray;
            break;
          }
        }
      }
    }

    public static PartitionScandevicesResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionScandevicesResponse(), data);
    }

    public static PartitionScandevicesResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionScandevicesResponse().mergeFrom(input);
    }
  }

  /**
   * One repeated string field, imageIds, at field 1. Each non-null id becomes its own tag-10
   * record.
   */
  public static final class PartitionFetchImagesRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionFetchImagesRequest[] _emptyArray;
    public static PartitionFetchImagesRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionFetchImagesRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string image_ids = 1;
    public java.lang.String[] imageIds;

    public PartitionFetchImagesRequest() {
      clear();
    }

    public PartitionFetchImagesRequest clear() {
      // Starts as the library's shared empty string array.
      imageIds = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.imageIds != null && this.imageIds.length > 0) {
        for (int i = 0; i < this.imageIds.length; i++) {
          java.lang.String element = this.imageIds[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.imageIds != null && this.imageIds.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.imageIds.length; i++) {
          java.lang.String element = this.imageIds[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // For example, {"i1","i2"} gives 3 + 3 payload bytes plus 2 tag bytes: 8 bytes in all.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public PartitionFetchImagesRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // A null list counts as length 0, and existing ids are copied to the front.
            int i = this.imageIds == null ? 0 : this.imageIds.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.imageIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // Records separated by other tags form separate runs, each appended in turn.
            this.imageIds = newArray;
            break;
          }
        }
      }
    }

    public static PartitionFetchImagesRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionFetchImagesRequest(), data);
    }

    public static PartitionFetchImagesRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionFetchImagesRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg plus repeated Image records at field 2.
   */
  public static final class PartitionFetchImagesResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionFetchImagesResponse[] _emptyArray;
    public static PartitionFetchImagesResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionFetchImagesResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.Image images = 2;
    public com.dalrario.protobuf.nano.ImageProfileProto.Image[] images;

    public PartitionFetchImagesResponse() {
      clear();
    }

    public PartitionFetchImagesResponse clear() {
      errorMsg = "";
      // Starts as Image's shared empty array.
      images = com.dalrario.protobuf.nano.ImageProfileProto.Image.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.images != null && this.images.length > 0) {
        for (int i = 0; i < this.images.length; i++) {
          com.dalrario.protobuf.nano.ImageProfileProto.Image element = this.images[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.images != null && this.images.length > 0) {
        for (int i = 0; i < this.images.length; i++) {
          com.dalrario.protobuf.nano.ImageProfileProto.Image element = this.images[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public PartitionFetchImagesResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.images == null ? 0 : this.images.length;
            com.dalrario.protobuf.nano.ImageProfileProto.Image[] newArray =
                new com.dalrario.protobuf.nano.ImageProfileProto.Image[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.images, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.ImageProfileProto.Image();
              // Each record parses into a new Image, bounded by its length prefix.
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.ImageProfileProto.Image();
            input.readMessage(newArray[i]);
            this.images = newArray;
            break;
          }
        }
      }
    }

    public static PartitionFetchImagesResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionFetchImagesResponse(), data);
    }

    public static PartitionFetchImagesResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionFetchImagesResponse().mergeFrom(input);
    }
  }

  /**
   * A single string, loadfilePath, at field 1; it is not written when empty.
   */
  public static final class PartitionSeedRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionSeedRequest[] _emptyArray;
    public static PartitionSeedRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionSeedRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string loadfile_path = 1;
    public java.lang.String loadfilePath;

    public PartitionSeedRequest() {
      clear();
    }

    public PartitionSeedRequest clear() {
      loadfilePath = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.loadfilePath.equals("")) {
        output.writeString(1, this.loadfilePath);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.loadfilePath.equals("")) {
        // For example, a 10-character ASCII path gives 1 + 1 + 10 = 12 bytes.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.loadfilePath);
      }
      return size;
    }

    @Override
    public PartitionSeedRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.loadfilePath = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionSeedRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionSeedRequest(), data);
    }

    public static PartitionSeedRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionSeedRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg at field 1, omitted when empty.
   */
  public static final class PartitionSeedResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionSeedResponse[] _emptyArray;
    public static PartitionSeedResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionSeedResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public PartitionSeedResponse() {
      clear();
    }

    public PartitionSeedResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public PartitionSeedResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionSeedResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionSeedResponse(), data);
    }

    public static PartitionSeedResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionSeedResponse().mergeFrom(input);
    }
  }

  /**
   * A request with no fields; it encodes to zero bytes and discards what it parses.
   */
  public static final class PartitionResetRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionResetRequest[] _emptyArray;
    public static PartitionResetRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionResetRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public PartitionResetRequest() {
      clear();
    }

    public PartitionResetRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PartitionResetRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static PartitionResetRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionResetRequest(), data);
    }

    public static PartitionResetRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionResetRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg at field 1, omitted when empty.
   */
  public static final class PartitionResetResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionResetResponse[] _emptyArray;
    public static PartitionResetResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionResetResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public PartitionResetResponse() {
      clear();
    }

    public PartitionResetResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public PartitionResetResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionResetResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionResetResponse(), data);
    }

    public static PartitionResetResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionResetResponse().mergeFrom(input);
    }
  }

  /**
   * Four strings at fields 1 to 4: apiaccountId, apiaccountToken, recipientEmail and
   * invitationToken.
   */
  public static final class PartitionValidateinviteRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionValidateinviteRequest[] _emptyArray;
    public static PartitionValidateinviteRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionValidateinviteRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apiaccount_id = 1;
    public java.lang.String apiaccountId;

    // optional string apiaccount_token = 2;
    public java.lang.String apiaccountToken;

    // optional string recipient_email = 3;
    public java.lang.String recipientEmail;

    // optional string invitation_token = 4;
    public java.lang.String invitationToken;

    public PartitionValidateinviteRequest() {
      clear();
    }

    public PartitionValidateinviteRequest clear() {
      apiaccountId = "";
      apiaccountToken = "";
      recipientEmail = "";
      invitationToken = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.apiaccountId.equals("")) {
        output.writeString(1, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        output.writeString(2, this.apiaccountToken);
      }
      if (!this.recipientEmail.equals("")) {
        // recipientEmail is field 3 here (tag 26), unlike PartitionMakeinvitationRequest, where it
        // is field 1.
        output.writeString(3, this.recipientEmail);
      }
      if (!this.invitationToken.equals("")) {
        output.writeString(4, this.invitationToken);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apiaccountId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.apiaccountToken);
      }
      if (!this.recipientEmail.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.recipientEmail);
      }
      if (!this.invitationToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.invitationToken);
      }
      // For example, four one-character strings give 4 * 3 = 12 bytes.
      return size;
    }

    @Override
    public PartitionValidateinviteRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apiaccountId = input.readString();
            break;
          }
          case 18: {
            this.apiaccountToken = input.readString();
            break;
          }
          case 26: {
            this.recipientEmail = input.readString();
            break;
          }
          case 34: {
            // Tag 34 fills invitationToken.
            this.invitationToken = input.readString();
            break;
          }
        }
      }
    }

    public static PartitionValidateinviteRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionValidateinviteRequest(), data);
    }

    public static PartitionValidateinviteRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionValidateinviteRequest().mergeFrom(input);
    }
  }

  /**
   * Holds errorMsg, channelRef, an optional nested PartitionInfo, invitedBy and two repeated
   * string lists. The lists are fields 5 and 6 here, not 4 and 5 as in
   * PartitionMakeinvitationRequest.
   */
  public static final class PartitionValidateinviteResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PartitionValidateinviteResponse[] _emptyArray;
    public static PartitionValidateinviteResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PartitionValidateinviteResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional string channel_ref = 2;
    public java.lang.String channelRef;

    // optional .nucleus.PartitionInfo partition_info = 3;
    public com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo partitionInfo;

    // optional string invited_by = 4;
    public java.lang.String invitedBy;

    // repeated string intentions = 5;
    public java.lang.String[] intentions;

    // repeated string with_attributes = 6;
    public java.lang.String[] withAttributes;

    public PartitionValidateinviteResponse() {
      clear();
    }

    public PartitionValidateinviteResponse clear() {
      errorMsg = "";
      channelRef = "";
      // null means field 3 is absent, so callers must null-check it after parsing.
      partitionInfo = null;
      invitedBy = "";
      // Both lists start as the library's shared empty string array.
      intentions = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      withAttributes = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        output.writeString(2, this.channelRef);
      }
      if (this.partitionInfo != null) {
        // Tag 26 and a length prefix from partitionInfo's cached size come before its fields.
        output.writeMessage(3, this.partitionInfo);
      }
      if (!this.invitedBy.equals("")) {
        output.writeString(4, this.invitedBy);
      }
      if (this.intentions != null && this.intentions.length > 0) {
        for (int i = 0; i < this.intentions.length; i++) {
          java.lang.String element = this.intentions[i];
          if (element != null) {
            // intentions go out as tag-42 records, one per non-null element.
            output.writeString(5, element);
          }
        }
      }
      if (this.withAttributes != null && this.withAttributes.length > 0) {
        for (int i = 0; i < this.withAttributes.length; i++) {
          java.lang.String element = this.withAttributes[i];
          if (element != null) {
            // withAttributes follow as tag-50 records.
            output.writeString(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.channelRef);
      }
      if (this.partitionInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.partitionInfo);
      }
      if (!this.invitedBy.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.invitedBy);
      }
      if (this.intentions != null && this.intentions.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.intentions.length; i++) {
          java.lang.String element = this.intentions[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // One tag byte per element, because tag 42 fits in a single varint byte.
        size += 1 * dataCount;
      }
      if (this.withAttributes != null && this.withAttributes.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.withAttributes.length; i++) {
          java.lang.String element = this.withAttributes[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      // For example, invitedBy "u" (3 bytes) and intentions {"r"} (3) total 6 bytes.
      return size;
    }

    @Override
    public PartitionValidateinviteResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            this.channelRef = input.readString();
            break;
          }
          case 26: {
            // A repeated field 3 merges into the existing PartitionInfo instead of replacing it.
            if (this.partitionInfo == null) {
              this.partitionInfo = new com.dalrario.protobuf.nano.PartitionServiceProto.PartitionInfo();
            }
            input.readMessage(this.partitionInfo);
            break;
          }
          case 34: {
            this.invitedBy = input.readString();
            break;
          }
          case 42: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 42);
            // Appends after the intentions already held.
            int i = this.intentions == null ? 0 : this.intentions.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.intentions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.intentions = newArray;
            break;
          }
          case 50: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            // Runs of field 6 append the same way, independently of field 5.
            int i = this.withAttributes == null ? 0 : this.withAttributes.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.withAttributes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.withAttributes = newArray;
            break;
          }
        }
      }
    }

    public static PartitionValidateinviteResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Starts from a new response, so partitionInfo stays null when the data has no field 3.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PartitionValidateinviteResponse(), data);
    }

    public static PartitionValidateinviteResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PartitionValidateinviteResponse().mergeFrom(input);
    }
  }
}
