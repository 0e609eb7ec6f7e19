package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.TopicRecordProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto;

import java.io.IOException;

import java.util.List;

/**
 * {@link TopicRecordSet} contains list of Topic records which is {@link ChannelMessage} and {@link DatapointImpl}
 *
 */
public class TopicRecordSet implements ProtoBufferMapping {
    private String ref;
    private TopicType type;
    private TopicRecord[] records;
    private String errMsg;
    private long highWaterMark;

    /**
     * Constructs a new object with populated values.
     *
     * @param refIn    Any ref string that relats back to the query.
     * @param typeIn   Policy topic Type
     * @param recordsIn the list of records array
     * @param highWaterMarkIn `serverTs` of the last selected record to move from last upto highWater Mark.
     * @param errorMsgIn Error message explaining the issues.
     */
    public TopicRecordSet(String refIn, TopicType typeIn, List<TopicRecord> recordsIn, long highWaterMarkIn, String errorMsgIn){
        this.ref = refIn;
        this.type = typeIn;
        // The list becomes an array here, so later changes to the list are not seen by this set.
        this.records = Utility.convertListToArray(TopicRecord.class, recordsIn);
        this.highWaterMark = highWaterMarkIn;
        this.errMsg = errorMsgIn;

    }
    /**
     * Each entry goes through the TopicRecord proto constructor, so Datapoint, ChannelMessage and
     * Property records get their offsets.
     */
    public TopicRecordSet(TopicRecordSetProto.TopicRecordSet nuRecordSet) throws IOException {
        this.ref = nuRecordSet.ref;
        this.errMsg = nuRecordSet.errorMsg;
        int len = nuRecordSet.topicRecord.length;
        this.records = new TopicRecord[len];

        for(int i = 0; i < len; i++) {
            this.records[i] = new TopicRecord(nuRecordSet.topicRecord[i]);
        }

        this.type = TopicType.discoverMatchingEnum(nuRecordSet.topic);

        this.highWaterMark = nuRecordSet.highWaterMark;
    }

    public String getRef() {
        return ref;
    }

    public TopicType getType() {
        return type;
    }

    public TopicRecord[] getRecords() {
        return records;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public long getHighWaterMark() {
        return highWaterMark;
    }

    /**
     *
     * @return nu proto format object with same exact information
     */
    @Override
    public TopicRecordSetProto.TopicRecordSet toProtoBuffer() {

        TopicRecordSetProto.TopicRecordSet recordSet = new TopicRecordSetProto.TopicRecordSet();

        recordSet.ref = this.ref;
        // type must be non-null, otherwise this throws NullPointerException.
        recordSet.topic = type.getTopic();
        recordSet.errorMsg = this.errMsg;

        // With null or no records, topicRecord keeps the message default instead of being set.
        if (records != null && records.length > 0) {
            int len = records.length;
            TopicRecordProto.TopicRecord[] nuRecords = new TopicRecordProto.TopicRecord[len];
            for(int i = 0; i < len; i++) {
                nuRecords[i] = this.records[i].toProtoBuffer();
            }
            recordSet.topicRecord = nuRecords;
        }

        recordSet.highWaterMark = this.highWaterMark;

        return recordSet;
    }
}
