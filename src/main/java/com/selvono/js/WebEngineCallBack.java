/*
 * Receives the javascript: URLs that BaseModule builds to call page functions.
 */
package com.selvono.js;

public interface WebEngineCallBack {
	public void loadUrl(String url);
}
