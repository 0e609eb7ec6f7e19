/*
 * Defines the messages an account service exchanges as protocol buffer records on the nano
 * runtime, plus the AccountInfo record that several of them embed. Each type keeps its data in
 * public fields, except AccountUpdateChangeset, which keeps one value at a time in a single one-of
 * slot. Data leaves through computeSerializedSize and writeTo, which emit plain fields only when
 * they differ from their defaults. Data comes in through mergeFrom, which reads tags until end of
 * input and routes each one to a field. A tag is the field number times 8 plus the wire type, so
 * each mergeFrom case label can be traced back to a field number used when writing. Nested and
 * repeated messages recurse into the element type's own writeTo and mergeFrom, and repeated fields
 * start as a shared zero-length array.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface AccountServiceProto {

    /**
     * Carries the outcome of an account update as one optional error text. An empty errorMsg is
     * the default and is not put on the wire, so a reply with no error serializes to zero bytes of
     * its own and parses back with errorMsg equal to the empty string.
     */
    public static final class AccountUpdateResponse extends
            MessageNano {

        /**
         * Holds the shared zero-length array. It is volatile so that a thread which sees a
         * non-null value outside the lock also sees the finished array object.
         */
        private static volatile AccountUpdateResponse[] _emptyArray;
        /**
         * Creates one zero-length array lazily with double-checked locking on the library-wide
         * lazy-init lock. The outer test avoids locking once the array exists, and the inner test
         * stops two racing threads from each creating one. An array with no elements cannot be
         * changed, so the one instance is handed to every caller.
         */
        public static AccountUpdateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountUpdateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        /**
         * Runs clear at construction so errorMsg starts as the empty string instead of null;
         * writeTo and computeSerializedSize call equals on it and depend on that.
         */
        public AccountUpdateResponse() {
            clear();
        }

        /**
         * Puts the field back to its default and sets cachedSize to -1, which tells the
         * MessageNano base that the size must be computed again instead of reusing one from before
         * the reset. Returns this so calls can be chained.
         */
        public AccountUpdateResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 as a length-delimited string only when it is non-empty, then lets the
         * base class append its part. The skip rule must stay identical to the one in
         * computeSerializedSize, because nested copies of a message are prefixed with the length
         * that method produces.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class total and adds the error text's cost. For example,
            // errorMsg "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all; an empty
            // errorMsg adds nothing.
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        /**
         * Merges into the current state instead of resetting it, so a field absent from the input
         * keeps its old value. When field 1 appears more than once, the last occurrence wins.
         */
        @Override
        public AccountUpdateResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the input or the current pushed limit is exhausted, and
                // case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips a tag this type does not know according to its wire type, so known
                        // fields that follow still parse; the skipped data is not kept. A false
                        // result means an end-group tag was met, which also closes this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 times 8 plus wire type 2, the length-delimited type used
                    // for strings.
                    case 10: {
                        this.errorMsg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and fills it from the whole array through MessageNano.mergeFrom.
         * That call reports truncated or malformed bytes as InvalidProtocolBufferNanoException,
         * and it rejects input that stops at an end-group tag rather than at the real end.
         */
        public static AccountUpdateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountUpdateResponse(), data);
        }

        /**
         * Fills a fresh instance from the stream until the stream's end, its current limit or an
         * end-group tag. Unlike the byte-array form it does not check which of these ended the
         * read, so that check is left to the caller.
         */
        public static AccountUpdateResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountUpdateResponse().mergeFrom(input);
        }
    }

    /**
     * Holds exactly one account attribute change at a time. Twenty possible fields share the pair
     * accountUpdateFieldCase_ and accountUpdateField_. The case is the field number of the value
     * present, or 0 for none. The object holds that value boxed as a String, Long or Boolean. Any
     * setter replaces whatever was set before, and only the member that is set is serialized.
     */
    public static final class AccountUpdateChangeset extends
            MessageNano {

        // required string email = 1;
        public static final int EMAIL_FIELD_NUMBER = 1;

        // required string firstName = 2;
        public static final int FIRST_NAME_FIELD_NUMBER = 2;

        // required string lastName = 3;
        public static final int LAST_NAME_FIELD_NUMBER = 3;

        // required string city = 4;
        public static final int CITY_FIELD_NUMBER = 4;

        // required string state = 5;
        public static final int STATE_FIELD_NUMBER = 5;

        // required string postalCode = 6;
        public static final int POSTAL_CODE_FIELD_NUMBER = 6;

        // required int64 last_seen = 7;
        public static final int LAST_SEEN_FIELD_NUMBER = 7;

        // required string externalId = 8;
        public static final int EXTERNAL_ID_FIELD_NUMBER = 8;

        // required string externalSrc = 9;
        public static final int EXTERNAL_SRC_FIELD_NUMBER = 9;

        // required string accountState = 10;
        public static final int ACCOUNT_STATE_FIELD_NUMBER = 10;

        /**
         * Fields 11 to 20 carry no schema comment. Their numbers match the case values that the
         * matching setters store, for example 11 for setOptInSystem and 20 for setCountry.
         */
        public static final int OPT_IN_SYSTEM_FIELD_NUMBER = 11;

        public static final int OPT_IN_GENERAL_FIELD_NUMBER = 12;

        public static final int ACTOR_ATTRIBUTE_VALUES_FIELD_NUMBER = 13;

        public static final int PHONE_FIELD_NUMBER = 14;

        /**
         * The user id members run from 15 to 17. Field 15 is the last one whose tag (122) fits in
         * one byte; from 16 on, each tag takes two bytes on the wire.
         */
        public static final int USER_ID_FIELD_NUMBER = 15;

        public static final int USER_ID_TYPE_FIELD_NUMBER = 16;

        public static final int USER_ID_SRC_FIELD_NUMBER = 17;

        public static final int ADDRESS_FIELD_NUMBER = 18;

        public static final int ADDRESS2_FIELD_NUMBER = 19;

        public static final int COUNTRY_FIELD_NUMBER = 20;

        // one-of value: the case holds the field number of the value that is set
        private int accountUpdateFieldCase_ = 0;
        /**
         * Value of the current one-of member, typed to match the case: Long for case 7, Boolean
         * for cases 11 and 12, and String for every other case. It is null when the case is 0. The
         * getters and writeTo cast it on that basis, so it must only ever be changed together with
         * the case.
         */
        private Object accountUpdateField_;

        /**
         * Returns the field number of the member now set, or 0 when none is. The result can be
         * compared with the *_FIELD_NUMBER constants; for example, 8 means setExternalId was the
         * last setter called or field 8 the last member parsed.
         */
        public int getAccountUpdateFieldCase() {
          return accountUpdateFieldCase_;
        }

        /**
         * Drops the value together with the case, so no stale object is left behind. Afterwards
         * every has method returns false and every getter returns its type's default.
         */
        public AccountUpdateChangeset clearAccountUpdateField() {
          accountUpdateFieldCase_ = 0;
          accountUpdateField_ = null;
          return this;
        }

        /**
         * Shared zero-length changeset array. AccountUpdateRequest.clear uses it as the starting
         * value of its list of changes.
         */
        private static volatile AccountUpdateChangeset[] _emptyArray;
        /**
         * Uses the same lazy double-checked creation as the other types, under the library's
         * lazy-init lock.
         */
        public static AccountUpdateChangeset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountUpdateChangeset[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence is read from the case alone, so after setEmail("") this returns true even
         * though the stored value is empty.
         */
        public boolean hasEmail() {
          return accountUpdateFieldCase_ == 1;
        }
        /**
         * Returns the email only while case 1 is active. If another member such as city was set
         * afterwards, this returns the empty string, not the earlier email.
         */
        public String getEmail() {
          return (accountUpdateFieldCase_ == 1) 
                  ? (String) accountUpdateField_ : "";
        }
        /**
         * Switches the one-of to field 1 and stores the value, dropping any earlier member.
         * Returns this so calls can be chained, but in a chain only the last setter takes effect.
         */
        public AccountUpdateChangeset setEmail(String value) {
          accountUpdateFieldCase_ = 1;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasFirstName() {
          return accountUpdateFieldCase_ == 2;
        }
        /**
         * Returns the stored text for case 2 only; for every other case, including 0, it returns
         * the empty string, just like an unset first name.
         */
        public String getFirstName() {
          return (accountUpdateFieldCase_ == 2)
                  ? (String) accountUpdateField_ : "";
        }
        /**
         * Example: setEmail("x") followed by setFirstName("y") leaves case 2, so hasEmail becomes
         * false and getEmail returns the empty string.
         */
        public AccountUpdateChangeset setFirstName(String value) {
          accountUpdateFieldCase_ = 2;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasLastName() {
          return accountUpdateFieldCase_ == 3;
        }
        /**
         * Returns the value for case 3 and the empty string otherwise. Pair it with hasLastName to
         * tell an empty last name from an absent one.
         */
        public String getLastName() {
          return (accountUpdateFieldCase_ == 3)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setLastName(String value) {
          accountUpdateFieldCase_ = 3;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasCity() {
          return accountUpdateFieldCase_ == 4;
        }
        /**
         * Returns the value for case 4 and the empty string otherwise; the cast to String holds
         * because setCity and tag 34 are the only ways to reach case 4.
         */
        public String getCity() {
          return (accountUpdateFieldCase_ == 4)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setCity(String value) {
          accountUpdateFieldCase_ = 4;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasState() {
          return accountUpdateFieldCase_ == 5;
        }
        public String getState() {
          return (accountUpdateFieldCase_ == 5)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setState(String value) {
          accountUpdateFieldCase_ = 5;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasPostalCode() {
          return accountUpdateFieldCase_ == 6;
        }
        /**
         * Returns the value for case 6 and the empty string otherwise; the postal code is kept as
         * text, not as a number.
         */
        public String getPostalCode() {
          return (accountUpdateFieldCase_ == 6)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setPostalCode(String value) {
          accountUpdateFieldCase_ = 6;
          accountUpdateField_ = value;
          return this;
        }

        /**
         * This is the only way to tell a stored 0 from no value, because getLastSeen also returns
         * 0 when another member is set.
         */
        public boolean hasLastSeen() {
          return accountUpdateFieldCase_ == 7;
        }
        /**
         * Unboxes the stored Long. The cast holds because case 7 is set only by setLastSeen and by
         * tag 56 in mergeFrom, and both store a long boxed as Long.
         */
        public long getLastSeen() {
          return (accountUpdateFieldCase_ == 7)
                  ? (Long) accountUpdateField_ : 0L;
        }
        /**
         * The long argument is autoboxed into a Long so that it can share the Object slot with the
         * string members.
         */
        public AccountUpdateChangeset setLastSeen(long value) {
          accountUpdateFieldCase_ = 7;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasExternalId() {
          return accountUpdateFieldCase_ == 8;
        }
        public String getExternalId() {
          return (accountUpdateFieldCase_ == 8)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setExternalId(String value) {
          accountUpdateFieldCase_ = 8;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasExternalSrc() {
          return accountUpdateFieldCase_ == 9;
        }
        public String getExternalSrc() {
          return (accountUpdateFieldCase_ == 9)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setExternalSrc(String value) {
          accountUpdateFieldCase_ = 9;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasAccountState() {
          return accountUpdateFieldCase_ == 10;
        }
        /**
         * Returns the value for case 10 and the empty string otherwise. Here the account state is
         * one string member, just as it is a single string field in AccountInfo.
         */
        public String getAccountState() {
          return (accountUpdateFieldCase_ == 10)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setAccountState(String value) {
          accountUpdateFieldCase_ = 10;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasOptInSystem() {
          return accountUpdateFieldCase_ == 11;
        }
        /**
         * Unboxes the stored Boolean for case 11 and returns false otherwise, so a false result
         * alone does not show whether the member is set.
         */
        public boolean getOptInSystem() {
          return (accountUpdateFieldCase_ == 11)
                  ? (Boolean) accountUpdateField_ : false;
        }
        /**
         * Stores the flag boxed as a Boolean. A false value still counts as set, and writeTo will
         * emit field 11 with value 0, because one-of output depends on the case, not on the value.
         */
        public AccountUpdateChangeset setOptInSystem(boolean value) {
          accountUpdateFieldCase_ = 11;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasOptInGeneral() {
          return accountUpdateFieldCase_ == 12;
        }
        /**
         * Mirrors getOptInSystem for case 12: a Boolean unboxed when this member is active, and
         * false in every other case.
         */
        public boolean getOptInGeneral() {
          return (accountUpdateFieldCase_ == 12)
                  ? (Boolean) accountUpdateField_ : false;
        }
        public AccountUpdateChangeset setOptInGeneral(boolean value) {
          accountUpdateFieldCase_ = 12;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasActorAttributeValues() {
          return accountUpdateFieldCase_ == 13;
        }
        /**
         * Here the actor attribute values are a single string, unlike
         * AccountInfo.actorAttributeValues, which is a String array.
         */
        public String getActorAttributeValues() {
          return (accountUpdateFieldCase_ == 13)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setActorAttributeValues(String value) {
          accountUpdateFieldCase_ = 13;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasPhone() {
          return accountUpdateFieldCase_ == 14;
        }
        /**
         * Returns the value for case 14 and the empty string otherwise; the phone number is kept
         * as text exactly as given.
         */
        public String getPhone() {
          return (accountUpdateFieldCase_ == 14)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setPhone(String value) {
          accountUpdateFieldCase_ = 14;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasUserId() {
          return accountUpdateFieldCase_ == 15;
        }
        public String getUserId() {
          return (accountUpdateFieldCase_ == 15)
                  ? (String) accountUpdateField_ : "";
        }
        /**
         * Switches the one-of to case 15. Any earlier member, such as an email set in the same
         * chain, is discarded.
         */
        public AccountUpdateChangeset setUserId(String value) {
          accountUpdateFieldCase_ = 15;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasUserIdType() {
          return accountUpdateFieldCase_ == 16;
        }
        public String getUserIdType() {
          return (accountUpdateFieldCase_ == 16)
                  ? (String) accountUpdateField_ : "";
        }
        /**
         * Switches to case 16, the first member whose tag (130) needs two varint bytes, so the
         * same text costs one byte more on the wire than under case 15.
         */
        public AccountUpdateChangeset setUserIdType(String value) {
          accountUpdateFieldCase_ = 16;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasUserIdSrc() {
          return accountUpdateFieldCase_ == 17;
        }
        public String getUserIdSrc() {
          return (accountUpdateFieldCase_ == 17)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setUserIdSrc(String value) {
          accountUpdateFieldCase_ = 17;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasAddress() {
          return accountUpdateFieldCase_ == 18;
        }
        public String getAddress() {
          return (accountUpdateFieldCase_ == 18)
                  ? (String) accountUpdateField_ : "";
        }
        /**
         * Switches to case 18 and stores the first address line; the second line is the separate
         * case 19, so both cannot be held in one changeset.
         */
        public AccountUpdateChangeset setAddress(String value) {
          accountUpdateFieldCase_ = 18;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasAddress2() {
          return accountUpdateFieldCase_ == 19;
        }
        public String getAddress2() {
          return (accountUpdateFieldCase_ == 19)
                  ? (String) accountUpdateField_ : "";
        }
        public AccountUpdateChangeset setAddress2(String value) {
          accountUpdateFieldCase_ = 19;
          accountUpdateField_ = value;
          return this;
        }

        public boolean hasCountry() {
          return accountUpdateFieldCase_ == 20;
        }
        public String getCountry() {
          return (accountUpdateFieldCase_ == 20)
                  ? (String) accountUpdateField_ : "";
        }
        /**
         * Field 20 is the highest member. Its tag, 162, is written as two varint bytes, which
         * computeStringSize accounts for.
         */
        public AccountUpdateChangeset setCountry(String value) {
          accountUpdateFieldCase_ = 20;
          accountUpdateField_ = value;
          return this;
        }

        /**
         * Runs clear, so a new changeset starts with case 0 and a null value.
         */
        public AccountUpdateChangeset() {
            clear();
        }

        /**
         * Clears the one-of member and marks the cached size as stale. The one-of is this type's
         * only state, so nothing else needs resetting.
         */
        public AccountUpdateChangeset clear() {
            clearAccountUpdateField();
            cachedSize = -1;
            return this;
        }

        /**
         * Emits at most one field, because the case holds a single number. A member set to an
         * empty string, to 0 or to false is still written, unlike the plain optional fields of the
         * other types, because presence here comes from the case. With case 0, only the base class
         * part is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Case 1 writes tag 10, the UTF-8 byte length and the text; the other string branches
            // differ only in field number.
            if (accountUpdateFieldCase_ == 1) {
              output.writeString(1, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 2) {
              output.writeString(2, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 3) {
              output.writeString(3, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 4) {
              output.writeString(4, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 5) {
              output.writeString(5, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 6) {
              output.writeString(6, (String)accountUpdateField_);
            }
            // Field 7 goes out as a varint. Negative values are sign-extended to 64 bits, so a
            // negative last-seen value takes ten bytes.
            if (accountUpdateFieldCase_ == 7) {
              output.writeInt64(7, (Long)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 8) {
              output.writeString(8, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 9) {
              output.writeString(9, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 10) {
              output.writeString(10, (String)accountUpdateField_);
            }
            // Boolean members are written as a one-byte varint, 0 or 1, after their tag.
            if (accountUpdateFieldCase_ == 11) {
              output.writeBool(11, (Boolean)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 12) {
              output.writeBool(12, (Boolean)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 13) {
              output.writeString(13, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 14) {
              output.writeString(14, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 15) {
              output.writeString(15, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 16) {
              output.writeString(16, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 17) {
              output.writeString(17, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 18) {
              output.writeString(18, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 19) {
              output.writeString(19, (String)accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 20) {
              output.writeString(20, (String)accountUpdateField_);
            }

            // The base class part comes after the member field, in the same order
            // computeSerializedSize counts them.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo branch by branch, so the byte count matches exactly what writeTo will
         * emit for the current case.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Example: email "abc" gives tag byte 10, length byte 3 and three data bytes, 5 in
            // all, added to whatever the base class counted.
            if (accountUpdateFieldCase_ == 1) { 
               size += CodedOutputByteBufferNano
                       .computeStringSize(1, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 2) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 3) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 4) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 5) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 6) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, (String) accountUpdateField_);
            }
            // Example: a last-seen value of 300 needs a two-byte varint, so together with the tag
            // byte 56 the field costs 3 bytes.
            if (accountUpdateFieldCase_ == 7) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, (Long) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 8) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 9) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 10) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, (String) accountUpdateField_);
            }
            // A boolean member costs exactly 2 bytes for fields 11 and 12: one tag byte and one
            // value byte.
            if (accountUpdateFieldCase_ == 11) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(11, (Boolean) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 12) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(12, (Boolean) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 13) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(13, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 14) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(14, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 15) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, (String) accountUpdateField_);
            }
            // From field 16 upward the tag is above 127 and needs two bytes. For example, the text
            // "abc" costs 6 bytes here against 5 under field 15.
            if (accountUpdateFieldCase_ == 16) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 17) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(17, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 18) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(18, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 19) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, (String) accountUpdateField_);
            }
            if (accountUpdateFieldCase_ == 20) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(20, (String) accountUpdateField_);
            }

            // With case 0, no branch matches, and the result is just the base class total.
            return size;
        }

        /**
         * Each recognised tag sets both the value and the case, so when the input carries several
         * members, the last one read wins. For example, an email followed by a city leaves case 4
         * holding the city text.
         */
        @Override
        public AccountUpdateChangeset mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags for all twenty members are accepted; any other tag falls to the default
                // branch and is skipped without changing the one-of.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2. The string tags in this switch step by 8
                    // per field number, for example 18 for field 2 and 26 for field 3.
                    case 10: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 1;
                        break;
                    }
                    case 18: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 2;
                        break;
                    }
                    case 26: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 3;
                        break;
                    }
                    case 34: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 4;
                        break;
                    }
                    case 42: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 5;
                        break;
                    }
                    case 50: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 6;
                        break;
                    }
                    // Tag 56 is field 7 with wire type 0 (varint). readInt64 returns a long, which
                    // is boxed into a Long to match the cast in getLastSeen.
                    case 56: {
                        accountUpdateField_ = input.readInt64();
                        accountUpdateFieldCase_ = 7;
                        break;
                    }
                    case 66: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 8;
                        break;
                    }
                    case 74: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 9;
                        break;
                    }
                    case 82: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 10;
                        break;
                    }
                    // Tags 88 and 96 are fields 11 and 12 as varints; readBool turns any non-zero
                    // value into true.
                    case 88: {
                        accountUpdateField_ = input.readBool();
                        accountUpdateFieldCase_ = 11;
                        break;
                    }
                    case 96: {
                        accountUpdateField_ = input.readBool();
                        accountUpdateFieldCase_ = 12;
                        break;
                    }
                    case 106: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 13;
                        break;
                    }
                    case 114: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 14;
                        break;
                    }
                    case 122: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 15;
                        break;
                    }
                    // Tag 130 is 16 times 8 plus 2. It arrives as two varint bytes, but readTag
                    // decodes it to a plain int, so it compares like the one-byte tags.
                    case 130: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 16;
                        break;
                    }
                    case 138: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 17;
                        break;
                    }
                    case 146: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 18;
                        break;
                    }
                    case 154: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 19;
                        break;
                    }
                    case 162: {
                        accountUpdateField_ = input.readString();
                        accountUpdateFieldCase_ = 20;
                        break;
                    }

                }
            }
        }

        /**
         * Returns a changeset whose case reflects the last member present in the bytes, or 0 if
         * the bytes held none of them.
         */
        public static AccountUpdateChangeset parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountUpdateChangeset(), data);
        }

        /**
         * Reads the changeset directly from a stream. Inside AccountUpdateRequest, this work goes
         * through readMessage instead, which limits the stream to the nested length first.
         */
        public static AccountUpdateChangeset parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountUpdateChangeset().mergeFrom(input);
        }
    }

    /**
     * Bundles a list of changesets (field 1) with the account id, an optional new password, an
     * image id, raw image bytes and the image type (fields 2 to 6). Each changeset is nested as a
     * length-delimited sub-message carrying one change, so updating several attributes takes
     * several changesets.
     */
    public static final class AccountUpdateRequest extends
            MessageNano {

        // repeated account update changeset
        public AccountUpdateChangeset[] accountUpdates;

        // account identifier
        public String accountId;

        // optional new password
        public String password;

        // optional profile image identifier
        public String imageId;

        // optional profile image data
        public byte[] profileImage;

        // image type for the profile image
        public String imageType;

        /**
         * Shared zero-length request array, created on first use.
         */
        private static volatile AccountUpdateRequest[] _emptyArray;
        /**
         * Double-checked lazy creation under the library-wide lock; once the array exists, later
         * calls return it without locking.
         */
        public static AccountUpdateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountUpdateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction runs clear, so accountUpdates and profileImage start as empty arrays and
         * the strings as empty text, never null.
         */
        public AccountUpdateRequest() {
            clear();
        }

        /**
         * accountUpdates starts as the shared empty changeset array and profileImage as the
         * library's empty byte array. mergeFrom grows the list by copying into a new array, and
         * writeTo treats both empty values as absent.
         */
        public AccountUpdateRequest clear() {
            accountUpdates = AccountUpdateChangeset.emptyArray();
            accountId = "";
            password = "";
            imageId = "";
            // WireFormatNano.EMPTY_BYTES is the reference value writeTo compares against with
            // Arrays.equals.
            profileImage = WireFormatNano.EMPTY_BYTES;
            imageType = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the changesets first, each as its own field 1 entry with its own length prefix,
         * then the scalar fields in field-number order. Null slots in the array are skipped, so an
         * array {a, null, b} puts two changesets on the wire.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The null test lets a caller assign null to accountUpdates without breaking
            // serialization, and a zero-length array writes nothing.
            if (this.accountUpdates != null && this.accountUpdates.length > 0) {
                for (int i = 0; i < this.accountUpdates.length; i++) {
                    AccountUpdateChangeset element = this.accountUpdates[i];
                    // Skipping null slots here must match the same test in computeSerializedSize,
                    // or the two would disagree on the byte count.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.accountId.equals("")) {
                output.writeString(2, this.accountId);
            }
            if (!this.password.equals("")) {
                output.writeString(3, this.password);
            }
            if (!this.imageId.equals("")) {
                output.writeString(4, this.imageId);
            }
            // Compares contents, so any zero-length array counts as no image and is not written,
            // while even a one-byte image is written as field 5.
            if (!Arrays.equals(this.profileImage, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.profileImage);
            }
            if (!this.imageType.equals("")) {
                output.writeString(6, this.imageType);
            }
            // The base class part is written after all six fields.
            super.writeTo(output);
        }

        /**
         * Adds up the same fields that writeTo emits. Each changeset contributes its tag byte, a
         * length varint and its own serialized size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses the same null and length guard as writeTo, so an empty or null list adds
            // nothing.
            if (this.accountUpdates != null && this.accountUpdates.length > 0) {
                for (int i = 0; i < this.accountUpdates.length; i++) {
                    AccountUpdateChangeset element = this.accountUpdates[i];
                    if (element != null) {
                        // Example: a changeset holding the email "abc" is 5 bytes, so with tag
                        // byte 10 and length byte 5 it adds 7 here.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.accountId);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.password);
            }
            if (!this.imageId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.imageId);
            }
            // Example: a 200-byte image adds 1 tag byte, 2 length bytes (200 is above 127) and 200
            // data bytes, 203 in all.
            if (!Arrays.equals(this.profileImage, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(5, this.profileImage);
            }
            if (!this.imageType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.imageType);
            }
            return size;
        }

        /**
         * Appends incoming changesets to any already held and overwrites the scalar fields.
         * Merging two encoded requests into one object therefore joins their change lists, while
         * the later account id wins.
         */
        @Override
        public AccountUpdateRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 is field 1 as a length-delimited nested message.
                    case 10: {
                        // Counts how many consecutive entries carry tag 10, starting with the one
                        // whose tag was just read, then rewinds the stream so those entries can be
                        // read in order.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // Existing changesets stay at the front. For example, 2 held plus a run of
                        // 3 new entries gives an array of 5, with the new ones at indexes 2, 3 and
                        // 4.
                        int i = this.accountUpdates == null ? 0 : this.accountUpdates.length;
                        // Sizes the new array for the old and new elements together, so only one
                        // copy is made per run of entries.
                        AccountUpdateChangeset[] newArray =
                                new AccountUpdateChangeset[i + arrayLength];
                        // Copying is skipped when nothing was held yet, which covers the shared
                        // empty array set by clear.
                        if (i != 0) {
                            System.arraycopy(this.accountUpdates, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag 10; the count above guarantees that tag is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountUpdateChangeset();
                            // readMessage reads the length prefix, limits the stream to that many
                            // bytes and merges the changeset inside that limit.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AccountUpdateChangeset();
                        // The last element is read without a following readTag, which leaves the
                        // next tag for the loop at the top of mergeFrom.
                        input.readMessage(newArray[i]);
                        // The grown array replaces the field only after every element has been
                        // read, so if a read throws, the field keeps its previous array.
                        this.accountUpdates = newArray;
                        break;
                    }
                    case 18: {
                        this.accountId = input.readString();
                        break;
                    }
                    case 26: {
                        this.password = input.readString();
                        break;
                    }
                    case 34: {
                        this.imageId = input.readString();
                        break;
                    }
                    // Tag 42 is field 5 as length-delimited bytes; a later field 5 replaces the
                    // image instead of adding to it.
                    case 42: {
                        this.profileImage = input.readBytes();
                        break;
                    }
                    case 50: {
                        this.imageType = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Example: the two bytes 0A 00 decode to a request with one changeset whose case is 0,
         * because tag 10 is followed by a zero length.
         */
        public static AccountUpdateRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountUpdateRequest(), data);
        }

        /**
         * Reads until the end of the stream or an end-group tag, appending changesets to the fresh
         * instance's empty list.
         */
        public static AccountUpdateRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountUpdateRequest().mergeFrom(input);
        }
    }

    /**
     * Returns an error text (field 1) and any matched accounts, each an AccountInfo nested as a
     * separate field 2 entry.
     */
    public static final class AccountSearchResponse extends
            MessageNano {

        /**
         * Shared zero-length response array, filled in on first use.
         */
        private static volatile AccountSearchResponse[] _emptyArray;
        /**
         * Double-checked creation under the library's lock; the volatile field makes the finished
         * array visible to threads that skip the lock.
         */
        public static AccountSearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountSearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // optional list of AccountInfo objects as results for text search
        public AccountInfo[] accounts;

        /**
         * Runs clear, so accounts starts as an empty array and never as null.
         */
        public AccountSearchResponse() {
            clear();
        }

        /**
         * accounts starts as AccountInfo's shared empty array, which mergeFrom replaces with a
         * larger copy when entries arrive.
         */
        public AccountSearchResponse clear() {
            errorMsg = "";
            accounts = AccountInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the error text first, then each non-null account as its own field 2 entry. A
         * reader rebuilds the accounts in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // A null or empty accounts array writes nothing for field 2.
            if (this.accounts != null && this.accounts.length > 0) {
                for (int i = 0; i < this.accounts.length; i++) {
                    AccountInfo element = this.accounts[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each account adds tag byte 18, a length varint and the account's own size. An
         * AccountInfo holding only the accountId "a1" is 4 bytes, so it adds 6 here.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            // Uses the same guards as writeTo, so null slots count for nothing in the total.
            if (this.accounts != null && this.accounts.length > 0) {
                for (int i = 0; i < this.accounts.length; i++) {
                    AccountInfo element = this.accounts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * errorMsg is overwritten by each field 1 entry, while accounts accumulate across field 2
         * entries, including runs separated by other fields, because each run is appended to the
         * array built so far.
         */
        @Override
        public AccountSearchResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 is field 1; a repeated error text keeps only the last value.
                    case 10: {
                        this.errorMsg = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, holding one nested AccountInfo.
                    case 18: {
                        // Counts the run of consecutive tag 18 entries, starting with the one just
                        // read, then rewinds to its start.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 18);
                        // Treats a null accounts array as empty, so merging works even after a
                        // caller assigns null.
                        int i = this.accounts == null ? 0 : this.accounts.length;
                        AccountInfo[] newArray =
                                new AccountInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.accounts, 0, newArray, 0, i);
                        }
                        // With no accounts held and a run of one entry, newArray has length 1,
                        // this loop does not run, and the single account is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AccountInfo();
                        // readMessage limits the stream to the account's length prefix, so a
                        // malformed account cannot read past its own bytes into the next entry.
                        input.readMessage(newArray[i]);
                        // The field is updated only after the whole run has been read.
                        this.accounts = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full response from bytes; an empty array gives an empty error text and no
         * accounts.
         */
        public static AccountSearchResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountSearchResponse(), data);
        }

        /**
         * Stream form of the parse. It stops at the end of the stream or at an end-group tag
         * without checking which of the two it met.
         */
        public static AccountSearchResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountSearchResponse().mergeFrom(input);
        }
    }

    /**
     * Search criteria: email, first name, last name, phone and full-name strings, an operator
     * string, and the paging values offset and limit. Every field is optional and is left off the
     * wire while it holds its default.
     */
    public static final class AccountSearchRequest extends
            MessageNano {

        // optional account email address
        public String email;

        // optional account first name
        public String firstName;

        // optional account last name
        public String lastName;

        // optional account phone number
        public String phone;

        // optional account full name
        public String fullName;

        // optional comparison operator
        public String operator;

        // optional index offset for pagination
        public long offset;

        // optional limit for pagination
        public long limit;

        /**
         * Shared zero-length array of search requests, created once on first use.
         */
        private static volatile AccountSearchRequest[] _emptyArray;
        public static AccountSearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountSearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so the strings start empty and the paging values at 0.
         */
        public AccountSearchRequest() {
            clear();
        }

        /**
         * Zero offset and limit are the defaults, and writeTo treats them as absent.
         */
        public AccountSearchRequest clear() {
            email = "";
            firstName = "";
            lastName = "";
            phone = "";
            fullName = "";
            operator = "";
            // An offset of 0 is also what a reader sees when the field was never sent.
            offset = 0L;
            limit = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes strings only when non-empty and the two longs only when non-zero, so a request
         * with offset 0 cannot be told apart on the wire from one that left offset unset.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in number order 1 to 8, the same order computeSerializedSize
            // counts them.
            if (!this.email.equals("")) {
                output.writeString(1, this.email);
            }
            if (!this.firstName.equals("")) {
                output.writeString(2, this.firstName);
            }
            if (!this.lastName.equals("")) {
                output.writeString(3, this.lastName);
            }
            if (!this.phone.equals("")) {
                output.writeString(4, this.phone);
            }
            if (!this.fullName.equals("")) {
                output.writeString(5, this.fullName);
            }
            if (!this.operator.equals("")) {
                output.writeString(6, this.operator);
            }
            // Example: offset 25 is written as tag byte 56 and one varint byte. A negative offset
            // would take ten value bytes, because int64 varints sign-extend.
            if (this.offset != 0L) {
                output.writeInt64(7, this.offset);
            }
            // limit uses field 8 and tag 64, with the same zero-skip rule as offset.
            if (this.limit != 0L) {
                output.writeInt64(8, this.limit);
            }
            super.writeTo(output);
        }

        /**
         * Adds each field's encoded cost. For example, limit 100 adds 2 bytes: the one-byte tag 64
         * and one varint byte, since 100 is below 128.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.email);
            }
            if (!this.firstName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.firstName);
            }
            if (!this.lastName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.lastName);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.phone);
            }
            if (!this.fullName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.fullName);
            }
            if (!this.operator.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.operator);
            }
            // computeInt64Size counts the tag and the varint together, so offset 300 adds 3 bytes.
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, this.offset);
            }
            // Skipped at 0, matching writeTo.
            if (this.limit != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(8, this.limit);
            }
            return size;
        }

        /**
         * Each field overwrites its current value, so a later duplicate wins. Tags 56 and 64 are
         * fields 7 and 8 as varints; the other tags are length-delimited strings.
         */
        @Override
        public AccountSearchRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.email = input.readString();
                        break;
                    }
                    case 18: {
                        this.firstName = input.readString();
                        break;
                    }
                    case 26: {
                        this.lastName = input.readString();
                        break;
                    }
                    case 34: {
                        this.phone = input.readString();
                        break;
                    }
                    case 42: {
                        this.fullName = input.readString();
                        break;
                    }
                    case 50: {
                        this.operator = input.readString();
                        break;
                    }
                    // Tag 56 is field 7 with wire type 0; readInt64 decodes the full 64-bit
                    // varint.
                    case 56: {
                        this.offset = input.readInt64();
                        break;
                    }
                    // Tag 64 is 8 times 8 plus 0, the varint form of field 8.
                    case 64: {
                        this.limit = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Empty input gives a request with every field at its default, because the first readTag
         * returns 0.
         */
        public static AccountSearchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountSearchRequest(), data);
        }

        /**
         * Stream form of the parse, building a fresh request and merging into it.
         */
        public static AccountSearchRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountSearchRequest().mergeFrom(input);
        }
    }

    /**
     * Answers a reset request with a single optional error text in field 1, written only when
     * non-empty.
     */
    public static final class AccountResetResponse extends
            MessageNano {

        /**
         * Shared zero-length array, created lazily under the library's lock.
         */
        private static volatile AccountResetResponse[] _emptyArray;
        public static AccountResetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountResetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        /**
         * Runs clear, so errorMsg starts as the empty string.
         */
        public AccountResetResponse() {
            clear();
        }

        /**
         * Resets the error text and marks the cached size as stale; returns this.
         */
        public AccountResetResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: errorMsg "no" is written as tag 10, length 2 and the two characters.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        /**
         * Counts 0 for an empty error text and tag, length and text bytes otherwise, in step with
         * writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        /**
         * Field 1 is the only known field. Any other tag is skipped and not kept, so it is lost if
         * this object is written out again.
         */
        @Override
        public AccountResetResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete reset response from a byte array.
         */
        public static AccountResetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountResetResponse(), data);
        }

        /**
         * Parses from a stream into a fresh instance.
         */
        public static AccountResetResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountResetResponse().mergeFrom(input);
        }
    }

    /**
     * Names the account to reset by its email in field 1. An empty email is not written, so a
     * request built without one encodes to no bytes of its own.
     */
    public static final class AccountResetRequest extends
            MessageNano {

        // account email address
        public String email;

        /**
         * Shared zero-length array of reset requests.
         */
        private static volatile AccountResetRequest[] _emptyArray;
        public static AccountResetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountResetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear, so email is the empty string from the start.
         */
        public AccountResetRequest() {
            clear();
        }

        /**
         * Resets the email and marks the cached size as stale.
         */
        public AccountResetRequest clear() {
            email = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the email as tag 10 plus its length and UTF-8 bytes when it is non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.email.equals("")) {
                output.writeString(1, this.email);
            }
            super.writeTo(output);
        }

        /**
         * Example: an email of 12 ASCII characters costs 14 bytes: tag, one length byte and 12
         * data bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.email);
            }
            return size;
        }

        /**
         * Reads tags until the end; tag 10 fills email, and a repeated occurrence overwrites it.
         */
        @Override
        public AccountResetRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 is field 1 with wire type 2.
                    case 10: {
                        this.email = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses bytes into a new reset request; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static AccountResetRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountResetRequest(), data);
        }

        public static AccountResetRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountResetRequest().mergeFrom(input);
        }
    }

    /**
     * Renewal reply: an error text (field 1) and an account token (field 2), each written only
     * when non-empty.
     */
    public static final class AccountRenewResponse extends
            MessageNano {

        /**
         * Shared zero-length array of renewal replies.
         */
        private static volatile AccountRenewResponse[] _emptyArray;
        public static AccountRenewResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountRenewResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // optional string accountToken = 2;
        public String accountToken;

        /**
         * Runs clear, so both strings start empty.
         */
        public AccountRenewResponse() {
            clear();
        }

        /**
         * Resets both strings and marks the cached size as stale.
         */
        public AccountRenewResponse clear() {
            errorMsg = "";
            accountToken = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: an empty errorMsg and accountToken "tk" write only 4 bytes: tag 18, length 2
         * and the two characters.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // The token is field 2, tag 18, written after the error text.
            if (!this.accountToken.equals("")) {
                output.writeString(2, this.accountToken);
            }
            super.writeTo(output);
        }

        /**
         * Sums the two optional strings with the same non-empty tests as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (!this.accountToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.accountToken);
            }
            return size;
        }

        /**
         * Tags 10 and 18 fill the error text and the token; anything else is skipped.
         */
        @Override
        public AccountRenewResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                    // Tag 18 is 2 times 8 plus 2, the length-delimited form of field 2.
                    case 18: {
                        this.accountToken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete renewal reply from bytes.
         */
        public static AccountRenewResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountRenewResponse(), data);
        }

        public static AccountRenewResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountRenewResponse().mergeFrom(input);
        }
    }

    /**
     * Pairs a renew token (field 1) with an account id (field 2). Neither is checked for presence
     * here: an empty value is left out on write and reads back as the empty string.
     */
    public static final class AccountRenewRequest extends
            MessageNano {

        // required string renewToken = 1;
        public String renewToken;

        // required string accountId = 2;
        public String accountId;

        /**
         * Shared zero-length array of renewal requests.
         */
        private static volatile AccountRenewRequest[] _emptyArray;
        public static AccountRenewRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountRenewRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountRenewRequest() {
            clear();
        }

        /**
         * Sets both strings to empty and marks the cached size as stale.
         */
        public AccountRenewRequest clear() {
            renewToken = "";
            accountId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the renew token before the account id, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.renewToken.equals("")) {
                output.writeString(1, this.renewToken);
            }
            if (!this.accountId.equals("")) {
                output.writeString(2, this.accountId);
            }
            super.writeTo(output);
        }

        /**
         * Adds 0 for each empty string, otherwise its tag, length varint and UTF-8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.renewToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.renewToken);
            }
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.accountId);
            }
            return size;
        }

        /**
         * Merges fields 1 and 2 and skips unknown tags; the last copy of a repeated field wins.
         */
        @Override
        public AccountRenewRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.renewToken = input.readString();
                        break;
                    }
                    // Tag 18 carries the account id.
                    case 18: {
                        this.accountId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a renewal request from bytes into a new instance.
         */
        public static AccountRenewRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountRenewRequest(), data);
        }

        public static AccountRenewRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountRenewRequest().mergeFrom(input);
        }
    }

    /**
     * Logout reply holding only an optional error text in field 1.
     */
    public static final class AccountLogoutResponse extends
            MessageNano {

        /**
         * Shared zero-length array of logout replies.
         */
        private static volatile AccountLogoutResponse[] _emptyArray;
        public static AccountLogoutResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountLogoutResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        public AccountLogoutResponse() {
            clear();
        }

        /**
         * Resets the error text to empty and marks the cached size as stale.
         */
        public AccountLogoutResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes nothing of its own when the error text is empty, which is how a reply with no
         * error encodes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        /**
         * Matches writeTo: the error text adds its tag, length and bytes only when non-empty.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        /**
         * Only tag 10 is read; other tags are skipped, and an end-group tag ends the read.
         */
        @Override
        public AccountLogoutResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses bytes into a new logout reply.
         */
        public static AccountLogoutResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountLogoutResponse(), data);
        }

        public static AccountLogoutResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountLogoutResponse().mergeFrom(input);
        }
    }

    /**
     * Names the account to log out by its id in field 1; an empty id is left out when writing.
     */
    public static final class AccountLogoutRequest extends
            MessageNano {

        // required string accountId = 1;
        public String accountId;

        /**
         * Shared zero-length array of logout requests.
         */
        private static volatile AccountLogoutRequest[] _emptyArray;
        public static AccountLogoutRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountLogoutRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountLogoutRequest() {
            clear();
        }

        /**
         * Clears the account id and marks the cached size as stale.
         */
        public AccountLogoutRequest clear() {
            accountId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the account id as tag 10 followed by its length and text.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.accountId.equals("")) {
                output.writeString(1, this.accountId);
            }
            super.writeTo(output);
        }

        /**
         * Example: account id "a1" costs 4 bytes: tag 10, length 2 and two data bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.accountId);
            }
            return size;
        }

        /**
         * Tag 10 sets accountId; a repeated tag replaces the earlier id.
         */
        @Override
        public AccountLogoutRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.accountId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a logout request from bytes.
         */
        public static AccountLogoutRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountLogoutRequest(), data);
        }

        /**
         * Stream form; reads until the stream's end or an end-group tag.
         */
        public static AccountLogoutRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountLogoutRequest().mergeFrom(input);
        }
    }

    /**
     * Login reply: an error text, the account record as a nested AccountInfo, and the account and
     * renew tokens (fields 1 to 4).
     */
    public static final class AccountLoginResponse extends
            MessageNano {

        /**
         * Shared zero-length array of login replies.
         */
        private static volatile AccountLoginResponse[] _emptyArray;
        public static AccountLoginResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountLoginResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // optional AccountInfo = 2;
        public AccountInfo accountInfo;

        // optional account token = 3
        public String accountToken;

        // optional renew token = 4;
        public String renewToken;

        /**
         * Runs clear, so accountInfo starts as null and the strings as empty text.
         */
        public AccountLoginResponse() {
            clear();
        }

        /**
         * accountInfo defaults to null, which writeTo treats as absent. Unlike the string fields,
         * it is not replaced by an empty object.
         */
        public AccountLoginResponse clear() {
            errorMsg = "";
            // Dropping the reference means a following mergeFrom builds a new AccountInfo instead
            // of merging into an old one.
            accountInfo = null;
            accountToken = "";
            renewToken = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the error text, the nested account, then the two tokens, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // A non-null AccountInfo is written even when all its fields are defaults, as tag 18
            // followed by length 0.
            if (this.accountInfo != null) {
                output.writeMessage(2, this.accountInfo);
            }
            if (!this.accountToken.equals("")) {
                output.writeString(3, this.accountToken);
            }
            if (!this.renewToken.equals("")) {
                output.writeString(4, this.renewToken);
            }
            super.writeTo(output);
        }

        /**
         * Counts the nested account as its tag, a length varint and its own serialized size, which
         * keeps the nested length correct.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            // The null test matches writeTo, so an absent account adds nothing.
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.accountInfo);
            }
            if (!this.accountToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.accountToken);
            }
            if (!this.renewToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.renewToken);
            }
            return size;
        }

        /**
         * Tags 10, 26 and 34 overwrite strings, while tag 18 merges into the nested account.
         */
        @Override
        public AccountLoginResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                    // A second field 2 entry merges into the AccountInfo already held instead of
                    // replacing it, so values set by the first copy survive unless the second copy
                    // sets them again; repeated lists inside it are appended.
                    case 18: {
                        // An AccountInfo is created only when none is held yet.
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        // readMessage limits the stream to the nested length, so the account's own
                        // mergeFrom ends at its boundary.
                        input.readMessage(this.accountInfo);
                        break;
                    }
                    case 26: {
                        this.accountToken = input.readString();
                        break;
                    }
                    case 34: {
                        this.renewToken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses bytes into a new login reply; accountInfo stays null if field 2 is absent.
         */
        public static AccountLoginResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountLoginResponse(), data);
        }

        public static AccountLoginResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountLoginResponse().mergeFrom(input);
        }
    }

    /**
     * Login credentials in several forms: a device id, an email and password, an external id with
     * its source system, and an auth token. Each is an optional string in fields 1 to 6, and the
     * message itself does not require any of them.
     */
    public static final class AccountLoginRequest extends
            MessageNano {

        // optional device identifier
        public String deviceId;

        // optional account email
        public String email;

        // optional account password
        public String password;

        // optional external client identifier
        public String externalId;

        // optional external client source system
        public String externalSrc;

        // optional auth token
        public String authToken;

        /**
         * Shared zero-length array of login requests.
         */
        private static volatile AccountLoginRequest[] _emptyArray;
        public static AccountLoginRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountLoginRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountLoginRequest() {
            clear();
        }

        /**
         * Resets all six strings to empty and marks the cached size as stale.
         */
        public AccountLoginRequest clear() {
            deviceId = "";
            email = "";
            password = "";
            externalId = "";
            externalSrc = "";
            authToken = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-empty credential under its field number, 1 to 6, in order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            if (!this.email.equals("")) {
                output.writeString(2, this.email);
            }
            // The password goes out as field 3 whenever it is non-empty, like any other string
            // field.
            if (!this.password.equals("")) {
                output.writeString(3, this.password);
            }
            if (!this.externalId.equals("")) {
                output.writeString(4, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                output.writeString(5, this.externalSrc);
            }
            if (!this.authToken.equals("")) {
                output.writeString(6, this.authToken);
            }
            super.writeTo(output);
        }

        /**
         * Sums the costs of the non-empty strings, using the same tests as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.deviceId);
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.email);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.password);
            }
            if (!this.externalId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.externalSrc);
            }
            if (!this.authToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.authToken);
            }
            return size;
        }

        /**
         * Fields 1 to 6 map to tags 10, 18, 26, 34, 42 and 50. The tags are 8 apart because only
         * the field number changes while the wire type stays 2.
         */
        @Override
        public AccountLoginRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.deviceId = input.readString();
                        break;
                    }
                    case 18: {
                        this.email = input.readString();
                        break;
                    }
                    case 26: {
                        this.password = input.readString();
                        break;
                    }
                    case 34: {
                        this.externalId = input.readString();
                        break;
                    }
                    case 42: {
                        this.externalSrc = input.readString();
                        break;
                    }
                    // Tag 50 is field 6, the auth token.
                    case 50: {
                        this.authToken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a login request from bytes.
         */
        public static AccountLoginRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountLoginRequest(), data);
        }

        public static AccountLoginRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountLoginRequest().mergeFrom(input);
        }
    }

    /**
     * Request that carries only the long noop in field 1. At its default of 0, the message encodes
     * to no bytes of its own.
     */
    public static final class AccountGetThingsRequest extends
            MessageNano {

        /**
         * Written as a varint under tag 8, and only when non-zero.
         */
        public long noop;

        /**
         * Shared zero-length array for this request type.
         */
        private static volatile AccountGetThingsRequest[] _emptyArray;
        public static AccountGetThingsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountGetThingsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountGetThingsRequest() {
            clear();
        }

        /**
         * Sets noop to 0 and marks the cached size as stale.
         */
        public AccountGetThingsRequest clear() {
            noop = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: noop 1 is written as the two bytes 08 01.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A zero value is skipped, so 0 and an absent field read back the same.
            if (this.noop != 0L) {
                output.writeInt64(1, this.noop);
            }
            super.writeTo(output);
        }

        /**
         * Adds the tag byte plus the varint length of noop when it is non-zero.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: noop 200 costs 3 bytes, because 200 needs two varint bytes.
            if (this.noop != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.noop);
            }
            return size;
        }

        /**
         * Reads tag 8 into noop and skips every other tag.
         */
        @Override
        public AccountGetThingsRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 8 is field 1 with wire type 0.
                    case 8: {
                        this.noop = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a request from bytes; an empty array yields noop 0.
         */
        public static AccountGetThingsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountGetThingsRequest(), data);
        }

        public static AccountGetThingsRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountGetThingsRequest().mergeFrom(input);
        }
    }

    /**
     * Reply with an error text and the account's things, each a ThingInfoProto.ThingInfo repeated
     * as field 2.
     */
    public static final class AccountGetThingsResponse extends
            MessageNano {

        /**
         * Shared zero-length array of these replies.
         */
        private static volatile AccountGetThingsResponse[] _emptyArray;
        public static AccountGetThingsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountGetThingsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // list of thing infos for the account
        public com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[] thingInfos;

        /**
         * Runs clear, so thingInfos is an empty array, not null.
         */
        public AccountGetThingsResponse() {
            clear();
        }

        /**
         * Resets the error text and the list and marks the cached size as stale.
         */
        public AccountGetThingsResponse clear() {
            errorMsg = "";
            // Starts from the ThingInfo type's own shared empty array, which mergeFrom replaces
            // with a grown copy.
            thingInfos = com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the error text, then one field 2 entry per non-null thing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // A null or empty list writes nothing for field 2.
            if (this.thingInfos != null && this.thingInfos.length > 0) {
                for (int i = 0; i < this.thingInfos.length; i++) {
                    com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo element = this.thingInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds each thing's tag byte, length varint and serialized size, skipping null slots as
         * writeTo does.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            // Uses the same guard as writeTo, so null and empty lists add nothing.
            if (this.thingInfos != null && this.thingInfos.length > 0) {
                for (int i = 0; i < this.thingInfos.length; i++) {
                    com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo element = this.thingInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Overwrites the error text and appends things, so separate runs of field 2 all end up in
         * one array.
         */
        @Override
        public AccountGetThingsResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 as a nested, length-delimited message.
                    case 18: {
                        // Counts the consecutive tag 18 entries starting here, then rewinds to
                        // read them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 18);
                        // The existing things keep their places at the start of the new array.
                        int i = this.thingInfos == null ? 0 : this.thingInfos.length;
                        com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[] newArray =
                                new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.thingInfos, 0, newArray, 0, i);
                        }
                        // Each thing except the last is read and then followed by readTag to
                        // consume the next tag 18.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new com.dalrario.protobuf.nano.ThingInfoProto.ThingInfo();
                        // The final thing is read without a following readTag, leaving the next
                        // tag for the main loop.
                        input.readMessage(newArray[i]);
                        // The larger array is stored only after all entries of the run were read.
                        this.thingInfos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full reply from bytes.
         */
        public static AccountGetThingsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountGetThingsResponse(), data);
        }

        public static AccountGetThingsResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountGetThingsResponse().mergeFrom(input);
        }
    }

    /**
     * Asks for one account by its id, held in field 1.
     */
    public static final class AccountGetRequest extends
            MessageNano {

        // account identifier
        public String accountId;

        /**
         * Shared zero-length array of get requests.
         */
        private static volatile AccountGetRequest[] _emptyArray;
        public static AccountGetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountGetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountGetRequest() {
            clear();
        }

        /**
         * Clears the id and marks the cached size as stale.
         */
        public AccountGetRequest clear() {
            accountId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the id as tag 10 with its length and bytes when it is non-empty; an empty id
         * sends no field.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.accountId.equals("")) {
                output.writeString(1, this.accountId);
            }
            super.writeTo(output);
        }

        /**
         * Returns the base total plus the id's tag, length and bytes when the id is set.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.accountId);
            }
            return size;
        }

        /**
         * Tag 10 fills accountId; other tags are skipped.
         */
        @Override
        public AccountGetRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 is field 1 with wire type 2.
                    case 10: {
                        this.accountId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a get request from bytes.
         */
        public static AccountGetRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountGetRequest(), data);
        }

        public static AccountGetRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountGetRequest().mergeFrom(input);
        }
    }

    /**
     * Get reply holding an error text and an optional nested AccountInfo.
     */
    public static final class AccountGetResponse extends
            MessageNano {

        /**
         * Shared zero-length array of get replies.
         */
        private static volatile AccountGetResponse[] _emptyArray;
        public static AccountGetResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountGetResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // optional account info object
        public AccountInfo accountInfo;

        public AccountGetResponse() {
            clear();
        }

        /**
         * Resets the error text and drops the account reference, so absence is shown by null.
         */
        public AccountGetResponse clear() {
            errorMsg = "";
            // Null here means field 2 is not written and reads back as null.
            accountInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the error text first, then the account as a nested message when one is held.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // An AccountInfo with only defaults is still sent, as tag 18 with length 0.
            if (this.accountInfo != null) {
                output.writeMessage(2, this.accountInfo);
            }
            super.writeTo(output);
        }

        /**
         * Counts the account through computeMessageSize, which includes its length prefix.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            // Example: an account holding only accountId "a1" is 4 bytes, so it adds 6 including
            // tag and length.
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.accountInfo);
            }
            return size;
        }

        /**
         * Field 1 overwrites, while field 2 merges into any account already held.
         */
        @Override
        public AccountGetResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                    // Tag 18 creates the account on first sight and merges into it on later
                    // occurrences.
                    case 18: {
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        input.readMessage(this.accountInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Parses bytes into a new get reply; accountInfo is null unless field 2 is present.
         */
        public static AccountGetResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountGetResponse(), data);
        }

        public static AccountGetResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountGetResponse().mergeFrom(input);
        }
    }

    /**
     * Existence check reply: an error text and a flag. A false flag is not written, so a reply
     * that says no and one that omits the flag both read back as false.
     */
    public static final class AccountExistsResponse extends
            MessageNano {

        /**
         * Shared zero-length array of existence replies.
         */
        private static volatile AccountExistsResponse[] _emptyArray;
        public static AccountExistsResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountExistsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // required bool accountExists = 2
        public boolean accountExists;

        public AccountExistsResponse() {
            clear();
        }

        /**
         * Resets the text and sets the flag to false, which is also its unsent state.
         */
        public AccountExistsResponse clear() {
            errorMsg = "";
            accountExists = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the error text, then the flag only when it is true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            // Example: a true flag is written as the two bytes 10 01.
            if (this.accountExists) {
                output.writeBool(2, this.accountExists);
            }
            super.writeTo(output);
        }

        /**
         * Adds 2 bytes for a true flag, one for the tag and one for the value.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            // A false flag adds nothing, matching writeTo.
            if (this.accountExists) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.accountExists);
            }
            return size;
        }

        /**
         * Reads tag 10 into the error text and tag 16 into the flag.
         */
        @Override
        public AccountExistsResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0; any non-zero varint reads as true.
                    case 16: {
                        this.accountExists = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses an existence reply from bytes.
         */
        public static AccountExistsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountExistsResponse(), data);
        }

        public static AccountExistsResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountExistsResponse().mergeFrom(input);
        }
    }

    /**
     * Existence query by email, external id and external source, each an optional string in fields
     * 1 to 3.
     */
    public static final class AccountExistsRequest extends
            MessageNano {

        // required email
        public String email;

        // optional external identifier
        public String externalId;

        // optional external source system
        public String externalSrc;

        /**
         * Shared zero-length array of existence queries.
         */
        private static volatile AccountExistsRequest[] _emptyArray;
        public static AccountExistsRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountExistsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountExistsRequest() {
            clear();
        }

        /**
         * Resets the three strings to empty and marks the cached size as stale.
         */
        public AccountExistsRequest clear() {
            email = "";
            externalId = "";
            externalSrc = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the non-empty strings in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.email.equals("")) {
                output.writeString(1, this.email);
            }
            if (!this.externalId.equals("")) {
                output.writeString(2, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                output.writeString(3, this.externalSrc);
            }
            super.writeTo(output);
        }

        /**
         * Sums the non-empty strings with the same tests as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.email);
            }
            if (!this.externalId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.externalSrc);
            }
            return size;
        }

        /**
         * Tags 10, 18 and 26 fill email, external id and external source; the last copy of each
         * wins.
         */
        @Override
        public AccountExistsRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.email = input.readString();
                        break;
                    }
                    case 18: {
                        this.externalId = input.readString();
                        break;
                    }
                    case 26: {
                        this.externalSrc = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses an existence query from bytes.
         */
        public static AccountExistsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountExistsRequest(), data);
        }

        public static AccountExistsRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountExistsRequest().mergeFrom(input);
        }
    }

    /**
     * Delete reply with only an optional error text in field 1.
     */
    public static final class AccountDeleteResponse extends
            MessageNano {

        /**
         * Shared zero-length array of delete replies.
         */
        private static volatile AccountDeleteResponse[] _emptyArray;
        public static AccountDeleteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountDeleteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        public AccountDeleteResponse() {
            clear();
        }

        /**
         * Resets the text and marks the cached size as stale.
         */
        public AccountDeleteResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the text only when it is non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        /**
         * Returns the base total plus the text's tag, length and bytes, or just the base total for
         * empty text.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        /**
         * Reads tag 10 and skips anything else.
         */
        @Override
        public AccountDeleteResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a delete reply from bytes.
         */
        public static AccountDeleteResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountDeleteResponse(), data);
        }

        public static AccountDeleteResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountDeleteResponse().mergeFrom(input);
        }
    }

    /**
     * Identifies the account to delete by account id, email, or external id with source. The
     * message itself does not require any particular one of these.
     */
    public static final class AccountDeleteRequest extends
            MessageNano {

        // optional account identifier
        public String accountId;

        // optional account email
        public String email;

        // optional external account id
        public String externalId;

        // optional external account source system
        public String externalSrc;

        /**
         * Shared zero-length array of delete requests.
         */
        private static volatile AccountDeleteRequest[] _emptyArray;
        public static AccountDeleteRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountDeleteRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountDeleteRequest() {
            clear();
        }

        /**
         * Resets all four identifiers to empty and marks the cached size as stale.
         */
        public AccountDeleteRequest clear() {
            accountId = "";
            email = "";
            externalId = "";
            externalSrc = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only the identifiers that are non-empty, in field order 1 to 4.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.accountId.equals("")) {
                output.writeString(1, this.accountId);
            }
            if (!this.email.equals("")) {
                output.writeString(2, this.email);
            }
            if (!this.externalId.equals("")) {
                output.writeString(3, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                output.writeString(4, this.externalSrc);
            }
            super.writeTo(output);
        }

        /**
         * Adds each non-empty identifier's encoded cost.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.accountId);
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.email);
            }
            if (!this.externalId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.externalSrc);
            }
            return size;
        }

        /**
         * Tags 10, 18, 26 and 34 map to fields 1 to 4; a later duplicate overwrites an earlier
         * one.
         */
        @Override
        public AccountDeleteRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.accountId = input.readString();
                        break;
                    }
                    case 18: {
                        this.email = input.readString();
                        break;
                    }
                    case 26: {
                        this.externalId = input.readString();
                        break;
                    }
                    case 34: {
                        this.externalSrc = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a delete request from bytes.
         */
        public static AccountDeleteRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountDeleteRequest(), data);
        }

        public static AccountDeleteRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountDeleteRequest().mergeFrom(input);
        }
    }

    /**
     * Create reply: an error text, the new account id, and the account and renew tokens in fields
     * 1 to 4.
     */
    public static final class AccountCreateResponse extends
            MessageNano {

        /**
         * Shared zero-length array of create replies.
         */
        private static volatile AccountCreateResponse[] _emptyArray;
        public static AccountCreateResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountCreateResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string errorMsg = 1;
        public String errorMsg;

        // optional accountId
        public String accountId;

        // optional accountToken = 3
        public String accountToken;

        // optional renewToken = 4
        public String renewToken;

        public AccountCreateResponse() {
            clear();
        }

        /**
         * Resets all four strings to empty and marks the cached size as stale.
         */
        public AccountCreateResponse clear() {
            errorMsg = "";
            accountId = "";
            accountToken = "";
            renewToken = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-empty string under its field number, in order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            if (!this.accountId.equals("")) {
                output.writeString(2, this.accountId);
            }
            if (!this.accountToken.equals("")) {
                output.writeString(3, this.accountToken);
            }
            if (!this.renewToken.equals("")) {
                output.writeString(4, this.renewToken);
            }
            super.writeTo(output);
        }

        /**
         * Sums the four strings with the same non-empty tests as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorMsg);
            }
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.accountId);
            }
            if (!this.accountToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.accountToken);
            }
            if (!this.renewToken.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.renewToken);
            }
            return size;
        }

        /**
         * Tags 10, 18, 26 and 34 fill the four strings; unknown tags are skipped.
         */
        @Override
        public AccountCreateResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        this.errorMsg = input.readString();
                        break;
                    }
                    case 18: {
                        this.accountId = input.readString();
                        break;
                    }
                    case 26: {
                        this.accountToken = input.readString();
                        break;
                    }
                    case 34: {
                        this.renewToken = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a create reply from bytes.
         */
        public static AccountCreateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountCreateResponse(), data);
        }

        public static AccountCreateResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountCreateResponse().mergeFrom(input);
        }
    }

    /**
     * Create request: the new account's AccountInfo (field 1, nested) and a password (field 2).
     */
    public static final class AccountCreateRequest extends
            MessageNano {

        // optional accountInfo object for the new account
        public AccountInfo accountInfo;

        // optional password to use for the account
        public String password;

        /**
         * Shared zero-length array of create requests.
         */
        private static volatile AccountCreateRequest[] _emptyArray;
        public static AccountCreateRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountCreateRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountCreateRequest() {
            clear();
        }

        /**
         * Drops the account reference and clears the password, and marks the cached size as stale.
         */
        public AccountCreateRequest clear() {
            // A null account means field 1 is not sent.
            accountInfo = null;
            password = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the nested account first, then the password.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Even an empty AccountInfo is written, as tag 10 with length 0.
            if (this.accountInfo != null) {
                output.writeMessage(1, this.accountInfo);
            }
            if (!this.password.equals("")) {
                output.writeString(2, this.password);
            }
            super.writeTo(output);
        }

        /**
         * Counts the nested account with its length prefix, plus the password when it is
         * non-empty.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null test matches the one in writeTo.
            if (this.accountInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.accountInfo);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.password);
            }
            return size;
        }

        /**
         * Field 1 merges into an existing account, while field 2 overwrites the password.
         */
        @Override
        public AccountCreateRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 here is a nested message, not a string. The tag value is the same as
                    // for a string in field 1, because both use wire type 2.
                    case 10: {
                        // The account object is created on the first field 1 entry and reused for
                        // any later one.
                        if (this.accountInfo == null) {
                            this.accountInfo = new AccountInfo();
                        }
                        input.readMessage(this.accountInfo);
                        break;
                    }
                    case 18: {
                        this.password = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a create request from bytes.
         */
        public static AccountCreateRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountCreateRequest(), data);
        }

        public static AccountCreateRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountCreateRequest().mergeFrom(input);
        }
    }

    /**
     * Full account record with 28 fields numbered 1 to 30. Numbers 4 and 14 are not used, so tags
     * 34 and 114 fall to the default branch and are skipped. Three fields are repeated strings
     * (devices, actorAttributeValues, thingIds), and parsing appends to them.
     */
    public static final class AccountInfo extends
            MessageNano {

        /**
         * Shared zero-length AccountInfo array, used as the empty account list by
         * AccountSearchResponse.
         */
        private static volatile AccountInfo[] _emptyArray;
        public static AccountInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string apikey = 1;
        public String apikey;

        // required string accountId = 2;
        public String accountId;

        // repeated string device = 3;
        public String[] devices;

        // required string email = 5;
        public String email;

        // required string firstName = 6;
        public String firstName;

        // required string lastName = 7;
        public String lastName;

        // required string city = 8;
        public String city;

        // required string state = 9;
        public String state;

        // required string postal code = 10;
        public String postalCode;

        // optional int64 lastSeen = 11;
        public long lastSeen;

        // optional string external identifier
        public String externalId;

        // optional string external source system
        public String externalSrc;

        // optional string account state - lifecycle of account
        public String accountState;

        // optional boolean opt in system events
        public boolean optInSystem;

        // optional boolean opt in general things
        public boolean optInGeneral;

        // list of actor attribute values
        public String[] actorAttributeValues;

        // thing identifiers
        public String[] thingIds;

        // account cid
        public long accountCid;

        // login device detail
        public String loginDevice;

        // can be set to indicate if the user has been authenticated or not
        public boolean authenticated;

        // optional phone number
        public String phone;

        // optional user id
        public String userId;

        // optional user id type
        public String userIdType;

        // optional user id src
        public String userIdSrc;

        // optional image id
        public String imageId;

        // optional address
        public String address;

        // optional address 2
        public String address2;

        // optional country
        public String country;

        /**
         * Runs clear, so every string is empty, every array has length zero and no field is null.
         */
        public AccountInfo() {
            clear();
        }

        /**
         * Sets every field to its default. The three repeated fields start as the library's shared
         * empty String array, and mergeFrom replaces rather than fills them.
         */
        public AccountInfo clear() {
            apikey = "";
            accountId = "";
            // Zero length means writeTo emits no field 3 entries.
            devices = WireFormatNano.EMPTY_STRING_ARRAY;
            email = "";
            firstName = "";
            lastName = "";
            city = "";
            state = "";
            postalCode = "";
            lastSeen = 0L;
            externalId = "";
            externalSrc = "";
            accountState = "";
            // Both opt-in flags default to false, which writeTo leaves off the wire.
            optInSystem = false;
            optInGeneral = false;
            actorAttributeValues = WireFormatNano.EMPTY_STRING_ARRAY;
            thingIds = WireFormatNano.EMPTY_STRING_ARRAY;
            accountCid = 0L;
            loginDevice = "";
            authenticated = false;
            phone = "";
            userId = "";
            userIdType = "";
            userIdSrc = "";
            imageId = "";
            address = "";
            address2 = "";
            country = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order. Repeated strings are written one entry per element, each
         * with its own tag; a null element is skipped, while an empty-string element is still
         * written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.apikey.equals("")) {
                output.writeString(1, this.apikey);
            }
            if (!this.accountId.equals("")) {
                output.writeString(2, this.accountId);
            }
            // A null or zero-length devices array writes nothing.
            if (this.devices != null && this.devices.length > 0) {
                for (int i = 0; i < this.devices.length; i++) {
                    String element = this.devices[i];
                    // Only null elements are skipped here, so "" in the array goes out as a
                    // zero-length entry.
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (!this.email.equals("")) {
                output.writeString(5, this.email);
            }
            if (!this.firstName.equals("")) {
                output.writeString(6, this.firstName);
            }
            if (!this.lastName.equals("")) {
                output.writeString(7, this.lastName);
            }
            if (!this.city.equals("")) {
                output.writeString(8, this.city);
            }
            if (!this.state.equals("")) {
                output.writeString(9, this.state);
            }
            if (!this.postalCode.equals("")) {
                output.writeString(10, this.postalCode);
            }
            // lastSeen is written as an int64 varint only when non-zero.
            if (this.lastSeen != 0L) {
                output.writeInt64(11, this.lastSeen);
            }
            if (!this.externalId.equals("")) {
                output.writeString(12, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                output.writeString(13, this.externalSrc);
            }
            // accountState uses field 15, so the tag written is 122.
            if (!this.accountState.equals("")) {
                output.writeString(15, this.accountState);
            }
            // Booleans are written only when true; false is the default and is left out.
            if (this.optInSystem) {
                output.writeBool(16, this.optInSystem);
            }
            if (this.optInGeneral) {
                output.writeBool(17, this.optInGeneral);
            }
            // Field 18 entries are written one per non-null element, each with tag 146.
            if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
                for (int i = 0; i < this.actorAttributeValues.length; i++) {
                    String element = this.actorAttributeValues[i];
                    if (element != null) {
                        output.writeString(18, element);
                    }
                }
            }
            if (this.thingIds != null && this.thingIds.length > 0) {
                for (int i = 0; i < this.thingIds.length; i++) {
                    String element = this.thingIds[i];
                    if (element != null) {
                        output.writeString(19, element);
                    }
                }
            }
            // accountCid goes out as field 20, a varint under tag 160, only when non-zero.
            if (this.accountCid != 0L) {
                output.writeInt64(20, this.accountCid);
            }
            if (!this.loginDevice.equals("")) {
                output.writeString(21, this.loginDevice);
            }
            if (this.authenticated) {
                output.writeBool(22, this.authenticated);
            }
            if (!this.phone.equals("")) {
                output.writeString(23, this.phone);
            }
            if (!this.userId.equals("")) {
                output.writeString(24, this.userId);
            }
            if (!this.userIdType.equals("")) {
                output.writeString(25, this.userIdType);
            }
            if (!this.userIdSrc.equals("")) {
                output.writeString(26, this.userIdSrc);
            }
            if (!this.imageId.equals("")) {
                output.writeString(27, this.imageId);
            }
            if (!this.address.equals("")) {
                output.writeString(28, this.address);
            }
            if (!this.address2.equals("")) {
                output.writeString(29, this.address2);
            }
            if (!this.country.equals("")) {
                output.writeString(30, this.country);
            }
            // The base class part comes after field 30.
            super.writeTo(output);
        }

        /**
         * Adds every field's encoded cost, in step with writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.apikey.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.apikey);
            }
            if (!this.accountId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.accountId);
            }
            // Repeated strings are sized as payload plus tag bytes. computeStringSizeNoTag gives
            // the length prefix plus the data, and tag 26 takes one byte per element. For example,
            // {"x", "yz"} gives (1+1)+(1+2)=5 payload bytes plus 2 tag bytes, 7 in all.
            if (this.devices != null && this.devices.length > 0) {
                // dataCount tracks the non-null elements, the number of tags writeTo will emit.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.devices.length; i++) {
                    String element = this.devices[i];
                    // Counting only non-null elements keeps the tag bytes in line with writeTo,
                    // which skips nulls too.
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The multiplier 1 is the encoded size of tag 26, which is below 128.
                size += 1 * dataCount;
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.email);
            }
            if (!this.firstName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.firstName);
            }
            if (!this.lastName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.lastName);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.city);
            }
            if (!this.state.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.state);
            }
            if (!this.postalCode.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.postalCode);
            }
            // Example: lastSeen 300 costs 3 bytes: tag 88 and a two-byte varint.
            if (this.lastSeen != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(11, this.lastSeen);
            }
            if (!this.externalId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(12, this.externalId);
            }
            if (!this.externalSrc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(13, this.externalSrc);
            }
            if (!this.accountState.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, this.accountState);
            }
            if (this.optInSystem) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(16, this.optInSystem);
            }
            if (this.optInGeneral) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(17, this.optInGeneral);
            }
            // Sized like devices, but with the larger per-element tag cost applied below.
            if (this.actorAttributeValues != null && this.actorAttributeValues.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.actorAttributeValues.length; i++) {
                    String element = this.actorAttributeValues[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tags 146 and 154, for fields 18 and 19, are above 127 and take two varint bytes
                // each, hence the multiplier 2. {"t1"} thus costs 3 payload bytes plus 2, 5 in
                // all.
                size += 2 * dataCount;
            }
            if (this.thingIds != null && this.thingIds.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.thingIds.length; i++) {
                    String element = this.thingIds[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                // Adds the payload of the thing ids, then 2 bytes per non-null id for tag 154.
                size += dataSize;
                size += 2 * dataCount;
            }
            if (this.accountCid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(20, this.accountCid);
            }
            if (!this.loginDevice.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(21, this.loginDevice);
            }
            if (this.authenticated) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(22, this.authenticated);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(23, this.phone);
            }
            if (!this.userId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, this.userId);
            }
            if (!this.userIdType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(25, this.userIdType);
            }
            if (!this.userIdSrc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(26, this.userIdSrc);
            }
            if (!this.imageId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(27, this.imageId);
            }
            if (!this.address.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(28, this.address);
            }
            if (!this.address2.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(29, this.address2);
            }
            if (!this.country.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(30, this.country);
            }
            return size;
        }

        /**
         * Scalars overwrite their current values, and the three repeated string fields append.
         * Merging twice therefore doubles the device list if the same bytes are read again.
         */
        @Override
        public AccountInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 10 is field 1, the apikey string.
                    case 10: {
                        this.apikey = input.readString();
                        break;
                    }
                    case 18: {
                        this.accountId = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, the devices list.
                    case 26: {
                        // Counts the consecutive tag 26 entries, starting with the current one,
                        // and rewinds to read them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        // A null devices array is treated as empty, so appending still works.
                        int i = this.devices == null ? 0 : this.devices.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.devices, 0, newArray, 0, i);
                        }
                        // Strings need no new object per element. Each one is read directly and,
                        // except for the last, followed by readTag to consume the next tag 26.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // The grown list replaces the old one only after the whole run has been
                        // read.
                        this.devices = newArray;
                        break;
                    }
                    case 42: {
                        this.email = input.readString();
                        break;
                    }
                    case 50: {
                        this.firstName = input.readString();
                        break;
                    }
                    case 58: {
                        this.lastName = input.readString();
                        break;
                    }
                    case 66: {
                        this.city = input.readString();
                        break;
                    }
                    case 74: {
                        this.state = input.readString();
                        break;
                    }
                    case 82: {
                        this.postalCode = input.readString();
                        break;
                    }
                    // Tag 88 is field 11 with wire type 0, the lastSeen varint.
                    case 88: {
                        this.lastSeen = input.readInt64();
                        break;
                    }
                    case 98: {
                        this.externalId = input.readString();
                        break;
                    }
                    case 106: {
                        this.externalSrc = input.readString();
                        break;
                    }
                    // Tag 122 is 15 times 8 plus 2; field 14's tag, 114, has no case and is
                    // skipped.
                    case 122: {
                        this.accountState = input.readString();
                        break;
                    }
                    // Tag 128 is 16 times 8 plus 0, the first tag in this message that takes two
                    // bytes on the wire.
                    case 128: {
                        this.optInSystem = input.readBool();
                        break;
                    }
                    case 136: {
                        this.optInGeneral = input.readBool();
                        break;
                    }
                    // Field 18 with wire type 2, counted and appended in the same way as devices.
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 146);
                        int i = this.actorAttributeValues == null ? 0 : this.actorAttributeValues.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.actorAttributeValues, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.actorAttributeValues = newArray;
                        break;
                    }
                    // Tag 154 is field 19, the thing ids; a run of them is appended after any ids
                    // already held.
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 154);
                        int i = this.thingIds == null ? 0 : this.thingIds.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.thingIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.thingIds = newArray;
                        break;
                    }
                    // Tag 160 is field 20 as a varint, holding the account cid.
                    case 160: {
                        this.accountCid = input.readInt64();
                        break;
                    }
                    case 170: {
                        this.loginDevice = input.readString();
                        break;
                    }
                    // Tag 176 is field 22 as a varint; any non-zero value sets authenticated to
                    // true.
                    case 176: {
                        this.authenticated = input.readBool();
                        break;
                    }
                    case 186: {
                        this.phone = input.readString();
                        break;
                    }
                    case 194: {
                        this.userId = input.readString();
                        break;
                    }
                    case 202: {
                        this.userIdType = input.readString();
                        break;
                    }
                    case 210: {
                        this.userIdSrc = input.readString();
                        break;
                    }
                    case 218: {
                        this.imageId = input.readString();
                        break;
                    }
                    case 226: {
                        this.address = input.readString();
                        break;
                    }
                    case 234: {
                        this.address2 = input.readString();
                        break;
                    }
                    // Tag 242 is 30 times 8 plus 2, the highest tag this class reads.
                    case 242: {
                        this.country = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete account record from bytes. Any field missing from the bytes keeps the
         * default that clear set.
         */
        public static AccountInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountInfo(), data);
        }

        /**
         * Stream form; each run of repeated entries is appended to the fresh instance's empty
         * arrays.
         */
        public static AccountInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AccountInfo().mergeFrom(input);
        }
    }
}
