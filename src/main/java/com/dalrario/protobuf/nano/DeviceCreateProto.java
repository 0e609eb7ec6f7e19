package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface DeviceCreateProto {

  public static final class Request extends MessageNano {
    private static volatile Request[] _emptyArray;
    /**
     * Double-checked lazy init. volatile makes the array visible to other threads once it is
     * assigned, and a zero-length array can be shared because it has no elements to change.
     */
    public static Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Request[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string deviceId = 1;
    public String deviceId;

    // optional string deviceType = 2;
    public String deviceType;

    // optional string manufacturer = 3;
    public String manufacturer;

    // optional string modelIdentifier = 4;
    public String modelIdentifier;

    // optional string serialNo = 5;
    public String serialNo;

    // optional string os = 6;
    public String os;

    // optional string osVersion = 7;
    public String osVersion;

    // optional .com.dalrario.protobuf.nano.Datapoint datapoint = 8;
    public DatapointProto.Datapoint datapoint;

    // repeated .com.dalrario.protobuf.nano.Changeset withProfile = 9;
    public Changeset[] withProfile;

    /**
     * Fields start at their defaults through clear(), so a new instance serializes to zero bytes.
     */
    public Request() {
      clear();
    }

    public Request clear() {
      deviceId = "";
      deviceType = "";
      manufacturer = "";
      modelIdentifier = "";
      serialNo = "";
      os = "";
      osVersion = "";
      datapoint = null;
      // Starts as the shared empty array rather than null. The null check in writeTo and mergeFrom
      // still covers a caller assigning null.
      withProfile = Changeset.emptyArray();
      // -1 marks the cached serialized size as not computed, so it is worked out again after the
      // fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The string fields must not be null, because equals is called on them; clear() starts each
      // of them at "". An empty string is not written, so after a round trip "" and unset look the
      // same.
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.deviceType.equals("")) {
        output.writeString(2, this.deviceType);
      }
      if (!this.manufacturer.equals("")) {
        output.writeString(3, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        output.writeString(4, this.modelIdentifier);
      }
      if (!this.serialNo.equals("")) {
        output.writeString(5, this.serialNo);
      }
      if (!this.os.equals("")) {
        output.writeString(6, this.os);
      }
      if (!this.osVersion.equals("")) {
        output.writeString(7, this.osVersion);
      }
      if (this.datapoint != null) {
        output.writeMessage(8, this.datapoint);
      }
      // Null elements inside withProfile are skipped, so the count of entries read back can be
      // lower than the array length.
      if (this.withProfile != null && this.withProfile.length > 0) {
        for (int i = 0; i < this.withProfile.length; i++) {
          Changeset element = this.withProfile[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (!this.deviceType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceType);
      }
      if (!this.manufacturer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.modelIdentifier);
      }
      if (!this.serialNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.serialNo);
      }
      if (!this.os.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.os);
      }
      if (!this.osVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.osVersion);
      }
      if (this.datapoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.datapoint);
      }
      if (this.withProfile != null && this.withProfile.length > 0) {
        for (int i = 0; i < this.withProfile.length; i++) {
          Changeset element = this.withProfile[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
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
          // Tag 0 is returned at the end of the input or at the end of the current length limit,
          // so it ends this message.
          case 0:
            return this;
          // Unrecognised fields are skipped and parsing continues. A false result marks an
          // end-group tag, which also ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by 3, OR'd with the wire type. 10 is field 1
          // with wire type 2 (length-delimited), 18 is field 2, and so on up to 74 for field 9.
          case 10: {
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            this.deviceType = input.readString();
            break;
          }
          case 26: {
            this.manufacturer = input.readString();
            break;
          }
          case 34: {
            this.modelIdentifier = input.readString();
            break;
          }
          case 42: {
            this.serialNo = input.readString();
            break;
          }
          case 50: {
            this.os = input.readString();
            break;
          }
          case 58: {
            this.osVersion = input.readString();
            break;
          }
          case 66: {
            // Repeated occurrences of field 8 merge into one Datapoint rather than replacing it.
            if (this.datapoint == null) {
              this.datapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
          case 74: {
            // A run of repeated entries is appended to what is already there. A second merge
            // therefore concatenates rather than replaces: 2 existing entries plus a run of 3
            // gives an array of 5.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int i = this.withProfile == null ? 0 : this.withProfile.length;
            Changeset[] newArray =
                new Changeset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.withProfile, 0, newArray, 0, i);
            }
            // Every element but the last reads the following tag. getRepeatedFieldArrayLength has
            // already counted this run of back-to-back tag-74 fields and rewound, so each of those
            // tags is 74 again. The last element is read without readTag, so the outer loop's
            // readTag reads whatever comes after the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Changeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Changeset();
            input.readMessage(newArray[i]);
            this.withProfile = newArray;
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static Request parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    /**
     * Reads until tag 0, that is, to the end of the input or its current limit, so the input must
     * be bounded to this message.
     */
    public static Request parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Request().mergeFrom(input);
    }
  }

  public static final class Response extends MessageNano {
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

    // optional string errorMsg = 1;
    public String errorMsg;

    public Response() {
      clear();
    }

    public Response clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty errorMsg is not written, so parsing it back yields "" again.
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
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


  public static final class Changeset extends MessageNano {

    public static final int TAGS_FIELD_NUMBER = 1;
    public static final int ACTOR_ATTRIBUTE_VALUES_FIELD_NUMBER = 2;
    public static final int PROFILE_IMAGE_FIELD_NUMBER = 3;
    public static final int IMAGE_TYPE_FIELD_NUMBER = 4;
    public static final int ATTRIBUTES_FIELD_NUMBER = 5;
    public static final int SCREEN_NAME_FIELD_NUMBER = 6;
    /**
     * 0 means no field of the group is set. Values 1 to 6 equal the field numbers, and
     * deviceWithProfileField_ then holds a Tags, ActorAttributeValues, byte[], String, Attributes
     * or String respectively.
     */
    private int deviceWithProfileFieldCase_ = 0;
    private Object deviceWithProfileField_;
    public int getDeviceWithProfileFieldCase() {
      return this.deviceWithProfileFieldCase_;
    }
    /**
     * Clearing drops the held value as well as the case, so a stale object is not cast under a
     * later case.
     */
    public Changeset clearDeviceWithProfileField() {
      this.deviceWithProfileFieldCase_ = 0;
      this.deviceWithProfileField_ = null;
      return this;
    }

    private static volatile Changeset[] _emptyArray;
    public static Changeset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Changeset[0];
          }
        }
      }
      return _emptyArray;
    }

    // .com.dalrario.protobuf.nano.Tags tags = 1;
    public boolean hasTags() {
      return this.deviceWithProfileFieldCase_ == 1;
    }
    /**
     * Returns null when another member of the group is set, so check hasTags first.
     */
    public Tags getTags() {
      if (this.deviceWithProfileFieldCase_ == 1) {
        return (Tags) this.deviceWithProfileField_;
      }
      return null;
    }
    /**
     * Message members reject null, and setting one discards whatever member was held before.
     */
    public Changeset setTags(Tags value) {
      if (value == null)  {
        throw new NullPointerException();
      }
      this.deviceWithProfileFieldCase_ = 1;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // .com.dalrario.protobuf.nano.ActorAttributeValues actorAttributeValues = 2;
    public boolean hasActorAttributeValues() {
      return this.deviceWithProfileFieldCase_ == 2;
    }
    public ActorAttributeValues getActorAttributeValues() {
      if (this.deviceWithProfileFieldCase_ == 2) {
        return (ActorAttributeValues) this.deviceWithProfileField_;
      }
      return null;
    }
    public Changeset setActorAttributeValues(ActorAttributeValues value) {
      if (value == null)  {
        throw new NullPointerException();
      }
      this.deviceWithProfileFieldCase_ = 2;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // bytes profileImage = 3;
    public boolean hasProfileImage() {
      return this.deviceWithProfileFieldCase_ == 3;
    }
    /**
     * Returns an empty array, not null, when another member is set.
     */
    public byte[] getProfileImage() {
      if (this.deviceWithProfileFieldCase_ == 3) {
        return (byte[]) this.deviceWithProfileField_;
      }
      return WireFormatNano.EMPTY_BYTES;
    }
    public Changeset setProfileImage(byte[] value) {
      this.deviceWithProfileFieldCase_ = 3;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // string imageType = 4;
    public boolean hasImageType() {
      return this.deviceWithProfileFieldCase_ == 4;
    }
    /**
     * Returns "" when another member is set.
     */
    public String getImageType() {
      if (this.deviceWithProfileFieldCase_ == 4) {
        return (String) this.deviceWithProfileField_;
      }
      return "";
    }
    public Changeset setImageType(String value) {
      this.deviceWithProfileFieldCase_ = 4;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // .com.dalrario.protobuf.nano.Attributes attributes = 5;
    public boolean hasAttributes() {
      return this.deviceWithProfileFieldCase_ == 5;
    }
    public Attributes getAttributes() {
      if (this.deviceWithProfileFieldCase_ == 5) {
        return (Attributes) this.deviceWithProfileField_;
      }
      return null;
    }
    public Changeset setAttributes(Attributes value) {
      if (value == null)  {
        throw new NullPointerException();
      }
      this.deviceWithProfileFieldCase_ = 5;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // string screenName = 6;
    public boolean hasScreenName() {
      return this.deviceWithProfileFieldCase_ == 6;
    }
    public String getScreenName() {
      if (this.deviceWithProfileFieldCase_ == 6) {
        return (String) this.deviceWithProfileField_;
      }
      return "";
    }
    public Changeset setScreenName(String value) {
      this.deviceWithProfileFieldCase_ = 6;
      this.deviceWithProfileField_ = value;
      return this;
    }

    /**
     * Starts with no member of the group set, case 0.
     */
    public Changeset() {
      clear();
    }

    public Changeset clear() {
      clearDeviceWithProfileField();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only the branch matching the current case can write, so at most one field of the group is
      // ever serialized.
      if (this.deviceWithProfileFieldCase_ == 1) {
        output.writeMessage(1, (Tags) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 2) {
        output.writeMessage(2, (ActorAttributeValues) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 3) {
        output.writeBytes(3, (byte[]) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 4) {
        output.writeString(4, (String) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 5) {
        output.writeMessage(5, (Attributes) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 6) {
        output.writeString(6, (String) this.deviceWithProfileField_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.deviceWithProfileFieldCase_ == 1) {
        size += CodedOutputByteBufferNano.computeMessageSize(1,
            (Tags) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 2) {
        size += CodedOutputByteBufferNano.computeMessageSize(2,
            (ActorAttributeValues) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 3) {
        size += CodedOutputByteBufferNano.computeBytesSize(3,
            (byte[]) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 4) {
        size += CodedOutputByteBufferNano.computeStringSize(4,
            (String) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 5) {
        size += CodedOutputByteBufferNano.computeMessageSize(5,
            (Attributes) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 6) {
        size += CodedOutputByteBufferNano.computeStringSize(6,
            (String) this.deviceWithProfileField_);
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
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A second occurrence of the same message field merges into the instance already held.
            // If any other case was stored, it is replaced by a fresh instance, so the last field
            // of the group on the wire wins.
            if (this.deviceWithProfileFieldCase_ != 1) {
              this.deviceWithProfileField_ = new Tags();
            }
            input.readMessage((Tags) this.deviceWithProfileField_);
            // The case is updated only after the value has been read into the new holder.
            this.deviceWithProfileFieldCase_ = 1;
            break;
          }
          case 18: {
            if (this.deviceWithProfileFieldCase_ != 2) {
              this.deviceWithProfileField_ = new ActorAttributeValues();
            }
            input.readMessage((ActorAttributeValues) this.deviceWithProfileField_);
            this.deviceWithProfileFieldCase_ = 2;
            break;
          }
          case 26: {
            // Bytes and string members of the group are replaced outright, never merged.
            this.deviceWithProfileField_ = input.readBytes();
            this.deviceWithProfileFieldCase_ = 3;
            break;
          }
          case 34: {
            this.deviceWithProfileField_ = input.readString();
            this.deviceWithProfileFieldCase_ = 4;
            break;
          }
          case 42: {
            if (this.deviceWithProfileFieldCase_ != 5) {
              this.deviceWithProfileField_ = new Attributes();
            }
            input.readMessage((Attributes) this.deviceWithProfileField_);
            this.deviceWithProfileFieldCase_ = 5;
            break;
          }
          case 50: {
            this.deviceWithProfileField_ = input.readString();
            this.deviceWithProfileFieldCase_ = 6;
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


  public static final class Tags extends MessageNano {
    private static volatile Tags[] _emptyArray;
    public static Tags[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Tags[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string tags = 1;
    public String[] tags;

    public Tags() {
      clear();
    }

    public Tags clear() {
      // Starts as the shared empty string array; writeTo writes nothing for it.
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
        // Null elements are neither counted nor sized, matching writeTo, which skips them too.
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
        // Each element's tag costs exactly one byte: field 1 with wire type 2 is tag 10, which is
        // under 128 and fits in one varint byte. For {"a", "bc"}, dataSize is 2 + 3 = 5, plus 2
        // tag bytes, giving 7.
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
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.tags == null ? 0 : this.tags.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tags, 0, newArray, 0, i);
            }
            // Same pattern as the message arrays: each string except the last is followed by a
            // readTag that reads the next tag-10 entry of the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.tags = newArray;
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


  public static final class ActorAttributeValues extends MessageNano {
    private static volatile ActorAttributeValues[] _emptyArray;
    public static ActorAttributeValues[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActorAttributeValues[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string actorAttributeValues = 1;
    public String[] actorAttributeValues;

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
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.actorAttributeValues == null ? 0 : this.actorAttributeValues.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.actorAttributeValues, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.actorAttributeValues = newArray;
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


  public static final class Attributes extends MessageNano {
    private static volatile Attributes[] _emptyArray;
    public static Attributes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Attributes[0];
          }
        }
      }
      return _emptyArray;
    }

    // map<string, string> attributes = 1;
    public java.util.Map<String, String> attributes;

    public Attributes() {
      clear();
    }

    public Attributes clear() {
      // The map stays null until the first entry is parsed or the caller assigns one; writeTo and
      // computeSerializedSize then emit nothing.
      attributes = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.attributes != null) {
        // Each key/value pair is written as its own field-1 entry.
        InternalNano.serializeMapField(output, this.attributes, 1, 9 /* string */, 9 /* string */);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.attributes != null) {
        size += InternalNano.computeMapFieldSize(this.attributes, 1, 9 /* string */, 9 /* string */);
      }
      return size;
    }

    @Override
    public Attributes mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The factory is fetched once per merge and used for every entry.
      MapFactories.MapFactory __mapFactory = MapFactories.getMapFactory();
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
            // Each entry is a nested message with the key under tag 10 and the value under tag 18.
            // The map is created through the factory on the first entry, and a later entry with
            // the same key replaces the earlier value.
            this.attributes = InternalNano.mergeMapEntry(input, this.attributes, __mapFactory, 9 /* string */, 9 /* string */, null, 10, 18);
            break;
          }
        }
      }
    }

    public static Attributes parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Attributes(), data);
    }

    public static Attributes parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Attributes().mergeFrom(input);
    }
  }
}
