/*
 * Carries an error report as four text fields (module, function, description and reason) and
 * encodes or decodes them with the nano protobuf runtime. clear() resets every field to the empty
 * string, which writeTo and computeSerializedSize treat as absent and leave out. mergeFrom reads
 * string fields 1 to 4 by tag until the input ends, and the parseFrom helpers run it on a new
 * instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuffer representation of Error.
 */
public interface ErrorProto {
  public static final class Error extends
      MessageNano {
    private static volatile Error[] _emptyArray;
    public static Error[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Error[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * which module has triggered the error
     */
    public String modName;

    /**
     * which function has triggered the error
     */
    public String funName;

    /**
     * error description
     */
    public String description;

    /**
     * error reason
     */
    public String reason;

    public Error() {
      clear();
    }

    /**
     * Fields start as empty strings, not null, because writeTo and computeSerializedSize call
     * equals on each one; a field set to null makes both throw NullPointerException.
     */
    public Error clear() {
      this.modName = "";
      this.funName = "";
      this.description = "";
      this.reason = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty string is skipped, so sending "" and sending nothing look the same to the reader.
      if (!this.modName.equals("")) {
        output.writeString(1, this.modName);
      }
      if (!this.funName.equals("")) {
        output.writeString(2, this.funName);
      }
      if (!this.description.equals("")) {
        output.writeString(3, this.description);
      }
      if (!this.reason.equals("")) {
        output.writeString(4, this.reason);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must use the same skip rules as writeTo so the reported size matches the bytes written.
      if (!this.modName.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.modName);
      }
      if (!this.funName.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, this.funName);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(3, this.description);
      }
      if (!this.reason.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, this.reason);
      }
      return size;
    }

    @Override
    public Error mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown fields are skipped and not kept; parseUnknownField returns false on an
          // end-group tag, which ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, the length-delimited type
          // used for strings; a repeated tag overwrites the earlier value.
          case 10: {
            this.modName = input.readString();
            break;
          }
          case 18: {
            this.funName = input.readString();
            break;
          }
          case 26: {
            this.description = input.readString();
            break;
          }
          case 34: {
            this.reason = input.readString();
            break;
          }
        }
      }
    }

    public static Error parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Error(), data);
    }

    public static Error parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Error().mergeFrom(input);
    }
  }
}
