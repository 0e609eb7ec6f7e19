package com.dalrario.nucleuslib.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One worker thread and an unbounded queue, so tasks run one at a time in submission order.
 */
class PendingThreadPoolExecutor extends ThreadPoolExecutor {

    private static final String LOG_TAG = PendingThreadPoolExecutor.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    private NucleusClientImpl nucleus;

    public PendingThreadPoolExecutor(NucleusClientImpl nucleus) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        this.nucleus = nucleus;
        setThreadFactory(new SendManager.NamedThreadFactory("pending"));
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        // Runs after every task, whether it finished normally or threw, and stops polling when no
        // further task is queued. Errors
        // from stopping are logged and not rethrown, so the worker thread keeps running.
        try {
            if (getQueue().isEmpty()) {
                LOGGER.severe("Did not submit a new poll command. Turning off polling...");
                nucleus.getPollManager().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.log(Level.SEVERE, "Caught exception. " + e.getMessage(), e);
        }

        super.afterExecute(r, t);
    }
}
