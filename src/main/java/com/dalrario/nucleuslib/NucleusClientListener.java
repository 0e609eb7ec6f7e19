package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.types.ChangeType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.net.URL;
import java.util.List;

/**<p>
 * NucleusClientListener is used in the addNucleusClientListener call.<br />
 * These callback functions allow you to be notified in your application of anything that takes place with the <br />
 * Nucleus Client or any with of the Nucleus components.<br />
 * </p>
 * 
 */
public interface NucleusClientListener {
	
	/**<p>
	 * See onError for a complete description.
	 * </p>
	 * 
	 * @see NucleusClientListener#onError(int, String)
	 */
	public void handleUnsupportedVersion(String version);

	/**<p>
	 * See onError for a complete description.
	 * </p>
	 * @see NucleusClientListener#onError(int, String)
	 */
	public void handleOldVersion(String version);

	/**<p>
	 * This method will be called after the Connection has been established 
	 * or is lost.
	 * </p>
	 * @param connected true if the connection has been established
	 */
	public void onConnected( boolean connected );

	/**<p>
	 * This will be the text of a server message directed to the local device.
	 * </p>
	 * 
	 * @param msg
	 */
	public void handleServerMessage( String msg );
	
	/**<p>
	 * Callback when the server needs to request info on behalf of nucleus.
	 * </p>
	 * 
	 * @param url
	 */
	public void handleServerRequest(URL url);
	
	/**<p>
	 * A callback with the boot message and the member.
	 * </p>
	 * 
	 * @param msg
	 * @param mbr
	 */
	public void handleBoot(String msg, Member mbr);
	
	/**<p>
	 * Callback when a request has failed.
	 * </p>
	 * 
	 * @param feature
	 * @param status
	 * @param requestID
	 * @param payload
	 */
	public void handleRequestError( String feature, OperationStatus status, int requestID, String payload );
	
	/**<p>
	 * Exceptions appear when the Nucleus Component has received an unexpected event.
	 * </p>
	 * 
	 * @param exc
	 */
	public void handleException( Throwable exc );
	
	/**<p>
	 * Errors appear locally when Client requests or re-tries fail.
	 * </p>
	 * 
	 * @param error
	 * @param desc
	 */
	public void onError(int error, String desc);

	/**<p>
	 * The ErrorReset callback will mark when the Client has cleared an Error state.
	 * </p>
	 * 
	 * @see NucleusClientListener#onError(int, String)
	 */
	public void onErrorReset();

	/**<p>
	 * This callback will mark when the internet connection becomes active or inactive.
	 * </p>
	 * 
	 * @param enabled
	 */
	public void onInternetActive(boolean enabled);

	/**<p>
	 * A Nucleus Client has been inactive long enough to expire.
	 * </p>
	 */
	public void onInactiveExpiration();

	/**<p>
	 * A 'low power' event has been received. 
	 * </p>
	 */
	public void onLowPowerNotification();

	/**<p>
	 * this will notify the Application that a change has happened to a Channel.<br />
	 * The notification will contain the channel change flags.
	 * </p>
	 */
	
	public void onChange( String channelId, List<ChangeType> changes );
	
	/**<p>
	 * Callback when a channel property has changed.
	 * </p>
	 * 
	 * @param channelId
	 * @param prop
	 */

	public void onPropertyChange( String channelId, Property prop );

	
	/**<p>
	 * Callback when a message has been removed.  
	 * </p>
	 * 
	 * @param message
	 */
	public void onMessageRemoved( ChannelMessage message );
	
	/**<p>
	 * Callback when a channel message has changed.  
	 * </p>
	 * 
	 * @param channelId
	 * @param message
	 */
	public void onMessageChange( String channelId, ChannelMessage message );
	
	/**<p>
	 * This callback will return any change to the health of a channel.
	 * </p>
	 * 
	 * @param channelId
	 * @param from
	 * @param to
	 */
	
	public void onChannelHealthChange( String channelId, HealthType from, HealthType to);
	
	/**
	 * <p>
	 * inform the application about new sensor datapoints obtained from the device
	 * </p>
	 * @param datapoint
	 */
	public void onDatapointChange( Datapoint datapoint );
	
	/**
	 * <p>Changes within the member profile record.  </p>
	 * 
	 * @param member
	 */
	public void onMemberProfileChange( Member member );
	
	/**
	 * <p>
	 * Status change for the member.
	 * </p>
	 * 
	 * @param member
	 */
	public void onMemberStatusChange( Member member );
	
	/**
	 * <p>
	 * Presence change for the member.
	 * </p>
	 * 
	 * @param member
	 */
	public void onMemberPresenceChange( Member member );

	
	/**
	 * <p>
	 * New location for the member is available.
	 * </p>
	 * 
	 * @param member
	 * @param newLoc
	 */
	public void onMemberLocationChange( Member member, NucleusLocation newLoc );

	}
