/*
 * Creates and migrates the app's one SQLite database through a single shared helper. The database
 * file name comes from the app package name. A fresh database goes through onCreate, which replays
 * every upgrade step from version 0, so new installs and upgraded installs run the same
 * statements. Each version step in onUpgrade adds tables or columns, or clears stored rows.
 * closeDB and removeDB clear the shared instance, so the next getInstance call builds a new
 * helper.
 */
package com.selvono.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvono.AppContext;
import com.selvono.utils.LogUtil;

public class DbOpenHelper extends SQLiteOpenHelper {
	private static final String CREATE_CONTACTS = "CREATE TABLE IF NOT EXISTS [contacts_info] (a_id INTEGER PRIMARY KEY autoincrement, " +
			"id VARCHAR, loginName VARCHAR, userName VARCHAR, email VARCHAR, imageAddress VARCHAR, address VARCHAR, sex VARCHAR, phone VARCHAR, " +
			"telephone VARCHAR, signature VARCHAR, orgName VARCHAR, post VARCHAR, userId VARCHAR, parentOrgName VAECHAR, userSystem VARCHAR, userType VARCHAR, catalog VARCHAR, pinyin VARCHAR);";
	// 登录帐户的表名及表结构
	private static final String CREATE_LOGIN_ACCOUNT = "CREATE TABLE IF NOT " +
			"EXISTS [login_account] (a_id INTEGER PRIMARY KEY autoincrement, name VARCHAR, pwd VARCHAR, isSavePwd VARCHAR);";
	private static final String CREATE_LEFT_LATELY = "CREATE TABLE" +
			" IF NOT EXISTS [left_lately] (a_id INTEGER PRIMARY KEY autoincrement, icon VARCHAR, name VARCHAR, key VARCHAR, url VARCHAR, time VARCHAR);";
	// 主模块表各字段名称
	private static final String CREATE_M_DATA = "CREATE TABLE IF NOT EXISTS [mdatas] (a_id INTEGER PRIMARY KEY autoincrement," +
			" mid VARCHAR, msid VARCHAR, mtitle VARCHAR, mversion VARCHAR, k1 VARCHAR, msort VARCHAR);";
	// 功能表各字段名称
	private static final String CREATE_F_DATA = "CREATE TABLE IF NOT EXISTS [fdatas] (a_id INTEGER PRIMARY KEY autoincrement," +
			" fid VARCHAR, fsid VARCHAR, title VARCHAR, k2 VARCHAR, zip VARCHAR, size VARCHAR, zver VARCHAR, status VARCHAR, " +
			"icon VARCHAR, ver VARCHAR, url VARCHAR, key VARCHAR, mid VARCHAR, newmsg INTEGER, fsort VARCHAR);";
	// 文件信息表
	private static final String CREATE_FILE_INFO = "CREATE TABLE IF NOT EXISTS [file_info] (a_id INTEGER PRIMARY KEY autoincrement," +
			" json VARCHAR, sha VARCHAR, filePath VARCHAR, fileSize VARCHAR);";
	
	/**
	 * Unlike the other tables, row_id here is a plain INTEGER primary key without autoincrement,
	 * so SQLite may reuse the id of a deleted highest row.
	 */
	private static final String CREATE_FILE_TRANSFER = "CREATE TABLE IF NOT EXISTS [im_file_transfer] " +
			"([row_id] INTEGER NOT NULL PRIMARY KEY, " +
			"[type] INTEGER, " +
			"[path] NVARCHAR, " +
			"[tmp_name] NVARCHAR, " +
			"[pos] INTEGER, " +
			"[size] INTEGER, " +
			"[sha] NVARCHAR);";
	
	/**
	 * Raising this number makes the framework call onUpgrade on existing databases, and the new
	 * version needs its own case in onUpgrade.
	 */
	private static final int DATABASE_VERSION = 8;
	/**
	 * Used by the version 5 step, which appends the three columns below to fdatas and then removes
	 * all its rows, so no older row is left with the new columns empty.
	 */
	public static final String DELETE_TABLE_FDATAS = "delete from [fdatas]";
	public static final String ADD_COLUMN_TYPE = "alter table [fdatas] add column [type] varchar";
	public static final String ADD_COLUMN_ANDROIDPACKAGE = "alter table [fdatas] add column [androidPackage] varchar";
	public static final String ADD_COLUMN_ADDRESS = "alter table [fdatas] add column [address] varchar";
	private static DbOpenHelper instance;

	private DbOpenHelper(Context context) {
		super(context, getUserDatabaseName(), null, DATABASE_VERSION);
	}

	/**
	 * Lazily creates one helper bound to the application context, so holding it does not keep an
	 * activity alive; later calls ignore their context argument.
	 */
	public static DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Example: a package name a.b.c gives the file a_b_c.db.
	 */
	private static String getUserDatabaseName() {
		return AppContext.getInstance().getPackageName().replace(".", "_") + ".db";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Starting from version 0 sends the loop through every step: ver runs 1 to 9, creating the
		// version 1 tables, alarm, theme, the fdatas columns and web_cache, then clearing mdatas
		// and fdatas.
		onUpgrade(db, 0, DATABASE_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 每个 case 为升级到该版本所需的操作
		for (int ver = oldVersion + 1; ver <= newVersion + 1; ++ver) {
			switch (ver) {
			case 1:
				createTable(db);
				break;
			case 3:
				db.execSQL("CREATE TABLE IF NOT EXISTS [alarm] (" + "id VARCHAR PRIMARY KEY, " + "msg VARCHAR, " + "time INTEGER, " + "cur_user VARCHAR);");
				break;
			case 4:
				db.execSQL("CREATE TABLE IF NOT EXISTS [theme] (" + "id INTEGER PRIMARY KEY, url VARCHAR, local_path VARCHAR, start INTEGER, end INTEGER);");
				break;
			case 5:
				db.execSQL(ADD_COLUMN_TYPE);
				db.execSQL(ADD_COLUMN_ANDROIDPACKAGE);
				db.execSQL(ADD_COLUMN_ADDRESS);
				db.execSQL(DELETE_TABLE_FDATAS);
				break;
			// Cases 6 and 7 have no break, so reaching 6 also runs the bodies of 7 and 8, and
			// reaching 7 also runs 8. The repeated statements are CREATE IF NOT EXISTS and DELETE,
			// so running them more than once gives the same result.
			case 6:
				db.execSQL("ALTER TABLE [login_account] ADD COLUMN [id] VACHAR;");
				db.execSQL("ALTER TABLE [login_account] ADD COLUMN [last_login] INTEGER;");
			case 7:
				db.execSQL("CREATE TABLE IF NOT EXISTS [web_cache] (url VARCHAR PRIMARY KEY, mime VARCHAR, charset VARCHAR);");
			case 8:
				db.execSQL("DELETE FROM [mdatas];");
				db.execSQL("DELETE FROM [fdatas];");
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * The version 1 schema; every statement uses IF NOT EXISTS, so running it on a database that
	 * already has these tables does not fail.
	 */
	private void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_LOGIN_ACCOUNT);
		db.execSQL(CREATE_M_DATA);
		db.execSQL(CREATE_F_DATA);
		db.execSQL(CREATE_LEFT_LATELY);
		db.execSQL(CREATE_FILE_INFO);
		db.execSQL(CREATE_FILE_TRANSFER);
		db.execSQL(CREATE_CONTACTS);
	}

	/**
	 * Clears the static instance even when getting or closing the database throws, so a later
	 * getInstance call opens a fresh helper.
	 */
	public void closeDB() {
		if (instance != null) {
			try {
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				LogUtil.exception(e);
			}
			instance = null;
		}
	}
	
	/**
	 * Drops only the tables built in createTable, leaving alarm, theme and web_cache in place, and
	 * then clears the static instance without closing the database.
	 */
	public void removeDB() {
		if (instance != null) {
			try {
				SQLiteDatabase db = instance.getWritableDatabase();
				db.execSQL("DROP TABLE IF EXISTS [login_account];");
				db.execSQL("DROP TABLE IF EXISTS [mdatas];");
				db.execSQL("DROP TABLE IF EXISTS [fdatas];");
				db.execSQL("DROP TABLE IF EXISTS [left_lately];");
				db.execSQL("DROP TABLE IF EXISTS [file_info];");
				db.execSQL("DROP TABLE IF EXISTS [im_file_transfer];");
				db.execSQL("DROP TABLE IF EXISTS [contacts_info];");
			} catch (Exception e) {
				LogUtil.exception(e);
			}
			instance = null;
		}
	}
}
