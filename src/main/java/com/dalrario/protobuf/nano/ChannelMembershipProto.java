/*
 * Defines the ChannelMembership message, which has two optional string fields, along with its
 * wire-format size, write and parse logic. Empty strings count as absent: computeSerializedSize
 * and writeTo skip them, and mergeFrom leaves them empty when their tags do not appear.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ChannelMembershipProto {
  /**
   * <pre>
   * A Channel Membership is a link between an incoming data stream and an output channel
   * </pre>
   */
  final class ChannelMembership extends MessageNano {
    private static volatile ChannelMembership[] _emptyArray;
    public static ChannelMembership[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelMembership[0];
          }
        }
      }
      return _emptyArray;
    }
  
    // optional string channelRef = 1;
    public String channelRef;
    // optional string apikey = 2;
    public String apikey;
    public ChannelMembership() {
      clear();
    }
    /**
     * Strings default to "" rather than null because writeTo and computeSerializedSize call equals
     * on them; storing null there makes serialization throw a NullPointerException.
     */
    public ChannelMembership clear() {
      channelRef = "";
      apikey = "";
      // Marks the cached size as unknown so it is recomputed after the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
      if (!this.channelRef.equals("")) {
        output.writeString(1, this.channelRef);
      }
      if (!this.apikey.equals("")) {
        output.writeString(2, this.apikey);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.channelRef.equals("")) {
        // Counts the tag byte, the length prefix and the UTF-8 bytes: channelRef "abc" adds 1 + 1
        // + 3 = 5 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.channelRef);
      }
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.apikey);
      }
      return size;
    }
    @Override
    public ChannelMembership mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped over; a false result ends parsing early with what has
            // been read.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with the length-delimited wire type. A repeated occurrence
          // overwrites the earlier value, so the last one wins.
          case 10: {
            this.channelRef = input.readString();
            break;
          }
          case 18: {
            this.apikey = input.readString();
            break;
          }
        }
      }
    }
  
    /**
     * Parses a whole byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static ChannelMembership parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChannelMembership(), data);
    }
  
    public static ChannelMembership parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ChannelMembership().mergeFrom(input);
    }
  }

}
