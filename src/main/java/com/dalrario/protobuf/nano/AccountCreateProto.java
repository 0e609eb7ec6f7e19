/*
 * Defines the wire messages for an account-create call. Request carries a nested
 * AccountServiceProto.AccountInfo and a password, and Response carries an error message, an
 * account ID and two tokens. Each message writes only the fields that differ from their defaults,
 * and computes its size under the same conditions. Parsing loops over tags until end of input.
 * parseFrom builds a fresh instance and merges the input into it, while clear resets the fields so
 * an instance can be reused.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface AccountCreateProto {
  public static final class Request extends MessageNano {
    private static volatile Request[] _emptyArray;
    /**
     * The volatile field plus the second null check inside the lock mean that racing first callers
     * still share a single zero-length array.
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

    // optional AccountInfo accountInfo = 1;
    public AccountServiceProto.AccountInfo accountInfo = null;

    // optional string password = 2;
    public String password = "";

    public Request() {
      clear();
    }

    /**
     * Setting cachedSize to -1 makes the next size query recompute instead of reusing a stale
     * length; returning this allows chaining.
     */
    public Request clear() {
      accountInfo = null;
      password = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields at their default (a null message or an empty password) are left off the wire, and a
      // reader treats their absence as that same default.
      if (this.accountInfo != null) {
        output.writeMessage(1, this.accountInfo);
      }
      if (!this.password.equals("")) {
        output.writeString(2, this.password);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same conditions as writeTo, otherwise the length prefix of an enclosing
      // message would disagree with the bytes actually written.
      int size = super.computeSerializedSize();
      if (this.accountInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.accountInfo);
      }
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.password);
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
          // readTag returns 0 at end of input, so the loop ends normally there.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped so extra fields from a sender still parse;
            // parseUnknownField returns false on an end-group tag, which also ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1<<3 | 2), a length-delimited nested message.
          case 10: {
            // An existing accountInfo is reused, so a second occurrence of field 1 merges into it
            // instead of replacing it.
            if (this.accountInfo == null) {
              this.accountInfo = new AccountServiceProto.AccountInfo();
            }
            input.readMessage(this.accountInfo);
            break;
          }
          // Tag 18 is field 2, length-delimited (2<<3 | 2); a later occurrence overwrites an
          // earlier one.
          case 18: {
            this.password = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
     * message.
     */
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
   * All fields are strings, and an empty string means the field was absent, because empty values
   * are never written.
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

    // optional string accountId = 2;
    public String accountId = "";

    // optional string accountToken = 3;
    public String accountToken = "";

    // optional string renewToken = 4;
    public String renewToken = "";

    public Response() {
      clear();
    }

    public Response clear() {
      errorMsg = "";
      accountId = "";
      accountToken = "";
      renewToken = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.errorMsg.equals("")) {
        output.writeString(1, this.errorMsg);
      }
      if (!this.accountId.equals("")) {
        output.writeString(2, this.accountId);
      }
      if (!this.accountToken.equals("")) {
        output.writeString(3, this.accountToken);
      }
      if (!this.renewToken.equals("")) {
        output.writeString(4, this.renewToken);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      if (!this.accountId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.accountId);
      }
      if (!this.accountToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.accountToken);
      }
      if (!this.renewToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.renewToken);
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
          // Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited; for example 26 = 3<<3
          // | 2.
          case 10: {
            this.errorMsg = input.readString();
            break;
          }
          case 18: {
            this.accountId = input.readString();
            break;
          }
          case 26: {
            this.accountToken = input.readString();
            break;
          }
          case 34: {
            this.renewToken = input.readString();
            break;
          }
        }
      }
    }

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
