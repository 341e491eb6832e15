/*
 * Passes a page's QR-code request to AccessInstance scanning and reports the outcome back to the
 * page. openQcode reads type, result and the two callback names. Type 1, which is also the default
 * when type is absent, calls goScan with result; any other value calls goScanContinue. Both paths
 * wrap a success string as {"result": ...} and any error as {"status":"error"}. callBackHtml then
 * posts a javascript: call to sCallback or fCallback through mHandler.
 */
package com.selvono.access.js;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.galdanex.access.AccessInstance;
import com.selvono.activity.WebViewActivity;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QcodeFunc {

	private Handler mHandler = null;

	private WebViewActivity.IfWebview mWebView = null;

	private Context mContext;

	public QcodeFunc(Context context, Handler handler, WebViewActivity.IfWebview mifWebView) {
		this.mContext = context;
		this.mHandler = handler;
		this.mWebView = mifWebView;
	}

	/**
	 * 打开二维码 努答代码：openQcode()
	 * 
	 * @param jsonStr
	 * { type: 1（单图）, result: 'url', sCallback: 'sCallback(json)', fCallback: 'failed(str)'
	 * }
	 */
	@JavascriptInterface
	public void openQcode(String jsonStr) {
		LogUtil.d("HTML5", "qcodefunc.openQcode(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "openQcode", "打开二维码");

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// optInt falls back to 1 both when type is missing and when it is not numeric, so such
			// requests take the goScan branch.
			int type = jsonObject.optInt("type", 1);
			String result = jsonObject.optString("result");
			final String sCallback = jsonObject.optString("sCallback");
			final String fCallback = jsonObject.optString("fCallback");

			if (type == 1)// type 1扫图片 2 扫描二维码
			{
				AccessInstance.getInstance(mContext).goScan(result, new AccessInstance.AccessCallBack() {

					@Override
					public void success(String resultStr) {
						JSONObject json = new JSONObject();
						try {
							json.put("result", resultStr);
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
						callBackHtml(sCallback, json.toString());
					}

					@Override
					public void error(String error) {
						JSONObject json = new JSONObject();
						try {
							// The text passed to error() is dropped; the page only ever sees this
							// fixed status object.
							json.put("status", "error");
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
						callBackHtml(fCallback, json.toString());
					}
				});
			} else {

				AccessInstance.getInstance(mContext).goScanContinue(new AccessInstance.AccessCallBack() {

					@Override
					public void success(String resultStr) {
						JSONObject json = new JSONObject();
						try {
							json.put("result", resultStr);
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
						callBackHtml(sCallback, json.toString());
					}

					@Override
					public void error(String error) {
						JSONObject json = new JSONObject();
						try {
							json.put("status", "error");
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
						callBackHtml(fCallback, json.toString());
					}
				}, result);
			}
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
		}
	}

	/**
	 * 回调
	 * 
	 * @param sCallback
	 * @param result
	 */
	private void callBackHtml(final String sCallback, final String result) {
		// Posting to mHandler moves the loadUrl call off the JavaScript bridge thread onto the
		// thread of the handler's looper.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mWebView != null) {
					// Example: json {"result":"a\/b"} becomes javascript:cb({"result":"a/b"}); the
					// regex matches a backslash before a slash, and the argument is inserted
					// unquoted as an object literal.
					String jsString = "javascript:" + sCallback
							+ "(" + result.replaceAll("\\\\/", "/") + ")";
					mWebView.loadUrl(jsString);
					LogUtil.d("HTML5", jsString);
				}
			}
		});
	}

}
