package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.nucleuslib.types.TelemetryType;
import com.dalrario.protobuf.nano.DatapointProto;

/**
 * The interface Datapoint. Reports the identifier information and telemetry of
 * a device publishing a datapoint.
 */
public interface Datapoint {

  /** @return the hardware-specific device UUID for this datapoint. */
  String getDeviceID();

  /** @return the offset for this datapoint. */
  long getOffset();

  /** @return the timestamp of this datapoint. */
  long getDatapointTs();

  /** @return the decimal percentage of remaining battery for a device datapoint. */
  int getBattery();

  /** @return the NucleusLocation object for a device datapoint. */
  NucleusLocation getLocation();

  /** @return the telemetry type for this datapoint */
  TelemetryType getTelemetryType();

  /** @return the event type of this datapoint */
  String getEventType();

  /** @return the event ID of this datapoint */
  long getEventID();

  /** @return the timestamp by the server for this datapoint */
  long getServerTs();

  /** @return the packet ID for this datapoint */
  long getPacketID();

  /** @return telemetry object for this datapoint */
  Telemetry getTelemetry();

  /**
   * These setters let the caller fill in location, battery and device ID after the datapoint is
   * built.
   */
  void setLocation(NucleusLocation location);

  /**
   * This takes a long, while getBattery returns an int.
   */
  void setBattery(long battery);

  void setDeviceID(String deviceID);

  /** @return a protocol buffer version of the datapoint. */
  DatapointProto.Datapoint toProtoBuffer();

  /**
   * Reports the health state carried by this datapoint.
   */
  HealthType getHealth();
}
