/*
 * Defines two nano protocol-buffer messages: a Request with a string id, an optional
 * LocationProto.Location and an int64 broken_at value, and a Response with an error string and an
 * optional ThingProto.Thing. Each class resets through clear(), writes and sizes only fields that
 * differ from their defaults under matching checks, and merges input tag by tag until it ends,
 * skipping unknown fields. Nested messages are created on their first read and merged into on
 * later reads.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ThingBreakCustodyProto {
  public static final class Request extends
      MessageNano {
    /**
     * One shared zero-length array per class, built lazily under InternalNano.LAZY_INIT_LOCK with
     * a double null check so only one is ever stored.
     */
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

    // optional string thing_id = 1;
    public String thingId;

    // optional Location location = 2;
    public LocationProto.Location location;

    // optional int64 broken_at = 3;
    public long brokenAt;

    public Request() {
      clear();
    }

    /**
     * location starts null, so it is omitted on write until set; thingId starts empty rather than
     * null because writeTo() calls equals() on it.
     */
    public Request clear() {
      thingId = "";
      location = null;
      brokenAt = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A message left at its defaults writes no bytes; a brokenAt of 0 is not sent and reads back
     * as 0.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.thingId.equals("")) {
        output.writeString(1, this.thingId);
      }
      if (this.location != null) {
        output.writeMessage(2, this.location);
      }
      if (this.brokenAt != 0L) {
        output.writeInt64(3, this.brokenAt);
      }
      super.writeTo(output);
    }

    /**
     * Checks match writeTo() one for one; thingId "ab" alone sizes to 1 tag byte + 1 length byte +
     * 2 bytes = 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.thingId.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.thingId);
      }
      if (this.location != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(2, this.location);
      }
      if (this.brokenAt != 0L) {
        size += CodedOutputByteBufferNano
            .computeInt64Size(3, this.brokenAt);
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
            this.thingId = input.readString();
            break;
          }
          case 18: {
            // A repeated location field merges into the existing Location rather than replacing
            // it.
            if (this.location == null) {
              this.location = new LocationProto.Location();
            }
            input.readMessage(this.location);
            break;
          }
          case 24: {
            this.brokenAt = input.readInt64();
            break;
          }
          default: {
            // Skips unknown fields and stops at an end-group tag.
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

    // optional Thing thing = 2;
    public ThingProto.Thing thing;

    public Response() {
      clear();
    }

    /**
     * thing starts null, and only a non-null thing is written as field 2.
     */
    public Response clear() {
      errorMsg = "";
      thing = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (this.thing != null) {
        output.writeMessage(2, this.thing);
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
      if (this.thing != null) {
        size += CodedOutputByteBufferNano
            .computeMessageSize(2, this.thing);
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
            // The Thing is created on its first occurrence and later occurrences merge into it.
            if (this.thing == null) {
              this.thing = new ThingProto.Thing();
            }
            input.readMessage(this.thing);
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

    /**
     * Parses a whole byte array; malformed bytes raise InvalidProtocolBufferNanoException.
     */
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
}
