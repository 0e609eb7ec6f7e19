package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire messages for a device observation update: a request with observations, a time and a
 * location, and a response with only an error text.
 */
public interface DeviceUpdateObservationProto {

    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;
        public ObservedProto.Observed[] observed;
        public long observedOn;
        public LocationProto.Location observedAt;

        /**
         * Shared zero-length array, created once under the library-wide lock. The volatile field
         * makes the double check publish it fully to other threads.
         */
        public static Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Request() {
            clear();
        }

        /**
         * Resets every field to its wire default. cachedSize of -1 marks the size as not yet
         * computed, so the next size query recomputes it.
         */
        public Request clear() {
            observed = ObservedProto.Observed.emptyArray();
            observedOn = 0L;
            observedAt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped, so they vanish after a write and re-read. An empty array
            // writes nothing.
            if (this.observed != null && this.observed.length > 0) {
                for (int i = 0; i < this.observed.length; ++i) {
                    ObservedProto.Observed element = this.observed[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Zero is the default and is never written, so a reader cannot tell 0 from unset.
            if (this.observedOn != 0L) {
                output.writeInt64(2, this.observedOn);
            }
            if (this.observedAt != null) {
                output.writeMessage(3, this.observedAt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must stay in step with writeTo field by field. An embedding message uses this size
            // as the length prefix.
            int size = super.computeSerializedSize();
            if (this.observed != null && this.observed.length > 0) {
                for (int i = 0; i < this.observed.length; ++i) {
                    ObservedProto.Observed element = this.observed[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.observedOn != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.observedOn);
            }
            if (this.observedAt != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.observedAt);
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2, (1 << 3) | 2. The count covers this tag plus
                    // any identical tags right after it, and the read position stays at the first
                    // element. New elements are appended after those from earlier merges. Example:
                    // 2 existing and 3 consecutive tags give an array of 5, filled at indices 2, 3
                    // and 4.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.observed == null ? 0 : this.observed.length;
                        ObservedProto.Observed[] newArray = new ObservedProto.Observed[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.observed, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by readTag, which consumes the
                        // next identical tag. The last is not, so the outer loop reads the tag of
                        // the following field.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ObservedProto.Observed();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new ObservedProto.Observed();
                        input.readMessage(newArray[i]);
                        this.observed = newArray;
                        break;
                    }

                    case 16:
                        this.observedOn = input.readInt64();
                        break;

                    // An existing Location is reused, so a second occurrence of field 3 merges
                    // into it rather than replacing it.
                    case 26:
                        if (this.observedAt == null) {
                            this.observedAt = new LocationProto.Location();
                        }

                        input.readMessage(this.observedAt);
                        break;

                    // Unknown fields are skipped and not kept. Only an end-group tag returns
                    // false, and that ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed or truncated bytes.
         */
        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }


    /**
     * Reply carrying only an error text. An empty text is the default.
     */
    final class Response extends MessageNano {
        private static volatile Response[] _emptyArray;
        public String errorMsg;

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

        public Response() {
            clear();
        }

        public Response clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // errorMsg must not be null here; clear sets it to "". An empty text is not written.
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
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
                        break;

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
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
