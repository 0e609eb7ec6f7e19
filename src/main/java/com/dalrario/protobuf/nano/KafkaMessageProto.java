/*
 * Top-level Kafka envelope in protobuf-nano form that holds at most one of two payloads in a
 * shared slot: a KafkaDeviceMessage as field 1 or a KafkaChannelMessage as field 2.
 * kafkaMessageCase_ names the held payload by its field number, and the getters, has-checks,
 * setters, size computation and writer all branch on it. mergeFrom hands each payload's bytes to
 * that payload's own mergeFrom through readMessage, so decoding the envelope also decodes the
 * nested device or channel message.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface KafkaMessageProto {
  final class KafkaMessage extends
      MessageNano {
    public static final int KAFKA_CHANNEL_MESSAGE_FIELD_NUMBER = 2;
    public static final int KAFKA_DEVICE_MESSAGE_FIELD_NUMBER = 1;
    private static volatile KafkaMessage[] _emptyArray;
    /**
     * 0 for no payload, 1 for a device message, 2 for a channel message.
     */
    private int kafkaMessageCase_ = 0;
    private java.lang.Object kafkaMessage_;

    public KafkaMessage() {
      this.clear();
    }

    public static KafkaMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KafkaMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static KafkaMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.<KafkaMessage>mergeFrom(new KafkaMessage(), data);
    }

    public static KafkaMessage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new KafkaMessage().mergeFrom(input);
    }

    /**
     * The envelope has no plain fields, so clearing means emptying the payload slot and dropping
     * the cached size.
     */
    public KafkaMessage clear() {
      this.clearKafkaMessage();
      this.cachedSize = -1;
      return this;
    }

    public KafkaMessage clearKafkaMessage() {
      this.kafkaMessageCase_ = 0;
      this.kafkaMessage_ = null;
      return this;
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.kafkaMessageCase_ == 1) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) this.kafkaMessage_);
      }
      if (this.kafkaMessageCase_ == 2) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.kafkaMessage_);
      }
      return size;
    }

    public int getKafkaMessageCase() {
      return this.kafkaMessageCase_;
    }

    /**
     * Returns null when the envelope carries a device message or nothing.
     */
    public KafkaChannelMessageProto.KafkaChannelMessage getKafkaChannelMessage() {
      if (this.kafkaMessageCase_ == 2) {
        return (KafkaChannelMessageProto.KafkaChannelMessage) this.kafkaMessage_;
      }
      return null;
    }

    public KafkaDeviceMessageProto.KafkaDeviceMessage getKafkaDeviceMessage() {
      if (this.kafkaMessageCase_ == 1) {
        return (KafkaDeviceMessageProto.KafkaDeviceMessage) this.kafkaMessage_;
      }
      return null;
    }

    public boolean hasKafkaChannelMessage() {
      return this.kafkaMessageCase_ == 2;
    }

    public boolean hasKafkaDeviceMessage() {
      return this.kafkaMessageCase_ == 1;
    }

    /**
     * Tag 10 is (1 << 3) | 2 and tag 18 is (2 << 3) | 2, both length-delimited. If a device
     * payload is read and a channel payload follows, the case switches to 2 and the device payload
     * is discarded. A repeat of the same payload merges into the existing instance.
     */
    public KafkaMessage mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        int tag = input.readTag();
        switch (tag) {
          default:
            // An unknown field that cannot be skipped falls through to case 0, returning the
            // envelope as parsed so far.
            boolean skipped = WireFormatNano.parseUnknownField(input, tag);
            if (skipped) {
              break;
            }
          case 0:
            return this;
          case 10:
            if (kafkaMessageCase_ != 1) {
              kafkaMessage_ = new KafkaDeviceMessageProto.KafkaDeviceMessage();
            }
            input.readMessage((MessageNano) kafkaMessage_);
            kafkaMessageCase_ = 1;
            break;
          case 18:
            if (kafkaMessageCase_ != 2) {
              kafkaMessage_ = new KafkaChannelMessageProto.KafkaChannelMessage();
            }
            input.readMessage((MessageNano) kafkaMessage_);
            kafkaMessageCase_ = 2;
        }
      }
    }

    /**
     * Overwrites any device payload already held; null is refused so the case tag never names an
     * empty slot.
     */
    public KafkaMessage setKafkaChannelMessage(KafkaChannelMessageProto.KafkaChannelMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      kafkaMessageCase_ = 2;
      kafkaMessage_ = value;
      return this;
    }

    public KafkaMessage setKafkaDeviceMessage(KafkaDeviceMessageProto.KafkaDeviceMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      kafkaMessageCase_ = 1;
      kafkaMessage_ = value;
      return this;
    }

    /**
     * At most one of the two writes runs, matching computeSerializedSize; the superclass write
     * comes after the payload.
     */
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.kafkaMessageCase_ == 1) {
        output.writeMessage(1, (MessageNano) this.kafkaMessage_);
      }
      if (this.kafkaMessageCase_ == 2) {
        output.writeMessage(2, (MessageNano) this.kafkaMessage_);
      }
      super.writeTo(output);
    }
  }
}
