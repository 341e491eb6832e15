package com.selvono.coragent.core;

/**
 * The gateway's answer: {"status", "message", "data"}, all kept as strings.
 */
public class ResponseResult {
	private String status;
	private String message;
	private String data;

	public ResponseResult(String status, String message, String data) {
		this.status = status;
		this.message = message;
		this.data = data;
	}

	public String getStatus() {
		return status;
	}

	public String getData() {
		return data;
	}
}
