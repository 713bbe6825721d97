/*
 * An immutable pair of latitude and longitude in degrees, set once in the constructor and only
 * read afterwards.
 */
package com.syvero.map.location.beans;

/**
 * A located position in degrees.
 */
public class GpsBean {

    private final double latitude;
    private final double longitude;

    public GpsBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
