package com.dalrario.protobuf.nano;

/**
 * Request and Response messages for one call, each with its own field numbering.
 */
public interface PartitionCloneProto {
    /**
     * Field numbers differ from PartitionCreateProto.Request; apiaccountId is field 1 here but
     * field 5 there. Tags must not be copied between the two classes.
     */
    public final static class Request extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array. The volatile field and the re-check under
         * the lock ensure it is published once to all threads.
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

        public Request() {
            // Sets every field to its default so that no string is null when writeTo calls equals.
            clear();
        }

        public Request clear() {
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

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Empty strings are omitted, and a receiver reads an omitted string as "". The fields
            // are emitted in ascending field-number order.
            if (!this.apiaccountId.equals("")) {
                output.writeString(1, this.apiaccountId);
            }
            if (!this.apiaccountToken.equals("")) {
                output.writeString(2, this.apiaccountToken);
            }
            if (!this.fromPartname.equals("")) {
                output.writeString(3, this.fromPartname);
            }
            if (!this.toPartname.equals("")) {
                output.writeString(4, this.toPartname);
            }
            if (!this.companyName.equals("")) {
                output.writeString(5, this.companyName);
            }
            if (!this.supportEmail.equals("")) {
                output.writeString(6, this.supportEmail);
            }
            // false is the bool default and is never written; only true goes on the wire.
            if (this.deploy != false) {
                output.writeBool(7, this.deploy);
            }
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
            return size;
        }

        @Override
        public Request mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Fields 1 to 6 are strings with wire type 2, giving tags 10, 18 … 50. Field 7 is
                // a varint with wire type 0, giving 7 * 8 + 0 = 56. Tag 0 marks the end of the
                // input.
                int tag = input.readTag();
                switch (tag) {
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
                        // value. Merging into an existing Request leaves fields missing from the
                        // input unchanged.
                        this.apiaccountId = input.readString();
                        break;
                    }
                    case 18: {
                        this.apiaccountToken = input.readString();
                        break;
                    }
                    case 26: {
                        this.fromPartname = input.readString();
                        break;
                    }
                    case 34: {
                        this.toPartname = input.readString();
                        break;
                    }
                    case 42: {
                        this.companyName = input.readString();
                        break;
                    }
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

        public static Request parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parsing starts from a fresh Request, so absent fields come back as "" or false.
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Same three string fields and tags as PartitionCreateProto.Response.
     */
    public final static class Response extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Response[] _emptyArray;
        /**
         * Shared empty array, initialised once under the library-wide lazy-init lock.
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

            // A stale cached size would make a later serialisation allocate the wrong length.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Only non-empty strings are written, so a Response with all fields empty serialises
            // to zero bytes.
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
            return size;
        }

        @Override
        public Response mergeFrom(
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
