package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface DeviceSetProfileProto {

  /**
   * A single string-to-string map on field 1. It stays null until set or parsed.
   */
  final class Attributes extends MessageNano {
    /**
     * One zero-length array is shared by all callers. It is created once under
     * InternalNano.LAZY_INIT_LOCK, and volatile makes the double-checked null test see the
     * finished array.
     */
    private static volatile Attributes[] _emptyArray;
    public java.util.Map<String, String> deviceAttributes;

    public static Attributes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Attributes[0];
          }
        }
      }
      return _emptyArray;
    }

    public Attributes() {
      clear();
    }

    public Attributes clear() {
      deviceAttributes = null;
      // -1 marks the cached size as stale, so the next size request recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.deviceAttributes != null) {
        // Field 1, with string keys and string values (type code 9 for both). A null map writes
        // nothing, and an empty map writes no entries.
        InternalNano.serializeMapField(output, this.deviceAttributes, 1, 9, 9);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.deviceAttributes != null) {
        size += InternalNano.computeMapFieldSize(this.deviceAttributes, 1, 9, 9);
      }
      return size;
    }

    @Override
    public Attributes mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted.
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
          case 10: {
            // Each tag-10 record is one map entry whose key and value are tagged 10 and 18 inside
            // it. The map is created through mapFactory on the first entry, and a repeated key
            // overwrites the earlier value.
            this.deviceAttributes = InternalNano.mergeMapEntry(input, this.deviceAttributes,
                mapFactory, 9, 9, null,
                10, 18);
            break;
          }
          default: {
            // Unknown fields are skipped. parseUnknownField returns false on an end-group tag,
            // which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Attributes parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses a complete buffer into a new instance. Malformed input surfaces as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new Attributes(), data);
    }

    public static Attributes parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the end of the stream or an end-group tag, not just one field.
      return new Attributes().mergeFrom(input);
    }
  }

  /**
   * Repeated string field 1. Cleared to the shared empty array rather than null.
   */
  final class ActorAttributeValues extends MessageNano {
    private static volatile ActorAttributeValues[] _emptyArray;
    public String[] actorAttributeValues;

    public static ActorAttributeValues[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActorAttributeValues[0];
          }
        }
      }
      return _emptyArray;
    }

    public ActorAttributeValues() {
      clear();
    }

    public ActorAttributeValues clear() {
      actorAttributeValues = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
        for (int i = 0; i < this.actorAttributeValues.length; i++) {
          String element = this.actorAttributeValues[i];
          // Null entries are skipped, and computeSerializedSize skips them too, so the size and
          // the output agree.
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.actorAttributeValues.length; i++) {
          String element = this.actorAttributeValues[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Each element carries a one-byte tag. Field 1 with wire type 2 encodes as (1 << 3) | 2 =
        // 10, which is below 128. Example: "ab" and "c" take 3 + 2 data bytes (length prefix plus
        // characters) and 2 tag bytes, 7 in all.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public ActorAttributeValues mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Values already present are kept, and the new run is appended after them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.actorAttributeValues == null ? 0 : this.actorAttributeValues.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.actorAttributeValues, 0, newArray, 0, i);
            }
            // getRepeatedFieldArrayLength has already counted how many field-1 entries follow in a
            // row. Each pass reads one string and then consumes the next entry's tag. The last
            // string is read after the loop without consuming a tag, so the tag after the run is
            // left for readTag at the top of the while loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }

            newArray[i] = input.readString();
            this.actorAttributeValues = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ActorAttributeValues parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ActorAttributeValues(), data);
    }

    public static ActorAttributeValues parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ActorAttributeValues().mergeFrom(input);
    }
  }

  /**
   * Repeated string field 1, with the same layout and parsing as ActorAttributeValues.
   */
  final class Tags extends MessageNano {
    private static volatile Tags[] _emptyArray;
    public String[] tags;

    public static Tags[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Tags[0];
          }
        }
      }
      return _emptyArray;
    }

    public Tags() {
      clear();
    }

    public Tags clear() {
      tags = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tags != null && this.tags.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Same one-byte tag per element as in ActorAttributeValues.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public Tags mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Existing values are kept and the new run is appended, so merging the same bytes
            // twice doubles the array. Example: 2 existing tags plus a run of 3 gives an array of
            // 5, filled from index 2.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.tags == null ? 0 : this.tags.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tags, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }

            newArray[i] = input.readString();
            this.tags = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Tags parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Tags(), data);
    }

    public static Tags parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Tags().mergeFrom(input);
    }
  }

  /**
   * Holds at most one of six members. deviceSetprofileFieldCase_ names which one is set: 1 to 6
   * match the *_FIELD_NUMBER constants, and 0 means none. deviceSetprofileField_ holds the value.
   */
  final class Changeset extends MessageNano {
    private int deviceSetprofileFieldCase_ = 0;
    private Object deviceSetprofileField_;
    public static final int TAGS_FIELD_NUMBER = 1;
    public static final int ACTOR_ATTRIBUTE_VALUES_FIELD_NUMBER = 2;
    public static final int PROFILE_IMAGE_FIELD_NUMBER = 3;
    public static final int IMAGE_TYPE_FIELD_NUMBER = 4;
    public static final int ATTRIBUTES_FIELD_NUMBER = 5;
    public static final int SCREEN_NAME_FIELD_NUMBER = 6;

    public int getDeviceSetprofileFieldCase() {
      return this.deviceSetprofileFieldCase_;
    }

    public Changeset clearDeviceSetprofileField() {
      this.deviceSetprofileFieldCase_ = 0;
      this.deviceSetprofileField_ = null;
      return this;
    }

    private static volatile Changeset[] _emptyArray;

    public static Changeset[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Changeset[0];
          }
        }
      }
      return _emptyArray;
    }

    public boolean hasTags() {
      return this.deviceSetprofileFieldCase_ == 1;
    }

    /**
     * Returns null unless this member is the one currently set.
     */
    public Tags getTags() {
      if (this.deviceSetprofileFieldCase_ == 1) {
        return (Tags) this.deviceSetprofileField_;
      }
      return null;
    }

    /**
     * Setting any member replaces whichever member was set before.
     */
    public Changeset setTags(Tags value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.deviceSetprofileFieldCase_ = 1;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public boolean hasActorAttributeValues() {
      return this.deviceSetprofileFieldCase_ == 2;
    }

    public ActorAttributeValues getActorAttributeValues() {
      if (this.deviceSetprofileFieldCase_ == 2) {
        return (ActorAttributeValues) this.deviceSetprofileField_;
      }
      return null;
    }

    public Changeset setActorAttributeValues(ActorAttributeValues value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.deviceSetprofileFieldCase_ = 2;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public boolean hasProfileImage() {
      return this.deviceSetprofileFieldCase_ == 3;
    }

    /**
     * When another member is set, this returns the shared WireFormatNano.EMPTY_BYTES rather than
     * null.
     */
    public byte[] getProfileImage() {
      if (this.deviceSetprofileFieldCase_ == 3) {
        return (byte[]) this.deviceSetprofileField_;
      }
      return WireFormatNano.EMPTY_BYTES;
    }

    public Changeset setProfileImage(byte[] value) {
      this.deviceSetprofileFieldCase_ = 3;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public boolean hasImageType() {
      return this.deviceSetprofileFieldCase_ == 4;
    }

    /**
     * Returns "" when another member is set, so the result cannot tell unset from empty. Use
     * hasImageType for that.
     */
    public String getImageType() {
      if (this.deviceSetprofileFieldCase_ == 4) {
        return (String) this.deviceSetprofileField_;
      }
      return "";
    }

    public Changeset setImageType(String value) {
      this.deviceSetprofileFieldCase_ = 4;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public boolean hasAttributes() {
      return this.deviceSetprofileFieldCase_ == 5;
    }

    public Attributes getAttributes() {
      if (this.deviceSetprofileFieldCase_ == 5) {
        return (Attributes) this.deviceSetprofileField_;
      }
      return null;
    }

    public Changeset setAttributes(Attributes value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.deviceSetprofileFieldCase_ = 5;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public boolean hasScreenName() {
      return this.deviceSetprofileFieldCase_ == 6;
    }

    public String getScreenName() {
      if (this.deviceSetprofileFieldCase_ == 6) {
        return (String) this.deviceSetprofileField_;
      }
      return "";
    }

    public Changeset setScreenName(String value) {
      this.deviceSetprofileFieldCase_ = 6;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public Changeset() {
      clear();
    }

    public Changeset clear() {
      // Leaves the case at 0, so every has method returns false and the message getters return
      // null.
      clearDeviceSetprofileField();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only the member named by the case is written, so at most one of these branches runs.
      if (this.deviceSetprofileFieldCase_ == 1) {
        output.writeMessage(1, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 2) {
        output.writeMessage(2, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 3) {
        output.writeBytes(
            3, (byte[]) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 4) {
        output.writeString(4, (String) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 5) {
        output.writeMessage(5, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 6) {
        output.writeString(6, (String) this.deviceSetprofileField_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.deviceSetprofileFieldCase_ == 1) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(1, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 2) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(2, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 3) {
        size += CodedOutputByteBufferNano
            .computeBytesSize(3, (byte[]) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 4) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, (String) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 5) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(5, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 6) {
        size += CodedOutputByteBufferNano
            .computeStringSize(6, (String) this.deviceSetprofileField_);
      }
      return size;
    }

    @Override
    public Changeset mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6, each with wire type 2: field number
          // times 8, plus 2.
          case 10: {
            // If this member is already set, the input is merged into it. If a different member
            // was set earlier, that value is discarded and a fresh instance takes its place.
            if (this.deviceSetprofileFieldCase_ != 1) {
              this.deviceSetprofileField_ = new Tags();
            }
            input.readMessage((MessageNano) this.deviceSetprofileField_);
            this.deviceSetprofileFieldCase_ = 1;
            break;
          }
          case 18: {
            if (this.deviceSetprofileFieldCase_ != 2) {
              this.deviceSetprofileField_ = new ActorAttributeValues();
            }
            input.readMessage((MessageNano) this.deviceSetprofileField_);
            this.deviceSetprofileFieldCase_ = 2;
            break;
          }
          // Bytes and string members are replaced outright, not merged. Whichever member appears
          // last in the input is the one kept.
          case 26: {
            this.deviceSetprofileField_ = input.readBytes();
            this.deviceSetprofileFieldCase_ = 3;
            break;
          }
          case 34: {
            this.deviceSetprofileField_ = input.readString();
            this.deviceSetprofileFieldCase_ = 4;
            break;
          }
          case 42: {
            if (this.deviceSetprofileFieldCase_ != 5) {
              this.deviceSetprofileField_ = new Attributes();
            }
            input.readMessage((MessageNano) this.deviceSetprofileField_);
            this.deviceSetprofileFieldCase_ = 5;
            break;
          }
          case 50: {
            this.deviceSetprofileField_ = input.readString();
            this.deviceSetprofileFieldCase_ = 6;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Changeset parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Changeset(), data);
    }

    public static Changeset parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Changeset().mergeFrom(input);
    }
  }

  /**
   * Error text on field 1 and profile info on field 2. Each is written only when it differs from
   * its default.
   */
  final class Response extends MessageNano {
    private static volatile Response[] _emptyArray;
    public String errorMsg;
    public DeviceProfileInfoProto.DeviceProfileInfo profileInfo;

    public static Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public Response() {
      clear();
    }

    public Response clear() {
      errorMsg = "";
      profileInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // errorMsg must stay non-null, because equals is called on it here and in
      // computeSerializedSize. The empty string is the default and is not written.
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.profileInfo != null) {
        output.writeMessage(2, this.profileInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      if (this.profileInfo != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(2, this.profileInfo);
      }
      return size;
    }

    @Override
    public Response mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // A repeated field 2 is merged into the existing profileInfo instead of replacing it.
            if (this.profileInfo == null) {
              this.profileInfo = new DeviceProfileInfoProto.DeviceProfileInfo();
            }
            input.readMessage(this.profileInfo);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Response parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Response().mergeFrom(input);
    }
  }

  /**
   * A repeated Changeset on field 1, each written as its own length-delimited message.
   */
  final class Request extends MessageNano {
    private static volatile Request[] _emptyArray;
    public Changeset[] deviceSetprofileUpdates;

    public static Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public Request() {
      clear();
    }

    public Request clear() {
      // Starts from the shared zero-length array. mergeFrom always builds a new array before
      // storing, so the shared array is never written into.
      deviceSetprofileUpdates = Changeset.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null elements are skipped, here and in computeSerializedSize alike.
      if (this.deviceSetprofileUpdates != null && this.deviceSetprofileUpdates.length > 0) {
        for (int i = 0; i < this.deviceSetprofileUpdates.length; i++) {
          Changeset element = this.deviceSetprofileUpdates[i];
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
      if (this.deviceSetprofileUpdates != null && this.deviceSetprofileUpdates.length > 0) {
        for (int i = 0; i < this.deviceSetprofileUpdates.length; i++) {
          Changeset element = this.deviceSetprofileUpdates[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.deviceSetprofileUpdates == null ? 0 : this.deviceSetprofileUpdates.length;
            Changeset[] newArray = new Changeset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.deviceSetprofileUpdates, 0, newArray, 0, i);
            }
            // Same tag-counting scheme as Tags.mergeFrom. Each element gets a fresh Changeset, and
            // the tag after every element except the last is consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Changeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Changeset();
            input.readMessage(newArray[i]);
            this.deviceSetprofileUpdates = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Request parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Request().mergeFrom(input);
    }
  }
}
