/*
 * Holds one reading of environmental data (a timestamp, four integer sensor values and an optional
 * nested Acceleration) and converts it to and from the protobuf wire format with the nano runtime.
 * clear() sets the defaults, and writeTo and computeSerializedSize both skip any field still at
 * its default. mergeFrom reads tags until the input ends, overwriting scalars and merging into the
 * nested message. The parseFrom helpers start from a fresh instance, so their result holds only
 * what the input carried.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.dalrario.protobuf.nano.AccelerationProto.Acceleration;

import java.io.IOException;

/**
 * Protobuffer representation of Environmental data values with time.
 */
public interface EnvDataProto {
  public static final class EnvData extends
      MessageNano {
    /**
     * Shared zero-length array, created once on first use; volatile so the double-checked null
     * test in emptyArray sees a fully published value.
     */
    private static volatile EnvData[] _emptyArray;
    public static EnvData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EnvData[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * time stamp
     */
    public long timestamp;

    /**
     * temperature
     */
    public int temperature;

    /**
     * pressure
     */
    public int pressure;

    /**
     * humidity
     */
    public int humidity;

    /**
     * light
     */
    public int lux;

    /**
     * acceleration
     */
    public Acceleration acceleration;

    public EnvData() {
      clear();
    }

    public EnvData clear() {
      timestamp = 0L;
      temperature = 0;
      pressure = 0;
      humidity = 0;
      lux = 0;
      acceleration = null;
      // Setting cachedSize to -1 marks the size cached by the runtime as stale, so the next size
      // query recomputes it instead of reporting the size from before clear().
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero is the default, so a zero timestamp is not written at all and reads back as zero; an
      // absent field and a zero field cannot be told apart, and the same holds for the other int
      // fields.
      if (this.timestamp != 0L) {
        output.writeInt64(1, this.timestamp);
      }
      if (this.temperature != 0) {
        output.writeInt32(2, this.temperature);
      }
      if (this.pressure != 0) {
        output.writeInt32(3, this.pressure);
      }
      if (this.humidity != 0) {
        output.writeInt32(4, this.humidity);
      }
      if (this.lux != 0) {
        output.writeInt32(5, this.lux);
      }
      if (this.acceleration != null) {
        output.writeMessage(6, this.acceleration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each condition here must match the one in writeTo, since the size is used as the length
      // prefix when this message is nested; a mismatch would corrupt the output.
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
            .computeInt64Size(1, this.timestamp);
      }
      if (this.temperature != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.temperature);
      }
      if (this.pressure != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(3, this.pressure);
      }
      if (this.humidity != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(4, this.humidity);
      }
      if (this.lux != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(5, this.lux);
      }
      if (this.acceleration != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(6, this.acceleration);
      }
      return size;
    }

    @Override
    public EnvData mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Each case value is a wire tag, the field number shifted left by three plus the wire
        // type: 8 is field 1 as a varint, and 50 is field 6 (6*8=48) plus 2 for a length-delimited
        // message. A tag of 0 means the input is exhausted.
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
            this.timestamp = input.readInt64();
            break;
          }
          case 16: {
            this.temperature = input.readInt32();
            break;
          }
          case 24: {
            this.pressure = input.readInt32();
            break;
          }
          case 32: {
            this.humidity = input.readInt32();
            break;
          }
          case 40: {
            this.lux = input.readInt32();
            break;
          }
          case 50: {
            // Reusing an existing Acceleration makes a repeated field 6, or a merge into a
            // populated object, combine with the earlier values instead of replacing them.
            if (this.acceleration == null) {
              this.acceleration = new Acceleration();
            }
            input.readMessage(this.acceleration);
            break;
          }
        }
      }
    }

    public static EnvData parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EnvData(), data);
    }

    public static EnvData parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EnvData().mergeFrom(input);
    }
  }
}
