/*
 * Protobuf nano messages for a request that carries attribute permission entries plus default
 * permission strings, and a response that carries an error message. The constructor calls clear()
 * to set defaults. writeTo and computeSerializedSize walk the same fields in the same order and
 * skip null elements, so the computed size matches what is written. mergeFrom reads tags until tag
 * 0 or until parseUnknownField returns false, appending repeated values to whatever arrays are
 * already set. parseFrom builds a fresh instance and merges the input into it.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PartitionSetAttributePermsProto {

  public static final class Request extends
      MessageNano {

    /**
     * Volatile so that the double-checked lazy initialisation in emptyArray() publishes the shared
     * zero-length array safely to other threads.
     */
    private static volatile Request[] _emptyArray;
    public static Request[] emptyArray() {
      // Lazily initializes the empty array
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

    // repeated AttributePermInfo attributePermInfos = 1;
    public AttributePermInfoProto.AttributePermInfo[] attributePermInfos;

    // repeated string defaultPermissions = 2;
    public String[] defaultPermissions;

    public Request() {
      clear();
    }

    public Request clear() {
      // Repeated fields reset to shared empty arrays rather than null, so the null checks in
      // writeTo and computeSerializedSize matter only when a caller assigns null; cachedSize -1
      // marks the size as not yet computed.
      attributePermInfos = AttributePermInfoProto.AttributePermInfo.emptyArray();
      defaultPermissions = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // Each non-null element goes out as its own length-delimited field 1; null elements are
      // silently dropped.
      if (this.attributePermInfos != null && this.attributePermInfos.length > 0) {
        for (int i = 0; i < this.attributePermInfos.length; i++) {
          AttributePermInfoProto.AttributePermInfo element = this.attributePermInfos[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.defaultPermissions != null && this.defaultPermissions.length > 0) {
        for (int i = 0; i < this.defaultPermissions.length; i++) {
          String element = this.defaultPermissions[i];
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
      if (this.attributePermInfos != null && this.attributePermInfos.length > 0) {
        for (int i = 0; i < this.attributePermInfos.length; i++) {
          AttributePermInfoProto.AttributePermInfo element = this.attributePermInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      // Strings are summed without tags first, then one tag byte each is added, because field 2
      // with wire type 2 encodes as tag 18, which fits in a single varint byte.
      if (this.defaultPermissions != null && this.defaultPermissions.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.defaultPermissions.length; i++) {
          String element = this.defaultPermissions[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // For example, "a" and "bc" give dataSize (1+1)+(1+2)=5, plus 2 tag bytes, for 7.
        size += 1 * dataCount;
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
          default: {
            // Unknown fields are skipped; a false return ends the parse early and keeps what was
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2. getRepeatedFieldArrayLength counts how many
          // consecutive tag-10 fields follow, including this one. With 2 existing entries and 3
          // incoming, newArray has length 5 and the old entries are copied into slots 0 and 1.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.attributePermInfos == null ? 0 : this.attributePermInfos.length;
            AttributePermInfoProto.AttributePermInfo[] newArray =
                new AttributePermInfoProto.AttributePermInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.attributePermInfos, 0, newArray, 0, i);
            }
            // The readTag between elements consumes the tag-10 that was already counted; the final
            // element skips it so the next loop iteration's readTag sees the following field.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new AttributePermInfoProto.AttributePermInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AttributePermInfoProto.AttributePermInfo();
            input.readMessage(newArray[i]);
            this.attributePermInfos = newArray;
            break;
          }
          // Tag 18 is field 2 with wire type 2; strings are appended using the same
          // count-then-fill scheme as field 1.
          case 18: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.defaultPermissions == null ? 0 : this.defaultPermissions.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.defaultPermissions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.defaultPermissions = newArray;
            break;
          }
        }
      }
    }

    public static Request parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      // Malformed bytes surface as InvalidProtocolBufferNanoException rather than a partial
      // message.
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      // Reads until tag 0 or the end of input, so the stream should hold exactly one message.
      return new Request().mergeFrom(input);
    }
  }

  public static final class Response extends
      MessageNano {

    private static volatile Response[] _emptyArray;
    public static Response[] emptyArray() {
      // Lazily initializes the empty array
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

    // optional string errorMsg = 1;
    public String errorMsg;

    public Response() {
      clear();
    }

    public Response clear() {
      // The empty string is the default and is never written. errorMsg must not be null when
      // writing or sizing, because equals is called on it.
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // An empty errorMsg is omitted entirely and parses back as "" through clear().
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
          // Tag 10 here is field 1 as a length-delimited string; if it occurs more than once, the
          // last value wins.
          case 10: {
            this.errorMsg = input.readString();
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
            throws IOException {
      return new Response().mergeFrom(input);
    }
  }
}
