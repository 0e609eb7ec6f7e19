/*
 * Defines the Contact message, with five optional strings and one int64 timestamp, along with its
 * wire-format size, write and parse logic. A field equal to its default, "" or 0, is left out on
 * write and simply stays at that default on read, so a zero timestamp and a missing one look the
 * same. mergeFrom reads tags until the input ends and overwrites each field it meets, so a later
 * occurrence of a field wins.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ContactProto {
  /**
   * <pre>
   * Contact information for the user.
   * </pre>
   */
  final class Contact extends MessageNano {
    private static volatile Contact[] _emptyArray;
    public static Contact[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Contact[0];
          }
        }
      }
      return _emptyArray;
    }
  
    // optional string apikey = 1;
    public String apikey;
    // optional string email = 2;
    public String email;
    // optional string deviceType = 3;
    public String deviceType;
    // optional string reason = 4;
    public String reason;
    // optional int64 timestamp = 5;
    public long timestamp;
    // optional string name = 6;
    public String name;
    public Contact() {
      clear();
    }
    /**
     * Every string starts as "" because serialization calls equals on it with no null check;
     * timestamp starts at 0, which means not set.
     */
    public Contact clear() {
      apikey = "";
      email = "";
      deviceType = "";
      reason = "";
      timestamp = 0L;
      name = "";
      // Marks the cached size as unknown so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
      if (!this.apikey.equals("")) {
        output.writeString(1, this.apikey);
      }
      if (!this.email.equals("")) {
        output.writeString(2, this.email);
      }
      if (!this.deviceType.equals("")) {
        output.writeString(3, this.deviceType);
      }
      if (!this.reason.equals("")) {
        output.writeString(4, this.reason);
      }
      // Only a non-zero timestamp is written, as a varint.
      if (this.timestamp != 0L) {
        output.writeInt64(5, this.timestamp);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.apikey);
      }
      if (!this.email.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.email);
      }
      if (!this.deviceType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceType);
      }
      if (!this.reason.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.reason);
      }
      if (this.timestamp != 0L) {
        // Adds a tag byte plus a varint: a timestamp of 300 takes 1 + 2 = 3 bytes, while any
        // negative value takes 1 + 10 = 11.
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.timestamp);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      return size;
    }
    @Override
    public Contact mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        // Zero means end of input and ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Tags not listed below are skipped; a false result stops parsing with what has been
            // read.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apikey = input.readString();
            break;
          }
          case 18: {
            this.email = input.readString();
            break;
          }
          case 26: {
            this.deviceType = input.readString();
            break;
          }
          case 34: {
            this.reason = input.readString();
            break;
          }
          // Tag 40 is field 5 with wire type 0 (varint), unlike the string fields, whose tags
          // carry wire type 2, such as 50 for field 6.
          case 40: {
            this.timestamp = input.readInt64();
            break;
          }
          case 50: {
            this.name = input.readString();
            break;
          }
        }
      }
    }
  
    /**
     * Parses a complete byte array into a fresh Contact; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static Contact parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Contact(), data);
    }
  
    public static Contact parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Contact().mergeFrom(input);
    }
  }

}
