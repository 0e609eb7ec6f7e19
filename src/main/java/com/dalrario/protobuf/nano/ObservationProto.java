/*
 * Carries a device identifier, a key string, a list of tag identifiers, a signed 64-bit time and
 * an optional nested location, and converts them to and from the protobuf wire format through the
 * nano runtime. Strings equal to the empty default, a zero time and a null location are left out
 * of the output. writeTo and computeSerializedSize test the same conditions in the same order.
 * Both call equals on deviceId and apikey, so those two must not be null when serializing; clear
 * sets them to empty strings.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ObservationProto {
	final class Observation extends MessageNano {
		private static volatile Observation[] _emptyArray;
		
		// optional string deviceId = 1;
		public String deviceId;
		
		// optional string apikey = 2;
		public String apikey;
		
		// repeated string tagIds = 3;
		public String[] tagIds;
		
		// optional int64 observedOn = 4;
		public long observedOn;
		
		// optional Location observedAt = 5;
		public LocationProto.Location observedAt;
		
		public Observation() {
			clear();
		}
		
		public static Observation[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Observation[0];
					}
				}
			}
			return _emptyArray;
		}
		
		/**
		 * Resets to the defaults the write checks test against, using the runtime's shared empty
		 * string array for tagIds; cachedSize of -1 forces a fresh size computation.
		 */
		public Observation clear() {
			deviceId = "";
			apikey = "";
			tagIds = WireFormatNano.EMPTY_STRING_ARRAY;
			observedOn = 0L;
			observedAt = null;
			cachedSize = -1;
			return this;
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (!deviceId.equals("")) {
				output.writeString(1, deviceId);
			}
			if (!apikey.equals("")) {
				output.writeString(2, apikey);
			}
			if (tagIds != null && tagIds.length > 0) {
				for (int i = 0; i < tagIds.length; i++) {
					String element = tagIds[i];
					if (element != null) {
						output.writeString(3, element);
					}
				}
			}
			if (observedOn != 0L) {
				output.writeInt64(4, observedOn);
			}
			if (observedAt != null) {
				output.writeMessage(5, observedAt);
			}
			super.writeTo(output);
		}
		
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (!deviceId.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
			}
			if (!apikey.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, apikey);
			}
			// Every element shares tag 26, which fits in one byte, so each counted element adds
			// one tag byte. For example, {"ab", null, "c"} gives a dataCount of 2 and a dataSize
			// of 3 + 2 = 5, counting a length byte plus the characters of each string. That adds 7
			// in all, and the null is skipped here just as in writeTo.
			if (tagIds != null && tagIds.length > 0) {
				int dataCount = 0;
				int dataSize = 0;
				for (int i = 0; i < tagIds.length; i++) {
					String element = tagIds[i];
					if (element != null) {
						dataCount++;
						dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
					}
				}
				size += dataSize;
				size += 1 * dataCount;
			}
			if (observedOn != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(4, observedOn);
			}
			if (observedAt != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(5, observedAt);
			}
			return size;
		}
		
		@Override
		public Observation mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					case 10: {
						deviceId = input.readString();
						break;
					}
					case 18: {
						apikey = input.readString();
						break;
					}
					// Appends the run of consecutive tag-26 strings to any existing tagIds. Each
					// string but the last is followed by consuming the next tag 26, and the last
					// leaves the following tag for the loop's readTag.
					case 26: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						int i = tagIds == null ? 0 : tagIds.length;
						String[] newArray = new String[i + arrayLength];
						if (i != 0) {
							System.arraycopy(tagIds, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = input.readString();
							input.readTag();
						}
						newArray[i] = input.readString();
						tagIds = newArray;
						break;
					}
					case 32: {
						observedOn = input.readInt64();
						break;
					}
					// A location already present is merged into rather than replaced, so a second
					// field-5 record only overwrites the fields it carries.
					case 42: {
						if (observedAt == null) {
							observedAt = new LocationProto.Location();
						}
						input.readMessage(observedAt);
						break;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
				}
			}
		}
		
		public static Observation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Observation(), data);
		}
		
		public static Observation parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new Observation().mergeFrom(input);
		}
	}
}
