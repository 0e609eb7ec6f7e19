package com.dalrario.nucleuslib.listeners;

import com.dalrario.nucleuslib.datamapped.Datapoint;
import com.dalrario.nucleuslib.types.ListenerType;

/**
 * The interface to receive notifications associated with the telemetry data.
 */
public abstract class NucleusTelemetryListener extends NucleusListener {

    /**
     * Constructor invoked by subclass implementations of this class.
     */
    public NucleusTelemetryListener() {
        // Passes TELEMETRY, which getListenerType() reports. onDatapointChange is the only
        // callback a concrete subclass must implement.
        super(ListenerType.TELEMETRY);
    }

    /**
     * This notification is posted when more recent data has been reported.
     *
     * @param datapoint The datapoint object as it exists at this point in time.
     */
    public abstract void onDatapointChange(Datapoint datapoint);
}
