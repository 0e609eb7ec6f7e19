/*
 * A NucleusTask whose run simply calls execute and adds nothing else.
 */
package com.dalrario.nucleuslib;

public class NucleusDefaultTask extends NucleusTask {

    NucleusDefaultTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        execute();
    }
}
