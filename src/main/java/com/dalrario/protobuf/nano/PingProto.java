/*
 * Defines two messages. PingRequest carries a byte array in field 1 and a string in field 2, and
 * PingResponse carries an error string and an optional nested PingBody. Each type follows one
 * cycle: clear() restores defaults, computeSerializedSize and writeTo cover the same non-default
 * fields in the same order, and mergeFrom reads tagged fields until the input runs out.
 * PingResponse hands the nested body to PingBody's own size, write and merge code.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface PingProto {

  public static final class PingRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PingRequest[] _emptyArray;
    public static PingRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Every message type's emptyArray uses this same lock, and the second null test inside it
        // stops two threads from each making an array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PingRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bytes proto_buffer = 1;
    public byte[] protoBuffer;

    // optional string proto_message = 2;
    public java.lang.String protoMessage;

    public PingRequest() {
      clear();
    }

    public PingRequest clear() {
      protoBuffer = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      protoMessage = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero-length byte array is treated as unset and not written, so it reads back as
      // EMPTY_BYTES.
      if (!java.util.Arrays.equals(this.protoBuffer, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.protoBuffer);
      }
      // protoMessage must be non-null here, because equals is called on it; clear() gives it "".
      if (!this.protoMessage.equals("")) {
        output.writeString(2, this.protoMessage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds one term per non-default field, matching what writeTo emits. For example,
      // protoMessage "hi" adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 in all.
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.protoBuffer, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(1, this.protoBuffer);
      }
      if (!this.protoMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.protoMessage);
      }
      return size;
    }

    @Override
    public PingRequest mergeFrom(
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
          // Tag 10 here is field 1, the bytes, while in PingBody tag 10 is the string.
          case 10: {
            this.protoBuffer = input.readBytes();
            break;
          }
          case 18: {
            this.protoMessage = input.readString();
            break;
          }
        }
      }
    }

    public static PingRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array into a fresh instance. The stream variant below reads from the
      // current position until readTag returns 0 or parseUnknownField returns false.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PingRequest(), data);
    }

    public static PingRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PingRequest().mergeFrom(input);
    }
  }

  /**
   * A null pingBody means field 2 is absent; the error string sits in field 1.
   */
  public static final class PingResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PingResponse[] _emptyArray;
    public static PingResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PingResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional .nucleus.PingBody ping_body = 2;
    public com.dalrario.protobuf.nano.PingBodyProto.PingBody pingBody;

    public PingResponse() {
      clear();
    }

    public PingResponse clear() {
      errorMsg = "";
      // pingBody is reset to null rather than to an empty PingBody, so an unset body is never
      // written; writeTo tests for null, not for an empty message.
      pingBody = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.pingBody != null) {
        // writeMessage writes the tag, then the body's serialized length, then the body, so the
        // nested size is needed before its bytes.
        output.writeMessage(2, this.pingBody);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.pingBody != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.pingBody);
      }
      return size;
    }

    @Override
    public PingResponse mergeFrom(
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
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // A second field-2 entry in the same input merges into the existing body instead of
            // replacing it, so a new PingBody is made only when none is there yet.
            if (this.pingBody == null) {
              this.pingBody = new com.dalrario.protobuf.nano.PingBodyProto.PingBody();
            }
            input.readMessage(this.pingBody);
            break;
          }
        }
      }
    }

    public static PingResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PingResponse(), data);
    }

    public static PingResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PingResponse().mergeFrom(input);
    }
  }
}
