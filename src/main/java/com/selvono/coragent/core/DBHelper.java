/*
 * Opens the agent's SQLite database, creating the log and device tables on first use.
 */
package com.selvono.coragent.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvono.coragent.core.Constants.database;
import com.selvono.coragent.core.Constants.sql;
import com.selvono.coragent.core.Constants.table;

public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, database.DATABASE_NAME, null, database.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql.CREATE_LOG_TABLE);
		db.execSQL(sql.CREATE_DEVICE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + table.COR_LOG);
		// Only the log table is dropped, so device rows survive upgrades; case 2 falls through
		// into case 3, whose second CREATE is skipped by IF NOT EXISTS, and any other newVersion
		// recreates nothing.
		switch (newVersion) {
		case 2:
			db.execSQL(sql.CREATE_LOG_TABLE);
		case 3:
			db.execSQL(sql.CREATE_LOG_TABLE);
		default:
			break;
		}
	}
}
