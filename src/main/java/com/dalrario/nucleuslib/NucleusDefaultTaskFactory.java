/*
 * Wraps each Runnable in a new NucleusDefaultTask, one per call.
 */
package com.dalrario.nucleuslib;

public class NucleusDefaultTaskFactory implements NucleusTaskFactory {

    public NucleusTask newTask(Runnable runnable) {
        return new NucleusDefaultTask(runnable);
    }
}
