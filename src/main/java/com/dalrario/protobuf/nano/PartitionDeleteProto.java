package com.dalrario.protobuf.nano;

/**
 * Request and Response messages for partition deletion.
 */
public interface PartitionDeleteProto {
    /**
     * Four string fields at 1 to 4. apikey and apitoken come first here, unlike the Clone and
     * Create requests.
     */
    public final static class Request extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Lazily allocated shared empty array, published through the volatile field after the
         * locked re-check.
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

        // string apikey = 1;
        public String apikey;

        // string apitoken = 2;
        public String apitoken;

        // string apiaccountId = 3;
        public String apiaccountId;

        // string apiaccountToken = 4;
        public String apiaccountToken;

        public Request() {
            // All strings start as "" so the equals calls in writeTo cannot meet null.
            clear();
        }

        public Request clear() {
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
                output.writeString(1, this.apikey);
            }
            if (!this.apitoken.equals("")) {
                output.writeString(2, this.apitoken);
            }
            if (!this.apiaccountId.equals("")) {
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
            return size;
        }

        @Override
        public Request mergeFrom(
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
                        this.apiaccountId = input.readString();
                        break;
                    }
                    case 34: {
                        this.apiaccountToken = input.readString();
                        break;
                    }
                }
            }
        }

        public static Request parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Starts from a cleared Request. Malformed input throws
            // InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * A single errorMsg field; an empty errorMsg produces an empty encoding.
     */
    public final static class Response extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Response[] _emptyArray;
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

        // string errorMsg = 1;
        public String errorMsg;

        public Response() {
            clear();
        }

        public Response clear() {
            // errorMsg must stay non-null for the equals checks below.
            this.errorMsg = "";

            this.cachedSize = -1;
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
            // For example, errorMsg "not found" adds 1 + 1 + 9 = 11 bytes. This must match the
            // writeTo condition.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        @Override
        public Response mergeFrom(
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
                        this.errorMsg = input.readString();
                        break;
                    }
                }
            }
        }

        public static Response parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Response().mergeFrom(input);
        }
    }
}
