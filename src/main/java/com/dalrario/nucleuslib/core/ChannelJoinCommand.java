/*
 * Joins a channel and subscribes to a chosen set of its topics. The constructor reads the join
 * options, writes defaults into the caller's map and picks the topics to follow. For each topic it
 * sets a start offset and a record limit, using the local cache's highest offset where earlier
 * records are already held. preExecute refreshes the device datapoint just before sending, and
 * handleResponse stores the returned channel info and topic record sets. postExecute then looks up
 * or creates the local channel and has it process that info, the member list and the records.
 * executeCompletionBlock reports the channel reference or the failure.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.responsehandlers.ChannelJoinResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.JoinOption;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;
import com.dalrario.protobuf.nano.ChannelServiceProto;
import com.dalrario.protobuf.nano.TopicOffsetProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

class ChannelJoinCommand extends AbstractCommand {
    private static String LOG_TAG = ChannelJoinCommand.class.getName();
    private final static Logger LOGGER = Logger.getLogger(LOG_TAG);
    /**
     * Records returned by the server for each joined topic; postExecute passes them to the
     * channel.
     */
    private TopicRecordSetProto.TopicRecordSet[] recordSets;
    /**
     * Null until a reply carrying channel info is handled; postExecute does no channel processing
     * while it is null.
     */
    private ChannelServiceProto.ChannelInfo channelInfo;
    /**
     * The insertion order here sets the order of topic offsets in the request. EMemberPresence
     * appears in it at most once.
     */
    private List<TopicType> joinTopics = new ArrayList<>();
    protected ChannelJoinResponseHandler completionHandler;

    ChannelJoinCommand(NucleusClientImpl nucleus, String channelRef, Map<JoinOption, Object> joinOptions,
                              ChannelJoinResponseHandler responseHandler) {
        super(nucleus, CommandType.CHANNEL_JOIN);

        this.completionHandler = responseHandler;

        this.channelReference = channelRef;

        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();

        // A channel the client already holds counts as known. This decides whether member-presence
        // and property topics restart from offset 0.
        boolean newChannel = true;

        Channel channel = nucleus.getChannel(channelRef);
        if (null != channel) {
            newChannel = false;
        }

        // A missing INVITED_BY is sent as "0" and a missing STEALTH_MODE as false.
        String invitedBy = (String)joinOptions.get(JoinOption.INVITED_BY);
        if (null == invitedBy) {
            invitedBy = "0";
        }
        Boolean stealthMode = (Boolean)joinOptions.get(JoinOption.STEALTH_MODE);
        if (null == stealthMode) {
            stealthMode = false;
        }

        requestBuilder = new ChannelServiceProto.ChannelJoinRequest();
        ((ChannelServiceProto.ChannelJoinRequest)requestBuilder).channelRef = channelRef;
        ((ChannelServiceProto.ChannelJoinRequest)requestBuilder).datapoint = datapoint.toProtoBuffer();
        ((ChannelServiceProto.ChannelJoinRequest)requestBuilder).stealth = stealthMode;
        ((ChannelServiceProto.ChannelJoinRequest)requestBuilder).invitedBy = invitedBy;

        // Only a value of Boolean.TRUE enables a topic; an absent or false option skips it. For
        // example, INCLUDE_MESSAGES and INCLUDE_TELEMETRY alone give EChannelMessage,
        // EMemberPresence, EDatapoint in that order.
        if (Boolean.TRUE.equals(joinOptions.get(JoinOption.INCLUDE_MEMBERS))) {
            joinTopics.add(TopicType.EMemberPresence);
        }
        // Messages, properties and location changes each also add EMemberPresence unless
        // it is already present.
        if (Boolean.TRUE.equals(joinOptions.get(JoinOption.INCLUDE_MESSAGES))) {
            joinTopics.add(TopicType.EChannelMessage);
            if (!joinTopics.contains(TopicType.EMemberPresence)) {
                joinTopics.add(TopicType.EMemberPresence);
            }
        }
        if (Boolean.TRUE.equals(joinOptions.get(JoinOption.INCLUDE_PROPERTIES))) {
            joinTopics.add(TopicType.EProperty);
            if (!joinTopics.contains(TopicType.EMemberPresence)) {
                joinTopics.add(TopicType.EMemberPresence);
            }
        }
        if (Boolean.TRUE.equals(joinOptions.get(JoinOption.INCLUDE_TELEMETRY))) {
            joinTopics.add(TopicType.EDatapoint);
        }
        if (Boolean.TRUE.equals(joinOptions.get(JoinOption.INCLUDE_LOCATION_CHANGES))) {
            joinTopics.add(TopicType.EMemberLocation);
            if (!joinTopics.contains(TopicType.EMemberPresence)) {
                joinTopics.add(TopicType.EMemberPresence);
            }
        }

        // These defaults are written into the caller's map, so the map must accept puts and the
        // caller sees them afterwards. LIMIT defaults to 1000. If none of LAST_NCHANGES,
        // SINCE_LASTOFFSET or SINCE_OFFSET is present, SINCE_LASTOFFSET is set to true.
        if (!joinOptions.containsKey(JoinOption.LIMIT)) {
            joinOptions.put(JoinOption.LIMIT, 1000);
        }
        if (!joinOptions.containsKey(JoinOption.LAST_NCHANGES) &&
            !joinOptions.containsKey(JoinOption.SINCE_LASTOFFSET) &&
            !joinOptions.containsKey(JoinOption.SINCE_OFFSET)) {
            joinOptions.put(JoinOption.SINCE_LASTOFFSET, true);
        }

        // SINCE_LASTOFFSET takes precedence over SINCE_OFFSET whenever its key is present, even
        // with a false value; offset then stays -1. The casts need a Boolean and an Integer value
        // respectively.
        boolean sinceLastOffset = false;
        int offset = -1;
        if (joinOptions.containsKey(JoinOption.SINCE_LASTOFFSET)) {
            sinceLastOffset = (boolean)joinOptions.get(JoinOption.SINCE_LASTOFFSET);
        }
        else if (joinOptions.containsKey(JoinOption.SINCE_OFFSET)) {
            offset = (int)joinOptions.get(JoinOption.SINCE_OFFSET);
        }

        NucleusCache nucleusCache = nucleus.getCache();
        int len = joinTopics.size();
        TopicOffsetProto.TopicOffset[] topicOffsetProtos = new TopicOffsetProto.TopicOffset[len];
        // Example: a known channel with only LAST_NCHANGES=20 and INCLUDE_MESSAGES set.
        // SINCE_LASTOFFSET is not added and offset stays -1. The EChannelMessage topic gets offset
        // -1 with limit 20, and EMemberPresence gets offset 0 with limit 1000.
        for (int i = 0; i < len; i++) {
            String topicName = joinTopics.get(i).getTopic();

            TopicOffsetProto.TopicOffset topicOffsetProto = new TopicOffsetProto.TopicOffset();
            topicOffsetProto.topic = topicName;
            topicOffsetProto.ref = channelReference;

            // Members of a channel not yet known locally are fetched from offset 0.
            if (newChannel && topicName.equals(TopicType.EMemberPresence.getTopic())) {
                topicOffsetProto.limit = (int)joinOptions.get(JoinOption.LIMIT);
                topicOffsetProto.offset = 0;
            }
            // Members of a known channel are fetched from the cached or requested offset.
            else if (topicName.equals(TopicType.EMemberPresence.getTopic())) {
                topicOffsetProto.limit = (int)joinOptions.get(JoinOption.LIMIT);
                if (sinceLastOffset) {
                    topicOffsetProto.offset = nucleusCache.getMaxOffset(channelReference, topicName);
                }
                else if (offset > -1) {
                    topicOffsetProto.offset = offset;
                }
                else {
                    // Without a last-offset request or an explicit offset, member presence
                    // restarts at 0 instead of using the -1 that other topics get.
                    topicOffsetProto.offset = 0;
                }
            }
            else if (newChannel && topicName.equals(TopicType.EProperty.getTopic())) {
                // If we are joining a new channel, then fetch all of the properties on the channel
                topicOffsetProto.limit = (int)joinOptions.get(JoinOption.LIMIT);
                topicOffsetProto.offset = 0;
            }
            else if (topicName.equals(TopicType.EProperty.getTopic())) {
                // Properties of a known channel always start at the cached max property offset
                topicOffsetProto.limit = (int)joinOptions.get(JoinOption.LIMIT);
                topicOffsetProto.offset = nucleusCache.getMaxOffset(channelReference, topicName);
            }
            else if (sinceLastOffset) {
                topicOffsetProto.limit = (int)joinOptions.get(JoinOption.LIMIT);
                topicOffsetProto.offset = nucleusCache.getMaxOffset(channelReference, topicName);
            }
            else if (offset > -1) {
                topicOffsetProto.limit = (int)joinOptions.get(JoinOption.LIMIT);
                topicOffsetProto.offset = offset;
            }
            else {
                // Failing both, offset -1 is sent, and the limit is LAST_NCHANGES if present, else
                // LIMIT.
                topicOffsetProto.limit = (int)joinOptions.getOrDefault(JoinOption.LAST_NCHANGES,
                        joinOptions.get(JoinOption.LIMIT));
                topicOffsetProto.offset = -1;
            }
            topicOffsetProtos[i] = topicOffsetProto;
            LOGGER.info("Joining topic " + topicOffsetProto.topic + ", offset = " +
                        topicOffsetProto.offset +", limit = " + topicOffsetProto.limit);
        }
        ((ChannelServiceProto.ChannelJoinRequest)requestBuilder).topicOffsets = topicOffsetProtos;
    }

    @Override
    protected boolean preExecute() {
        // Re-reads the device datapoint so the request carries the value current at send time, not
        // at construction.
        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        ((ChannelServiceProto.ChannelJoinRequest)requestBuilder).datapoint = datapoint.toProtoBuffer();
        return true;
    }

    @Override
    protected boolean postExecute() {
        super.postExecute();

        // Channel state is applied only while the command is still PROCESSING, a reference is
        // set and channel info was received. A null from lookupOrNewChannel is reported as an
        // exception event and returns false.
        if (null != channelReference && null != channelInfo && state.equals(CommandState.PROCESSING)) {
            ChannelImpl channel = nucleus.lookupOrNewChannel(channelReference);
            if (null == channel) {
                String msg = "Got null channel back while looking up or creating new. channelRef = " +
                             channelReference;
                nucleus.fireHandleException(new NucleusException(msg));
                return false;
            }

            LOGGER.info("Channel: " + channelReference);
            // Join topics and the left flag are set on the channel before it processes the joined
            // data.
            channel.setJoinTopics(joinTopics);
            channel.setLeftChannel(false);
            try {
                // A false result from processChannel is returned as false. An exception is logged
                // and reported through fireHandleException, yet the method still returns true.
                if (!channel.processChannel(channelInfo, channelInfo.memberInfos, recordSets)) {
                    return false;
                }
            }
            catch (IOException | NucleusException e) {
                e.printStackTrace();
                String msg = "Failed to process channel changes. channelRef="+
                             channelReference + " - " + e.getLocalizedMessage();
                LOGGER.severe(msg);
                nucleus.fireHandleException(new NucleusException(msg, e));
            }
        }

        return true;
    }
    @Override
    protected void handleResponse() throws IOException {
        ChannelServiceProto.ChannelJoinResponse channelJoinResponse =
                ChannelServiceProto.ChannelJoinResponse.parseFrom(serverResponse.getDataBuffer());

        if (!channelJoinResponse.errorMsg.isEmpty()) {
            operationStatus = OperationStatus.COMMAND_FAILED;
            errorMessage = channelJoinResponse.errorMsg;
        }
        else {
            // Missing channel info is reported as an exception event without setting
            // COMMAND_FAILED. postExecute then skips channel processing.
            if (null != channelJoinResponse.channelInfo) {
                channelInfo = channelJoinResponse.channelInfo;
            }
            else {
                String msg = "Failed to get channel info back from server while handling join response. channelRef=" +
                             channelReference;
                LOGGER.severe(msg);
                nucleus.fireHandleException(new NucleusException(msg));
            }

            // Record sets are stored even when channel info was missing.
            recordSets = channelJoinResponse.topicRecordSets;
        }
    }

    @Override
    protected void executeCompletionBlock(OperationStatus operStatus, int returnCode, String errorMsg) {
        // The callback is skipped without a handler or after the client is destroyed; success
        // reports only the channel reference.
        if (null != completionHandler && !nucleus.isDestroyed()) {
            if (operStatus != OperationStatus.SUCCESS) {
                completionHandler.onFailure(operStatus, returnCode, errorMsg, retryable);
            }
            else {
                completionHandler.onSuccess(channelReference);
            }
        }
    }
}
