/*
 * Holds a device health record (a device id, an int64 health value and two strings) as a protobuf
 * nano message and converts it to and from the protobuf wire format. Defaults are the empty string
 * and zero, and writeTo and computeSerializedSize both skip any field at its default, so their
 * presence tests must stay identical. mergeFrom reads tags until the input ends, overwriting each
 * field with its last occurrence, and the static parseFrom methods run it on a fresh instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

@SuppressWarnings("hiding")
public interface DeviceHealthProto {
    public static final class DeviceHealth extends
        MessageNano {

        private static volatile DeviceHealth[] _emptyArray;

        /**
         * Double-checked locking on the shared InternalNano lock: the first null test skips
         * locking once the array exists, the second stops two racing threads from each creating
         * one, and volatile makes the published array visible.
         */
        public static DeviceHealth[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceHealth[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string deviceId = 1;
        public String deviceId;

        // optional int64 health = 2;
        public long health;

        // optional string reasonChanged = 3;
        public String reasonChanged;

        // optional string setBy = 4;
        public String setBy;

        public DeviceHealth() {
            clear();
        }

        /**
         * A cachedSize of -1 marks any previously computed size as stale so it is recomputed on
         * the next query.
         */
        public DeviceHealth clear() {
            deviceId = "";
            health = 0L;
            reasonChanged = "";
            setBy = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields at default are omitted entirely, so a message with health 0 and empty strings
         * serializes to nothing beyond what the base class writes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            if (this.health != 0L) {
                output.writeInt64(2, this.health);
            }
            if (!this.reasonChanged.equals("")) {
                output.writeString(3, this.reasonChanged);
            }
            if (!this.setBy.equals("")) {
                output.writeString(4, this.setBy);
            }
            super.writeTo(output);
        }

        /**
         * Each present string costs tag, length varint and UTF-8 bytes: deviceId "ab" adds 1 + 1 +
         * 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.deviceId);
            }
            if (this.health != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, this.health);
            }
            if (!this.reasonChanged.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.reasonChanged);
            }
            if (!this.setBy.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.setBy);
            }
            return size;
        }

        /**
         * Tags are field number times eight plus wire type: 10, 26 and 34 are fields 1, 3 and 4 as
         * length-delimited strings, and 16 is field 2 as a varint. A tag of 0 marks end of input,
         * and unrecognized tags are skipped until parseUnknownField reports an end-group tag.
         */
        @Override
        public DeviceHealth mergeFrom(
                CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.deviceId = input.readString();
                        break;
                    }
                    case 16: {
                        this.health = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.reasonChanged = input.readString();
                        break;
                    }
                    case 34: {
                        this.setBy = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Delegates to MessageNano's static mergeFrom over the whole array, surfacing malformed
         * bytes as InvalidProtocolBufferNanoException.
         */
        public static DeviceHealth parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
            return mergeFrom(new DeviceHealth(), data);
        }

        public static DeviceHealth parseFrom(
                CodedInputByteBufferNano input)
            throws IOException {
            return new DeviceHealth().mergeFrom(input);
        }
    }
}
