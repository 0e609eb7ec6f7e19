package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request and response of one call, plus the Changeset message they carry. Field numbers must
 * match the peer's schema.
 */
public interface PartitionUpdateProto {

  public static final class Request extends
      MessageNano {

    /**
     * volatile so that the unlocked read in emptyArray sees a fully built array.
     */
    private static volatile Request[] _emptyArray;
    public static Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock so that racing callers share one zero-length instance.
          if (_emptyArray == null) {
            _emptyArray = new Request[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string apikey = 1;
    public String apikey;

    // optional string apitoken = 2;
    public String apitoken;

    // repeated .Changeset partitionUpdates = 3;
    public Changeset[] partitionUpdates;

    // optional string apiaccountId = 4;
    public String apiaccountId;

    // optional string apiaccountToken = 5;
    public String apiaccountToken;

    // optional string test = 6;
    public String test;

    public Request() {
      clear();
    }

    /**
     * String fields reset to "", never null, because writeTo calls equals on them.
     * partitionUpdates resets to a shared zero-length array. cachedSize of -1 forces the size to
     * be recomputed.
     */
    public Request clear() {
      apikey = "";
      apitoken = "";
      partitionUpdates = Changeset.emptyArray();
      apiaccountId = "";
      apiaccountToken = "";
      test = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // String fields holding "" are skipped, so empty and absent look the same to a reader.
      // Output follows field-number order.
      if (!this.apikey.equals("")) {
        output.writeString(1, this.apikey);
      }
      if (!this.apitoken.equals("")) {
        output.writeString(2, this.apitoken);
      }
      // Each non-null Changeset is written as its own length-prefixed field-3 record. Null
      // elements are skipped here and in the size count alike.
      if (this.partitionUpdates != null && this.partitionUpdates.length > 0) {
        for (int i = 0; i < this.partitionUpdates.length; i++) {
          Changeset element = this.partitionUpdates[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (!this.apiaccountId.equals("")) {
        output.writeString(4, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        output.writeString(5, this.apiaccountToken);
      }
      if (!this.test.equals("")) {
        output.writeString(6, this.test);
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, using the same skip rules.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.apikey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.apikey);
      }
      if (!this.apitoken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.apitoken);
      }
      if (this.partitionUpdates != null && this.partitionUpdates.length > 0) {
        for (int i = 0; i < this.partitionUpdates.length; i++) {
          Changeset element = this.partitionUpdates[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(3, element);
          }
        }
      }
      if (!this.apiaccountId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.apiaccountId);
      }
      if (!this.apiaccountToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.apiaccountToken);
      }
      if (!this.test.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.test);
      }
      return size;
    }

    @Override
    public Request mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1 and 26 is field 3, both length-delimited. A string field seen twice
        // keeps the last value.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped. A false result ends parsing of this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.apikey = input.readString();
            break;
          }
          case 18: {
            this.apitoken = input.readString();
            break;
          }
          case 26: {
            // Sizes the array once for the run of consecutive tag-26 records. Existing updates are
            // kept, so merging appends.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.partitionUpdates == null ? 0 : this.partitionUpdates.length;
            Changeset[] newArray = new Changeset[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.partitionUpdates, 0, newArray, 0, i);
            }
            // Each Changeset is read into a fresh instance. The tag between elements is known to
            // be 26 and is consumed here.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Changeset();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Changeset();
            input.readMessage(newArray[i]);
            this.partitionUpdates = newArray;
            break;
          }
          case 34: {
            this.apiaccountId = input.readString();
            break;
          }
          case 42: {
            this.apiaccountToken = input.readString();
            break;
          }
          case 50: {
            this.test = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static Request parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Request(), data);
    }

    public static Request parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new Request().mergeFrom(input);
    }
  }

  /**
   * An empty errorMsg is not written, so after parsing, absent and empty both give "".
   */
  public static final class Response extends
      MessageNano {

    private static volatile Response[] _emptyArray;
    public static Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Response[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string errorMsg = 1;
    public String errorMsg;

    public Response() {
      clear();
    }

    public Response clear() {
      errorMsg = "";
      cachedSize = -1;
      return this;
    }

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
      int size = super.computeSerializedSize();
      if (!this.errorMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
      }
      return size;
    }

    @Override
    public Response mergeFrom(
            CodedInputByteBufferNano input)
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

    public static Response parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Response(), data);
    }

    public static Response parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new Response().mergeFrom(input);
    }
  }

  /**
   * Holds a oneof: at most one of appName, companyName or supportEmail is set at a time.
   */
  public static final class Changeset extends
      MessageNano {

    /**
     * These numbers equal both the wire field numbers and the values stored in
     * partitionUpdateFieldCase_.
     */
    public static final int APP_NAME_FIELD_NUMBER = 1;
    public static final int COMPANY_NAME_FIELD_NUMBER = 2;
    public static final int SUPPORT_EMAIL_FIELD_NUMBER = 3;

    /**
     * 0 means no member is set. Values 1 to 3 name the member held in partitionUpdateField_. The
     * case and the value must always change together.
     */
    private int partitionUpdateFieldCase_ = 0;
    private Object partitionUpdateField_;

    public int getPartitionUpdateFieldCase() {
      return this.partitionUpdateFieldCase_;
    }

    /**
     * After this call, writeTo emits nothing for the oneof.
     */
    public Changeset clearPartitionUpdateField() {
      this.partitionUpdateFieldCase_ = 0;
      this.partitionUpdateField_ = null;
      return this;
    }

    private static volatile Changeset[] _emptyArray;
    public static Changeset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Changeset[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string appName = 1;
    public boolean hasAppName() {
      return this.partitionUpdateFieldCase_ == 1;
    }
    /**
     * Returns "" when another member or none is set, so a "" result does not prove appName is set.
     * Use hasAppName to check.
     */
    public String getAppName() {
      if (this.partitionUpdateFieldCase_ == 1) {
        return (String) (String) this.partitionUpdateField_;
      }
      return "";
    }
    /**
     * Replaces whichever member was set before.
     */
    public Changeset setAppName(String value) {
      this.partitionUpdateFieldCase_ = 1;
      this.partitionUpdateField_ = value;
      return this;
    }

    // optional string companyName = 2;
    public boolean hasCompanyName() {
      return this.partitionUpdateFieldCase_ == 2;
    }
    public String getCompanyName() {
      if (this.partitionUpdateFieldCase_ == 2) {
        return (String) (String) this.partitionUpdateField_;
      }
      return "";
    }
    public Changeset setCompanyName(String value) {
      this.partitionUpdateFieldCase_ = 2;
      this.partitionUpdateField_ = value;
      return this;
    }

    // optional string supportEmail = 3;
    public boolean hasSupportEmail() {
      return this.partitionUpdateFieldCase_ == 3;
    }
    public String getSupportEmail() {
      if (this.partitionUpdateFieldCase_ == 3) {
        return (String) (String) this.partitionUpdateField_;
      }
      return "";
    }
    public Changeset setSupportEmail(String value) {
      this.partitionUpdateFieldCase_ = 3;
      this.partitionUpdateField_ = value;
      return this;
    }

    public Changeset() {
      clear();
    }

    public Changeset clear() {
      // Leaves the oneof empty, so a fresh Changeset serializes to zero bytes.
      clearPartitionUpdateField();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
      // At most one branch runs, since the case holds a single value. The stored object must be a
      // String for the cast to succeed.
      if (this.partitionUpdateFieldCase_ == 1) {
        output.writeString(1, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 2) {
        output.writeString(2, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 3) {
        output.writeString(3, (String) this.partitionUpdateField_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Matches writeTo: only the member named by the case is counted.
      if (this.partitionUpdateFieldCase_ == 1) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                1, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 2) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                2, (String) this.partitionUpdateField_);
      }
      if (this.partitionUpdateFieldCase_ == 3) {
        size += CodedOutputByteBufferNano
            .computeStringSize(
                3, (String) this.partitionUpdateField_);
      }
      return size;
    }

    @Override
    public Changeset mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
      while (true) {
        int tag = input.readTag();
        // 10, 18 and 26 are fields 1 to 3, all length-delimited. Tag 0 ends the input.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Reading any member replaces the one held before, so when several appear in the input,
          // the last one wins.
          case 10: {
            this.partitionUpdateField_ = input.readString();
            this.partitionUpdateFieldCase_ = 1;
            break;
          }
          case 18: {
            this.partitionUpdateField_ = input.readString();
            this.partitionUpdateFieldCase_ = 2;
            break;
          }
          case 26: {
            this.partitionUpdateField_ = input.readString();
            this.partitionUpdateFieldCase_ = 3;
            break;
          }
        }
      }
    }

    public static Changeset parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Changeset(), data);
    }

    public static Changeset parseFrom(CodedInputByteBufferNano input)
            throws IOException {
      return new Changeset().mergeFrom(input);
    }
  }
}
