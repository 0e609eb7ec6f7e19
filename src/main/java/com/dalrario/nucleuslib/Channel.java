package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.ChannelMember;
import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.PointsOfInterest;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.responsehandlers.ChannelGetPropertyResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.ChannelStateType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.protobuf.nano.ChannelServiceProto;

import java.util.List;
import java.util.Map;

/**
 * A device group, shared communications end point
 * <p/>
 */
public interface Channel {


    /**
     * Gets the channel reference
     *
     * @return the channel reference
     */
    String getChannelReference();

    /**
     * Gets the member that is associated with the client
     *
     * @return the Member
     */
    Member getMember();

    /**
     * Gets the member associated with the specified member ID
     *
     * @param memberID the member ID
     * @return the Member
     */
    Member getMember(String memberID);


    /**
     * Gets the creator ID
     *
     * @return the creator ID
     */
    String getCreatedBy();

    /**
     * Gets utc creation time
     *
     * @return the creation time
     */
    long getCreateTime();

    /**
     * Gets the ChannelState
     *
     * @return the ChannelState
     */
    ChannelStateType getChannelState();

    /**
     * Gets the lease time
     *
     * @return the lease time
     */
    long getLeaseTime();

    /**
     * Gets the lifetime (Time to live) in milliseconds
     *
     * @return the lifetime
     */
    long getLifeTime();


    /**
     * Gets the health of the connection
     *
     * @return the Health enum
     */
    HealthType getHealth();

    /**
     * Gets the type label
     *
     * @return the type label
     */
    String getLabel();

    /**
     * Gets the channel name
     *
     * @return the channel name
     */
    String getName();

    /**
     * Gets the short description for the channel
     *
     * @return the short description
     */
    String getShortDescription();

    /**
     * Gets the long description for the channel
     *
     * @return the long description
     */
    String getLongDescription();


    /**
     * Gets the latitude of geofence
     *
     * @return the latitude
     */
    double getLatitude();


    /**
     * Gets the longitude of geofence
     *
     * @return the longitude
     */
    double getLongitude();


    /**
     * Gets the radius of geofence
     *
     * @return the radius
     */
    double getRadius();


    /**
     * Gets whether this channel has pending invitations.
     * <p/>
     * If pending invitations are set, members must have permission to join the channel and receive push
     * notification events for channel joins. By default, channels do not allow new members to join and do not generate event notifications.
     * <p/>
     * When a channel is created, set this to true if you plan to share/expose the channel to your application becomes.
     *
     * @return whether the invitations are pending
     */
    boolean hasPendingInvitations();

    /**
     * Gets the POIs for this channel
     *
     * @return the POIs
     */
    PointsOfInterest getPointsOfInterest();

    /**
     * Gets the current POI for this channel.
     * <p/>
     * Each channel’s POI is measured independently to track the current place within this channel’s context.
     * Over time this allows the service to trigger events based on each channel’s POI nearby.
     *
     * @return the current POI
     */
    long getCurrentPOI();

    /**
     * Gets the invitation message for joining this channel. This is used when a NSM_CHANNEL_INVITATION message
     * is broadcasted to a client.
     *
     * @return the invitation message
     */
    String getInvitation();

    /**
     * Cancels the current invitation that is pending.
     */
    void cancelInvitation();


    /**
     * Gets if the channel has activity
     *
     * @return whether the channel has activity
     */
    boolean hasActivity();


    /**
     * Gets the dictionary of members
     *
     * @return the dictionary of members
     */
    Map<String, Member> getMembers();


    /**
     * Gets the members count
     * @return the members count
     */
    int getMembersCount();


    /**
     * Gets the member item at the specified index
     * @param index  the index
     * @return the member at the specified index
     */
    Member getMemberItem(int index);


    /**
     * Sets the client
     *
     * @param client the client
     */
    void setNucleusClient(NucleusClientCore client);


    /**
     * Request visit requests for missing member profile detection
     */
    void requestMissingMemberProfiles();


    /**
     * Gets whether the name has left channel.
     *
     * @return whether the name has left channel.
     */
    boolean hasLeftChannel();

    ChannelServiceProto.ChannelInfo toProtoBuffer();

    //Channel Messages

    /**
     * Gets the channel message count
     *
     * @return the channel message count
     */
    int getChannelMessageCount();


    /**
     * Gets the max offset of a channel message
     *
     * @return the max offset
     */
    long getChannelMessageMaxOffset();


    /**
     * Gets the min offset of a channel message
     *
     * @return the min offset
     */
    long getChannelMessageMinOffset();

    /**
     * Gets the highest offset of a channel message
     * @return the highest offset
     */
    long getChannelMessageHighestOffset();


    /**
     * Gets a channel message
     *
     * @param index the index
     * @return the status
     * @throws java.lang.IndexOutOfBoundsException
     */
    ChannelMessage getChannelMessageItem(int index) throws NucleusException;

    /**
     * Gets the specified number of channel messages from the specified offset
     *
     * @param offset the offset to start at
     * @param limit the number of messages to return
     * @return  the list of channel messages
     * @throws NucleusException
     */
    List<ChannelMessage> getChannelMessages(long offset, int limit) throws NucleusException;


    /**
     * Gets the channel message at the specified offset
     * @param offset  the offset
     * @return the channel message
     */

    ChannelMessage getChannelMessage(long offset) throws NucleusException;

    //Member Locations


    /**
     * Gets a member location item
     *
     * @param index the index
     * @return the member location
     * @throws java.lang.IndexOutOfBoundsException
     */
    NucleusLocation getMemberLocationItem(int index) throws NucleusException;


    /**
     * Gets the member location count
     *
     * @return the member location count
     */
    int getMemberLocationCount();

    /**
     * Gets the max offset of a member location
     *
     * @return the max offset
     */
    long getMemberLocationMaxOffset();

    /**
     * Gets the min offset of a member location
     *
     * @return the min offset
     */
    long getMemberLocationMinOffset();

    /**
     * Gets the highest offset of a member location
     * @return the highest offset
     */
    long getMemberLocationHighestOffset();

    /**
     * Gets the specified number of member locations from the specified offset
     *
     * @param offset the offset to start at
     * @param limit the number of locations to return
     * @return  the list of locations
     * @throws NucleusException
     */
    List<NucleusLocation> getMemberLocations(long offset, int limit) throws NucleusException;


    /**
     * Gets the member location at the specified offset
     * @param offset  the offset
     * @return the member location
     */
    NucleusLocation getMemberLocation(long offset) throws NucleusException;


    //Member Datapoints


    /**
     * Gets a member  datapoint item
     *
     * @param index the index
     * @return the member datapoint
     * @throws java.lang.IndexOutOfBoundsException
     */
    Datapoint getMemberDatapointItem(int index) throws NucleusException;


    /**
     * Gets the member datapoint count
     *
     * @return the member datapoint count
     */
    int getMemberDatapointCount();

    /**
     * Gets the max offset of a member  datapoint
     *
     * @return the max offset
     */
    long getMemberDatapointMaxOffset();

    /**
     * Gets the min offset of a member datapoint
     *
     * @return the min offset
     */
    long getMemberDatapointMinOffset();

    /**
     * Gets the highest offset of a member datapoint
     * @return the highest offset
     */
    long getMemberDatapointHighestOffset();

    /**
     * Gets the specified number of member datapoints from the specified offset
     *
     * @param offset the offset to start at
     * @param limit the number of datapoints to return
     * @return  the list of datapoints
     * @throws NucleusException
     */
    List<Datapoint> getMemberDatapoints(long offset, int limit) throws NucleusException;


    /**
     * Gets the member datapoint at the specified offset
     * @param offset  the offset
     * @return the member datapoint
     */
    Datapoint getMemberDatapoint(long offset) throws NucleusException;


    //Member Presences

    /**
     * Gets a member presence item
     *
     * @param index the index
     * @return the member presence
     * @throws java.lang.IndexOutOfBoundsException
     */
    ChannelMember getMemberPresenceItem(int index) throws NucleusException;


    /**
     * Gets the member presence count
     *
     * @return the member presence count
     */
    int getMemberPresenceCount();

    /**
     * Gets the max offset of a member presence
     *
     * @return the max offset
     */
    long getMemberPresenceMaxOffset();

    /**
     * Gets the min offset of a member presence
     *
     * @return the min offset
     */
    long getMemberPresenceMinOffset();

    /**
     * Gets the highest offset of a member presence
     * @return the highest offset
     */
    long getMemberPresenceHighestOffset();

    /**
     * Gets the specified number of member presences from the specified offset
     *
     * @param offset the offset to start at
     * @param limit the number of presences to return
     * @return  the list of presences
     * @throws NucleusException
     */
    List<ChannelMember> getMemberPresences(long offset, int limit) throws NucleusException;


    /**
     * Gets the member presence at the specified offset
     * @param offset  the offset
     * @return the member presence
     */
    ChannelMember getMemberPresence(long offset) throws NucleusException;


    //channelProperties


    /**
     * Set a property value
     *
     * @param name    the name of the property
     * @param value   the value of the property
     * @param handler the GeneralResponseHandler to notify of completion of this operation
     */
    void setProperty(String name, String value, GeneralResponseHandler handler);

    /**
     * Remove a property
     *
     * @param name    the name of the property
     * @param handler the GeneralResponseHandler to notify of completion of this operation
     */
    void removeProperty(String name, GeneralResponseHandler handler);

    /**
     * Get a property from a server for a given name
     *
     * @param name the name of the property
     * @param handler the response handler invoked upon completion of this operation with the corresponding property or an error
     */
    void getProperty(String name, ChannelGetPropertyResponseHandler handler);

    /**
     * Get a property  by name
     *
     * @param name the name of the property
     * @return the Property
     */
    Property getProperty(String name);

    /**
     * Gets a Property
     *
     * @param index the index
     * @return the property
     * @throws java.lang.IndexOutOfBoundsException
     */
    Property getPropertyItem(int index) throws NucleusException;


    /**
     * Gets the property count
     *
     * @return the property count
     */
    int getPropertyCount();

    /**
     * Gets the max offset of a property
     *
     * @return the max offset
     */
    long getPropertyMaxOffset();

    /**
     * Gets the min offset of a property
     *
     * @return the min offset
     */
    long getPropertyMinOffset();

    /**
     * Gets the highest offset of a property
     * @return the highest offset
     */
    long getPropertyHighestOffset();

    /**
     * Gets the specified number of properties from the specified offset
     *
     * @param offset the offset to start at
     * @param limit the number of properties to return
     * @return  the list of properties
     * @throws NucleusException
     */
    List<Property> getProperties(long offset, int limit) throws NucleusException;


    /**
     * Gets the property at the specified offset
     * @param offset  the offset
     * @return the property
     */
    Property getProperty(long offset) throws NucleusException;


}
