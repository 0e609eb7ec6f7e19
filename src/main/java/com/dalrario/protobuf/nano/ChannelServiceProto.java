/*
 * Declares nano protobuf messages: ChannelInfo, the largest, which three responses nest at field
 * 2, plus request and response pairs, most responses carrying an errorMsg string at field 1. Most
 * classes follow one pattern: clear sets wire defaults, writeTo skips default-valued fields, and
 * computeSerializedSize counts exactly what writeTo writes. mergeFrom dispatches on each tag,
 * keeping the last scalar, merging nested messages and appending runs of repeated records.
 * ChannelUpdateChangeset and ChannelPublishRequest instead keep a oneof as a case number plus a
 * boxed value. Classes nested in an interface are implicitly public and static, with or without
 * those modifiers.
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

@SuppressWarnings("hiding")
public interface ChannelServiceProto {
  /**
   * Holds the ChannelInfo message, which is also nested inside ChannelCreateResponse.
   */
  public static final class ChannelInfo extends
      MessageNano {

    /**
     * The first null check lets every call after the first return without taking LAZY_INIT_LOCK,
     * the one lock that every emptyArray in this interface synchronizes on.
     */
    private static volatile ChannelInfo[] _emptyArray;
    public static ChannelInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * channelRef, field 1, is the first field written; "" means unset and costs no bytes.
     */
    public String channelRef;

    /**
     * health and asOf are int64 varints at tags 16 and 24; a value under 128 costs 2 bytes with
     * its tag, and a negative one costs 11.
     */
    public long health;

    public long asOf;

    /**
     * Field numbers differ from ChannelCreateRequest: here lng is field 4 and lat is field
     * 5, the reverse of that message's order.
     */
    public int lng;

    /**
     * lat, lng and radius cost 5 bytes each when nonzero, one tag byte plus four fixed bytes, so
     * lng -1 and lng 1000000 cost the same.
     */
    public int lat;

    public int radius;

    /**
     * channelState, field 7, is an int64 varint at tag 56.
     */
    public long channelState;

    /**
     * name, shortDesc, longDesc, channelLabel and apikey are strings at fields 8 to 12, each sent
     * as length-prefixed UTF-8.
     */
    public String name;

    public String shortDesc;

    public String longDesc;

    public String channelLabel;

    public String apikey;

    /**
     * Field 13. clear points it at MemberInfo's shared empty array, and parsing replaces that
     * array with a new one instead of writing into it.
     */
    public MemberInfoProto.MemberInfo[] memberInfos;

    /**
     * Field 14. null means absent and is not written, while a Poi whose own fields write nothing
     * is still sent as a zero-length record.
     */
    public PoiProto.Poi poi;

    /**
     * null means no entries. Parsing creates the map on the first entry through the map factory.
     */
    public Map<String, PropertyProto.Property> channelProperties;

    /**
     * Fields 16 and above need two-byte tags, so each costs one byte more than a field numbered 15
     * or lower holding the same value.
     */
    public long currentDestination;

    public String createdBy;

    public long createTime;

    public long lifeTime;

    public String channelType;

    /**
     * All defaults come from clear, since no field here has an initializer.
     */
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
      channelLabel = "";
      apikey = "";
      memberInfos = MemberInfoProto.MemberInfo.emptyArray();
      poi = null;
      // The map starts null rather than empty; writeTo and computeSerializedSize skip it while
      // null.
      channelProperties = null;
      currentDestination = 0L;
      createdBy = "";
      createTime = 0L;
      lifeTime = 0L;
      channelType = "";
      // Because clear also resets cachedSize, a cleared and refilled object cannot be written with
      // a length left over from its earlier contents.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in ascending number, 1 to 20, with the map entries of field 15 between poi
      // and currentDestination.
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
      if (!channelLabel.equals("")) {
        output.writeString(11, channelLabel);
      }
      if (!apikey.equals("")) {
        output.writeString(12, apikey);
      }
      // Each non-null MemberInfo becomes a record of tag 106, a length varint and the member's own
      // bytes; null slots are dropped.
      if (memberInfos != null && memberInfos.length > 0) {
        for (int i = 0; i < memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = memberInfos[i];
          if (element != null) {
            output.writeMessage(13, element);
          }
        }
      }
      // A held Poi is written as tag 114 plus its length-prefixed bytes, even if every field
      // inside it is at its default.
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
      if (lifeTime != 0L) {
        output.writeInt64(19, lifeTime);
      }
      if (!channelType.equals("")) {
        output.writeString(20, channelType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the superclass size and adds tag bytes plus payload for each field that
      // writeTo writes. Example: channelRef "ab" adds 1 tag + 1 length + 2 = 4 bytes, and lng 7
      // adds 1 + 4 = 5.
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
      if (!channelLabel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, channelLabel);
      }
      if (!apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, apikey);
      }
      // Sums each non-null member's full record, tag and length prefix included, over the same
      // elements that writeTo's loop writes.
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
      // Example: currentDestination 1 adds 3 bytes, a two-byte tag for field 16 plus one varint
      // byte.
      if (currentDestination != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, currentDestination);
      }
      if (!createdBy.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, createdBy);
      }
      if (createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(18, createTime);
      }
      if (lifeTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, lifeTime);
      }
      if (!channelType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, channelType);
      }
      return size;
    }

    /**
     * Reads tags until 0 or an end-group tag. Scalars and strings take the last value read, poi
     * merges into any Poi already held, memberInfos grows with each run of records, and each map
     * entry goes into channelProperties under its key.
     */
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
          // Although default sits first, the switch matches by value, so only tags without a case
          // below reach this branch.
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
          // 16 = 2 << 3 | 0 and 24 = 3 << 3 | 0 are health and asOf, both varints.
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
          // 56 = 7 << 3 | 0 is channelState as a varint.
          case 56: {
            channelState = input.readInt64();
            break;
          }
          // The strings of fields 8 to 12 use wire type 2, giving tags 66, 74, 82, 90 and 98.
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
            channelLabel = input.readString();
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
            // Example: 1 member held and a run of 2 records give a 3-slot array; slot 0 keeps the
            // old member, and slots 1 and 2 get new MemberInfo objects.
            int i = memberInfos == null ? 0 : memberInfos.length;
            MemberInfoProto.MemberInfo[] newArray =
                new MemberInfoProto.MemberInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(memberInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MemberInfoProto.MemberInfo();
              input.readMessage(newArray[i]);
              // Consumes the next record's tag, which getRepeatedFieldArrayLength has already
              // counted as 106.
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
          // 138 = 17 << 3 | 2 is createdBy, a string with a two-byte tag.
          case 138: {
            createdBy = input.readString();
            break;
          }
          // 144 = field 18, wire type 0 (varint int64).
          case 144: {
            createTime = input.readInt64();
            break;
          }
          // 152 = 19 << 3 | 0 is lifeTime, and 162 = 20 << 3 | 2 is channelType.
          case 152: {
            lifeTime = input.readInt64();
            break;
          }
          case 162: {
            channelType = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Starts from a new ChannelInfo, so no members, properties or Poi carry over from another
     * parse; bad bytes throw InvalidProtocolBufferNanoException.
     */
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
  /**
   * Groups the Request and Response message classes for channel creation. The interface declares no
   * methods of its own.
   */
  public static final class ChannelCreateRequest extends
      MessageNano {

    /**
     * volatile makes the double-checked lazy init below publish a fully built array to other
     * threads.
     */
    private static volatile ChannelCreateRequest[] _emptyArray;
    /**
     * Returns one shared zero-length array. Sharing it is harmless because a zero-length array has
     * no elements to change.
     */
    public static ChannelCreateRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock so two racing threads still create only one array.
          if (_emptyArray == null) {
            _emptyArray = new ChannelCreateRequest[0];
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

    /**
     * radius, field 3, uses tag 29, which is 3 << 3 | 5.
     */
    public int radius;

    /**
     * systemMessages, field 4, reaches the wire only when true, as 2 bytes: tag 32 and a one-byte
     * value.
     */
    public boolean systemMessages;

    /**
     * leaseTime and lifeTime are int64 varints at tags 40 and 48; a value of 3600 takes two varint
     * bytes after the tag, 3 bytes in all.
     */
    public long leaseTime;

    public long lifeTime;

    /**
     * channelType and channelLabel are strings at fields 7 and 8, with tags 58 and 66.
     */
    public String channelType;

    public String channelLabel;

    /**
     * name and password are strings at fields 9 and 10, with tags 74 and 82, written like any
     * other string field here.
     */
    public String name;

    public String password;

    /**
     * Field 11, repeated. It starts as Place's shared empty array, and each parsed run replaces it
     * with a larger new array.
     */
    public PlaceProto.Place[] places;

    /**
     * Field 12, tag 98; null keeps it off the wire entirely.
     */
    public DatapointProto.Datapoint datapoint;

    /**
     * shortDesc and longDesc are fields 13 and 14, with tags 106 and 114; both still take one-byte
     * tags, since their numbers are below 16.
     */
    public String shortDesc;

    public String longDesc;

    public ChannelCreateRequest() {
      super();
      clear();
    }

    /**
     * Resets every field to its wire default, so an unset field and one holding the default
     * serialize the same way (omitted). Strings become "" rather than null because writeTo and
     * computeSerializedSize call equals on them and would throw on null. cachedSize -1 marks the
     * size as not yet computed.
     */
    public ChannelCreateRequest clear() {
      lat = 0;
      lng = 0;
      radius = 0;
      systemMessages = false;
      leaseTime = 0L;
      lifeTime = 0L;
      channelType = "";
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
        // A negative leaseTime is encoded as a ten-byte varint, because int64 uses plain rather
        // than zigzag encoding.
        output.writeInt64(5, leaseTime);
      }
      if (lifeTime != 0L) {
        output.writeInt64(6, lifeTime);
      }
      if (!channelType.equals("")) {
        output.writeString(7, channelType);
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
            // Each element is written as tag 90, then the Place's length as a varint, then the
            // Place's own bytes.
            output.writeMessage(11, element);
          }
        }
      }
      if (datapoint != null) {
        // A Datapoint whose own fields write nothing still costs 2 bytes, tag 98 and a zero
        // length, while null costs none.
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
      // Example: lat 10 and name "park" give 5 + 6 = 11 bytes: 1 tag and 4 fixed bytes, then 1
      // tag, 1 length byte and 4 characters.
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
      if (!channelType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, channelType);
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
      // Each element's record size includes its tag and length prefix, so three Places that
      // serialize to zero bytes add 2 bytes each, 6 in all.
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
    public ChannelCreateRequest mergeFrom(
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
          // 32 = 4 << 3 | 0; readBool treats any nonzero varint as true.
          case 32: {
            systemMessages = input.readBool();
            break;
          }
          // 40 and 48 are fields 5 and 6 as varints; readInt64 keeps the full 64-bit value.
          case 40: {
            leaseTime = input.readInt64();
            break;
          }
          case 48: {
            lifeTime = input.readInt64();
            break;
          }
          // 58, 66, 74 and 82 are the string fields 7 to 10, each n << 3 | 2.
          case 58: {
            channelType = input.readString();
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
          // 106 and 114 are the strings of fields 13 and 14; a repeated occurrence replaces the
          // earlier text.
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

    public static ChannelCreateRequest parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException on malformed bytes.
      return MessageNano.mergeFrom(new ChannelCreateRequest(), data);
    }

    public static ChannelCreateRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // Reads until end of input or an end-group tag.
      return new ChannelCreateRequest().mergeFrom(input);
    }
  }
  /**
   * Carries errorMsg at field 1, a nested ChannelInfo at field 2 and repeated MemberInfo records
   * at field 3. With errorMsg "", channelInfo null and no members, writeTo emits none of its own
   * fields.
   */
  public static final class ChannelCreateResponse extends
      MessageNano {

    private static volatile ChannelCreateResponse[] _emptyArray;
    public static ChannelCreateResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelCreateResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public String errorMsg;

    /**
     * Field 2. It stays null until set or parsed, and writeTo skips it while it is null.
     */
    public ChannelInfo channelInfo;

    public MemberInfoProto.MemberInfo[] memberInfos;

    public ChannelCreateResponse() {
      super();
      clear();
    }

    /**
     * Same defaults rule as ChannelCreateRequest.clear: strings "" and arrays empty, never null, for writeTo.
     */
    public ChannelCreateResponse clear() {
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
        // The nested ChannelInfo goes out behind its byte length, so its computeSerializedSize
        // must agree with its writeTo for this record to be read back.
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
      // Adds the tag, the length varint and the ChannelInfo's own size; a ChannelInfo with every
      // field at its default adds just 2 bytes.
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
    public ChannelCreateResponse mergeFrom(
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
          // 18 = 2 << 3 | 2. Several channelInfo records merge field by field into one ChannelInfo
          // instead of the last one replacing the first.
          case 18: {
            if (channelInfo == null) {
              channelInfo = new ChannelInfo();
            }
            input.readMessage(channelInfo);
            break;
          }
          case 26: {
            // 26 = field 3, wire type 2. The run is grown and filled the same way as places in
            // ChannelCreateRequest.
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

    public static ChannelCreateResponse parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses a whole buffer into a new response, so the member array holds exactly the records
      // in those bytes.
      return MessageNano.mergeFrom(new ChannelCreateResponse(), data);
    }

    public static ChannelCreateResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelCreateResponse().mergeFrom(input);
    }
  }
  /**
   * These messages support the JoinChannel RPC method.
   */
  /**
   * The ChannelJoinRequest to join a channel at a given offset and under certain circumstances.
   */
  final class ChannelJoinRequest extends MessageNano {
    /**
     * Shared zero-length array, created on first use. The field is volatile so that threads
     * reading it without the lock see the instance written inside the lock.
     */
    private static volatile ChannelJoinRequest[] _emptyArray;
    public static ChannelJoinRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // This is checked again under the lock because another thread may have created the array
          // between the first check and taking the lock.
          if (_emptyArray == null) {
            _emptyArray = new ChannelJoinRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * The opaque channel reference which was initially offered to invited devices.
     */
    public String channelRef;

    /**
     * The data for this datapoint (if not P* mode).
     */
    public DatapointProto.Datapoint datapoint;

    /**
     * If true, NO notification is sent when joining.
     */
    public boolean stealth;

    /**
     * If this device is joining due to an invitation, it is the device id which sent the
     * invitation.
     */
    public String invitedBy;

    /**
     * If true, request information for all members of channel.
     */
    public boolean allMembers;

    /**
     * If not empty, limit response messages to offsets specified for named topics.
     */
    public TopicOffsetProto.TopicOffset[] topicOffsets;

    public ChannelJoinRequest() {
      clear();
    }

    /**
     * Resets every field to its default and returns this so calls can be chained. String fields
     * become "" rather than null. writeTo and computeSerializedSize call equals on them, so they
     * must not be null.
     */
    public ChannelJoinRequest clear() {
      channelRef = "";
      datapoint = null;
      stealth = false;
      invitedBy = "";
      allMembers = false;
      topicOffsets = TopicOffsetProto.TopicOffset.emptyArray();
      // -1 marks the cached serialized size as stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields holding their default value are not written: an empty channelRef and a false
      // stealth both cost zero bytes. A reader cannot tell such a field from an absent one.
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      // A Datapoint with no fields set is still written, as tag 18 and a zero length; only null is
      // omitted.
      if (this.datapoint != null) {
        output.writeMessage(2, this.datapoint);
      }
      if (this.stealth != false) {
        output.writeBool(3, this.stealth);
      }
      if (!this.invitedBy.equals("")) {
        output.writeString(4, this.invitedBy);
      }
      if (this.allMembers != false) {
        output.writeBool(5, this.allMembers);
      }
      // A null array is tolerated, and null elements are dropped. Each remaining element goes out
      // as its own field-6 record, in array order.
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          TopicOffsetProto.TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must skip exactly the same default-valued fields as writeTo, or the reported size
      // will not match the bytes written.
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      // Example: channelRef "c1" and stealth true give 4 + 2 = 6 bytes: a tag, a length byte and
      // two characters, then a tag and one bool byte.
      if (this.datapoint != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.datapoint);
      }
      if (this.stealth != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.stealth);
      }
      if (!this.invitedBy.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.invitedBy);
      }
      if (this.allMembers != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.allMembers);
      }
      if (this.topicOffsets != null && this.topicOffsets.length > 0) {
        for (int i = 0; i < this.topicOffsets.length; i++) {
          TopicOffsetProto.TopicOffset element = this.topicOffsets[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    /**
     * Reads tags until the end of input, where the tag is 0. Strings and flags keep the last value
     * seen, and datapoint merges into any existing instance. topicOffsets are appended after the
     * elements already in the array.
     */
    @Override
    public ChannelJoinRequest mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unrecognized tags are skipped. A false result from parseUnknownField ends parsing and
          // returns what has been read so far.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by three plus the wire type: 10 = (1 << 3) | 2,
          // a length-delimited string.
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2. The Datapoint is created on the first record and reused by later
          // ones.
          case 18: {
            if (this.datapoint == null) {
              this.datapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
          // 24 = (3 << 3) | 0, a varint boolean.
          case 24: {
            this.stealth = input.readBool();
            break;
          }
          // 34 = (4 << 3) | 2 is invitedBy as a string, and 40 = (5 << 3) | 0 is allMembers as a
          // varint bool.
          case 34: {
            this.invitedBy = input.readString();
            break;
          }
          case 40: {
            this.allMembers = input.readBool();
            break;
          }
          case 50: {
            // Counts the field-6 records that follow back to back, starting with the one whose tag
            // was just read, so the array is sized once. Example: 2 existing offsets plus a run of
            // 3 records gives a 5-slot array.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = this.topicOffsets == null ? 0 : this.topicOffsets.length;
            TopicOffsetProto.TopicOffset[] newArray =
                new TopicOffsetProto.TopicOffset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.topicOffsets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TopicOffsetProto.TopicOffset();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next record in the run. That tag was already counted as
              // field 6, so it is not checked.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TopicOffsetProto.TopicOffset();
            // The last element is read without consuming a tag, which leaves the following tag for
            // the top of the loop.
            input.readMessage(newArray[i]);
            this.topicOffsets = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance, so no state carries over from earlier parses.
     */
    public static ChannelJoinRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelJoinRequest(), data);
    }

    public static ChannelJoinRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      // Parsing from a stream also starts from a fresh instance; it stops at end of input or at an
      // end-group tag.
      return new ChannelJoinRequest().mergeFrom(input);
    }
  }
  /**
   * If response includes error message, ignore the other data.
   */
  final class ChannelJoinResponse extends MessageNano {
    /**
     * Uses the same lazy, double-checked single instance as ChannelJoinRequest.emptyArray.
     */
    private static volatile ChannelJoinResponse[] _emptyArray;
    public static ChannelJoinResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelJoinResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * If present, the message describes a problem which prevented the join.
     */
    public String errorMsg;

    /**
     * Current channel info.
     */
    public ChannelInfo channelInfo;

    /**
     * Zero or more (latest) messages in each topic.
     */
    public TopicRecordSetProto.TopicRecordSet[] topicRecordSets;

    /**
     * The MemberInfo for each member of the channel as of join time.
     */
    public MemberInfoProto.MemberInfo[] memberInfos;

    public ChannelJoinResponse() {
      clear();
    }

    /**
     * An errorMsg of "" means no error. Both arrays reset to shared empty arrays, never null.
     */
    public ChannelJoinResponse clear() {
      errorMsg = "";
      channelInfo = null;
      topicRecordSets = TopicRecordSetProto.TopicRecordSet.emptyArray();
      memberInfos = MemberInfoProto.MemberInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields go out in number order: errorMsg, then channelInfo, then every topic record set,
      // then every member.
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.channelInfo != null) {
        output.writeMessage(2, this.channelInfo);
      }
      // Fields 3 and 4 are written in array order. Null entries are dropped, so a reader may get
      // fewer elements than the array length.
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          TopicRecordSetProto.TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.memberInfos != null && this.memberInfos.length > 0) {
        for (int i = 0; i < this.memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = this.memberInfos[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each repeated element is sized as a whole record, so n non-null elements add n tag bytes
      // plus their length-prefixed bodies.
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      if (this.channelInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.channelInfo);
      }
      if (this.topicRecordSets != null && this.topicRecordSets.length > 0) {
        for (int i = 0; i < this.topicRecordSets.length; i++) {
          TopicRecordSetProto.TopicRecordSet element = this.topicRecordSets[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (this.memberInfos != null && this.memberInfos.length > 0) {
        for (int i = 0; i < this.memberInfos.length; i++) {
          MemberInfoProto.MemberInfo element = this.memberInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public ChannelJoinResponse mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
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
          // 18 = (2 << 3) | 2. The ChannelInfo is created on the first record, and later field-2
          // records merge into it.
          case 18: {
            if (this.channelInfo == null) {
              this.channelInfo = new ChannelInfo();
            }
            input.readMessage(this.channelInfo);
            break;
          }
          // 26 = (3 << 3) | 2. Records are read in the same run-sized way as ChannelJoinRequest.topicOffsets.
          // If field-3 records are interleaved with other fields, each run is appended separately.
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.topicRecordSets == null ? 0 : this.topicRecordSets.length;
            TopicRecordSetProto.TopicRecordSet[] newArray =
                new TopicRecordSetProto.TopicRecordSet[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.topicRecordSets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TopicRecordSetProto.TopicRecordSet();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TopicRecordSetProto.TopicRecordSet();
            input.readMessage(newArray[i]);
            this.topicRecordSets = newArray;
            break;
          }
          // 34 = (4 << 3) | 2. Records are appended after any memberInfos already present.
          case 34: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.memberInfos == null ? 0 : this.memberInfos.length;
            MemberInfoProto.MemberInfo[] newArray =
                new MemberInfoProto.MemberInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.memberInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MemberInfoProto.MemberInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MemberInfoProto.MemberInfo();
            input.readMessage(newArray[i]);
            this.memberInfos = newArray;
            break;
          }
        }
      }
    }

    /**
     * Starts from a fresh instance, so both arrays hold only the records found in data.
     */
    public static ChannelJoinResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelJoinResponse(), data);
    }

    public static ChannelJoinResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelJoinResponse().mergeFrom(input);
    }
  }
  /**
   * Groups the Request and Response message classes for channel destruction.
   */
  public static final class ChannelDestroyRequest extends
      MessageNano {

    private static volatile ChannelDestroyRequest[] _emptyArray;
    public static ChannelDestroyRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelDestroyRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * These strings must stay non-null; writeTo and computeSerializedSize call equals on them.
     */
    public String channelRef;

    /**
     * name and password are strings at fields 2 and 3; "" is their default and is never sent.
     */
    public String name;

    public String password;

    public boolean force;

    public ChannelDestroyRequest() {
      super();
      clear();
    }

    /**
     * Each of the four defaults is a value that writeTo omits, so a cleared request writes no
     * fields of its own.
     */
    public ChannelDestroyRequest clear() {
      channelRef = "";
      name = "";
      password = "";
      force = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!channelRef.equals("")) {
        output.writeString(1, channelRef);
      }
      if (!name.equals("")) {
        output.writeString(2, name);
      }
      if (!password.equals("")) {
        output.writeString(3, password);
      }
      // Only true is written; false is the default and is omitted.
      if (force != false) {
        output.writeBool(4, force);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Conditions must mirror writeTo exactly, or length prefixes in enclosing output go wrong.
      int size = super.computeSerializedSize();
      // Example: channelRef "x" and force true give 3 + 2 = 5 bytes.
      if (!channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, channelRef);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      if (!password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, password);
      }
      if (force != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, force);
      }
      return size;
    }

    @Override
    public ChannelDestroyRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are field<<3|wire type: channelRef 1<<3|2 = 10, name 18, password 26, and force
        // 4<<3|0 = 32 (varint).
        switch (tag) {
          case 0:
            return this;
          default: {
            // A false result (end-group tag) ends this message; other unknown fields are skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated field overwrites the earlier value; the last one read wins.
            channelRef = input.readString();
            break;
          }
          case 18: {
            name = input.readString();
            break;
          }
          case 26: {
            password = input.readString();
            break;
          }
          case 32: {
            force = input.readBool();
            break;
          }
        }
      }
    }

    public static ChannelDestroyRequest parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelDestroyRequest(), data);
    }

    public static ChannelDestroyRequest parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelDestroyRequest().mergeFrom(input);
    }
  }
  public static final class ChannelDestroyResponse extends
      MessageNano {

    private static volatile ChannelDestroyResponse[] _emptyArray;
    public static ChannelDestroyResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelDestroyResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1 and the only field; a reader gets "" both when it was sent empty and when it was
     * absent.
     */
    public String errorMsg;

    public ChannelDestroyResponse() {
      super();
      clear();
    }

    /**
     * errorMsg resets to "", which is never written, so a cleared ChannelDestroyResponse serializes with no
     * fields set.
     */
    public ChannelDestroyResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!errorMsg.equals("")) {
        output.writeString(1, errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: errorMsg "denied" adds 1 tag + 1 length + 6 = 8 bytes.
      int size = super.computeSerializedSize();
      if (!errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
      }
      return size;
    }

    @Override
    public ChannelDestroyResponse mergeFrom(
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
          // 10 = 1 << 3 | 2; a second errorMsg record replaces the first.
          case 10: {
            errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelDestroyResponse parseFrom(
            byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelDestroyResponse(), data);
    }

    public static ChannelDestroyResponse parseFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelDestroyResponse().mergeFrom(input);
    }
  }
  /**
   * ChannelUpdateRequest pairs a channelRef with a list of Changesets, each on the wire as a separate field-2
   * entry.
   */
  final class ChannelUpdateRequest
      extends MessageNano {

    /**
     * Field 1, a string at tag 10; clear sets it to "" so that writeTo's equals check never meets
     * null.
     */
    public String channelRef;

    /**
     * Field 2, repeated; each element is one ChannelUpdateChangeset, so several changes can travel
     * in one request.
     */
    public ChannelUpdateChangeset[] channelUpdates;

    private static volatile ChannelUpdateRequest[] _emptyArray;

    public static ChannelUpdateRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelUpdateRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public ChannelUpdateRequest() {
      this.clear();
    }

    public ChannelUpdateRequest clear() {
      channelRef = "";
      // The shared empty array is never written into; mergeFrom replaces it with a new array.
      channelUpdates = ChannelUpdateChangeset.emptyArray();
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
          ChannelUpdateChangeset element = this.channelUpdates[i0];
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
        // Example: channelRef "c" and one changeset holding lng 5 give 3 + 7 = 10 bytes. The
        // changeset body is 5 bytes, tag 13 and four fixed bytes, with tag 18 and a length byte
        // around it.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      if (this.channelUpdates != null && this.channelUpdates.length > 0) {
        for (int i0 = 0; i0 < this.channelUpdates.length; i0++) {
          ChannelUpdateChangeset element = this.channelUpdates[i0];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ChannelUpdateRequest mergeFrom(CodedInputByteBufferNano input)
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
          // 10 = 1 << 3 | 2; the last channelRef read wins.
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
            ChannelUpdateChangeset[] newArray0 = new ChannelUpdateChangeset[i0
                + arrayLength0];
            if (i0 != 0) {
              System.arraycopy(this.channelUpdates, 0, newArray0, 0, i0);
            }
            // Each message except the last is followed by reading its next tag, which the count
            // guarantees is another 18. The last message leaves the following tag for the outer
            // loop.
            for (; i0 < newArray0.length - 1; i0++) {
              newArray0[i0] = new ChannelUpdateChangeset();
              input.readMessage(newArray0[i0]);
              input.readTag();
            }
            // Last one without readTag.
            newArray0[i0] = new ChannelUpdateChangeset();
            input.readMessage(newArray0[i0]);
            this.channelUpdates = newArray0;
            break;
          }
        }
      }
    }

    /**
     * Starts a fresh request, so channelUpdates holds only the changesets found in data.
     */
    public static ChannelUpdateRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelUpdateRequest(), data);
    }

    public static ChannelUpdateRequest parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelUpdateRequest().mergeFrom(input);
    }
  }

  /**
   * ChannelUpdateResponse holds only errorMsg. Because an empty string is never written, a ChannelUpdateResponse without an
   * error serializes to zero bytes.
   */
  final class ChannelUpdateResponse
      extends MessageNano {

    public String errorMsg;

    private static volatile ChannelUpdateResponse[] _emptyArray;

    public static ChannelUpdateResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelUpdateResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public ChannelUpdateResponse() {
      this.clear();
    }

    /**
     * errorMsg and cachedSize are the whole state, so these two assignments reset the message
     * completely.
     */
    public ChannelUpdateResponse clear() {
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
      // Example: errorMsg "bad ref" adds 1 + 1 + 7 = 9 bytes.
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelUpdateResponse mergeFrom(CodedInputByteBufferNano input)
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
          // Only tag 10 is recognized; every other tag goes to the default branch and is skipped.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelUpdateResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelUpdateResponse(), data);
    }

    public static ChannelUpdateResponse parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelUpdateResponse().mergeFrom(input);
    }
  }

  /**
   * ChannelUpdateChangeset carries at most one of the eleven members of the oneof channel_update_field. Setting
   * any member replaces whatever was held before, so one ChannelUpdateChangeset describes a single change.
   */
  final class ChannelUpdateChangeset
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

    /**
     * These constants equal both the wire field numbers and the values that
     * channelUpdateFieldCase_ takes, so the result of getChannelUpdateFieldCase can be compared
     * with them directly.
     */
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
    public ChannelUpdateChangeset clearChannelUpdateField() {
      this.channelUpdateFieldCase_ = 0;
      this.channelUpdateField_ = null;
      return this;
    }

    private static volatile ChannelUpdateChangeset[] _emptyArray;

    /**
     * Double-checked locking: volatile makes the array published inside the lock visible to other
     * threads. A zero-length array cannot be modified, so one instance is shared by every caller.
     */
    public static ChannelUpdateChangeset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelUpdateChangeset[0];
          }
        }
      }
      return _emptyArray;
    }

    // sfixed32 lng = 1;
    public boolean hasLng() {
      // True only while lng is the held member; setting any other member makes it false.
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
    public ChannelUpdateChangeset setLng(int value) {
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

    public ChannelUpdateChangeset setLat(int value) {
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

    public ChannelUpdateChangeset setRadius(int value) {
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

    public ChannelUpdateChangeset setSystemMessages(boolean value) {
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

    public ChannelUpdateChangeset setLeaseTime(long value) {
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

    public ChannelUpdateChangeset setLifeTime(long value) {
      this.channelUpdateFieldCase_ = 6;
      this.channelUpdateField_ = value;
      return this;
    }

    // string channel_label = 7;
    public boolean hasChannelLabel() {
      return this.channelUpdateFieldCase_ == 7;
    }

    /**
     * Returns "" when another member is set, the same as for an empty label; hasChannelLabel tells
     * the two apart.
     */
    public String getChannelLabel() {
      if (this.channelUpdateFieldCase_ == 7) {
        return (String) this.channelUpdateField_;
      }
      return "";
    }

    public ChannelUpdateChangeset setChannelLabel(String value) {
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
      // The cast relies on setPlaces and mergeFrom storing a Place whenever they set case 8.
      if (this.channelUpdateFieldCase_ == 8) {
        return (PlaceProto.Place) this.channelUpdateField_;
      }
      return null;
    }

    /**
     * Rejecting null keeps case 8 always paired with a Place that writeTo can serialize.
     */
    public ChannelUpdateChangeset setPlaces(PlaceProto.Place value) {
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

    public ChannelUpdateChangeset setShortDesc(String value) {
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

    public ChannelUpdateChangeset setLongDesc(String value) {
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

    public ChannelUpdateChangeset setCurrentDestination(long value) {
      this.channelUpdateFieldCase_ = 11;
      this.channelUpdateField_ = value;
      return this;
    }

    /**
     * Starts with no member set, case 0, through clear.
     */
    public ChannelUpdateChangeset() {
      this.clear();
    }

    /**
     * The oneof is the only state besides cachedSize, so clearing it resets the whole message.
     */
    public ChannelUpdateChangeset clear() {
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
        // Example: setLng(0) still writes 5 bytes, tag 13 and four zero bytes, where
        // ChannelCreateRequest.lat holding 0 writes none.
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
        // Members 5, 6 and 11 are int64 varints; a lease time of 300 takes tag 40 and two varint
        // bytes.
        output.writeInt64(5, (Long) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 6) {
        output.writeInt64(6, (Long) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 7) {
        output.writeString(7, (String) this.channelUpdateField_);
      }
      if (this.channelUpdateFieldCase_ == 8) {
        // The held Place is written length-prefixed as field 8, with tag 66.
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
      // Example: case 7 holding "abc" adds 1 tag + 1 length + 3 = 5 bytes, and with case 0 nothing
      // is added to the superclass size.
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
      // A Place adds its serialized size plus a tag and a length; a Place that serializes to zero
      // bytes still adds 2.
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
    public ChannelUpdateChangeset mergeFrom(CodedInputByteBufferNano input)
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
          // 21 = (2 << 3) | 5 and 29 = (3 << 3) | 5 are lat and radius, read as signed fixed
          // 32-bit values and boxed to Integer.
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
          // readBool's result is boxed to Boolean, the type that getSystemMessages and writeTo
          // cast case 4 to.
          case 32: {
            this.channelUpdateField_ = input.readBool();
            this.channelUpdateFieldCase_ = 4;
            break;
          }
          // 40, 48 and 88 are the int64 members 5, 6 and 11, with 88 = (11 << 3) | 0; each value
          // is boxed to Long.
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
          // 58, 74 and 82 are the string members 7, 9 and 10, each (n << 3) | 2.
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

    /**
     * The parsed changeset holds whichever member came last in data; a Place merges into an
     * earlier Place only if no other member came between them.
     */
    public static ChannelUpdateChangeset parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelUpdateChangeset(), data);
    }

    public static ChannelUpdateChangeset parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelUpdateChangeset().mergeFrom(input);
    }
  }
    /**
     * Message for a member's profile picture.
     */
    /**
     * On the wire deviceId is field 1, imageType is field 2 and image (raw bytes) is field 3.
     */
    final class MemberProfilePic extends MessageNano {
        private static volatile MemberProfilePic[] _emptyArray;
        /**
         * deviceId and imageType are strings at tags 10 and 18; both reset to "" and are skipped
         * when empty.
         */
        public String deviceId;
        public String imageType;
        public byte[] image;

        /**
         * Returns the Empty Array for a Class.
         * Always use this function if you need it as it is a LAZY loaded array.
         */
        public static MemberProfilePic[] emptyArray() {
            // The volatile field with a re-check under the lock yields one shared zero-length
            // array, published only once built.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MemberProfilePic[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Creates a Member Profile Pic PB object in a reset state.
         */
        public MemberProfilePic() {
            clear();
        }

        /**
         * Returns the Exact Same PB Object reset to its default state.
         * Use this method to renew the state of any existing object.
         */
        public MemberProfilePic clear() {
            deviceId = "";
            imageType = "";
            // The shared empty array is used as the default. It has no elements, so sharing it
            // between objects is harmless.
            image = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Use this method to write the contents of this Member Profile Pic PB object to the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (!imageType.equals("")) {
                output.writeString(2, imageType);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not only the
            // shared instance. A missing image and an empty one encode the same.
            if (!Arrays.equals(image, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, image);
            }
            super.writeTo(output);
        }

        /**
         * Computes the serialized size of this PB Object in bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (!imageType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, imageType);
            }
            // Must use the same test as writeTo. Example: a 1000-byte image adds 1 tag byte + 2
            // length bytes + 1000 = 1003.
            if (!Arrays.equals(image, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, image);
            }

            return size;
        }

        /**
         * Fields are overwritten as read and never cleared. The last image in the input wins.
         */
        @Override
        public MemberProfilePic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // continue goes back to the top of the loop, as break would here, since
                    // nothing follows the switch in the loop body.
                    case 10:
                        this.deviceId = input.readString();
                        continue;
                    case 18:
                        this.imageType = input.readString();
                        continue;
                    // Tag 26 is field 3 with wire type 2. image is read as raw bytes, with no
                    // string decoding.
                    case 26:
                        this.image = input.readBytes();
                        continue;
                    default:
                        // Unknown fields are skipped and not kept. A false result stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a fresh picture; bad bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static MemberProfilePic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MemberProfilePic(), data);
        }

        public static MemberProfilePic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MemberProfilePic().mergeFrom(input);
        }
    }


  /**
   * Carries the strings channelRef and thingId, a forceXfer flag and an optional Datapoint, at
   * fields 1 to 4. The defaults are "", "", false and null, none of which writeTo emits, so a
   * cleared request writes no fields of its own.
   */
  public static final class ChannelAddThingRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelAddThingRequest[] _emptyArray;
    public static ChannelAddThingRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelAddThingRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional string thing_id = 2;
    public java.lang.String thingId;

    // optional bool force_xfer = 3;
    public boolean forceXfer;

    // optional .nucleus.Datapoint datapoint = 4;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    public ChannelAddThingRequest() {
      clear();
    }

    /**
     * datapoint resets to null rather than to an empty Datapoint, so a cleared request leaves it
     * off the wire instead of writing a zero-length record.
     */
    public ChannelAddThingRequest clear() {
      channelRef = "";
      thingId = "";
      forceXfer = false;
      datapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (!this.thingId.equals("")) {
        output.writeString(2, this.thingId);
      }
      // forceXfer is written only when true, as tag 24 and one value byte.
      if (this.forceXfer != false) {
        output.writeBool(3, this.forceXfer);
      }
      if (this.datapoint != null) {
        output.writeMessage(4, this.datapoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: channelRef "c", thingId "t1" and forceXfer true add 3 + 4 + 2 = 9 bytes.
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (!this.thingId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.thingId);
      }
      if (this.forceXfer != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.forceXfer);
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.datapoint);
      }
      return size;
    }

    @Override
    public ChannelAddThingRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // The recognized tags are 10, 18, 24 and 34: fields 1 to 4 with wire types 2, 2, 0 and 2.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            this.thingId = input.readString();
            break;
          }
          case 24: {
            this.forceXfer = input.readBool();
            break;
          }
          // The Datapoint is created on the first field-4 record, and later ones merge into the
          // same instance.
          case 34: {
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
        }
      }
    }

    public static ChannelAddThingRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelAddThingRequest(), data);
    }

    public static ChannelAddThingRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelAddThingRequest().mergeFrom(input);
    }
  }

  /**
   * Holds a single errorMsg string at field 1; with errorMsg "", writeTo emits nothing of its own.
   */
  public static final class ChannelAddThingResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelAddThingResponse[] _emptyArray;
    public static ChannelAddThingResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelAddThingResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public ChannelAddThingResponse() {
      clear();
    }

    public ChannelAddThingResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelAddThingResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = (1 << 3) | 2 is the only tag recognized here; any other tag is skipped.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelAddThingResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelAddThingResponse(), data);
    }

    public static ChannelAddThingResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelAddThingResponse().mergeFrom(input);
    }
  }

  /**
   * Carries the strings channelRef and deviceId and an optional Datapoint, at fields 1 to 3, each
   * left off the wire while it holds its default.
   */
  public static final class ChannelAssignDeviceRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelAssignDeviceRequest[] _emptyArray;
    /**
     * The outer check lets every call after the first return the stored array without taking the
     * lock.
     */
    public static ChannelAssignDeviceRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelAssignDeviceRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional string device_id = 2;
    public java.lang.String deviceId;

    // optional .nucleus.Datapoint datapoint = 3;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    public ChannelAssignDeviceRequest() {
      clear();
    }

    public ChannelAssignDeviceRequest clear() {
      channelRef = "";
      deviceId = "";
      datapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(2, this.deviceId);
      }
      // The Datapoint is field 3 here, tag 26, not field 4 as in ChannelAddThingRequest.
      if (this.datapoint != null) {
        output.writeMessage(3, this.datapoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: deviceId "d-7" alone adds 1 tag + 1 length + 3 = 5 bytes.
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (!this.deviceId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.deviceId);
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.datapoint);
      }
      return size;
    }

    @Override
    public ChannelAssignDeviceRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            this.deviceId = input.readString();
            break;
          }
          // 26 = (3 << 3) | 2; a repeated Datapoint record merges into the one already held.
          case 26: {
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
        }
      }
    }

    public static ChannelAssignDeviceRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelAssignDeviceRequest(), data);
    }

    public static ChannelAssignDeviceRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelAssignDeviceRequest().mergeFrom(input);
    }
  }

  /**
   * Holds only errorMsg, field 1, read and written like the other responses in this interface that
   * carry only an error.
   */
  public static final class ChannelAssignDeviceResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelAssignDeviceResponse[] _emptyArray;
    public static ChannelAssignDeviceResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelAssignDeviceResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public ChannelAssignDeviceResponse() {
      clear();
    }

    public ChannelAssignDeviceResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: errorMsg "no" adds 1 + 1 + 2 = 4 bytes.
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelAssignDeviceResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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

    public static ChannelAssignDeviceResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelAssignDeviceResponse(), data);
    }

    public static ChannelAssignDeviceResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelAssignDeviceResponse().mergeFrom(input);
    }
  }

  /**
   * Carries the strings channelRef and bootedDeviceid and an optional Datapoint, at fields 1 to 3,
   * using the same tags as ChannelAssignDeviceRequest: 10, 18 and 26.
   */
  public static final class ChannelBootRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelBootRequest[] _emptyArray;
    public static ChannelBootRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelBootRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional string booted_deviceid = 2;
    public java.lang.String bootedDeviceid;

    // optional .nucleus.Datapoint datapoint = 3;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    public ChannelBootRequest() {
      clear();
    }

    public ChannelBootRequest clear() {
      channelRef = "";
      bootedDeviceid = "";
      datapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      // bootedDeviceid is field 2, tag 18, written only when it is not "".
      if (!this.bootedDeviceid.equals("")) {
        output.writeString(2, this.bootedDeviceid);
      }
      if (this.datapoint != null) {
        output.writeMessage(3, this.datapoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (!this.bootedDeviceid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.bootedDeviceid);
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.datapoint);
      }
      return size;
    }

    @Override
    public ChannelBootRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each pass reads one tag; the loop ends only through a return, at tag 0 or at an end-group
      // tag.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            this.bootedDeviceid = input.readString();
            break;
          }
          case 26: {
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
        }
      }
    }

    public static ChannelBootRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelBootRequest(), data);
    }

    public static ChannelBootRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelBootRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg field; a cleared instance writes no bytes of its own.
   */
  public static final class ChannelBootResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelBootResponse[] _emptyArray;
    public static ChannelBootResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelBootResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public ChannelBootResponse() {
      clear();
    }

    public ChannelBootResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelBootResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // The last errorMsg record read replaces any earlier one.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelBootResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelBootResponse(), data);
    }

    public static ChannelBootResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelBootResponse().mergeFrom(input);
    }
  }

  /**
   * Holds just channelRef, field 1, so an empty reference gives a message with no fields.
   */
  public static final class ChannelFinalizeRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelFinalizeRequest[] _emptyArray;
    public static ChannelFinalizeRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelFinalizeRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    public ChannelFinalizeRequest() {
      clear();
    }

    public ChannelFinalizeRequest clear() {
      channelRef = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Example: channelRef "abc" is written as tag 10, length 3 and the three bytes, 5 bytes in
      // all.
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      return size;
    }

    @Override
    public ChannelFinalizeRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelFinalizeRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelFinalizeRequest(), data);
    }

    public static ChannelFinalizeRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelFinalizeRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg field at tag 10, with the same layout as the other error-only responses
   * here.
   */
  public static final class ChannelFinalizeResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelFinalizeResponse[] _emptyArray;
    public static ChannelFinalizeResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelFinalizeResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public ChannelFinalizeResponse() {
      clear();
    }

    public ChannelFinalizeResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelFinalizeResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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

    public static ChannelFinalizeResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelFinalizeResponse(), data);
    }

    public static ChannelFinalizeResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelFinalizeResponse().mergeFrom(input);
    }
  }

  /**
   * Holds only channelRef, field 1, laid out like ChannelFinalizeRequest.
   */
  public static final class ChannelGetinfoRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelGetinfoRequest[] _emptyArray;
    public static ChannelGetinfoRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelGetinfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    public ChannelGetinfoRequest() {
      clear();
    }

    public ChannelGetinfoRequest clear() {
      channelRef = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      return size;
    }

    @Override
    public ChannelGetinfoRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // readString decodes the length-prefixed bytes as UTF-8.
          case 10: {
            this.channelRef = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelGetinfoRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelGetinfoRequest(), data);
    }

    public static ChannelGetinfoRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelGetinfoRequest().mergeFrom(input);
    }
  }

  /**
   * Carries errorMsg at field 1 and a nested ChannelInfo at field 2. Either can be absent, and a
   * null channelInfo is simply not written.
   */
  public static final class ChannelGetinfoResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelGetinfoResponse[] _emptyArray;
    public static ChannelGetinfoResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelGetinfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional .nucleus.ChannelInfo channel_info = 2;
    public com.dalrario.protobuf.nano.ChannelServiceProto.ChannelInfo channelInfo;

    public ChannelGetinfoResponse() {
      clear();
    }

    public ChannelGetinfoResponse clear() {
      errorMsg = "";
      channelInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // The ChannelInfo goes out as tag 18, then its byte length as a varint, then its own fields,
      // so its size has to be known before it is written.
      if (this.channelInfo != null) {
        output.writeMessage(2, this.channelInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      // Example: an empty ChannelInfo adds 2 bytes, a tag and a zero length, and one holding only
      // name "n" adds 2 + 3 = 5.
      if (this.channelInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.channelInfo);
      }
      return size;
    }

    @Override
    public ChannelGetinfoResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // The ChannelInfo is created on the first tag-18 record; later records merge into it
          // field by field.
          case 18: {
            if (this.channelInfo == null) {
              this.channelInfo = new com.dalrario.protobuf.nano.ChannelServiceProto.ChannelInfo();
            }
            input.readMessage(this.channelInfo);
            break;
          }
        }
      }
    }

    public static ChannelGetinfoResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelGetinfoResponse(), data);
    }

    public static ChannelGetinfoResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelGetinfoResponse().mergeFrom(input);
    }
  }

  /**
   * Holds only channelRef, field 1. Callers must not assign null to it, since writeTo calls equals
   * on it.
   */
  public static final class ChannelGetthingsRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelGetthingsRequest[] _emptyArray;
    public static ChannelGetthingsRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelGetthingsRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    public ChannelGetthingsRequest() {
      clear();
    }

    public ChannelGetthingsRequest clear() {
      channelRef = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      return size;
    }

    @Override
    public ChannelGetthingsRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelGetthingsRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelGetthingsRequest(), data);
    }

    public static ChannelGetthingsRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelGetthingsRequest().mergeFrom(input);
    }
  }

  /**
   * Carries errorMsg and a repeated list of ThingInfo records, at fields 1 and 2.
   */
  public static final class ChannelGetthingsResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelGetthingsResponse[] _emptyArray;
    public static ChannelGetthingsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelGetthingsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.ThingInfo thing_infos = 2;
    public com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[] thingInfos;

    public ChannelGetthingsResponse() {
      clear();
    }

    public ChannelGetthingsResponse clear() {
      errorMsg = "";
      // thingInfos starts as ThingInfo's shared empty array, which writeTo's length check skips.
      thingInfos = com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Writes one field-2 record per non-null ThingInfo, in array order; nulls are dropped.
      if (this.thingInfos != null && this.thingInfos.length > 0) {
        for (int i = 0; i < this.thingInfos.length; i++) {
          com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo element = this.thingInfos[i];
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (this.thingInfos != null && this.thingInfos.length > 0) {
        for (int i = 0; i < this.thingInfos.length; i++) {
          com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo element = this.thingInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ChannelGetthingsResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Counts the run of consecutive tag-18 records so that the array grows only once.
            // Example: an empty list and a run of 3 give a 3-slot array filled at indexes 0 to 2.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.thingInfos == null ? 0 : this.thingInfos.length;
            com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[] newArray =
                new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.thingInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next record in the run, already counted as 18.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
            // The last element is read without taking a tag, which leaves the next tag for the
            // outer loop.
            input.readMessage(newArray[i]);
            this.thingInfos = newArray;
            break;
          }
        }
      }
    }

    public static ChannelGetthingsResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelGetthingsResponse(), data);
    }

    public static ChannelGetthingsResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelGetthingsResponse().mergeFrom(input);
    }
  }

  /**
   * Carries the strings name and password at fields 1 and 2; unlike most requests here, it has no
   * channelRef.
   */
  public static final class ChannelFindbyNameRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelFindbyNameRequest[] _emptyArray;
    public static ChannelFindbyNameRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelFindbyNameRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    // optional string password = 2;
    public java.lang.String password;

    public ChannelFindbyNameRequest() {
      clear();
    }

    public ChannelFindbyNameRequest clear() {
      name = "";
      password = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.password.equals("")) {
        output.writeString(2, this.password);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: name "lobby" and password "pw" add 7 + 4 = 11 bytes.
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      if (!this.password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.password);
      }
      return size;
    }

    @Override
    public ChannelFindbyNameRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.name = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2 sets password.
          case 18: {
            this.password = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelFindbyNameRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelFindbyNameRequest(), data);
    }

    public static ChannelFindbyNameRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelFindbyNameRequest().mergeFrom(input);
    }
  }

  /**
   * Carries errorMsg and channelRef, both strings, at fields 1 and 2.
   */
  public static final class ChannelFindbyNameResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelFindbyNameResponse[] _emptyArray;
    public static ChannelFindbyNameResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelFindbyNameResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional string channel_ref = 2;
    public java.lang.String channelRef;

    public ChannelFindbyNameResponse() {
      clear();
    }

    public ChannelFindbyNameResponse clear() {
      errorMsg = "";
      channelRef = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // channelRef is written only when it is not "", so a response can carry errorMsg alone.
      if (!this.channelRef.equals("")) {
        output.writeString(2, this.channelRef);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.channelRef);
      }
      return size;
    }

    @Override
    public ChannelFindbyNameResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2 sets channelRef; the last value read wins.
          case 18: {
            this.channelRef = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelFindbyNameResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelFindbyNameResponse(), data);
    }

    public static ChannelFindbyNameResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelFindbyNameResponse().mergeFrom(input);
    }
  }

  /**
   * Carries a channelRef and a repeated list of member id strings, at fields 1 and 2.
   */
  public static final class ChannelGetmemberpicsRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelGetmemberpicsRequest[] _emptyArray;
    public static ChannelGetmemberpicsRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelGetmemberpicsRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // repeated string member_ids = 2;
    public java.lang.String[] memberIds;

    public ChannelGetmemberpicsRequest() {
      clear();
    }

    public ChannelGetmemberpicsRequest clear() {
      channelRef = "";
      // memberIds starts as the library's shared empty string array, never null.
      memberIds = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      // Each non-null id is its own tag-18 record; the ids are not packed into a single record.
      if (this.memberIds != null && this.memberIds.length > 0) {
        for (int i = 0; i < this.memberIds.length; i++) {
          java.lang.String element = this.memberIds[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      // Adds each id's length-prefixed bytes plus one tag byte per id. Example: ids "a" and "bc"
      // add (1 + 1) + (1 + 2) + 2 = 7 bytes.
      if (this.memberIds != null && this.memberIds.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.memberIds.length; i++) {
          java.lang.String element = this.memberIds[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public ChannelGetmemberpicsRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            // Counts the consecutive tag-18 ids, starting with the one whose tag was just read,
            // and grows the array once for the whole run.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.memberIds == null ? 0 : this.memberIds.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.memberIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              // Consumes the next id's tag, already counted as 18; the last id is read without
              // one.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.memberIds = newArray;
            break;
          }
        }
      }
    }

    public static ChannelGetmemberpicsRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelGetmemberpicsRequest(), data);
    }

    public static ChannelGetmemberpicsRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelGetmemberpicsRequest().mergeFrom(input);
    }
  }

  /**
   * Carries errorMsg and repeated MemberProfilePic records, at fields 1 and 2.
   */
  public static final class ChannelGetmemberpicsResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelGetmemberpicsResponse[] _emptyArray;
    public static ChannelGetmemberpicsResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelGetmemberpicsResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // repeated .nucleus.MemberProfilePic member_profile_pics = 2;
    public com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic[] memberProfilePics;

    public ChannelGetmemberpicsResponse() {
      clear();
    }

    public ChannelGetmemberpicsResponse clear() {
      errorMsg = "";
      memberProfilePics = com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Each non-null picture is written with its length prefix, so its image bytes sit nested
      // inside the field-2 record.
      if (this.memberProfilePics != null && this.memberProfilePics.length > 0) {
        for (int i = 0; i < this.memberProfilePics.length; i++) {
          com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic element = this.memberProfilePics[i];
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      // Example: one picture whose only field is a 10-byte image adds 2 + 12 = 14 bytes; the
      // picture body is tag 26, a length byte and the 10 bytes.
      if (this.memberProfilePics != null && this.memberProfilePics.length > 0) {
        for (int i = 0; i < this.memberProfilePics.length; i++) {
          com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic element = this.memberProfilePics[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public ChannelGetmemberpicsResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            // Grows memberProfilePics once per run of consecutive tag-18 records, appending after
            // any pictures already held.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.memberProfilePics == null ? 0 : this.memberProfilePics.length;
            com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic[] newArray =
                new com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.memberProfilePics, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.ChannelServiceProto.MemberProfilePic();
            input.readMessage(newArray[i]);
            this.memberProfilePics = newArray;
            break;
          }
        }
      }
    }

    public static ChannelGetmemberpicsResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelGetmemberpicsResponse(), data);
    }

    public static ChannelGetmemberpicsResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelGetmemberpicsResponse().mergeFrom(input);
    }
  }

  /**
   * Carries channelRef and an optional Datapoint, at fields 1 and 2.
   */
  public static final class ChannelLeaveRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelLeaveRequest[] _emptyArray;
    public static ChannelLeaveRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelLeaveRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional .nucleus.Datapoint datapoint = 2;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    public ChannelLeaveRequest() {
      clear();
    }

    public ChannelLeaveRequest clear() {
      channelRef = "";
      datapoint = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      // datapoint is field 2 here, tag 18, so on the wire it follows channelRef.
      if (this.datapoint != null) {
        output.writeMessage(2, this.datapoint);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.datapoint);
      }
      return size;
    }

    @Override
    public ChannelLeaveRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2. The Datapoint is created once, and later records merge into it.
          case 18: {
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
        }
      }
    }

    public static ChannelLeaveRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelLeaveRequest(), data);
    }

    public static ChannelLeaveRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelLeaveRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg field; nothing is written when errorMsg is "".
   */
  public static final class ChannelLeaveResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelLeaveResponse[] _emptyArray;
    public static ChannelLeaveResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelLeaveResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public ChannelLeaveResponse() {
      clear();
    }

    public ChannelLeaveResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelLeaveResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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

    public static ChannelLeaveResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelLeaveResponse(), data);
    }

    public static ChannelLeaveResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelLeaveResponse().mergeFrom(input);
    }
  }

  /**
   * Carries three strings, channelRef, name and value, at fields 1 to 3.
   */
  public static final class ChannelPropertyactionRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelPropertyactionRequest[] _emptyArray;
    public static ChannelPropertyactionRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelPropertyactionRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional string name = 2;
    public java.lang.String name;

    // optional string value = 3;
    public java.lang.String value;

    public ChannelPropertyactionRequest() {
      clear();
    }

    public ChannelPropertyactionRequest clear() {
      channelRef = "";
      name = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      // A value of "" is skipped like every other default, so a reader cannot tell it from a
      // missing value.
      if (!this.value.equals("")) {
        output.writeString(3, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.name);
      }
      // Example: name "color" and value "red" add 7 + 5 = 12 bytes.
      if (!this.value.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.value);
      }
      return size;
    }

    @Override
    public ChannelPropertyactionRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          // 26 = (3 << 3) | 2 sets value.
          case 26: {
            this.value = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelPropertyactionRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelPropertyactionRequest(), data);
    }

    public static ChannelPropertyactionRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelPropertyactionRequest().mergeFrom(input);
    }
  }

  /**
   * Carries errorMsg and an optional PropertyProto.Property, at fields 1 and 2; a null property is
   * not written.
   */
  public static final class ChannelPropertyactionResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelPropertyactionResponse[] _emptyArray;
    public static ChannelPropertyactionResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelPropertyactionResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional .nucleus.Property property = 2;
    public com.dalrario.protobuf.nano.PropertyProto.Property property;

    public ChannelPropertyactionResponse() {
      clear();
    }

    public ChannelPropertyactionResponse clear() {
      errorMsg = "";
      property = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.property != null) {
        output.writeMessage(2, this.property);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      // Adds a tag, a length varint and the Property's own size; a Property that serializes to
      // zero bytes adds 2.
      if (this.property != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.property);
      }
      return size;
    }

    @Override
    public ChannelPropertyactionResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // 18 = (2 << 3) | 2; later property records merge field by field into the first one.
          case 18: {
            if (this.property == null) {
              this.property = new com.dalrario.protobuf.nano.PropertyProto.Property();
            }
            input.readMessage(this.property);
            break;
          }
        }
      }
    }

    public static ChannelPropertyactionResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelPropertyactionResponse(), data);
    }

    public static ChannelPropertyactionResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelPropertyactionResponse().mergeFrom(input);
    }
  }

  /**
   * Carries channelRef, eventId and delegateId, an optional Datapoint at field 4, and a oneof
   * whose single member is a MimeMessage at field 5. The oneof is kept as messageCase_ and
   * message_; setMimeMessage and mergeFrom set the two together, and clearMessage resets them
   * together.
   */
  public static final class ChannelPublishRequest extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Equals the value that messageCase_ takes while the MimeMessage is held.
     */
    public static final int MIME_MESSAGE_FIELD_NUMBER = 5;
    /**
     * 0 means no member and 5 means message_ holds a MimeMessage; the constructor's call to clear
     * sets this to 0 again through clearMessage.
     */
    private int messageCase_ = 0;
    /**
     * Holds a MimeMessage only while messageCase_ is 5, and null after clearMessage;
     * getMimeMessage and writeTo cast it on that basis.
     */
    private java.lang.Object message_;
    public int getMessageCase() {
      return this.messageCase_;
    }
    /**
     * Afterwards getMimeMessage returns null and writeTo omits field 5.
     */
    public ChannelPublishRequest clearMessage() {
      this.messageCase_ = 0;
      this.message_ = null;
      return this;
    }

    private static volatile ChannelPublishRequest[] _emptyArray;
    public static ChannelPublishRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelPublishRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional int64 event_id = 2;
    public long eventId;

    // optional string delegate_id = 3;
    public java.lang.String delegateId;

    // optional .nucleus.Datapoint datapoint = 4;
    public com.dalrario.protobuf.nano.DatapointProto.Datapoint datapoint;

    // optional .nucleus.MimeMessage mime_message = 5;
    public boolean hasMimeMessage() {
      // True only after setMimeMessage or a parsed field-5 record, until clearMessage or clear
      // runs.
      return this.messageCase_ == 5;
    }
    public com.dalrario.protobuf.nano.MimeMessageProto.MimeMessage getMimeMessage() {
      // Returns null, not an empty message, while no MimeMessage is held.
      if (this.messageCase_ == 5) {
        return (com.dalrario.protobuf.nano.MimeMessageProto.MimeMessage) this.message_;
      }
      return null;
    }
    public ChannelPublishRequest setMimeMessage(com.dalrario.protobuf.nano.MimeMessageProto.MimeMessage value) {
      // Null is refused before the case changes, so a failed call leaves the earlier state as it
      // was.
      if (value == null) { throw new java.lang.NullPointerException(); }
      this.messageCase_ = 5;
      this.message_ = value;
      return this;
    }

    public ChannelPublishRequest() {
      clear();
    }

    /**
     * Also resets the oneof through clearMessage, so a reused request drops any earlier
     * MimeMessage.
     */
    public ChannelPublishRequest clear() {
      channelRef = "";
      eventId = 0L;
      delegateId = "";
      datapoint = null;
      clearMessage();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      // eventId is written only when nonzero, so an eventId of 0 and a missing eventId look the
      // same to a reader.
      if (this.eventId != 0L) {
        output.writeInt64(2, this.eventId);
      }
      if (!this.delegateId.equals("")) {
        output.writeString(3, this.delegateId);
      }
      if (this.datapoint != null) {
        output.writeMessage(4, this.datapoint);
      }
      // The MimeMessage is written even if all its own fields are defaults, because presence
      // depends on the case, not on the content.
      if (this.messageCase_ == 5) {
        output.writeMessage(5,
            (com.google.protobuf.nano.MessageNano) this.message_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      // Example: channelRef "c" and eventId 1 add 3 + 2 = 5 bytes; a held MimeMessage that
      // serializes to zero bytes adds 2 more.
      if (this.eventId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.eventId);
      }
      if (!this.delegateId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.delegateId);
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.datapoint);
      }
      if (this.messageCase_ == 5) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5,
              (com.google.protobuf.nano.MessageNano) this.message_);
      }
      return size;
    }

    @Override
    public ChannelPublishRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          // 16 = (2 << 3) | 0 is eventId as a varint; 26 is delegateId, field 3.
          case 16: {
            this.eventId = input.readInt64();
            break;
          }
          case 26: {
            this.delegateId = input.readString();
            break;
          }
          case 34: {
            if (this.datapoint == null) {
              this.datapoint = new com.dalrario.protobuf.nano.DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
          // 42 = (5 << 3) | 2. A new MimeMessage is created unless one is already held, in which
          // case the bytes merge into it; the case becomes 5 after the read.
          case 42: {
            if (!(this.messageCase_ == 5)) {
              this.message_ = new com.dalrario.protobuf.nano.MimeMessageProto.MimeMessage();
            }
            input.readMessage(
                (com.google.protobuf.nano.MessageNano) this.message_);
            this.messageCase_ = 5;
            break;
          }
        }
      }
    }

    public static ChannelPublishRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelPublishRequest(), data);
    }

    public static ChannelPublishRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelPublishRequest().mergeFrom(input);
    }
  }

  /**
   * Carries errorMsg, an offset and an eventId, at fields 1 to 3; offset and eventId are int64
   * varints left out when they are 0.
   */
  public static final class ChannelPublishResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelPublishResponse[] _emptyArray;
    public static ChannelPublishResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelPublishResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    // optional int64 offset = 2;
    public long offset;

    // optional int64 event_id = 3;
    public long eventId;

    public ChannelPublishResponse() {
      clear();
    }

    public ChannelPublishResponse clear() {
      errorMsg = "";
      offset = 0L;
      eventId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Example: offset 300 is written as tag 16 and two varint bytes, 3 bytes in all.
      if (this.offset != 0L) {
        output.writeInt64(2, this.offset);
      }
      if (this.eventId != 0L) {
        output.writeInt64(3, this.eventId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      // Mirrors writeTo; a negative offset or eventId counts ten varint bytes plus its tag.
      if (this.offset != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.offset);
      }
      if (this.eventId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.eventId);
      }
      return size;
    }

    @Override
    public ChannelPublishResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // 16 and 24 are fields 2 and 3, both varints read as 64-bit longs.
          case 16: {
            this.offset = input.readInt64();
            break;
          }
          case 24: {
            this.eventId = input.readInt64();
            break;
          }
        }
      }
    }

    public static ChannelPublishResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelPublishResponse(), data);
    }

    public static ChannelPublishResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelPublishResponse().mergeFrom(input);
    }
  }

  /**
   * Carries the strings channelRef, name and password at fields 1 to 3, using the same tags 10, 18
   * and 26 as ChannelPropertyactionRequest.
   */
  public static final class ChannelSetnameRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelSetnameRequest[] _emptyArray;
    public static ChannelSetnameRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelSetnameRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string channel_ref = 1;
    public java.lang.String channelRef;

    // optional string name = 2;
    public java.lang.String name;

    // optional string password = 3;
    public java.lang.String password;

    public ChannelSetnameRequest() {
      clear();
    }

    public ChannelSetnameRequest clear() {
      channelRef = "";
      name = "";
      password = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      // password is written as an ordinary string record, tag 26, when it is not "".
      if (!this.password.equals("")) {
        output.writeString(3, this.password);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.channelRef);
      }
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.name);
      }
      // Example: channelRef "c", name "n" and password "p" add 3 bytes each, 9 in all.
      if (!this.password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.password);
      }
      return size;
    }

    @Override
    public ChannelSetnameRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          // 26 = (3 << 3) | 2 sets password; any unknown tag is skipped by the default branch.
          case 26: {
            this.password = input.readString();
            break;
          }
        }
      }
    }

    public static ChannelSetnameRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelSetnameRequest(), data);
    }

    public static ChannelSetnameRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelSetnameRequest().mergeFrom(input);
    }
  }

  /**
   * A single errorMsg field at tag 10, written only when it is not "".
   */
  public static final class ChannelSetnameResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelSetnameResponse[] _emptyArray;
    public static ChannelSetnameResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelSetnameResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string error_msg = 1;
    public java.lang.String errorMsg;

    public ChannelSetnameResponse() {
      clear();
    }

    public ChannelSetnameResponse clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: errorMsg "taken" adds 1 + 1 + 5 = 7 bytes.
      if (!this.errorMsg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public ChannelSetnameResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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

    public static ChannelSetnameResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelSetnameResponse(), data);
    }

    /**
     * Reads from an open stream into a new instance, stopping at end of input or at an end-group
     * tag.
     */
    public static ChannelSetnameResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelSetnameResponse().mergeFrom(input);
    }
  }
}
