/*
 * Defines a protobuf nano message carrying a string ref, a string topic and two 64-bit numbers,
 * offset and limit. clear() puts every field at its default and marks the cached size as unknown.
 * writeTo and computeSerializedSize skip the same default-valued fields, so the two must keep
 * identical checks or the size will not match the bytes written. mergeFrom reads tags until input
 * ends, overwriting known fields and skipping the rest; parseFrom runs it on a fresh instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface TopicOffsetProto {
  @SuppressWarnings("hiding")
  public final static class TopicOffset extends
      MessageNano {
    
    /**
     * Volatile so that the double-checked lazy initialization below publishes the array correctly
     * to other threads.
     */
    private static volatile TopicOffset[] _emptyArray;
    public static TopicOffset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array while
          // this one waited.
          if (_emptyArray == null) {
            _emptyArray =
                new TopicOffset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * <code>optional string ref = 1;</code>
     */
    public java.lang.String ref;
    /**
     * <code>optional string topic = 2;</code>
     */
    public java.lang.String topic;
    /**
     * <code>optional int64 offset = 3;</code>
     */
    public long offset;
    /**
     * <code>optional int64 limit = 4;</code>
     */
    public long limit;

    public TopicOffset() {
      clear();
    }

    public TopicOffset clear() {
      ref = "";
      topic = "";
      offset = 0L;
      limit = 0L;
      // A value of -1 tells the base class that the size must be recomputed before it is used.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Empty strings and zero numbers are not written; a reader gets them back because clear()
      // sets the same defaults.
      if (!this.ref.equals("")) {
        output.writeString(1, this.ref);
      }
      if (!this.topic.equals("")) {
        output.writeString(2, this.topic);
      }
      if (this.offset != 0L) {
        output.writeInt64(3, this.offset);
      }
      if (this.limit != 0L) {
        output.writeInt64(4, this.limit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.ref.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.ref);
      }
      if (!this.topic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.topic);
      }
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset);
      }
      if (this.limit != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.limit);
      }
      return size;
    }

    @Override
    public TopicOffset mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // readTag returns 0 at the end of the input, which the case 0 branch turns into a normal
        // return.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A false result stops parsing and returns the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by 3, plus the wire type: 1 << 3 | 2
          // (length-delimited) = 10.
          case 10: {
            this.ref = input.readString();
            break;
          }
          case 18: {
            this.topic = input.readString();
            break;
          }
          // 3 << 3 | 0 (varint) = 24, and field 4 below gives 4 << 3 | 0 = 32.
          case 24: {
            this.offset = input.readInt64();
            break;
          }
          case 32: {
            this.limit = input.readInt64();
            break;
          }
        }
      }
    }

    public static TopicOffset parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TopicOffset(), data);
    }

    public static TopicOffset parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopicOffset().mergeFrom(input);
    }
  }
}
