package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request and response messages for the partition RPC call.
 */
public interface PartitionMakeInvitationProto {

    /**
     * Request for the invitation call. Every String field must be non-null when writeTo or
     * computeSerializedSize runs, because both call equals on it. clear() resets them to "" rather
     * than null for that reason.
     */
    final class Request extends MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Returns one shared zero-length array. The volatile field and the second null check under
         * the shared lock mean concurrent first callers all get the same instance.
         */
        public static Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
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
        public Request() { clear(); }

        /**
         * Clears the instance
         */
        public Request clear() {
            recipientEmail = "";
            channelRef = "";
            expiration = 0L;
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
                output.writeString(1, recipientEmail);
            }
            if (!channelRef.equals("")) {
                output.writeString(2, channelRef);
            }
            if (expiration != 0L) {
                output.writeInt64(3, expiration);
            }
            // Each element goes out as its own field 4 record, in array order. Null elements are
            // dropped here and in computeSerializedSize alike, so the size and the bytes stay in
            // step. Empty strings inside the array are still sent.
            if (intentions != null && intentions.length > 0) {
                for (String element : intentions) {
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (withAttributes != null && withAttributes.length > 0) {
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
            return size;
        }

        @Override
        public Request mergeFrom(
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
                        recipientEmail = input.readString();
                        break;
                    }
                    case 18: {
                        channelRef = input.readString();
                        break;
                    }
                    case 24: {
                        expiration = input.readInt64();
                        break;
                    }
                    case 34: {
                        // Counts how many field 4 records follow back to back, starting with this
                        // one, so the array grows once for the whole run.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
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
                        intentions = newArray;
                        break;
                    }
                    // Same handling as field 4, for field 5 (42 = 5 * 8 + 2).
                    case 42: {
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
        public static Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Response to the invitation call. errorMsg and inviteUrl must be non-null when serializing.
     */
    final class Response extends MessageNano {

        private static volatile Response[] _emptyArray;
        public static Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String errorMsg;
        public String inviteUrl;

        public Response() { clear(); }

        /**
         * Clears the instance
         */
        public Response clear() {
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
            return size;
        }

        @Override
        public Response mergeFrom(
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

        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }
    }
}
