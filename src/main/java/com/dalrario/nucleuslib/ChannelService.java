package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.MimeMessage;
import com.dalrario.nucleuslib.datamapped.Place;
import com.dalrario.nucleuslib.responsehandlers.ChannelCreateResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelFetchResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelFindByNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetInfoResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetThingsResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelJoinResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelPublishMessageResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelRemoveNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.ChannelSetNameResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.JoinOption;

import java.util.List;
import java.util.Map;

/**
 * Both INFINITE constants are -1 and mean "never expires". A lease time of 0 releases the lease.
 * Other times are milliseconds from now, so 3600000 gives one hour. modifyChannelLease takes an
 * int lease time, which still holds -1. finalizeChannel applies only after destroyChannel. Fetch
 * counts must be greater than 0, and fetch and getChanges offsets are ints, so Channel's long
 * offsets must be narrowed before passing them. switchChannel can throw NucleusException directly;
 * other calls report through their handler.
 */
public interface ChannelService {

    /** The lease time will not expire */
    long INFINITE_LEASETIME = -1l;

    /** The channel will not expire */
    long INFINITE_LIFETIME = -1l;

    /**
     * Overload taking only the handler. It sets no region, times, names or points of interest
     * itself; the created channel reference arrives through the handler.
     */
    void createChannel(ChannelCreateResponseHandler handler);
    /**
     * Creates a group channel and returns the newly created channel ref
     * <p/>
     * Each channel is geo-fenced so you will need to come up with a good default description and
     * earth radius for it.
     *
     * @param region                    the geo-fenced area of the channel
     * @param leaseTime                 time in milliseconds from now that the lease is required. 0 means release
     *                                  the lease. Use INFINITE_LEASETIME to indicate that
     *                                  the lease should never expire.
     * @param lifeTime                  time in milliseconds from now when the destination will be automatically destroyed.
     * @param label                     the type label associated with this channel.
     * @param channelName               the name of the channel to be set
     * @param hasPendingInvitations     specifies if there are any invitations pending
     * @param invitation                the message to display to users other than service id specified as createdby, when they find out about the channel
     * @param handler                   the ChannelCreateResponseHandler called with the CR
     */
    void createChannel
    (
            GeoCircle region, long leaseTime, long lifeTime, String label, String channelName,
            String description, boolean hasPendingInvitations, String communityUrl,
            List<Place> pois, String locality, String invitation,
            ChannelCreateResponseHandler handler
    );

    /**
     * Updates a group channel
     *
     * @param channelRef                channel reference
     * @param geocircle                 new geo area
     * @param leaseTime                 new lease time
     * @param lifeTime                  new life time
     * @param label                     new default label
     * @param hasActivity               new activity flag
     * @param name                      new name
     * @param description               new description
     * @param places                    new places of interest
     * @param currentPOI                the current POI
     * @param handler                   response handler
     */
    void updateChannel
    (
            String channelRef, GeoCircle geocircle, long leaseTime, long lifeTime, String label,
            boolean hasActivity, String name, String description, List<Place> places,
            long currentPOI, GeneralResponseHandler handler
    );



    /**
     * Requests or releases a lease for this channel. Successfully re-invoking this lease method after the lease has expired has the same effect as setting Channel.HasPendingInvitations to true.
     *
     * @param channelRef the channel reference to modify
     * @param leaseTime  new lease time specified as milliseconds from now.
     * @param handler    the general response handler to invoke upon completion of this operation.
     */
    void modifyChannelLease(String channelRef, int leaseTime, GeneralResponseHandler handler);


    /**
     * Destroys a channel immediately
     *
     * @param channelRef the channel reference to modify
     * @param delete     true to fully erase channel information
     * @param handler    the general response handler to invoke upon completion of this operation
     */
    void destroyChannel(String channelRef, boolean delete, GeneralResponseHandler handler);

    /**
     * Finalizes a channel destroyed previously by {@link #destroyChannel}
     * @param channelRef the channel to finalize
     * @param handler the handler to be called on completion
     */
    void finalizeChannel(String channelRef, GeneralResponseHandler handler);

    /**
     * Gets the metadata for the specified channel
     * @param channelRef the channel reference
     * @param handler the handler to be notified of completion
     */
    void getChannelMetadata(String channelRef, ChannelGetInfoResponseHandler handler);

    /**
     * Join this channel and add this name to the channel’s roster
     *
     * @param channelRef the channel reference to join
     */
    void joinChannel(String channelRef, Map<JoinOption, Object> options, ChannelJoinResponseHandler
            handler);

    /**
     * Assigns a device to be a part of the channel and add
     *
     * @param channelRef the channel reference to join
     */
    void assignDeviceToChannel(String channelRef, String deviceName, GeneralResponseHandler handler);

    /**
     * Removes a device if it is part of this channel
     *
     * @param channelRef the channel reference to join
     * @param deviceName  specifies the nereid name of the device to be removed from channel.
     */
    void  removeFromChannel(String channelRef, String deviceName, GeneralResponseHandler handler);


    /**
     * Find a channel by name
     *
     * @param channelName name of the channel
     */
    void findChannelByName(String channelName, String communityUrl, ChannelFindByNameResponseHandler handler);

    /**
     * Set the channel name and label
     *
     * @param channelReference
     * @param channelName
     * @param channelLabel
     * @param handler
     */
    void setChannelName
    (
            String channelReference, String channelName, String channelLabel,
            ChannelSetNameResponseHandler handler
    );

    /**
     * Remove the channel & label name to reference the channel.
     *
     * @param channelRef
     * @param channelName
     */
    void removeChannelName
    (
            String channelRef, String channelName, ChannelRemoveNameResponseHandler handler
    );

    /**
     * Switch the current channel being used by the client
     *
     * @param channelReference
     *         the unique identifier of the channel
     */
    void switchChannel(String channelReference, GeneralResponseHandler handler) throws NucleusException;

    /**
     * Leave the specified channel
     *
     * @param channelReference channel to leave
     * @param handler response handler
     */
    void leaveChannel(String channelReference, GeneralResponseHandler handler);

    /**
     * Leave all channels for this client and remove them from the roster
     *
     * @param handler the handler to be notified of completion
     */
    void leaveAllChannels(GeneralResponseHandler handler);

    /**
     * Boots a member from the specified channel
     *
     * @param channelReference the channel that is to be booted from
     * @param memberId         the service Id of the member to be booted.
     * @param handler          the GeneralResponseHandler to be notified of completion
     */
    void bootMember(String channelReference, String memberId, GeneralResponseHandler handler);

    /**
     * Request all channel changes starting at the specified sequence
     *
     * @param offset the offset to start at
     */
    void getChanges(final String channelReference, int offset, ChannelFetchResponseHandler handler);

    /**
     * Request channel messages starting at the specified message
     *
     * @param offset the offset to start at
     * @param count the number of  messages to return (message count > 0) (optional)
     * @param handler the handler to notify upon completion
     */
    void fetchChannelMessages(final String channelReference, int offset, int count, ChannelFetchResponseHandler handler);

    /**
     * Request member locations starting at the specified position
     *
     * @param offset the offset to start at
     * @param count the number of locations to return (message count > 0) (optional)
     * @param handler the handler to notify upon completion
     */
    void fetchMemberLocations(final String channelReference, int offset, int count, ChannelFetchResponseHandler handler);

    /**
     * Request member datapoints starting at the specified position
     *
     * @param offset the offset to start at
     * @param count the number of datapoints to return (message count > 0) (optional)
     * @param handler the handler to notify upon completion
     */
    void fetchMemberDatapoints(final String channelReference, int offset, int count, ChannelFetchResponseHandler handler);

    /**
     * Request channel member presence starting at the specified position
     *
     * @param offset the offset to start at
     * @param count the number of presences to return (message count > 0) (optional)
     * @param handler the handler to notify upon completion
     */
    void fetchChannelMembers(final String channelReference, int offset, int count, ChannelFetchResponseHandler handler);

    /**
     * add a thing
     */
    void addThing(final String deviceThingId, final String channelReference, boolean set, GeneralResponseHandler handler);

    /**
     * get things
     *
     * @param handler the custodian response handler
     */
    void getThings(final String channelReference, ChannelGetThingsResponseHandler handler);

    /**
     * Sends a MimeMessage to the referenced channel; the outcome comes back through
     * ChannelPublishMessageResponseHandler.
     */
    void publish(String channelReference, MimeMessage mimeMessage, ChannelPublishMessageResponseHandler handler);
}
