package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.TopicOffsetProto;

/**
 * Containment class for all TopicOffset functionality for change tracking.
 */
public class TopicOffset implements ProtoBufferMapping {

    /**
     * Creates a TopicOffset representing all changes between two points.
     *
     * @param reference a reference to the thing to watch for changes.
     * @param type the type of topic to track against.
     * @param startOffset the first change chronologically to record.
     * @param endOffset the last change chronologically to record.
     * @return a topic offset representing changes between two points.
     * @see com.dalrario.nucleuslib.types.TopicType
     */
    public static TopicOffset createOffsetForChangesBetween(String reference, TopicType type, long startOffset,
                                                            long endOffset) {
        // Both ends are inclusive, so the limit is the count of offsets. For start 10 and end 14
        // the limit is 5. An end before the start gives a limit of zero or less.
        return new TopicOffset(reference, type, startOffset, (endOffset - startOffset) + 1);
    }

    /**
     * Builds a TopicOffset to track up to 1000 changes chronologically after a given point in time.
     *
     * @param reference a reference to the thing to watch for changes on.
     * @param type the type of topic to track against.
     * @param offset a offset where changes should be tracked after.
     * @return a topic offset representing topic changes chronologically since the offset.
     */
    public static TopicOffset createOffsetForChangesSince(String reference, TopicType type, long offset) {
        // The window is fixed at 1000 changes from the given offset. Use the four-argument
        // constructor for any other size.
        return new TopicOffset(reference, type, offset, 1000);
    }

    /**
     * Creates a TopicOffset representing the last N changes in the topic.
     *
     * @param reference a reference to the thing to watch for changes on.
     * @param type the type of topic to track against.
     * @param lastNChanges the last N number of offsets to track.
     * @return a topic offset representing the last N changes.
     */
    public static TopicOffset createOffsetForLastNChanges(String reference, TopicType type, long lastNChanges) {
        // An offset of -1 is what this factory passes for a last-N request. The limit then holds
        // the count of changes, not the size of a range.
        return new TopicOffset(reference, type, -1, lastNChanges);
    }

    private String ref;
    /**
     * Kept as the raw topic string, not a TopicType, so it round-trips to the protocol buffer
     * unchanged. getTopicType maps it back on every call.
     */
    private String topic;
    private long offset;
    private long limit;

    /**
     * Constructs a new TopicOffset for a single change at the given offset.
     *
     * @param reference a reference to the thing to watch for changes on.
     * @param type the type of topic to track against.
     * @param offset the offset of the change to track.
     */
    public TopicOffset(String reference, TopicType type, long offset) {
        ref = reference;
        // A null type throws NullPointerException here, before any field is set.
        topic = type.getTopic();
        this.offset = offset;
        // A limit of 1 restricts the request to the single change at the offset.
        limit = 1;
    }

    /**
     * Constructs a new TopicOffset that will track a range based on filters to watch for
     * updates on.
     *
     * @param reference a reference to the thing to watch for changes on.
     * @param type the type of topic to track against.
     * @param offset an offset of changes to listen. Depending on how the library is called, can represent
     *               the starting point in a range. This should be near the last change initiating the range
     *               check, and not necessarily the end of the list of changes.
     * @param limit This can be used for either activating a range or as a last N options. For a range check it
     *                      is the size of that range, for a last N offsets, it is the number of offsets.
     */
    public TopicOffset(String reference, TopicType type, long offset, long limit) {
        ref = reference;
        topic = type.getTopic();
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Constructor. Allows use to construct a TopicOffset from a protocol buffer representation.
     *
     * @param topicOffset a protocol buffer representation of a topic offset.
     */
    TopicOffset(TopicOffsetProto.TopicOffset topicOffset) {
        // Copies the protocol buffer fields as they are. The topic is not checked against
        // TopicType here.
        ref = topicOffset.ref;
        topic = topicOffset.topic;
        offset = topicOffset.offset;
        limit = topicOffset.limit;
    }

    /**
     * Returns the current topic type of this topic offset range. This is the category of activity that is relevant
     * to tracking as it pertains to a specific type of object.
     *
     * @return the topic type of track updates for.
     * @see com.dalrario.nucleuslib.types.TopicType
     */
    public TopicType getTopicType() {
        return TopicType.discoverMatchingEnum(topic);
    }

    /**
     * Returns the current reference of the topic offset range. This is the actual item the updates are being monitored
     * against.
     *
     * @return the GID or type to track changes against.
     */
    public String getRef() {
        return ref;
    }

    /**
     * Returns the current topic associated with this TopicOffset. This is the equivalent of the category,
     * with an addendum possibility representing a secondary filter (like GID).
     *
     * @return the current topic associated with this TopicOffset range.
     */
    public String getTopic() {
        return topic;
    }

    /**
     * Returns the current offset for the TopicOffset range. This is the starting point of updates to check
     * based off an ending point defined by the current offset + limit.
     *
     * @return the offset to use for finding all change items against the topic range.
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Returns the current limit for TopicOffset range.
     *
     * @return the current limit for TopicOffset range.
     */
    public long getLimit() {
        return limit;
    }

    /**
     * Sets the current offset for the TopicOffset range. This is the starting point of updates to check
     * based off an ending point defined by the current offset + limit.
     *
     * @param newOffset the new offset to use when calculating all change items against the topic range.
     */
    public void setOffset(long newOffset) {
        offset = newOffset;
    }

    /**
     * Sets the new reference for the TopicOffset range. This is the actual reference to the GID to check updates for.
     *
     * @param newRef the new reference to the GID to check updates for.
     */
    public void setRef(String newRef) {
        ref = newRef;
    }

    /**
     * Sets the new topic for the TopicOffset range.
     *
     * @param newTopic the new topic reference currently track against.
     */
    public void setTopic(String newTopic) {
        // Any string is accepted. Whether getTopicType can then resolve it depends on
        // TopicType.discoverMatchingEnum.
        this.topic = newTopic;
    }

    /**
     * Sets the limit portion of the range.
     *
     * @param limit the new limit to set
     */
    public void setLimit(long limit) {
        this.limit = limit;
    }

    @Override
    public TopicOffsetProto.TopicOffset toProtoBuffer() {
        TopicOffsetProto.TopicOffset offset = new TopicOffsetProto.TopicOffset();
        offset.ref = ref;
        offset.topic = topic;
        // The local variable named offset hides the field, so this.offset is required here.
        // Without it the message would be assigned to itself.
        offset.offset = this.offset;
        offset.limit = limit;

        return offset;
    }
}
