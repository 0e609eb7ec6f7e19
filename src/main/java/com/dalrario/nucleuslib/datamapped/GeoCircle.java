package com.dalrario.nucleuslib.datamapped;

import java.io.Serializable;

/**
 * {@link GeoCircle} holds a circle area given by its center and radius. <br>
 * The values passed in to the constructor as integers should be multipled by 1E07.
 * <b> TODO : Default Lat/Lng = 0.0, 0.0 should be resolved</b> <br><br>
 *
 * Float value of Lat/Long is [-90.0, 90.0] and [-180.0, 180.0] respectively. <br>
 * Internally they are stored as degrees in double floating point.
 */
public class GeoCircle implements Serializable{
    /** stored as degrees */
	private double lat;
    /** stored as degress */
	private double lng;
    /** radius of the circle in meters */
	private int radius;

	/**
	 * Initializes the values of Latitude, longitude and radius.
	 * @param nuLat Latitude of the circle in E7 unit.
	 * @param nuLng Longitude of the circle in E7 unit.
	 * @param nuRadius the radius of the circle in meters
	 */
	public GeoCircle(int nuLat, int nuLng, int nuRadius){
		// E7 integers become degrees, e.g. 342703030 / 1e7 = 34.270303. The radius is kept in
		// meters unchanged.
		this.lat = nuLat/1E7;
		this.lng = nuLng/1E7;
		this.radius = nuRadius;
	}

	/**
	 *	flat initialization lat, lng to 0.0.
	 */
	public GeoCircle(){
		this.lat = 0.0;
		this.lng = 0.0;
		this.radius = 0;
	}

	/**
	 * lat, lng in degrees (float) and radius in meter
	 * @param lat
	 * @param lng
	 * @param radius
	 */
	public GeoCircle(double lat, double lng, int radius){
		this.lat = lat;
		this.lng = lng;
		this.radius = radius;
	}


    /**
     * Go short and sweet, just copy the values.
     * @param circleIn a reference
     */
	public GeoCircle(GeoCircle circleIn){
		// A null source gives the same origin and zero radius as the no-argument constructor.
		if (circleIn == null) {
			this.lat = 0.0;
			this.lng = 0.0;
			this.radius = 0;
		} else{
			this.lat = circleIn.getLatitude();
			this.lng = circleIn.getLongitude();
			this.radius = circleIn.getRadius();
		}

	}

    /** @return LAt in E7 integer unit, ex; 34.270303 * 1e7 is 342703030. */
	public int getNuLatitude() {
		// Rounds to the nearest whole number. The extremes fit in an int: 90 * 1e7 = 900000000 and
		// 180 * 1e7 = 1800000000.
		return (int)Math.round(lat * 1E7);
	}

    /** @return Lng in E7 integer unit, ex; lng * 1E7 */
	public int getNuLongitude() { return (int)Math.round(lng * 1E7); }

    /** @return radius in meter */
	public int getNuRadius() { return radius; }
	/**
	 * @return lat in degrees but in double floating point.
	 */
	public double getLatitude() {
		return lat;
	}    

    /**
     * @return lng in degrees but in double floating point.
     */
	public double getLongitude() {
		return lng;
	}
	
	/**
     * @return radius of the circle.
     */
	public int getRadius(){
		return this.radius;
	}
}
