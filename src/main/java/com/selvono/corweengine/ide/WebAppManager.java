/*
 * Singleton that finds web apps on disk and manages one WebSocket link to an IDE. A scan lists the
 * subdirectories of a root folder that contain config.xml and wraps each one in a WebAppEntity.
 * connectIde builds a WifiSocket with a fresh WifiMsgHandler holding six processors. Depending on
 * the current socket's host, port and state, it keeps, replaces or reconnects that socket. Later
 * calls such as sendCmd, setFilePort, isConnected and stop act on whichever socket was made last.
 */
package com.selvono.corweengine.ide;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.selvono.corweengine.ide.command.ReceiveCommand;
import com.selvono.corweengine.ide.entity.WebAppEntity;
import com.selvono.corweengine.ide.processor.ProcessorConnect;
import com.selvono.corweengine.ide.processor.ProcessorKeepAlive;
import com.selvono.corweengine.ide.processor.ProcessorSendLog;
import com.selvono.corweengine.ide.processor.ProcessorSendSync;
import com.selvono.corweengine.ide.processor.ProcessorSync;
import com.selvono.corweengine.ide.processor.ProcessorUpdate;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 单例
 * 负责：
 * 1、应用扫描，发现可用应用列表
 * 2、wifi链接ide的启动、停止
 */
public class WebAppManager {

	public static final String CONFIG_NAME = "config.xml";
	/**
	 * Created on the first getInstance call and never cleared here.
	 */
	private static WebAppManager sWebAppManager;

	private WifiSocket mWifiSocket;
	private File mWebAppRootDir;
	private Context mContext;

	/**
	 * The default root holds one directory per app, under selvono/runner/wgt on external storage.
	 */
	private WebAppManager(Context context){
		this(context, Environment.getExternalStorageDirectory() + "/selvono/runner/wgt");
	}

	/**
	 * The folder need not exist, since scanning a missing root yields an empty list.
	 */
	private WebAppManager(Context context,String path){
		mContext = context;
		mWebAppRootDir = new File(path);
		Log.e("WebAppManager"," path : " + mWebAppRootDir.getAbsolutePath());
		mWebAppRootDir.canRead();

	}

	public File getmWebAppRootDir() {
		return mWebAppRootDir;
	}

	public void setmWebAppRootDir(File mWebAppRootDir) {
		this.mWebAppRootDir = mWebAppRootDir;
	}
	/**
	 * Only the context from the first call is kept; contexts passed once the instance exists are
	 * ignored.
	 */
	public static WebAppManager getInstance(Context context){
		if(sWebAppManager == null){
			sWebAppManager = new WebAppManager(context);
		}
		return sWebAppManager;
	}

	/**
	 * The socket's sendCommand routes the command through its local message handler. This returns
	 * false when there is no socket or it is not open.
	 */
	public boolean sendCmd(ReceiveCommand cmd){
		if(cmd == null){
			return false;
		}
		if(mWifiSocket != null && mWifiSocket.isOpen()){
			mWifiSocket.sendCommand(cmd);
			return true;
		}
		return false;
	}

	/**
	 * Returns false only for an empty host or port; every other path returns true once a connect
	 * has started or the handler was swapped. A URISyntaxException from building the socket
	 * address propagates to the caller.
	 */
	public boolean connectIde(String host,String port,WifiSyncListener syncListener) throws URISyntaxException {
		if(TextUtils.isEmpty(host) || TextUtils.isEmpty(port)){
			return false;
		}
		if(mWifiSocket == null){
			mWifiSocket = new WifiSocket(host,port);
			mWifiSocket.connect(mContext,getWifiMsgHandler(syncListener));
			return true;
		}else {
			// Same address and still open: keep the socket and only install a handler bound to the
			// new listener.
			if(host.equals(mWifiSocket.getIp()) && port.equals(mWifiSocket.getPort())){
				if(mWifiSocket.isOpen()){
					mWifiSocket.resetWifiMsgHandler(getWifiMsgHandler(syncListener));
					return true;
				}else{
					// Same address but not open: close it and start over with a new socket.
					mWifiSocket.close();
					mWifiSocket = new WifiSocket(host,port);
					mWifiSocket.connect(mContext,getWifiMsgHandler(syncListener));
					return true;
				}
			}else {
				// The old socket is closed when it is open or connecting; otherwise it
				// is just dropped.
				if(mWifiSocket.isOpen()
						|| mWifiSocket.isConnecting()){
					mWifiSocket.close();
				}
				mWifiSocket = new WifiSocket(host,port);
				mWifiSocket.connect(mContext,getWifiMsgHandler(syncListener));
			}
		}
		return true;
	}

	public void stop(){
		if(mWifiSocket != null){
			mWifiSocket.close();
		}
	}

	/**
	 * True only while the socket is open; a socket still connecting does not count.
	 */
	public boolean isConnected(){
		if(mWifiSocket != null && mWifiSocket.isOpen()){
			return true;
		}
		return false;
	}

	public void setFilePort(String port){
		if(mWifiSocket == null){
			return;
		}
		mWifiSocket.setFilePort(port);
	}

	/**
	 * Rescans the disk on every call; the result is not cached.
	 */
	public List<WebAppEntity> getmWebAppEntitys() {
		return scanWebApp();
	}

	/**
	 * 扫描符合条件的应用列表
	 */
	private List<WebAppEntity> scanWebApp(){
		List<WebAppEntity> wgtList = new ArrayList<>();
		if(!mWebAppRootDir.exists()){
			return wgtList;
		}
		File[] dirs = mWebAppRootDir.listFiles();

		// listFiles gives null when the root is not a directory or cannot be read.
		if(dirs == null){
			return wgtList;
		}

		for (File dir : dirs) {
			if(isWeWidget(dir)){
				WebAppEntity entity = new WebAppEntity(mContext,dir);
				wgtList.add(entity);
			}
		}
		return wgtList;
	}

	/**
	 * 判断应用是否为标准应用
	 */
	private boolean isWeWidget(File fileDir) {
		// For root/foo this checks that root/foo/config.xml exists.
		if (fileDir == null || !fileDir.exists()) {
			return false;
		}
		String configName = fileDir.getAbsolutePath() + File.separator + CONFIG_NAME;
		File configFile = new File(configName);
		if (!configFile.exists()) {
			return false;
		}
		return true;
	}

	/**
	 * 生成消息处理器
	 */
	private WifiMsgHandler<ReceiveCommand> getWifiMsgHandler(WifiSyncListener listener) {
		// Each call builds a new handler. Processors are keyed by their code, so if two share a
		// code only the later one is kept.
		WifiMsgHandler<ReceiveCommand> wifiMsgHandler = new WifiMsgHandler<ReceiveCommand>(listener);
		wifiMsgHandler.addProcessor(new ProcessorConnect());
		wifiMsgHandler.addProcessor(new ProcessorKeepAlive());
		wifiMsgHandler.addProcessor(new ProcessorUpdate(mContext));
		// The sync processor gets the root path with a trailing separator and a snapshot of the
		// apps found right now. Apps added later stay out of that list until the next handler is
		// built.
		wifiMsgHandler.addProcessor(new ProcessorSync(mContext, mWebAppRootDir.getAbsolutePath() + File.separator,scanWebApp()));
		wifiMsgHandler.addProcessor(new ProcessorSendSync());
		wifiMsgHandler.addProcessor(new ProcessorSendLog());
		return wifiMsgHandler;
	}
}
