/*
 * Holds a list of nested member messages and converts it to and from the protobuf wire format
 * through the nano runtime. Writing and size computation walk changedMembers in the same order and
 * skip the same null slots, so the bytes writeTo emits match the size the runtime reserves from
 * computeSerializedSize. Parsing appends each run of field-1 entries to the array already present,
 * so merging twice accumulates members instead of replacing them.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MemberInfosProto {
	final class MemberInfos extends MessageNano {
		private static volatile MemberInfos[] _emptyArray;
		
		public MemberInfoProto.MemberInfo[] changedMembers;
		
		public MemberInfos() {
			clear();
		}
		
		public static MemberInfos[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new MemberInfos[0];
					}
				}
			}
			return _emptyArray;
		}
		
		/**
		 * Uses the shared zero-length array rather than null, so callers can read length without a
		 * null check; cachedSize of -1 forces the next size request to recompute.
		 */
		public MemberInfos clear() {
			changedMembers = MemberInfoProto.MemberInfo.emptyArray();
			cachedSize = -1;
			return this;
		}
		
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (changedMembers != null && changedMembers.length > 0) {
				for (int i = 0; i < changedMembers.length; i++) {
					MemberInfoProto.MemberInfo element = changedMembers[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}
		
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (changedMembers != null && changedMembers.length > 0) {
				for (int i = 0; i < changedMembers.length; i++) {
					MemberInfoProto.MemberInfo element = changedMembers[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}
		
		@Override
		public MemberInfos mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					// Tag 10 is field 1 with wire type 2. With 2 members already held and a run of
					// 3 consecutive tag-10 entries, newArray gets 5 slots and copies the first 2.
					// Slots 2 and 3 are each read and then the next tag 10 is consumed. Slot 4 is
					// read last without consuming a tag, so the loop's readTag sees whatever
					// follows the run.
					case 10: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						int i = changedMembers == null ? 0 : changedMembers.length;
						MemberInfoProto.MemberInfo[] newArray = new MemberInfoProto.MemberInfo[i + arrayLength];
						if (i != 0) {
							System.arraycopy(changedMembers, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new MemberInfoProto.MemberInfo();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new MemberInfoProto.MemberInfo();
						input.readMessage(newArray[i]);
						changedMembers = newArray;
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
		
		public static MemberInfos parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new MemberInfos(), data);
		}
		
		public static MemberInfos parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new MemberInfos().mergeFrom(input);
		}
	}
}
