/*
 * A mutable bean of one nullable Long key and twenty-five strings, each with a plain getter and
 * setter that store the value as given. Times, durations and error codes are all strings, so no
 * format, unit or range is checked here. Nothing ties logType to which of the error or duration
 * fields are filled; whoever builds the record decides that.
 */
package com.selvono.coragent.core;

/**
 * One analytics record: an event, a page duration or an error. The same object is a row of the
 * cor_log table (_id is its key, null until stored) and the source of the maps sent to the gateway.
 */
public class LogInfo {
	/**
	 * A boxed Long so the not-yet-stored state can be null; a primitive long would default to 0
	 * and could not be told apart from a stored key.
	 */
	private Long _id;
	private String serviceName;
	private String sessionId;
	private String eventKey;
	private String appKey;
	private String appVersion;
	private String deviceSystemVersion;
	/**
	 * deviceKey and platformKey share their names with DeviceInfo fields, but this class holds its
	 * own values and does not reference a DeviceInfo.
	 */
	private String deviceKey;
	private String deviceOperator;
	private String userId;
	private String userName;
	private String phone;
	private String department;
	private String position;
	/**
	 * Kept as text and never parsed here, so ordering or comparing records by time depends on the
	 * format the caller writes.
	 */
	private String eventTime;
	private String remark;
	private String ip;
	private String lightAppCode;
	private String lightAppName;
	private String positionId;
	private String departmentId;
	private String platformKey;
	/**
	 * logType and the two error fields below have independent setters; setting one does not clear
	 * or fill another.
	 */
	private String logType;
	private String logErrorCode;
	private String logErrorDetail;
	/**
	 * Also text with no unit attached, so the writer and the reader of a record must agree on one.
	 */
	private String timeDuration;

	/**
	 * Null for a record not yet stored, so a caller that unboxes the result into a long must check
	 * for null first or get a NullPointerException.
	 */
	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getEventKey() {
		return eventKey;
	}

	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getDeviceSystemVersion() {
		return deviceSystemVersion;
	}

	public void setDeviceSystemVersion(String deviceSystemVersion) {
		this.deviceSystemVersion = deviceSystemVersion;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public String getDeviceOperator() {
		return deviceOperator;
	}

	public void setDeviceOperator(String deviceOperator) {
		this.deviceOperator = deviceOperator;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getLightAppCode() {
		return lightAppCode;
	}

	public void setLightAppCode(String lightAppCode) {
		this.lightAppCode = lightAppCode;
	}

	public String getLightAppName() {
		return lightAppName;
	}

	public void setLightAppName(String lightAppName) {
		this.lightAppName = lightAppName;
	}

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getPlatformKey() {
		return platformKey;
	}

	public void setPlatformKey(String platformKey) {
		this.platformKey = platformKey;
	}

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getLogErrorCode() {
		return logErrorCode;
	}

	public void setLogErrorCode(String logErrorCode) {
		this.logErrorCode = logErrorCode;
	}

	public String getLogErrorDetail() {
		return logErrorDetail;
	}

	public void setLogErrorDetail(String logErrorDetail) {
		this.logErrorDetail = logErrorDetail;
	}

	public String getTimeDuration() {
		return timeDuration;
	}

	public void setTimeDuration(String timeDuration) {
		this.timeDuration = timeDuration;
	}
}
