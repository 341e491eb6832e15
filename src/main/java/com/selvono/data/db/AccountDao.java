/*
 * Keeps a user's modules and their functions in two SQLite tables and rebuilds the in-memory list
 * from them. A server list goes through init, which deletes modules marked del or upd and stores
 * the upd ones again through addModule. initSort then rewrites their order, and findWorkModule
 * reads modules by msort with their functions by fsort and caches the result in DataCache. The
 * remaining methods update or look up single functions by key or fid.
 */
package com.selvono.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvono.data.DataCache;
import com.selvono.entity.Module;
import com.selvono.entity.ModuleFunc;
import com.selvono.utils.PubConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The work modules (table mdatas) and their functions (fdatas) of the logged-in user. A module
 * JSON object holds mid, mtitle, mversion, msort, k1 (add, del or upd) and its functions under
 * "funcs" (fid, title, key, zip, zver, icon, status, type, url, fsort).
 */
public class AccountDao {
    private final DbOpenHelper dbOpenHelper;

    public AccountDao(Context context) {
        dbOpenHelper = DbOpenHelper.getInstance(context);
    }

    public DbOpenHelper getDbOpenHelper() {
        return dbOpenHelper;
    }

    /** Removes the modules the list deletes or replaces (k1 del or upd); upd ones are stored anew. */
    public void init(JSONArray modules) {
        // A null array is treated as empty, and entries that are not objects are skipped.
        for (int i = 0; modules != null && i < modules.length(); i++) {
            JSONObject module = modules.optJSONObject(i);
            if (module == null) {
                continue;
            }
            String k1 = module.optString("k1");
            // Example: {mid:m1, k1:upd, funcs:[{fid:f1}]} first loses every fdatas row of m1 and
            // its mdatas row, then addModule inserts m1 and f1 anew.
            if ("del".equalsIgnoreCase(k1) || "upd".equalsIgnoreCase(k1)) {
                deleteModule(module);
            }
            if ("upd".equalsIgnoreCase(k1)) {
                addModule(module);
            }
        }
    }

    public void addModule(JSONObject module) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        String mid = module.optString("mid");
        // Deleting by mid before inserting makes a repeated add replace the module row instead of
        // adding a second one.
        db.delete("mdatas", "mid=?", new String[]{mid});
        ContentValues values = new ContentValues();
        values.put("mid", mid);
        values.put("mtitle", module.optString("mtitle"));
        values.put("mversion", module.optString("mversion"));
        values.put("k1", module.optString("k1"));
        values.put("msort", module.optString("msort"));
        db.insert("mdatas", null, values);
        JSONArray funcs = module.optJSONArray("funcs");
        for (int i = 0; funcs != null && i < funcs.length(); i++) {
            JSONObject f = funcs.optJSONObject(i);
            if (f == null) {
                continue;
            }
            // Deleting by fid rather than by mid also removes the same function if it was stored
            // under another module, so each fid ends up in one row.
            db.delete("fdatas", "fid=?", new String[]{f.optString("fid")});
            ContentValues fv = new ContentValues();
            fv.put("fid", f.optString("fid"));
            fv.put("title", f.optString("title"));
            fv.put("key", f.optString("key"));
            fv.put("zip", f.optString("zip"));
            fv.put("zver", f.optString("zver"));
            fv.put("icon", f.optString("icon"));
            fv.put("status", f.optString("status"));
            fv.put("type", f.optString("type"));
            fv.put("url", f.optString("url"));
            fv.put("fsort", f.optString("fsort"));
            // newmsg defaults to 0 when absent; the stored count is later changed by
            // updateFunctionMsg.
            fv.put("newmsg", f.optInt("newmsg", 0));
            fv.put("mid", mid);
            db.insert("fdatas", null, fv);
        }
    }

    /** Each entry {mid, msort} gives a module its place. */
    public void initSort(JSONArray sorts) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        for (int i = 0; sorts != null && i < sorts.length(); i++) {
            JSONObject s = sorts.optJSONObject(i);
            if (s != null) {
                ContentValues values = new ContentValues();
                values.put("msort", s.optString("msort"));
                // An entry whose mid matches no stored module updates no row and is passed over
                // without error.
                db.update("mdatas", values, "mid=?", new String[]{s.optString("mid")});
            }
        }
    }

    public void deleteModule(JSONObject module) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        String mid = module.optString("mid");
        db.delete("fdatas", "mid=?", new String[]{mid});
        db.delete("mdatas", "mid=?", new String[]{mid});
    }

    public void deleteFunction(SQLiteDatabase db, String fid) {
        dbOpenHelper.getWritableDatabase().delete("fdatas", "fid=?", new String[]{fid});
    }

    /** Loads the modules in their order into DataCache (PubConstant.FUNCTION_KEY). */
    public List<Module> findWorkModule() {
        List<Module> modules = new ArrayList<Module>();
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select mid, mtitle from mdatas order by msort", null);
        while (c.moveToNext()) {
            Module module = new Module(c.getString(0), c.getString(1));
            // One extra query per module; the functions cursor is closed before the next module is
            // read.
            Cursor f = db.rawQuery("select * from fdatas where mid=? order by fsort", new String[]{module.getmId()});
            while (f.moveToNext()) {
                module.getModuleFuncs().add(func(f));
            }
            f.close();
            modules.add(module);
        }
        c.close();
        // The same list object is both cached and returned, so a change through one is seen
        // through the other; with no modules an empty list is cached.
        DataCache.getInstance().put(PubConstant.FUNCTION_KEY, modules);
        return modules;
    }

    /** Keeps the count of new messages of the function with key. */
    public void updateFunctionMsg(String key, int count) {
        ContentValues values = new ContentValues();
        values.put("newmsg", count);
        // Updates every function row with that key, or none when the key is unknown.
        dbOpenHelper.getWritableDatabase().update("fdatas", values, "key=?", new String[]{key});
    }

    public ModuleFunc findFuncByKey(String key) {
        Cursor f = dbOpenHelper.getReadableDatabase().rawQuery("select * from fdatas where key=?", new String[]{key});
        // Only the first matching row is used; null when none matches.
        ModuleFunc func = f.moveToNext() ? func(f) : null;
        f.close();
        return func;
    }

    private static ModuleFunc func(Cursor f) {
        return new ModuleFunc(s(f, "fid"), s(f, "title"), s(f, "key"), s(f, "zip"), s(f, "zver"), s(f, "icon"),
                s(f, "status"), s(f, "type"), s(f, "url"), f.getInt(f.getColumnIndex("newmsg")));
    }

    private static String s(Cursor c, String column) {
        return c.getString(c.getColumnIndex(column));
    }
}
