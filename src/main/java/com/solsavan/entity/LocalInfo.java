/*
 * Describes a place as four strings with getter and setter pairs.
 */
package com.solsavan.entity;

/**
 * A place: its name, address and coordinates.
 */
public class LocalInfo {

    private String name;
    private String address;
    /**
     * The coordinates are text, so nothing checks their range. Parse them before use, and expect
     * null when they are unset.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
