/*
 * Lets page script record a video through AccessInstance and play a video file. goPhotograph reads
 * backType, maxTime and the callback names, then asks goVideo to record. On success a new thread
 * gathers the file's path, name and size, plus a base64 string from BitmapUtil when backType is
 * "2", and posts the result through callBackHtml. openVideo passes videoPath straight to
 * AccessInstance.openFile. All replies go to the page as javascript: calls posted via mHandler.
 */
package com.selvono.access.js;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.galdanex.access.AccessInstance;
import com.selvono.access.util.BitmapUtil;
import com.selvono.activity.WebViewActivity;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFunc {

	private Handler mHandler = null;

	private WebViewActivity.IfWebview mWebView = null;

	private Context mContext;

	public VideoFunc(Context context, Handler handler, WebViewActivity.IfWebview mifWebView) {
		this.mWebView = mifWebView;
		this.mHandler = handler;
		this.mContext = context;
	}

	/**
	 * 拍视频 努答代码：goPhotograph
	 * 
	 * @param jsonStr
	 * { maxTime: '', backType: 1(视频路径，默认) 2(base64数据),sCallback: 'successCallback(json)',
	 * fCallback: 'failureCallBack(str)' }
	 */
	@JavascriptInterface
	public void goPhotograph(String jsonStr) {

		LogUtil.d("HTML5", "videofunc.goPhotograph(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "goPhotograph", "录像--调用系统摄像头");

		try {

			JSONObject jsonObject = new JSONObject(jsonStr);
			final String backType = jsonObject.optString("backType");
			// Defaults to 10. A missing or non-numeric maxTime, the empty string included, makes
			// parseLong throw; the exception is swallowed and 10 is kept.
			long maxTime = 10;
			try {
				maxTime = Long.parseLong(jsonObject.optString("maxTime"));
			} catch (Exception e) {
			}
			final String sCallback = jsonObject.optString("sCallback",
					"KND.NativeCb.videoFinish");
			final String fCallback = jsonObject.optString("fCallback", "KND.NativeCb.failed");

			// maxTime is narrowed to int here, so values beyond the int range wrap.
			AccessInstance.getInstance(mContext).goVideo((int) maxTime, 0, new AccessInstance.AccessCallBack() {

				@Override
				public void success(final String resultStr) {
					// 在子线程中组装回调json（videoPath、videoName、videoLength，backType为2时附带pictureData）
					new Thread() {
						public void run() {
							File file = new File(resultStr);
							JSONObject json = new JSONObject();
							try {
								json.put("videoPath", resultStr);
								json.put("videoName", file.getName());
								json.put("videoLength", file.length());
								if ("2".equals(backType)) {
									String base64 = BitmapUtil.getVideoBase64Str(resultStr);
									json.put("pictureData", base64);
								}
							} catch (Exception e) {
								LogUtil.exception(e);
								// Any failure here, including one from getVideoBase64Str, calls
								// the failure callback with no argument, as javascript:f(). The
								// return keeps the success callback from also being called.
								callBackHtml(fCallback, "");
								return;
							}
							callBackHtml(sCallback, json.toString());
						}

					}.start();
				}

				@Override
				public void error(String error) {
					callBackHtml(fCallback, "");
				}
			});
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
		}
	}

	/**
	 * 播放视频 努答代码：openVideo
	 * 
	 * @param jsonStr
	 *            { videoPath: 'aa' }
	 */
	@JavascriptInterface
	public void openVideo(String jsonStr) {
		LogUtil.d("HTML5", "videofunc.openVideo(" + jsonStr + ")");

		UserCollection.nativeEnable(mContext, "openVideo", "播放视频--调用系统的");

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// A missing videoPath yields an empty string, which is still passed on to openFile.
			String resultStr = jsonObject.optString("videoPath");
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
					// The result is inserted unquoted: an empty result gives a call with no
					// arguments, and a JSON object gives an object literal with \/ turned into /.
					String jsString = "javascript:" + sCallback
							+ "(" + result.replaceAll("\\\\/", "/") + ")";
					mWebView.loadUrl(jsString);
					LogUtil.d("HTML5", jsString);
				}
			}
		});
	}

}
