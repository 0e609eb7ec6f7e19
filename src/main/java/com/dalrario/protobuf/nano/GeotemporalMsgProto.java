/*
 * Holds one geotemporal message as plain public fields and converts it to and from the protocol
 * buffer wire format through the nano runtime. clear() gives every field its default, and both
 * writeTo and computeSerializedSize leave out any field still at that default. The two must
 * therefore test the same conditions in the same field order, or the size reported ahead of
 * writing will not match the bytes written. mergeFrom reads tags until end of input: it overwrites
 * scalar fields, appends to the repeated fields and merges into an existing point of interest. The
 * static parseFrom methods create a fresh instance and run mergeFrom on it.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public interface GeotemporalMsgProto {

    final class GeotemporalMsg extends com.google.protobuf.nano.MessageNano {

        private static volatile GeotemporalMsg[] _emptyArray;
        /**
         * Returns one shared zero-length array, built on first use with double-checked locking.
         * The volatile field lets later callers skip the lock, and the second null test inside the
         * lock stops two threads that both saw null from each building an array.
         */
        public static GeotemporalMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeotemporalMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string id = 1;
        public String msgId;

        // string msg = 2;
        public String msg;

        // int64 start_time = 3
        public long startTime;

        // int64 end_time = 4
        public long endTime;

        // repeated string filtered_attributes = 5;
        public String[] filteredAttributes;

        // int64 speed_threshold = 6;
        public long speedThreshold;

        // repeated int64 headings = 7;
        public long[] headings;

        // Place point_of_interest = 8;
        public PlaceProto.Place pointOfInterest;

        // bool enabled = 9;
        public boolean enabled;

        // int32 eventId = 10;
        public int eventId;

        // string set_by = 11;
        public String setby;

        // string set_by_type = 12;
        public String setbyType;

        // int64 create_date = 13;
        public long createDate;

        // string channel_ref = 14;
        public String channelRef;

        // string apikey = 15;
        public String apikey;

        // sfixed32 lng = 16;
        public int lng;

        // sfixed32 lat = 17;
        public int lat;

        // sfixed32 radius = 18;
        public int radius;

        public GeotemporalMsg() {
            // Calling clear() here gives the string fields empty values instead of null; writeTo
            // and computeSerializedSize call equals on those strings, so they rely on them being
            // non-null.
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can chain. The defaults are
         * exactly the values writeTo omits, so a cleared message writes no bytes for its own
         * fields.
         */
        public GeotemporalMsg clear() {
            msgId = "";
            msg = "";
            startTime = 0L;
            endTime = 0L;
            filteredAttributes = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            speedThreshold = 0L;
            headings = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
            pointOfInterest = null;
            enabled = false;
            eventId = 0;
            setby = "";
            setbyType = "";
            createDate = 0L;
            channelRef = "";
            apikey = "";
            lng = 0;
            lat = 0;
            radius = 0;
            // A cachedSize of -1 marks the serialized size as not yet computed, so the runtime
            // recomputes it instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and leaves out any field at its default:
         * an empty string, a zero number, false, a null message or an empty array. Null entries
         * inside filteredAttributes are skipped one at a time.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.msgId.equals("")) {
                output.writeString(1, this.msgId);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (startTime != 0L) {
                output.writeInt64(3, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(4, endTime);
            }
            // Each attribute goes out as its own field 5 entry with its own tag, not packed, and
            // mergeFrom's tag 42 case reads them back one entry at a time.
            if (this.filteredAttributes != null && this.filteredAttributes.length > 0) {
                for (int i = 0; i < this.filteredAttributes.length; i++) {
                    String element = this.filteredAttributes[i];
                    if (element != null) {
                        output.writeString(5, element);
                    }
                }
            }
            if (this.speedThreshold != 0L) {
                output.writeInt64(6, this.speedThreshold);
            }
            // Headings are written packed as one tag, one length, then the bare varints. The
            // length has to come before the values, so a first pass sums the varint sizes; for
            // headings {90, 180} that is 1 + 2 = 3 bytes.
            if (this.headings != null && this.headings.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.headings.length; i++) {
                    long element = this.headings[i];
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                // 58 is field 7 with wire type 2 (7 × 8 + 2), the length-delimited tag used for
                // packed data, and it is the form mergeFrom's tag 58 case reads.
                output.writeRawVarint32(58);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < this.headings.length; i++) {
                    long element = this.headings[i];
                    output.writeInt64NoTag(element);
                }
            }
            if (this.pointOfInterest != null) {
                output.writeMessage(8, this.pointOfInterest);
            }
            if (this.enabled) {
                output.writeBool(9, this.enabled);
            }
            if (this.eventId != 0) {
                output.writeInt32(10, this.eventId);
            }
            if (!this.setby.equals("")) {
                output.writeString(11, this.setby);
            }
            if (!this.setbyType.equals("")) {
                output.writeString(12, this.setbyType);
            }
            if (this.createDate != 0L) {
                output.writeInt64(13, this.createDate);
            }
            if (!this.channelRef.equals("")) {
                output.writeString(14, this.channelRef);
            }
            if (!this.apikey.equals("")) {
                output.writeString(15, this.apikey);
            }
            if (this.lng != 0) {
                output.writeSFixed32(16, this.lng);
            }
            if (this.lat != 0) {
                output.writeSFixed32(17, this.lat);
            }
            if (this.radius != 0) {
                output.writeSFixed32(18, this.radius);
            }
            // Lets the base class append whatever it writes after the declared fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.msgId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.msgId);
            }
            if (!this.msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.msg);
            }
            if (this.startTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(3, this.startTime);
            }
            if (this.endTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, this.endTime);
            }
            if (this.filteredAttributes != null && this.filteredAttributes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.filteredAttributes.length; i++) {
                    String element = this.filteredAttributes[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                // Field 5's tag, 42, fits in one varint byte, so each non-null entry adds exactly
                // one tag byte on top of its length-prefixed string. Null entries are counted
                // neither here nor in writeTo.
                size += dataSize;
                size += 1 * dataCount;
            }

            if (this.speedThreshold != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(6, this.speedThreshold);
            }

            if (this.headings != null && this.headings.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.headings.length; i++) {
                    long element = this.headings[i];
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                // The packed block adds one byte for tag 58 plus the varint holding dataSize; for
                // headings {90, 180} that is 3 + 1 + 1 = 5 bytes. Any negative heading costs 10
                // bytes as an int64 varint.
                size += dataSize;
                size += 1;
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeRawVarint32Size(dataSize);
            }
            if (this.pointOfInterest != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8,
                        this.pointOfInterest);
            }
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(9,
                        this.enabled);
            }
            if (this.eventId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10,
                        this.eventId);
            }

            if (!this.setby.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.setby);
            }

            if (!this.setbyType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.setbyType);
            }

            if (this.createDate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, this.createDate);
            }

            if (!this.channelRef.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.channelRef);
            }

            if (!this.apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.apikey);
            }

            // Fields 16 to 18 have tags above 127 (16 × 8 + 5 = 133), so each takes a two-byte tag
            // plus four fixed bytes, 6 bytes in all. computeSFixed32Size includes that tag size,
            // unlike the flat 1 byte per entry used for field 5.
            if (this.lng != 0) {
                size += CodedOutputByteBufferNano.computeSFixed32Size(16, this.lng);
            }
            if (this.lat != 0) {
                size += CodedOutputByteBufferNano.computeSFixed32Size(17, this.lat);
            }
            if (this.radius != 0) {
                size += CodedOutputByteBufferNano.computeSFixed32Size(18, this.radius);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at end of input. Scalar and string fields keep the
         * last value seen, repeated fields grow by appending to what is already there, and field 8
         * merges into an existing Place if one is set.
         */
        @Override
        public GeotemporalMsg mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.msgId = input.readString();
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                    case 24: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts this entry plus the run of tag-42 entries
                    // directly after it, then rewinds to this one, so a single allocation holds
                    // the old items plus the whole run. Between items the loop reads the next tag
                    // only to consume it.
                    case 42: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = this.filteredAttributes == null ? 0 : this.filteredAttributes.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.filteredAttributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last item of the run is read without consuming a following tag,
                        // leaving that tag for the outer loop's readTag.
                        newArray[i] = input.readString();
                        this.filteredAttributes = newArray;
                        break;
                    }
                    case 48: {
                        this.speedThreshold = input.readInt64();
                        break;
                    }
                    // Tag 56 is field 7 with wire type 0, the unpacked form in which each heading
                    // has its own tag. It is accepted alongside the packed form and appended the
                    // same way.
                    case 56: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 56);
                        int i = this.headings == null ? 0 : this.headings.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.headings, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.headings = newArray;
                        break;
                    }
                    // For packed headings, pushLimit confines reads to the block's length and a
                    // first pass counts the varints up to that limit. Rewinding then lets a second
                    // pass fill an array of exactly that size, and popLimit restores the outer
                    // limit so later fields are read normally.
                    case 58: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.headings == null ? 0 : this.headings.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.headings, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.headings = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Reuses an existing Place, so a second field 8 merges into it instead of
                    // replacing it.
                    case 66: {
                        if (this.pointOfInterest == null) {
                            this.pointOfInterest = new PlaceProto.Place();
                        }
                        input.readMessage(this.pointOfInterest);
                        break;
                    }
                    case 72: {
                        this.enabled = input.readBool();
                        break;
                    }
                    case 80: {
                        int value = input.readInt32();
                        this.eventId = value;
                        break;
                    }
                    case 90: {
                        this.setby = input.readString();
                        break;
                    }
                    case 98: {
                        this.setbyType = input.readString();
                        break;
                    }
                    case 104: {
                        this.createDate = input.readInt64();
                        break;
                    }
                    case 114: {
                        this.channelRef = input.readString();
                        break;
                    }
                    case 122: {
                        this.apikey = input.readString();
                        break;
                    }
                    // 133, 141 and 149 are fields 16, 17 and 18 with wire type 5, the four-byte
                    // fixed form used by sfixed32.
                    case 133: {
                        this.lng = input.readSFixed32();
                        break;
                    }
                    case 141: {
                        this.lat = input.readSFixed32();
                        break;
                    }
                    case 149: {
                        this.radius = input.readSFixed32();
                        break;
                    }
                    // parseUnknownField skips unknown tags; a false return, as for an end-group
                    // tag, ends parsing here with the fields read so far.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Merges the whole byte array into a fresh instance, so any field absent from data keeps
         * its cleared default.
         */
        public static GeotemporalMsg parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalMsg(),
                    data);
        }

        /**
         * Reads from an existing stream instead, stopping at end of input or when
         * parseUnknownField signals a stop.
         */
        public static GeotemporalMsg parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new GeotemporalMsg().mergeFrom(input);
        }
    }
}
