package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the Request and Response message classes for channel creation. The interface declares no
 * methods of its own.
 */
public interface ChannelCreateProto {
  public static final class Request extends
      MessageNano {

    /**
     * volatile makes the double-checked lazy init below publish a fully built array to other
     * threads.
     */
    private static volatile com.dalrario.protobuf.nano.ChannelCreateProto.Request[] _emptyArray;
    /**
     * Returns one shared zero-length array. Sharing it is harmless because a zero-length array has
     * no elements to change.
     */
    public static com.dalrario.protobuf.nano.ChannelCreateProto.Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock so two racing threads still create only one array.
          if (_emptyArray == null) {
            _emptyArray = new com.dalrario.protobuf.nano.ChannelCreateProto.Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * lat, lng and radius are sfixed32: always 4 bytes after the tag, whatever their magnitude.
     */
    public int lat;

    public int lng;

    public int radius;

    public boolean systemMessages;

    public long leaseTime;

    public long lifeTime;

    public long channelType;

    public String channelLabel;

    public String name;

    public String password;

    public PlaceProto.Place[] places;

    public DatapointProto.Datapoint datapoint;

    public String shortDesc;

    public String longDesc;

    public Request() {
      super();
      clear();
    }

    /**
     * Resets every field to its wire default, so an unset field and one holding the default
     * serialize the same way (omitted). Strings become "" rather than null because writeTo and
     * computeSerializedSize call equals on them and would throw on null. cachedSize -1 marks the
     * size as not yet computed.
     */
    public Request clear() {
      lat = 0;
      lng = 0;
      radius = 0;
      systemMessages = false;
      leaseTime = 0L;
      lifeTime = 0L;
      channelType = 0L;
      channelLabel = "";
      name = "";
      password = "";
      places = PlaceProto.Place.emptyArray();
      datapoint = null;
      shortDesc = "";
      longDesc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Default values are never written; a reader treats an absent field as that same default.
      if (lat != 0) {
        output.writeSFixed32(1, lat);
      }
      if (lng != 0) {
        output.writeSFixed32(2, lng);
      }
      if (radius != 0) {
        output.writeSFixed32(3, radius);
      }
      if (systemMessages != false) {
        output.writeBool(4, systemMessages);
      }
      if (leaseTime != 0L) {
        output.writeInt64(5, leaseTime);
      }
      if (lifeTime != 0L) {
        output.writeInt64(6, lifeTime);
      }
      if (channelType != 0L) {
        output.writeInt64(7, channelType);
      }
      if (!channelLabel.equals("")) {
        output.writeString(8, channelLabel);
      }
      if (!name.equals("")) {
        output.writeString(9, name);
      }
      if (!password.equals("")) {
        output.writeString(10, password);
      }
      // A null array and null elements are skipped rather than failing.
      if (places != null && places.length > 0) {
        for (int i = 0; i < places.length; i++) {
          PlaceProto.Place element = places[i];
          if (element != null) {
            output.writeMessage(11, element);
          }
        }
      }
      if (datapoint != null) {
        output.writeMessage(12, datapoint);
      }
      if (!shortDesc.equals("")) {
        output.writeString(13, shortDesc);
      }
      if (!longDesc.equals("")) {
        output.writeString(14, longDesc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Every condition here must match writeTo exactly. An enclosing message writes this number
      // as its length prefix, so a mismatch corrupts the output.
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
      if (systemMessages != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, systemMessages);
      }
      if (leaseTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, leaseTime);
      }
      if (lifeTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, lifeTime);
      }
      if (channelType != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, channelType);
      }
      if (!channelLabel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, channelLabel);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, name);
      }
      if (!password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, password);
      }
      if (places != null && places.length > 0) {
        for (int i = 0; i < places.length; i++) {
          PlaceProto.Place element = places[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, element);
          }
        }
      }
      if (datapoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, datapoint);
      }
      if (!shortDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, shortDesc);
      }
      if (!longDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, longDesc);
      }
      return size;
    }

    /**
     * Merges into this instance. Scalars and strings take the last value read, places is appended
     * to, and datapoint is merged into the existing object.
     */
    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is (field number << 3) | wire type. For example, lat is field 1 with wire type 5
        // (fixed32): 1<<3|5 = 13. places is field 11 with wire type 2 (length-delimited): 11<<3|2
        // = 90.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped. A false result (end-group tag) ends this message.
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
          case 32: {
            systemMessages = input.readBool();
            break;
          }
          case 40: {
            leaseTime = input.readInt64();
            break;
          }
          case 48: {
            lifeTime = input.readInt64();
            break;
          }
          case 56: {
            channelType = input.readInt64();
            break;
          }
          case 66: {
            channelLabel = input.readString();
            break;
          }
          case 74: {
            name = input.readString();
            break;
          }
          case 82: {
            password = input.readString();
            break;
          }
          case 90: {
            // Counts the tag-90 records that follow in a row, including the one just read, so the
            // array grows once per run; the count is at least 1. Example: 2 existing places and a
            // run of 3 give a 5-slot array, filled at indexes 2..4.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
            int i = places == null ? 0 : places.length;
            PlaceProto.Place[] newArray =
                new PlaceProto.Place[i + arrayLength];
            if (i != 0) {
              System.arraycopy(places, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PlaceProto.Place();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next record in the run, which is already known to be 90.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PlaceProto.Place();
            // The tag after the last element is left for the outer loop to read and dispatch.
            input.readMessage(newArray[i]);
            places = newArray;
            break;
          }
          case 98: {
            // Repeated occurrences of field 12 merge into one Datapoint instead of replacing it.
            if (datapoint == null) {
              datapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(datapoint);
            break;
          }
          case 106: {
            shortDesc = input.readString();
            break;
          }
          case 114: {
            longDesc = input.readString();
            break;
          }
        }
      }
    }

    public static Request parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException on malformed bytes.
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // Reads until end of input or an end-group tag.
      return new Request().mergeFrom(input);
    }
  }

  public static final class Response extends
      MessageNano {

    private static volatile com.dalrario.protobuf.nano.ChannelCreateProto.Response[] _emptyArray;
    public static com.dalrario.protobuf.nano.ChannelCreateProto.Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new com.dalrario.protobuf.nano.ChannelCreateProto.Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public String errorMsg;

    public ChannelInfoProto.ChannelInfo channelInfo;

    public MemberInfoProto.MemberInfo[] memberInfos;

    public Response() {
      super();
      clear();
    }

    /**
     * Same defaults rule as Request.clear: strings "" and arrays empty, never null, for writeTo.
     */
    public Response clear() {
      errorMsg = "";
      channelInfo = null;
      memberInfos = MemberInfoProto.MemberInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      if (channelInfo != null) {
        output.writeMessage(2, channelInfo);
      }
      if (memberInfos != null && memberInfos.length > 0) {
        for (int i = 0; i < memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = memberInfos[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
      }
      if (channelInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, channelInfo);
      }
      if (memberInfos != null && memberInfos.length > 0) {
        for (int i = 0; i < memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = memberInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public Response mergeFrom(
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
            if (channelInfo == null) {
              channelInfo = new ChannelInfoProto.ChannelInfo();
            }
            input.readMessage(channelInfo);
            break;
          }
          case 26: {
            // 26 = field 3, wire type 2. The run is grown and filled the same way as places in
            // Request.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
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
        }
      }
    }

    public static Response parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new Response().mergeFrom(input);
    }
  }
}
