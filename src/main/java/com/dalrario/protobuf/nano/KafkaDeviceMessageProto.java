/*
 * Protobuf-nano message for a device-scoped Kafka payload: a device id string (field 1) and a
 * one-branch slot that can hold only a Datapoint (field 2). devMsgCase_ records whether that slot
 * is filled, and the getter, has-check, setter, size computation and writer all test it against 2.
 * mergeFrom decodes, while computeSerializedSize and writeTo encode under matching conditions.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface KafkaDeviceMessageProto {
  final class KafkaDeviceMessage extends
      MessageNano {
    public static final int DATAPOINT_FIELD_NUMBER = 2;
    private static volatile KafkaDeviceMessage[] _emptyArray;
    /**
     * 0 when the slot is empty, 2 when devMsg_ holds a Datapoint; no other value is assigned in
     * this class.
     */
    private int devMsgCase_ = 0;
    private java.lang.Object devMsg_;
    public java.lang.String deviceId;

    public KafkaDeviceMessage() {
      this.clear();
    }

    public static KafkaDeviceMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KafkaDeviceMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static KafkaDeviceMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.<KafkaDeviceMessage>mergeFrom(new KafkaDeviceMessage(), data);
    }

    public static KafkaDeviceMessage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new KafkaDeviceMessage().mergeFrom(input);
    }

    public KafkaDeviceMessage clear() {
      this.deviceId = "";
      this.clearDevMsg();
      this.cachedSize = -1;
      return this;
    }

    public KafkaDeviceMessage clearDevMsg() {
      this.devMsgCase_ = 0;
      this.devMsg_ = null;
      return this;
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (this.devMsgCase_ == 2) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.devMsg_);
      }
      return size;
    }

    public int getDevMsgCase() {
      return this.devMsgCase_;
    }

    /**
     * Returns null unless the case is 2, for example on a freshly constructed or cleared message.
     */
    public DatapointProto.Datapoint getDatapoint() {
      if (this.devMsgCase_ == 2) {
        return (DatapointProto.Datapoint) this.devMsg_;
      }
      return null;
    }

    public boolean hasDatapoint() {
      return this.devMsgCase_ == 2;
    }

    /**
     * Tag 10 is field 1 as a length-delimited string and tag 18 is field 2 as a nested message. A
     * second Datapoint in the same input is merged into the first rather than replacing it,
     * because the case is already 2.
     */
    public KafkaDeviceMessage mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        int tag = input.readTag();
        switch (tag) {
          default:
            // An unknown field that cannot be skipped falls through to case 0 and ends parsing
            // with what has been read.
            boolean skipped = WireFormatNano.parseUnknownField(input, tag);
            if (skipped) {
              break;
            }
          case 0:
            return this;
          case 10:
            deviceId = input.readString();
            break;
          case 18:
            if (devMsgCase_ != 2) {
              devMsg_ = new DatapointProto.Datapoint();
            }
            input.readMessage((MessageNano) devMsg_);
            devMsgCase_ = 2;
        }
      }
    }

    /**
     * Null is refused so hasDatapoint never reports a null payload.
     */
    public KafkaDeviceMessage setDatapoint(DatapointProto.Datapoint value) {
      if (value == null) {
        throw new NullPointerException();
      }
      devMsgCase_ = 2;
      devMsg_ = value;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (this.devMsgCase_ == 2) {
        output.writeMessage(2, (MessageNano) this.devMsg_);
      }
      super.writeTo(output);
    }
  }
}
