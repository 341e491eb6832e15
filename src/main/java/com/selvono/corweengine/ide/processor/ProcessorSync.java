package com.selvono.corweengine.ide.processor;

import android.content.Context;

import com.selvono.corweengine.ide.CommandCallback;
import com.selvono.corweengine.ide.WifiSocket;
import com.selvono.corweengine.ide.WifiSyncListener;
import com.selvono.corweengine.ide.command.ReceiveCommand;
import com.selvono.corweengine.ide.entity.SyncEntity;
import com.selvono.corweengine.ide.entity.WebAppEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The IDE asks to push files. When the listener confirms, each file of the command's list is
 * downloaded from the IDE's file server (the socket's host and file port) to the same path below
 * the web app root, on a thread of its own, reporting each file and the end to the listener.
 */
public class ProcessorSync implements WifiMsgProcessor<ReceiveCommand> {
	static final int CODE = 4;

	private Context mContext;
	private String mRootPath;
	private List<WebAppEntity> mWebApps;

	public ProcessorSync(Context context, String rootPath, List<WebAppEntity> webApps) {
		mContext = context;
		mRootPath = rootPath;
		mWebApps = webApps;
	}

	@Override
	public int getCode() {
		return CODE;
	}

	@Override
	public boolean process(final WifiSyncListener listener, final WifiSocket socket, final ReceiveCommand cmd) {
		listener.onRequestSyncReceived(cmd, new CommandCallback() {
			@Override
			public void confirm() {
				new Thread() {
					@Override
					public void run() {
						sync(listener, socket, cmd.getList() == null ? new ArrayList<SyncEntity>() : cmd.getList());
					}
				}.start();
			}

			@Override
			public void deny() {
			}
		});
		return true;
	}

	private void sync(WifiSyncListener listener, WifiSocket socket, List<SyncEntity> entities) {
		listener.onSyncStart(entities);
		List<SyncEntity> failed = new ArrayList<>();
		for (int i = 0; i < entities.size(); i++) {
			SyncEntity entity = entities.get(i);
			int result = WifiSyncListener.CODE_SUCCESS;
			try {
				download("http://" + socket.getIp() + ":" + socket.getFilePort() + entity.getPath(), entity.getPath());
			} catch (IOException e) {
				result = WifiSyncListener.CODE_FAIL;
				failed.add(entity);
			}
			listener.onOneFileSyncCompleted(result, entity, i + 1, entities.size());
		}
		if (failed.isEmpty()) {
			listener.onSyncCompleted(WifiSyncListener.CODE_SUCCESS, entities);
		} else {
			listener.onSyncCompleted(WifiSyncListener.CODE_FAIL, failed);
		}
	}

	/**
	 * A path that would leave the root is refused.
	 */
	private void download(String url, String path) throws IOException {
		File root = new File(mRootPath);
		File target = new File(root, path);
		if (!target.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
			throw new IOException("invalid path: " + path);
		}
		target.getParentFile().mkdirs();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(6 * 1000);
		try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			conn.disconnect();
		}
	}
}
