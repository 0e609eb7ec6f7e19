/*
 * Encodes and decodes a three-axis int32 reading as a nano protobuf message, with accelX, accelY
 * and accelZ at fields 1 to 3. clear sets each axis to 0, writeTo and computeSerializedSize skip
 * any axis that is 0 under the same test, and mergeFrom overwrites each axis it meets, so an axis
 * of 0 and an absent axis read back alike.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface AccelerationProto {

  public static final class Acceleration extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Acceleration[] _emptyArray;
    public static Acceleration[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Acceleration[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 accel_x = 1;
    public int accelX;

    // optional int32 accel_y = 2;
    public int accelY;

    // optional int32 accel_z = 3;
    public int accelZ;

    public Acceleration() {
      clear();
    }

    public Acceleration clear() {
      accelX = 0;
      accelY = 0;
      accelZ = 0;
      // cachedSize -1 marks the size as unknown, so the next size query recomputes it instead of
      // reusing a stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // int32 is written as a varint: 100 takes one byte after the tag, while a negative axis is
      // sign-extended and takes ten.
      if (this.accelX != 0) {
        output.writeInt32(1, this.accelX);
      }
      if (this.accelY != 0) {
        output.writeInt32(2, this.accelY);
      }
      if (this.accelZ != 0) {
        output.writeInt32(3, this.accelZ);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.accelX != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.accelX);
      }
      if (this.accelY != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.accelY);
      }
      if (this.accelZ != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.accelZ);
      }
      return size;
    }

    @Override
    public Acceleration mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // default is listed first, but a switch matches its cases by value, so only tags other
          // than 0, 8, 16 and 24 reach it.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each axis is field << 3 | 0, giving 8, 16 and 24 for axes 1 to 3; if an axis appears
          // twice, the last value read is kept.
          case 8: {
            this.accelX = input.readInt32();
            break;
          }
          case 16: {
            this.accelY = input.readInt32();
            break;
          }
          case 24: {
            this.accelZ = input.readInt32();
            break;
          }
        }
      }
    }

    public static Acceleration parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Acceleration(), data);
    }

    public static Acceleration parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Acceleration().mergeFrom(input);
    }
  }
}
