/*
 * Holds one telemetry payload chosen from five message types (CalampDevice, MoreyDevice, Windmill,
 * MimeMessage, EnvData) and moves it to and from protobuf wire format through the nano runtime.
 * The choice lives in one pair of fields: telemetryFieldCase_ records which field number is set,
 * and telemetryField_ holds that message. Setting one kind therefore drops whatever was held
 * before. writeTo and computeSerializedSize emit only the field matching the case. mergeFrom
 * rebuilds the pair from tagged input, and parseFrom runs it on a fresh instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TelemetryProto {
  final class Telemetry extends MessageNano {
    // Field number of the message held in telemetryField_, 0 when none is set.
    private int telemetryFieldCase_ = 0;

    /**
     * Message for the active field, typed by telemetryFieldCase_; it is null when the case is 0,
     * and each getter casts it only after checking the case.
     */
    private Object telemetryField_;

    public int getTelemetryFieldCase() {
      return this.telemetryFieldCase_;
    }

    /**
     * Both halves are reset together so the case never labels a value of another type; clear()
     * relies on this.
     */
    public Telemetry clearTelemetryField() {
      this.telemetryFieldCase_ = 0;
      this.telemetryField_ = null;
      return this;
    }

    /**
     * These wire field numbers equal the case values the setters store; for example,
     * WINDMILL_FIELD_NUMBER 3 matches case 3 and tag 26.
     */
    public static final int CALAMP_DEVICE_FIELD_NUMBER = 1;
    public static final int MOREY_DEVICE_FIELD_NUMBER = 2;
    public static final int WINDMILL_FIELD_NUMBER = 3;
    public static final int MIME_MESSAGE_FIELD_NUMBER = 4;
    public static final int ENV_DATA_FIELD_NUMBER = 5;

    private static volatile Telemetry[] _emptyArray;

    /**
     * Returns one shared zero-length array, built on the first call under the library's lazy-init
     * lock; the volatile field lets the unlocked first check see an array assigned by another
     * thread.
     */
    public static Telemetry[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Telemetry[0];
          }
        }
      }
      return _emptyArray;
    }

    public boolean hasCalampDevice() {
      return this.telemetryFieldCase_ == 1;
    }

    /**
     * Returns null rather than throwing when another kind, or none, is held; the other four
     * getters follow the same pattern.
     */
    public CalAmpProto.CalampDevice getCalampDevice() {
      if (this.telemetryFieldCase_ == 1)
        return (CalAmpProto.CalampDevice)this.telemetryField_;
      return null;
    }

    /**
     * Null is rejected, so a nonzero case always comes with a non-null value; any payload held
     * before, of any kind, is replaced.
     */
    public Telemetry setCalampDevice(CalAmpProto.CalampDevice value) {
      if (value == null)
        throw new NullPointerException();
      this.telemetryFieldCase_ = 1;
      this.telemetryField_ = value;
      return this;
    }

    public boolean hasMoreyDevice() {
      return this.telemetryFieldCase_ == 2;
    }

    public MoreyDeviceProto.MoreyDevice getMoreyDevice() {
      if (this.telemetryFieldCase_ == 2)
        return (MoreyDeviceProto.MoreyDevice)this.telemetryField_;
      return null;
    }

    public Telemetry setMoreyDevice(MoreyDeviceProto.MoreyDevice value) {
      if (value == null)
        throw new NullPointerException();
      this.telemetryFieldCase_ = 2;
      this.telemetryField_ = value;
      return this;
    }

    public boolean hasWindmill() {
      return this.telemetryFieldCase_ == 3;
    }

    public WindmillProto.Windmill getWindmill() {
      if (this.telemetryFieldCase_ == 3)
        return (WindmillProto.Windmill)this.telemetryField_;
      return null;
    }

    public Telemetry setWindmill(WindmillProto.Windmill value) {
      if (value == null)
        throw new NullPointerException();
      this.telemetryFieldCase_ = 3;
      this.telemetryField_ = value;
      return this;
    }

    public boolean hasMimeMessage() {
      return this.telemetryFieldCase_ == 4;
    }

    public MimeMessageProto.MimeMessage getMimeMessage() {
      if (this.telemetryFieldCase_ == 4)
        return (MimeMessageProto.MimeMessage)this.telemetryField_;
      return null;
    }

    public Telemetry setMimeMessage(MimeMessageProto.MimeMessage value) {
      if (value == null)
        throw new NullPointerException();
      this.telemetryFieldCase_ = 4;
      this.telemetryField_ = value;
      return this;
    }

    public boolean hasEnvData() {
      return this.telemetryFieldCase_ == 5;
    }

    public EnvDataProto.EnvData getEnvData() {
      if (this.telemetryFieldCase_ == 5)
        return (EnvDataProto.EnvData)this.telemetryField_;
      return null;
    }

    public Telemetry setEnvData(EnvDataProto.EnvData value) {
      if (value == null)
        throw new NullPointerException();
      this.telemetryFieldCase_ = 5;
      this.telemetryField_ = value;
      return this;
    }

    public Telemetry() {
      clear();
    }

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed, so it is recomputed after
     * the reset.
     */
    public Telemetry clear() {
      clearTelemetryField();
      this.cachedSize = -1;
      return this;
    }

    /**
     * The case holds a single number, so at most one branch matches and at most one field is
     * written; with case 0 no field of its own is written.
     */
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
      if (this.telemetryFieldCase_ == 1)
        output.writeMessage(1, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 2)
        output.writeMessage(2, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 3)
        output.writeMessage(3, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 4)
        output.writeMessage(4, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 5)
        output.writeMessage(5, (MessageNano)this.telemetryField_);
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo branch for branch so that the computed size matches the bytes actually
     * written.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.telemetryFieldCase_ == 1)
        size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 2)
        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 3)
        size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 4)
        size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)this.telemetryField_);
      if (this.telemetryFieldCase_ == 5)
        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano)this.telemetryField_);
      return size;
    }

    public Telemetry mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        // Each tag is the field number times 8 plus the wire type; all five fields are
        // length-delimited (type 2), which gives tags 10, 18, 26, 34 and 42.
        int tag = input.readTag();
        switch (tag)
        {
        // Other tags are skipped and the loop continues; when the skip helper reports false,
        // parsing stops and the message read so far is returned.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            continue;
          return this;
        // Tag 0 means the input is exhausted.
        case 0:
          return this;
        case 10:
          // Reusing the CalampDevice already held under case 1 makes repeated occurrences merge
          // into one message; any other held kind is discarded in favor of a new instance.
          if (this.telemetryFieldCase_ != 1)
            this.telemetryField_ = new CalAmpProto.CalampDevice();
          input.readMessage((MessageNano)this.telemetryField_);
          this.telemetryFieldCase_ = 1;
          break;
        case 18:
          if (this.telemetryFieldCase_ != 2)
            this.telemetryField_ = new MoreyDeviceProto.MoreyDevice();
          input.readMessage((MessageNano)this.telemetryField_);
          this.telemetryFieldCase_ = 2;
          break;
        case 26:
          if (this.telemetryFieldCase_ != 3)
            this.telemetryField_ = new WindmillProto.Windmill();
          input.readMessage((MessageNano)this.telemetryField_);
          this.telemetryFieldCase_ = 3;
          break;
        case 34:
          if (this.telemetryFieldCase_ != 4)
            this.telemetryField_ = new MimeMessageProto.MimeMessage();
          input.readMessage((MessageNano)this.telemetryField_);
          this.telemetryFieldCase_ = 4;
          break;
        case 42:
          if (this.telemetryFieldCase_ != 5)
            this.telemetryField_ = new EnvDataProto.EnvData();
          input.readMessage((MessageNano)this.telemetryField_);
          this.telemetryFieldCase_ = 5;
        }
      }
    }

    public static Telemetry parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      // Parses a whole byte array into a new instance; malformed input surfaces as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new Telemetry(), data);
    }

    public static Telemetry parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      // Reads from the buffer's current position until tag 0 or until an unknown tag stops
      // parsing.
      return new Telemetry().mergeFrom(input);
    }
  }
}
