package com.selvono.coragent.core;

/**
 * Last known position of the device, sent with the device report.
 */
public class LocationInfo {
	private String lat;
	private String lon;
	private String region;

	public LocationInfo(String lat, String lon, String region) {
		this.lat = lat;
		this.lon = lon;
		this.region = region;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getRegion() {
		return region;
	}
}
