package com.dalrario.nucleuslib.datamapped;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.TopicRecordProto;

/**
 * Topic record, holds {@linkplain #getOffset()} and data properties, based on {@link TopicType}
 *
 */
public class TopicRecord implements ProtoBufferMapping{
    private long offset;
    /**
     * The runtime class must match topicType. Each getter casts only when topicType matches and
     * returns null otherwise.
     */
    private Object record; //ChannelMessage, Datapoint, Property, NucleusLocation or ChannelMember
    private TopicType topicType;


    /**
     * Constructor to create topic record with {@link TopicType#EChannelMessage} type. <br><br>
     *
     * <ul>
     *     <li> Sets {@link #offset} to a non negative number
     *     <li> Sets {@link #topicType} to {@value com.dalrario.nucleuslib.types.TopicType#EChannelMessage}
     *     <li> Sets {@link #record} to {@link ChannelMessage} object
     * </ul>
     *
     * @param offset >= 0
     * @param channelMessage {@link ChannelMessage} object
     */
    public TopicRecord(long offset, ChannelMessage channelMessage){
        this.offset = offset;
        this.record = channelMessage;
        this.topicType = TopicType.EChannelMessage;
    }

    /**
     * Constructor to create topic record with {@link TopicType#EDatapoint} type. <br><br>
     *
     * <ul>
     *     <li> Sets {@link #offset} to a non negative number
     *     <li> Sets {@link #topicType} to {@value com.dalrario.nucleuslib.types.TopicType#EDatapoint}
     *     <li> Sets {@link #record} to {@link DatapointImpl} object
     * </ul>
     *
     * @param offset >= 0
     * @param datapoint {@link DatapointImpl} object
     */
    public TopicRecord(long offset, DatapointImpl datapoint){
        this.offset = offset;
        this.record = datapoint;
        this.topicType = TopicType.EDatapoint;
    }

    /**
     * Constructor to create topic record with {@link TopicType#EProperty} type. <br><br>
     *
     * <ul>
     *     <li> Sets {@link #offset} to a non negative number
     *     <li> Sets {@link #topicType} to {@value com.dalrario.nucleuslib.types.TopicType#EProperty}
     *     <li> Sets {@link #record} to {@link Property} object
     * </ul>
     *
     * @param offset
     * @param property
     */
    public TopicRecord(long offset, Property property){
        this.offset = offset;
        this.record = property;
        this.topicType = TopicType.EProperty;
    }

    /**
     * Constructor to create topic record with {@link TopicType#EMemberLocation} type. <br><br>
     *
     * <ul>
     *     <li> Sets {@link #offset} to a non negative number
     *     <li> Sets {@link #topicType} to {@value com.dalrario.nucleuslib.types.TopicType#EMemberLocation}
     *     <li> Sets {@link #record} to {@link NucleusLocation} object
     * </ul>
     *
     * @param offset
     * @param nuLocation
     */
    public TopicRecord(long offset, NucleusLocation nuLocation){
        this.offset = offset;
        this.record = nuLocation;
        this.topicType = TopicType.EMemberLocation;
    }

    /**
     * Constructor to create topic record with {@link TopicType#EMemberPresence} type. <br><br>
     *
     * <ul>
     *     <li> Sets {@link #offset} to a non negative number
     *     <li> Sets {@link #topicType} to {@value com.dalrario.nucleuslib.types.TopicType#EMemberPresence}
     *     <li> Sets {@link #record} to {@link ChannelMember} object
     * </ul>
     *
     * @param offset
     * @param channelMember
     */
    public TopicRecord(long offset, ChannelMember channelMember){
        this.offset = offset;
        this.record = channelMember;
        this.topicType = TopicType.EMemberPresence;
    }


    /**
     * Parse the proto buffer data into {@link TopicRecord}
     *
     * @param protoBufferData proto buffer
     * @return the parsed {@link TopicRecord}, or null if the data could not be parsed
     */
    public static TopicRecord parseFrom(byte[] protoBufferData) throws IOException {
        // Returns null for bytes that fail to parse; the stack trace is printed, not rethrown.
        TopicRecord topicRecord = null;
        boolean status = true;
        TopicRecordProto.TopicRecord protoObj = null;
        try {
            protoObj = TopicRecordProto.TopicRecord.parseFrom(protoBufferData);
        } catch (InvalidProtocolBufferNanoException e) {
            status =  false;
            e.printStackTrace();
        }
        if( status == true )
            topicRecord = new TopicRecord(protoObj);
        return topicRecord;
    }

    public long getOffset() {
        return offset;
    }

    public TopicType getTopicType(){
        return this.topicType;
    }

    public String getTopc() {
        return this.topicType.getTopic();
    }

    public ChannelMessage getChannelMessage(){
        return (this.topicType == TopicType.EChannelMessage) ? (ChannelMessage)this.record : null;
    }

    public ChannelMember getChannelMember(){
        return (this.topicType == TopicType.EMemberPresence) ? (ChannelMember)this.record : null;
    }

    public DatapointImpl getDatapoint(){
        return (this.topicType == TopicType.EDatapoint) ? (DatapointImpl) this.record : null;
    }

    public Property getProperty(){
        return (this.topicType == TopicType.EProperty) ? (Property) this.record : null;
    }

    public NucleusLocation getMemberLocation(){
        return (this.topicType == TopicType.EMemberLocation) ? (NucleusLocation) this.record : null;
    }

    /**
     * The record's offset is copied into ChannelMessage, DatapointImpl and Property. ChannelMember
     * and NucleusLocation records are not given it.
     */
    public TopicRecord(TopicRecordProto.TopicRecord nuObj) throws IOException {
        this.offset = nuObj.offset;
        this.topicType = TopicType.discoverMatchingEnum(nuObj.getRecordCase());
        // A null topicType throws NullPointerException here, before any case is reached.
        switch (this.topicType){
            case EChannelMessage:
                this.record = new ChannelMessage(null, nuObj);
                ((ChannelMessage)this.record).setMessageOffset(this.offset);
                break;
            case EDatapoint:
                this.record = new DatapointImpl(nuObj.getDatapoint());
                ((DatapointImpl)this.record).setOffset(this.offset);
                break;
            case EMemberPresence:
                this.record = new ChannelMember(nuObj.getChannelMember());
                break;
            case EMemberLocation:
                this.record = new NucleusLocation(nuObj.getLocation());
                break;
            case EProperty:
                this.record = new Property(nuObj.getProperty());
                ((Property)this.record).setOffset(this.offset);
                break;
            default:
                // The default case reads the payload as a ChannelMessage. topicType is then not
                // EChannelMessage, so getChannelMessage still returns null for it.
                this.record = new ChannelMessage(null, nuObj);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Subclasses of TopicRecord also pass this instanceof check.
        if (o instanceof TopicRecord == false) return false;

        TopicRecord that = (TopicRecord) o;

        if (offset != that.offset) return false;
        // record must be non-null, otherwise this throws NullPointerException.
        if (!record.equals(that.record)) return false;
        return topicType == that.topicType;

    }

    public String getProtobufName() {
        return "TopicRecordProto.TopicRecord";
    }

    public byte[] toBytes() {
        return MessageNano.toByteArray(this.toProtoBuffer());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit offset into an int by XORing its high and low halves. equals and
        // hashCode use the same three fields.
        int result = (int) (offset ^ (offset >>> 32));
        result = 31 * result + record.hashCode();
        result = 31 * result + topicType.hashCode();
        return result;
    }

    @Override
    public TopicRecordProto.TopicRecord toProtoBuffer() {
        TopicRecordProto.TopicRecord protoObj = new TopicRecordProto.TopicRecord();
        protoObj.offset = this.offset;

        // No default case. An unlisted topicType yields a message with only the offset set.
        switch (this.topicType){
            case EChannelMessage:
                protoObj.setChannelMessage(((ChannelMessage)this.record).toProtoBuffer() );
                break;
            case EDatapoint:
                protoObj.setDatapoint(((DatapointImpl)this.record).toProtoBuffer());
                break;
            case EMemberPresence:
                protoObj.setChannelMember(((ChannelMember)this.record).toProtoBuffer());
                break;
            case EMemberLocation:
                protoObj.setLocation(((NucleusLocation)this.record).toProtoBuffer());
                break;
            case EProperty:
                protoObj.setProperty(((Property)this.record).toProtoBuffer() );
                break;
        }
        return protoObj;
    }
}
