/*
 * Defines the request and response messages, in protobuf-nano form, for fetching a device's
 * observation. Request carries one device id string. Response carries an error message, a repeated
 * list of Observed messages, a long value and an optional nested Location. Each constructor calls
 * clear to set defaults. writeTo and computeSerializedSize skip the same default-valued fields, so
 * the computed size matches the bytes written. mergeFrom reads tags until the input ends, and the
 * parseFrom helpers simply merge into a fresh instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface DeviceGetObservationProto {

    /**
     * Holds a single string field, numbered 1 on the wire, identifying the device being asked
     * about.
     */
    final class Request extends MessageNano {
        public String deviceId;

        /**
         * Lazily creates one shared zero-length array with double-checked locking. The volatile
         * field below makes the published array visible to threads that skip the synchronized
         * block.
         */
        public static Request[] emptyArray() {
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

        private static volatile Request[] _emptyArray;

        public Request() {
            clear();
        }

        /**
         * Restores every field to its default and sets cachedSize to -1, so a previously cached
         * serialized size is not reused after the reset.
         */
        public Request clear() {
            deviceId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty string is the default and is not written. computeSerializedSize applies the
            // same test, so the two stay consistent.
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.deviceId);
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Reads one tag per pass until the message is complete. A tag of 0 marks the end of
            // the input.
            while (true) {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Fields with an unrecognized tag are skipped. When parseUnknownField
                        // returns false, parsing stops and the message is returned as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 shifted left by three (8) plus wire type 2
                    // (length-delimited). A later occurrence overwrites an earlier one.
                    case 10:
                        this.deviceId = input.readString();
                        break;
                }
            }
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException rather than as a partially
         * filled message.
         */
        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Fields 1 to 4 are errorMsg, observed, observedOn and observedAt. observedAt stays null
     * unless it is set or parsed.
     */
    final class Response extends MessageNano {
        public String errorMsg;
        public ObservedProto.Observed[] observed;
        public long observedOn;
        public LocationProto.Location observedAt;

        public static Response[] emptyArray() {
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

        private static volatile Response[] _emptyArray;

        public Response() {
            clear();
        }

        public Response clear() {
            errorMsg = "";
            observed = ObservedProto.Observed.emptyArray();
            observedOn = 0L;
            observedAt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // Each non-null element is written as its own field-2 entry. Null slots are silently
            // dropped, and computeSerializedSize skips them too.
            if (this.observed != null && this.observed.length > 0) {
                for (int i = 0; i < this.observed.length; i++) {
                    ObservedProto.Observed element = this.observed[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Zero is the default and is omitted. After a round trip, a zero value therefore reads
            // back through clear's default rather than from the wire.
            if (this.observedOn != 0L) {
                output.writeInt64(3, this.observedOn);
            }
            if (this.observedAt != null) {
                output.writeMessage(4, this.observedAt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (this.observed != null && this.observed.length > 0) {
                for (int i = 0; i < this.observed.length; i++) {
                    ObservedProto.Observed element = this.observed[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (this.observedOn != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.observedOn);
            }
            if (this.observedAt != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.observedAt);
            }
            return size;
        }

        @Override
        public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        this.errorMsg = input.readString();
                        break;
                    // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts the
                    // run of consecutive tag-18 entries and rewinds, so the array grows once. New
                    // elements are appended after any existing ones. For example, 2 existing plus
                    // 3 incoming gives length 5: the loop fills indexes 2 and 3, reading the tag
                    // that follows each one, and index 4 is read after the loop.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.observed == null ? 0 : this.observed.length;
                        ObservedProto.Observed[] tmp = new ObservedProto.Observed[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.observed, 0, tmp, 0, i);
                        }
                        while (i < tmp.length - 1) {
                            tmp[i] = new ObservedProto
                                    .Observed();
                            input.readMessage(tmp[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming the following tag. The outer
                        // loop's readTag then sees that next tag.
                        tmp[i] = new ObservedProto.Observed();
                        input.readMessage(tmp[i]);
                        this.observed = tmp;
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0 (varint), read as a signed 64-bit value.
                    case 24:
                        this.observedOn = input.readInt64();
                        break;
                    // Tag 34 is field 4. An existing Location is merged into rather than replaced,
                    // so repeated occurrences combine their fields.
                    case 34: {
                        if (this.observedAt == null) {
                            this.observedAt = new LocationProto
                                    .Location();
                        }
                        input.readMessage(this.observedAt);
                        break;
                    }
                }
            }
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        /**
         * Reads until the end of the given stream or an end-group tag, so a caller parsing an
         * embedded message must limit the stream first.
         */
        public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }
    }

}
