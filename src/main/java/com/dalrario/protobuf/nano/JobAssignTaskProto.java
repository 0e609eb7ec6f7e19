package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages for assigning a task. Field numbers are repeated in writeTo, computeSerializedSize and
 * mergeFrom and must stay identical across the three.
 */
public interface JobAssignTaskProto {
    /**
     * On the wire taskId is field 1, assigneeId is field 2 and dispatchToken is field 3, whatever
     * the declaration order above.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;
        public String assigneeId;
        public String dispatchToken;
        public String taskId;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static Request[] emptyArray() {
            // Double-checked locking. The volatile read avoids taking the lock once the array
            // exists, and the inner check keeps one shared instance.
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
         * Creates an Assign Task Request PB object in a reset state.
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
            assigneeId = "";
            dispatchToken = "";
            // -1 forces the size to be recomputed after a reset, instead of reusing a size from
            // earlier contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Assign Task Request PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty taskId is left out of the output, so a receiver cannot tell it from a
            // missing one.
            if (!taskId.equals("")) {
                output.writeString(1, taskId);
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
            // The conditions must mirror writeTo, or the size will not match the bytes written.
            // Example: a 200-character ASCII taskId costs 1 tag byte, 2 length bytes (200 is over
            // 127) and 200 data bytes, 203 in all.
            int size = super.computeSerializedSize();
            if (!taskId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, taskId);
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
         * Does not reset fields first. Values absent from the input keep whatever the object
         * already held.
         */
        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // 0 from readTag means the input is exhausted.
                    case 0:
                        return this;
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2: field<<3|2.
                    case 10:
                        this.taskId = input.readString();
                        continue;
                    case 18:
                        this.assigneeId = input.readString();
                        continue;
                    case 26:
                        this.dispatchToken = input.readString();
                        continue;
                    default:
                        // Skips fields this class does not know and keeps nothing of them. On
                        // false, parsing stops and the rest of the input is left unread.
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
         * Creates an Assign Task Response PB object in a reset state.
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
            // Absent task is represented by null, which the write and size methods check.
            task = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Assign Task Response PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Any non-null task is written, even an empty one. An empty one encodes as a tag and a
            // zero length.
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
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (task != null) {
                // Example: a nested task of 50 bytes adds 1 tag byte + 1 length byte + 50 = 52.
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
                        // Merges a repeated field 2 into the task already read, instead of
                        // starting a new one.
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
