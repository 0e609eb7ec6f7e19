/*
 * Holds a message of three string fields and converts it to and from the protobuf wire format
 * through the nano runtime. Writing and size computation both skip empty strings, so they must
 * stay in step, and decoding reads tags until end of input, storing fields 1 to 3 and skipping the
 * rest.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface ConditionProto {

  final class Condition
      extends MessageNano {

    public String conditionId;

    public String jobId;

    public String type;

    /**
     * Built once on first use; volatile so a thread that sees it non-null in the double-checked
     * lock also sees the finished array.
     */
    private static volatile Condition[] _emptyArray;

    public static Condition[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Condition[0];
          }
        }
      }
      return _emptyArray;
    }

    public Condition() {
      // Clearing first makes every string field non-null, which the equals calls in writeTo and
      // computeSerializedSize rely on.
      this.clear();
    }

    public Condition clear() {
      conditionId = "";
      jobId = "";
      type = "";
      // -1 marks any earlier computed size as stale, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Empty strings are the default and are left out; parsing the output restores them as empty
      // through clear.
      if (!this.conditionId.equals("")) {
        output.writeString(1, this.conditionId);
      }
      if (!this.jobId.equals("")) {
        output.writeString(2, this.jobId);
      }
      if (!this.type.equals("")) {
        output.writeString(3, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must count exactly the fields writeTo emits, or a length prefix written for this message
      // would not match its bytes.
      int size = super.computeSerializedSize();
      if (!this.conditionId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.conditionId);
      }
      if (!this.jobId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.jobId);
      }
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.type);
      }
      return size;
    }

    @Override
    public Condition mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input.
          case 0:
            return this;
          default: {
            // parseUnknownField skips the field and returns false on an end-group tag, which ends
            // this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2; likewise 18 is field
          // 2 and 26 is field 3.
          case 10: {
            this.conditionId = input.readString();
            break;
          }
          case 18: {
            this.jobId = input.readString();
            break;
          }
          case 26: {
            this.type = input.readString();
            break;
          }
        }
      }
    }

    public static Condition parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Condition(), data);
    }

    public static Condition parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Condition().mergeFrom(input);
    }
  }
}
