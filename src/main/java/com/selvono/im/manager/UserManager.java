package com.selvono.im.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.selvono.im.db.DBManager;
import com.selvono.im.db.SQLiteTemplate;
import com.selvono.im.entity.User;

import java.util.HashMap;

/**
 * The users the IM has met (senders, members, contacts), cached in memory over the im_user table.
 * getUserById never returns null: an unknown id gives a type-0 user with an empty name, which
 * callers then name and save.
 */
public class UserManager {
	private static UserManager instance;
	private final DBManager dbManager;
	private final HashMap<String, User> mapCache = new HashMap<String, User>();

	private UserManager(Context context) {
		dbManager = DBManager.getInstance(context);
	}

	public static synchronized UserManager getInstance(Context context) {
		if (instance == null) {
			instance = new UserManager(context);
		}
		return instance;
	}

	public synchronized User getUserById(String id) {
		User user = mapCache.get(id);
		if (user == null) {
			user = SQLiteTemplate.getInstance(dbManager, false).queryForObject(new SQLiteTemplate.RowMapper<User>() {
				@Override
				public User mapRow(Cursor c, int index) {
					return new User(c.getString(0), c.getString(1), c.getInt(2), c.getString(3),
							c.getString(4), c.getString(5), c.getString(6));
				}
			}, "SELECT [id],[name],[type],[img_url],[phone],[tel_phone],[mail] FROM [im_user] WHERE [id]=?",
					new String[] { "" + id });
			if (user == null) {
				user = new User(id, "", 0);
			}
			mapCache.put(id, user);
		}
		return user;
	}

	public synchronized void saveUser(User user) {
		mapCache.put(user.id, user);
		ContentValues cv = new ContentValues();
		cv.put("id", user.id);
		cv.put("name", user.getName());
		cv.put("type", user.type);
		cv.put("img_url", user.getImgUrl());
		cv.put("phone", user.phone);
		cv.put("tel_phone", user.telPhone);
		cv.put("mail", user.mail);
		dbManager.openDatabase().replace("im_user", null, cv);
	}
}
