/*
 * Defines a thing record of 31 wire fields and the ThingState code values, and moves the record to
 * and from protobuf wire format through the nano runtime. The fields cover identity strings, three
 * locations, state and custody details, tag and protocol codes, a list of observers and a
 * last-observed time. clear() sets every field to its default, and writeTo and
 * computeSerializedSize both skip any field still at that default, so the two must agree field by
 * field. mergeFrom reads tags until the end, overwriting scalars, merging into existing Location
 * objects and appending to observers. parseFrom runs mergeFrom on a fresh instance.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ThingInfoProto
{

    public static final class ThingInfo extends MessageNano
    {

        /**
         * Lazily builds one shared zero-length array under the library lock; the volatile field
         * declared below lets the unlocked check see an array assigned by another thread.
         */
        public static ThingInfo[] emptyArray()
        {
            if(_emptyArray == null)
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ThingInfo[0];
                }
            return _emptyArray;
        }

        /**
         * The defaults set here must be the values writeTo and computeSerializedSize compare
         * against: empty strings, zero numbers, false, null messages and the library's empty
         * string array. A cachedSize of -1 forces the size to be recomputed.
         */
        public ThingInfo clear()
        {
            thingId = "";
            type = "";
            description = "";
            serialNumber = "";
            manufacturer = "";
            model = "";
            partNo = "";
            location = null;
            lastLocation = null;
            thingState = 0;
            rma = "";
            proxyFor = "";
            proxyType = "";
            deviceId = "";
            networkAttached = false;
            networkAttachable = false;
            currentCustodianId = "";
            currentCustodianType = "";
            currentAssumedOn = 0L;
            currentAssumedLocation = null;
            custodyCid = 0L;
            currentCustodianDesc = "";
            currentCustodyChangereason = 0;
            extId1 = "";
            extId2 = "";
            extId3 = "";
            tagType = 0;
            tagId = "";
            tprotocol = 0;
            observers = WireFormatNano.EMPTY_STRING_ARRAY;
            lastObservedOn = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending number order, and each one at its default is left out;
         * every string field must be non-null here, since equals is called on it.
         */
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if(!thingId.equals(""))
                output.writeString(1, thingId);
            if(!type.equals(""))
                output.writeString(2, type);
            if(!description.equals(""))
                output.writeString(3, description);
            if(!serialNumber.equals(""))
                output.writeString(4, serialNumber);
            if(!manufacturer.equals(""))
                output.writeString(5, manufacturer);
            if(!model.equals(""))
                output.writeString(6, model);
            if(!partNo.equals(""))
                output.writeString(7, partNo);
            // Message fields are written only when non-null; a non-null but empty Location still
            // writes its tag and a zero length.
            if(location != null)
                output.writeMessage(8, location);
            if(lastLocation != null)
                output.writeMessage(9, lastLocation);
            if(thingState != 0)
                output.writeInt32(10, thingState);
            if(!rma.equals(""))
                output.writeString(11, rma);
            if(!proxyFor.equals(""))
                output.writeString(12, proxyFor);
            if(!proxyType.equals(""))
                output.writeString(13, proxyType);
            if(!deviceId.equals(""))
                output.writeString(14, deviceId);
            // Booleans are written only when true, so a false value and an absent one read back
            // the same.
            if(networkAttached)
                output.writeBool(15, networkAttached);
            if(networkAttachable)
                output.writeBool(16, networkAttachable);
            if(!currentCustodianId.equals(""))
                output.writeString(17, currentCustodianId);
            if(!currentCustodianType.equals(""))
                output.writeString(18, currentCustodianType);
            // Zero counts as unset for the 64-bit fields, just as it does for the int32 codes.
            if(currentAssumedOn != 0L)
                output.writeInt64(19, currentAssumedOn);
            if(currentAssumedLocation != null)
                output.writeMessage(20, currentAssumedLocation);
            if(custodyCid != 0L)
                output.writeInt64(21, custodyCid);
            if(!currentCustodianDesc.equals(""))
                output.writeString(22, currentCustodianDesc);
            if(currentCustodyChangereason != 0)
                output.writeInt32(23, currentCustodyChangereason);
            if(!extId1.equals(""))
                output.writeString(24, extId1);
            if(!extId2.equals(""))
                output.writeString(25, extId2);
            if(!extId3.equals(""))
                output.writeString(26, extId3);
            if(tagType != 0)
                output.writeInt32(27, tagType);
            if(!tagId.equals(""))
                output.writeString(28, tagId);
            if(tprotocol != 0)
                output.writeInt32(29, tprotocol);
            // Each non-null observer becomes its own field-30 entry; null elements are dropped,
            // and a null or empty array writes nothing.
            if(observers != null && observers.length > 0)
            {
                for(int i = 0; i < observers.length; i++)
                {
                    String element = observers[i];
                    if(element != null)
                        output.writeString(30, element);
                }

            }
            if(lastObservedOn != 0L)
                output.writeInt64(31, lastObservedOn);
            super.writeTo(output);
        }

        /**
         * Reads tag after tag until tag 0; a later value for a scalar or string field replaces an
         * earlier one, so the last occurrence wins.
         */
        public ThingInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            do
            {
                // Each tag is the field number times 8 plus the wire type: 10 is field 1
                // length-delimited, 80 is field 10 as a varint, and 242 is field 30
                // length-delimited.
                int tag = input.readTag();
                switch(tag)
                {
                // Unrecognised tags are skipped and the loop goes on; if the skip helper reports
                // false, control falls into the return below.
                default:
                    if(WireFormatNano.parseUnknownField(input, tag))
                        continue;
                    // fall through

                case 0:
                    return this;

                case 10:
                    thingId = input.readString();
                    break;

                case 18:
                    type = input.readString();
                    break;

                case 26:
                    description = input.readString();
                    break;

                case 34:
                    serialNumber = input.readString();
                    break;

                case 42:
                    manufacturer = input.readString();
                    break;

                case 50:
                    model = input.readString();
                    break;

                case 58:
                    partNo = input.readString();
                    break;

                case 66:
                    // An existing Location is filled in place, so a second occurrence of field 8
                    // merges into the first instead of replacing it; fields 9 and 20 behave the
                    // same way.
                    if(location == null)
                        location = new LocationProto.Location();
                    input.readMessage(location);
                    break;

                case 74:
                    if(lastLocation == null)
                        lastLocation = new LocationProto.Location();
                    input.readMessage(lastLocation);
                    break;

                case 80:
                    // Unknown enum values are skipped.
                    int thingStateValue = input.readInt32();
                    // The accepted values 0 to 10 are exactly the ThingState constants; any other
                    // value leaves thingState as it was.
                    switch(thingStateValue)
                    {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        thingState = thingStateValue;
                        break;
                    }
                    break;

                case 90:
                    rma = input.readString();
                    break;

                case 98:
                    proxyFor = input.readString();
                    break;

                case 106:
                    proxyType = input.readString();
                    break;

                case 114:
                    deviceId = input.readString();
                    break;

                case 120:
                    networkAttached = input.readBool();
                    break;

                case 128:
                    networkAttachable = input.readBool();
                    break;

                case 138:
                    currentCustodianId = input.readString();
                    break;

                case 146:
                    currentCustodianType = input.readString();
                    break;

                case 152:
                    currentAssumedOn = input.readInt64();
                    break;

                case 162:
                    if(currentAssumedLocation == null)
                        currentAssumedLocation = new LocationProto.Location();
                    input.readMessage(currentAssumedLocation);
                    break;

                case 168:
                    custodyCid = input.readInt64();
                    break;

                case 178:
                    currentCustodianDesc = input.readString();
                    break;

                case 184:
                    int reasonValue = input.readInt32();
                    // Only codes 0 to 5 are taken; any other reason code leaves the field
                    // unchanged.
                    switch(reasonValue)
                    {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        currentCustodyChangereason = reasonValue;
                        break;
                    }
                    break;

                case 194:
                    extId1 = input.readString();
                    break;

                case 202:
                    extId2 = input.readString();
                    break;

                case 210:
                    extId3 = input.readString();
                    break;

                case 216:
                    int tagTypeValue = input.readInt32();
                    // Only values 0 to 3 are accepted for tagType; others keep the earlier value.
                    switch(tagTypeValue)
                    {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        tagType = tagTypeValue;
                        break;
                    }
                    break;

                case 226:
                    tagId = input.readString();
                    break;

                case 232:
                    int protocolValue = input.readInt32();
                    // Only codes 0 to 24 are accepted; any other protocol code keeps the earlier
                    // value.
                    switch(protocolValue)
                    {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        tprotocol = protocolValue;
                        break;
                    }
                    break;

                case 242:
                    // Counts how many consecutive field-30 entries start here and then rewinds, so
                    // the array can be sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
                    // New entries are appended after any observers already held, not written in
                    // their place.
                    int index = observers == null ? 0 : observers.length;
                    String newArray[] = new String[index + arrayLength];
                    if(index != 0)
                        System.arraycopy(observers, 0, newArray, 0, index);
                    // Each step reads one string and then the next tag, which the count guarantees
                    // is 242. The last string is read after the loop without reading a tag, which
                    // leaves the following tag for the outer readTag. For example, 2 held plus 3
                    // incoming give an array of length 5: indexes 2 and 3 are read in the loop and
                    // index 4 after it.
                    for(; index < newArray.length - 1; index++)
                    {
                        newArray[index] = input.readString();
                        input.readTag();
                    }

                    newArray[index] = input.readString();
                    observers = newArray;
                    break;

                case 248:
                    lastObservedOn = input.readInt64();
                    break;
                }
            } while(true);
        }

        /**
         * Adds the encoded size of each field writeTo would emit, under the same default checks,
         * so the result equals the number of bytes writeTo produces.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if(!thingId.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            if(!type.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(2, type);
            if(!description.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            if(!serialNumber.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(4, serialNumber);
            if(!manufacturer.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(5, manufacturer);
            if(!model.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(6, model);
            if(!partNo.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(7, partNo);
            if(location != null)
                size += CodedOutputByteBufferNano.computeMessageSize(8, location);
            if(lastLocation != null)
                size += CodedOutputByteBufferNano.computeMessageSize(9, lastLocation);
            if(thingState != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(10, thingState);
            if(!rma.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(11, rma);
            if(!proxyFor.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(12, proxyFor);
            if(!proxyType.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(13, proxyType);
            if(!deviceId.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(14, deviceId);
            if(networkAttached)
                size += CodedOutputByteBufferNano.computeBoolSize(15, networkAttached);
            if(networkAttachable)
                size += CodedOutputByteBufferNano.computeBoolSize(16, networkAttachable);
            if(!currentCustodianId.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(17, currentCustodianId);
            if(!currentCustodianType.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(18, currentCustodianType);
            if(currentAssumedOn != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(19, currentAssumedOn);
            if(currentAssumedLocation != null)
                size += CodedOutputByteBufferNano.computeMessageSize(20, currentAssumedLocation);
            if(custodyCid != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(21, custodyCid);
            if(!currentCustodianDesc.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(22, currentCustodianDesc);
            if(currentCustodyChangereason != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(23, currentCustodyChangereason);
            if(!extId1.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(24, extId1);
            if(!extId2.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(25, extId2);
            if(!extId3.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(26, extId3);
            if(tagType != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(27, tagType);
            if(!tagId.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(28, tagId);
            if(tprotocol != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(29, tprotocol);
            if(observers != null && observers.length > 0)
            {
                // Only non-null elements are counted, matching writeTo, which skips nulls. For
                // example, {"ab", null} gives dataCount 1 and dataSize 3 (one length byte plus
                // two), adding 5 in total.
                int dataCount = 0;
                int dataSize = 0;
                for(int i = 0; i < observers.length; i++)
                {
                    String element = observers[i];
                    if(element != null)
                    {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Tag of field 30 takes two bytes per element.
                size += dataCount * 2;
            }
            if(lastObservedOn != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(31, lastObservedOn);
            return size;
        }

        /**
         * Parses a complete byte array into a new ThingInfo; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static ThingInfo parseFrom(byte data[])
            throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ThingInfo(), data);
        }

        public static ThingInfo parseFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            return (new ThingInfo()).mergeFrom(input);
        }

        /**
         * Backing field for emptyArray(); it stays null until the first call.
         */
        private static volatile ThingInfo _emptyArray[];
        public String thingId;
        public String type;
        public String description;
        public String serialNumber;
        public String manufacturer;
        public String model;
        public String partNo;
        /**
         * Nested messages use null for absent; writeTo and computeSerializedSize skip them while
         * they are null.
         */
        public LocationProto.Location location;
        public LocationProto.Location lastLocation;
        /**
         * Holds one of the ThingState codes 0 to 10 when set by mergeFrom; direct assignment is
         * not range-checked.
         */
        public int thingState;
        public String rma;
        public String proxyFor;
        public String proxyType;
        public String deviceId;
        public boolean networkAttached;
        public boolean networkAttachable;
        public String currentCustodianId;
        public String currentCustodianType;
        public long currentAssumedOn;
        public LocationProto.Location currentAssumedLocation;
        public long custodyCid;
        public String currentCustodianDesc;
        /**
         * Reason code limited to 0 to 5 when read by mergeFrom.
         */
        public int currentCustodyChangereason;
        public String extId1;
        public String extId2;
        public String extId3;
        /**
         * Code limited to 0 to 3 when read by mergeFrom.
         */
        public int tagType;
        public String tagId;
        /**
         * Protocol code limited to 0 to 24 when read by mergeFrom.
         */
        public int tprotocol;
        /**
         * Repeated field 30. clear() assigns the shared empty array, and mergeFrom grows a new
         * array on each run of entries.
         */
        public String observers[];
        public long lastObservedOn;

        /**
         * Running clear() here means no string field starts out null, which writeTo and
         * computeSerializedSize require.
         */
        public ThingInfo()
        {
            clear();
        }
    }


    /**
     * Named codes for ThingInfo.thingState; mergeFrom accepts exactly this range, 0 to 10.
     */
    public static interface ThingState
    {

        /**
         * As value 0 is the default, a thing in this state writes no field 10 and reads back the
         * same as one with no state.
         */
        public static final int UNKNOWN_THING = 0;
        public static final int NEW_THING = 1;
        public static final int ASSIGNED_THING = 2;
        public static final int RELEASED_THING = 3;
        public static final int DEAD_THING = 4;
        public static final int RETURNED_THING = 5;
        public static final int UNASSIGNED_THING = 6;
        public static final int ABANDONED_THING = 7;
        public static final int OBSERVED_THING = 8;
        public static final int UNOBSERVED_THING = 9;
        public static final int UNIDENTIFIED_THING = 10;
    }
}
