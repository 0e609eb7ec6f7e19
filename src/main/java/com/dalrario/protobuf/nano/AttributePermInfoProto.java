/*
 * Encodes and decodes a nano protobuf message that pairs one attribute string, field 1, with two
 * repeated string lists: permissions at field 2 and sodPermissions at field 3. Both lists default
 * to the library's shared empty string array. writeTo emits one record per non-null element, and
 * computeSerializedSize sums the same elements. mergeFrom appends each run of consecutive records
 * for a list after the elements already held, so merging twice adds to the lists rather than
 * replacing them.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface AttributePermInfoProto {

  public static final class AttributePermInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AttributePermInfo[] _emptyArray;
    public static AttributePermInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AttributePermInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string attribute = 1;
    public java.lang.String attribute;

    // repeated string permissions = 2;
    public java.lang.String[] permissions;

    // repeated string sod_permissions = 3;
    public java.lang.String[] sodPermissions;

    public AttributePermInfo() {
      clear();
    }

    public AttributePermInfo clear() {
      // attribute starts as "" so that writeTo's equals call never meets null, and both lists
      // share one zero-length array, which has no elements that could change.
      attribute = "";
      permissions = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      sodPermissions = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.attribute.equals("")) {
        output.writeString(1, this.attribute);
      }
      // Each non-null element becomes its own tag-18 record; nulls are dropped, so parsing the
      // output can give a shorter array than this one.
      if (this.permissions != null && this.permissions.length > 0) {
        for (int i = 0; i < this.permissions.length; i++) {
          java.lang.String element = this.permissions[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      if (this.sodPermissions != null && this.sodPermissions.length > 0) {
        for (int i = 0; i < this.sodPermissions.length; i++) {
          java.lang.String element = this.sodPermissions[i];
          if (element != null) {
            output.writeString(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.attribute.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.attribute);
      }
      // Adds the length-prefixed bytes of each non-null element plus one tag byte each, since the
      // tags for fields 2 and 3 fit in one byte. Example: ["read", "write"] adds (1 + 4) + (1 + 5)
      // = 11 data bytes and 2 tag bytes, 13 in all.
      if (this.permissions != null && this.permissions.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.permissions.length; i++) {
          java.lang.String element = this.permissions[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      if (this.sodPermissions != null && this.sodPermissions.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.sodPermissions.length; i++) {
          java.lang.String element = this.sodPermissions[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public AttributePermInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.attribute = input.readString();
            break;
          }
          case 18: {
            // Counts the tag-18 records that follow back to back, starting with the one just read,
            // so the array grows once per run. Example: 1 permission held and a run of 2 give a
            // 3-slot array filled at indexes 1 and 2.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.permissions == null ? 0 : this.permissions.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.permissions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              // Consumes the next record's tag, already known to be 18 from the count; after the
              // last element, the following tag is left for the outer loop.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.permissions = newArray;
            break;
          }
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // sodPermissions are read the same way under tag 26, which is 3 << 3 | 2.
            int i = this.sodPermissions == null ? 0 : this.sodPermissions.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.sodPermissions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.sodPermissions = newArray;
            break;
          }
        }
      }
    }

    /**
     * The result is a fresh instance, so no elements carry over from an earlier parse.
     */
    public static AttributePermInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AttributePermInfo(), data);
    }

    public static AttributePermInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AttributePermInfo().mergeFrom(input);
    }
  }
}
