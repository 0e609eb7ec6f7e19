/*
 * Holds one windmill reading of rpms, vibration and health, and converts it to and from its
 * protobuf message. The message carries vibration as an integer in thousandths, which the message
 * constructor divides down and toProtoBuffer scales back up.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.WindmillProto;

public class WindMill extends Telemetry {

    private long rpms;
    private double vibration;
    private long health;

    public WindMill(WindmillProto.Windmill windmill) {
        this.rpms = windmill.rpms;
        // Thousandths to units, so 1234 becomes 1.234.
        this.vibration = windmill.vibration / 1000.0;
        this.health = windmill.health;
    }

    public WindMill(long rpms, double vibration, long health) {
        this.rpms = rpms;
        this.vibration = vibration;
        this.health = health;
    }

    public long getRpms() {
        return rpms;
    }

    public double getVibration() {
        return vibration;
    }

    public long getHealth() {
        return health;
    }

    @Override
    public WindmillProto.Windmill toProtoBuffer() {
        WindmillProto.Windmill windmill = new WindmillProto.Windmill();
        windmill.rpms = (int) rpms;
        // rint turns a product like 1233.9999999999998 into 1234. That result is kept only if it
        // divides back to vibration exactly; otherwise the product is truncated, so 1.2345 goes
        // out as 1234.
        double scaled = Math.rint(vibration * 1000);
        windmill.vibration = (int) (scaled / 1000.0 == vibration ? scaled : vibration * 1000);
        windmill.health = (int) health;
        return windmill;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WindMill windMill = (WindMill) o;

        if (rpms != windMill.rpms) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // doubleToLongBits in hashCode.
        if (Double.compare(windMill.vibration, vibration) != 0) return false;
        return health == windMill.health;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = (int) (rpms ^ (rpms >>> 32));
        temp = Double.doubleToLongBits(vibration);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (health ^ (health >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "WindMill{" +
                "rpms=" + rpms +
                ", vibration=" + vibration +
                ", health=" + health +
                '}';
    }
}
