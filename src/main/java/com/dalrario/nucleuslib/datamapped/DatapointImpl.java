package com.dalrario.nucleuslib.datamapped;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalrario.nucleuslib.Datapoint;
import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.protobuf.nano.DatapointProto;
import com.dalrario.protobuf.nano.EnvDataProto;
import com.dalrario.protobuf.nano.VehicleDataProto;

import java.io.Serializable;

/**
 * Represents snapshot of information from a Things
 * Datapoints can be of primitive or
 * protobuf objects
 *   ex 1: {@link EnvData}
 *   ex 2: {@link VehicleData}
 * one can call specific functions to
 * discover what type of data lies inside
 */
public class DatapointImpl implements Datapoint, Serializable, ProtoBufferMapping {
    private static final long serialVersionUID = 7526471155622776147L;

    private String deviceID;
    private long datapointTs;

    private int battery;

    private NucleusLocation location;

    private String eventType;

    private long eventID;
    private long serverTs;

    private long packetID;

    private String protoName;
    private byte[] protobuffer;
    private HealthType health;

    /**
     * Stays -1 until setOffset is called. The TopicRecord proto constructor sets it to the
     * enclosing record's offset.
     */
    private long offset = -1;


    /**
     * The byte array is stored as given, not copied. getEnvData and getVehicleData decode it only
     * when protoName equals "EnvData" or "VehicleData", ignoring case.
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location, String eventType
            , long eventID, long packetID, HealthType health, String protoName, byte[] protobuffer)
    {
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.eventType = eventType;
        this.eventID = eventID;
        this.packetID = packetID;
        this.health = health;
        this.protoName = protoName;
        this.protobuffer = protobuffer;
    }

    /**
     * Creates a datapoint carrying {@link EnvData} serialized to protobuffer
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location, String eventType
            , long eventID, long packetID, HealthType health, EnvData data)
    {
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.eventType = eventType;
        this.eventID = eventID;
        this.packetID = packetID;
        this.health = health;
        // Overwrites protoName and protobuffer with the serialized EnvData. data must be non-null
        // because its toProtoBuffer is called.
        setEnvData(data);
    }

    /**
     * Creates a datapoint carrying {@link VehicleData} serialized to protobuffer
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location, String eventType
            , long eventID, long packetID, HealthType health, VehicleData data)
    {
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.eventType = eventType;
        this.eventID = eventID;
        this.packetID = packetID;
        this.health = health;
        setVehicleData(data);
    }

    /**
     * Creates a datapoint with {@link HealthType#UNKNOWN} health
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location) {
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.health = HealthType.UNKNOWN;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    /**
     * An empty deviceId leaves deviceID null rather than empty. A missing location leaves location
     * null.
     */
    public DatapointImpl(DatapointProto.Datapoint data){
        if(!data.deviceId.isEmpty()) {
            this.deviceID = data.deviceId;
        }
        this.datapointTs = data.datapointTs;
        // Narrowed to int by a cast, so values outside the int range wrap around.
        this.battery = (int)data.battery;
        if(data.location != null) {
            location = new NucleusLocation(data.location);
        }
        this.eventType = data.eventType;
        this.eventID = data.eventId;
        this.serverTs = data.serverTs;
        this.packetID = data.packetId;
        this.health = HealthType.discoverMatchingEnum(data.health);

        // The name and bytes are kept only when both are non-empty; otherwise both fields stay
        // null. The bytes are copied so this object does not share the message's array.
        if( !data.deprecatedProtoName.isEmpty() && data.deprecatedProtoBuffer.length > 0) {
            this.protoName = data.deprecatedProtoName;
            byte[] protooBytes = new byte[data.deprecatedProtoBuffer.length];
            System.arraycopy(data.deprecatedProtoBuffer,0,protooBytes,0,data.deprecatedProtoBuffer.length);
            this.protobuffer = protooBytes;
        }
    }

    /**
     *
     * @param deviceID
     * @param datapointTsInSeconds datapointTs in seconds not milliseconds
     * @param battery
     * @param location
     * @param eventType
     * @param eventID
     * @param packetID
     * @param health
     */
    public DatapointImpl(String deviceID, long datapointTsInSeconds, int battery, NucleusLocation location, String eventType, long eventID, long packetID, HealthType health) {
        this.deviceID = deviceID;
        this.datapointTs = datapointTsInSeconds;
        this.battery = battery;
        this.location = location;
        this.eventType = eventType;
        this.eventID = eventID;
        this.packetID = packetID;
        this.health = health;
    }

    /**
     *
     * @return proto buffer
     */
    @Override
    public DatapointProto.Datapoint toProtoBuffer(){
        // Null fields are skipped so the message keeps its defaults. protobuffer is assigned
        // directly, so the message and this object share one array.
        DatapointProto.Datapoint data = new DatapointProto.Datapoint();
        if(this.deviceID != null)
            data.deviceId = this.deviceID;
        data.battery = this.battery;
        data.eventId = (int) this.eventID;
        data.packetId = this.packetID;
        data.datapointTs = this.datapointTs;
        if(this.health != null)
            data.health = this.health.getValue();
        if(this.location != null)
            data.location = this.location.toProtoBuffer();
        if( this.eventType != null)
            data.eventType = this.eventType;
        if( this.protoName != null)
            data.deprecatedProtoName = this.protoName;
        if(this.protobuffer != null)
            data.deprecatedProtoBuffer = this.protobuffer;
        // serverTs is set only by the proto constructor. A zero or negative value leaves the
        // message default.
        if(this.serverTs > 0)
            data.serverTs = this.serverTs;

        return data;
    }


    @Override
    public String getDeviceID() {
        return deviceID;
    }

    @Override
    public long getDatapointTs() {
        return datapointTs;
    }

    @Override
    public int getBattery() {
        return battery;
    }

    @Override
    public NucleusLocation getLocation() {
        return location;
    }

    @Override
    public String getEventType() {
        return eventType;
    }

    @Override
    public long getEventID() {
        return eventID;
    }

    @Override
    public long getServerTs() {
        return serverTs;
    }

    /**
     * each source can have a packetID, to signify incremental number from device to server
     * @return none negative packetID, if its -ve or 0, then it has not been set
     */
    @Override
    public long getPacketID() {
        return packetID;
    }


    @Override
    public String getProtoName() {
        return protoName;
    }

    @Override
    public byte[] getProtobuffer() {
        return protobuffer;
    }

    @Override
    public void setLocation(NucleusLocation location) {
        this.location = location;
    }

    @Override
    public void setBattery(long battery) {
        // The long is cast to int, so values beyond the int range wrap around.
        this.battery = (int)battery;
    }

    public HealthType getHealth() {
        return health;
    }

    public void setHealth(HealthType health) {
        this.health = health;
    }

    /**
     * sets data from {@link EnvData} to datapoint and serailizes the {@link EnvData} to protobuffer
     * @param data {@link EnvData}
     */
    @Override
    public void setEnvData(EnvData data){
        // getEnvData matches this name case-insensitively. Renaming it stops stored data from
        // decoding back.
        this.protoName = "EnvData";
        EnvDataProto.EnvData envData = data.toProtoBuffer();
        this.protobuffer = MessageNano.toByteArray(envData);
    }

    /**
     * sets data from {@link VehicleData} to datapoint and serailizes the {@link VehicleData} to protobuffer
     * @param data
     */
    @Override
    public void setVehicleData(VehicleData data) {
        // getVehicleData matches this name case-insensitively. Renaming it stops stored data from
        // decoding back.
        this.protoName = "VehicleData";
        VehicleDataProto.VehicleData vehicleData = data.toProtoBuffer();
        this.protobuffer = MessageNano.toByteArray(vehicleData);

    }

    /**
     * Convert datapoint info (ex: protobuffer bytes) to {@link EnvData} object
     *
     * @return {@link EnvData} if  protobuffer data is proper and matches the object
     *         {@link EnvData} object or null if data is not proper to convert
     */
    @Override
    public EnvData getEnvData(){
        EnvData envData = null;
        // Returns null when there is no name, when the name is a different type, or when parsing
        // fails. A parse failure is printed, not thrown.
        if (this.protoName == null || this.protoName.isEmpty()) {
            return envData;
        } else if (protoName.equalsIgnoreCase("envdata")) {
            EnvDataProto.EnvData protoEnv = null;
            try {
                protoEnv = EnvDataProto.EnvData.parseFrom(this.protobuffer);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return envData;
            }
            envData = new EnvData(protoEnv);
        } else {
            return envData;
        }
        return envData;
    }

    /**
     * Convert datapoint info (ex: protobuffer bytes) to {@link VehicleData} object
     *
     * @return {@link VehicleData} if  protobuffer data is proper and matches the object
     *         {@link VehicleData} object or null if data is not proper to convert
     */
    @Override
    public VehicleData getVehicleData() {
        VehicleData vehicleData = null;
        // Returns null when there is no name, when the name is a different type, or when parsing
        // fails. A parse failure is printed, not thrown.
        if (this.protoName == null || this.protoName.isEmpty()) {
            return vehicleData;
        } else if (protoName.equalsIgnoreCase("vehicledata")) {
            VehicleDataProto.VehicleData protoVehicle = null;
            try {
                protoVehicle = VehicleDataProto.VehicleData.parseFrom(this.protobuffer);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return vehicleData;
            }
            vehicleData = new VehicleData(protoVehicle);
        } else {
            return vehicleData;
        }
        return vehicleData;
    }
}
