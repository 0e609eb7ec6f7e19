/*
 * Defines six protocol buffer nano messages that form three request/response pairs for nearby
 * lookups: each request carries a latitude, longitude and radius as signed fixed 32-bit integers
 * (the things request adds a state filter), and each response carries an error string plus a
 * repeated list of info messages from ThingInfoProto, ChannelServiceProto and
 * DeviceProfileInfoProto. Every class follows one pattern: the constructor calls clear() to set
 * defaults, writeTo and computeSerializedSize visit the same fields under the same skip rules so
 * the computed size matches the bytes written, and mergeFrom loops over wire tags until tag 0.
 * parseFrom merges into a fresh instance, while mergeFrom on an existing one keeps scalar values
 * unless overwritten and appends to its arrays.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds only nested message classes and declares no methods of its own, so it serves as a
 * namespace, as in ProximityServiceProto.ProximityGetThingsRequest.
 */
public interface ProximityServiceProto {


  // messages

  public static final class ProximityGetThingsRequest extends
      MessageNano {

    /**
     * <code>sfixed32 lat = 1;</code>
     */
    public int lat;
    /**
     * <code>sfixed32 lng = 2;</code>
     */
    public int lng;
    /**
     * <code>sfixed32 radius = 3;</code>
     */
    public int radius;
    /**
     * <code>int32 thingState = 4;</code>
     */
    public int thingState;

    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built array under
     * the double-checked locking below.
     */
    private static volatile ProximityGetThingsRequest[] _emptyArray;
    public static ProximityGetThingsRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The same lock object is used by every emptyArray in this file; the second null check
        // inside it stops two threads that both saw null from each assigning a separate array.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProximityGetThingsRequest[0];
          }
        }
      }
      // Returns the same zero-length instance on every call after the first, usable as a non-null
      // default for repeated fields.
      return _emptyArray;
    }

    public ProximityGetThingsRequest() {
      // Setting defaults through clear() keeps construction and reuse identical, so a recycled
      // instance serializes the same as a new one.
      clear();
    }

    public ProximityGetThingsRequest clear() {
      lat = 0;
      lng = 0;
      radius = 0;
      thingState = 0;
      // cachedSize is MessageNano's memo for getSerializedSize; -1 marks it stale so the next size
      // request recomputes instead of returning a value from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero field is omitted from the output entirely, so a request with lat, lng and radius
      // all 0 writes no bytes, and a reader sees the same zeros after clear().
      if (lat != 0) {
        // sfixed32 always takes four bytes plus a one-byte tag, so each present coordinate costs 5
        // bytes regardless of sign or magnitude.
        output.writeSFixed32(1, lat);
      }
      if (lng != 0) {
        output.writeSFixed32(2, lng);
      }
      if (radius != 0) {
        output.writeSFixed32(3, radius);
      }
      // thingState is written as-is, without the 0 to 10 check that mergeFrom applies, so a value
      // outside that range set directly by a caller is sent but is dropped when read back into
      // this class.
      if (thingState != 0) {
        output.writeInt32(4, thingState);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Every size check mirrors a write check in writeTo; if one condition changes without the
      // other, the reported size and the written bytes diverge. Example: lat 5, lng 0, radius 100,
      // thingState 2 gives 5 + 0 + 5 + 2 = 12 bytes of fields.
      int size = super.computeSerializedSize();
      if (lat != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(1, lat);
      }
      if (lng != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(2, lng);
      }
      if (radius != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(3, radius);
      }
      if (thingState != 0) {
        // int32 is varint-encoded, so a negative state takes the 10-byte sign-extended form plus
        // the tag, while 0 to 10 fit in one byte after the tag.
        size += CodedOutputByteBufferNano.computeInt32Size(4, thingState);
      }
      return size;
    }

    @Override
    public ProximityGetThingsRequest mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag packs field number and wire type as (field << 3) | type; readTag yields 0 at the
        // end of the input, which is the normal exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognised tags, including a known field number arriving with an unexpected wire
            // type, are skipped here; a false result ends parsing and returns what has been read
            // so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 13 = (1 << 3) | 5, field 1 with wire type 5 (fixed 32-bit); likewise 21 and 29 are
          // fields 2 and 3.
          case 13: {
            lat = input.readSFixed32();
            break;
          }
          case 21: {
            lng = input.readSFixed32();
            break;
          }
          case 29: {
            radius = input.readSFixed32();
            break;
          }
          // 32 = (4 << 3) | 0, field 4 as a varint.
          case 32: {
            int value = input.readInt32();
            // Values outside the known states are ignored
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
                {
                // Only a recognised state overwrites the field; reading 11 or -1 leaves thingState
                // at whatever it held before, which is 0 for a fresh instance.
                thingState = value;
                break;
              }
            }
            // This break leaves the outer switch; the inner switch's break only left the state
            // check.
            break;
          }
        }
      }
    }

    /**
     * Parses the full byte array into a new instance; malformed bytes are reported as
     * InvalidProtocolBufferNanoException rather than a plain IOException.
     */
    public static ProximityGetThingsRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProximityGetThingsRequest(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or a field it cannot skip, so any
     * further data in the stream is merged into this message too.
     */
    public static ProximityGetThingsRequest parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ProximityGetThingsRequest().mergeFrom(input);
    }
  }

  /**
   * Response to the things lookup: errorMsg in field 1 and any number of ThingInfo messages in
   * field 2.
   */
  public static final class ProximityGetThingsResponse extends
      MessageNano {

    /**
     * <code>repeated .dalrario.protobuf.nano.ThingInfo thingInfos = 2;</code>
     */
    public ThingInfoProto.ThingInfo[] thingInfos;

    private static volatile ProximityGetThingsResponse[] _emptyArray;
    public static ProximityGetThingsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProximityGetThingsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ProximityGetThingsResponse() {
      clear();
    }

    /**
     * clear() is what makes errorMsg non-null; writeTo and computeSerializedSize call equals on it
     * and would throw NullPointerException if a caller set it to null.
     */
    public ProximityGetThingsResponse clear() {
      errorMsg = "";
      // Uses ThingInfo's shared empty array as the default, so clearing a response allocates no
      // array.
      thingInfos = ThingInfoProto.ThingInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty error string is treated as absent and not written, so a reader cannot tell no
      // error from an explicit empty message.
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Each non-null element becomes its own length-delimited record tagged with field 2; null
      // slots are skipped here and in the size loop, so an array of three with one null writes two
      // records.
      if (this.thingInfos != null && this.thingInfos.length > 0) {
        for (int i = 0; i < this.thingInfos.length; i++) {
          ThingInfoProto.ThingInfo element = this.thingInfos[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same omission rule as writeTo; computeStringSize covers the tag, the length prefix and the
      // UTF-8 bytes.
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      if (this.thingInfos != null && this.thingInfos.length > 0) {
        for (int i = 0; i < this.thingInfos.length; i++) {
          ThingInfoProto.ThingInfo element = this.thingInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ProximityGetThingsResponse mergeFrom(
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
          // 10 = (1 << 3) | 2, field 1 length-delimited; a later occurrence replaces an earlier
          // one.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2, field 2 as a length-delimited embedded message.
          case 18: {
            // Counts how many field-2 records sit back to back starting at the current one,
            // without consuming them, so the array is grown once for the whole run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // i starts at the existing length so new elements are appended after earlier ones,
            // whether from a previous mergeFrom call or an earlier, non-adjacent run of field 2 in
            // the same input.
            int i = this.thingInfos == null ? 0 : this.thingInfos.length;
            ThingInfoProto.ThingInfo[] newArray =
                new ThingInfoProto.ThingInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.thingInfos, 0, newArray, 0, i);
            }
            // Reads every record of the run except the last, consuming the tag between each and
            // the next. Example: 2 existing elements and a run of 3 gives newArray length 5,
            // copies indices 0 and 1, reads 2 and 3 here with a tag after each, and reads 4 below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ThingInfoProto.ThingInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ThingInfoProto.ThingInfo();
            // The last record gets no readTag because the outer loop reads the tag after it;
            // reading it here would swallow the next field's tag.
            input.readMessage(newArray[i]);
            // The array is replaced, not grown in place, so a caller holding the old array does
            // not see the new elements.
            this.thingInfos = newArray;
            break;
          }
        }
      }
    }

    public static ProximityGetThingsResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProximityGetThingsResponse(), data);
    }

    public static ProximityGetThingsResponse parseFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ProximityGetThingsResponse().mergeFrom(input);
    }

	/**
	 * Field 1 of the response; an empty string means no error, and it must be non-null when
	 * serializing or sizing.
	 */
	public String errorMsg;
  }

  /**
   * Request for channels near a point; same coordinates and tags as the things request but with no
   * state field, so a tag 32 record here is skipped as unknown.
   */
  public static final class ProximityGetChannelsRequest extends
          MessageNano {
    /**
     * <code>sfixed32 lat = 1;</code>
     */
    public int lat;
    /**
     * <code>sfixed32 lng = 2;</code>
     */
    public int lng;
    /**
     * <code>sfixed32 radius = 3;</code>
     */
    public int radius;

    /**
     * Each message class keeps its own cached empty array, so arrays of different element types
     * are never shared.
     */
    private static volatile ProximityGetChannelsRequest[] _emptyArray;
    public static ProximityGetChannelsRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
                InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProximityGetChannelsRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ProximityGetChannelsRequest() {
      clear();
    }

    public ProximityGetChannelsRequest clear() {
      lat = 0;
      lng = 0;
      radius = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      // Fields go out in ascending field-number order; mergeFrom does not depend on order since it
      // dispatches on each tag.
      if (lat != 0) {
        output.writeSFixed32(1, lat);
      }
      if (lng != 0) {
        output.writeSFixed32(2, lng);
      }
      if (radius != 0) {
        output.writeSFixed32(3, radius);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Three optional 5-byte fields, so the result is 0, 5, 10 or 15 depending on how many
      // coordinates are non-zero.
      int size = super.computeSerializedSize();
      if (lat != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(1, lat);
      }
      if (lng != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(2, lng);
      }
      if (radius != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(3, radius);
      }
      return size;
    }

    @Override
    public ProximityGetChannelsRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      // Reads until end of input; a repeated field number overwrites the earlier value, so the
      // last lat wins.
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
          case 13: {
            lat = input.readSFixed32();
            break;
          }
          case 21: {
            lng = input.readSFixed32();
            break;
          }
          case 29: {
            radius = input.readSFixed32();
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance, so no values from an earlier message carry over.
     */
    public static ProximityGetChannelsRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProximityGetChannelsRequest(), data);
    }

    public static ProximityGetChannelsRequest parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ProximityGetChannelsRequest().mergeFrom(input);
    }
  }

  /**
   * Response listing ChannelInfo entries, with the same error-string-plus-list layout as the
   * things response.
   */
  public static final class ProximityGetChannelsResponse extends
          MessageNano {

    /**
     * <code>repeated ChannelInfo channels = 2;</code>
     */
    public ChannelServiceProto.ChannelInfo[] channels;

    private static volatile ProximityGetChannelsResponse[] _emptyArray;
    public static ProximityGetChannelsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
                InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProximityGetChannelsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ProximityGetChannelsResponse() {
      clear();
    }

    public ProximityGetChannelsResponse clear() {
      errorMsg = "";
      // Default list is ChannelInfo's shared empty array, so a freshly cleared response serializes
      // to zero bytes.
      channels = ChannelServiceProto.ChannelInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // The null check matters because the field is public and a caller may assign null; a null or
      // empty list writes nothing.
      if (this.channels != null && this.channels.length > 0) {
        for (int i = 0; i < this.channels.length; i++) {
          ChannelServiceProto.ChannelInfo element = this.channels[i];
          if (element != null) {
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
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      if (this.channels != null && this.channels.length > 0) {
        for (int i = 0; i < this.channels.length; i++) {
          ChannelServiceProto.ChannelInfo element = this.channels[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ProximityGetChannelsResponse mergeFrom(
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
          case 18: {
            // arrayLength counts the adjacent field-2 records including the one whose tag was just
            // read, so it is at least 1 and the trailing read below always has a slot.
            int arrayLength = WireFormatNano
                    .getRepeatedFieldArrayLength(input, 18);
            int i = this.channels == null ? 0 : this.channels.length;
            ChannelServiceProto.ChannelInfo[] newArray =
                    new ChannelServiceProto.ChannelInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.channels, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChannelServiceProto.ChannelInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ChannelServiceProto.ChannelInfo();
            input.readMessage(newArray[i]);
            // Swaps in the enlarged array only after every record is parsed; if a read throws
            // midway, channels still refers to the old array.
            this.channels = newArray;
            break;
          }
        }
      }
    }

    public static ProximityGetChannelsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProximityGetChannelsResponse(), data);
    }

    public static ProximityGetChannelsResponse parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ProximityGetChannelsResponse().mergeFrom(input);
    }

    /**
     * Field 1 of this response, reset to "" by clear(); read with tag 10 and written only when
     * non-empty.
     */
    public String errorMsg;
  }

  /**
   * Request for devices near a point, with the same three sfixed32 fields and tags 13, 21 and 29
   * as the channels request.
   */
  public static final class ProximityGetDevicesRequest extends
          MessageNano {
    /**
     * <code>sfixed32 lat = 1;</code>
     */
    public int lat;
    /**
     * <code>sfixed32 lng = 2;</code>
     */
    public int lng;
    /**
     * <code>sfixed32 radius = 3;</code>
     */
    public int radius;

    private static volatile ProximityGetDevicesRequest[] _emptyArray;
    public static ProximityGetDevicesRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
                InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProximityGetDevicesRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ProximityGetDevicesRequest() {
      clear();
    }

    public ProximityGetDevicesRequest clear() {
      lat = 0;
      lng = 0;
      radius = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (lat != 0) {
        output.writeSFixed32(1, lat);
      }
      if (lng != 0) {
        output.writeSFixed32(2, lng);
      }
      if (radius != 0) {
        output.writeSFixed32(3, radius);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (lat != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(1, lat);
      }
      if (lng != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(2, lng);
      }
      if (radius != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(3, radius);
      }
      return size;
    }

    /**
     * Tags 13, 21 and 29 carry wire type 5, so each read takes exactly four bytes; any other tag,
     * including 32, falls to the skip path.
     */
    @Override
    public ProximityGetDevicesRequest mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
          case 13: {
            lat = input.readSFixed32();
            break;
          }
          case 21: {
            lng = input.readSFixed32();
            break;
          }
          case 29: {
            radius = input.readSFixed32();
            break;
          }
        }
      }
    }

    public static ProximityGetDevicesRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProximityGetDevicesRequest(), data);
    }

    public static ProximityGetDevicesRequest parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ProximityGetDevicesRequest().mergeFrom(input);
    }
  }

  /**
   * Response holding DeviceProfileInfo entries; its fields are declared before the methods, but
   * the encoding matches the other two responses.
   */
  public static final class ProximityGetDevicesResponse extends
          MessageNano {

    /**
     * Written as field 1 only when non-empty; must be non-null for writeTo and
     * computeSerializedSize.
     */
    public String errorMsg;

    /**
     * Field 2, repeated; null elements are left out of both the size and the output.
     */
    public DeviceProfileInfoProto.DeviceProfileInfo[] deviceProfileInfos;

    private static volatile ProximityGetDevicesResponse[] _emptyArray;
    public static ProximityGetDevicesResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
                InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProximityGetDevicesResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ProximityGetDevicesResponse() {
      clear();
    }

    public ProximityGetDevicesResponse clear() {
      errorMsg = "";
      // Default comes from DeviceProfileInfo's shared empty array.
      deviceProfileInfos = DeviceProfileInfoProto.DeviceProfileInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.deviceProfileInfos != null && this.deviceProfileInfos.length > 0) {
        for (int i = 0; i < this.deviceProfileInfos.length; i++) {
          DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfileInfos[i];
          if (element != null) {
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
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      // Mirrors the guard and null-skipping in writeTo so the size matches the bytes written.
      if (deviceProfileInfos != null && deviceProfileInfos.length > 0) {
        for (int i = 0; i < this.deviceProfileInfos.length; i++) {
          DeviceProfileInfoProto.DeviceProfileInfo element = this.deviceProfileInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ProximityGetDevicesResponse mergeFrom(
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
          case 18: {
            // Counts only adjacent tag-18 records, so interleaved records such as 18, 10, 18
            // produce two runs of one, each appended in turn.
            int arrayLength = WireFormatNano
                    .getRepeatedFieldArrayLength(input, 18);
            int i = this.deviceProfileInfos == null ? 0 : this.deviceProfileInfos.length;
            DeviceProfileInfoProto.DeviceProfileInfo[] newArray =
                    new DeviceProfileInfoProto.DeviceProfileInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.deviceProfileInfos, 0, newArray, 0, i);
            }
            // As in the other lists, all but the last record consume the following tag inside the
            // run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DeviceProfileInfoProto.DeviceProfileInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DeviceProfileInfoProto.DeviceProfileInfo();
            input.readMessage(newArray[i]);
            this.deviceProfileInfos = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new response.
     */
    public static ProximityGetDevicesResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProximityGetDevicesResponse(), data);
    }

    /**
     * Merges from the stream's current position into a new response until tag 0 or a tag it cannot
     * skip.
     */
    public static ProximityGetDevicesResponse parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ProximityGetDevicesResponse().mergeFrom(input);
    }
  }

}
