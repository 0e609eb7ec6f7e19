/*
 * Declares the client's core contract. It holds two credential pairs, one for an API account and
 * one for the active partition, hands out the service for each area and the channels by reference,
 * and tracks network, activity, polling and tracking state. Listeners are registered per
 * ListenerType. The client's lifecycle is governed by stopService, resumeService and dispose, and
 * isDisposed reports whether dispose has happened. The handleOn methods and handleOpenUrl receive
 * events such as faults with an ID and text, inactivity expiry, low power and opened URLs.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.listeners.NucleusListener;
import com.dalrario.nucleuslib.responsehandlers.ChannelJoinResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.ListenerType;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface NucleusClientCore {

    /**
     * A single NucleusLocation built with the no-argument constructor. Every class that refers to
     * NullLocation shares this one instance rather than getting its own copy.
     */
    public static final NucleusLocation NullLocation = new NucleusLocation();
    /**
     * The two custodian kinds as strings. They match the "account" and "device" values that
     * ThingService's transfer calls send for toAccount true and false.
     */
    public static final String CUSTODIAN_TYPE_DEVICE = "device";
    public static final String CUSTODIAN_TYPE_ACCOUNT = "account";

    void setAPIAccount(String apiAccountID, String apiAccountToken) throws IOException;

    void setActivePartition(String apiKey, String apiToken) throws IOException;

    void leaveActivePartition();

    String getApiAccountID();

    String getApiAccountToken();

    String getApiKey();

    String getApiToken();

    int getErrorCount();

    AccountService getAccountService();

    ChannelService getChannelService();

    ProximityService getProximityService();

    DeviceService getDeviceService();

    JobService getJobService();

    PartitionService getPartitionService();

    ThingService getThingService();

    TagService getTagService();

    Channel getChannel(String channelRef);

    Channel getCurrentChannel();

    Map<String, Channel> getChannelMap();

    String getCurrentChannelRef();

    boolean isNetworkAvailable();

    /**
     * Takes a boxed Boolean while isNetworkAvailable returns a primitive, so passing null here
     * compiles.
     */
    void setNetworkAvailable(Boolean networkAvailable);

    boolean isActive();

    /**
     * The only setter here that takes a handler, so its outcome arrives through handler rather
     * than as a return value.
     */
    void setActive(boolean active, GeneralResponseHandler handler);

    void checkInactiveTime();

    boolean isConnected();

    boolean shouldPoll();

    boolean shouldTrack();

    void enablePolling(boolean enable);

    boolean isPolling();

    boolean isQueued(CommandType commandType);

    boolean isDisposed();

    void dispose();

    String getApplicationVersion();
    void setApplicationVersion(String applicationVersion);

    void addListener(ListenerType listenerType, NucleusListener listener);

    void removeListener(ListenerType listenerType, NucleusListener listener);

    ClientDevice getClientDevice();

    long getSentTime();

    void setServerTarget(String protocol, String serverName, int port);

    void stopService();
    void resumeService();

    boolean useSynchronousRequests();

    void setSynchronousRequests(boolean synchronous);

    boolean isAutoRetrieveMemberProfile();

    void setAutoRetrieveMemberProfile(boolean autoRetrieve);

    /**
     * Gives back a boolean at once and also takes the handler type used for channel joins.
     */
    public boolean handleOpenUrl(URL url, String sourceApplication, ChannelJoinResponseHandler handler);

    public void handleOnError(int faultID, String faultString);

    public void handleOnInactiveExpiration();

    public void handleOnLowPowerNotification();

    boolean isChannelValid(String channelRef);

    boolean isTracking();

    void enableLocationServices(boolean enable);

    void setLocationUpdate(NucleusLocation location);

    List<String> getChannelMemberships();

    Map<String, String> getPartitionProperties();

    String getIdmProvider();

    String getIdmUrl();

    List<String> getActorAttributes();

    long getBackgroundMaxTime();

    void setBackgroundMaxTime(long backgroundMaxTime);

    /**
     * Sets the command to run when loading or resuming the
     * NucleusService.
     */
    void setRunnablePrerequisite(RunnablePrerequisite task);
    void setEnableBackgroundFetch(boolean enable);

    /**
     * Overload that also takes an interval in seconds; values of 0 or less leave the interval
     * unchanged. The single-argument form takes none.
     */
    void setEnableBackgroundFetch(boolean enable, int fetchIntervalInSeconds);

    /**
     * Removes the cached data of the given channel, in memory and on disk. Can throw IOException.
     */
    void purgeCache(String channelRef) throws IOException;
}
