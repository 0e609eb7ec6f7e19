package com.dalrario.protobuf.nano;

public interface MimeMessageProto {
    public static final class MimeMessage extends
        com.google.protobuf.nano.MessageNano {

      /**
       * Holds the one zero-length array shared by every caller; volatile lets the double-checked
       * test in emptyArray see a fully built array without taking the lock.
       */
      private static volatile MimeMessage[] _emptyArray;
      /**
       * Returns the same zero-length instance on each call; because it has no slots, sharing it
       * between messages cannot leak data.
       */
      public static MimeMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            // Checked again under the lock so that two threads that both saw null create only one
            // array.
            if (_emptyArray == null) {
              _emptyArray = new MimeMessage[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated .nucleus.MimePart parts = 1;
      public com.dalrario.protobuf.nano.MimeMessageProto.MimePart[] parts;

      /**
       * Starts from the cleared state, so parts is an empty array rather than null before any
       * parsing.
       */
      public MimeMessage() {
        clear();
      }

      public MimeMessage clear() {
        parts = com.dalrario.protobuf.nano.MimeMessageProto.MimePart.emptyArray();
        // A size of -1 means the serialized size has not been computed yet, so the next size query
        // recomputes it instead of reusing a stale value.
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Each non-null part is written as its own length-delimited field 1; null slots are
        // skipped and leave nothing in the output.
        if (this.parts != null && this.parts.length > 0) {
          for (int i = 0; i < this.parts.length; i++) {
            com.dalrario.protobuf.nano.MimeMessageProto.MimePart element = this.parts[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        // Runs after the fields so anything the base class writes follows the parts.
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        // Must count exactly the parts that writeTo emits, with the same null skipping, or length
        // prefixes written by an enclosing message would not match the bytes.
        int size = super.computeSerializedSize();
        if (this.parts != null && this.parts.length > 0) {
          for (int i = 0; i < this.parts.length; i++) {
            com.dalrario.protobuf.nano.MimeMessageProto.MimePart element = this.parts[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
            }
          }
        }
        return size;
      }

      @Override
      public MimeMessage mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          // A tag of 0 marks the end of the input, which ends the merge.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              // Unknown fields are skipped; a false result, as for an end-group tag, stops this
              // message's parsing there.
              if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field number 1 with the length-delimited wire type (1 << 3 | 2).
            case 10: {
              // Counts how many consecutive field-1 entries follow, starting from the one whose
              // tag was just read, so the array is grown once rather than per element.
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 10);
              // Merging appends to parts already present instead of replacing them.
              int i = this.parts == null ? 0 : this.parts.length;
              com.dalrario.protobuf.nano.MimeMessageProto.MimePart[] newArray =
                  new com.dalrario.protobuf.nano.MimeMessageProto.MimePart[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.parts, 0, newArray, 0, i);
              }
              // For example, with 2 existing parts and 3 new ones counted, newArray has 5 slots;
              // this loop fills slots 2 and 3, and slot 4 is filled after the loop.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new com.dalrario.protobuf.nano.MimeMessageProto.MimePart();
                input.readMessage(newArray[i]);
                // Consumes the repeated field-1 tag before the next element; the count above
                // guarantees that tag is there.
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new com.dalrario.protobuf.nano.MimeMessageProto.MimePart();
              // No tag is read after the final element, because the outer loop's readTag must see
              // whatever field comes next.
              input.readMessage(newArray[i]);
              this.parts = newArray;
              break;
            }
          }
        }
      }

      public static MimeMessage parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // Parses the entire byte array into a fresh message.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new MimeMessage(), data);
      }

      public static MimeMessage parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new MimeMessage().mergeFrom(input);
      }
    }

    // Nano version of the MimePart message class
    public final static class MimePart extends
            com.google.protobuf.nano.MessageNano {

        private static volatile MimePart[] _emptyArray;
        public static MimePart[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MimePart[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string content_type = 1;
        public String contentType;

        // string content_disposition = 2;
        public String contentDisposition;

        // bytes content = 3;
        public byte[] content;

        /**
         * Clearing sets both strings to empty and content to the shared empty byte array, so none
         * starts as null.
         */
        public MimePart() {
            clear();
        }

        public MimePart clear() {
            contentType = "";
            contentDisposition = "";
            content = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Default values are not written: an empty string or empty content emits nothing, so
            // the decoder leaves that field at its cleared default. Both strings must be non-null
            // here, since equals is called on them.
            if (!this.contentType.equals("")) {
                output.writeString(1, this.contentType);
            }
            if (!this.contentDisposition.equals("")) {
                output.writeString(2, this.contentDisposition);
            }
            // Compares the bytes by value, so any zero-length content array counts as default, not
            // only the shared constant.
            if (!java.util.Arrays.equals(this.content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses the same default tests as writeTo so the computed size matches the bytes
            // actually written.
            if (!this.contentType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.contentType);
            }
            if (!this.contentDisposition.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.contentDisposition);
            }
            if (!java.util.Arrays.equals(this.content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(3, this.content);
            }
            return size;
        }

        @Override
        public MimePart mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited; a field
                    // seen twice keeps its last value.
                    case 10: {
                        this.contentType = input.readString();
                        break;
                    }
                    case 18: {
                        this.contentDisposition = input.readString();
                        break;
                    }
                    case 26: {
                        this.content = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static MimePart parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new MimePart(), data);
        }

        /**
         * Reads until the end of the stream's current input or limit, since mergeFrom stops only
         * on tag 0 or an end-group tag.
         */
        public static MimePart parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new MimePart().mergeFrom(input);
        }
    }
}
