/*
 * Stores saved login accounts in the login_account table, encrypting the password with AESOperator
 * on write and decrypting it on read. Reads list accounts newest first by the last_login time that
 * insertOrUpdateUA stamps, so getLast returns the first element findAllUA would give. Every method
 * uses the shared DbOpenHelper and skips its work when the database is not open.
 */
package com.selvono.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvono.entity.UASel;
import com.solsavan.networkutil.util.AESOperator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDao {
	private DbOpenHelper dbOpenHelper;
	
	public UserDao(Context context) {
		dbOpenHelper = DbOpenHelper.getInstance(context);
	}
	
	/** 获得最后登录用户 */
	public UASel getLast() {
		// Only the first row of the newest-first query is read. With no rows or a closed database,
		// an account with three empty strings is returned instead of null. If decryption throws,
		// the password is null while id and name are kept.
		UASel ua = null;
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = null;
			cursor = db.rawQuery("select * from login_account order by last_login desc", null);
			if (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String pwd = null;
				try {
					pwd = AESOperator.decrypt(cursor.getString(cursor.getColumnIndex("pwd")));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ua = new UASel(id, name, pwd);
			}
			cursor.close();
		}
		if (ua == null) {
			ua = new UASel("", "","");
		}
		return ua;
	}
	
	/**
	 * 获得所有用户
	 * */
	public List<UASel> findAllUA() {
		// The list is empty when the table has no rows or the database is not open; a row whose
		// password fails to decrypt still appears, with a null password.
		List<UASel> uaSels = new ArrayList<UASel>();
		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = null;
			cursor = db.rawQuery("select * from login_account order by last_login desc", null);
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String pwd = null;
				try {
					pwd = AESOperator.decrypt(cursor.getString(cursor.getColumnIndex("pwd")));
				} catch (Exception e) {
					e.printStackTrace();
				}
				UASel sel = new UASel(id, name, pwd);
				uaSels.add(sel);
			}
			cursor.close();
		}
		return uaSels;
	}
	
	/**
	 * Replaces rather than updates: the row with the same id, and any row whose id is null or
	 * empty, is deleted before the new row goes in, so each id keeps at most one row. The insert
	 * stores the current time in milliseconds as last_login, which makes this account the newest.
	 */
	public void insertOrUpdateUA(UASel uSel) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete("login_account", "id=? or id isnull or id=?", new String[] {
				uSel.id, ""
            });
			ContentValues values = new ContentValues();
			values.put("id", uSel.id);
			values.put("name", uSel.loginName);
			try {
				// If encryption throws, pwd is left out of the values, so the inserted row has a
				// null password.
				values.put("pwd", AESOperator.encrypt(uSel.loginPwd));
			} catch (Exception e){
				e.printStackTrace();
			}
			values.put("last_login", new Date().getTime());
			db.insert("login_account", null, values);
		}
	}

    public void deleteUs(String id) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete("login_account", "id=?", new String[] {
                id
            });
        }
    }
	
	/**
	 * Only the password changes; last_login is kept, so the order of the accounts stays the same.
	 */
	public void updateUs(String id, String pwd) {
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			try {
				values.put("pwd", AESOperator.encrypt(pwd));
			} catch (Exception e) {
				e.printStackTrace();
			}
			db.update("login_account", values, "id=?", new String[] {
                id
            });
		}
	}
}
