package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.types.OperationStatus;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A special thread pool executor class that additionally overrides its
 * afterExecute method so that it can automatically submit the next poll command.
 */
class PollThreadPoolExecutor extends ThreadPoolExecutor {
    private static final String LOG_TAG = PollThreadPoolExecutor.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    private NucleusClientImpl nucleus;

    /**
     * One core and one maximum thread with an unbounded queue, so poll commands run strictly one
     * at a time in submission order.
     */
    PollThreadPoolExecutor(NucleusClientImpl nucleus) {
        super(1,1,0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

        this.nucleus = nucleus;

        this.setThreadFactory(new SendManager.NamedThreadFactory("pollmgrpool"));
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    /**
     * Runs on the worker thread after each poll. The next poll is submitted only while the manager
     * runs, the app is in the foreground, a device token exists and the channel is still joined.
     * In every other case polling is stopped.
     */
    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        try {
            boolean didSubmit = false;

            String channelReference = nucleus.getCurrentChannelRef();
            PollManager pollManager = nucleus.getPollManager();

            if (pollManager.isRunning() && !pollManager.isAppInBackground() &&
                    nucleus.getClientDevice().getDeviceToken() != null && channelReference != null) {
                ChannelImpl channel = (ChannelImpl) nucleus.getChannel(channelReference);

                LOGGER.info("Submitting poll. channelReference=" + channelReference);
                if (channel != null && !channel.hasLeftChannel()) {
                    PollCommand pollCommand = new PollCommand(nucleus, channelReference, new CommandHandler() {
                        @Override
                        public void execute(AbstractCommand baseCommand) {
                            // if we get an error that the channel reference is not found, that
                            // means that the reference is no good anymore, so stop polling.
                            if (baseCommand.operationStatus.equals(OperationStatus.CHANNEL_NOT_FOUND)) {
                                LOGGER.info("STOPPING - Current channel reference is no longer valid: " + channelReference);
                                nucleus.getPollManager().stop();
                            }

                            // the poll command just failed. since we don't do
                            // exponential backoff, we don't have to worry about
                            // pausing after this failure. we'll just continue to
                            // poll until somebody stops it.
                            if(!baseCommand.operationStatus.equals(OperationStatus.SUCCESS)) {
                                LOGGER.severe("Poll command failed: " +
                                        baseCommand.operationStatus + " - continuing");
                            }
                        }
                    });

                    // Submitting from inside afterExecute keeps exactly one poll queued or
                    // running.
                    submit(pollCommand);
                    didSubmit = true;
                } else {
                    LOGGER.severe("STOPPING POLL. Failed to look up channel, or channel is invalid or has been left. channelReference=" +
                            channelReference);
                    // channel reference isn't good.  stop polling.
                    nucleus.getPollManager().stop();
                }
            }

            // if we didn't submit anything new, then we will not be polling anymore
            if (!didSubmit) {
                LOGGER.severe("Did not submit a new poll command. Turning off polling...");
                nucleus.getPollManager().stop();
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed so super.afterExecute still runs. A submit after
            // shutdown would throw RejectedExecutionException and end up here.
            e.printStackTrace();
            LOGGER.log(Level.SEVERE, "Caught exception. " + e.getMessage(), e);
        }

        super.afterExecute(r, t);

    }
}
