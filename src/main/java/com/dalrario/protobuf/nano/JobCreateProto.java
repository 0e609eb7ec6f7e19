package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages for creating a job. writeTo, computeSerializedSize and mergeFrom each list the same
 * field numbers, and any change must be applied to all three.
 */
public interface JobCreateProto {

    /**
     * Fields 1 to 5 in order: ref, apikey, name, description, jobType.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;
        public String ref;
        public String apikey;
        public String name;
        public String description;
        public String jobType;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static Request[] emptyArray() {
            // The volatile field plus the second check under the lock guarantee one shared
            // zero-length array, fully built before any thread sees it.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Creates a Create Job Request PB object in a reset state.
         */
        public Request() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public Request clear() {
            ref = "";
            apikey = "";
            name = "";
            description = "";
            jobType = "";
            // -1 marks the cached size as unknown so it is recomputed after the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Create Job Request PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only non-empty strings are written. An empty value and a missing one encode
            // identically and both parse to "".
            if (!ref.equals("")) {
                output.writeString(1, ref);
            }
            if (!apikey.equals("")) {
                output.writeString(2, apikey);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (!description.equals("")) {
                output.writeString(4, description);
            }
            if (!jobType.equals("")) {
                output.writeString(5, jobType);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // These conditions must match writeTo one for one. Example: a 300-byte description
            // costs 1 tag byte, 2 length bytes and 300 data bytes, 303 in all. The length counts
            // UTF-8 bytes, not characters.
            int size = super.computeSerializedSize();
            if (!ref.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, ref);
            }
            if (!apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, apikey);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, description);
            }
            if (!jobType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, jobType);
            }
            return size;
        }

        /**
         * Merges into existing values without clearing them. A field seen twice keeps its last
         * value.
         */
        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at end of input.
                    case 0:
                        return this;
                    // field<<3 | 2 for length-delimited strings: fields 1 to 5 give 10, 18, 26, 34
                    // and 42.
                    case 10:
                        this.ref = input.readString();
                        continue;
                    case 18:
                        this.apikey = input.readString();
                        continue;
                    case 26:
                        this.name = input.readString();
                        continue;
                    case 34:
                        this.description = input.readString();
                        continue;
                    case 42:
                        this.jobType = input.readString();
                        continue;
                    default:
                        // Unrecognised fields are skipped and not retained. A false result ends
                        // parsing early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Parses the whole array. Malformed or truncated data raises
         * InvalidProtocolBufferNanoException.
         */
        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        /**
         * Reads from the stream's current position until input ends or parsing stops on a false
         * skip.
         */
        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * errorMsg is field 1 and jobId is field 2.
     */
    final class Response extends MessageNano {
        private static volatile Response[] _emptyArray;
        public String errorMsg;
        public String jobId;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Creates a Create Job Response PB object in a reset state.
         */
        public Response() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public Response clear() {
            // Both strings reset to "", which is also what a parse leaves when the field is
            // absent.
            errorMsg = "";
            jobId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Create Job Response PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are skipped. A response carrying only a jobId has no errorMsg bytes at
            // all.
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (!this.jobId.equals("")) {
                output.writeString(2, this.jobId);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // The conditions must mirror writeTo. Example: errorMsg "bad" costs 1 + 1 + 3 = 5
            // bytes.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
            }
            if (!this.jobId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.jobId);
            }
            return size;
        }

        /**
         * Fields are overwritten as read and never cleared first.
         */
        @Override
        public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited.
                    case 10:
                        this.errorMsg = input.readString();
                        continue;
                    case 18:
                        this.jobId = input.readString();
                        continue;
                    default:
                        // Skips unknown fields. False stops parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }
    }
}
