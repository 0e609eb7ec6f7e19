/*
 * Holds one datapoint record as a protobuf nano message with twelve optional fields, two of them
 * nested Location and Telemetry messages, and converts it to and from the protobuf wire format. A
 * new or cleared message has every field at its default (empty string, zero, empty bytes or null).
 * writeTo and computeSerializedSize both skip any field still at that default, so the two must
 * test fields identically. mergeFrom reads tags until the input ends, overwriting scalars and
 * merging into nested messages, and the static parseFrom methods run it on a fresh instance.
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
public interface DatapointProto {
    public static final class Datapoint extends
        MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
         * non-null also sees the fully built array under double-checked locking.
         */
        private static volatile Datapoint[] _emptyArray;

        public static Datapoint[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The outer null check avoids taking the shared InternalNano lock once the array
                // exists; the inner check stops two threads that both saw null from each creating
                // an array, so every caller gets the same instance.
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Datapoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string deviceId = 1;
        public String deviceId;

        // optional int64 datapointTS = 2;
        public long datapointTs;

        // optional int64 battery = 3;
        public long battery;

        // optional .Location location = 4;
        public LocationProto.Location location;

        // optional string deprecatedProtoName = 5;
        public String deprecatedProtoName;

        // optional bytes deprecatedProtoBuffer = 6;
        public byte[] deprecatedProtoBuffer;

        // optional string eventType = 7;
        public String eventType;

        // optional int64 packetId = 8;
        public long packetId;

        // optional int32 eventId = 9;
        public int eventId;

        // optional int64 serverTS = 10;
        public long serverTs;

        // optional int64 health = 11;
        public long health;

        // optional .Telemetry telemetry = 12;
        public TelemetryProto.Telemetry telemetry;

        public Datapoint() {
            clear();
        }

        /**
         * Nested messages are set to null rather than cleared in place, so they are dropped. A
         * cachedSize of -1 marks the cached size as stale, so the next size query recomputes it
         * through computeSerializedSize.
         */
        public Datapoint clear() {
            deviceId = "";
            datapointTs = 0L;
            battery = 0L;
            location = null;
            deprecatedProtoName = "";
            deprecatedProtoBuffer = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            eventType = "";
            packetId = 0L;
            eventId = 0;
            serverTs = 0L;
            health = 0L;
            telemetry = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field-number order, each only when not at its default.
         * The presence tests here must match computeSerializedSize, or the length prefix written
         * for this message when it is nested in another would disagree with the bytes actually
         * written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            if (this.datapointTs != 0L) {
                output.writeInt64(2, this.datapointTs);
            }
            if (this.battery != 0L) {
                output.writeInt64(3, this.battery);
            }
            if (this.location != null) {
                output.writeMessage(4, this.location);
            }
            if (!this.deprecatedProtoName.equals("")) {
                output.writeString(5, this.deprecatedProtoName);
            }
            // Arrays.equals compares contents, so any zero-length array, not only the shared
            // EMPTY_BYTES instance, counts as unset and is not written.
            if (!java.util.Arrays.equals(this.deprecatedProtoBuffer, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.deprecatedProtoBuffer);
            }
            if (!this.eventType.equals("")) {
                output.writeString(7, this.eventType);
            }
            if (this.packetId != 0L) {
                output.writeInt64(8, this.packetId);
            }
            if (this.eventId != 0) {
                output.writeInt32(9, this.eventId);
            }
            if (this.serverTs != 0L) {
                output.writeInt64(10, this.serverTs);
            }
            if (this.health != 0L) {
                output.writeInt64(11, this.health);
            }
            if (this.telemetry != null) {
                output.writeMessage(12, this.telemetry);
            }
            super.writeTo(output);
        }

        /**
         * Sums tag plus payload bytes for each field that writeTo would emit. For example battery
         * = 1 adds 2 bytes: one byte for tag 24 (field 3, varint) and one varint byte for the
         * value, while a negative int64 value always takes a 10-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.deviceId);
            }
            if (this.datapointTs != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, this.datapointTs);
            }
            if (this.battery != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(3, this.battery);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(4, this.location);
            }
            if (!this.deprecatedProtoName.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.deprecatedProtoName);
            }
            if (!java.util.Arrays.equals(this.deprecatedProtoBuffer, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                    .computeBytesSize(6, this.deprecatedProtoBuffer);
            }
            if (!this.eventType.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.eventType);
            }
            if (this.packetId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(8, this.packetId);
            }
            if (this.eventId != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(9, this.eventId);
            }
            if (this.serverTs != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(10, this.serverTs);
            }
            if (this.health != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(11, this.health);
            }
            if (this.telemetry != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(12, this.telemetry);
            }
            return size;
        }

        /**
         * Each case label is the wire tag, field number shifted left by three ORed with the wire
         * type. For example 34 is field 4 (32) with wire type 2 (length-delimited), and 16 is
         * field 2 with wire type 0 (varint). Scalar fields are overwritten, so when a field
         * appears more than once, the last occurrence wins.
         */
        @Override
        public Datapoint mergeFrom(
                CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends parsing normally.
                    case 0:
                        return this;
                    default: {
                        // Tags not listed below are skipped. parseUnknownField returns false on an
                        // end-group tag, which also ends parsing of this message.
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
                        this.datapointTs = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.battery = input.readInt64();
                        break;
                    }
                    case 34: {
                        // An existing Location is reused, so a repeated field 4, or merging into
                        // an already populated message, combines the contents instead of replacing
                        // them.
                        if (this.location == null) {
                            this.location = new LocationProto.Location();
                        }
                        input.readMessage(this.location);
                        break;
                    }
                    case 42: {
                        this.deprecatedProtoName = input.readString();
                        break;
                    }
                    case 50: {
                        this.deprecatedProtoBuffer = input.readBytes();
                        break;
                    }
                    case 58: {
                        this.eventType = input.readString();
                        break;
                    }
                    case 64: {
                        this.packetId = input.readInt64();
                        break;
                    }
                    case 72: {
                        this.eventId = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.serverTs = input.readInt64();
                        break;
                    }
                    case 88: {
                        this.health = input.readInt64();
                        break;
                    }
                    case 98: {
                        // Same reuse rule as location: repeated field 12 data merges into one
                        // Telemetry instance.
                        if (this.telemetry == null) {
                            this.telemetry = new TelemetryProto.Telemetry();
                        }
                        input.readMessage(this.telemetry);
                        break;
                    }
                }
            }
        }

        /**
         * Delegates to MessageNano's static mergeFrom, which parses the whole array into the fresh
         * instance and reports malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static Datapoint parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Datapoint(), data);
        }

        /**
         * Consumes tags until the input reports none left, so the input must be bounded to just
         * this message's bytes.
         */
        public static Datapoint parseFrom(
                CodedInputByteBufferNano input)
            throws IOException {
            return new Datapoint().mergeFrom(input);
        }
    }
}
