/*
 * A plain mutable holder of five device strings, each read and written through its own getter and
 * setter; nothing is checked or derived, so every field stays null until a caller sets it.
 */
package com.selvono.coragent.core;

/**
 * One row of the cor_device table.
 */
public class DeviceInfo {
	private String deviceKey;
	private String deviceFirm;
	private String deviceMac;
	private String deviceImei;
	/**
	 * platformKey is also a field of LogInfo, but nothing in this class ties the two values
	 * together.
	 */
	private String platformKey;

	public String getDeviceKey() {
		return deviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public String getDeviceFirm() {
		return deviceFirm;
	}

	public void setDeviceFirm(String deviceFirm) {
		this.deviceFirm = deviceFirm;
	}

	public String getDeviceMac() {
		return deviceMac;
	}

	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}

	public String getDeviceImei() {
		return deviceImei;
	}

	public void setDeviceImei(String deviceImei) {
		this.deviceImei = deviceImei;
	}

	public String getPlatformKey() {
		return platformKey;
	}

	public void setPlatformKey(String platformKey) {
		this.platformKey = platformKey;
	}
}
