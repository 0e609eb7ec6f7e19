/*
 * Defines the request and response messages for adding a geotemporal message, coded by hand
 * against the protobuf nano runtime. Request carries a nested geotemporal message, a datapoint and
 * two int64 times. Response carries an error string and a nested geotemporal message. In each
 * class, writeTo and computeSerializedSize must agree field by field, because the runtime sizes
 * the buffer before writing. mergeFrom is their inverse and dispatches on the wire tag. Fields
 * left at their defaults (null, 0, empty string) are never written, so a decoded message gets the
 * same defaults back from clear.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GeotemporalAddMessageProto {

    final class Request extends MessageNano {
        /**
         * Shared zero-length array, created lazily; volatile plus the second check inside the
         * runtime's lock keeps two threads from publishing different or half-built instances.
         */
        private static volatile Request[] _emptyArray;
        public GeotemporalMsgProto.GeotemporalMsg geotemporalMsg;
        public DatapointProto.Datapoint datapoint;
        public long leasetime;
        public long lifetime;

        public static Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Request() {
            clear();
        }

        public Request clear() {
            geotemporalMsg = null;
            datapoint = null;
            leasetime = 0L;
            lifetime = 0L;
            // Marks the serialized size as not yet computed, so the next size query recomputes it
            // instead of reusing a stale cached value.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.geotemporalMsg != null) {
                output.writeMessage(1, this.geotemporalMsg);
            }
            if (this.datapoint != null) {
                output.writeMessage(2, this.datapoint);
            }
            // Zero is the default and is skipped; a negative value still goes out as a ten-byte
            // varint under int64 encoding.
            if (this.leasetime != 0L) {
                output.writeInt64(3, this.leasetime);
            }
            if (this.lifetime != 0L) {
                output.writeInt64(4, this.lifetime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.geotemporalMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.geotemporalMsg);
            }
            if (this.datapoint != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.datapoint);
            }
            if (this.leasetime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.leasetime);
            }
            if (this.lifetime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.lifetime);
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 10:
                        // Reuses an existing nested message, so a repeated field 1, or mergeFrom
                        // on an already filled Request, merges into it instead of replacing it.
                        if (this.geotemporalMsg == null) {
                            this.geotemporalMsg = new GeotemporalMsgProto.GeotemporalMsg();
                        }
                        input.readMessage(this.geotemporalMsg);
                        break;

                    case 18:
                        if (this.datapoint == null) {
                            this.datapoint = new DatapointProto.Datapoint();
                        }
                        input.readMessage(this.datapoint);
                        break;

                    case 24:
                        // Scalars are overwritten: if field 3 appears twice, the last value wins.
                        this.leasetime = input.readInt64();
                        break;

                    case 32:
                        this.lifetime = input.readInt64();
                        break;

                    default:
                        // Unknown fields are skipped; a false result ends parsing and returns what
                        // has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }


    /**
     * errorMsg defaults to the empty string rather than null, and writeTo and
     * computeSerializedSize call equals on it, so it must not be null when the message is
     * serialized.
     */
    final class Response extends MessageNano {
        private static volatile Response[] _emptyArray;
        public String errorMsg;
        public GeotemporalMsgProto.GeotemporalMsg geotemporalMsg;

        public static Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Response() {
            clear();
        }

        public Response clear() {
            errorMsg = "";
            geotemporalMsg = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (this.geotemporalMsg != null) {
                output.writeMessage(2, this.geotemporalMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
            }
            if (this.geotemporalMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.geotemporalMsg);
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
                        break;

                    case 18:
                        if (this.geotemporalMsg == null) {
                            this.geotemporalMsg = new GeotemporalMsgProto.GeotemporalMsg();
                        }
                        input.readMessage(this.geotemporalMsg);
                        break;

                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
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
