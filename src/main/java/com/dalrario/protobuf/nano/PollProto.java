/*
 * Defines two messages. PollRequest carries a repeated list of TopicOffset in field 1 and an
 * optional Datapoint in field 2. PollResponse carries an error string, a repeated list of
 * TopicRecordSet, a boolean flag and a map from strings to MemberInfos. In both, clear() sets
 * defaults, writeTo and computeSerializedSize visit the same non-default fields in field-number
 * order, and mergeFrom loops over tags until end of input. Repeated fields grow by whole runs of
 * same-tag entries, nested messages merge into an existing instance, and the map is filled one
 * field-4 entry at a time through the nano library's map helpers.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface PollProto {

  public static final class PollRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PollRequest[] _emptyArray;
    public static PollRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PollRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .nucleus.TopicOffset topic_offsets = 1;
    public com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset[] topicOffsets;

    // optional .nucleus.Datapoint datapoint = 2;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    public PollRequest() {
      clear();
    }

    public PollRequest clear() {
      // Starts from TopicOffset's shared zero-length array; mergeFrom never writes into it but
      // swaps in a new array.
      topicOffsets = com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset.emptyArray();
      datapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The null test lets a caller set topicOffsets to null and still write, and null elements
      // inside the array are skipped too.
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.datapoint != null) {
        output.writeMessage(2, this.datapoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.datapoint);
      }
      return size;
    }

    @Override
    public PollRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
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
            // A run of n tag-10 entries after m held offsets yields an array of length m + n. For
            // example, m = 0 and n = 1 skips both the copy and the loop and reads only the final
            // element below.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.topicOffsets == null ? 0 : this.topicOffsets.length;
            com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset[] newArray =
                new com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.topicOffsets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset();
            input.readMessage(newArray[i]);
            this.topicOffsets = newArray;
            break;
          }
          case 18: {
            // An existing datapoint is merged into, so two field-2 entries combine into one
            // Datapoint.
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
        }
      }
    }

    public static PollRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PollRequest(), data);
    }

    public static PollRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PollRequest().mergeFrom(input);
    }
  }

  public static final class PollResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PollResponse[] _emptyArray;
    public static PollResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PollResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.TopicRecordSet topic_record_sets = 2;
    public com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet[] topicRecordSets;

    // optional bool timedout = 3;
    public boolean timedout;

    // map<string, .nucleus.MemberInfos> channel_members = 4;
    public java.util.Map<java.lang.String, com.dalrario.protobuf.nano.MemberInfosProto.MemberInfos> channelMembers;

    public PollResponse() {
      clear();
    }

    public PollResponse clear() {
      errorMsg = "";
      topicRecordSets = com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet.emptyArray();
      timedout = false;
      // The map starts null and is created only when a field-4 entry is parsed, so callers must
      // allow for null when no members were sent.
      channelMembers = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // Only true is written; false is the default and is left out, so an absent field 3 reads
      // back as false.
      if (this.timedout != false) {
        output.writeBool(3, this.timedout);
      }
      // Each map entry goes out as a field-4 message whose field 1 is the string key and whose
      // field 2 is the MemberInfos value. These are the same numbers mergeFrom passes below as
      // tags 10 and 18.
      if (this.channelMembers != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(
          output, this.channelMembers, 4,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      // A true bool costs 2 bytes: tag 24 and a one-byte varint 1.
      if (this.timedout != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.timedout);
      }
      if (this.channelMembers != null) {
        // Sizing uses the same field number and the same key and value types as writeTo, so the
        // two agree for every entry.
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
          this.channelMembers, 4,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      return size;
    }

    @Override
    public PollResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fetched once per call, before the loop. mergeMapEntry uses it to obtain the map that
      // entries are put into.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
        com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A 0 tag marks end of input, so a PollResponse parsed from no bytes keeps every
          // default, including a null map.
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.topicRecordSets == null ? 0 : this.topicRecordSets.length;
            com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet[] newArray =
                new com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.topicRecordSets, 0, newArray, 0, i);
            }
            // Reads each new element and then the following tag, which is 18 again because the run
            // length was counted ahead; the final element is read after the loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet();
            input.readMessage(newArray[i]);
            this.topicRecordSets = newArray;
            break;
          }
          case 24: {
            // 24 is field 3 with wire type 0, and readBool treats any nonzero varint as true.
            this.timedout = input.readBool();
            break;
          }
          case 34: {
            // Reads one map-entry message, with the key at tag 10 and the value at tag 18 inside
            // it, and returns the map that now holds it. The result is stored back because the map
            // may have just been created. A fresh MemberInfos is passed each time as the object
            // the value is read into, so entries do not share one value object.
            this.channelMembers = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.channelMembers, mapFactory,
              com.google.protobuf.nano.InternalNano.TYPE_STRING,
              com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
              new com.dalrario.protobuf.nano.MemberInfosProto.MemberInfos(),
              10, 18);

            break;
          }
        }
      }
    }

    public static PollResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PollResponse(), data);
    }

    public static PollResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PollResponse().mergeFrom(input);
    }
  }
}
