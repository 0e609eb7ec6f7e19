package com.dalrario.nucleuslib.listeners;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.ListenerType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.net.URL;

/**
 * The interface to receive notifications associated to the general client state.
 */
public abstract class NucleusClientListener extends NucleusListener {

    /**
     * Constructor invoked by subclass implementations of this class.
     */
    public NucleusClientListener() {
        // Always passes CLIENT, which getListenerType() reports for every subclass. This class
        // gives no default bodies, so a concrete subclass must implement every callback below,
        // even ones it ignores, such as handleOldVersion or onLowPowerNotification. Adding another
        // abstract method here stops every existing subclass from compiling until it implements
        // that method too.
        super(ListenerType.CLIENT);
    }

    /**
     * This notification is invoked when the version of the client library does not meet the minimum API compatibility with the Nucleus backend.
     *
     * @param minVersion The minimum API compatibility version.
     */
    public abstract void handleUnsupportedVersion(String minVersion);

    /**
     * This notification is invoked when the version of the client library does not meet the desired API compatibility with the Nucleus backend.
     *
     * @param recVersion The recommended API compatibility version.
     */
    public abstract void handleOldVersion(String recVersion);

    /**
     * This notification is invoked when a connection attempt has completed.
     *
     * @param success {@code true} if the client is connected; {@code false} otherwise.
     */
    public abstract void onConnected(boolean success);

    /**
     * This notification is invoked when a server message is received.
     *
     * @param sysMsg The server system message.
     */
    public abstract void handleServerMessage(String sysMsg);

    /**
     * This notification is invoked when a discrete operation is required of the application.
     *
     * @param url The server requested URL.
     */
    public abstract void handleServerRequest(URL url);

    /**
     * This notification is invoked when an error has been posted in response to a client transmission or reception. Note that this only applies to errors
     * that can be correlated to a specific request type.
     *
     * @param request The request type supplied by the server in response to a client transmission.
     * @param status The status type describing the error.
     * @param reason The ancillary reason code that elaborates on the status, if any.
     * @param info Additional diagnostic information supplied with the error, if available.
     * @see #handleException(Throwable)
     */
    public abstract void handleRequestError(String request,
                                            OperationStatus status,
                                            int reason,
                                            String info);

    /**
     * This notification is invoked when an exception is thrown somewhere in the library.
     *
     * @param cause The exception that was thrown.
     * @see #handleRequestError(String, OperationStatus, int, String)
     */
    public abstract void handleException(Throwable cause);

    /**
     * This notification is invoked when a general error has been posted that cannot be directly associated to a request type supplied by the server.
     *
     * @param code The error code.
     * @param message The message describing the error.
     */
    public abstract void onError(int code, String message);

    /**
     * This notification is invoked when the client manager internal error state has been recovered and normal processing has resumed.
     */
    public abstract void onErrorReset();

    /**
     * This notification is posted when the allotted time to background the client operations has expired.
     */
    public abstract void onInactiveExpiration();

    /**
     * This notification is invoked when a lower power signal has been issued.
     *
     * @see #onConnected(boolean)
     */
    public abstract void onLowPowerNotification();

    /**
     * This notification is posted when there is a change of the internet connectivity availability.
     *
     * @param available {@code true} if the connection is available; otherwise {@code false}
     */
    public abstract void onInternetActive(boolean available);

    /**
     * This notification is invoked when the device location is reported.
     *
     * @param currentLocation The current location.
     */
    public abstract void onDeviceLocationChange(NucleusLocation currentLocation);
}
