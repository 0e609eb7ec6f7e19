/*
 * Holds an image record, its raw bytes plus id, type, time and several string fields, and moves it
 * to and from the protocol buffer wire format. writeTo and computeSerializedSize skip the same
 * default values field by field, so the precomputed size matches the written bytes. mergeFrom
 * reads tags until end of input, and the last value for each field wins. The parseFrom methods
 * build a cleared instance and merge input into it.
 */
package com.dalrario.protobuf.nano;

import java.io.IOException;
import java.util.Arrays;

public interface ImageProfileProto {
    final class Image extends com.google.protobuf.nano.MessageNano {
        private static volatile Image[] _emptyArray;

        /**
         * Returns a shared empty array of Image, created lazily.
         */
        public static Image[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Image[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string imageId = 1;
        public String imageId;

        // bytes imageBytes = 2
        public byte[] imageBytes;

        // string imageType = 3
        public String imageType;

        // int64 createdOn = 4;
        public long createdOn;

        // string deviceId = 5;
        public String deviceId;

        // string accountId = 6;
        public String accountId;

        // string apikey = 7;
        public String apikey;


        public Image() {
            clear();
        }

        /**
         * Resets all fields of this Image to their defaults.
         */
        public Image clear() {
            // apikey is reset first here but is written and counted last as field 7. Only the set
            // of fields reset matters, not their order, and string fields must stay non-null
            // because writeTo calls equals on them.
            apikey  = "";
            imageId = "";
            // The shared empty array keeps the default non-null and is the value writeTo compares
            // against.
            imageBytes = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            imageType = "";
            createdOn = 0L;
            deviceId = "";
            accountId = "";
            // -1 marks the serialized size as not yet computed, so it is recomputed after the
            // reset.
            cachedSize = -1;
            return this;
        }

        /**
         * writeTo Stream the data for the Image out
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.imageId.equals("")) {
                output.writeString(1, this.imageId);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not just the
            // shared default instance.
            if (!Arrays.equals(this.imageBytes, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.imageBytes);
            }
            if (!this.imageType.equals("")) {
                output.writeString(3, this.imageType);
            }
            if (this.createdOn != 0L) {
                output.writeInt64(4, this.createdOn);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(5, this.deviceId);
            }
            if (!this.accountId.equals("")) {
                output.writeString(6, this.accountId);
            }
            if (!this.apikey.equals("")) {
                output.writeString(7, this.apikey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds each non-default field's tag, length prefix and payload. For 1,000 image bytes,
            // computeBytesSize(2, ...) gives 1 tag byte + 2 length bytes + 1,000 = 1,003.
            int size = super.computeSerializedSize();
            if (!this.imageId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.imageId);
            }
            if (!Arrays.equals(this.imageBytes,
                    com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(2, this.imageBytes);
            }

            if (!this.imageType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.imageType);
            }

            if (this.createdOn != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.createdOn);
            }

            if (!this.deviceId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.deviceId);
            }

            if (!this.accountId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.accountId);
            }

            if (!this.apikey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.apikey);
            }
            return size;
        }

        @Override
        public Image mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            // Tags are field × 8 + wire type. Tags 10, 18, 26, 42, 50 and 58 are the
            // length-delimited fields 1, 2, 3, 5, 6 and 7, and 32 is the varint field 4. A
            // repeated tag overwrites the earlier value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.imageId = input.readString();
                        break;
                    }
                    case 18: {
                        this.imageBytes = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.imageType = input.readString();
                        break;
                    }
                    case 32: {
                        this.createdOn = input.readInt64();
                        break;
                    }
                    case 42: {
                        this.deviceId = input.readString();
                        break;
                    }
                    case 50: {
                        this.accountId = input.readString();
                        break;
                    }
                    case 58: {
                        this.apikey = input.readString();
                        break;
                    }
                    // Unknown tags are skipped; a false return from parseUnknownField ends parsing
                    // with the fields read so far.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Merges the whole array into a freshly cleared Image, so absent fields keep their
         * defaults.
         */
        public static Image parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Image(), data);
        }

        public static Image parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Image().mergeFrom(input);
        }
    }
}
