package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.ChangeReasonType;
import com.dalrario.protobuf.nano.CustodianProto;

/**
 * One custody record of a thing: who held it, of what type, when and where custody was assumed and
 * released, and the reason for the change. isCurrent marks the record in force. getCustodianID is
 * documented as the api key, but getApiKey is a separate method. getCustodyCID is documented as
 * the thing version.
 */
public interface Custodian {

    /**
     * Gets the custodian ID (api key)
     * <p>
     *
     *
     * @return the Service ID
     */
    public String getCustodianID();

    /**
     * Gets the custodian type
     * <p>
     *
     *
     * @return the custodian type
     */
    public String getCustodianType();

    /**
     * Gets the thing ID
     * <p>
     *
     *
     * @return the thing id
     */
    public String getThingID();

    /**
     * Gets the type
     * <p>
     *
     *
     * @return the type
     */
    public String getType();

    /**
     * @return the thing version
     */
    public long getCustodyCID();


    /**
     * Gets the time of when this device was assumed
     * <p>
     *
     *
     * @return the assumed on time
     */
    public long getAssumedOn();

    /**
     * Gets the time of when this device was released
     * <p>
     *
     *
     * @return the released on time
     */
    public long getReleasedOn();

    /**
     * Gets the location of where this device was assumed
     * <p>
     *
     *
     * @return the assumed location
     */
    public NucleusLocation getAssumedLocation();

    /**
     * Gets the location where this device was released
     * <p>
     *
     *
     * @return the released location
     */
    public NucleusLocation getReleasedLocation();

    /**
     * Gets whether this is the current custodian
     * <p>
     *
     *
     * @return true if this is the current custodian, otherwise false
     */
    public boolean isCurrent();

    /**
     * Gets the description of this custodian
     * <p>
     *
     *
     * @return the custodian description
     */
    public String getCustodianDesc();

    /**
     * Gets the reason why this custodian was changed.
     * <p>
     *
     *
     * @return the change reason
     */
    public ChangeReasonType getChangeReason();

    /**
     * @return a protobuf class representing the custodian bean.
     */
    public CustodianProto.Custodian toProtoBuffer();

    /**
     * @return the api key
     */
    public String getApiKey();

}
