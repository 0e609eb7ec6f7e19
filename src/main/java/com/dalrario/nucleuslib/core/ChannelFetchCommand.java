/*
 * Builds a fetch request of per-topic offsets for one channel and passes a successful reply's
 * record sets and member list to the inherited handleTopicRecords. One constructor covers a single
 * topic from a caller-chosen start; the other covers every topic the local channel has joined,
 * starting from the cached offsets. Both build the same request shape: one TopicOffset per topic
 * holding the channel reference, topic, limit and offset. An error message in the reply sets
 * COMMAND_FAILED and skips record handling, and the handler then gets onSuccess or onFailure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ChannelFetchResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.FetchProto;
import com.dalrario.protobuf.nano.TopicOffsetProto;

import java.io.IOException;
import java.util.List;

class ChannelFetchCommand extends BaseFetchCommand {

    //Special offset values
    static final int OFFSET_LAST_N = -1;
    /**
     * These are start-offset markers for the single-topic constructor. Only OFFSET_SINCE_LASTSEEN
     * is translated there; OFFSET_LAST_N is sent unchanged as offset -1.
     */
    static final int OFFSET_SINCE_LASTSEEN = -2;

    private ChannelFetchResponseHandler completionHandler;


    // This version of fetch command fetches messages for a specific topic only
    ChannelFetchCommand( NucleusClientImpl nucleus, String channelRef, TopicType topicType, long startOffset,
                         int limit, ChannelFetchResponseHandler responseHandler)
    {
        super(nucleus, CommandType.CHANNEL_FETCH);

        this.completionHandler = responseHandler;
        this.channelReference = channelRef;

        this.requestBuilder = new FetchProto.FetchRequest();

        NucleusCache nucleusCache = nucleus.getCache();

        TopicOffsetProto.TopicOffset[] topicOffsetArray = new TopicOffsetProto.TopicOffset[1];
        TopicOffsetProto.TopicOffset topicOffset = new TopicOffsetProto.TopicOffset();
        topicOffset.ref = this.channelReference;
        topicOffset.topic = topicType.getTopic();
        topicOffset.limit = limit;
        // Since-last-seen asks for the record after the highest cached one: a cached max offset of
        // 41 sends offset 42. Any other value, including OFFSET_LAST_N, is passed through as
        // given.
        if (startOffset == OFFSET_SINCE_LASTSEEN)
            topicOffset.offset =  nucleusCache.getMaxOffset(this.channelReference,
                    topicType.getTopic()) + 1;
        else
            topicOffset.offset = startOffset;

        topicOffsetArray[0] = topicOffset;

        ((FetchProto.FetchRequest)this.requestBuilder).topicOffsets = topicOffsetArray;
    }



    // This fetch version fetches all the topics that channel is configured to receive updates for
    ChannelFetchCommand(NucleusClientImpl nucleus, String channelRef, int limit,
                        ChannelFetchResponseHandler responseHandler)
    {
        super(nucleus, CommandType.CHANNEL_FETCH);

        this.completionHandler = responseHandler;
        this.channelReference = channelRef;

        this.requestBuilder = new FetchProto.FetchRequest();

        // The channel must already be known to the client, because getJoinTopics is called on the
        // result without a null check.
        ChannelImpl channel = (ChannelImpl) nucleus.getChannel(this.channelReference);

        List<TopicType> joinTopics = channel.getJoinTopics();

        NucleusCache nucleusCache = nucleus.getCache();

        // The array has one entry per joined topic, so three joined topics give three entries, and
        // none gives an empty array in the request.
        TopicOffsetProto.TopicOffset[] offsetsArray = new TopicOffsetProto.TopicOffset[joinTopics.size()];
        int index = 0;
        for (TopicType topicType : joinTopics)
        {
            TopicOffsetProto.TopicOffset topicOffset = new TopicOffsetProto.TopicOffset();
            topicOffset.ref = this.channelReference;
            topicOffset.topic = topicType.getTopic();
            topicOffset.limit = limit;

            // Here the cached max offset is sent as is, without the +1 that the other constructor
            // adds for OFFSET_SINCE_LASTSEEN.
            topicOffset.offset = nucleusCache.getMaxOffset(this.channelReference, topicType.getTopic());

            offsetsArray[index++] = topicOffset;
        }

        ((FetchProto.FetchRequest)this.requestBuilder).topicOffsets = offsetsArray;
    }


    @Override protected void handleResponse() throws IOException {

        FetchProto.FetchResponse fetchResponse = FetchProto.FetchResponse.parseFrom(serverResponse.getDataBuffer());

        if (!fetchResponse.errorMsg.isEmpty()) {
            this.operationStatus = OperationStatus.COMMAND_FAILED;
            this.errorMessage = fetchResponse.errorMsg;
        }
        else {
            handleTopicRecords(fetchResponse.topicRecordSets, fetchResponse.channelMembers);
        }
    }


    @Override protected void executeCompletionBlock( OperationStatus operStatus, int returnCode, String errorMsg) {
        if (completionHandler == null || nucleus.isDestroyed())
            return;

        if (operStatus != OperationStatus.SUCCESS) {
            completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
        }
        else {
            completionHandler.onSuccess();
        }
    }
}
