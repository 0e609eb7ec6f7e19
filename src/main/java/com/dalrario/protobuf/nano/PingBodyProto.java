/*
 * Defines PingBody, a message that holds a string in field 1 and a byte array in field 2, and
 * converts it to and from protobuf wire bytes. clear() sets the defaults. computeSerializedSize
 * and writeTo both skip any field still at its default, and they must agree on which fields they
 * cover. mergeFrom reads tags until the input ends and overwrites each field it meets.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface PingBodyProto {

  public static final class PingBody extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, created at most once. It is volatile so that the double-checked
     * null test in emptyArray sees a fully built array.
     */
    private static volatile PingBody[] _emptyArray;
    public static PingBody[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PingBody[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string proto_message = 1;
    public java.lang.String protoMessage;

    // optional bytes proto_buffer = 2;
    public byte[] protoBuffer;

    public PingBody() {
      clear();
    }

    public PingBody clear() {
      protoMessage = "";
      protoBuffer = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // -1 marks the cached serialized size as unknown, so the next size request recomputes it
      // from the fields just reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.protoMessage.equals("")) {
        output.writeString(1, this.protoMessage);
      }
      // Arrays.equals compares contents, so any zero-length array counts as unset and is left out,
      // not only EMPTY_BYTES itself.
      if (!java.util.Arrays.equals(this.protoBuffer, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.protoBuffer);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.protoMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.protoMessage);
      }
      if (!java.util.Arrays.equals(this.protoBuffer, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, this.protoBuffer);
      }
      return size;
    }

    @Override
    public PingBody mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which is the only normal way out of this loop.
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 18 below is field 2 the same
          // way.
          case 10: {
            this.protoMessage = input.readString();
            break;
          }
          case 18: {
            this.protoBuffer = input.readBytes();
            break;
          }
        }
      }
    }

    public static PingBody parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PingBody(), data);
    }

    public static PingBody parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PingBody().mergeFrom(input);
    }
  }
}
