/*
 * Wraps a Runnable. Subclasses decide in run how it executes, and execute logs the thread name
 * before running it directly.
 */
package com.dalrario.nucleuslib;

import java.util.logging.Logger;

public abstract class NucleusTask {
    private static final String LOG_TAG = NucleusTask.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);

    protected Runnable runnable;

    public NucleusTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public abstract void run();

    public void execute() {
        LOGGER.info(Thread.currentThread().getName() + " : running task");
        // A null runnable from the constructor fails here with NullPointerException, after the log
        // line.
        runnable.run();
    }

}
