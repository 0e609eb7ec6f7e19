package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.AccelerationProto;

/**
 * Represents acceleration data as explained in {@link com.dalrario.nucleuslib.datamapped.Datapoint}.
 */
public class Acceleration implements ProtoBufferMapping {
    /**
     * Each axis is kept to four decimal places. On the wire it is an int scaled by 10000.
     */
    private double accelX;
    private double accelY;
    private double accelZ;

    /**
     * Wire ints are divided by 10000, so 98067 becomes 9.8067.
     */
    public Acceleration(AccelerationProto.Acceleration acceleration) {
        this.accelX = acceleration.accelX / 10000.0;
        this.accelY = acceleration.accelY / 10000.0;
        this.accelZ = acceleration.accelZ / 10000.0;
    }

    /**
     * Initializes Acceleration object with given values of three axis-x, y and z respectively.
     *
     * @param accelX Acceleration in x.
     * @param accelY Acceleration in y.
     * @param accelZ Acceleration in z.
     */
    public Acceleration(double accelX, double accelY, double accelZ) {
        // Truncates toward zero to four decimals: 1.23456 gives 1.2345 and -1.23456 gives -1.2345.
        // The int cast saturates, so magnitudes beyond about 214748.3647 are clamped.
        this.accelX = (int) (accelX * 10000.0) / 10000.0;
        this.accelY = (int) (accelY * 10000.0) / 10000.0;
        this.accelZ = (int) (accelZ * 10000.0) / 10000.0;
    }

    /**
     * Gets the acceleration of device in X-axis.
     *
     * @return an acceleration of the device in X-axis.
     */
    public double getAccelX() {
        return accelX;
    }

    /**
     * Gets the acceleration of device in Y-axis.
     *
     * @return an acceleration of the device in Y-axis.
     */
    public double getAccelY() {
        return accelY;
    }

    /**
     * Gets the acceleration of device in Z-axis.
     *
     * @return an acceleration of the device in Z-axis.
     */
    public double getAccelZ() {
        return accelZ;
    }

    public void setAccelX(double accelX) {
        this.accelX = (int) (accelX * 10000.0) / 10000.0;
    }

    public void setAccelY(double accelY) {
        this.accelY = (int) (accelY * 10000.0) / 10000.0;
    }

    public void setAccelZ(double accelZ) {
        this.accelZ = (int) (accelZ * 10000.0) / 10000.0;
    }

    @Override
    public AccelerationProto.Acceleration toProtoBuffer() {
        AccelerationProto.Acceleration accelProto = new AccelerationProto.Acceleration();

        // Scales back to the int wire form, rounding to the nearest int.
        accelProto.accelX = (int) Math.round(this.accelX * 10000.0);
        accelProto.accelY = (int) Math.round(this.accelY * 10000.0);
        accelProto.accelZ = (int) Math.round(this.accelZ * 10000.0);

        return accelProto;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Acceleration)) return false;

        Acceleration that = (Acceleration) o;

        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0. This matches the
        // doubleToLongBits values used in hashCode.
        if (Double.compare(that.accelX, accelX) != 0) return false;
        if (Double.compare(that.accelY, accelY) != 0) return false;
        return Double.compare(that.accelZ, accelZ) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(accelX);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(accelY);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(accelZ);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Acceleration{" +
                "accelX=" + accelX +
                ", accelY=" + accelY +
                ", accelZ=" + accelZ +
                '}';
    }
}
