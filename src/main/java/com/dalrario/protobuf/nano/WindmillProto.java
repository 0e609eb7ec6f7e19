/*
 * Defines a nano protobuf message for three numeric readings: an unsigned 32-bit varint, a double
 * and a signed 64-bit varint, with matching write, size and parse methods. Zero values are left
 * out of the output and come back as zero on parse because clear sets them first. writeTo and
 * computeSerializedSize share the same skip conditions, so sizes line up.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface WindmillProto {

  final class Windmill extends MessageNano {

    private static volatile Windmill[] _emptyArray;
    public static Windmill[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Windmill[0];
          }
        }
      }
      return _emptyArray;
    }

    public int rpms;

    public double vibration;

    public long health;

    public Windmill() {
      clear();
    }

    public Windmill clear() {
      rpms = 0;
      vibration = 0D;
      health = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.rpms != 0) {
        // Written as unsigned, so a negative int becomes a five-byte varint rather than being
        // rejected.
        output.writeUInt32(1, this.rpms);
      }
      // Compares raw bits rather than values, so only positive zero is skipped; -0.0 has a
      // different bit pattern and is written, as is NaN.
      if (Double.doubleToLongBits(this.vibration)
          != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.vibration);
      }
      if (this.health != 0L) {
        // A negative value takes ten bytes as a signed varint.
        output.writeInt64(3, this.health);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rpms != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.rpms);
      }
      if (Double.doubleToLongBits(this.vibration)
          != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.vibration);
      }
      if (this.health != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.health);
      }
      return size;
    }

    @Override
    public Windmill mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags combine field number and wire type: 8 is field 1 as a varint, 17 is field 2 as
        // fixed 64-bit (2 shifted left three bits, plus 1), and 24 is field 3 as a varint.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.rpms = input.readUInt32();
            break;
          }
          case 17: {
            this.vibration = input.readDouble();
            break;
          }
          case 24: {
            this.health = input.readInt64();
            break;
          }
        }
      }
    }

    public static Windmill parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Windmill(), data);
    }

    public static Windmill parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Windmill().mergeFrom(input);
    }
  }
}
