package com.dalrario.nucleuslib;

/**
 * Checked exception thrown by the SDK when a request cannot be made or its data cannot be read.
 */
public class NucleusException extends Exception {

    public NucleusException(String message) {
        super(message);
    }

    public NucleusException(String message, Throwable cause) {
        super(message, cause);
    }
}
