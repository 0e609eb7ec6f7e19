/*
 * Defines protocol-buffer "nano" message classes for a tag service. The messages are create,
 * delete, associate and deassociate requests with their responses, a one-of scan selector, and a
 * paged scan request and response. Every class follows one cycle: the constructor calls clear to
 * set defaults, writeTo emits only non-default fields in field-number order, and
 * computeSerializedSize mirrors writeTo byte for byte. mergeFrom reads tags until input ends and
 * dispatches on (field number << 3) | wire type, merging into existing values rather than
 * resetting them. The two parseFrom methods wrap mergeFrom on a fresh instance. Nested fields use
 * TagProto.Tag, LocationProto.Location and ThingInfoProto.ThingInfo.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace: every message is a nested class, implicitly public and static, so
 * callers refer to them as TagServiceProto.TagCreateRequest and so on.
 */
public interface TagServiceProto {

  /**
   * Request for creating a tag: three external ids, a secondary serial, two enum-valued ints, and
   * three free-text fields, numbered 1 to 9 in declaration order.
   */
  public  final class TagCreateRequest extends
      MessageNano {
    public String extId1;
    public String extId2;
    public String extId3;
    public String tagSecondarySerial;
    /**
     * On read only 0 through 3 are accepted here; 0 is the default and is never written.
     */
    public int tagType;
    /**
     * On read only 0 through 24 are accepted; 0 is the default and is never written.
     */
    public int tprotocol;
    public String description;
    public String manufacturer;
    public String model;
    /**
     * Volatile, so a thread that sees a non-null reference under the double-checked locking below
     * also sees a fully built array.
     */
    private static volatile TagCreateRequest[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first use; the second null check inside the
     * lock stops two racing threads from each creating one. Because its length is zero, sharing it
     * exposes no state.
     */
    public static TagCreateRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagCreateRequest[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Routing through clear makes a new instance indistinguishable from a cleared one.
     */
    public TagCreateRequest() {
      clear();
    }
    /**
     * Resets every field to its default and returns this for chaining. Strings become "" rather
     * than null because writeTo and computeSerializedSize call equals on them and would throw on
     * null.
     */
    public TagCreateRequest clear() {
      extId1 = "";
      extId2 = "";
      extId3 = "";
      tagSecondarySerial = "";
      tagType = 0;
      tprotocol = 0;
      description = "";
      manufacturer = "";
      model = "";
      // -1 marks the cached size stale, so the next size request recomputes it through
      // computeSerializedSize.
      cachedSize = -1;
      return this;
    }
    /**
     * Writes each field only when it differs from its default, so an all-default message is zero
     * bytes long and parses back to the same defaults. The field numbers here must match
     * computeSerializedSize and the tag cases in mergeFrom. Example: extId1 = "ab" goes out as tag
     * byte 10, length byte 2, then the two bytes.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!extId1.equals("")) {
        output.writeString(1, extId1);
      }
      if (!extId2.equals("")) {
        output.writeString(2, extId2);
      }
      if (!extId3.equals("")) {
        output.writeString(3, extId3);
      }
      if (!tagSecondarySerial.equals("")) {
        output.writeString(4, tagSecondarySerial);
      }
      if (tagType != 0) {
        output.writeInt32(5, tagType);
      }
      if (tprotocol != 0) {
        output.writeInt32(6, tprotocol);
      }
      if (!description.equals("")) {
        output.writeString(7, description);
      }
      if (!manufacturer.equals("")) {
        output.writeString(8, manufacturer);
      }
      if (!model.equals("")) {
        output.writeString(9, model);
      }
      // The base call comes after the known fields, which go out in ascending field-number order.
      super.writeTo(output);
    }
    /**
     * Mirrors writeTo condition by condition; if the two drift apart, the length prefix written
     * for this message by an enclosing writer will not match the bytes that follow. Example:
     * extId1 "abc" costs 1 tag + 1 length + 3 = 5 bytes; tagType 2 adds 1 tag + 1 value = 2; total
     * 7.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!extId1.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, extId1);
      }
      if (!extId2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, extId2);
      }
      if (!extId3.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, extId3);
      }
      if (!tagSecondarySerial.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, tagSecondarySerial);
      }
      // A negative value would cost 10 value bytes, since int32 varints are sign-extended to 64
      // bits.
      if (tagType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, tagType);
      }
      if (tprotocol != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, tprotocol);
      }
      if (!description.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, description);
      }
      if (!manufacturer.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, manufacturer);
      }
      if (!model.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, model);
      }
      return size;
    }
    /**
     * Loops until readTag returns 0 (end of input) or parseUnknownField returns false (an
     * end-group tag). Fields are merged into current values without clearing first, so a scalar
     * seen twice keeps the later value. Each case label is (field number << 3) | wire type.
     */
    public TagCreateRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Matches only tags with no case below, whatever its position in the switch. Unknown
          // fields are skipped, not stored, so extra fields from a newer sender are dropped on a
          // later write.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2: field 1, length-delimited.
          case 10: {
            extId1 = input.readString();
            break;
          }
          case 18: {
            extId2 = input.readString();
            break;
          }
          case 26: {
            extId3 = input.readString();
            break;
          }
          case 34: {
            tagSecondarySerial = input.readString();
            break;
          }
          // 40 = (5 << 3) | 0: field 5, varint. A value outside 0..3 is consumed and discarded,
          // leaving tagType as it was rather than resetting it to 0.
          case 40: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                tagType = value;
                break;
            }
            break;
          }
          // 48 = field 6, varint. A value such as 25 or -1 is consumed but ignored, so tprotocol
          // keeps its earlier value.
          case 48: {
            int value = input.readInt32();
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
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
                tprotocol = value;
                break;
            }
            break;
          }
          // 58, 66 and 74 are fields 7, 8 and 9, all length-delimited strings.
          case 58: {
            description = input.readString();
            break;
          }
          case 66: {
            manufacturer = input.readString();
            break;
          }
          case 74: {
            model = input.readString();
            break;
          }
        }
      }
    }
    /**
     * Builds a fresh instance and merges the whole array into it; malformed or truncated bytes
     * surface as InvalidProtocolBufferNanoException.
     */
    public static TagCreateRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagCreateRequest(), data);
    }
    /**
     * Reads from the stream's current position until end of input or an end-group tag; the stream
     * is left after the last byte consumed.
     */
    public static TagCreateRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagCreateRequest().mergeFrom(input);
    }
  }

  /**
   * Result of a create: error text in field 1 and the created tag as a nested message in field 2;
   * either may be absent.
   */
  public  final class TagCreateResponse extends
      MessageNano {
    public String errorMsg;
    public TagProto.Tag tag;
    private static volatile TagCreateResponse[] _emptyArray;
    public static TagCreateResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagCreateResponse[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagCreateResponse() {
      clear();
    }
    public TagCreateResponse clear() {
      errorMsg = "";
      // Null means absent; writeTo then skips field 2 entirely rather than writing an empty
      // message.
      tag = null;
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      if (tag != null) {
        // writeMessage prefixes the nested bytes with their length, taken from the Tag's own size
        // computation, so that computation must agree with what Tag writes.
        output.writeMessage(2, tag);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, errorMsg);
      }
      if (tag != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, tag);
      }
      return size;
    }
    /**
     * The local variable named tag holds the wire tag and shadows the field, which is why the
     * field is reached through this.tag below.
     */
    public TagCreateResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            errorMsg = input.readString();
            break;
          }
          case 18: {
            // A second occurrence of field 2 merges into the existing Tag instead of replacing it,
            // so sub-fields absent from the later copy survive.
            if (this.tag == null) {
              this.tag = new TagProto.Tag();
            }
            input.readMessage(this.tag);
            break;
          }
        }
      }
    }
    public static TagCreateResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagCreateResponse(), data);
    }
    public static TagCreateResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagCreateResponse().mergeFrom(input);
    }
  }

  /**
   * Names the tag to delete by its id alone, field 1; an empty id is not written, so the message
   * is then zero bytes.
   */
  public  final class TagDeleteRequest extends
      MessageNano {
    public String tagId;
    private static volatile TagDeleteRequest[] _emptyArray;
    public static TagDeleteRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagDeleteRequest[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagDeleteRequest() {
      clear();
    }
    public TagDeleteRequest clear() {
      tagId = "";
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!tagId.equals("")) {
        output.writeString(1, tagId);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!tagId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, tagId);
      }
      return size;
    }
    public TagDeleteRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            // A repeated field 1 keeps the last string read.
            tagId = input.readString();
            break;
          }
        }
      }
    }
    public static TagDeleteRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagDeleteRequest(), data);
    }
    public static TagDeleteRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagDeleteRequest().mergeFrom(input);
    }
  }

  /**
   * Carries only error text; a zero-length payload parses to errorMsg "", the same value as an
   * explicitly empty string.
   */
  public  final class TagDeleteResponse extends
      MessageNano {
    public String errorMsg;
    private static volatile TagDeleteResponse[] _emptyArray;
    public static TagDeleteResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagDeleteResponse[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagDeleteResponse() {
      clear();
    }
    public TagDeleteResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, errorMsg);
      }
      return size;
    }
    public TagDeleteResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            errorMsg = input.readString();
            break;
          }
        }
      }
    }
    public static TagDeleteResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagDeleteResponse(), data);
    }
    public static TagDeleteResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagDeleteResponse().mergeFrom(input);
    }
  }

  /**
   * Links a tag to a thing id and an optional location. Field numbers are shifted against
   * TagCreateRequest because tagId takes field 1: extId1 is field 2 here (tag 18) but field 1
   * there (tag 10). Bytes of one class read as the other land in the wrong fields.
   */
  public  final class TagAssocRequest extends
      MessageNano {
    public String tagId;
    public String extId1;
    public String extId2;
    public String extId3;
    public String tagSecondarySerial;
    public int tagType;
    public int tprotocol;
    public String thingId;
    /**
     * Nested message; null means absent and nothing is written for field 9.
     */
    public LocationProto.Location atLocation;
    private static volatile TagAssocRequest[] _emptyArray;
    public static TagAssocRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagAssocRequest[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagAssocRequest() {
      clear();
    }
    public TagAssocRequest clear() {
      tagId = "";
      extId1 = "";
      extId2 = "";
      extId3 = "";
      tagSecondarySerial = "";
      tagType = 0;
      tprotocol = 0;
      thingId = "";
      // Dropping the reference, not clearing the nested object, means a Location shared with other
      // code is left untouched.
      atLocation = null;
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!tagId.equals("")) {
        output.writeString(1, tagId);
      }
      if (!extId1.equals("")) {
        output.writeString(2, extId1);
      }
      if (!extId2.equals("")) {
        output.writeString(3, extId2);
      }
      if (!extId3.equals("")) {
        output.writeString(4, extId3);
      }
      if (!tagSecondarySerial.equals("")) {
        output.writeString(5, tagSecondarySerial);
      }
      if (tagType != 0) {
        output.writeInt32(6, tagType);
      }
      if (tprotocol != 0) {
        output.writeInt32(7, tprotocol);
      }
      if (!thingId.equals("")) {
        output.writeString(8, thingId);
      }
      // Written last, after thingId, to keep ascending field order.
      if (atLocation != null) {
        output.writeMessage(9, atLocation);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!tagId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, tagId);
      }
      if (!extId1.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, extId1);
      }
      if (!extId2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, extId2);
      }
      if (!extId3.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, extId3);
      }
      if (!tagSecondarySerial.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, tagSecondarySerial);
      }
      if (tagType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, tagType);
      }
      if (tprotocol != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, tprotocol);
      }
      if (!thingId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, thingId);
      }
      if (atLocation != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(9, atLocation);
      }
      return size;
    }
    public TagAssocRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            tagId = input.readString();
            break;
          }
          case 18: {
            extId1 = input.readString();
            break;
          }
          case 26: {
            extId2 = input.readString();
            break;
          }
          case 34: {
            extId3 = input.readString();
            break;
          }
          // 42 = field 5, length-delimited: tagSecondarySerial here.
          case 42: {
            tagSecondarySerial = input.readString();
            break;
          }
          // 48 = field 6, varint: tagType in this class, although in TagCreateRequest the same tag
          // 48 carries tprotocol. Values outside 0..3 are ignored.
          case 48: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                tagType = value;
                break;
            }
            break;
          }
          // 56 = field 7, varint; accepted range 0..24, others ignored.
          case 56: {
            int value = input.readInt32();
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
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
                tprotocol = value;
                break;
            }
            break;
          }
          case 66: {
            thingId = input.readString();
            break;
          }
          // 74 = field 9, length-delimited. A Location is created only on first sight, so repeated
          // occurrences merge into one object.
          case 74: {
            if (atLocation == null) {
              atLocation = new LocationProto.Location();
            }
            input.readMessage(atLocation);
            break;
          }
        }
      }
    }
    public static TagAssocRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagAssocRequest(), data);
    }
    public static TagAssocRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagAssocRequest().mergeFrom(input);
    }
  }

  /**
   * Returns the associated thing as field 1 and error text as field 2, the reverse of the other
   * responses, which put errorMsg in field 1.
   */
  public  final class TagAssocResponse extends
      MessageNano {
    public ThingInfoProto.ThingInfo thing;
    public String errorMsg;
    private static volatile TagAssocResponse[] _emptyArray;
    public static TagAssocResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagAssocResponse[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagAssocResponse() {
      clear();
    }
    public TagAssocResponse clear() {
      thing = null;
      errorMsg = "";
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nested thing first, then the error text, matching ascending field numbers.
      if (thing != null) {
        output.writeMessage(1, thing);
      }
      if (!errorMsg.equals("")) {
        output.writeString(2, errorMsg);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (thing != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, thing);
      }
      if (!errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, errorMsg);
      }
      return size;
    }
    public TagAssocResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
          // A repeated field 1 merges into the existing ThingInfo rather than replacing it.
          case 10: {
            if (thing == null) {
              thing = new ThingInfoProto.ThingInfo();
            }
            input.readMessage(thing);
            break;
          }
          case 18: {
            errorMsg = input.readString();
            break;
          }
        }
      }
    }
    public static TagAssocResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagAssocResponse(), data);
    }
    public static TagAssocResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagAssocResponse().mergeFrom(input);
    }
  }

  /**
   * Same seven fields with the same numbers and wire types as the first seven of TagAssocRequest.
   * Its bytes therefore parse as a TagAssocRequest with thingId and atLocation left at their
   * defaults. In the other direction, fields 8 and 9 are skipped as unknown.
   */
  public  final class TagDeassocRequest extends
      MessageNano {
    public String tagId;
    public String extId1;
    public String extId2;
    public String extId3;
    public String tagSecondarySerial;
    public int tagType;
    public int tprotocol;
    private static volatile TagDeassocRequest[] _emptyArray;
    public static TagDeassocRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagDeassocRequest[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagDeassocRequest() {
      clear();
    }
    public TagDeassocRequest clear() {
      tagId = "";
      extId1 = "";
      extId2 = "";
      extId3 = "";
      tagSecondarySerial = "";
      tagType = 0;
      tprotocol = 0;
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!tagId.equals("")) {
        output.writeString(1, tagId);
      }
      if (!extId1.equals("")) {
        output.writeString(2, extId1);
      }
      if (!extId2.equals("")) {
        output.writeString(3, extId2);
      }
      if (!extId3.equals("")) {
        output.writeString(4, extId3);
      }
      if (!tagSecondarySerial.equals("")) {
        output.writeString(5, tagSecondarySerial);
      }
      if (tagType != 0) {
        output.writeInt32(6, tagType);
      }
      if (tprotocol != 0) {
        output.writeInt32(7, tprotocol);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!tagId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, tagId);
      }
      if (!extId1.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, extId1);
      }
      if (!extId2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, extId2);
      }
      if (!extId3.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, extId3);
      }
      if (!tagSecondarySerial.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, tagSecondarySerial);
      }
      if (tagType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, tagType);
      }
      if (tprotocol != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, tprotocol);
      }
      return size;
    }
    public TagDeassocRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            tagId = input.readString();
            break;
          }
          case 18: {
            extId1 = input.readString();
            break;
          }
          case 26: {
            extId2 = input.readString();
            break;
          }
          case 34: {
            extId3 = input.readString();
            break;
          }
          case 42: {
            tagSecondarySerial = input.readString();
            break;
          }
          case 48: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                tagType = value;
                break;
            }
            break;
          }
          // 56 = field 7, varint; like tag 48 above, out-of-range values are read and dropped.
          case 56: {
            int value = input.readInt32();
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
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
                tprotocol = value;
                break;
            }
            break;
          }
        }
      }
    }
    public static TagDeassocRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagDeassocRequest(), data);
    }
    public static TagDeassocRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagDeassocRequest().mergeFrom(input);
    }
  }

  /**
   * Error text only, laid out exactly like TagDeleteResponse, so the two are byte-compatible.
   */
  public  final class TagDeassocResponse extends
      MessageNano {
    public String errorMsg;
    private static volatile TagDeassocResponse[] _emptyArray;
    public static TagDeassocResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagDeassocResponse[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagDeassocResponse() {
      clear();
    }
    public TagDeassocResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, errorMsg);
      }
      return size;
    }
    public TagDeassocResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            errorMsg = input.readString();
            break;
          }
        }
      }
    }
    public static TagDeassocResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagDeassocResponse(), data);
    }
    public static TagDeassocResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagDeassocResponse().mergeFrom(input);
    }
  }

  /**
   * A secondary serial with its tag type; TagScantype uses it as its field-5 alternative.
   */
  public  final class TagSecondaryId extends
      MessageNano {
    public String secondarySerialId;
    public int tagType;
    private static volatile TagSecondaryId[] _emptyArray;
    public static TagSecondaryId[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagSecondaryId[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagSecondaryId() {
      clear();
    }
    public TagSecondaryId clear() {
      secondarySerialId = "";
      tagType = 0;
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!secondarySerialId.equals("")) {
        output.writeString(1, secondarySerialId);
      }
      // tagType 0 is the default and is omitted; a value set outside 0..3 is still written, though
      // mergeFrom here would not store it.
      if (tagType != 0) {
        output.writeInt32(2, tagType);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!secondarySerialId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, secondarySerialId);
      }
      if (tagType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, tagType);
      }
      return size;
    }
    public TagSecondaryId mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            secondarySerialId = input.readString();
            break;
          }
          // 16 = (2 << 3) | 0: field 2, varint; values outside 0..3 are ignored.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                tagType = value;
                break;
            }
            break;
          }
        }
      }
    }
    public static TagSecondaryId parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagSecondaryId(), data);
    }
    public static TagSecondaryId parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagSecondaryId().mergeFrom(input);
    }
  }

  /**
   * External ids with type and protocol, used as the tst alternative of TagScantype. Unlike the
   * requests above it has no secondary serial, so tagType and tprotocol sit at fields 4 and 5.
   */
  public  final class TagSerialType extends
      MessageNano {
    public String extId1;
    public String extId2;
    public String extId3;
    public int tagType;
    public int tprotocol;
    private static volatile TagSerialType[] _emptyArray;
    public static TagSerialType[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagSerialType[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagSerialType() {
      clear();
    }
    public TagSerialType clear() {
      extId1 = "";
      extId2 = "";
      extId3 = "";
      tagType = 0;
      tprotocol = 0;
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!extId1.equals("")) {
        output.writeString(1, extId1);
      }
      if (!extId2.equals("")) {
        output.writeString(2, extId2);
      }
      if (!extId3.equals("")) {
        output.writeString(3, extId3);
      }
      if (tagType != 0) {
        output.writeInt32(4, tagType);
      }
      if (tprotocol != 0) {
        output.writeInt32(5, tprotocol);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!extId1.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, extId1);
      }
      if (!extId2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, extId2);
      }
      if (!extId3.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, extId3);
      }
      if (tagType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, tagType);
      }
      if (tprotocol != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, tprotocol);
      }
      return size;
    }
    public TagSerialType mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            extId1 = input.readString();
            break;
          }
          case 18: {
            extId2 = input.readString();
            break;
          }
          case 26: {
            extId3 = input.readString();
            break;
          }
          // 32 = field 4, varint: tagType, accepted 0..3.
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                tagType = value;
                break;
            }
            break;
          }
          // 40 = field 5, varint: tprotocol, accepted 0..24.
          case 40: {
            int value = input.readInt32();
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
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
                tprotocol = value;
                break;
            }
            break;
          }
        }
      }
    }
    public static TagSerialType parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagSerialType(), data);
    }
    public static TagSerialType parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagSerialType().mergeFrom(input);
    }
  }

  /**
   * A one-of: at most one of scanAll, tagId, tst, tstate and tsi is set at a time. scanCase_
   * records which one (1 to 5, equal to the field-number constants; 0 for none) and scan_ holds
   * its boxed value. Each setter therefore replaces whatever alternative was set before.
   */
  public  final class TagScantype extends
      MessageNano {
    /**
     * These constants equal both the wire field numbers and the values scanCase_ takes.
     */
    public static final int SCAN_ALL_FIELD_NUMBER = 1;
    public static final int TAG_ID_FIELD_NUMBER = 2;
    public static final int TST_FIELD_NUMBER = 3;
    public static final int TSTATE_FIELD_NUMBER = 4;
    public static final int TSI_FIELD_NUMBER = 5;
    private int scanCase_ = 0;
    /**
     * Holds a Boolean for case 1, a String for 2, a TagSerialType for 3, an Integer for 4 and a
     * TagSecondaryId for 5. Getters and writeTo cast by case, so this pairing must stay in step
     * everywhere.
     */
    private Object scan_;
    public int getScanCase() {
      return this.scanCase_;
    }
    /**
     * Returns to the no-alternative state; writeTo then writes nothing for the one-of.
     */
    public TagScantype clearScan() {
      scanCase_ = 0;
      scan_ = null;
      return this;
    }
    private static volatile TagScantype[] _emptyArray;
    public static TagScantype[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagScantype[0];
          }
        }
      }
      return _emptyArray;
    }

    public boolean hasScanAll() {
      return scanCase_ == 1;
    }
    /**
     * Returns false both when nothing or another alternative is set and when false is stored; only
     * hasScanAll tells these apart.
     */
    public boolean getScanAll() {
      if (scanCase_ == 1) {
        return (Boolean) scan_;
      }
      return false;
    }
    /**
     * setScanAll(false) still selects case 1, and writeTo emits it as bool false in field 1,
     * because presence is carried by the case, not the value.
     */
    public TagScantype setScanAll(boolean value) {
      scanCase_ = 1;
      scan_ = value;
      return this;
    }

    public boolean hasTagId() {
      return scanCase_ == 2;
    }
    public String getTagId() {
      if (scanCase_ == 2) {
        return (String) scan_;
      }
      return "";
    }
    /**
     * Selecting case 2 discards any earlier alternative; for example, a TagSerialType set before
     * is no longer reachable from this message.
     */
    public TagScantype setTagId(String value) {
      scanCase_ = 2;
      scan_ = value;
      return this;
    }

    public boolean hasTst() {
      return scanCase_ == 3;
    }
    public TagSerialType getTst() {
      if (scanCase_ == 3) {
        return (TagSerialType) scan_;
      }
      return null;
    }
    /**
     * Rejects null so that case 3 always has an object for writeTo and getTst. The instance is
     * stored by reference, so later changes to it show up in this message.
     */
    public TagScantype setTst(TagSerialType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      scanCase_ = 3;
      scan_ = value;
      return this;
    }

    public boolean hasTstate() {
      return scanCase_ == 4;
    }
    /**
     * Returns 0 when case 4 is not selected, the same value as a stored 0; use hasTstate to
     * distinguish.
     */
    public int getTstate() {
      if (scanCase_ == 4) {
        return (Integer) scan_;
      }
      return 0;
    }
    /**
     * Any int is stored; no range is checked here or when reading.
     */
    public TagScantype setTstate(int value) {
      scanCase_ = 4;
      scan_ = value;
      return this;
    }

    public boolean hasTsi() {
      return scanCase_ == 5;
    }
    public TagSecondaryId getTsi() {
      if (scanCase_ == 5) {
        return (TagSecondaryId) scan_;
      }
      return null;
    }
    /**
     * Same null rule and by-reference storage as setTst.
     */
    public TagScantype setTsi(TagSecondaryId value) {
      if (value == null) {
        throw new NullPointerException();
      }
      scanCase_ = 5;
      scan_ = value;
      return this;
    }

    public TagScantype() {
      clear();
    }
    /**
     * Only the one-of needs resetting, since it is the class's sole field.
     */
    public TagScantype clear() {
      clearScan();
      cachedSize = -1;
      return this;
    }
    /**
     * At most one branch runs because scanCase_ holds a single value, and case 0 writes nothing.
     * Case 4 uses writeEnum, whose varint encoding is the same as int32.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (scanCase_ == 1) {
        output.writeBool(
            1, (boolean)((Boolean) scan_));
      }
      if (scanCase_ == 2) {
        output.writeString(2, (String) scan_);
      }
      if (scanCase_ == 3) {
        output.writeMessage(3, (TagSerialType) scan_);
      }
      if (scanCase_ == 4) {
        output.writeEnum(4, (int)((Integer) scan_));
      }
      if (scanCase_ == 5) {
        output.writeMessage(5, (TagSecondaryId) scan_);
      }
      super.writeTo(output);
    }
    /**
     * Example: setScanAll(true) costs 1 tag byte + 1 bool byte = 2 bytes; setTagId("ab") costs 1 +
     * 1 + 2 = 4.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (scanCase_ == 1) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(1, (boolean)((Boolean) scan_));
      }
      if (scanCase_ == 2) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, (String) scan_);
      }
      if (scanCase_ == 3) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, (TagSerialType) scan_);
      }
      if (scanCase_ == 4) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeEnumSize(4, (int)((Integer) scan_));
      }
      if (scanCase_ == 5) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(5, (TagSecondaryId) scan_);
      }
      return size;
    }
    /**
     * When several alternatives appear on the wire, the last one read wins because each case
     * overwrites both scan_ and scanCase_. Example: field 2 "x" followed by field 1 true leaves
     * case 1 with true, and the string is dropped.
     */
    public TagScantype mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
          // 8 = field 1, varint.
          case 8: {
            this.scan_ = input.readBool();
            this.scanCase_ = 1;
            break;
          }
          case 18: {
            this.scan_ = input.readString();
            this.scanCase_ = 2;
            break;
          }
          // 26 = field 3, length-delimited. A new TagSerialType is created only if case 3 is not
          // already active, so a repeated field 3 merges into the existing object, while any other
          // prior alternative is discarded.
          case 26: {
            if (scanCase_ != 3) {
              this.scan_ = new TagSerialType();
            }
            input.readMessage((TagSerialType) this.scan_);
            this.scanCase_ = 3;
            break;
          }
          // 32 = field 4, varint. The enum value is stored as read, with no range filter, unlike
          // the tagType fields elsewhere.
          case 32: {
            this.scan_ = input.readEnum();
            this.scanCase_ = 4;
            break;
          }
          // 42 = field 5, length-delimited; the same reuse-or-replace rule as field 3 applies.
          case 42: {
            if (scanCase_ != 5) {
              this.scan_ = new TagSecondaryId();
            }
            input.readMessage((TagSecondaryId) this.scan_);
            this.scanCase_ = 5;
            break;
          }
        }
      }
    }
    public static TagScantype parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagScantype(), data);
    }
    public static TagScantype parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagScantype().mergeFrom(input);
    }
  }

  /**
   * Scan criteria plus paging: the nested one-of in field 1, and limit and offset as int64 in
   * fields 2 and 3, each omitted when 0.
   */
  public  final class TagScanRequest extends
      MessageNano {
    public TagScantype scantype;
    public long limit;
    public long offset;
    private static volatile TagScanRequest[] _emptyArray;
    public static TagScanRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagScanRequest[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagScanRequest() {
      clear();
    }
    public TagScanRequest clear() {
      scantype = null;
      limit = 0L;
      offset = 0L;
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (scantype != null) {
        output.writeMessage(1, scantype);
      }
      // Example: limit 100 costs 1 tag + 1 varint byte = 2 bytes; 300 needs two varint bytes, so
      // 3; any negative value takes 10 varint bytes.
      if (limit != 0L) {
        output.writeInt64(2, limit);
      }
      if (offset != 0L) {
        output.writeInt64(3, offset);
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (scantype != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, scantype);
      }
      if (limit != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, limit);
      }
      if (offset != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, offset);
      }
      return size;
    }
    public TagScanRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
          // A repeated field 1 merges into the existing TagScantype, so its own
          // last-alternative-wins rule applies across both copies.
          case 10: {
            if (scantype == null) {
              scantype = new TagScantype();
            }
            input.readMessage(scantype);
            break;
          }
          // 16 = field 2, varint; 24 below is field 3, varint; both keep the last value read.
          case 16: {
            limit = input.readInt64();
            break;
          }
          case 24: {
            offset = input.readInt64();
            break;
          }
        }
      }
    }
    public static TagScanRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagScanRequest(), data);
    }
    public static TagScanRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagScanRequest().mergeFrom(input);
    }
  }

  /**
   * Error text plus repeated Tag records; each record is written as its own field-2 entry, not as
   * one packed block.
   */
  public  final class TagScanResponse extends
      MessageNano {
    public String errorMsg;
    /**
     * Set to a shared empty array by clear, so it is not null after construction; mergeFrom grows
     * it by allocating a larger copy.
     */
    public TagProto.Tag[] tagRecs;
    private static volatile TagScanResponse[] _emptyArray;
    public static TagScanResponse[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagScanResponse[0];
          }
        }
      }
      return _emptyArray;
    }
    public TagScanResponse() {
      clear();
    }
    public TagScanResponse clear() {
      errorMsg = "";
      // Sharing this array is harmless only because it has length zero; mergeFrom never writes
      // into the old array but builds a new one.
      tagRecs = TagProto.Tag.emptyArray();
      cachedSize = -1;
      return this;
    }
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      // Null slots are skipped, so the count on the wire can be smaller than tagRecs.length;
      // computeSerializedSize skips them the same way.
      if (tagRecs != null && tagRecs.length > 0) {
        for (int i = 0; i < tagRecs.length; i++) {
          TagProto.Tag element = tagRecs[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, errorMsg);
      }
      if (tagRecs != null && tagRecs.length > 0) {
        for (int i = 0; i < tagRecs.length; i++) {
          TagProto.Tag element = tagRecs[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }
    public TagScanResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
            errorMsg = input.readString();
            break;
          }
          case 18: {
            // Counts this entry plus any entries that follow it back to back with tag 18, then
            // returns the stream to the start of the first payload. Example: 2 records already
            // held and 3 consecutive on the wire give a new array of 5; slots 0 and 1 are copied,
            // and slots 2 to 4 are read.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = tagRecs == null ? 0 : tagRecs.length;
            TagProto.Tag[] newArray = new TagProto.Tag[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tagRecs, 0, newArray, 0, i);
            }
            // Reads every counted element except the last, consuming the next tag 18 after each.
            // The last is read without readTag so that the outer loop's readTag sees whatever
            // follows the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TagProto.Tag();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TagProto.Tag();
            input.readMessage(newArray[i]);
            // Existing records are kept ahead of the new ones, so two separate runs of field 18 in
            // one input are concatenated in arrival order.
            tagRecs = newArray;
            break;
          }
        }
      }
    }
    /**
     * A fresh instance starts from the shared empty array, so the parsed records are exactly those
     * on the wire.
     */
    public static TagScanResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagScanResponse(), data);
    }
    public static TagScanResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagScanResponse().mergeFrom(input);
    }
  }

}
