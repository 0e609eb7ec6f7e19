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
public interface PartitionReadProto {

    /**
     * Request for the read call. It carries four strings as fields 1 to 4, and each must be
     * non-null when serializing.
     */
    final class Request extends MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Returns one shared zero-length array, created once under the shared lock.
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
         * <code>string apikey = 1;</code>
         */
        public String apikey;
        public String apitoken;
        public String apiaccountId;
        public String apiaccountToken;

        public Request() { clear(); }

        /**
         * Clears the instance
         */
        public Request clear() {
            apikey = "";
            apitoken = "";
            apiaccountId = "";
            apiaccountToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Only non-empty values are written, so "" and an absent field read back the same.
            if (!apikey.equals("")) {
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
            return size;
        }

        @Override
        public Request mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Ends at end of input or an end-group tag. Unknown fields are skipped.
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
     * Response to the read call. partitionInfo is optional, and null means it is absent.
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
        public PartitionInfoProto.PartitionInfo partitionInfo;

        public Response() { clear(); }

        /**
         * Clears the instance
         */
        public Response clear() {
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
                output.writeMessage(2, partitionInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (partitionInfo != null) {
                // Counts the tag, the length varint and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(2, partitionInfo);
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
                    case 10: {
                        errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        // Reuses an existing instance, so a repeated field 2 merges into it
                        // instead of replacing it.
                        if (partitionInfo == null) {
                            partitionInfo = new PartitionInfoProto.PartitionInfo();
                        }
                        input.readMessage(partitionInfo);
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
