/*
 * Defines two protocol-buffer nano message classes, Device and Op, each of which can reset, size,
 * write and read itself in the protobuf wire format. Device embeds Op values in two repeated
 * fields and also refers to Datapoint, Location, ChannelMembership and DeviceProfile messages.
 * clear() puts every field at its default. writeTo and computeSerializedSize walk the fields in
 * the same field-number order and skip the same defaults, so the computed size matches the bytes
 * written. mergeFrom reads tags until the input ends and sends each tag to its field. parseFrom
 * builds a fresh instance and merges into it.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public interface DeviceProto {
  /**
   * A field equal to its default ("" for strings, 0 for longs, null for maps and sub-messages, an
   * empty array for repeated fields) is left out of the output, so a parsed message cannot tell an
   * absent field from a default one.
   */
  final class Device extends MessageNano {
    /**
     * Shared by every caller of emptyArray(); volatile so that a thread reading it outside the
     * lock sees a fully built array.
     */
    private static volatile Device[] _emptyArray;

    /**
     * Double-checked locking: the unsynchronized null test keeps the common path lock-free, and
     * the second test inside the lock stops two racing threads from each storing their own array.
     */
    public static Device[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Device[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * The String fields must stay non-null: writeTo and computeSerializedSize call equals("") on
     * them directly.
     */
    public String deviceId;

    public String thingId;

    public String manufacturer;

    public String modelIdentifier;

    public String serialNumber;

    public String os;

    public String osVersion;

    public String deviceType;

    public String deviceToken;

    /**
     * Long fields are written as int64 varints, so a negative value such as -1 costs ten bytes
     * after its tag, while small positive values cost one or two.
     */
    public long registeredOn;

    public long deviceState;

    public long lastSeen;

    public long lastSampledDeprecated;

    /**
     * Map field 15 with string keys and message values; null means absent and is not written.
     */
    public Map<java.lang.String, ChannelMembershipProto.ChannelMembership> memberships;

    public String mobileId;

    public long mobileIdType;

    /**
     * Repeated string field 18; null elements are skipped by both writeTo and
     * computeSerializedSize.
     */
    public String[] apikeys;

    public String[] subscriptions;

    public String appVersion;

    public String scriptVersion;

    public String imageVersion;

    public String meidImei;

    public String[] readyOtaupdates;

    public long otaState;

    public String otaStatus;

    /**
     * Sub-message field 27; null leaves it out of the output, and mergeFrom creates it on first
     * sight.
     */
    public DatapointProto.Datapoint currentDatapointDeprecated;

    public String accountId;

    /**
     * Repeated Op field 29; each non-null element is written as its own length-delimited entry.
     */
    public Op[] queuedOps;

    public Op[] pendingOps;

    public long opSentat;

    public LocationProto.Location location;

    public long messageId;

    public DatapointProto.Datapoint previousDatapointDeprecated;

    /**
     * Map field 35 from string keys to int64 values; null means absent.
     */
    public Map<java.lang.String, java.lang.Long> topicOffset;

    public Map<java.lang.String, DeviceProfileProto.DeviceProfile> profiles;

    public long health;

    public String healthReasonChanged;

    public String healthSetBy;

    /**
     * Calls clear() so that every field starts at the default that writeTo treats as absent.
     */
    public Device() {
      clear();
    }

    /**
     * Returns this, so a caller can reset and reuse an instance in one expression, for example
     * before a new mergeFrom.
     */
    public Device clear() {
      deviceId = "";
      thingId = "";
      manufacturer = "";
      modelIdentifier = "";
      serialNumber = "";
      os = "";
      osVersion = "";
      deviceType = "";
      deviceToken = "";
      registeredOn = 0L;
      deviceState = 0L;
      lastSeen = 0L;
      lastSampledDeprecated = 0L;
      // Maps are reset to null rather than emptied; mergeFrom creates a new one through the map
      // factory when the first entry arrives.
      memberships = null;
      mobileId = "";
      mobileIdType = 0L;
      // The shared empty array is used instead of null, so the length checks in writeTo and
      // mergeFrom work without a new allocation.
      apikeys = WireFormatNano.EMPTY_STRING_ARRAY;
      subscriptions = WireFormatNano.EMPTY_STRING_ARRAY;
      appVersion = "";
      scriptVersion = "";
      imageVersion = "";
      meidImei = "";
      readyOtaupdates = WireFormatNano.EMPTY_STRING_ARRAY;
      otaState = 0L;
      otaStatus = "";
      currentDatapointDeprecated = null;
      accountId = "";
      // Both Op arrays share the single lazily built empty array, so no caller may write into it.
      queuedOps = Op.emptyArray();
      pendingOps = Op.emptyArray();
      opSentat = 0L;
      location = null;
      messageId = 0L;
      previousDatapointDeprecated = null;
      topicOffset = null;
      profiles = null;
      health = 0L;
      healthReasonChanged = "";
      healthSetBy = "";
      // -1 marks the cached serialized size as not yet computed, so the next size query recomputes
      // it after a reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in ascending field-number order, and each check here must match the same
     * check in computeSerializedSize or the reported length will be wrong.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // String fields are written as tag plus length-prefixed UTF-8; "" is skipped.
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      if (!this.thingId.equals("")) {
        output.writeString(2, this.thingId);
      }
      if (!this.manufacturer.equals("")) {
        output.writeString(3, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        output.writeString(4, this.modelIdentifier);
      }
      if (!this.serialNumber.equals("")) {
        output.writeString(5, this.serialNumber);
      }
      if (!this.os.equals("")) {
        output.writeString(6, this.os);
      }
      if (!this.osVersion.equals("")) {
        output.writeString(7, this.osVersion);
      }
      if (!this.deviceType.equals("")) {
        output.writeString(8, this.deviceType);
      }
      if (!this.deviceToken.equals("")) {
        output.writeString(9, this.deviceToken);
      }
      if (this.registeredOn != 0L) {
        output.writeInt64(10, this.registeredOn);
      }
      if (this.deviceState != 0L) {
        output.writeInt64(11, this.deviceState);
      }
      if (this.lastSeen != 0L) {
        output.writeInt64(12, this.lastSeen);
      }
      if (this.lastSampledDeprecated != 0L) {
        output.writeInt64(13, this.lastSampledDeprecated);
      }
      if (this.memberships != null) {
        // Arguments after the field number are the protobuf type codes for key and value, 9 for
        // string and 11 for message; each map entry is written as a nested message under field 15.
        InternalNano.serializeMapField(output,
            this.memberships, 15,
            9, 11);
      }
      if (!this.mobileId.equals("")) {
        output.writeString(16, this.mobileId);
      }
      if (this.mobileIdType != 0L) {
        output.writeInt64(17, this.mobileIdType);
      }
      // Repeated strings are written unpacked: each element gets its own field-18 tag, and null
      // slots are dropped silently.
      if (this.apikeys != null && this.apikeys.length > 0) {
        for (int i = 0; i < this.apikeys.length; i++) {
          String element = this.apikeys[i];
          if (element != null) {
            output.writeString(18, element);
          }
        }
      }
      if (this.subscriptions != null && this.subscriptions.length > 0) {
        for (int i = 0; i < this.subscriptions.length; i++) {
          String element = this.subscriptions[i];
          if (element != null) {
            output.writeString(19, element);
          }
        }
      }
      if (!this.appVersion.equals("")) {
        output.writeString(20, this.appVersion);
      }
      if (!this.scriptVersion.equals("")) {
        output.writeString(21, this.scriptVersion);
      }
      if (!this.imageVersion.equals("")) {
        output.writeString(22, this.imageVersion);
      }
      if (!this.meidImei.equals("")) {
        output.writeString(23, this.meidImei);
      }
      if (this.readyOtaupdates != null && this.readyOtaupdates.length > 0) {
        for (int i = 0; i < this.readyOtaupdates.length; i++) {
          String element = this.readyOtaupdates[i];
          if (element != null) {
            output.writeString(24, element);
          }
        }
      }
      if (this.otaState != 0L) {
        output.writeInt64(25, this.otaState);
      }
      if (!this.otaStatus.equals("")) {
        output.writeString(26, this.otaStatus);
      }
      // A non-null sub-message is written even when all of its own fields are default, which gives
      // an entry of tag and a zero length.
      if (this.currentDatapointDeprecated != null) {
        output.writeMessage(27, this.currentDatapointDeprecated);
      }
      if (!this.accountId.equals("")) {
        output.writeString(28, this.accountId);
      }
      // Each Op is written as a separate field-29 message, so the order of the array is kept on
      // the wire.
      if (this.queuedOps != null && this.queuedOps.length > 0) {
        for (int i = 0; i < this.queuedOps.length; i++) {
          Op element = this.queuedOps[i];
          if (element != null) {
            output.writeMessage(29, element);
          }
        }
      }
      if (this.pendingOps != null && this.pendingOps.length > 0) {
        for (int i = 0; i < this.pendingOps.length; i++) {
          Op element = this.pendingOps[i];
          if (element != null) {
            output.writeMessage(30, element);
          }
        }
      }
      if (this.opSentat != 0L) {
        output.writeInt64(31, this.opSentat);
      }
      if (this.location != null) {
        output.writeMessage(32, this.location);
      }
      if (this.messageId != 0L) {
        output.writeInt64(33, this.messageId);
      }
      if (this.previousDatapointDeprecated != null) {
        output.writeMessage(34, this.previousDatapointDeprecated);
      }
      if (this.topicOffset != null) {
        // Type code 3 is int64, so the values in topicOffset are written as varints inside each
        // map entry.
        InternalNano.serializeMapField(output,
            this.topicOffset, 35,
            9, 3);
      }
      if (this.profiles != null) {
        InternalNano.serializeMapField(output,
            this.profiles, 36,
            9, 11);
      }
      if (this.health != 0L) {
        output.writeInt64(37, this.health);
      }
      if (!this.healthReasonChanged.equals("")) {
        output.writeString(38, this.healthReasonChanged);
      }
      if (!this.healthSetBy.equals("")) {
        output.writeString(39, this.healthSetBy);
      }
      // The base class's part is written last.
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field; the skip conditions must stay identical in both methods.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the base class's count and adds each present field's tag, length prefix and
      // payload.
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (!this.thingId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.thingId);
      }
      if (!this.manufacturer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.manufacturer);
      }
      if (!this.modelIdentifier.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.modelIdentifier);
      }
      if (!this.serialNumber.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.serialNumber);
      }
      if (!this.os.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.os);
      }
      if (!this.osVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.osVersion);
      }
      if (!this.deviceType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceType);
      }
      if (!this.deviceToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.deviceToken);
      }
      if (this.registeredOn != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.registeredOn);
      }
      if (this.deviceState != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.deviceState);
      }
      if (this.lastSeen != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.lastSeen);
      }
      if (this.lastSampledDeprecated != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.lastSampledDeprecated);
      }
      if (this.memberships != null) {
        // Uses the same field number and type codes as the matching serializeMapField call, so map
        // sizes agree with what is written.
        size += InternalNano.computeMapFieldSize(this.memberships, 15,
            9, 11);
      }
      if (!this.mobileId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.mobileId);
      }
      if (this.mobileIdType != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, this.mobileIdType);
      }
      // Each element's payload is counted without its tag, and the tags are added in one step
      // below.
      if (this.apikeys != null && this.apikeys.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.apikeys.length; i++) {
          String element = this.apikeys[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // The field-18 tag is (18 << 3) | 2 = 146, which is over 127 and so takes two varint
        // bytes; the same holds for tags 154 and 194, hence 2 per non-null element.
        size += 2 * dataCount;
      }
      if (this.subscriptions != null && this.subscriptions.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.subscriptions.length; i++) {
          String element = this.subscriptions[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 2 * dataCount;
      }
      if (!this.appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.appVersion);
      }
      if (!this.scriptVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.scriptVersion);
      }
      if (!this.imageVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.imageVersion);
      }
      if (!this.meidImei.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.meidImei);
      }
      if (this.readyOtaupdates != null && this.readyOtaupdates.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.readyOtaupdates.length; i++) {
          String element = this.readyOtaupdates[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 2 * dataCount;
      }
      if (this.otaState != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(25, this.otaState);
      }
      if (!this.otaStatus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.otaStatus);
      }
      if (this.currentDatapointDeprecated != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(27, this.currentDatapointDeprecated);
      }
      if (!this.accountId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(28, this.accountId);
      }
      // Each Op is sized with its own tag and length prefix, which matches the per-element
      // writeMessage in writeTo.
      if (this.queuedOps != null && this.queuedOps.length > 0) {
        for (int i = 0; i < this.queuedOps.length; i++) {
          Op element = this.queuedOps[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(29, element);
          }
        }
      }
      if (this.pendingOps != null && this.pendingOps.length > 0) {
        for (int i = 0; i < this.pendingOps.length; i++) {
          Op element = this.pendingOps[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(30, element);
          }
        }
      }
      if (this.opSentat != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(31, this.opSentat);
      }
      if (this.location != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(32, this.location);
      }
      if (this.messageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(33, this.messageId);
      }
      if (this.previousDatapointDeprecated != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(34, this.previousDatapointDeprecated);
      }
      if (this.topicOffset != null) {
        // Type codes 9 and 3 must match the string key and int64 value used when writing
        // topicOffset.
        size += InternalNano.computeMapFieldSize(this.topicOffset, 35,
            9, 3);
      }
      if (this.profiles != null) {
        size += InternalNano.computeMapFieldSize(this.profiles, 36,
            9, 11);
      }
      if (this.health != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(37, this.health);
      }
      if (!this.healthReasonChanged.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(38, this.healthReasonChanged);
      }
      if (!this.healthSetBy.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(39, this.healthSetBy);
      }
      return size;
    }

    /**
     * Merges into the current object rather than replacing it: scalars and strings are overwritten
     * by the last value read, repeated fields are appended, and sub-messages and maps are merged.
     */
    @Override
    public Device mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // One factory is fetched per call and used for each map this loop creates on first entry.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        // A tag is (fieldNumber << 3) | wireType, so field 1 with length-delimited wire type 2
        // arrives as 10, and field 10 as a varint arrives as 80.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the merge normally.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and dropped; false means an end-group tag was read, which
            // stops the merge at that point.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1, wire type 2: (1 << 3) | 2 = 10.
          case 10: {
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            this.thingId = input.readString();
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
            this.serialNumber = input.readString();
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
            this.deviceType = input.readString();
            break;
          }
          case 74: {
            this.deviceToken = input.readString();
            break;
          }
          // Field 10, wire type 0 (varint): (10 << 3) | 0 = 80.
          case 80: {
            this.registeredOn = input.readInt64();
            break;
          }
          case 88: {
            this.deviceState = input.readInt64();
            break;
          }
          case 96: {
            this.lastSeen = input.readInt64();
            break;
          }
          case 104: {
            this.lastSampledDeprecated = input.readInt64();
            break;
          }
          // Field 15 entry: (15 << 3) | 2 = 122; the entry's key is read under tag 10 and its
          // message value under tag 18, and a later entry with the same key replaces the earlier
          // value.
          case 122: {
            this.memberships = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.memberships,
                mapFactory, 9,
                11, new ChannelMembershipProto.ChannelMembership(),
                10, 18);
            break;
          }
          // Field 16 is the first field number past 15, so its tag 130 no longer fits in one
          // varint byte.
          case 130: {
            this.mobileId = input.readString();
            break;
          }
          case 136: {
            this.mobileIdType = input.readInt64();
            break;
          }
          case 146: {
            // Counts how many consecutive field-18 entries follow, so the array grows once for the
            // whole run instead of once per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
            // Values already present from an earlier merge are kept, and the new run is appended
            // after them.
            int i = this.apikeys == null ? 0 : this.apikeys.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.apikeys, 0, newArray, 0, i);
            }
            // Every element except the last is followed by a readTag that consumes the repeated
            // tag of the next element; after the last, the outer loop's readTag reads whatever tag
            // follows the run.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // The array is replaced only after the whole run is read, so the old array is never
            // written into.
            this.apikeys = newArray;
            break;
          }
          case 154: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
            int i = this.subscriptions == null ? 0 : this.subscriptions.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.subscriptions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.subscriptions = newArray;
            break;
          }
          case 162: {
            this.appVersion = input.readString();
            break;
          }
          case 170: {
            this.scriptVersion = input.readString();
            break;
          }
          case 178: {
            this.imageVersion = input.readString();
            break;
          }
          case 186: {
            this.meidImei = input.readString();
            break;
          }
          case 194: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
            int i = this.readyOtaupdates == null ? 0 : this.readyOtaupdates.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.readyOtaupdates, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.readyOtaupdates = newArray;
            break;
          }
          case 200: {
            this.otaState = input.readInt64();
            break;
          }
          case 210: {
            this.otaStatus = input.readString();
            break;
          }
          // Field 27: (27 << 3) | 2 = 218.
          case 218: {
            // A sub-message seen twice is merged into the first instance, not replaced, which
            // follows protobuf merge semantics.
            if (this.currentDatapointDeprecated == null) {
              this.currentDatapointDeprecated = new DatapointProto.Datapoint();
            }
            // readMessage reads the length prefix and limits the nested parse to that many bytes.
            input.readMessage(this.currentDatapointDeprecated);
            break;
          }
          case 226: {
            this.accountId = input.readString();
            break;
          }
          case 234: {
            // Same run-and-append scheme as the repeated strings, but each slot gets a fresh Op
            // that the nested bytes are merged into.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
            int i = this.queuedOps == null ? 0 : this.queuedOps.length;
            Op[] newArray = new Op[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.queuedOps, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Op();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Op();
            input.readMessage(newArray[i]);
            this.queuedOps = newArray;
            break;
          }
          case 242: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
            int i = this.pendingOps == null ? 0 : this.pendingOps.length;
            Op[] newArray = new Op[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.pendingOps, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Op();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Op();
            input.readMessage(newArray[i]);
            this.pendingOps = newArray;
            break;
          }
          case 248: {
            this.opSentat = input.readInt64();
            break;
          }
          case 258: {
            if (this.location == null) {
              this.location = new LocationProto.Location();
            }
            input.readMessage(this.location);
            break;
          }
          case 264: {
            this.messageId = input.readInt64();
            break;
          }
          case 274: {
            if (this.previousDatapointDeprecated == null) {
              this.previousDatapointDeprecated = new DatapointProto.Datapoint();
            }
            input.readMessage(this.previousDatapointDeprecated);
            break;
          }
          case 282: {
            // For topicOffset the value tag is 16, which is field 2 as a varint, and no default
            // instance is passed because the value type 3 (int64) is not a message.
            this.topicOffset = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.topicOffset,
                mapFactory, 9,
                3, null,
                10, 16);
            break;
          }
          case 290: {
            // Each value is parsed into a DeviceProfile, and the instance passed here gives the
            // value type for the entries.
            this.profiles = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.profiles,
                mapFactory, 9,
                11, new DeviceProfileProto.DeviceProfile(),
                10, 18);
            break;
          }
          case 296: {
            this.health = input.readInt64();
            break;
          }
          case 306: {
            this.healthReasonChanged = input.readString();
            break;
          }
          case 314: {
            this.healthSetBy = input.readString();
            break;
          }
        }
      }
    }

    /**
     * The library's byte-array merge throws InvalidProtocolBufferNanoException on malformed input,
     * including input that ended on an end-group tag instead of at its end.
     */
    public static Device parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Device(), data);
    }

    /**
     * Reads until the stream's end or an end-group tag; unlike the byte-array form, it does not
     * check how parsing ended.
     */
    public static Device parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Device().mergeFrom(input);
    }
  }

  /**
   * Key/value pair message, embedded in Device as the repeated queuedOps and pendingOps fields.
   */
  final class Op extends MessageNano {
    /**
     * Same lazy double-checked scheme as Device's empty array, backing Device.clear() for both Op
     * arrays.
     */
    private static volatile Op[] _emptyArray;

    public static Op[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Op[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Both fields must stay non-null, because writeTo and computeSerializedSize call equals("") on
     * them.
     */
    public String key;

    public String value;

    public Op() {
      clear();
    }

    /**
     * Resets both strings to "", so a fresh Op serializes to zero bytes.
     */
    public Op clear() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    /**
     * An Op with both fields "" writes nothing, so inside Device it shows up as a field-29 or
     * field-30 entry of length zero.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    /**
     * Each present string adds one tag byte (tags 10 and 18 are below 128), a length varint and
     * its UTF-8 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }

    /**
     * Runs until the nested limit set by the caller's readMessage makes readTag return 0, or until
     * the input ends when parsed on its own.
     */
    @Override
    public Op mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          // Field 1 (key), length-delimited: (1 << 3) | 2 = 10; a repeated occurrence overwrites
          // the earlier value.
          case 10: {
            this.key = input.readString();
            break;
          }
          // Field 2 (value): (2 << 3) | 2 = 18.
          case 18: {
            this.value = input.readString();
            break;
          }
        }
      }
    }

    /**
     * A fresh Op is filled from the whole array, and malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static Op parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Op(), data);
    }

    public static Op parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Op().mergeFrom(input);
    }
  }
}
