/*
 * Base for the bridge modules that send results back to a web page. It holds a Context, a Handler
 * and a WebEngineCallBack. Each callBackHtml variant posts a task to mHandler that loads a
 * javascript: URL calling the named page function. The runOnUiThread helpers post only when
 * valid() finds both the context and the handler set.
 */
package com.selvono.js;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

public class BaseModule {
	protected static final String TAG = "BaseModule";

	public BaseModule() {
		super();
	}

	public Context mContext;
	public WebEngineCallBack mEngineCallBack;
	public Handler mHandler;

	public void init() {

	}
	
	/**
	 * The JSON goes over as a quoted string, so a null value reaches the page as the string
	 * "null".
	 */
	public void callBackHtml(final String callback, final JSONObject value) {
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (null != mEngineCallBack) {
						mEngineCallBack.loadUrl("javascript:" + callback
								+ "(" + JSONObject.quote(String.valueOf(value)) + ")");
				}
			}
		});
	}

	/**
	 * value is inserted unquoted, so it must already be a JS literal. Each backslash-slash pair
	 * becomes a slash, so "a\/b" becomes "a/b".
	 */
	public void callBackHtml(final String callback, final String value) {
		if (mHandler != null)
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (null != mEngineCallBack) {
					String calback="javascript:" + callback
							+ "(" + value.replaceAll("\\\\/", "/")+ ");";
					mEngineCallBack.loadUrl(calback);
				}
			}
		});
	}
	
	public void callBackHtmlAsString(final String callback, final String value) {
		if (mHandler != null)
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (null != mEngineCallBack) {
					String calback="javascript:" + callback
							+ "(" + JSONObject.quote(value.replaceAll("\\\\/", "/")) + ")";
					mEngineCallBack.loadUrl(calback);
				}
			}
		});
	}

	public final boolean runOnUiThread(Runnable action) {
		return runOnUiThreadDelay(action, 0);
	}

	public final boolean runOnUiThreadDelay(Runnable action,
			int delayMillis) {
		if (!valid())
			return false;

		return this.mHandler.postDelayed(action, delayMillis);
	}

	protected final boolean valid() {
		return mContext != null && mHandler != null;
	}
}
