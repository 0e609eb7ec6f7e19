/*
 * Defines Poi, a message that holds a repeated list of Place messages, a string and a 64-bit
 * number, and converts it to and from wire bytes. Writing emits one field-1 entry per non-null
 * Place in array order, each framed by Place's own size and write code. Parsing appends every run
 * of field-1 entries to the current array. After clear(), places starts as the shared empty Place
 * array and grows on each run.
 */
package com.dalrario.protobuf.nano;

@SuppressWarnings("hiding")
public interface PoiProto {

  public static final class Poi extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Poi[] _emptyArray;
    public static Poi[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Poi[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .nucleus.Place places = 1;
    public com.dalrario.protobuf.nano.PlaceProto.Place[] places;

    // optional string setby = 2;
    public java.lang.String setby;

    // optional int64 setat = 3;
    public long setat;

    public Poi() {
      clear();
    }

    public Poi clear() {
      // Shares Place's single empty array instead of allocating one. It has no elements, and
      // parsing swaps in a new array instead of writing into it.
      places = com.dalrario.protobuf.nano.PlaceProto.Place.emptyArray();
      setby = "";
      setat = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.places != null && this.places.length > 0) {
        for (int i = 0; i < this.places.length; i++) {
          com.dalrario.protobuf.nano.PlaceProto.Place element = this.places[i];
          // Null slots are skipped on write, and computeSerializedSize skips them the same way, so
          // size and output stay in step.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (!this.setby.equals("")) {
        output.writeString(2, this.setby);
      }
      if (this.setat != 0L) {
        output.writeInt64(3, this.setat);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.places != null && this.places.length > 0) {
        for (int i = 0; i < this.places.length; i++) {
          com.dalrario.protobuf.nano.PlaceProto.Place element = this.places[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (!this.setby.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.setby);
      }
      if (this.setat != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.setat);
      }
      return size;
    }

    @Override
    public Poi mergeFrom(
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
            // Counts how many field-1 entries follow back to back from here, so one array of the
            // right size is built per run instead of growing one element at a time.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.places == null ? 0 : this.places.length;
            com.dalrario.protobuf.nano.PlaceProto.Place[] newArray =
                new com.dalrario.protobuf.nano.PlaceProto.Place[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.places, 0, newArray, 0, i);
            }
            // Existing entries keep their slots and new ones fill from i. For example, 2 held
            // places and a run of 3 give length 5: this loop fills slots 2 and 3, each followed by
            // readTag to consume the next entry's tag, and slot 4 is filled below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.dalrario.protobuf.nano.PlaceProto.Place();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.dalrario.protobuf.nano.PlaceProto.Place();
            // The tag after the run is left for the outer loop's readTag to dispatch.
            input.readMessage(newArray[i]);
            this.places = newArray;
            break;
          }
          case 18: {
            this.setby = input.readString();
            break;
          }
          case 24: {
            this.setat = input.readInt64();
            break;
          }
        }
      }
    }

    public static Poi parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Poi(), data);
    }

    public static Poi parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Poi().mergeFrom(input);
    }
  }
}
