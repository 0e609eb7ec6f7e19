/*
 * Read-only counters for one device's traffic, GPS, modem and communications health.
 */
package com.dalrario.nucleuslib;

public interface DeviceStatus {

    long getUdpBytesReceived();

    long getUdpBytesSent();

    long getTcpBytesReceived();

    long getTcpBytesSent();

    long getGpsState();

    long getModemState();

    long getDeviceState();

    long getErrorCount();

    long getTotalErrorCount();

    /**
     * Uptimes are doubles, while the matching counts and current values are longs.
     */
    double getSystemUptime();

    long getSystemUptimeCount();

    long getGpsActiveCount();

    double getGpsUptime();

    long getGpsUptimeCurrent();

    long getModemActiveCount();

    double getModemUptime();

    long getModemUptimeCurrent();

    long getGpsFailCount();

    long getModemConnectFailCount();

    long getModemConnectRetyCount();

    long getCommunicationsFailCount();

    long getCommunicationsRetryCount();

    long getResetsSincePowerUp();

}
