package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.responsehandlers.ChannelFetchResponseHandler;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Manages polling of the current channel and periodic fetching while the app is in the background.
 */
class PollManager {
    private static final String LOG_TAG = PollManager.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private NucleusClientImpl nucleus;

    /* a true value indicates that we are running, but we could be backing off, so we might not
       currently have a poll command queued up */
    private boolean running = false;

    /** thread pool used for polling messages */
    private ThreadPoolExecutor pollThreadPool;

    /** used to keep track of whether or not the app is in the foreground */
    private boolean appInBackground = false;

    /** determines whether background fetching is started when the app goes to the background */
    private boolean enabledBackgroundFetch = true;

    /** whether the background fetch timer is currently active */
    private boolean fetching = false;

    /** Timer object for fetching in the background */
    private Timer backgroundFetchTimer = null;

    /** Time interval in milliseconds between fetches */
    private static int bgFetchInterval = 300000;

    /** time in milliseconds to delay the startup of a background fetch */
    private static int bgFetchDelay = 300;

    /**
     * Class constructor. Creates a new instance of the poll manager, but does not start it.
     * 
     * @param nucleus           the client whose current channel is polled.
     */
    /*  package-private */ PollManager(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }

    /**
     * This method can be used to set the interval in seconds at which a
     * background fetch should be performed. The default is 5 minutes.
     * @param enable        A boolean indicating if background fetching should be enabled.
     * @param fetchInterval     An int indicating the fetch interval in seconds to be used for fetching
     *                          messages in the background. Values of zero or less keep the current interval.
     */
    void setEnableBackgroundFetch(boolean enable, int fetchInterval) {
        boolean reset = false;

        // if a fetch interval value has been specified
        if(fetchInterval > 0) {
            // Seconds become milliseconds in int arithmetic, e.g. 60 gives 60000, and inputs above
            // 2147483 overflow. bgFetchInterval is static, so the new value applies to every
            // PollManager instance and to the next timer scheduled.
            reset = bgFetchInterval != (fetchInterval * 1000);
            bgFetchInterval = fetchInterval * 1000;
        }

        // the enabled state is unchanged but the interval changed
        if(enabledBackgroundFetch == enable && reset) {
            // The enabled state is the same and the interval is new. While in the background the
            // timer is restarted so the new interval takes effect.
            if(enable && appInBackground) {
                stopFetching();
                startFetching();
            }
        } else {
            // A change in enabled state, or an unchanged interval, goes to the one-argument
            // overload. That overload does nothing when the state is unchanged.
            setEnableBackgroundFetch(enable);
        }
    }

    /**
     * This method indicates if the client has background fetching enabled or not
     * @return a boolean flag indicating if background fetching is enabled or not
     */
    boolean getEnableBackgroundFetch(){
        return enabledBackgroundFetch;
    }

    /**
     * Enables or disables background fetching. The default is enabled.
     * @param enable        A boolean indicating if background fetching should be enabled or not.
     */
    void setEnableBackgroundFetch(boolean enable){
        boolean reset = enabledBackgroundFetch != enable;

        if(reset){
            enabledBackgroundFetch = enable;
            if(!enable && backgroundFetchTimer != null){
                // kill the current timer
                stopFetching();
            } else if(enable && appInBackground) {
                // currently in the background: begin fetching
                startFetching();
            }
        }
    }

    /**
     * Marks the app as backgrounded and schedules FetchTimerTask. The first run is after
     * bgFetchDelay (300 ms), then every bgFetchInterval ms. Does nothing while fetching is already
     * true.
     */
    void startFetching(){
        appInBackground = true;

        if(!fetching){
            TimerTask timerTaskFetch = new FetchTimerTask();
            // A new Timer is built on each start because a cancelled java.util.Timer cannot
            // schedule again.
            backgroundFetchTimer = new Timer();
            backgroundFetchTimer.schedule(timerTaskFetch, bgFetchDelay, bgFetchInterval);
            fetching = true;
        }
    }

    /**
     * Cancelling the timer ends its thread after any task already running. The fetching flag is
     * cleared even when no timer was ever created.
     */
    void stopFetching(){
        if(backgroundFetchTimer != null){
            backgroundFetchTimer.cancel();
        }

        fetching = false;
    }

    boolean isAppInBackground() {
        return appInBackground;
    }

    /**
     * Background fetching starts only on a foreground-to-background change while fetching is
     * enabled. Returning to the foreground does not cancel the timer here.
     */
    void setAppInBackground(boolean goingToBackground){
        boolean reset = appInBackground != goingToBackground;
        appInBackground = goingToBackground;

        if(reset && enabledBackgroundFetch && goingToBackground){
            // start the fetch timer
            startFetching();
        }
    }

    boolean isFetching(){
        return fetching;
    }

    /**
     * Runs on the Timer thread. Each tick queues one ChannelFetchCommand for the current channel.
     * It needs a device token, a connection and a channel that has not been left. Otherwise the
     * tick is skipped and the timer keeps running.
     */
    class FetchTimerTask extends TimerTask {
        @Override
        public void run() {
            String channelReference = nucleus.getCurrentChannelRef();

            if (nucleus.getClientDevice().getDeviceToken() != null && nucleus.isConnected() &&
                            channelReference != null) {
                ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);

                LOGGER.info("Background fetch. channelReference=" + channelReference);
                if (channel != null && !channel.hasLeftChannel()) {
                    ChannelFetchCommand command = new ChannelFetchCommand(nucleus, channelReference,
                            1000, new ChannelFetchResponseHandler() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(OperationStatus operationStatus, int statusCode, String errorMessage, boolean retryable) {
                            LOGGER.info("Failed to fetch messages. channelRef=" + channelReference +
                                    ", " + operationStatus + ", statusCode = " + statusCode +
                                    ", errorMessage = " + errorMessage);
                        }
                    });
                    SendManager sendManager = nucleus.getSendManager();

                    // The send manager is started on demand so the queued fetch is processed while
                    // in the background.
                    if (!sendManager.isRunning()) {
                        sendManager.start();
                    }

                    sendManager.queue(command);
                }
            }
        }
    }

    /**
     *  Attempts to start polling for messages. The method will succeed if a channel reference is
     *  available, and a device token has already been established.
     * @return true if polling was successfully started, false otherwise.
     */
    /* package-private */ boolean start() {
        boolean started = true;

        // Calling start again while running returns true without creating a second pool.
        if (!running) {
            LOGGER.info("Attempting to start...");

            String channelReference = nucleus.getCurrentChannelRef();

            // don't start if we don't have a valid device token
            if (nucleus.getClientDevice().getDeviceToken() != null && nucleus.isConnected() &&
                    channelReference != null) {
                // Set before the channel lookup and reset below if the channel is unusable, so a
                // false return always leaves running cleared.
                running = true;

                ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);

                // ensure that we have a valid channel, and that we haven't
                // left the channel
                if (channel != null && !channel.hasLeftChannel()) {

                    // Each start gets a new single-thread pool. Its afterExecute submits every
                    // later poll, so only this first command is submitted here.
                    pollThreadPool = new PollThreadPoolExecutor(nucleus);

                    LOGGER.info("Submitting poll. channelReference=" + channelReference);
                    // Polling stops if the channel no longer exists or the command's pre-execute
                    // checks fail. Other results leave the next poll to afterExecute.
                    PollCommand pollCommand = new PollCommand(nucleus, channelReference,
                            baseCommand -> {
                                // if we get an error that the channel reference is not found, that
                                // means that the reference is no good anymore, so stop polling.
                                if (baseCommand.operationStatus.equals(OperationStatus.CHANNEL_NOT_FOUND)) {
                                    LOGGER.info("STOPPING - Current channel reference is no longer valid: " + channelReference +
                                            "(" + baseCommand.operationStatus + ")");

                                    stop();
                                }
                                if(baseCommand.state.equals(CommandState.FAILED_PREEXECUTE)){

                                    LOGGER.info("STOPPING - Pre-execute conditions failed.");

                                    stop();

                                }
                            });

                    // submit the initial command
                    pollThreadPool.submit(pollCommand);
                } else {
                    LOGGER.warning("Failed to look up channel, or channel is invalid or has been left. channelReference=" +
                            channelReference);

                    running = false;
                    started = false;
                }
            } else {
                started = false;

                // if we haven't set the device, but we're trying to start polling, then that is a problem
                LOGGER.warning("Invalid deviceToken [" +
                        nucleus.getClientDevice().getDeviceToken() + "] or not connected to a channel [" +
                        channelReference + "].");
            }
        } else {
            LOGGER.info("Poll manager is already running.");
            started = true;
        }
        return started;
    }

    /* package-private */ void stop() {
        LOGGER.info("stopping...");
        // Clearing running first stops the pool's afterExecute from resubmitting. shutdown lets
        // the queued command finish. The field is nulled so the next start builds a fresh pool.
        running = false;

        if (pollThreadPool != null) {
            pollThreadPool.shutdown();
            pollThreadPool = null;
        }
    }

    /**
     * Gets a value indicating if the poll manager is currently running. If this
     * value is true, that does not necessarily mean that poll commands are currently
     * being executed, but only that the manager is in a state where it can successfully
     * run poll commands.
     * @return true if running, false otherwise
     */
    /* package-private */ boolean isRunning() {
        return running;
    }
}
