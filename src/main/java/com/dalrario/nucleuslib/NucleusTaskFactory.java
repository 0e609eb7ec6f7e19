/*
 * Turns a Runnable into a NucleusTask, and each implementation picks which NucleusTask subclass.
 */
package com.dalrario.nucleuslib;

public interface NucleusTaskFactory {

    NucleusTask newTask(Runnable runnable);
}
