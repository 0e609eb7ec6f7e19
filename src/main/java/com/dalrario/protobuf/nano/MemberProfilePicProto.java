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
 * Message for a member's profile picture.
 */
public interface MemberProfilePicProto {

    /**
     * On the wire deviceId is field 1, imageType is field 2 and image (raw bytes) is field 3.
     */
    final class MemberProfilepic extends MessageNano {
        private static volatile MemberProfilepic[] _emptyArray;
        public String deviceId;
        public String imageType;
        public byte[] image;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static MemberProfilepic[] emptyArray() {
            // The volatile field with a re-check under the lock yields one shared zero-length
            // array, published only once built.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberProfilepic[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Creates a Member Profile Pic PB object in a reset state.
         */
        public MemberProfilepic() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public MemberProfilepic clear() {
            deviceId = "";
            imageType = "";
            // The shared empty array is used as the default. It has no elements, so sharing it
            // between objects is harmless.
            image = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Member Profile Pic PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (!imageType.equals("")) {
                output.writeString(2, imageType);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not only the
            // shared instance. A missing image and an empty one encode the same.
            if (!Arrays.equals(image, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, image);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (!imageType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, imageType);
            }
            // Must use the same test as writeTo. Example: a 1000-byte image adds 1 tag byte + 2
            // length bytes + 1000 = 1003.
            if (!Arrays.equals(image, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, image);
            }

            return size;
        }

        /**
         * Fields are overwritten as read and never cleared. The last image in the input wins.
         */
        @Override
        public MemberProfilepic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.deviceId = input.readString();
                        continue;
                    case 18:
                        this.imageType = input.readString();
                        continue;
                    // Tag 26 is field 3 with wire type 2. image is read as raw bytes, with no
                    // string decoding.
                    case 26:
                        this.image = input.readBytes();
                        continue;
                    default:
                        // Unknown fields are skipped and not kept. A false result stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static MemberProfilepic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberProfilepic(), data);
        }

        public static MemberProfilepic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberProfilepic().mergeFrom(input);
        }
    }
}
