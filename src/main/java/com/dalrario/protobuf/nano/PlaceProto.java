/*
 * Defines Place, a message with seven strings, one nested Location and one 64-bit count, numbered
 * 1 to 9, and converts it to and from wire bytes. clear() sets every string to "", loc to null and
 * totalReviews to 0. writeTo and computeSerializedSize check the same nine fields in field-number
 * order and leave out any field at its default. mergeFrom dispatches on the tag, reads each string
 * or the count in place, and merges loc into any existing Location.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface PlaceProto {

  public static final class Place extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Place[] _emptyArray;
    public static Place[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Place[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    // optional .nucleus.Location loc = 2;
    public com.dalrario.protobuf.nano.LocationProto.Location loc;

    // optional string address = 3;
    public java.lang.String address;

    // optional string phone = 4;
    public java.lang.String phone;

    // optional string website = 5;
    public java.lang.String website;

    // optional string desc = 6;
    public java.lang.String desc;

    // optional string url = 7;
    public java.lang.String url;

    // optional string avg_rating = 8;
    public java.lang.String avgRating;

    // optional int64 total_reviews = 9;
    public long totalReviews;

    public Place() {
      clear();
    }

    public Place clear() {
      name = "";
      // loc stays null until it is set or parsed, so readers must check it for null.
      loc = null;
      address = "";
      phone = "";
      website = "";
      desc = "";
      url = "";
      avgRating = "";
      // Zero is the default, so a count of 0 is never written and reads back as 0 when absent.
      totalReviews = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each string field is written only when it is not "", so every string must be non-null at
      // write time; clear() makes that hold at the start.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.loc != null) {
        output.writeMessage(2, this.loc);
      }
      if (!this.address.equals("")) {
        output.writeString(3, this.address);
      }
      if (!this.phone.equals("")) {
        output.writeString(4, this.phone);
      }
      if (!this.website.equals("")) {
        output.writeString(5, this.website);
      }
      if (!this.desc.equals("")) {
        output.writeString(6, this.desc);
      }
      if (!this.url.equals("")) {
        output.writeString(7, this.url);
      }
      if (!this.avgRating.equals("")) {
        output.writeString(8, this.avgRating);
      }
      // int64 is written as a plain varint. For example, totalReviews 300 takes tag 72 (one byte)
      // plus two varint bytes, 3 in all, while any negative value takes ten varint bytes.
      if (this.totalReviews != 0L) {
        output.writeInt64(9, this.totalReviews);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must add exactly the fields writeTo emits, under the same conditions, because a nested
      // Place's size becomes its length prefix when it is written inside another message.
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      if (this.loc != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.loc);
      }
      if (!this.address.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.address);
      }
      if (!this.phone.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.phone);
      }
      if (!this.website.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.website);
      }
      if (!this.desc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.desc);
      }
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.url);
      }
      if (!this.avgRating.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, this.avgRating);
      }
      if (this.totalReviews != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(9, this.totalReviews);
      }
      return size;
    }

    @Override
    public Place mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // parseUnknownField skips unknown tags. When it returns false, parsing stops and the
            // message read so far is returned.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            // An existing loc is reused, so repeated field-2 entries merge into one Location.
            if (this.loc == null) {
              this.loc = new com.dalrario.protobuf.nano.LocationProto.Location();
            }
            input.readMessage(this.loc);
            break;
          }
          // String tags rise by 8 per field number with wire type 2: 26 is field 3, 34 is field 4,
          // and so on up to 66 for field 8.
          case 26: {
            this.address = input.readString();
            break;
          }
          case 34: {
            this.phone = input.readString();
            break;
          }
          case 42: {
            this.website = input.readString();
            break;
          }
          case 50: {
            this.desc = input.readString();
            break;
          }
          case 58: {
            this.url = input.readString();
            break;
          }
          case 66: {
            this.avgRating = input.readString();
            break;
          }
          // 72 is field 9 with wire type 0 (varint), since 9 << 3 = 72.
          case 72: {
            this.totalReviews = input.readInt64();
            break;
          }
        }
      }
    }

    public static Place parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Place(), data);
    }

    public static Place parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Place().mergeFrom(input);
    }
  }
}
