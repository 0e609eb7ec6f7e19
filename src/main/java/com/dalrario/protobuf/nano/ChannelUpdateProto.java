package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface ChannelUpdateProto {

  /**
   * Changeset carries at most one of the eleven members of the oneof channel_update_field. Setting
   * any member replaces whatever was held before, so one Changeset describes a single change.
   */
  final class Changeset
      extends MessageNano {

    // oneof channel_update_field
    private int channelUpdateFieldCase_;
    /**
     * channelUpdateFieldCase_ holds the field number of the member that is set, or 0 when none is.
     * channelUpdateField_ holds its boxed value: Integer, Boolean, Long, String or
     * PlaceProto.Place. The two must always change together, because the getters and writeTo cast
     * by case and throw ClassCastException on a mismatch.
     */
    private java.lang.Object channelUpdateField_;

    public static final int LNG_FIELD_NUMBER = 1;

    public static final int LAT_FIELD_NUMBER = 2;

    public static final int RADIUS_FIELD_NUMBER = 3;

    public static final int SYSTEM_MESSAGES_FIELD_NUMBER = 4;

    public static final int LEASE_TIME_FIELD_NUMBER = 5;

    public static final int LIFE_TIME_FIELD_NUMBER = 6;

    public static final int CHANNEL_LABEL_FIELD_NUMBER = 7;

    public static final int PLACES_FIELD_NUMBER = 8;

    public static final int SHORT_DESC_FIELD_NUMBER = 9;

    public static final int LONG_DESC_FIELD_NUMBER = 10;

    public static final int CURRENT_DESTINATION_FIELD_NUMBER = 11;

    /**
     * Returns 0 when nothing is set, otherwise one of the *_FIELD_NUMBER constants.
     */
    public int getChannelUpdateFieldCase() {
      return this.channelUpdateFieldCase_;
    }

    /**
     * Back to the no-member state; writeTo then writes nothing for this message.
     */
    public Changeset clearChannelUpdateField() {
      this.channelUpdateFieldCase_ = 0;
      this.channelUpdateField_ = null;
      return this;
    }

    private static volatile Changeset[] _emptyArray;

    /**
     * Double-checked locking: volatile makes the array published inside the lock visible to other
     * threads. A zero-length array cannot be modified, so one instance is shared by every caller.
     */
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

    // sfixed32 lng = 1;
    public boolean hasLng() {
      return this.channelUpdateFieldCase_ == 1;
    }

    /**
     * Returns 0 both when lng holds 0 and when another member or none is set; only hasLng tells
     * them apart. Every getter below follows the same rule.
     */
    public int getLng() {
      if (this.channelUpdateFieldCase_ == 1) {
        return ((Integer) this.channelUpdateField_).intValue();
      }
      return 0;
    }

    /**
     * The int is autoboxed to Integer, which is the type getLng, writeTo and computeSerializedSize
     * cast to.
     */
    public Changeset setLng(int value) {
      this.channelUpdateFieldCase_ = 1;
      this.channelUpdateField_ = value;
      return this;
    }

    // sfixed32 lat = 2;
    public boolean hasLat() {
      return this.channelUpdateFieldCase_ == 2;
    }

    public int getLat() {
      if (this.channelUpdateFieldCase_ == 2) {
        return ((Integer) this.channelUpdateField_).intValue();
      }
      return 0;
    }

    public Changeset setLat(int value) {
      this.channelUpdateFieldCase_ = 2;
      this.channelUpdateField_ = value;
      return this;
    }

    // sfixed32 radius = 3;
    public boolean hasRadius() {
      return this.channelUpdateFieldCase_ == 3;
    }

    public int getRadius() {
      if (this.channelUpdateFieldCase_ == 3) {
        return ((Integer) this.channelUpdateField_).intValue();
      }
      return 0;
    }

    public Changeset setRadius(int value) {
      this.channelUpdateFieldCase_ = 3;
      this.channelUpdateField_ = value;
      return this;
    }

    // bool system_messages = 4;
    public boolean hasSystemMessages() {
      return this.channelUpdateFieldCase_ == 4;
    }

    public boolean getSystemMessages() {
      if (this.channelUpdateFieldCase_ == 4) {
        return ((Boolean) this.channelUpdateField_).booleanValue();
      }
      return false;
    }

    public Changeset setSystemMessages(boolean value) {
      this.channelUpdateFieldCase_ = 4;
      this.channelUpdateField_ = value;
      return this;
    }

    // int64 lease_time = 5;
    public boolean hasLeaseTime() {
      return this.channelUpdateFieldCase_ == 5;
    }

    public long getLeaseTime() {
      if (this.channelUpdateFieldCase_ == 5) {
        return ((Long) this.channelUpdateField_).longValue();
      }
      return 0;
    }

    public Changeset setLeaseTime(long value) {
      this.channelUpdateFieldCase_ = 5;
      this.channelUpdateField_ = value;
      return this;
    }

    // int64 life_time = 6;
    public boolean hasLifeTime() {
      return this.channelUpdateFieldCase_ == 6;
    }

    public long getLifeTime() {
      if (this.channelUpdateFieldCase_ == 6) {
        return ((Long) this.channelUpdateField_).longValue();
      }
      return 0;
    }

    public Changeset setLifeTime(long value) {
      this.channelUpdateFieldCase_ = 6;
      this.channelUpdateField_ = value;
      return this;
    }

    // string channel_label = 7;
    public boolean hasChannelLabel() {
      return this.channelUpdateFieldCase_ == 7;
    }

    public String getChannelLabel() {
      if (this.channelUpdateFieldCase_ == 7) {
        return (String) this.channelUpdateField_;
      }
      return "";
    }

    public Changeset setChannelLabel(String value) {
      this.channelUpdateFieldCase_ = 7;
      this.channelUpdateField_ = value;
      return this;
    }

    // .Place places = 8;
    public boolean hasPlaces() {
      return this.channelUpdateFieldCase_ == 8;
    }

    /**
     * Returns null, not an empty Place, whenever case 8 is not set.
     */
    public PlaceProto.Place getPlaces() {
      if (this.channelUpdateFieldCase_ == 8) {
        return (PlaceProto.Place) this.channelUpdateField_;
      }
      return null;
    }

    /**
     * Rejecting null keeps case 8 always paired with a Place that writeTo can serialize.
     */
    public Changeset setPlaces(PlaceProto.Place value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.channelUpdateFieldCase_ = 8;
      this.channelUpdateField_ = value;
      return this;
    }

    // string short_desc = 9;
    public boolean hasShortDesc() {
      return this.channelUpdateFieldCase_ == 9;
    }

    public String getShortDesc() {
      if (this.channelUpdateFieldCase_ == 9) {
        return (String) this.channelUpdateField_;
      }
      return "";
    }

    public Changeset setShortDesc(String value) {
      this.channelUpdateFieldCase_ = 9;
      this.channelUpdateField_ = value;
      return this;
    }

    // string long_desc = 10;
    public boolean hasLongDesc() {
      return this.channelUpdateFieldCase_ == 10;
    }

    public String getLongDesc() {
      if (this.channelUpdateFieldCase_ == 10) {
        return (String) this.channelUpdateField_;
      }
      return "";
    }

    public Changeset setLongDesc(String value) {
      this.channelUpdateFieldCase_ = 10;
      this.channelUpdateField_ = value;
      return this;
    }

    // int64 current_destination = 11;
    public boolean hasCurrentDestination() {
      return this.channelUpdateFieldCase_ == 11;
    }

    public long getCurrentDestination() {
      if (this.channelUpdateFieldCase_ == 11) {
        return ((Long) this.channelUpdateField_).longValue();
      }
      return 0;
    }

    public Changeset setCurrentDestination(long value) {
      this.channelUpdateFieldCase_ = 11;
      this.channelUpdateField_ = value;
      return this;
    }

    public Changeset() {
      this.clear();
    }

    public Changeset clear() {
      clearChannelUpdateField();
      // -1 marks the size as not yet computed, so the next size query recomputes it after the
      // reset.
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // At most one branch runs, since the case holds a single value. Unlike plain string or
      // number fields, a set member is written even when it is 0, false or "", so hasX survives a
      // round trip.
      if (this.channelUpdateFieldCase_ == 1) {
        output.writeSFixed32(1, (Integer) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 2) {
        output.writeSFixed32(2, (Integer) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 3) {
        output.writeSFixed32(3, (Integer) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 4) {
        output.writeBool(4, (Boolean) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 5) {
        output.writeInt64(5, (Long) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 6) {
        output.writeInt64(6, (Long) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 7) {
        output.writeString(7, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 8) {
        output.writeMessage(8, (MessageNano) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 9) {
        output.writeString(9, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 10) {
        output.writeString(10, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 11) {
        output.writeInt64(11, (Long) this.channelUpdateField_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same cases as writeTo, or the computed size disagrees with the bytes
      // written.
      int size = super.computeSerializedSize();
      if (this.channelUpdateFieldCase_ == 1) {
        size += CodedOutputByteBufferNano
            .computeSFixed32Size(1, (Integer) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 2) {
        size += CodedOutputByteBufferNano
            .computeSFixed32Size(2, (Integer) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 3) {
        size += CodedOutputByteBufferNano
            .computeSFixed32Size(3, (Integer) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 4) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, (Boolean) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 5) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, (Long) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 6) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, (Long) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 7) {
        size += CodedOutputByteBufferNano.computeStringSize(7, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 8) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(8, (MessageNano) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 9) {
        size += CodedOutputByteBufferNano.computeStringSize(9, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 10) {
        size += CodedOutputByteBufferNano.computeStringSize(10, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 11) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, (Long) this.channelUpdateField_);
      }
      return size;
    }

    @Override
    public Changeset mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type. For example, 13 = (1 << 3) | 5 for fixed32
        // lng, 32 = (4 << 3) | 0 for varint bool, and 66 = (8 << 3) | 2 for the length-delimited
        // Place.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Tags not listed below are skipped so they do not stop parsing. A false result means
            // an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 13: {
            // A later member on the wire replaces an earlier one, whatever its case, just as the
            // setters do.
            this.channelUpdateField_ = input.readSFixed32();
            this.channelUpdateFieldCase_ = 1;
            break;
          }
          case 21: {
            this.channelUpdateField_ = input.readSFixed32();
            this.channelUpdateFieldCase_ = 2;
            break;
          }
          case 29: {
            this.channelUpdateField_ = input.readSFixed32();
            this.channelUpdateFieldCase_ = 3;
            break;
          }
          case 32: {
            this.channelUpdateField_ = input.readBool();
            this.channelUpdateFieldCase_ = 4;
            break;
          }
          case 40: {
            this.channelUpdateField_ = input.readInt64();
            this.channelUpdateFieldCase_ = 5;
            break;
          }
          case 48: {
            this.channelUpdateField_ = input.readInt64();
            this.channelUpdateFieldCase_ = 6;
            break;
          }
          case 58: {
            this.channelUpdateField_ = input.readString();
            this.channelUpdateFieldCase_ = 7;
            break;
          }
          case 66: {
            // If a Place is already held, the new bytes are merged into it, following protobuf
            // rules for a message field seen twice. Otherwise a fresh Place replaces the other
            // member.
            if (this.channelUpdateFieldCase_ != 8) {
              this.channelUpdateField_ = new PlaceProto.Place();
            }
            input.readMessage((MessageNano) this.channelUpdateField_);
            this.channelUpdateFieldCase_ = 8;
            break;
          }
          case 74: {
            this.channelUpdateField_ = input.readString();
            this.channelUpdateFieldCase_ = 9;
            break;
          }
          case 82: {
            this.channelUpdateField_ = input.readString();
            this.channelUpdateFieldCase_ = 10;
            break;
          }
          case 88: {
            this.channelUpdateField_ = input.readInt64();
            this.channelUpdateFieldCase_ = 11;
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
   * Response holds only errorMsg. Because an empty string is never written, a Response without an
   * error serializes to zero bytes.
   */
  final class Response
      extends MessageNano {

    public String errorMsg;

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

    public Response() {
      this.clear();
    }

    public Response clear() {
      errorMsg = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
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
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public Response mergeFrom(CodedInputByteBufferNano input)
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

  /**
   * Request pairs a channelRef with a list of Changesets, each on the wire as a separate field-2
   * entry.
   */
  final class Request
      extends MessageNano {

    public String channelRef;

    public ChannelUpdateProto.Changeset[] channelUpdates;

    private static volatile Request[] _emptyArray;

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

    public Request() {
      this.clear();
    }

    public Request clear() {
      channelRef = "";
      // The shared empty array is never written into; mergeFrom replaces it with a new array.
      channelUpdates = ChannelUpdateProto.Changeset.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      // Null elements are skipped, so parsing the output can yield a shorter array than the one
      // written.
      if (this.channelUpdates != null && this.channelUpdates.length > 0) {
        for (int i0 = 0; i0 < this.channelUpdates.length; i0++) {
          ChannelUpdateProto.Changeset element = this.channelUpdates[i0];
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
      if (!this.channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      if (this.channelUpdates != null && this.channelUpdates.length > 0) {
        for (int i0 = 0; i0 < this.channelUpdates.length; i0++) {
          ChannelUpdateProto.Changeset element = this.channelUpdates[i0];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Request mergeFrom(CodedInputByteBufferNano input)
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
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            // Counts the run of consecutive tag-18 entries starting here and restores the read
            // position. For example, with 2 updates held and 3 in a row on the wire, the new array
            // has 5 slots and slots 2 to 4 are filled.
            int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i0 = this.channelUpdates == null ? 0 : this.channelUpdates.length;
            ChannelUpdateProto.Changeset[] newArray0 = new ChannelUpdateProto.Changeset[i0
                + arrayLength0];
            if (i0 != 0) {
              System.arraycopy(this.channelUpdates, 0, newArray0, 0, i0);
            }
            // Each message except the last is followed by reading its next tag, which the count
            // guarantees is another 18. The last message leaves the following tag for the outer
            // loop.
            for (; i0 < newArray0.length - 1; i0++) {
              newArray0[i0] = new ChannelUpdateProto.Changeset();
              input.readMessage(newArray0[i0]);
              input.readTag();
            }
            // Last one without readTag.
            newArray0[i0] = new ChannelUpdateProto.Changeset();
            input.readMessage(newArray0[i0]);
            this.channelUpdates = newArray0;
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
