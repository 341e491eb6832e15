/*
 * Downloads a file into the receive-file directory while showing its progress in an ongoing
 * notification, then opens it through AccessInstance or reports failure with a toast. One lazily
 * created instance holds the notification manager, the prompt strings and the counter giving each
 * download its own notification id. A URL that DownloadFileManager reports as running is not
 * started again.
 */
package com.selvono.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.galdanex.access.AccessInstance;
import com.selvono.network.manager.DownloadFileManager;

import java.io.File;

/**
 * 文件升级提示 下载部分
 */

public class KndDownLoadManager {
	
	private static KndDownLoadManager mInstance;
	private NotificationManager mNotificationManager;
	private String mTitle;

	private String mMessage;
	/**
	 * Post-incremented per download, so the first download uses notification id 0 and the second
	 * id 1.
	 */
	private int mId = 0;
	
	/** 无参构造 **/
	private KndDownLoadManager() {
		mNotificationManager = (NotificationManager) AppContext.getInstance().getSystemService(
				Context.NOTIFICATION_SERVICE);
		mTitle = AppContext.getInstance().getString(R.string.download_start_prompt);
		mMessage = AppContext.getInstance().getString(R.string.download_starting_prompt);
	}

	public static KndDownLoadManager getInstance() {
		if (mInstance == null) {
			synchronized (KndDownLoadManager.class) {
				if (mInstance == null) {
					mInstance = new KndDownLoadManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 文件下载提醒
	 * 
	 * @param mContext
	 *            上下文
	 * @param mUrl
	 *            下载地址
	 * @param text
	 *            标题
	 */
	public void startNotiUpdateTask(Context mContext, final String mUrl,
			final String text) {
		final int id = mId++;
		startDownload(mContext, mUrl, text, id);

	}

	/**
	 * @param mContext
	 *            上下文
	 * @param mUrl
	 *            下载地址
	 * @param title
	 *            文件名称
	 * @param id
	 *            下载进度提示框标识id
	 */
	private void startDownload(final Context mContext, final String mUrl,
			final String title, final int id) {
		// A running task for the same URL only shows a toast; no notification or download is
		// started.
		if (DownloadFileManager.isRunTask(mUrl)) {
			Toast.makeText(mContext, "当前已经存在该任务下载!", Toast.LENGTH_SHORT).show();
		} else {
				final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
						mContext);
				mBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
						.setContentTitle(title).setWhen(System.currentTimeMillis())
						.setContentText(mMessage).setOngoing(true).setTicker(title);
				// The bar starts at 0 of 100; once downloadBegin reports the size, updates use
				// that size as maximum.
				mBuilder.setProgress(100, 0, false);
				// 发出预先创建好的通知
				mNotificationManager.notify(id, mBuilder.build());
				// The title doubles as the file name, so two downloads with the same title target
				// the same path.
				final File saveFile = new File(com.selvono.im.util.FilePathUtils.getIntance(mContext).getRecvFilePath(),title);
				final String path =saveFile.getAbsolutePath();
				DownloadFileManager.downloadFile(mContext,path, mUrl,
						new DownloadFileManager.DownloadListenner() {
							private int mAllSize=0;
							private long lastClickTime;
							@Override
							public void downloadProgress(String path,
									int loadSize) {
								// Updates wait until downloadBegin has reported a positive size.
								// The first always passes because lastClickTime starts at 0, as
								// does a non-positive time difference; e.g. calls 100 ms and 300
								// ms after a shown update are dropped, one at 600 ms is shown.
								if(mAllSize>0){
									 long time = System.currentTimeMillis();
									 long timeD = time - lastClickTime;
									 // 500毫秒内只刷新一次通知
									 if ( 0 < timeD && timeD < 500 ) {
										 return;     
									 } 
									 lastClickTime = time; 
									String size = Util.getPercentText(mAllSize, loadSize);
									mBuilder.setProgress(mAllSize, loadSize, false);
									mBuilder.setContentText(mMessage + size+" 已接收"+Util.formatFileLen(loadSize));
									mNotificationManager.notify(id, mBuilder.build());
								}
							}

							@Override
							public void downloadFinish(String path, File saveFile) {
								// 下载完成后取消通知并打开文件
								mNotificationManager.cancel(id);
								AccessInstance.getInstance(mContext).openFile(saveFile);
							}

							@Override
							public void downloadError(String path) {
								mNotificationManager.cancel(id);
								Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT)
										.show();
							}
							@Override
							public void downloadBegin(String path, int loadSize) {
								mAllSize = loadSize;
							}
						});
		}
	}

}
