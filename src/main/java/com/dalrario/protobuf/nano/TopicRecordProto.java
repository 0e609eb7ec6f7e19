/*
 * Defines five protocol-buffer message classes for the nano runtime, nested in one interface:
 * TopicRecord, Record, ChannelMember, ChannelMessage and SysBcast. Each class follows the same
 * cycle. clear() sets field defaults and marks the cached size stale. writeTo() and
 * computeSerializedSize() emit or measure only non-default fields, checking identical conditions.
 * mergeFrom() reads tags until the input ends or an end-group tag is seen. Alternatives that
 * exclude one another (a oneof) are kept as a case number plus an Object holder, so one instance
 * carries at most one alternative. TopicRecord and Record wrap the same alternatives under
 * different field numbers, and ChannelMessage nests SysBcast and a location.
 */
package com.dalrario.protobuf.nano;

import java.util.Map;

/**
 * Holds only nested classes; members of an interface are implicitly public and static, so each
 * message class is created with plain new and needs no outer instance.
 */
public interface TopicRecordProto {

  /**
   * Wraps one payload (channel message, datapoint, channel member, location or property) together
   * with an offset and an event id; the payload slot uses field numbers 3 to 7.
   */
  public final class TopicRecord extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TopicRecord[] _emptyArray;
    /**
     * Returns one shared zero-length array per class, created on the first call and reused
     * afterwards.
     */
    public static TopicRecord[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The first null check skips the lock once the array exists; the second, inside the lock,
        // keeps two threads that both saw null from each creating an array. The volatile field
        // makes the stored array visible to other threads.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopicRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    // int64 offset = 1;
    public long offset;

    // int32 eventId = 2;
    public int eventId;

    // ChannelMessage channelMessage = 3;
    public static final int CHANNEL_MESSAGE_FIELD_NUMBER = 3;
    // Datapoint datapoint = 4;
    public static final int DATAPOINT_FIELD_NUMBER = 4;
    // ChannelMember channelMember = 5;
    public static final int CHANNEL_MEMBER_FIELD_NUMBER = 5;
    // Location location = 6;
    public static final int LOCATION_FIELD_NUMBER = 6;
    // Property property = 7;
    public static final int PROPERTY_FIELD_NUMBER = 7;
    /**
     * Zero means no payload is set; otherwise it holds the field number (3 to 7) of the payload in
     * record_. The two fields must always change together, which every setter, clearRecord and
     * mergeFrom do.
     */
    private int recordCase_ = 0;
    private Object record_;
    public int getRecordCase() {
      return this.recordCase_;
    }
    /**
     * Drops the payload whatever its kind; offset and eventId are left untouched.
     */
    public TopicRecord clearRecord() {
      recordCase_ = 0;
      record_ = null;
      return this;
    }

    public boolean hasChannelMessage() {
      return recordCase_ == 3;
    }
    /**
     * Returns null instead of throwing when another payload kind, or none, is set, so a null
     * result alone does not tell you which kind is present; use getRecordCase for that.
     */
    public ChannelMessage getChannelMessage() {
      if (recordCase_ == 3) {
        return (ChannelMessage) record_;
      }
      return null;
    }
    /**
     * Rejecting null keeps the rule that a non-zero case always has an object behind it. Setting
     * one payload silently replaces any other kind already held, since record_ is a single slot.
     */
    public TopicRecord setChannelMessage(ChannelMessage value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      recordCase_ = 3;
      record_ = value;
      return this;
    }

    public boolean hasDatapoint() {
      return recordCase_ == 4;
    }
    public DatapointProto.Datapoint getDatapoint() {
      if (recordCase_ == 4) {
        return (DatapointProto.Datapoint) record_;
      }
      return null;
    }
    /**
     * Same pattern as setChannelMessage, with case 4; the earlier payload, if any, is discarded.
     */
    public TopicRecord setDatapoint(DatapointProto.Datapoint value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      recordCase_ = 4;
      record_ = value;
      return this;
    }

    public boolean hasChannelMember() {
      return recordCase_ == 5;
    }
    public ChannelMember getChannelMember() {
      if (recordCase_ == 5) {
        return (ChannelMember) record_;
      }
      return null;
    }
    public TopicRecord setChannelMember(ChannelMember value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      recordCase_ = 5;
      record_ = value;
      return this;
    }

    public boolean hasLocation() {
      return recordCase_ == 6;
    }
    public LocationProto.Location getLocation() {
      if (recordCase_ == 6) {
        return (LocationProto.Location) record_;
      }
      return null;
    }
    public TopicRecord setLocation(LocationProto.Location value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      recordCase_ = 6;
      record_ = value;
      return this;
    }

    public boolean hasProperty() {
      return recordCase_ == 7;
    }
    public PropertyProto.Property getProperty() {
      if (recordCase_ == 7) {
        return (PropertyProto.Property) record_;
      }
      return null;
    }
    public TopicRecord setProperty(PropertyProto.Property value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      recordCase_ = 7;
      record_ = value;
      return this;
    }

    /**
     * Calling clear here is what sets the primitive defaults, empties the payload and marks the
     * cached size as not yet computed.
     */
    public TopicRecord() {
      clear();
    }

    /**
     * Setting cachedSize to -1 marks any earlier size as stale, so the next size request
     * recomputes it through computeSerializedSize.
     */
    public TopicRecord clear() {
      offset = 0L;
      eventId = 0;
      clearRecord();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order and skips zero values, so a fresh instance
     * writes no bytes of its own. For example, offset 0 and eventId 5 produce only the tag 16
     * followed by the byte 5.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (offset != 0L) {
        output.writeInt64(1, offset);
      }
      if (eventId != 0) {
        output.writeInt32(2, eventId);
      }
      // Only one of these five checks can match, because recordCase_ holds a single value; a case
      // of 0 writes no payload.
      if (recordCase_ == 3) {
        output.writeMessage(3, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 4) {
        output.writeMessage(4, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 5) {
        output.writeMessage(5, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 6) {
        output.writeMessage(6, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 7) {
        output.writeMessage(7, (com.google.protobuf.nano.MessageNano) record_);
      }
      // Lets the base class add its own output after the known fields.
      super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo. The nested-message length prefixes that
     * writeTo emits come from these sizes, so any difference would make the written lengths
     * disagree with the bytes that follow.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For example, offset 300 costs 3 bytes: one tag byte for field 1 and two varint bytes for
      // 300.
      if (offset != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, offset);
      }
      // A negative eventId is sign-extended to 64 bits on the wire, so, for example, -1 costs 1
      // tag byte plus 10 varint bytes.
      if (eventId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, eventId);
      }
      if (recordCase_ == 3) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 4) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 5) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 6) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, (com.google.protobuf.nano.MessageNano) record_);
      }
      if (recordCase_ == 7) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, (com.google.protobuf.nano.MessageNano) record_);
      }
      return size;
    }

    /**
     * Merges into the current state rather than replacing it: scalar fields take the last value
     * read, and a payload of the same kind as the one already held is merged into that object.
     */
    @Override
    public TopicRecord mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag is the field number shifted left by 3, plus the wire type. A return of 0 means the
        // input is used up.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Skips tags this class does not know. The library returns false for an end-group tag,
          // which ends this message without consuming further fields.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint), that is 1 << 3 | 0.
          case 8: {
            offset = input.readInt64();
            break;
          }
          case 16: {
            eventId = input.readInt32();
            break;
          }
          // Tag 26 is field 3 with wire type 2 (length-delimited), that is 3 << 3 | 2. A new
          // ChannelMessage is created only if the slot holds another kind or nothing; if a
          // ChannelMessage is already held, readMessage merges into it.
          case 26: {
            if (recordCase_ != 3) {
              record_ = new ChannelMessage();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) record_);
            // The case is set after the read so that the existing-object check above still sees
            // the previous case.
            recordCase_ = 3;
            break;
          }
          case 34: {
            if (recordCase_ != 4) {
              record_ = new DatapointProto.Datapoint();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) record_);
            recordCase_ = 4;
            break;
          }
          case 42: {
            if (recordCase_ != 5) {
              record_ = new ChannelMember();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) record_);
            recordCase_ = 5;
            break;
          }
          case 50: {
            if (recordCase_ != 6) {
              record_ = new LocationProto.Location();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) record_);
            recordCase_ = 6;
            break;
          }
          case 58: {
            if (recordCase_ != 7) {
              record_ = new PropertyProto.Property();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) record_);
            recordCase_ = 7;
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static TopicRecord parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopicRecord(), data);
    }

    /**
     * Reads from the current position until the input ends or an end-group tag appears, so the
     * caller must bound the input if more data follows.
     */
    public static TopicRecord parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopicRecord().mergeFrom(input);
    }
  }

  /**
   * Carries the same five payload kinds as TopicRecord's slot, but under field numbers 1 to 5 and
   * with no offset or event id. The two formats therefore cannot read each other's bytes: tag 26
   * is a ChannelMember here but a ChannelMessage in TopicRecord.
   */
  public final class Record extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Record[] _emptyArray;
    public static Record[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Record[0];
          }
        }
      }
      return _emptyArray;
    }

    // ChannelMessage channelMessage = 1;
    public static final int CHANNEL_MESSAGE_FIELD_NUMBER = 1;
    // Datapoint datapoint = 2;
    public static final int DATAPOINT_FIELD_NUMBER = 2;
    // ChannelMember channelMember = 3;
    public static final int CHANNEL_MEMBER_FIELD_NUMBER = 3;
    // Location location = 4;
    public static final int LOCATION_FIELD_NUMBER = 4;
    // Property property = 5;
    public static final int PROPERTY_FIELD_NUMBER = 5;
    /**
     * Zero means no payload; otherwise it holds the field number (1 to 5) of the object in data_.
     * It is kept in step with data_ by clearData, every setter and mergeFrom.
     */
    private int dataCase_ = 0;
    private Object data_;
    public int getDataCase() {
      return this.dataCase_;
    }
    public Record clearData() {
      dataCase_ = 0;
      data_ = null;
      return this;
    }

    public boolean hasChannelMessage() {
      return dataCase_ == 1;
    }
    public ChannelMessage getChannelMessage() {
      if (dataCase_ == 1) {
        return (ChannelMessage) data_;
      }
      return null;
    }
    /**
     * Rejects null and replaces whatever payload kind was held before.
     */
    public Record setChannelMessage(ChannelMessage value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      dataCase_ = 1;
      data_ = value;
      return this;
    }

    public boolean hasDatapoint() {
      return dataCase_ == 2;
    }
    public DatapointProto.Datapoint getDatapoint() {
      if (dataCase_ == 2) {
        return (DatapointProto.Datapoint) data_;
      }
      return null;
    }
    public Record setDatapoint(DatapointProto.Datapoint value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      dataCase_ = 2;
      data_ = value;
      return this;
    }

    public boolean hasChannelMember() {
      return dataCase_ == 3;
    }
    public ChannelMember getChannelMember() {
      if (dataCase_ == 3) {
        return (ChannelMember) data_;
      }
      return null;
    }
    public Record setChannelMember(ChannelMember value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      dataCase_ = 3;
      data_ = value;
      return this;
    }

    public boolean hasLocation() {
      return dataCase_ == 4;
    }
    public LocationProto.Location getLocation() {
      if (dataCase_ == 4) {
        return (LocationProto.Location) data_;
      }
      return null;
    }
    public Record setLocation(LocationProto.Location value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      dataCase_ = 4;
      data_ = value;
      return this;
    }

    public boolean hasProperty() {
      return dataCase_ == 5;
    }
    public PropertyProto.Property getProperty() {
      if (dataCase_ == 5) {
        return (PropertyProto.Property) data_;
      }
      return null;
    }
    public Record setProperty(PropertyProto.Property value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      dataCase_ = 5;
      data_ = value;
      return this;
    }

    public Record() {
      clear();
    }

    /**
     * With no other fields, clearing just empties the payload slot and marks the cached size
     * stale.
     */
    public Record clear() {
      clearData();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // At most one branch writes, chosen by dataCase_. A Record with no payload writes nothing of
      // its own.
      if (dataCase_ == 1) {
        output.writeMessage(1, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 2) {
        output.writeMessage(2, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 3) {
        output.writeMessage(3, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 4) {
        output.writeMessage(4, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 5) {
        output.writeMessage(5, (com.google.protobuf.nano.MessageNano) data_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors the writeTo conditions one for one, so the size matches the bytes that writeTo
      // emits.
      int size = super.computeSerializedSize();
      if (dataCase_ == 1) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 2) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 3) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 4) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, (com.google.protobuf.nano.MessageNano) data_);
      }
      if (dataCase_ == 5) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, (com.google.protobuf.nano.MessageNano) data_);
      }
      return size;
    }

    @Override
    public Record mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Same loop shape as TopicRecord.mergeFrom: it ends on tag 0 or on an end-group tag, and
      // unknown fields are skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 length-delimited (1 << 3 | 2). A ChannelMessage already in the slot
          // is merged into rather than replaced.
          case 10: {
            if (dataCase_ != 1) {
              data_ = new ChannelMessage();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) data_);
            dataCase_ = 1;
            break;
          }
          case 18: {
            if (dataCase_ != 2) {
              data_ = new DatapointProto.Datapoint();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) data_);
            dataCase_ = 2;
            break;
          }
          case 26: {
            if (dataCase_ != 3) {
              data_ = new ChannelMember();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) data_);
            dataCase_ = 3;
            break;
          }
          // Tag 34 is field 4 length-delimited. If the slot held another kind, that object is
          // dropped in favour of a new Location.
          case 34: {
            if (dataCase_ != 4) {
              data_ = new LocationProto.Location();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) data_);
            dataCase_ = 4;
            break;
          }
          case 42: {
            if (dataCase_ != 5) {
              data_ = new PropertyProto.Property();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) data_);
            dataCase_ = 5;
            break;
          }
        }
      }
    }

    /**
     * Wraps the byte array and parses it into a fresh instance.
     */
    public static Record parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Record(), data);
    }

    public static Record parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Record().mergeFrom(input);
    }
  }

  /**
   * Two text fields, a device id and an action, both defaulting to the empty string.
   */
  public final class ChannelMember extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelMember[] _emptyArray;
    public static ChannelMember[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelMember[0];
          }
        }
      }
      return _emptyArray;
    }

    // string deviceId = 1;
    public String deviceId;

    // string action = 2;
    public String action;

    public ChannelMember() {
      clear();
    }

    /**
     * The strings are reset to "" rather than null. writeTo and computeSerializedSize call equals
     * on them, so assigning null to either field makes those methods throw.
     */
    public ChannelMember clear() {
      deviceId = "";
      action = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty string is the default and is left out of the output, so an empty value and an
      // absent one read back the same.
      if (!deviceId.equals("")) {
        output.writeString(1, deviceId);
      }
      if (!action.equals("")) {
        output.writeString(2, action);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!deviceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, deviceId);
      }
      if (!action.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, action);
      }
      return size;
    }

    @Override
    public ChannelMember mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Repeated occurrences of a field keep the last string read.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type.
          case 10: {
            deviceId = input.readString();
            break;
          }
          case 18: {
            action = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelMember parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelMember(), data);
    }

    public static ChannelMember parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelMember().mergeFrom(input);
    }
  }

  /**
   * Carries sender and delegate ids, a timestamp, an optional origin location and a body that is
   * either a MimeMessage (field 5) or a SysBcast (field 6).
   */
  public final class ChannelMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelMessage[] _emptyArray;
    public static ChannelMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // string senderId = 1;
    public String senderId;

    // string delegateId = 2;
    public String delegateId;

    // int64 timestamp = 3;
    public long timestamp;

    // Location origination = 4;
    public LocationProto.Location origination;

    // MimeMessage mimeMessage = 5;
    public static final int MIME_MESSAGE_FIELD_NUMBER = 5;
    // SysBcast sysBcast = 6;
    public static final int SYS_BCAST_FIELD_NUMBER = 6;
    /**
     * Zero for no body, 5 for a MimeMessage, 6 for a SysBcast, matching the object in
     * chanMessage_.
     */
    private int chanMessageCase_ = 0;
    private Object chanMessage_;
    public int getChanMessageCase() {
      return this.chanMessageCase_;
    }
    public ChannelMessage clearChanMessage() {
      chanMessageCase_ = 0;
      chanMessage_ = null;
      return this;
    }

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
     * Rejects null; a SysBcast body set earlier is replaced.
     */
    public ChannelMessage setMimeMessage(MimeMessageProto.MimeMessage value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      chanMessageCase_ = 5;
      chanMessage_ = value;
      return this;
    }

    public boolean hasSysBcast() {
      return chanMessageCase_ == 6;
    }
    public SysBcast getSysBcast() {
      if (chanMessageCase_ == 6) {
        return (SysBcast) chanMessage_;
      }
      return null;
    }
    public ChannelMessage setSysBcast(SysBcast value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      chanMessageCase_ = 6;
      chanMessage_ = value;
      return this;
    }

    public ChannelMessage() {
      clear();
    }

    /**
     * origination is reset to null, which stands for "no location". This differs from the string
     * fields, which reset to "".
     */
    public ChannelMessage clear() {
      senderId = "";
      delegateId = "";
      timestamp = 0L;
      origination = null;
      clearChanMessage();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in field-number order: the two strings, the timestamp, the origin
      // location, then at most one body.
      if (!senderId.equals("")) {
        output.writeString(1, senderId);
      }
      if (!delegateId.equals("")) {
        output.writeString(2, delegateId);
      }
      if (timestamp != 0L) {
        output.writeInt64(3, timestamp);
      }
      // Unlike the body slot, origination has no case number; a null reference alone means it is
      // absent.
      if (origination != null) {
        output.writeMessage(4, origination);
      }
      if (chanMessageCase_ == 5) {
        output.writeMessage(5, (com.google.protobuf.nano.MessageNano) chanMessage_);
      }
      if (chanMessageCase_ == 6) {
        output.writeMessage(6, (com.google.protobuf.nano.MessageNano) chanMessage_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each condition here matches one in writeTo. For example, a 10-character ASCII senderId
      // adds 12 bytes: 1 tag byte, 1 length byte and 10 bytes of text.
      int size = super.computeSerializedSize();
      if (!senderId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, senderId);
      }
      if (!delegateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, delegateId);
      }
      if (timestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, timestamp);
      }
      if (origination != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, origination);
      }
      if (chanMessageCase_ == 5) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, (com.google.protobuf.nano.MessageNano) chanMessage_);
      }
      if (chanMessageCase_ == 6) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, (com.google.protobuf.nano.MessageNano) chanMessage_);
      }
      return size;
    }

    @Override
    public ChannelMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Ends on tag 0 or an end-group tag; unknown tags are skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            senderId = input.readString();
            break;
          }
          case 18: {
            delegateId = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint (3 << 3 | 0).
          case 24: {
            timestamp = input.readInt64();
            break;
          }
          // A Location is created only when none exists, so a second occurrence of field 4 is
          // merged into the first instead of replacing it.
          case 34: {
            if (origination == null) {
              origination = new LocationProto.Location();
            }
            input.readMessage(origination);
            break;
          }
          // Tag 42 is field 5 length-delimited. A SysBcast body held before is discarded and a new
          // MimeMessage is read.
          case 42: {
            if (chanMessageCase_ != 5) {
              chanMessage_ = new MimeMessageProto.MimeMessage();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) chanMessage_);
            chanMessageCase_ = 5;
            break;
          }
          // Tag 50 is field 6 length-delimited. An existing SysBcast is merged into; otherwise a
          // fresh one is created.
          case 50: {
            if (chanMessageCase_ != 6) {
              chanMessage_ = new SysBcast();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) chanMessage_);
            chanMessageCase_ = 6;
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new ChannelMessage.
     */
    public static ChannelMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelMessage(), data);
    }

    public static ChannelMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelMessage().mergeFrom(input);
    }
  }

  /**
   * Three text fields (mod, func, action) plus a map from string to string under field 4.
   */
  public final class SysBcast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SysBcast[] _emptyArray;
    public static SysBcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SysBcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // string mod = 1;
    public String mod;

    // string func = 2;
    public String func;

    // string action = 3;
    public String action;

    // map<string, string> attributes = 4;
    public Map<String, String> attributes;

    public SysBcast() {
      clear();
    }

    /**
     * attributes is reset to null, not to an empty map, so code that reads it must handle null.
     */
    public SysBcast clear() {
      mod = "";
      func = "";
      action = "";
      attributes = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The empty-string checks follow the same default-skipping rule as the other messages; these
      // fields must not be null.
      if (!mod.equals("")) {
        output.writeString(1, mod);
      }
      if (!func.equals("")) {
        output.writeString(2, func);
      }
      if (!action.equals("")) {
        output.writeString(3, action);
      }
      // Field number 4, key type 9 and value type 9; 9 is protobuf's type code for string. Each
      // map entry goes out as its own field-4 record holding the key as field 1 and the value as
      // field 2. A null map writes nothing.
      if (attributes != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(output,
          this.attributes, 4, 9, 9);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!mod.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, mod);
      }
      if (!func.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, func);
      }
      if (!action.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, action);
      }
      // Counts the map with the same field number and type codes used by writeTo, keeping the two
      // in agreement.
      if (attributes != null) {
        size += com.google.protobuf.nano.InternalNano
            .computeMapFieldSize(attributes, 4, 9, 9);
      }
      return size;
    }

    @Override
    public SysBcast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fetched once for each mergeFrom call and passed to every field-4 entry read below.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory$attributes = com.google.protobuf.nano.MapFactories.getMapFactory();
      // Ends on tag 0 or an end-group tag; unknown tags are skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            mod = input.readString();
            break;
          }
          case 18: {
            func = input.readString();
            break;
          }
          case 26: {
            action = input.readString();
            break;
          }
          // Tag 34 is field 4 length-delimited. Each occurrence carries one entry, whose key and
          // value tags are 10 and 18 (fields 1 and 2, length-delimited). The result is stored back
          // because the map can be newly created when attributes was null.
          case 34: {
            attributes = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input, attributes, mapFactory$attributes, 9, 9, null, 10, 18);
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new SysBcast.
     */
    public static SysBcast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SysBcast(), data);
    }

    /**
     * Reads until the input ends or an end-group tag appears, starting from a cleared instance.
     */
    public static SysBcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SysBcast().mergeFrom(input);
    }
  }
}
