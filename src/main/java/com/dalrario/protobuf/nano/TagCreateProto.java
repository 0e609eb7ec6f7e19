/*
 * Defines the request and response messages for creating a tag, as self-serializing protobuf nano
 * messages. Request holds only scalar fields: external ids, a secondary serial, two range-checked
 * ints and three descriptive strings. Response holds an error text and an optional nested tag. In
 * both classes clear() sets the defaults that writeTo and computeSerializedSize test before
 * emitting a field, and mergeFrom fills fields tag by tag until the input ends.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TagCreateProto {

	public static final class Request extends MessageNano {

		/**
		 * Lazily created shared empty array; volatile is what makes the unlocked first read in
		 * emptyArray safe.
		 */
		private static volatile Request[] _emptyArray;

		public static Request[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// Re-checking inside the lock ensures only one array instance is ever stored, even
				// when several threads arrive together.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Request[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * extId1 is field 1 in this message; none of these strings may be null, since the writers
		 * call equals on them.
		 */
		public String extId1;

		public String extId2;

		public String extId3;

		public String tagSecondarySerial;

		/**
		 * Field 5, read from tag 40 (5 << 3 | 0, varint); parsing accepts only 0 to 3.
		 */
		public int tagType;

		public int tprotocol;

		public String description;

		public String manufacturer;

		public String model;

		public Request() {
			clear();
		}

		public Request clear() {
			extId1 = "";
			extId2 = "";
			extId3 = "";
			tagSecondarySerial = "";
			tagType = 0;
			tprotocol = 0;
			description = "";
			manufacturer = "";
			model = "";
			// Invalidating the cached size is required because every field just changed; a stale
			// size would corrupt a length prefix.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// Each field is written only when it differs from its default, so an all-default
			// Request serializes to zero bytes.
			if (!this.extId1.equals("")) {
				output.writeString(1, this.extId1);
			}
			if (!this.extId2.equals("")) {
				output.writeString(2, this.extId2);
			}
			if (!this.extId3.equals("")) {
				output.writeString(3, this.extId3);
			}
			if (!this.tagSecondarySerial.equals("")) {
				output.writeString(4, this.tagSecondarySerial);
			}
			if (this.tagType != 0) {
				output.writeInt32(5, this.tagType);
			}
			if (this.tprotocol != 0) {
				output.writeInt32(6, this.tprotocol);
			}
			if (!this.description.equals("")) {
				output.writeString(7, this.description);
			}
			if (!this.manufacturer.equals("")) {
				output.writeString(8, this.manufacturer);
			}
			if (!this.model.equals("")) {
				output.writeString(9, this.model);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Mirrors writeTo condition for condition; any field added to one method must be added
			// to the other with the same test.
			int size = super.computeSerializedSize();
			if (!this.extId1.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1,
						this.extId1);
			}
			if (!this.extId2.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2,
						this.extId2);
			}
			if (!this.extId3.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(3,
						this.extId3);
			}
			if (!this.tagSecondarySerial.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(4,
						this.tagSecondarySerial);
			}
			if (this.tagType != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(5,
						this.tagType);
			}
			if (this.tprotocol != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(6,
						this.tprotocol);
			}
			if (!this.description.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(7,
						this.description);
			}
			if (!this.manufacturer.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(8,
						this.manufacturer);
			}
			if (!this.model.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(9,
						this.model);
			}
			return size;
		}

		@Override
		public Request mergeFrom(CodedInputByteBufferNano input)
				throws java.io.IOException {
			while (true) {
				// Field 7 arrives as tag 58 (7 << 3 | 2, length-delimited); zero signals end of
				// input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown fields are consumed and discarded; a false return ends the parse
					// early with the fields read so far.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					this.extId1 = input.readString();
					break;
				}
				case 18: {
					this.extId2 = input.readString();
					break;
				}
				case 26: {
					this.extId3 = input.readString();
					break;
				}
				case 34: {
					this.tagSecondarySerial = input.readString();
					break;
				}
				case 40: {
					int value = input.readInt32();
					// Out-of-range tagType values are ignored silently, leaving the earlier value
					// in place.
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
				case 48: {
					int value = input.readInt32();
					// tprotocol accepts 0 through 24 only; for example a wire value of 25 is read
					// and thrown away.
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
				case 58: {
					this.description = input.readString();
					break;
				}
				case 66: {
					this.manufacturer = input.readString();
					break;
				}
				case 74: {
					this.model = input.readString();
					break;
				}
				}
			}
		}

		public static Request parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Decodes a whole byte array; bad input raises InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new Request(), data);
		}

		public static Request parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			// Consumes the remaining input, so it is only correct when the stream holds exactly
			// one Request.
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

		public String errorMsg;

		/**
		 * Null until a tag arrives on the wire or a caller sets one.
		 */
		public TagProto.Tag tag;

		public Response() {
			clear();
		}

		public Response clear() {
			this.errorMsg = "";
			this.tag = null;
			// Clearing the cached size forces the next size query to recompute from the cleared
			// fields.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// Error text is field 1 here and the nested tag is field 2.
			if (!this.errorMsg.equals("")) {
				output.writeString(1, this.errorMsg);
			}
			if (this.tag != null) {
				output.writeMessage(2, this.tag);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Nested size includes the tag byte, the length varint and the tag's own serialized
			// size.
			int size = super.computeSerializedSize();
			if (!this.errorMsg.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1,
						this.errorMsg);
			}
			if (this.tag != null) {
				size += CodedOutputByteBufferNano
						.computeMessageSize(2, this.tag);
			}
			return size;
		}

		@Override
		public Response mergeFrom(CodedInputByteBufferNano input)
				throws java.io.IOException {
			while (true) {
				// This local shadows the field of the same name, which is why case 18 must write
				// this.tag.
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
				case 18: {
					// Reuses an existing Tag so a repeated field 2 merges into it rather than
					// replacing it.
					if (this.tag == null) {
						this.tag = new TagProto.Tag();
					}
					input.readMessage(this.tag);
					break;
				}
				}
			}
		}

		public static Response parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Malformed bytes are reported as InvalidProtocolBufferNanoException rather than a
			// partial Response.
			return MessageNano.mergeFrom(new Response(), data);
		}

		public static Response parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new Response().mergeFrom(input);
		}
	}
}
