/*
 * Protobuf-nano message for a device publish record with nine plain fields rather than a oneof:
 * strings, a byte array, a 64-bit and a 32-bit integer, and two optional nested messages. clear
 * sets each field to its default, and computeSerializedSize and writeTo skip any field still at
 * that default, so a cleared message encodes to no field bytes. mergeFrom overwrites scalars with
 * each value read and merges repeated nested messages into the existing instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface KafkaDevicePublishProto {
  final class KafkaDevicePublish extends
      MessageNano {
    private static volatile KafkaDevicePublish[] _emptyArray;
    public String apikey;
    public byte[] deprecatedProtoBuffer;
    public String deprecatedProtoName;
    public String deviceId;
    public int eventId;
    public long changeId;
    public LocationProto.Location location;
    public String senderId;
    public TelemetryProto.Telemetry telemetry;

    public KafkaDevicePublish() {
      this.clear();
    }

    public static KafkaDevicePublish[] emptyArray() {
      if (KafkaDevicePublish._emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KafkaDevicePublish[0];
          }
        }
      }
      return _emptyArray;
    }

    public static KafkaDevicePublish parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new KafkaDevicePublish(), data);
    }

    public static KafkaDevicePublish parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new KafkaDevicePublish().mergeFrom(input);
    }

    public KafkaDevicePublish clear() {
      deviceId = "";
      deprecatedProtoName = "";
      // An empty array counts as unset in computeSerializedSize and writeTo, which compare
      // contents with Arrays.equals.
      deprecatedProtoBuffer = WireFormatNano.EMPTY_BYTES;
      changeId = 0L;
      eventId = 0;
      senderId = "";
      // Nested messages default to null rather than to empty instances; null is what the encoders
      // test to omit fields 7 and 9.
      location = null;
      apikey = "";
      telemetry = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!deviceId.equals(""))
        size += CodedOutputByteBufferNano.computeStringSize(1,
            deviceId);
      if (!deprecatedProtoName.equals(""))
        size += CodedOutputByteBufferNano.computeStringSize(2,
            deprecatedProtoName);
      // Compares contents, so any zero-length array is omitted, not only the shared EMPTY_BYTES
      // instance.
      if (!Arrays.equals(deprecatedProtoBuffer,
          WireFormatNano.EMPTY_BYTES))
        size += CodedOutputByteBufferNano.computeBytesSize(3,
            deprecatedProtoBuffer);
      if (changeId != 0L)
        size += CodedOutputByteBufferNano.computeInt64Size(4, changeId);
      if (eventId != 0)
        size += CodedOutputByteBufferNano.computeInt32Size(5, eventId);
      if (!senderId.equals(""))
        size += CodedOutputByteBufferNano.computeStringSize(6,
            senderId);
      if (location != null)
        size += CodedOutputByteBufferNano.computeMessageSize(7,
            location);
      if (!apikey.equals(""))
        size += CodedOutputByteBufferNano.computeStringSize(8,
            apikey);
      if (telemetry != null)
        size += CodedOutputByteBufferNano.computeMessageSize(9,
            telemetry);
      return size;
    }

    /**
     * Scalar integer tags carry wire type 0 (varint) and the rest type 2. For example, 32 is (4 <<
     * 3) | 0 for changeId and 58 is (7 << 3) | 2 for location. A scalar field that appears more
     * than once keeps the last value read.
     */
    public KafkaDevicePublish mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      for (;;) {
        int tag = input.readTag();
        switch (tag) {
        default:
          // A skipped unknown field continues the loop; one that cannot be skipped falls through
          // to case 0 and ends parsing.
          if (WireFormatNano.parseUnknownField(input, tag))
            continue;
        case 0:
          return this;
        case 10:
          deviceId = input.readString();
          break;
        case 18:
          deprecatedProtoName = input.readString();
          break;
        case 26:
          deprecatedProtoBuffer = input.readBytes();
          break;
        case 32:
          changeId = input.readInt64();
          break;
        case 40:
          eventId = input.readInt32();
          break;
        case 50:
          senderId = input.readString();
          break;
        case 58:
          // Creating the instance only when null lets a second occurrence of field 7 merge into
          // the first.
          if (location == null)
            location = new LocationProto.Location();
          input.readMessage(location);
          break;
        case 66:
          apikey = input.readString();
          break;
        case 74:
          if (telemetry == null)
            telemetry = new TelemetryProto.Telemetry();
          input.readMessage(telemetry);
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!deviceId.equals(""))
        output.writeString(1, deviceId);
      if (!deprecatedProtoName.equals(""))
        output.writeString(2,
            deprecatedProtoName);
      if (!Arrays.equals(deprecatedProtoBuffer,
          WireFormatNano.EMPTY_BYTES))
        output.writeBytes(3,
            deprecatedProtoBuffer);
      if (changeId != 0L)
        output.writeInt64(4, changeId);
      if (eventId != 0)
        output.writeInt32(5, eventId);
      if (!senderId.equals(""))
        output.writeString(6, senderId);
      if (location != null)
        output.writeMessage(7, location);
      if (!apikey.equals(""))
        output.writeString(8, apikey);
      if (telemetry != null)
        output.writeMessage(9, telemetry);
      super.writeTo(output);
    }
  }
}
