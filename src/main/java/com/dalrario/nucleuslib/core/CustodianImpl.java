package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.Custodian;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.types.ChangeReasonType;
import com.dalrario.protobuf.nano.CustodianProto;

/**
 * Utility class for storing custodian information.
 *
 * @see Custodian
 */
class CustodianImpl implements Custodian {

    private String custodianID;
    private String custodianType;
    private String thingID;
    /**
     * This stays zero when built through the first constructor.
     */
    private long custodyCID;
    private long assumedOn;
    /**
     * Zero until the custodian is released. releasedLocation stays null over the same period.
     */
    private long releasedOn;
    private String type;
    private NucleusLocation assumedLocation;
    private NucleusLocation releasedLocation;
    /**
     * Only the protocol-buffer constructor sets this, so custodians built from plain values report
     * false.
     */
    private boolean isCurrent;
    private String custodianDesc;
    private ChangeReasonType changeReason;
    private String apikey;

    /**
     * Initialize a given custodian.
     *
     * @param param_CustodianType The type of custodial entity; cannot be
     *                            null or empty.
     * @param param_AssumedOn     The time at which the custodian was
     *                            assumed.
     * @param param_AssumedAt     The location at which the custodian was
     *                            associated; <strong>cannot</strong> be null.
     * @see Custodian<br>
     * @see ChangeReasonType
     */
    CustodianImpl(String param_thingID, String param_CustodianID,
                  String param_CustodianType, String param_apikey, String custodianDesc, ChangeReasonType param_ChangeReason,
                  long param_AssumedOn, NucleusLocation param_AssumedAt) {
        // This constructor leaves type, custodyCID, releasedOn, releasedLocation and isCurrent at
        // their defaults: null, 0 or false.
        thingID = param_thingID;
        custodianID = param_CustodianID;
        this.custodianDesc = custodianDesc;
        custodianType = param_CustodianType;
        apikey = param_apikey;
        assumedOn = param_AssumedOn;
        assumedLocation = param_AssumedAt;
        changeReason = param_ChangeReason;
    }

    /**
     * Initialize a given custodian.<br>
     *
     * @param param_type          ClientDevice Type
     * @param param_CustodianType The type of custodial entity; cannot be
     *                            <code>null</code> or empty.
     * @param param_CID           The custody id of this custodian.
     * @param param_ChangeReason  Reason code associated with the assumption of custody.
     * @param param_AssumedOn     The time at which the custodian was
     *                            assumed.
     * @param param_AssumedAt     The location at which the custodian was
     *                            associated; <strong>cannot</strong> be
     *                            <code>null</code>.
     * @see Custodian<br>
     * @see ChangeReasonType<br>
     */
    CustodianImpl(String param_thingID, String param_type,
                  String param_CustodianID, String param_CustodianType,
                  String param_ApiKey, long param_CID, String param_CustodianDesc,
                  ChangeReasonType param_ChangeReason, long param_AssumedOn,
                  NucleusLocation param_AssumedAt) {
        // The release time, release location and isCurrent keep their defaults here.
        thingID = param_thingID;
        type = param_type;
        custodianID = param_CustodianID;
        custodianDesc = param_CustodianDesc;
        custodianType = param_CustodianType;
        apikey = param_ApiKey;
        custodyCID = param_CID;
        assumedOn = param_AssumedOn;
        assumedLocation = param_AssumedAt;
        changeReason = param_ChangeReason;
    }

    /**
     * Initialize a given custodian using the provided PB.
     *
     * @param in Protocol buffer containing custodian data
     */
    CustodianImpl(CustodianProto.Custodian in) {
        // An empty ID in the message leaves custodianID null rather than empty.
        if (!in.custodianId.isEmpty()) {
            custodianID = in.custodianId;
        }
        custodianType = in.custodianType;
        assumedOn = in.assumedOn;
        type = in.type;
        apikey = in.apikey;
        // An absent location sub-message arrives as null and leaves the field null.
        if (in.assumedLocation != null) {
            assumedLocation = new NucleusLocation(in.assumedLocation);
        }

        releasedOn = in.releasedOn;
        if (in.releasedLocation != null) {
            releasedLocation = new NucleusLocation(in.releasedLocation);
        }

        // An empty description is kept as null, matching the "can be null" contract of
        // getCustodianDesc.
        if (!in.custodianDescription.equals("")) {
            custodianDesc = in.custodianDescription;
        }

        isCurrent = in.isCurrent;
        // The wire integer is turned back into the enum, so toProtoBuffer can send it again with
        // getValue.
        changeReason = ChangeReasonType.discoverMatchingEnum(in.changeReason);
        thingID = in.thingId;
        custodyCID = in.custodyCid;
        type = in.type;
        apikey = in.apikey;
    }

    /**
     * @see Custodian#getCustodianID()
     */
    @Override
    public String getCustodianID() {
        return custodianID;
    }

    /**
     * @see Custodian#getCustodianType()
     */
    @Override
    public String getCustodianType() {
        return custodianType;
    }

    /**
     * Device or ClientDevice
     * @return type
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * Return the object associated with the given custodianID
     * @return thingID
     */
    @Override
    public String getThingID() {
        return thingID;
    }

    /**
     * Get the custody CC associated with the custodian.
     *
     * @return <code>long</code> containing the CID or zero if the CID does not
     * exist.
     */
    @Override
    public long getCustodyCID() {
        return custodyCID;
    }

    /**
     * Get the time at which the custodian was activated.
     *
     * @return <code>long</code> containing the time at which the custodian
     * association was formed; this will be zero if the
     * association has not been formed.
     */
    @Override
    public long getAssumedOn() {
        return assumedOn;
    }

    /**
     * Get the time at which the custodian was released.
     *
     * @return <code>long</code> value containing the time at which the
     * custodian association was revoked; zero if the assosication
     * has not been recleared.
     */
    @Override
    public long getReleasedOn() {
        return releasedOn;
    }

    @Override
    public NucleusLocation getAssumedLocation() {
        return assumedLocation;
    }

    @Override
    public NucleusLocation getReleasedLocation() {
        return releasedLocation;
    }

    /**
     * Get whether the custodian is currently active.
     *
     * @return <code>boolean</code> containing <code>true</code> if the
     * custodian is currently associated with the object or
     * <code>false</code> otherwise.
     */
    @Override
    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * Get the description associated with the custodian.
     *
     * @return <code>String</code> instance containing the custodian's
     * description; can be <code>null</code>.
     * @see Custodian#getCustodianDesc()<br>
     */
    @Override
    public String getCustodianDesc() {
        return custodianDesc;
    }

    /**
     * Get the reason associated with the change in the custodianship.
     *
     * @return <code>ChangeReasonType</code> value.
     */
    @Override
    public ChangeReasonType getChangeReason() {
        return changeReason;
    }

    /**
     * Get the API key associated with the custodian.
     *
     * @return <code>String</code> instance containing the custodian API Key;
     * can be <code>null</code>.
     */
    @Override
    public String getApiKey() {
        return apikey;
    }

    /**
     * Get a protocol buffers instance of the current custodian.
     *
     * @return Custodian protocol buffers representing the current custodian.
     */
    @Override
    public CustodianProto.Custodian toProtoBuffer() {
        CustodianProto.Custodian ret = new CustodianProto.Custodian();

        ret.custodianId = getCustodianID() != null ? getCustodianID() : "";
        ret.custodianType = getCustodianType();
        ret.custodianDescription = getCustodianDesc() != null ? getCustodianDesc() : "";
        ret.assumedOn = getAssumedOn();
        // Without an assumed location, the field is left unset in the message.
        if (getAssumedLocation() != null) {
            ret.assumedLocation = getAssumedLocation().toProtoBuffer();
        }
        ret.releasedOn = getReleasedOn();
        // A custodian that still holds custody has no released location
        if (getReleasedLocation() != null) {
            ret.releasedLocation = getReleasedLocation().toProtoBuffer();
        }
        ret.thingId = getThingID();
        ret.custodyCid = getCustodyCID();
        ret.isCurrent = isCurrent();
        // changeReason must be non-null here. The value constructors accept whatever reason they
        // are given, and a null one throws at this line.
        ret.changeReason = getChangeReason().getValue();
        ret.apikey = getApiKey();
        ret.type = getType() != null ? getType() : "";
        return ret;
    }
}
