/*
 * Holds one position sample as a nano protocol buffer message: coordinates, accuracy, timing,
 * motion, satellite quality and street text. A caller fills the public fields, and the runtime
 * then asks computeSerializedSize for the length and writeTo for the bytes. parseFrom builds a
 * cleared instance and feeds it to mergeFrom, which reads tags until the input ends. clear puts
 * every field at its default, and fields still at their default are left off the wire, so an
 * explicit zero and an unset field read back the same.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface LocationProto {

    public static final class Location extends MessageNano {

        /**
         * Written as sfixed32 under field 1, so it always costs 4 payload bytes plus a 1-byte tag,
         * whatever its sign or magnitude.
         */
        public int lat;

        public int lng;

        /**
         * An int32 varint under field 3. A negative value such as -1 encodes as a 10-byte varint,
         * so it takes 11 bytes with its tag.
         */
        public int vacc;

        public int hacc;

        /**
         * An int64 varint under field 5. Zero is treated as unset and is never written.
         */
        public long timestamp;

        public int speed;
        public int heading;

        public int altitude;

        /**
         * Fields 9 to 13 use uint32 and are stored in a Java int, so a wire value above
         * Integer.MAX_VALUE reads back negative.
         */
        public int numSatellites;
        public int gpsHdop;
        public int gpsVdop;
        public int gpsPdop;
        public int gpsFixStatus;
        /**
         * The strings use field numbers 14, 15 and 17. They must not be null, because writeTo and
         * computeSerializedSize call equals on them; clear sets them to empty strings instead.
         */
        public String streetName;

        public String streetRegion;

        public String streetSpeed;

        public long serverTimestamp;

        public String deviceId;

        /**
         * The zero-length array shared by all callers of emptyArray. It is volatile so that a
         * thread seeing it non-null also sees the finished array.
         */
        private static volatile Location[] _emptyArray;

        public static Location[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check, made under the runtime's shared lock, stops two threads
                // that both passed the first check from each assigning an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Location[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Location() {
            // Every instance starts from the defaults set by clear, so the strings are non-null
            // before the first write.
            clear();
        }

        public Location clear() {
            lat = 0;
            lng = 0;
            vacc = 0;
            hacc = 0;
            timestamp = 0L;
            speed = 0;
            heading = 0;
            altitude = 0;
            numSatellites = 0;
            gpsHdop = 0;
            gpsVdop = 0;
            gpsPdop = 0;
            gpsFixStatus = 0;
            streetName = "";
            streetRegion = "";
            streetSpeed = "";
            serverTimestamp = 0L;
            deviceId = "";
            // -1 marks the cached serialized size as stale, so the runtime recomputes it after the
            // fields were reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each field is written only when it differs from its default. These conditions and
            // field numbers must match computeSerializedSize exactly, or a length prefix taken
            // from it would disagree with the bytes written.
            if (lat != 0) {
                output.writeSFixed32(1, lat);
            }
            if (lng != 0) {
                output.writeSFixed32(2, lng);
            }
            if (vacc != 0) {
                output.writeInt32(3, vacc);
            }
            if (hacc != 0) {
                output.writeInt32(4, hacc);
            }
            if (timestamp != 0L) {
                output.writeInt64(5, timestamp);
            }
            if (speed != 0) {
                output.writeInt32(6, speed);
            }
            if (heading != 0) {
                output.writeInt32(7, heading);
            }
            if (altitude != 0) {
                output.writeInt32(8, altitude);
            }
            if (numSatellites != 0) {
                output.writeUInt32(9, numSatellites);
            }
            if (gpsHdop != 0) {
                output.writeUInt32(10, gpsHdop);
            }
            if (gpsVdop != 0) {
                output.writeUInt32(11, gpsVdop);
            }
            if (gpsPdop != 0) {
                output.writeUInt32(12, gpsPdop);
            }
            if (gpsFixStatus != 0) {
                output.writeUInt32(13, gpsFixStatus);
            }
            if (!streetName.equals("")) {
                output.writeString(14, streetName);
            }
            if (!streetRegion.equals("")) {
                output.writeString(15, streetRegion);
            }
            if (!streetSpeed.equals("")) {
                // Field 17's tag is 17 << 3 | 2 = 138, which needs two varint bytes, unlike the
                // one-byte tags of fields 1 to 15.
                output.writeString(17, streetSpeed);
            }
            if (serverTimestamp != 0L) {
                output.writeInt64(18, serverTimestamp);
            }
            if (!deviceId.equals("")) {
                output.writeString(19, deviceId);
            }
            // Lets the base class append its own output after the declared fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size and adds tag plus payload for each field that
            // writeTo would emit, under the same conditions.
            int size = super.computeSerializedSize();
            if (lat != 0) {
                // lat and lng each add 5 bytes when set: 1 tag byte plus 4 fixed bytes.
                size += CodedOutputByteBufferNano.computeSFixed32Size(1, lat);
            }
            if (lng != 0) {
                size += CodedOutputByteBufferNano.computeSFixed32Size(2, lng);
            }
            if (vacc != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, vacc);
            }
            if (hacc != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, hacc);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, timestamp);
            }
            if (speed != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, speed);
            }
            if (heading != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, heading);
            }
            if (altitude != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, altitude);
            }
            if (numSatellites != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, numSatellites);
            }
            if (gpsHdop != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, gpsHdop);
            }
            if (gpsVdop != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, gpsVdop);
            }
            if (gpsPdop != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, gpsPdop);
            }
            if (gpsFixStatus != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, gpsFixStatus);
            }
            if (!streetName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, streetName);
            }
            if (!streetRegion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, streetRegion);
            }
            if (!streetSpeed.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, streetSpeed);
            }
            if (serverTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, serverTimestamp);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, deviceId);
            }
            return size;
        }

        @Override
        public Location mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag packs field number and wire type as (field << 3) | type. Tag 0 means the
                // input is exhausted.
                int tag = input.readTag();
                // Each case assigns straight into its field. A field repeated in the input keeps
                // its last value, and fields absent from the input keep whatever they held before
                // the merge.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped and their data is dropped.
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 13 = 1 << 3 | 5, meaning field 1 with the fixed 32-bit wire type; 21 is
                    // field 2 in the same way. Later cases use wire type 0 for numbers and 2 for
                    // strings, for example 114 = 14 << 3 | 2.
                    case 13: {
                        lat = input.readSFixed32();
                        break;
                    }
                    case 21: {
                        lng = input.readSFixed32();
                        break;
                    }
                    case 24: {
                        vacc = input.readInt32();
                        break;
                    }
                    case 32: {
                        hacc = input.readInt32();
                        break;
                    }
                    case 40: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 48: {
                        speed = input.readInt32();
                        break;
                    }
                    case 56: {
                        heading = input.readInt32();
                        break;
                    }
                    case 64: {
                        altitude = input.readInt32();
                        break;
                    }
                    case 72: {
                        numSatellites = input.readUInt32();
                        break;
                    }
                    case 80: {
                        gpsHdop = input.readUInt32();
                        break;
                    }
                    case 88: {
                        gpsVdop = input.readUInt32();
                        break;
                    }
                    case 96: {
                        gpsPdop = input.readUInt32();
                        break;
                    }
                    case 104: {
                        gpsFixStatus = input.readUInt32();
                        break;
                    }
                    case 114: {
                        streetName = input.readString();
                        break;
                    }
                    case 122: {
                        streetRegion = input.readString();
                        break;
                    }
                    case 138: {
                        streetSpeed = input.readString();
                        break;
                    }
                    case 144: {
                        serverTimestamp = input.readInt64();
                        break;
                    }
                    case 154: {
                        deviceId = input.readString();
                        break;
                    }
                }
            }
        }

        public static Location parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a cleared instance and parses the whole array into it. Malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Location(), data);
        }

        public static Location parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the stream's current position until tag 0 or an end-group tag.
            return new Location().mergeFrom(input);
        }
    }
}
