/*
 * Defines a protobuf nano message for an item posted to a channel: sender and delegate ids, a
 * timestamp, an optional location, and a one-of payload. The payload is either a MIME message
 * (field 5) or a system broadcast (field 6). It lives in one Object slot tagged by
 * chanMessageCase_, so setting one kind replaces the other, and the getters return null for the
 * kind not held. writeTo and computeSerializedSize walk the same fields in the same order with the
 * same skip rules, and mergeFrom fills them back from tags.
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
 * There is one of these for each message posted to a channel.
 */
public interface ChannelMessageProto {

  final class ChannelMessage extends MessageNano {
    public static final int MIME_MESSAGE_FIELD_NUMBER = 5;
    public static final int SYS_BCAST_FIELD_NUMBER = 6;
    /**
     * 0 means no payload is set; 5 or 6 match the field numbers above and decide which type
     * chanMessage_ holds.
     */
    private int chanMessageCase_ = 0;
    /**
     * Holds a MimeMessage when the case is 5, a SysBcast when it is 6, and null when it is 0;
     * check the case before casting.
     */
    private Object chanMessage_;
    public int getChanMessageCase() {
      return this.chanMessageCase_;
    }
    public ChannelMessage clearChanMessage() {
      this.chanMessageCase_ = 0;
      this.chanMessage_ = null;
      return this;
    }
    private static volatile ChannelMessage[] _emptyArray;
    public static ChannelMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * The device or person who is posting this message.
     */
    public String senderId;

    /**
     * If this message is posted by a delegate acting on behalf of the sender,
     * delegateId will contain the name of the delegate, otherwise it will be
     * empty.
     */
    public String delegateId;

    /**
     * Expected to be epoch millis.
     */
    public long timestamp;

    /**
     * The location of the message.
     */
    public LocationProto.Location origination;

    /**
     * The message.
     */
    public boolean hasMimeMessage() {
      return chanMessageCase_ == 5;
    }
    public MimeMessageProto.MimeMessage getMimeMessage() {
      if (chanMessageCase_ == 5) {
        return (MimeMessageProto.MimeMessage) chanMessage_;
      }
      return null;
    }
    /**
     * Rejects null so the case and the slot never disagree; any SysBcast held before is replaced.
     */
    public ChannelMessage setMimeMessage(MimeMessageProto.MimeMessage value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMessageCase_ = 5;
      chanMessage_ = value;
      return this;
    }

    /**
     * A system event published as part of a channel.
     */
    public boolean hasSysBcast() {
      return chanMessageCase_ == 6;
    }
    public TopicRecordProto.SysBcast getSysBcast() {
      if (chanMessageCase_ == 6) {
        return (TopicRecordProto.SysBcast) chanMessage_;
      }
      return null;
    }
    /**
     * Rejects null for the same reason as setMimeMessage; any MimeMessage held before is replaced.
     */
    public ChannelMessage setSysBcast(TopicRecordProto.SysBcast value) {
      if (value == null) {
        throw new NullPointerException();
      }
      chanMessageCase_ = 6;
      chanMessage_ = value;
      return this;
    }

    public ChannelMessage() {
      clear();
    }

    public ChannelMessage clear() {
      senderId = "";
      delegateId = "";
      timestamp = 0L;
      origination = null;
      // Also resets the payload case to 0, so a reused instance carries no stale payload.
      clearChanMessage();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.senderId.equals("")) {
        output.writeString(1, this.senderId);
      }
      if (!this.delegateId.equals("")) {
        output.writeString(2, this.delegateId);
      }
      // A timestamp of 0 is not written, so an explicit zero and an unset value read back the
      // same.
      if (this.timestamp != 0L) {
        output.writeInt64(3, this.timestamp);
      }
      // origination uses null as its unset marker, whereas the strings use empty.
      if (this.origination != null) {
        output.writeMessage(4, this.origination);
      }
      // At most one of these two branches runs, because the case holds a single value.
      if (this.chanMessageCase_ == 5) {
        output.writeMessage(5, (MessageNano) this.chanMessage_);
      }
      if (this.chanMessageCase_ == 6) {
        output.writeMessage(6, (MessageNano) this.chanMessage_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.senderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.senderId);
      }
      if (!this.delegateId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.delegateId);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
      }
      if (this.origination != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.origination);
      }
      if (this.chanMessageCase_ == 5) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) this.chanMessage_);
      }
      if (this.chanMessageCase_ == 6) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.chanMessage_);
      }
      return size;
    }

    @Override
    public ChannelMessage mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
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
            this.senderId = input.readString();
            break;
          }
          case 18: {
            this.delegateId = input.readString();
            break;
          }
          // Tag 24 is (3 << 3) | 0, a varint, for the int64 timestamp; 34 below is (4 << 3) | 2
          // for the location.
          case 24: {
            this.timestamp = input.readInt64();
            break;
          }
          case 34: {
            // A second field-4 record merges into the existing Location instead of replacing it.
            if (this.origination == null) {
              this.origination = new LocationProto.Location();
            }
            input.readMessage(this.origination);
            break;
          }
          case 42: {
            // If a MimeMessage is already held, more field-5 data merges into it. If the slot held
            // a SysBcast or nothing, a new MimeMessage takes its place. Example: tags 50 then 42
            // leave only the MimeMessage, with case 5.
            if (this.chanMessageCase_ != 5) {
              this.chanMessage_ = new MimeMessageProto.MimeMessage();
            }
            input.readMessage((MessageNano) this.chanMessage_);
            this.chanMessageCase_ = 5;
            break;
          }
          case 50: {
            // The same rule applies to field 6 (tag 50 = (6 << 3) | 2): an earlier MimeMessage is
            // discarded.
            if (this.chanMessageCase_ != 6) {
              this.chanMessage_ = new TopicRecordProto.SysBcast();
            }
            input.readMessage((MessageNano) this.chanMessage_);
            this.chanMessageCase_ = 6;
            break;
          }
        }
      }
    }

    public static ChannelMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // The library helper parses the bytes into a fresh instance; malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new ChannelMessage(), data);
    }

    public static ChannelMessage parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // Starts from a cleared instance, so fields absent from the input keep their defaults.
      return new ChannelMessage().mergeFrom(input);
    }
  }
}
