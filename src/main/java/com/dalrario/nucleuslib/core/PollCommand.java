/*
 * Builds a poll request asking for records on every topic the channel has joined, starting just
 * past the highest offset already cached. It runs as a Runnable so an executor can run it.
 * preExecute attaches the device's current datapoint and returns false when the channel has no
 * joined topics. handleResponse reads the reply only while the client is polling, passes records
 * and members to handleTopicRecords, and records whether the server timed out.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.PollProto;
import com.dalrario.protobuf.nano.TopicOffsetProto;

import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

/**
 * Sent as a command from the Nucleus client to the cloud service to retrieve
 * messages and presence information.
 */

class PollCommand extends BaseFetchCommand implements Runnable {

    private static String LOG_TAG = PollCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    /**
     * Set from the last response handled while polling; false until then.
     */
    private boolean timedout;

    PollCommand(NucleusClientImpl nucleus, String channelReference, CommandHandler commandBlock) {

        super(nucleus, CommandType.CHANNEL_POLL);

        this.channelReference = channelReference;
        this.commandHandler = commandBlock;

        requestBuilder = new PollProto.PollRequest();

        NucleusCache nucleusCache = nucleus.getCache();

        // The channel is looked up here to build the offsets, and again in preExecute to check
        // that it still has topics.
        ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
        List<TopicType> joinTopics = channel.getJoinTopics();

        // The array holds one offset entry per joined topic.
        TopicOffsetProto.TopicOffset[] topicOffsetProtos = new TopicOffsetProto.TopicOffset[joinTopics.size()];
        int i = 0;
        for (TopicType topicType : joinTopics) {
            TopicOffsetProto.TopicOffset topicOffsetProto = new TopicOffsetProto.TopicOffset();
            topicOffsetProto.ref = channelReference;
            topicOffsetProto.topic = topicType.getTopic();
            // At most 1000 records are requested per topic in each poll.
            topicOffsetProto.limit = 1000;
            // Starts one past the cached high-water mark, so already-stored records are not
            // requested again. For example, a cached offset of 41 produces a request from 42.
            topicOffsetProto.offset = nucleusCache.getHighWaterOffset(channelReference, topicType.getTopic()) + 1;
            topicOffsetProtos[i++] = topicOffsetProto;

            LOGGER.info("Polling topic " + topicOffsetProto.topic + ", offset = " +
                    topicOffsetProto.offset + ", limit = " + topicOffsetProto.limit);
        }

        ((PollProto.PollRequest) requestBuilder).topicOffsets = topicOffsetProtos;
    }

    @Override
    protected boolean preExecute() {
        // The datapoint is attached at execution time rather than in the constructor, so the
        // request carries the device's position when it is sent.
        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        if (datapoint != null) {
            ((PollProto.PollRequest) requestBuilder).datapoint = datapoint.toProtoBuffer();
        }

        ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
        List<TopicType> joinTopics = channel.getJoinTopics();

        // Returns false when there are no joined topics, rather than going ahead with an empty
        // topic list.
        if (joinTopics.size() == 0) {
            LOGGER.severe("No topics from JoinOptions specified to poll.");
            return false;
        }

        return true;
    }

    @Override
    protected void handleResponse() throws IOException {
        // When the client is not polling, the reply is ignored and timedout keeps its previous
        // value.
        if (nucleus.isPolling()) {
            PollProto.PollResponse pollResponse = PollProto.PollResponse.parseFrom(serverResponse.getDataBuffer());
            if (!pollResponse.errorMsg.isEmpty()) {
                errorMessage = pollResponse.errorMsg;
                operationStatus = OperationStatus.COMMAND_FAILED;
            } else {
                // A timed-out reply is not passed on as records, though its timedout flag is still
                // recorded below.
                if (!pollResponse.timedout) {
                    handleTopicRecords(pollResponse.topicRecordSets, pollResponse.channelMembers);
                }
            }
            timedout = pollResponse.timedout;
        }
    }

    public boolean isTimedout() {
        return timedout;
    }

    @Override
    public void run() {
        // Running the command on an executor thread simply calls execute.
        execute();
    }
}
