package com.selvono.coragent.core;

import java.util.Map;

/**
 * One crash as written to the crash file: when, on which device and app version, and the trace.
 */
public class CrashEntrty {
	private Map<String, String> deviceInfo;
	private String throwable;
	private String time;

	public Map<String, String> getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(Map<String, String> deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public String getThrowable() {
		return throwable;
	}

	public void setThrowable(String throwable) {
		this.throwable = throwable;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
