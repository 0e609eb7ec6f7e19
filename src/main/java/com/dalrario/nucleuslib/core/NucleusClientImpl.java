/*
 * Holds the client's runtime state and wires the SDK together. The constructor builds the domain
 * services, each given a back-reference to this object, plus a channel cache, a pending executor
 * and the send and poll managers. Credential, network and foreground/background changes start or
 * stop those managers. Listeners are kept in one Vector per ListenerType, and every fire method
 * wraps its dispatch loop in a Runnable that runTask hands to the injected task factory.
 * getBaseUrl builds request URLs from the values passed to setServerTarget, so that call has to
 * come before any URL is built.
 */
package com.dalrario.nucleuslib.core;

import com.dalrario.nucleushttp.HttpClientFactory;
import com.dalrario.nucleushttp.HttpFacade;
import com.dalrario.nucleuslib.AccountInfo;
import com.dalrario.nucleuslib.AccountService;
import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.ChannelService;
import com.dalrario.nucleuslib.DeviceService;
import com.dalrario.nucleuslib.JobService;
import com.dalrario.nucleuslib.NucleusClientCore;
import com.dalrario.nucleuslib.NucleusException;
import com.dalrario.nucleuslib.NucleusTask;
import com.dalrario.nucleuslib.NucleusTaskFactory;
import com.dalrario.nucleuslib.PartitionService;
import com.dalrario.nucleuslib.ProximityService;
import com.dalrario.nucleuslib.RunnablePrerequisite;
import com.dalrario.nucleuslib.TagService;
import com.dalrario.nucleuslib.ThingService;
import com.dalrario.nucleuslib.datamapped.ChannelMessage;
import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.datamapped.Member;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.Property;
import com.dalrario.nucleuslib.listeners.NucleusChannelListener;
import com.dalrario.nucleuslib.listeners.NucleusClientListener;
import com.dalrario.nucleuslib.listeners.NucleusListener;
import com.dalrario.nucleuslib.listeners.NucleusMemberListener;
import com.dalrario.nucleuslib.listeners.NucleusMessageListener;
import com.dalrario.nucleuslib.listeners.NucleusTelemetryListener;
import com.dalrario.nucleuslib.responsehandlers.ChannelJoinResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.DeviceSetDatapointResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.ChangeType;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.DeviceType;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.ListenerType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Client core implementation. Services reach back into it for credentials, the cache, the managers
 * and event dispatch.
 */
class NucleusClientImpl implements NucleusClientCore {

  private static final String LOG_TAG = NucleusClientImpl.class.getName();

  private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

  /**
   * Filled in the constructor with an empty Vector for every ListenerType, so lookups by any enum
   * value never return null.
   */
  private Map<ListenerType, Vector<NucleusListener>> listenerMap = new HashMap<>();

  /**
   * Reference of the channel used by shouldPoll and getCurrentChannel; null means none.
   * clearPartitionData sets it to null, and removeChannel does the same when the matching channel
   * is removed.
   */
  private String currentChannelRef;

  private ThreadPoolExecutor pendingExecutor;

  /**
   * Raised by incrementErrorCount and set back to zero by resetErrorCount, which also notifies
   * client listeners.
   */
  private int errorCount = 0;

  private String apiAccountID;

  private String apiAccountToken;

  /**
   * Keeps this literal default until setActivePartition replaces it; setAPIAccount and
   * leaveActivePartition set it to null.
   */
  private String apiKey = "apiKey";

  /**
   * Follows the same lifecycle as apiKey.
   */
  private String apiToken = "apiToken";

  private boolean destroyed = false;

  private String applicationVersion = "1.0.0";

  /**
   * Time from System.currentTimeMillis when setActive(false) ran; 0 means the client is in the
   * foreground, and checkInactiveTime then does nothing.
   */
  private long backgroundExpiry;

  /**
   * Inactivity limit compared directly with the elapsed difference in checkInactiveTime; the
   * default of -1, or any value of zero or below, turns that check off.
   */
  private long backgroundMaxTime = -1;

  private long sentTime;

  private boolean active;

  /**
   * Set to true by the constructor; setNetworkAvailable reacts only when a new value differs from
   * this one.
   */
  private boolean networkAvailable;

  /**
   * Changed only through setConnected, which fires onConnected on transitions.
   */
  private boolean connected;

  private AccountInfo accountInfo;

  private ClientDevice device;

  private boolean autoRetrieveMemberProfile = true;

  private boolean useSynchronousRequests = false;

  /**
   * Toggled by enableLocationServices, stopService and resumeService.
   */
  private boolean isTracking = false;

  /**
   * Set only by dispose; nothing in this class clears it.
   */
  private boolean disposed = false;

  private List<String> channelMemberships = new ArrayList<>();

  /**
   * Exposed only as an unmodifiable view by getPartitionProperties.
   */
  private Map<String, String> partitionProperties = new HashMap<>();

  private String idmProvider;

  private String idmUrl;

  private List<String> actorAttributes;

  // Service classes
  private AccountService accountService;

  private ChannelService channelService;

  private ProximityService proximityService;

  private DeviceService deviceService;

  private JobService jobService;

  private PartitionService partitionService;

  private ThingService thingService;

  private TagService tagService;

  /**
   * Source of every channel lookup. getChannel turns its read failures into a null result plus a
   * listener event.
   */
  private NucleusCache nucleusCache;

  private SendManager sendManager;

  /**
   * Created in the constructor but not started there; setActive, enablePolling and resumeService
   * start it.
   */
  private PollManager pollManager;

  private RunnablePrerequisite runnablePrerequisite = null;

  /**
   * Every fire method dispatches through a task made by this factory, so the factory's tasks
   * decide which thread the listeners run on.
   */
  private NucleusTaskFactory taskFactory;

  /**
   * protocol, serverName and port stay unset until setServerTarget and are combined by getBaseUrl.
   */
  private String protocol;

  private String serverName;

  private int port;

  NucleusClientImpl(ClientDevice device, String apiAccountID, String apiAccountToken,
      String userDir, NucleusTaskFactory taskFactory, CachePolicy cachePolicy) throws IOException {
    // Stores the credentials and the device, then logs the account ID while masking the token.
    this.apiAccountID = apiAccountID;
    this.apiAccountToken = apiAccountToken;
    this.device = device;
    this.taskFactory = taskFactory;
    LOGGER.info(
        "-------------------------------- SDK Started --------------------------------");
    LOGGER.info("APIAccountID:    " + apiAccountID);
    LOGGER.info("APIAccountToken: ********");

    // Listener lists must exist before addListener or any fire method reads the map.
    for (ListenerType listenerType : ListenerType.values()) {
      listenerMap.put(listenerType, new Vector<>());
    }
    // Each service receives this object so it can reach credentials, cache and dispatch later.
    accountService = new AccountServiceImpl(this);
    deviceService = new DeviceServiceImpl(this);
    partitionService = new PartitionServiceImpl(this);
    channelService = new ChannelServiceImpl(this);
    proximityService = new ProximityServiceImpl(this);
    jobService = new JobServiceImpl(this);
    thingService = new ThingServiceImpl(this);
    tagService = new TagServiceImpl(this);
    // The cache is opened with the caller's storage directory and policy; the IOException declared
    // by the constructor can come from here.
    nucleusCache = new NucleusCache(this, userDir, cachePolicy);
    pendingExecutor = new PendingThreadPoolExecutor(this);
    // The client starts out treating the network as available and tells the HTTP layer the same,
    // so both agree before the first setNetworkAvailable comparison.
    networkAvailable = true;
    HttpClientFactory.factory().setNetworkAvailable(true);

    // The send manager runs from construction onward; the poll manager is only created here.
    sendManager = new SendManager(this);
    sendManager.start();
    pollManager = new PollManager(this);
    // The device is optional here, but clearPartitionData, setActive and setNetworkAvailable read
    // it without a null check.
    if (device != null) {
      device.setNucleusClientCore(this);
    }
  }

  SendManager getSendManager() {
    return sendManager;
  }

  PollManager getPollManager() {
    return pollManager;
  }

  /**
   * Wraps the runnable in a factory task and calls run on it; whether listeners then run on the
   * caller's thread depends on the task implementation.
   */
  void runTask(Runnable runnable) {
    NucleusTask task = taskFactory.newTask(runnable);
    task.run();
  }

  /**
   * Convenience factory that forwards all arguments unchanged to the ClientDevice constructor.
   */
  public static ClientDevice clientDevice(String deviceID, DeviceType deviceType, String manufacturer,
      String modelIdentifier, String serialNumber, String osVersion, String os) {
    return new ClientDevice(deviceID, deviceType, manufacturer, modelIdentifier, serialNumber, osVersion, os);
  }

  @Override
  public void setAPIAccount(String apiAccountID, String apiAccountToken) throws IOException {
    // Switching accounts sets the partition key and token to null rather than to defaults. It also
    // clears partition data and resets the cache, but the send and poll managers are not
    // restarted.
    this.apiAccountID = apiAccountID;
    this.apiAccountToken = apiAccountToken;
    LOGGER.info(
        "-------------------------------- Using Instance --------------------------------");
    LOGGER.info("APIAccountID:    " + apiAccountID);
    LOGGER.info("APIAccountToken: ********");
    apiKey = null;
    apiToken = null;
    clearPartitionData();
    nucleusCache.reset();
  }

  @Override
  public void setActivePartition(String apiKey, String apiToken)
      throws IOException {
    // Same clearing as setAPIAccount, but the new partition credentials are kept. The previous
    // device token, account info and current channel are dropped and the cache is reset.
    this.apiKey = apiKey;
    this.apiToken = apiToken;
    LOGGER.info(
        "-------------------------------- Using Instance --------------------------------");
    LOGGER.info("APIAccountID:    " + apiAccountID);
    LOGGER.info("APIAccountToken: ********");
    LOGGER.info("APIKey:          " + apiKey);
    LOGGER.info("APIToken:        ********");
    clearPartitionData();
    nucleusCache.reset();
  }

  @Override
  public void leaveActivePartition() {
    // Leaving sets the credentials to null and goes through reset, which restarts the send manager
    // and leaves polling stopped; unlike the two setters, the cache is not reset.
    apiKey = null;
    apiToken = null;
    LOGGER.info(
        "-------------------------------- Leaving Partition --------------------------------");
    reset();
  }

  /**
   * The pending executor is shut down and the send and poll managers are stopped here.
   */
  void destroy() {
    // Both managers are stopped before the executor. shutdown lets already submitted tasks finish
    // but rejects new ones, and the destroyed flag is set only after all three calls return.
    pollManager.stop();
    sendManager.stop();
    pendingExecutor.shutdown();
    destroyed = true;
  }

  @Override
  protected void finalize() throws Throwable {
    // Stops the managers when the object is collected, without shutting down the executor or
    // setting destroyed.
    super.finalize();
    pollManager.stop();
    sendManager.stop();
  }

  public boolean isDestroyed() {
    return destroyed;
  }

  @Override
  public String getApiKey() {
    return apiKey;
  }

  @Override
  public String getApiAccountID() {
    return apiAccountID;
  }

  @Override
  public String getApiAccountToken() {
    return apiAccountToken;
  }

  @Override
  public String getApiToken() {
    return apiToken;
  }

  @Override
  public int getErrorCount() {
    return errorCount;
  }

  @Override
  public AccountService getAccountService() {
    return accountService;
  }

  @Override
  public ChannelService getChannelService() {
    return channelService;
  }

  @Override
  public ProximityService getProximityService() {
    return proximityService;
  }

  @Override
  public DeviceService getDeviceService() {
    return deviceService;
  }

  @Override
  public JobService getJobService() {
    return jobService;
  }

  @Override
  public PartitionService getPartitionService() {
    return partitionService;
  }

  @Override
  public ThingService getThingService() {
    return thingService;
  }

  @Override
  public TagService getTagService() {
    return tagService;
  }

  @Override
  public Channel getChannel(String channelReference) {
    // A cache read failure is logged, reported to client listeners through fireHandleException and
    // turned into null, so callers treat it like an unknown channel.
    try {
      return nucleusCache.getChannel(channelReference);
    } catch (IOException e) {
      e.printStackTrace();
      String msg = "Failed to open or read cached data. " + e.getLocalizedMessage();
      LOGGER.severe(msg);
      fireHandleException(e);
      return null;
    }
  }

  @Override
  public Channel getCurrentChannel() {
    // With no current channel, the null reference goes straight to the cache lookup.
    return getChannel(currentChannelRef);
  }

  @Override
  public Map<String, Channel> getChannelMap() {
    return nucleusCache.getChannelMap();
  }

  @Override
  public String getCurrentChannelRef() {
    return currentChannelRef;
  }

  void setCurrentChannelRef(String channelRef) {
    LOGGER.info("Setting current channel to " + channelRef);
    currentChannelRef = channelRef;
  }

  @Override
  public boolean isNetworkAvailable() {
    return networkAvailable;
  }

  @Override
  public void setNetworkAvailable(Boolean flag) {
    // The HTTP layer gets the flag on every call, changed or not; flag is unboxed in the
    // comparison below, so null is not accepted.
    HttpFacade httpFacade = HttpClientFactory.factory();
    httpFacade.setNetworkAvailable(flag);
    // Example transition from false to true with a device token: onInternetActive(true) fires,
    // onConnected(true) fires if the client was disconnected, and the send manager starts. From
    // true to false, listeners get onInternetActive(false), the client is disconnected and sending
    // stops; the poll manager is never touched here.
    if (flag != networkAvailable) {
      LOGGER.info("Network available is " + flag + " and IS CHANGED since last call");
      networkAvailable = flag;
      fireOnInternetActive(flag);
      // Reconnection requires the device to already hold a token, and getClientDevice must not be
      // null at this point.
      if (flag && getClientDevice().getDeviceToken() != null) {
        setConnected(true);
      }
      if (!flag) {
        LOGGER.info("Network is not available - stopping send manager...");
        setConnected(false);
        sendManager.stop();
      } else {
        LOGGER.info("Network is available - starting send manager...");
        sendManager.start();
      }
    } else {
      LOGGER.info("Network available is " + flag + ", but no change since last call");
    }
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public void setActive(boolean active, GeneralResponseHandler responseHandler) {
    // The send manager is started before the state command is queued, so the command can go out
    // whichever way the flag goes.
    sendManager.start();
    DeviceSetActiveCommand command = new DeviceSetActiveCommand(this, active, responseHandler);
    sendManager.queue(command);
    // Going to the foreground ends background fetching, clears backgroundExpiry so
    // checkInactiveTime stays idle, and starts polling only when the device has a token and
    // shouldPoll agrees.
    if (active) {
      if (pollManager.getEnableBackgroundFetch()) {
        pollManager.stopFetching();
      }
      pollManager.setAppInBackground(false);
      backgroundExpiry = 0;
      if (device.getDeviceToken() != null && shouldPoll()) {
        LOGGER.info("Starting poll manager...");
        pollManager.start();
      }
    } else {
      // Going to the background starts background fetching if enabled, records when inactivity
      // began and stops polling.
      if (pollManager.getEnableBackgroundFetch()) {
        pollManager.startFetching();
      }
      backgroundExpiry = System.currentTimeMillis();
      pollManager.stop();
    }
    // Assigned last, so isActive still reports the previous state while the steps above run.
    this.active = active;
  }

  @Override
  public void checkInactiveTime() {
    // Example: backgroundMaxTime 60000, inactive since 1000, now 61000 gives a difference of
    // 60000, which meets the limit and fires onInactiveExpiration. backgroundExpiry is not cleared
    // here, so every later call fires again until setActive(true) or resetBackgroundExpiry clears
    // it.
    if (backgroundExpiry != 0 && backgroundMaxTime > 0) {
      long now = System.currentTimeMillis();
      long timeDiff = now - backgroundExpiry;
      if (timeDiff >= backgroundMaxTime) {
        LOGGER.info("POWERSAVING : Background timer has fired. User setting is "
            + backgroundMaxTime + " seconds, been " + timeDiff + " seconds.");
        handleOnInactiveExpiration();
      }
    }
  }

  @Override
  public boolean isConnected() {
    return connected;
  }

  void setConnected(boolean connected) {
    // The event is dispatched before the field changes, so a listener run synchronously by the
    // task still sees the old value from isConnected.
    if (connected != this.connected) {
      fireOnConnected(connected);
    }
    this.connected = connected;
  }

  @Override
  public boolean shouldPoll() {
    boolean goPoll = false;
    // Polling needs a current channel that is in the cache. Example: a channel with 2 members and
    // no open invitations gives false; 3 members give true; 2 members with a pending invitation
    // give true unless the channel was left.
    if (currentChannelRef != null && !currentChannelRef.isEmpty()) {
      ChannelImpl channel = (ChannelImpl) getChannel(currentChannelRef);
      if (channel != null) {
        goPoll = channel.getMembersCount() > 2
            || (channel.hasPendingInvitations() && !channel.hasLeftChannel());
      }
    }
    return goPoll;
  }

  @Override
  public boolean shouldTrack() {
    // Scans every cached channel and stops at the first one that has invitations or activity and
    // has not been left; an empty cache yields false.
    for (String channelRef : nucleusCache.getChannelRefList()) {
      Channel channel = getChannel(channelRef);
      if (channel != null
          && (channel.hasPendingInvitations() || channel.hasActivity())
          && !channel.hasLeftChannel()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void enablePolling(boolean enableFlag) {
    LOGGER.info("Enable polling: " + enableFlag);
    // Enabling does nothing while polling is already running, but disabling always calls stop.
    if (enableFlag && !pollManager.isRunning()) {
      pollManager.start();
    } else if (!enableFlag) {
      pollManager.stop();
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public String getApplicationVersion() {
    return applicationVersion;
  }

  @Override
  public void setApplicationVersion(String version) {
    applicationVersion = version;
  }

  @Override
  public void addListener(ListenerType listenerType, NucleusListener listener) {
    // A listener is stored only when it implements the interface matching its type and is not
    // already registered. A duplicate or mismatched listener, or any other ListenerType value,
    // throws IllegalArgumentException; a null type fails with NullPointerException at equals.
    Vector<NucleusListener> listeners = listenerMap.get(listenerType);
    if (listenerType.equals(ListenerType.CLIENT) && !listeners.contains(listener) && listener instanceof NucleusClientListener) {
      listeners.add(listener);

    } else if (listenerType.equals(ListenerType.MEMBERS) && !listeners.contains(listener) && listener instanceof NucleusMemberListener) {
      listeners.add(listener);

    } else if (listenerType.equals(ListenerType.MESSAGES) && !listeners.contains(listener) && listener instanceof NucleusMessageListener) {
      listeners.add(listener);

    } else if (listenerType.equals(ListenerType.CHANNEL) && !listeners.contains(listener) && listener instanceof NucleusChannelListener) {
      listeners.add(listener);

    } else if (listenerType.equals(ListenerType.TELEMETRY) && !listeners.contains(listener) && listener instanceof NucleusTelemetryListener) {
      listeners.add(listener);

    } else {
      throw new IllegalArgumentException("Unexpected listener or type");
    }
  }

  @Override
  public void removeListener(ListenerType listenerType, NucleusListener listener) {
    // No duplicate check here: removing a listener that was never added is a no-op, while a type
    // mismatch throws IllegalArgumentException.
    Vector<NucleusListener> listeners = listenerMap.get(listenerType);
    if (listenerType.equals(ListenerType.CLIENT) && listener instanceof NucleusClientListener) {
      listeners.remove(listener);
    } else if (listenerType.equals(ListenerType.MEMBERS) && listener instanceof NucleusMemberListener) {
      listeners.remove(listener);
    } else if (listenerType.equals(ListenerType.MESSAGES) && listener instanceof NucleusMessageListener) {
      listeners.remove(listener);
    } else if (listenerType.equals(ListenerType.CHANNEL) && listener instanceof NucleusChannelListener) {
      listeners.remove(listener);
    } else if (listenerType.equals(ListenerType.TELEMETRY) && listener instanceof NucleusTelemetryListener) {
      listeners.remove(listener);
    } else {
      throw new IllegalArgumentException("Unexpected listener or type");
    }
  }

  @Override
  public ClientDevice getClientDevice() {
    return device;
  }

  public AccountInfo getAccount() {
    return accountInfo;
  }

  void setAccountInfo(AccountInfo accountInfo) {
    this.accountInfo = accountInfo;
  }

  void fireHandleUnsupportedVersion(String minVersion) {
    // Logs on the caller's thread, then dispatches through runTask. The cast is sound because
    // addListener lets only NucleusClientListener into CLIENT. Adding or removing listeners while
    // this for-each loop iterates can make the Vector's fail-fast iterator throw
    // ConcurrentModificationException. Later fire methods repeat this pattern for their own
    // listener type.
    LOGGER.info("handleUnsupportedVersion: " + minVersion);
    Runnable r = () -> {
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.handleUnsupportedVersion(minVersion);
      }
    };
    runTask(r);
  }

  void fireHandleOldVersion(String currentVersion) {
    // Same CLIENT dispatch pattern, passing the current version string through unchanged.
    LOGGER.info("handleOldVersion: " + currentVersion);
    Runnable r = () -> {
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.handleOldVersion(currentVersion);
      }
    };
    runTask(r);
  }

  void fireOnConnected(boolean connectedFlag) {
    // Reached only through setConnected, which calls it on state transitions.
    LOGGER.info("onConnected: " + connectedFlag);
    Runnable r = () -> {
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onConnected(connectedFlag);
      }
    };
    runTask(r);
  }

  void fireHandleServerMessage(String message) {
    LOGGER.info("handleServerMessage: " + message);
    Runnable r = () -> {
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.handleServerMessage(message);
      }
    };
    runTask(r);
  }

  void fireHandleServerRequest(URL url) {
    // Hands the URL to every client listener without parsing it.
    LOGGER.info("handleServerRequest: " + url);
    Runnable r = () -> {
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.handleServerRequest(url);
      }
    };
    runTask(r);
  }

  void fireHandleRequestError(String command, OperationStatus operationStatus, int statusCode, String errorMessage) {
    // The log line is built inside the runnable, so it names the thread that actually runs the
    // task.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : handleRequestError: " + command + ", errorMessage: " + errorMessage);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.handleRequestError(command, operationStatus, statusCode, errorMessage);
      }
    };
    runTask(r);
  }

  void fireHandleException(Throwable exception) {
    // Used by getChannel and lookupOrNewChannel to report cache failures instead of throwing them.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : handleException: " + exception);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.handleException(exception);
      }
    };
    runTask(r);
  }

  void fireOnError(int errorCode, String errorMessage) {
    // Reached through handleOnError, including from the location update failure path with code 0.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : handleOnError: " + errorMessage + ", errorCode: " + errorCode);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onError(errorCode, errorMessage);
      }
    };
    runTask(r);
  }

  void fireOnErrorReset() {
    // Fired on every resetErrorCount call, even when the count was already zero.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : fireOnErrorReset");
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onErrorReset();
      }
    };
    runTask(r);
  }

  void fireOnInactiveExpiration() {
    // Triggered through handleOnInactiveExpiration, which checkInactiveTime calls once the
    // background limit is reached.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : OnInactiveExpiration");
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onInactiveExpiration();
      }
    };
    runTask(r);
  }

  void fireHandleLowPowerNotiication() {
    // Logs and dispatches on the task's thread; it is reached only through
    // handleOnLowPowerNotification.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : OnLowPowerNotiication");
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onLowPowerNotification();
      }
    };
    runTask(r);
  }

  void fireOnInternetActive(boolean onlineFlag) {
    // Called by setNetworkAvailable only when availability actually changes.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : onInternetActive: " + onlineFlag);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onInternetActive(onlineFlag);
      }
    };
    runTask(r);
  }

  void fireOnDeviceLocationChange(NucleusLocation nucleusLocation) {
    // Called by setLocationUpdate before the device's location is pushed.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : OnDeviceLocationChange: " + nucleusLocation);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CLIENT);
      for (NucleusListener listener : listeners) {
        NucleusClientListener clientListener = (NucleusClientListener) listener;
        clientListener.onDeviceLocationChange(nucleusLocation);
      }
    };
    runTask(r);
  }

  void fireOnChange(String channelRef, List<ChangeType> changes) {
    // Goes to CHANNEL listeners and carries the whole list of change kinds in a single callback.
    Runnable r = () -> {
      LOGGER.info(Thread.currentThread() + " : onChange: " + channelRef + ", changes: " + changes);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CHANNEL);
      for (NucleusListener listener : listeners) {
        NucleusChannelListener channelListener = (NucleusChannelListener) listener;
        channelListener.onChange(channelRef, changes);
      }
    };
    runTask(r);
  }

  void fireHandleBoot(String channel, Member bootedBy) {
    Runnable r = () -> {
      // The log reads bootedBy's screen name before any listener runs, so bootedBy must not be
      // null.
      LOGGER.info(Thread.currentThread().getName()
          + " : handleBoot: " + channel + " : " + bootedBy.getScreenName());
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.MEMBERS);
      for (NucleusListener listener : listeners) {
        NucleusMemberListener memberListener = (NucleusMemberListener) listener;
        memberListener.handleBoot(channel, bootedBy);
      }
    };
    runTask(r);
  }

  void fireOnPropertyChange(String channelRef, Property property) {
    Runnable r = () -> {
      // Forwards the channel reference and changed property unchanged to CHANNEL listeners.
      LOGGER.info(Thread.currentThread()
          + " : onPropertyChange: " + channelRef + ", property: " + property);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CHANNEL);
      for (NucleusListener listener : listeners) {
        NucleusChannelListener channelListener = (NucleusChannelListener) listener;
        channelListener.onPropertyChange(channelRef, property);
      }
    };
    runTask(r);
  }

  void fireOnChannelHealthChange(String channelRef, HealthType oldHealth, HealthType newHealth) {
    Runnable r = () -> {
      // Both the old and new health are passed, so listeners can see the direction of the change.
      LOGGER.info(Thread.currentThread()
          + " : fireOnChannelHealthChange: " + channelRef
          + ", oldHealth: " + oldHealth
          + ", newHealth: " + newHealth);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.CHANNEL);
      for (NucleusListener listener : listeners) {
        NucleusChannelListener channelListener = (NucleusChannelListener) listener;
        channelListener.onChannelHealthChange(channelRef, oldHealth, newHealth);
      }
    };
    runTask(r);
  }

  void fireOnMessageChange(ChannelMessage message) {
    Runnable r = () -> {
      // The log reads the message's channel reference, so the message must not be null.
      LOGGER.info("onMessageChange: " + message.getChannelRef() + " - " + message);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.MESSAGES);
      for (NucleusListener listener : listeners) {
        NucleusMessageListener messageListener = (NucleusMessageListener) listener;
        messageListener.onMessageChange(message);
      }
    };
    runTask(r);
  }

  void fireOnDatapointChange(Datapoint datapoint) {
    Runnable r = () -> {
      // The only dispatch that reaches TELEMETRY listeners.
      LOGGER.info(Thread.currentThread() + " : onDatapoint: " + datapoint);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.TELEMETRY);
      for (NucleusListener listener : listeners) {
        NucleusTelemetryListener telemetryListener = (NucleusTelemetryListener) listener;
        telemetryListener.onDatapointChange(datapoint);
      }
    };
    runTask(r);
  }

  void fireOnMemberProfileChange(Member member) {
    Runnable r = () -> {
      // Goes to MEMBERS listeners, like the other member events below.
      LOGGER.info(Thread.currentThread() + " : onProfileChange: " + member);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.MEMBERS);
      for (NucleusListener listener : listeners) {
        NucleusMemberListener memberListener = (NucleusMemberListener) listener;
        memberListener.onProfileChange(member);
      }
    };
    runTask(r);
  }

  void fireOnMemberStatusChange(Member member) {
    Runnable r = () -> {
      // Same MEMBERS dispatch, for status changes.
      LOGGER.info(Thread.currentThread() + " : onStatusChange: " + member);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.MEMBERS);
      for (NucleusListener listener : listeners) {
        NucleusMemberListener memberListener = (NucleusMemberListener) listener;
        memberListener.onStatusChange(member);
      }
    };
    runTask(r);
  }

  void fireOnMemberPresenceChange(Member member) {
    Runnable r = () -> {
      // The log reads the member's presence state, so the member must not be null.
      LOGGER.info("onPresenceChange: " + member
          + ", presenceState = " + member.getPresenceState());
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.MEMBERS);
      for (NucleusListener listener : listeners) {
        NucleusMemberListener memberListener = (NucleusMemberListener) listener;
        memberListener.onPresenceChange(member);
      }
    };
    runTask(r);
  }

  void fireOnMemberLocationChange(Member member, NucleusLocation location) {
    Runnable r = () -> {
      // The location is passed to listeners separately from the member.
      LOGGER.info("onLocationChange: " + member);
      Vector<NucleusListener> listeners = listenerMap.get(ListenerType.MEMBERS);
      for (NucleusListener listener : listeners) {
        NucleusMemberListener memberListener = (NucleusMemberListener) listener;
        memberListener.onLocationChange(member, location);
      }
    };
    runTask(r);
  }

  void resetBackgroundExpiry() {
    // With a zero expiry, checkInactiveTime stops firing until the next setActive(false).
    backgroundExpiry = 0;
  }

  @Override
  public long getBackgroundMaxTime() {
    return backgroundMaxTime;
  }

  @Override
  public void setBackgroundMaxTime(long backgroundMaxTime) {
    // Stored as given, with no validation; see checkInactiveTime for how values of zero or below
    // behave.
    this.backgroundMaxTime = backgroundMaxTime;
  }

  @Override
  public void setEnableBackgroundFetch(boolean enable, int fetchIntervalInSeconds) {
    // Background fetch settings live in the poll manager; this class only forwards them.
    if (pollManager != null) {
      pollManager.setEnableBackgroundFetch(enable, fetchIntervalInSeconds);
    }
  }

  @Override
  public void setEnableBackgroundFetch(boolean enable) {
    if (pollManager != null) {
      pollManager.setEnableBackgroundFetch(enable);
    }
  }

  @Override
  public long getSentTime() {
    return sentTime;
  }

  void setSentTime(long sentTime) {
    this.sentTime = sentTime;
  }

  URL getBaseUrl(String command) throws MalformedURLException {
    // The command becomes the URL path after a leading slash. A port of -1 makes java.net.URL use
    // the protocol's default port.
    return new URL(protocol, serverName, port, "/" + command);
  }

  @Override
  public void setServerTarget(String protocol, String serverName, int port) {
    // Stored only; nothing is validated until getBaseUrl builds a URL.
    this.protocol = protocol;
    this.serverName = serverName;
    this.port = port;
  }

  @Override
  public void stopService() {
    // Pauses sending, polling and the tracking flag; the executor and listeners stay as they are.
    sendManager.stop();
    pollManager.stop();
    enableLocationServices(false);
  }

  @Override
  public void resumeService() {
    // Sending always restarts, but polling resumes only if shouldPoll agrees and it is not already
    // running; unlike setActive, no device token is checked.
    sendManager.start();
    if (shouldPoll() && !pollManager.isRunning()) {
      pollManager.start();
    }
    enableLocationServices(true);
  }

  @Override
  public boolean useSynchronousRequests() {
    return useSynchronousRequests;
  }

  @Override
  public void setSynchronousRequests(boolean useFlag) {
    useSynchronousRequests = useFlag;
  }

  @Override
  public boolean isAutoRetrieveMemberProfile() {
    return autoRetrieveMemberProfile;
  }

  @Override
  public void setAutoRetrieveMemberProfile(boolean flag) {
    autoRetrieveMemberProfile = flag;
  }

  void cleanupMemberships(List<String> liveChannels) {
    // Hands the list of live channel references to the cache's keepChannels.
    nucleusCache.keepChannels(liveChannels);
  }

  ChannelImpl lookupOrNewChannel(String channelReference) {
    // A cache read failure also yields null here, which leads to a new channel being created. If
    // storing it fails, listeners are told but the new channel is still returned, uncached.
    ChannelImpl channel = (ChannelImpl) getChannel(channelReference);
    if (channel == null) {
      LOGGER.info("Creating new channel: " + channelReference);
      channel = new ChannelImpl(this, channelReference);
      try {
        nucleusCache.putChannel(channel);
      } catch (IOException e) {
        e.printStackTrace();
        String msg = "Failed to putMessage new channel in cache. channelRef="
            + channelReference + " - " + e.getLocalizedMessage();
        LOGGER.severe(msg);
        fireHandleException(new NucleusException(msg, e));
      }
    }
    return channel;
  }

  @Override
  public boolean isPolling() {
    return pollManager.isRunning();
  }

  @Override
  public boolean isQueued(CommandType commandType) {
    return sendManager.contains(commandType);
  }

  @Override
  public boolean handleOpenUrl(URL url, String customUri, ChannelJoinResponseHandler responseHandler) {
    // Always throws in this implementation, whatever the arguments.
    throw new UnsupportedOperationException("This method is not supported by the base Java SDK");
  }

  @Override
  public void handleOnError(int errorCode, String errorMessage) {
    fireOnError(errorCode, errorMessage);
  }

  @Override
  public void handleOnInactiveExpiration() {
    fireOnInactiveExpiration();
  }

  @Override
  public void handleOnLowPowerNotification() {
    fireHandleLowPowerNotiication();
  }

  @Override
  public void dispose() {
    // Only raises the flag; the managers and executor keep running, and destroy is what stops
    // them.
    disposed = true;
  }

  void removeChannel(String channelRef) throws IOException {
    LOGGER.info("Removing channel " + channelRef);
    // If the cache throws, the exception propagates before the current channel reference is
    // touched.
    nucleusCache.removeChannel(channelRef);
    if (currentChannelRef != null && currentChannelRef.equals(channelRef)) {
      currentChannelRef = null;
    }
  }

  private void clearPartitionData() {
    // The device must be non-null here; its token is dropped so work for a new partition cannot
    // reuse the old registration.
    device.setDeviceToken(null);
    accountInfo = null;
    currentChannelRef = null;
  }

  void reset() {
    clearPartitionData();
    // The send manager is restarted. The poll manager is started and then stopped, so it always
    // ends up stopped.
    sendManager.stop();
    sendManager.start();
    pollManager.start();
    pollManager.stop();
  }

  @Override
  public boolean isChannelValid(String channelRef) {
    // A cache read failure also reports the channel as invalid.
    ChannelImpl channel = (ChannelImpl) getChannel(channelRef);
    return (channel != null);
  }

  @Override
  public boolean isTracking() {
    return isTracking;
  }

  @Override
  public void enableLocationServices(boolean tracking) {
    this.isTracking = tracking;
  }

  @Override
  public void setLocationUpdate(NucleusLocation nucleusLocation) {
    // Listeners hear about the new location before it is pushed to the server, whether or not that
    // push later succeeds.
    this.fireOnDeviceLocationChange(nucleusLocation);
    ClientDevice device = getClientDevice();
    if (device != null) {
      device.setCurrentLocation(nucleusLocation, new DeviceSetDatapointResponseHandler() {
        @Override
        public void onSuccess(Datapoint updatedDatapoint) {
          // DeviceSetDatapointCommand has already told the listeners.
        }

        @Override
        public void onFailure(OperationStatus operationStatus, int statusCode, String errorMessage, boolean retryable) {
          // Failures reach client listeners as an onError with code 0 and the server's message.
          handleOnError(0, errorMessage);
        }

      });
    }
  }

  @Override
  public List<String> getChannelMemberships() {
    // Returns the stored list itself, so callers see and can change the same list.
    return channelMemberships;
  }

  void setChannelMemberships(List<String> channelMemberships) {
    this.channelMemberships = channelMemberships;
  }

  @Override
  public Map<String, String> getPartitionProperties() {
    // The view reflects later changes to the current map. After setPartitionProperties, views
    // handed out earlier still show the old map.
    return Collections.unmodifiableMap(partitionProperties);
  }

  void setPartitionProperties(Map<String, String> partitionProperties) {
    // Stores the caller's map by reference.
    this.partitionProperties = partitionProperties;
  }

  @Override
  public String getIdmProvider() {
    return idmProvider;
  }

  void setIdmProvider(String idmProvider) {
    this.idmProvider = idmProvider;
  }

  @Override
  public String getIdmUrl() {
    return idmUrl;
  }

  void setIdmUrl(String idmUrl) {
    this.idmUrl = idmUrl;
  }

  @Override
  public List<String> getActorAttributes() {
    return actorAttributes;
  }

  public void setActorAttributes(List<String> actorAttributes) {
    this.actorAttributes = actorAttributes;
  }

  void incrementErrorCount() {
    // Plain int counter with no upper bound, only changed here and in resetErrorCount.
    errorCount++;
  }

  void resetErrorCount() {
    // Listeners are told on every call, not only when the count was non-zero.
    errorCount = 0;
    fireOnErrorReset();
  }

  RunnablePrerequisite getRunnablePrerequisite() {
    return runnablePrerequisite;
  }

  @Override
  public void setRunnablePrerequisite(RunnablePrerequisite prerequisite) {
    this.runnablePrerequisite = prerequisite;
  }

  NucleusCache getCache() {
    return nucleusCache;
  }

  @Override
  public void purgeCache(String channelRef) throws IOException {
    // Unlike removeChannel, this leaves currentChannelRef pointing at the purged channel.
    nucleusCache.removeChannel(channelRef);
  }

  public Thing newThing(String thingType, String description, String serialNo, String manufacturer,
      String part, String model, NucleusLocation location, boolean networkAttached) {
    // The new thing is tagged with the partition key active at the time of the call.
    return new Thing(thingType, apiKey, description, serialNo, manufacturer, model, part, location, networkAttached);
  }

  Vector<NucleusListener> getListener(ListenerType listenerType) {
    // Returns the live Vector, so changes through it affect dispatch directly.
    return listenerMap.get(listenerType);
  }

}
