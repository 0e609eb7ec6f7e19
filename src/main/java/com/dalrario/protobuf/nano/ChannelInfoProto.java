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
 * Holds the ChannelInfo message, which is also nested inside ChannelCreateProto.Response.
 */
public interface ChannelInfoProto {
  public static final class ChannelInfo extends
      MessageNano {

    private static volatile com.dalrario.protobuf.nano.ChannelInfoProto.ChannelInfo[] _emptyArray;
    public static com.dalrario.protobuf.nano.ChannelInfoProto.ChannelInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new com.dalrario.protobuf.nano.ChannelInfoProto.ChannelInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public String channelRef;

    public long health;

    public long asOf;

    /**
     * Field numbers differ from ChannelCreateProto.Request: here lng is field 4 and lat is field
     * 5, the reverse of that message's order.
     */
    public int lng;

    public int lat;

    public int radius;

    public long channelState;

    public String name;

    public String shortDesc;

    public String longDesc;

    public String label;

    public String apikey;

    public MemberInfoProto.MemberInfo[] memberInfos;

    public PoiProto.Poi poi;

    /**
     * null means no entries. Parsing creates the map on the first entry through the map factory.
     */
    public Map<String, PropertyProto.Property> channelProperties;

    public long currentDestination;

    public String createdBy;

    public long createTime;

    public ChannelInfo() {
      super();
      clear();
    }

    public ChannelInfo clear() {
      channelRef = "";
      health = 0L;
      asOf = 0L;
      lng = 0;
      lat = 0;
      radius = 0;
      channelState = 0L;
      name = "";
      shortDesc = "";
      longDesc = "";
      label = "";
      apikey = "";
      memberInfos = MemberInfoProto.MemberInfo.emptyArray();
      poi = null;
      // The map starts null rather than empty; writeTo and computeSerializedSize skip it while
      // null.
      channelProperties = null;
      currentDestination = 0L;
      createdBy = "";
      createTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!channelRef.equals("")) {
        output.writeString(1, channelRef);
      }
      if (health != 0L) {
        output.writeInt64(2, health);
      }
      if (asOf != 0L) {
        output.writeInt64(3, asOf);
      }
      if (lng != 0) {
        output.writeSFixed32(4, lng);
      }
      if (lat != 0) {
        output.writeSFixed32(5, lat);
      }
      if (radius != 0) {
        output.writeSFixed32(6, radius);
      }
      if (channelState != 0L) {
        output.writeInt64(7, channelState);
      }
      if (!name.equals("")) {
        output.writeString(8, name);
      }
      if (!shortDesc.equals("")) {
        output.writeString(9, shortDesc);
      }
      if (!longDesc.equals("")) {
        output.writeString(10, longDesc);
      }
      if (!label.equals("")) {
        output.writeString(11, label);
      }
      if (!apikey.equals("")) {
        output.writeString(12, apikey);
      }
      if (memberInfos != null && memberInfos.length > 0) {
        for (int i = 0; i < memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = memberInfos[i];
          if (element != null) {
            output.writeMessage(13, element);
          }
        }
      }
      if (poi != null) {
        output.writeMessage(14, poi);
      }
      // Each map entry is written as its own field-15 record.
      if (channelProperties != null) {
        // Map entries: string keys (type 9), message values (type 11).
        InternalNano.serializeMapField(output, channelProperties, 15, 9, 11);
      }
      if (currentDestination != 0L) {
        output.writeInt64(16, currentDestination);
      }
      if (!createdBy.equals("")) {
        output.writeString(17, createdBy);
      }
      if (createTime != 0L) {
        output.writeInt64(18, createTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, channelRef);
      }
      if (health != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, health);
      }
      if (asOf != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, asOf);
      }
      if (lng != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(4, lng);
      }
      if (lat != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(5, lat);
      }
      if (radius != 0) {
        size += CodedOutputByteBufferNano.computeSFixed32Size(6, radius);
      }
      if (channelState != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, channelState);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, name);
      }
      if (!shortDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, shortDesc);
      }
      if (!longDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, longDesc);
      }
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, label);
      }
      if (!apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, apikey);
      }
      if (memberInfos != null && memberInfos.length > 0) {
        for (int i = 0; i < memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = memberInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, element);
          }
        }
      }
      if (poi != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, poi);
      }
      // Must match the map condition in writeTo, as for every field here.
      if (channelProperties != null) {
        size += InternalNano.computeMapFieldSize(channelProperties, 15, 9, 11);
      }
      if (currentDestination != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, currentDestination);
      }
      if (!createdBy.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, createdBy);
      }
      if (createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(18, createTime);
      }
      return size;
    }

    @Override
    public ChannelInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      // Fetched once per call so that every map entry in this parse uses the same factory.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
            channelRef = input.readString();
            break;
          }
          case 16: {
            health = input.readInt64();
            break;
          }
          case 24: {
            asOf = input.readInt64();
            break;
          }
          // lng is field 4 as fixed32: 4<<3|5 = 37. lat is 45 and radius is 53.
          case 37: {
            lng = input.readSFixed32();
            break;
          }
          case 45: {
            lat = input.readSFixed32();
            break;
          }
          case 53: {
            radius = input.readSFixed32();
            break;
          }
          case 56: {
            channelState = input.readInt64();
            break;
          }
          case 66: {
            name = input.readString();
            break;
          }
          case 74: {
            shortDesc = input.readString();
            break;
          }
          case 82: {
            longDesc = input.readString();
            break;
          }
          case 90: {
            label = input.readString();
            break;
          }
          case 98: {
            apikey = input.readString();
            break;
          }
          case 106: {
            // 106 = field 13, wire type 2. A run of consecutive records is appended to any
            // existing memberInfos.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
            int i = memberInfos == null ? 0 : memberInfos.length;
            MemberInfoProto.MemberInfo[] newArray =
                new MemberInfoProto.MemberInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(memberInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MemberInfoProto.MemberInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MemberInfoProto.MemberInfo();
            input.readMessage(newArray[i]);
            memberInfos = newArray;
            break;
          }
          case 114: {
            // 114 = field 14, wire type 2. Repeated occurrences merge into one Poi.
            if (poi == null) {
              poi = new PoiProto.Poi();
            }
            input.readMessage(poi);
            break;
          }
          case 122: {
            // 122 = field 15, wire type 2. Each entry is a nested record with the string key at
            // tag 10 (field 1) and the Property value at tag 18 (field 2). The entry is stored in
            // the map by its key.
            channelProperties = InternalNano.mergeMapEntry(
                input, channelProperties,
                mapFactory,
                9,
                11,
                new PropertyProto.Property(),
                10,
                18);
            break;
          }
          // Field 16 with wire type 0 gives 16<<3 = 128, the first tag in this message that takes
          // two varint bytes.
          case 128: {
            currentDestination = input.readInt64();
            break;
          }
          case 138: {
            createdBy = input.readString();
            break;
          }
          // 144 = field 18, wire type 0 (varint int64).
          case 144: {
            createTime = input.readInt64();
            break;
          }
        }
      }
    }

    public static ChannelInfo parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelInfo(), data);
    }

    public static ChannelInfo parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelInfo().mergeFrom(input);
    }
  }
}
