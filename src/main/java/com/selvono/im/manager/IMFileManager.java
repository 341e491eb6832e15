/*
 * Callers first create an im_file row with addUploadItem or addDownloadItem and keep its id, then
 * pass that id to upload or download. start queues a worker that re-reads the row and streams the
 * file through send or fetch. Those report through progress and finish, which save the row and
 * post callbacks to the main looper. cancel only removes the id from transfers, and the running
 * worker notices at its next progress check. Each start gets a fresh token, so a worker left from
 * an earlier, cancelled start cannot clear the markers of a newer one.
 */
package com.selvono.im.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.selvono.AppContext;
import com.selvono.im.db.DBManager;
import com.selvono.im.db.SQLiteTemplate;
import com.selvono.im.util.FilePathUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The old IM's file transfers. Each file is a FileBean row of im_file: sha (the server's name for
 * it), path (the local file), tmpName (its display name), size and pos (bytes moved). Transfers
 * queue on two workers; a cancelled transfer stops quietly and starts over from 0 when resumed.
 * Callbacks run on the main thread: onProgress with a percentage, then onSucess (the upload reply,
 * or the local path of a download) or onFaild.
 */
public class IMFileManager {

	/**
	 * sha, path and tmpName start as empty strings, so a new bean saves without nulls. id 0 means
	 * the bean is not stored yet.
	 */
	public static class FileBean {
		public int id;
		public String sha = "";
		public String path = "";
		public String tmpName = "";
		public long size;
		public long pos;
	}

	/**
	 * All three methods run on the main thread. onProgress receives a percentage from 0 to 100,
	 * not a byte position.
	 */
	public interface FileTransCallback {
		void onProgress(int pos);

		void onSucess(String info);

		void onFaild(String err);
	}

	private static IMFileManager instance;
	private final Context ct;
	private final DBManager dbManager;
	/**
	 * Posts every callback to the main thread, because transfers run on worker threads.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Two workers, so at most two transfers move at once and later ones wait in the queue.
	 */
	private final ExecutorService workers = Executors.newFixedThreadPool(2);
	/** Queued or running transfers, by file id; the value is true once the transfer runs. */
	private final Map<Integer, Boolean> transfers = new ConcurrentHashMap<Integer, Boolean>();
	/** The latest start of each transfer, by file id; a worker from an older start stops. */
	private final ConcurrentHashMap<Integer, Object> owners = new ConcurrentHashMap<Integer, Object>();
	/** The start the current worker thread runs for. */
	private final ThreadLocal<Object> owner = new ThreadLocal<Object>();

	/**
	 * Keeps the application context, because the singleton outlives any activity passed in.
	 */
	private IMFileManager(Context context) {
		ct = context.getApplicationContext();
		dbManager = DBManager.getInstance(ct);
	}

	public static synchronized IMFileManager getInstance(Context context) {
		if (instance == null) {
			instance = new IMFileManager(context);
		}
		return instance;
	}

	/** Where the server serves an uploaded file: this path followed by the file's sha. */
	public String getDefaultDownloadPath() {
		// Used by fetch when a sha is not already a full http URL.
		return AppContext.getInstance().getAppHost() + "/files/";
	}

	/**
	 * Records the local file, taking its size now; File.length gives 0 for a missing file. sha
	 * stays empty until the upload reply supplies one. The returned id is what upload expects.
	 */
	public int addUploadItem(String path) {
		FileBean bean = new FileBean();
		File f = new File(path);
		bean.path = path;
		bean.tmpName = f.getName();
		bean.size = f.length();
		save(bean);
		return bean.id;
	}

	/** fileInfo is the upload reply a message carries (sha, name, size); dir null: the receive folder. */
	public int addDownloadItem(String fileInfo, String dir) {
		FileBean bean = new FileBean();
		try {
			JSONObject info = new JSONObject(fileInfo);
			bean.sha = info.optString("sha", "");
			// The display name falls back to the sha when the reply has no name.
			bean.tmpName = info.optString("name", bean.sha);
			bean.size = info.optLong("size", 0);
		} catch (Exception e) {
			// Text that does not parse as JSON is kept whole as the sha, and tmpName then stays
			// empty.
			bean.sha = fileInfo;
		}
		if (dir == null) {
			dir = FilePathUtils.getIntance(ct).getRecvFilePath();
		}
		// Only the last component of the name is kept, so the file lands directly in dir. A file
		// of the same name is overwritten when the download runs.
		bean.path = dir + "/" + new File(bean.tmpName).getName();
		save(bean);
		return bean.id;
	}

	/**
	 * Synchronized so that progress saves from the workers and saves from callers do not
	 * interleave. A bean with id 0 or less is inserted, and the new row id is written back into
	 * it; any other id updates that row.
	 */
	public synchronized void save(FileBean bean) {
		ContentValues cv = new ContentValues();
		cv.put("sha", bean.sha);
		cv.put("path", bean.path);
		cv.put("tmp_name", bean.tmpName);
		cv.put("size", bean.size);
		cv.put("pos", bean.pos);
		SQLiteTemplate st = SQLiteTemplate.getInstance(dbManager, false);
		if (bean.id > 0) {
			st.update("im_file", cv, "[id]=?", new String[] { "" + bean.id });
		} else {
			// insert returns -1 when it fails, and that value then becomes the bean's id.
			bean.id = (int) st.insert("im_file", cv);
		}
	}

	/**
	 * where is spliced into the SQL and arg is bound as its single parameter. The selected column
	 * order must match mapRow's indexes 0 to 5.
	 */
	private FileBean query(String where, String arg) {
		return SQLiteTemplate.getInstance(dbManager, false).queryForObject(new SQLiteTemplate.RowMapper<FileBean>() {
			@Override
			public FileBean mapRow(Cursor c, int index) {
				FileBean bean = new FileBean();
				bean.id = c.getInt(0);
				bean.sha = c.getString(1);
				bean.path = c.getString(2);
				bean.tmpName = c.getString(3);
				bean.size = c.getLong(4);
				bean.pos = c.getLong(5);
				return bean;
			}
		}, "SELECT [id],[sha],[path],[tmp_name],[size],[pos] FROM [im_file] WHERE " + where, new String[] { arg });
	}

	public FileBean getFileBeanById(int id) {
		return query("[id]=?", "" + id);
	}

	public FileBean getFileBeanBySHA(String sha) {
		// Several rows can share a sha, for example the same file received twice; the newest one,
		// with the highest id, is returned.
		return query("[sha]=? ORDER BY [id] DESC", sha);
	}

	public int getTransPercentage(int id) {
		FileBean bean = getFileBeanById(id);
		if (bean == null) {
			return 0;
		}
		// A pos at or past size reports 100, which also covers size 0 without dividing by zero.
		// For example, pos 250 of size 1000 gives 25.
		return bean.pos >= bean.size ? 100 : (int) (bean.pos * 100 / bean.size);
	}

	public String getSizeStr(int id) {
		FileBean bean = getFileBeanById(id);
		// Shows moved and total bytes, both through formatFileLen, or empty text when no row
		// matches.
		return bean == null ? "" : cor.com.module.util.FilePathUtils.formatFileLen(bean.pos) + "/" + cor.com.module.util.FilePathUtils.formatFileLen(bean.size);
	}

	/**
	 * True from start until the worker ends or cancel is called, including while the transfer is
	 * still queued.
	 */
	public boolean isTransfering(int id) {
		return transfers.containsKey(id);
	}

	/**
	 * True only after a worker has picked the transfer up; a queued transfer reads false.
	 */
	public boolean isRunning(int id) {
		return Boolean.TRUE.equals(transfers.get(id));
	}

	/**
	 * Only removes the marker. The worker stops at its next progress check and calls no callback,
	 * leaving pos and any partial file as they are.
	 */
	public void cancel(int id) {
		transfers.remove(id);
	}

	/**
	 * Clears every marker, so all queued and running transfers stop the same way cancel stops one.
	 */
	public void cancelAll() {
		transfers.clear();
	}

	public void upload(final int id, final FileTransCallback callback) {
		start(id, true, callback);
	}

	public void download(final int id, final FileTransCallback callback) {
		start(id, false, callback);
	}

	private void start(final int id, final boolean up, final FileTransCallback callback) {
		// A second start for an id that is already queued or running is ignored, and its callback
		// is never used.
		if (isTransfering(id)) {
			return;
		}
		// A new object per start, so a check by identity tells this run apart from any older run
		// for the same id.
		final Object token = new Object();
		owners.put(id, token);
		transfers.put(id, false);
		workers.execute(new Runnable() {
			@Override
			public void run() {
				// A cancel, or a cancel followed by a newer start, while this run was queued drops
				// it silently.
				if (!transfers.containsKey(id) || owners.get(id) != token) {
					return;
				}
				owner.set(token);
				transfers.put(id, true);
				// The row is re-read so the worker uses the stored path and sha. It must exist,
				// which means the id came from addUploadItem or addDownloadItem.
				FileBean bean = getFileBeanById(id);
				// Every run starts at byte 0, so a resumed transfer resends or refetches the whole
				// file. The stored pos only feeds the percentage.
				bean.pos = 0;
				try {
					String result = up ? send(bean, callback) : fetch(bean, callback);
					// null means the transfer was cancelled midway, so no callback is posted.
					if (result != null) {
						finish(id, callback, true, result);
					}
				} catch (Exception e) {
					// Any exception, including a non-200 status, becomes onFaild with its message;
					// a null message is passed as the text "null".
					finish(id, callback, false, String.valueOf(e.getMessage()));
				}
			}
		});
	}

	private void finish(final int id, final FileTransCallback callback, final boolean ok, final String info) {
		// The markers are cleared only while this worker's token is still the owner, so a stale
		// worker cannot end a newer start. The callback is posted either way.
		if (owners.remove(id, owner.get())) {
			transfers.remove(id);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				if (ok) {
					// A final 100 comes before onSucess, so the caller sees it even when size was
					// 0 and progress posted nothing.
					callback.onProgress(100);
					callback.onSucess(info);
				} else {
					callback.onFaild(info);
				}
			}
		});
	}

	/** Keeps the new position at each whole percent; false once the transfer is cancelled. */
	private boolean progress(final FileBean bean, long pos, final FileTransCallback callback) {
		// With no known size, the percentage stays 0 and nothing is saved or posted.
		final int percent = bean.size > 0 ? (int) (pos * 100 / bean.size) : 0;
		// A step happens only when the whole percent changes. For example, with size 1,000,000 and
		// 8192-byte chunks, pos 8192 is still 0% and is skipped, while 16384 reaches 1% and is
		// saved and posted.
		boolean step = bean.size > 0 && percent != (int) (bean.pos * 100 / bean.size);
		// The bean's pos is updated on every chunk, but the row only at steps, so the stored pos
		// can lag by up to one percent until the final save.
		bean.pos = pos;
		if (step) {
			save(bean);
		}
		if (step && callback != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.onProgress(percent);
				}
			});
		}
		// Keep going only while the id is still marked and this worker's token still owns it.
		return transfers.containsKey(bean.id) && owners.get(bean.id) == owner.get();
	}

	/** Posts the file as multipart form data; returns the reply (sha, name, size), or null when cancelled. */
	private String send(FileBean bean, FileTransCallback callback) throws Exception {
		File f = new File(bean.path);
		// The time-based boundary marks where the single "file" part starts and ends in the body.
		String boundary = "----kim" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(AppContext.getInstance().getAppHost()
				+ "/mchl/upload?name=" + URLEncoder.encode(bean.tmpName, "UTF-8")).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// Chunked streaming sends the body as it is written, so the file is not buffered in memory
		// and no Content-Length is needed up front.
		conn.setChunkedStreamingMode(8192);
		// The size is re-read from disk at send time, so a file changed since addUploadItem is
		// measured as it is now.
		bean.size = f.length();
		OutputStream out = conn.getOutputStream();
		try {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ bean.tmpName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(f);
			try {
				byte[] buf = new byte[8192];
				long pos = 0;
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					pos += n;
					if (!progress(bean, pos, callback)) {
						conn.disconnect();
						return null;
					}
				}
			} finally {
				in.close();
			}
			// The closing boundary must follow the file bytes for the server to see the part end.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			String reply = read(conn);
			// The reply's sha replaces the stored one when present; otherwise the old value stays.
			bean.sha = new JSONObject(reply).optString("sha", bean.sha);
			bean.pos = bean.size;
			save(bean);
			return reply;
		} catch (Exception e) {
			// Closes the stream and drops the connection before rethrowing, so start reports the
			// failure through finish.
			try {
				out.close();
			} catch (Exception ignored) {
			}
			conn.disconnect();
			throw e;
		}
	}

	/** Fetches the file by its sha into bean.path; returns that path, or null when cancelled. */
	private String fetch(FileBean bean, FileTransCallback callback) throws Exception {
		// A sha that already starts with http is used as the full URL; otherwise it is appended to
		// getDefaultDownloadPath.
		String url = bean.sha.startsWith("http") ? bean.sha : getDefaultDownloadPath() + bean.sha;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// A non-200 status throws before any local file is created.
		if (conn.getResponseCode() != 200) {
			InputStream err = conn.getErrorStream();
			if (err != null) {
				err.close();
			}
			conn.disconnect();
			throw new Exception("download failed: " + conn.getResponseCode());
		}
		// getContentLength gives -1 when the length is unknown or above Integer.MAX_VALUE. In that
		// case the size from the upload reply is kept for percentages.
		if (conn.getContentLength() > 0) {
			bean.size = conn.getContentLength();
		}
		File f = new File(bean.path);
		// Creates missing folders, because the receive folder or dir may not exist yet.
		f.getParentFile().mkdirs();
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(f);
		try {
			byte[] buf = new byte[8192];
			long pos = 0;
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				pos += n;
				if (!progress(bean, pos, callback)) {
					// A cancelled download leaves the partial file on disk at bean.path.
					return null;
				}
			}
			// After a full read, the size becomes the bytes actually received, so a missing or
			// wrong header does not skew the stored size.
			bean.size = pos;
		} finally {
			out.close();
			in.close();
		}
		bean.pos = bean.size;
		save(bean);
		return bean.path;
	}

	private static String read(HttpURLConnection conn) throws Exception {
		// A status other than 200 throws, and the body is not read.
		if (conn.getResponseCode() != 200) {
			throw new Exception("upload failed: " + conn.getResponseCode());
		}
		InputStream in = conn.getInputStream();
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		in.close();
		// The reply is decoded as UTF-8 and returned whole; send expects it to be JSON.
		return bytes.toString("UTF-8");
	}
}
