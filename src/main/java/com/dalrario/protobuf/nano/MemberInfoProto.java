/*
 * Describes one group member as a nano protocol buffer message: device identity and hardware
 * details, membership state and times, a presence history, the latest data point, a
 * string-to-string attribute map and a list of attribute values. writeTo and computeSerializedSize
 * walk the same fields in the same order under the same conditions, so the size the runtime caches
 * matches what is written. mergeFrom reads tags until the input ends. Nested messages come from
 * MemberPresenceProto and DatapointProto, and repeated fields append on each merge. Defaults are
 * never written: zero, false, empty string, empty array or null.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface MemberInfoProto {

    public static final class MemberInfo extends MessageNano {

        public String deviceId;

        public long memberState;

        public long joinTime;

        public String invitedBy;

        public String bootedBy;

        public boolean stealth;

        public long lastSample;

        public long lastSeen;

        /**
         * Repeated field 9. clear sets it to the shared empty array rather than null, and null
         * elements are skipped both when writing and when sizing.
         */
        public MemberPresenceProto.MemberPresence[] history;

        public long health;

        public String screenName;

        /**
         * An optional nested message under field 12, where null means absent.
         */
        public DatapointProto.Datapoint lastDatapoint;

        public String manufacturer;

        public String modelIdentifier;

        public String serialNumber;

        public String os;

        public String osVersion;

        public String deviceType;

        public String mobileId;

        public long mobileIdType;

        /**
         * Map field 21 with string keys and values. A null map is what clear leaves and is skipped
         * by writeTo; on parse, the field takes the map that mergeMapEntry returns.
         */
        public java.util.Map<String, String> attributes;

        /**
         * Repeated string field 22. It starts as the runtime's shared empty array, and null
         * elements are skipped.
         */
        public String[] actorAttributeValues;

        public boolean isActive;

        public long profileCid;

        /**
         * A shared zero-length array, lazily assigned once under the runtime's lock with a double
         * null check.
         */
        private static volatile MemberInfo[] _emptyArray;

        public static MemberInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MemberInfo() {
            clear();
        }

        public MemberInfo clear() {
            deviceId = "";
            memberState = 0L;
            joinTime = 0L;
            invitedBy = "";
            bootedBy = "";
            stealth = false;
            lastSample = 0L;
            lastSeen = 0L;
            // Repeated fields reset to shared zero-length arrays, so a cleared object allocates
            // nothing for them. mergeFrom replaces them with new arrays when elements arrive.
            history = MemberPresenceProto.MemberPresence.emptyArray();
            health = 0L;
            screenName = "";
            // null marks an absent nested message or map, and both are tested for null before
            // writing or sizing.
            lastDatapoint = null;
            manufacturer = "";
            modelIdentifier = "";
            serialNumber = "";
            os = "";
            osVersion = "";
            deviceType = "";
            mobileId = "";
            mobileIdType = 0L;
            attributes = null;
            actorAttributeValues = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            isActive = false;
            profileCid = 0L;
            // Marks the cached serialized size stale so it is recomputed after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (memberState != 0L) {
                output.writeInt64(2, memberState);
            }
            if (joinTime != 0L) {
                output.writeInt64(3, joinTime);
            }
            if (!invitedBy.equals("")) {
                output.writeString(4, invitedBy);
            }
            if (!bootedBy.equals("")) {
                output.writeString(5, bootedBy);
            }
            // A boolean is written only when true, as a 1-byte varint after a 1-byte tag.
            if (stealth != false) {
                output.writeBool(6, stealth);
            }
            if (lastSample != 0L) {
                output.writeInt64(7, lastSample);
            }
            if (lastSeen != 0L) {
                output.writeInt64(8, lastSeen);
            }
            // Each non-null element becomes its own length-delimited field 9 entry, in array
            // order.
            if (history != null && history.length > 0) {
                for (int i = 0; i < history.length; i++) {
                    MemberPresenceProto.MemberPresence element = history[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (health != 0L) {
                output.writeInt64(10, health);
            }
            if (!screenName.equals("")) {
                output.writeString(11, screenName);
            }
            if (lastDatapoint != null) {
                output.writeMessage(12, lastDatapoint);
            }
            if (!manufacturer.equals("")) {
                output.writeString(13, manufacturer);
            }
            if (!modelIdentifier.equals("")) {
                output.writeString(14, modelIdentifier);
            }
            if (!serialNumber.equals("")) {
                output.writeString(15, serialNumber);
            }
            if (!os.equals("")) {
                output.writeString(16, os);
            }
            if (!osVersion.equals("")) {
                output.writeString(17, osVersion);
            }
            if (!deviceType.equals("")) {
                output.writeString(18, deviceType);
            }
            if (!mobileId.equals("")) {
                output.writeString(19, mobileId);
            }
            if (mobileIdType != 0L) {
                output.writeInt64(20, mobileIdType);
            }
            if (this.attributes != null) {
                // Each map entry is written as a nested field 21 message that holds the key and
                // the value as string fields.
                com.google.protobuf.nano.InternalNano.serializeMapField(
                        output, this.attributes,
                        21, com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING);
            }
            if (actorAttributeValues != null && actorAttributeValues.length > 0) {
                for (int i = 0; i < actorAttributeValues.length; i++) {
                    String element = actorAttributeValues[i];
                    if (element != null) {
                        // Values are written as one field 22 occurrence per string, not packed
                        // together.
                        output.writeString(22, element);
                    }
                }
            }
            if (isActive != false) {
                output.writeBool(23, isActive);
            }
            if (profileCid != 0L) {
                output.writeInt64(24, profileCid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field, so any change to a condition or field number there
            // must be repeated here.
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (memberState != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, memberState);
            }
            if (joinTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, joinTime);
            }
            if (!invitedBy.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, invitedBy);
            }
            if (!bootedBy.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, bootedBy);
            }
            if (stealth != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, stealth);
            }
            if (lastSample != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, lastSample);
            }
            if (lastSeen != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, lastSeen);
            }
            if (history != null && history.length > 0) {
                for (int i = 0; i < history.length; i++) {
                    MemberPresenceProto.MemberPresence element = history[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (health != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, health);
            }
            if (!screenName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, screenName);
            }
            if (lastDatapoint != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, lastDatapoint);
            }
            if (!manufacturer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, manufacturer);
            }
            if (!modelIdentifier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, modelIdentifier);
            }
            if (!serialNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, serialNumber);
            }
            if (!os.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, os);
            }
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, osVersion);
            }
            if (!deviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, deviceType);
            }
            if (!mobileId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, mobileId);
            }
            if (mobileIdType != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(20, mobileIdType);
            }
            if (this.attributes != null) {
                size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
                        this.attributes,
                        21, com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING);
            }
            if (actorAttributeValues != null && actorAttributeValues.length > 0) {
                // Counts the non-null strings and their length-prefixed payloads separately, so
                // the tag bytes can be added in one step below.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < actorAttributeValues.length; i++) {
                    String element = actorAttributeValues[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 22's tag is 22 << 3 | 2 = 178, a two-byte varint, so each written element
                // adds 2 bytes. For example, the values "a" and "bc" give dataSize 2 + 3 = 5 and a
                // total of 5 + 4 = 9.
                size += 2 * dataCount;
            }
            if (isActive != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, isActive);
            }
            if (profileCid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(24, profileCid);
            }
            return size;
        }

        @Override
        public MemberInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Fetched once per merge and handed to every map entry read below.
            com.google.protobuf.nano.MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and discarded. A false result signals an
                        // end-group tag and ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        deviceId = input.readString();
                        break;
                    }
                    case 16: {
                        memberState = input.readInt64();
                        break;
                    }
                    case 24: {
                        joinTime = input.readInt64();
                        break;
                    }
                    case 34: {
                        invitedBy = input.readString();
                        break;
                    }
                    case 42: {
                        bootedBy = input.readString();
                        break;
                    }
                    case 48: {
                        stealth = input.readBool();
                        break;
                    }
                    case 56: {
                        lastSample = input.readInt64();
                        break;
                    }
                    case 64: {
                        lastSeen = input.readInt64();
                        break;
                    }
                    // 74 = 9 << 3 | 2. getRepeatedFieldArrayLength counts how many consecutive
                    // field 9 entries start here, so the whole run goes into one resized array
                    // instead of growing it per element.
                    case 74: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 74);
                        // New elements are appended after any already held, so merging twice
                        // accumulates history instead of replacing it.
                        int i = history == null ? 0 : history.length;
                        MemberPresenceProto.MemberPresence[] newArray =
                                new MemberPresenceProto.MemberPresence[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(history, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next field 9 tag of the run. The loop stops one short so that the tag
                        // after the last element is left for the outer loop to dispatch. For a run
                        // of 3 with 2 existing elements, newArray has 5 slots, the loop fills
                        // slots 2 and 3, and slot 4 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MemberPresenceProto.MemberPresence();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MemberPresenceProto.MemberPresence();
                        input.readMessage(newArray[i]);
                        history = newArray;
                        break;
                    }
                    case 80: {
                        health = input.readInt64();
                        break;
                    }
                    case 90: {
                        screenName = input.readString();
                        break;
                    }
                    case 98: {
                        // A second field 12 in the input merges into the existing Datapoint
                        // instead of replacing it.
                        if (lastDatapoint == null) {
                            lastDatapoint = new DatapointProto.Datapoint();
                        }
                        input.readMessage(lastDatapoint);
                        break;
                    }
                    case 106: {
                        manufacturer = input.readString();
                        break;
                    }
                    case 114: {
                        modelIdentifier = input.readString();
                        break;
                    }
                    case 122: {
                        serialNumber = input.readString();
                        break;
                    }
                    // Fields 16 and above have two-byte tags, for example 130 = 16 << 3 | 2.
                    case 130: {
                        os = input.readString();
                        break;
                    }
                    case 138: {
                        osVersion = input.readString();
                        break;
                    }
                    case 146: {
                        deviceType = input.readString();
                        break;
                    }
                    case 154: {
                        mobileId = input.readString();
                        break;
                    }
                    case 160: {
                        mobileIdType = input.readInt64();
                        break;
                    }
                    case 170: {
                        // Each field 21 occurrence carries one entry; 10 and 18 are the tags of
                        // its key and value, fields 1 and 2 with the length-delimited type. The
                        // field keeps the map mergeMapEntry returns.
                        this.attributes = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                                input, this.attributes, mapFactory,
                                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                                com.google.protobuf.nano.InternalNano.TYPE_STRING, null,
                                10, 18);
                        break;
                    }
                    case 178: {
                        // Uses the same run counting and append scheme as history, with 178 = 22
                        // << 3 | 2.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 178);
                        int i = actorAttributeValues == null ? 0 : actorAttributeValues.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(actorAttributeValues, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        actorAttributeValues = newArray;
                        break;
                    }
                    // 184 = 23 << 3 | 0, the varint boolean for isActive.
                    case 184: {
                        isActive = input.readBool();
                        break;
                    }
                    case 192: {
                        profileCid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static MemberInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh, cleared instance, throwing
            // InvalidProtocolBufferNanoException on malformed input.
            return MessageNano.mergeFrom(new MemberInfo(), data);
        }

        public static MemberInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the stream until tag 0 or an end-group tag, appending repeated fields
            // onto the fresh instance's empty arrays.
            return new MemberInfo().mergeFrom(input);
        }
    }
}
