/*
 * Defines the Custodian custody record and the ChangeReason integer codes it uses, with
 * wire-format size, write and parse logic for thirteen optional fields. Strings, int64 ids and
 * times, a bool, an enum code and two nested Location messages are each left out when at their
 * default value: "", 0, false or null. mergeFrom reads tags until the input ends and overwrites
 * scalar fields. It merges repeated Location records into the existing nested message and accepts
 * changeReason only when it is one of the six declared codes.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the ChangeReason codes and the Custodian message. The enum values are plain int
 * constants, so changeReason is an int field.
 */
public interface CustodianProto {
  /**
   * <pre>
   * the enums for thing changeReason
   * </pre>
   *
   * Protobuf enum {@code ChangeReason}
   */
  
  interface ChangeReason {
    /**
     * <pre>
     * default
     * </pre>
     *
     * <code>UNKNOWN_REASON = 0;</code>
     */
    public static final int UNKNOWN_REASON = 0;
    /**
     * <pre>
     * when the thing came into the fleet
     * </pre>
     *
     * <code>TAKEN_REASON = 1;</code>
     */
    public static final int TAKEN_REASON = 1;
    /**
     * <pre>
     * when thing changed from one fleet to another fleet
     * </pre>
     *
     * <code>TRANSFERRED_REASON = 2;</code>
     */
    public static final int TRANSFERRED_REASON = 2;
    /**
     * <pre>
     * when thing is removed from the fleet
     * </pre>
     *
     * <code>RELEASED_REASON = 3;</code>
     */
    public static final int RELEASED_REASON = 3;
    /**
     * <pre>
     * when the thing is in the fleet but is not functioning or it can't send messages
     * </pre>
     *
     * <code>BROKEN_REASON = 4;</code>
     */
    public static final int BROKEN_REASON = 4;
    /**
     * <pre>
     * when the thing that is broken came back to normal functionality
     * </pre>
     *
     * <code>RESTORED_REASON = 5;</code>
     */
    public static final int RESTORED_REASON = 5;
  }
  /**
   * <pre>
   * A custody record linking a custodian to a thing, with where and when custody was assumed and released.
   * </pre>
   *
   * Protobuf type {@code Custodian}
   */
  final class Custodian extends MessageNano {
    private static volatile Custodian[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first use under the library's lazy-init
     * lock, with a second null check inside the lock.
     */
    public static Custodian[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Custodian[0];
          }
        }
      }
      return _emptyArray;
    }
  
    // optional string custodianId = 1;
    public String custodianId;
    // optional string custodianType = 2;
    public String custodianType;
    // optional string thingId = 3;
    public String thingId;
    // optional int64 custodyCid = 4;
    public long custodyCid;
    // optional int64 assumedOn = 5;
    public long assumedOn;
    // optional string type = 6;
    public String type;
    // optional .Location assumedLocation = 7;
    public LocationProto.Location assumedLocation;
    // optional int64 releasedOn = 8;
    public long releasedOn;
    // optional .Location releasedLocation = 9;
    public LocationProto.Location releasedLocation;
    // optional bool isCurrent = 10;
    public boolean isCurrent;
    // optional string custodianDescription = 11;
    public String custodianDescription;
    // optional .ChangeReason changeReason = 12;
    public int changeReason;
    // optional string apikey = 13;
    public String apikey;
    public Custodian() {
      clear();
    }
    /**
     * Resets every field to its default; the order of assignment does not matter, but strings must
     * stay non-null because serialization calls equals on them.
     */
    public Custodian clear() {
      apikey = "";
      custodianId = "";
      custodianType = "";
      thingId = "";
      custodyCid = 0L;
      assumedOn = 0L;
      type = "";
      assumedLocation = null;
      releasedOn = 0L;
      releasedLocation = null;
      isCurrent = false;
      custodianDescription = "";
      changeReason = 0;
      // Marks the cached size as unknown so it is recomputed after the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
      if (!this.custodianId.equals("")) {
        output.writeString(1, this.custodianId);
      }
      if (!this.custodianType.equals("")) {
        output.writeString(2, this.custodianType);
      }
      if (!this.thingId.equals("")) {
        output.writeString(3, this.thingId);
      }
      if (this.custodyCid != 0L) {
        output.writeInt64(4, this.custodyCid);
      }
      if (this.assumedOn != 0L) {
        output.writeInt64(5, this.assumedOn);
      }
      if (!this.type.equals("")) {
        output.writeString(6, this.type);
      }
      // A null location is left out; a non-null one is written with a length prefix even when all
      // its own fields are defaults.
      if (this.assumedLocation != null) {
        output.writeMessage(7, this.assumedLocation);
      }
      if (this.releasedOn != 0L) {
        output.writeInt64(8, this.releasedOn);
      }
      if (this.releasedLocation != null) {
        output.writeMessage(9, this.releasedLocation);
      }
      // Only true is written, so false and absent decode the same; true costs 2 bytes, one tag
      // byte and one value byte.
      if (this.isCurrent != false) {
        output.writeBool(10, this.isCurrent);
      }
      if (!this.custodianDescription.equals("")) {
        output.writeString(11, this.custodianDescription);
      }
      // The code is written as a plain int32 with no check against ChangeReason, so a value a
      // caller sets directly goes out unchanged.
      if (this.changeReason != 0) {
        output.writeInt32(12, this.changeReason);
      }
      if (!this.apikey.equals("")) {
        output.writeString(13, this.apikey);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.custodianId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.custodianId);
      }
      if (!this.custodianType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.custodianType);
      }
      if (!this.thingId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.thingId);
      }
      if (this.custodyCid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.custodyCid);
      }
      // An assumedOn or releasedOn of 0 is treated as unset and is not counted or written.
      if (this.assumedOn != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.assumedOn);
      }
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.type);
      }
      if (this.assumedLocation != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.assumedLocation);
      }
      if (this.releasedOn != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.releasedOn);
      }
      if (this.releasedLocation != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.releasedLocation);
      }
      if (this.isCurrent != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.isCurrent);
      }
      if (!this.custodianDescription.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.custodianDescription);
      }
      if (this.changeReason != 0) {
        // For the declared codes 1 to 5, this adds 2 bytes: one tag byte and one varint byte.
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.changeReason);
      }
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.apikey);
      }
      return size;
    }
    @Override
    public Custodian mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        // 0 signals end of input and returns through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped; a false result ends parsing with the fields read so
            // far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.custodianId = input.readString();
            break;
          }
          case 18: {
            this.custodianType = input.readString();
            break;
          }
          case 26: {
            this.thingId = input.readString();
            break;
          }
          // Each tag is the field number times 8 plus the wire type: 32 is field 4 as a varint,
          // while 58 is field 7 as a length-delimited message.
          case 32: {
            this.custodyCid = input.readInt64();
            break;
          }
          case 40: {
            this.assumedOn = input.readInt64();
            break;
          }
          case 50: {
            this.type = input.readString();
            break;
          }
          case 58: {
            // Creates the nested Location only when its first record arrives, then merges later
            // records into the same object.
            if (this.assumedLocation == null) {
              this.assumedLocation = new LocationProto.Location();
            }
            input.readMessage(this.assumedLocation);
            break;
          }
          case 64: {
            this.releasedOn = input.readInt64();
            break;
          }
          case 74: {
            // The released location follows the same create-then-merge rule.
            if (this.releasedLocation == null) {
              this.releasedLocation = new LocationProto.Location();
            }
            input.readMessage(this.releasedLocation);
            break;
          }
          case 80: {
            this.isCurrent = input.readBool();
            break;
          }
          case 90: {
            this.custodianDescription = input.readString();
            break;
          }
          case 96: {
            // Only the six declared codes are stored. Any other number, for example 9, is read and
            // discarded, leaving changeReason at its previous value.
            int value = input.readInt32();
            switch (value) {
              case ChangeReason.UNKNOWN_REASON:
              case ChangeReason.TAKEN_REASON:
              case ChangeReason.TRANSFERRED_REASON:
              case ChangeReason.RELEASED_REASON:
              case ChangeReason.BROKEN_REASON:
              case ChangeReason.RESTORED_REASON: {
                this.changeReason = value;
                break;
              }
            }
            break;
          }
          // Tag 106 is field 13, computed as 13 * 8 + 2; it still fits in one byte.
          case 106: {
            this.apikey = input.readString();
            break;
          }
        }
      }
    }
  
    /**
     * Parses a complete byte array into a fresh Custodian; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static Custodian parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Custodian(), data);
    }
  
    /**
     * Reads from an already positioned stream until the end of input or an end-group tag.
     */
    public static Custodian parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Custodian().mergeFrom(input);
    }
  }

}
