/*
 * Defines nano protocol-buffer messages for a tag scan exchange. A Request carries an optional
 * TagScantype selector plus int64 limit and offset, and a Response carries an error string and
 * repeated TagProto.Tag records. TagScantype holds at most one of five alternatives in a shared
 * slot, two of which are the nested TagSerialType and TagSecondaryId messages. Each class follows
 * the same cycle: clear() resets fields and marks the cached size unknown, computeSerializedSize()
 * and writeTo() emit only the fields that pass matching checks, and mergeFrom() reads tags until
 * the input ends, skipping unknown fields.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TagScanProto {
  public static final class TagSecondaryId extends
      MessageNano {
    /**
     * Shared zero-length array, built on first use by emptyArray() and then reused; volatile so
     * the unlocked null test in emptyArray() sees a fully built array.
     */
    private static volatile TagSecondaryId[] _emptyArray;
    /**
     * Double-checked lazy initialisation: the outer check skips the lock once the array exists,
     * and the inner check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating
     * one.
     */
    public static TagSecondaryId[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagSecondaryId[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string secondarySerialId = 1;
    public String secondarySerialId;

    // optional enum tagType = 2;
    public int tagType;

    /**
     * Delegates to clear() so the string field is never null, which writeTo() and
     * computeSerializedSize() rely on when they call equals() on it.
     */
    public TagSecondaryId() {
      clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so MessageNano recomputes the
     * size the next time it is asked; returns this for chaining.
     */
    public TagSecondaryId clear() {
      secondarySerialId = "";
      tagType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes field 1 only when non-empty and field 2 only when non-zero, so a cleared message
     * encodes to no bytes; these checks must stay identical to computeSerializedSize(), or the
     * length prefix an enclosing message writes will not match the bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.secondarySerialId.equals("")) {
        output.writeString(1, this.secondarySerialId);
      }
      if (this.tagType != 0) {
        output.writeInt32(2, this.tagType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.secondarySerialId.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.secondarySerialId);
      }
      if (this.tagType != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.tagType);
      }
      return size;
    }

    @Override
    public TagSecondaryId mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // A tag is the field number shifted left three bits plus the wire type, so 10 is field 1
      // length-delimited and 16 is field 2 as a varint.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, which ends the merge.
          case 0:
            return this;
          case 10: {
            this.secondarySerialId = input.readString();
            break;
          }
          case 16: {
            // Only enum values 0 to 3 are stored; any other value is read and discarded, so
            // tagType keeps what it held before, e.g. 7 on the wire leaves a prior 2 in place.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.tagType = value;
                break;
              default: // continue loop to get tag value
                break;
            }
            break;
          }
          default: {
            // Unknown tags are skipped; parseUnknownField returns false on an end-group tag, which
            // ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static TagSecondaryId parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagSecondaryId(), data);
    }

    /**
     * Reads from an existing stream until its end or an end-group tag, passing any IOException on
     * to the caller.
     */
    public static TagSecondaryId parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagSecondaryId().mergeFrom(input);
    }
  }

  public static final class TagSerialType extends
      MessageNano {
    private static volatile TagSerialType[] _emptyArray;
    public static TagSerialType[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagSerialType[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string extId1 = 1;
    public String extId1;

    // optional string extId2 = 2;
    public String extId2;

    // optional string extId3 = 3;
    public String extId3;

    // optional enum tagType = 4;
    public int tagType;

    // optional enum tprotocol = 5;
    public int tprotocol;

    /**
     * Starts from clear() so all three strings are non-null before writeTo() or
     * computeSerializedSize() call equals() on them.
     */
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

    /**
     * Emits fields in number order, each only when it differs from its default; a message holding
     * only tprotocol = 5 writes tag 40 and then the varint 5, two bytes in all.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.extId1.equals("")) {
        output.writeString(1, this.extId1);
      }
      if (!this.extId2.equals("")) {
        output.writeString(2, this.extId2);
      }
      if (!this.extId3.equals("")) {
        output.writeString(3, this.extId3);
      }
      if (this.tagType != 0) {
        output.writeInt32(4, this.tagType);
      }
      if (this.tprotocol != 0) {
        output.writeInt32(5, this.tprotocol);
      }
      super.writeTo(output);
    }

    /**
     * Must apply the same checks as writeTo(); for example extId1 = "abc" alone gives 1 tag byte +
     * 1 length byte + 3 bytes = 5.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.extId1.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.extId1);
      }
      if (!this.extId2.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, this.extId2);
      }
      if (!this.extId3.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, this.extId3);
      }
      if (this.tagType != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(4, this.tagType);
      }
      if (this.tprotocol != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(5, this.tprotocol);
      }
      return size;
    }

    @Override
    public TagSerialType mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2; a repeated occurrence of the
          // same field overwrites the earlier string.
          case 10: {
            this.extId1 = input.readString();
            break;
          }
          case 18: {
            this.extId2 = input.readString();
            break;
          }
          case 26: {
            this.extId3 = input.readString();
            break;
          }
          case 32: {
            // tagType accepts only 0 to 3; other values are consumed and dropped, leaving the
            // field at its prior value.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                this.tagType = value;
                break;
              default: // continue loop to get tag value
                break;
            }
            break;
          }
          case 40: {
            // tprotocol accepts 0 to 24; a value such as 25 is consumed but not stored.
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
                this.tprotocol = value;
                break;
              default: // continue loop to get tag value
                break;
            }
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

    public static TagSerialType parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TagSerialType(), data);
    }

    public static TagSerialType parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagSerialType().mergeFrom(input);
    }
  }

  public static final class TagScantype extends
      MessageNano {
    /**
     * Returns the field number of the alternative currently held in scan_, or 0 when none is set.
     */
    public int getScanCase() {
      return this.scanCase_;
    }

    /**
     * Drops whichever alternative is held; afterwards every has method returns false and every
     * getter returns its default.
     */
    public TagScantype clearScan() {
      this.scanCase_ = 0;
      this.scan_ = null;
      return this;
    }

    /**
     * scan_ is the one slot for all five alternatives, holding a Boolean, String, TagSerialType,
     * Integer or TagSecondaryId; scanCase_ records which, and each getter and writer checks it
     * first so its cast matches the stored type.
     */
    private Object scan_;
    private int scanCase_ = 0;
    /**
     * Field numbers double as scanCase_ values, so setting one alternative replaces any other:
     * setTagId("a") after setScanAll(true) leaves hasScanAll() false.
     */
    public static final int SCAN_ALL_FIELD_NUMBER = 1;
    public static final int TAG_ID_FIELD_NUMBER = 2;
    public static final int TST_FIELD_NUMBER = 3;
    public static final int TSTATE_FIELD_NUMBER = 4;
    public static final int TSI_FIELD_NUMBER = 5;
    private static volatile TagScantype[] _emptyArray;
    public static TagScantype[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TagScantype[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool scanAll = 1;
    public boolean hasScanAll() {
      return this.scanCase_ == TagScantype.SCAN_ALL_FIELD_NUMBER;
    }
    /**
     * Returns false both when scanAll is held as false and when another alternative is held;
     * hasScanAll() tells the two apart.
     */
    public boolean getScanAll() {
      if (this.scanCase_ == TagScantype.SCAN_ALL_FIELD_NUMBER) {
        return (Boolean) this.scan_;
      }
      return false;
    }
    /**
     * The boolean is autoboxed into scan_, replacing whatever alternative was there.
     */
    public TagScantype setScanAll(boolean value) {
      this.scanCase_ = TagScantype.SCAN_ALL_FIELD_NUMBER;
      this.scan_ = value;
      return this;
    }

    // optional string tagId = 2;
    public boolean hasTagId() {
      return this.scanCase_ == TagScantype.TAG_ID_FIELD_NUMBER;
    }
    public String getTagId() {
      if (this.scanCase_ == TagScantype.TAG_ID_FIELD_NUMBER) {
        return (String) this.scan_;
      }
      return "";
    }
    public TagScantype setTagId(String value) {
      this.scanCase_ = TagScantype.TAG_ID_FIELD_NUMBER;
      this.scan_ = value;
      return this;
    }

    // optional .TagSerialType tst = 3;
    public boolean hasTst() {
      return this.scanCase_ == TagScantype.TST_FIELD_NUMBER;
    }
    /**
     * Returns null rather than an empty message when another alternative is held, so callers must
     * check before dereferencing.
     */
    public TagSerialType getTst() {
      if (this.scanCase_ == TagScantype.TST_FIELD_NUMBER) {
        return (TagSerialType) this.scan_;
      }
      return null;
    }
    /**
     * Rejects null with NullPointerException so scan_ is never null while scanCase_ names a
     * message alternative; the given instance itself is stored, so later changes to it show up
     * here.
     */
    public TagScantype setTst(TagSerialType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.scanCase_ = TagScantype.TST_FIELD_NUMBER;
      this.scan_ = value;
      return this;
    }

    // optional enum tstate = 4;
    public boolean hasTstate() {
      return this.scanCase_ == TagScantype.TSTATE_FIELD_NUMBER;
    }
    /**
     * Unboxes the Integer stored by setTstate() or mergeFrom(); 0 is returned when tstate is not
     * the held alternative.
     */
    public int getTstate() {
      if (this.scanCase_ == TagScantype.TSTATE_FIELD_NUMBER) {
        return (Integer) this.scan_;
      }
      return 0;
    }
    public TagScantype setTstate(int value) {
      this.scanCase_ = TagScantype.TSTATE_FIELD_NUMBER;
      this.scan_ = value;
      return this;
    }

    // optional .TagSecondaryId tsi = 5;
    public boolean hasTsi() {
      return this.scanCase_ == TagScantype.TSI_FIELD_NUMBER;
    }
    public TagSecondaryId getTsi() {
      if (this.scanCase_ == TagScantype.TSI_FIELD_NUMBER) {
        return (TagSecondaryId) this.scan_;
      }
      return null;
    }
    public TagScantype setTsi(TagSecondaryId value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.scanCase_ = TagScantype.TSI_FIELD_NUMBER;
      this.scan_ = value;
      return this;
    }

    public TagScantype() {
      clear();
    }

    /**
     * Clears the scan alternative and invalidates the cached size; there are no other fields to
     * reset.
     */
    public TagScantype clear() {
      clearScan();
      cachedSize = -1;
      return this;
    }

    /**
     * Each branch tests scanCase_, so at most one field is written; unlike the plain fields of the
     * other messages, a held alternative is written even at its default, so setScanAll(false)
     * still emits tag 8 and a zero byte.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.scanCase_ == TagScantype.SCAN_ALL_FIELD_NUMBER) {
        output.writeBool(
            TagScantype.SCAN_ALL_FIELD_NUMBER, (Boolean) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TAG_ID_FIELD_NUMBER) {
        output.writeString(
            TagScantype.TAG_ID_FIELD_NUMBER, (String) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TST_FIELD_NUMBER) {
        output.writeMessage(
            TagScantype.TST_FIELD_NUMBER, (MessageNano) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TSTATE_FIELD_NUMBER) {
        output.writeEnum(
            TagScantype.TSTATE_FIELD_NUMBER, (Integer) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TSI_FIELD_NUMBER) {
        output.writeMessage(
            TagScantype.TSI_FIELD_NUMBER, (MessageNano) this.scan_);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo() case by case; a held tstate of 3 counts 1 tag byte plus 1 varint byte, 2
     * in all.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.scanCase_ == TagScantype.SCAN_ALL_FIELD_NUMBER) {
        size += CodedOutputByteBufferNano
            .computeBoolSize(
                TagScantype.SCAN_ALL_FIELD_NUMBER, (Boolean) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TAG_ID_FIELD_NUMBER) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                TagScantype.TAG_ID_FIELD_NUMBER, (String) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TST_FIELD_NUMBER) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(
                TagScantype.TST_FIELD_NUMBER, (MessageNano) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TSTATE_FIELD_NUMBER) {
        size += CodedOutputByteBufferNano
            .computeEnumSize(
                TagScantype.TSTATE_FIELD_NUMBER, (Integer) this.scan_);
      }
      if (this.scanCase_ == TagScantype.TSI_FIELD_NUMBER) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(
                TagScantype.TSI_FIELD_NUMBER, (MessageNano) this.scan_);
      }
      return size;
    }

    @Override
    public TagScantype mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // Each recognised tag sets scan_ and scanCase_ together, so the last alternative on the wire
      // is the one kept.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.scan_ = input.readBool();
            this.scanCase_ = TagScantype.SCAN_ALL_FIELD_NUMBER;
            break;
          }
          case 18: {
            this.scan_ = input.readString();
            this.scanCase_ = TagScantype.TAG_ID_FIELD_NUMBER;
            break;
          }
          case 26: {
            // A second tst occurrence merges into the existing TagSerialType; a new one is created
            // only when a different alternative, or none, was held, and that earlier value is
            // discarded.
            if (this.scanCase_ != TagScantype.TST_FIELD_NUMBER) {
              this.scan_ = new TagSerialType();
            }
            input.readMessage((MessageNano) this.scan_);
            this.scanCase_ = TagScantype.TST_FIELD_NUMBER;
            break;
          }
          case 32: {
            // tstate is stored from readEnum() without a range check, unlike the enum fields of
            // the nested messages.
            this.scan_ = input.readEnum();
            this.scanCase_ = TagScantype.TSTATE_FIELD_NUMBER;
            break;
          }
          case 42: {
            if (this.scanCase_ != TagScantype.TSI_FIELD_NUMBER) {
              this.scan_ = new TagSecondaryId();
            }
            input.readMessage((MessageNano) this.scan_);
            this.scanCase_ = TagScantype.TSI_FIELD_NUMBER;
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

    public static TagScantype parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new TagScantype(), data);
    }

    public static TagScantype parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new TagScantype().mergeFrom(input);
    }
  }

  public static final class Response extends
      MessageNano {
    private static volatile Response[] _emptyArray;
    public static Response[] emptyArray() {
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

    // optional string error_msg = 1;
    public String errorMsg;

    // repeated Tag tag_recs = 2;
    public TagProto.Tag[] tagRecs;

    public Response() {
      clear();
    }

    /**
     * tagRecs starts as the shared empty array from TagProto.Tag, so it is non-null and appending
     * in mergeFrom() starts from length 0.
     */
    public Response clear() {
      errorMsg = "";
      tagRecs = TagProto.Tag.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Null entries in tagRecs are skipped, so an array with gaps writes only its present
      // elements, each as its own tag-18 record.
      if (this.tagRecs != null && this.tagRecs.length > 0) {
        for (int i = 0; i < this.tagRecs.length; i++) {
          TagProto.Tag element = this.tagRecs[i];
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
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.tagRecs != null && this.tagRecs.length > 0) {
        for (int i = 0; i < this.tagRecs.length; i++) {
          TagProto.Tag element = this.tagRecs[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(2, element);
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
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Counts how many tag-18 records follow in a row, including the one whose tag was just
            // read, so the array grows once for the whole run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Records already held are kept and the new ones appended: with 2 existing and a run
            // of 3, newArray has 5 slots, slots 0 and 1 are copied and slots 2 to 4 are read.
            int i = this.tagRecs == null ? 0 : this.tagRecs.length;
            TagProto.Tag[] newArray =
                new TagProto.Tag[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.tagRecs, 0, newArray, 0, i);
            }
            // Each record but the last is followed by readTag() to consume the next tag 18 of the
            // run; the last is read without it so the outer loop's readTag() sees the tag after
            // the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TagProto.Tag();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TagProto.Tag();
            input.readMessage(newArray[i]);
            this.tagRecs = newArray;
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

    public static Response parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Response().mergeFrom(input);
    }
  }

  public static final class Request extends
      MessageNano {
    private static volatile Request[] _emptyArray;
    public static Request[] emptyArray() {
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

    // optional TagScantype scantype = 1;
    public TagScantype scantype;

    // optional int64 limit = 2;
    public long limit;

    // optional int64 offset = 3;
    public long offset;

    public Request() {
      clear();
    }

    /**
     * scantype starts null, meaning absent; limit and offset default to 0, which reads back the
     * same as not sent.
     */
    public Request clear() {
      scantype = null;
      limit = 0L;
      offset = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * scantype is written whenever non-null, even if empty, so a present but cleared TagScantype
     * still emits tag 10 with length 0.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.scantype != null) {
        output.writeMessage(1, this.scantype);
      }
      if (this.limit != 0L) {
        output.writeInt64(2, this.limit);
      }
      if (this.offset != 0L) {
        output.writeInt64(3, this.offset);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.scantype != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(1, this.scantype);
      }
      if (this.limit != 0L) {
        size += CodedOutputByteBufferNano
            .computeInt64Size(2, this.limit);
      }
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano
            .computeInt64Size(3, this.offset);
      }
      return size;
    }

    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated scantype field merges into the existing instance, so an alternative in a
            // later occurrence replaces the one read earlier.
            if (this.scantype == null) {
              this.scantype = new TagScantype();
            }
            input.readMessage(this.scantype);
            break;
          }
          case 16: {
            // Tags 16 and 24 are fields 2 and 3 as varints; readInt64 keeps the full signed 64-bit
            // range.
            this.limit = input.readInt64();
            break;
          }
          case 24: {
            this.offset = input.readInt64();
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

    public static Request parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Request().mergeFrom(input);
    }
  }
}
