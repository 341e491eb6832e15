/*
 * Downloads files over HTTP into the app's receive directory and reports begin, progress, finish
 * or error to a DownloadListenner. Each downloadFile overload checks the URL, ignores it if it is
 * already recorded, queues a FileDownloadTask on the shared single-thread pool, and records the
 * task by URL. The task works out the target path and returns an existing file when caching is
 * allowed. Otherwise it streams the body into "<name>.cache" and renames that file to the target.
 * onPostExecute then drops the URL from the map and calls the listener. The auto-named target and
 * every cache file must resolve inside the receive directory.
 */
package com.selvono.network.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.selvono.im.util.FilePathUtils;
import com.selvono.utils.AsyncTask;
import com.selvono.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 文件下载管理器
 *
 */
public class DownloadFileManager {
	/**
	 * Runs downloads one at a time on a single worker thread. A URL stays in taskCollection from
	 * scheduling until onPostExecute or cancelTask, and while it is there, new requests for it are ignored.
	 */
	public static final String TAG = "DownloadFileManager";

	/**
	 * 单线程池
	 */
	private static ExecutorService mFileThreadPool = Executors.newFixedThreadPool(1);

	/**
	 * 储存FileDownloadTask，取消任务用
	 */
	private static HashMap<String, FileDownloadTask> taskCollection = new HashMap<String, FileDownloadTask>();

	/**
	 * 按指定文件名下载文件 <br>
	 * 默认采用缓存处理 <br>
	 * 
	 * @param context
	 * @param savePath
	 *            文件保存的路径
	 * @param downPath
	 *            下载地址
	 * @param downloadListenner <br>
	 */
	@SuppressLint("HandlerLeak")
	public static void downloadFile(Context context,String savePath, final String downPath, DownloadListenner downloadListenner) {
		// Null, empty and literal "null" URLs are ignored without any listener callback.
		if (downPath!=null&&!"".equals(downPath)&&!"null".equals(downPath)){
			// For a duplicate request, the second listener never hears anything; only the first
			// task's listener gets events.
			if(isRunTask(downPath)) // 如果当前有任务执行，则直接返回
				return;
			// This overload always uses the cache, so an existing file at savePath is returned
			// without a network request.
			FileDownloadTask task = new FileDownloadTask(context,savePath,downPath, downloadListenner, true);
			task.executeOnExecutor(mFileThreadPool);
			taskCollection.put(downPath, task);
		}
	}

	/**
	 * 按照文件网络地址，自动分配文件名下载文件<br>
	 * 默认采用缓存处理 <br>
	 * 
	 * @param context
	 * @param downPath
	 *            下载地址
	 * @param downloadListenner <br>
	 */
	@SuppressLint("HandlerLeak")
	public static void downloadFile(Context context, final String downPath, DownloadListenner downloadListenner) {
		if (downPath!=null&&!"".equals(downPath)&&!"null".equals(downPath)){
			if(isRunTask(downPath)) // 如果当前有任务执行，则直接返回
				return;
			// No save path is given, so the file name comes from the last URL segment.
			FileDownloadTask task = new FileDownloadTask(context, downPath, downloadListenner, true);
			task.executeOnExecutor(mFileThreadPool);
			taskCollection.put(downPath, task);
		}
	}

	/**
	 * 按照文件网络地址，自动分配文件名下载文件<br>
	 * 
	 * @param context
	 * @param downPath
	 *            下载地址
	 * @param downloadListenner <br>
	 * @param isUseCache
	 *            是否采用缓存处理
	 */
	@SuppressLint("HandlerLeak")
	public static void downloadFile(final Context context, final String downPath, DownloadListenner downloadListenner, boolean isUseCache) {
		if (downPath!=null&&!"".equals(downPath)&&!"null".equals(downPath)){
			if(isRunTask(downPath)) // 如果当前有任务执行，则直接返回
				return;

			// Passing isUseCache false downloads again even when the target file already exists.
			FileDownloadTask task = new FileDownloadTask(context, downPath, downloadListenner, isUseCache);
			task.executeOnExecutor(mFileThreadPool);
			taskCollection.put(downPath, task);
		}
	}

	public static void cancelTask(String url) {
		if (taskCollection != null && taskCollection.size() > 0) {
			// onPostExecute is skipped for a cancelled task, so the entry is removed here.
			FileDownloadTask task = taskCollection.get(url);
			if (task != null) {
				task.cancel(true);
				taskCollection.remove(url);
			}
		}
	}

	public static void cancelAllTasks() {
		if (taskCollection != null && taskCollection.size() > 0) {
			// This iterates a live view of the HashMap, so entries must not be added or removed
			// during the loop, or the iterator fails fast.
			Collection<FileDownloadTask> tasks = taskCollection.values();
			for (FileDownloadTask task : tasks) {
				task.cancel(true);
			}
		}
	}

	/**
	 * 是否有执行中的任务
	 * @param url
	 * @return
	 */
	public static boolean isRunTask(String url){
		// The key is the exact URL string, so the same file requested under two spellings of its
		// URL runs twice.
		return taskCollection.containsKey(url);
	}

	/**
	 * 网络或本地获取文件
	 * 
	 */
	static class FileDownloadTask extends AsyncTask<Void, Integer, File> {
		private Context mContext;
		/**
		 * Null means the name is derived from the URL. doInBackground overwrites this field with
		 * the computed absolute path.
		 */
		private String mSavePath;
		private String mDownPath;
		private DownloadListenner mListenner;
		private boolean isUseCache;
		/**
		 * Taken from the entity's content length, which is negative when the server sends none.
		 */
		private int mFileSize;// 总大小
		/**
		 * Makes downloadBegin fire only once, on the first progress update.
		 */
		private boolean beginReported = false;

		public FileDownloadTask(Context mContext, String mSavePath, String mDownPath, DownloadListenner mListenner, boolean isUseCache) {
			this.mContext = mContext;
			this.mSavePath = mSavePath;
			this.mDownPath = mDownPath;
			this.mListenner = mListenner;
			this.isUseCache = isUseCache;
		}

		public FileDownloadTask(Context mContext, String mDownPath, DownloadListenner mListenner, boolean isUseCache) {
			this(mContext, null, mDownPath, mListenner, isUseCache);
		}

		@Override
		protected File doInBackground(Void... params) {
			File file = null;
			FileOutputStream fos = null;
			try {
				// 获取文件名
				String fileName;
				// Canonicalising "<dir>/." yields the directory itself, which serves as the root
				// for the containment checks.
				File recvDir = new File(FilePathUtils.getIntance(mContext).getRecvFilePath(), ".");
				if (TextUtils.isEmpty(mSavePath)) {
					// 未指定储存文件名，自动获取文件名
					fileName = getFileName(mDownPath);
					File target = new File(FilePathUtils.getIntance(mContext).getRecvFilePath(), fileName);
					// A decoded name such as "..%2Fx" becomes "../x", which resolves outside the
					// directory. The task then returns null and the listener gets downloadError.
					if (!isInsideDir(recvDir, target)) {
						return null;
					}
					mSavePath = target.getAbsolutePath();
				} else {
					// 指定储存文件名，从中截取文件名
					fileName = getFileName(mSavePath);
				}
				
				// 读取本地文件
				file = new File(mSavePath);
				// A cache hit returns without any network use or progress events. onPostExecute
				// still reports an error if the file is empty.
				if (file.isFile() && file.exists() && isUseCache) {
					return file;
				}
				
				// 下载网络文件
	            HttpClient httpClient = RequestTask.getHttpClient();
				HttpGet request = new HttpGet(mDownPath);
				// The body goes to a side file first, so a partial download never sits at the
				// target path, e.g. "b c.pdf.cache".
				File cacheFile = new File(FilePathUtils.getIntance(mContext).getRecvFilePath(), fileName + ".cache");
				if (!isInsideDir(recvDir, cacheFile)) {
					return null;
				}
				// The cache file is opened and truncated before the request, so it exists even
				// when the request then fails.
				fos = new FileOutputStream(cacheFile);
				// Sends with RequestTask's shared HttpContext, so cookies from earlier requests,
				// such as login, go with the download.
				HttpResponse response = httpClient.execute(request,RequestTask.mLocalContext);
				int sCode = response.getStatusLine().getStatusCode();
				// Any status other than 200 returns null without reading the body.
				if (sCode == HttpURLConnection.HTTP_OK) {
					HttpEntity entity = response.getEntity();
					mFileSize = (int) entity.getContentLength();
					if (entity != null) {
						InputStream instream = entity.getContent();
						int byteCount = 0;
						int byteSum = 0;
						// The buffer is about 1% of the size. 1,000,000 bytes give a 10,000-byte
						// buffer and roughly 100 reads. 50,000 gives 500, raised to 2048. An
						// unknown length of -1 gives 0, also raised to 2048.
						int byteMax = mFileSize / 100;// 更新进度条的最大值
						int minSize = 1024 * 2;
						if(byteMax < minSize){
							byteMax = minSize;
						}
						byte[] buffer = new byte[byteMax];
						while ((byteCount = instream.read(buffer)) != -1) {
							fos.write(buffer, 0, byteCount);
							byteSum += byteCount;
							// Progress is the running byte count, not a percentage.
							publishProgress(byteSum);
						}
					}
					// Only a successful rename turns the cache file into the result; otherwise the
					// listener gets downloadError.
					if (!cacheFile.renameTo(file)) {// 文件下载完毕，重命名
						return null;
					}
					return file;
				} else {
					return null;
				}
			} catch (Exception e) {
				// Any exception, including IO errors and bad % escapes in the name, becomes null
				// and so downloadError.
				LogUtil.exception(e);
				return null;
			} finally {
				try {
					if(fos != null){
						fos.close();
					}
				} catch (IOException e) {
					LogUtil.exception(e);
				}
			}
		}

		/**
		 * The trailing separator stops prefix matches on sibling folders: without it, a dir of
		 * "/r/recv" would accept "/r/recv2/x".
		 */
		private static boolean isInsideDir(File dir, File target) throws IOException {
			String dirPath = dir.getCanonicalPath();
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			return target.getCanonicalPath().startsWith(dirPath);
		}

		// 得到文件的大小和下载进度
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// downloadBegin waits for the first chunk, so a cached file or an empty body never
			// triggers begin or progress.
			if(!beginReported){
				LogUtil.d(TAG, "downloadBegin----" + mDownPath);
				mListenner.downloadBegin(mDownPath, mFileSize);
				beginReported = true;
			}
			mListenner.downloadProgress(mDownPath, values[0]);
		}

		// 当异步线程完成时调用onPostExecute
		@Override
		protected void onPostExecute(File result) {
			// The entry is removed before the callbacks, so a listener may request the same URL
			// again from inside them.
			DownloadFileManager.taskCollection.remove(mDownPath);
			if(result == null){
				LogUtil.w(TAG, "downloadError----" + mDownPath);
				mListenner.downloadError(mDownPath);
			}else{
				// A zero-length result, such as a 200 reply with an empty body, is reported as an
				// error.
				if(result.length() == 0){
					LogUtil.w(TAG, "downloadError----" + mDownPath);
					mListenner.downloadError(mDownPath);
				}else{
					LogUtil.d(TAG, "downloadFinish----" + mDownPath);
					mListenner.downloadFinish(mDownPath, result);
				}
			}
		}
	}

	/**
	 * Listener methods are called without a null check, so every downloadFile caller must pass a
	 * listener.
	 */
	public interface DownloadListenner {
		/**
		 * 文件下载开始
		 * 
		 * @param url
		 *            下载地址
		 * @param fileSize
		 */
		void downloadBegin(String url, int fileSize);

		/**
		 * 文件下载进度
		 * 
		 * @param url
		 * @param progress
		 */
		void downloadProgress(String url, int progress);

		/**
		 * 文件下载完成
		 * 
		 * @param url
		 * @param loc
		 *            下载后保存Android本地文件路径
		 */
		void downloadFinish(String url, File loc);

		/**
		 * 文件下载失败
		 * 
		 * @param url
		 */
		void downloadError(String url);
	}

	/**
	 * 从路径中截取文件名
	 * 
	 * @param filePath
	 * @return
	 */
	public static String getFileName(String filePath) {
		if (!TextUtils.isEmpty(filePath)) {
			int dot = filePath.lastIndexOf("/");
			if ((dot > -1) && (dot < (filePath.length() - 1))) {
				String fileName = filePath.substring(dot + 1, filePath.length());
				filePath = URLDecoder.decode(fileName);
			}
		}
		return filePath;
	}

}
