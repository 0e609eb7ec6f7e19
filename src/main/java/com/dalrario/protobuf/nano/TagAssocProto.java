/*
 * Defines the request and response messages for associating a tag, as protobuf nano messages that
 * encode and decode themselves. Request carries tag identifiers, two enum-like ints, a thing id
 * and an optional nested location; Response carries an optional nested thing and an error text.
 * Each class follows the same cycle: the constructor calls clear() to set defaults, writeTo and
 * computeSerializedSize skip every field still at its default, and mergeFrom reads tags until end
 * of input. A field left at its default therefore travels as absent and parses back to that same
 * default.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TagAssocProto {

	public static final class Request extends MessageNano {

		/**
		 * Shared zero-length array, built on the first emptyArray() call; volatile so the
		 * double-checked lock below publishes it safely to other threads.
		 */
		private static volatile Request[] _emptyArray;

		public static Request[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The second null check under the lock stops two racing threads from both
				// assigning; the lock is the library's shared one, not one per class.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Request[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * String fields must stay non-null, because writeTo and computeSerializedSize call equals
		 * on them and would throw NullPointerException.
		 */
		public String tagId;

		public String extId1;

		public String extId2;

		public String extId3;

		public String tagSecondarySerial;

		/**
		 * Parsing keeps only 0 to 3 here, but writeTo sends whatever int is assigned, so a caller
		 * can write a value this class would refuse to read back.
		 */
		public int tagType;

		public int tprotocol;

		public String thingId;

		/**
		 * Null means absent; mergeFrom allocates it on the first occurrence.
		 */
		public LocationProto.Location atLocation;

		public Request() {
			clear();
		}

		public Request clear() {
			tagId = "";
			extId1 = "";
			extId2 = "";
			extId3 = "";
			tagSecondarySerial = "";
			tagType = 0;
			tprotocol = 0;
			thingId = "";
			atLocation = null;
			// Resets the library's cached size so the next getSerializedSize recomputes it rather
			// than returning a stale length.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// Fields go out in ascending field order and only when non-default; for example tagId
			// "ab" costs 4 bytes: one tag byte, one length byte and two characters.
			if (!this.tagId.equals("")) {
				output.writeString(1, this.tagId);
			}
			if (!this.extId1.equals("")) {
				output.writeString(2, this.extId1);
			}
			if (!this.extId2.equals("")) {
				output.writeString(3, this.extId2);
			}
			if (!this.extId3.equals("")) {
				output.writeString(4, this.extId3);
			}
			if (!this.tagSecondarySerial.equals("")) {
				output.writeString(5, this.tagSecondarySerial);
			}
			if (this.tagType != 0) {
				output.writeInt32(6, this.tagType);
			}
			if (this.tprotocol != 0) {
				output.writeInt32(7, this.tprotocol);
			}
			if (!this.thingId.equals("")) {
				output.writeString(8, this.thingId);
			}
			if (this.atLocation != null) {
				output.writeMessage(9, this.atLocation);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Must apply exactly the same skip conditions as writeTo; if they drift apart, the
			// length prefix written for this message when nested no longer matches the bytes that
			// follow.
			int size = super.computeSerializedSize();
			if (!this.tagId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1,
						this.tagId);
			}
			if (!this.extId1.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2,
						this.extId1);
			}
			if (!this.extId2.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3,
						this.extId2);
			}
			if (!this.extId3.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						this.extId3);
			}
			if (!this.tagSecondarySerial.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(5,
						this.tagSecondarySerial);
			}
			if (this.tagType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6,
						this.tagType);
			}
			if (this.tprotocol != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7,
						this.tprotocol);
			}
			if (!this.thingId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8,
						this.thingId);
			}
			if (this.atLocation != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(9,
						this.atLocation);
			}
			return size;
		}

		@Override
		public Request mergeFrom(CodedInputByteBufferNano input)
				throws java.io.IOException {
			while (true) {
				// A tag is the field number shifted left three bits, ORed with the wire type: 10
				// is field 1 length-delimited, 48 is field 6 varint, 74 is field 9
				// length-delimited. readTag returns 0 at end of input, which ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Unrecognized tags are skipped instead of rejected; a false return stops
					// parsing and keeps what has been read so far.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					// If a scalar field appears twice, the later value overwrites the earlier one.
					this.tagId = input.readString();
					break;
				}
				case 18: {
					this.extId1 = input.readString();
					break;
				}
				case 26: {
					this.extId2 = input.readString();
					break;
				}
				case 34: {
					this.extId3 = input.readString();
					break;
				}
				case 42: {
					this.tagSecondarySerial = input.readString();
					break;
				}
				case 48: {
					int value = input.readInt32();
					// Values outside 0 to 3 are dropped without error and tagType keeps its
					// previous value; a wire value of 7 on a fresh message leaves it at 0.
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
				case 56: {
					int value = input.readInt32();
					// Only 0 through 24 are accepted; anything else, negatives included, is
					// discarded the same way.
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
				case 66: {
					this.thingId = input.readString();
					break;
				}
				case 74: {
					// Repeated occurrences merge into the same Location instance instead of
					// replacing it.
					if (this.atLocation == null) {
						this.atLocation = new LocationProto.Location();
					}
					input.readMessage(this.atLocation);
					break;
				}
				}
			}
		}

		public static Request parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new Request(), data);
		}

		public static Request parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			// Reads up to the end of the input, not just one message, so the caller must bound the
			// input if more data follows.
			return new Request().mergeFrom(input);
		}
	}

	public static final class Response extends MessageNano {

		private static volatile Response[] _emptyArray;

		public static Response[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Response[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Null when no thing is present; mergeFrom creates it lazily and merges repeated
		 * occurrences into it.
		 */
		public ThingProto.Thing thing;

		/**
		 * An empty string means no error text and is left off the wire.
		 */
		public String errorMsg;

		public Response() {
			clear();
		}

		public Response clear() {
			this.thing = null;
			this.errorMsg = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			if (this.thing != null) {
				output.writeMessage(1, this.thing);
			}
			if (!this.errorMsg.equals("")) {
				output.writeString(2, this.errorMsg);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.thing != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1,
						this.thing);
			}
			if (!this.errorMsg.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2,
						this.errorMsg);
			}
			return size;
		}

		@Override
		public Response mergeFrom(CodedInputByteBufferNano input)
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
					if (this.thing == null) {
						this.thing = new ThingProto.Thing();
					}
					input.readMessage(this.thing);
					break;
				}
				case 18: {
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
