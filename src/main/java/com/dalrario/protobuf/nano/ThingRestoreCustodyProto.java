/*
 * Defines a request and a response message encoded in protobuf wire format through the nano
 * runtime. The request carries a thing id string, an optional nested Location and a restoredAt
 * long. The response carries an error string and at most one ThingProto.Thing. Constructors call
 * clear(), writeTo and computeSerializedSize skip the same default fields, and mergeFrom reads
 * tags until the input ends.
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
public interface ThingRestoreCustodyProto {

    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;

        public static Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Rechecking under the shared lock stops two threads from each creating an array,
                // and volatile makes the stored array visible without the lock.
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

        // optional Location location = 2;
        public LocationProto.Location    location;

        // optional int64 restoredAt = 3;
        public long      restoredAt;

        public Request() {
            clear();
        }

        /**
         * Resets the three fields to their absent values and sets cachedSize to -1 so the size is
         * recomputed on the next query.
         */
        public Request clear() {
            this.thingId = "";
            this.location = null;
            this.restoredAt = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // thingId must be non-null because equals is called on it. An empty id is not written.
            if (!this.thingId.equals("")) {
                output.writeString(1, this.thingId);
            }
            if (this.location != null) {
                output.writeMessage(2, this.location);
            }

            // A restoredAt of 0 is not written, so after decoding it cannot be told apart from an
            // absent field 3.
            if (this.restoredAt != 0) {
              output.writeInt64(3, this.restoredAt);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo condition for condition. A mismatch would corrupt the length prefix
            // whenever this message is nested in another.
            int size = super.computeSerializedSize();

            if (!this.thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.thingId);
            }

            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.location);
            }

            if (this.restoredAt != 0) {
              size += CodedOutputByteBufferNano.computeInt64Size(3, this.restoredAt);
            }

            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags are (field << 3) | wire type: 10 is the id string, 18 the length-delimited
                // Location and 24 the varint restoredAt. readTag returns 0 at the end.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.thingId = input.readString();
                        continue;
                    case 18:
                        // A repeated field 2 merges into the existing Location instead of
                        // replacing it.
                        if (this.location == null) {
                            this.location = new LocationProto.Location();
                        }
                        input.readMessage(this.location);
                        continue;
                    case 24:
                        this.restoredAt = input.readInt64();
                        continue;
                    default:
                        // Unknown tags are skipped. parseUnknownField returns false only on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Parses the full array into a new Request and reports malformed input as
         * InvalidProtocolBufferNanoException.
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
         * thing starts as null, so an empty Response writes nothing for field 2.
         */
        public Response clear() {
            this.errorMsg = "";
            this.thing = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // errorMsg must be non-null because equals is called on it, and an empty message is
            // omitted.
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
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
                        // Repeated occurrences of field 2 merge into one Thing rather than
                        // replacing it.
                        if (thing == null) {
                            thing = new ThingProto.Thing();
                        }
                        input.readMessage(this.thing);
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
