/*
 * Defines a Task message that the nano runtime moves to and from the protocol buffer wire format.
 * clear resets every field to its default, and writeTo emits the fields that differ from it in
 * field-number order. computeSerializedSize must total exactly those bytes. mergeFrom reads keys
 * back, overwriting scalars, appending to the three repeated fields and skipping unknown keys.
 * messageIds is written in packed form, but mergeFrom reads it in either packed or unpacked form;
 * parseFrom starts from a fresh Task and runs mergeFrom.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

@SuppressWarnings("all")
public interface TaskProto {
    /**
     * Mutable message with public fields. Field numbers 1 to 21 are fixed in writeTo and
     * mergeFrom, so apikey, though declared first, is field 21 on the wire.
     */
    public static final class Task extends
            MessageNano {

        /**
         * One zero-length array shared by every caller of emptyArray.
         */
        private static volatile Task[] _emptyArray;

        /**
         * Creates the array lazily. The volatile field lets the unlocked first check skip the lock
         * once the array is set, and the second check under the shared nano lock stops a duplicate
         * being made by a racing thread.
         */
        public static Task[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Task[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String apikey;

        public String taskId;

        public String jobId;

        public String ref;

        public String taskStatus;

        public long plannedStart;

        public long actualStart;

        public long completedDate;

        public String name;

        public String description;

        public String taskType;

        /**
         * Nested message for field 11; null means absent.
         */
        public LocationProto.Location taskLocation;

        public String performType;

        public long performTime;

        /**
         * Repeated string field 14; null entries are skipped on write and in the size count.
         */
        public String[] violations;

        /**
         * Repeated int64 field 15, written packed as one length-delimited record.
         */
        public long[] messageIds;

        /**
         * Repeated string field 16, whose two-byte key makes each entry one byte larger than the
         * same entry in violations.
         */
        public String[] rejectedBy;

        public String dispatchedTo;

        public long lastDispatchDate;

        public String dispatchToken;

        public String assigneeId;
        /**
         * Gives every string field the empty string, since writeTo and computeSerializedSize call
         * equals on them and must never see null.
         */
        public Task() {
            clear();
        }

        public Task clear() {
            apikey = "";
            taskId = "";
            jobId = "";
            ref = "";
            taskStatus = "";
            plannedStart = 0L;
            actualStart = 0L;
            completedDate = 0L;
            name = "";
            description = "";
            taskType = "";
            taskLocation = null;
            performType = "";
            performTime = 0L;
            violations = WireFormatNano.EMPTY_STRING_ARRAY;
            // Shared empty arrays; mergeFrom builds a new array in each repeated case rather than
            // writing into these.
            messageIds = WireFormatNano.EMPTY_LONG_ARRAY;
            rejectedBy = WireFormatNano.EMPTY_STRING_ARRAY;
            dispatchedTo = "";
            lastDispatchDate = 0L;
            dispatchToken = "";
            assigneeId = "";
            // Marks the cached size as unknown so it is computed again after the fields change.
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field equal to its default, so zero timestamps and empty strings are not
         * sent and come back as unset; the base class writes after the known fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.taskId.equals("")) {
                output.writeString(1, this.taskId);
            }
            if (!this.jobId.equals("")) {
                output.writeString(2, this.jobId);
            }
            if (!this.ref.equals("")) {
                output.writeString(3, this.ref);
            }
            if (!this.taskStatus.equals("")) {
                output.writeString(4, this.taskStatus);
            }
            if (this.plannedStart != 0L) {
                output.writeInt64(5, this.plannedStart);
            }
            if (this.actualStart != 0L) {
                output.writeInt64(6, this.actualStart);
            }
            if (this.completedDate != 0L) {
                output.writeInt64(7, this.completedDate);
            }
            if (!this.name.equals("")) {
                output.writeString(8, this.name);
            }
            if (!this.description.equals("")) {
                output.writeString(9, this.description);
            }
            if (!this.taskType.equals("")) {
                output.writeString(10, this.taskType);
            }
            if (this.taskLocation != null) {
                output.writeMessage(11, this.taskLocation);
            }
            if (!this.performType.equals("")) {
                output.writeString(12, this.performType);
            }
            if (this.performTime != 0L) {
                output.writeInt64(13, this.performTime);
            }
            if (this.violations != null && this.violations.length > 0) {
                for (int i = 0; i < this.violations.length; i++) {
                    String element = this.violations[i];
                    if (element != null) {
                        output.writeString(14, element);
                    }
                }
            }
            // Packed form: one key, one byte-length prefix, then the raw varints. The sizes are
            // summed first because the length has to precede the data. 122 is 15 << 3 | 2, the
            // length-delimited key for field 15.
            if (this.messageIds != null && this.messageIds.length > 0) {
                int dataSize = 0;
                for (int i = 0;
                     i < this.messageIds.length;
                     i++) {
                    long element = this.messageIds[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                output.writeRawVarint32(122);
                output.writeRawVarint32(dataSize);
                for (int i = 0;
                     i < this.messageIds.length;
                     i++) {
                    output.writeInt64NoTag(this.messageIds[i]);
                }
            }
            // Field 16's key, 16 << 3 | 2 = 130, takes two varint bytes.
            if (this.rejectedBy != null && this.rejectedBy.length > 0) {
                for (int i = 0; i < this.rejectedBy.length; i++) {
                    String element = this.rejectedBy[i];
                    if (element != null) {
                        output.writeString(16, element);
                    }
                }
            }
            if (!this.dispatchedTo.equals("")) {
                output.writeString(17, this.dispatchedTo);
            }
            if (this.lastDispatchDate != 0L) {
                output.writeInt64(18, this.lastDispatchDate);
            }
            if (!this.dispatchToken.equals("")) {
                output.writeString(19, this.dispatchToken);
            }
            if (!this.assigneeId.equals("")) {
                output.writeString(20, this.assigneeId);
            }
            // apikey goes last as field 21; its key, 170, also takes two bytes.
            if (!this.apikey.equals("")) {
                output.writeString(21, this.apikey);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo term for term and condition for condition; a parent that
         * length-prefixes this Task relies on the total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.taskId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.taskId);
            }
            if (!this.jobId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.jobId);
            }
            if (!this.ref.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.ref);
            }
            if (!this.taskStatus.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.taskStatus);
            }
            if (this.plannedStart != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.plannedStart);
            }
            if (this.actualStart != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, this.actualStart);
            }
            if (this.completedDate != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, this.completedDate);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.name);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.description);
            }
            if (!this.taskType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.taskType);
            }
            if (this.taskLocation != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, this.taskLocation);
            }
            if (!this.performType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, this.performType);
            }
            if (this.performTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(13, this.performTime);
            }
            // Field 14's key, 114, fits in one byte, so each non-null entry adds its
            // length-prefixed size plus 1.
            if (this.violations != null && this.violations.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.violations.length; i++) {
                    String element = this.violations[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            // Packed messageIds cost the data bytes, one key byte and the varint length. For {1,
            // 300}, the values take 1 and 2 bytes, so dataSize is 3 and the field adds 3 + 1 + 1 =
            // 5. A negative id takes 10 bytes as an int64 varint.
            if (this.messageIds != null && this.messageIds.length > 0) {
                int dataSize = 0;
                for (int i = 0;
                     i < this.messageIds.length;
                     i++) {
                    long element = this.messageIds[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                size += dataSize;
                size += 1;
                size += CodedOutputByteBufferNano
                        .computeRawVarint32Size(dataSize);
            }
            // For {"x", "yz"}, dataSize is 2 + 3 = 5 and the keys add 2 * 2 = 4, giving 9 in
            // total.
            if (this.rejectedBy != null && this.rejectedBy.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.rejectedBy.length; i++) {
                    String element = this.rejectedBy[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            if (!this.dispatchedTo.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(17, this.dispatchedTo);
            }
            if (this.lastDispatchDate != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(18, this.lastDispatchDate);
            }
            if (!this.dispatchToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, this.dispatchToken);
            }
            if (!this.assigneeId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(20, this.assigneeId);
            }
            if (!this.apikey.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(21, this.apikey);
            }
            return size;
        }

        /**
         * Loops over keys until readTag returns 0 at the end of input, or until an end-group key
         * stops it. Each key is field number << 3 | wire type, so 40 is field 5 as a varint and 90
         * is field 11 as a length-delimited message. Scalars are overwritten and repeated fields
         * are appended to.
         */
        @Override
        public Task mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.taskId = input.readString();
                        break;
                    }
                    case 18: {
                        this.jobId = input.readString();
                        break;
                    }
                    case 26: {
                        this.ref = input.readString();
                        break;
                    }
                    case 34: {
                        this.taskStatus = input.readString();
                        break;
                    }
                    case 40: {
                        this.plannedStart = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.actualStart = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.completedDate = input.readInt64();
                        break;
                    }
                    case 66: {
                        this.name = input.readString();
                        break;
                    }
                    case 74: {
                        this.description = input.readString();
                        break;
                    }
                    case 82: {
                        this.taskType = input.readString();
                        break;
                    }
                    // Reuses an existing Location, so repeated field-11 records merge into one
                    // object.
                    case 90: {
                        if (this.taskLocation == null) {
                            this.taskLocation = new LocationProto.Location();
                        }
                        input.readMessage(this.taskLocation);
                        break;
                    }
                    case 98: {
                        this.performType = input.readString();
                        break;
                    }
                    case 104: {
                        this.performTime = input.readInt64();
                        break;
                    }
                    // Counts the run of consecutive field-14 records, grows the array once and
                    // appends after the old entries. readTag between values consumes each repeated
                    // key, and the final string is read outside the loop so the key after the run
                    // stays for the outer loop.
                    case 114: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 114);
                        int i = this.violations == null ? 0 : this.violations.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.violations, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.violations = newArray;
                        break;
                    }
                    // Unpacked field 15 (wire type 0, key 120) uses the same run-and-append scheme
                    // as violations, with int64 values.
                    case 120: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 120);
                        int i = this.messageIds == null ? 0 : this.messageIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.messageIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.messageIds = newArray;
                        break;
                    }
                    // Packed field 15: pushLimit bounds the length-prefixed range, and a first
                    // pass counts the varints so the array can be sized. rewindToPosition returns
                    // to the start, a second pass reads the values after the existing ids, and
                    // popLimit then restores the outer bound. For 3 bytes holding 1 and 300,
                    // arrayLength is 2 and two ids are appended.
                    case 122: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.messageIds == null ? 0 : this.messageIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.messageIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.messageIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Run of field-16 records, appended the same way as violations.
                    case 130: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 130);
                        int i = this.rejectedBy == null ? 0 : this.rejectedBy.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rejectedBy, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.rejectedBy = newArray;
                        break;
                    }
                    case 138: {
                        this.dispatchedTo = input.readString();
                        break;
                    }
                    case 144: {
                        this.lastDispatchDate = input.readInt64();
                        break;
                    }
                    case 154: {
                        this.dispatchToken = input.readString();
                        break;
                    }
                    case 162: {
                        this.assigneeId = input.readString();
                        break;
                    }
                    case 170: {
                        this.apikey = input.readString();
                        break;
                    }
                    // Unknown keys are skipped and not kept, so they do not survive re-encoding; a
                    // false return from parseUnknownField means an end-group key, which ends this
                    // Task.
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
         * Parses the whole array as one Task, raising InvalidProtocolBufferNanoException on
         * malformed input.
         */
        public static Task parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Task(), data);
        }

        /**
         * Reads into a new Task from the stream's position up to its end or current limit.
         */
        public static Task parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Task().mergeFrom(input);
        }
    }

}
