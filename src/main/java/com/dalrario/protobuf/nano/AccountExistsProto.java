/*
 * Defines the wire messages for checking whether an account exists. Request names the account by
 * email, or by external ID and source, and Response returns an error message and an accountExists
 * flag. Default values (empty strings and false) are never written and are restored by clear. So a
 * Response decoded from empty input reports accountExists as false with no error text. Each
 * mergeFrom loops over tags until end of input and skips any it does not know.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface AccountExistsProto {
  public static final class Request extends MessageNano {
    private static volatile Request[] _emptyArray;
    /**
     * The volatile field and the re-check inside the lock let concurrent first callers share one
     * zero-length array.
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

    // optional string email = 1;
    public String email = "";

    // optional string externalId = 2;
    public String externalId = "";

    // optional string externalSrc = 3;
    public String externalSrc = "";

    public Request() {
      clear();
    }

    /**
     * Sets cachedSize to -1 after resetting fields so the next size query recomputes.
     */
    public Request clear() {
      email = "";
      externalId = "";
      externalSrc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only non-empty strings are emitted, so an all-empty request encodes to zero bytes.
      if (!this.email.equals("")) {
        output.writeString(1, this.email);
      }
      if (!this.externalId.equals("")) {
        output.writeString(2, this.externalId);
      }
      if (!this.externalSrc.equals("")) {
        output.writeString(3, this.externalSrc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Uses the same emptiness tests as writeTo so the size agrees with the bytes written.
      int size = super.computeSerializedSize();
      if (!this.email.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.email);
      }
      if (!this.externalId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.externalId);
      }
      if (!this.externalSrc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.externalSrc);
      }
      return size;
    }

    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A false return from parseUnknownField (an end-group tag) ends parsing early with the
            // fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18 and 26 are fields 1 to 3, each length-delimited; for example 18 = 2<<3 |
          // 2.
          case 10: {
            this.email = input.readString();
            break;
          }
          case 18: {
            this.externalId = input.readString();
            break;
          }
          case 26: {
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
   * Carries the lookup result; both fields use defaults that are left off the wire.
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

    // optional bool accountExists = 2;
    public boolean accountExists = false;

    public Response() {
      clear();
    }

    /**
     * Resets accountExists to false, the same value a reader sees when field 2 is missing.
     */
    public Response clear() {
      errorMsg = "";
      accountExists = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      // Only true is written, so a missing field 2 and an explicit false decode to the same
      // result.
      if (this.accountExists != false) {
        output.writeBool(2, this.accountExists);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      // With field 2 the one-byte tag plus the one-byte boolean value adds 2 bytes.
      if (this.accountExists != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.accountExists);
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
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          // Tag 16 is field 2 with wire type 0 (2<<3 | 0), a varint decoded as a boolean.
          case 16: {
            this.accountExists = input.readBool();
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
