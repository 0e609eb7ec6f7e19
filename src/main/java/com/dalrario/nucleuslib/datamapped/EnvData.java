/*
 * Holds one environmental reading (temperature, pressure, humidity, light level and an optional
 * acceleration) and converts it to and from EnvDataProto.EnvData. The proto carries the three
 * measured values as integers in thousandths. The proto constructor therefore divides by 1000, and
 * toProtoBuffer multiplies back and rounds. The Java constructors cut each value to three
 * decimals, the same precision the proto holds.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.EnvDataProto;

/**
 * This represents environmental data from a device.
 */
public class EnvData extends Telemetry implements ProtoBufferMapping {

  private long timestamp;
  private double temperature;
  private double pressure;
  private double humidity;
  private int lux;
  /**
   * Null when the reading has none; in that case toProtoBuffer leaves the proto field unset.
   */
  private Acceleration acceleration;

  /** Converts to a Java object from the protobuf */
  public EnvData(EnvDataProto.EnvData envDataProto) {
    this.timestamp = envDataProto.timestamp;
    // Example: a proto temperature of 21456 becomes 21.456.
    this.temperature = (double) envDataProto.temperature/1000.0;
    this.pressure = (double) envDataProto.pressure/1000.0;
    this.humidity = (double) envDataProto.humidity/1000.0;
    this.lux = envDataProto.lux;

    if (envDataProto.acceleration != null) {
      this.acceleration = new Acceleration(envDataProto.acceleration);
    }
  }

  /** Use this to create the EnvData object and pass to DataPoint */
  public EnvData(int timestamp, double temperature, double pressure, double humidity, int lux) {
    this.timestamp = timestamp;
    // Truncates toward zero at three decimals: 21.4567 becomes 21456 and then 21.456, and -1.2345
    // becomes -1234 and then -1.234.
    this.temperature = (int)(temperature * 1000) / 1000.0;
    this.pressure = (int)(pressure * 1000) / 1000.0;
    this.humidity = (int)(humidity * 1000) / 1000.0;
    this.lux = lux;
  }

  /** Use this to create the EnvData object with acceleration */
  public EnvData(int timestamp, double temperature, double pressure, double humidity, int lux,
                 Acceleration acceleration) {
    // Same truncation as the five-argument constructor; acceleration is stored as given and may be
    // null.
    this.timestamp = timestamp;
    this.temperature = (int)(temperature * 1000) / 1000.0;
    this.pressure = (int)(pressure * 1000) / 1000.0;
    this.humidity = (int)(humidity * 1000) / 1000.0;
    this.lux = lux;
    this.acceleration = acceleration;
  }

  public long getTimestamp() { return timestamp; }

  public double getTemperature() {
    return temperature;
  }

  public double getPressure() {
    return pressure;
  }

  public double getHumidity() {
    return humidity;
  }

  public int getLux() {
    return lux;
  }

  public Acceleration getAcceleration() {
    return acceleration;
  }

  @Override
  public EnvDataProto.EnvData toProtoBuffer() {
    // Rounds to the nearest whole number, so a product landing just below a whole number keeps
    // its last digit.
    EnvDataProto.EnvData envDataProto = new EnvDataProto.EnvData();
    // Multiplying by 1000 gets the decimal digits, turning values into Whole Integers
    envDataProto.temperature = (int)Math.round(this.temperature * 1000);
    // Example of why rounding matters: 21.456 * 1000 can come out as 21455.999..., which rounds to
    // 21456, whereas a plain cast would give 21455.
    envDataProto.pressure = (int)Math.round(this.pressure * 1000);
    envDataProto.humidity = (int)Math.round(this.humidity * 1000);
    envDataProto.lux = this.lux;
    // The timestamp is copied without any scaling.
    envDataProto.timestamp = this.timestamp;

    if (this.acceleration != null) {
      envDataProto.acceleration  = this.acceleration.toProtoBuffer();
    }

    return envDataProto;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EnvData)) {
      return false;
    }

    EnvData envData = (EnvData) o;

    if (timestamp != envData.timestamp) {
      return false;
    }
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // bit-based hashing below.
    if (Double.compare(envData.temperature, temperature) != 0) {
      return false;
    }
    if (Double.compare(envData.pressure, pressure) != 0) {
      return false;
    }
    if (Double.compare(envData.humidity, humidity) != 0) {
      return false;
    }
    if (lux != envData.lux) {
      return false;
    }
    return acceleration != null
        ? acceleration.equals(envData.acceleration)
        : envData.acceleration == null;
  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    result = (int) (timestamp ^ (timestamp >>> 32));
    // doubleToLongBits gives identical bits for values that Double.compare deems equal, so
    // hashCode stays consistent with equals.
    temp = Double.doubleToLongBits(temperature);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(pressure);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(humidity);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + lux;
    result = 31 * result + (acceleration != null ? acceleration.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnvData{"
        + "timestamp="
        + timestamp
        + ", temperature="
        + temperature
        + ", pressure="
        + pressure
        + ", humidity="
        + humidity
        + ", lux="
        + lux
        + ", acceleration="
        + acceleration
        + '}';
  }
}
