/*
 * Defines a fetch exchange: FetchRequest lists topic offsets, and FetchResponse returns an error
 * message, a list of TopicRecordSet messages and a map from string keys to MemberInfos. Each class
 * encodes itself with writeTo, reports its length with computeSerializedSize using the same skip
 * rules, and decodes with mergeFrom. mergeFrom appends repeated elements to any existing array and
 * merges map entries into the current map. Empty strings, empty or null arrays, null array
 * elements and a null map are not written, and the parseFrom helpers decode into a new instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.dalrario.protobuf.nano.MemberInfosProto.MemberInfos;
import com.dalrario.protobuf.nano.TopicOffsetProto.TopicOffset;
import com.dalrario.protobuf.nano.TopicRecordSetProto.TopicRecordSet;

import java.io.IOException;
import java.util.Map;

/**
 * Protobuffer representation of fetching data for a list of topics.
 * Fetch Response
 */
public interface FetchProto {
  public static final class FetchResponse extends
      MessageNano {
    private static volatile FetchResponse[] _emptyArray;
    public static FetchResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FetchResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * error message
     */
    public String errorMsg;

    /**
     * topic data sets
     */
    public TopicRecordSet[] topicRecordSets;

    /**
     * channel members
     *
     * <pre>
     * Map that stores the members of the channel.
     * Key is channel_id and member_info is the value.
     * </pre>
     */
    public Map<String, MemberInfos> channelMembers;

    public FetchResponse() {
      clear();
    }

    public FetchResponse clear() {
      this.errorMsg = "";
      // Repeated fields default to the shared array from TopicRecordSet.emptyArray rather than
      // null, so clearing allocates nothing; the map stays null until an entry is parsed.
      this.topicRecordSets = TopicRecordSet.emptyArray();
      this.channelMembers = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          TopicRecordSet element = this.topicRecordSets[i];
          // Null elements are skipped, so an array of length 3 with one null writes two field-2
          // messages and reads back with length 2.
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.channelMembers != null) {
        // Writes each map entry as field 4; 9 and 11 are the protobuf descriptor type codes for
        // the string key and the message value.
        InternalNano.serializeMapField(output, this.channelMembers, 4, 9, 11);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(2, element);
          }
        }
      }
      if (this.channelMembers != null) {
        // Same field number and type codes as in writeTo, so the counted size matches the entries
        // written.
        size += InternalNano.computeMapFieldSize(this.channelMembers, 4, 9, 11);
      }
      return size;
    }

    @Override
    public FetchResponse mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Obtained once before the loop and passed to every mergeMapEntry call, which uses it when a
      // map is needed to hold the entry.
      MapFactories.MapFactory channelMembersFactory = MapFactories.getMapFactory();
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // getRepeatedFieldArrayLength counts how many field-2 elements follow back to back,
            // starting with the one whose tag was just read, and leaves the input position where
            // it was.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // New elements are appended after any existing ones: with 2 elements already held and
            // 3 in the run, newArray has length 5 and slots 2 to 4 are filled.
            int i = this.topicRecordSets == null ? 0 : this.topicRecordSets.length;
            TopicRecordSet[] newArray = new TopicRecordSet[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.topicRecordSets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TopicRecordSet();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next element in the run; the count above guarantees it is
              // another field-2 tag.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TopicRecordSet();
            // Skipping readTag after the last element leaves the following tag for the outer
            // loop's readTag to dispatch; reading it here would lose that field.
            input.readMessage(newArray[i]);
            this.topicRecordSets = newArray;
            break;
          }
          case 34: {
            // Reads one entry, with key tag 10 and value tag 18 inside the entry, and puts it into
            // channelMembers; the returned map replaces the field, since it may be newly created
            // when the field was null.
            this.channelMembers = InternalNano.mergeMapEntry(input,
                this.channelMembers,
                channelMembersFactory,
                9, 11, new MemberInfos(), 10, 18);
            break;
          }
        }
      }
    }

    public static FetchResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FetchResponse(), data);
    }

    public static FetchResponse parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new FetchResponse().mergeFrom(input);
    }
  }

  /**
   * Fetch Request
   */
  public static final class FetchRequest extends
      MessageNano {
    private static volatile FetchRequest[] _emptyArray;
    public static FetchRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FetchRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * topic offset data
     */
    public TopicOffset[] topicOffsets;

    public FetchRequest() {
      clear();
    }

    public FetchRequest clear() {
      // Defaults to the shared empty TopicOffset array, so a cleared request writes no field-1
      // messages.
      this.topicOffsets = TopicOffset.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          TopicOffset element = this.topicOffsets[i];
          // Null entries are left out of the output, as in FetchResponse.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public FetchRequest mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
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
            // Same append scheme as topicRecordSets in FetchResponse, with tag 10 (field 1,
            // length-delimited). The run of consecutive field-1 messages is counted and existing
            // elements are copied. Each new element but the last is followed by a readTag, and the
            // last leaves its following tag to the outer loop.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.topicOffsets == null ? 0 : this.topicOffsets.length;
            TopicOffset[] newArray = new TopicOffset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.topicOffsets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TopicOffset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TopicOffset();
            input.readMessage(newArray[i]);
            this.topicOffsets = newArray;
            break;
          }
        }
      }
    }

    public static FetchRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FetchRequest(), data);
    }

    public static FetchRequest parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new FetchRequest().mergeFrom(input);
    }
  }
}
