/*
 * Lets page JavaScript run SQL against the database from DbOpenHelper. executeQuery returns rows
 * as a JSON array, execute runs one statement, and executeSqls runs several statements in one
 * transaction. Each method reads sql, params, sCallback and fCallback from the request JSON, turns
 * params into bind arguments with bindArgs, and answers through callBackHtml. If the request JSON
 * itself cannot be parsed, fCallback is still empty, so the quoted error message goes to a
 * callback with an empty name.
 */
package com.galdanex.access.js;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.access.util.Util;
import com.galdanex.agent.UserCollection;
import com.galdanex.db.DbOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SQLiteFunc extends BaseModule {

    /**
     * 数据库帮助类
     */
    private DbOpenHelper mDbOpenHelper;

    /**
     * The helper is fetched once here and reused by every call, so each request opens its database
     * through the same helper.
     */
    public SQLiteFunc(Context context, Handler mHandler, WebEngineCallBack cb) {
        mEngineCallBack = cb;
        this.mHandler = mHandler;
        this.mContext = context;
        mDbOpenHelper = DbOpenHelper.getInstance(context);
    }

    @JavascriptInterface
    public void executeQuery(String json) {
        LogUtil.d("HTML5", "sqLitefunc.executeQuery(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "executeQuery", "执行数据库查询");
        // This starts as an empty string so the catch block can use it even when parsing fails
        // before the real name is read.
        String fCallback = "";
        try {
            JSONObject obj = new JSONObject(json);
            String sql = obj.optString("sql");
            Object params = obj.opt("params");

            String sCallback = obj.optString("sCallback");
            fCallback = obj.optString("fCallback");
            SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery(sql, bindArgs(params));
                JSONArray result = new JSONArray();
                try {
                    while (cursor.moveToNext()) {
                        // Every column is read with getString, so numbers reach the page as
                        // strings. For example, the row (id=1, name='a') becomes
                        // {"id":"1","name":"a"}. A NULL column yields null, and JSONObject.put
                        // with a null value leaves that key out of the row.
                        String[] columnNames = cursor.getColumnNames();
                        JSONObject objRow = new JSONObject();
                        for (int i = 0; i < columnNames.length; i++) {
                            objRow.put(columnNames[i], cursor.getString(i));
                        }
                        result.put(objRow);
                    }
                } finally {
                    // Closing in finally releases the cursor even when building a row throws
                    // partway through.
                    cursor.close();
                }
                callBackHtml(sCallback, result.toString());
            } else {
                // A database that is not open is reported with an empty string rather than an
                // error message.
                callBackHtml(fCallback, "");
            }
        } catch (JSONException | SQLException e) {
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
            LogUtil.exception(e);
            // quote turns the message into a JSON string literal, so the page receives a
            // well-formed string argument.
            callBackHtml(fCallback, JSONObject.quote(e.getMessage()));
        }
    }


    @JavascriptInterface
    public void execute(String json) {
        LogUtil.d("HTML5", "sqLitefunc.execute(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "execute", "增/删/改");
        String fCallback = "";
        try {
            JSONObject obj = new JSONObject(json);
            String sql = obj.optString("sql");
            Object params = obj.opt("params");

            String sCallback = obj.optString("sCallback");
            fCallback = obj.optString("fCallback");
            SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                // execSQL returns nothing, so success is reported with the literal "true" and no
                // row count.
                db.execSQL(sql, bindArgs(params));
                callBackHtml(sCallback, "true");
            } else callBackHtml(fCallback, "false");
        } catch (JSONException | SQLException e) {
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
            LogUtil.exception(e);
            callBackHtml(fCallback, JSONObject.quote(e.getMessage()));
        }
    }

    @JavascriptInterface
    public void executeSqls(String json) {
        LogUtil.d("HTML5", "sqLitefunc.executeSqls(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "executeSqls", "事务多任务执行");
        String fCallback = "";
        try {
            JSONObject obj = new JSONObject(json);
            // sql and params are parallel arrays, and params[i] must itself be an array. With sql
            // of two statements and params [[1]], getJSONArray(1) throws. Because
            // setTransactionSuccessful is never reached, endTransaction rolls back the first
            // statement and the message goes to fCallback.
            JSONArray sqlAs = obj.optJSONArray("sql");
            JSONArray paramsAs = obj.optJSONArray("params");

            String sCallback = obj.optString("sCallback");
            fCallback = obj.optString("fCallback");
            SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();  // 事务开始
                try {
                    // If sql is missing or not an array, the empty transaction still commits and
                    // sCallback receives "true".
                    if (null != sqlAs) {
                        for (int i = 0; i < sqlAs.length(); i++) {
                            db.execSQL(sqlAs.getString(i), bindArgs(null != paramsAs ? paramsAs.getJSONArray(i) : null));
                        }
                    }
                    db.setTransactionSuccessful();  // 设置事务完成
                } finally {
                    db.endTransaction();    // 结束事务
                }
                callBackHtml(sCallback, "true");
            } else callBackHtml(fCallback, "false");
        } catch (JSONException | SQLException e) {
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
            LogUtil.exception(e);
            callBackHtml(fCallback, JSONObject.quote(e.getMessage()));
        }
    }

    /**
     * 绑定参数：params为JSON数组时取其各值（字符串不带引号，含逗号的值不拆开），
     * 为"[a,b]"式字符串时按逗号分开；空数组或没有params时不绑定
     */
    public static String[] bindArgs(Object params) {
        if (params instanceof JSONArray) {
            JSONArray array = (JSONArray) params;
            String[] args = new String[array.length()];
            for (int i = 0; i < args.length; i++) {
                args[i] = array.optString(i);
            }
            return args;
        }
        // A string form is stripped of its brackets and split on commas without trimming. For
        // example, "[a, b]" gives {"a", " b"} with the leading space kept, and "[]" gives an empty
        // array. A JSONArray such as [1,"x"] takes the branch above and gives {"1","x"}.
        String s = null == params || Util.isNull(params.toString()) ? "" : params.toString().replaceAll("\\[", "").replaceAll("\\]", "");
        return s.isEmpty() ? new String[0] : s.split(",");
    }

}
