/*
 * Lets page script start an audio recording and play back a recorded file through AccessInstance.
 * goRecord hands AccessInstance a callback. On success it describes the file at the returned path;
 * on error it sends an empty object. Both replies reach the page through callBackHtml, which posts
 * a javascript: call via mHandler. openRecord only passes recordPath on to
 * AccessInstance.openFile.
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

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordingFunc {

	private Handler mHandler = null;

	private WebViewActivity.IfWebview mWebView = null;

	private Context mContext;

	public RecordingFunc(Context context, Handler handler, WebViewActivity.IfWebview mifWebView) {
		this.mContext = context;
		this.mWebView = mifWebView;
		this.mHandler = handler;
	}

	/**
	 * 开始录音 goRecord()
	 * 
	 * @param jsonStr
	 *            { sCallback: 'successCallback(json)'//成功回调, fCallback:
	 *            'faillCallback(str)' }
	 */
	@JavascriptInterface
	public void goRecord(String jsonStr) {
		LogUtil.d("HTML5", "recordingfunc.goRecord(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "goRecord", "调用录音");

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// When the request lacks sCallback or fCallback, these named page functions are called
			// instead.
			final String sCallback = jsonObject.optString("sCallback",
					"KND.NativeCb.videoFinish");
			final String fCallback = jsonObject.optString("fCallback", "KND.NativeCb.failed");

			AccessInstance.getInstance(mContext).goRecord(new AccessInstance.AccessCallBack() {

				@Override
				public void success(String resultStr) {
					File file = new File(resultStr);
					JSONObject json = new JSONObject();
					try {
						json.put("recordPath", resultStr); // 路径
						// File.length() gives 0 when no file exists at resultStr, so a missing
						// file still reports recordSize 0 rather than failing.
						json.put("recordSize", file.length()); // 文件大小
						json.put("recordName", file.getName()); // 文件名称
					} catch (JSONException e) {
					}

					callBackHtml(sCallback, json.toString());
				}

				@Override
				public void error(String error) {
					// The failure callback receives {} and never the error text.
					JSONObject json = new JSONObject();
					callBackHtml(fCallback, json.toString());
				}
			});
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
		}
	}

	/**
	 * openRecord() 播放录音
	 * 
	 * @param jsonStr
	 * { recordPath: '' }
	 */
	@JavascriptInterface
	public void openRecord(String jsonStr) {
		LogUtil.d("HTML5","recordingfunc.openRecord(" + jsonStr + ")");

			UserCollection.nativeEnable(mContext, "openRecord", "播放录音");

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// A missing recordPath yields an empty string, which is still passed on to openFile.
			String resultStr = jsonObject.optString("recordPath");
			AccessInstance.getInstance(mContext).openFile(resultStr);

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
					// The result is inserted unquoted, so it must be valid JavaScript such as the
					// JSON object built above; any \/ is turned into / first.
					String jsString = "javascript:" + sCallback
							+ "(" + result.replaceAll("\\\\/", "/") + ")";
					mWebView.loadUrl(jsString);
					LogUtil.d("HTML5", jsString);
				}
			}
		});
	}
}
