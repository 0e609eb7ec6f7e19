/*
 * Defines the request and response messages for fetching geotemporal messages, coded by hand
 * against the protobuf nano runtime. Request holds two repeated string fields, an int64 time, a
 * flag and an int64 threshold. Response holds an error string and a repeated list of nested
 * geotemporal messages. Repeated fields are written one element per tag. On read, each run of
 * equal tags is counted first and then appended to any array already present. writeTo and
 * computeSerializedSize skip the same defaults and null elements, and they must stay in step for
 * the precomputed size to match the bytes written.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GeotemporalGetMessagesProto {

    final class Request extends MessageNano {
        /**
         * Zero-length array shared by all callers, built once under the runtime's lazy-init lock.
         */
        private static volatile Request[] _emptyArray;
        public String[] msgIds;
        public long validAt;
        public boolean enabled;
        public String[] filteredAttributes;
        public long speedThreshold;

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
            // Repeated fields start as a shared empty array rather than null, so they can be
            // iterated at once; the write and read paths still tolerate null.
            msgIds = WireFormatNano.EMPTY_STRING_ARRAY;
            validAt = 0L;
            enabled = false;
            filteredAttributes = WireFormatNano.EMPTY_STRING_ARRAY;
            speedThreshold = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped rather than written; each non-null id goes out as its own
            // field-1 entry, not as one packed block.
            if (this.msgIds != null && this.msgIds.length > 0) {
                for (int i = 0; i < this.msgIds.length; ++i) {
                    String element = this.msgIds[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (this.validAt != 0L) {
                output.writeInt64(2, this.validAt);
            }
            // Only true is written, since false is the default.
            if (this.enabled) {
                output.writeBool(3, this.enabled);
            }
            if (this.filteredAttributes != null && this.filteredAttributes.length > 0) {
                for (int i = 0; i < this.filteredAttributes.length; ++i) {
                    String element = this.filteredAttributes[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (this.speedThreshold != 0L) {
                output.writeInt64(5, this.speedThreshold);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.msgIds != null && this.msgIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.msgIds.length; ++i) {
                    String element = this.msgIds[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The tags for field 1 and field 4 (10 and 34) each fit in one varint byte, so
                // every written element adds one tag byte plus its length-prefixed string.
                // Counting only non-null elements matches what writeTo skips. Example: ids "a" and
                // "bc" give 2+3 data bytes plus 2 tag bytes, 7 in all.
                size += 1 * dataCount;
            }
            if (this.validAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.validAt);
            }
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
            }
            if (this.filteredAttributes != null && this.filteredAttributes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.filteredAttributes.length; ++i) {
                    String element = this.filteredAttributes[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.speedThreshold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.speedThreshold);
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many consecutive field-1 tags
                        // follow, including the one just read, then leaves the input positioned at
                        // the first element's data.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already present, so merging twice
                        // accumulates ids. Example: 2 existing ids and a run of 3 tags give a
                        // 5-slot array, with slots 2 to 4 read here.
                        int i = this.msgIds == null ? 0 : this.msgIds.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.msgIds, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by readTag to consume the next tag
                        // of the run; the last is read without it so the outer loop's readTag
                        // picks up whatever field comes next.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }

                        newArray[i] = input.readString();
                        this.msgIds = newArray;
                        break;
                    }

                    case 16:
                        this.validAt = input.readInt64();
                        break;

                    case 24:
                        this.enabled = input.readBool();
                        break;

                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Same counting and appending as field 1, for tag 34 (field 4,
                        // length-delimited).
                        int i = this.filteredAttributes == null ? 0 : this.filteredAttributes.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.filteredAttributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }

                        newArray[i] = input.readString();
                        this.filteredAttributes = newArray;
                        break;
                    }

                    case 40:
                        this.speedThreshold = input.readInt64();
                        break;

                    default:
                        // Unknown tags are skipped; a false result ends parsing with the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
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
        private static volatile Response[] _emptyArray;
        /**
         * clear sets this to the empty string, and writeTo and computeSerializedSize call equals
         * on it, so it must not be null when the message is serialized.
         */
        public String errorMsg;
        /**
         * Starts as whatever GeotemporalMsg.emptyArray returns rather than null; null entries are
         * skipped on write.
         */
        public GeotemporalMsgProto.GeotemporalMsg[] geotemporalMsgs;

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
            geotemporalMsgs = GeotemporalMsgProto.GeotemporalMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (this.geotemporalMsgs != null && this.geotemporalMsgs.length > 0) {
                for (int i = 0; i < this.geotemporalMsgs.length; ++i) {
                    GeotemporalMsgProto.GeotemporalMsg element = this.geotemporalMsgs[i];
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
            // Unlike the string fields, each element's size is taken with its tag and length
            // prefix through computeMessageSize, summed over non-null entries only, as writeTo
            // writes them.
            if (this.geotemporalMsgs != null && this.geotemporalMsgs.length > 0) {
                for (int i = 0; i < this.geotemporalMsgs.length; ++i) {
                    GeotemporalMsgProto.GeotemporalMsg element = this.geotemporalMsgs[i];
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
                        break;

                    case 18: {
                        // Counts the run of consecutive field-2 tags, including the one just read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.geotemporalMsgs == null ? 0 : this.geotemporalMsgs.length;
                        GeotemporalMsgProto.GeotemporalMsg[] newArray = new GeotemporalMsgProto.GeotemporalMsg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.geotemporalMsgs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            // Each element is a fresh message filled by readMessage, which reads a
                            // length prefix and parses that many bytes into it; existing elements
                            // copied above are kept as they are.
                            newArray[i] = new GeotemporalMsgProto.GeotemporalMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // The last element skips readTag, so the following tag is left for the
                        // outer loop.
                        newArray[i] = new GeotemporalMsgProto.GeotemporalMsg();
                        input.readMessage(newArray[i]);
                        this.geotemporalMsgs = newArray;
                        break;

                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException for malformed bytes.
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until a zero tag or a tag that
            // parseUnknownField rejects.
            return new Response().mergeFrom(input);
        }
    }

}
