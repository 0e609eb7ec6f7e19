/*
 * Defines the request and response messages for a scan, encoded in protobuf wire format through
 * the nano runtime. A Request carries offset and limit longs and a type string, and a Response
 * carries an error string and a list of ThingProto.Thing messages. Constructors call clear(),
 * writeTo and computeSerializedSize skip identical default fields, and mergeFrom reads tags until
 * the input ends. When several list entries appear back to back, mergeFrom reads them in one step
 * and appends them to the existing array.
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
public interface ThingScanProto {

    /**
     * Field numbers are offset 1, limit 2 and type 3. This differs from
     * ThingLookupByTypeProto.Request, so the two requests are not interchangeable on the wire.
     */
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;

        public static Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second check inside the shared lock ensures only one array is created when
                // threads race. The volatile field makes it visible to lock-free readers.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 offset = 1;
        public long       offset;
     
        // optional int64 limit = 2;
        public long       limit;

        // optional string type = 3;
        public String type;
      
        public Request() {
            clear();
        }

        /**
         * Sets every field to its absent value and marks the cached size stale with -1. Returns
         * this so calls can be chained.
         */
        public Request clear() {
            offset = 0L;
            limit = 0L;
            type = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero offset or limit and an empty type are not written, so after decoding they are
            // indistinguishable from absent fields. type must be non-null, since equals is called
            // on it.
            if(this.offset != 0L) {
                output.writeInt64(1, this.offset);
            }
            
            if(this.limit != 0L) {
                output.writeInt64(2, this.limit);
            }
            
            if (!this.type.equals("")) {
              output.writeString(3, this.type);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts exactly what writeTo writes, so the cached size matches the bytes emitted.
            int size = super.computeSerializedSize();

            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.offset);
            }
            
            if(this.limit != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.limit);
            }
            
            if (!this.type.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.type);
            }

            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 8 and 16 are fields 1 and 2 as varints, and 26 is field 3 length-delimited, that
                // is (3 << 3) | 2. A tag of 0 marks the end of input.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.offset = input.readInt64();
                        continue;
                    case 16:
                        this.limit = input.readInt64();
                        continue;
                    case 26:
                        this.type = input.readString();
                        continue;
                    default:
                        // Unknown fields are skipped. An end-group tag makes parseUnknownField
                        // return false and ends the message.
                        if(!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        continue;
                }
            }
        }

        /**
         * Malformed bytes are reported as InvalidProtocolBufferNanoException.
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

        /**
         * Reuses Thing's shared empty array. mergeFrom always builds a new array, so the shared
         * one is never written.
         */
        public Response clear() {
            this.errorMsg = "";
            this.things = ThingProto.Thing.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // Null elements are skipped here and in computeSerializedSize alike, so a Response
            // with gaps writes only its non-null things.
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
                        // Counts the run of consecutive tag-18 entries, including the one just
                        // read, without advancing the input. Two adjacent things give arrLength 2.
                        final int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Appends after any existing things, so merging twice yields both lists in
                        // order.
                        int left = this.things == null ? 0 : this.things.length;
                        final ThingProto.Thing[] newArray =
                                new ThingProto.Thing[left + arrLength];
                        if (left != 0) {
                            System.arraycopy(this.things, 0, newArray, 0, left);
                        }
                        // Reads every entry except the last, then consumes the next tag, which is
                        // known to be 18. With left 1 and arrLength 2, only slot 1 goes through
                        // this loop.
                        for (; left < newArray.length - 1; left++) {
                            newArray[left] = new ThingProto.Thing();
                            input.readMessage(newArray[left]);
                            input.readTag();
                        }
                        // The last slot is filled without reading a tag afterward, so the outer
                        // loop reads whatever tag follows the run.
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
