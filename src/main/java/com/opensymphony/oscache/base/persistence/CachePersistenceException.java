/*
 * Checked exception signalling a failed cache persistence operation, with an optional message and
 * underlying cause.
 */
package com.opensymphony.oscache.base.persistence;

/**
 * Thrown when a cache persistence operation fails.
 *
 */
public final class CachePersistenceException extends Exception
{
    public CachePersistenceException()
    {
        super();
    }

    public CachePersistenceException(String msg)
    {
        super(msg);
    }

    /**
     * Keeps the lower-level failure as the cause, so getCause and the stack trace still show it.
     */
    public CachePersistenceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
