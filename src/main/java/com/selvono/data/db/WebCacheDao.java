/*
 * Keeps the mime type and charset for each web url in memory and writes them to the web_cache
 * table in batches. The single instance loads the whole table once when it is built. get reads
 * only the in-memory map, while put adds to it and to a pending map that save flushes. save writes
 * at most once per DELAY milliseconds and uses a timer to flush entries put during the wait.
 */
package com.selvono.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvono.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebCacheDao {
	private DbOpenHelper dbOpenHelper;
	private static WebCacheDao bao;
	/**
	 * Holds entries put since the last flush, keyed by url, so a url put twice before a flush is
	 * written once with its latest value. Its monitor also guards the mapCache write in put.
	 */
	private static HashMap<String, WebCacheItem> mapInsert = new HashMap<String, WebCacheItem>();
	private static HashMap<String, WebCacheItem> mapCache = new HashMap<String, WebCacheItem>();
	/**
	 * Holds the time of the last flush attempt; saveFlag records whether a timer flush is already
	 * scheduled.
	 */
	private long lastSaveTime;
	private boolean saveFlag;
	private final Timer saveTimer = new Timer();

	public static class WebCacheItem {
		public String url;
		public String mime;
		public String charset;

		public WebCacheItem(String url, String mime, String charset) {
			this.url = url;
			this.mime = mime;
			this.charset = charset;
		}
	}

	public static WebCacheDao getBao() {
		if (bao == null) {
			bao = new WebCacheDao(AppContext.getInstance());
		}
		return bao;
	}

	public WebCacheItem get(String url) {
		return mapCache.get(url);
	}

	public void put(WebCacheItem item) {
		synchronized (mapInsert) {
			mapInsert.put(item.url, item);
			mapCache.put(item.url, item);
		}
		save();
	}

	private WebCacheDao(Context context) {
		dbOpenHelper = DbOpenHelper.getInstance(context);
		load();
	}

	private void load() {
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from web_cache", null);
			while (cursor.moveToNext()) {
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String mime = cursor.getString(cursor.getColumnIndex("mime"));
				String charset = cursor.getString(cursor.getColumnIndex("charset"));
				mapCache.put(url, new WebCacheItem(url, mime, charset));
			}
			cursor.close();
		}
		db.close();
	}

	private static final int DELAY = 500;

	/**
	 * Example: with the last flush at 1000 ms, a put at 1200 ms schedules a timer for 300 ms. Puts
	 * before 1500 only add to mapInsert, since saveFlag is set, and at 1500 the timer's call
	 * flushes them all. The method is synchronized, so the timer thread and callers never flush at
	 * the same time.
	 */
	private synchronized void save() {
		long cur = System.currentTimeMillis();
		if (cur - lastSaveTime >= DELAY) {
			saveFlag = false;
			lastSaveTime = cur;
			List<WebCacheItem> tmp = new ArrayList<WebCacheItem>();
			synchronized (mapInsert) {
				if (mapInsert.isEmpty()) {
					// lastSaveTime is already updated here, so even an empty flush starts a new
					// wait window.
					return;
				}
				tmp.addAll(mapInsert.values());
				mapInsert.clear();
			}

			SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
			db.beginTransaction();
			for (WebCacheItem item : tmp) {
				ContentValues values = new ContentValues();
				values.put("url", item.url);
				values.put("mime", item.mime);
				values.put("charset", item.charset);
				// replace overwrites any existing row with the same url, because url is the
				// primary key.
				db.replace("web_cache", null, values);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} else if (!saveFlag) {
			saveFlag = true;
			saveTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					save();
				}

			}, DELAY - (cur - lastSaveTime));
		}
	}
}
