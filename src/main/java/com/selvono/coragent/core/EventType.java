/*
 * Event kinds, each with the type string returned by getType.
 */
package com.selvono.coragent.core;

public enum EventType {
	LOG_ERROR("1"), CRASH_ERROR("2"), DURATION_TIMER("start_timer");

	String type;

	EventType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
