/*
 * Base for fetch commands. It gathers topic record sets and member infos into resultMap, grouped
 * by channel reference, possibly over several calls to handleTopicRecords. postExecute then hands
 * each channel its collected batch through processChannel. handleTopicRecords must therefore run
 * before postExecute, and the map is not cleared between calls.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.protobuf.nano.MemberInfoProto;
import com.dalrario.protobuf.nano.MemberInfosProto;
import com.dalrario.protobuf.nano.TopicRecordSetProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

class BaseFetchCommand extends AbstractCommand {

    private static String LOG_TAG = BaseFetchCommand.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);



    /**
     * Per-channel batch. memberInfos stays null for a channel that received only record sets, and
     * record sets are kept in arrival order.
     */
    class ChannelResult {

        MemberInfoProto.MemberInfo[] memberInfos;
        List<TopicRecordSetProto.TopicRecordSet> topicRecordSet = new ArrayList<TopicRecordSetProto.TopicRecordSet>();
    }

    /**
     * Channel reference to batch. HashMap iteration order is unspecified, so the order in which
     * postExecute visits channels is too.
     */
    private Map<String, ChannelResult> resultMap = new HashMap<String, ChannelResult>();

    
    BaseFetchCommand(NucleusClientImpl nucleus, CommandType commandType) {
        super(nucleus, commandType);
    }


    void handleTopicRecords(TopicRecordSetProto.TopicRecordSet[] topicRecordSets, Map<String, MemberInfosProto.MemberInfos> memberInfoMap) {

        for (TopicRecordSetProto.TopicRecordSet recordSetProto : topicRecordSets) {
            // The first record set seen for a reference creates its entry. For example, sets with
            // refs "a", "a" and "b" leave two entries, with "a" holding two sets.
            ChannelResult channelResult = this.resultMap.get(recordSetProto.ref);
            if (channelResult == null) {
                channelResult = new ChannelResult();
                this.resultMap.put(recordSetProto.ref, channelResult);
            }
            channelResult.topicRecordSet.add(recordSetProto);
        }

        if (memberInfoMap == null) { // a nano map with no entry reads back as null
            return;
        }
        for (String channelRef : memberInfoMap.keySet()) {
            MemberInfosProto.MemberInfos memberInfosProto = memberInfoMap.get(channelRef);
            ChannelResult channelResult = this.resultMap.get(channelRef);
            if (channelResult == null) {
                channelResult = new ChannelResult();
                this.resultMap.put(channelRef, channelResult);
            }

            // Member infos are replaced rather than merged, so a later call overwrites an earlier
            // batch for the same channel.
            channelResult.memberInfos = memberInfosProto.changedMembers;
        }
    }
    

    @Override
    protected boolean postExecute() {

        for (String channelRef : resultMap.keySet()) {

            LOGGER.info("Channel: " + channelRef);
            // A null result reports an exception and makes postExecute return false immediately,
            // so the remaining channels are not processed.
            ChannelImpl channel = this.nucleus.lookupOrNewChannel(channelRef);

            if (channel == null) {
                String msg = "Failed to lookup channel. channelReference=" + channelRef;
                LOGGER.severe(msg);
                this.nucleus.fireHandleException(new NucleusException(msg));
                return false;
            }


            ChannelResult channelResult = this.resultMap.get(channelRef);

            try {

                // Copies the collected list into an array because processChannel takes an array.
                TopicRecordSetProto.TopicRecordSet[] trs = new TopicRecordSetProto.TopicRecordSet[channelResult.topicRecordSet.size()];
                int i = 0;
                for (TopicRecordSetProto.TopicRecordSet rsProto : channelResult.topicRecordSet) {
                    trs[i++] = rsProto;
                }

                String msg = "postExecute: Processing " + trs.length + " topic record sets. channelRef=" + this.channelReference;
                LOGGER.info(msg);
                // If processChannel returns false, postExecute returns false at once and the
                // remaining channels are left unprocessed.
                if (!channel.processChannel(null, channelResult.memberInfos, trs)) { // process channel and update its state
                    return false;
                }
            } catch (NucleusException | IOException e) {
                e.printStackTrace();
                String msg = "Failed to process members or save channel state. channelRef=" + channelRef + " - " + e.getLocalizedMessage();
                LOGGER.severe(msg);
                NucleusException ne = new NucleusException(msg, e);
                this.nucleus.fireHandleException(ne);
            }
        }

        // Reached only when every channel was found and no processChannel call returned false.
        return true;
    }
}
