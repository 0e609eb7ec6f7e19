/*
 * Defines a request and a response message encoded in protobuf wire format through the nano
 * runtime. The request names a thing by id, manufacturer, serial number and three extra ids, and
 * also carries two enum codes, an optional nested Location and a boolean flag. The response holds
 * an error string and at most one ThingProto.Thing. Each constructor calls clear(), and writeTo
 * omits default values while computeSerializedSize counts the same fields. mergeFrom keeps only
 * enum codes inside fixed ranges, and it merges repeated nested messages into the instance it
 * already holds.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

@SuppressWarnings("unused")
public interface ThingReleaseCustodyProto {

    /**
     * Fields 1 to 6 are strings, 7 and 8 are enum codes held as int, 9 is a nested Location and 10
     * is a bool.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;

        public static Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check under the shared lock keeps racing threads from creating
                // two arrays. The volatile field publishes the result to readers that skip the
                // lock.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string thingId = 1;
        public String thingId;

        // optional string manufacturer = 2;
        public String manufacturer;

        // optional string serialNo = 3;
        public String serialNo;

        // optional string extId1 = 4;
        public String extId1;

        // optional string extId2 = 5;
        public String extId2;

        // optional string extId3 = 6;
        public String extId3;

        // optional enum tagType = 7;
        public int             tagType;

        // optional enum tprotocol = 8;
        public int             tprotocol;
        
        // optional Location location = 9;
        public LocationProto.Location    location;

        // optional bool fromAccount = 10;
        public boolean fromAccount;
        
        public Request() {
            clear();
        }

        /**
         * Resets all ten fields and marks the cached size stale with -1. location becomes null
         * rather than an empty Location, so writeTo then omits field 9 entirely.
         */
        public Request clear() {
            this.thingId = "";
            this.manufacturer = "";
            this.serialNo = "";
            this.extId1 = "";
            this.extId2 = "";
            this.extId3 = "";
            this.tagType = 0;
            this.tprotocol = 0;
            this.location = null;
            this.fromAccount = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each of the six strings must be non-null, since equals is called on it. Empty
            // strings are not written, so they decode the same as absent ones.
            if (!this.thingId.equals("")) {
                output.writeString(1, this.thingId);
            }
            if (!this.manufacturer.equals("")) {
                output.writeString(2, this.manufacturer);
            }
            if (!this.serialNo.equals("")) {
                output.writeString(3, this.serialNo);
            }
            if (!this.extId1.equals("")) {
                output.writeString(4, this.extId1);
            }
            if (!this.extId2.equals("")) {
                output.writeString(5, this.extId2);
            }
            if (!this.extId3.equals("")) {
                output.writeString(6, this.extId3);
            }

            // Enum codes are written as int32 varints. Zero is never written, so code 0 and an
            // absent field decode alike.
            if (this.tagType != 0) {
                output.writeInt32(7, this.tagType);
            }
            if (this.tprotocol != 0) {
                output.writeInt32(8, this.tprotocol);
            }
            // Any non-null Location is written, even one whose own fields are all at their
            // defaults.
            if (this.location != null) {
                output.writeMessage(9, this.location);
            }
            // Only true is written; false is the default and is omitted.
            if (this.fromAccount) {
                output.writeBool(10, this.fromAccount);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must add exactly the fields writeTo emits, under identical conditions, so that the
            // size the runtime caches agrees with the bytes produced.
            int size = super.computeSerializedSize();

            if (!this.thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.thingId);
            }
            if (!this.manufacturer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.manufacturer);
            }
            if (!this.serialNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.serialNo);
            }
            if (!this.extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extId1);
            }
            if (!this.extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.extId2);
            }
            if (!this.extId3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.extId3);
            }
            if (this.tagType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.tagType);
            }
            if (this.tprotocol != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.tprotocol);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.location);
            }
            if (this.fromAccount) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.fromAccount);
            }
           
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // String fields 1 to 6 arrive as tags 10, 18, 26, 34, 42 and 50, which is (n << 3)
                // | 2. 56 and 64 are varint fields 7 and 8, 74 is the length-delimited Location at
                // 9, and 80 is the varint bool at 10. A tag of 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.thingId = input.readString();
                        continue;
                    case 18:
                        this.manufacturer = input.readString();
                        continue;
                    case 26:
                        this.serialNo = input.readString();
                        continue;
                    case 34:
                        this.extId1 = input.readString();
                        continue;
                    case 42:
                        this.extId2 = input.readString();
                        continue;
                    case 50:
                        this.extId3 = input.readString();
                        continue;
                    case 56:
                        // The value is read before it is checked, so it is consumed either way.
                        // Only 0 to 3 are stored; any other value, such as 7, is dropped, and
                        // tagType keeps whatever it held before.
                        final int value = input.readInt32();
                        switch (value) {
                            case  0:
                            case  1:
                            case  2:
                            case  3:
                                this.tagType = value;
                                // This continue sits inside the inner switch but continues the
                                // outer while loop, as does the one after the switch.
                                continue;
                        }
                        continue;
                    case 64:
                        // Same pattern for tprotocol: codes 0 through 24 are stored, and anything
                        // else, such as 25 or -1, is read and discarded.
                        final int val = input.readInt32();
                        switch (val) {
                            case  0:
                            case  1:
                            case  2:
                            case  3:
                            case  4:
                            case  5:
                            case  6:
                            case  7:
                            case  8:
                            case  9:
                            case  10:
                            case  11:
                            case  12:
                            case  13:
                            case  14:
                            case  15:
                            case  16:
                            case  17:
                            case  18:
                            case  19:
                            case  20:
                            case  21:
                            case  22:
                            case  23:
                            case  24:
                                this.tprotocol = val;
                                continue;
                        }
                        continue;
                    case 74:
                        // A repeated field 9 merges into the Location already present instead of
                        // replacing it. This also applies to a Location set before mergeFrom was
                        // called.
                        if (this.location == null) {
                            this.location = new LocationProto.Location();
                        }
                        input.readMessage(this.location);
                        continue;
                    case 80:
                        // A later occurrence of field 10 overwrites an earlier one.
                        this.fromAccount = input.readBool();
                        continue;
                    default:
                        // Unknown fields are skipped. An end-group tag makes parseUnknownField
                        // return false, which ends this message.
                        if(!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        continue;
                }
            }
        }

        /**
         * Builds a fresh Request and fills it from the whole array. Malformed bytes are reported
         * as InvalidProtocolBufferNanoException.
         */
        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    final class Response extends MessageNano {
        private static volatile Response[] _emptyArray;

        public static Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // Thing
        public ThingProto.Thing thing;

        public Response() {
            clear();
        }

        /**
         * A null thing means field 2 is left out of the output.
         */
        public Response clear() {
            this.errorMsg = "";
            this.thing = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // The nested Thing is written as a length-delimited field 2, and its size comes from
            // its own cached or computed size.
            if (this.thing != null) {
                output.writeMessage(2, this.thing);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
            }
            if (this.thing != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.thing);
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
                        // Tag 18 is field 2 length-delimited. Repeated occurrences merge into the
                        // same Thing rather than replacing it.
                        if (thing == null) {
                            thing = new ThingProto.Thing();
                        }
                        input.readMessage(this.thing);
                        continue;
                    default:
                        // Any tag other than 10 or 18 is skipped unless it is an end-group tag,
                        // which stops parsing.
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
