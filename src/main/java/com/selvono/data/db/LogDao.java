/*
 * Stores log entries in a one-table SQLite database reached through a single static helper that
 * the first LogDao constructor creates; later instances reuse it. save inserts one row, load
 * filters by level and tag, clear empties the table.
 */
package com.selvono.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's log entries, in their own database log.db (LogActivity mails that file).
 */
public class LogDao {

    public static class LogItem {
        public int level;
        public long dt;
        public String tag;
        public String msg;

        public LogItem(int level, long dt, String tag, String msg) {
            this.level = level;
            this.dt = dt;
            this.tag = tag;
            this.msg = msg;
        }
    }

    private static SQLiteOpenHelper helper;

    public LogDao(Context context) {
        // Locking on the class makes concurrent first constructions create one helper.
        synchronized (LogDao.class) {
            if (helper == null) {
                // Built on the application context because the helper lives in a static field and
                // outlives any Activity passed in.
                helper = new SQLiteOpenHelper(context.getApplicationContext(), "log.db", null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS [log] (id INTEGER PRIMARY KEY autoincrement, level INTEGER, time INTEGER, tag VARCHAR, msg VARCHAR);");
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
        }
    }

    public synchronized void save(LogItem item) {
        ContentValues values = new ContentValues();
        values.put("level", item.level);
        values.put("time", item.dt);
        values.put("tag", item.tag);
        values.put("msg", item.msg);
        // Level and time are stored as integers, so load can compare level numerically and sort by
        // time.
        helper.getWritableDatabase().insert("log", null, values);
    }

    /** The entries of at least level whose tag contains filter, oldest first. */
    public synchronized List<LogItem> load(int level, String filter) {
        List<LogItem> list = new ArrayList<LogItem>();
        // Example: level 2 and filter "net" return a level-3 row tagged "network" but not a
        // level-1 row; rows with a null tag never match, since instr then yields null.
        Cursor c = helper.getReadableDatabase().rawQuery(
                "select level, time, tag, msg from log where level>=? and instr(tag, ?)>0 order by time",
                new String[]{String.valueOf(level), filter == null ? "" : filter});
        while (c.moveToNext()) {
            list.add(new LogItem(c.getInt(0), c.getLong(1), c.getString(2), c.getString(3)));
        }
        c.close();
        return list;
    }

    public synchronized void clear() {
        helper.getWritableDatabase().delete("log", null, null);
    }
}
