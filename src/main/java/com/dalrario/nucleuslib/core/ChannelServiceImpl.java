/*
 * Turns each channel call into a command object and queues it on the client's send manager, so
 * most results reach the caller later through the supplied response handler. Some methods first
 * check arguments or local channel state: publish and switchChannel look the channel up in the
 * client, and leaveChannel marks it as left instead of removing it. joinChannel records its
 * options per channel so that switchChannel can rejoin a left channel with the same options. The
 * lambdas given to the destroy, finalize and leave commands receive the command and update client
 * state: they remove the channel, clear the current channel, or stop location services and
 * polling.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.ChannelService;
import com.dalrario.nucleuslib.GeoCircle;
import com.dalrario.nucleuslib.MemberProfilePic;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Place;
import com.dalrario.nucleuslib.responsehandlers.ChannelCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelFetchResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelFindByNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetInfoResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetMemberPicsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetThingsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelJoinResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelPublishMessageResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelRemoveNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelSetNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.JoinOption;
import com.dalrario.nucleuslib.types.OperationStatus;
import com.dalrario.nucleuslib.types.TopicType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

class ChannelServiceImpl implements ChannelService {
    public static final String LOG_TAG = ChannelServiceImpl.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    /**
     * Client whose send manager, channel lookup, current-channel reference and location and
     * polling controls most methods here go through.
     */
    private NucleusClientImpl nucleus;
    /**
     * Options last stored by joinChannel, keyed by channel reference; an entry is overwritten on
     * each join and never removed in this class.
     */
    private Map<String, Map<JoinOption, Object>> joinOptions = new HashMap<>();

    ChannelServiceImpl(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }

    @Override
    public void createChannel(ChannelCreateResponseHandler responseHandler) {
        Datapoint datapoint = nucleus.getClientDevice().getCurrentDatapoint();
        NucleusLocation location = datapoint.getLocation();
        GeoCircle circle = new GeoCircle(location.getLatitude(), location.getLongitude(), 0);
        // Defaults: lease and lifetime 0, no name, password, label, places or descriptions, system
        // messages on, and an empty channel type.
        createChannel(circle, 0, 0, null, null, null, true, "", null, null, null, responseHandler);
    }

    @Override
    public void createChannel(GeoCircle circle, long leaseTime, long lifeTime, String name, String password,
                              String label, boolean systemMessages, String channelType, List<Place> places,
                              String shortDescription, String longDescription, ChannelCreateResponseHandler responseHandler) {

        // No argument is checked before the command is built; the outcome is reported only through
        // responseHandler.
        ChannelCreateCommand channelCreateCommand = new ChannelCreateCommand(nucleus, circle, leaseTime,
                lifeTime, name, password, label, systemMessages, channelType, places, shortDescription,
                longDescription, responseHandler);

        nucleus.getSendManager().queue(channelCreateCommand);
    }

    @Override
    public void updateChannel(String channelReference, GeoCircle circle, long leaseTime, long lifeTime,
                              String label, boolean systemMessages, String shortDescription, String longDescription,
                              List<Place> places, long currentDestination, GeneralResponseHandler responseHandler) {
        // Only the reference is required; a null circle, label, descriptions or places are passed
        // to the command as they are.
        if (channelReference == null) {
            throw new IllegalArgumentException("ChannelRef can not be null.");
        }

        ChannelUpdateCommand channelUpdateCommand = new ChannelUpdateCommand(nucleus, channelReference, circle,
                leaseTime, lifeTime, label, systemMessages, shortDescription, longDescription, places,
                currentDestination, responseHandler);

        nucleus.getSendManager().queue(channelUpdateCommand);
    }

    @Override
    public void modifyChannelLease(String channelRef, int newLeaseTime, GeneralResponseHandler responseHandler) {
        // Reuses updateChannel with the lease as the only real value: -1 for lifetime and
        // currentDestination, null for circle, label, descriptions and places, and systemMessages
        // fixed at true. A null channelRef throws from updateChannel.
        updateChannel(channelRef, null, newLeaseTime, -1, null, true, null, null, null, -1, responseHandler);
    }

    @Override
    public void destroyChannel(final String channelRef, boolean forceDestroy, final GeneralResponseHandler responseHandler) {

        if (channelRef == null) {
            throw new IllegalArgumentException("ChannelRef can not be null.");
        }

        // The trailing lambda receives the command and drops the channel from the client only on
        // status 200. An IOException from that removal goes to fireHandleException, not to
        // responseHandler.
        ChannelDestroyCommand command = new ChannelDestroyCommand(nucleus, channelRef, forceDestroy, responseHandler,
                baseCommand -> {
            // Any other status leaves the local channel in place; the caller learns the result
            // from the command's own handler, not from this lambda.
            if (baseCommand.getStatusCode() == 200) {
                try {
                    nucleus.removeChannel(channelRef);
                } catch (IOException e) {
                    NucleusException e1 = new NucleusException("Failed to remove channel - " + channelRef, e);
                    nucleus.fireHandleException(e1);
                }
            }
        });

        nucleus.getSendManager().queue(command);
    }

    @Override
    public void finalizeChannel(final String channelRef, final GeneralResponseHandler responseHandler) {

        if (channelRef == null) {
            throw new IllegalArgumentException("ChannelRef can not be null.");
        }

        // Same local cleanup as destroyChannel: on status 200 the channel is removed from the
        // client, and removal failures go to the client's exception handler.
        ChannelFinalizeCommand command = new ChannelFinalizeCommand(nucleus, channelRef, responseHandler,
                baseCommand -> {
            if (baseCommand.getStatusCode() == 200) {
                try {
                    nucleus.removeChannel(channelRef);
                } catch (IOException e) {
                    NucleusException e1 = new NucleusException("Failed to remove channel - " + channelRef, e);
                    nucleus.fireHandleException(e1);
                }
            }
        });

        nucleus.getSendManager().queue(command);
    }

    @Override
    public void getChannelMetadata(String channelRef, ChannelGetInfoResponseHandler responseHandler) {
        // There is no null check here, so a null channelRef goes straight into the command.
        ChannelGetInfoCommand command = new ChannelGetInfoCommand(nucleus, channelRef, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void joinChannel(String channelRef, Map<JoinOption, Object> options, ChannelJoinResponseHandler responseHandler) {

        if (channelRef == null) {
            throw new IllegalArgumentException("channelRef can not be null.");
        }

        // A null or empty map is replaced with JoinOption.getChangesSinceLastOffset() before it is
        // stored and sent.
        if (options == null || options.isEmpty()) {
            options = JoinOption.getChangesSinceLastOffset();
        }

        // Stored before the command is queued, whether or not the join later succeeds;
        // switchChannel reads it back through getJoinOptions to rejoin.
        joinOptions.put(channelRef, options);

        ChannelJoinCommand command = new ChannelJoinCommand(nucleus, channelRef, options, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void assignDeviceToChannel(String channelRef, String deviceID, GeneralResponseHandler responseHandler) {
        if (channelRef == null) {
            throw new IllegalArgumentException("ChannelRef can not be null.");
        }

        // deviceID is not checked here, only channelRef.
        ChannelAssignDeviceCommand channelAssignDeviceCommand =
                new ChannelAssignDeviceCommand(nucleus, channelRef, deviceID, responseHandler);

        nucleus.getSendManager().queue(channelAssignDeviceCommand);
    }

    @Override
    public void removeFromChannel(String channelRef, String deviceID, GeneralResponseHandler responseHandler) {

    }

    @Override
    public void setChannelName(String channelRef, String name, String password, ChannelSetNameResponseHandler responseHandler) {

        // Neither channelRef nor name is checked; the command leaves the password out of the
        // request when it is null.
        ChannelSetNameCommand command = new ChannelSetNameCommand(nucleus, channelRef, name, password, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void findChannelByName(String tag, String password, ChannelFindByNameResponseHandler responseHandler) {
        ChannelFindByNameCommand command = new ChannelFindByNameCommand(nucleus, tag, password, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void removeChannelName(String name, String password, ChannelRemoveNameResponseHandler responseHandler) {
        ChannelRemoveNameCommand command = new ChannelRemoveNameCommand(nucleus, name, password, responseHandler);
        nucleus.getSendManager().queue(command);
    }

    @Override
    public void switchChannel(String channelRef, final GeneralResponseHandler responseHandler) throws NucleusException {
        LOGGER.info("channelRef=" + channelRef);

        if (channelRef == null) {
            throw new IllegalArgumentException("channelRef can not be null.");
        }

        // Switching to the channel that is already current succeeds at once, without queueing
        // anything or touching location services.
        final String currentChannelRef = nucleus.getCurrentChannelRef();
        if (channelRef.equals(currentChannelRef)) {
            LOGGER.info("Switching to current channel " + currentChannelRef + " - ignoring...");
            responseHandler.onSuccess();
            return;
        }

        // A channel the client does not know is an error reported two ways: to the client's
        // exception handler and by throwing to the caller. responseHandler is not called in that
        // case.
        ChannelImpl toChannel = (ChannelImpl) nucleus.getChannel(channelRef);
        if (toChannel == null) {
            String msg = "Failed to lookup channel " + channelRef + ". You must join first.";
            LOGGER.severe(msg);
            NucleusException e = new NucleusException(msg);
            nucleus.fireHandleException(e);
            throw e;

        } else {
            LOGGER.info("Attempting to switch to " + channelRef + " from " + currentChannelRef);
            // For a channel that was left, the switch becomes a rejoin with its remembered
            // options, then a recursive switchChannel from the join's success callback. The
            // current channel is therefore set later, after this call has returned.
            if (toChannel.hasLeftChannel()) {
                LOGGER.info("Rejoining channel ");
                joinChannel(channelRef, getJoinOptions(channelRef), new ChannelJoinResponseHandler() {
                    @Override
                    public void onFailure(OperationStatus operationStatus, int statusCode, String errorMessage, boolean retryable) {
                        responseHandler.onFailure(operationStatus, statusCode, errorMessage, retryable);
                    }

                    @Override
                    public void onSuccess(String channelRef) {
                        try {
                            // Uses the channelRef the join reports, not the outer one. A
                            // NucleusException here goes to the client's exception handler and
                            // also reaches the caller as a non-retryable COMMAND_FAILED with code
                            // 400.
                            switchChannel(channelRef, responseHandler);
                        } catch (NucleusException e) {
                            e.printStackTrace();
                            String msg = "Failed to switch to channel again. " + e.getMessage();
                            LOGGER.severe(msg);
                            nucleus.fireHandleException(e);
                            responseHandler.onFailure(OperationStatus.COMMAND_FAILED, 400, msg, false);
                        }
                    }
                });

                return;
            }
        }

        // Reached only for a known channel that has not been left and is not already current.
        nucleus.setCurrentChannelRef(channelRef);

        // Location services follow shouldTrack() after each switch that gets this far, so a switch
        // can turn them off as well as on.
        if (nucleus.shouldTrack()) {
            nucleus.enableLocationServices(true);
        } else {
            nucleus.enableLocationServices(false);
        }

        responseHandler.onSuccess();

    }

    /**
     * Falls back to the default join options for a channel that joinChannel never stored.
     */
    private Map<JoinOption, Object> getJoinOptions(String channelRef) {
        Map<JoinOption, Object> options = joinOptions.get(channelRef);
        if (options == null) {
            return JoinOption.getChangesSinceLastOffset();
        }

        return options;
    }

    @Override
    public void leaveChannel(String channelRef, GeneralResponseHandler responseHandler) {

        // A null reference goes to the handler as a non-retryable CHANNEL_NOT_FOUND with code 200.
        // joinChannel and publish throw in that case instead.
        if (channelRef == null) {
            responseHandler.onFailure(OperationStatus.CHANNEL_NOT_FOUND, 200, "Channel not found.", false);
            return;
        }

        ChannelLeaveCommand channelLeaveCommand = new ChannelLeaveCommand(nucleus,
                channelRef, responseHandler, baseCommand -> {
            // The channel is marked as left but kept, so switchChannel can find it later and
            // rejoin it. The current channel is cleared only if it was the one left, and the poll
            // manager is stopped only then. Location services stop whenever tracking is on but
            // shouldTrack() now returns false.
            ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelRef);
            if (channel != null) {
                channel.setLeftChannel(true);
                boolean wasCurrent = channelRef.equals(nucleus.getCurrentChannelRef());
                if (wasCurrent) {
                    nucleus.setCurrentChannelRef(null);
                }
                if (nucleus.isTracking() && !nucleus.shouldTrack()) {
                    LOGGER.info("Turning off location services...");
                    nucleus.enableLocationServices(false);
                }

                if (wasCurrent && nucleus.getPollManager().isRunning()) {
                    LOGGER.info("Stopping poll manager...");
                    nucleus.getPollManager().stop();
                }
            }
        });

        nucleus.getSendManager().queue(channelLeaveCommand);
    }

    @Override
    public void leaveAllChannels(GeneralResponseHandler responseHandler) {
        throw new UnsupportedOperationException("Not supported yet!");
    }

    @Override
    public void bootMember(String channelRef, String deviceID, GeneralResponseHandler responseHandler) {

        ChannelBootCommand command = new ChannelBootCommand(nucleus, channelRef, deviceID, responseHandler);

        nucleus.getSendManager().queue(command);

    }

    /**
     * Does nothing if the send manager reports it already contains a CHANNEL_GET_MEMBERPICS
     * command. Calls made while one is pending therefore drop their member lists instead of adding
     * to that request.
     */
    void getMemberPics(final String channelRef, List<Member> missingMemberPics) {

        SendManager sendManager = nucleus.getSendManager();

        if (!sendManager.contains(CommandType.CHANNEL_GET_MEMBERPICS)) {

            LOGGER.info("Requesting member pics for " + missingMemberPics.size() + " (channelRef=" + channelRef + ")");
            // Only device IDs go into the request; the Member objects are not kept.
            List<String> idList = new ArrayList<>();
            for (Member member : missingMemberPics) {
                idList.add(member.getDeviceID());
            }

            ChannelGetMemberPicsCommand command = new ChannelGetMemberPicsCommand(nucleus, channelRef, idList,
                    new ChannelGetMemberPicsResponseHandler() {
                        @Override
                        public void onSuccess(String channelReference, List<MemberProfilePic> memberPics) {
                            // Pictures are stored on the channel named in the response. If the
                            // client no longer knows that channel, they are discarded and an
                            // exception is raised to the client.
                            ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);
                            if (channel == null) {
                                String msg = "Got null channel. channelReference=" + channelReference;
                                LOGGER.severe(msg);
                                nucleus.fireHandleException(new NucleusException(msg));
                            } else {
                                channel.setMemberPics(memberPics);
                            }

                        }

                        @Override
                        public void onFailure(OperationStatus operationStatus, int statusCode, String errorMessage, boolean retryable) {
                            // With no caller handler, a failure is only logged and raised through
                            // fireHandleException; nothing retries it here.
                            String msg = "Failed to get member pics. ChannelRef=" + channelRef +
                                    ", OperationStatus=" + operationStatus +
                                    ", statusCode=" + statusCode +
                                    ", errorMessage=" + errorMessage;
                            LOGGER.severe(msg);
                            nucleus.fireHandleException(new NucleusException(msg));
                        }
                    });

            sendManager.queue(command);
        }
    }

    //Fetch all topics
    @Override
    public void getChanges(String channelRef, int limit, ChannelFetchResponseHandler responseHandler) {
        // Uses the constructor without a topic type or start offset, unlike the fetch methods
        // below, each of which fixes one TopicType.
        ChannelFetchCommand fetchCommand = new ChannelFetchCommand(nucleus, channelRef, limit, responseHandler);
        nucleus.getSendManager().queue(fetchCommand);
    }

    @Override
    public void fetchChannelMessages(String channelRef, int startOffset, int limit, ChannelFetchResponseHandler responseHandler) {
        ChannelFetchCommand fetchCommand = new ChannelFetchCommand(nucleus, channelRef, TopicType.EChannelMessage,
                startOffset, limit, responseHandler);
        nucleus.getSendManager().queue(fetchCommand);
    }

    @Override
    public void fetchMemberLocations(String channelRef, int startOffset, int limit, ChannelFetchResponseHandler responseHandler) {
        ChannelFetchCommand fetchCommand = new ChannelFetchCommand(nucleus, channelRef, TopicType.EMemberLocation,
                startOffset, limit, responseHandler);
        nucleus.getSendManager().queue(fetchCommand);
    }

    @Override
    public void fetchMemberDatapoints(String channelRef, int startOffset, int limit, ChannelFetchResponseHandler responseHandler) {
        ChannelFetchCommand fetchCommand = new ChannelFetchCommand(nucleus, channelRef, TopicType.EDatapoint,
                startOffset, limit, responseHandler);
        nucleus.getSendManager().queue(fetchCommand);
    }

    @Override
    public void fetchChannelMembers(String channelRef, int startOffset, int limit, ChannelFetchResponseHandler responseHandler) {
        ChannelFetchCommand fetchCommand = new ChannelFetchCommand(nucleus, channelRef, TopicType.EMemberPresence,
                startOffset, limit, responseHandler);
        nucleus.getSendManager().queue(fetchCommand);
    }

    @Override
    public void addThing(String channelRef, String thingID, boolean forceTransfer,
                         GeneralResponseHandler responseHandler) {

        ChannelAddThingCommand channelAddThingCommand =
                new ChannelAddThingCommand(nucleus, channelRef, thingID, forceTransfer, responseHandler);

        nucleus.getSendManager().queue(channelAddThingCommand);

    }

    @Override
    public void getThings(String channelRef, ChannelGetThingsResponseHandler responseHandler) {

        ChannelGetThingsCommand channelGetThingsCommand =
                new ChannelGetThingsCommand(nucleus, channelRef, responseHandler);

        nucleus.getSendManager().queue(channelGetThingsCommand);
    }

    @Override
    public void publish(String channelRef, MimeMessage message, ChannelPublishMessageResponseHandler responseHandler) {

        if (channelRef == null) {
            throw new IllegalArgumentException("channelRef can not be null.");
        }

        // Publishing needs a channel the client knows and has not left. Both failures go to the
        // handler as non-retryable with code 200, while a null reference throws.
        ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelRef);
        if (channel == null) {
            responseHandler.onFailure(
                    OperationStatus.CHANNEL_NOT_FOUND, 200, OperationStatus.CHANNEL_NOT_FOUND.toString(), false);
            return;
        }

        if (channel.hasLeftChannel()) {
            responseHandler.onFailure(OperationStatus.NOT_MEMBER, 200, "Device has left channel. Unable to publish.", false);
            return;
        }

        // Publishing turns on location services and polling if either is off, and this method
        // never turns them off. leaveChannel and switchChannel are where they can be turned off
        // again.
        if (!nucleus.isTracking()) {
            nucleus.enableLocationServices(true);
        }

        if (!nucleus.isPolling()) {
            nucleus.enablePolling(true);
        }

        // The sender is always the client device's own ID, taken at queue time.
        ChannelPublishMessageCommand command = new ChannelPublishMessageCommand(nucleus,
                channelRef, nucleus.getClientDevice().getDeviceID(), message, responseHandler);

        nucleus.getSendManager().queue(command);
    }

}
