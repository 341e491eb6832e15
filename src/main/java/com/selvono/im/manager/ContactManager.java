/*
 * Keeps the current user's contacts as rows of the im_contact table, each row pairing a contact id
 * with the id of LoginUtil.curUser, which must be set before any method here runs. One shared
 * instance reaches the database through DBManager and SQLiteTemplate. Saving replaces the whole
 * list, loading turns each stored id back into a User through UserManager, and single contacts can
 * be checked or added.
 */
package com.selvono.im.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvono.im.db.DBManager;
import com.selvono.im.db.SQLiteTemplate;
import com.selvono.im.entity.User;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;

import java.util.List;

public class ContactManager {
	private static ContactManager manager = null;
	private static DBManager dbManager = null;
	private Context ct;

	private ContactManager(Context context) {
		dbManager = DBManager.getInstance(context);
		this.ct = context;
	}

	/**
	 * The context passed on the first call builds the shared instance; contexts given on later
	 * calls are ignored.
	 */
	public static ContactManager getInstance(Context context) {
		if (manager == null) {
			manager = new ContactManager(context);
		}
		return manager;
	}

	/**
	 * 保存好友列表
	 * 
	 * @param users
	 */
	public void saveContacts(List<User> users) {
		try {
			SQLiteDatabase db = dbManager.openDatabase();
			db.beginTransaction();
			SQLiteTemplate st = SQLiteTemplate
					.getInstance(dbManager, true);
			try {
				// Clearing this user's rows first makes the saved list an exact replacement; an
				// empty list leaves the user with no contacts.
				st.execSQL(
						"DELETE FROM [im_contact] WHERE [cur_user] = ?;",
						new String[] { "" + LoginUtil.curUser.id });
				for (User user : users) {
					ContentValues cv = new ContentValues();
					cv.put("contact_id", user.id);
					cv.put("cur_user", "" + LoginUtil.curUser.id);
					st.insert("[im_contact]", cv);
				}
				// Skipped if any statement above throws, so endTransaction below rolls back and
				// the old list stays.
				db.setTransactionSuccessful(); //commit
			} catch (Exception e) {
				LogUtil.exception(e);
			}  finally {
				db.endTransaction();
				st.closeDatabase(null);
			}
		} catch (Exception e) {
			LogUtil.exception(e);
		}
	}

	/**
	 * 加载用户个人的好友
	 * 
	 * @return
	 */
	public List<User> loadContacts() {
		SQLiteTemplate st = SQLiteTemplate.getInstance(dbManager,
				false);
		return st.queryForList(new SQLiteTemplate.RowMapper<User>() {
			@Override
			public User mapRow(Cursor cursor, int index) {
				// Each stored id is resolved one by one through UserManager, so the list holds
				// whatever getUserById returns for that id.
				return UserManager.getInstance(ct).getUserById(
						cursor.getString(cursor.getColumnIndex("contact_id")));
			}
		}, "SELECT [contact_id] FROM [im_contact] WHERE [cur_user] = ?;",
				new String[] { "" + LoginUtil.curUser.id });
	}

	/**
	 * 判断是否是好友
	 * 
	 * @param id
	 */
	public boolean isContacts(String id) {
		SQLiteDatabase db = dbManager.openDatabase();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"SELECT * FROM [im_contact] WHERE [cur_user] = ? AND [contact_id] = ?;",
							new String[] { "" + LoginUtil.curUser.id,
									"" + id });
			if (cursor.moveToNext()) {
				return true;
			} else {
				return false;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 添加好友
	 * 
	 * @param id
	 */
	public void addContact(String id) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(dbManager,
				true);
		// Deleting the pair before inserting keeps one row per contact when the same id is added
		// twice.
		st.execSQL(
				"DELETE FROM [im_contact] WHERE [cur_user] = ? AND [contact_id] = ?;",
				new String[] { "" + LoginUtil.curUser.id, "" + id });
		ContentValues cv = new ContentValues();
		cv.put("contact_id", id);
		cv.put("cur_user", "" + LoginUtil.curUser.id);
		st.insert("[im_contact]", cv);
	}
}
