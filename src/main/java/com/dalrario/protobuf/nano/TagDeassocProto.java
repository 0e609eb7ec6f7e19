/*
 * Defines the request and response messages for removing a tag association, as protobuf nano
 * messages. Request identifies a tag by id, external ids, secondary serial and two range-checked
 * ints; Response carries only an error text. Construction runs clear(), the two writer methods
 * share one set of skip-if-default checks, and mergeFrom assigns fields as their tags arrive until
 * input ends.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TagDeassocProto {

	public static final class Request extends MessageNano {

		/**
		 * Lazily created, shared empty array; volatile keeps the double-checked read in emptyArray
		 * correct across threads.
		 */
		private static volatile Request[] _emptyArray;

		public static Request[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The repeated null test under the lock makes sure only one array is assigned even
				// under concurrent first calls.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Request[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * All String fields must be non-null because the writers call equals on them directly.
		 */
		public String tagId;

		public String extId1;

		public String extId2;

		public String extId3;

		public String tagSecondarySerial;

		/**
		 * Only 0 to 3 pass the check in mergeFrom; other decoded values are dropped.
		 */
		public int tagType;

		public int tprotocol;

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
			// Marks the cached size stale after resetting every field.
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// Defaults (empty strings, zero ints) are never written, so they read back as
			// defaults.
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
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Uses the same conditions as writeTo, so the computed size equals the bytes actually
			// written.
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
			return size;
		}

		@Override
		public Request mergeFrom(CodedInputByteBufferNano input)
				throws java.io.IOException {
			while (true) {
				// Tag 42 is field 5 length-delimited and 56 is field 7 varint; 0 means the input
				// is exhausted.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown fields are skipped; a false return stops parsing and returns what
					// was read.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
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
					// A tagType outside 0 to 3 is ignored and the field keeps its prior value.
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
					// tprotocol outside 0 to 24 is ignored the same way.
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
				}
			}
		}

		public static Request parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Invalid or truncated bytes raise InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new Request(), data);
		}

		public static Request parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			// Reads to the end of the supplied input, so that input must hold exactly this
			// message.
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
		 * Must not be null; an empty string means no error and is omitted on the wire.
		 */
		public String errorMsg;

		public Response() {
			clear();
		}

		public Response clear() {
			this.errorMsg = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws java.io.IOException {
			// With an empty errorMsg the Response encodes to zero bytes.
			if (!this.errorMsg.equals("")) {
				output.writeString(1, this.errorMsg);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Counts the tag byte, the length varint and the string's encoded bytes, with the same
			// test as writeTo.
			int size = super.computeSerializedSize();
			if (!this.errorMsg.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1,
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
					// If field 1 appears more than once, the last value wins.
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
