/*
 * A single action, run by execute, that NucleusClientCore's setRunnablePrerequisite registers.
 */
package com.dalrario.nucleuslib;

public interface RunnablePrerequisite {

    /**
     * Execute prerequisite
     */
    void execute();

}
