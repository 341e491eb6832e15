/*
 * Reads and deletes reminder rows in the alarm table. Every query is filtered by cur_user, which
 * curUser takes from LogicEngine's current user id, so each call sees only that user's rows.
 */
package com.galdanex.access.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galdanex.db.DbOpenHelper;
import com.solsavan.engine.LogicEngine;

/**
 * The current user's reminders in the alarm table of the galdanex database.
 */
public class AlarmManager {

    public static void remove(Context ct, String id) {
        SQLiteDatabase db = DbOpenHelper.getInstance(ct).getWritableDatabase();
        // The row goes only when both the id and the current user match, so another user's
        // reminder with the same id stays.
        db.delete("alarm", "id = ? and cur_user = ?", new String[]{id, curUser()});
    }

    /** The current user's earliest reminder, null when there is none. */
    public static AlarmItem getNextAlarm(Context ct) {
        AlarmItem rlt = null;
        SQLiteDatabase db = DbOpenHelper.getInstance(ct).getReadableDatabase();
        if (db.isOpen()) {
            // Ordering by time and taking one row picks the earliest reminder, so the loop below
            // runs at most once.
            Cursor cursor = db.rawQuery("select * from alarm where cur_user = ? order by time asc limit 0,1", new String[]{curUser()});
            while (cursor.moveToNext()) {
                rlt = new AlarmItem(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("msg")), cursor.getLong(cursor.getColumnIndex("time")));
            }
            cursor.close();
        }
        return rlt;
    }

    /**
     * With no user set, this returns an empty string and the queries match rows stored with that
     * value.
     */
    private static String curUser() {
        return LogicEngine.getInstance().getUser() == null ? "" : String.valueOf(LogicEngine.getInstance().getUser().getId());
    }

    public static class AlarmItem {
        public AlarmItem(String Id, String Msg, long Time) {
            id = Id;
            msg = Msg;
            time = Time;
        }

        public String id;
        public String msg;
        public long time;
    }
}
