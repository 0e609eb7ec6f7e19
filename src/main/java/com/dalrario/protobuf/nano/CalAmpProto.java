/*
 * Defines the CalampDevice protobuf nano message and converts it to and from the protobuf wire
 * format. The message holds one optional nested vehicle-data message and three repeated string
 * fields. To write, computeSerializedSize and writeTo must skip exactly the same fields and null
 * elements, so that the sizes and the bytes agree. To read, mergeFrom dispatches on each tag until
 * the input ends, merging into the nested message and appending to the string arrays. The
 * parseFrom helpers run mergeFrom on a fresh instance.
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
 * Message types representing facts and attributes about a Thing, in this case the CalAmp Device.
 */
public interface CalAmpProto {
  /**
   * Fields are public and mutable. clear() sets the defaults that writeTo treats as absent: a null
   * vehicleData and empty string arrays.
   */
  final class CalampDevice extends MessageNano {
    private static volatile CalampDevice[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first call under the library's lazy-init
     * lock; the volatile field and the second null check stop two threads from publishing
     * different arrays.
     */
    public static CalampDevice[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CalampDevice[0];
          }
        }
      }
      return _emptyArray;
    }
  
    // optional .VehicleData VehicleData = 1;
    public VehicleDataProto.VehicleData vehicleData;
    // repeated string fixStatus = 2;
    public String[] fixStatus;
    // repeated string commState = 3;
    public String[] commState;
    // repeated string unitStatus = 4;
    public String[] unitStatus;
    public CalampDevice() {
      clear();
    }
    /**
     * Resets every field to its default and returns this, so a cleared instance writes no bytes
     * for its own fields.
     */
    public CalampDevice clear() {
      vehicleData = null;
      fixStatus = WireFormatNano.EMPTY_STRING_ARRAY;
      commState = WireFormatNano.EMPTY_STRING_ARRAY;
      unitStatus = WireFormatNano.EMPTY_STRING_ARRAY;
      // A negative cached size marks the size as not yet computed, so the next size query
      // recomputes it after the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
      if (this.vehicleData != null) {
        output.writeMessage(1, this.vehicleData);
      }
      // Each non-null element becomes its own tag-2 record, so three strings write three tagged
      // strings; a null array or null elements write nothing.
      if (this.fixStatus != null && this.fixStatus.length > 0) {
        for (int i = 0; i < this.fixStatus.length; i++) {
          String element = this.fixStatus[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      if (this.commState != null && this.commState.length > 0) {
        for (int i = 0; i < this.commState.length; i++) {
          String element = this.commState[i];
          if (element != null) {
            output.writeString(3, element);
          }
        }
      }
      if (this.unitStatus != null && this.unitStatus.length > 0) {
        for (int i = 0; i < this.unitStatus.length; i++) {
          String element = this.unitStatus[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.vehicleData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.vehicleData);
      }
      if (this.fixStatus != null && this.fixStatus.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.fixStatus.length; i++) {
          String element = this.fixStatus[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tags for field numbers 2 to 4 fit in one byte, hence one byte per counted element. For
        // example, {"ok", null, "gps"} counts 2 elements with dataSize (1+2)+(1+3)=7, giving 9
        // bytes.
        size += 1 * dataCount;
      }
      if (this.commState != null && this.commState.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.commState.length; i++) {
          String element = this.commState[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      if (this.unitStatus != null && this.unitStatus.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.unitStatus.length; i++) {
          String element = this.unitStatus[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }
    @Override
    public CalampDevice mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped. A false return, as for an end-group tag, stops parsing and
            // returns what has been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated vehicleData record is merged into the existing nested message rather than
            // replacing it.
            if (this.vehicleData == null) {
              this.vehicleData = new VehicleDataProto.VehicleData();
            }
            input.readMessage(this.vehicleData);
            break;
          }
          case 18: {
            // Counts how many consecutive tag-18 records start here without consuming them, so the
            // array grows once. For example, one existing element and two incoming records give a
            // new array of length 3.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.fixStatus == null ? 0 : this.fixStatus.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.fixStatus, 0, newArray, 0, i);
            }
            // The readTag after each element consumes the tag 18 of the next record, which the
            // lookahead count guarantees is there.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // New elements go after the earlier ones, so merging twice adds to the array rather
            // than replacing it.
            this.fixStatus = newArray;
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.commState == null ? 0 : this.commState.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.commState, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.commState = newArray;
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.unitStatus == null ? 0 : this.unitStatus.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.unitStatus, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.unitStatus = newArray;
            break;
          }
        }
      }
    }
  
    /**
     * Builds a fresh instance from a whole byte array; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static CalampDevice parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CalampDevice(), data);
    }
  
    public static CalampDevice parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CalampDevice().mergeFrom(input);
    }
  }

}
