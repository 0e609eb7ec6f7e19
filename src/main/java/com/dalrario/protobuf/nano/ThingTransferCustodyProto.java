/*
 * Nano protobuf message pair: a request holding six string identifiers, two range-checked integer
 * codes, an optional nested location and two extra strings, and a response with an error text and
 * an optional nested thing. The interface only groups the two classes. Each class resets through
 * clear() in its constructor, writes non-default fields in field-number order via writeTo,
 * predicts that byte count in computeSerializedSize, and reads tags in a loop in mergeFrom until
 * input ends. Field 10 here is a string, so this request's bytes use a different wire type for
 * that number than a request carrying a boolean there.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ThingTransferCustodyProto {

	public static final class Request extends MessageNano {

		/**
		 * Zero-length array created once on first use; volatile so the unlocked check sees a fully
		 * built array.
		 */
		private static volatile Request[] _emptyArray;

		public static Request[] emptyArray() {
			// Lazily initializes the array, so we don't waste time if we don't
			// access it.
			if (_emptyArray == null) {
				// The second null test inside the shared library lock keeps concurrent first
				// callers from each creating an array.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Request[0];
					}
				}
			}
			return _emptyArray;
		}

		public Request() {
			// Begins at all defaults, so nothing of its own is written until fields are set.
			clear();
		}

		public String thingId;

		public String manufacturer;

		public String serialNo;

		public String extId1;

		public String extId2;

		public String extId3;

		/**
		 * Kept on parse only when 0 to 3.
		 */
		public int tagType;

		/**
		 * Kept on parse only when 0 to 24.
		 */
		public int tprotocol;

		/**
		 * Null means absent and is skipped when writing and sizing.
		 */
		public LocationProto.Location location;

		/**
		 * Written only when non-empty, as field 10 length-delimited.
		 */
		public String transferTo;

		public String transferType;

		/**
		 * Resetting cachedSize to -1 forces the next size query to recompute from the new
		 * contents.
		 */
		public Request clear() {
			thingId = "";
			manufacturer = "";
			serialNo = "";
			extId1 = "";
			extId2 = "";
			extId3 = "";
			tagType = 0;
			tprotocol = 0;
			location = null;
			transferTo = "";
			transferType = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields are emitted only when they differ from their defaults, so an all-default
			// request produces no bytes of its own.
			if (!this.thingId.equals("")) {
				output.writeString(1, this.thingId);
			}
			if (!this.manufacturer.equals("")) {
				output.writeString(2, this.manufacturer);
			}
			if (!this.serialNo.equals("")) {
				output.writeString(3, this.serialNo);
			}
			if (!this.extId1.equals("")) {
				output.writeString(4, this.extId1);
			}
			if (!this.extId2.equals("")) {
				output.writeString(5, this.extId2);
			}
			if (!this.extId3.equals("")) {
				output.writeString(6, this.extId3);
			}
			if (this.tagType != 0) {
				output.writeInt32(7, this.tagType);
			}
			if (this.tprotocol != 0) {
				output.writeInt32(8, this.tprotocol);
			}
			if (this.location != null) {
				output.writeMessage(9, this.location);
			}
			if (!this.transferTo.equals("")) {
				output.writeString(10, this.transferTo);
			}
			if (!this.transferType.equals("")) {
				output.writeString(11, this.transferType);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Each condition must match writeTo's, otherwise a nested copy's length prefix would
			// disagree with its bytes.
			int size = super.computeSerializedSize();
			if (!this.thingId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.thingId);
			}
			if (!this.manufacturer.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, this.manufacturer);
			}
			if (!this.serialNo.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3, this.serialNo);
			}
			if (!this.extId1.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4, this.extId1);
			}
			if (!this.extId2.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5, this.extId2);
			}
			if (!this.extId3.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, this.extId3);
			}
			if (this.tagType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, this.tagType);
			}
			if (this.tprotocol != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8, this.tprotocol);
			}
			if (this.location != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(9, this.location);
			}
			if (!this.transferTo.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(10, this.transferTo);
			}
			if (!this.transferType.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(11, this.transferType);
			}
			return size;
		}

		@Override
		public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				// Tag values are field number times 8 plus wire type: 56 is field 7 varint
				// (7*8+0), 74 is field 9 length-delimited (9*8+2), 82 is field 10 length-delimited
				// (10*8+2), 90 is field 11 length-delimited (11*8+2). Tag 0 ends the input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				case 10:
					// A string repeated in the input replaces the earlier value; the last one
					// wins.
					this.thingId = input.readString();
					continue;
				case 18:
					this.manufacturer = input.readString();
					continue;
				case 26:
					this.serialNo = input.readString();
					continue;
				case 34:
					this.extId1 = input.readString();
					continue;
				case 42:
					this.extId2 = input.readString();
					continue;
				case 50:
					this.extId3 = input.readString();
					continue;
				case 56: {
					int value = input.readInt32();
					// Out-of-range values are consumed but not stored; the outer break exits the
					// switch and the loop continues with the next tag.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
						this.tagType = value;
						break;
					}
					break;
				}
				case 64: {
					int value = input.readInt32();
					// Only 0 to 24 are stored; for example -1 or 25 is read and dropped, leaving
					// tprotocol unchanged.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
						this.tprotocol = value;
						break;
					}
					break;
				}
				case 74: {
					// Creating location only when null lets repeated field 9 data merge into one
					// instance.
					if (this.location == null) {
						this.location = new LocationProto.Location();
					}
					input.readMessage(this.location);
					continue;
				}
				case 82:
					this.transferTo = input.readString();
					continue;
				case 90:
					this.transferType = input.readString();
					continue;
				default:
					// Unknown tags are skipped by the library; a false result ends parsing with
					// the fields read so far.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
			}
		}

		public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			// Parses the full array into a new instance; read errors come back as
			// InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new Request(), data);
		}

		public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
			// Reads from the stream's current position until its input ends.
			return new Request().mergeFrom(input);
		}

	}

	public static final class Response extends MessageNano {

		private static volatile Response[] _emptyArray;

		public static Response[] emptyArray() {
			// Lazily initializes the array, so we don't waste time if we don't
			// access it.
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Response[0];
					}
				}
			}
			return _emptyArray;
		}

		public Response() {
			clear();
		}

		/**
		 * Empty means no error text and is not written.
		 */
		public String errorMsg;

		/**
		 * Null means absent and is not written.
		 */
		public ThingProto.Thing thing;

		public Response clear() {
			errorMsg = "";
			thing = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Empty errorMsg and null thing are skipped, so a default response writes no fields.
			if (!this.errorMsg.equals("")) {
				output.writeString(1, this.errorMsg);
			}
			if (this.thing != null) {
				output.writeMessage(2, this.thing);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Checks mirror writeTo so the size matches the bytes written.
			int size = super.computeSerializedSize();
			if (!this.errorMsg.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
			}
			if (this.thing != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.thing);
			}
			return size;
		}

		@Override
		public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				// Tag 10 is field 1 length-delimited (1*8+2); tag 18 is field 2 length-delimited
				// (2*8+2).
				case 10:
					this.errorMsg = input.readString();
					continue;
				case 18: {
					// An existing thing is reused so repeated field 2 data merges into it.
					if (this.thing == null) {
						this.thing = new ThingProto.Thing();
					}
					input.readMessage(this.thing);
					continue;
				}
				default:
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
			}
		}

		public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Response(), data);
		}

		public static Response parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new Response().mergeFrom(input);
		}

	}

}
