/*
 * A single shared SQLite helper over one table, with one row per login name. Each row stores the
 * names, the id, an AES-encrypted password and the time of the last login. Saving replaces any row
 * with the same login name, and reading sorts rows by that time.
 */
package com.selvono.xsimple.login.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solsavan.networkutil.util.AESOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的账号，按最后一次登录的先后排列（最近登录的在最后）。
 */
public class LoginDbManager extends SQLiteOpenHelper {

    private static final String TABLE = "account";
    private static LoginDbManager sInstance;

    private LoginDbManager(Context context) {
        super(context, "login.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance. The instance
     * holds the application context, not the caller's context.
     */
    public static synchronized LoginDbManager get(Context context) {
        if (sInstance == null) {
            sInstance = new LoginDbManager(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // account is the primary key, which lets the replace in saveAccount find an existing row
        // for the same login name.
        db.execSQL("CREATE TABLE " + TABLE + " (account TEXT PRIMARY KEY, accountName TEXT, accountId TEXT, pwd TEXT, loginTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 保存账号，已有的账号更新并移到最后 */
    public void saveAccount(Account account) {
        ContentValues values = new ContentValues();
        values.put("account", account.getAccount());
        values.put("accountName", account.getAccountName());
        values.put("accountId", account.getAccountId());
        values.put("pwd", AESOperator.encrypt(account.getPwd()));
        values.put("loginTime", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes the old row with the same account and inserts this one, so this
        // row now has the newest loginTime. Example: save A, then B, then A again, and the list
        // reads B, A.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Account> listAllAccounts() {
        List<Account> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"account", "accountName", "accountId", "pwd"},
                null, null, null, null, "loginTime")) {
            while (cursor.moveToNext()) {
                list.add(new Account(cursor.getString(0), cursor.getString(1), cursor.getString(2), AESOperator.decrypt(cursor.getString(3))));
            }
        }
        return list;
    }
}
