/*
 * Carries one snapshot of device counters, states and uptimes plus an optional nested vehicle
 * message and a timestamp, and converts it to and from the protobuf wire format through the nano
 * runtime. Each scalar field is written only when non-zero and the nested message only when
 * non-null, so a freshly cleared instance serializes to zero bytes. writeTo and
 * computeSerializedSize test the same conditions in the same field order, and mergeFrom maps each
 * wire tag back to the field with the matching number. Adding a field means touching clear and all
 * three methods.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MoreyDeviceProto {
	final class MoreyDevice extends MessageNano {
		private static volatile MoreyDevice[] _emptyArray;
		
		/**
		 * Null means absent; when set it is written as field 1 even if every field inside it holds
		 * its default.
		 */
		public VehicleDataProto.VehicleData vehicleData;
		/**
		 * The int fields from here through relativeSignalStrengthFromModem carry uint32 values, so
		 * a wire value above 2147483647 reads back as a negative Java int, and writing such a
		 * negative int reproduces the same unsigned value.
		 */
		public int udpBytesReceived;
		public int udpBytesSent;
		public int tcpBytesReceived;
		public int tcpBytesSent;
		public int gpsState;
		public int modemState;
		public int moreyDeviceState;
		public int errorCount;
		public int totalErrorCount;
		public int systemUptime;
		public int systemUptimeCurrent;
		public int gpsActiveCount;
		public int gpsUptime;
		public int gpsUptimeCurrent;
		public int modemActiveCount;
		public int modemUptime;
		public int modemUptimeCurrent;
		public int gpsFailCount;
		public int modemConnectFailCount;
		public int modemConnectRetryCount;
		public int communicationsFailCount;
		public int communicationsRetryCount;
		public int resetsSincePowerUp;
		public int systemWakeCount;
		public int relativeSignalStrengthFromModem;
		/**
		 * Signed 64-bit value written as int64, so a negative timestamp costs ten varint bytes
		 * plus its two-byte tag.
		 */
		public long timestamp;
		
		/**
		 * Starts from clear so every field has its default before any merge.
		 */
		public MoreyDevice() {
			clear();
		}
		
		/**
		 * Returns one shared zero-length array. The second null check inside the lock stops two
		 * threads that both saw null from each creating one, and volatile makes the published
		 * array visible to other threads.
		 */
		public static MoreyDevice[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new MoreyDevice[0];
					}
				}
			}
			return _emptyArray;
		}
		
		/**
		 * Restores every field to its default so the instance matches one fresh from the
		 * constructor; cachedSize of -1 discards any size cached before the reset.
		 */
		public MoreyDevice clear() {
			vehicleData = null;
			udpBytesReceived = 0;
			udpBytesSent = 0;
			tcpBytesReceived = 0;
			tcpBytesSent = 0;
			gpsState = 0;
			modemState = 0;
			moreyDeviceState = 0;
			errorCount = 0;
			totalErrorCount = 0;
			systemUptime = 0;
			systemUptimeCurrent = 0;
			gpsActiveCount = 0;
			gpsUptime = 0;
			gpsUptimeCurrent = 0;
			modemActiveCount = 0;
			modemUptime = 0;
			modemUptimeCurrent = 0;
			gpsFailCount = 0;
			modemConnectFailCount = 0;
			modemConnectRetryCount = 0;
			communicationsFailCount = 0;
			communicationsRetryCount = 0;
			resetsSincePowerUp = 0;
			systemWakeCount = 0;
			relativeSignalStrengthFromModem = 0;
			timestamp = 0L;
			cachedSize = -1;
			return this;
		}
		
		/**
		 * Writes fields in ascending field-number order, each preceded by its tag. Zero-valued
		 * scalars and a null vehicleData are skipped, and a reader leaves an absent field at that
		 * same default, so skipping loses nothing.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (vehicleData != null) {
				output.writeMessage(1, vehicleData);
			}
			// A udpBytesReceived of 1 costs 2 bytes here: the one-byte tag 16 and the one-byte
			// varint.
			if (udpBytesReceived != 0) {
				output.writeUInt32(2, udpBytesReceived);
			}
			if (udpBytesSent != 0) {
				output.writeUInt32(3, udpBytesSent);
			}
			if (tcpBytesReceived != 0) {
				output.writeUInt32(4, tcpBytesReceived);
			}
			if (tcpBytesSent != 0) {
				output.writeUInt32(5, tcpBytesSent);
			}
			if (gpsState != 0) {
				output.writeUInt32(6, gpsState);
			}
			if (modemState != 0) {
				output.writeUInt32(7, modemState);
			}
			if (moreyDeviceState != 0) {
				output.writeUInt32(8, moreyDeviceState);
			}
			if (errorCount != 0) {
				output.writeUInt32(9, errorCount);
			}
			if (totalErrorCount != 0) {
				output.writeUInt32(10, totalErrorCount);
			}
			if (systemUptime != 0) {
				output.writeUInt32(11, systemUptime);
			}
			if (systemUptimeCurrent != 0) {
				output.writeUInt32(12, systemUptimeCurrent);
			}
			if (gpsActiveCount != 0) {
				output.writeUInt32(13, gpsActiveCount);
			}
			if (gpsUptime != 0) {
				output.writeUInt32(14, gpsUptime);
			}
			if (gpsUptimeCurrent != 0) {
				output.writeUInt32(15, gpsUptimeCurrent);
			}
			// From field 16 on, the tag value is 128 or more and takes two varint bytes instead of
			// one.
			if (modemActiveCount != 0) {
				output.writeUInt32(16, modemActiveCount);
			}
			if (modemUptime != 0) {
				output.writeUInt32(17, modemUptime);
			}
			if (modemUptimeCurrent != 0) {
				output.writeUInt32(18, modemUptimeCurrent);
			}
			if (gpsFailCount != 0) {
				output.writeUInt32(19, gpsFailCount);
			}
			if (modemConnectFailCount != 0) {
				output.writeUInt32(20, modemConnectFailCount);
			}
			if (modemConnectRetryCount != 0) {
				output.writeUInt32(21, modemConnectRetryCount);
			}
			if (communicationsFailCount != 0) {
				output.writeUInt32(22, communicationsFailCount);
			}
			if (communicationsRetryCount != 0) {
				output.writeUInt32(23, communicationsRetryCount);
			}
			if (resetsSincePowerUp != 0) {
				output.writeUInt32(24, resetsSincePowerUp);
			}
			if (systemWakeCount != 0) {
				output.writeUInt32(25, systemWakeCount);
			}
			if (relativeSignalStrengthFromModem != 0) {
				output.writeUInt32(26, relativeSignalStrengthFromModem);
			}
			if (timestamp != 0L) {
				output.writeInt64(27, timestamp);
			}
			super.writeTo(output);
		}
		
		/**
		 * Must mirror writeTo exactly; a field added there without a matching term here makes the
		 * reserved size disagree with the bytes written.
		 */
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (vehicleData != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, vehicleData);
			}
			if (udpBytesReceived != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, udpBytesReceived);
			}
			if (udpBytesSent != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, udpBytesSent);
			}
			if (tcpBytesReceived != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(4, tcpBytesReceived);
			}
			if (tcpBytesSent != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(5, tcpBytesSent);
			}
			if (gpsState != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(6, gpsState);
			}
			if (modemState != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(7, modemState);
			}
			if (moreyDeviceState != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(8, moreyDeviceState);
			}
			if (errorCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, errorCount);
			}
			if (totalErrorCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(10, totalErrorCount);
			}
			if (systemUptime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(11, systemUptime);
			}
			if (systemUptimeCurrent != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12, systemUptimeCurrent);
			}
			if (gpsActiveCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(13, gpsActiveCount);
			}
			if (gpsUptime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(14, gpsUptime);
			}
			if (gpsUptimeCurrent != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(15, gpsUptimeCurrent);
			}
			// For example, a modemActiveCount of 300 adds 4 bytes, 2 for tag 128 and 2 for the
			// varint of 300, where the same value in field 15 would add 3.
			if (modemActiveCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(16, modemActiveCount);
			}
			if (modemUptime != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(17, modemUptime);
			}
			if (modemUptimeCurrent != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(18, modemUptimeCurrent);
			}
			if (gpsFailCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(19, gpsFailCount);
			}
			if (modemConnectFailCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(20, modemConnectFailCount);
			}
			if (modemConnectRetryCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(21, modemConnectRetryCount);
			}
			if (communicationsFailCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(22, communicationsFailCount);
			}
			if (communicationsRetryCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(23, communicationsRetryCount);
			}
			if (resetsSincePowerUp != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(24, resetsSincePowerUp);
			}
			if (systemWakeCount != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(25, systemWakeCount);
			}
			if (relativeSignalStrengthFromModem != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(26, relativeSignalStrengthFromModem);
			}
			if (timestamp != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(27, timestamp);
			}
			return size;
		}
		
		/**
		 * Reads tags until the end of input, each tag being the field number times 8 plus the wire
		 * type. For example, 216 is field 27 as a varint and 10 is field 1 as a length-delimited
		 * message. A field seen twice keeps the last value, except the nested message, which is
		 * merged.
		 */
		@Override
		public MoreyDevice mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					// An already present vehicleData is merged into rather than replaced, so
					// fields absent from this record keep their earlier values.
					case 10: {
						if (vehicleData == null) {
							vehicleData = new VehicleDataProto.VehicleData();
						}
						input.readMessage(vehicleData);
						break;
					}
					case 16: {
						udpBytesReceived = input.readUInt32();
						break;
					}
					case 24: {
						udpBytesSent = input.readUInt32();
						break;
					}
					case 32: {
						tcpBytesReceived = input.readUInt32();
						break;
					}
					case 40: {
						tcpBytesSent = input.readUInt32();
						break;
					}
					case 48: {
						gpsState = input.readUInt32();
						break;
					}
					case 56: {
						modemState = input.readUInt32();
						break;
					}
					case 64: {
						moreyDeviceState = input.readUInt32();
						break;
					}
					case 72: {
						errorCount = input.readUInt32();
						break;
					}
					case 80: {
						totalErrorCount = input.readUInt32();
						break;
					}
					case 88: {
						systemUptime = input.readUInt32();
						break;
					}
					case 96: {
						systemUptimeCurrent = input.readUInt32();
						break;
					}
					case 104: {
						gpsActiveCount = input.readUInt32();
						break;
					}
					case 112: {
						gpsUptime = input.readUInt32();
						break;
					}
					case 120: {
						gpsUptimeCurrent = input.readUInt32();
						break;
					}
					case 128: {
						modemActiveCount = input.readUInt32();
						break;
					}
					case 136: {
						modemUptime = input.readUInt32();
						break;
					}
					case 144: {
						modemUptimeCurrent = input.readUInt32();
						break;
					}
					case 152: {
						gpsFailCount = input.readUInt32();
						break;
					}
					case 160: {
						modemConnectFailCount = input.readUInt32();
						break;
					}
					case 168: {
						modemConnectRetryCount = input.readUInt32();
						break;
					}
					case 176: {
						communicationsFailCount = input.readUInt32();
						break;
					}
					case 184: {
						communicationsRetryCount = input.readUInt32();
						break;
					}
					case 192: {
						resetsSincePowerUp = input.readUInt32();
						break;
					}
					case 200: {
						systemWakeCount = input.readUInt32();
						break;
					}
					case 208: {
						relativeSignalStrengthFromModem = input.readUInt32();
						break;
					}
					case 216: {
						timestamp = input.readInt64();
						break;
					}
					// Unrecognized tags are skipped by the runtime; a false return, which it gives
					// for an end-group tag, ends this message.
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
				}
			}
		}
		
		/**
		 * Parses a complete byte array into a fresh instance; malformed input surfaces as
		 * InvalidProtocolBufferNanoException.
		 */
		public static MoreyDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new MoreyDevice(), data);
		}
		
		/**
		 * Reads from the stream until mergeFrom meets a zero tag or an end-group tag.
		 */
		public static MoreyDevice parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new MoreyDevice().mergeFrom(input);
		}
	}
}
