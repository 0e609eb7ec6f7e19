/*
 * Encodes and decodes a feature record as a nano protobuf message: the strings name, apikey and
 * argString and an enabled flag, at fields 1 to 4. Strings default to "" and the flag to false.
 * writeTo and computeSerializedSize skip those defaults under matching tests, and mergeFrom keeps
 * the last value read for each field and skips unknown tags.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface ApiFeatureProto {

  public static final class ApiFeature extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ApiFeature[] _emptyArray;
    public static ApiFeature[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ApiFeature[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string name = 1;
    public java.lang.String name;

    // optional string apikey = 2;
    public java.lang.String apikey;

    // optional bool enabled = 3;
    public boolean enabled;

    // optional string arg_string = 4;
    public java.lang.String argString;

    public ApiFeature() {
      clear();
    }

    /**
     * Strings start as "" rather than null because writeTo and computeSerializedSize call equals
     * on them; callers must not assign null to these public fields either.
     */
    public ApiFeature clear() {
      name = "";
      apikey = "";
      enabled = false;
      argString = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.apikey.equals("")) {
        output.writeString(2, this.apikey);
      }
      // Only true is written, as tag 24 and one value byte, 2 bytes in all.
      if (this.enabled != false) {
        output.writeBool(3, this.enabled);
      }
      if (!this.argString.equals("")) {
        output.writeString(4, this.argString);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: name "x" and enabled true add 3 + 2 = 5 bytes: a tag, a length byte and one
      // character, then a tag and one bool byte.
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      if (!this.apikey.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.apikey);
      }
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.enabled);
      }
      if (!this.argString.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.argString);
      }
      return size;
    }

    @Override
    public ApiFeature mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A false result comes at an end-group tag; it stops reading and returns what has been
            // merged so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // String fields use wire type 2, so their tags are 10, 18 and 34 for fields 1, 2 and 4;
          // enabled is the varint 3 << 3 | 0 = 24.
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.apikey = input.readString();
            break;
          }
          case 24: {
            this.enabled = input.readBool();
            break;
          }
          case 34: {
            this.argString = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance from a whole byte array; malformed bytes throw
     * InvalidProtocolBufferNanoException.
     */
    public static ApiFeature parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ApiFeature(), data);
    }

    public static ApiFeature parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ApiFeature().mergeFrom(input);
    }
  }
}
