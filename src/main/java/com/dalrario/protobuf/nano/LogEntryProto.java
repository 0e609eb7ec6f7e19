/*
 * Carries one text log record as a nano protocol buffer message: the producing device, a
 * timestamp, an expiry and a key string. The runtime sizes it with computeSerializedSize, writes
 * it with writeTo, and rebuilds it through parseFrom and mergeFrom. Fields left at their default,
 * empty string or zero, are omitted, so they read back the same as unset ones.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface LogEntryProto {

    public static final class LogEntry extends MessageNano {

        public String deviceId;

        public long timestamp;

        public String log;

        public long expiry;

        public String apikey;

        /**
         * A lazily created zero-length array shared by all callers. The volatile field and the
         * locked second check let only one array ever be assigned.
         */
        private static volatile LogEntry[] _emptyArray;

        public static LogEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LogEntry() {
            clear();
        }

        public LogEntry clear() {
            // All strings start as empty rather than null, because writeTo and
            // computeSerializedSize call equals on them.
            apikey = "";
            deviceId = "";
            timestamp = 0L;
            log = "";
            expiry = 0L;
            // Invalidates the cached size after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The field order and conditions must stay identical to computeSerializedSize, so the
            // precomputed length matches the bytes written.
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (timestamp != 0L) {
                output.writeInt64(2, timestamp);
            }
            if (!log.equals("")) {
                output.writeString(3, log);
            }
            if (expiry != 0L) {
                output.writeInt64(4, expiry);
            }
            if (!apikey.equals("")) {
                output.writeString(5, apikey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds tag plus payload for each non-default field to the base class size. Each long
            // varint costs 1 to 10 bytes depending on its value.
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            if (!log.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, log);
            }
            if (expiry != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, expiry);
            }
            if (!apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, apikey);
            }
            return size;
        }

        @Override
        public LogEntry mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag combines field number and wire type, for example 10 = 1 << 3 | 2 for the
                // length-delimited deviceId and 16 = 2 << 3 | 0 for the varint timestamp, up to 42
                // = 5 << 3 | 2 for apikey. Tag 0 marks the end of input.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and discarded. A false result means an
                        // end-group tag, which ends the message.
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
                        timestamp = input.readInt64();
                        break;
                    }
                    case 26: {
                        log = input.readString();
                        break;
                    }
                    case 32: {
                        expiry = input.readInt64();
                        break;
                    }
                    case 42: {
                        apikey = input.readString();
                        break;
                    }
                }
            }
        }

        public static LogEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a fresh instance, throwing
            // InvalidProtocolBufferNanoException on malformed input.
            return MessageNano.mergeFrom(new LogEntry(), data);
        }

        public static LogEntry parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Unlike the byte-array form, this one stops at the first tag 0 or end-group tag read
            // from the stream.
            return new LogEntry().mergeFrom(input);
        }
    }
}
