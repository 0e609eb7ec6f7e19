package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * These messages support the JoinChannel RPC method.
 */
public interface ChannelJoinProto {

  /**
   * The Request to join a channel at a given offset and under certain circumstances.
   */
  final class Request extends MessageNano {
    /**
     * Shared zero-length array, created on first use. The field is volatile so that threads
     * reading it without the lock see the instance written inside the lock.
     */
    private static volatile Request[] _emptyArray;
    public static Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // This is checked again under the lock because another thread may have created the array
          // between the first check and taking the lock.
          if (_emptyArray == null) {
            _emptyArray = new Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * The opaque channel reference which was initially offered to invited devices.
     */
    public String channelRef;

    /**
     * The data for this datapoint (if not P* mode).
     */
    public DatapointProto.Datapoint datapoint;

    /**
     * If true, NO notification is sent when joining.
     */
    public boolean stealth;

    /**
     * If this device is joining due to an invitation, it is the device id which sent the
     * invitation.
     */
    public String invitedBy;

    /**
     * If true, request information for all members of channel.
     */
    public boolean allMembers;

    /**
     * If not empty, limit response messages to offsets specified for named topics.
     */
    public TopicOffsetProto.TopicOffset[] topicOffsets;

    public Request() {
      clear();
    }

    /**
     * Resets every field to its default and returns this so calls can be chained. String fields
     * become "" rather than null. writeTo and computeSerializedSize call equals on them, so they
     * must not be null.
     */
    public Request clear() {
      channelRef = "";
      datapoint = null;
      stealth = false;
      invitedBy = "";
      allMembers = false;
      topicOffsets = TopicOffsetProto.TopicOffset.emptyArray();
      // -1 marks the cached serialized size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields holding their default value are not written: an empty channelRef and a false
      // stealth both cost zero bytes. A reader cannot tell such a field from an absent one.
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (this.datapoint != null) {
        output.writeMessage(2, this.datapoint);
      }
      if (this.stealth != false) {
        output.writeBool(3, this.stealth);
      }
      if (!this.invitedBy.equals("")) {
        output.writeString(4, this.invitedBy);
      }
      if (this.allMembers != false) {
        output.writeBool(5, this.allMembers);
      }
      // A null array is tolerated, and null elements are dropped. Each remaining element goes out
      // as its own field-6 record, in array order.
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          TopicOffsetProto.TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must skip exactly the same default-valued fields as writeTo, or the reported size
      // will not match the bytes written.
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      if (this.datapoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.datapoint);
      }
      if (this.stealth != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.stealth);
      }
      if (!this.invitedBy.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.invitedBy);
      }
      if (this.allMembers != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.allMembers);
      }
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          TopicOffsetProto.TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    /**
     * Reads tags until the end of input, where the tag is 0. Strings and flags keep the last value
     * seen, and datapoint merges into any existing instance. topicOffsets are appended after the
     * elements already in the array.
     */
    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unrecognized tags are skipped. A false result from parseUnknownField ends parsing and
          // returns what has been read so far.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by three plus the wire type: 10 = (1 << 3) | 2,
          // a length-delimited string.
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            if (this.datapoint == null) {
              this.datapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
          // 24 = (3 << 3) | 0, a varint boolean.
          case 24: {
            this.stealth = input.readBool();
            break;
          }
          case 34: {
            this.invitedBy = input.readString();
            break;
          }
          case 40: {
            this.allMembers = input.readBool();
            break;
          }
          case 50: {
            // Counts the field-6 records that follow back to back, starting with the one whose tag
            // was just read, so the array is sized once. Example: 2 existing offsets plus a run of
            // 3 records gives a 5-slot array.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = this.topicOffsets == null ? 0 : this.topicOffsets.length;
            TopicOffsetProto.TopicOffset[] newArray =
                new TopicOffsetProto.TopicOffset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.topicOffsets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TopicOffsetProto.TopicOffset();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next record in the run. That tag was already counted as
              // field 6, so it is not checked.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TopicOffsetProto.TopicOffset();
            // The last element is read without consuming a tag, which leaves the following tag for
            // the top of the loop.
            input.readMessage(newArray[i]);
            this.topicOffsets = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance, so no state carries over from earlier parses.
     */
    public static Request parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Request().mergeFrom(input);
    }
  }

  /**
   * If response includes error message, ignore the other data.
   */
  final class Response extends MessageNano {
    /**
     * Uses the same lazy, double-checked single instance as Request.emptyArray.
     */
    private static volatile Response[] _emptyArray;
    public static Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Response[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * If present, the message describes a problem which prevented the join.
     */
    public String errorMsg;

    /**
     * Current channel info.
     */
    public ChannelInfoProto.ChannelInfo channelInfo;

    /**
     * Zero or more (latest) messages in each topic.
     */
    public TopicRecordSetProto.TopicRecordSet[] topicRecordSets;

    /**
     * The MemberInfo for each member of the channel as of join time.
     */
    public MemberInfoProto.MemberInfo[] memberInfos;

    public Response() {
      clear();
    }

    /**
     * An errorMsg of "" means no error. Both arrays reset to shared empty arrays, never null.
     */
    public Response clear() {
      errorMsg = "";
      channelInfo = null;
      topicRecordSets = TopicRecordSetProto.TopicRecordSet.emptyArray();
      memberInfos = MemberInfoProto.MemberInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.channelInfo != null) {
        output.writeMessage(2, this.channelInfo);
      }
      // Fields 3 and 4 are written in array order. Null entries are dropped, so a reader may get
      // fewer elements than the array length.
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          TopicRecordSetProto.TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.memberInfos != null && this.memberInfos.length > 0) {
        for (int i = 0; i < this.memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = this.memberInfos[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      if (this.channelInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.channelInfo);
      }
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          TopicRecordSetProto.TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (this.memberInfos != null && this.memberInfos.length > 0) {
        for (int i = 0; i < this.memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = this.memberInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public Response mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            if (this.channelInfo == null) {
              this.channelInfo = new ChannelInfoProto.ChannelInfo();
            }
            input.readMessage(this.channelInfo);
            break;
          }
          // 26 = (3 << 3) | 2. Records are read in the same run-sized way as Request.topicOffsets.
          // If field-3 records are interleaved with other fields, each run is appended separately.
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.topicRecordSets == null ? 0 : this.topicRecordSets.length;
            TopicRecordSetProto.TopicRecordSet[] newArray =
                new TopicRecordSetProto.TopicRecordSet[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.topicRecordSets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TopicRecordSetProto.TopicRecordSet();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TopicRecordSetProto.TopicRecordSet();
            input.readMessage(newArray[i]);
            this.topicRecordSets = newArray;
            break;
          }
          // 34 = (4 << 3) | 2. Records are appended after any memberInfos already present.
          case 34: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.memberInfos == null ? 0 : this.memberInfos.length;
            MemberInfoProto.MemberInfo[] newArray =
                new MemberInfoProto.MemberInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.memberInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MemberInfoProto.MemberInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MemberInfoProto.MemberInfo();
            input.readMessage(newArray[i]);
            this.memberInfos = newArray;
            break;
          }
        }
      }
    }

    public static Response parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Response().mergeFrom(input);
    }
  }
}
