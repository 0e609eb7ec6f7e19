/*
 * Defines a nano protobuf message with five string fields, plus methods that write it to the
 * protobuf wire format, compute its size, and read it back. A new instance starts cleared to empty
 * strings. writeTo and computeSerializedSize skip the same empty fields, so the computed size
 * matches the bytes written. mergeFrom reads tags in a loop until the input ends. The static
 * parseFrom methods build a fresh instance and merge into it, so callers never see leftover field
 * values.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface VersionsProto {

  final class Versions extends MessageNano {

    /**
     * Volatile, so the double-checked locking in emptyArray safely publishes the zero-length array
     * to other threads; every caller then reuses that one shared instance.
     */
    private static volatile Versions[] _emptyArray;
    public static Versions[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Versions[0];
          }
        }
      }
      return _emptyArray;
    }

    public String id;

    public String pbVersion;

    public String apiVersion;

    public String coreVersion;

    public String consoleVersion;

    public Versions() {
      clear();
    }

    public Versions clear() {
      id = "";
      pbVersion = "";
      apiVersion = "";
      coreVersion = "";
      consoleVersion = "";
      // Marks the serialized size as not yet computed, so the next size query recomputes it for
      // the reset fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields equal to the empty default are left out; on parse they stay "" because the
      // constructor's clear set that value first.
      if (!this.id.equals("")) {
        output.writeString(1, this.id);
      }
      if (!this.pbVersion.equals("")) {
        output.writeString(2, this.pbVersion);
      }
      if (!this.apiVersion.equals("")) {
        output.writeString(3, this.apiVersion);
      }
      if (!this.coreVersion.equals("")) {
        output.writeString(4, this.coreVersion);
      }
      if (!this.consoleVersion.equals("")) {
        output.writeString(5, this.consoleVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same conditions as writeTo, or the reported size would differ from the bytes
      // actually written.
      int size = super.computeSerializedSize();
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
      }
      if (!this.pbVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.pbVersion);
      }
      if (!this.apiVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.apiVersion);
      }
      if (!this.coreVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.coreVersion);
      }
      if (!this.consoleVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.consoleVersion);
      }
      return size;
    }

    @Override
    public Versions mergeFrom(
            CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is the field number shifted left three bits plus wire type 2 for strings, so field
        // 1 gives 10 and field 5 gives 42; a zero tag means the input has ended.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognised fields are skipped; a false result, as for an end-group tag, ends the
            // merge.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.id = input.readString();
            break;
          }
          case 18: {
            this.pbVersion = input.readString();
            break;
          }
          case 26: {
            this.apiVersion = input.readString();
            break;
          }
          case 34: {
            this.coreVersion = input.readString();
            break;
          }
          case 42: {
            this.consoleVersion = input.readString();
            break;
          }
        }
      }
    }

    public static Versions parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Versions(), data);
    }

    public static Versions parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Versions().mergeFrom(input);
    }
  }
}
