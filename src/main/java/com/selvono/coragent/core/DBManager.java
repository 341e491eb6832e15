/*
 * Keeps one writable handle to the agent database and maps DeviceInfo and LogInfo objects to and
 * from cor_device and cor_log rows. Logs that could not be uploaded are stored with insertLogInfo,
 * read back in full with queryLogInfo, and later removed per service with deleteLogInfo up to the
 * highest _id that was read, so rows stored after that read stay. queryDeviceInfo, insertLogInfo
 * and deleteLogInfo lock on the manager; insertDeviceInfo and queryLogInfo do not.
 */
package com.selvono.coragent.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selvono.coragent.core.Constants.columns;
import com.selvono.coragent.core.Constants.table;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
	/**
	 * Both fields are set once in the constructor; mDb is shared by all methods.
	 */
	DBHelper mDBHelper;
	SQLiteDatabase mDb;

	public DBManager(Context context) {
		mDBHelper = new DBHelper(context);
		// getWritableDatabase runs DBHelper.onCreate or onUpgrade when needed, so constructing a
		// manager opens, and may create or migrate, the database.
		mDb = mDBHelper.getWritableDatabase();
	}

	/**
	 * 插入设备信息
	 */
	public boolean insertDeviceInfo(DeviceInfo deviceInfo) {
		// All five fields are put, nulls included, so a null getter leaves that column NULL in the
		// new row.
		ContentValues cv = new ContentValues();
		cv.put(columns.DEVICE_KEY, deviceInfo.getDeviceKey());
		cv.put(columns.DEVICE_FIRM, deviceInfo.getDeviceFirm());
		cv.put(columns.DEVICE_MAC, deviceInfo.getDeviceMac());
		cv.put(columns.DEVICE_IMEI, deviceInfo.getDeviceImei());
		cv.put(columns.PLATFORM_KEY, deviceInfo.getPlatformKey());
		// replace returns -1 on failure, which becomes false; since cor_device has no key, a
		// successful call adds a row.
		long rst = mDb.replace(table.COR_DEVICE, null, cv);
		return rst != -1;
	}

	/**
	 * 查询设备信息
	 */
	public synchronized DeviceInfo queryDeviceInfo() {
		// Returns null when the table holds no row; otherwise the DeviceInfo is built from the
		// first row the unordered query returns.
		DeviceInfo info = null;
		Cursor c = mDb.query(table.COR_DEVICE, null, null, null, null, null,
				null);
		if (c.moveToFirst()) {
			// Columns are looked up by name, so the table's column order does not matter.
			String deviceKey = c.getString(c
					.getColumnIndex(columns.DEVICE_KEY));
			String deviceFirm = c.getString(c
					.getColumnIndex(columns.DEVICE_FIRM));
			String deviceMac = c.getString(c
					.getColumnIndex(columns.DEVICE_MAC));
			String deviceImei = c.getString(c
					.getColumnIndex(columns.DEVICE_IMEI));
			String platformKey = c.getString(c
					.getColumnIndex(columns.PLATFORM_KEY));
			info = new DeviceInfo();
			info.setDeviceKey(deviceKey);
			info.setDeviceFirm(deviceFirm);
			info.setDeviceMac(deviceMac);
			info.setDeviceImei(deviceImei);
			info.setPlatformKey(platformKey);
		}
		// The cursor is closed on both the found and the empty path.
		c.close();
		return info;
	}

	/**
	 * 保存日志
	 */
	public synchronized long insertLogInfo(LogInfo logInfo) {
		// Only non-empty strings are put: TextUtils.isEmpty is true for both null and "", so such
		// fields are left out and their columns hold NULL.
		ContentValues cv = new ContentValues();
		// _id is put only when set, as on a LogInfo read back by queryLogInfo; replace then
		// overwrites that row whole, and any field now empty becomes NULL. With no _id, SQLite
		// assigns the next rowid.
		if (logInfo.get_id() != null)
			cv.put(columns._ID, logInfo.get_id());
		if (!TextUtils.isEmpty(logInfo.getServiceName()))
			cv.put(columns.SERVICE_NAME, logInfo.getServiceName());
		if (!TextUtils.isEmpty(logInfo.getEventKey()))
			cv.put(columns.EVENT_KEY, logInfo.getEventKey());
		if (!TextUtils.isEmpty(logInfo.getAppKey()))
			cv.put(columns.APP_KEY, logInfo.getAppKey());
		if (!TextUtils.isEmpty(logInfo.getAppVersion()))
			cv.put(columns.APP_VERSION, logInfo.getAppVersion());
		if (!TextUtils.isEmpty(logInfo.getDeviceKey()))
			cv.put(columns.DEVICE_KEY, logInfo.getDeviceKey());
		if (!TextUtils.isEmpty(logInfo.getDeviceSystemVersion()))
			cv.put(columns.DEVICE_SYS_VERSION, logInfo.getDeviceSystemVersion());
		if (!TextUtils.isEmpty(logInfo.getDeviceOperator()))
			cv.put(columns.DEVICE_OPERATOR, logInfo.getDeviceOperator());
		if (!TextUtils.isEmpty(logInfo.getEventTime()))
			cv.put(columns.EVENT_TIME, logInfo.getEventTime());
		if (!TextUtils.isEmpty(logInfo.getRemark()))
			cv.put(columns.EVENT_REMARK, logInfo.getRemark());
		if (!TextUtils.isEmpty(logInfo.getIp()))
			cv.put(columns.LOCAL_IP, logInfo.getIp());
		if (!TextUtils.isEmpty(logInfo.getTimeDuration()))
			cv.put(columns.TIME_DURATION, logInfo.getTimeDuration());
		if (!TextUtils.isEmpty(logInfo.getPlatformKey()))
			cv.put(columns.PLATFORM_KEY, logInfo.getPlatformKey());
		if (!TextUtils.isEmpty(logInfo.getLogType()))
			cv.put(columns.LOG_TYPE, logInfo.getLogType());
		if (!TextUtils.isEmpty(logInfo.getLogErrorCode()))
			cv.put(columns.LOG_ERROR_CODE, logInfo.getLogErrorCode());
		if (!TextUtils.isEmpty(logInfo.getLogErrorDetail()))
			cv.put(columns.LOG_ERROR_DETAIL, logInfo.getLogErrorDetail());
		if (!TextUtils.isEmpty(logInfo.getSessionId()))
			cv.put(columns.SESSION_ID, logInfo.getSessionId());

		if (!TextUtils.isEmpty(logInfo.getUserId()))
			cv.put(columns.USER_ID, logInfo.getUserId());
		if (!TextUtils.isEmpty(logInfo.getUserName()))
			cv.put(columns.USER_NAME, logInfo.getUserName());
		if (!TextUtils.isEmpty(logInfo.getPhone()))
			cv.put(columns.USER_PHONE, logInfo.getPhone());
		if (!TextUtils.isEmpty(logInfo.getDepartment()))
			cv.put(columns.USER_DEPARTMENT, logInfo.getDepartment());
		if (!TextUtils.isEmpty(logInfo.getPosition()))
			cv.put(columns.USER_POSITION, logInfo.getPosition());
		if (!TextUtils.isEmpty(logInfo.getLightAppCode()))
			cv.put(columns.LIGHT_APP_CODE, logInfo.getLightAppCode());
		if (!TextUtils.isEmpty(logInfo.getLightAppName()))
			cv.put(columns.LIGHT_APP_NAME, logInfo.getLightAppName());

		if (!TextUtils.isEmpty(logInfo.getDepartmentId()))
			cv.put(columns.DEPARTMENT_ID, logInfo.getDepartmentId());

		if (!TextUtils.isEmpty(logInfo.getPositionId()))
			cv.put(columns.POSITION_ID, logInfo.getPositionId());

		// Returns the new rowid, or -1 when the write fails.
		return mDb.replace(table.COR_LOG, null, cv);
	}

	/**
	 * 查询日志
	 */
	public List<LogInfo> queryLogInfo() {
		// Loads every row of cor_log with no filter or ORDER BY into memory at once; an empty
		// table yields an empty list.
		List<LogInfo> list = new ArrayList<LogInfo>();
		Cursor c = mDb.query(table.COR_LOG, null, null, null, null, null, null);
		while (c.moveToNext()) {
			LogInfo log = new LogInfo();
			// _id is carried back so the caller can store the row again or pass the highest one to
			// deleteLogInfo.
			log.set_id(c.getLong(c.getColumnIndex(columns._ID)));
			log.setServiceName(c.getString(c
					.getColumnIndex(columns.SERVICE_NAME)));
			log.setEventKey(c.getString(c.getColumnIndex(columns.EVENT_KEY)));
			log.setAppKey(c.getString(c.getColumnIndex(columns.APP_KEY)));
			log.setAppVersion(c.getString(c.getColumnIndex(columns.APP_VERSION)));
			log.setDeviceKey(c.getString(c.getColumnIndex(columns.DEVICE_KEY)));
			log.setDeviceSystemVersion(c.getString(c
					.getColumnIndex(columns.DEVICE_SYS_VERSION)));
			log.setDeviceOperator(c.getString(c
					.getColumnIndex(columns.DEVICE_OPERATOR)));
			log.setEventTime(c.getString(c.getColumnIndex(columns.EVENT_TIME)));
			log.setRemark(c.getString(c.getColumnIndex(columns.EVENT_REMARK)));
			log.setIp(c.getString(c.getColumnIndex(columns.LOCAL_IP)));
			log.setTimeDuration(c.getString(c
					.getColumnIndex(columns.TIME_DURATION)));
			log.setPlatformKey(c
					.getString(c.getColumnIndex(columns.PLATFORM_KEY)));
			log.setLogType(c.getString(c.getColumnIndex(columns.LOG_TYPE)));
			log.setLogErrorCode(c.getString(c
					.getColumnIndex(columns.LOG_ERROR_CODE)));
			log.setLogErrorDetail(c.getString(c
					.getColumnIndex(columns.LOG_ERROR_DETAIL)));
			log.setSessionId(c.getString(c.getColumnIndex(columns.SESSION_ID)));

			log.setUserId(c.getString(c.getColumnIndex(columns.USER_ID)));
			log.setUserName(c.getString(c.getColumnIndex(columns.USER_NAME)));
			log.setPhone(c.getString(c.getColumnIndex(columns.USER_PHONE)));
			log.setDepartment(c.getString(c
					.getColumnIndex(columns.USER_DEPARTMENT)));
			log.setPosition(c
					.getString(c.getColumnIndex(columns.USER_POSITION)));
			log.setLightAppCode(c.getString(c
					.getColumnIndex(columns.LIGHT_APP_CODE)));
			log.setLightAppName(c.getString(c
					.getColumnIndex(columns.LIGHT_APP_NAME)));

			log.setDepartmentId(c.getString(c
					.getColumnIndex(columns.DEPARTMENT_ID)));
			log.setPositionId(c.getString(c
					.getColumnIndex(columns.POSITION_ID)));
			
			
			list.add(log);
		}
		c.close();
		return list;
	}

	/**
	 * 删除日志: only the service's rows up to maxId, so rows stored after the read are kept.
	 */
	public synchronized boolean deleteLogInfo(String serviceName, long maxId) {
		// The bound maxId is text, but _id has INTEGER affinity, so SQLite compares it as a
		// number: serviceName "app" with maxId 42 deletes that service's rows with _id 1 to 42 and
		// keeps 43 onward. delete returns a row count, so the result is true even when nothing
		// matched.
		return mDb.delete(table.COR_LOG, columns.SERVICE_NAME + " = ? AND " + columns._ID + " <= ?",
				new String[] { serviceName, String.valueOf(maxId) }) != -1;
	}
}
