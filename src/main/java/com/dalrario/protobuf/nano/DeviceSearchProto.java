package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request and Response messages for the device search call. The request carries a screen name, an
 * operator, an offset and a limit. The response carries an error message and the matching
 * profiles.
 */
public interface DeviceSearchProto {

    final class Request extends MessageNano {
        public String screenName;
        public String operator;
        public long offset;
        public long limit;

        /**
         * Lazily creates one zero-length array shared by all callers. The volatile field and the
         * second null check under the lock ensure it is created once.
         */
        public static Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile Request[] _emptyArray;

        public Request() {
            clear();
        }

        /**
         * Restores all defaults. Setting cachedSize to -1 forces the next size query to recompute
         * instead of trusting a value from before the reset.
         */
        public Request clear() {
            screenName = "";
            operator = "";
            offset = 0L;
            limit = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings and zero numbers are not written. A reader treats an absent field as
            // that default, so nothing is lost.
            if (!this.screenName.equals("")) {
                output.writeString(1, this.screenName);
            }
            if (!this.operator.equals("")) {
                output.writeString(2, this.operator);
            }
            if (this.offset != 0L) {
                output.writeInt64(3, this.offset);
            }
            if (this.limit != 0L) {
                output.writeInt64(4, this.limit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must take exactly the same branches as writeTo. The runtime sizes buffers and
            // nested-message lengths from this value.
            int size = super.computeSerializedSize();
            if (!this.screenName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.screenName);
            }
            if (!this.operator.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.operator);
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.offset);
            }
            if (this.limit != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.limit);
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips fields this message does not know. False signals an end-group tag,
                        // which ends parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 and 18 are fields 1 and 2 as length-delimited strings. 24 and 32 are
                    // fields 3 and 4 as varints, for example 32 = 4 << 3 | 0.
                    case 10:
                        this.screenName = input.readString();
                        break;
                    case 18:
                        this.operator = input.readString();
                        break;
                    case 24:
                        // Negative values are accepted. A negative int64 takes 10 bytes as a
                        // varint.
                        this.offset = input.readInt64();
                        break;
                    case 32:
                        this.limit = input.readInt64();
                        break;
                }
            }
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    final class Response extends MessageNano {
        public String errorMsg;
        public DeviceProfileInfoProto.DeviceProfileInfo[] deviceProfiles;

        public static Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile Response[] _emptyArray;

        public Response() {
            clear();
        }

        public Response clear() {
            errorMsg = "";
            // The shared empty array rather than null, though writeTo and the size code also
            // handle null.
            deviceProfiles = DeviceProfileInfoProto
                    .DeviceProfileInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (this.deviceProfiles != null && this.deviceProfiles.length > 0) {
                for (int i = 0; i < this.deviceProfiles.length; i++) {
                    DeviceProfileInfoProto
                            .DeviceProfileInfo element = this.deviceProfiles[i];
                    // Null entries are omitted, matching computeSerializedSize.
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
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (this.deviceProfiles != null && this.deviceProfiles.length > 0) {
                for (int i = 0; i < this.deviceProfiles.length; i++) {
                    DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfiles[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        this.errorMsg = input.readString();
                        break;
                    // Counts the run of consecutive tag 18 records and grows the array once,
                    // keeping existing profiles at the front. With no existing entries and 1
                    // incoming, tmp has length 1 and the loop does not run. The single record is
                    // read after the loop, leaving the next tag for the outer switch.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.deviceProfiles == null ? 0 : this.deviceProfiles.length;
                        DeviceProfileInfoProto
                                .DeviceProfileInfo[] tmp = new DeviceProfileInfoProto
                                .DeviceProfileInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.deviceProfiles, 0, tmp, 0, i);
                        }
                        while (i < tmp.length - 1) {
                            tmp[i] = new DeviceProfileInfoProto
                                    .DeviceProfileInfo();
                            input.readMessage(tmp[i]);
                            // Consumes the tag 18 of the next record in the counted run.
                            input.readTag();
                            i++;
                        }
                        tmp[i] = new DeviceProfileInfoProto.DeviceProfileInfo();
                        input.readMessage(tmp[i]);
                        this.deviceProfiles = tmp;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new Response. Parse failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }
    }

}
