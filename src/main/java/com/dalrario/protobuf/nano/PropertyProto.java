/*
 * Holds a nano protobuf message with a name string, a value string and a deleted flag, together
 * with its encoder and decoder. A new instance starts cleared to defaults. writeTo emits only the
 * fields that differ from their defaults, and computeSerializedSize adds up the bytes for those
 * same fields. mergeFrom reads tags until input ends, overwriting the fields it finds and skipping
 * unknown ones.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface PropertyProto {

  public static final class Property extends
      com.google.protobuf.nano.MessageNano {

    /**
     * volatile so that a thread which sees the non-null reference also sees the finished array;
     * the double check in emptyArray depends on this.
     */
    private static volatile Property[] _emptyArray;
    public static Property[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is the library's shared lazy-init lock. The second null test inside it stops
        // two racing threads from each assigning a new array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Property[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    // optional string value = 2;
    public java.lang.String value;

    // optional bool deleted = 3;
    public boolean deleted;

    public Property() {
      clear();
    }

    public Property clear() {
      name = "";
      value = "";
      deleted = false;
      // -1 marks the cached size as unknown, so the next size query recomputes it instead of
      // reusing a size from before the clear.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      if (this.deleted != false) {
        output.writeBool(3, this.deleted);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must test exactly the fields writeTo writes, or length prefixes in any enclosing message
      // will disagree with the bytes written. For example, name "abc" adds 1 tag byte, 1 length
      // byte and 3 data bytes, 5 in all.
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      if (!this.value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.value);
      }
      if (this.deleted != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.deleted);
      }
      return size;
    }

    @Override
    public Property mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has ended. Each tag is the field number shifted left 3, plus the
          // wire type: 10 is field 1 length-delimited, 18 is field 2 length-delimited, and 24 is
          // field 3 varint.
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.value = input.readString();
            break;
          }
          case 24: {
            this.deleted = input.readBool();
            break;
          }
        }
      }
    }

    public static Property parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Property(), data);
    }

    public static Property parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Property().mergeFrom(input);
    }
  }
}
