package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the Request and Response message classes for channel destruction.
 */
public interface ChannelDestroyProto {
  public static final class Request extends
      MessageNano {

    private static volatile com.dalrario.protobuf.nano.ChannelDestroyProto.Request[] _emptyArray;
    public static com.dalrario.protobuf.nano.ChannelDestroyProto.Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new com.dalrario.protobuf.nano.ChannelDestroyProto.Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * These strings must stay non-null; writeTo and computeSerializedSize call equals on them.
     */
    public String channelRef;

    public String name;

    public String password;

    public boolean force;

    public Request() {
      super();
      clear();
    }

    public Request clear() {
      channelRef = "";
      name = "";
      password = "";
      force = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!channelRef.equals("")) {
        output.writeString(1, channelRef);
      }
      if (!name.equals("")) {
        output.writeString(2, name);
      }
      if (!password.equals("")) {
        output.writeString(3, password);
      }
      // Only true is written; false is the default and is omitted.
      if (force != false) {
        output.writeBool(4, force);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Conditions must mirror writeTo exactly, or length prefixes in enclosing output go wrong.
      int size = super.computeSerializedSize();
      if (!channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, channelRef);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      if (!password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, password);
      }
      if (force != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, force);
      }
      return size;
    }

    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are field<<3|wire type: channelRef 1<<3|2 = 10, name 18, password 26, and force
        // 4<<3|0 = 32 (varint).
        switch (tag) {
          case 0:
            return this;
          default: {
            // A false result (end-group tag) ends this message; other unknown fields are skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated field overwrites the earlier value; the last one read wins.
            channelRef = input.readString();
            break;
          }
          case 18: {
            name = input.readString();
            break;
          }
          case 26: {
            password = input.readString();
            break;
          }
          case 32: {
            force = input.readBool();
            break;
          }
        }
      }
    }

    public static Request parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Request().mergeFrom(input);
    }
  }

  public static final class Response extends
      MessageNano {

    private static volatile com.dalrario.protobuf.nano.ChannelDestroyProto.Response[] _emptyArray;
    public static com.dalrario.protobuf.nano.ChannelDestroyProto.Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new com.dalrario.protobuf.nano.ChannelDestroyProto.Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public String errorMsg;

    public Response() {
      super();
      clear();
    }

    /**
     * errorMsg resets to "", which is never written, so a cleared Response serializes with no
     * fields set.
     */
    public Response clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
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
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static Response parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Response().mergeFrom(input);
    }
  }
}
