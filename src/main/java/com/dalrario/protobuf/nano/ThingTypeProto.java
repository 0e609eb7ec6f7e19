/*
 * Defines a nano protocol-buffer message for a thing type owned by a customer key, with fields 1
 * to 4 laid out as in the info message plus apikey as field 5. writeTo and computeSerializedSize
 * skip default values for the same fields and must agree byte for byte, and mergeFrom reads each
 * wire tag back into its field, appending repeated custody attributes. Because the first four
 * fields share numbers and wire types, ThingTypeInfo can parse these bytes and will skip tag 42 as
 * unknown.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface ThingTypeProto {
       
    // Structure for holding information on a particular thing type
    public static final class ThingType extends
            MessageNano {

        /**
         * Shared zero-length array, created lazily; volatile so a thread that sees it non-null
         * sees it complete.
         */
        private static volatile ThingType[] _emptyArray;
        /**
         * The check outside the lock keeps later calls cheap, and the check inside it stops two
         * threads that both saw null from each creating an array.
         */
        public static ThingType[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ThingType[0];
                    }
                }
            }
            return _emptyArray;
        }

        // customer apikey
        public String apikey;
        
        // Thing type
        public String type;

        // Thing description
        public String description;

        // used to provide extra info
        public String[] custodyAttributes;

        // need for network
        public boolean networkAttachable;

        /**
         * Writes fields 1 to 5 only when non-default, in ascending field number, so apikey,
         * declared first, goes out last. String fields are compared with equals and must not be
         * null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!type.equals("")) {
                output.writeString(1, type);
            }
            if (!description.equals("")) {
                output.writeString(2, description);
            }
            // Each non-null attribute becomes a separate field-3 entry; null slots are not
            // written.
            if (custodyAttributes != null && custodyAttributes.length > 0) {
                for (int i = 0; i < custodyAttributes.length; i++) {
                    String element = custodyAttributes[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (networkAttachable) {
                output.writeBool(4, networkAttachable);
            }
            if (!apikey.equals("")) {
                output.writeString(5, apikey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, description);
            }
            if (custodyAttributes != null && custodyAttributes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < custodyAttributes.length; i++) {
                    String element = custodyAttributes[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 26 for field 3 fits in one varint byte, so each non-null attribute adds one
                // byte beyond its length-prefixed string; "ab" alone gives (1+2)+1 = 4 bytes.
                size += 1 * dataCount;
            }
            if (networkAttachable) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, networkAttachable);
            }
            // Tag 5*8+2 = 42 is one byte, included by computeStringSize along with the length
            // prefix.
            if (!apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, apikey);
            }
            return size;
        }

        /**
         * Reads until readTag returns 0, overwriting scalar fields and appending attributes, so it
         * merges rather than replaces; tags it does not list are skipped, and parsing stops if the
         * runtime reports false.
         */
        @Override
        public ThingType mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        type = input.readString();
                        break;
                    }
                    case 18: {
                        description = input.readString();
                        break;
                    }
                    case 26: {
                        // Counts the consecutive field-3 entries ahead so the array is resized
                        // once; with 1 held and 2 incoming, the new array has 3 slots and existing
                        // values stay first.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = custodyAttributes == null ? 0 : custodyAttributes.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(custodyAttributes, 0, newArray, 0, i);
                        }
                        // The tag between elements is consumed here, but not after the last one,
                        // so the outer readTag sees the next field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        custodyAttributes = newArray;
                        break;
                    }
                    case 32: {
                        networkAttachable = input.readBool();
                        break;
                    }
                    // Field 5 with wire type 2 gives tag 5*8+2 = 42.
                    case 42: {
                        apikey = input.readString();
                        break;
                    }
                    
                }
            }
        }

        public static ThingType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingType(), data);
        }

        public static ThingType parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new ThingType().mergeFrom(input);
        }

        public ThingType() {
            clear();
        }

        /**
         * Resets all five fields to defaults and returns this; cachedSize of -1 makes the next
         * size request recompute it.
         */
        public ThingType clear() {
            apikey = "";
            type = "";
            description = "";
            custodyAttributes = WireFormatNano.EMPTY_STRING_ARRAY;
            networkAttachable = false;
            cachedSize = -1;
            return this;
        }
    }
}
