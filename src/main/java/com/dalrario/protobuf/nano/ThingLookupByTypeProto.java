/*
 * Defines the request and response messages for a lookup by type, written to and parsed from the
 * protobuf wire format through the nano runtime. A Request carries a type string with offset and
 * limit longs, and a Response carries an error string and a list of ThingProto.Thing messages. The
 * constructors call clear() so every field starts at the value that writeTo treats as absent.
 * writeTo and computeSerializedSize must skip the same default fields, and mergeFrom reads tags
 * until the input ends; the static parseFrom methods run it on a fresh instance.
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
public interface ThingLookupByTypeProto {

    /**
     * Field numbers on the wire are type 1, offset 2 and limit 3.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;

        public static Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The check is repeated under the runtime's shared lock so that two threads racing
                // past the first check still create only one array. The volatile field makes the
                // finished array visible to threads that never take the lock.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string type = 1;
        public String type;

        // optional int64 offset = 2;
        public long       offset;
     
        // optional int64 limit = 3;
        public long       limit;
      
        public Request() {
            clear();
        }

        /**
         * Resets each field to its absent value and sets cachedSize to -1 so the next size query
         * recomputes it. Returns this for chaining.
         */
        public Request clear() {
            type = "";
            offset = 0L;
            limit = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Default values (empty string, zero) are not written, so after decoding a default
            // value and an absent field look the same. type must be non-null because equals is
            // called on it.
            if (!this.type.equals("")) {
                output.writeString(1, this.type);
            }

            if(this.offset != 0L) {
                output.writeInt64(2, this.offset);
            }
            
            if(this.limit != 0L) {
                output.writeInt64(3, this.limit);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds exactly the fields writeTo emits, under the same conditions. If the two
            // disagree, the length prefix written for this message when it is nested will not
            // match its bytes.
            int size = super.computeSerializedSize();

            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.type);
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.offset);
            }
            if(this.limit != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.limit);
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs field number and wire type as (field << 3) | type. 10 is field 1
                // length-delimited, and 16 and 24 are fields 2 and 3 as varints. readTag returns 0
                // at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.type = input.readString();
                        continue;
                    case 16:
                        this.offset = input.readInt64();
                        continue;
                    case 24:
                        this.limit = input.readInt64();
                        continue;
                    // Unknown fields are skipped. parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    default:
                        if(!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        continue;
                }
            }
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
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

        // repeated Thing things = 2;
        public ThingProto.Thing[] things;

        public Response() {
            clear();
        }

        public Response clear() {
            this.errorMsg = "";
            // Shares Thing's single empty array instead of allocating one. mergeFrom replaces the
            // array with a new one rather than writing into it.
            this.things = ThingProto.Thing.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // Null elements are skipped both here and in computeSerializedSize, so a Response with
            // gaps serializes only its non-null things.
            if (this.things != null && this.things.length > 0) {
                for (int i = 0; i < this.things.length; i++) {
                    final ThingProto.Thing element = this.things[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
            }

            if (this.things != null && this.things.length > 0) {
                for (int i = 0; i < this.things.length; i++) {
                    final ThingProto.Thing element = this.things[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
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
                        // Counts the run of consecutive field-2 entries, starting with the one
                        // whose tag was just read, without consuming input. For example, three
                        // back-to-back things give arrLength 3.
                        final int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New entries go after any things already held, so merging twice
                        // accumulates lists instead of replacing them.
                        int left = this.things == null ? 0 : this.things.length;
                        final ThingProto.Thing[] newArray =
                                new ThingProto.Thing[left + arrLength];
                        if (left != 0) {
                            System.arraycopy(this.things, 0, newArray, 0, left);
                        }
                        // Each entry except the last is followed by reading the next tag, which is
                        // known to be 18. The last entry leaves the following tag for the outer
                        // loop. With left 0 and arrLength 3, slots 0 and 1 read a tag after their
                        // message and slot 2 does not.
                        for (; left < newArray.length - 1; left++) {
                            newArray[left] = new ThingProto.Thing();
                            input.readMessage(newArray[left]);
                            input.readTag();
                        }
                        newArray[left] = new ThingProto.Thing();
                        input.readMessage(newArray[left]);
                        this.things = newArray;
                        continue;
                    default:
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
