/*
 * Contract for one datapoint from a device: IDs, timestamps, battery, location, event fields and
 * optional environment and vehicle data, plus conversion to the nano protobuf DatapointProto
 * message and raw bytes with a proto name.
 */
package com.dalrario.nucleuslib;

import com.dalrario.nucleuslib.datamapped.EnvData;
import com.dalrario.nucleuslib.datamapped.NucleusLocation;
import com.dalrario.nucleuslib.datamapped.VehicleData;
import com.dalrario.protobuf.nano.DatapointProto;

public interface Datapoint {
    public String getDeviceID();

    public long getOffset();

    public long getDatapointTs();

    public int getBattery();

    public NucleusLocation getLocation();

    public String getEventType();

    public long getEventID();

    public long getServerTs();

    public long getPacketID();

    public String getProtoName();

    public byte[] getProtobuffer();

    public DatapointProto.Datapoint toProtoBuffer();

    public void setLocation(NucleusLocation location);

    /**
     * The battery is set as a long but read back through getBattery as an int, so each
     * implementation decides how to narrow it.
     */
    public void setBattery(long battery);

    public EnvData getEnvData();

    public VehicleData getVehicleData();

    public void setEnvData(EnvData envData);

    public void setVehicleData(VehicleData vehicleData);
}
