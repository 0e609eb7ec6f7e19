/*
 * Converts a message with two signed 64-bit fields, presence as field 1 and presenceChange as
 * field 2, to and from the protobuf wire format through the nano runtime. Zero is the default, so
 * a field holding 0 is neither written nor counted in the size, and a parse leaves it at 0 unless
 * the input carries it. writeTo and computeSerializedSize apply the same checks and must stay in
 * step.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MemberPresenceProto {
	final class MemberPresence extends MessageNano {
		private static volatile MemberPresence[] _emptyArray;
		
		public long presence;
		
		public long presenceChange;
		
		public MemberPresence() {
			clear();
		}
		
		public static MemberPresence[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new MemberPresence[0];
					}
				}
			}
			return _emptyArray;
		}
		
		public MemberPresence clear() {
			presence = 0L;
			presenceChange = 0L;
			cachedSize = -1;
			return this;
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (presence != 0L) {
				output.writeInt64(1, presence);
			}
			if (presenceChange != 0L) {
				output.writeInt64(2, presenceChange);
			}
			super.writeTo(output);
		}
		
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (presence != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, presence);
			}
			if (presenceChange != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(2, presenceChange);
			}
			return size;
		}
		
		@Override
		public MemberPresence mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				// Tag 0 marks the end of input, and tags 8 and 16 are fields 1 and 2 as varints. A
				// field that appears more than once keeps the last value read.
				switch (tag) {
					case 0:
						return this;
					case 8: {
						presence = input.readInt64();
						break;
					}
					case 16: {
						presenceChange = input.readInt64();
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
		
		public static MemberPresence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new MemberPresence(), data);
		}
		
		public static MemberPresence parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new MemberPresence().mergeFrom(input);
		}
	}
}
