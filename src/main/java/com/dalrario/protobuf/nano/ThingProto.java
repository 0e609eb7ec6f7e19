/*
 * Defines a nano protocol-buffer message for a tracked item, with public fields for identity,
 * description, location, custody, tagging and observation data, and ThingState lists the state
 * codes it accepts. writeTo and computeSerializedSize walk the same fields and skip each one that
 * holds its default, so the two must stay in step or the size will not match the bytes written.
 * mergeFrom reads wire tags back into those fields, merges nested locations, appends repeated
 * observers and silently drops enum values it does not list. The constructor calls clear(), which
 * sets every field to its default and marks the cached size stale, so string fields start empty
 * rather than null.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface ThingProto {

    /**
     * Integer codes stored in thingState; mergeFrom keeps exactly the values 0 through 10 and
     * ignores any other value read from the wire, leaving the previous state in place.
     */
    public interface ThingState {
        int         UNKNOWN_THING               = 0;
        int         NEW_THING                   = 1;
        int         ASSIGNED_THING              = 2;
        int         RELEASED_THING              = 3;
        int         DEAD_THING                  = 4;
        int         RETURNED_THING              = 5;
        int         UNASSIGNED_THING            = 6;
        int         ABANDONED_THING             = 7;
        int         OBSERVED_THING              = 8;
        int         UNOBSERVED_THING            = 9;
        int         UNIDENTIFIED_THING          = 10;
    }

    /**
     * Fields are public and are read and written directly by writeTo, computeSerializedSize,
     * mergeFrom and clear with no locking of their own.
     */
    public static final class Thing extends
            MessageNano {

        /**
         * Shared zero-length array, built once on first use; volatile so that a thread which sees
         * it non-null also sees the finished array.
         */
        private static volatile Thing[] _emptyArray;

        /**
         * Double-checked locking on the runtime's shared lazy-init lock: the unlocked check keeps
         * later calls cheap, and the second check inside the lock stops two threads that both saw
         * null from each creating an array.
         */
        public static Thing[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Thing[0];
                    }
                }
            }
            return _emptyArray;
        }

        // Customer API Key
        public String apikey;

        // Thing ID
        public String thingId;
        // Type of Thing
        public String type;

        // Thing description
        public String description;

        // serial number
        public String serialNumber;

        // manufacturer
        public String manufacturer;

        // model
        public String model;

        // part number
        public String partNo;

        /**
         * Nested message; null means absent, in which case writeTo and computeSerializedSize leave
         * out field 8 and mergeFrom creates it only when field 8 arrives.
         */
        public LocationProto.Location location;

        // last location
        public LocationProto.Location lastLocation;

        // thing state
        public int thingState;

        // Return Material Authorization
        public String rma;

        // id of thing which this Thing represents
        public String proxyFor;

        // type of thing which this Thing represents
        public String proxyType;

        // device id
        public String deviceId;

        // if Thing is network attached at present
        public boolean networkAttached;

        // indicates if Thing can be network attached
        public boolean networkAttachable;

        // current custodian id
        public String currentCustodianId;

        // current custodian type
        public String currentCustodianType;

        // time at which the current custody was assumed
        public long currentAssumedOn;

        /**
         * Null means absent and omits field 23; mergeFrom creates the Location on demand and
         * merges into an existing one.
         */
        public LocationProto.Location currentAssumedLocation;

        // custodyChangeId
        public long custodyCid;

        // current custodian desc
        public String currentCustodianDesc;

        // current custody change reason
        public int currentCustodyChangereason;

        // external ids
        public String extId1;
        public String extId2;
        public String extId3;

        // tag type
        public int tagType;

        // tag id
        public String tagId;

        // tag protocol
        public int tprotocol;

        // observer list
        public String[] observers;

        // last observation date
        public long lastObservedOn;

        /**
         * Writes each field under its field number only when it differs from its default (empty
         * string, zero, false or null), so a freshly cleared message writes nothing of its own.
         * Fields go out in ascending field number, which is why apikey, declared first, is written
         * as field 19 after field 16. String fields are compared with equals, so one set to null
         * throws NullPointerException here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
            if (!type.equals("")) {
                output.writeString(2, type);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (!serialNumber.equals("")) {
                output.writeString(4, serialNumber);
            }
            if (!manufacturer.equals("")) {
                output.writeString(5, manufacturer);
            }
            if (!model.equals("")) {
                output.writeString(6, model);
            }
            if (!partNo.equals("")) {
                output.writeString(7, partNo);
            }
            if (location != null) {
                output.writeMessage(8, location);
            }
            if (lastLocation != null) {
                output.writeMessage(9, lastLocation);
            }
            // Zero is the default code, so UNKNOWN_THING is never written and a message without
            // field 10 reads back as zero.
            if (thingState != 0) {
                output.writeInt32(10, thingState);
            }
            if (!rma.equals("")) {
                output.writeString(11, rma);
            }
            if (!proxyFor.equals("")) {
                output.writeString(12, proxyFor);
            }
            if (!proxyType.equals("")) {
                output.writeString(13, proxyType);
            }
            if (!deviceId.equals("")) {
                output.writeString(14, deviceId);
            }
            // False is the default and is not written; when field 15 is absent on read the flag
            // stays false.
            if (networkAttached) {
                output.writeBool(15, networkAttached);
            }
            if (networkAttachable) {
                output.writeBool(16, networkAttachable);
            }
            if (!apikey.equals("")) {
                output.writeString(19, apikey);
            }
            if (!currentCustodianId.equals("")) {
                output.writeString(20, currentCustodianId);
            }
            if (!currentCustodianType.equals("")) {
                output.writeString(21, currentCustodianType);
            }
            if (currentAssumedOn != 0) {
                output.writeInt64(22, currentAssumedOn);
            }
            if (currentAssumedLocation != null) {
                output.writeMessage(23, currentAssumedLocation);
            }
            if (custodyCid != 0) {
                output.writeInt64(24, custodyCid);
            }
            if (!currentCustodianDesc.equals("")) {
                output.writeString(25, currentCustodianDesc);
            }
            if (currentCustodyChangereason != 0) {
                output.writeInt32(26, currentCustodyChangereason);
            }
            if (!extId1.equals("")) {
                output.writeString(27, extId1);
            }
            if (!extId2.equals("")) {
                output.writeString(28, extId2);
            }
            if (!extId3.equals("")) {
                output.writeString(29, extId3);
            }
            if (tagType != 0) {
                output.writeInt32(30, tagType);
            }
            if (!tagId.equals("")) {
                output.writeString(31, tagId);
            }
            if (tprotocol != 0) {
                output.writeInt32(32, tprotocol);
            }
            // Each non-null observer is written as its own field-33 entry and null slots are
            // skipped, so the number of entries on the wire can be smaller than observers.length.
            if (observers != null && observers.length > 0) {
                for (int i = 0; i < observers.length; i++) {
                    String element = observers[i];
                    if (element != null) {
                        output.writeString(33, element);
                    }
                }
            }
            if (lastObservedOn != 0) {
                output.writeInt64(34, lastObservedOn);
            }
            // Lets the base class write its part after the known fields, matching the base size
            // that computeSerializedSize counts first.
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo produces, using the same default checks for the
         * same fields, or the runtime would size its output wrongly. The runtime stores the result
         * in cachedSize, which clear() resets to -1.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, type);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (!serialNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, serialNumber);
            }
            if (!manufacturer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, manufacturer);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, model);
            }
            if (!partNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, partNo);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, location);
            }
            if (lastLocation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, lastLocation);
            }
            if (thingState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, thingState);
            }
            if (!rma.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, rma);
            }
            if (!proxyFor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, proxyFor);
            }
            if (!proxyType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, proxyType);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, deviceId);
            }
            if (networkAttached) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, networkAttached);
            }
            if (networkAttachable) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, networkAttachable);
            }
            if (!apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, apikey);
            }
            if (!currentCustodianId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, currentCustodianId);
            }
            if (!currentCustodianType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, currentCustodianType);
            }
            if (currentAssumedOn != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, currentAssumedOn);
            }
            if (currentAssumedLocation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, currentAssumedLocation);
            }
            if (custodyCid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(24, custodyCid);
            }
            if (!currentCustodianDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, currentCustodianDesc);
            }
            if (currentCustodyChangereason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, currentCustodyChangereason);
            }
            if (!extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, extId1);
            }
            if (!extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, extId2);
            }
            if (!extId3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, extId3);
            }
            if (tagType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, tagType);
            }
            if (!tagId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, tagId);
            }
            if (tprotocol != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(32, tprotocol);
            }
            // Counts only non-null elements, the same ones writeTo emits, so null slots add no
            // bytes.
            if (observers != null && observers.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < observers.length; i++) {
                    String element = observers[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 33 with wire type 2 has tag 33*8+2 = 266, which needs two varint bytes, so
                // each element adds 2 tag bytes on top of its length-prefixed string; for
                // observers "ab" and "cde" this gives (1+2)+(1+3)+2*2 = 11 bytes.
                size += 2 * dataCount;
            }
            if (lastObservedOn != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(34, lastObservedOn);
            }
            return size;
        }

        /**
         * Reads tag after tag until readTag returns 0 at the end of input, overwriting scalar and
         * string fields, merging into nested messages and appending observers, so calling it on a
         * filled message merges rather than replaces. Each case label is a wire tag, field number
         * times 8 plus wire type: thingId is 1*8+2 = 10 and thingState is 10*8+0 = 80.
         */
        @Override
        public Thing mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags not listed are handed to the runtime to skip; when it returns false,
                    // parsing stops and the message holds what was read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        thingId = input.readString();
                        break;
                    }
                    case 18: {
                        type = input.readString();
                        break;
                    }
                    case 26: {
                        description = input.readString();
                        break;
                    }
                    case 34: {
                        serialNumber = input.readString();
                        break;
                    }
                    case 42: {
                        manufacturer = input.readString();
                        break;
                    }
                    case 50: {
                        model = input.readString();
                        break;
                    }
                    case 58: {
                        partNo = input.readString();
                        break;
                    }
                    case 66: {
                        // Reuses an existing Location, so a second field-8 entry merges into the
                        // first rather than replacing it.
                        if (location == null) {
                            location = new LocationProto.Location();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 74: {
                        if (lastLocation == null) {
                            lastLocation = new LocationProto.Location();
                        }
                        input.readMessage(lastLocation);
                        break;
                    }
                    // Values outside 0..10 fall through the inner switch without assignment; a
                    // value of 11 on the wire leaves thingState as it was.
                    case 80: {
                        int value = input.readInt32();
                        switch (value) {
                            case ThingState.UNKNOWN_THING:
                            case ThingState.NEW_THING:
                            case ThingState.ASSIGNED_THING:
                            case ThingState.RELEASED_THING:
                            case ThingState.DEAD_THING:
                            case ThingState.RETURNED_THING:
                            case ThingState.UNASSIGNED_THING:
                            case ThingState.ABANDONED_THING:
                            case ThingState.OBSERVED_THING:
                            case ThingState.UNOBSERVED_THING:
                            case ThingState.UNIDENTIFIED_THING:
                                thingState = value;
                                break;
                        }
                        break;
                    }
                    case 90: {
                        rma = input.readString();
                        break;
                    }
                    case 98: {
                        proxyFor = input.readString();
                        break;
                    }
                    case 106: {
                        proxyType = input.readString();
                        break;
                    }
                    case 114: {
                        deviceId = input.readString();
                        break;
                    }
                    case 120: {
                        networkAttached = input.readBool();
                        break;
                    }
                    case 128: {
                        networkAttachable = input.readBool();
                        break;
                    }
                    case 154: {
                        apikey = input.readString();
                        break;
                    }
                    case 162: {
                        currentCustodianId = input.readString();
                        break;
                    }
                    case 170: {
                        currentCustodianType = input.readString();
                        break;
                    }
                    case 176: {
                        currentAssumedOn = input.readInt64();
                        break;
                    }
                    case 186: {
                        if (currentAssumedLocation == null) {
                            currentAssumedLocation = new LocationProto.Location();
                        }
                        input.readMessage(currentAssumedLocation);
                        break;
                    }
                    case 192: {
                        custodyCid = input.readInt64();
                        break;
                    }
                    case 202: {
                        currentCustodianDesc = input.readString();
                        break;
                    }
                    // Only reason codes 0 through 5 are kept; any other value is read and dropped,
                    // and the field keeps its earlier value.
                    case 208: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                currentCustodyChangereason = value;
                                break;
                        }
                        break;
                    }
                    case 218: {
                        extId1 = input.readString();
                        break;
                    }
                    case 226: {
                        extId2 = input.readString();
                        break;
                    }
                    case 234: {
                        extId3 = input.readString();
                        break;
                    }
                    // Field 30 varint, tag 30*8+0 = 240; only 0 through 3 are kept, and other
                    // values leave tagType unchanged.
                    case 240: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                tagType = value;
                                break;
                        }
                        break;
                    }
                    case 250: {
                        tagId = input.readString();
                        break;
                    }
                    // Field 32 varint, tag 32*8+0 = 256; only 0 through 24 are kept, so a value of
                    // 25 leaves tprotocol as it was.
                    case 256: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                                tprotocol = value;
                                break;
                        }
                        break;
                    }
                    case 266: {
                        // Counts how many field-33 entries follow back to back so the array grows
                        // once per run rather than once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 266);
                        // Existing observers stay at the front: with 2 already held and a run of
                        // 3, the new array has 5 slots and the reads fill indexes 2 to 4.
                        int i = observers == null ? 0 : observers.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(observers, 0, newArray, 0, i);
                        }
                        // Between elements the loop consumes the next tag, already known to be
                        // 266; the last element is read without it so that the outer loop's
                        // readTag sees whatever tag follows the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        observers = newArray;
                        break;
                    }
                    case 272: {
                        lastObservedOn = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new message from a complete byte array; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static Thing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Thing(), data);
        }

        /**
         * Reads from the buffer into a new message until the input ends or a zero tag appears; I/O
         * errors propagate to the caller.
         */
        public static Thing parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new Thing().mergeFrom(input);
        }

        /**
         * Calling clear() here gives every string field an empty value, which the equals checks in
         * writeTo and computeSerializedSize depend on.
         */
        public Thing() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining; observers gets the
         * runtime's shared empty array, and cachedSize of -1 marks any earlier computed size as
         * stale.
         */
        public Thing clear() {
            apikey = "";
            thingId = "";
            type = "";
            description = "";
            serialNumber = "";
            manufacturer = "";
            model = "";
            partNo = "";
            location = null;
            lastLocation = null;
            thingState = 0;
            rma = "";
            proxyFor = "";
            proxyType = "";
            deviceId = "";
            networkAttached = false;
            networkAttachable = false;
            currentCustodianId = "";
            currentCustodianType = "";
            currentAssumedOn = 0L;
            currentAssumedLocation = null;
            custodyCid = 0L;
            currentCustodianDesc = "";
            currentCustodyChangereason = 0;
            extId1 = "";
            extId2 = "";
            extId3 = "";
            tagType = 0;
            tagId = "";
            tprotocol = 0;
            observers = WireFormatNano.EMPTY_STRING_ARRAY;
            lastObservedOn = 0L;
            cachedSize = -1;
            return this;
        }
    }

}
