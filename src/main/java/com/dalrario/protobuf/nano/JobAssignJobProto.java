package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages for assigning a job. Each class writes, sizes and parses the same field numbers, so a
 * number changed in one of those methods must change in all three.
 */
public interface JobAssignJobProto {
    /**
     * On the wire jobId is field 1, assigneeId is field 2 and dispatchToken is field 3.
     * Declaration order here does not follow wire order.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;
        public String assigneeId;
        public String dispatchToken;
        public String jobId;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static Request[] emptyArray() {
            // The volatile field lets this unlocked check see a fully built array. The second
            // check under the lock stops two threads from each creating one.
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
         * Creates an Assign Job Request PB object in a reset state.
         */
        public Request() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public Request clear() {
            jobId = "";
            assigneeId = "";
            dispatchToken = "";
            // -1 marks the cached size as unknown, so the next size query recomputes it instead of
            // reusing a stale value.
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Assign Job Request PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are not written, so "" and an absent field give identical bytes and
            // both parse back as "".
            if (!jobId.equals("")) {
                output.writeString(1, jobId);
            }
            if (!assigneeId.equals("")) {
                output.writeString(2, assigneeId);
            }
            if (!dispatchToken.equals("")) {
                output.writeString(3, dispatchToken);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Each condition here must match writeTo exactly, or the size will disagree with the
            // bytes written. Example: jobId "abc" costs 1 tag byte, 1 length byte and 3 data
            // bytes, 5 in all.
            int size = super.computeSerializedSize();
            if (!jobId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, jobId);
            }
            if (!assigneeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, assigneeId);
            }
            if (!dispatchToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, dispatchToken);
            }
            return size;
        }

        /**
         * Merges into the current values without clearing them first. If a field appears twice in
         * the input, the last value read wins.
         */
        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the message.
                    case 0:
                        return this;
                    // A tag is the field number shifted left 3 bits, OR'd with wire type 2
                    // (length-delimited): 1<<3|2 = 10, 2 gives 18, 3 gives 26.
                    case 10:
                        this.jobId = input.readString();
                        continue;
                    case 18:
                        this.assigneeId = input.readString();
                        continue;
                    case 26:
                        this.dispatchToken = input.readString();
                        continue;
                    default:
                        // Unknown fields are skipped and not stored in this object. A false result
                        // stops parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Field 1 is errorMsg and field 2 is the nested job message.
     */
    final class Response extends MessageNano {
        private static volatile Response[] _emptyArray;
        public String errorMsg;
        public JobProto.Job job;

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
         * Creates an Assign Job Response PB object in a reset state.
         */
        public Response() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public Response clear() {
            errorMsg = "";
            // null, not an empty Job, means absent, and writeTo and computeSerializedSize test for
            // exactly that.
            job = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Assign Job Response PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // A non-null job is written even when all its fields are empty. It then parses back as
            // a non-null Job.
            if (job != null) {
                output.writeMessage(2, job);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (job != null) {
                // Tag byte, plus the length varint, plus the nested size. A 130-byte job adds 1 +
                // 2 + 130 = 133.
                size += CodedOutputByteBufferNano.computeMessageSize(2, job);
            }
            return size;
        }

        @Override
        public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.errorMsg = input.readString();
                        continue;
                    case 18:
                        // A repeated field 2 is merged into the existing Job rather than replacing
                        // it.
                        if (this.job == null) {
                            this.job = new JobProto.Job();
                        }
                        input.readMessage(this.job);
                        continue;
                    default:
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
