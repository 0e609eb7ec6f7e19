package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Request and response messages for the partition RPC call.
 */
public interface PartitionSendMailProto {

    /**
     * Request for the send-mail call. toList is repeated field 1. from, subject and emailBody must
     * be non-null when serializing.
     */
    final class Request extends MessageNano {

        private static volatile Request[] _emptyArray;
        /**
         * Returns one shared zero-length array, created once under the shared lock.
         */
        public static Request[] emptyArray() {
            // Lazily initializes the empty array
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

        public String[] toList;
        public String from;
        public String subject;
        public String emailBody;

        public Request() { clear(); }

        /**
         * Clears the instance
         */
        public Request clear() {
            toList = WireFormatNano.EMPTY_STRING_ARRAY;
            from = "";
            subject = "";
            emailBody = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Writes one record per non-null recipient, in order. Empty strings inside the list
            // are still sent.
            if (toList != null && toList.length > 0) {
                for (String element : toList) {
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!from.equals("")) {
                output.writeString(2, from);
            }
            if (!subject.equals("")) {
                output.writeString(3, subject);
            }
            if (!emailBody.equals("")) {
                output.writeString(4, emailBody);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Field 1's tag is one byte per element. Example: toList {"ab"} gives 3 payload bytes
            // plus 1 tag byte, which is 4.
            if (toList != null && toList.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String element : toList) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!from.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, from);
            }
            if (!subject.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subject);
            }
            if (!emailBody.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, emailBody);
            }
            return size;
        }

        @Override
        public Request mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Ends at end of input or an end-group tag. Repeated values are appended to the
            // existing list.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the consecutive tag-10 records from here, then appends them after
                        // any recipients already held.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = toList == null ? 0 : toList.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(toList, 0, newArray, 0, i);
                        }
                        // Each readTag consumes the next recipient's tag. The last one is read
                        // without it, leaving the following tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        toList = newArray;
                        break;
                    }
                    // 18, 26 and 34 are fields 2 to 4, length-delimited. A field seen twice keeps
                    // the last value.
                    case 18: {
                        from = input.readString();
                        break;
                    }
                    case 26: {
                        subject = input.readString();
                        break;
                    }
                    case 34: {
                        emailBody = input.readString();
                        break;
                    }
                }
            }
        }

        public static Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Request().mergeFrom(input);
        }
    }

    /**
     * Response to the send-mail call. receipt holds raw bytes under field 2.
     */
    final class Response extends MessageNano {

        private static volatile Response[] _emptyArray;
        public static Response[] emptyArray() {
            // Lazily initializes the empty array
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

        public String errorMsg;
        public byte[] receipt;

        public Response() { clear(); }

        /**
         * Clears the instance
         */
        public Response clear() {
            errorMsg = "";
            // A zero-length array is the default. The checks below compare by content, so any
            // zero-length array counts as unset.
            receipt = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Arrays.equals compares contents, so every zero-length receipt is omitted, not only
            // the shared constant.
            if (!Arrays.equals(receipt, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, receipt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (!Arrays.equals(receipt, WireFormatNano.EMPTY_BYTES)) {
                // Tag plus length varint plus bytes. Example: a 300-byte receipt takes 1 + 2 +
                // 300, which is 303.
                size += CodedOutputByteBufferNano.computeBytesSize(2, receipt);
            }
            return size;
        }

        @Override
        public Response mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // done.
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        // A later field 2 replaces the receipt rather than appending to it.
                        receipt = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Response().mergeFrom(input);
        }
    }
}
