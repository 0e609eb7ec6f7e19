/*
 * Holds the wire messages for a family of device calls, each a nested protobuf nano class with
 * public fields, clear(), writeTo, computeSerializedSize, mergeFrom and two parseFrom helpers.
 * Output goes through computeSerializedSize and writeTo, which must test fields the same way
 * because the size feeds length prefixes. Input goes through parseFrom, which builds a cleared
 * instance and lets mergeFrom read tags until 0 or an end-group tag. Fields holding their default
 * are left off the wire. Nested messages, arrays and maps are merged or appended in place, and the
 * two changeset classes keep one of six members in a case number plus an Object holder.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Covers every nested class below. Classes declared inside an interface are implicitly public and
 * static, so the ones written as plain final class are reached the same way as those marked public
 * static final.
 */
@SuppressWarnings("hiding")
public interface DeviceServiceProto {
  /**
   * Fields 1 to 7 are strings, field 8 an optional DatapointProto.Datapoint and field 9 a list of
   * DeviceCreateChangeset. Parsing overwrites the strings, merges into the Datapoint and appends
   * to the list, so reusing one instance for a second parse without clear() mixes the two inputs.
   */
  public static final class DeviceCreateRequest extends MessageNano {
    /**
     * Null until emptyArray() first runs; afterwards it holds the one zero-length array returned
     * to every caller.
     */
    private static volatile DeviceCreateRequest[] _emptyArray;
    /**
     * Double-checked lazy init. volatile makes the array visible to other threads once it is
     * assigned, and a zero-length array can be shared because it has no elements to change.
     */
    public static DeviceCreateRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock object is shared by all message classes, but it is taken only while _emptyArray
        // is still null; once the array is assigned, the outer test returns without locking.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Another thread may have created the array while this one waited for the lock, so the
          // test is repeated to keep a single shared instance.
          if (_emptyArray == null) {
            _emptyArray = new DeviceCreateRequest[0];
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

    // optional .Datapoint datapoint = 8;
    public DatapointProto.Datapoint datapoint;

    // repeated .Changeset withProfile = 9;
    public DeviceCreateChangeset[] withProfile;

    /**
     * Fields start at their defaults through clear(), so a new instance serializes to zero bytes.
     */
    public DeviceCreateRequest() {
      clear();
    }

    /**
     * Returns this so resetting and refilling can be chained, as in req.clear().mergeFrom(input),
     * which parses fresh data instead of appending to withProfile and merging into datapoint.
     */
    public DeviceCreateRequest clear() {
      deviceId = "";
      deviceType = "";
      manufacturer = "";
      modelIdentifier = "";
      serialNo = "";
      os = "";
      osVersion = "";
      // Null marks field 8 as absent: writeTo and computeSerializedSize skip it, and the first tag
      // 66 in mergeFrom creates a new Datapoint.
      datapoint = null;
      // Starts as the shared empty array rather than null. The null check in writeTo and mergeFrom
      // still covers a caller assigning null.
      withProfile = DeviceCreateChangeset.emptyArray();
      // -1 marks the cached serialized size as not computed, so it is worked out again after the
      // fields change.
      cachedSize = -1;
      return this;
    }

    /**
     * Fields go out in ascending field-number order. Every condition here has a twin in
     * computeSerializedSize; when an enclosing message writes this one, its length prefix comes
     * from that size, so a mismatch would misalign every byte after this message.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The string fields must not be null, because equals is called on them; clear() starts each
      // of them at "". An empty string is not written, so after a round trip "" and unset look the
      // same.
      if (!this.deviceId.equals("")) {
        // Example: deviceId "abc" is written as tag byte 10, length byte 3 and the three
        // characters, five bytes in all.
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
        // Writes tag 66, then the Datapoint's serialized size as a varint, then its fields.
        output.writeMessage(8, this.datapoint);
      }
      // Null elements inside withProfile are skipped, so the count of entries read back can be
      // lower than the array length.
      if (this.withProfile != null && this.withProfile.length > 0) {
        for (int i = 0; i < this.withProfile.length; i++) {
          DeviceCreateChangeset element = this.withProfile[i];
          if (element != null) {
            // Message elements are never packed: three non-null entries produce three separate
            // tag-74 records, each with its own length prefix.
            output.writeMessage(9, element);
          }
        }
      }
      // The base-class step runs after all declared fields, mirroring the
      // super.computeSerializedSize() starting value in the size method.
      super.writeTo(output);
    }

    /**
     * Adds one term for each record writeTo would emit. Example: deviceId "abc" and os "xy" with
     * everything else at its default give (1 + 1 + 3) + (1 + 1 + 2) = 9 bytes. A string of 128
     * bytes or more needs a two-byte length varint, which computeStringSize accounts for.
     */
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
      // Each non-null element is sized on its own, tag plus length prefix plus body, so unlike a
      // string list this cannot be reduced to one tag byte per element.
      if (this.withProfile != null && this.withProfile.length > 0) {
        for (int i = 0; i < this.withProfile.length; i++) {
          DeviceCreateChangeset element = this.withProfile[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      return size;
    }

    /**
     * Reads until the input or its current limit runs out. Later string records overwrite earlier
     * ones, field 8 merges into the held Datapoint, and field 9 appends. The switch matches the
     * full tag, so a known field number with an unexpected wire type, for example field 1 sent as
     * varint tag 8, falls to default and is skipped.
     */
    @Override
    public DeviceCreateRequest mergeFrom(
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
            // readString decodes the length-prefixed UTF-8 bytes; a repeated tag 10 replaces the
            // earlier value rather than adding to it.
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
            // readMessage reads the length prefix, limits the input to that many bytes and runs
            // the Datapoint's mergeFrom within the limit, so the nested loop sees tag 0 at the end
            // of the sub-message instead of at the end of the outer input.
            input.readMessage(this.datapoint);
            break;
          }
          case 74: {
            // A run of repeated entries is appended to what is already there. A second merge
            // therefore concatenates rather than replaces: 2 existing entries plus a run of 3
            // gives an array of 5.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            // i is both the count of kept entries and the next write index; a caller-assigned null
            // counts as 0.
            int i = this.withProfile == null ? 0 : this.withProfile.length;
            DeviceCreateChangeset[] newArray =
                new DeviceCreateChangeset[i + arrayLength];
            // With no existing entries there is nothing to copy, which also keeps a null
            // withProfile away from arraycopy.
            if (i != 0) {
              System.arraycopy(this.withProfile, 0, newArray, 0, i);
            }
            // Every element but the last reads the following tag. getRepeatedFieldArrayLength has
            // already counted this run of back-to-back tag-74 fields and rewound, so each of those
            // tags is 74 again. The last element is read without readTag, so the outer loop's
            // readTag reads whatever comes after the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DeviceCreateChangeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DeviceCreateChangeset();
            input.readMessage(newArray[i]);
            // The field is replaced only after the whole run is parsed; if readMessage throws
            // partway, withProfile still points at the old array.
            this.withProfile = newArray;
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static DeviceCreateRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // The whole byte array is read as one message body; no leading length prefix is expected.
      return MessageNano.mergeFrom(new DeviceCreateRequest(), data);
    }

    /**
     * Reads until tag 0, that is, to the end of the input or its current limit, so the input must
     * be bounded to this message.
     */
    public static DeviceCreateRequest parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceCreateRequest().mergeFrom(input);
    }
  }
  /**
   * Holds a single string, errorMsg, on field 1.
   */
  public static final class DeviceCreateResponse extends MessageNano {
    private static volatile DeviceCreateResponse[] _emptyArray;
    public static DeviceCreateResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceCreateResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    public DeviceCreateResponse() {
      clear();
    }

    public DeviceCreateResponse clear() {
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
      // Example: errorMsg "no" costs 1 tag byte + 1 length byte + 2 = 4 bytes; "" costs nothing.
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    /**
     * Only tag 10 is recognised; if it appears twice, the second value wins. Every other tag goes
     * through parseUnknownField and is discarded.
     */
    @Override
    public DeviceCreateResponse mergeFrom(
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

    public static DeviceCreateResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceCreateResponse(), data);
    }

    public static DeviceCreateResponse parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceCreateResponse().mergeFrom(input);
    }
  }
  /**
   * Holds at most one of six alternatives, kept in the case-and-holder pair below. The has, get
   * and set methods, writeTo, computeSerializedSize and mergeFrom all key on the same case
   * numbers, so a member's case value has to change in all of them at once.
   */
  public static final class DeviceCreateChangeset extends MessageNano {

    /**
     * Field numbers of the six members; they also serve as the values of
     * getDeviceWithProfileFieldCase(), so IMAGE_TYPE_FIELD_NUMBER, 4, is returned exactly when an
     * image type string is held.
     */
    public static final int TAGS_FIELD_NUMBER = 1;
    public static final int ACTOR_ATTRIBUTE_VALUES_FIELD_NUMBER = 2;
    public static final int PROFILE_IMAGE_FIELD_NUMBER = 3;
    public static final int IMAGE_TYPE_FIELD_NUMBER = 4;
    public static final int ATTRIBUTES_FIELD_NUMBER = 5;
    public static final int SCREEN_NAME_FIELD_NUMBER = 6;
    /**
     * 0 means no field of the group is set. Values 1 to 6 equal the field numbers, and
     * deviceWithProfileField_ then holds a DeviceCreateTags, DeviceCreateActorAttributeValues, byte[], String, DeviceCreateAttributes
     * or String respectively.
     */
    private int deviceWithProfileFieldCase_ = 0;
    private Object deviceWithProfileField_;
    /**
     * Returns 0 for an empty group, otherwise the field number of the member held; switching on
     * this value tells which getter returns real data.
     */
    public int getDeviceWithProfileFieldCase() {
      return this.deviceWithProfileFieldCase_;
    }
    /**
     * Clearing drops the held value as well as the case, so a stale object is not cast under a
     * later case.
     */
    public DeviceCreateChangeset clearDeviceWithProfileField() {
      this.deviceWithProfileFieldCase_ = 0;
      this.deviceWithProfileField_ = null;
      return this;
    }

    private static volatile DeviceCreateChangeset[] _emptyArray;
    /**
     * DeviceCreateRequest.clear() uses this as the starting withProfile, so every cleared request
     * shares the one array.
     */
    public static DeviceCreateChangeset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceCreateChangeset[0];
          }
        }
      }
      return _emptyArray;
    }

    // .Tags tags = 1;
    public boolean hasTags() {
      // True only for case 1; setting any other member or calling clearDeviceWithProfileField
      // makes it false.
      return this.deviceWithProfileFieldCase_ == 1;
    }
    /**
     * Returns null when another member of the group is set, so check hasTags first.
     */
    public DeviceCreateTags getTags() {
      if (this.deviceWithProfileFieldCase_ == 1) {
        // The cast holds because case 1 is stored only together with a DeviceCreateTags, by
        // setTags or by mergeFrom.
        return (DeviceCreateTags) this.deviceWithProfileField_;
      }
      return null;
    }
    /**
     * Message members reject null, and setting one discards whatever member was held before.
     */
    public DeviceCreateChangeset setTags(DeviceCreateTags value) {
      if (value == null)  {
        throw new NullPointerException();
      }
      // Case and holder change together. The previously held member is dropped without being
      // cleared, so any other reference to it keeps its contents.
      this.deviceWithProfileFieldCase_ = 1;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // .ActorAttributeValues actorAttributeValues = 2;
    public boolean hasActorAttributeValues() {
      return this.deviceWithProfileFieldCase_ == 2;
    }
    public DeviceCreateActorAttributeValues getActorAttributeValues() {
      if (this.deviceWithProfileFieldCase_ == 2) {
        return (DeviceCreateActorAttributeValues) this.deviceWithProfileField_;
      }
      return null;
    }
    /**
     * The null check throws before either field changes, so a rejected call leaves the earlier
     * member in place.
     */
    public DeviceCreateChangeset setActorAttributeValues(DeviceCreateActorAttributeValues value) {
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
        // Returns the stored array itself, not a copy, so edits to it change what the next writeTo
        // emits.
        return (byte[]) this.deviceWithProfileField_;
      }
      return WireFormatNano.EMPTY_BYTES;
    }
    /**
     * Keeps a reference to the caller's array rather than copying it.
     */
    public DeviceCreateChangeset setProfileImage(byte[] value) {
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
    /**
     * Setting "" still selects case 4, and writeTo then emits field 4 as tag 34 with length 0,
     * because group members are written whenever their case is selected, whatever they contain.
     */
    public DeviceCreateChangeset setImageType(String value) {
      this.deviceWithProfileFieldCase_ = 4;
      this.deviceWithProfileField_ = value;
      return this;
    }

    // .Attributes attributes = 5;
    public boolean hasAttributes() {
      return this.deviceWithProfileFieldCase_ == 5;
    }
    public DeviceCreateAttributes getAttributes() {
      if (this.deviceWithProfileFieldCase_ == 5) {
        return (DeviceCreateAttributes) this.deviceWithProfileField_;
      }
      return null;
    }
    public DeviceCreateChangeset setAttributes(DeviceCreateAttributes value) {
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
    /**
     * Returns "" both when case 6 holds "" and when another member is set; hasScreenName tells the
     * two apart.
     */
    public String getScreenName() {
      if (this.deviceWithProfileFieldCase_ == 6) {
        return (String) this.deviceWithProfileField_;
      }
      return "";
    }
    /**
     * Replaces any earlier member: after setTags(t) then setScreenName("x"), getTags() returns
     * null and this object no longer refers to t.
     */
    public DeviceCreateChangeset setScreenName(String value) {
      this.deviceWithProfileFieldCase_ = 6;
      this.deviceWithProfileField_ = value;
      return this;
    }

    /**
     * Starts with no member of the group set, case 0.
     */
    public DeviceCreateChangeset() {
      clear();
    }

    /**
     * Empties the group and marks the cached size stale; the held member is dropped rather than
     * reset.
     */
    public DeviceCreateChangeset clear() {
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
        // The cast matches the DeviceCreateTags that setTags or mergeFrom stored together with
        // case 1.
        output.writeMessage(1, (DeviceCreateTags) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 2) {
        output.writeMessage(2, (DeviceCreateActorAttributeValues) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 3) {
        // An empty byte array is still written, as the two bytes 26 and 0, because the case alone
        // decides whether the member goes out.
        output.writeBytes(3, (byte[]) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 4) {
        output.writeString(4, (String) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 5) {
        output.writeMessage(5, (DeviceCreateAttributes) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 6) {
        output.writeString(6, (String) this.deviceWithProfileField_);
      }
      super.writeTo(output);
    }

    /**
     * Adds at most one term, from the branch matching the case. Example: case 6 holding "abc" adds
     * 1 + 1 + 3 = 5 bytes, while case 0 adds nothing to the base size.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.deviceWithProfileFieldCase_ == 1) {
        size += CodedOutputByteBufferNano.computeMessageSize(1,
            (DeviceCreateTags) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 2) {
        size += CodedOutputByteBufferNano.computeMessageSize(2,
            (DeviceCreateActorAttributeValues) this.deviceWithProfileField_);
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
            (DeviceCreateAttributes) this.deviceWithProfileField_);
      }
      if (this.deviceWithProfileFieldCase_ == 6) {
        size += CodedOutputByteBufferNano.computeStringSize(6,
            (String) this.deviceWithProfileField_);
      }
      return size;
    }

    /**
     * Reads group members in wire order, each one taking over the case. Example: bytes for field 3
     * followed by a string for field 6 leave case 6 holding the string, and the bytes are gone.
     */
    @Override
    public DeviceCreateChangeset mergeFrom(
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
              this.deviceWithProfileField_ = new DeviceCreateTags();
            }
            input.readMessage((DeviceCreateTags) this.deviceWithProfileField_);
            // The case is updated only after the value has been read into the new holder.
            this.deviceWithProfileFieldCase_ = 1;
            break;
          }
          case 18: {
            if (this.deviceWithProfileFieldCase_ != 2) {
              this.deviceWithProfileField_ = new DeviceCreateActorAttributeValues();
            }
            input.readMessage((DeviceCreateActorAttributeValues) this.deviceWithProfileField_);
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
            // The string read here replaces whatever the holder had, including a message object
            // from an earlier case.
            this.deviceWithProfileField_ = input.readString();
            this.deviceWithProfileFieldCase_ = 4;
            break;
          }
          case 42: {
            // Two tag-42 records in a row feed one DeviceCreateAttributes, so its map ends up with
            // the pairs of both.
            if (this.deviceWithProfileFieldCase_ != 5) {
              this.deviceWithProfileField_ = new DeviceCreateAttributes();
            }
            input.readMessage((DeviceCreateAttributes) this.deviceWithProfileField_);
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

    public static DeviceCreateChangeset parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceCreateChangeset(), data);
    }

    public static DeviceCreateChangeset parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceCreateChangeset().mergeFrom(input);
    }
  }
  /**
   * A list of strings on field 1. clear() starts from the shared empty array, writeTo emits one
   * record per non-null entry, and mergeFrom appends each run it reads.
   */
  public static final class DeviceCreateTags extends MessageNano {
    private static volatile DeviceCreateTags[] _emptyArray;
    public static DeviceCreateTags[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceCreateTags[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string tags = 1;
    public String[] tags;

    public DeviceCreateTags() {
      clear();
    }

    public DeviceCreateTags clear() {
      // Starts as the shared empty string array; writeTo writes nothing for it.
      tags = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each string is its own tag-10 record; strings are never packed. {"a", "bc"} goes out as
      // 10, 1, 'a', 10, 2, 'b', 'c'.
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            // An element that is "" is still written, as tag 10 with length 0, since only null is
            // skipped.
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

    /**
     * Accepts any number of tag-10 runs separated by other fields; each run is appended in turn,
     * so interleaved input keeps wire order.
     */
    @Override
    public DeviceCreateTags mergeFrom(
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
            // arrayLength includes the record whose tag was just read. Example: with tags 10, 10,
            // 18 ahead, starting at the current record, the count is 2.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.tags == null ? 0 : this.tags.length;
            // Example: 1 existing tag and a run of 2 give a 3-slot array; the copy fills slot 0,
            // the loop slot 1 and the final read slot 2.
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
            // Assigned only once the run is complete, so an exception in readString leaves the old
            // array in place.
            this.tags = newArray;
            break;
          }
        }
      }
    }

    public static DeviceCreateTags parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceCreateTags(), data);
    }

    public static DeviceCreateTags parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceCreateTags().mergeFrom(input);
    }
  }
  /**
   * Same one-field layout as DeviceCreateTags, repeated strings on field 1. Because the encoding
   * is identical, bytes written by either class parse into the other.
   */
  public static final class DeviceCreateActorAttributeValues extends MessageNano {
    private static volatile DeviceCreateActorAttributeValues[] _emptyArray;
    public static DeviceCreateActorAttributeValues[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceCreateActorAttributeValues[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string actorAttributeValues = 1;
    public String[] actorAttributeValues;

    public DeviceCreateActorAttributeValues() {
      clear();
    }

    public DeviceCreateActorAttributeValues clear() {
      // The shared EMPTY_STRING_ARRAY is never written into, since mergeFrom copies into a newly
      // allocated array before storing it.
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
      // Example: {"", "x"}: the empty string costs a 1-byte length, "x" costs 2, and the two tags
      // add 2, for 5 bytes; a null third entry would add nothing.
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
    public DeviceCreateActorAttributeValues mergeFrom(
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
            // A null array counts as 0 existing entries, so the run becomes the whole array.
            int i = this.actorAttributeValues == null ? 0 : this.actorAttributeValues.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.actorAttributeValues, 0, newArray, 0, i);
            }
            // With a run of 1 this loop does not execute, and the single string is read after it.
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

    public static DeviceCreateActorAttributeValues parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceCreateActorAttributeValues(), data);
    }

    public static DeviceCreateActorAttributeValues parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceCreateActorAttributeValues().mergeFrom(input);
    }
  }
  /**
   * A string-to-string map on field 1. Each pair travels as a nested entry record, and the map
   * stays null until it is set or parsed.
   */
  public static final class DeviceCreateAttributes extends MessageNano {
    private static volatile DeviceCreateAttributes[] _emptyArray;
    public static DeviceCreateAttributes[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceCreateAttributes[0];
          }
        }
      }
      return _emptyArray;
    }

    // map<string, string> attributes = 1;
    public java.util.Map<String, String> attributes;

    public DeviceCreateAttributes() {
      clear();
    }

    public DeviceCreateAttributes clear() {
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
        // Sized entry by entry to match serializeMapField, with 9 naming string for both key and
        // value.
        size += InternalNano.computeMapFieldSize(this.attributes, 1, 9 /* string */, 9 /* string */);
      }
      return size;
    }

    @Override
    public DeviceCreateAttributes mergeFrom(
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

    public static DeviceCreateAttributes parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceCreateAttributes(), data);
    }

    public static DeviceCreateAttributes parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceCreateAttributes().mergeFrom(input);
    }
  }
  /**
   * A repeated DeviceSetprofileChangeset on field 1, each written as its own length-delimited message.
   */
  final class DeviceSetprofileRequest extends MessageNano {
    /**
     * Shared zero-length array for this class, created on first use by emptyArray().
     */
    private static volatile DeviceSetprofileRequest[] _emptyArray;
    /**
     * Changesets in wire order. clear() sets the shared empty DeviceSetprofileChangeset array, and
     * each run of tag 10 is appended after what is already held.
     */
    public DeviceSetprofileChangeset[] deviceSetprofileUpdates;

    public static DeviceSetprofileRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetprofileRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceSetprofileRequest() {
      clear();
    }

    public DeviceSetprofileRequest clear() {
      // Starts from the shared zero-length array. mergeFrom always builds a new array before
      // storing, so the shared array is never written into.
      deviceSetprofileUpdates = DeviceSetprofileChangeset.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null elements are skipped, here and in computeSerializedSize alike.
      if (this.deviceSetprofileUpdates != null && this.deviceSetprofileUpdates.length > 0) {
        for (int i = 0; i < this.deviceSetprofileUpdates.length; i++) {
          DeviceSetprofileChangeset element = this.deviceSetprofileUpdates[i];
          if (element != null) {
            // Each changeset is its own tag-10 record with a length prefix; an empty changeset
            // still costs 2 bytes, tag 10 and length 0.
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: two changesets, one empty and one holding screen name "ab" (1 + 1 + 2 = 4 bytes
      // inside), give (1 + 1 + 0) + (1 + 1 + 4) = 8 bytes.
      int size = super.computeSerializedSize();
      if (this.deviceSetprofileUpdates != null && this.deviceSetprofileUpdates.length > 0) {
        for (int i = 0; i < this.deviceSetprofileUpdates.length; i++) {
          DeviceSetprofileChangeset element = this.deviceSetprofileUpdates[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    /**
     * Case 10 is listed before default here, unlike the classes above; Java matches case labels by
     * value, so the order has no effect.
     */
    @Override
    public DeviceSetprofileRequest mergeFrom(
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
            // Sized for the kept entries plus the counted run: 0 existing and 3 consecutive tag-10
            // records give 3 slots.
            DeviceSetprofileChangeset[] newArray = new DeviceSetprofileChangeset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.deviceSetprofileUpdates, 0, newArray, 0, i);
            }
            // Same tag-counting scheme as DeviceSetprofileTags.mergeFrom. Each element gets a fresh DeviceSetprofileChangeset, and
            // the tag after every element except the last is consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DeviceSetprofileChangeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new DeviceSetprofileChangeset();
            input.readMessage(newArray[i]);
            // The new array replaces the field only after the run has been read in full.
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

    public static DeviceSetprofileRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceSetprofileRequest(), data);
    }

    public static DeviceSetprofileRequest parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetprofileRequest().mergeFrom(input);
    }
  }

  /**
   * Error text on field 1 and profile info on field 2. Each is written only when it differs from
   * its default.
   */
  final class DeviceSetprofileResponse extends MessageNano {
    private static volatile DeviceSetprofileResponse[] _emptyArray;
    public String errorMsg;
    /**
     * Null means absent; mergeFrom creates it on the first tag-18 record.
     */
    public DeviceProfileInfoProto.DeviceProfileInfo profileInfo;

    public static DeviceSetprofileResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetprofileResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceSetprofileResponse() {
      clear();
    }

    public DeviceSetprofileResponse clear() {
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
        // Tag 18, then the profile's size as a varint, then its fields.
        output.writeMessage(2, this.profileInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: errorMsg "bad" plus a profileInfo whose own fields take 6 bytes give (1 + 1 + 3)
      // + (1 + 1 + 6) = 13 bytes.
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
    public DeviceSetprofileResponse mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A later tag 10 overwrites the earlier error text.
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

    public static DeviceSetprofileResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceSetprofileResponse(), data);
    }

    public static DeviceSetprofileResponse parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetprofileResponse().mergeFrom(input);
    }
  }

  /**
   * Holds at most one of six members. deviceSetprofileFieldCase_ names which one is set: 1 to 6
   * match the *_FIELD_NUMBER constants, and 0 means none. deviceSetprofileField_ holds the value.
   */
  final class DeviceSetprofileChangeset extends MessageNano {
    private int deviceSetprofileFieldCase_ = 0;
    /**
     * Holds a DeviceSetprofileTags, DeviceSetprofileActorAttributeValues, byte[], String,
     * DeviceSetprofileAttributes or String for cases 1 to 6, and null for case 0.
     */
    private Object deviceSetprofileField_;
    /**
     * The six field numbers double as the values returned by getDeviceSetprofileFieldCase().
     */
    public static final int TAGS_FIELD_NUMBER = 1;
    public static final int ACTOR_ATTRIBUTE_VALUES_FIELD_NUMBER = 2;
    public static final int PROFILE_IMAGE_FIELD_NUMBER = 3;
    public static final int IMAGE_TYPE_FIELD_NUMBER = 4;
    public static final int ATTRIBUTES_FIELD_NUMBER = 5;
    public static final int SCREEN_NAME_FIELD_NUMBER = 6;

    public int getDeviceSetprofileFieldCase() {
      return this.deviceSetprofileFieldCase_;
    }

    /**
     * Drops the value along with the case, so a later has or get call cannot return the stale
     * object.
     */
    public DeviceSetprofileChangeset clearDeviceSetprofileField() {
      this.deviceSetprofileFieldCase_ = 0;
      this.deviceSetprofileField_ = null;
      return this;
    }

    private static volatile DeviceSetprofileChangeset[] _emptyArray;

    /**
     * DeviceSetprofileRequest.clear() starts its update list from this array.
     */
    public static DeviceSetprofileChangeset[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetprofileChangeset[0];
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
    public DeviceSetprofileTags getTags() {
      if (this.deviceSetprofileFieldCase_ == 1) {
        return (DeviceSetprofileTags) this.deviceSetprofileField_;
      }
      return null;
    }

    /**
     * Setting any member replaces whichever member was set before.
     */
    public DeviceSetprofileChangeset setTags(DeviceSetprofileTags value) {
      // Rejected before any state changes, so a null argument leaves the current member as it was.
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

    public DeviceSetprofileActorAttributeValues getActorAttributeValues() {
      if (this.deviceSetprofileFieldCase_ == 2) {
        return (DeviceSetprofileActorAttributeValues) this.deviceSetprofileField_;
      }
      return null;
    }

    /**
     * Setting this member replaces any of the other five: after setScreenName("x") and then this
     * call, getScreenName() returns "".
     */
    public DeviceSetprofileChangeset setActorAttributeValues(DeviceSetprofileActorAttributeValues value) {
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
        // The stored array is returned directly, so modifying it changes the next encoding.
        return (byte[]) this.deviceSetprofileField_;
      }
      return WireFormatNano.EMPTY_BYTES;
    }

    /**
     * No copy is made of value.
     */
    public DeviceSetprofileChangeset setProfileImage(byte[] value) {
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

    /**
     * Even "" selects case 4, and writeTo then emits tag 34 with length 0.
     */
    public DeviceSetprofileChangeset setImageType(String value) {
      this.deviceSetprofileFieldCase_ = 4;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public boolean hasAttributes() {
      return this.deviceSetprofileFieldCase_ == 5;
    }

    public DeviceSetprofileAttributes getAttributes() {
      if (this.deviceSetprofileFieldCase_ == 5) {
        return (DeviceSetprofileAttributes) this.deviceSetprofileField_;
      }
      return null;
    }

    public DeviceSetprofileChangeset setAttributes(DeviceSetprofileAttributes value) {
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

    /**
     * Returns "" both for an empty screen name and when another member is held; hasScreenName
     * separates the two.
     */
    public String getScreenName() {
      if (this.deviceSetprofileFieldCase_ == 6) {
        return (String) this.deviceSetprofileField_;
      }
      return "";
    }

    public DeviceSetprofileChangeset setScreenName(String value) {
      this.deviceSetprofileFieldCase_ = 6;
      this.deviceSetprofileField_ = value;
      return this;
    }

    public DeviceSetprofileChangeset() {
      clear();
    }

    public DeviceSetprofileChangeset clear() {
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
        // writeMessage only needs a MessageNano, so casting to the base class is enough here and
        // in the size method.
        output.writeMessage(1, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 2) {
        output.writeMessage(2, (MessageNano) this.deviceSetprofileField_);
      }
      if (this.deviceSetprofileFieldCase_ == 3) {
        // Bytes go out as tag 26, a length varint and the raw bytes; an empty array still costs
        // the two bytes 26 and 0.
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
      // Only the branch matching the case adds to the size. Example: case 4 holding "abc" adds 1 +
      // 1 + 3 = 5 bytes.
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
    public DeviceSetprofileChangeset mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each group record read switches the case to its own field, so the last group record in the
      // input decides which member remains.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // DeviceSetprofileTags 10, 18, 26, 34, 42 and 50 are fields 1 to 6, each with wire type 2: field number
          // times 8, plus 2.
          case 10: {
            // If this member is already set, the input is merged into it. If a different member
            // was set earlier, that value is discarded and a fresh instance takes its place.
            if (this.deviceSetprofileFieldCase_ != 1) {
              this.deviceSetprofileField_ = new DeviceSetprofileTags();
            }
            // The cast to MessageNano holds: the holder was just set to a DeviceSetprofileTags, or
            // already held one because case 1 was set.
            input.readMessage((MessageNano) this.deviceSetprofileField_);
            this.deviceSetprofileFieldCase_ = 1;
            break;
          }
          case 18: {
            if (this.deviceSetprofileFieldCase_ != 2) {
              this.deviceSetprofileField_ = new DeviceSetprofileActorAttributeValues();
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
              this.deviceSetprofileField_ = new DeviceSetprofileAttributes();
            }
            // Consecutive tag-42 records merge into one DeviceSetprofileAttributes, so its map
            // collects the pairs of all of them.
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

    public static DeviceSetprofileChangeset parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceSetprofileChangeset(), data);
    }

    public static DeviceSetprofileChangeset parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetprofileChangeset().mergeFrom(input);
    }
  }

  /**
   * Repeated string field 1, with the same layout and parsing as DeviceSetprofileActorAttributeValues.
   */
  final class DeviceSetprofileTags extends MessageNano {
    private static volatile DeviceSetprofileTags[] _emptyArray;
    /**
     * Starts as the shared empty array after clear(); mergeFrom also copes with a caller-assigned
     * null by treating it as empty.
     */
    public String[] tags;

    public static DeviceSetprofileTags[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetprofileTags[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceSetprofileTags() {
      clear();
    }

    public DeviceSetprofileTags clear() {
      // The shared empty string array is never written into, because each merge allocates a new
      // array.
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
            // Each non-null string is its own tag-10 record, including "", which encodes as 10
            // then 0.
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
            // computeStringSizeNoTag counts the length varint plus the UTF-8 bytes, 2 for "x"; the
            // tag byte is added separately below.
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Same one-byte tag per element as in DeviceSetprofileActorAttributeValues.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public DeviceSetprofileTags mergeFrom(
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
            // For a run of n strings this loop reads n - 1 strings and consumes n - 1 follow-on
            // tags; the last string is read after it.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }

            newArray[i] = input.readString();
            // Stored only after the whole run is read.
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

    public static DeviceSetprofileTags parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceSetprofileTags(), data);
    }

    public static DeviceSetprofileTags parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetprofileTags().mergeFrom(input);
    }
  }

  /**
   * Repeated string field 1. Cleared to the shared empty array rather than null.
   */
  final class DeviceSetprofileActorAttributeValues extends MessageNano {
    private static volatile DeviceSetprofileActorAttributeValues[] _emptyArray;
    /**
     * Starts as the shared empty string array; mergeFrom appends entries in wire order.
     */
    public String[] actorAttributeValues;

    public static DeviceSetprofileActorAttributeValues[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetprofileActorAttributeValues[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceSetprofileActorAttributeValues() {
      clear();
    }

    public DeviceSetprofileActorAttributeValues clear() {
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
    public DeviceSetprofileActorAttributeValues mergeFrom(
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
            // Example: 0 existing and a run of 1 give a 1-slot array; the loop below does not run
            // and the single string is read after it.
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

    public static DeviceSetprofileActorAttributeValues parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceSetprofileActorAttributeValues(), data);
    }

    public static DeviceSetprofileActorAttributeValues parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetprofileActorAttributeValues().mergeFrom(input);
    }
  }

  /**
   * A single string-to-string map on field 1. It stays null until set or parsed.
   */
  final class DeviceSetprofileAttributes extends MessageNano {
    /**
     * One zero-length array is shared by all callers. It is created once under
     * InternalNano.LAZY_INIT_LOCK, and volatile makes the double-checked null test see the
     * finished array.
     */
    private static volatile DeviceSetprofileAttributes[] _emptyArray;
    /**
     * Null until assigned or until the first tag-10 entry is parsed; while null, writeTo emits
     * nothing for field 1.
     */
    public java.util.Map<String, String> deviceAttributes;

    public static DeviceSetprofileAttributes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetprofileAttributes[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceSetprofileAttributes() {
      clear();
    }

    public DeviceSetprofileAttributes clear() {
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
        // computeMapFieldSize mirrors serializeMapField pair by pair, so size and output stay in
        // step.
        size += InternalNano.computeMapFieldSize(this.deviceAttributes, 1, 9, 9);
      }
      return size;
    }

    @Override
    public DeviceSetprofileAttributes mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The factory supplies the map created on the first entry; it is fetched once per mergeFrom
      // call.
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

    public static DeviceSetprofileAttributes parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses a complete buffer into a new instance. Malformed input surfaces as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new DeviceSetprofileAttributes(), data);
    }

    public static DeviceSetprofileAttributes parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the end of the stream or an end-group tag, not just one field.
      return new DeviceSetprofileAttributes().mergeFrom(input);
    }
  }
    /**
     * Request and Response messages for the device search call. The request carries a screen name, an
     * operator, an offset and a limit. The response carries an error message and the matching
     * profiles.
     */
    final class DeviceSearchRequest extends MessageNano {
        /**
         * Fields 1 and 2 are strings, fields 3 and 4 int64. A zero offset or limit is not sent, so
         * 0 and unset read back the same.
         */
        public String screenName;
        public String operator;
        public long offset;
        public long limit;

        /**
         * Lazily creates one zero-length array shared by all callers. The volatile field and the
         * second null check under the lock ensure it is created once.
         */
        public static DeviceSearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceSearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DeviceSearchRequest[] _emptyArray;

        public DeviceSearchRequest() {
            clear();
        }

        /**
         * Restores all defaults. Setting cachedSize to -1 forces the next size query to recompute
         * instead of trusting a value from before the reset.
         */
        public DeviceSearchRequest clear() {
            screenName = "";
            operator = "";
            offset = 0L;
            limit = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings and zero numbers are not written. A reader treats an absent field as
            // that default, so nothing is lost.
            if (!this.screenName.equals("")) {
                output.writeString(1, this.screenName);
            }
            if (!this.operator.equals("")) {
                output.writeString(2, this.operator);
            }
            if (this.offset != 0L) {
                // writeInt64 encodes a plain varint: offset 300 takes tag 24 plus the two varint
                // bytes of 300, three bytes in all.
                output.writeInt64(3, this.offset);
            }
            if (this.limit != 0L) {
                output.writeInt64(4, this.limit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must take exactly the same branches as writeTo. The runtime sizes buffers and
            // nested-message lengths from this value.
            int size = super.computeSerializedSize();
            // Example: screenName "ab" and operator "x" with zero offset and limit give (1 + 1 +
            // 2) + (1 + 1 + 1) = 7 bytes.
            if (!this.screenName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.screenName);
            }
            if (!this.operator.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.operator);
            }
            // Example: limit 20 costs 1 tag byte + 1 varint byte = 2, while offset -1 costs 1 + 10
            // = 11.
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.offset);
            }
            if (this.limit != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.limit);
            }
            return size;
        }

        @Override
        public DeviceSearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // tag is declared outside the loop but reassigned on every pass, so no value carries
            // over between iterations.
            int tag;
            while (true) {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips fields this message does not know. False signals an end-group tag,
                        // which ends parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 and 18 are fields 1 and 2 as length-delimited strings. 24 and 32 are
                    // fields 3 and 4 as varints, for example 32 = 4 << 3 | 0.
                    case 10:
                        // A later tag-10 record overwrites the earlier screen name.
                        this.screenName = input.readString();
                        break;
                    case 18:
                        this.operator = input.readString();
                        break;
                    case 24:
                        // Negative values are accepted. A negative int64 takes 10 bytes as a
                        // varint.
                        this.offset = input.readInt64();
                        break;
                    case 32:
                        // The last tag-32 record wins; a zero here leaves limit at 0, the same as
                        // if the field were absent.
                        this.limit = input.readInt64();
                        break;
                }
            }
        }

        public static DeviceSearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceSearchRequest(), data);
        }

        public static DeviceSearchRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceSearchRequest().mergeFrom(input);
        }
    }
    final class DeviceSearchResponse extends MessageNano {
        /**
         * Starts as "" after clear(); an empty text is not sent.
         */
        public String errorMsg;
        /**
         * Matching profiles in wire order, appended to across tag-18 runs.
         */
        public DeviceProfileInfoProto.DeviceProfileInfo[] deviceProfiles;

        public static DeviceSearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceSearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile DeviceSearchResponse[] _emptyArray;

        public DeviceSearchResponse() {
            clear();
        }

        public DeviceSearchResponse clear() {
            errorMsg = "";
            // The shared empty array rather than null, though writeTo and the size code also
            // handle null.
            deviceProfiles = DeviceProfileInfoProto
                    .DeviceProfileInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (this.deviceProfiles != null && this.deviceProfiles.length > 0) {
                for (int i = 0; i < this.deviceProfiles.length; i++) {
                    DeviceProfileInfoProto
                            .DeviceProfileInfo element = this.deviceProfiles[i];
                    // Null entries are omitted, matching computeSerializedSize.
                    if (element != null) {
                        // Each profile is its own tag-18 record, with its length taken from its
                        // own computed size.
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: errorMsg "" and two profiles of 4 and 7 body bytes give (1 + 1 + 4) + (1 +
            // 1 + 7) = 15 bytes.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (this.deviceProfiles != null && this.deviceProfiles.length > 0) {
                for (int i = 0; i < this.deviceProfiles.length; i++) {
                    DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfiles[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DeviceSearchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while (true) {
                tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        // The last tag-10 record wins.
                        this.errorMsg = input.readString();
                        break;
                    // Counts the run of consecutive tag 18 records and grows the array once,
                    // keeping existing profiles at the front. With no existing entries and 1
                    // incoming, tmp has length 1 and the loop does not run. The single record is
                    // read after the loop, leaving the next tag for the outer switch.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // i counts the kept profiles and is the index of the first new one; null
                        // counts as 0.
                        int i = this.deviceProfiles == null ? 0 : this.deviceProfiles.length;
                        DeviceProfileInfoProto
                                .DeviceProfileInfo[] tmp = new DeviceProfileInfoProto
                                .DeviceProfileInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.deviceProfiles, 0, tmp, 0, i);
                        }
                        while (i < tmp.length - 1) {
                            tmp[i] = new DeviceProfileInfoProto
                                    .DeviceProfileInfo();
                            input.readMessage(tmp[i]);
                            // Consumes the tag 18 of the next record in the counted run.
                            input.readTag();
                            i++;
                        }
                        tmp[i] = new DeviceProfileInfoProto.DeviceProfileInfo();
                        input.readMessage(tmp[i]);
                        // Stored only after every record in the run is read.
                        this.deviceProfiles = tmp;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new DeviceSearchResponse. Parse failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static DeviceSearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceSearchResponse(), data);
        }

        public static DeviceSearchResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceSearchResponse().mergeFrom(input);
        }
    }
    /**
     * Wire messages for a device observation update: a request with observations, a time and a
     * location, and a response with only an error text.
     */
    final class DeviceUpdateObservationRequest extends MessageNano {
        private static volatile DeviceUpdateObservationRequest[] _emptyArray;
        /**
         * Observations in wire order on field 1, appended across runs; clear() starts it as the
         * shared empty array.
         */
        public ObservedProto.Observed[] observed;
        /**
         * int64 on field 2; 0 is not sent.
         */
        public long observedOn;
        /**
         * Location on field 3; null means absent.
         */
        public LocationProto.Location observedAt;

        /**
         * Shared zero-length array, created once under the library-wide lock. The volatile field
         * makes the double check publish it fully to other threads.
         */
        public static DeviceUpdateObservationRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceUpdateObservationRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceUpdateObservationRequest() {
            clear();
        }

        /**
         * Resets every field to its wire default. cachedSize of -1 marks the size as not yet
         * computed, so the next size query recomputes it.
         */
        public DeviceUpdateObservationRequest clear() {
            observed = ObservedProto.Observed.emptyArray();
            observedOn = 0L;
            observedAt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped, so they vanish after a write and re-read. An empty array
            // writes nothing.
            if (this.observed != null && this.observed.length > 0) {
                for (int i = 0; i < this.observed.length; ++i) {
                    ObservedProto.Observed element = this.observed[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Zero is the default and is never written, so a reader cannot tell 0 from unset.
            if (this.observedOn != 0L) {
                // Example: observedOn 1 costs tag 16 and one varint byte, 2 bytes; larger positive
                // values need one more byte for each further 7 bits.
                output.writeInt64(2, this.observedOn);
            }
            if (this.observedAt != null) {
                output.writeMessage(3, this.observedAt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must stay in step with writeTo field by field. An embedding message uses this size
            // as the length prefix.
            int size = super.computeSerializedSize();
            if (this.observed != null && this.observed.length > 0) {
                for (int i = 0; i < this.observed.length; ++i) {
                    ObservedProto.Observed element = this.observed[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.observedOn != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.observedOn);
            }
            if (this.observedAt != null) {
                // Adds tag 26, the Location's length varint and its body.
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.observedAt);
            }
            return size;
        }

        @Override
        public DeviceUpdateObservationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2, (1 << 3) | 2. The count covers this tag plus
                    // any identical tags right after it, and the read position stays at the first
                    // element. New elements are appended after those from earlier merges. Example:
                    // 2 existing and 3 consecutive tags give an array of 5, filled at indices 2, 3
                    // and 4.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.observed == null ? 0 : this.observed.length;
                        ObservedProto.Observed[] newArray = new ObservedProto.Observed[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.observed, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by readTag, which consumes the
                        // next identical tag. The last is not, so the outer loop reads the tag of
                        // the following field.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ObservedProto.Observed();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new ObservedProto.Observed();
                        input.readMessage(newArray[i]);
                        // The field is swapped only after the run finishes.
                        this.observed = newArray;
                        break;
                    }

                    case 16:
                        // A repeated tag 16 replaces the earlier time; nothing accumulates.
                        this.observedOn = input.readInt64();
                        break;

                    // An existing Location is reused, so a second occurrence of field 3 merges
                    // into it rather than replacing it.
                    case 26:
                        if (this.observedAt == null) {
                            this.observedAt = new LocationProto.Location();
                        }

                        input.readMessage(this.observedAt);
                        break;

                    // Unknown fields are skipped and not kept. Only an end-group tag returns
                    // false, and that ends this message.
                    default:
                        // As the last label, default needs no break: control leaves the switch and
                        // the loop reads the next tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed or truncated bytes.
         */
        public static DeviceUpdateObservationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceUpdateObservationRequest(), data);
        }

        public static DeviceUpdateObservationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceUpdateObservationRequest().mergeFrom(input);
        }
    }
    /**
     * Reply carrying only an error text. An empty text is the default.
     */
    final class DeviceUpdateObservationResponse extends MessageNano {
        private static volatile DeviceUpdateObservationResponse[] _emptyArray;
        /**
         * Starts as "" after clear(); an empty text is not sent.
         */
        public String errorMsg;

        public static DeviceUpdateObservationResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceUpdateObservationResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceUpdateObservationResponse() {
            clear();
        }

        public DeviceUpdateObservationResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // errorMsg must not be null here; clear sets it to "". An empty text is not written.
            if (!this.errorMsg.equals("")) {
                // Example: "x" is written as 10, 1, 'x', three bytes.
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
        public DeviceUpdateObservationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The last tag-10 record wins.
                        this.errorMsg = input.readString();
                        break;

                    default:
                        // End of the switch, so no break is needed after a skipped field.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static DeviceUpdateObservationResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceUpdateObservationResponse(), data);
        }

        public static DeviceUpdateObservationResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceUpdateObservationResponse().mergeFrom(input);
        }
    }


  /**
   * Eight fields: seven strings on fields 1 to 7 and a boolean on field 8, each sent only when it
   * differs from its default.
   */
  public static final class DeviceSessionRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSessionRequest[] _emptyArray;
    public static DeviceSessionRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSessionRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string device_id = 1;
    public java.lang.String deviceId;

    // optional string device_type = 2;
    public java.lang.String deviceType;

    // optional string manufacturer = 3;
    public java.lang.String manufacturer;

    // optional string model_identifier = 4;
    public java.lang.String modelIdentifier;

    // optional string serial_no = 5;
    public java.lang.String serialNo;

    // optional string os = 6;
    public java.lang.String os;

    // optional string os_version = 7;
    public java.lang.String osVersion;

    // optional bool installed_by_invite = 8;
    public boolean installedByInvite;

    public DeviceSessionRequest() {
      clear();
    }

    /**
     * Returns every field to its default, so a cleared instance writes none of its eight fields.
     */
    public DeviceSessionRequest clear() {
      deviceId = "";
      deviceType = "";
      manufacturer = "";
      modelIdentifier = "";
      serialNo = "";
      os = "";
      osVersion = "";
      installedByInvite = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.deviceType.equals("")) {
        // Example: deviceType "x" writes 18, 1, 'x'.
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
      // false is the default and is skipped; true is written as tag 64 and the byte 1.
      if (this.installedByInvite != false) {
        output.writeBool(8, this.installedByInvite);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: only installedByInvite true and os "ab" set give (1 + 1) + (1 + 1 + 2) = 6 bytes.
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.deviceId);
      }
      if (!this.deviceType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.deviceType);
      }
      if (!this.manufacturer.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.modelIdentifier);
      }
      if (!this.serialNo.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.serialNo);
      }
      if (!this.os.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.os);
      }
      if (!this.osVersion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.osVersion);
      }
      if (this.installedByInvite != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(8, this.installedByInvite);
      }
      return size;
    }

    @Override
    public DeviceSessionRequest mergeFrom(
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
            // Each string field keeps the last value read for its tag.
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
          case 64: {
            // Tag 64 is field 8 as a varint, 8 << 3 | 0.
            this.installedByInvite = input.readBool();
            break;
          }
        }
      }
    }

    public static DeviceSessionRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSessionRequest(), data);
    }

    public static DeviceSessionRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSessionRequest().mergeFrom(input);
    }
  }

  /**
   * Fourteen fields: strings, a list of ApiFeatureProto.ApiFeature, a boolean, two maps and a
   * string list. mergeFrom overwrites the strings and the boolean, appends to the two lists and
   * merges entries into the two maps.
   */
  public static final class DeviceSessionResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSessionResponse[] _emptyArray;
    public static DeviceSessionResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSessionResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional string device_token = 2;
    public java.lang.String deviceToken;

    // optional string min_version = 3;
    public java.lang.String minVersion;

    // optional string current_version = 4;
    public java.lang.String currentVersion;

    // repeated .nucleus.ApiFeature features = 5;
    public com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature[] features;

    // optional bool needs_profile = 6;
    public boolean needsProfile;

    // optional string invite_url = 7;
    public java.lang.String inviteUrl;

    // optional string broadcast_message = 8;
    public java.lang.String broadcastMessage;

    // optional string redirect_url = 9;
    public java.lang.String redirectUrl;

    // map<string, .nucleus.ChannelMembership> channel_memberships = 10;
    public java.util.Map<java.lang.String, com.dalrario.protobuf.nano.ChannelMembershipProto.ChannelMembership> channelMemberships;

    // map<string, string> attributes = 11;
    public java.util.Map<java.lang.String, java.lang.String> attributes;

    // optional string idm_provider = 12;
    public java.lang.String idmProvider;

    // optional string idm_url = 13;
    public java.lang.String idmUrl;

    // repeated string actor_attribute_values = 14;
    public java.lang.String[] actorAttributeValues;

    public DeviceSessionResponse() {
      clear();
    }

    /**
     * The maps go back to null rather than to empty maps, so writeTo and the size method skip
     * fields 10 and 11 until they are assigned again.
     */
    public DeviceSessionResponse clear() {
      errorMsg = "";
      deviceToken = "";
      minVersion = "";
      currentVersion = "";
      features = com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature.emptyArray();
      needsProfile = false;
      inviteUrl = "";
      broadcastMessage = "";
      redirectUrl = "";
      channelMemberships = null;
      attributes = null;
      idmProvider = "";
      idmUrl = "";
      actorAttributeValues = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Example: errorMsg "e" and deviceToken "tk" alone give (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes.
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (!this.deviceToken.equals("")) {
        output.writeString(2, this.deviceToken);
      }
      if (!this.minVersion.equals("")) {
        output.writeString(3, this.minVersion);
      }
      if (!this.currentVersion.equals("")) {
        output.writeString(4, this.currentVersion);
      }
      if (this.features != null && this.features.length > 0) {
        for (int i = 0; i < this.features.length; i++) {
          com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature element = this.features[i];
          if (element != null) {
            // Each feature is its own tag-42 record with a length prefix.
            output.writeMessage(5, element);
          }
        }
      }
      if (this.needsProfile != false) {
        // Tag 48, field 6 as a varint, followed by the byte 1; false is not sent.
        output.writeBool(6, this.needsProfile);
      }
      if (!this.inviteUrl.equals("")) {
        output.writeString(7, this.inviteUrl);
      }
      if (!this.broadcastMessage.equals("")) {
        output.writeString(8, this.broadcastMessage);
      }
      if (!this.redirectUrl.equals("")) {
        output.writeString(9, this.redirectUrl);
      }
      if (this.channelMemberships != null) {
        // Each map entry becomes one tag-82 record holding the key as a string and the value as a
        // ChannelMembership message.
        com.google.protobuf.nano.InternalNano.serializeMapField(
          output, this.channelMemberships, 10,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      if (this.attributes != null) {
        // Same form for field 11, with string values; each pair is a tag-90 record.
        com.google.protobuf.nano.InternalNano.serializeMapField(
          output, this.attributes, 11,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      if (!this.idmProvider.equals("")) {
        output.writeString(12, this.idmProvider);
      }
      if (!this.idmUrl.equals("")) {
        output.writeString(13, this.idmUrl);
      }
      if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
        for (int i = 0; i < this.actorAttributeValues.length; i++) {
          java.lang.String element = this.actorAttributeValues[i];
          if (element != null) {
            // Field 14 string list: each non-null string is its own tag-114 record, "" included.
            output.writeString(14, element);
          }
        }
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
      if (!this.deviceToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.deviceToken);
      }
      if (!this.minVersion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.minVersion);
      }
      if (!this.currentVersion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.currentVersion);
      }
      if (this.features != null && this.features.length > 0) {
        for (int i = 0; i < this.features.length; i++) {
          com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature element = this.features[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(5, element);
          }
        }
      }
      if (this.needsProfile != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(6, this.needsProfile);
      }
      if (!this.inviteUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.inviteUrl);
      }
      if (!this.broadcastMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, this.broadcastMessage);
      }
      if (!this.redirectUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(9, this.redirectUrl);
      }
      if (this.channelMemberships != null) {
        // Sized entry by entry with the same key and value types that serializeMapField uses, so
        // size and output agree.
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
          this.channelMemberships, 10,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      if (this.attributes != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
          this.attributes, 11,
        com.google.protobuf.nano.InternalNano.TYPE_STRING,
        com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      if (!this.idmProvider.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(12, this.idmProvider);
      }
      if (!this.idmUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(13, this.idmUrl);
      }
      if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.actorAttributeValues.length; i++) {
          java.lang.String element = this.actorAttributeValues[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 114, field 14 with wire type 2, is below 128 and takes one byte, so one byte per
        // element covers the tags. Example: {"ab"} is 1 tag + 1 length + 2 = 4 bytes.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public DeviceSessionResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The map factory is fetched once and used for both map fields in this call.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
        com.google.protobuf.nano.MapFactories.getMapFactory();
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            this.deviceToken = input.readString();
            break;
          }
          case 26: {
            this.minVersion = input.readString();
            break;
          }
          case 34: {
            this.currentVersion = input.readString();
            break;
          }
          case 42: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 42);
            // Features already held stay in front; the new run is appended after them.
            int i = this.features == null ? 0 : this.features.length;
            com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature[] newArray =
                new com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.features, 0, newArray, 0, i);
            }
            // Each pass reads one ApiFeature and then the next tag 42 of the run; the last feature
            // is read after the loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.ApiFeatureProto.ApiFeature();
            input.readMessage(newArray[i]);
            this.features = newArray;
            break;
          }
          case 48: {
            // A repeated tag 48 replaces needsProfile; the last value read is kept.
            this.needsProfile = input.readBool();
            break;
          }
          case 58: {
            this.inviteUrl = input.readString();
            break;
          }
          case 66: {
            this.broadcastMessage = input.readString();
            break;
          }
          case 74: {
            this.redirectUrl = input.readString();
            break;
          }
          case 82: {
            // A fresh ChannelMembership is built for every tag-82 record and passed as the value
            // argument, whereas the string-valued field 11 passes null there.
            this.channelMemberships = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.channelMemberships, mapFactory,
              com.google.protobuf.nano.InternalNano.TYPE_STRING,
              com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
              new com.dalrario.protobuf.nano.ChannelMembershipProto.ChannelMembership(),
              10, 18);

            break;
          }
          case 90: {
            // Field 11 entries carry string keys and values under inner tags 10 and 18; the map is
            // created on the first entry.
            this.attributes = com.google.protobuf.nano.InternalNano.mergeMapEntry(
              input, this.attributes, mapFactory,
              com.google.protobuf.nano.InternalNano.TYPE_STRING,
              com.google.protobuf.nano.InternalNano.TYPE_STRING,
              null,
              10, 18);

            break;
          }
          case 98: {
            this.idmProvider = input.readString();
            break;
          }
          case 106: {
            this.idmUrl = input.readString();
            break;
          }
          case 114: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 114);
            // Field 14 runs are counted, copied behind existing values and read as in the features
            // case, but with readString instead of readMessage.
            int i = this.actorAttributeValues == null ? 0 : this.actorAttributeValues.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.actorAttributeValues, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // Stored only after the whole run is read.
            this.actorAttributeValues = newArray;
            break;
          }
        }
      }
    }

    public static DeviceSessionResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSessionResponse(), data);
    }

    public static DeviceSessionResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSessionResponse().mergeFrom(input);
    }
  }

  /**
   * Three fields: deviceId string on field 1, health int64 on field 2 and reasonChanged string on
   * field 3.
   */
  public static final class DeviceSethealthRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSethealthRequest[] _emptyArray;
    public static DeviceSethealthRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSethealthRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string device_id = 1;
    public java.lang.String deviceId;

    // optional int64 health = 2;
    public long health;

    // optional string reason_changed = 3;
    public java.lang.String reasonChanged;

    public DeviceSethealthRequest() {
      clear();
    }

    public DeviceSethealthRequest clear() {
      deviceId = "";
      health = 0L;
      reasonChanged = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (this.health != 0L) {
        // Example: health 5 is written as tag 16 and the byte 5; health 0 is not written, so it
        // reads back as unset.
        output.writeInt64(2, this.health);
      }
      if (!this.reasonChanged.equals("")) {
        output.writeString(3, this.reasonChanged);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.deviceId);
      }
      // A negative health costs 10 varint bytes plus the tag, 11 in all.
      if (this.health != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.health);
      }
      if (!this.reasonChanged.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.reasonChanged);
      }
      return size;
    }

    @Override
    public DeviceSethealthRequest mergeFrom(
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
            this.deviceId = input.readString();
            break;
          }
          case 16: {
            // Tag 16 is field 2 as a varint; the last value read wins.
            this.health = input.readInt64();
            break;
          }
          case 26: {
            this.reasonChanged = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSethealthRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSethealthRequest(), data);
    }

    public static DeviceSethealthRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSethealthRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceSethealthResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSethealthResponse[] _emptyArray;
    public static DeviceSethealthResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSethealthResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceSethealthResponse() {
      clear();
    }

    public DeviceSethealthResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceSethealthResponse mergeFrom(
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
            // A repeated tag 10 leaves the last error text.
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSethealthResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSethealthResponse(), data);
    }

    public static DeviceSethealthResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSethealthResponse().mergeFrom(input);
    }
  }

  /**
   * Three strings: apikey on field 1, appName on field 2, appVersion on field 3, each sent only
   * when non-empty.
   */
  public static final class DeviceSetAppinfoRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetAppinfoRequest[] _emptyArray;
    public static DeviceSetAppinfoRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetAppinfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apikey = 1;
    public java.lang.String apikey;

    // optional string app_name = 2;
    public java.lang.String appName;

    // optional string app_version = 3;
    public java.lang.String appVersion;

    public DeviceSetAppinfoRequest() {
      clear();
    }

    public DeviceSetAppinfoRequest clear() {
      apikey = "";
      appName = "";
      appVersion = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.apikey.equals("")) {
        output.writeString(1, this.apikey);
      }
      if (!this.appName.equals("")) {
        // Example: appName "a" and appVersion "1" with apikey empty write 18, 1, 'a', 26, 1, '1',
        // six bytes.
        output.writeString(2, this.appName);
      }
      if (!this.appVersion.equals("")) {
        output.writeString(3, this.appVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apikey.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.apikey);
      }
      if (!this.appName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.appName);
      }
      if (!this.appVersion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.appVersion);
      }
      return size;
    }

    @Override
    public DeviceSetAppinfoRequest mergeFrom(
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
            // Each string tag keeps the last value read.
            this.apikey = input.readString();
            break;
          }
          case 18: {
            this.appName = input.readString();
            break;
          }
          case 26: {
            this.appVersion = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSetAppinfoRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetAppinfoRequest(), data);
    }

    public static DeviceSetAppinfoRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetAppinfoRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceSetAppinfoResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetAppinfoResponse[] _emptyArray;
    public static DeviceSetAppinfoResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetAppinfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceSetAppinfoResponse() {
      clear();
    }

    public DeviceSetAppinfoResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceSetAppinfoResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSetAppinfoResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetAppinfoResponse(), data);
    }

    public static DeviceSetAppinfoResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetAppinfoResponse().mergeFrom(input);
    }
  }

  /**
   * One boolean, isActive, on field 1.
   */
  public static final class DeviceSetactiveRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetactiveRequest[] _emptyArray;
    public static DeviceSetactiveRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetactiveRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool is_active = 1;
    public boolean isActive;

    public DeviceSetactiveRequest() {
      clear();
    }

    public DeviceSetactiveRequest clear() {
      isActive = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // false is the default and nothing is written for it; true writes tag 8 and the byte 1.
      if (this.isActive != false) {
        output.writeBool(1, this.isActive);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Adds 2 when true: 1 tag byte and 1 value byte.
      if (this.isActive != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(1, this.isActive);
      }
      return size;
    }

    @Override
    public DeviceSetactiveRequest mergeFrom(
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
          case 8: {
            // Tag 8 is field 1 as a varint; the last value read is kept.
            this.isActive = input.readBool();
            break;
          }
        }
      }
    }

    public static DeviceSetactiveRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetactiveRequest(), data);
    }

    public static DeviceSetactiveRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetactiveRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceSetactiveResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetactiveResponse[] _emptyArray;
    public static DeviceSetactiveResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetactiveResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceSetactiveResponse() {
      clear();
    }

    public DeviceSetactiveResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceSetactiveResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSetactiveResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetactiveResponse(), data);
    }

    public static DeviceSetactiveResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetactiveResponse().mergeFrom(input);
    }
  }

  /**
   * One optional DatapointProto.Datapoint on field 1; null means absent.
   */
  public static final class DeviceSetdatapointRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetdatapointRequest[] _emptyArray;
    public static DeviceSetdatapointRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetdatapointRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .nucleus.Datapoint datapoint = 1;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    public DeviceSetdatapointRequest() {
      clear();
    }

    public DeviceSetdatapointRequest clear() {
      datapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.datapoint != null) {
        // Writes tag 10, the Datapoint's length and then its fields.
        output.writeMessage(1, this.datapoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.datapoint);
      }
      return size;
    }

    @Override
    public DeviceSetdatapointRequest mergeFrom(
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
            // A second tag-10 record merges into the Datapoint created for the first rather than
            // replacing it.
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
        }
      }
    }

    public static DeviceSetdatapointRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetdatapointRequest(), data);
    }

    public static DeviceSetdatapointRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetdatapointRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg on field 1 and an optional Datapoint, updatedDatapoint, on field 2.
   */
  public static final class DeviceSetdatapointResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetdatapointResponse[] _emptyArray;
    public static DeviceSetdatapointResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetdatapointResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional .nucleus.Datapoint updated_datapoint = 2;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint updatedDatapoint;

    public DeviceSetdatapointResponse() {
      clear();
    }

    public DeviceSetdatapointResponse clear() {
      errorMsg = "";
      updatedDatapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.updatedDatapoint != null) {
        output.writeMessage(2, this.updatedDatapoint);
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
      if (this.updatedDatapoint != null) {
        // Example: errorMsg "" and an updatedDatapoint whose body is 3 bytes give 1 + 1 + 3 = 5
        // bytes.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.updatedDatapoint);
      }
      return size;
    }

    @Override
    public DeviceSetdatapointResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Created on the first tag-18 record; later ones merge into it.
            if (this.updatedDatapoint == null) {
              this.updatedDatapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.updatedDatapoint);
            break;
          }
        }
      }
    }

    public static DeviceSetdatapointResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetdatapointResponse(), data);
    }

    public static DeviceSetdatapointResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetdatapointResponse().mergeFrom(input);
    }
  }

  /**
   * One string, deviceId, on field 1.
   */
  public static final class DeviceGetprofileRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceGetprofileRequest[] _emptyArray;
    public static DeviceGetprofileRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceGetprofileRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string device_id = 1;
    public java.lang.String deviceId;

    public DeviceGetprofileRequest() {
      clear();
    }

    public DeviceGetprofileRequest clear() {
      deviceId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty deviceId is not written, so nothing goes out for field 1.
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.deviceId);
      }
      return size;
    }

    @Override
    public DeviceGetprofileRequest mergeFrom(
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
            this.deviceId = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceGetprofileRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceGetprofileRequest(), data);
    }

    public static DeviceGetprofileRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceGetprofileRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg on field 1 and an optional DeviceProfileInfoProto.DeviceProfileInfo on field 2.
   */
  public static final class DeviceGetprofileResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceGetprofileResponse[] _emptyArray;
    public static DeviceGetprofileResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceGetprofileResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional .nucleus.DeviceProfileInfo profile_info = 2;
    public com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo profileInfo;

    public DeviceGetprofileResponse() {
      clear();
    }

    public DeviceGetprofileResponse clear() {
      errorMsg = "";
      profileInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.profileInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.profileInfo);
      }
      return size;
    }

    @Override
    public DeviceGetprofileResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Created on the first tag-18 record and merged into by later ones.
            if (this.profileInfo == null) {
              this.profileInfo = new com.dalrario.protobuf.nano.DeviceProfileInfoProto.DeviceProfileInfo();
            }
            input.readMessage(this.profileInfo);
            break;
          }
        }
      }
    }

    public static DeviceGetprofileResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceGetprofileResponse(), data);
    }

    public static DeviceGetprofileResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceGetprofileResponse().mergeFrom(input);
    }
  }

  /**
   * Has no fields. It overrides neither writeTo nor computeSerializedSize, so both come from
   * MessageNano.
   */
  public static final class DeviceGetthingsRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceGetthingsRequest[] _emptyArray;
    public static DeviceGetthingsRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceGetthingsRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceGetthingsRequest() {
      clear();
    }

    /**
     * Only the cached size needs resetting, as there are no fields.
     */
    public DeviceGetthingsRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DeviceGetthingsRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // No tag is known here, so each field in the input is skipped until tag 0 or an
          // end-group tag.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static DeviceGetthingsRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceGetthingsRequest(), data);
    }

    public static DeviceGetthingsRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceGetthingsRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg on field 1 and a list of ThingInfoProto.ThingInfo on field 2, appended in wire order.
   */
  public static final class DeviceGetthingsResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceGetthingsResponse[] _emptyArray;
    public static DeviceGetthingsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceGetthingsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.ThingInfo thing_infos = 2;
    public com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[] thingInfos;

    public DeviceGetthingsResponse() {
      clear();
    }

    public DeviceGetthingsResponse clear() {
      errorMsg = "";
      // Starts from ThingInfo's shared empty array; mergeFrom allocates a new array before
      // storing, so the shared one is not written into.
      thingInfos = com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.thingInfos != null && this.thingInfos.length > 0) {
        for (int i = 0; i < this.thingInfos.length; i++) {
          com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo element = this.thingInfos[i];
          if (element != null) {
            // Each ThingInfo is its own tag-18 record with a length prefix.
            output.writeMessage(2, element);
          }
        }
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
      if (this.thingInfos != null && this.thingInfos.length > 0) {
        for (int i = 0; i < this.thingInfos.length; i++) {
          com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo element = this.thingInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public DeviceGetthingsResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Existing entries stay in front and the run is appended.
            int i = this.thingInfos == null ? 0 : this.thingInfos.length;
            com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[] newArray =
                new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.thingInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
            input.readMessage(newArray[i]);
            // Stored only after every record in the run is read.
            this.thingInfos = newArray;
            break;
          }
        }
      }
    }

    public static DeviceGetthingsResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceGetthingsResponse(), data);
    }

    public static DeviceGetthingsResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceGetthingsResponse().mergeFrom(input);
    }
  }

  /**
   * Two strings: deviceId on field 1 and gaPassword on field 2.
   */
  public static final class DeviceDeleteRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceDeleteRequest[] _emptyArray;
    public static DeviceDeleteRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceDeleteRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string device_id = 1;
    public java.lang.String deviceId;

    // optional string ga_password = 2;
    public java.lang.String gaPassword;

    public DeviceDeleteRequest() {
      clear();
    }

    public DeviceDeleteRequest clear() {
      deviceId = "";
      gaPassword = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.gaPassword.equals("")) {
        // Written as tag 18, a length and the characters; an empty gaPassword is left off.
        output.writeString(2, this.gaPassword);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.deviceId);
      }
      if (!this.gaPassword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.gaPassword);
      }
      return size;
    }

    @Override
    public DeviceDeleteRequest mergeFrom(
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
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            // Tag 18 is field 2, length-delimited; the last value read wins.
            this.gaPassword = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceDeleteRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceDeleteRequest(), data);
    }

    public static DeviceDeleteRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceDeleteRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceDeleteResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceDeleteResponse[] _emptyArray;
    public static DeviceDeleteResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceDeleteResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceDeleteResponse() {
      clear();
    }

    public DeviceDeleteResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceDeleteResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceDeleteResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceDeleteResponse(), data);
    }

    public static DeviceDeleteResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceDeleteResponse().mergeFrom(input);
    }
  }

  /**
   * One string, token, on field 1; empty means not sent.
   */
  public static final class DeviceSetpushtokenRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetpushtokenRequest[] _emptyArray;
    public static DeviceSetpushtokenRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetpushtokenRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string token = 1;
    public java.lang.String token;

    public DeviceSetpushtokenRequest() {
      clear();
    }

    public DeviceSetpushtokenRequest clear() {
      token = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Example: token "ab" writes 10, 2, 'a', 'b', four bytes.
      if (!this.token.equals("")) {
        output.writeString(1, this.token);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.token.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.token);
      }
      return size;
    }

    @Override
    public DeviceSetpushtokenRequest mergeFrom(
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
            this.token = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSetpushtokenRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetpushtokenRequest(), data);
    }

    public static DeviceSetpushtokenRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetpushtokenRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceSetpushtokenResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetpushtokenResponse[] _emptyArray;
    public static DeviceSetpushtokenResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetpushtokenResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceSetpushtokenResponse() {
      clear();
    }

    public DeviceSetpushtokenResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceSetpushtokenResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSetpushtokenResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetpushtokenResponse(), data);
    }

    public static DeviceSetpushtokenResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetpushtokenResponse().mergeFrom(input);
    }
  }

  /**
   * One string, localStatus, on field 1.
   */
  public static final class DeviceSetstatusRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceSetstatusRequest[] _emptyArray;
    public static DeviceSetstatusRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceSetstatusRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string local_status = 1;
    public java.lang.String localStatus;

    public DeviceSetstatusRequest() {
      clear();
    }

    public DeviceSetstatusRequest clear() {
      localStatus = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.localStatus.equals("")) {
        output.writeString(1, this.localStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.localStatus.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.localStatus);
      }
      return size;
    }

    @Override
    public DeviceSetstatusRequest mergeFrom(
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
            this.localStatus = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceSetstatusRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceSetstatusRequest(), data);
    }

    public static DeviceSetstatusRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceSetstatusRequest().mergeFrom(input);
    }
  }

  /**
   * Two strings: name on field 1 and value on field 2, each left off when empty.
   */
  public static final class DeviceAddattributeRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceAddattributeRequest[] _emptyArray;
    public static DeviceAddattributeRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceAddattributeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    // optional string value = 2;
    public java.lang.String value;

    public DeviceAddattributeRequest() {
      clear();
    }

    public DeviceAddattributeRequest clear() {
      name = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      // An empty value is not sent, so a reader sees the same result as if value had never been
      // set.
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      // Example: name "k" and value "v" give (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes.
      if (!this.value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public DeviceAddattributeRequest mergeFrom(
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
            this.name = input.readString();
            break;
          }
          case 18: {
            this.value = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceAddattributeRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceAddattributeRequest(), data);
    }

    public static DeviceAddattributeRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceAddattributeRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceAddattributeResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceAddattributeResponse[] _emptyArray;
    public static DeviceAddattributeResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceAddattributeResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceAddattributeResponse() {
      clear();
    }

    public DeviceAddattributeResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceAddattributeResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceAddattributeResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceAddattributeResponse(), data);
    }

    public static DeviceAddattributeResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceAddattributeResponse().mergeFrom(input);
    }
  }

  /**
   * One string, name, on field 1.
   */
  public static final class DeviceGetattributeRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceGetattributeRequest[] _emptyArray;
    public static DeviceGetattributeRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceGetattributeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    public DeviceGetattributeRequest() {
      clear();
    }

    public DeviceGetattributeRequest clear() {
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      return size;
    }

    @Override
    public DeviceGetattributeRequest mergeFrom(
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
            this.name = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceGetattributeRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceGetattributeRequest(), data);
    }

    public static DeviceGetattributeRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceGetattributeRequest().mergeFrom(input);
    }
  }

  /**
   * errorMsg on field 1 and value on field 2, both strings.
   */
  public static final class DeviceGetattributeResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceGetattributeResponse[] _emptyArray;
    public static DeviceGetattributeResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceGetattributeResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional string value = 2;
    public java.lang.String value;

    public DeviceGetattributeResponse() {
      clear();
    }

    public DeviceGetattributeResponse clear() {
      errorMsg = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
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
      if (!this.value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public DeviceGetattributeResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // The last tag-18 record sets value.
            this.value = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceGetattributeResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceGetattributeResponse(), data);
    }

    public static DeviceGetattributeResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceGetattributeResponse().mergeFrom(input);
    }
  }

  /**
   * One string, name, on field 1.
   */
  public static final class DeviceRemoveattributeRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceRemoveattributeRequest[] _emptyArray;
    public static DeviceRemoveattributeRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceRemoveattributeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    public DeviceRemoveattributeRequest() {
      clear();
    }

    public DeviceRemoveattributeRequest clear() {
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      return size;
    }

    @Override
    public DeviceRemoveattributeRequest mergeFrom(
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
            this.name = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceRemoveattributeRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceRemoveattributeRequest(), data);
    }

    public static DeviceRemoveattributeRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceRemoveattributeRequest().mergeFrom(input);
    }
  }

  /**
   * Single errorMsg string on field 1.
   */
  public static final class DeviceRemoveattributeResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeviceRemoveattributeResponse[] _emptyArray;
    public static DeviceRemoveattributeResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceRemoveattributeResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public DeviceRemoveattributeResponse() {
      clear();
    }

    public DeviceRemoveattributeResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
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
      return size;
    }

    @Override
    public DeviceRemoveattributeResponse mergeFrom(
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
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static DeviceRemoveattributeResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeviceRemoveattributeResponse(), data);
    }

    public static DeviceRemoveattributeResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceRemoveattributeResponse().mergeFrom(input);
    }
  }
}
