/*
 * Collects the strings shared by the storage and upload code: database name and version, table
 * names, service names, column names and the CREATE TABLE statements built from them, so
 * DBHelper's schema and DBManager's queries cannot drift apart. Every column is declared VARCHAR,
 * so times, durations and ids other than _id are stored as text.
 */
package com.selvono.coragent.core;

import android.provider.BaseColumns;

public interface Constants {

	interface database {
		String DATABASE_NAME = "cor_agent";
		/**
		 * DBHelper passes this to SQLiteOpenHelper; raising it makes an existing install run
		 * onUpgrade, which drops the stored logs.
		 */
		int DATABASE_VERSION = 3;
	}

	interface table {
		String COR_LOG = "cor_log";
		String COR_DEVICE = "cor_device";
		String COR_USER = "cor_user";
	}

	/**
	 * Service names come back from Request.getServiceName, and deleteLogInfo matches stored rows
	 * on the same serviceName column.
	 */
	interface service {
		// 日志数据
		String SN_APP = "app";
		// 时长
		String SN_TIME_DURATION = "timeDuration";
		// 初始化接口
		String SN_INIT = "init";

		// 应用的埋点数据
		String SN_APP_TACTICS = "appTactics";
		// 异常
		String SN_ERRORLOG = "errorLog";
	}

	/**
	 * Extending BaseColumns brings in _ID, whose value "_id" must match the literal key column
	 * written into CREATE_LOG_TABLE.
	 */
	interface columns extends BaseColumns {
		String SERVICE_NAME = "serviceName";
		String TIME_DURATION = "timeDuration";
		String EVENT_KEY = "eventKey";
		String APP_KEY = "appKey";
		String APP_VERSION = "appVersion";
		String DEVICE_KEY = "deviceKey";
		String DEVICE_SYS_VERSION = "deviceSystemVersion";
		String DEVICE_OPERATOR = "deviceOperator";
		String EVENT_TIME = "eventTime";
		String EVENT_REMARK = "remark";
		String LOCAL_IP = "ip";
		String LATITUDE = "latitude";
		String LONGITUDE = "longitude";
		String REGION = "region";
		String DEVICE_FIRM = "deviceFirm";
		String DEVICE_MAC = "deviceMac";
		String DEVICE_IMEI = "deviceImei";
		String DEVICEDPI = "deviceDpi";
		String PLATFORM_KEY = "platformKey";
		String PARAMS = "params";
		String OPENED = "opened";
		String LOG_TYPE = "logType";
		String LOG_ERROR_CODE = "logErrorCode";
		String LOG_ERROR_DETAIL = "logErrorDetail";
		String SESSION_ID = "sessionId";
		String DEPARTMENT_ID = "departmentId";
		String POSITION_ID = "positionId";
		
		// 埋点的用户及轻应用字段
		
		String USER_ID = "userId";
		String USER_NAME = "userName";
		String USER_PHONE = "phone";
		String USER_DEPARTMENT = "department";
		String USER_POSITION = "position";
		String LIGHT_APP_CODE = "lightAppCode";
		String LIGHT_APP_NAME = "lightAppName";
	}

	interface sql {
		/**
		 * Adding a column here only reaches installs that create the table fresh or go through
		 * onUpgrade, since IF NOT EXISTS leaves an existing table untouched.
		 */
		String CREATE_LOG_TABLE = "CREATE TABLE IF NOT EXISTS " + table.COR_LOG + "("
				+ "_id INTEGER PRIMARY KEY, " + columns.SERVICE_NAME
				+ " VARCHAR, " + columns.EVENT_KEY + " VARCHAR, "
				+ columns.EVENT_REMARK + " VARCHAR, " + columns.EVENT_TIME
				+ " VARCHAR, " + columns.APP_KEY + " VARCHAR, "
				+ columns.APP_VERSION + " VARCHAR, " + columns.DEVICE_KEY
				+ " VARCHAR, " + columns.DEVICE_SYS_VERSION + " VARCHAR, "
				+ columns.DEVICE_OPERATOR + " VARCHAR, " + columns.PLATFORM_KEY
				+ " VARCHAR, " + columns.LOCAL_IP + " VARCHAR, "
				+ columns.LOG_TYPE + " VARCHAR, " + columns.LOG_ERROR_CODE
				+ " VARCHAR, " + columns.LOG_ERROR_DETAIL + " VARCHAR, "
				+ columns.USER_ID + " VARCHAR, " + columns.USER_NAME
				+ " VARCHAR, " + columns.USER_PHONE + " VARCHAR, "
				+ columns.USER_DEPARTMENT + " VARCHAR, "
				+ columns.USER_POSITION + " VARCHAR, " + columns.SESSION_ID
				+ " VARCHAR, " + columns.LIGHT_APP_CODE + " VARCHAR, "
				+ columns.LIGHT_APP_NAME + " VARCHAR, " + columns.TIME_DURATION
				+ " VARCHAR, " + columns.DEPARTMENT_ID + " VARCHAR, "
				+ columns.POSITION_ID + " VARCHAR" + ")";

		/**
		 * No primary key or unique column, so each replace in insertDeviceInfo adds another row
		 * rather than overwriting one.
		 */
		String CREATE_DEVICE_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ table.COR_DEVICE + "(" + columns.DEVICE_KEY + " VARCHAR, "
				+ columns.DEVICE_FIRM + " VARCHAR, " + columns.DEVICE_MAC
				+ " VARCHAR, " + columns.DEVICE_IMEI + " VARCHAR, "
				+ columns.PLATFORM_KEY + " VARCHAR" + ")";
		/**
		 * Here userId is the INTEGER key, whereas the log table keeps userId as VARCHAR.
		 */
		String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ table.COR_USER + "(userId INTEGER PRIMARY KEY, "
				+ columns.USER_NAME + " VARCHAR, " + columns.USER_PHONE
				+ " VARCHAR, " + columns.USER_DEPARTMENT + " VARCHAR, "
				+ columns.USER_POSITION + " VARCHAR)";
	}
}
