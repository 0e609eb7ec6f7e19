/*
 * Defines integer code sets for a tag's kind, lifecycle state and encoding protocol, plus a Tag
 * message that the nano runtime moves to and from the protocol buffer wire format. clear sets
 * every field to its default. writeTo emits only the fields that differ from that default, and
 * computeSerializedSize adds up the same fields under the same conditions. mergeFrom reads tagged
 * values back, overwriting scalars, appending to the repeated field and skipping keys it does not
 * know. The three code sets are the only values mergeFrom accepts for the matching int fields, and
 * parseFrom builds a fresh Tag and hands it to mergeFrom.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

@SuppressWarnings("all")
public interface TagProto {
    /**
     * Values stored in Tag.tagType; mergeFrom keeps a read value only if it is one of these four.
     */
    public interface TagType {
        public static final int UNKNOWN_TAG_TYPE = 0;
        public static final int BLE_BEACON = 1;
        public static final int NFC = 2;
        public static final int BARCODE = 3;
    }

    /**
     * Values stored in Tag.tstate; mergeFrom discards any read value other than these four.
     */
    public interface TagState {
        public static final int UNKNOWN_TAG = 0;
        public static final int UNASSIGNED_TAG = 1;
        public static final int ASSIGNED_TAG = 2;
        public static final int DESTROYED_TAG = 3;
    }

    /**
     * Values stored in Tag.tprotocol; mergeFrom accepts all twenty-five of them, so any value from
     * 0 to 24 is kept and anything else is dropped.
     */
    public interface TagProtocol {
        public static final int UNKNOWN_TAG_PROTOCOL = 0;
        public static final int IBEACON = 1;
        public static final int EDDYSTONE = 2;
        public static final int BARCODE_UPCA = 3;
        public static final int BARCODE_UPCE = 4;
        public static final int BARCODE_EAN13 = 5;
        public static final int BARCODE_EAN8 = 6;
        public static final int BARCODE_JAN13 = 7;
        public static final int BARCODE_ISBN = 8;
        public static final int BARCODE_ISSN = 9;
        public static final int BARCODE_CODE_39 = 10;
        public static final int BARCODE_CODE_128 = 11;
        public static final int BARCODE_ITF = 12;
        public static final int BARCODE_CODE_93 = 13;
        public static final int BARCODE_CODABAR = 14;
        public static final int BARCODE_GS1_DATABAR = 15;
        public static final int BARCODE_MSI_PLESSEY = 16;
        public static final int BARCODE_QR_CODE = 17;
        public static final int BARCODE_DATAMATRIX_CODE = 18;
        public static final int BARCODE_PDF417 = 19;
        public static final int BARCODE_AZTEC = 20;
        public static final int BARCODE_GS1_128 = 21;
        public static final int BARCODE_CODE_11 = 22;
        public static final int BARCODE_ITF14 = 23;
        public static final int BARCODE_GENERIC = 24;
    }

    /**
     * Mutable message with public fields. Wire field numbers 1 to 16 are fixed by writeTo and
     * mergeFrom, not by declaration order, so apikey is field 16 on the wire although it is
     * declared first.
     */
    public static final class Tag extends MessageNano {
        /**
         * Shared zero-length array, created on first use and returned by emptyArray.
         */
        private static volatile Tag[] _emptyArray;

        /**
         * Double-checked lazy initialisation: the volatile field lets the unlocked first check see
         * a fully built array, and the second check under the shared nano lock stops two threads
         * from each creating one.
         */
        public static Tag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String apikey;

        public String tagId;

        public String manufacturer;

        public String extId1;

        public String extId2;

        public String extId3;

        public int tagType;

        public int tprotocol;

        public String tagSecondarySerial;

        public String thingId;

        public String description;

        public int tstate;

        public String model;

        /**
         * Repeated field 13; clear sets it to an empty array rather than null, and null entries
         * are skipped when writing and sizing.
         */
        public String[] observers;

        public long lastObservedOn;

        /**
         * Nested message for field 15; null means absent, and mergeFrom fills an existing instance
         * instead of replacing it.
         */
        public LocationProto.Location lastObservedAt;

        /**
         * writeTo and computeSerializedSize call equals on every string field, so those fields
         * must never be set to null; clear gives each one the empty string.
         */
        public Tag() {
            clear();
        }

        /**
         * Returns this so calls can be chained; calling it before reusing an instance matters,
         * because mergeFrom alone only overwrites scalars and appends to observers.
         */
        public Tag clear() {
            apikey = "";
            tagId = "";
            manufacturer = "";
            extId1 = "";
            extId2 = "";
            extId3 = "";
            tagType = 0;
            tprotocol = 0;
            tagSecondarySerial = "";
            thingId = "";
            description = "";
            tstate = 0;
            model = "";
            // Shared empty array from the runtime; mergeFrom copies into a new array rather than
            // writing into it.
            observers = WireFormatNano.EMPTY_STRING_ARRAY;
            lastObservedOn = 0L;
            lastObservedAt = null;
            // Marks the cached size as unknown so the runtime recomputes it after the fields
            // change.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order, skipping each one that equals its default, so a cleared
         * Tag adds nothing beyond what the base class writes. After a round trip, a zero int or an
         * empty string cannot be told apart from an unset field.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!this.tagId.equals("")) {
                output.writeString(1, this.tagId);
            }
            if (!this.manufacturer.equals("")) {
                output.writeString(2, this.manufacturer);
            }
            if (!this.extId1.equals("")) {
                output.writeString(3, this.extId1);
            }
            if (!this.extId2.equals("")) {
                output.writeString(4, this.extId2);
            }
            if (!this.extId3.equals("")) {
                output.writeString(5, this.extId3);
            }
            if (this.tagType != 0) {
                output.writeInt32(6, this.tagType);
            }
            if (this.tprotocol != 0) {
                output.writeInt32(7, this.tprotocol);
            }
            if (!this.tagSecondarySerial.equals("")) {
                output.writeString(8, this.tagSecondarySerial);
            }
            if (!this.thingId.equals("")) {
                output.writeString(9, this.thingId);
            }
            if (!this.description.equals("")) {
                output.writeString(10, this.description);
            }
            if (this.tstate != 0) {
                output.writeInt32(11, this.tstate);
            }
            if (!this.model.equals("")) {
                output.writeString(12, this.model);
            }
            // Each non-null entry becomes its own field-13 record; the array is written unpacked,
            // which matches how mergeFrom reads key 106.
            if (this.observers != null && this.observers.length > 0) {
                for (int i = 0; i < this.observers.length; i++) {
                    String element = this.observers[i];
                    if (element != null) {
                        output.writeString(13, element);
                    }
                }
            }
            if (this.lastObservedOn != 0L) {
                output.writeInt64(14, this.lastObservedOn);
            }
            // Written with a length prefix taken from the nested message's size, so that message's
            // computeSerializedSize must agree with its writeTo.
            if (this.lastObservedAt != null) {
                output.writeMessage(15, this.lastObservedAt);
            }
            // Field 16 is written last; its key, 16 << 3 | 2 = 130, needs two varint bytes, which
            // computeStringSize accounts for.
            if (!this.apikey.equals("")) {
                output.writeString(16, this.apikey);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, under the same conditions, or a parent
         * message that length-prefixes this one would record a wrong length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.tagId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.tagId);
            }
            if (!this.manufacturer.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.manufacturer);
            }
            if (!this.extId1.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.extId1);
            }
            if (!this.extId2.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.extId2);
            }
            if (!this.extId3.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.extId3);
            }
            if (this.tagType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.tagType);
            }
            if (this.tprotocol != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.tprotocol);
            }
            if (!this.tagSecondarySerial.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.tagSecondarySerial);
            }
            if (!this.thingId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.thingId);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.description);
            }
            if (this.tstate != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.tstate);
            }
            if (!this.model.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, this.model);
            }
            // The key for field 13 is 13 << 3 | 2 = 106, one byte per entry, hence 1 * dataCount.
            // For {"ab", null, "c"}, dataSize is (1+2)+(1+1) = 5 and dataCount is 2, so the field
            // adds 7 bytes.
            if (this.observers != null && this.observers.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.observers.length; i++) {
                    String element = this.observers[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.lastObservedOn != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(14, this.lastObservedOn);
            }
            if (this.lastObservedAt != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(15, this.lastObservedAt);
            }
            if (!this.apikey.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, this.apikey);
            }
            return size;
        }

        /**
         * Reads keys until readTag returns 0 at the end of input, or until an end-group key stops
         * it. Each key is field number << 3 | wire type, so 10 is field 1 as a length-delimited
         * string and 48 is field 6 as a varint. Values overwrite scalar fields and append to
         * observers, so merging into a non-empty Tag combines both.
         */
        @Override
        public Tag mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.tagId = input.readString();
                        break;
                    }
                    case 18: {
                        this.manufacturer = input.readString();
                        break;
                    }
                    case 26: {
                        this.extId1 = input.readString();
                        break;
                    }
                    case 34: {
                        this.extId2 = input.readString();
                        break;
                    }
                    case 42: {
                        this.extId3 = input.readString();
                        break;
                    }
                    // An int outside TagType is read and dropped, leaving tagType at its earlier
                    // value; for example, 7 leaves a fresh Tag's tagType at 0.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case TagType.UNKNOWN_TAG_TYPE:
                            case TagType.BLE_BEACON:
                            case TagType.NFC:
                            case TagType.BARCODE:
                                this.tagType = value;
                                break;
                        }
                        break;
                    }
                    // Same filter as tagType, checked against every TagProtocol value.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case TagProtocol.UNKNOWN_TAG_PROTOCOL:
                            case TagProtocol.IBEACON:
                            case TagProtocol.EDDYSTONE:
                            case TagProtocol.BARCODE_ISBN:
                            case TagProtocol.BARCODE_ISSN:
                            case TagProtocol.BARCODE_EAN8:
                            case TagProtocol.BARCODE_EAN13:
                            case TagProtocol.BARCODE_UPCA:
                            case TagProtocol.BARCODE_UPCE:
                            case TagProtocol.BARCODE_JAN13:
                            case TagProtocol.BARCODE_CODE_39:
                            case TagProtocol.BARCODE_GENERIC:
                            case TagProtocol.BARCODE_GS1_DATABAR:
                            case TagProtocol.BARCODE_GS1_128:
                            case TagProtocol.BARCODE_ITF:
                            case TagProtocol.BARCODE_ITF14:
                            case TagProtocol.BARCODE_CODABAR:
                            case TagProtocol.BARCODE_CODE_128:
                            case TagProtocol.BARCODE_CODE_93:
                            case TagProtocol.BARCODE_CODE_11:
                            case TagProtocol.BARCODE_PDF417:
                            case TagProtocol.BARCODE_MSI_PLESSEY:
                            case TagProtocol.BARCODE_QR_CODE:
                            case TagProtocol.BARCODE_DATAMATRIX_CODE:
                            case TagProtocol.BARCODE_AZTEC:
                                this.tprotocol = value;
                                break;
                        }
                        break;
                    }
                    case 66: {
                        this.tagSecondarySerial = input.readString();
                        break;
                    }
                    case 74: {
                        this.thingId = input.readString();
                        break;
                    }
                    case 82: {
                        this.description = input.readString();
                        break;
                    }
                    // Same filter against TagState; a value such as 9 is consumed and ignored.
                    case 88: {
                        int value = input.readInt32();
                        switch (value) {
                            case TagState.UNKNOWN_TAG:
                            case TagState.UNASSIGNED_TAG:
                            case TagState.ASSIGNED_TAG:
                            case TagState.DESTROYED_TAG:
                                this.tstate = value;
                                break;
                        }
                        break;
                    }
                    case 98: {
                        this.model = input.readString();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts the run of consecutive field-13 records
                    // starting here, this one included, so the array grows only once. Old entries
                    // are copied first, then new strings fill the tail. readTag after each value
                    // but the last consumes the next repeated key, and the last string is read
                    // after the loop so the key following the run is left for the outer readTag.
                    // With 2 existing and 3 incoming, newArray has 5 slots: the loop fills slots 2
                    // and 3, then slot 4 is filled after it.
                    case 106: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 106);
                        int i = this.observers == null ? 0 : this.observers.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.observers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.observers = newArray;
                        break;
                    }
                    case 112: {
                        this.lastObservedOn = input.readInt64();
                        break;
                    }
                    // Reuses the existing Location, so a second field-15 record merges into the
                    // first instead of replacing it.
                    case 122: {
                        if (this.lastObservedAt == null) {
                            this.lastObservedAt = new LocationProto.Location();
                        }
                        input.readMessage(this.lastObservedAt);
                        break;
                    }
                    case 130: {
                        this.apikey = input.readString();
                        break;
                    }
                    // Unknown keys are skipped and not stored, so re-encoding this Tag drops them;
                    // parseUnknownField returns false on an end-group key, which ends this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array as one Tag; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static Tag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data);
        }

        /**
         * Reads from the stream's current position up to its end or current limit into a new Tag,
         * so nothing is merged with earlier data.
         */
        public static Tag parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Tag().mergeFrom(input);
        }
    }
}
