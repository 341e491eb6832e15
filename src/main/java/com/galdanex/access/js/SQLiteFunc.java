package com.galdanex.access.js;

import android.content.Context;
import android.database.Cursor;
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
        String fCallback = "";
        try {
            JSONObject obj = new JSONObject(json);
            String sql = obj.optString("sql");
            String params = obj.optString("params");

            String sCallback = obj.optString("sCallback");
            fCallback = obj.optString("fCallback");
            SQLiteDatabase db = mDbOpenHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery(sql, !Util.isNull(params) ? params.replaceAll("\\[", "").replaceAll("\\]", "").split(",") : null);
                JSONArray result = new JSONArray();
                while (cursor.moveToNext()) {
                    String[] columnNames = cursor.getColumnNames();
                    JSONObject objRow = new JSONObject();
                    for (int i = 0; i < columnNames.length; i++) {
                        objRow.put(columnNames[i], cursor.getString(i));
                    }
                    result.put(objRow);
                }
                cursor.close();
                callBackHtml(sCallback, result.toString());
            } else {
                callBackHtml(fCallback, "");
            }
        } catch (JSONException e) {
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
            LogUtil.exception(e);
            callBackHtml(fCallback, e.getMessage());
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
            String params = obj.optString("params");

            String sCallback = obj.optString("sCallback");
            fCallback = obj.optString("fCallback");
            SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.execSQL(sql, !Util.isNull(params) ? params.replaceAll("\\[", "").replaceAll("\\]", "").split(",") : null);
                callBackHtml(sCallback, "true");
            } else callBackHtml(fCallback, "false");
        } catch (JSONException e) {
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
            LogUtil.exception(e);
            callBackHtml(fCallback, e.getMessage());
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
            JSONArray sqlAs = obj.optJSONArray("sql");
            JSONArray paramsAs = obj.optJSONArray("params");

            String sCallback = obj.optString("sCallback");
            fCallback = obj.optString("fCallback");
            SQLiteDatabase db = mDbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                db.beginTransaction();  // 事务开始
                try {
                    if (null != sqlAs) {
                        for (int i = 0; i < sqlAs.length(); i++) {
                            db.execSQL(sqlAs.getString(i),paramsAs.getJSONArray(i).toString()
                                    .replaceAll("\\\\/","/")
                                    .replaceAll("\\[","")
                                    .replaceAll("\\]","").split(","));
                        }
                    }
                    db.setTransactionSuccessful();  // 设置事务完成
                } finally {
                    db.endTransaction();    // 结束事务
                }
                callBackHtml(sCallback, "true");
            } else callBackHtml(fCallback, "false");
        } catch (JSONException e) {
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
            LogUtil.exception(e);
            callBackHtml(fCallback, e.getMessage());
        }
    }

}
