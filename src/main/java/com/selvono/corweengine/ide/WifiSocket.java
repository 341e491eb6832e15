package com.selvono.corweengine.ide;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selvono.corweengine.ide.command.ReceiveCommand;
import com.google.gson.Gson;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class WifiSocket extends WebSocketClient{
	private String ip;
	private String port;
	private String filePort;
	WifiMsgHandler mWifiMsgHandler;
	Context mContext;

	private boolean isAllSync = true;
	
	public WifiSocket(String ip,String port) throws URISyntaxException {
		super(new URI("ws://"  + ip + ":" + port + "/websocket"), new Draft_17());	// handshake protocol if you need
		this.ip = ip;
		this.port = port;
	}
	
	/**
	 * The context and handler must be set before super.connect(), since the open, message, close
	 * and error callbacks read them.
	 */
	public void connect(Context context,WifiMsgHandler wifiMsgHander){
		mContext = context;
		mWifiMsgHandler = wifiMsgHander;
		super.connect();
	}

	public String getIp() {
		return ip;
	}

	public String getPort() {
		return port;
	}

	public boolean isAllSync() {
		return isAllSync;
	}

	public void setAllSync(boolean allSync) {
		isAllSync = allSync;
	}

	/**
	 * Nothing is written to the network; the command goes to the local handler as if it had
	 * arrived from the IDE.
	 */
	public void sendCommand(ReceiveCommand cmd){
		mWifiMsgHandler.handlerMsg(this, cmd);
	}

	@Override
	public void onOpen(ServerHandshake handshakedata) {
		Log.i("ContentValues","onOpen >>>" + handshakedata.getHttpStatusMessage());
		getWifiSharedPrefs().edit().putString("IDE_WIFI_DEBUG_HOST", ip)
				.commit();
		getWifiSharedPrefs().edit().putString("IDE_WIFI_DEBUG_PORT", port)
				.commit();
	}

	@Override
	public void onMessage(final String message) {
		Log.i("ContentValues","onMessage >>>" + message);
		ReceiveCommand receiveCommand =  new Gson().fromJson(message, ReceiveCommand.class);
		mWifiMsgHandler.handlerMsg(this, receiveCommand);
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		mWifiMsgHandler.onClose(code, reason, remote);
	}

	@Override
	public void onError(Exception ex) {
		mWifiMsgHandler.onError(ex);
	}

	public String getFilePort() {
		return filePort;
	}

	public void setFilePort(String filePort) {
		this.filePort = filePort;
	}

	/**
	 * Swaps the handler on a live socket, so later messages and events reach the new listener.
	 */
	public void resetWifiMsgHandler(WifiMsgHandler wifiMsgHandler){
		mWifiMsgHandler = wifiMsgHandler;
	}

	public SharedPreferences getWifiSharedPrefs() {
		return mContext.getSharedPreferences("we_shared",
				Context.MODE_PRIVATE);
	}

}
