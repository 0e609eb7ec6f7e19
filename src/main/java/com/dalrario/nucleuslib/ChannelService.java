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
 * counts must be greater than 0, and fetch offsets are ints, so Channel's long offsets must be
 * narrowed before passing them. getChanges takes no offset, only a per-topic limit. switchChannel
 * can throw NucleusException directly; other calls report through their handler.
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
     * @param circle                    the geo-fenced area of the channel (centre and radius); if null, no
     *                                  area is sent
     * @param leaseTime                 time in milliseconds from now that the lease is required. 0 means release
     *                                  the lease. Use INFINITE_LEASETIME to indicate that
     *                                  the lease should never expire.
     * @param lifeTime                  time in milliseconds from now when the destination will be automatically destroyed.
     * @param name                      the name of the channel to be set; not sent if null
     * @param password                  the channel password; not sent if null
     * @param label                     the type label associated with this channel; not sent if null
     * @param systemMessages            whether the channel should carry system messages
     * @param channelType               the channel type
     * @param places                    the places of interest, in order; null sends none
     * @param shortDescription          the short description; not sent if null
     * @param longDescription           the long description; not sent if null
     * @param handler                   the ChannelCreateResponseHandler called with the CR
     */
    void createChannel
    (
            GeoCircle circle, long leaseTime, long lifeTime, String name, String password,
            String label, boolean systemMessages, String channelType,
            List<Place> places, String shortDescription, String longDescription,
            ChannelCreateResponseHandler handler
    );

    /**
     * Updates a group channel
     *
     * @param channelReference          channel reference; must not be null
     * @param circle                    new geo area; null leaves it unchanged
     * @param leaseTime                 new lease time; negative leaves it unchanged
     * @param lifeTime                  new life time; negative leaves it unchanged
     * @param label                     new channel label; null or empty leaves it unchanged
     * @param systemMessages            whether the channel carries system messages; always sent
     * @param shortDescription          new short description; null or empty leaves it unchanged
     * @param longDescription           new long description; null or empty leaves it unchanged
     * @param places                    places of interest to send, one entry per place; null sends none
     * @param currentDestination        the current destination; negative leaves it unchanged
     * @param handler                   response handler
     */
    void updateChannel
    (
            String channelReference, GeoCircle circle, long leaseTime, long lifeTime, String label,
            boolean systemMessages, String shortDescription, String longDescription, List<Place> places,
            long currentDestination, GeneralResponseHandler handler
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
     * @param tag      name of the channel; not sent if null
     * @param password the channel password; not sent if null
     */
    void findChannelByName(String tag, String password, ChannelFindByNameResponseHandler handler);

    /**
     * Set the channel name, optionally protected by a password
     *
     * @param channelRef the channel to name; passed to the handler on success
     * @param name       the name to set
     * @param password   the password for the name; not sent if null
     * @param handler
     */
    void setChannelName
    (
            String channelRef, String name, String password,
            ChannelSetNameResponseHandler handler
    );

    /**
     * Remove a name from the channel it references. The handler receives the channel reference
     * returned by the server.
     *
     * @param name     the channel name to remove
     * @param password the password for the name; not sent if null
     */
    void removeChannelName
    (
            String name, String password, ChannelRemoveNameResponseHandler handler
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
     * Request channel changes for every topic the channel was joined with, each starting at the
     * cached offset for that topic. The channel must already be known to the client.
     *
     * @param limit the maximum number of records to return per topic
     */
    void getChanges(final String channelRef, int limit, ChannelFetchResponseHandler handler);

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
    void addThing(final String channelRef, final String thingID, boolean forceTransfer, GeneralResponseHandler handler);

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
