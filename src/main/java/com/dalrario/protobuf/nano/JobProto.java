/*
 * Holds one job record, made of identifier and text strings, int64 timestamps and a repeated
 * string list, and converts it to and from the protocol buffer wire format. clear() sets the
 * defaults that writeTo and computeSerializedSize both leave out. The two methods walk the fields
 * in the same order with the same tests, so the size computed ahead matches the bytes written.
 * mergeFrom reads tags until end of input, overwriting single fields and appending to rejectedBy,
 * and the parseFrom methods run it on a freshly cleared instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This is the Protobuf definition for a Job object.
 */
public interface JobProto {
    final class Job extends MessageNano {
        private static volatile Job[] _emptyArray;

        /**
         * Returns a shared empty array of Job, created lazily.
         */
        public static Job[] emptyArray() {
            // Double-checked locking: the volatile read avoids the lock once the array exists, and
            // the second null test inside the lock keeps racing threads from each building one.
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Job[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string job_id = 1;
        public String jobId;

        // string ref = 2
        public String ref;

        // string apikey = 3
        public String apikey;

        // string name = 4
        public String name;

        // string description = 5
        public String description;

        // string job_type = 6
        public String jobType;

        // string job_status = 7
        public String jobStatus;

        // int64 create_date = 8;
        public long createDate;

        // int64 planned_start = 9;
        public long plannedStart;

        // int64 actual_start = 10;
        public long actualStart;

        // int64 completed_date = 11
        public long completedDate;

        // int64 last_dispatched_on = 12
        public long lastDispatchDate;

        // repeated string rejectedBy = 13
        public String[] rejectedBy;

        // string dispatched_to = 14
        public String dispatchedTo;

        // string dispatchedToken = 15
        public String dispatchToken;

        // string assigneeId = 16
        public String assigneeId;

        // string dispatchType = 17
        public String dispatchType;

        /**
         * Create an object and clear it.
         */
        public Job() {
            // clear() gives every string an empty value, which writeTo and computeSerializedSize
            // need because they call equals on each string.
            clear();
        }

        /**
         * Resets all fields of this Job to their defaults.
         */
        public Job clear() {
            jobId = "";
            ref = "";
            apikey = "";
            name = "";
            description = "";
            jobType = "";
            jobStatus = "";
            createDate = 0L;
            plannedStart = 0L;
            actualStart = 0L;
            completedDate = 0L;
            lastDispatchDate = 0L;
            rejectedBy = WireFormatNano.EMPTY_STRING_ARRAY;
            dispatchedTo = "";
            dispatchToken = "";
            assigneeId = "";
            dispatchType = "";
            // -1 marks the serialized size as not yet computed, so the next size query recomputes
            // it.
            cachedSize = -1;
            // Returns this so a reset can be chained with further calls.
            return this;
        }

        /**
         * writeTo Stream the data for the Job out
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty string or a zero timestamp is left out entirely, so a reader sees a zero
            // timestamp and one never set as the same value.
            if (!this.jobId.equals("")) {
                output.writeString(1, this.jobId);
            }
            if (!this.ref.equals("")) {
                output.writeString(2, this.ref);
            }
            if (!this.apikey.equals("")) {
                output.writeString(3, this.apikey);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (!this.description.equals("")) {
                output.writeString(5, this.description);
            }
            if (!this.jobType.equals("")) {
                output.writeString(6, this.jobType);
            }
            if (!this.jobStatus.equals("")) {
                output.writeString(7, this.jobStatus);
            }
            if (this.createDate != 0L) {
                output.writeInt64(8, this.createDate);
            }
            if (this.plannedStart != 0L) {
                output.writeInt64(9, this.plannedStart);
            }
            if (this.actualStart != 0L) {
                output.writeInt64(10, this.actualStart);
            }
            if (this.completedDate != 0L) {
                output.writeInt64(11, this.completedDate);
            }
            if (this.lastDispatchDate != 0L) {
                output.writeInt64(12, this.lastDispatchDate);
            }
            // Each non-null rejectedBy entry is written as its own field 13 entry. Null entries
            // are dropped, so reading the bytes back can give a shorter array.
            if (this.rejectedBy != null && this.rejectedBy.length > 0) {
                for (int i = 0; i < this.rejectedBy.length; i++) {
                    String element = this.rejectedBy[i];
                    if (element != null) {
                        output.writeString(13, element);
                    }
                }
            }
            if (!this.dispatchedTo.equals("")) {
                output.writeString(14, this.dispatchedTo);
            }
            if (!this.dispatchToken.equals("")) {
                output.writeString(15, this.dispatchToken);
            }
            // Fields 16 and 17 are numbered above 15, so their tags (130 and 138) take two bytes;
            // the library's writeString and size helpers account for this.
            if (!this.assigneeId.equals("")) {
                output.writeString(16, this.assigneeId);
            }
            if (!this.dispatchType.equals("")) {
                output.writeString(17, this.dispatchType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, jobId "j1" plus createDate 5 gives (1 tag + 1 length + 2) + (1 tag + 1
            // varint) = 6 bytes.
            int size = super.computeSerializedSize();
            if (!this.jobId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.jobId);
            }
            if (!this.ref.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.ref);
            }
            if (!this.apikey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.apikey);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.description);
            }
            if (!this.jobType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.jobType);
            }
            if (!this.jobStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.jobStatus);
            }
            if (this.createDate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.createDate);
            }
            if (this.plannedStart != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.plannedStart);
            }
            if (this.actualStart != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.actualStart);
            }
            if (this.completedDate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.completedDate);
            }
            if (this.lastDispatchDate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.lastDispatchDate);
            }
            if (this.rejectedBy != null && this.rejectedBy.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.rejectedBy.length; i++) {
                    String element = this.rejectedBy[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 106 (13 × 8 + 2) fits in one byte, so each non-null entry costs one tag byte
                // plus its length-prefixed string. For entries "a" and "bc" the total is (1 + 1 +
                // 1) + (1 + 1 + 2) = 7.
                size += 1 * dataCount;
            }
            if (!this.dispatchedTo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.dispatchedTo);
            }
            if (!this.dispatchToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.dispatchToken);
            }
            if (!this.assigneeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.assigneeId);
            }
            if (!this.dispatchType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.dispatchType);
            }
            return size;
        }

        @Override
        public Job mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tags 64 to 96 are the varint timestamps, fields 8 to 12 (8 × 8 = 64). Every other
            // known tag is a length-delimited string, and a repeated tag overwrites the earlier
            // value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.jobId = input.readString();
                        break;
                    }
                    case 18: {
                        this.ref = input.readString();
                        break;
                    }
                    case 26: {
                        this.apikey = input.readString();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                    case 42: {
                        this.description = input.readString();
                        break;
                    }
                    case 50: {
                        this.jobType = input.readString();
                        break;
                    }
                    case 58: {
                        this.jobStatus = input.readString();
                        break;
                    }
                    case 64: {
                        this.createDate = input.readInt64();
                        break;
                    }
                    case 72: {
                        this.plannedStart = input.readInt64();
                        break;
                    }
                    case 80: {
                        this.actualStart = input.readInt64();
                        break;
                    }
                    case 88: {
                        this.completedDate = input.readInt64();
                        break;
                    }
                    case 96: {
                        this.lastDispatchDate = input.readInt64();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts this entry plus the run of tag-106
                    // entries right after it, then rewinds. The new array holds the old entries
                    // followed by that run, and the loop reads each next tag only to consume it.
                    case 106: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 106);
                        int i = rejectedBy == null ? 0 : this.rejectedBy.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rejectedBy, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }

                        // The last entry of the run is read without consuming a following tag, so
                        // the outer loop's readTag sees whatever comes next.
                        newArray[i] = input.readString();
                        this.rejectedBy = newArray;
                        break;
                    }
                    case 114: {
                        this.dispatchedTo = input.readString();
                        break;
                    }
                    case 122: {
                        this.dispatchToken = input.readString();
                        break;
                    }
                    // 130 and 138 are fields 16 and 17 with wire type 2, read from their two-byte
                    // tags.
                    case 130: {
                        this.assigneeId = input.readString();
                        break;
                    }
                    case 138: {
                        this.dispatchType = input.readString();
                        break;
                    }
                    // Unknown tags are skipped; a false return from parseUnknownField stops
                    // parsing and keeps what was read.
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
         * Merges the whole byte array into a fresh Job, so absent fields keep their cleared
         * defaults.
         */
        public static Job parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Job(), data);
        }

        /**
         * Reads from an existing stream until end of input or a stop from parseUnknownField.
         */
        public static Job parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Job().mergeFrom(input);
        }
    }
}
