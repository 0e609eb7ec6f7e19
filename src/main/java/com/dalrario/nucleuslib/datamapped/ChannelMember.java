/*
 * Pairs a device ID with an action string as one member of a channel, mapping to and from the
 * TopicRecord ChannelMember proto. A member can be built from raw values, from a whole
 * TopicRecord, or from the member proto directly. toProtoBuffer writes both fields back unchanged.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.TopicRecordProto;

/**
 * Represents a member of a channel on the NucleusCloud Platform; one
 * single Channel can have multiple members associated with it.
 */
public class ChannelMember implements ProtoBufferMapping {

    private String deviceId;
    private String action;

    public ChannelMember(String deviceId, String action) {
        this.deviceId = deviceId;
        this.action = action;
    }

    public ChannelMember(TopicRecordProto.TopicRecord topicRecord) {
        // Takes the member out of the record through getChannelMember, then copies its two fields
        // the same way the member-proto constructor does.
        TopicRecordProto.ChannelMember channelMember = topicRecord.getChannelMember();
        this.deviceId = channelMember.deviceId;
        this.action = channelMember.action;
    }

    public ChannelMember(TopicRecordProto.ChannelMember channelMember) {
        this.deviceId = channelMember.deviceId;
        this.action = channelMember.action;
    }

    @Override
    public TopicRecordProto.ChannelMember toProtoBuffer() {
        TopicRecordProto.ChannelMember protoObj = new TopicRecordProto.ChannelMember();
        protoObj.deviceId = this.deviceId;
        protoObj.action = this.action;
        return protoObj;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAction() {
        return action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelMember)) return false;

        ChannelMember that = (ChannelMember) o;

        // Two members are equal only when both the device ID and the action match. hashCode mixes
        // the same two fields, which keeps it consistent with equals.
        if (!deviceId.equals(that.deviceId)) return false;
        return action.equals(that.action);

    }

    @Override
    public int hashCode() {
        int result = deviceId.hashCode();
        result = 31 * result + action.hashCode();
        return result;
    }
}
