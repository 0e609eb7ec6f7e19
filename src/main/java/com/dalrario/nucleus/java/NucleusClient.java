/*
 * Wraps a core client built by NucleusFactory and forwards the interface calls to it, adding a
 * background network monitor and a MAC-based device id. The constructor builds the core, marks the
 * network available and starts a single-thread scheduler that probes a TCP host every two minutes,
 * writing the result into the core's network-available flag. stopService and dispose shut that
 * scheduler down before delegating, and resumeService reschedules the probe, on a new scheduler if
 * the old one was shut down, before delegating. The core reference is shared by caller threads and
 * the probe thread.
 */
package com.dalrario.nucleus.java;

import com.dalrario.nucleuslib.AccountService;
import com.dalrario.nucleuslib.Channel;
import com.dalrario.nucleuslib.ChannelService;
import com.dalrario.nucleuslib.DeviceService;
import com.dalrario.nucleuslib.JobService;
import com.dalrario.nucleuslib.NucleusClientCore;
import com.dalrario.nucleuslib.NucleusDefaultTaskFactory;
import com.dalrario.nucleuslib.PartitionService;
import com.dalrario.nucleuslib.ProximityService;
import com.dalrario.nucleuslib.RunnablePrerequisite;
import com.dalrario.nucleuslib.TagService;
import com.dalrario.nucleuslib.ThingService;
import com.dalrario.nucleuslib.core.CachePolicy;
import com.dalrario.nucleuslib.core.ClientDevice;
import com.dalrario.nucleuslib.core.NucleusFactory;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.listeners.NucleusListener;
import com.dalrario.nucleuslib.responsehandlers.ChannelJoinResponseHandler;
import com.dalrario.nucleuslib.responsehandlers.GeneralResponseHandler;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.ListenerType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Java NucleusClient that delegates to a core client and periodically
 * checks network availability.
 * <p>
 * It contains references to the API interfaces and the Device.
 * </p>
 * 
 */
public class NucleusClient implements NucleusClientCore {
    private static final String LOG_TAG = NucleusClient.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    /**
     * Set once in the constructor; every interface method below reaches the core through this
     * reference.
     */
    private NucleusClientCore nucleusClientCore;
    /**
     * Shut down by stopService and dispose, and replaced by resumeExecutor when found shut down.
     */
    private ScheduledExecutorService networkCheckExecutor;

    public NucleusClient(ClientDevice clientDevice, String apiAccountID, String apiAccountToken, String userDir, CachePolicy cachePolicy) throws IOException {
    	// Any IOException from building the core propagates, and the monitor is then never
    	// started.
    	nucleusClientCore = NucleusFactory.nucleusClient(clientDevice, apiAccountID, apiAccountToken, userDir,
                new NucleusDefaultTaskFactory(), cachePolicy);
    	// Optimistically marks the network available; the first probe, scheduled with zero initial
    	// delay, confirms or clears this.
    	nucleusClientCore.setNetworkAvailable(true);
        networkCheckExecutor = Executors.newScheduledThreadPool(1);
        // Returns without waiting for the first probe, which runs on the scheduler thread.
        resumeExecutor();
    }

    /**
     * Schedules the probe at a fixed two-minute rate with no initial delay, creating a new
     * scheduler first if the current one was shut down.
     */
    private void resumeExecutor() {
        // a stopped executor cannot take new tasks, so start a fresh one
        if (networkCheckExecutor.isShutdown()) {
            networkCheckExecutor = Executors.newScheduledThreadPool(1);
        }
        // this will check for network connection every two minutes
    	networkCheckExecutor.scheduleAtFixedRate(new Runnable() {

            // Each run opens a blocking TCP connection and maps success or failure onto the core's
            // network-available flag. The host and port properties are read on every run, so
            // changes take effect at the next probe. InetSocketAddress also resolves the host name
            // on every run.
            @Override
            public void run() {
                
                // The host probed can be set (nucleus.networkCheckHost, nucleus.networkCheckPort).
                InetSocketAddress socketAddress = new InetSocketAddress(
                        System.getProperty("nucleus.networkCheckHost", "www.google.com"),
                        Integer.getInteger("nucleus.networkCheckPort", 80));

                // Renames the pooled worker thread on each run so its activity is identifiable in
                // thread dumps and logs.
                Thread.currentThread().setName("network-monitor");
                // Stays null if open fails, which lets the finally block skip closing.
                SocketChannel channel = null;

                try {

                    // Opening can itself throw IOException, which is handled the same way as a
                    // failed connect.
                    channel = SocketChannel.open();
                    // Blocking, so connect waits for the handshake to complete; runs of this task
                    // never overlap on the single scheduler thread.
                    channel.configureBlocking(true);
                    // Reaching the next line means the connection was established.
                    channel.connect(socketAddress);
                    // Only reached after a completed connect, so a single successful probe
                    // restores availability.
                    nucleusClientCore.setNetworkAvailable(true);
                    LOGGER.info("INTERNET CONNECTION SUCCEEDED.");
                    
                } catch (IOException | UnresolvedAddressException e) {
                	// UnresolvedAddressException is thrown by connect when the host name could not
                	// be resolved, so a DNS failure counts as no network. Catching both types also
                	// keeps the periodic task alive, since a task that throws is not run again by
                	// a ScheduledExecutorService.
                	e.printStackTrace();
                	LOGGER.severe("INTERNET CONNECTION FAILED. " + e.getLocalizedMessage());
                	// The flag stays false until a later run connects successfully and sets it
                	// back to true.
                	nucleusClientCore.setNetworkAvailable(false);
                } finally {
                    // Closes the channel after both success and failure, so no probe leaves a
                    // socket open.
                    if (channel != null) {
                        try {
                            channel.close();
                        } catch (IOException e) {
                        	// A close failure is only logged; the availability flag has already
                        	// been set by this point.
                        	LOGGER.severe("FAILED TO CLOSE SOCKET CHANNEL. " + e.getLocalizedMessage());
                        	e.printStackTrace();
                        }
                    }
                }

            }

        }, 0, 2, TimeUnit.MINUTES);
    }

    /**
     * Generate a unique Device Id based on this device MAC address
     * 
     * @return the generated DeviceID
     * @throws UnsupportedEncodingException
     * @throws SocketException 
     * @throws UnknownHostException 
     */
    public String createIDFromMac() throws UnknownHostException, SocketException, UnsupportedEncodingException {
        // Builds a dash-separated hex string of the local hardware address, appends a suffix and
        // hashes it into a name-based UUID, so the same address always yields the same id.
        StringBuilder sb = new StringBuilder();

        // Throws UnknownHostException if the local host name cannot be resolved.
        InetAddress ip = InetAddress.getLocalHost();
        // Null when no network interface is bound to the local host address.
        NetworkInterface network = NetworkInterface.getByInetAddress(ip);

        // getHardwareAddress can itself return null, for example for a loopback interface.
        byte[] mac = network != null ? network.getHardwareAddress() : null;
	    if (null == mac) {
	    	// Fixed fallback bytes, so any host without a readable hardware address produces the
	    	// same id.
	    	mac = "12345".getBytes();
	    }
	
	    for (int i = 0; i < mac.length; i++) {
	        // Two uppercase hex digits per byte, with a dash between bytes but not after the last.
	        // For example, bytes 0x00, 0x1A, 0xFF give "00-1A-FF", because a negative byte formats
	        // as its unsigned value.
	        sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
	    }
        // With the example address, the hashed text becomes "00-1A-FF.nucleus".
        sb.append(".nucleus");

        // Uses the charset-name overload, which declares UnsupportedEncodingException even though
        // UTF-8 is always supported.
        byte[] bytesOfMessage = sb.toString().getBytes("UTF-8");

        // nameUUIDFromBytes produces an MD5-based type 3 UUID, returned in its 36-character
        // hyphenated form.
        return UUID.nameUUIDFromBytes(bytesOfMessage).toString();
	}
    
    @Override
	public void setAPIAccount(String apiAccountID, String apiAccountToken) throws IOException {
		// Pure delegation; an IOException from the core reaches the caller unchanged.
		nucleusClientCore.setAPIAccount(apiAccountID, apiAccountToken);
	}
	
	@Override
	public void setActivePartition(String apiKey, String apiToken)
			throws IOException {
		nucleusClientCore.setActivePartition(apiKey, apiToken);
	}
	
	@Override
	public void leaveActivePartition() {
		nucleusClientCore.leaveActivePartition();
	}

	@Override
	public String getApiAccountID() {
		return nucleusClientCore.getApiAccountID();
	}

	@Override
	public String getApiAccountToken() {
		return nucleusClientCore.getApiAccountToken();
	}

	@Override
	public String getApiKey() {
		return nucleusClientCore.getApiKey();
	}

	@Override
	public String getApiToken() {
		return nucleusClientCore.getApiToken();
	}

	@Override
	public int getErrorCount() {
		return nucleusClientCore.getErrorCount();
	}

	@Override
	public AccountService getAccountService() {
		return nucleusClientCore.getAccountService();
	}

	@Override
	public ChannelService getChannelService() {
		return nucleusClientCore.getChannelService();
	}

	@Override
	public ProximityService getProximityService() {
		return nucleusClientCore.getProximityService();
	}

	@Override
	public DeviceService getDeviceService() {
		return nucleusClientCore.getDeviceService();
	}

	@Override
	public JobService getJobService() {
		return nucleusClientCore.getJobService();
	}

	@Override
	public PartitionService getPartitionService() {
		return nucleusClientCore.getPartitionService();
	}

	@Override
	public ThingService getThingService() {
		return nucleusClientCore.getThingService();
	}

	@Override
	public TagService getTagService() {
		return nucleusClientCore.getTagService();
	}

	@Override
	public Channel getChannel(String channelRef) {
		return nucleusClientCore.getChannel(channelRef);
	}

	@Override
	public Channel getCurrentChannel() {
		return nucleusClientCore.getCurrentChannel();
	}

	@Override
	public Map<String, Channel> getChannelMap() {
		return nucleusClientCore.getChannelMap();
	}

	@Override
	public String getCurrentChannelRef() {
		return nucleusClientCore.getCurrentChannelRef();
	}

	@Override
	public boolean isNetworkAvailable() {
		// Reflects the most recent probe result or manual setting, whichever came last.
		return nucleusClientCore.isNetworkAvailable();
	}

	@Override
	public void setNetworkAvailable(Boolean flag) {
		// A value set here lasts only until the next probe run, at most two minutes later,
		// overwrites it.
		nucleusClientCore.setNetworkAvailable(flag);
	}

	@Override
	public boolean isActive() {
		return nucleusClientCore.isActive();
	}

	@Override
	public void setActive(boolean active, GeneralResponseHandler responseHandler) {
		nucleusClientCore.setActive(active, responseHandler);
	}

	@Override
	public void checkInactiveTime() {
		nucleusClientCore.checkInactiveTime();
	}

	@Override
	public boolean isConnected() {
		return nucleusClientCore.isConnected();
	}

	@Override
	public boolean shouldPoll() {
		return nucleusClientCore.shouldPoll();
	}

	@Override
	public boolean shouldTrack() {
		return nucleusClientCore.shouldTrack();
	}

	@Override
	public void enablePolling(boolean enabled) {
		nucleusClientCore.enablePolling(enabled);
	}

	@Override
	public boolean isPolling() {
		return nucleusClientCore.isPolling();
	}

	@Override
	public boolean isQueued(CommandType commandType) {
		return nucleusClientCore.isQueued(commandType);
	}

	@Override
	public boolean isDisposed() {
		return nucleusClientCore.isDisposed();
	}

	@Override
	public void dispose() {
		// shutdown lets a probe already in progress finish but cancels further runs. The scheduler
		// is stopped before the core is disposed.
		networkCheckExecutor.shutdown();
		nucleusClientCore.dispose();
	}

	@Override
	public String getApplicationVersion() {
		return nucleusClientCore.getApplicationVersion();
	}

	@Override
	public void setApplicationVersion(String applicationVersion) {
		nucleusClientCore.setApplicationVersion(applicationVersion);
	}

	@Override
	public void addListener(ListenerType listenerType, NucleusListener nucleusListener) {
		nucleusClientCore.addListener(listenerType, nucleusListener);
	}

	@Override
	public void removeListener(ListenerType listenerType, NucleusListener nucleusListener) {
		nucleusClientCore.removeListener(listenerType, nucleusListener);
	}

	@Override
	public ClientDevice getClientDevice() {
		return nucleusClientCore.getClientDevice();
	}

	@Override
	public long getSentTime() {
		return nucleusClientCore.getSentTime();
	}

	@Override
	public void setServerTarget(String protocol, String serverName, int port) {
		nucleusClientCore.setServerTarget(protocol, serverName, port);
	}

	@Override
	public void stopService() {
		// Stops monitoring before the core stops, so no new probe starts afterwards.
		networkCheckExecutor.shutdown();
		nucleusClientCore.stopService();
	}

	@Override
	public void resumeService() {
		// Probing restarts first and runs immediately, so the flag is refreshed as the core
		// resumes.
		resumeExecutor();
		nucleusClientCore.resumeService();
	}

	@Override
	public boolean useSynchronousRequests() {
		return nucleusClientCore.useSynchronousRequests();
	}

	@Override
	public void setSynchronousRequests(boolean synchronous) {
		nucleusClientCore.setSynchronousRequests(synchronous);
	}

	@Override
	public boolean isAutoRetrieveMemberProfile() {
		return nucleusClientCore.isAutoRetrieveMemberProfile();
	}

	@Override
	public void setAutoRetrieveMemberProfile(boolean autoRetrieve) {
		nucleusClientCore.setAutoRetrieveMemberProfile(autoRetrieve);
	}

	@Override
	public boolean handleOpenUrl(URL url, String customUri,
			ChannelJoinResponseHandler channelJoinResponseHandler) {
		return nucleusClientCore.handleOpenUrl(url, customUri, channelJoinResponseHandler);
	}

	@Override
	public void handleOnError(int errorCode, String errorMessage) {
		nucleusClientCore.handleOnError(errorCode, errorMessage);
	}

	@Override
	public void handleOnInactiveExpiration() {
		nucleusClientCore.handleOnInactiveExpiration();
	}

	@Override
	public void handleOnLowPowerNotification() {
		nucleusClientCore.handleOnLowPowerNotification();
	}

	@Override
	public boolean isChannelValid(String channelRef) {
		return nucleusClientCore.isChannelValid(channelRef);
	}

	@Override
	public boolean isTracking() {
		return nucleusClientCore.isTracking();
	}

	@Override
	public void enableLocationServices(boolean enabled) {
		nucleusClientCore.enableLocationServices(enabled);
	}

	@Override
	public void setLocationUpdate(NucleusLocation nucleusLocation) {
		nucleusClientCore.setLocationUpdate(nucleusLocation);
	}

	@Override
	public List<String> getChannelMemberships() {
		return nucleusClientCore.getChannelMemberships();
	}

	@Override
	public Map<String, String> getPartitionProperties() {
		return nucleusClientCore.getPartitionProperties();
	}

	@Override
	public String getIdmProvider() {
		return nucleusClientCore.getIdmProvider();
	}

	@Override
	public String getIdmUrl() {
		return nucleusClientCore.getIdmUrl();
	}

	@Override
	public List<String> getActorAttributes() {
		return nucleusClientCore.getActorAttributes();
	}

	@Override
	public long getBackgroundMaxTime() {
		return nucleusClientCore.getBackgroundMaxTime();
	}

	@Override
	public void setBackgroundMaxTime(long maxBackgroundTime) {
		nucleusClientCore.setBackgroundMaxTime(maxBackgroundTime);
	}

	@Override
	public void setRunnablePrerequisite(RunnablePrerequisite runnablePrerequisite) {
		nucleusClientCore.setRunnablePrerequisite(runnablePrerequisite);
	}

	@Override
	public void setEnableBackgroundFetch(boolean enable) {
		nucleusClientCore.setEnableBackgroundFetch(enable);
	}

	@Override
	public void setEnableBackgroundFetch(boolean enable,
			int fetchIntervalInSeconds) {
		nucleusClientCore.setEnableBackgroundFetch(enable, fetchIntervalInSeconds);
	}

	@Override
	public void purgeCache(String channelRef) throws IOException {
		// Delegated unchanged; a purge failure surfaces as an IOException from the core.
		nucleusClientCore.purgeCache(channelRef);
	}

}
