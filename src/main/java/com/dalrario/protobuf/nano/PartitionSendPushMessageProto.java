package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the request and response messages of one call. Only field numbers and wire types travel
 * on the wire, so each number below must match the peer's schema.
 */
public interface PartitionSendPushMessageProto {

  public static final class Request extends
      MessageNano {

    /**
     * volatile so that the unlocked read in emptyArray sees a fully built array.
     */
    private static volatile Request[] _emptyArray;
    public static Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock so that racing callers all get the same zero-length
          // instance.
          if (_emptyArray == null) {
            _emptyArray = new Request[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string message = 1;
    public String message;

    // optional string channelRef = 2;
    public String channelRef;

    // optional string notificationActions = 3;
    public String notificationActions;

    // optional int64 notificationBadge = 4;
    public long notificationBadge;

    // optional int64 notificationIdentifier = 5;
    public long notificationIdentifier;

    // optional string notificationSound = 6;
    public String notificationSound;

    // repeated string deviceIds = 7;
    public String[] deviceIds;

    public Request() {
      clear();
    }

    /**
     * Resets every field to its wire default. Strings must stay non-null, because writeTo and
     * computeSerializedSize call equals on them. A cachedSize of -1 marks the cached size as
     * stale.
     */
    public Request clear() {
      message = "";
      channelRef = "";
      notificationActions = "";
      notificationBadge = 0L;
      notificationIdentifier = 0L;
      notificationSound = "";
      deviceIds = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // A field holding its default ("" or 0) is not written, so a reader cannot tell an empty
      // value from an absent one. Fields are written in field-number order.
      if (!this.message.equals("")) {
        output.writeString(1, this.message);
      }
      if (!this.channelRef.equals("")) {
        output.writeString(2, this.channelRef);
      }
      if (!this.notificationActions.equals("")) {
        output.writeString(3, this.notificationActions);
      }
      if (this.notificationBadge != 0L) {
        output.writeInt64(4, this.notificationBadge);
      }
      if (this.notificationIdentifier != 0L) {
        output.writeInt64(5, this.notificationIdentifier);
      }
      if (!this.notificationSound.equals("")) {
        output.writeString(6, this.notificationSound);
      }
      // Each non-null element becomes its own field-7 record. Null entries are skipped here and in
      // computeSerializedSize alike, which keeps the two in step.
      if (this.deviceIds != null && this.deviceIds.length > 0) {
        for (int i = 0; i < this.deviceIds.length; i++) {
          String element = this.deviceIds[i];
          if (element != null) {
            output.writeString(7, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, using the same skip rules for defaults and
     * nulls.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.message);
      }
      if (!this.channelRef.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.channelRef);
      }
      if (!this.notificationActions.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.notificationActions);
      }
      if (this.notificationBadge != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.notificationBadge);
      }
      if (this.notificationIdentifier != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.notificationIdentifier);
      }
      if (!this.notificationSound.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.notificationSound);
      }
      if (this.deviceIds != null && this.deviceIds.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.deviceIds.length; i++) {
          String element = this.deviceIds[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Adds one tag byte per element, because tag 58 (field 7, length-delimited) fits in a
        // single varint byte.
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
        // A tag is the field number shifted left 3, ORed with the wire type. For example, 10 is
        // field 1 length-delimited and 32 is field 4 varint. A single field seen twice keeps the
        // last value read.
        switch (tag) {
          // A tag of 0 means the input is exhausted.
          case 0:
            return this;
          default: {
            // Skips fields with unknown tags. A false result ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.message = input.readString();
            break;
          }
          case 18: {
            this.channelRef = input.readString();
            break;
          }
          case 26: {
            this.notificationActions = input.readString();
            break;
          }
          case 32: {
            this.notificationBadge = input.readInt64();
            break;
          }
          case 40: {
            this.notificationIdentifier = input.readInt64();
            break;
          }
          case 50: {
            this.notificationSound = input.readString();
            break;
          }
          case 58: {
            // Sizes the array once for the run of consecutive tag-58 records starting here.
            // Elements already present are kept, so merging appends rather than replaces.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = this.deviceIds == null ? 0 : this.deviceIds.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.deviceIds, 0, newArray, 0, i);
            }
            // Between elements, the already-known tag 58 is consumed. After the last element, the
            // following tag is left for the outer loop to read.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.deviceIds = newArray;
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static Request parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new Request().mergeFrom(input);
    }
  }

  /**
   * An empty errorMsg is never written, so after parsing, an absent field and an empty one both
   * read as "".
   */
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
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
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
