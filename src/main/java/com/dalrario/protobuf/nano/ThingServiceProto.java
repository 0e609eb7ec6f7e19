/*
 * Defines Protocol Buffers nano messages for a thing service: request and response pairs for
 * updating, creating, deleting, fetching, scanning and listing things and thing types, and for
 * custody transfer, take, release, break, restore and chain queries. Each class's constructor
 * calls clear() to set defaults and mark the cached size stale. computeSerializedSize and writeTo
 * visit the same fields and skip the same default values, and mergeFrom reads tags until the input
 * ends. Nested LocationProto, ThingInfoProto, ThingTypeInfoProto and CustodianProto messages are
 * embedded with length prefixes taken from their computed sizes. ThingUpdateChangeset holds one
 * member at a time and travels as a list inside ThingUpdateRequest.
 */
package com.dalrario.protobuf.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so each message type is created
 * as, for example, new ThingServiceProto.ThingGetRequest() without any outer instance; the
 * interface itself declares no methods or state.
 */
public interface ThingServiceProto {

    // One-of changeset: only the most recently set field is kept.
    final class ThingUpdateChangeset extends MessageNano {
        /**
         * Field numbers double as the values stored in fieldCase_: setModel stores 7, which equals
         * MODEL_FIELD_NUMBER. The tags matched in mergeFrom are these numbers shifted left three
         * bits and combined with the wire type, so model as a length-delimited string is (7 << 3)
         * | 2 = 58, and the varint thing state is (10 << 3) | 0 = 80.
         */
        public static final int TAG_SERIAL_FIELD_NUMBER = 1;
        public static final int TAG_TYPE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int DESCRIPTION_FIELD_NUMBER = 4;
        public static final int SERIAL_NUMBER_FIELD_NUMBER = 5;
        public static final int MANUFACTURER_FIELD_NUMBER = 6;
        public static final int MODEL_FIELD_NUMBER = 7;
        public static final int PART_NO_FIELD_NUMBER = 8;
        public static final int LOCATION_FIELD_NUMBER = 9;
        public static final int THING_STATE_FIELD_NUMBER = 10;
        public static final int RMA_FIELD_NUMBER = 11;
        public static final int PROXY_FOR_FIELD_NUMBER = 12;
        public static final int PROXY_TYPE_FIELD_NUMBER = 13;
        public static final int MAJOR_FIELD_NUMBER = 14;
        public static final int MINOR_FIELD_NUMBER = 15;
        /**
         * Field 16 is the highest number here, and its varint tag (16 << 3) | 0 = 128 no longer
         * fits in one byte, so this member's tag costs two bytes on the wire while members 1 to 15
         * cost one.
         */
        public static final int NETWORK_ATTACHED_FIELD_NUMBER = 16;
        
        /**
         * Holds the field number of the member currently set, with 0 meaning none. Every setter
         * writes this and field_ together, so setting a second member discards the first instead
         * of adding to it: setModel("X") followed by setRma("Y") leaves only case 11.
         */
        private int fieldCase_ = 0;
        /**
         * Stores the current member's value in boxed form: a String for the text cases, an Integer
         * for cases 2, 10, 14 and 15, a Boolean for 16 and a Location for 9. Getters, writeTo and
         * computeSerializedSize cast according to fieldCase_, so the stored type must match the
         * case or a ClassCastException follows.
         */
        private Object field_;

        /**
         * Returns the field number of the member held, or 0 after construction, clear or
         * clearField, so callers can switch on it against the *_FIELD_NUMBER constants.
         */
        public int getFieldCase() {
          return this.fieldCase_;
        }

        /**
         * Drops the current member by resetting the case to 0 and releasing the value; it leaves
         * cachedSize alone, which clear() resets separately after calling this.
         */
        public ThingUpdateChangeset clearField() {
          this.fieldCase_ = 0;
          this.field_ = null;
          return this;
        }

        /**
         * Single zero-length array shared by every caller of emptyArray(); volatile makes the
         * reference written under the lock visible to threads that later read it without locking.
         */
        private static volatile ThingUpdateChangeset[] _emptyArray;
        
        /**
         * Double-checked lazy creation: the unlocked null test skips the lock once the array
         * exists, and the second test inside the lock keeps two threads that both saw null from
         * each making one. The lock is the library-wide InternalNano.LAZY_INIT_LOCK, so it is
         * shared with other nano message classes.
         */
        public static ThingUpdateChangeset[] emptyArray() {
          if (ThingUpdateChangeset._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingUpdateChangeset._emptyArray == null)
                ThingUpdateChangeset._emptyArray = new ThingUpdateChangeset[0];
          }
 
          return ThingUpdateChangeset._emptyArray;
        }

        /**
         * Tests only the case, so it reports true even when the stored serial is an empty string;
         * writeTo emits the member whenever the case is set, so an explicit empty value survives a
         * round trip as an empty field.
         */
        public boolean hasTagSerial() {
          return this.fieldCase_ == 1;
        }
        
        /**
         * Returns "" when another member or none is held, which is also what an explicit empty
         * serial returns; hasTagSerial is the only way to tell the two apart.
         */
        public String getTagSerial() {
          if (this.fieldCase_ == 1) {
            return (String)this.field_;
          }
          return "";
        }
    
        /**
         * Stores the String reference as passed and makes tag serial the only member held; among
         * the setters only setLocation rejects null.
         */
        public ThingUpdateChangeset setTagSerial(String str) {
          this.fieldCase_ = 1;
          this.field_ = str;
          return this;
        }
        
        public boolean hasTagType() {
          return this.fieldCase_ == 2;
        }

        /**
         * Unboxes the stored Integer when case 2 is held and returns 0 otherwise, so a 0 result is
         * ambiguous without hasTagType.
         */
        public int getTagType() {
          if (this.fieldCase_ == 2) {
            return (Integer)this.field_;
          }
          return 0;
        }
        
        /**
         * Boxes the int so getTagType and writeTo can cast back to Integer. The value goes out as
         * an enum varint, where a negative int is sign-extended to ten bytes, and mergeFrom stores
         * whatever value it reads for this member.
         */
        public ThingUpdateChangeset setTagType(int v) {
          this.fieldCase_ = 2;
          this.field_ = Integer.valueOf(v);
          return this;
        } 
        
        public boolean hasType() {
          return this.fieldCase_ == 3;
        }

        /**
         * The cast cannot fail because case 3 is only ever set together with a String, by setType
         * or by mergeFrom's tag 26 branch.
         */
        public String getType() {
          if (this.fieldCase_ == 3) {
            return (String)this.field_;
          }
          return "";
        }

        /**
         * Sets member 3, which writeTo sends under tag (3 << 3) | 2 = 26.
         */
        public ThingUpdateChangeset setType(String str) {
          this.fieldCase_ = 3;
          this.field_ = str;
          return this;
        }
        
        public boolean hasDescription() {
            return this.fieldCase_ == 4;
          }
    
          /**
           * Returns the description only while member 4 is held; any later setter call turns this
           * back into "".
           */
          public String getDescription() {
            if (this.fieldCase_ == 4) {
              return (String)this.field_;
            }
            return "";
          }
    
          /**
           * Makes description the held member, written under tag 34, replacing whatever member was
           * held before.
           */
          public ThingUpdateChangeset setDescription(String str) {
            this.fieldCase_ = 4;
            this.field_ = str;
            return this;
          }
          
          public boolean hasSerialNumber() {
            return this.fieldCase_ == 5;
          }

          /**
           * Returns the serial number text while member 5 is held, otherwise "".
           */
          public String getSerialNumber() {
            if (this.fieldCase_ == 5) {
              return (String)this.field_;
            }
            return "";
          }

          /**
           * Member 5, written under tag 42.
           */
          public ThingUpdateChangeset setSerialNumber(String str) {
            this.fieldCase_ = 5;
            this.field_ = str;
            return this;
          }
    
          public boolean hasManufacturer() {
              return this.fieldCase_ == 6;
            }
      
            /**
             * Returns the manufacturer while member 6 is held, otherwise "".
             */
            public String getManufacturer() {
              if (this.fieldCase_ == 6) {
                return (String)this.field_;
              }
              return "";
            }
      
            /**
             * Member 6, written under tag 50.
             */
            public ThingUpdateChangeset setManufacturer(String str) {
              this.fieldCase_ = 6;
              this.field_ = str;
              return this;
            }          
        
            public boolean hasModel() {
                return this.fieldCase_ == 7;
              }
        
              public String getModel() {
                if (this.fieldCase_ == 7) {
                  return (String)this.field_;
                }
                return "";
              }
        
              /**
               * Member 7, written under tag 58.
               */
              public ThingUpdateChangeset setModel(String str) {
                this.fieldCase_ = 7;
                this.field_ = str;
                return this;
              }
        
             public boolean hasPartNo() {
                    return this.fieldCase_ == 8;
                  }
            
             public String getPartNo() {
               if (this.fieldCase_ == 8) {
                 return (String)this.field_;
               }
               return "";
             }
            
             /**
              * Member 8, written under tag 66.
              */
             public ThingUpdateChangeset setPartNo(String str) {
               this.fieldCase_ = 8;
               this.field_ = str;
               return this;
             }
            
             /**
              * Needed before getLocation because that getter returns null rather than an empty
              * Location when member 9 is not held.
              */
             public boolean hasLocation() {
                return this.fieldCase_ == 9;
              }
        
              /**
               * Unlike the string getters this returns null when case 9 is not held, so callers
               * must check hasLocation or test for null before using the result.
               */
              public LocationProto.Location getLocation() {
                if (this.fieldCase_ == 9) {
                  return (LocationProto.Location)this.field_;
                }
                return null;
              }
        
              /**
               * Rejects null before touching any state, so a failed call leaves the previous
               * member intact and case 9 always holds a real Location, which writeTo and
               * computeSerializedSize hand to writeMessage and computeMessageSize. The Location is
               * kept by reference, so later changes made to it by the caller are reflected in what
               * gets written.
               */
              public ThingUpdateChangeset setLocation(LocationProto.Location value) {
                if (value == null) {
                  throw new NullPointerException();
                }
                this.fieldCase_ = 9;
                this.field_ = value;
                return this;
              }
             
              public boolean hasThingState() {
                return this.fieldCase_ == 10;
              }
        
              /**
               * Returns the stored thing state, or 0 when member 10 is not held.
               */
              public int getThingState() {
                if (this.fieldCase_ == 10) {
                  return (Integer)this.field_;
                }
                return 0;
              }
        
              /**
               * Member 10 is written as an enum varint under tag 80; neither this setter nor
               * mergeFrom limits its range.
               */
              public ThingUpdateChangeset setThingState(int v) {
                this.fieldCase_ = 10;
                this.field_ = Integer.valueOf(v);
                return this;
              } 
                  
              public boolean hasRma() {
                return this.fieldCase_ == 11;
              }
        
              /**
               * Returns the RMA text while member 11 is held, otherwise "".
               */
              public String getRma() {
                if (this.fieldCase_ == 11) {
                  return (String)this.field_;
                }
                return "";
              }
        
              /**
               * Member 11, written under tag 90.
               */
              public ThingUpdateChangeset setRma(String str) {
                this.fieldCase_ = 11;
                this.field_ = str;
                return this;
              }
             
              public boolean hasProxyFor() {
                return this.fieldCase_ == 12;
              }
        
              public String getProxyFor() {
                if (this.fieldCase_ == 12) {
                  return (String)this.field_;
                }
                return "";
              }
        
              /**
               * Member 12, written under tag 98.
               */
              public ThingUpdateChangeset setProxyFor(String str) {
                this.fieldCase_ = 12;
                this.field_ = str;
                return this;
              }
                
              public boolean hasProxyType() {
                return this.fieldCase_ == 13;
              }
        
              public String getProxyType() {
                if (this.fieldCase_ == 13) {
                  return (String)this.field_;
                }
                return "";
              }
        
              /**
               * Member 13, written under tag 106.
               */
              public ThingUpdateChangeset setProxyType(String str) {
                this.fieldCase_ = 13;
                this.field_ = str;
                return this;
              }
          
             public boolean hasMajor() {
                return this.fieldCase_ == 14;
              }
        
              /**
               * The cast works because setMajor and mergeFrom both store autoboxed ints for case
               * 14.
               */
              public int getMajor() {
                if (this.fieldCase_ == 14) {
                  return (Integer)this.field_;
                }
                return 0;
              }
        
              /**
               * Autoboxing v here is equivalent to the Integer.valueOf used by setTagType. Major
               * is written as uint32, so a negative int costs five payload bytes: -1 is sent as
               * 4294967295 and readUInt32 turns it back into -1.
               */
              public ThingUpdateChangeset setMajor(int v) {
                this.fieldCase_ = 14;
                this.field_ = v;
                return this;
              } 
          
             public boolean hasMinor() {
                return this.fieldCase_ == 15;
              }
        
              public int getMinor() {
                if (this.fieldCase_ == 15) {
                  return (Integer)this.field_;
                }
                return 0;
              }
        
              /**
               * Member 15, tag 120, encoded like major as uint32.
               */
              public ThingUpdateChangeset setMinor(int v) {
                this.fieldCase_ = 15;
                this.field_ = v;
                return this;
              } 
          
             /**
              * Needed to tell an explicit false from no member, since getNetworkAttached returns
              * false in both cases.
              */
             public boolean hasNetworkAttached() {
                return this.fieldCase_ == 16;
              }
        
              public boolean getNetworkAttached() {
                if (this.fieldCase_ == 16) {
                  return (Boolean)this.field_;
                }
                return false;
              }
        
              /**
               * An explicit false is still recorded and written: writeTo emits field 16 whenever
               * the case is 16, unlike the request classes below, which omit a false boolean.
               */
              public ThingUpdateChangeset setNetworkAttached(boolean v) {
                this.fieldCase_ = 16;
                this.field_ = v;
                return this;
              } 
          
        
        /**
         * Starts each new changeset with no member held and a stale cached size.
         */
        public ThingUpdateChangeset() {
            clear();
        }

        /**
         * Resets the member through clearField, then sets cachedSize to -1 so the next size query
         * recomputes instead of reusing a size taken before the reset. Returns this for chaining.
         */
        public ThingUpdateChangeset clear() {
            clearField();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // Because fieldCase_ holds one value, at most one branch matches and the message carries
          // a single field; with case 0 only the base class output is written. These branches must
          // mirror computeSerializedSize, whose result becomes this message's length prefix when
          // ThingUpdateRequest embeds it.
          if (this.fieldCase_ == 1) {
              output.writeString(1, (String)this.field_);
          }
          if (this.fieldCase_ == 2) {
              // Unboxes before writing; writeEnum uses the int32 varint encoding, so values 0 to
              // 127 take one byte.
              output.writeEnum(2, ((Integer)this.field_).intValue());
          }
          if (this.fieldCase_ == 3) {
              output.writeString(3 ,(String)this.field_);
          }
          if (this.fieldCase_ == 4) {
              output.writeString(4, (String)this.field_);
          }
          if (this.fieldCase_ == 5) {
              output.writeString(5, (String)this.field_);
          }
          if (this.fieldCase_ == 6) {
              output.writeString(6, (String)this.field_);
          }
          if (this.fieldCase_ == 7) {
              output.writeString(7, (String)this.field_);
          }
            if (this.fieldCase_ == 8) {
                output.writeString(8, (String)this.field_);
            }
            if (this.fieldCase_ == 9) {
                // Writes tag 74, then the Location's size as a varint prefix, then its bytes.
                output.writeMessage(9, (LocationProto.Location)this.field_);
            }
            if (this.fieldCase_ == 10) {
                output.writeEnum(10, ((Integer)this.field_).intValue());
            }
            if (this.fieldCase_ == 11) {
                output.writeString(11, (String)this.field_);
            }
            if (this.fieldCase_ == 12) {
                output.writeString(12, (String)this.field_);
            }
            if (this.fieldCase_ == 13) {
                output.writeString(13, (String)this.field_);
            }
            if (this.fieldCase_ == 14) {
                // The uint32 encoding treats the int as unsigned, so the payload never exceeds
                // five bytes.
                output.writeUInt32(14, ((Integer)this.field_).intValue());
            }
            if (this.fieldCase_ == 15) {
                output.writeUInt32(15, ((Integer)this.field_).intValue());
            }
            if (this.fieldCase_ == 16) {
                // Tag 128 needs two varint bytes, so this record is three bytes in total.
                output.writeBool(16, ((Boolean)this.field_).booleanValue());
            }
            
            // Base class output follows the member; computeSerializedSize starts from the base
            // size, so both count the same bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size and adds the single member held, mirroring writeTo.
            // Example: case 7 with model "AB" adds one tag byte, one length byte and two UTF-8
            // bytes, giving 4.
            int size = super.computeSerializedSize();
          if (this.fieldCase_ == 1) 
              size += CodedOutputByteBufferNano.computeStringSize(1, (String)this.field_);
          if (this.fieldCase_ == 2)
              size += CodedOutputByteBufferNano.computeEnumSize(2, ((Integer)this.field_).intValue());
          if (this.fieldCase_ == 3) 
              size += CodedOutputByteBufferNano.computeStringSize(3, (String)this.field_);
          if (this.fieldCase_ == 4) 
              size += CodedOutputByteBufferNano.computeStringSize(4, (String)this.field_);
          if (this.fieldCase_ == 5) 
              size += CodedOutputByteBufferNano.computeStringSize(5, (String)this.field_);
          if (this.fieldCase_ == 6) 
              size += CodedOutputByteBufferNano.computeStringSize(6, (String)this.field_);
          if (this.fieldCase_ == 7) 
              size += CodedOutputByteBufferNano.computeStringSize(7, (String)this.field_);
            if (this.fieldCase_ == 8)
                size += CodedOutputByteBufferNano.computeStringSize(8, (String)this.field_);
            // computeMessageSize asks the Location for its serialized size, which also refreshes
            // that message's cached size, the value writeMessage later writes as the length
            // prefix.
            if (this.fieldCase_ == 9)
                size += CodedOutputByteBufferNano.computeMessageSize(9, (LocationProto.Location)this.field_);
            if (this.fieldCase_ == 10)
                size += CodedOutputByteBufferNano.computeEnumSize(10, ((Integer)this.field_).intValue());
            if (this.fieldCase_ == 11)
                size += CodedOutputByteBufferNano.computeStringSize(11, (String)this.field_);
            if (this.fieldCase_ == 12)
                size += CodedOutputByteBufferNano.computeStringSize(12, (String)this.field_);
            if (this.fieldCase_ == 13)
                size += CodedOutputByteBufferNano.computeStringSize(13, (String)this.field_);
            // Major and minor are sized as unsigned, matching the writeUInt32 calls in writeTo; a
            // value of 300 adds one tag byte and two varint bytes.
            if (this.fieldCase_ == 14)
                size += CodedOutputByteBufferNano.computeUInt32Size(14, ((Integer)this.field_).intValue());
            if (this.fieldCase_ == 15)
                size += CodedOutputByteBufferNano.computeUInt32Size(15, ((Integer)this.field_).intValue());
            // Field 16 costs 3 bytes: two for tag 128 and one for the boolean value.
            if (this.fieldCase_ == 16) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, ((Boolean)this.field_).booleanValue());
            }
          
            // With no member held the result is just the base size, so an empty changeset embedded
            // in a request takes only its tag and a zero length byte.
            return size;
        }

        @Override
        public ThingUpdateChangeset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until the input ends or an end-group tag is met. Each recognised tag
            // overwrites the member, so when the bytes carry several members the last one wins,
            // matching the one-member rule the setters keep.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        // Unknown fields are skipped; parseUnknownField returns false only for an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // readTag yields 0 at the end of the buffer or of the current nested message
                    // limit.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2. The value is read before either slot is
                    // assigned, so an IOException from the read leaves the previous member
                    // untouched.
                    case 10:{
                        this.field_ = input.readString();
                        this.fieldCase_ = 1;
                        break;
                    }
                    // Tag 16 is field 2 as a varint; the enum value is stored as read, with no
                    // range check.
                    case 16:{
                        int value = input.readEnum();
                        this.field_ = value;
                        this.fieldCase_ = 2;
                        break;
                    }
                    // Tags 26 through 66 follow the same rule for string members 3 to 8: each tag
                    // is the field number times 8 plus 2.
                    case 26:{
                      this.field_ = input.readString();
                      this.fieldCase_ = 3;
                      break;
                    } 
                     case 34:{
                           this.field_ = input.readString();
                           this.fieldCase_ = 4;
                           break;
                       }
                     case 42:{
                         this.field_ = input.readString();
                           this.fieldCase_ = 5;
                         break;
                     }
                     case 50:{
                         this.field_ = input.readString();
                           this.fieldCase_ = 6;
                         break;
                     }
                      case 58:{
                        this.field_ = input.readString();
                          this.fieldCase_ = 7;
                        break;
                    }
                      case 66: {
                          this.field_ = input.readString();
                          this.fieldCase_ = 8;
                          break;
                      }
                        // Tag 74 is the Location. When case 9 is already held, readMessage merges
                        // into the existing Location, so two tag-74 records combine into one
                        // message; otherwise a fresh Location replaces whatever member was held.
                        case 74:{
                            if (this.fieldCase_ != 9) {
                                this.field_ = new LocationProto.Location();
                            }
                            // readMessage reads the length prefix and limits the nested parse to
                            // that many bytes before returning here.
                            input.readMessage((LocationProto.Location)this.field_);
                            this.fieldCase_ = 9;
                          break;
                      }
                        // Tag 80 is field 10 as a varint.
                        case 80: {
                            int v = input.readEnum();
                            this.field_ = v;
                            this.fieldCase_ = 10;
                            break;
                        }
                        // Tags 90, 98 and 106 carry string members 11, 12 and 13.
                        case 90:{
                            this.field_ = input.readString();
                            this.fieldCase_ = 11;
                            break;
                        }
                        case 98:{
                            this.field_ = input.readString();
                            this.fieldCase_ = 12;
                            break;
                        }
                        case 106:{
                            this.field_ = input.readString();
                            this.fieldCase_ = 13;
                            break;
                        }
                        // Tags 112 and 120 are members 14 and 15, read as uint32 into an int, so
                        // large unsigned values come back negative.
                        case 112:{
                            int v = input.readUInt32();
                            this.field_ = v;
                            this.fieldCase_ = 14;
                            break;
                        }
                        case 120:{
                            int v = input.readUInt32();
                            this.field_ = v;
                            this.fieldCase_ = 15;
                            break;
                        }
                        // readTag returns the whole varint, so the two-byte tag of field 16 still
                        // compares equal to 128.
                        case 128:{
                            this.field_ = input.readBool();
                            this.fieldCase_ = 16;
                            break;
                        }
                }
            }
        }

        /**
         * MessageNano.mergeFrom wraps the array in an input buffer, runs mergeFrom and throws
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static ThingUpdateChangeset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingUpdateChangeset(), data);
        }

        /**
         * Parses into a new changeset from the stream's current position until its end or an
         * end-group tag.
         */
        public static ThingUpdateChangeset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingUpdateChangeset().mergeFrom(input);
        }
    }

    /**
     * Asks for changes to one thing: thingId (field 1) names it and thingUpdates (field 2,
     * repeated) lists ThingUpdateChangeset messages, each carrying a single member to change.
     */
    final class ThingUpdateRequest extends MessageNano {
        private static volatile ThingUpdateRequest[] _emptyArray;

        /**
         * Same double-checked creation as ThingUpdateChangeset.emptyArray, giving one shared
         * zero-length array for this class.
         */
        public static ThingUpdateRequest[] emptyArray() {
            if (ThingUpdateRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingUpdateRequest._emptyArray == null)
                ThingUpdateRequest._emptyArray = new ThingUpdateRequest[0];
          }
 
          return ThingUpdateRequest._emptyArray;
        }

        /**
         * Empty means unset and is not written; it must not be null, because writeTo and
         * computeSerializedSize call equals on it.
         */
        public String thingId;
        /**
         * Defaults to the shared empty changeset array. writeTo and computeSerializedSize tolerate
         * a null array and null entries by skipping them, and mergeFrom appends to whatever array
         * is present.
         */
        public ThingUpdateChangeset[] thingUpdates;

        public ThingUpdateRequest() {
            clear();
        }

        /**
         * thingUpdates receives the shared zero-length array rather than a new one, so clearing
         * allocates nothing; cachedSize -1 forces the next size query to recompute.
         */
        public ThingUpdateRequest clear() {
            thingId = "";
            thingUpdates = ThingUpdateChangeset.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty id produces no bytes, and a reader that never sees field 1 keeps the "" set
            // by clear(), so the round trip is consistent.
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }

            // Each non-null element becomes its own field-2 record in array order; writeMessage
            // prefixes it with the element's cached size, which the size pass over this request
            // fills in before writing.
            if (thingUpdates != null && thingUpdates.length > 0) {
                for (int i = 0; i < thingUpdates.length; i++) {
                    ThingUpdateChangeset element = thingUpdates[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field for field; any condition added on one side must be added on
            // the other or the reported size disagrees with the bytes written.
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (thingUpdates != null && thingUpdates.length > 0) {
              for (int i = 0; i < thingUpdates.length; i++) {
                  ThingUpdateChangeset element = thingUpdates[i];
                  if (element != null) {
                      // Each element costs one tag byte, a varint length and its body: an empty
                      // changeset adds 2 bytes, and one holding model "AB" adds 1 + 1 + 4 = 6.
                      size += CodedOutputByteBufferNano.computeMessageSize(2,
                              element);
                  }
              }
          }
          
            return size;
        }

        @Override
        public ThingUpdateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Same tag loop as the other messages: tag 0 or an end-group tag ends the parse.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        // Tag 10 is field 1; a later record overwrites an earlier one.
                        thingId = input.readString();
                        break;
                    }
                    
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-18 records
                    // starting at the one just read and rewinds the input, so the array grows once
                    // per run rather than once per element.
                    case 18: {
                        int i = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 18);
                        // Existing elements are kept and the new ones appended, so merging two
                        // encoded requests concatenates their lists.
                        int j = thingUpdates == null ? 0: thingUpdates.length;
                        ThingUpdateChangeset[] newArray = new ThingUpdateChangeset[j + i];
                        if (j != 0) {
                            System.arraycopy(thingUpdates, 0, newArray,
                                    0, j);
                        }
                        // Worked case: two existing elements and a run of three give newArray
                        // length 5; this loop reads indices 2 and 3, each time consuming the next
                        // tag-18 header, and index 4 is read below without consuming a tag,
                        // leaving the tag after the run for the outer readTag.
                        while (j < newArray.length - 1) {
                            newArray[j] = new ThingUpdateChangeset();
                            input.readMessage(newArray[j]);
                            input.readTag();
                            j++;
                        }
                        newArray[j] = new ThingUpdateChangeset();
                        input.readMessage(newArray[j]);
                        // The field is replaced only after every element of the run has parsed; if
                        // a read throws, thingUpdates still holds the old array.
                        thingUpdates = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole encoded request from a byte array, wrapping malformed input in
         * InvalidProtocolBufferNanoException.
         */
        public static ThingUpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingUpdateRequest(), data);
        }

        public static ThingUpdateRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingUpdateRequest().mergeFrom(input);
        }
    }

    /**
     * Result of an update: errorMsg (field 1) and thingInfo (field 2), each left off the wire
     * while at its default. The take, release, break, restore, create and get responses use the
     * same two fields with the same numbers, so their encodings are interchangeable.
     */
    final class ThingUpdateResponse extends MessageNano {
        private static volatile ThingUpdateResponse[] _emptyArray;

        public static ThingUpdateResponse[] emptyArray() {
            if (ThingUpdateResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingUpdateResponse._emptyArray == null)
                ThingUpdateResponse._emptyArray = new ThingUpdateResponse[0];
          }
 
          return ThingUpdateResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingUpdateResponse() {
            clear();
        }

        /**
         * thingInfo null means no nested message is written and errorMsg "" means no error text is
         * written; the constructor relies on this method for its initial state.
         */
        public ThingUpdateResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty error message is not sent, so a receiver cannot tell it from an absent one.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Field 2 appears only when a ThingInfo is attached; writeMessage prefixes it with the
            // ThingInfo's cached size.
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: errorMsg "no" with no thingInfo gives 1 tag byte, 1 length byte and 2 text
            // bytes, 4 in all.
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        @Override
        public ThingUpdateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads fields 1 and 2 until tag 0 or an end-group tag; other tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Tag 18 merges into an existing ThingInfo when one is present, so repeated
                    // field-2 records combine into one message rather than the last replacing the
                    // first.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        /**
         * Builds a fresh response from a byte array; field values not present in the bytes keep
         * the defaults set by clear().
         */
        public static ThingUpdateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingUpdateResponse(), data);
        }

        public static ThingUpdateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingUpdateResponse().mergeFrom(input);
        }
    }

    /**
     * Asks to transfer custody of a thing, carrying identifying strings (thingId, manufacturer,
     * serialNo and three extIds), tag type and protocol codes, a Location and two transfer strings
     * as fields 1 to 11.
     */
    final class ThingTransfercustodyRequest extends MessageNano {
        private static volatile ThingTransfercustodyRequest[] _emptyArray;

        /**
         * Same double-checked lazy creation as the other classes, under the shared InternalNano
         * lock.
         */
        public static ThingTransfercustodyRequest[] emptyArray() {
          if (ThingTransfercustodyRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingTransfercustodyRequest._emptyArray == null)
                ThingTransfercustodyRequest._emptyArray = new ThingTransfercustodyRequest[0];
          }

          return ThingTransfercustodyRequest._emptyArray;
        }
        
        /**
         * Text fields default to "" and are omitted from the wire while empty; none may be null
         * when writing, since writeTo calls equals on each.
         */
        public String thingId;
        public String manufacturer;
        public String serialNo;
        public String extId1;
        public String extId2;
        public String extId3;
        /**
         * Written as field 7 whenever non-zero; mergeFrom keeps only values 0 through 3.
         */
        public int tagType;
        /**
         * Field 8; mergeFrom keeps only values 0 through 24.
         */
        public int tprotocol;
        /**
         * Optional nested message, null when absent and then not written.
         */
        public LocationProto.Location location;
      /**
       * Fields 10 and 11, strings written only when non-empty.
       */
      public String transferTo;
      public String transferType;

        public ThingTransfercustodyRequest() {
            clear();
        }

        /**
         * Resets every field to its default and marks the cached size stale; the constructor
         * relies on this to initialise the object.
         */
        public ThingTransfercustodyRequest clear() {
          thingId = "";
          manufacturer = "";
          serialNo = "";
          extId1 = "";
          extId2 = "";
          extId3 = "";
          tagType = 0;
          tprotocol = 0;
          location = null;
          transferTo = "";
          transferType = "";
          cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 11 in number order, skipping each one still at its default.
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
            if (!manufacturer.equals("")) {
              output.writeString(2, manufacturer);
            }
            if (!serialNo.equals("")) {
              output.writeString(3, serialNo);
            }
            if (!extId1.equals("")) {
                output.writeString(4, extId1);
            }
            if (!extId2.equals("")) {
                output.writeString(5, extId2);
            }
            if (!extId3.equals("")) {
                output.writeString(6, extId3);
            }
            // writeInt32 sign-extends, so a negative tagType set directly would cost ten payload
            // bytes; values stored by mergeFrom are never negative.
            if (tagType != 0) {
              output.writeInt32(7, tagType);
              }
            if (tprotocol != 0) {
              output.writeInt32(8, tprotocol);
              }
            // The location is written with its cached size as prefix, so changes to it after the
            // size pass and before writing leave a stale prefix.
            if (location != null) {
                output.writeMessage(9, location);
                }
            if (!transferTo.equals("")) {
              output.writeString(10, transferTo);
            }
            if (!transferType.equals("")) {
              output.writeString(11, transferType);
            }
               super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; each condition must match its counterpart there or
            // getSerializedSize disagrees with the bytes actually written.
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (!manufacturer.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, manufacturer);
          }
            if (!serialNo.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, serialNo);
          }
            if (!extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extId1);
            }
            if (!extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extId2);
            }
            if (!extId3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extId3);
            }
            if (tagType != 0) {
              // Example: tagType 3 costs one tag byte plus one value byte, 2 bytes in all.
              size += CodedOutputByteBufferNano.computeInt32Size(7, tagType);
              }
            if (tprotocol != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(8, tprotocol);
              }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, location);
                }
            if (!transferTo.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(10, transferTo);
            }
            if (!transferType.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(11, transferType);
            }
            return size;
        }

        @Override
        public ThingTransfercustodyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tag loop over fields 1 to 11; unknown tags are skipped and tag 0 ends the parse.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        thingId = input.readString();
                        break;
                    }
                    case 18:{
                      manufacturer = input.readString();
                      break;
                    }
                    case 26:{
                      serialNo = input.readString();
                      break;
                    }
                    case 34:{
                        extId1 = input.readString();
                        break;
                      }
                    case 42:{
                        extId2 = input.readString();
                        break;
                      }
                    case 50:{
                        extId3 = input.readString();
                        break;
                      }
                    // Tag 56 is field 7. The value is always consumed so parsing continues, but
                    // only 0 through 3 are stored; any other value, such as 7, is dropped and
                    // tagType keeps what it held, 0 after clear.
                    case 56:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3:
                              this.tagType = value;
                          }
                          break;
                      }
                      // Tag 64 is field 8; only 0 through 24 are stored, so 25 or a negative value
                      // leaves tprotocol unchanged.
                      case 64:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                              this.tprotocol = value;
                          }
                          break;
                      }
                // Tag 74 is field 9; it merges into an existing location when one is present,
                // otherwise creates one.
                case 74: {
                    if (location == null) {
                      location = new LocationProto.Location();
                }
                    input.readMessage(location);
                    break;
                }
              // Tags 82 and 90 are the string fields 10 and 11, each overwritten by a later
              // record.
              case 82:{
                transferTo = input.readString();
                break;
              }
            case 90:{
              transferType = input.readString();
              break;
            }
            }
            }
        }

        /**
         * Parses from bytes into a fresh request; enum values outside the accepted ranges end up
         * as 0.
         */
        public static ThingTransfercustodyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingTransfercustodyRequest(), data);
        }

        public static ThingTransfercustodyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingTransfercustodyRequest().mergeFrom(input);
        }
    }

    /**
     * Result of a custody transfer, with the same errorMsg and thingInfo layout as
     * ThingUpdateResponse, so either class can parse the other's bytes.
     */
    final class ThingTransfercustodyResponse extends MessageNano {
        private static volatile ThingTransfercustodyResponse[] _emptyArray;

        public static ThingTransfercustodyResponse[] emptyArray() {
            if (ThingTransfercustodyResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingTransfercustodyResponse._emptyArray == null)
                ThingTransfercustodyResponse._emptyArray = new ThingTransfercustodyResponse[0];
          }
 
          return ThingTransfercustodyResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingTransfercustodyResponse() {
            clear();
        }

        /**
         * Both fields return to defaults, leaving nothing but base class output to write.
         */
        public ThingTransfercustodyResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Error text is sent only when non-empty.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        /**
         * Reads field 1 as a string and field 2 as a nested ThingInfo until the input ends.
         */
        @Override
        public ThingTransfercustodyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Merges into the existing ThingInfo when one is already present.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        public static ThingTransfercustodyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingTransfercustodyResponse(), data);
        }

        public static ThingTransfercustodyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingTransfercustodyResponse().mergeFrom(input);
        }
    }

    /**
     * Asks to take custody of a thing: fields 1 to 9 match ThingTransfercustodyRequest, and field
     * 10 is the toAccount flag in place of the transfer strings.
     */
    final class ThingTakecustodyRequest extends MessageNano {
        private static volatile ThingTakecustodyRequest[] _emptyArray;

        public static ThingTakecustodyRequest[] emptyArray() {
          if (ThingTakecustodyRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingTakecustodyRequest._emptyArray == null)
                ThingTakecustodyRequest._emptyArray = new ThingTakecustodyRequest[0];
          }

          return ThingTakecustodyRequest._emptyArray;
        }
        
        public String thingId;
        public String manufacturer;
        public String serialNo;
        public String extId1;
        public String extId2;
        public String extId3;
        public int tagType;
        public int tprotocol;
        public LocationProto.Location location;
        /**
         * Field 10; false is the default and is not written. In the transfer request field 10 is a
         * string under tag 82, so bytes from that class read into this one skip it as unknown.
         */
        public boolean toAccount;

        public ThingTakecustodyRequest() {
            clear();
        }

        /**
         * Resets the nine shared fields and the flag, then marks the cached size stale.
         */
        public ThingTakecustodyRequest clear() {
          thingId = "";
          manufacturer = "";
          serialNo = "";
          extId1 = "";
          extId2 = "";
          extId3 = "";
          tagType = 0;
          tprotocol = 0;
          location = null;
          toAccount = false;
          cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 10 in number order, each only when it differs from its default.
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
            if (!manufacturer.equals("")) {
              output.writeString(2, manufacturer);
            }
            if (!serialNo.equals("")) {
              output.writeString(3, serialNo);
            }
            if (!extId1.equals("")) {
                output.writeString(4, extId1);
            }
            if (!extId2.equals("")) {
                output.writeString(5, extId2);
            }
            if (!extId3.equals("")) {
                output.writeString(6, extId3);
            }
            if (tagType != 0) {
              output.writeInt32(7, tagType);
              }
            if (tprotocol != 0) {
              output.writeInt32(8, tprotocol);
              }
            if (location != null) {
                output.writeMessage(9, location);
                }
            // Only true is written: tag 80 plus one value byte, 2 bytes, matching the
            // computeBoolSize term in computeSerializedSize.
            if (toAccount != false) {
                output.writeBool(10, toAccount);
              }
               super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (!manufacturer.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, manufacturer);
          }
            if (!serialNo.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, serialNo);
          }
            if (!extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extId1);
            }
            if (!extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extId2);
            }
            if (!extId3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extId3);
            }
            if (tagType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(7, tagType);
              }
            if (tprotocol != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(8, tprotocol);
              }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, location);
                }
            if (toAccount != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, toAccount);
              }
            return size;
        }

        /**
         * Tag loop over fields 1 to 10 using the same value filters as the transfer request.
         */
        @Override
        public ThingTakecustodyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        thingId = input.readString();
                        break;
                    }
                    case 18:{
                      manufacturer = input.readString();
                      break;
                    }
                    case 26:{
                      serialNo = input.readString();
                      break;
                    }
                    case 34:{
                        extId1 = input.readString();
                        break;
                      }
                    case 42:{
                        extId2 = input.readString();
                        break;
                      }
                    case 50:{
                        extId3 = input.readString();
                        break;
                      }
                    // Tag 56 with the same 0 to 3 filter as the transfer request; dropped values
                    // leave tagType unchanged.
                    case 56:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3:
                              this.tagType = value;
                          }
                          break;
                      }
                      // Tag 64 with the 0 to 24 filter for tprotocol.
                      case 64:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                              this.tprotocol = value;
                          }
                          break;
                      }
                // Tag 74 merges into the existing location or creates one.
                case 74: {
              if (location == null) {
                location = new LocationProto.Location();
          }
              input.readMessage(location);
              break;
          }
                         // Tag 80 is field 10 as a varint, read as a boolean.
                         case 80: {
          this.toAccount = input.readBool();
          break;
          }
            }
          }
        }

        /**
         * Parses a take-custody request from bytes; toAccount stays false when field 10 is absent.
         */
        public static ThingTakecustodyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingTakecustodyRequest(), data);
        }

        public static ThingTakecustodyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingTakecustodyRequest().mergeFrom(input);
        }
    }

    /**
     * Result of taking custody, laid out exactly like ThingUpdateResponse with errorMsg as field 1
     * and thingInfo as field 2.
     */
    final class ThingTakecustodyResponse extends MessageNano {
        private static volatile ThingTakecustodyResponse[] _emptyArray;

        public static ThingTakecustodyResponse[] emptyArray() {
            if (ThingTakecustodyResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingTakecustodyResponse._emptyArray == null)
                ThingTakecustodyResponse._emptyArray = new ThingTakecustodyResponse[0];
          }
 
          return ThingTakecustodyResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingTakecustodyResponse() {
            clear();
        }

        /**
         * Resets to an empty response with a stale cached size.
         */
        public ThingTakecustodyResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        /**
         * Same two-field parse as the other custody responses.
         */
        @Override
        public ThingTakecustodyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Merges repeated field-2 records into one ThingInfo.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        public static ThingTakecustodyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingTakecustodyResponse(), data);
        }

        public static ThingTakecustodyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingTakecustodyResponse().mergeFrom(input);
        }
    }

    /**
     * Asks to release custody; its layout matches ThingTakecustodyRequest except that field 10 is
     * named fromAccount, so the two classes read each other's bytes unchanged.
     */
    final class ThingReleasecustodyRequest extends MessageNano {
        private static volatile ThingReleasecustodyRequest[] _emptyArray;

        public static ThingReleasecustodyRequest[] emptyArray() {
          if (ThingReleasecustodyRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingReleasecustodyRequest._emptyArray == null)
                ThingReleasecustodyRequest._emptyArray = new ThingReleasecustodyRequest[0];
          }

          return ThingReleasecustodyRequest._emptyArray;
        }
        
        public String thingId;
        public String manufacturer;
        public String serialNo;
        public String extId1;
        public String extId2;
        public String extId3;
        public int tagType;
        public int tprotocol;
        public LocationProto.Location location;
        /**
         * Field 10 boolean, written only when true.
         */
        public boolean fromAccount;

        public ThingReleasecustodyRequest() {
            clear();
        }

        /**
         * Resets all ten fields and marks the cached size stale.
         */
        public ThingReleasecustodyRequest clear() {
          thingId = "";
          manufacturer = "";
          serialNo = "";
          extId1 = "";
          extId2 = "";
          extId3 = "";
          tagType = 0;
          tprotocol = 0;
          location = null;
          fromAccount = false;
          cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
            if (!manufacturer.equals("")) {
              output.writeString(2, manufacturer);
            }
            if (!serialNo.equals("")) {
              output.writeString(3, serialNo);
            }
            if (!extId1.equals("")) {
                output.writeString(4, extId1);
            }
            if (!extId2.equals("")) {
                output.writeString(5, extId2);
            }
            if (!extId3.equals("")) {
                output.writeString(6, extId3);
            }
            if (tagType != 0) {
              output.writeInt32(7, tagType);
              }
            if (tprotocol != 0) {
              output.writeInt32(8, tprotocol);
              }
            if (location != null) {
                output.writeMessage(9, location);
                }
            // Writes tag 80 and one byte only when fromAccount is true.
            if (fromAccount != false) {
                output.writeBool(10, fromAccount);
              }
               super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (!manufacturer.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, manufacturer);
          }
            if (!serialNo.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, serialNo);
          }
            if (!extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extId1);
            }
            if (!extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extId2);
            }
            if (!extId3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extId3);
            }
            if (tagType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(7, tagType);
              }
            if (tprotocol != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(8, tprotocol);
              }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, location);
                }
            // Adds 2 bytes when fromAccount is true, mirroring writeTo.
            if (fromAccount != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, fromAccount);
              }
            return size;
        }

        /**
         * Reads fields 1 to 10; tag 0 or an end-group tag returns this.
         */
        @Override
        public ThingReleasecustodyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        thingId = input.readString();
                        break;
                    }
                    case 18:{
                      manufacturer = input.readString();
                      break;
                    }
                    case 26:{
                      serialNo = input.readString();
                      break;
                    }
                    case 34:{
                        extId1 = input.readString();
                        break;
                      }
                    case 42:{
                        extId2 = input.readString();
                        break;
                      }
                    case 50:{
                        extId3 = input.readString();
                        break;
                      }
                    // Tag 56 keeps only tag types 0 through 3.
                    case 56:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3:
                              this.tagType = value;
                          }
                          break;
                      }
                      // Tag 64 keeps only protocols 0 through 24.
                      case 64:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                              this.tprotocol = value;
                          }
                          break;
                      }
                case 74: {
              if (location == null) {
                location = new LocationProto.Location();
          }
              input.readMessage(location);
              break;
          }
                         // Tag 80 sets fromAccount from a varint boolean.
                         case 80: {
          this.fromAccount = input.readBool();
          break;
          }
            }
          }
        }

        public static ThingReleasecustodyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingReleasecustodyRequest(), data);
        }

        public static ThingReleasecustodyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingReleasecustodyRequest().mergeFrom(input);
        }
    }

    /**
     * Result of releasing custody, with the same errorMsg and thingInfo fields as the other
     * custody responses.
     */
    final class ThingReleasecustodyResponse extends MessageNano {
        private static volatile ThingReleasecustodyResponse[] _emptyArray;

        public static ThingReleasecustodyResponse[] emptyArray() {
            if (ThingReleasecustodyResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingReleasecustodyResponse._emptyArray == null)
                ThingReleasecustodyResponse._emptyArray = new ThingReleasecustodyResponse[0];
          }
 
          return ThingReleasecustodyResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingReleasecustodyResponse() {
            clear();
        }

        /**
         * Clears both fields and the cached size.
         */
        public ThingReleasecustodyResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        @Override
        public ThingReleasecustodyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Merges into an existing ThingInfo or creates one on first sight of tag 18.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        public static ThingReleasecustodyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingReleasecustodyResponse(), data);
        }

        public static ThingReleasecustodyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingReleasecustodyResponse().mergeFrom(input);
        }
    }

    /**
     * Marks custody of one thing as broken: thingId (field 1), an optional Location (field 2) and
     * the brokenAt number (field 3).
     */
    final class ThingBreakcustodyRequest extends MessageNano {
        private static volatile ThingBreakcustodyRequest[] _emptyArray;

        public static ThingBreakcustodyRequest[] emptyArray() {
            if (ThingBreakcustodyRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingBreakcustodyRequest._emptyArray == null)
                ThingBreakcustodyRequest._emptyArray = new ThingBreakcustodyRequest[0];
          }
 
          return ThingBreakcustodyRequest._emptyArray;
        }

        /**
         * Empty means unset and is not written.
         */
        public String thingId;

        /**
         * Location here is field 2 under tag 18, not field 9 as in the custody transfer, take and
         * release requests.
         */
        public LocationProto.Location location;
        
      /**
       * A 64-bit value written as an int64 varint only when non-zero; a negative value takes ten
       * bytes.
       */
      public long brokenAt;

        public ThingBreakcustodyRequest() {
            clear();
        }

        /**
         * Resets thingId, location and brokenAt, then marks the cached size stale.
         */
        public ThingBreakcustodyRequest clear() {
            thingId = "";
            location = null;
            brokenAt = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
            // Nested location written only when present.
            if (location != null) {
                output.writeMessage(2, location);
            }
            // Tag 24 = (3 << 3) | 0; for example brokenAt 300 adds one tag byte and two varint
            // bytes.
            if (brokenAt != 0L) {
              output.writeInt64(3, brokenAt);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        location);
            }
            // Mirrors the write condition so size and bytes agree.
            if (brokenAt != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(3, brokenAt);
          }
            return size;
        }

        /**
         * Reads fields 1 to 3 until the input ends.
         */
        @Override
        public ThingBreakcustodyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        thingId = input.readString();
                        break;
                    }
                    // Tag 18 merges into an existing location or creates one.
                    case 18:{
                        if (location == null) {
                            location = new LocationProto.Location();
                        }
                        input.readMessage(location);
                        break;
                    }
                    // Tag 24 accepts any long, negative values included.
                    case 24:{
                      brokenAt = input.readInt64();
                      break;
                  }
                }
            }
        }

        public static ThingBreakcustodyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingBreakcustodyRequest(), data);
        }

        public static ThingBreakcustodyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingBreakcustodyRequest().mergeFrom(input);
        }
    }

    /**
     * Result of breaking custody, with errorMsg and thingInfo as fields 1 and 2.
     */
    final class ThingBreakcustodyResponse extends MessageNano {
        private static volatile ThingBreakcustodyResponse[] _emptyArray;

        public static ThingBreakcustodyResponse[] emptyArray() {
            if (ThingBreakcustodyResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingBreakcustodyResponse._emptyArray == null)
                ThingBreakcustodyResponse._emptyArray = new ThingBreakcustodyResponse[0];
          }
 
          return ThingBreakcustodyResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingBreakcustodyResponse() {
            clear();
        }

        /**
         * Resets both fields and the cached size.
         */
        public ThingBreakcustodyResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        @Override
        public ThingBreakcustodyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Merges a nested ThingInfo into the existing one if present.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        public static ThingBreakcustodyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingBreakcustodyResponse(), data);
        }

        public static ThingBreakcustodyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingBreakcustodyResponse().mergeFrom(input);
        }
    }

    /**
     * Restores custody of a thing; it has the same three-field layout as ThingBreakcustodyRequest,
     * with restoredAt in field 3, so the two classes read each other's bytes unchanged.
     */
    final class ThingRestorecustodyRequest extends MessageNano {
        private static volatile ThingRestorecustodyRequest[] _emptyArray;

        public static ThingRestorecustodyRequest[] emptyArray() {
            if (ThingRestorecustodyRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingRestorecustodyRequest._emptyArray == null)
                ThingRestorecustodyRequest._emptyArray = new ThingRestorecustodyRequest[0];
          }
 
          return ThingRestorecustodyRequest._emptyArray;
        }

        public String thingId;

        /**
         * Field 2 under tag 18, null when absent.
         */
        public LocationProto.Location location;
        
        /**
         * Field 3 as an int64 varint, written only when non-zero.
         */
        public long restoredAt;

        public ThingRestorecustodyRequest() {
            clear();
        }

        /**
         * Resets the three fields and the cached size.
         */
        public ThingRestorecustodyRequest clear() {
            thingId = "";
            location = null;
            restoredAt = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
            if (location != null) {
                output.writeMessage(2, location);
            }
            // Tag 24 followed by the varint of restoredAt.
            if (restoredAt != 0L) {
              output.writeInt64(3, restoredAt);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        location);
            }
            // Mirrors writeTo: computeInt64Size counts tag and value bytes.
            if (restoredAt != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(3, restoredAt);
          }
            return size;
        }

        @Override
        public ThingRestorecustodyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        thingId = input.readString();
                        break;
                    }
                    // Tag 18 merges into the existing location or creates one.
                    case 18:{
                        if (location == null) {
                            location = new LocationProto.Location();
                        }
                        input.readMessage(location);
                        break;
                    }
                    // Tag 24 reads restoredAt as a signed 64-bit varint.
                    case 24:{
                      restoredAt = input.readInt64();
                      break;
                  }
                }
            }
        }

        public static ThingRestorecustodyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingRestorecustodyRequest(), data);
        }

        public static ThingRestorecustodyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingRestorecustodyRequest().mergeFrom(input);
        }
    }

    /**
     * Result of restoring custody, laid out like the other custody responses.
     */
    final class ThingRestorecustodyResponse extends MessageNano {
        private static volatile ThingRestorecustodyResponse[] _emptyArray;

        public static ThingRestorecustodyResponse[] emptyArray() {
            if (ThingRestorecustodyResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingRestorecustodyResponse._emptyArray == null)
                ThingRestorecustodyResponse._emptyArray = new ThingRestorecustodyResponse[0];
          }
 
          return ThingRestorecustodyResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingRestorecustodyResponse() {
            clear();
        }

        /**
         * Resets errorMsg and thingInfo and marks the cached size stale.
         */
        public ThingRestorecustodyResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        @Override
        public ThingRestorecustodyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Repeated tag-18 records merge into a single ThingInfo.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        public static ThingRestorecustodyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingRestorecustodyResponse(), data);
        }

        public static ThingRestorecustodyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingRestorecustodyResponse().mergeFrom(input);
        }
    }

    /**
     * Queries a thing's custody history. deviceId and accountId come first as fields 1 and 2,
     * which shifts the identifying fields so thingId is field 3, tagType field 9 and tprotocol
     * field 10, two numbers higher than in the transfer request.
     */
    final class ThingChainofcustodyRequest extends MessageNano {
        private static volatile ThingChainofcustodyRequest[] _emptyArray;

        public static ThingChainofcustodyRequest[] emptyArray() {
          if (ThingChainofcustodyRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingChainofcustodyRequest._emptyArray == null)
                ThingChainofcustodyRequest._emptyArray = new ThingChainofcustodyRequest[0];
          }

          return ThingChainofcustodyRequest._emptyArray;
        }
        
        /**
         * Fields 1 and 2, each written only when non-empty and never allowed to be null at write
         * time.
         */
        public String deviceId;
        public String accountId;
        public String thingId;
        public String manufacturer;
        public String serialNo;
        public String extId1;
        public String extId2;
        public String extId3;
        /**
         * Field 9 under tag 72 and field 10 under tag 80, filtered on read like the other
         * requests.
         */
        public int tagType;
        public int tprotocol;

        public ThingChainofcustodyRequest() {
            clear();
        }

        /**
         * Resets all ten fields and the cached size.
         */
        public ThingChainofcustodyRequest clear() {
          deviceId = "";
          accountId = "";
          thingId = "";
          manufacturer = "";
          serialNo = "";
          extId1 = "";
          extId2 = "";
          extId3 = "";
          tagType = 0;
          tprotocol = 0;
          cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 10 in number order, skipping defaults.
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (!accountId.equals("")) {
                output.writeString(2, accountId);
            }
            if (!thingId.equals("")) {
                output.writeString(3, thingId);
            }
            if (!manufacturer.equals("")) {
              output.writeString(4, manufacturer);
            }
            if (!serialNo.equals("")) {
              output.writeString(5, serialNo);
            }
            if (!extId1.equals("")) {
                output.writeString(6, extId1);
            }
            if (!extId2.equals("")) {
                output.writeString(7, extId2);
            }
            if (!extId3.equals("")) {
                output.writeString(8, extId3);
            }
            // Field 9 as int32; any int is written, while mergeFrom keeps only 0 through 3.
            if (tagType != 0) {
              output.writeInt32(9, tagType);
              }
            if (tprotocol != 0) {
              output.writeInt32(10, tprotocol);
              }
               super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field.
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (!accountId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, accountId);
          }
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, thingId);
            }
            if (!manufacturer.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, manufacturer);
          }
            if (!serialNo.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, serialNo);
          }
            if (!extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extId1);
            }
            if (!extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, extId2);
            }
            if (!extId3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, extId3);
            }
            if (tagType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(9, tagType);
              }
            if (tprotocol != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(10, tprotocol);
              }
            return size;
        }

        /**
         * Reads fields 1 to 10; each string tag is the field number times 8 plus 2, from 10 up to
         * 66.
         */
        @Override
        public ThingChainofcustodyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        deviceId = input.readString();
                        break;
                    }
                    case 18:{
                      accountId = input.readString();
                      break;
                    }
                    case 26:{
                      thingId = input.readString();
                      break;
                    }
                    case 34:{
                      manufacturer = input.readString();
                      break;
                    }
                    case 42:{
                        serialNo = input.readString();
                        break;
                      }
                    case 50:{
                        extId1 = input.readString();
                        break;
                      }
                    case 58:{
                        extId2 = input.readString();
                        break;
                      }
                    case 66:{
                        extId3 = input.readString();
                        break;
                      }
                    // Tag 72 is field 9; the 0 to 3 filter matches the other requests.
                    case 72:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3:
                              this.tagType = value;
                          }
                          break;
                      }
                      // Tag 80 is field 10 here, an int32 code rather than the boolean carried at
                      // tag 80 by the take and release requests.
                      case 80:{
                          int value = input.readInt32();
                          switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                              this.tprotocol = value;
                          }
                          break;
                      }
                }
            }
        }

        /**
         * Parses a chain-of-custody request from bytes.
         */
        public static ThingChainofcustodyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingChainofcustodyRequest(), data);
        }

        public static ThingChainofcustodyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingChainofcustodyRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg (field 1) and the custodians found, each as a repeated field-2
     * CustodianProto message.
     */
    final class ThingChainofcustodyResponse extends MessageNano {
        private static volatile ThingChainofcustodyResponse[] _emptyArray;

        public static ThingChainofcustodyResponse[] emptyArray() {
            if (ThingChainofcustodyResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingChainofcustodyResponse._emptyArray == null)
                ThingChainofcustodyResponse._emptyArray = new ThingChainofcustodyResponse[0];
          }
 
          return ThingChainofcustodyResponse._emptyArray;
        }

        public String errorMsg;

        /**
         * Defaults to CustodianProto.Custodian's shared empty array; null entries are skipped when
         * writing and sizing.
         */
        public CustodianProto.Custodian[] custodians;

        public ThingChainofcustodyResponse() {
            clear();
        }

        /**
         * Resets both fields, using the shared empty custodian array rather than allocating one.
         */
        public ThingChainofcustodyResponse clear() {
            errorMsg = "";
            custodians = CustodianProto.Custodian.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Each non-null custodian becomes its own tag-18 record in array order.
            if (custodians != null && custodians.length > 0) {
                for (int i = 0; i < custodians.length; i++) {
                    CustodianProto.Custodian element = custodians[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            // Adds tag, length prefix and body for each non-null custodian, mirroring writeTo.
            if (custodians != null && custodians.length > 0) {
                for (int i = 0; i < custodians.length; i++) {
                  CustodianProto.Custodian element = custodians[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ThingChainofcustodyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
               // Counts the run of consecutive tag-18 records, then grows the array once and
               // appends, keeping custodians already held.
               case 18: {
                          int i = WireFormatNano.getRepeatedFieldArrayLength(
                              input, 18);
                          int j = custodians == null ? 0 : custodians.length;
                        CustodianProto.Custodian[] newArray = new CustodianProto.Custodian[j + i];
                          if (j != 0) {
                              System.arraycopy(custodians, 0, newArray,
                                  0, j);
                          }
                          // The loop consumes the tag before each following custodian; the last
                          // one is read after the loop so the outer readTag sees the next field.
                          while (j < newArray.length - 1) {
                              newArray[j] = new CustodianProto.Custodian();
                              input.readMessage(newArray[j]);
                              input.readTag();
                              j++;
                          }
                          newArray[j] = new CustodianProto.Custodian();
                          input.readMessage(newArray[j]);
                          // The array is replaced only after the whole run parsed.
                          custodians = newArray;
                          break;
                      }

                }
            }
        }

        public static ThingChainofcustodyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingChainofcustodyResponse(), data);
        }

        public static ThingChainofcustodyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingChainofcustodyResponse().mergeFrom(input);
        }
    }

    /**
     * Carries the ThingInfo to create as field 1 under tag 10; with no ThingInfo set it serializes
     * to the base class bytes only.
     */
    final class ThingCreateRequest extends MessageNano {
        private static volatile ThingCreateRequest[] _emptyArray;

        public static ThingCreateRequest[] emptyArray() {
            if (ThingCreateRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingCreateRequest._emptyArray == null)
                ThingCreateRequest._emptyArray = new ThingCreateRequest[0];
          }
 
          return ThingCreateRequest._emptyArray;
        }

        /**
         * Null until set or parsed; field 1 here, unlike the responses where thingInfo is field 2.
         */
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingCreateRequest() {
            clear();
        }

        /**
         * Drops the ThingInfo reference and marks the cached size stale.
         */
        public ThingCreateRequest clear() {
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeMessage writes tag 10, the ThingInfo's cached size, then its bytes.
            if (thingInfo != null) {
                output.writeMessage(1, thingInfo);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // computeMessageSize also refreshes the nested ThingInfo's cached size used by
            // writeTo.
            int size = super.computeSerializedSize();
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        thingInfo);
            }
            return size;
        }

        @Override
        public ThingCreateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 merges into an existing ThingInfo or creates one.
                    case 10:{
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }
                }
            }
        }

        public static ThingCreateRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingCreateRequest(), data);
        }

        public static ThingCreateRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingCreateRequest().mergeFrom(input);
        }
    }

    /**
     * Result of creating a thing, with errorMsg and thingInfo as fields 1 and 2.
     */
    final class ThingCreateResponse extends MessageNano {
        private static volatile ThingCreateResponse[] _emptyArray;

        public static ThingCreateResponse[] emptyArray() {
            if (ThingCreateResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingCreateResponse._emptyArray == null)
                ThingCreateResponse._emptyArray = new ThingCreateResponse[0];
          }
 
          return ThingCreateResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingCreateResponse() {
            clear();
        }

        /**
         * Resets both fields and the cached size.
         */
        public ThingCreateResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Field 2 written only when a ThingInfo is attached.
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
                }
            return size;
        }

        @Override
        public ThingCreateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Merges repeated field-2 records into one ThingInfo.
                    case 18:{
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                }
                        input.readMessage(thingInfo);
                        break;
                }
                }
            }
        }

        public static ThingCreateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingCreateResponse(), data);
        }

        public static ThingCreateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingCreateResponse().mergeFrom(input);
        }
    }

    /**
     * Names the thing to delete by thingId, field 1.
     */
    final class ThingDeleteRequest extends MessageNano {
        private static volatile ThingDeleteRequest[] _emptyArray;

        public static ThingDeleteRequest[] emptyArray() {
            if (ThingDeleteRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDeleteRequest._emptyArray == null)
                ThingDeleteRequest._emptyArray = new ThingDeleteRequest[0];
          }
 
          return ThingDeleteRequest._emptyArray;
        }

        /**
         * Empty means unset; must not be null when writing.
         */
        public String thingId;

        public ThingDeleteRequest() {
            clear();
        }

        public ThingDeleteRequest clear() {
            thingId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty thingId writes nothing, so the encoded request is then empty.
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
                }
            return size;
        }

        @Override
        public ThingDeleteRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 reads thingId; a later record overwrites an earlier one.
                    case 10:{
                        thingId = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDeleteRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDeleteRequest(), data);
        }

        public static ThingDeleteRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDeleteRequest().mergeFrom(input);
        }
    }

    /**
     * Result of a delete, carrying only errorMsg; an empty string encodes to zero bytes.
     */
    final class ThingDeleteResponse extends MessageNano {
        private static volatile ThingDeleteResponse[] _emptyArray;

        public static ThingDeleteResponse[] emptyArray() {
            if (ThingDeleteResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDeleteResponse._emptyArray == null)
                ThingDeleteResponse._emptyArray = new ThingDeleteResponse[0];
          }
 
          return ThingDeleteResponse._emptyArray;
        }

        /**
         * Field 1; "" after clear and after parsing bytes that lack it.
         */
        public String errorMsg;

        public ThingDeleteResponse() {
            clear();
        }

        public ThingDeleteResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when non-empty.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            return size;
        }

        @Override
        public ThingDeleteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDeleteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDeleteResponse(), data);
        }

        public static ThingDeleteResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDeleteResponse().mergeFrom(input);
        }
    }

    /**
     * Names a thing type to delete as string field 1.
     */
    final class ThingDeletetypeRequest extends MessageNano {
        private static volatile ThingDeletetypeRequest[] _emptyArray;

        public static ThingDeletetypeRequest[] emptyArray() {
            if (ThingDeletetypeRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDeletetypeRequest._emptyArray == null)
                ThingDeletetypeRequest._emptyArray = new ThingDeletetypeRequest[0];
          }
 
          return ThingDeletetypeRequest._emptyArray;
        }

        /**
         * Empty means unset and is not written.
         */
        public String type;

        public ThingDeletetypeRequest() {
            clear();
        }

        public ThingDeletetypeRequest clear() {
            type = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: type "ab" writes tag 10, length 2 and two bytes, 4 in all.
            if (!type.equals("")) {
                output.writeString(1, type);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
                }
            return size;
        }

        @Override
        public ThingDeletetypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 reads the type string.
                    case 10:{
                        type = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDeletetypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDeletetypeRequest(), data);
        }

        public static ThingDeletetypeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDeletetypeRequest().mergeFrom(input);
        }
    }

    /**
     * Result of deleting a type, holding only errorMsg.
     */
    final class ThingDeletetypeResponse extends MessageNano {
        private static volatile ThingDeletetypeResponse[] _emptyArray;

        public static ThingDeletetypeResponse[] emptyArray() {
            if (ThingDeletetypeResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDeletetypeResponse._emptyArray == null)
                ThingDeletetypeResponse._emptyArray = new ThingDeletetypeResponse[0];
          }
 
          return ThingDeletetypeResponse._emptyArray;
        }

        /**
         * Field 1, omitted from the wire while empty.
         */
        public String errorMsg;

        public ThingDeletetypeResponse() {
            clear();
        }

        public ThingDeletetypeResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            return size;
        }

        @Override
        public ThingDeletetypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDeletetypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDeletetypeResponse(), data);
        }

        public static ThingDeletetypeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDeletetypeResponse().mergeFrom(input);
        }
    }

    /**
     * Pages through thing types with offset (field 1) and limit (field 2), both int64 and omitted
     * when 0.
     */
    final class ThingScantypesRequest extends MessageNano {
        private static volatile ThingScantypesRequest[] _emptyArray;

        public static ThingScantypesRequest[] emptyArray() {
          if (ThingScantypesRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingScantypesRequest._emptyArray == null)
                ThingScantypesRequest._emptyArray = new ThingScantypesRequest[0];
          }

          return ThingScantypesRequest._emptyArray;
        }

        /**
         * Field 1 under tag 8; 0 is both the default and the value sent as absence.
         */
        public long offset;

        /**
         * Field 2 under tag 16; 0 is not written.
         */
        public long limit;
        
        public ThingScantypesRequest() {
            clear();
        }

        public ThingScantypesRequest clear() {
            offset = 0L;
            limit = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: offset 0 and limit 10 writes only tag 16 and the byte 10, 2 bytes.
            if (offset != 0L) {
                output.writeInt64(1, offset);
                }
            if (limit != 0L) {
                output.writeInt64(2, limit);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; each non-zero value adds a tag byte and its varint length.
            int size = super.computeSerializedSize();
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, offset);
                }
            if (limit != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, limit);
                }
            return size;
        }

        @Override
        public ThingScantypesRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; offset is not range-checked.
                    case 8:{
                        offset = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint; limit is not range-checked either.
                    case 16:{
                        limit = input.readInt64();
                        break;
                    }

                }
            }
        }

        public static ThingScantypesRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingScantypesRequest(), data);
        }

        public static ThingScantypesRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingScantypesRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and a page of ThingTypeInfo messages under repeated field 2.
     */
    final class ThingScantypesResponse extends MessageNano {
        private static volatile ThingScantypesResponse[] _emptyArray;

        public static ThingScantypesResponse[] emptyArray() {
          if (ThingScantypesResponse._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingScantypesResponse._emptyArray == null)
                ThingScantypesResponse._emptyArray = new ThingScantypesResponse[0];
          }

          return ThingScantypesResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        /**
         * Defaults to ThingTypeInfo's shared empty array; null entries are skipped on write.
         */
        public ThingTypeInfoProto.ThingTypeInfo[] thingTypeInfos;
        
        public ThingScantypesResponse() {
            clear();
        }

        public ThingScantypesResponse clear() {
            errorMsg = "";
            // Resets errorMsg and installs the shared empty array without allocating.
            thingTypeInfos = ThingTypeInfoProto.ThingTypeInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // Each non-null ThingTypeInfo is written as a separate tag-18 record.
            if (thingTypeInfos != null && thingTypeInfos.length > 0) {
                for (int i = 0; i < thingTypeInfos.length; i++) {
                    ThingTypeInfoProto.ThingTypeInfo element = thingTypeInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            // Sums tag, length prefix and body for each non-null entry.
            if (thingTypeInfos != null && thingTypeInfos.length > 0) {
                for (int i = 0; i < thingTypeInfos.length; i++) {
                    ThingTypeInfoProto.ThingTypeInfo element = thingTypeInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ThingScantypesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Counts consecutive tag-18 records, grows the array by that count, and
                    // appends after the entries already held.
                    case 18: {
                       int i = WireFormatNano.getRepeatedFieldArrayLength(
                          input, 18);
                    int j = thingTypeInfos == null ? 0 : thingTypeInfos.length;
                    ThingTypeInfoProto.ThingTypeInfo[] newArray = new ThingTypeInfoProto.ThingTypeInfo[j + i];
                       if (j != 0) {
                          System.arraycopy(thingTypeInfos, 0, newArray,
                              0, j);
                       }
                       // Consumes the tag before each following entry; the last entry is read
                       // after the loop so the outer loop reads the next tag.
                       while (j < newArray.length - 1) {
                          newArray[j] = new ThingTypeInfoProto.ThingTypeInfo();
                           input.readMessage(newArray[j]);
                           input.readTag();
                           j++;
                       }
                       newArray[j] = new ThingTypeInfoProto.ThingTypeInfo();
                       input.readMessage(newArray[j]);
                   // Replaces the array only after every entry of the run parsed.
                   thingTypeInfos = newArray;
                       break;
                   }

                }
            }
        }

        public static ThingScantypesResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingScantypesResponse(), data);
        }

        public static ThingScantypesResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingScantypesResponse().mergeFrom(input);
        }
    }

    /**
     * Pages through things: offset and limit as in ThingScantypesRequest, plus a type string in
     * field 3; offset and limit encode identically in both classes.
     */
    final class ThingScanRequest extends MessageNano {
        private static volatile ThingScanRequest[] _emptyArray;

        public static ThingScanRequest[] emptyArray() {
          if (ThingScanRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingScanRequest._emptyArray == null)
                ThingScanRequest._emptyArray = new ThingScanRequest[0];
          }

          return ThingScanRequest._emptyArray;
        }

        public long offset;

        public long limit;

        /**
         * Field 3, written only when non-empty.
         */
        public String type;
        
        public ThingScanRequest() {
            clear();
        }

        /**
         * Resets offset, limit and type, then marks the cached size stale.
         */
        public ThingScanRequest clear() {
            offset = 0L;
            limit = 0L;
            type = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (offset != 0L) {
                output.writeInt64(1, offset);
                }
            if (limit != 0L) {
                output.writeInt64(2, limit);
                }
            // Tag 26 = (3 << 3) | 2, followed by the length and bytes of type.
            if (!type.equals("")) {
                output.writeString(3, type);
            }

           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (offset != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, offset);
                }
            if (limit != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, limit);
                }
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, type);
            }

            return size;
        }

        @Override
        public ThingScanRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:{
                        offset = input.readInt64();
                        break;
                    }
                    case 16:{
                        limit = input.readInt64();
                        break;
                    }
      
                // Tag 26 reads field 3 as a string.
                case 26:{
                  type = input.readString();
                  break;
              }

                }
            }
        }

        public static ThingScanRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingScanRequest(), data);
        }

        public static ThingScanRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingScanRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and a page of ThingInfo messages as repeated field 2.
     */
    final class ThingScanResponse extends MessageNano {
        private static volatile ThingScanResponse[] _emptyArray;

        public static ThingScanResponse[] emptyArray() {
          if (ThingScanResponse._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingScanResponse._emptyArray == null)
                ThingScanResponse._emptyArray = new ThingScanResponse[0];
          }

          return ThingScanResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        /**
         * Defaults to ThingInfo's shared empty array; null entries are skipped on write.
         */
        public ThingInfoProto.ThingInfo[] thingInfos;
        
        public ThingScanResponse() {
            clear();
        }

        public ThingScanResponse clear() {
            errorMsg = "";
            thingInfos = ThingInfoProto.ThingInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // One tag-18 record per non-null ThingInfo, in array order.
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            // Mirrors writeTo over the same non-null entries.
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ThingScanResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Counts the run of tag-18 records, then grows the array once and appends.
                    case 18: {
                       int i = WireFormatNano.getRepeatedFieldArrayLength(
                          input, 18);
                    // Existing entries stay in place, so merging two encoded responses
                    // concatenates their lists.
                    int j = thingInfos == null ? 0 : thingInfos.length;
                    ThingInfoProto.ThingInfo[] newArray = new ThingInfoProto.ThingInfo[j + i];
                       if (j != 0) {
                          System.arraycopy(thingInfos, 0, newArray,
                              0, j);
                       }
                       // Reads each entry in turn, consuming the tag between entries; the final
                       // entry is read outside the loop.
                       while (j < newArray.length - 1) {
                          newArray[j] = new ThingInfoProto.ThingInfo();
                           input.readMessage(newArray[j]);
                           input.readTag();
                           j++;
                       }
                       newArray[j] = new ThingInfoProto.ThingInfo();
                       input.readMessage(newArray[j]);
                   thingInfos = newArray;
                       break;
                   }

                }
            }
        }

        public static ThingScanResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingScanResponse(), data);
        }

        public static ThingScanResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingScanResponse().mergeFrom(input);
        }
    }

    /**
     * Holds a single string, gaPassword, as field 1, omitted when empty.
     */
    final class ThingDropallRequest extends MessageNano {
        private static volatile ThingDropallRequest[] _emptyArray;

        public static ThingDropallRequest[] emptyArray() {
            if (ThingDropallRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDropallRequest._emptyArray == null)
                ThingDropallRequest._emptyArray = new ThingDropallRequest[0];
          }
 
          return ThingDropallRequest._emptyArray;
        }

        /**
         * Field 1; "" after clear, and must not be null when writing.
         */
        public String gaPassword;

        public ThingDropallRequest() {
            clear();
        }

        public ThingDropallRequest clear() {
           gaPassword = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when non-empty.
            if (!gaPassword.equals("")) {
                output.writeString(1, gaPassword);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!gaPassword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, gaPassword);
                }
            return size;
        }

        @Override
        public ThingDropallRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 reads field 1 as a string.
                    case 10:{
                        gaPassword = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDropallRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDropallRequest(), data);
        }

        public static ThingDropallRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDropallRequest().mergeFrom(input);
        }
    }

    /**
     * Result of a drop-all, holding only errorMsg.
     */
    final class ThingDropallResponse extends MessageNano {
        private static volatile ThingDropallResponse[] _emptyArray;

        public static ThingDropallResponse[] emptyArray() {
            if (ThingDropallResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDropallResponse._emptyArray == null)
                ThingDropallResponse._emptyArray = new ThingDropallResponse[0];
          }
 
          return ThingDropallResponse._emptyArray;
        }

        /**
         * Field 1, written only when non-empty.
         */
        public String errorMsg;

        public ThingDropallResponse() {
            clear();
        }

        public ThingDropallResponse clear() {
           errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty error message encodes to zero bytes.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            return size;
        }

        @Override
        public ThingDropallResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDropallResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDropallResponse(), data);
        }

        public static ThingDropallResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDropallResponse().mergeFrom(input);
        }
    }

    /**
     * Same single-string layout as ThingDropallRequest, so the two classes read each other's bytes
     * unchanged.
     */
    final class ThingDroptypesRequest extends MessageNano {
        private static volatile ThingDroptypesRequest[] _emptyArray;

        public static ThingDroptypesRequest[] emptyArray() {
            if (ThingDroptypesRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDroptypesRequest._emptyArray == null)
                ThingDroptypesRequest._emptyArray = new ThingDroptypesRequest[0];
          }
 
          return ThingDroptypesRequest._emptyArray;
        }

        /**
         * Field 1 under tag 10.
         */
        public String gaPassword;

        public ThingDroptypesRequest() {
            clear();
        }

        public ThingDroptypesRequest clear() {
           gaPassword = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omitted when empty.
            if (!gaPassword.equals("")) {
                output.writeString(1, gaPassword);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!gaPassword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, gaPassword);
                }
            return size;
        }

        @Override
        public ThingDroptypesRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        gaPassword = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDroptypesRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDroptypesRequest(), data);
        }

        public static ThingDroptypesRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDroptypesRequest().mergeFrom(input);
        }
    }

    /**
     * Result of dropping types, holding only errorMsg as field 1.
     */
    final class ThingDroptypesResponse extends MessageNano {
        private static volatile ThingDroptypesResponse[] _emptyArray;

        public static ThingDroptypesResponse[] emptyArray() {
            if (ThingDroptypesResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingDroptypesResponse._emptyArray == null)
                ThingDroptypesResponse._emptyArray = new ThingDroptypesResponse[0];
          }
 
          return ThingDroptypesResponse._emptyArray;
        }

        public String errorMsg;

        public ThingDroptypesResponse() {
            clear();
        }

        public ThingDroptypesResponse clear() {
           errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when non-empty.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            return size;
        }

        @Override
        public ThingDroptypesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingDroptypesResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingDroptypesResponse(), data);
        }

        public static ThingDroptypesResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingDroptypesResponse().mergeFrom(input);
        }
    }

    /**
     * Looks up things by tag data: tagType is field 1, the three extIds are fields 2 to 4 and
     * tprotocol is field 5, a numbering unlike the custody requests.
     */
    final class ThingFindbyTagRequest extends MessageNano {
        private static volatile ThingFindbyTagRequest[] _emptyArray;

        public static ThingFindbyTagRequest[] emptyArray() {
          if (ThingFindbyTagRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingFindbyTagRequest._emptyArray == null)
                ThingFindbyTagRequest._emptyArray = new ThingFindbyTagRequest[0];
          }

          return ThingFindbyTagRequest._emptyArray;
        }
        
        /**
         * Field 1 under tag 8; mergeFrom keeps only values 0 through 3.
         */
        public int tagType;
        
        /**
         * Fields 2 to 4 under tags 18, 26 and 34, each omitted while empty.
         */
        public String extId1;
        public String extId2;
        public String extId3;
        
        /**
         * Field 5 under tag 40; mergeFrom keeps only values 0 through 24.
         */
        public int tprotocol;

      /**
       * Sets every field to its default through clear().
       */
      public ThingFindbyTagRequest() {
            clear();
        }

        public ThingFindbyTagRequest clear() {
          tagType = 0;
          extId1 = "";
          extId2 = "";
          extId3 = "";
          tprotocol = 0;
          cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: tagType 2 writes tag 8 and the byte 2, 2 bytes.
            if (tagType != 0) {
                output.writeInt32(1, tagType);
              }
            if (!extId1.equals("")) {
                output.writeString(2, extId1);
            }
            if (!extId2.equals("")) {
                output.writeString(3, extId2);
            }
            if (!extId3.equals("")) {
              output.writeString(4, extId3);
          }
            // tprotocol is written whenever non-zero, with no range check on write.
            if (tprotocol != 0) {
                output.writeInt32(5, tprotocol);
              }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo in the same field order.
            int size = super.computeSerializedSize();
            if (tagType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, tagType);
              }
            if (!extId1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, extId1);
                }
            if (!extId2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extId2);
                }
            if (!extId3.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, extId3);
          }
            if (tprotocol != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, tprotocol);
              }
            return size;
        }

        @Override
        public ThingFindbyTagRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        
            // Tag loop over fields 1 to 5; unknown tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 8 is field 1; out-of-range values are read and dropped, leaving tagType
                    // unchanged.
                    case 8:{
                      int value = input.readInt32();
                      switch (value) {
                      case 0: case 1: case 2: case 3:
                          this.tagType = value;
                      }
                      break;
                    }
                    case 18:{
                        extId1 = input.readString();
                        break;
                    }
                    // Case order in the switch does not matter: tag 34 is field 4 (extId3) and tag
                    // 26 is field 3 (extId2).
                    case 34:{
                      extId3 = input.readString();
                      break;
                  }
                    case 26:{
                      extId2 = input.readString();
                      break;
                  }
                    
                    // Tag 40 is field 5; values outside 0 to 24 are read and dropped.
                    case 40:{ 
                      int value = input.readInt32();
                      switch (value) {
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24:
                    this.tprotocol = value;
                }
                    break;
                }
                }
                }
        }

        public static ThingFindbyTagRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingFindbyTagRequest(), data);
        }

        public static ThingFindbyTagRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingFindbyTagRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and the matching ThingInfo messages as repeated field 2.
     */
    final class ThingFindbyTagResponse extends MessageNano {
        private static volatile ThingFindbyTagResponse[] _emptyArray;

        public static ThingFindbyTagResponse[] emptyArray() {
            if (ThingFindbyTagResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingFindbyTagResponse._emptyArray == null)
                ThingFindbyTagResponse._emptyArray = new ThingFindbyTagResponse[0];
          }
 
          return ThingFindbyTagResponse._emptyArray;
        }

        public String errorMsg;
        
        /**
         * Defaults to the shared empty ThingInfo array; null entries are skipped on write.
         */
        public ThingInfoProto.ThingInfo[] thingInfos;

        public ThingFindbyTagResponse() {
            clear();
        }

        public ThingFindbyTagResponse clear() {
           errorMsg = "";
           thingInfos = ThingInfoProto.ThingInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
            // One tag-18 record per non-null ThingInfo.
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            
            return size;
        }

        @Override
        public ThingFindbyTagResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    

                    // Counts consecutive tag-18 records, grows the array once and appends after
                    // entries already held.
                    case 18: {
                       int i = WireFormatNano.getRepeatedFieldArrayLength(
                          input, 18);
                    int j = thingInfos == null ? 0 : thingInfos.length;
                    ThingInfoProto.ThingInfo[] newArray = new ThingInfoProto.ThingInfo[j + i];
                       if (j != 0) {
                          System.arraycopy(thingInfos, 0, newArray,
                              0, j);
                       }
                       // Consumes the tag before each following entry; the last is read outside
                       // the loop.
                       while (j < newArray.length - 1) {
                          newArray[j] = new ThingInfoProto.ThingInfo();
                           input.readMessage(newArray[j]);
                           input.readTag();
                           j++;
                       }
                       newArray[j] = new ThingInfoProto.ThingInfo();
                       input.readMessage(newArray[j]);
                   // Replaced only after the whole run parsed.
                   thingInfos = newArray;
                       break;
                   }
                }
            }
        }

        public static ThingFindbyTagResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingFindbyTagResponse(), data);
        }

        public static ThingFindbyTagResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingFindbyTagResponse().mergeFrom(input);
        }
    }

    /**
     * Requests several things by id, sent as repeated string field 1.
     */
    final class ThingGetListRequest extends MessageNano {
        private static volatile ThingGetListRequest[] _emptyArray;

        public static ThingGetListRequest[] emptyArray() {
          if (ThingGetListRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingGetListRequest._emptyArray == null)
                ThingGetListRequest._emptyArray = new ThingGetListRequest[0];
          }

          return ThingGetListRequest._emptyArray;
        }
        
        /**
         * Defaults to the library's shared empty String array; null entries are skipped on write
         * and in the size count.
         */
        public String[] thingIds;

        public ThingGetListRequest() {
            clear();
        }

        /**
         * Installs the shared empty array and marks the cached size stale.
         */
        public ThingGetListRequest clear() {
            thingIds = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null id becomes its own tag-10 record, so the ids are not packed.
            if (thingIds != null && thingIds.length > 0) {
                for (int i = 0; i < thingIds.length; i++) {
                    String element = thingIds[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (thingIds != null && thingIds.length > 0) {
                // i counts non-null ids and j sums their length-prefixed sizes without tags; the
                // tag bytes are added after the loop. Example: ids "ab" and "c" give j = (1 + 2) +
                // (1 + 1) = 5 and i = 2, so 7 bytes.
                int i = 0;
                int j = 0;
                for (int k = 0; k < thingIds.length; k++) {
                    String element = thingIds[k];
                    if (element != null) {
                        i++;
                        j += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += j;
                // One byte per id because tag 10 fits in a single varint byte; this holds for
                // field numbers up to 15.
                size += 1 * i;
            }
            return size;
        }

        @Override
        public ThingGetListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 starts a run of ids that is appended to any ids already held, using
                    // the same count-then-read scheme as the repeated messages.
                    case 10:{
                        int i = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        int j = thingIds == null ? 0 : thingIds.length;
                        String[] newArray = new String[j + i];
                          if (j != 0) {
                              System.arraycopy(thingIds, 0, newArray, 0, j);
                          }
                          // Consumes the tag before each following id; the last id is read outside
                          // the loop so the outer readTag sees the next field.
                          while (j < newArray.length - 1) {
                              newArray[j] = input.readString();
                              input.readTag();
                              j++;
                          }
                          newArray[j] = input.readString();
                          // The array is replaced only after every id of the run was read.
                          thingIds = newArray;
                          break;

                    }

                }
            }
        }

        public static ThingGetListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingGetListRequest(), data);
        }

        public static ThingGetListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingGetListRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and the requested ThingInfo messages as repeated field 2.
     */
    final class ThingGetListResponse extends MessageNano {
        private static volatile ThingGetListResponse[] _emptyArray;

        public static ThingGetListResponse[] emptyArray() {
            if (ThingGetListResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingGetListResponse._emptyArray == null)
                ThingGetListResponse._emptyArray = new ThingGetListResponse[0];
          }
 
          return ThingGetListResponse._emptyArray;
        }

        public String errorMsg;
        
        /**
         * Defaults to the shared empty ThingInfo array.
         */
        public ThingInfoProto.ThingInfo[] thingInfos;

        public ThingGetListResponse() {
            clear();
        }

        public ThingGetListResponse clear() {
           errorMsg = "";
           thingInfos = ThingInfoProto.ThingInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
            // One tag-18 record per non-null entry, in order.
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            
            return size;
        }

        @Override
        public ThingGetListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    

                    // Counts the tag-18 run, grows the array by that count and appends.
                    case 18: {
                       int i = WireFormatNano.getRepeatedFieldArrayLength(
                          input, 18);
                    int j = thingInfos == null ? 0 : thingInfos.length;
                    ThingInfoProto.ThingInfo[] newArray = new ThingInfoProto.ThingInfo[j + i];
                       if (j != 0) {
                          System.arraycopy(thingInfos, 0, newArray,
                              0, j);
                       }
                       // Reads entries with a tag read between them; the last entry is read after
                       // the loop.
                       while (j < newArray.length - 1) {
                          newArray[j] = new ThingInfoProto.ThingInfo();
                           input.readMessage(newArray[j]);
                           input.readTag();
                           j++;
                       }
                       newArray[j] = new ThingInfoProto.ThingInfo();
                       input.readMessage(newArray[j]);
                   thingInfos = newArray;
                       break;
                   }
                }
            }
        }

        public static ThingGetListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingGetListResponse(), data);
        }

        public static ThingGetListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingGetListResponse().mergeFrom(input);
        }
    }

    /**
     * Names one thing type to fetch, as string field 1.
     */
    final class ThingFetchtypeRequest extends MessageNano {
        private static volatile ThingFetchtypeRequest[] _emptyArray;

        public static ThingFetchtypeRequest[] emptyArray() {
          if (ThingFetchtypeRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingFetchtypeRequest._emptyArray == null)
                ThingFetchtypeRequest._emptyArray = new ThingFetchtypeRequest[0];
          }

          return ThingFetchtypeRequest._emptyArray;
        }

        /**
         * Empty means unset and is not written.
         */
        public String type;

        
        public ThingFetchtypeRequest() {
            clear();
        }

        public ThingFetchtypeRequest clear() {
           type = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written under tag 10 only when non-empty.
            if (!type.equals("")) {
                output.writeString(1, type);
                }
            
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
                }
            return size;
        }

        @Override
        public ThingFetchtypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 reads the type; a later record overwrites an earlier one.
                    case 10:{
                        type = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingFetchtypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingFetchtypeRequest(), data);
        }

        public static ThingFetchtypeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingFetchtypeRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and at most one ThingTypeInfo in field 2.
     */
    final class ThingFetchtypeResponse extends MessageNano {
        private static volatile ThingFetchtypeResponse[] _emptyArray;

        public static ThingFetchtypeResponse[] emptyArray() {
          if (ThingFetchtypeResponse._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingFetchtypeResponse._emptyArray == null)
                ThingFetchtypeResponse._emptyArray = new ThingFetchtypeResponse[0];
          }

          return ThingFetchtypeResponse._emptyArray;
        }

        public String errorMsg;

        /**
         * Null until set or parsed; not written while null.
         */
        public ThingTypeInfoProto.ThingTypeInfo thingTypeInfo;
        
        public ThingFetchtypeResponse() {
            clear();
        }

        public ThingFetchtypeResponse clear() {
           errorMsg = "";
           thingTypeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
            // writeMessage writes tag 18, the cached size of the ThingTypeInfo, then its bytes.
            if (thingTypeInfo != null) {
              output.writeMessage(2, thingTypeInfo);
            }
          
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
          // computeMessageSize refreshes the nested cached size used by writeTo.
          if (thingTypeInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, thingTypeInfo);
            }
            
            return size;
        }

        @Override
        public ThingFetchtypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    

                    // Tag 18 merges into an existing ThingTypeInfo or creates one.
                    case 18: {
                       if (thingTypeInfo == null) {
                         thingTypeInfo = new ThingTypeInfoProto.ThingTypeInfo();
                      }
                      input.readMessage(thingTypeInfo);
                       break;
                   }
                }
            }
        }

        public static ThingFetchtypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingFetchtypeResponse(), data);
        }

        public static ThingFetchtypeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingFetchtypeResponse().mergeFrom(input);
        }
    }

    /**
     * Carries a full ThingInfo in field 1 for modification.
     */
    final class ThingModifyRequest extends MessageNano {
        private static volatile ThingModifyRequest[] _emptyArray;

        public static ThingModifyRequest[] emptyArray() {
          if (ThingModifyRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingModifyRequest._emptyArray == null)
                ThingModifyRequest._emptyArray = new ThingModifyRequest[0];
          }

          return ThingModifyRequest._emptyArray;
        }

        /**
         * Null until set; with null the request carries only base class output.
         */
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingModifyRequest() {
            clear();
        }

        public ThingModifyRequest clear() {
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tag 10 followed by the ThingInfo's cached size and bytes.
            if (thingInfo != null) {
              output.writeMessage(1, thingInfo);
            }
          
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
          if (thingInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, thingInfo);
            }
            
            return size;
        }

        @Override
        public ThingModifyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 merges into an existing ThingInfo or creates one.
                    case 10:{
                       if (thingInfo == null) {
                         thingInfo = new ThingInfoProto.ThingInfo();
                      }
                      input.readMessage(thingInfo);
                       break;
                   }

                }
            }
        }

        public static ThingModifyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingModifyRequest(), data);
        }

        public static ThingModifyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingModifyRequest().mergeFrom(input);
        }
    }

    /**
     * Result of a modify, with errorMsg as field 1 and thingInfo as field 2.
     */
    final class ThingModifyResponse extends MessageNano {
        private static volatile ThingModifyResponse[] _emptyArray;

        public static ThingModifyResponse[] emptyArray() {
          if (ThingModifyResponse._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingModifyResponse._emptyArray == null)
                ThingModifyResponse._emptyArray = new ThingModifyResponse[0];
          }

          return ThingModifyResponse._emptyArray;
        }

        public String errorMsg;

        /**
         * Field 2, null when absent.
         */
        public ThingInfoProto.ThingInfo thingInfo;
        
        public ThingModifyResponse() {
            clear();
        }

        public ThingModifyResponse clear() {
           errorMsg = "";
           thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
            // Written only when a ThingInfo is attached.
            if (thingInfo != null) {
              output.writeMessage(2, thingInfo);
            }
          
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
          if (thingInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, thingInfo);
            }
            
            return size;
        }

        @Override
        public ThingModifyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    

                    // Merges repeated field-2 records into one ThingInfo.
                    case 18: {
                       if (thingInfo == null) {
                         thingInfo = new ThingInfoProto.ThingInfo();
                      }
                      input.readMessage(thingInfo);
                       break;
                   }
                }
            }
        }

        public static ThingModifyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingModifyResponse(), data);
        }

        public static ThingModifyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingModifyResponse().mergeFrom(input);
        }
    }    
    
    /**
     * Names a thing type (field 1) whose custodians are requested.
     */
    final class ThingGetTypecustodiansRequest extends MessageNano {
        private static volatile ThingGetTypecustodiansRequest[] _emptyArray;

        public static ThingGetTypecustodiansRequest[] emptyArray() {
          if (ThingGetTypecustodiansRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingGetTypecustodiansRequest._emptyArray == null)
                ThingGetTypecustodiansRequest._emptyArray = new ThingGetTypecustodiansRequest[0];
          }

          return ThingGetTypecustodiansRequest._emptyArray;
        }

        /**
         * Empty means unset and is not written.
         */
        public String type;
    
        
        public ThingGetTypecustodiansRequest() {
            clear();
        }

        public ThingGetTypecustodiansRequest clear() {
           type = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tag 10 with the type's length and bytes, only when non-empty.
            if (!type.equals("")) {
                output.writeString(1, type);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
                }
            return size;
        }

        @Override
        public ThingGetTypecustodiansRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 reads the type string.
                    case 10:{
                      type = input.readString();
                      break;
                  }
                }
            }
        }

        public static ThingGetTypecustodiansRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingGetTypecustodiansRequest(), data);
        }

        public static ThingGetTypecustodiansRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingGetTypecustodiansRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and the custodians for a type as repeated field 2.
     */
    final class ThingGetTypecustodiansResponse extends MessageNano {
        private static volatile ThingGetTypecustodiansResponse[] _emptyArray;

        public static ThingGetTypecustodiansResponse[] emptyArray() {
            if (ThingGetTypecustodiansResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingGetTypecustodiansResponse._emptyArray == null)
                ThingGetTypecustodiansResponse._emptyArray = new ThingGetTypecustodiansResponse[0];
          }
 
          return ThingGetTypecustodiansResponse._emptyArray;
        }

        public String errorMsg;
        
        /**
         * Defaults to the shared empty Custodian array; null entries are skipped on write.
         */
        public CustodianProto.Custodian[] custodians;

        public ThingGetTypecustodiansResponse() {
            clear();
        }

        public ThingGetTypecustodiansResponse clear() {
           errorMsg = "";
           custodians = CustodianProto.Custodian.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
            // One tag-18 record per non-null custodian.
            if (custodians != null && custodians.length > 0) {
                for (int i = 0; i < custodians.length; i++) {
                    CustodianProto.Custodian element = custodians[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            if (custodians != null && custodians.length > 0) {
                for (int i = 0; i < custodians.length; i++) {
                    CustodianProto.Custodian element = custodians[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            
            return size;
        }

        @Override
        public ThingGetTypecustodiansResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    

                    // Counts consecutive tag-18 records and grows the array once for the run.
                    case 18: {
                       int i = WireFormatNano.getRepeatedFieldArrayLength(
                          input, 18);
                    // Entries already held are kept and new ones appended after them.
                    int j = custodians == null ? 0 : custodians.length;
                    CustodianProto.Custodian[] newArray = new CustodianProto.Custodian[j + i];
                       if (j != 0) {
                          System.arraycopy(custodians, 0, newArray,
                              0, j);
                       }
                       // Reads each custodian, consuming the tag between entries; the last one is
                       // read after the loop.
                       while (j < newArray.length - 1) {
                          newArray[j] = new CustodianProto.Custodian();
                           input.readMessage(newArray[j]);
                           input.readTag();
                           j++;
                       }
                       newArray[j] = new CustodianProto.Custodian();
                       input.readMessage(newArray[j]);
                   custodians = newArray;
                       break;
                   }
                }
            }
        }

        public static ThingGetTypecustodiansResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingGetTypecustodiansResponse(), data);
        }

        public static ThingGetTypecustodiansResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingGetTypecustodiansResponse().mergeFrom(input);
        }
    }

    /**
     * Carries a ThingTypeInfo in field 1 for modification.
     */
    final class ThingModifytypeRequest extends MessageNano {
        private static volatile ThingModifytypeRequest[] _emptyArray;

        public static ThingModifytypeRequest[] emptyArray() {
          if (ThingModifytypeRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingModifytypeRequest._emptyArray == null)
                ThingModifytypeRequest._emptyArray = new ThingModifytypeRequest[0];
          }

          return ThingModifytypeRequest._emptyArray;
        }

        /**
         * Null until set; not written while null.
         */
        public ThingTypeInfoProto.ThingTypeInfo thingTypeInfo;
        
        public ThingModifytypeRequest() {
            clear();
        }

        public ThingModifytypeRequest clear() {
            thingTypeInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tag 10, the nested cached size, then the ThingTypeInfo bytes.
            if (thingTypeInfo != null) {
              output.writeMessage(1, thingTypeInfo);
            }
          
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
          if (thingTypeInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, thingTypeInfo);
            }
            
            return size;
        }

        @Override
        public ThingModifytypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 merges into an existing ThingTypeInfo or creates one.
                    case 10:{
                      if (thingTypeInfo == null) {
                        thingTypeInfo = new ThingTypeInfoProto.ThingTypeInfo();
                      }
                      input.readMessage(thingTypeInfo);
                      break;
                  }
                }
            }
        }

        public static ThingModifytypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingModifytypeRequest(), data);
        }

        public static ThingModifytypeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingModifytypeRequest().mergeFrom(input);
        }
    }

    /**
     * Result of modifying a type, carrying only errorMsg, with no info message as
     * ThingModifyResponse has.
     */
    final class ThingModifytypeResponse extends MessageNano {
        private static volatile ThingModifytypeResponse[] _emptyArray;

        public static ThingModifytypeResponse[] emptyArray() {
            if (ThingModifytypeResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingModifytypeResponse._emptyArray == null)
                ThingModifytypeResponse._emptyArray = new ThingModifytypeResponse[0];
          }
 
          return ThingModifytypeResponse._emptyArray;
        }

        /**
         * Field 1, omitted when empty.
         */
        public String errorMsg;

        public ThingModifytypeResponse() {
            clear();
        }

        public ThingModifytypeResponse clear() {
           errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty message writes nothing.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            return size;
        }

        @Override
        public ThingModifytypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }

                }
            }
        }

        public static ThingModifytypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingModifytypeResponse(), data);
        }

        public static ThingModifytypeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingModifytypeResponse().mergeFrom(input);
        }
    }

    /**
     * Lists things of one type in pages: type is field 1, then offset and limit are int64 fields 2
     * and 3. ThingScanRequest numbers the same three values differently, so the two encodings are
     * not interchangeable.
     */
    final class ThingLookupBytypeRequest extends MessageNano {
        private static volatile ThingLookupBytypeRequest[] _emptyArray;

        public static ThingLookupBytypeRequest[] emptyArray() {
          if (ThingLookupBytypeRequest._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingLookupBytypeRequest._emptyArray == null)
                ThingLookupBytypeRequest._emptyArray = new ThingLookupBytypeRequest[0];
          }

          return ThingLookupBytypeRequest._emptyArray;
        }

        /**
         * Field 1 string, omitted when empty.
         */
        public String type;
    
        /**
         * Field 2 under tag 16, omitted when 0.
         */
        public long offset;
        
        /**
         * Field 3 under tag 24, omitted when 0.
         */
        public long limit;
        
        public ThingLookupBytypeRequest() {
            clear();
        }

        public ThingLookupBytypeRequest clear() {
           type = "";
           offset = 0L;
           limit = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes type, offset and limit in field order, each only when set.
            if (!type.equals("")) {
                output.writeString(1, type);
                }
            // Example: offset 5 writes tag 16 and the byte 5, 2 bytes.
            if (offset != 0L) {
              output.writeInt64(2, offset);
              }
            if (limit != 0L) {
              output.writeInt64(3, limit);
              }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
                }
            if (offset != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
              }
            if (limit != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(3, limit);
              }
              return size;
        }

        @Override
        public ThingLookupBytypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                      type = input.readString();
                      break;
                  }
                  // Tag 16 reads offset as a signed 64-bit varint.
                  case 16:{
                    offset = input.readInt64();
                    break;
                }
                  // Tag 24 reads limit as a signed 64-bit varint.
                  case 24:{
                    limit = input.readInt64();
                    break;
                }
                }
            }
        }

        public static ThingLookupBytypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingLookupBytypeRequest(), data);
        }

        public static ThingLookupBytypeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingLookupBytypeRequest().mergeFrom(input);
        }
    }

    /**
     * Returns errorMsg and the things of the type as repeated field 2.
     */
    final class ThingLookupBytypeResponse extends MessageNano {
        private static volatile ThingLookupBytypeResponse[] _emptyArray;

        public static ThingLookupBytypeResponse[] emptyArray() {
          if (ThingLookupBytypeResponse._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (ThingLookupBytypeResponse._emptyArray == null)
                ThingLookupBytypeResponse._emptyArray = new ThingLookupBytypeResponse[0];
          }

          return ThingLookupBytypeResponse._emptyArray;
        }

        public String errorMsg;
        
        /**
         * Defaults to the shared empty ThingInfo array.
         */
        public ThingInfoProto.ThingInfo[] thingInfos;

        public ThingLookupBytypeResponse() {
            clear();
        }

        public ThingLookupBytypeResponse clear() {
           errorMsg = "";
           thingInfos = ThingInfoProto.ThingInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
                }
            // One tag-18 record per non-null ThingInfo.
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
                }
            if (thingInfos != null && thingInfos.length > 0) {
                for (int i = 0; i < thingInfos.length; i++) {
                    ThingInfoProto.ThingInfo element = thingInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            
            return size;
        }

        @Override
        public ThingLookupBytypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    

                    // Counts the run of tag-18 records and grows the array once.
                    case 18: {
                       int i = WireFormatNano.getRepeatedFieldArrayLength(
                          input, 18);
                    int j = thingInfos == null ? 0 : thingInfos.length;
                    ThingInfoProto.ThingInfo[] newArray = new ThingInfoProto.ThingInfo[j + i];
                       if (j != 0) {
                          System.arraycopy(thingInfos, 0, newArray,
                              0, j);
                       }
                       // Reads entries with a tag read between them; the last entry is read
                       // outside the loop.
                       while (j < newArray.length - 1) {
                          newArray[j] = new ThingInfoProto.ThingInfo();
                           input.readMessage(newArray[j]);
                           input.readTag();
                           j++;
                       }
                       newArray[j] = new ThingInfoProto.ThingInfo();
                       input.readMessage(newArray[j]);
                   // Replaced only after the whole run parsed.
                   thingInfos = newArray;
                       break;
                   }
                }
            }
        }

        public static ThingLookupBytypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingLookupBytypeResponse(), data);
        }

        public static ThingLookupBytypeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingLookupBytypeResponse().mergeFrom(input);
        }
    }

    /**
     * Fetches one thing; thingId, manufacturer and serialNo are fields 1 to 3, each omitted while
     * empty.
     */
    final class ThingGetRequest extends MessageNano {
        private static volatile ThingGetRequest[] _emptyArray;

        public static ThingGetRequest[] emptyArray() {
            if (ThingGetRequest._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingGetRequest._emptyArray == null)
                ThingGetRequest._emptyArray = new ThingGetRequest[0];
          }
 
          return ThingGetRequest._emptyArray;
        }

        /**
         * Field 1; must not be null when writing.
         */
        public String thingId;
        /**
         * Field 2 under tag 18.
         */
        public String manufacturer;

        
        /**
         * Field 3 under tag 26.
         */
        public String serialNo;
        
        public ThingGetRequest() {
            clear();
        }

        /**
         * Resets the three strings and marks the cached size stale.
         */
        public ThingGetRequest clear() {
            thingId = "";
            manufacturer = "";
            serialNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each non-empty string in field order; with all three empty only base class
            // output remains.
            if (!thingId.equals("")) {
                output.writeString(1, thingId);
                }
            if (!manufacturer.equals("")) {
                output.writeString(2, manufacturer);
                }
            if (!serialNo.equals("")) {
                output.writeString(3, serialNo);
                }
           super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!thingId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, thingId);
                }
            if (!manufacturer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, manufacturer);
                }
            if (!serialNo.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, serialNo);
          }
            return size;
        }

        @Override
        public ThingGetRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    // Tag 10 reads thingId.
                    case 10:{
                        thingId = input.readString();
                        break;
                    }
                    // Tag 18 reads manufacturer.
                    case 18:{
                      manufacturer = input.readString();
                      break;
                  }

                    // Tag 26 reads serialNo.
                    case 26:{
                      serialNo = input.readString();
                      break;
                  }
                }
            }
        }

        /**
         * Parses a get request from bytes; missing fields stay "".
         */
        public static ThingGetRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingGetRequest(), data);
        }

        public static ThingGetRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingGetRequest().mergeFrom(input);
        }
    }

    /**
     * Result of a get, with errorMsg as field 1 and thingInfo as field 2, the same layout as
     * ThingUpdateResponse.
     */
    final class ThingGetResponse extends MessageNano {
        private static volatile ThingGetResponse[] _emptyArray;

        public static ThingGetResponse[] emptyArray() {
            if (ThingGetResponse._emptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ThingGetResponse._emptyArray == null)
                ThingGetResponse._emptyArray = new ThingGetResponse[0];
          }
 
          return ThingGetResponse._emptyArray;
        }

        // optional string error_msg = 1;
        public String errorMsg;

        // optional ThingInfo thing_info = 2;
        public ThingInfoProto.ThingInfo thingInfo;

        public ThingGetResponse() {
            clear();
        }

        /**
         * Resets both fields and the cached size.
         */
        public ThingGetResponse clear() {
            errorMsg = "";
            thingInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Error text written only when non-empty.
            if (!errorMsg.equals("")) {
                output.writeString(1, errorMsg);
            }
            // ThingInfo written only when attached, prefixed with its cached size.
            if (thingInfo != null) {
                output.writeMessage(2, thingInfo);
            }
            
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, errorMsg);
            }
            if (thingInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        thingInfo);
            }
            return size;
        }

        @Override
        public ThingGetResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:{
                        errorMsg = input.readString();
                        break;
                    }
                    // Tag 18 merges into an existing ThingInfo or creates one.
                    case 18: {
                        if (thingInfo == null) {
                            thingInfo = new ThingInfoProto.ThingInfo();
                        }
                        input.readMessage(thingInfo);
                        break;
                    }

                }
            }
        }

        /**
         * Parses a get response from bytes; thingInfo stays null when field 2 is absent.
         */
        public static ThingGetResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ThingGetResponse(), data);
        }

        public static ThingGetResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ThingGetResponse().mergeFrom(input);
        }
    }
}
