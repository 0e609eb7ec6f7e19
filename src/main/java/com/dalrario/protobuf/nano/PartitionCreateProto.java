package com.dalrario.protobuf.nano;

/**
 * Request and Response messages for partition creation.
 */
public interface PartitionCreateProto {
    /**
     * apiaccountId and apiaccountToken are fields 5 and 6 here, unlike PartitionCloneProto.Request
     * where they are 1 and 2.
     */
    public final static class Request extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Double-checked lazy init. volatile guarantees other threads see the fully built array.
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

        public Request() {
            // No field may be null; writeTo and computeSerializedSize call equals on each string.
            clear();
        }

        public Request clear() {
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
                output.writeString(1, this.appName);
            }
            if (!this.partName.equals("")) {
                output.writeString(2, this.partName);
            }
            if (!this.companyName.equals("")) {
                output.writeString(3, this.companyName);
            }
            if (!this.supportEmail.equals("")) {
                output.writeString(4, this.supportEmail);
            }
            if (!this.apiaccountId.equals("")) {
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
            return size;
        }

        @Override
        public Request mergeFrom(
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
                        this.apiaccountId = input.readString();
                        break;
                    }
                    case 50: {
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

        public static Request parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Builds on a newly cleared Request. Bytes that do not parse throw
            // InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Identical field layout to PartitionCloneProto.Response.
     */
    public final static class Response extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Response[] _emptyArray;
        /**
         * The first caller creates the array under the shared lock; later callers skip the lock.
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

        // string errorMsg = 1;
        public String errorMsg;

        // string apikey = 2;
        public String apikey;

        // string apitoken = 3;
        public String apitoken;

        public Response() {
            clear();
        }

        public Response clear() {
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
            // Empty strings produce no bytes, so an all-empty Response serialises to a zero-length
            // message.
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (!this.apikey.equals("")) {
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
            return size;
        }

        @Override
        public Response mergeFrom(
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
