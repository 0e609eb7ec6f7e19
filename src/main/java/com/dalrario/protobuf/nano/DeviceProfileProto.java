/*
 * Defines DeviceProfile, a protobuf nano message with 32 fields, and converts it to and from the
 * protobuf wire format. The constructor calls clear(), which sets every field to its proto3
 * default, so a new object starts empty. writeTo and computeSerializedSize walk the fields in the
 * same order and skip the same default values and null array elements, so the size computed first
 * matches the bytes written later. mergeFrom reads tags until end of input: scalar fields are
 * overwritten, repeated fields are appended to, and the nested location and the attribute map are
 * merged into. The parseFrom helpers create a fresh instance and merge into it.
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
import java.util.Map;

/**
 * Interface definition buffer for device and profile.
 */
public interface DeviceProfileProto {
  /**
   * The message state lives in public mutable fields that callers read and set directly. No method
   * here takes a lock around them.
   */
  final class DeviceProfile extends MessageNano {

    /**
     * Shared zero-length array, created on first use. It is volatile so a thread that sees a
     * non-null reference also sees the finished array.
     */
    private static volatile DeviceProfile[] _emptyArray;
    /**
     * Returns the same zero-length instance on every call, so callers can use it as an empty
     * default without allocating a new array each time.
     */
    public static DeviceProfile[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Locks on the library's shared lazy-init lock, so at most one thread creates the array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array between
          // the first check and taking the lock.
          if (_emptyArray == null) {
            _emptyArray = new DeviceProfile[0];
          }
        }
      }
      return _emptyArray;
    }

    // message fields
    /**
     * <code>string deviceId = 1;</code>
     */
    public String deviceId;

    /**
     * <code>string apikey = 2;</code>
     */
    public String apikey;

    /**
     * <code>string token = 3;</code>
     */
    public String token;

    /**
     * <code>string screenName = 4;</code>
     */
    public String screenName;

    /**
     * <code>bool hasImage = 5;</code>
     */
    public boolean hasImage;

    /**
     * <code>repeated string tags = 6;</code>
     */
    public String[] tags;

    /**
     * <code>int64 registeredOn = 7;</code>
     */
    public long registeredOn;

    /**
     * <code>int64 lastSeen = 8;</code>
     */
    public long lastSeen;

    /**
     * <code>int64 profileCid = 9;</code>
     */
    public long profileCid;

    /**
     * <code>repeated .ApiFeature features = 10;</code>
     */
    public ApiFeatureProto.ApiFeature[] features;

    /**
     * <code>bool enabled = 11;</code>
     */
    public boolean enabled;

    /**
     * <code>int64 lastTelemetryId = 12;</code>
     */
    public long lastTelemetryId;

    /**
     * <code>bool isDefault = 13;</code>
     */
    public boolean isDefault;

    /**
     * <code>string localStatus = 14;</code>
     */
    public String localStatus;

    /**
     * <code>string externalAuthtoken = 15;</code>
     */
    public String externalAuthtoken;

    /**
     * <code>repeated string actorAttributeValues = 16;</code>
     */
    public String[] actorAttributeValues;

    /**
     * <code>fixed64 permissionMask = 17;</code>
     */
    public long permissionMask;

    /**
     * <code>int64 permChangeid = 18;</code>
     */
    public long permChangeid;

    /**
     * <code>string activeAccountid = 19;</code>
     */
    public String activeAccountid;

    /**
     * <code>repeated string thingIds = 20;</code>
     */
    public String[] thingIds;

    /**
     * <code>map&lt;string, string&gt; attributes = 21;</code>
     */
    public Map<String, String> attributes;

    /**
     * <code>string manufacturer = 22;</code>
     */
    public String manufacturer;

    /**
     * <code>repeated .Observation deprecated = 23;</code>
     */
    public ObservationProto.Observation[] deprecated;

    /**
     * <code>string imageId = 24;</code>
     */
    public String imageId;

    /**
     * <code>int64 pushService = 25;</code>
     */
    public long pushService;

    /**
     * <code>repeated .Observed lastObserved = 26;</code>
     */
    public ObservedProto.Observed[] lastObserved;

    /**
     * <code>int64 lastObservedOn = 27;</code>
     */
    public long lastObservedOn;

    /**
     * <code>.Location lastObservedAt = 28;</code>
     */
    public LocationProto.Location lastObservedAt;

    /**
     * <code>repeated string lastObservedThings = 29;</code>
     */
    public String[] lastObservedThings;

    /**
     * <code>string appVersion = 30;</code>
     */
    public String appVersion;

    /**
     * <code>string appName = 31;</code>
     */
    public String appName;

    /**
     * <code>bool isActive = 32;</code>
     */
    public boolean isActive;

    public DeviceProfile() {
      // Without this call, the String fields would start as null, and writeTo and
      // computeSerializedSize would throw when they call equals on them.
      clear();
    }

    /**
     * Puts every field back to its default and returns this so calls can be chained. After this
     * call, writeTo and computeSerializedSize write nothing for any field, because every value is
     * a skipped default.
     */
    public DeviceProfile clear() {
      deviceId = "";
      apikey = "";
      token = "";
      screenName = "";
      hasImage = false;
      // Uses the library's shared empty String array rather than null. The later code still checks
      // for null, so either value writes nothing.
      tags = WireFormatNano.EMPTY_STRING_ARRAY;
      registeredOn = 0L;
      lastSeen = 0L;
      profileCid = 0L;
      // Message arrays get each message type's own shared empty array from its emptyArray()
      // method.
      features = ApiFeatureProto.ApiFeature.emptyArray();
      enabled = false;
      lastTelemetryId = 0L;
      isDefault = false;
      localStatus = "";
      externalAuthtoken = "";
      actorAttributeValues = WireFormatNano.EMPTY_STRING_ARRAY;
      permissionMask = 0L;
      permChangeid = 0L;
      activeAccountid = "";
      thingIds = WireFormatNano.EMPTY_STRING_ARRAY;
      // The map starts as null, not empty. writeTo and computeSerializedSize skip a null map, and
      // mergeFrom creates the map when the first entry arrives.
      attributes = null;
      manufacturer = "";
      deprecated = ObservationProto.Observation.emptyArray();
      imageId = "";
      pushService = 0L;
      lastObserved = ObservedProto.Observed.emptyArray();
      lastObservedOn = 0L;
      // A null nested message means field 28 is absent. mergeFrom creates it on demand.
      lastObservedAt = null;
      lastObservedThings = WireFormatNano.EMPTY_STRING_ARRAY;
      appVersion = "";
      appName = "";
      isActive = false;
      // -1 marks the cached serialized size as not yet computed. Any reset must clear it, or a
      // stale size could be reused after the fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Proto3 style: a string equal to "" is the default and is not written. Because of this, an
      // empty string and an unset string read back the same way.
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.apikey.equals("")) {
        output.writeString(2, this.apikey);
      }
      if (!this.token.equals("")) {
        output.writeString(3, this.token);
      }
      if (!this.screenName.equals("")) {
        output.writeString(4, this.screenName);
      }
      // Only true is written. A false value is left out, and a reader treats a missing bool as
      // false.
      if (this.hasImage != false) {
        output.writeBool(5, this.hasImage);
      }
      // Each element is written as its own field-6 record, in array order. A reader rebuilds the
      // list by appending the records one by one.
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          // Null elements are skipped here and in computeSerializedSize, so the two methods agree.
          // The reader then sees a shorter list.
          if (element != null) {
            output.writeString(6, element);
          }
        }
      }
      if (this.registeredOn != 0L) {
        output.writeInt64(7, this.registeredOn);
      }
      if (this.lastSeen != 0L) {
        output.writeInt64(8, this.lastSeen);
      }
      if (this.profileCid != 0L) {
        output.writeInt64(9, this.profileCid);
      }
      // Each non-null feature is written as a length-prefixed embedded message under field 10. The
      // length comes from the element's own computed size.
      if (this.features != null && this.features.length > 0) {
        for (int i = 0; i < this.features.length; i++) {
          ApiFeatureProto.ApiFeature element = this.features[i];
          if (element != null) {
            output.writeMessage(10, element);
          }
        }
      }
      if (this.enabled != false) {
        output.writeBool(11, this.enabled);
      }
      if (this.lastTelemetryId != 0L) {
        output.writeInt64(12, this.lastTelemetryId);
      }
      if (this.isDefault != false) {
        output.writeBool(13, this.isDefault);
      }
      if (!this.localStatus.equals("")) {
        output.writeString(14, this.localStatus);
      }
      if (!this.externalAuthtoken.equals("")) {
        output.writeString(15, this.externalAuthtoken);
      }
      if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
        for (int i = 0; i < this.actorAttributeValues.length; i++) {
          String element = this.actorAttributeValues[i];
          if (element != null) {
            output.writeString(16, element);
          }
        }
      }
      // Fixed64 always takes eight payload bytes, whatever the value, unlike the varint int64
      // fields around it.
      if (this.permissionMask != 0L) {
        output.writeFixed64(17, this.permissionMask);
      }
      if (this.permChangeid != 0L) {
        output.writeInt64(18, this.permChangeid);
      }
      if (!this.activeAccountid.equals("")) {
        output.writeString(19, this.activeAccountid);
      }
      if (this.thingIds != null && this.thingIds.length > 0) {
        for (int i = 0; i < this.thingIds.length; i++) {
          String element = this.thingIds[i];
          if (element != null) {
            output.writeString(20, element);
          }
        }
      }
      // The library writes one length-delimited entry per map pair under field 21. The same type
      // code is passed for key and value, matching the declared string-to-string map.
      if (this.attributes != null) {
        InternalNano.serializeMapField(
            output, this.attributes,
            21, 9, 9);
      }
      if (!this.manufacturer.equals("")) {
        output.writeString(22, this.manufacturer);
      }
      if (this.deprecated != null && this.deprecated.length > 0) {
        for (int i = 0; i < this.deprecated.length; i++) {
          ObservationProto.Observation element = this.deprecated[i];
          if (element != null) {
            output.writeMessage(23, element);
          }
        }
      }
      if (!this.imageId.equals("")) {
        output.writeString(24, this.imageId);
      }
      if (this.pushService != 0L) {
        output.writeInt64(25, this.pushService);
      }
      if (this.lastObserved != null && this.lastObserved.length > 0) {
        for (int i = 0; i < this.lastObserved.length; i++) {
          ObservedProto.Observed element = this.lastObserved[i];
          if (element != null) {
            output.writeMessage(26, element);
          }
        }
      }
      if (this.lastObservedOn != 0L) {
        output.writeInt64(27, this.lastObservedOn);
      }
      // Written whenever the reference is non-null, even if every field inside the location is at
      // its default, which gives a zero-length embedded message.
      if (this.lastObservedAt != null) {
        output.writeMessage(28, this.lastObservedAt);
      }
      if (this.lastObservedThings != null && this.lastObservedThings.length > 0) {
        for (int i = 0; i < this.lastObservedThings.length; i++) {
          String element = this.lastObservedThings[i];
          if (element != null) {
            output.writeString(29, element);
          }
        }
      }
      if (!this.appVersion.equals("")) {
        output.writeString(30, this.appVersion);
      }
      if (!this.appName.equals("")) {
        output.writeString(31, this.appName);
      }
      if (this.isActive != false) {
        output.writeBool(32, this.isActive);
      }
      // Lets the base class append whatever it adds to the output. Calling it last keeps the known
      // fields in field-number order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class's size so the total includes the same extra bytes that
      // super.writeTo writes.
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.apikey);
      }
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.token);
      }
      if (!this.screenName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.screenName);
      }
      if (this.hasImage != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.hasImage);
      }
      // For repeated strings, the payload sizes are summed without tags, and the tag bytes are
      // added once per element below.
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
        // Field 6 with wire type 2 gives tag 50, which is below 128, so its varint tag takes one
        // byte. Two non-null elements "a" and "bc" give 2 + 3 + 1 * 2 = 7 bytes.
        size += 1 * dataCount;
      }
      if (this.registeredOn != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.registeredOn);
      }
      if (this.lastSeen != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.lastSeen);
      }
      if (this.profileCid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.profileCid);
      }
      if (this.features != null && this.features.length > 0) {
        for (int i = 0; i < this.features.length; i++) {
          ApiFeatureProto.ApiFeature element = this.features[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, element);
          }
        }
      }
      if (this.enabled != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.enabled);
      }
      if (this.lastTelemetryId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.lastTelemetryId);
      }
      if (this.isDefault != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.isDefault);
      }
      if (!this.localStatus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.localStatus);
      }
      if (!this.externalAuthtoken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.externalAuthtoken);
      }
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
        // Field 16 has tag 130, which is 128 or more, so its varint tag takes two bytes per
        // element. The same holds for fields 20 (tag 162) and 29 (tag 234) below.
        size += 2 * dataCount;
      }
      if (this.permissionMask != 0L) {
        // Tag 137 takes two bytes and the fixed value takes eight, so any non-zero mask adds 10
        // bytes.
        size += CodedOutputByteBufferNano.computeFixed64Size(17, this.permissionMask);
      }
      if (this.permChangeid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(18, this.permChangeid);
      }
      if (!this.activeAccountid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.activeAccountid);
      }
      if (this.thingIds != null && this.thingIds.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.thingIds.length; i++) {
          String element = this.thingIds[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 2 * dataCount;
      }
      if (this.attributes != null) {
        // Must be given the same field number and type codes as the serializeMapField call in
        // writeTo, or the cached size would not match the written bytes.
        size += InternalNano.computeMapFieldSize(
            this.attributes, 21, 9, 9);
      }
      if (!this.manufacturer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.manufacturer);
      }
      if (this.deprecated != null && this.deprecated.length > 0) {
        for (int i = 0; i < this.deprecated.length; i++) {
          ObservationProto.Observation element = this.deprecated[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, element);
          }
        }
      }
      if (!this.imageId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.imageId);
      }
      if (this.pushService != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(25, this.pushService);
      }
      if (this.lastObserved != null && this.lastObserved.length > 0) {
        for (int i = 0; i < this.lastObserved.length; i++) {
          ObservedProto.Observed element = this.lastObserved[i];
          if (element != null) {
            // Each embedded message counts its tag, its length prefix and its own computed size.
            size += CodedOutputByteBufferNano.computeMessageSize(26, element);
          }
        }
      }
      if (this.lastObservedOn != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(27, this.lastObservedOn);
      }
      if (this.lastObservedAt != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(28, this.lastObservedAt);
      }
      if (this.lastObservedThings != null && this.lastObservedThings.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.lastObservedThings.length; i++) {
          String element = this.lastObservedThings[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 2 * dataCount;
      }
      if (!this.appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(30, this.appVersion);
      }
      if (!this.appName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(31, this.appName);
      }
      if (this.isActive != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(32, this.isActive);
      }
      // The base class caches this result in cachedSize. Any later change to a field needs a new
      // size computation before writeTo, or the cached value is stale.
      return size;
    }

    @Override
    public DeviceProfile mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The factory creates the attribute map the first time a field-21 entry is read.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        // Each tag is the field number shifted left by three, plus the wire type. For example, 10
        // is field 1 with wire type 2 (length-delimited), and 40 is field 5 with wire type 0
        // (varint).
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends a normal parse.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and then dropped. A false result means an end-group tag
            // was read, so parsing stops and returns what has been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Repeating a scalar field in the input overwrites the earlier value, so the last
          // occurrence wins.
          case 10: {
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            this.apikey = input.readString();
            break;
          }
          case 26: {
            this.token = input.readString();
            break;
          }
          case 34: {
            this.screenName = input.readString();
            break;
          }
          case 40: {
            this.hasImage = input.readBool();
            break;
          }
          case 50: {
            // Counts how many field-6 records follow back to back, starting with the current one,
            // without moving the read position. This lets the array be sized once.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            // Existing elements are kept. New ones are appended after them, so merging two
            // messages joins their lists.
            int i = this.tags == null ? 0 : this.tags.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tags, 0, newArray, 0, i);
            }
            // Every element except the last reads the next tag, which the count above shows is
            // another field-6 tag. This moves the input past that tag so the next string can be
            // read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // A field-6 record that is not next to the others triggers this case again and appends
            // once more. For example, records at positions 1, 2 and 5 give two appends of sizes 2
            // and 1.
            this.tags = newArray;
            break;
          }
          case 56: {
            this.registeredOn = input.readInt64();
            break;
          }
          case 64: {
            this.lastSeen = input.readInt64();
            break;
          }
          case 72: {
            this.profileCid = input.readInt64();
            break;
          }
          // Tag 82 is field 10 with wire type 2. Each element is a fresh ApiFeature filled by
          // readMessage, which reads the length prefix and then parses the nested bytes.
          case 82: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
            int i = this.features == null ? 0 : this.features.length;
            ApiFeatureProto.ApiFeature[] newArray = new ApiFeatureProto.ApiFeature[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.features, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              // A new instance per element keeps merged elements from sharing state with earlier
              // entries.
              newArray[i] = new ApiFeatureProto.ApiFeature();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ApiFeatureProto.ApiFeature();
            input.readMessage(newArray[i]);
            this.features = newArray;
            break;
          }
          case 88: {
            this.enabled = input.readBool();
            break;
          }
          case 96: {
            this.lastTelemetryId = input.readInt64();
            break;
          }
          case 104: {
            this.isDefault = input.readBool();
            break;
          }
          case 114: {
            this.localStatus = input.readString();
            break;
          }
          case 122: {
            this.externalAuthtoken = input.readString();
            break;
          }
          // Tag 130 is field 16 with wire type 2. It is handled the same way as tags, appending
          // strings after the existing actorAttributeValues.
          case 130: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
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
          // 137 is field 17 with wire type 1, the 64-bit fixed width that writeFixed64 produces.
          case 137: {
            this.permissionMask = input.readFixed64();
            break;
          }
          case 144: {
            this.permChangeid = input.readInt64();
            break;
          }
          case 154: {
            this.activeAccountid = input.readString();
            break;
          }
          case 162: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
            int i = this.thingIds == null ? 0 : this.thingIds.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.thingIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.thingIds = newArray;
            break;
          }
          case 170: {
            // Reads one map entry message, whose key and value use inner tags 10 and 18, and
            // stores it into the map, creating the map if it is null. A repeated key replaces the
            // earlier value.
            this.attributes = InternalNano.mergeMapEntry(
                    input, this.attributes, mapFactory, 9 /* keyFieldType */, 9 /* valueFieldType */,
                    null /* valueMessageDefaultEntry */, 10 /* keyTag */, 18 /* valueTag */);
            break;
          }
          case 178: {
            this.manufacturer = input.readString();
            break;
          }
          case 186: {
            // Same append pattern as features, for Observation messages under tag 186 (field 23).
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
            int i = this.deprecated == null ? 0 : this.deprecated.length;
            ObservationProto.Observation[] newArray = new ObservationProto.Observation[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.deprecated, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ObservationProto.Observation();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ObservationProto.Observation();
            input.readMessage(newArray[i]);
            this.deprecated = newArray;
            break;
          }
          case 194: {
            this.imageId = input.readString();
            break;
          }
          case 200: {
            this.pushService = input.readInt64();
            break;
          }
          case 210: {
            // Same append pattern for Observed messages under tag 210 (field 26).
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
            int i = this.lastObserved == null ? 0 : this.lastObserved.length;
            ObservedProto.Observed[] newArray = new ObservedProto.Observed[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.lastObserved, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ObservedProto.Observed();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ObservedProto.Observed();
            input.readMessage(newArray[i]);
            this.lastObserved = newArray;
            break;
          }
          case 216: {
            this.lastObservedOn = input.readInt64();
            break;
          }
          case 226: {
            // An existing location is reused, so a second field-28 record merges into the first
            // instead of replacing it.
            if (this.lastObservedAt == null) {
              this.lastObservedAt = new LocationProto.Location();
            }
            input.readMessage(this.lastObservedAt);
            break;
          }
          case 234: {
            // Same append pattern as tags, for strings under tag 234 (field 29).
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
            int i = this.lastObservedThings == null ? 0 : this.lastObservedThings.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.lastObservedThings, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.lastObservedThings = newArray;
            break;
          }
          case 242: {
            this.appVersion = input.readString();
            break;
          }
          case 250: {
            this.appName = input.readString();
            break;
          }
          // 256 is field 32 with wire type 0. This is the first tag here that needs two varint
          // bytes for a bool field.
          case 256: {
            this.isActive = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance. The library throws
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static DeviceProfile parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceProfile(), data);
    }

    /**
     * Reads from an already-positioned stream until its end or an end-group tag, into a new
     * instance.
     */
    public static DeviceProfile parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceProfile().mergeFrom(input);
    }
  }
}
