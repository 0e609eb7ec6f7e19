/*
 * A Telemetry subtype holding vehicle data plus three lists of status strings, with conversion to
 * and from the CalampDevice proto. The proto constructor copies each present array into a new
 * ArrayList and wraps the vehicle data in VehicleData. The list constructor stores the given
 * objects as they are. toProtoBuffer reverses the mapping and writes only non-null members. equals
 * and hashCode cover all four members and treat null as a value of its own.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.utility.Utility;
import com.dalrario.protobuf.nano.CalAmpProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalAmpDevice extends Telemetry implements ProtoBufferMapping {
    private VehicleData vehicleData;
    private List<String> fixStatus;
    private List<String> commState;
    private List<String> unitStatus;

    public CalAmpDevice(CalAmpProto.CalampDevice calAmpProto) {
        // A null member in the proto leaves the matching field null, and equals, hashCode and
        // toProtoBuffer all check for that.
        if (calAmpProto.vehicleData != null) {
            this.vehicleData = new VehicleData(calAmpProto.vehicleData);
        }
        if (calAmpProto.fixStatus != null) {
            // Copying into a new ArrayList gives a list that can be changed without touching the
            // proto's array.
            this.fixStatus = new ArrayList<>();
            this.fixStatus.addAll(Arrays.asList(calAmpProto.fixStatus));
        }
        if (calAmpProto.commState != null) {
            this.commState = new ArrayList<>();
            this.commState.addAll(Arrays.asList(calAmpProto.commState));
        }
        if (calAmpProto.unitStatus != null) {
            this.unitStatus = new ArrayList<>();
            this.unitStatus.addAll(Arrays.asList(calAmpProto.unitStatus));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalAmpDevice)) return false;

        CalAmpDevice calAmp = (CalAmpDevice) o;

        // Each member must be null on both sides or equal by its own equals. List equality
        // compares elements in order, so lists holding the same statuses in a different order are
        // unequal.
        if (getVehicleData() != null ? !getVehicleData().equals(calAmp.getVehicleData()) : calAmp.getVehicleData() != null)
            return false;
        if (getFixStatus() != null ? !getFixStatus().equals(calAmp.getFixStatus()) : calAmp.getFixStatus() != null)
            return false;
        if (getCommState() != null ? !getCommState().equals(calAmp.getCommState()) : calAmp.getCommState() != null)
            return false;
        return getUnitStatus() != null ? getUnitStatus().equals(calAmp.getUnitStatus()) : calAmp.getUnitStatus() == null;

    }

    @Override
    public int hashCode() {
        // Combines the four members' hashes with the multiply-by-31 scheme and counts null as 0,
        // matching the null handling in equals. For example, with only fixStatus set, the result
        // is 31*31*fixStatus.hashCode().
        int result = getVehicleData() != null ? getVehicleData().hashCode() : 0;
        result = 31 * result + (getFixStatus() != null ? getFixStatus().hashCode() : 0);
        result = 31 * result + (getCommState() != null ? getCommState().hashCode() : 0);
        result = 31 * result + (getUnitStatus() != null ? getUnitStatus().hashCode() : 0);
        return result;
    }

    /**
     * Stores the given lists without copying, so later changes the caller makes to them are seen
     * by this object and by toProtoBuffer.
     */
    public CalAmpDevice(VehicleData vehicleData, List<String> fixStatus, List<String> commState, List<String> unitStatus) {
        this.vehicleData = vehicleData;
        this.fixStatus = fixStatus;
        this.commState = commState;
        this.unitStatus = unitStatus;
    }

    /**
     * Get the Vehicle Data from the Vehicle.
     *
     * @return the vehicle data.
     */
    public VehicleData getVehicleData() {
        return vehicleData;
    }

    /**
     * Get the Fix Status on the vehicle data
     *
     * @return the fix status on the vehicle data.
     */
    public List<String> getFixStatus() {
        return fixStatus;
    }

    /**
     * Get the Communication State on the vehicle data.
     *
     * @return the communication state of the vehicle data.
     */
    public List<String> getCommState() {
        return commState;
    }

    /**
     * Get the Unit Status on the vehicle data.
     *
     * @return the unit status of the vehicle data.
     */
    public List<String> getUnitStatus() {
        return unitStatus;
    }

    @Override
    public CalAmpProto.CalampDevice toProtoBuffer() {
        CalAmpProto.CalampDevice protoObj = new CalAmpProto.CalampDevice();

        // Null members are skipped so the proto fields keep their defaults. The status lists go
        // through Utility.convertListToArray to become String arrays.
        if (this.vehicleData != null) {
            protoObj.vehicleData = this.vehicleData.toProtoBuffer();
        }
        if (this.fixStatus != null) {
            protoObj.fixStatus = Utility.convertListToArray(String.class, this.fixStatus);
        }
        if (this.commState != null) {
            protoObj.commState = Utility.convertListToArray(String.class, this.commState);
        }
        if (this.unitStatus != null) {
            protoObj.unitStatus = Utility.convertListToArray(String.class, this.unitStatus);
        }
        return protoObj;
    }
}
