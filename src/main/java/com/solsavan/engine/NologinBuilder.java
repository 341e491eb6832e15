/*
 * Engine builder whose setUserName and setPwd both return empty strings rather than credentials.
 */
package com.solsavan.engine;

import android.content.Context;

public class NologinBuilder extends EngineBuilder{
	public NologinBuilder(Context context) {
		super(context);
	}
	@Override
	public String setUserName() {
		return "";
	}

	@Override
	public String setPwd() {
		return "";
	}
}
