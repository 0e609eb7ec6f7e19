/*
 * Holds a nano protobuf message for a record set, with its encoder and decoder. Its fields are ref
 * and topic strings, a repeated list of TopicRecord messages, a 64-bit high water mark and an
 * error message. clear() sets every field to its default and shares TopicRecord's empty array for
 * the list. writeTo and computeSerializedSize walk the same fields in field-number order, skipping
 * defaults, null elements and an empty or null list. mergeFrom reads tag by tag until input ends,
 * appending list elements to any already held and overwriting scalar fields.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface TopicRecordSetProto {

  public static final class TopicRecordSet extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TopicRecordSet[] _emptyArray;
    public static TopicRecordSet[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopicRecordSet[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string ref = 1;
    public java.lang.String ref;

    // optional string topic = 2;
    public java.lang.String topic;

    // repeated .nucleus.TopicRecord topic_record = 3;
    public com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord[] topicRecord;

    // optional int64 high_water_mark = 4;
    public long highWaterMark;

    // optional string error_msg = 5;
    public java.lang.String errorMsg;

    public TopicRecordSet() {
      clear();
    }

    public TopicRecordSet clear() {
      ref = "";
      topic = "";
      // Uses the shared zero-length array from TopicRecord.emptyArray, so a cleared set needs no
      // new allocation and its list is never null after clear.
      topicRecord = com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord.emptyArray();
      highWaterMark = 0L;
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.ref.equals("")) {
        output.writeString(1, this.ref);
      }
      if (!this.topic.equals("")) {
        output.writeString(2, this.topic);
      }
      // Each non-null element is written as its own length-prefixed field-3 entry and null slots
      // are skipped, so three slots holding one null give two entries.
      if (this.topicRecord != null && this.topicRecord.length > 0) {
        for (int i = 0; i < this.topicRecord.length; i++) {
          com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord element = this.topicRecord[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.highWaterMark != 0L) {
        output.writeInt64(4, this.highWaterMark);
      }
      if (!this.errorMsg.equals("")) {
        output.writeString(5, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.ref.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.ref);
      }
      if (!this.topic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.topic);
      }
      // Mirrors the writeTo loop element by element. Both must skip the same nulls, or the
      // computed size will not match the bytes written.
      if (this.topicRecord != null && this.topicRecord.length > 0) {
        for (int i = 0; i < this.topicRecord.length; i++) {
          com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord element = this.topicRecord[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      // A zero mark is not written. A nonzero mark costs 1 tag byte plus a varint: 300 takes 2
      // varint bytes, so 3 in all, while a negative value takes 10, so 11.
      if (this.highWaterMark != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, this.highWaterMark);
      }
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.errorMsg);
      }
      return size;
    }

    @Override
    public TopicRecordSet mergeFrom(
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
            this.ref = input.readString();
            break;
          }
          case 18: {
            this.topic = input.readString();
            break;
          }
          // Tag 26 is field 3 with wire type 2. The helper counts how many field-3 entries follow
          // in a row, starting with this one, so the array grows once per run rather than once per
          // element.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // New elements go after any existing ones. With 2 records held and a run of 3,
            // newArray has 5 slots: slots 0 and 1 are copied and slots 2 to 4 are read.
            int i = this.topicRecord == null ? 0 : this.topicRecord.length;
            com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord[] newArray =
                new com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.topicRecord, 0, newArray, 0, i);
            }
            // Every element except the last is followed by readTag, which consumes the run's next
            // tag 26 so that readMessage starts at the next element's length.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.TopicRecordProto.TopicRecord();
            // The outer loop reads the tag that follows the run, so reading it here as well would
            // drop the next field.
            input.readMessage(newArray[i]);
            // Assigned only after every read finishes, so an exception partway through a run
            // leaves the previous array in place.
            this.topicRecord = newArray;
            break;
          }
          case 32: {
            this.highWaterMark = input.readInt64();
            break;
          }
          case 42: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static TopicRecordSet parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopicRecordSet(), data);
    }

    public static TopicRecordSet parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopicRecordSet().mergeFrom(input);
    }
  }
}
