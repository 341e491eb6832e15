/*
 * Callback that receives the parsed content object for one QR code type.
 */
package com.selvono.xsimple.qrcode;

import android.content.Context;

import org.json.JSONObject;

public abstract class BaseQrCodeHandle {
	
	public abstract void handle(Context context, JSONObject contentObject);

}
