package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages for updating a task's status. Field numbers must stay the same in the write, size and
 * parse methods.
 */
public interface JobUpdateTaskStatusProto {
    /**
     * On the wire taskId is field 1, taskStatus is field 2 (a plain string, not a number) and
     * dispatchToken is field 3.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;
        public String taskId;
        public String taskStatus;
        public String dispatchToken;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static Request[] emptyArray() {
            // The volatile field and a second check inside the lock give every caller the same
            // single zero-length array.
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
         * Creates an Update Task Status Request PB object in a reset state.
         */
        public Request() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public Request clear() {
            taskId = "";
            taskStatus = "";
            dispatchToken = "";
            // -1 invalidates the cached size so it is recomputed for the reset contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Update Task Status Request PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are omitted, so an empty taskStatus is indistinguishable from one
            // never set.
            if (!this.taskId.equals("")) {
                output.writeString(1, this.taskId);
            }
            if (!this.taskStatus.equals("")) {
                output.writeString(2, this.taskStatus);
            }
            if (!this.dispatchToken.equals("")) {
                output.writeString(3, this.dispatchToken);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Must agree with writeTo field for field. Example: taskStatus "DONE" costs 1 tag
            // byte, 1 length byte and 4 data bytes, 6 in all.
            int size = super.computeSerializedSize();
            if (!this.taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.taskId);
            }
            if (!this.taskStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.taskStatus);
            }
            if (!this.dispatchToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.dispatchToken);
            }
            return size;
        }

        /**
         * Merges without clearing. Absent fields keep their prior values, and a repeated field
         * keeps the last one read.
         */
        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // End of input is signalled by tag 0.
                    case 0:
                        return this;
                    // Tags are field<<3|2: 10, 18 and 26 for fields 1 to 3.
                    case 10:
                        this.taskId = input.readString();
                        continue;
                    case 18:
                        this.taskStatus = input.readString();
                        continue;
                    case 26:
                        this.dispatchToken = input.readString();
                        continue;
                    default:
                        // Unknown fields are skipped and discarded. A false result ends parsing.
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
     * errorMsg is field 1 and the nested task is field 2.
     */
    final class Response extends MessageNano {
        private static volatile Response[] _emptyArray;
        public String errorMsg;
        public TaskProto.Task task;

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
         * Creates an Update Task Status Response PB object in a reset state.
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
            // null marks the task as absent. Both writeTo and computeSerializedSize rely on that
            // check.
            task = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Update Task Status Response PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // A non-null task is written even when empty, and it parses back as a non-null Task.
            if (task != null) {
                output.writeMessage(2, task);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
            }
            if (task != null) {
                // Example: a 200-byte nested task adds 1 tag byte + 2 length bytes + 200 = 203.
                size += CodedOutputByteBufferNano.computeMessageSize(2, task);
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
                        // Reuses the existing task, so a second field 2 is merged into it rather
                        // than replacing it.
                        if (this.task == null) {
                            this.task = new TaskProto.Task();
                        }
                        input.readMessage(this.task);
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
