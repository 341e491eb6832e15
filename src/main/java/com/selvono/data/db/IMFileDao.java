package com.selvono.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Where downloaded files were saved, and what uploaded files became, in table file_info: a
 * download by its id or address (sha), an upload (its uuid in sha) by its path and size.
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

    /** Records the server's answer (json, its uuid) to the upload of the file at filePath. */
    public void addUploadInfo(String json, String uuid, String filePath, String fileSize) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.delete("file_info", "filePath=? and fileSize=?", new String[]{filePath, fileSize});
        ContentValues values = new ContentValues();
        values.put("json", json);
        values.put("sha", uuid);
        values.put("filePath", filePath);
        values.put("fileSize", fileSize);
        db.insert("file_info", null, values);
    }

    /** The uuid the server gave an earlier upload of this file (same path and size), or null. */
    public String getUploadInfo(String filePath, String fileSize) {
        Cursor c = dbOpenHelper.getReadableDatabase().rawQuery(
                "select sha from file_info where filePath=? and fileSize=?", new String[]{filePath, fileSize});
        String uuid = c.moveToNext() ? c.getString(0) : null;
        c.close();
        return uuid;
    }
}
