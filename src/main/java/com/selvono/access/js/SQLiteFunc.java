/*
 * Gives page script SQL access to the app database held by DbOpenHelper. executeQuery runs a query
 * and returns its rows, execute runs one statement, and executeSqls runs several statements in one
 * transaction. Each method parses a JSON request holding the SQL, bind parameters and callback
 * names, converts the parameters with bindArgs, and reports back through callBackHtml. Unlike the
 * other bridge classes, callBackHtml here passes the result as a single-quoted JS string. Row
 * JSON, "true"/"false" and exception messages therefore all arrive as strings the page must parse
 * itself.
 */
package com.selvono.access.js;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.selvono.activity.WebViewActivity;
import com.selvono.data.db.DbOpenHelper;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SQLiteFunc {

	private Handler mHandler = null;

	private WebViewActivity.IfWebview mWebView = null;

	private DbOpenHelper mDbOpenHelper;

	private Context mContext;

	public SQLiteFunc(Context context, Handler handler, WebViewActivity.IfWebview mifWebView) {
		this.mWebView = mifWebView;
		this.mHandler = handler;
		this.mContext = context;
		// Taken once here and shared by all three methods, which ask it for a readable or writable
		// database on every call.
		mDbOpenHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * 执行查询
	 * 
	 * @param jsonStr
	 *            { sql: '', params: [], sCallback: '', fCallback: '' }
	 */
	@JavascriptInterface
	public void executeQuery(String jsonStr) {
		LogUtil.d("HTML5", "sqLitefunc.executeQuery(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "executeQuery", "执行数据库查询");

		// Declared outside the try so the catch can reach fCallback; it stays empty when jsonStr
		// itself cannot be parsed.
		String errorCallBack = "";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String sql = jsonObject.optString("sql");
			Object params = jsonObject.opt("params");
			String sCallback = jsonObject.optString("sCallback");
			String fCallback = jsonObject.optString("fCallback");
			errorCallBack = fCallback;
			SQLiteDatabase db = this.mDbOpenHelper
					.getReadableDatabase();

			if (db.isOpen()) {
				String[] paramsArr = com.galdanex.access.js.SQLiteFunc.bindArgs(params);

				Cursor cursor = db.rawQuery(sql, paramsArr);

				JSONArray valueArray = new JSONArray();
				try {
					// Each row becomes an object keyed by column name, with every value read as
					// text. For a NULL column getString gives null, and org.json's put with null
					// removes the key, so that column is absent. Example: rows (1,'a') and
					// (2,NULL) for columns id,name give [{"id":"1","name":"a"},{"id":"2"}].
					while (cursor.moveToNext()) {
						String[] columnNames = cursor.getColumnNames();
						JSONObject object = new JSONObject();
						for (int i = 0; i < columnNames.length; i++) {
							object.put(columnNames[i], cursor.getString(i));
						}
						valueArray.put(object);
					}
				} finally {
					// Closing in finally releases the cursor even when building the JSON throws.
					cursor.close();
				}
				this.callBackHtml(sCallback, valueArray.toString());
			} else {
				this.callBackHtml(fCallback, "");
			}
		} catch (JSONException | SQLException e) {
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
			LogUtil.exception(e);
			this.callBackHtml(errorCallBack, e.getMessage());
		}
	}

	/**
	 * 执行数据库增、删、改操作
	 * 
	 * @param jsonStr
	 * { sql: '', params: [], sCallback: '', fCallback: '' }
	 */
	@JavascriptInterface
	public void execute(String jsonStr) {
		LogUtil.d("HTML5", "sqLitefunc.execute(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "execute", "增/删/改");
		String errorCallBack = "";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String sql = jsonObject.optString("sql");
			Object params = jsonObject.opt("params");
			String sCallback = jsonObject.optString("sCallback");
			String fCallback = jsonObject.optString("fCallback");
			errorCallBack = fCallback;
			SQLiteDatabase db = this.mDbOpenHelper
					.getWritableDatabase();
			if (db.isOpen()) {
				String[] paramsArr = com.galdanex.access.js.SQLiteFunc.bindArgs(params);

				// On success the page receives the string 'true'; execSQL returns nothing, so no
				// row count is reported.
				db.execSQL(sql, paramsArr);
				this.callBackHtml(sCallback, "true");
			} else {
				this.callBackHtml(fCallback, "false");
			}
		} catch (JSONException | SQLException e) {
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
			LogUtil.exception(e);
			callBackHtml(errorCallBack, e.getMessage());
		}
	}
	/**
	 * 事务多任务执行 executeSqls()
	 * 
	 * @param jsonStr
	 * { sql: [],
	 * params: [[],[],[]],
	 * sCallback: 'successCallback(json)'//成功回调,
	 * fCallback: 'failureCallBack(str)'//失败回调 }
	 */
	@JavascriptInterface
	public void executeSqls(String jsonStr) {
		LogUtil.d("HTML5", "sqLitefunc.executeSqls(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "executeSqls", "事务多任务执行");

		String errorCallBack = "";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONArray sqlArray = jsonObject.optJSONArray("sql");
			JSONArray paramsArray = jsonObject.optJSONArray("params");
			String sCallback = jsonObject.optString("sCallback");
			String fCallback = jsonObject.optString("fCallback");
			errorCallBack = fCallback;

			SQLiteDatabase db = this.mDbOpenHelper
					.getWritableDatabase();
			if(db.isOpen()){
				// setTransactionSuccessful is reached only after every statement ran. If any
				// execSQL, or a missing params entry, throws, endTransaction in finally rolls all
				// of them back before the catch reports the error.
				db.beginTransaction();
				try {
					// A missing or empty sql array commits an empty transaction and still reports
					// 'true'.
					if(sqlArray != null){
						for (int i = 0; i < sqlArray.length(); i++) {
							String sql = sqlArray.getString(i);
							// params is matched to sql by index, so params[i] belongs to sql[i];
							// when params is absent each statement gets bindArgs(null).
							JSONArray params = paramsArray != null ? paramsArray.getJSONArray(i) : null;
							String[] paramsStr = com.galdanex.access.js.SQLiteFunc.bindArgs(params);
							db.execSQL(sql, paramsStr);
						}
					}
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
				callBackHtml(sCallback, "true");
			}else{
				this.callBackHtml(fCallback, "false");
			}
		} catch (JSONException | SQLException e) {
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
			LogUtil.exception(e);
			callBackHtml(errorCallBack, e.getMessage());
		}
	}

	/**
	 * 回调
	 * 
	 * @param sCallback
	 * @param result
	 */
	private void callBackHtml(final String sCallback, final String result) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mWebView != null) {
					String jsString = "javascript:" + sCallback
							+ "('" + result.replaceAll("\\\\/", "/").replace("'", "\\'") + "')";
					mWebView.loadUrl(jsString);
					LogUtil.d("HTML5", jsString);
				}
			}
		});
	}

}
