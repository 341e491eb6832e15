/*
 * Creates the six IM tables when the database file is first made and hands out one writable SQLite
 * connection from a single, lazily created instance. The helper is built on the application
 * context, so a passed-in activity is not held. onCreate runs only when kim.db does not exist yet,
 * so a table or column added there reaches existing installs only through onUpgrade with a raised
 * DB_VERSION.
 */
package com.selvono.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The old IM database (contacts, groups, chat history, notices, users, file transfers). One open
 * connection is shared by every manager and stays open for the life of the process.
 */
public class DBManager {
	private static final String DB_NAME = "kim.db";
	private static final int DB_VERSION = 1;
	private static DBManager instance;
	private final SQLiteOpenHelper helper;

	private DBManager(Context context) {
		helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE [im_contact] ([contact_id] TEXT, [cur_user] TEXT)");
				db.execSQL("CREATE TABLE [im_group] ([id] TEXT, [name] TEXT, [type] INTEGER, [cur_user] TEXT)");
				// readFlag defaults to 0, so an insert that leaves it out stores 0.
				db.execSQL("CREATE TABLE [im_msg_his] ([cur_user] TEXT, [server_id] INTEGER, [local_id] TEXT,"
						+ " [tagert_id] TEXT, [tagert_name] TEXT, [tagert_type] INTEGER, [send_flag] INTEGER,"
						+ " [sender_id] TEXT, [time] INTEGER, [content] TEXT, [send_status] INTEGER,"
						+ " [his_flag] INTEGER, [file_id] INTEGER, [unReadPeopleNumber] INTEGER,"
						+ " [txt_content] TEXT, [readFlag] INTEGER DEFAULT 0)");
				db.execSQL("CREATE TABLE [im_notice] ([cur_user] TEXT, [notice_id] TEXT, [type] INTEGER,"
						+ " [msg_count] INTEGER, [time] INTEGER, [content] TEXT, [top_weight] INTEGER,"
						+ " [draft] TEXT, [sender] TEXT)");
				// id is the primary key, so a plain insert of a user id that is already stored is
				// rejected.
				db.execSQL("CREATE TABLE [im_user] ([id] TEXT PRIMARY KEY, [name] TEXT, [type] INTEGER,"
						+ " [img_url] TEXT, [phone] TEXT, [tel_phone] TEXT, [mail] TEXT)");
				// AUTOINCREMENT ids are never reused, so an id handed out for a transfer cannot
				// later name a different file, even after rows are deleted.
				db.execSQL("CREATE TABLE [im_file] ([id] INTEGER PRIMARY KEY AUTOINCREMENT, [sha] TEXT,"
						+ " [path] TEXT, [tmp_name] TEXT, [size] INTEGER, [pos] INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * Synchronized so that two threads calling at once cannot create two helpers over the same
	 * file. Only the first caller's context is used.
	 */
	public static synchronized DBManager getInstance(Context context) {
		if (instance == null) {
			instance = new DBManager(context);
		}
		return instance;
	}

	/**
	 * Once the database is open, getWritableDatabase returns the same connection, so every caller
	 * shares it and none should close it.
	 */
	public synchronized SQLiteDatabase openDatabase() {
		return helper.getWritableDatabase();
	}
}
