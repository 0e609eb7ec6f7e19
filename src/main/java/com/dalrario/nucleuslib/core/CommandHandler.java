package com.dalrario.nucleuslib.core;

/**
 * Interface to use for command processing. This will be used as a delegate for notifications from the
 * command objects.
 */
interface CommandHandler {
    /**
     * Receives the command object itself, so the implementation can act on the command's state.
     */
    public abstract void execute(AbstractCommand nucleusCommand);
}
