/*
 * Holds one position fix (coordinates, accuracy, timestamp, speed, heading, altitude, satellite
 * dilution values, street details, server timestamp and device id) and maps it to and from the
 * LocationProto.Location message. The message stores coordinates as degrees times 10^7 and
 * dilution values times 10^4 in ints. The proto constructor divides these back, and toProtoBuffer
 * multiplies and rounds them, so a round trip drops digits past those scales. Static getDistance
 * gives the great-circle distance in kilometres between two fixes or coordinate pairs. setDeviceId
 * is the only method that changes a field after construction.
 */
package com.dalrario.nucleuslib.datamapped;

import com.dalrario.protobuf.nano.LocationProto;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The class used for communicating location updates.
 */
public class NucleusLocation implements ProtoBufferMapping {


    /**
     * Leaves every field at its declared default, so numbers read as zero and the string fields
     * are empty rather than null.
     */
    public NucleusLocation() {
    }

    public NucleusLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Stores whole seconds since the epoch, because integer division of the millisecond clock
        // by 1000 truncates, e.g. 12999 ms becomes 12.
        this.timestamp = System.currentTimeMillis() / 1000l;
    }

    /**
     * The timestamp is kept as given, so its unit is the caller's choice; toProtoBuffer copies it
     * unchanged.
     */
    public NucleusLocation(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }


    /**
     * Leaves satellite count, dilution values, fix status, street details, server timestamp and
     * device id at their defaults.
     */
    public NucleusLocation(double latitude, double longitude, int horizontalAccuracy,
                           int verticalAccuracy, long timestamp, int speed, int heading,
                           int altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.verticalAccuracy = verticalAccuracy;
        this.horizontalAccuracy = horizontalAccuracy;
        this.timestamp = timestamp;
        this.speed = speed;
        this.heading = heading;
        this.altitude = altitude;
    }

    public NucleusLocation(double latitude, double longitude, int horizontalAccuracy,
                           int verticalAccuracy, long timestamp, int speed, int heading,
                           int altitude, int numSatellites, double hdop, double vdop, double pdop,
                           String streetName, String streetRegion, String streetSpeed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.verticalAccuracy = verticalAccuracy;
        this.horizontalAccuracy = horizontalAccuracy;
        this.timestamp = timestamp;
        this.speed = speed;
        this.heading = heading;
        this.altitude = altitude;
        this.numSatellites = numSatellites;
        this.hdop = hdop;
        this.vdop = vdop;
        this.pdop = pdop;
        // Null street strings become empty strings. gpsFixStatus, serverTimestamp and deviceId
        // stay at their defaults.
        this.streetName = streetName == null ? "" : streetName;
        this.streetRegion = streetRegion == null ? "" : streetRegion;
        this.streetSpeed = streetSpeed == null ? "" : streetSpeed;
    }

    /**
     * This is the only constructor that fills gpsFixStatus, serverTimestamp and deviceId. Strings
     * are copied as the message holds them, without the null-to-empty replacement of the full
     * constructor.
     */
    public NucleusLocation(LocationProto.Location locationProto) {
        // Dividing the stored int by 10^7 as a double restores degrees, e.g. 377749000 becomes
        // 37.7749.
        this.latitude = locationProto.lat / 10000000d;
        this.longitude = locationProto.lng / 10000000d;
        this.verticalAccuracy = locationProto.vacc;
        this.horizontalAccuracy = locationProto.hacc;
        this.timestamp = locationProto.timestamp;
        this.speed = locationProto.speed;
        this.heading = locationProto.heading;
        this.altitude = locationProto.altitude;
        this.numSatellites = locationProto.numSatellites;
        // Dilution values travel times 10^4, e.g. a stored 12500 becomes 1.25.
        this.hdop = locationProto.gpsHdop / 10000d;
        this.vdop = locationProto.gpsVdop / 10000d;
        this.pdop = locationProto.gpsPdop / 10000d;
        this.gpsFixStatus = locationProto.gpsFixStatus;
        this.streetName = locationProto.streetName;
        this.streetRegion = locationProto.streetRegion;
        this.streetSpeed = locationProto.streetSpeed;
        this.serverTimestamp = locationProto.serverTimestamp;
        this.deviceId = locationProto.deviceId;
    }


    /**
     * Returns the instance converted to protocol buffer.
     *
     * @return the protocol buffer instance for the object.
     */
    @Override
    public LocationProto.Location toProtoBuffer() {
        // Degrees times 10^7, rounded to the nearest whole number, e.g. -122.4194 becomes
        // -1224194000. Even 180 degrees (1.8e9) fits the int field below.
        long latitudeFixedPoint = getFixedPointLatitude();
        long longitudeFixedPoint = getFixedPointLongitude();
        LocationProto.Location location = new LocationProto.Location();
        location.lat = (int) latitudeFixedPoint;
        location.lng = (int) longitudeFixedPoint;
        location.vacc = this.verticalAccuracy;
        location.hacc = this.horizontalAccuracy;
        location.timestamp = this.timestamp;
        location.speed = this.speed;
        location.heading = this.heading;
        location.altitude = this.altitude;
        location.numSatellites = this.numSatellites;
        // Uses the same scaling the proto constructor reverses, e.g. 1.25 becomes 12500. Digits
        // past the fourth decimal place are rounded.
        location.gpsHdop = (int) Math.round(this.hdop * 10000);
        location.gpsVdop = (int) Math.round(this.vdop * 10000);
        location.gpsPdop = (int) Math.round(this.pdop * 10000);
        // The cast truncates toward zero, so a fix status of 2.9 would be sent as 2. Values read
        // from a message are whole numbers and pass through unchanged.
        location.gpsFixStatus = (int) this.gpsFixStatus;
        location.streetName = this.streetName;
        location.streetRegion = this.streetRegion;
        location.streetSpeed = this.streetSpeed;
        location.serverTimestamp = this.serverTimestamp;
        location.deviceId = this.deviceId;

        return location;
    }


    public double getLatitude() {
        return latitude;
    }

    /**
     * This is the same rounded degrees-times-10^7 value that toProtoBuffer writes, returned here
     * as a long.
     */
    public long getFixedPointLatitude() {
        return Math.round(this.latitude * 1e7);
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Rounds like getFixedPointLatitude. Math.round sends halves toward positive infinity, so a
     * scaled -2.5 gives -2 and 2.5 gives 3.
     */
    public long getFixedPointLongitude() {
        return Math.round(this.longitude * 1e7);
    }

    public int getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public int getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSpeed() {
        return speed;
    }

    public int getHeading() {
        return heading;
    }

    public int getAltitude() {
        return altitude;
    }

    public int getNumSatellites() {
        return numSatellites;
    }

    public double getHdop() {
        return hdop;
    }

    public double getVdop() {
        return vdop;
    }

    public double getPdop() {
        return pdop;
    }

    public double getFixStatus() {
        return gpsFixStatus;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetRegion() {
        return streetRegion;
    }

    public String getStreetSpeed() {
        return streetSpeed;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    /**
     * Only the coordinates of the two fixes matter, and both arguments must be non-null.
     */
    public static double getDistance(NucleusLocation loc1, NucleusLocation loc2) {
        return getDistance(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(),
                loc2.getLongitude());
    }

    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {

        // Applies the haversine formula on a sphere of this radius, so the result is in
        // kilometres. For two points one degree of latitude apart on one meridian, dLat is about
        // 0.0174533 rad and c equals dLat. That gives d of about 111.1949, which the formatting
        // below turns into 111.195.
        double earthRadius = 6371; //kilometer
        double dLat = deg2rad(lat2 - lat1);
        double dLon = deg2rad(lng2 - lng1);

        // The cosine factors shrink longitude differences away from the equator. A one-degree
        // longitude step at 60 degrees latitude counts about half as much as the same step at the
        // equator, since cos 60 is 0.5.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);

        // Turns a into the central angle in radians, from 0 for identical points to pi for
        // antipodal ones.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        double d = earthRadius * c;

        // Rounds to three decimals (metres) by formatting and parsing back, with halfway cases
        // following DecimalFormat's default half-even rounding. The US symbols fix '.' as the
        // separator, which Double.parseDouble requires.
        DecimalFormat df = new DecimalFormat("####0.000", DecimalFormatSymbols.getInstance(Locale.US));
        d = Double.parseDouble(df.format(d));


        return d;
    }

    private static double deg2rad(double deg) {
        return deg * (Math.PI / 180);
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Only mutator in the class.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * These defaults are what the no-arg constructor, and any field a constructor skips, leave in
     * place.
     */
    private double latitude = 0;
    private double longitude = 0;
    private int verticalAccuracy = 0;
    private int horizontalAccuracy = 0;
    private long timestamp = 0;
    private int speed = 0;
    private int heading = 0;
    private int altitude = 0;
    private int numSatellites = 0;
    private double hdop = 0.0;
    private double vdop = 0.0;
    private double pdop = 0.0;
    private double gpsFixStatus = 0.0;
    private String streetName = "";
    private String streetRegion = "";
    private String streetSpeed = "";
    private long serverTimestamp = 0;
    private String deviceId = "";


    /**
     * Prints a subset of the fields. Accuracy, altitude, dilution values, fix status, server
     * timestamp and device id are omitted.
     */
    @Override
    public String toString() {
        return "NucleusLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", timestamp=" + timestamp +
                ", speed=" + speed +
                ", heading=" + heading +
                ", streetName='" + streetName + '\'' +
                ", streetRegion='" + streetRegion + '\'' +
                ", streetSpeed=" + streetSpeed +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NucleusLocation)) return false;

        NucleusLocation that = (NucleusLocation) o;

        if (altitude != that.altitude) return false;
        // The != checks on the dilution values never match NaN to itself, but they treat 0.0 and
        // -0.0 as equal.
        if (hdop != that.hdop) return false;
        if (heading != that.heading) return false;
        if (horizontalAccuracy != that.horizontalAccuracy) return false;
        // Double.compare matches NaN to NaN but separates 0.0 from -0.0.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (numSatellites != that.numSatellites) return false;
        if (pdop != that.pdop) return false;
        if (speed != that.speed) return false;
        if (timestamp != that.timestamp) return false;
        if (vdop != that.vdop) return false;
        if (verticalAccuracy != that.verticalAccuracy) return false;
        if (streetName != null ? !streetName.equals(that.streetName) : that.streetName != null)
            return false;
        if (streetRegion != null ? !streetRegion.equals(that.streetRegion) : that.streetRegion != null)
            return false;
        if (streetSpeed != null ? !streetSpeed.equals(that.streetSpeed) : that.streetSpeed != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = horizontalAccuracy;
        result = 31 * result + verticalAccuracy;
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64-bit pattern to an int by XORing the high half into the low half. The long
        // timestamp below is folded the same way.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + speed;
        result = 31 * result + heading;
        result = 31 * result + altitude;
        result = 31 * result + numSatellites;
        temp = Double.doubleToLongBits(hdop);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(vdop);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(pdop);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (streetName != null ? streetName.hashCode() : 0);
        result = 31 * result + (streetRegion != null ? streetRegion.hashCode() : 0);
        result = 31 * result + (streetSpeed != null ? streetSpeed.hashCode() : 0);
        return result;
    }
}
