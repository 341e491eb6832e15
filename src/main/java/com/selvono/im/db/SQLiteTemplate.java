package com.selvono.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs statements on the DBManager database and maps query rows through a RowMapper. Cursors are
 * closed after each query; the shared database stays open, so a caller's own transaction
 * (isTransaction) spans the calls it makes.
 */
public class SQLiteTemplate {

	public interface RowMapper<T> {
		T mapRow(Cursor cursor, int index);
	}

	private final DBManager dbManager;

	private SQLiteTemplate(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public static SQLiteTemplate getInstance(DBManager dbManager, boolean isTransaction) {
		return new SQLiteTemplate(dbManager);
	}

	private SQLiteDatabase db() {
		return dbManager.openDatabase();
	}

	public void execSQL(String sql, Object[] bindArgs) {
		db().execSQL(sql, bindArgs);
	}

	public long insert(String table, ContentValues values) {
		return db().insert(table, null, values);
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return db().update(table, values, whereClause, whereArgs);
	}

	public int deleteByCondition(String table, String whereClause, String[] whereArgs) {
		return db().delete(table, whereClause, whereArgs);
	}

	/** The first row mapped, or null when the query has none. */
	public <T> T queryForObject(RowMapper<T> rowMapper, String sql, String[] args) {
		Cursor cursor = null;
		try {
			cursor = db().rawQuery(sql, args);
			return cursor.moveToFirst() ? rowMapper.mapRow(cursor, 0) : null;
		} finally {
			closeDatabase(cursor);
		}
	}

	public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] args) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = null;
		try {
			cursor = db().rawQuery(sql, args);
			while (cursor.moveToNext()) {
				list.add(rowMapper.mapRow(cursor, cursor.getPosition()));
			}
		} finally {
			closeDatabase(cursor);
		}
		return list;
	}

	/** Closes the cursor; the shared database is left open for the other managers. */
	public void closeDatabase(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}
