/*
 * Opens VoiceActivity for voice recognition from page script and returns its result to the page.
 * cloundVol parses the request and stores a listener in the static VoiceActivity.listener. It then
 * starts the activity with the raw request as its "json" extra. When the activity reports a
 * result, callBackHtml posts a javascript: call to sCallback with that result. The listener must
 * be set before startActivity so it is in place when the activity delivers its result.
 */
package com.selvono.access.js;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.selvono.access.js.voice.VoiceActivity;
import com.selvono.activity.WebViewActivity;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Cloundvolfunc {

	private Handler mHandler = null;

	private WebViewActivity.IfWebview mWebView = null;

	private Context mContext;

	public Cloundvolfunc(Context context, Handler handler, WebViewActivity.IfWebview mifWebView) {
		this.mWebView = mifWebView;
		this.mHandler = handler;
		this.mContext = context;
	}

	/**
	 * 语音转换
	 * 
	 * @param jsonStr
	 *            { sCallback: 'successCallback(json)'//成功回调 }
	 */
	@JavascriptInterface
	public void cloundVol(String jsonStr) {
		LogUtil.d("HTML5", "cloundvolfunc.cloundVol(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "cloundVol", "语言识别");
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String sCallback = jsonObject.optString("sCallback");
			int typeitem = jsonObject.optInt("type");
			// Copied to a final local because the anonymous listener below captures it.
			final String callback = sCallback;
			VoiceActivity.listener = new VoiceActivity.OnResultListener() {
				@Override
				public void onResult(String json) {
					callBackHtml(callback, json);
				}
			};
			Intent intent = new Intent(mContext, VoiceActivity.class);
			intent.putExtra("json", jsonStr);
			mContext.startActivity(intent);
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
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mWebView != null) {
					// The result is inserted unquoted, so it must already be a JavaScript
					// expression such as a JSON object; each \/ is first turned into /.
					String jsString = "javascript:" + sCallback
							+ "(" + result.replaceAll("\\\\/", "/") + ")";
					mWebView.loadUrl(jsString);
					LogUtil.d("HTML5", jsString);
				}
			}
		});
	}

}
