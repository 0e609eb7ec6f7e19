package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * These messages contain extra meta information about a channel (some of
 * which is time specific, so must be tracked independently of the ChannelInfo)
 * and is exchanged with the client.
 */
public interface ChannelMetaProto {

  /**
   * Represents all the meta information about a specific channel for a device.
   */
  final class DeviceChannelMeta extends MessageNano {
    /**
     * Uses the same lazy, double-checked single instance as the other emptyArray methods.
     */
    private static volatile DeviceChannelMeta[] _emptyArray;
    public static DeviceChannelMeta[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceChannelMeta[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Unique identifier of the channel (which can be empty for unlisted
     * channels).
     */
    public String channelRef;

    /**
     * The API key.
     */
    public String apikey;

    /**
     * The id of the device.
     */
    public String deviceId;

    /**
     * The name of the channel.
     */
    public String name;

    /**
     * Device supplied free-form notes about this channel.
     */
    public String notes;

    /**
     * CID of associated geo feature.
     */
    public long featureCid;

    /**
     * True if this is a favorite channel, else false.
     */
    public boolean isFavorite;

    /**
     * True if this is an alive channel, else false.
     */
    public boolean isAlive;

    /**
     * When the channel was created (epoch millis).
     */
    public long createTime;

    /**
     * If this device is joining due to an invitation, it is the device id which sent the
     * invitation.
     */
    public String invitedBy;

    /**
     * If this channel was joined due to this channel being a history channel, then
     * this value is "<current>" or "<historical>" otherwise it is empty.
     */
    public String channelStatus;

    /**
     * When the channel was joined (epoch millis).
     */
    public long joinTime;

    public DeviceChannelMeta() {
      clear();
    }

    /**
     * Strings reset to "", numbers to 0 and flags to false. These are exactly the values that
     * writeTo leaves out.
     */
    public DeviceChannelMeta clear() {
      channelRef = "";
      apikey = "";
      deviceId = "";
      name = "";
      notes = "";
      featureCid = 0L;
      isFavorite = false;
      isAlive = false;
      createTime = 0L;
      invitedBy = "";
      channelStatus = "";
      joinTime = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields 1 to 12 are written in ascending order, and those at their defaults are skipped. For
     * example, a meta with only channelRef set produces a single field.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (!this.apikey.equals("")) {
        output.writeString(2, this.apikey);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(3, this.deviceId);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (!this.notes.equals("")) {
        output.writeString(5, this.notes);
      }
      // featureCid, createTime and joinTime are int64 varints. A value below 128 takes one byte
      // after the tag, and any negative value takes ten.
      if (this.featureCid != 0L) {
        output.writeInt64(6, this.featureCid);
      }
      if (this.isFavorite != false) {
        output.writeBool(7, this.isFavorite);
      }
      if (this.isAlive != false) {
        output.writeBool(8, this.isAlive);
      }
      if (this.createTime != 0L) {
        output.writeInt64(9, this.createTime);
      }
      if (!this.invitedBy.equals("")) {
        output.writeString(10, this.invitedBy);
      }
      if (!this.channelStatus.equals("")) {
        output.writeString(11, this.channelStatus);
      }
      if (this.joinTime != 0L) {
        output.writeInt64(12, this.joinTime);
      }
      super.writeTo(output);
    }

    /**
     * This must skip the same default-valued fields as writeTo so the size matches the written
     * bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.apikey);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (!this.notes.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.notes);
      }
      if (this.featureCid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.featureCid);
      }
      if (this.isFavorite != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.isFavorite);
      }
      if (this.isAlive != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.isAlive);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.createTime);
      }
      if (!this.invitedBy.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.invitedBy);
      }
      if (!this.channelStatus.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.channelStatus);
      }
      if (this.joinTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.joinTime);
      }
      return size;
    }

    /**
     * A tag is (field << 3) | wire type. Strings use type 2, so field 10 is 82 and field 11 is 90.
     * int64 and bool use type 0, so field 6 is 48 and field 12 is 96.
     */
    @Override
    public DeviceChannelMeta mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags are skipped. A false result from parseUnknownField stops parsing and
          // returns the fields read so far.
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
            this.apikey = input.readString();
            break;
          }
          case 26: {
            this.deviceId = input.readString();
            break;
          }
          case 34: {
            this.name = input.readString();
            break;
          }
          case 42: {
            this.notes = input.readString();
            break;
          }
          case 48: {
            this.featureCid = input.readInt64();
            break;
          }
          case 56: {
            this.isFavorite = input.readBool();
            break;
          }
          case 64: {
            this.isAlive = input.readBool();
            break;
          }
          case 72: {
            this.createTime = input.readInt64();
            break;
          }
          case 82: {
            this.invitedBy = input.readString();
            break;
          }
          case 90: {
            this.channelStatus = input.readString();
            break;
          }
          case 96: {
            this.joinTime = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance, so no earlier field values leak into the result.
     */
    public static DeviceChannelMeta parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceChannelMeta(), data);
    }

    public static DeviceChannelMeta parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new DeviceChannelMeta().mergeFrom(input);
    }
  }
}
