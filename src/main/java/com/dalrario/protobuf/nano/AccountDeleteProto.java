/*
 * Defines the wire messages for an account-delete call. Request identifies the account by any of
 * four optional strings (account ID, email, external ID and source), and Response carries only an
 * error message. Empty strings count as absent: they are neither written nor counted in the size,
 * so parsing an empty byte array yields all-empty fields. mergeFrom reads tags until end of input
 * and skips unknown ones, and parseFrom wraps it around a new instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface AccountDeleteProto {
  public static final class Request extends MessageNano {
    private static volatile Request[] _emptyArray;
    /**
     * The second null check under the shared lock, on a volatile field, lets concurrent first
     * calls share one array.
     */
    public static Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Request[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string accountId = 1;
    public String accountId = "";

    // optional string email = 2;
    public String email = "";

    // optional string externalId = 3;
    public String externalId = "";

    // optional string externalSrc = 4;
    public String externalSrc = "";

    public Request() {
      clear();
    }

    /**
     * Resets every identifier to empty and sets cachedSize to -1 so a later size query recomputes.
     */
    public Request clear() {
      accountId = "";
      email = "";
      externalId = "";
      externalSrc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each field is written only when non-empty, in field order 1 to 4, so a request with every
      // field empty serializes to zero bytes.
      if (!this.accountId.equals("")) {
        output.writeString(1, this.accountId);
      }
      if (!this.email.equals("")) {
        output.writeString(2, this.email);
      }
      if (!this.externalId.equals("")) {
        output.writeString(3, this.externalId);
      }
      if (!this.externalSrc.equals("")) {
        output.writeString(4, this.externalSrc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors the conditions in writeTo so the computed size matches the encoded length exactly.
      int size = super.computeSerializedSize();
      if (!this.accountId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.accountId);
      }
      if (!this.email.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.email);
      }
      if (!this.externalId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.externalId);
      }
      if (!this.externalSrc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.externalSrc);
      }
      return size;
    }

    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // When a tag repeats, the last occurrence of that field wins, because each case simply
      // reassigns the field.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped, and a false return (an end-group tag) stops parsing with
            // the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18, 26 and 34 encode fields 1 to 4 with wire type 2; for example 34 = 4<<3 |
          // 2.
          case 10: {
            this.accountId = input.readString();
            break;
          }
          case 18: {
            this.email = input.readString();
            break;
          }
          case 26: {
            this.externalId = input.readString();
            break;
          }
          case 34: {
            this.externalSrc = input.readString();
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

  /**
   * Has a single string field, so an empty errorMsg serializes to no bytes at all.
   */
  public static final class Response extends MessageNano {
    private static volatile Response[] _emptyArray;
    public static Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Response[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg = "";

    public Response() {
      clear();
    }

    /**
     * Clearing leaves errorMsg empty, which writeTo then omits entirely.
     */
    public Response clear() {
      errorMsg = "";
      cachedSize = -1;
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
    public Response mergeFrom(
            CodedInputByteBufferNano input)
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
          // Tag 10 is field 1, length-delimited, holding errorMsg.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a new Response and merges the bytes into it, throwing
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static Response parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Response().mergeFrom(input);
    }
  }


}
