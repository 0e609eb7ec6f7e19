/*
 * Holds a device id and a list of nested datapoint messages, converting them to and from the
 * protobuf wire format through the nano runtime. writeTo and computeSerializedSize walk the same
 * fields, skipping an empty id and null list entries, so they must change together. mergeFrom
 * appends each run of field-2 entries to the list already held rather than replacing it.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface DatapointsProto {

  final class DeviceDatapoints
      extends MessageNano {

    public String deviceId;

    public DatapointProto.Datapoint[] datapoints;

    private static volatile DeviceDatapoints[] _emptyArray;

    public static DeviceDatapoints[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeviceDatapoints[0];
          }
        }
      }
      return _emptyArray;
    }

    public DeviceDatapoints() {
      this.clear();
    }

    public DeviceDatapoints clear() {
      deviceId = "";
      // Shares the datapoint type's empty array, so a cleared message has a non-null list with no
      // entries.
      datapoints = DatapointProto.Datapoint.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.deviceId.equals("")) {
        output.writeString(1, this.deviceId);
      }
      // Null entries are skipped, so the encoded list can be shorter than the array.
      if (this.datapoints != null && this.datapoints.length > 0) {
        for (int i0 = 0; i0 < this.datapoints.length; i0++) {
          DatapointProto.Datapoint element = this.datapoints[i0];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
      }
      if (this.datapoints != null && this.datapoints.length > 0) {
        for (int i0 = 0; i0 < this.datapoints.length; i0++) {
          DatapointProto.Datapoint element = this.datapoints[i0];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public DeviceDatapoints mergeFrom(CodedInputByteBufferNano input)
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
            this.deviceId = input.readString();
            break;
          }
          case 18: {
            // Counts the field-2 entries that follow back to back, then resets the input position
            // so they are read here.
            int arrayLength0 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // Existing entries stay first: with 2 held and 3 in the run, the new length is 5,
            // indexes 0 to 1 are copied and 2 to 4 are read.
            int i0 = this.datapoints == null ? 0 : this.datapoints.length;
            DatapointProto.Datapoint[] newArray0 = new DatapointProto.Datapoint[i0 + arrayLength0];
            if (i0 != 0) {
              System.arraycopy(this.datapoints, 0, newArray0, 0, i0);
            }
            // Each entry but the last is followed by consuming the next tag 18, which the count
            // guarantees; in the example this reads indexes 2 and 3.
            for (; i0 < newArray0.length - 1; i0++) {
              newArray0[i0] = new DatapointProto.Datapoint();
              input.readMessage(newArray0[i0]);
              input.readTag();
            }
            // Last one without readTag.
            newArray0[i0] = new DatapointProto.Datapoint();
            // Index 4 in the example; the tag after it is left for the outer loop's readTag.
            input.readMessage(newArray0[i0]);
            // Assigned only after every read, so a read that throws leaves the previous array in
            // place.
            this.datapoints = newArray0;
            break;
          }
        }
      }
    }

    public static DeviceDatapoints parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeviceDatapoints(), data);
    }

    public static DeviceDatapoints parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeviceDatapoints().mergeFrom(input);
    }
  }
}
