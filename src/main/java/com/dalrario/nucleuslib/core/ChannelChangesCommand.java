/*
 * Base for commands that, after running, merge the channel info, member infos and record sets held
 * in their fields into a channel that is looked up or newly created, then persist it. postExecute
 * does this merge only when a channel reference is set and the command state is PROCESSING.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.datamapped.TopicRecordSet;
import com.dalrario.nucleuslib.responsehandlers.BaseResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.protobuf.nano.MemberInfoProto;

import java.util.List;
import java.util.logging.Logger;

public abstract class ChannelChangesCommand extends AbstractCommand {
   private static String LOG_TAG = ChannelChangesCommand.class.getName();
   private final static Logger LOGGER = Logger.getLogger(LOG_TAG);
   List<TopicRecordSet> recordSets;
   ChannelInfoImpl channelInfo;
   List<MemberInfoProto.MemberInfo> membersInfos;
   protected String deviceID;

   ChannelChangesCommand(NucleusClientImpl nucleus, CommandType commandType) {
      super(nucleus, commandType);
      // The device ID is read once, when the command is built.
      deviceID = nucleus.getClientDevice().getDeviceID();
   }
   protected BaseResponseHandler completionHandler;

   @Override protected boolean postExecute() {
      super.postExecute();
      if (channelReference != null && state.equals(CommandState.PROCESSING)) {
         ChannelImpl channel = nucleus.lookupOrNewChannel(channelReference);
         if (channel == null) {
            addNullClassException("ChannelImpl",
               "from ChannelChangesCommand.postExecute() call.");
         } else {
            LOGGER.info("Channel: " + channelReference);
            // The persist-fields flag stays on only while the process calls run, and is cleared
            // before persistChannel.
            channel.setPersistFields(true);
            if (channelInfo != null) {
               channel.processChannelInfo(channelInfo);
            }
            // Null or empty lists are skipped, so no process call is made for them.
            if (membersInfos != null && !membersInfos.isEmpty()) {
               channel.processMemberInfosMap(membersInfos);
            }
            if (recordSets != null && !recordSets.isEmpty()) {
               channel.processRecordSets(recordSets);
            }
            channel.setPersistFields(false);
            channel.persistChannel();
         }
      }
      // Returns true on every path, even when no channel was found.
      return true;
   }

}
