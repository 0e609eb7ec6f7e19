/*
 * Records a device health level together with the reason it changed and who set it, converting to
 * and from DeviceHealthProto.DeviceHealth. The level is kept as the raw numeric code, and
 * getHealth maps it to a HealthType on every call.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.nucleuslib.types.HealthType;
import com.dalrario.protobuf.nano.DeviceHealthProto;

/**
 * Reports device health.
 */
public class DeviceHealth implements ProtoBufferMapping {
  /**
   * Holds the raw code rather than the enum, so a value read from a proto goes back into
   * toProtoBuffer unchanged.
   */
  private long health;
  private String reasonChanged;
  private String setBy;

  /** Use this to create a new DeviceHealth object */
  public DeviceHealth(HealthType healthType, String reason, String setBy) {
    // healthType must be non-null, since its value is read immediately.
    this.health = healthType.getValue();
    this.reasonChanged = reason;
    this.setBy = setBy;
  }

  /** Use this to create a new DeviceHealth object to convert from API call */
  public DeviceHealth(DeviceHealthProto.DeviceHealth deviceHealthProto) {
    this.health = deviceHealthProto.health;
    this.reasonChanged = deviceHealthProto.reasonChanged;
    this.setBy = deviceHealthProto.setBy;
  }

  /** Convert this object to a protobuf */
  public DeviceHealthProto.DeviceHealth toProtoBuffer() {

    DeviceHealthProto.DeviceHealth protoObj = new DeviceHealthProto.DeviceHealth();
    protoObj.health = this.health;
    protoObj.reasonChanged = this.reasonChanged;
    protoObj.setBy = this.setBy;
    return protoObj;

  }

  public HealthType getHealth() {
    return HealthType.discoverMatchingEnum(health);
  }

  public String getReasonChanged() {
    return reasonChanged;
  }

  public String getSetBy() {
    return setBy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeviceHealth)) {
      return false;
    }
    DeviceHealth that = (DeviceHealth) o;
    // Compares the raw codes. The two string fields below are compared null-safely, with two nulls
    // counting as equal.
    if (health != that.health) {
      return false;
    }
    if (reasonChanged != null
        ? !reasonChanged.equals(that.reasonChanged)
        : that.reasonChanged != null) {
      return false;
    }
    return setBy != null ? setBy.equals(that.setBy) : that.setBy == null;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit code into an int by XORing its high and low halves, then mixes in each
    // string with the multiplier 31.
    int result = (int) (health ^ (health >>> 32));
    result = 31 * result + (reasonChanged != null ? reasonChanged.hashCode() : 0);
    result = 31 * result + (setBy != null ? setBy.hashCode() : 0);
    return result;
  }
}
