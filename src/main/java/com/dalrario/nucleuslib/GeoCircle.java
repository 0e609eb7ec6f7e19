package com.dalrario.nucleuslib;

/**
 * 	This class is used in channel creation and channel updates.
 *	It represents an area on earth given by a center position and a radius.
 */
public class GeoCircle {
	private double lat;
	private double lng;
	private int radius;

    /**
     * Creates a circle from latitude and longitude in 1E7 format
     *
     */
    public GeoCircle(int nuLat, int nuLng, int nuRadius) {
        // Converts 1E7 form to degrees: 377749000 / 1e7 = 37.7749. Dividing by the double 1e7
        // keeps the fraction, where integer division would drop it.
        this.lat = nuLat / 1e7;
        this.lng = nuLng / 1e7;
        // Radius is stored as given; only latitude and longitude use the 1E7 scale.
        this.radius = nuRadius;
    }

	public GeoCircle() {
		this.lat = 0;
		this.lng = 0;
		this.radius = 0;
	}

	public GeoCircle(double lat, double lng, int radius) {
		this.lat = lat;
		this.lng = lng;
		this.radius = radius;
	}

    /**
     * A null source yields the origin circle of radius 0, the same as the no-argument constructor.
     */
    public GeoCircle(GeoCircle locus) {
        if(locus == null) {
            this.lat = 0;
            this.lng = 0;
            this.radius = 0;
        } else {
            this.lat = locus.getLatitude();
            this.lng = locus.getLongitude();
            this.radius = locus.getRadius();
        }
    }

    public int getNuLatitude() {
        // Rounds to the nearest whole number, so a product landing just below a whole number
        // comes back as that number.
        return (int)Math.round(lat * 1e7);
    }

    public  int getNuLongitude() {
        return (int)Math.round(lng * 1e7);
    }

	public double getLatitude() {
		return lat;
	}

	public double getLongitude() {
		return lng;
	}

	public int getRadius() {
		return radius;
	}

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof  GeoCircle))
            return false;
        GeoCircle circle = (GeoCircle) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // hashCode, which uses doubleToLongBits.
        if(java.lang.Double.compare(circle.lat, lat) != 0)
            return false;
        if(java.lang.Double.compare(circle.lng, lng) != 0)
            return false;
        if(circle.radius != radius)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal circles hash the same.
        long temp = java.lang.Double.doubleToLongBits(lat);
        int result = (int)(temp ^ (temp >>>32));
        temp = java.lang.Double.doubleToLongBits(lng);
        result = 31 * result + (int)(temp ^ (temp >>>32));
        result = 31 * result + radius;
        return result;
    }
}
