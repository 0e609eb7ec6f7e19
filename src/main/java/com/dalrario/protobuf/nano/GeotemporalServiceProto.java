/*
 * Defines the request and response messages of a geotemporal message service as nano protobuf
 * classes nested in one interface, covering add, update, delete and get calls, plus an update
 * changeset that holds at most one field value at a time. Every class follows the same cycle: the
 * constructor calls clear() to set defaults, writeTo and computeSerializedSize walk the fields in
 * field-number order and must agree on which fields they emit, and mergeFrom reads tags until the
 * input ends. The update request nests an array of changesets, and several responses nest
 * GeotemporalMsg objects from a separate proto class. The only shared state is the lazily built
 * empty arrays, guarded by the library's common lock.
 */
package com.dalrario.protobuf.nano;

/**
 * The interface declares no methods; it only groups the nested message classes so callers refer to
 * them as GeotemporalServiceProto.X.
 */
public interface GeotemporalServiceProto {

  /**
   * Request for adding a message: a GeotemporalMsg and a Datapoint as nested messages plus two
   * int64 durations, where null or zero means the field is left off the wire.
   */
  public final static class GeotemporalAddmessageRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalAddmessageRequest[] _emptyArray;
    /**
     * Returns one shared zero-length array per class, used wherever an empty array of this type is
     * needed so repeated fields do not allocate a new one each time.
     */
    public static GeotemporalAddmessageRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is the library-wide one, so every message class in the program serializes its
        // first creation of the empty array through the same monitor.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // The second check inside the lock stops a thread that waited on the lock from replacing
          // an array another thread has just stored; volatile makes that stored array visible to
          // the unsynchronized first check.
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalAddmessageRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional GeotemporalMsg geotemporalMsg = 1;
    public GeotemporalMsgProto.GeotemporalMsg geotemporalMsg;

    // optional Datapoint datapoint = 2;
    public DatapointProto.Datapoint datapoint;

    // optional int64 leasetime = 3;
    public long leasetime;

    // optional int64 lifetime = 4;
    public long lifetime;

    /**
     * Fields start at their defaults through clear(), so a new instance serializes to zero bytes
     * until a field is set.
     */
    public GeotemporalAddmessageRequest() {
      clear();
    }

    /**
     * Resets every field to its wire default and returns this, so one instance can be reused for a
     * fresh parse with clear().mergeFrom(input).
     */
    public GeotemporalAddmessageRequest clear() {
      geotemporalMsg = null;
      datapoint = null;
      leasetime = 0L;
      lifetime = 0L;
      // A cachedSize of -1 marks the cached serialized size as stale, so the next size query
      // recomputes it instead of returning a value from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes only non-default fields in ascending field-number order; the skipped cases here must
     * match those in computeSerializedSize or the size a caller reserves will not fit the bytes
     * written.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.geotemporalMsg != null) {
        output.writeMessage(1, this.geotemporalMsg);
      }
      if (this.datapoint != null) {
        output.writeMessage(2, this.datapoint);
      }
      // A leasetime of zero is never written, so after a round trip it cannot be told apart from
      // an unset field; negative values are legal but take ten bytes as an int64 varint.
      if (this.leasetime != 0L) {
        output.writeInt64(3, this.leasetime);
      }
      if (this.lifetime != 0L) {
        output.writeInt64(4, this.lifetime);
      }
      super.writeTo(output);
    }

    /**
     * Sums the tagged size of each field that writeTo would emit, with the same null and zero
     * checks, starting from the base class's contribution.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.geotemporalMsg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.geotemporalMsg);
      }
      if (this.datapoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.datapoint);
      }
      if (this.leasetime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.leasetime);
      }
      if (this.lifetime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, this.lifetime);
      }
      return size;
    }

    /**
     * Reads tag after tag and dispatches on the whole tag value, which is field number shifted
     * left by three ORed with the wire type; the switch order does not matter, so default sitting
     * first still only catches unmatched tags.
     */
    @Override
    public GeotemporalAddmessageRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 is what readTag returns at the end of the input, which ends the parse with
          // whatever fields were read.
          case 0:
            return this;
          // An unrecognized tag is skipped by the library; this class has no store for unknown
          // fields, so their data is dropped and will not reappear if the message is written
          // again.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1<<3|2); when the field is already set, the
          // incoming bytes merge into the existing object rather than replacing it, so two
          // occurrences combine.
          case 10: {
            if (this.geotemporalMsg == null) {
              this.geotemporalMsg = new GeotemporalMsgProto.GeotemporalMsg();
            }
            input.readMessage(this.geotemporalMsg);
            break;
          }
          // Tag 18 is field 2 (2<<3|2); the Datapoint is built on first sight and later
          // occurrences merge into it, like geotemporalMsg above.
          case 18: {
            if (this.datapoint == null) {
              this.datapoint = new DatapointProto.Datapoint();
            }
            input.readMessage(this.datapoint);
            break;
          }
          // Tag 24 is field 3 as a varint (3<<3|0); a repeated occurrence simply overwrites, so
          // the last value in the input wins.
          case 24: {
            this.leasetime = input.readInt64();
            break;
          }
          case 32: {
            this.lifetime = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException from the library's mergeFrom.
     */
    public static GeotemporalAddmessageRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalAddmessageRequest(), data);
    }

    /**
     * Parses from an existing stream starting at its current position and reading until readTag
     * reports end of input, so the stream must be limited to this message's bytes.
     */
    public static GeotemporalAddmessageRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalAddmessageRequest()
          .mergeFrom(input);
    }
  }

  /**
   * Response to an add call: an error text and the resulting GeotemporalMsg, each omitted from the
   * wire when empty or null.
   */
  public final static class GeotemporalAddmessageResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalAddmessageResponse[] _emptyArray;
    public static GeotemporalAddmessageResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalAddmessageResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    // optional GeotemporalMsg geotemporalMsg = 2;
    public GeotemporalMsgProto.GeotemporalMsg geotemporalMsg;

    public GeotemporalAddmessageResponse() {
      clear();
    }

    public GeotemporalAddmessageResponse clear() {
      // errorMsg defaults to the empty string rather than null because writeTo and
      // computeSerializedSize call equals on it; a caller who sets it to null makes both methods
      // throw.
      errorMsg = "";
      geotemporalMsg = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty errorMsg is not written, so a reader sees no error text whether the sender left
      // it unset or cleared it.
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.geotemporalMsg != null) {
        output.writeMessage(2, this.geotemporalMsg);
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
      if (this.geotemporalMsg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.geotemporalMsg);
      }
      return size;
    }

    @Override
    public GeotemporalAddmessageResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, a length-prefixed string; a later occurrence replaces the earlier
          // one.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // Tag 18 is field 2; an existing GeotemporalMsg receives the merged bytes, so fields
          // absent from the later occurrence keep their earlier values.
          case 18: {
            if (this.geotemporalMsg == null) {
              this.geotemporalMsg = new GeotemporalMsgProto.GeotemporalMsg();
            }
            input.readMessage(this.geotemporalMsg);
            break;
          }
        }
      }
    }

    public static GeotemporalAddmessageResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalAddmessageResponse(), data);
    }

    public static GeotemporalAddmessageResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalAddmessageResponse()
          .mergeFrom(input);
    }
  }

  /**
   * One update to a message, modelled as a single slot that holds the value of whichever field was
   * set last, with a case number telling which field that is; setting any field discards the
   * previous one.
   */
  public final static class GeotemporalUpdatemessageChangeset extends
      com.google.protobuf.nano.MessageNano {

    /**
     * These constants equal both the field numbers on the wire and the values stored in
     * geotemporalMsgFieldCase_, so code can compare the result of getGeotemporalMsgFieldCase
     * against them.
     */
    public static final int MSG_FIELD_NUMBER = 2;
    public static final int START_TIME_FIELD_NUMBER = 3;
    public static final int END_TIME_FIELD_NUMBER = 4;
    public static final int FILTERED_ATTRIBUTES_FIELD_NUMBER = 5;
    public static final int SPEED_THRESHOLD_FIELD_NUMBER = 6;
    public static final int HEADINGS_FIELD_NUMBER = 7;
    public static final int POINT_OF_INTEREST_FIELD_NUMBER = 8;
    public static final int ENABLED_FIELD_NUMBER = 9;
    public static final int EVENT_ID_FIELD_NUMBER = 10;
    public static final int SETBY_FIELD_NUMBER = 11;
    public static final int SETBY_TYPE_FIELD_NUMBER = 12;
    public static final int CREATE_DATE_FIELD_NUMBER = 13;
    public static final int CHANNEL_REF_FIELD_NUMBER = 14;
    public static final int APIKEY_FIELD_NUMBER = 15;
    public static final int LNG_FIELD_NUMBER = 16;
    public static final int LAT_FIELD_NUMBER = 17;
    public static final int RADIUS_FIELD_NUMBER = 18;
    /**
     * Zero means no field is set; any other value is the field number of the value held in
     * geotemporalMsgField_.
     */
    private int geotemporalMsgFieldCase_ = 0;
    /**
     * Holds the current value boxed as String, Long, Boolean, Integer or PlaceProto.Place, and the
     * getters cast it according to the case number, so the two fields must always be changed
     * together.
     */
    private Object geotemporalMsgField_;

    public int getGeotemporalMsgFieldCase() {
      return this.geotemporalMsgFieldCase_;
    }

    /**
     * Drops the held value and its case; unlike clear() it leaves cachedSize unchanged.
     */
    public GeotemporalUpdatemessageChangeset clearGeotemporalMsgField() {
      this.geotemporalMsgFieldCase_ = 0;
      this.geotemporalMsgField_ = null;
      return this;
    }
    private static volatile GeotemporalUpdatemessageChangeset[] _emptyArray;
    public static GeotemporalUpdatemessageChangeset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalUpdatemessageChangeset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence is decided by the case number alone, so hasMsg is true even after setMsg("").
     */
    public boolean hasMsg() {
      return this.geotemporalMsgFieldCase_ == 2;
    }

    /**
     * Returns the empty string whenever another field, or none, is set, so a caller needs hasMsg
     * to tell an empty message apart from an unset one.
     */
    public String getMsg() {
      if (this.geotemporalMsgFieldCase_ == 2) {
        return (String) this.geotemporalMsgField_;
      }
      return "";
    }

    /**
     * Replaces whatever field was set before; the value is not checked, unlike setPointOfInterest.
     */
    public GeotemporalUpdatemessageChangeset setMsg(String value) {
      this.geotemporalMsgFieldCase_ = 2;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasStartTime() {
      return this.geotemporalMsgFieldCase_ == 3;
    }

    /**
     * The stored Long is unboxed here; getStartTime returns 0 both when startTime is 0 and when a
     * different field holds the slot.
     */
    public long getStartTime() {
      if (this.geotemporalMsgFieldCase_ == 3) {
        return (Long) this.geotemporalMsgField_;
      }
      return 0L;
    }

    /**
     * The long is autoboxed into a Long so getStartTime and writeTo can cast it back.
     */
    public GeotemporalUpdatemessageChangeset setStartTime(long value) {
      this.geotemporalMsgFieldCase_ = 3;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasEndTime() {
      return this.geotemporalMsgFieldCase_ == 4;
    }

    public long getEndTime() {
      if (this.geotemporalMsgFieldCase_ == 4) {
        return (Long) this.geotemporalMsgField_;
      }
      return 0L;
    }

    public GeotemporalUpdatemessageChangeset setEndTime(long value) {
      this.geotemporalMsgFieldCase_ = 4;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasFilteredAttributes() {
      return this.geotemporalMsgFieldCase_ == 5;
    }

    public String getFilteredAttributes() {
      if (this.geotemporalMsgFieldCase_ == 5) {
        return (String) this.geotemporalMsgField_;
      }
      return "";
    }

    public GeotemporalUpdatemessageChangeset setFilteredAttributes(String value) {
      this.geotemporalMsgFieldCase_ = 5;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasSpeedThreshold() {
      return this.geotemporalMsgFieldCase_ == 6;
    }

    public long getSpeedThreshold() {
      if (this.geotemporalMsgFieldCase_ == 6) {
        return (Long) this.geotemporalMsgField_;
      }
      return 0L;
    }

    public GeotemporalUpdatemessageChangeset setSpeedThreshold(long value) {
      this.geotemporalMsgFieldCase_ = 6;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasHeadings() {
      return this.geotemporalMsgFieldCase_ == 7;
    }

    public long getHeadings() {
      if (this.geotemporalMsgFieldCase_ == 7) {
        return (Long) this.geotemporalMsgField_;
      }
      return 0L;
    }

    public GeotemporalUpdatemessageChangeset setHeadings(long value) {
      this.geotemporalMsgFieldCase_ = 7;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasPointOfInterest() {
      return this.geotemporalMsgFieldCase_ == 8;
    }

    /**
     * Returns null, not an empty Place, when another field holds the slot.
     */
    public PlaceProto.Place getPointOfInterest() {
      if (this.geotemporalMsgFieldCase_ == 8) {
        return (PlaceProto.Place) this.geotemporalMsgField_;
      }
      return null;
    }

    /**
     * Rejects null before touching the slot, so the case number 8 always comes with a Place object
     * that writeTo and mergeFrom can use.
     */
    public GeotemporalUpdatemessageChangeset setPointOfInterest(PlaceProto.Place value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.geotemporalMsgFieldCase_ = 8;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasEnabled() {
      return this.geotemporalMsgFieldCase_ == 9;
    }

    /**
     * The stored Boolean is unboxed; false is returned both for an explicit false and when enabled
     * is not the set field.
     */
    public boolean getEnabled() {
      if (this.geotemporalMsgFieldCase_ == 9) {
        return (Boolean) this.geotemporalMsgField_;
      }
      return false;
    }

    public GeotemporalUpdatemessageChangeset setEnabled(boolean value) {
      this.geotemporalMsgFieldCase_ = 9;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasEventId() {
      return this.geotemporalMsgFieldCase_ == 10;
    }

    public long getEventId() {
      if (this.geotemporalMsgFieldCase_ == 10) {
        return (Long) this.geotemporalMsgField_;
      }
      return 0L;
    }

    public GeotemporalUpdatemessageChangeset setEventId(long value) {
      this.geotemporalMsgFieldCase_ = 10;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasSetby() {
      return this.geotemporalMsgFieldCase_ == 11;
    }

    public String getSetby() {
      if (this.geotemporalMsgFieldCase_ == 11) {
        return (String) this.geotemporalMsgField_;
      }
      return "";
    }

    public GeotemporalUpdatemessageChangeset setSetby(String value) {
      this.geotemporalMsgFieldCase_ = 11;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasSetbyType() {
      return this.geotemporalMsgFieldCase_ == 12;
    }

    public String getSetbyType() {
      if (this.geotemporalMsgFieldCase_ == 12) {
        return (String) this.geotemporalMsgField_;
      }
      return "";
    }

    public GeotemporalUpdatemessageChangeset setSetbyType(String value) {
      this.geotemporalMsgFieldCase_ = 12;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasCreateDate() {
      return this.geotemporalMsgFieldCase_ == 13;
    }

    public long getCreateDate() {
      if (this.geotemporalMsgFieldCase_ == 13) {
        return (Long) this.geotemporalMsgField_;
      }
      return 0L;
    }

    public GeotemporalUpdatemessageChangeset setCreateDate(long value) {
      this.geotemporalMsgFieldCase_ = 13;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasChannelRef() {
      return this.geotemporalMsgFieldCase_ == 14;
    }

    public String getChannelRef() {
      if (this.geotemporalMsgFieldCase_ == 14) {
        return (String) this.geotemporalMsgField_;
      }
      return "";
    }

    public GeotemporalUpdatemessageChangeset setChannelRef(String value) {
      this.geotemporalMsgFieldCase_ = 14;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasApikey() {
      return this.geotemporalMsgFieldCase_ == 15;
    }

    public String getApikey() {
      if (this.geotemporalMsgFieldCase_ == 15) {
        return (String) this.geotemporalMsgField_;
      }
      return "";
    }

    public GeotemporalUpdatemessageChangeset setApikey(String value) {
      this.geotemporalMsgFieldCase_ = 15;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasLng() {
      return this.geotemporalMsgFieldCase_ == 16;
    }

    /**
     * lng, lat and radius are held as Integer and travel as sfixed32, so they keep a full signed
     * 32-bit range in a fixed four bytes.
     */
    public int getLng() {
      if (this.geotemporalMsgFieldCase_ == 16) {
        return (Integer) this.geotemporalMsgField_;
      }
      return 0;
    }

    public GeotemporalUpdatemessageChangeset setLng(int value) {
      this.geotemporalMsgFieldCase_ = 16;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasLat() {
      return this.geotemporalMsgFieldCase_ == 17;
    }

    public int getLat() {
      if (this.geotemporalMsgFieldCase_ == 17) {
        return (Integer) this.geotemporalMsgField_;
      }
      return 0;
    }

    public GeotemporalUpdatemessageChangeset setLat(int value) {
      this.geotemporalMsgFieldCase_ = 17;
      this.geotemporalMsgField_ = value;
      return this;
    }

    public boolean hasRadius() {
      return this.geotemporalMsgFieldCase_ == 18;
    }

    public int getRadius() {
      if (this.geotemporalMsgFieldCase_ == 18) {
        return (Integer) this.geotemporalMsgField_;
      }
      return 0;
    }

    public GeotemporalUpdatemessageChangeset setRadius(int value) {
      this.geotemporalMsgFieldCase_ = 18;
      this.geotemporalMsgField_ = value;
      return this;
    }

    /**
     * Starts with no field set, so a new changeset writes nothing until a setter is called.
     */
    public GeotemporalUpdatemessageChangeset() {
      clear();
    }

    /**
     * Clears the slot through clearGeotemporalMsgField and also marks the cached size stale.
     */
    public GeotemporalUpdatemessageChangeset clear() {
      clearGeotemporalMsgField();
      cachedSize = -1;
      return this;
    }

    /**
     * At most one branch runs because the case number holds a single value; unlike the other
     * classes, the value is written even when it is a default, so setStartTime(0) still puts field
     * 3 on the wire.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.geotemporalMsgFieldCase_ == 2) {
        output.writeString(
            2, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 3) {
        output.writeInt64(
            3, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 4) {
        output.writeInt64(
            4, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 5) {
        output.writeString(
            5, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 6) {
        output.writeInt64(
            6, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 7) {
        output.writeInt64(
            7, (Long) this.geotemporalMsgField_);
      }
      // The Place is written through the MessageNano base type because the slot is declared as
      // Object.
      if (this.geotemporalMsgFieldCase_ == 8) {
        output.writeMessage(
            8, (com.google.protobuf.nano.MessageNano) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 9) {
        output.writeBool(
            9, (Boolean) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 10) {
        output.writeInt64(
            10, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 11) {
        output.writeString(
            11, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 12) {
        output.writeString(
            12, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 13) {
        output.writeInt64(
            13, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 14) {
        output.writeString(
            14, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 15) {
        output.writeString(
            15, (String) this.geotemporalMsgField_);
      }
      // sfixed32 writes the int as four little-endian bytes after the tag, whatever its sign.
      if (this.geotemporalMsgFieldCase_ == 16) {
        output.writeSFixed32(
            16, (Integer) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 17) {
        output.writeSFixed32(
            17, (Integer) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 18) {
        output.writeSFixed32(
            18, (Integer) this.geotemporalMsgField_);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo case by case, so the size matches the bytes written only while both methods
     * handle the same case numbers with the same encodings.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.geotemporalMsgFieldCase_ == 2) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 3) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 4) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(4, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 5) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 6) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(6, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 7) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(7, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 8) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, (com.google.protobuf.nano.MessageNano) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 9) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(9, (Boolean) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 10) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(10, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 11) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(11, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 12) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(12, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 13) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(13, (Long) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 14) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(14, (String) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 15) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(15, (String) this.geotemporalMsgField_);
      }
      // Field 16 has tag 16<<3|5 = 133, which needs two varint bytes, so this adds 2 + 4 = 6
      // bytes; fields 17 and 18 likewise add 6 each.
      if (this.geotemporalMsgFieldCase_ == 16) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeSFixed32Size(16, (Integer) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 17) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeSFixed32Size(17, (Integer) this.geotemporalMsgField_);
      }
      if (this.geotemporalMsgFieldCase_ == 18) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeSFixed32Size(18, (Integer) this.geotemporalMsgField_);
      }
      return size;
    }

    /**
     * Each recognized tag overwrites the slot and sets the case, so when the input holds several
     * of these fields the last one read is the one kept.
     */
    @Override
    public GeotemporalUpdatemessageChangeset mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 18 is field 2 (2<<3|2), the msg string; the value is stored before the case so the
          // pair is consistent once the case is set.
          case 18: {
            this.geotemporalMsgField_ = input.readString();
            this.geotemporalMsgFieldCase_ = 2;
            break;
          }
          case 24: {
            this.geotemporalMsgField_ = input.readInt64();
            this.geotemporalMsgFieldCase_ = 3;
            break;
          }
          case 32: {
            this.geotemporalMsgField_ = input.readInt64();
            this.geotemporalMsgFieldCase_ = 4;
            break;
          }
          case 42: {
            this.geotemporalMsgField_ = input.readString();
            this.geotemporalMsgFieldCase_ = 5;
            break;
          }
          case 48: {
            this.geotemporalMsgField_ = input.readInt64();
            this.geotemporalMsgFieldCase_ = 6;
            break;
          }
          case 56: {
            this.geotemporalMsgField_ = input.readInt64();
            this.geotemporalMsgFieldCase_ = 7;
            break;
          }
          // Tag 66 is field 8 (8<<3|2); a new Place is created only when the slot does not already
          // hold one, otherwise the new bytes merge into the existing Place.
          case 66: {
            if (this.geotemporalMsgFieldCase_ != 8) {
              this.geotemporalMsgField_ = new PlaceProto.Place();
            }
            input.readMessage((com.google.protobuf.nano.MessageNano) this.geotemporalMsgField_);
            this.geotemporalMsgFieldCase_ = 8;
            break;
          }
          // Tag 72 is field 9 as a varint (9<<3|0), read as a boolean and stored boxed.
          case 72: {
            this.geotemporalMsgField_ = input.readBool();
            this.geotemporalMsgFieldCase_ = 9;
            break;
          }
          case 80: {
            this.geotemporalMsgField_ = input.readInt64();
            this.geotemporalMsgFieldCase_ = 10;
            break;
          }
          case 90: {
            this.geotemporalMsgField_ = input.readString();
            this.geotemporalMsgFieldCase_ = 11;
            break;
          }
          case 98: {
            this.geotemporalMsgField_ = input.readString();
            this.geotemporalMsgFieldCase_ = 12;
            break;
          }
          case 104: {
            this.geotemporalMsgField_ = input.readInt64();
            this.geotemporalMsgFieldCase_ = 13;
            break;
          }
          case 114: {
            this.geotemporalMsgField_ = input.readString();
            this.geotemporalMsgFieldCase_ = 14;
            break;
          }
          case 122: {
            this.geotemporalMsgField_ = input.readString();
            this.geotemporalMsgFieldCase_ = 15;
            break;
          }
          // Tag 133 is field 16 with wire type 5 (16<<3|5), a fixed 32-bit value; 141 and 149
          // below are fields 17 and 18 the same way.
          case 133: {
            this.geotemporalMsgField_ = input.readSFixed32();
            this.geotemporalMsgFieldCase_ = 16;
            break;
          }
          case 141: {
            this.geotemporalMsgField_ = input.readSFixed32();
            this.geotemporalMsgFieldCase_ = 17;
            break;
          }
          case 149: {
            this.geotemporalMsgField_ = input.readSFixed32();
            this.geotemporalMsgFieldCase_ = 18;
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh changeset with no field set and fills it from the array; the caller learns
     * which field arrived through getGeotemporalMsgFieldCase.
     */
    public static GeotemporalUpdatemessageChangeset parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalUpdatemessageChangeset(), data);
    }

    public static GeotemporalUpdatemessageChangeset parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalUpdatemessageChangeset()
          .mergeFrom(input);
    }
  }

  /**
   * Response to an update call, with the same two fields, defaults and wire layout as the add
   * response.
   */
  public final static class GeotemporalUpdatemessageResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalUpdatemessageResponse[] _emptyArray;
    public static GeotemporalUpdatemessageResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalUpdatemessageResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    // optional GeotemporalMsg geotemporalMsg = 2;
    public GeotemporalMsgProto.GeotemporalMsg geotemporalMsg;

    public GeotemporalUpdatemessageResponse() {
      clear();
    }

    /**
     * Resetting errorMsg to the empty string keeps the equals calls in writeTo and
     * computeSerializedSize from meeting null after a clear.
     */
    public GeotemporalUpdatemessageResponse clear() {
      errorMsg = "";
      geotemporalMsg = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.geotemporalMsg != null) {
        output.writeMessage(2, this.geotemporalMsg);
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
      if (this.geotemporalMsg != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.geotemporalMsg);
      }
      return size;
    }

    @Override
    public GeotemporalUpdatemessageResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // Tag 18 is field 2; repeated occurrences merge into one GeotemporalMsg instead of
          // keeping a list.
          case 18: {
            if (this.geotemporalMsg == null) {
              this.geotemporalMsg = new GeotemporalMsgProto.GeotemporalMsg();
            }
            input.readMessage(this.geotemporalMsg);
            break;
          }
        }
      }
    }

    public static GeotemporalUpdatemessageResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalUpdatemessageResponse(), data);
    }

    public static GeotemporalUpdatemessageResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalUpdatemessageResponse()
          .mergeFrom(input);
    }
  }

  /**
   * Update call naming a message by msgId and carrying a list of changesets, each of which sets
   * one field.
   */
  public final static class GeotemporalUpdatemessageRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalUpdatemessageRequest[] _emptyArray;
    public static GeotemporalUpdatemessageRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalUpdatemessageRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string msgId = 1;
    public String msgId;

    // repeated GeotemporalUpdatemessageChangeset geotemporalMsgUpdates = 2;
    public GeotemporalUpdatemessageChangeset[] geotemporalMsgUpdates;

    public GeotemporalUpdatemessageRequest() {
      clear();
    }

    public GeotemporalUpdatemessageRequest clear() {
      msgId = "";
      // The default list is the shared empty array from emptyArray(), so callers must replace the
      // array, not write into it.
      geotemporalMsgUpdates = GeotemporalUpdatemessageChangeset.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.msgId.equals("")) {
        output.writeString(1, this.msgId);
      }
      // Each non-null changeset becomes its own field-2 entry; null slots are skipped here and in
      // computeSerializedSize alike, so they vanish on the wire.
      if (this.geotemporalMsgUpdates != null && this.geotemporalMsgUpdates.length > 0) {
        for (int i = 0; i < this.geotemporalMsgUpdates.length; i++) {
          GeotemporalUpdatemessageChangeset element = this.geotemporalMsgUpdates[i];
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
      if (!this.msgId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.msgId);
      }
      if (this.geotemporalMsgUpdates != null && this.geotemporalMsgUpdates.length > 0) {
        for (int i = 0; i < this.geotemporalMsgUpdates.length; i++) {
          GeotemporalUpdatemessageChangeset element = this.geotemporalMsgUpdates[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public GeotemporalUpdatemessageRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.msgId = input.readString();
            break;
          }
          // Tag 18 starts a run of field-2 entries; the new ones are appended after any changesets
          // already in the array, so merging twice accumulates both lists.
          case 18: {
            // The library counts how many consecutive entries with tag 18 follow, including the
            // current one, so the array can be sized once for the whole run.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Starts filling after the existing entries; for example, with 2 existing and a run of
            // 3 the new array has 5 slots and indices 2, 3 and 4 are read.
            int i = this.geotemporalMsgUpdates == null ? 0 : this.geotemporalMsgUpdates.length;
            GeotemporalUpdatemessageChangeset[] newArray =
                new GeotemporalUpdatemessageChangeset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.geotemporalMsgUpdates, 0, newArray, 0, i);
            }
            // Every entry but the last is followed by a readTag that consumes the next tag 18,
            // which the count above guaranteed is there.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GeotemporalUpdatemessageChangeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GeotemporalUpdatemessageChangeset();
            // The last entry is read without consuming a tag, leaving the following tag for
            // readTag at the top of the outer loop.
            input.readMessage(newArray[i]);
            this.geotemporalMsgUpdates = newArray;
            break;
          }
        }
      }
    }

    public static GeotemporalUpdatemessageRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalUpdatemessageRequest(), data);
    }

    public static GeotemporalUpdatemessageRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalUpdatemessageRequest()
          .mergeFrom(input);
    }
  }

  /**
   * Delete call identifying the message by msgId alone; an empty msgId is left off the wire.
   */
  public final static class GeotemporalDeletemessageRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalDeletemessageRequest[] _emptyArray;
    public static GeotemporalDeletemessageRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalDeletemessageRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string msgId = 1;
    public String msgId;

    public GeotemporalDeletemessageRequest() {
      clear();
    }

    /**
     * Only msgId needs resetting; the empty string keeps writeTo's equals check from meeting null.
     */
    public GeotemporalDeletemessageRequest clear() {
      msgId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.msgId.equals("")) {
        output.writeString(1, this.msgId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.msgId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.msgId);
      }
      return size;
    }

    @Override
    public GeotemporalDeletemessageRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1; a later msgId replaces an earlier one.
          case 10: {
            this.msgId = input.readString();
            break;
          }
        }
      }
    }

    public static GeotemporalDeletemessageRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalDeletemessageRequest(), data);
    }

    public static GeotemporalDeletemessageRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalDeletemessageRequest()
          .mergeFrom(input);
    }
  }

  /**
   * Response to a delete call, holding only an error text.
   */
  public final static class GeotemporalDeletemessageResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalDeletemessageResponse[] _emptyArray;
    public static GeotemporalDeletemessageResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalDeletemessageResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    public GeotemporalDeletemessageResponse() {
      clear();
    }

    /**
     * Resets errorMsg to the empty string, which writeTo treats as no error and does not write.
     */
    public GeotemporalDeletemessageResponse clear() {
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
    public GeotemporalDeletemessageResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, errorMsg; a later occurrence replaces the earlier one.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    public static GeotemporalDeletemessageResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalDeletemessageResponse(), data);
    }

    public static GeotemporalDeletemessageResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalDeletemessageResponse()
          .mergeFrom(input);
    }
  }

  /**
   * Query for messages: a list of ids, a time point, an enabled flag, a list of attribute strings
   * and a speed threshold, each omitted from the wire when empty, zero or false.
   */
  public final static class GeotemporalGetmessagesRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalGetmessagesRequest[] _emptyArray;
    public static GeotemporalGetmessagesRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalGetmessagesRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string msgIds = 1;
    public String[] msgIds;

    // optional int64 validAt = 2;
    public long validAt;

    // optional bool enabled = 3;
    public boolean enabled;

    // repeated string filteredAttributes = 4;
    public String[] filteredAttributes;

    // optional int64 speedThreshold = 5;
    public long speedThreshold;

    public GeotemporalGetmessagesRequest() {
      clear();
    }

    /**
     * Both string lists start as the library's shared empty array rather than null, so writeTo and
     * computeSerializedSize can read their length safely.
     */
    public GeotemporalGetmessagesRequest clear() {
      msgIds = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      validAt = 0L;
      enabled = false;
      filteredAttributes = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      speedThreshold = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null id is written as its own field-1 entry; strings are never packed, so the
      // list is a run of tag-plus-string pairs.
      if (this.msgIds != null && this.msgIds.length > 0) {
        for (int i = 0; i < this.msgIds.length; i++) {
          String element = this.msgIds[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      if (this.validAt != 0L) {
        output.writeInt64(2, this.validAt);
      }
      // A false flag is not written, so a reader cannot tell false from unset.
      if (this.enabled != false) {
        output.writeBool(3, this.enabled);
      }
      if (this.filteredAttributes != null && this.filteredAttributes.length > 0) {
        for (int i = 0; i < this.filteredAttributes.length; i++) {
          String element = this.filteredAttributes[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      if (this.speedThreshold != 0L) {
        output.writeInt64(5, this.speedThreshold);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Adds up the string bodies without tags, then adds one byte of tag for each written
      // element; null elements are counted in neither.
      if (this.msgIds != null && this.msgIds.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.msgIds.length; i++) {
          String element = this.msgIds[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        // For example, ids "ab" and "c" give bodies of 1+2 and 1+1 bytes, so dataSize is 5 and
        // with two one-byte tags the field adds 7 bytes.
        size += dataSize;
        // Tag 10 (field 1, wire type 2) is below 128, so it takes one varint byte per element.
        size += 1 * dataCount;
      }
      if (this.validAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.validAt);
      }
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.enabled);
      }
      if (this.filteredAttributes != null && this.filteredAttributes.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.filteredAttributes.length; i++) {
          String element = this.filteredAttributes[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 34 (field 4, wire type 2) is also below 128, so each element again costs one tag
        // byte.
        size += 1 * dataCount;
      }
      if (this.speedThreshold != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(5, this.speedThreshold);
      }
      return size;
    }

    @Override
    public GeotemporalGetmessagesRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 begins a run of ids that is appended after any already present, using the same
          // count-then-fill scheme as the changeset list.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.msgIds == null ? 0 : this.msgIds.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.msgIds, 0, newArray, 0, i);
            }
            // The readTag after each string consumes the next tag 10 of the counted run; the last
            // string is read without one so the outer loop reads the following tag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.msgIds = newArray;
            break;
          }
          // Tag 16 is field 2 as a varint (2<<3|0); the last validAt in the input wins.
          case 16: {
            this.validAt = input.readInt64();
            break;
          }
          case 24: {
            this.enabled = input.readBool();
            break;
          }
          // Tag 34 is field 4 (4<<3|2); attribute strings are appended to any already held, in the
          // order they appear.
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.filteredAttributes == null ? 0 : this.filteredAttributes.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.filteredAttributes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.filteredAttributes = newArray;
            break;
          }
          // Tag 40 is field 5 as a varint (5<<3|0); like the other scalars, the last value read
          // wins.
          case 40: {
            this.speedThreshold = input.readInt64();
            break;
          }
        }
      }
    }

    public static GeotemporalGetmessagesRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalGetmessagesRequest(), data);
    }

    public static GeotemporalGetmessagesRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalGetmessagesRequest()
          .mergeFrom(input);
    }
  }

  /**
   * Response to a get call: an error text and the list of messages found, each omitted when empty.
   */
  public final static class GeotemporalGetmessagesResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GeotemporalGetmessagesResponse[] _emptyArray;
    public static GeotemporalGetmessagesResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GeotemporalGetmessagesResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    // repeated GeotemporalMsg geotemporalMsgs = 2;
    public GeotemporalMsgProto.GeotemporalMsg[] geotemporalMsgs;

    public GeotemporalGetmessagesResponse() {
      clear();
    }

    /**
     * The default list is GeotemporalMsg's shared empty array, so writing nothing yields zero
     * field-2 entries rather than a null array.
     */
    public GeotemporalGetmessagesResponse clear() {
      errorMsg = "";
      geotemporalMsgs = GeotemporalMsgProto.GeotemporalMsg.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Null entries in the list are skipped here and in computeSerializedSize, so a reader
      // receives only the non-null messages.
      if (this.geotemporalMsgs != null && this.geotemporalMsgs.length > 0) {
        for (int i = 0; i < this.geotemporalMsgs.length; i++) {
          GeotemporalMsgProto.GeotemporalMsg element = this.geotemporalMsgs[i];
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
      if (this.geotemporalMsgs != null && this.geotemporalMsgs.length > 0) {
        for (int i = 0; i < this.geotemporalMsgs.length; i++) {
          GeotemporalMsgProto.GeotemporalMsg element = this.geotemporalMsgs[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public GeotemporalGetmessagesResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // Tag 18 starts a run of GeotemporalMsg entries; each gets a fresh object, and the run
          // is appended after any messages already held.
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.geotemporalMsgs == null ? 0 : this.geotemporalMsgs.length;
            GeotemporalMsgProto.GeotemporalMsg[] newArray =
                new GeotemporalMsgProto.GeotemporalMsg[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.geotemporalMsgs, 0, newArray, 0, i);
            }
            // All but the last entry consume the next tag 18 after reading, since the counted run
            // guarantees it is there.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GeotemporalMsgProto.GeotemporalMsg();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GeotemporalMsgProto.GeotemporalMsg();
            // The final entry is read without a trailing readTag, so the outer loop sees the next
            // field's tag or the end of input.
            input.readMessage(newArray[i]);
            this.geotemporalMsgs = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a full response from bytes into a fresh instance, so the message list starts empty
     * and holds exactly the entries in the data.
     */
    public static GeotemporalGetmessagesResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GeotemporalGetmessagesResponse(), data);
    }

    public static GeotemporalGetmessagesResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GeotemporalGetmessagesResponse()
          .mergeFrom(input);
    }
  }
}
