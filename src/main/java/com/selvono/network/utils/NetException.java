/*
 * Carries a network-layer failure to the UI: the original exception is kept for getE, and known
 * Apache HTTP client and socket exception types are mapped to localized text from string
 * resources, which callers read through getMessage.
 */
package com.selvono.network.utils;

import android.content.Context;

import cn.calnelor.mobile.R;

import com.selvono.utils.LogUtil;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 网络层异常box
 */
public class NetException extends Exception {
	private static final long serialVersionUID = -186398609309963910L;
	private String message;
	private Exception e;
	
	public NetException(Context mContext,Exception e,String message){
		super(message);
		this.e=e;
		this.message = message;
		// With a null cause the caller's message is kept as is. The type checks below are separate
		// ifs, not else-ifs, so an exception matching several of them ends with the text of the
		// last match.
		if(null!=e){
			LogUtil.i("typeRequest", "NetException-------"+e);
			
			if(e instanceof ClientProtocolException){
				this.message = mContext.getResources().getString(R.string.progress_set_net_txt);
			}
			if(e instanceof SocketTimeoutException){
				this.message = mContext.getResources().getString(R.string.progress_timeout_txt);
			}
			if(e instanceof ConnectTimeoutException){
				this.message = mContext.getResources().getString(R.string.progress_net_error_txt);
			}
			if(e instanceof HttpHostConnectException){
				this.message = mContext.getResources().getString(R.string.progress_service_error_txt);
			}
			if(e instanceof SocketException){
				this.message = mContext.getResources().getString(R.string.progress_net_error_txt);
			}
			if(e instanceof HttpHostConnectException){
				this.message = mContext.getResources().getString(R.string.progress_net_error_txt);
			}
		}
	}
	
	public Exception getE() {
		return e;
	}

	public void setE(Exception e) {
		this.e = e;
	}

	@Override
	public String getMessage() {
		// Falls back to a fixed network-error text when no message was given, and stores it so
		// later calls return the same string.
		if(message==null)message="网络返回出错!";
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
}
