/*
 * Defines a protobuf nano message that holds a device id and an action string, with its own wire
 * encoding. writeTo and computeSerializedSize must agree field by field. Both skip a string equal
 * to the empty default, so a cleared message adds no bytes of its own. mergeFrom reads tags until
 * the input ends, and both parseFrom helpers start from a fresh, cleared instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * These messages support the ChannelMemberInfo blob type.
 */
public interface ChannelMemberProto {

  /**
   * There is one of these for each blob/device for a given channel.
   */
  final class ChannelMember extends MessageNano {
    /**
     * A shared zero-length array, created once under the library's init lock; the volatile
     * double-check lets other threads see the finished array without locking.
     */
    private static volatile ChannelMember[] _emptyArray;
    public static ChannelMember[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelMember[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * A unique identifier of a device participating in a channel.
     */
    public String deviceId;

    /**
     * State machine action descriptor for a channel. e.g. join, leave, etc
     */
    public String action;

    public ChannelMember() {
      clear();
    }

    public ChannelMember clear() {
      deviceId = "";
      action = "";
      // -1 marks the cached serialized size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.action.equals("")) {
        output.writeString(2, this.action);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (!this.action.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.action);
      }
      return size;
    }

    @Override
    public ChannelMember mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and dropped, not kept; a false return means an end-group
            // tag, which also ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is (field << 3) | wire type: 10 is field 1 with type 2 (length-delimited), and
          // 18 below is field 2. A repeated tag overwrites the earlier value, so the last one
          // wins.
          case 10: {
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            this.action = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelMember parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelMember(), data);
    }

    public static ChannelMember parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelMember().mergeFrom(input);
    }
  }
}
