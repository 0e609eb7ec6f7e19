/*
 * Defines two protocol buffer nano messages that encode to and decode from the protobuf wire
 * format: a request carrying a repeated string field 1 plus string fields 2 and 3, and a response
 * carrying one string field 1. For each message, computeSerializedSize predicts the byte count,
 * writeTo emits fields in field-number order, and mergeFrom reads tags until end of input. Empty
 * strings and empty arrays are never written, so a decoded message shows defaults for absent
 * fields.
 */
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
public interface PartitionModifyActorAttrsProto {

    /**
     * Holds the request fields, with attributeValues encoded as field 1, actorId as field 2 and
     * actorType as field 3.
     */
    final class Request extends MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Double-checked locking on the shared nano lock with a volatile field, so concurrent
         * callers all receive one shared zero-length array.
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

        public String[] attributeValues;
        public String actorId;
        public String actorType;

        /**
         * Starts from the defaults set by clear, so a fresh instance serializes to zero bytes.
         */
        public Request() { clear(); }

        /**
         * Clears the instance
         */
        public Request clear() {
            attributeValues = WireFormatNano.EMPTY_STRING_ARRAY;
            actorId = "";
            actorType = "";
            // The value -1 marks the cached size as unknown, so the next size query recomputes it
            // instead of reusing a stale count.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped here, and computeSerializedSize skips them too, so the
            // written byte count matches the predicted size.
            if (attributeValues != null && attributeValues.length > 0) {
                for (String element : attributeValues) {
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            // Proto3-style default handling: an empty string is treated as unset and is omitted
            // from the output.
            if (!actorId.equals("")) {
                output.writeString(2, actorId);
            }
            if (!actorType.equals("")) {
                output.writeString(3, actorType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (attributeValues != null && attributeValues.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String element : attributeValues) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each element costs one tag byte, because tag 10 fits in a single varint byte;
                // for example, ["ab","c"] gives dataSize (1+2)+(1+1)=5, plus 2 tag bytes, for 7.
                size += 1 * dataCount;
            }
            if (!actorId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, actorId);
            }
            if (!actorType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, actorType);
            }
            return size;
        }

        @Override
        public Request mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag means the input is exhausted.
                    case 0:
                        // done.
                        return this;
                    default: {
                        // Unknown fields are skipped, so data from newer senders still parses; a
                        // false result ends the message at an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1<<3|2), which is length-delimited.
                    case 10: {
                        // Counts how many consecutive tag-10 entries follow without consuming
                        // them, so the new array can be sized once.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Repeated values are appended to any existing ones rather than replacing
                        // them; with 2 existing and 3 incoming values, the array grows to 5 and
                        // reads start at index 2.
                        int i = attributeValues == null ? 0 : attributeValues.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attributeValues, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            // Consumes the tag of the next element; it is known to be 10 because
                            // the count above covered only consecutive entries.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        attributeValues = newArray;
                        break;
                    }
                    // Tag 18 is field 2 (2<<3|2); a later occurrence overwrites an earlier one.
                    case 18: {
                        actorId = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 (3<<3|2).
                    case 26: {
                        actorType = input.readString();
                        break;
                    }
                }
            }
        }

        public static Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException for malformed bytes instead of returning a
            // partial message.
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Holds the reply, whose single errorMsg string is field 1.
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

        public Response() { clear(); }

        /**
         * Clears the instance
         */
        public Response clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // An empty errorMsg is not written, so on the wire an empty message and an absent one
            // look the same.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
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
                    // Tag 10 is field 1 with wire type 2; the last occurrence wins.
                    case 10: {
                        errorMsg = input.readString();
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
