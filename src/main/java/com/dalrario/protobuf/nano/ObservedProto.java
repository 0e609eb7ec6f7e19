/*
 * Encodes and decodes one message of three string IDs, two int32 codes and a manufacturer string
 * in protobuf wire format. clear() sets every field to its default, writeTo and
 * computeSerializedSize emit only non-default fields under the same conditions, and mergeFrom
 * reads tags back into the matching fields. parseFrom starts each parse from a freshly cleared
 * instance.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface ObservedProto {

  public static final class Observed extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Observed[] _emptyArray;
    /**
     * Hands out one zero-length array shared by all callers; the volatile field and the second
     * null check inside the lock make every thread get the same instance.
     */
    public static Observed[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Observed[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string ext_id1 = 1;
    public java.lang.String extId1;

    // optional string ext_id2 = 2;
    public java.lang.String extId2;

    // optional string ext_id3 = 3;
    public java.lang.String extId3;

    // optional int32 tag_type = 4;
    public int tagType;

    // optional int32 tprotocol = 5;
    public int tprotocol;

    // optional string manufacturer = 6;
    public java.lang.String manufacturer;

    public Observed() {
      clear();
    }

    public Observed clear() {
      extId1 = "";
      extId2 = "";
      extId3 = "";
      tagType = 0;
      tprotocol = 0;
      manufacturer = "";
      // Setting -1 marks any cached size as stale, so the next size query recomputes it from the
      // reset fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields equal to their default ("" or 0) are not written, so an empty value and a missing
      // field decode the same way.
      if (!this.extId1.equals("")) {
        output.writeString(1, this.extId1);
      }
      if (!this.extId2.equals("")) {
        output.writeString(2, this.extId2);
      }
      if (!this.extId3.equals("")) {
        output.writeString(3, this.extId3);
      }
      if (this.tagType != 0) {
        output.writeInt32(4, this.tagType);
      }
      if (this.tprotocol != 0) {
        output.writeInt32(5, this.tprotocol);
      }
      if (!this.manufacturer.equals("")) {
        output.writeString(6, this.manufacturer);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each check here must mirror writeTo or the size will disagree with the bytes written; for
      // example tagType 5 adds 1 tag byte plus 1 varint byte, giving 2.
      int size = super.computeSerializedSize();
      if (!this.extId1.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.extId1);
      }
      if (!this.extId2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.extId2);
      }
      if (!this.extId3.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.extId3);
      }
      if (this.tagType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, this.tagType);
      }
      if (this.tprotocol != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.tprotocol);
      }
      if (!this.manufacturer.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.manufacturer);
      }
      return size;
    }

    @Override
    public Observed mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag is field number * 8 + wire type: string fields 1, 2, 3 and 6 give 10, 18, 26 and
        // 50, and varint fields 4 and 5 give 32 and 40. A tag of 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Fields with other tags are skipped and not kept; a false result stops parsing and
            // keeps what was read so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A field that appears twice overwrites its earlier value, so the last one wins, and
            // fields not in the input keep their current values.
            this.extId1 = input.readString();
            break;
          }
          case 18: {
            this.extId2 = input.readString();
            break;
          }
          case 26: {
            this.extId3 = input.readString();
            break;
          }
          case 32: {
            this.tagType = input.readInt32();
            break;
          }
          case 40: {
            this.tprotocol = input.readInt32();
            break;
          }
          case 50: {
            this.manufacturer = input.readString();
            break;
          }
        }
      }
    }

    public static Observed parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // The new instance is already cleared, so fields absent from data stay at their defaults.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Observed(), data);
    }

    public static Observed parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Observed().mergeFrom(input);
    }
  }
}
