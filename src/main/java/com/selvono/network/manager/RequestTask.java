/*
 * Runs one HTTP call through Http.request on a background thread and turns the JSON reply into
 * responseResult or responseException on the listener. Cookies are shared across tasks through
 * static fields. mLocalContext is created once and handed to Http, and mCookies carries the login
 * cookies into each new task's store. A "login" request clears them and adds an LtpaToken cookie
 * built from the reply. Other replies pass only if one of several success fields matches.
 * errorCode -302 becomes a push notice instead of a listener call.
 */
package com.selvono.network.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.calnelor.mobile.R;

import com.selvono.msgsync.Http;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.network.entity.PubURL;
import com.selvono.network.utils.NetException;
import com.selvono.receiver.PushMsgReceiver;
import com.selvono.utils.AsyncTask;
import com.selvono.utils.LogUtil;
import com.selvono.widget.ProgressDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求
 */
public class RequestTask extends AsyncTask<PubURL, Integer, Object> {

	public static final String TAG = "RequestTask";

	private Context mContext;
	private RequestListener requestListener;
	private ProgressDialog progressDialog;
	private String showDialogText;
	/**
	 * "login" and "KND" change how cookies and replies are handled; any other value follows the
	 * default path.
	 */
	private String typeRequest;
	private boolean isShowProssDialog;
	public static String mSESSIONID = null;
	public static List<Cookie> mCalnelorOACookies;
	/**
	 * Cookies saved by the last login, copied into each task's fresh store.
	 */
	public static List<Cookie> mCookies;
	/**
	 * Created by the first constructor call and reused by every later task, including
	 * DownloadFileManager's downloads.
	 */
	public static HttpContext mLocalContext;
	private CookieStore mCookieStore = new BasicCookieStore();

	public RequestTask(Context context, RequestListener requestListener) {
		this.mContext = context;
		this.requestListener = requestListener;
		this.isShowProssDialog = false;
		this.showDialogText = "";
		this.typeRequest = "";

		// Lazy one-time setup, so every task and Http share one context.
		if (mLocalContext == null) {
			mLocalContext = new BasicHttpContext();
			Http.setHttpContext(mLocalContext);// 设置固定的Http上下文
		}

	}

	public RequestTask(Context context, RequestListener requestListener, boolean isShowProssDialog, String showDialogText, String typeRequest) {
		this.mContext = context;
		this.requestListener = requestListener;
		this.isShowProssDialog = isShowProssDialog;
		this.showDialogText = showDialogText;
		this.typeRequest = typeRequest;

		if (mLocalContext == null) {
			mLocalContext = new BasicHttpContext();
			Http.setHttpContext(mLocalContext);// 设置固定的Http上下文
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog appears only when requested, and custom text replaces its default message
		// only when non-empty.
		if (isShowProssDialog) {
			progressDialog = ProgressDialog.createDialog(mContext, this, false);
			if (!TextUtils.isEmpty(showDialogText)) {
				progressDialog.setMessage(showDialogText);
			}
			if (progressDialog != null) {
				progressDialog.show();
			}
		}

	}

	// 后台执行任务
	@Override
	protected Object doInBackground(PubURL... params) {
		// Only the first PubURL is used.
		PubURL pubURL = params[0];

		// A login starts from an empty cookie set, so a stale LtpaToken is not sent with it.
		if ("login".equals(typeRequest)) {
			mCookies = null;
			mCookieStore = new BasicCookieStore();
			Http.setHttpContext(mLocalContext);// 设置固定的Http上下文
		}

		if (mCookies != null) {
			for (Cookie c : mCookies) {
				mCookieStore.addCookie(c);
			}
		}

		// Set on every call because the shared context would otherwise still point at the previous
		// task's store.
		mLocalContext.setAttribute(ClientContext.COOKIE_STORE, mCookieStore);// 每次都要设置cookie

		// For login, body and param are masked as "***" in both the log and the network record.
		LogUtil.d(TAG, pubURL.type + ">>>url:" + pubURL.url + ",header:" + pubURL.header + ",body:" + ("login".equals(typeRequest) ? "***" : pubURL.body) + ",param:" + ("login".equals(typeRequest) ? "***" : pubURL.param));
		UserCollection.network(mContext,pubURL.type + ">>>url:" + pubURL.url + ",header:" + pubURL.header + ",body:" + ("login".equals(typeRequest) ? "***" : pubURL.body) + ",param:" + ("login".equals(typeRequest) ? "***" : pubURL.param));
		JSONObject jsonObject = Http.request(pubURL.url, pubURL.type, pubURL.header, pubURL.body,pubURL.param);
		// 登录返回内容含ltpaToken，不写入日志
		LogUtil.d(TAG, "login".equals(typeRequest) ? "login response received" : jsonObject.toString());

		if ("login".equals(typeRequest)) {
			// optString with a null fallback means a missing field leaves the cookie's value or
			// domain null.
			String domain = jsonObject.optString("domain", null);
			String ltpaToken = jsonObject.optString("ltpaToken", null);

			BasicClientCookie cookieLtpaToken = new BasicClientCookie("LtpaToken", ltpaToken);
			cookieLtpaToken.setDomain(domain);
			mCookieStore.addCookie(cookieLtpaToken);
			// Saves the store's cookies so later tasks copy them into their own stores.
			mCookies = mCookieStore.getCookies();

		}
		return jsonObject;
	}

	// 此方法在主线程执行，任务执行的结果作为此方法的参数返回
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A null result shows a generic error text, and a NetException shows its own message.
		if (result == null) {
			requestListener.responseException(mContext.getResources().getString(R.string.progress_return_error_txt));
		} else if (result instanceof NetException) {
			requestListener.responseException(((NetException) result).getMessage());
		} else {
			JSONObject jsonObject;
			try {
				// Re-parses from text; if that fails, the listener gets the generic error.
				jsonObject = new JSONObject(result.toString());
			} catch (Exception e) {
				requestListener.responseException(mContext.getResources().getString(R.string.progress_return_error_txt));
				return;
			}
			// KND and login replies go to responseResult with no success checks.
			if ("KND".equals(typeRequest) || "login".equals(typeRequest)) {
				requestListener.responseResult(jsonObject);
			} else {
				String errorCode = jsonObject.optString("errorCode");
				if ("-302".equals(errorCode)) {// 账号已在别处登录
					JSONObject json = new JSONObject();
					JSONObject jsonContent = new JSONObject();
					try {
						jsonContent.put("type", "dwline");
						jsonContent.put("message", "您的账号已在别处登录！如非本人操作，请及时联系系统管理员！");
						jsonContent.put("title", "登录异常");
						json.put("msgContent", jsonContent);
					} catch (JSONException e) {
						LogUtil.exception(e);
					}
					PushMsgReceiver.mxmPush(mContext, json);
				} else {
					// Example: {"resCode":"200"} succeeds. {"status":"fail","message":"x"} calls
					// responseException("x"). The message falls back through msg, errorMessage,
					// resultMessage and message, then a default text. A reply with a "stat" key,
					// or with that exact role-assignment message, also counts as a success.
					String resultCode = jsonObject.optString("resultCode","");
					String resCode = jsonObject.optString("resCode","");
					String status = jsonObject.optString("status","");
					String msg = jsonObject.optString("msg", "");
					if(TextUtils.isEmpty(msg)) msg = jsonObject.optString("errorMessage", "");
					if(TextUtils.isEmpty(msg)) msg = jsonObject.optString("resultMessage", "");
					if(TextUtils.isEmpty(msg)) msg = jsonObject.optString("message", "请求异常");
					// 返回成功，或者第三方包含stat字段
					if ("200".equals(resultCode) || "true".equals(resultCode)|| "200".equals(resCode) || "success".equalsIgnoreCase(status)|| "true".equalsIgnoreCase(status) || jsonObject.has("stat")
							||"您尚未分配角色,请系统管理员为您分配角色".equals(msg)){
						requestListener.responseResult(jsonObject);
					} else {
						requestListener.responseException(msg);
					}
				}
			}
		}
	}

	/**
	 * 获取网络连接
	 * 
	 * @return
	 */
	public static HttpClient getHttpClient() {
		// Same client Http uses, which DownloadFileManager also borrows.
		return Http.getHttpClient();
	}

	/**
	 * 删除换行符
	 * 
	 * @param str
	 * @return
	 */
	public static String replaceBlank(String str) {
		// Removes only "\n", so "a\r\nb" becomes "a\rb". Null gives "".
		String dest = "";
		if (str != null) {
			Pattern p = Pattern.compile("\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}

	/**
	 * Both methods are called from onPostExecute. A -302 reply calls neither.
	 */
	public interface RequestListener {
		void responseResult(JSONObject result);

		void responseException(String error);
	}
}
