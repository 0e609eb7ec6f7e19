/*
 * Holds a device profile record as a protocol buffer message in the nano runtime, with public
 * fields mapped to numbered wire fields and the code that turns them into bytes and back. The
 * constructor calls clear to set every field to its default. writeTo and computeSerializedSize
 * visit the fields in the same order and skip the same default values, so the predicted size
 * matches the bytes written. mergeFrom reads tags in a loop and routes each one to its field, and
 * parseFrom builds a fresh message and merges input into it.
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
import java.util.Arrays;
import java.util.Map;

/**
 * Serves only as a namespace for the nested message class and declares no methods of its own.
 */
public interface DeviceProfileInfoProto {

  /**
   * Callers read and write the public fields directly, while MessageNano supplies the shared
   * serialization entry points and the cachedSize that clear resets.
   */
  public final static class DeviceProfileInfo extends
      MessageNano {

    /**
     * Shared zero-length array handed out by emptyArray; it is volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile DeviceProfileInfo[] _emptyArray;
    /**
     * Returns one shared empty array, so callers can use it as a default for repeated fields of
     * this type without allocating each time.
     */
    public static DeviceProfileInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: the unlocked test above keeps the common path lock-free, and the
        // library-wide lock here guards the first creation.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have created the array while
          // this one waited.
          if (_emptyArray == null) {
            _emptyArray = new DeviceProfileInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string device_id = 1;
    public String deviceId;

    // optional string apikey = 2;
    public String apikey;

    // optional string screen_name = 3;
    public String screenName;

    // optional bool has_image = 4 [default = false];
    public boolean hasImage;

    // repeated string tags = 5;
    public String[] tags;

    // optional int64 registered_on = 6;
    public long registeredOn;

    // optional int64 last_seen = 7;
    public long lastSeen;

    // optional int64 profile_cid = 8;
    public long profileCid;

    // repeated .ApiFeature features = 9;
    public ApiFeatureProto.ApiFeature[] features;

    // optional bool enabled = 10 [default = false];
    public boolean enabled;

    // optional int64 last_telemetry_id = 11;
    public long lastTelemetryId;

    // optional string local_status = 12;
    public String localStatus;

    // repeated string actor_attribute_values = 13;
    public String[] actorAttributeValues;

    // optional fixed64 permission_mask = 14;
    public long permissionMask;

    // optional int64 perm_changeid = 15;
    public long permChangeid;

    // optional .Datapoint current_datapoint = 16;
    public DatapointProto.Datapoint currentDatapoint;

    // optional string manufacturer = 17;
    public String manufacturer;

    // optional string model_identifier = 18;
    public String modelIdentifier;

    // optional string serial_number = 19;
    public String serialNumber;

    // optional string os = 20;
    public String os;

    // optional string os_version = 21;
    public String osVersion;

    // optional string device_type = 22;
    public String deviceType;

    // optional int64 ota_state = 23;
    public long otaState;

    // optional string ota_status = 24;
    public String otaStatus;

    // optional int64 ota_attempts = 25;
    public long otaAttempts;

    // optional string image_id = 26;
    public String imageId;

    // map<string, string> attributes = 27;
    public Map<String, String> attributes;

    // optional .DeviceHealth device_health = 28;
    public DeviceHealthProto.DeviceHealth deviceHealth;

    // optional int64 last_changeid = 29;
    public long lastChangeid;

    // optional .Datapoint previous_datapoint = 30;
    public DatapointProto.Datapoint previousDatapoint;

    // optional int64 last_sampled = 31;
    public long lastSampled;

    // optional bytes profile_image = 32;
    public byte[] profileImage;

    // optional string image_type = 33;
    public String imageType;

    // optional string app_version = 34;
    public String appVersion;

    // optional string app_name = 35;
    public String appName;

    // optional bool is_active = 36 [default = false];
    public boolean isActive;

    // optional string token = 37;
    public String token;

    // optional string mobile_id = 38;
    public String mobileId;

    // optional int64 mobile_id_type = 39;
    public long mobileIdType;

    /**
     * Each new instance starts from clear, so no field is left null except the four message and
     * map fields that clear itself sets to null.
     */
    public DeviceProfileInfo() {
      clear();
    }

    /**
     * Resets each field to the value writeTo treats as absent, so a cleared message writes none of
     * its own fields and the instance can be reused for another merge.
     */
    public DeviceProfileInfo clear() {
      deviceId = "";
      apikey = "";
      screenName = "";
      hasImage = false;
      // Repeated fields default to shared empty arrays rather than null; mergeFrom always builds a
      // new array instead of writing into the old one, and a zero-length array cannot be written
      // into anyway.
      tags = WireFormatNano.EMPTY_STRING_ARRAY;
      registeredOn = 0L;
      lastSeen = 0L;
      profileCid = 0L;
      features = ApiFeatureProto.ApiFeature.emptyArray();
      enabled = false;
      lastTelemetryId = 0L;
      localStatus = "";
      actorAttributeValues = WireFormatNano.EMPTY_STRING_ARRAY;
      permissionMask = 0L;
      permChangeid = 0L;
      currentDatapoint = null;
      manufacturer = "";
      modelIdentifier = "";
      serialNumber = "";
      os = "";
      osVersion = "";
      deviceType = "";
      otaState = 0L;
      otaStatus = "";
      otaAttempts = 0L;
      imageId = "";
      // A null map means no attributes: writeTo and computeSerializedSize skip it, and mergeFrom
      // creates the map when it reads the first entry.
      attributes = null;
      deviceHealth = null;
      lastChangeid = 0L;
      previousDatapoint = null;
      lastSampled = 0L;
      // writeTo compares profileImage with Arrays.equals, so any zero-length array counts as
      // absent, not just this shared one.
      profileImage = WireFormatNano.EMPTY_BYTES;
      imageType = "";
      appVersion = "";
      appName = "";
      isActive = false;
      token = "";
      mobileId = "";
      mobileIdType = 0L;
      // Marks the cached size as stale, so the next size query recomputes it from the new field
      // values.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each field with its field number, in field-number order, skipping strings that are
     * empty, numbers that are zero, booleans that are false and messages that are null;
     * computeSerializedSize must keep exactly the same conditions.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Strings are compared with the empty string, so a field set to "" looks on the wire the
      // same as one never set.
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.apikey.equals("")) {
        output.writeString(2, this.apikey);
      }
      if (!this.screenName.equals("")) {
        output.writeString(3, this.screenName);
      }
      // Only true is written, because false is the default and produces no bytes.
      if (this.hasImage != false) {
        output.writeBool(4, this.hasImage);
      }
      // Each non-null element becomes its own field-5 record, so three tags produce three separate
      // tag-and-string records; null elements are dropped without notice.
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            output.writeString(5, element);
          }
        }
      }
      // int64 values are written as varints, so small positive numbers take few bytes while a
      // negative value takes ten.
      if (this.registeredOn != 0L) {
        output.writeInt64(6, this.registeredOn);
      }
      if (this.lastSeen != 0L) {
        output.writeInt64(7, this.lastSeen);
      }
      if (this.profileCid != 0L) {
        output.writeInt64(8, this.profileCid);
      }
      // Each feature is written as a separate length-prefixed message under field 9, and null
      // slots are skipped the same way in the size loop.
      if (this.features != null && this.features.length > 0) {
        for (int i = 0; i < this.features.length; i++) {
          ApiFeatureProto.ApiFeature element = this.features[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if (this.enabled != false) {
        output.writeBool(10, this.enabled);
      }
      if (this.lastTelemetryId != 0L) {
        output.writeInt64(11, this.lastTelemetryId);
      }
      if (!this.localStatus.equals("")) {
        output.writeString(12, this.localStatus);
      }
      if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
        for (int i = 0; i < this.actorAttributeValues.length; i++) {
          String element = this.actorAttributeValues[i];
          if (element != null) {
            output.writeString(13, element);
          }
        }
      }
      // A fixed64 value always takes eight bytes after the tag, whatever its value, unlike the
      // int64 fields, which are varints.
      if (this.permissionMask != 0L) {
        output.writeFixed64(14, this.permissionMask);
      }
      if (this.permChangeid != 0L) {
        output.writeInt64(15, this.permChangeid);
      }
      if (this.currentDatapoint != null) {
        output.writeMessage(16, this.currentDatapoint);
      }
      if (!this.manufacturer.equals("")) {
        output.writeString(17, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        output.writeString(18, this.modelIdentifier);
      }
      if (!this.serialNumber.equals("")) {
        output.writeString(19, this.serialNumber);
      }
      if (!this.os.equals("")) {
        output.writeString(20, this.os);
      }
      if (!this.osVersion.equals("")) {
        output.writeString(21, this.osVersion);
      }
      if (!this.deviceType.equals("")) {
        output.writeString(22, this.deviceType);
      }
      if (this.otaState != 0L) {
        output.writeInt64(23, this.otaState);
      }
      if (!this.otaStatus.equals("")) {
        output.writeString(24, this.otaStatus);
      }
      if (this.otaAttempts != 0L) {
        output.writeInt64(25, this.otaAttempts);
      }
      if (!this.imageId.equals("")) {
        output.writeString(26, this.imageId);
      }
      if (this.attributes != null) {
        // Each map entry is written as its own field-27 record holding a key and a value, so an
        // empty map writes nothing.
        InternalNano.serializeMapField(output, this.attributes, 27, 9, 9);
      }
      if (this.deviceHealth != null) {
        output.writeMessage(28, this.deviceHealth);
      }
      if (this.lastChangeid != 0L) {
        output.writeInt64(29, this.lastChangeid);
      }
      if (this.previousDatapoint != null) {
        output.writeMessage(30, this.previousDatapoint);
      }
      if (this.lastSampled != 0L) {
        output.writeInt64(31, this.lastSampled);
      }
      if (!Arrays.equals(this.profileImage, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(32, this.profileImage);
      }
      if (!this.imageType.equals("")) {
        output.writeString(33, this.imageType);
      }
      if (!this.appVersion.equals("")) {
        output.writeString(34, this.appVersion);
      }
      if (!this.appName.equals("")) {
        output.writeString(35, this.appName);
      }
      if (this.isActive != false) {
        output.writeBool(36, this.isActive);
      }
      if (!this.token.equals("")) {
        output.writeString(37, this.token);
      }
      if (!this.mobileId.equals("")) {
        output.writeString(38, this.mobileId);
      }
      if (this.mobileIdType != 0L) {
        output.writeInt64(39, this.mobileIdType);
      }
      // Lets the base class append its own output after the known fields.
      super.writeTo(output);
    }

    /**
     * Predicts the number of bytes writeTo will emit by adding, for each present field, the tag
     * size plus the encoded value size. Example: deviceId "abc" alone gives 1 tag byte + 1 length
     * byte + 3 data bytes = 5.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the base class size so that anything the base class writes is counted.
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.apikey);
      }
      if (!this.screenName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.screenName);
      }
      if (this.hasImage != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasImage);
      }
      if (this.tags != null && this.tags.length > 0) {
        // Counts only non-null elements, to match writeTo, which skips nulls.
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
        // Adds one tag byte per element, because the field-5 tag is 42, (5 << 3) | 2, which fits
        // in a single varint byte. Example: tags {"a", null, "bc"} give data of 2 + 3 = 5 and 2
        // tags, so 7 bytes.
        size += 1 * dataCount;
      }
      if (this.registeredOn != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.registeredOn);
      }
      if (this.lastSeen != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.lastSeen);
      }
      if (this.profileCid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.profileCid);
      }
      if (this.features != null && this.features.length > 0) {
        for (int i = 0; i < this.features.length; i++) {
          ApiFeatureProto.ApiFeature element = this.features[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      if (this.enabled != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.enabled);
      }
      if (this.lastTelemetryId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.lastTelemetryId);
      }
      if (!this.localStatus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.localStatus);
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
        // Tag 106 for field 13, (13 << 3) | 2, is below 128, so one byte per element is again
        // enough.
        size += 1 * dataCount;
      }
      if (this.permissionMask != 0L) {
        size += CodedOutputByteBufferNano.computeFixed64Size(14, this.permissionMask);
      }
      if (this.permChangeid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.permChangeid);
      }
      if (this.currentDatapoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.currentDatapoint);
      }
      if (!this.manufacturer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.modelIdentifier);
      }
      if (!this.serialNumber.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.serialNumber);
      }
      if (!this.os.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.os);
      }
      if (!this.osVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.osVersion);
      }
      if (!this.deviceType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.deviceType);
      }
      if (this.otaState != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(23, this.otaState);
      }
      if (!this.otaStatus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.otaStatus);
      }
      if (this.otaAttempts != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(25, this.otaAttempts);
      }
      if (!this.imageId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.imageId);
      }
      if (this.attributes != null) {
        // Adds the encoded size of every field-27 entry, using the same key and value type
        // arguments as the writeTo call, so the two calls must change together.
        size += InternalNano.computeMapFieldSize(this.attributes, 27, 9, 9);
      }
      if (this.deviceHealth != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(28, this.deviceHealth);
      }
      if (this.lastChangeid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(29, this.lastChangeid);
      }
      if (this.previousDatapoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(30, this.previousDatapoint);
      }
      if (this.lastSampled != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(31, this.lastSampled);
      }
      if (!Arrays.equals(this.profileImage, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(32, this.profileImage);
      }
      if (!this.imageType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(33, this.imageType);
      }
      if (!this.appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(34, this.appVersion);
      }
      if (!this.appName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(35, this.appName);
      }
      if (this.isActive != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(36, this.isActive);
      }
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(37, this.token);
      }
      if (!this.mobileId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(38, this.mobileId);
      }
      if (this.mobileIdType != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(39, this.mobileIdType);
      }
      // The result is not cached here; MessageNano's getSerializedSize stores it in cachedSize.
      return size;
    }

    /**
     * Reads tags until the input ends and sets or merges the matching field for each one. Scalars
     * and strings overwrite, repeated fields append to existing elements, message fields merge
     * into any instance already present, and map entries are added. Each case label is a wire tag:
     * the field number shifted left three bits, with the wire type in the low bits. For example,
     * 10 is field 1 length-delimited and 113 is field 14 as fixed 64-bit.
     */
    @Override
    public DeviceProfileInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The map factory is fetched once per call and used to create the attributes map when it is
      // still null.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A zero tag means the input has ended, so parsing stops and returns the fields read so
          // far.
          case 0:
            return this;
          default: {
            // Skips a field this class does not handle; a false result, as for an end-group tag,
            // also stops parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            this.apikey = input.readString();
            break;
          }
          case 26: {
            this.screenName = input.readString();
            break;
          }
          case 32: {
            this.hasImage = input.readBool();
            break;
          }
          case 42: {
            // Counts how many field-5 entries follow back to back in the input, so the whole run
            // goes into one new array. Example: existing tags of length 2 and a run of 3 entries
            // give a new array of 5, with the first 2 copied and the last 3 read.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int i = this.tags == null ? 0 : this.tags.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tags, 0, newArray, 0, i);
            }
            // Between elements the next tag is consumed here, since it is known to be 42 again;
            // the tag after the final element is left for the main loop to read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.tags = newArray;
            break;
          }
          case 48: {
            this.registeredOn = input.readInt64();
            break;
          }
          case 56: {
            this.lastSeen = input.readInt64();
            break;
          }
          case 64: {
            this.profileCid = input.readInt64();
            break;
          }
          case 74: {
            // Uses the same append scheme as tags, but each element is a fresh ApiFeature filled
            // by readMessage, which reads the length prefix and parses only within it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int i = this.features == null ? 0 : this.features.length;
            ApiFeatureProto.ApiFeature[] newArray = new ApiFeatureProto.ApiFeature[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.features, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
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
          case 80: {
            this.enabled = input.readBool();
            break;
          }
          case 88: {
            this.lastTelemetryId = input.readInt64();
            break;
          }
          case 98: {
            this.localStatus = input.readString();
            break;
          }
          case 106: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
            // Uses the same append scheme for field 13, so a run read earlier in the same call
            // stays at the front of the new array.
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
          case 113: {
            // Reads exactly eight little-endian bytes, matching writeFixed64 in writeTo.
            this.permissionMask = input.readFixed64();
            break;
          }
          case 120: {
            this.permChangeid = input.readInt64();
            break;
          }
          case 130: {
            // Reuses an existing datapoint, so repeated occurrences of field 16 merge into one
            // message instead of the last one replacing the others.
            if (this.currentDatapoint == null) {
              this.currentDatapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(this.currentDatapoint);
            break;
          }
          case 138: {
            this.manufacturer = input.readString();
            break;
          }
          case 146: {
            this.modelIdentifier = input.readString();
            break;
          }
          case 154: {
            this.serialNumber = input.readString();
            break;
          }
          case 162: {
            this.os = input.readString();
            break;
          }
          case 170: {
            this.osVersion = input.readString();
            break;
          }
          case 178: {
            this.deviceType = input.readString();
            break;
          }
          case 184: {
            this.otaState = input.readInt64();
            break;
          }
          case 194: {
            this.otaStatus = input.readString();
            break;
          }
          case 200: {
            this.otaAttempts = input.readInt64();
            break;
          }
          case 210: {
            this.imageId = input.readString();
            break;
          }
          case 218: {
            // Reads one length-delimited entry and puts its key and value into the map, creating
            // the map through mapFactory if it is null; 10 and 18 are the entry's own key and
            // value tags, fields 1 and 2 length-delimited.
            this.attributes = InternalNano.mergeMapEntry(input, this.attributes, mapFactory, 9, 9,
                null, 10, 18);
            break;
          }
          case 226: {
            // Follows the same merge-into-existing rule as currentDatapoint.
            if (this.deviceHealth == null) {
              this.deviceHealth = new DeviceHealthProto.DeviceHealth();
            }
            input.readMessage(this.deviceHealth);
            break;
          }
          case 232: {
            this.lastChangeid = input.readInt64();
            break;
          }
          case 242: {
            // Like field 16, repeated field-30 records merge into one previousDatapoint.
            if (this.previousDatapoint == null) {
              this.previousDatapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(this.previousDatapoint);
            break;
          }
          case 248: {
            this.lastSampled = input.readInt64();
            break;
          }
          case 258: {
            // The bytes read replace any earlier profileImage rather than being appended to it.
            this.profileImage = input.readBytes();
            break;
          }
          case 266: {
            this.imageType = input.readString();
            break;
          }
          case 274: {
            this.appVersion = input.readString();
            break;
          }
          case 282: {
            this.appName = input.readString();
            break;
          }
          case 288: {
            this.isActive = input.readBool();
            break;
          }
          case 298: {
            this.token = input.readString();
            break;
          }
          case 306: {
            this.mobileId = input.readString();
            break;
          }
          case 312: {
            this.mobileIdType = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh message and parses the whole array into it; malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static DeviceProfileInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceProfileInfo(), data);
    }

    /**
     * Parses from the stream's current position and stops at a zero or end-group tag, so no
     * earlier field values can leak into the result.
     */
    public static DeviceProfileInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new DeviceProfileInfo().mergeFrom(input);
    }
  }

}
