/*
 * Holds one snapshot of device counters and state codes as a value object that converts to and
 * from the MoreyDeviceProto.MoreyDevice message. Data enters either from a received message,
 * copied field by field, or from the all-arguments constructor. It leaves through toProtoBuffer,
 * which builds a fresh message from the same fields, so a round trip keeps every scalar value. The
 * optional VehicleData is the only nested member; it passes through its own proto conversion and
 * may stay null throughout. The class declares no setters, and equals, hashCode and toString each
 * cover the same full set of fields.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.MoreyDeviceProto;

/**
 * Class to represent the morey device.
 */

public class MoreyDevice extends Telemetry implements ProtoBufferMapping {

    /**
     * Optional nested vehicle data; null whenever the source message or caller supplied none, and
     * every method here that dereferences it checks for null first.
     */
    private VehicleData vehicleData;
    /**
     * The ints from here down pass through unchanged in both directions: no constructor or method
     * checks ranges, so negative or out-of-range values from a message are kept as they are.
     */
    private int udpBytesReceived;
    private int udpBytesSent;
    private int tcpBytesReceived;
    private int tcpBytesSent;
    private int gpsState;
    private int modemState;
    private int moreyDeviceState;
    private int errorCount;
    private int totalErrorCount;
    private int systemUptime;
    private int systemUptimeCurrent;
    private int gpsActiveCount;
    private int gpsUptime;
    private int gpsUptimeCurrent;
    private int modemActiveCount;
    private int modemUptime;
    private int modemUptimeCurrent;
    private int gpsFailCount;
    private int modemConnectFailCount;
    private int modemConnectRetryCount;
    private int communicationsFailCount;
    private int communicationsRetryCount;
    private int resetsSincePowerUp;
    private int systemWakeCount;
    private int relativeSignalStrengthFromModem;
    /**
     * The only long field; hashCode folds it into an int separately from the others.
     */
    private long timestamp;

    /**
     * Copies each scalar field directly from a received message; a null message throws
     * NullPointerException on the first field read, while a null nested vehicleData just leaves
     * this.vehicleData null.
     */
    public MoreyDevice(MoreyDeviceProto.MoreyDevice moreyDevice) {
        if (moreyDevice.vehicleData != null) {
            // Wraps the nested message through VehicleData's own proto constructor, mirroring how
            // toProtoBuffer unwraps it.
            this.vehicleData = new VehicleData(moreyDevice.vehicleData);
        }
        // The scalar fields share their types with the message fields, so each is a plain
        // assignment with no conversion or default applied here.
        this.udpBytesReceived = moreyDevice.udpBytesReceived;
        this.udpBytesSent = moreyDevice.udpBytesSent;
        this.tcpBytesReceived = moreyDevice.tcpBytesReceived;
        this.tcpBytesSent = moreyDevice.tcpBytesSent;
        this.gpsState = moreyDevice.gpsState;
        this.modemState = moreyDevice.modemState;
        this.moreyDeviceState = moreyDevice.moreyDeviceState;
        this.errorCount = moreyDevice.errorCount;
        this.totalErrorCount = moreyDevice.totalErrorCount;
        this.systemUptime = moreyDevice.systemUptime;
        this.systemUptimeCurrent = moreyDevice.systemUptimeCurrent;
        this.gpsActiveCount = moreyDevice.gpsActiveCount;
        this.gpsUptime = moreyDevice.gpsUptime;
        this.gpsUptimeCurrent = moreyDevice.gpsUptimeCurrent;
        this.modemActiveCount = moreyDevice.modemActiveCount;
        this.modemUptime = moreyDevice.modemUptime;
        this.modemUptimeCurrent = moreyDevice.modemUptimeCurrent;
        this.gpsFailCount = moreyDevice.gpsFailCount;
        this.modemConnectFailCount = moreyDevice.modemConnectFailCount;
        this.modemConnectRetryCount = moreyDevice.modemConnectRetryCount;
        this.communicationsFailCount = moreyDevice.communicationsFailCount;
        this.communicationsRetryCount = moreyDevice.communicationsRetryCount;
        this.resetsSincePowerUp = moreyDevice.resetsSincePowerUp;
        this.systemWakeCount = moreyDevice.systemWakeCount;
        this.relativeSignalStrengthFromModem = moreyDevice.relativeSignalStrengthFromModem;
        this.timestamp = moreyDevice.timestamp;
    }

    /**
     * All-arguments constructor whose parameters follow field declaration order; many adjacent int
     * parameters share a type, so swapping two compiles silently and must be avoided by callers.
     * The VehicleData reference is stored as given, not copied, so later changes to that object
     * show through this one.
     */
    public MoreyDevice(VehicleData vehicleData, int udpBytesReceived, int udpBytesSent,
            int tcpBytesReceived, int tcpBytesSent, int gpsState, int modemState,
            int moreyDeviceState, int errorCount, int totalErrorCount, int systemUptime,
            int systemUptimeCurrent, int gpsActiveCount, int gpsUptime, int gpsUptimeCurrent,
            int modemActiveCount, int modemUptime, int modemUptimeCurrent, int gpsFailCount,
            int modemConnectFailCount, int modemConnectRetryCount, int communicationsFailCount,
            int communicationsRetryCount, int resetsSincePowerUp, int systemWakeCount,
            int relativeSignalStrengthFromModem, long timestamp) {
        if (vehicleData != null) {
            this.vehicleData = vehicleData;
        }
        this.udpBytesReceived = udpBytesReceived;
        this.udpBytesSent = udpBytesSent;
        this.tcpBytesReceived = tcpBytesReceived;
        this.tcpBytesSent = tcpBytesSent;
        this.gpsState = gpsState;
        this.modemState = modemState;
        this.moreyDeviceState = moreyDeviceState;
        this.errorCount = errorCount;
        this.totalErrorCount = totalErrorCount;
        this.systemUptime = systemUptime;
        this.systemUptimeCurrent = systemUptimeCurrent;
        this.gpsActiveCount = gpsActiveCount;
        this.gpsUptime = gpsUptime;
        this.gpsUptimeCurrent = gpsUptimeCurrent;
        this.modemActiveCount = modemActiveCount;
        this.modemUptime = modemUptime;
        this.modemUptimeCurrent = modemUptimeCurrent;
        this.gpsFailCount = gpsFailCount;
        this.modemConnectFailCount = modemConnectFailCount;
        this.modemConnectRetryCount = modemConnectRetryCount;
        this.communicationsFailCount = communicationsFailCount;
        this.communicationsRetryCount = communicationsRetryCount;
        this.resetsSincePowerUp = resetsSincePowerUp;
        this.systemWakeCount = systemWakeCount;
        this.relativeSignalStrengthFromModem = relativeSignalStrengthFromModem;
        this.timestamp = timestamp;
    }

    /**
     * Creates a new message on every call, so a caller changing the returned message does not
     * alter this object's scalar fields. The nested message comes from VehicleData.toProtoBuffer
     * and is not assigned when vehicleData is null. Passing the result back to the proto
     * constructor gives an object equal to this one, provided VehicleData also round-trips.
     */
    @Override
    public MoreyDeviceProto.MoreyDevice toProtoBuffer() {
        MoreyDeviceProto.MoreyDevice moreyDevice = new MoreyDeviceProto.MoreyDevice();
        if (this.vehicleData != null) {
            moreyDevice.vehicleData = this.vehicleData.toProtoBuffer();
        }
        // Field-for-field reverse of the proto constructor; any field added to the class needs a
        // matching line here, in that constructor, equals, hashCode and toString.
        moreyDevice.udpBytesReceived = this.udpBytesReceived;
        moreyDevice.udpBytesSent = this.udpBytesSent;
        moreyDevice.tcpBytesReceived = this.tcpBytesReceived;
        moreyDevice.tcpBytesSent = this.tcpBytesSent;
        moreyDevice.gpsState = this.gpsState;
        moreyDevice.modemState = this.modemState;
        moreyDevice.moreyDeviceState = this.moreyDeviceState;
        moreyDevice.errorCount = this.errorCount;
        moreyDevice.totalErrorCount = this.totalErrorCount;
        moreyDevice.systemUptime = this.systemUptime;
        moreyDevice.systemUptimeCurrent = this.systemUptimeCurrent;
        moreyDevice.gpsActiveCount = this.gpsActiveCount;
        moreyDevice.gpsUptime = this.gpsUptime;
        moreyDevice.gpsUptimeCurrent = this.gpsUptimeCurrent;
        moreyDevice.modemActiveCount = this.modemActiveCount;
        moreyDevice.modemUptime = this.modemUptime;
        moreyDevice.modemUptimeCurrent = this.modemUptimeCurrent;
        moreyDevice.gpsFailCount = this.gpsFailCount;
        moreyDevice.modemConnectFailCount = this.modemConnectFailCount;
        moreyDevice.modemConnectRetryCount = this.modemConnectRetryCount;
        moreyDevice.communicationsFailCount = this.communicationsFailCount;
        moreyDevice.communicationsRetryCount = this.communicationsRetryCount;
        moreyDevice.resetsSincePowerUp = this.resetsSincePowerUp;
        moreyDevice.systemWakeCount = this.systemWakeCount;
        moreyDevice.relativeSignalStrengthFromModem = this.relativeSignalStrengthFromModem;
        moreyDevice.timestamp = this.timestamp;
        return moreyDevice;
    }

    /**
     * Checks all the primitive fields first, returning false on the first difference, and only
     * then compares the nested vehicleData. A null vehicleData on one side and not the other
     * yields false even when every scalar matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null, so equals(null) returns false, and it also accepts instances of
        // subclasses of MoreyDevice.
        if (!(o instanceof MoreyDevice)) return false;

        MoreyDevice that = (MoreyDevice) o;

        if (udpBytesReceived != that.udpBytesReceived) return false;
        if (udpBytesSent != that.udpBytesSent) return false;
        if (tcpBytesReceived != that.tcpBytesReceived) return false;
        if (tcpBytesSent != that.tcpBytesSent) return false;
        if (gpsState != that.gpsState) return false;
        if (modemState != that.modemState) return false;
        if (moreyDeviceState != that.moreyDeviceState) return false;
        if (errorCount != that.errorCount) return false;
        if (totalErrorCount != that.totalErrorCount) return false;
        if (systemUptime != that.systemUptime) return false;
        if (systemUptimeCurrent != that.systemUptimeCurrent) return false;
        if (gpsActiveCount != that.gpsActiveCount) return false;
        if (gpsUptime != that.gpsUptime) return false;
        if (gpsUptimeCurrent != that.gpsUptimeCurrent) return false;
        if (modemActiveCount != that.modemActiveCount) return false;
        if (modemUptime != that.modemUptime) return false;
        if (modemUptimeCurrent != that.modemUptimeCurrent) return false;
        if (gpsFailCount != that.gpsFailCount) return false;
        if (modemConnectFailCount != that.modemConnectFailCount) return false;
        if (modemConnectRetryCount != that.modemConnectRetryCount) return false;
        if (communicationsFailCount != that.communicationsFailCount) return false;
        if (communicationsRetryCount != that.communicationsRetryCount) return false;
        if (resetsSincePowerUp != that.resetsSincePowerUp) return false;
        if (systemWakeCount != that.systemWakeCount) return false;
        if (relativeSignalStrengthFromModem != that.relativeSignalStrengthFromModem) return false;
        if (timestamp != that.timestamp) return false;
        // Null-safe comparison: delegates to VehicleData.equals when this side is present,
        // otherwise requires the other side to be null too.
        return vehicleData != null ? vehicleData.equals(that.vehicleData)
                : that.vehicleData == null;

    }

    /**
     * Combines exactly the fields equals compares, so equal objects always hash equal. Each step
     * multiplies the running value by 31 and adds the next field, with int overflow wrapping
     * silently; a null vehicleData seeds the hash with 0.
     */
    @Override
    public int hashCode() {
        int result = vehicleData != null ? vehicleData.hashCode() : 0;
        result = 31 * result + udpBytesReceived;
        result = 31 * result + udpBytesSent;
        result = 31 * result + tcpBytesReceived;
        result = 31 * result + tcpBytesSent;
        result = 31 * result + gpsState;
        result = 31 * result + modemState;
        result = 31 * result + moreyDeviceState;
        result = 31 * result + errorCount;
        result = 31 * result + totalErrorCount;
        result = 31 * result + systemUptime;
        result = 31 * result + systemUptimeCurrent;
        result = 31 * result + gpsActiveCount;
        result = 31 * result + gpsUptime;
        result = 31 * result + gpsUptimeCurrent;
        result = 31 * result + modemActiveCount;
        result = 31 * result + modemUptime;
        result = 31 * result + modemUptimeCurrent;
        result = 31 * result + gpsFailCount;
        result = 31 * result + modemConnectFailCount;
        result = 31 * result + modemConnectRetryCount;
        result = 31 * result + communicationsFailCount;
        result = 31 * result + communicationsRetryCount;
        result = 31 * result + resetsSincePowerUp;
        result = 31 * result + systemWakeCount;
        result = 31 * result + relativeSignalStrengthFromModem;
        // Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does; for 4294967297 (0x100000001) the shift gives 1, the XOR leaves
        // 0x100000000, and the int cast yields 0.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    /**
     * Lists every field in declaration order; a null vehicleData appears as the text null, and a
     * present one is rendered through VehicleData.toString.
     */
    @Override
    public String toString() {
        return "MoreyDevice{" +
                "vehicleData=" + vehicleData +
                ", udpBytesReceived=" + udpBytesReceived +
                ", udpBytesSent=" + udpBytesSent +
                ", tcpBytesReceived=" + tcpBytesReceived +
                ", tcpBytesSent=" + tcpBytesSent +
                ", gpsState=" + gpsState +
                ", modemState=" + modemState +
                ", moreyDeviceState=" + moreyDeviceState +
                ", errorCount=" + errorCount +
                ", totalErrorCount=" + totalErrorCount +
                ", systemUptime=" + systemUptime +
                ", systemUptimeCurrent=" + systemUptimeCurrent +
                ", gpsActiveCount=" + gpsActiveCount +
                ", gpsUptime=" + gpsUptime +
                ", gpsUptimeCurrent=" + gpsUptimeCurrent +
                ", modemActiveCount=" + modemActiveCount +
                ", modemUptime=" + modemUptime +
                ", modemUptimeCurrent=" + modemUptimeCurrent +
                ", gpsFailCount=" + gpsFailCount +
                ", modemConnectFailCount=" + modemConnectFailCount +
                ", modemConnectRetryCount=" + modemConnectRetryCount +
                ", communicationsFailCount=" + communicationsFailCount +
                ", communicationsRetryCount=" + communicationsRetryCount +
                ", resetsSincePowerUp=" + resetsSincePowerUp +
                ", systemWakeCount=" + systemWakeCount +
                ", relativeSignalStrengthFromModem=" + relativeSignalStrengthFromModem +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Returns the stored instance itself, not a copy, or null when none was supplied.
     */
    public VehicleData getVehicleData() {
        return vehicleData;
    }

    public int getUdpBytesReceived() {
        return udpBytesReceived;
    }

    public int getUdpBytesSent() {
        return udpBytesSent;
    }

    public int getTcpBytesReceived() {
        return tcpBytesReceived;
    }

    public int getTcpBytesSent() {
        return tcpBytesSent;
    }

    /**
     * Returns the state code exactly as received; this class attaches no meaning to its values.
     */
    public int getGpsState() {
        return gpsState;
    }

    public int getModemState() {
        return modemState;
    }

    public int getMoreyDeviceState() {
        return moreyDeviceState;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getTotalErrorCount() {
        return totalErrorCount;
    }

    public int getSystemUptime() {
        return systemUptime;
    }

    public int getSystemUptimeCurrent() {
        return systemUptimeCurrent;
    }

    public int getGpsActiveCount() {
        return gpsActiveCount;
    }

    public int getGpsUptime() {
        return gpsUptime;
    }

    public int getGpsUptimeCurrent() {
        return gpsUptimeCurrent;
    }

    public int getModemActiveCount() {
        return modemActiveCount;
    }

    public int getModemUptime() {
        return modemUptime;
    }

    public int getModemUptimeCurrent() {
        return modemUptimeCurrent;
    }

    public int getGpsFailCount() {
        return gpsFailCount;
    }

    public int getModemConnectFailCount() {
        return modemConnectFailCount;
    }

    public int getModemConnectRetryCount() {
        return modemConnectRetryCount;
    }

    public int getCommunicationsFailCount() {
        return communicationsFailCount;
    }

    public int getCommunicationsRetryCount() {
        return communicationsRetryCount;
    }

    public int getResetsSincePowerUp() {
        return resetsSincePowerUp;
    }

    public int getSystemWakeCount() {
        return systemWakeCount;
    }

    public int getRelativeSignalStrengthFromModem() {
        return relativeSignalStrengthFromModem;
    }

    /**
     * Returns the raw value copied from the message or constructor, with no unit conversion here.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
