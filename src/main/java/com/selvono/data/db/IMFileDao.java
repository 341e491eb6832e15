package com.selvono.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Where downloaded files were saved (table file_info), by their id or address (sha).
 */
public class IMFileDao {
    private final DbOpenHelper dbOpenHelper;

    public IMFileDao(Context context) {
        dbOpenHelper = DbOpenHelper.getInstance(context);
    }

    public void addDownloadInfo(String json, String sha, String filePath, String fileSize) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.delete("file_info", "sha=?", new String[]{sha});
        ContentValues values = new ContentValues();
        values.put("json", json);
        values.put("sha", sha);
        values.put("filePath", filePath);
        values.put("fileSize", fileSize);
        db.insert("file_info", null, values);
    }

    /** The saved file's path, or null when it was not downloaded. */
    public String getDownloadInfo(String sha) {
        Cursor c = dbOpenHelper.getReadableDatabase().rawQuery("select filePath from file_info where sha=?", new String[]{sha});
        String path = c.moveToNext() ? c.getString(0) : null;
        c.close();
        return path;
    }
}
