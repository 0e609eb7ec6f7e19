/*
 * Wraps one channel message with its sender, delegate, timestamp, origin and a single payload,
 * which is either a MimeMessage or a SysBcast; msgType records which one msgObject holds. A caller
 * can build it directly. It can also be built from a TopicRecord read from the server, and then
 * the event ID and offset come from that record. toProtoBuffer maps the fields back into a
 * TopicRecordProto.ChannelMessage, and getProtoBuffer serializes that to bytes. Equality and
 * hashing cover every field, including eventId and offset.
 */
package com.dalrario.nucleuslib.datamapped;

import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.ProtobufferMessage;
import com.dalrario.nucleuslib.types.MessageType;
import com.dalrario.protobuf.nano.TopicRecordProto;

import java.io.IOException;
import java.util.Objects;

/**
 * The type Channel message. This represents information about a
 * channel message.
 */
public class ChannelMessage implements ProtoBufferMapping, ProtobufferMessage {
  private String channelRef;
  private String senderId;
  private String delegateId;
  private long timestamp;
  /**
   * Decides how msgObject is cast: MTMimeMessage means a MimeMessage or null, and MTSysBCast means
   * a SysBcast.
   */
  private MessageType msgType;
  private NucleusLocation origination;
  private Object msgObject;
  /**
   * eventId and offset stay 0 in the two direct constructors until setEventId and setMessageOffset
   * are called; while the two are equal the message counts as in flight.
   */
  private long eventId;
  private long offset;

  /** Use this to create a channel message with mime message */
  public ChannelMessage(
      String channelRef,
      String senderId,
      String delegateId,
      long timestampInSeconds,
      NucleusLocation origination,
      MimeMessage mimeMessage) {
    this.channelRef = channelRef;
    this.senderId = senderId;
    this.delegateId = delegateId;
    this.timestamp = timestampInSeconds;
    this.origination = origination;
    this.msgType = MessageType.MTMimeMessage;
    this.msgObject = mimeMessage;
  }

  /** Use this to create a channel message with sysBcast message */
  public ChannelMessage(
      String channelRef,
      String senderId,
      String delegateId,
      long timestampInSeconds,
      NucleusLocation origination,
      SysBcast sysBcast) {
    this.channelRef = channelRef;
    this.senderId = senderId;
    this.delegateId = delegateId;
    this.timestamp = timestampInSeconds;
    this.origination = origination;
    this.msgType = MessageType.MTSysBCast;
    this.msgObject = sysBcast;
  }

  /** Constructor used to convert from TopicRecord object */
  public ChannelMessage(String channelRef, TopicRecordProto.TopicRecord topicRecord) throws IOException {
    // Only the channel-message portion of the record is read here; eventId and offset are taken
    // from the record itself at the end.
    TopicRecordProto.ChannelMessage channelMessageProto = topicRecord.getChannelMessage();
    this.senderId = channelMessageProto.senderId;
    this.delegateId = channelMessageProto.delegateId;
    this.timestamp = channelMessageProto.timestamp;
    // origination is optional in the proto. When it is absent the field stays null, and
    // toProtoBuffer then leaves it unset as well.
    if (channelMessageProto.origination != null) {
      this.origination = new NucleusLocation(channelMessageProto.origination);
    }
    // Determine whether the enum matches a message type
    if (MessageType.discoverMatchingEnum(channelMessageProto.getChanMessageCase())
        == MessageType.MTMimeMessage) {
      this.msgType = MessageType.MTMimeMessage;
      this.msgObject = new MimeMessage(channelMessageProto.getMimeMessage());
      // get SysBcast otherwise
    } else if (MessageType.discoverMatchingEnum(channelMessageProto.getChanMessageCase())
        == MessageType.MTSysBCast) {
      this.msgType = MessageType.MTSysBCast;
      this.msgObject = new SysBcast(channelMessageProto.getSysBcast());
    } else {
      this.msgType = MessageType.MTMimeMessage;
      // mime message will be null
      this.msgObject = null;
    }
    this.eventId = topicRecord.eventId;
    this.offset = topicRecord.offset;
    this.channelRef = channelRef;
  }

  public void setMessageOffset(long offset) {
    this.offset = offset;
  }

  public void setEventId(long eventId) {
    this.eventId = eventId;
  }

  /**
   * Package-private, so only classes in this package can replace the sender after construction.
   */
  void setSenderID(String senderID) {
    this.senderId = senderID;
  }

  @Override
  public long getEventID() {
    return eventId;
  }

  @Override
  public String getSenderID() {
    return senderId;
  }

  @Override
  public String getDelegateID() {
    return delegateId;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public MessageType getMessageType() {
    return msgType;
  }

  @Override
  public String getChannelRef() {
    return channelRef;
  }

  @Override
  public long getOffset() {
    return offset;
  }

  @Override
  public byte[] getProtoBuffer() {
    TopicRecordProto.ChannelMessage msgProto = toProtoBuffer();
    // Serializes the proto from toProtoBuffer, so the bytes hold the sender, delegate, timestamp,
    // origination and payload, but not channelRef, eventId or offset.
    return MessageNano.toByteArray(msgProto);
  }

  @Override
  public NucleusLocation getOrigination() {
    return origination;
  }

  @Override
  public boolean isInFlight() {
    // Example: a message built directly has eventId 0 and offset 0, so it reports true until a
    // setter makes the two differ.
    return offset == eventId;
  }

  /**
   * Returns a MimeMessage object if this channelMessage is messageType
   * MTMimeMessage, and null otherwise.
   */
  public MimeMessage getMimeMessage() {
    // The msgType check guards the cast, so a SysBcast payload yields null here rather than a
    // ClassCastException.
    return (MessageType.MTMimeMessage == msgType) ? (MimeMessage) msgObject : null;
  }

  /**
   * Returns a SysBCast object if this channelMessage is messageType
   * MTSysBCast, and null otherwise.
   */
  public SysBcast getSysBcast() {
    return (MessageType.MTSysBCast == msgType) ? (SysBcast) msgObject : null;
  }

  @Override
  public TopicRecordProto.ChannelMessage toProtoBuffer() {
    TopicRecordProto.ChannelMessage protoObj = new TopicRecordProto.ChannelMessage();
    protoObj.senderId = senderId;
    protoObj.delegateId = delegateId;
    protoObj.timestamp = timestamp;
    if (origination != null) {
      protoObj.origination = origination.toProtoBuffer();
    }

    // The null check covers the fallback case from the TopicRecord constructor, where the type is
    // MTMimeMessage but there is no payload.
    if (msgType == MessageType.MTMimeMessage && msgObject != null) {
      protoObj.setMimeMessage(((MimeMessage) msgObject).toProtoBuffer());
    } else if (msgType == MessageType.MTSysBCast) {
      protoObj.setSysBcast(((SysBcast) msgObject).toProtoBuffer());
    }

    return protoObj;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChannelMessage)) {
      return false;
    }
    ChannelMessage that = (ChannelMessage) o;
    // Every field takes part, so two copies of one message that differ only in offset are not
    // equal.
    return timestamp == that.timestamp
        && eventId == that.eventId
        && offset == that.offset
        && Objects.equals(channelRef, that.channelRef)
        && Objects.equals(senderId, that.senderId)
        && Objects.equals(delegateId, that.delegateId)
        && msgType == that.msgType
        && Objects.equals(origination, that.origination)
        && Objects.equals(msgObject, that.msgObject);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps the two consistent.
    return Objects.hash(
        channelRef,
        senderId,
        delegateId,
        timestamp,
        msgType,
        origination,
        msgObject,
        eventId,
        offset);
  }

  @Override
  public String toString() {
    return "ChannelMessage{"
        + "channelRef='"
        + channelRef
        + '\''
        + ", senderId='"
        + senderId
        + '\''
        + ", delegateId='"
        + delegateId
        + '\''
        + ", timestamp="
        + timestamp
        + ", msgType="
        + msgType
        + ", origination="
        + origination
        + ", msgObject="
        + msgObject
        + ", eventId="
        + eventId
        + ", offset="
        + offset
        + ", inflight="
        + (eventId == offset)
        + '}';
  }
}
