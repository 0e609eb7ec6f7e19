/*
 * Wraps a Kafka channel payload as a protobuf-nano message. It holds a channel reference string
 * (field 1) and at most one of five sub-messages (fields 2 to 6), all kept in a single Object
 * slot. The integer chanMsgCase_ says which type that slot holds. Every getter, has-check, setter,
 * size computation and write keys off it, so the tag and the slot must always change together.
 * mergeFrom decodes; computeSerializedSize and writeTo encode, testing the same conditions in the
 * same order so the computed length matches the bytes written.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface KafkaChannelMessageProto {
  final class KafkaChannelMessage extends
      MessageNano {
    public static final int CHANNEL_MEMBER_FIELD_NUMBER = 3;
    public static final int CHANNEL_MESSAGE_FIELD_NUMBER = 4;
    public static final int DATAPOINT_FIELD_NUMBER = 2;
    public static final int PROPERTY_FIELD_NUMBER = 5;
    public static final int SYS_BCAST_FIELD_NUMBER = 6;
    /**
     * Shared zero-length array, created on the first emptyArray call; volatile so the
     * double-checked lock in emptyArray publishes the finished array to other threads.
     */
    private static volatile KafkaChannelMessage[] _emptyArray;
    /**
     * Which branch chanMsg_ holds: 0 for none, otherwise the field number (2 to 6) of the held
     * sub-message.
     */
    private int chanMsgCase_ = 0;
    private java.lang.Object chanMsg_;
    /**
     * Reset to the empty string by clear; while it is empty it is neither counted by
     * computeSerializedSize nor written by writeTo.
     */
    public java.lang.String channelRef;

    public KafkaChannelMessage() {
      this.clear();
    }

    public static KafkaChannelMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KafkaChannelMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static KafkaChannelMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.<KafkaChannelMessage>mergeFrom(new KafkaChannelMessage(), data);
    }

    public static KafkaChannelMessage parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new KafkaChannelMessage().mergeFrom(input);
    }

    public KafkaChannelMessage clear() {
      this.channelRef = "";
      this.clearChanMsg();
      // Marks the size cached by MessageNano as not yet computed, so the next size request
      // recomputes it after the reset.
      this.cachedSize = -1;
      return this;
    }

    public KafkaChannelMessage clearChanMsg() {
      this.chanMsgCase_ = 0;
      this.chanMsg_ = null;
      return this;
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      // Only one of these five checks can match, because chanMsgCase_ holds a single value; each
      // cast relies on setters and mergeFrom storing the matching type with each case.
      if (this.chanMsgCase_ == 2) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 3) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 4) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 5) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 6) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.chanMsg_);
      }
      return size;
    }

    public int getChanMsgCase() {
      return this.chanMsgCase_;
    }

    /**
     * Returns null rather than throwing when another branch, or none, is set; for example, after
     * setDatapoint this returns null.
     */
    public TopicRecordProto.ChannelMember getChannelMember() {
      if (this.chanMsgCase_ == 3) {
        return (TopicRecordProto.ChannelMember) this.chanMsg_;
      }
      return null;
    }

    public TopicRecordProto.ChannelMessage getChannelMessage() {
      if (this.chanMsgCase_ == 4) {
        return (TopicRecordProto.ChannelMessage) this.chanMsg_;
      }
      return null;
    }

    public DatapointProto.Datapoint getDatapoint() {
      if (this.chanMsgCase_ == 2) {
        return (DatapointProto.Datapoint) this.chanMsg_;
      }
      return null;
    }

    public PropertyProto.Property getProperty() {
      if (this.chanMsgCase_ == 5) {
        return (PropertyProto.Property) this.chanMsg_;
      }
      return null;
    }

    public TopicRecordProto.SysBcast getSysBcast() {
      if (this.chanMsgCase_ == 6) {
        return (TopicRecordProto.SysBcast) this.chanMsg_;
      }
      return null;
    }

    public boolean hasChannelMember() {
      return this.chanMsgCase_ == 3;
    }

    public boolean hasChannelMessage() {
      return this.chanMsgCase_ == 4;
    }

    public boolean hasDatapoint() {
      return this.chanMsgCase_ == 2;
    }

    public boolean hasProperty() {
      return this.chanMsgCase_ == 5;
    }

    public boolean hasSysBcast() {
      return this.chanMsgCase_ == 6;
    }

    /**
     * Reads tags until end of input (tag 0) or an unknown field that cannot be skipped. Each tag
     * packs the field number and wire type as (field << 3) | type, so 10 is field 1
     * length-delimited and 18 is field 2 length-delimited. For a sub-message, a branch already of
     * the same case is merged into in place, while a different case is replaced by a fresh
     * instance. If several branches appear in one input, the last one read wins.
     */
    public KafkaChannelMessage mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        int tag = input.readTag();
        switch (tag) {
          default:
            // When the unknown field cannot be skipped, control falls through into case 0 and
            // parsing stops, returning what was read so far.
            boolean skipped = WireFormatNano.parseUnknownField(input, tag);
            if (skipped) {
              break;
            }
          case 0:
            return this;
          case 10:
            channelRef = input.readString();
            break;
          case 18:
            if (chanMsgCase_ != 2) {
              chanMsg_ = new DatapointProto.Datapoint();
            }
            input.readMessage((MessageNano) chanMsg_);
            chanMsgCase_ = 2;
            break;
          case 26:
            if (chanMsgCase_ != 3) {
              chanMsg_ = new TopicRecordProto.ChannelMember();
            }
            input.readMessage((MessageNano) chanMsg_);
            chanMsgCase_ = 3;
            break;
          case 34:
            if (chanMsgCase_ != 4) {
              chanMsg_ = new TopicRecordProto.ChannelMessage();
            }
            input.readMessage((MessageNano) chanMsg_);
            chanMsgCase_ = 4;
            break;
          case 42:
            if (chanMsgCase_ != 5) {
              chanMsg_ = new PropertyProto.Property();
            }
            input.readMessage((MessageNano) chanMsg_);
            chanMsgCase_ = 5;
            break;
          case 50:
            if (chanMsgCase_ != 6) {
              chanMsg_ = new TopicRecordProto.SysBcast();
            }
            input.readMessage((MessageNano) chanMsg_);
            chanMsgCase_ = 6;
        }
      }
    }

    /**
     * Replaces and discards whatever branch was held; null is rejected so the case tag never
     * points at an empty slot.
     */
    public KafkaChannelMessage setChannelMember(TopicRecordProto.ChannelMember value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMsgCase_ = 3;
      chanMsg_ = value;
      return this;
    }

    public KafkaChannelMessage setChannelMessage(TopicRecordProto.ChannelMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMsgCase_ = 4;
      chanMsg_ = value;
      return this;
    }

    public KafkaChannelMessage setDatapoint(DatapointProto.Datapoint value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMsgCase_ = 2;
      chanMsg_ = value;
      return this;
    }

    public KafkaChannelMessage setProperty(PropertyProto.Property value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMsgCase_ = 5;
      chanMsg_ = value;
      return this;
    }

    public KafkaChannelMessage setSysBcast(TopicRecordProto.SysBcast value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMsgCase_ = 6;
      chanMsg_ = value;
      return this;
    }

    /**
     * Fields go out in field-number order, mirroring computeSerializedSize so the precomputed
     * length matches; the superclass write runs last.
     */
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (this.chanMsgCase_ == 2) {
        output.writeMessage(2, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 3) {
        output.writeMessage(3, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 4) {
        output.writeMessage(4, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 5) {
        output.writeMessage(5, (MessageNano) this.chanMsg_);
      }
      if (this.chanMsgCase_ == 6) {
        output.writeMessage(6, (MessageNano) this.chanMsg_);
      }
      super.writeTo(output);
    }
  }
}
