/*
 * Extracts a zip archive into a scratch "/tempzip" directory and lets the user browse the
 * extracted tree in a list. Extraction runs on a worker thread that first clears old scratch
 * content, then the listing is filled on the main thread. mPath tracks the directory on screen,
 * mFristPath the extraction root, and maps records each opened directory's parent so goBack can
 * climb one level at a time. Tapping a directory lists it, while tapping a file hands it to
 * AccessInstance.openFile. The scratch directory is deleted again on a worker thread when the
 * activity is destroyed.
 */
package com.galdanex.access.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.adapter.AccessLookZipAdapter;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.Util;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.FilePathUtils;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.views.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浏览压缩文件
 */
public class AccessLookZipActivity extends BaseActivity {
	private AccessLookZipAdapter mAdapter;
	private ListView mListView;
	private ProgressDialog mProgressDialog;
	private TitleBar bar;
	private String mPath;
	/**
	 * Key is a directory that was opened, value is its parent directory; goBack reads it to move
	 * up one level.
	 */
	private Map<String, String> maps = new HashMap<String, String>();
	private String mFristPath;
	/**
	 * Backing list shared with the adapter; readfile clears and refills it in place, so each
	 * refill only needs notifyDataSetChanged.
	 */
	private List<AFile> mAFiles = new ArrayList<>();
	private Context mContext;

	@Override
	protected void init() {
	}

	@Override
	protected void initContentView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setDefault(this);
		setContentView(R.layout.jm_as_activity_look_zip);
		mContext = this;
		initView();
		initUnZip();
	}

	/*
	 * 把解压的数据展示出来
	 */
	private void initUnZip() {
		final String path = getIntent().getStringExtra("path");
		// The title is the archive file name without its extension, so "/sdcard/a/docs.zip" gives
		// "docs"; the path must contain a dot after its last slash, or substring throws.
		String title = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
		bar.setTitle(title);
		final String outPath = FilePathUtils.getSDIntance().mkdirsSubFile("/tempzip");
		mFristPath = outPath;
		mPath = outPath;
		mProgressDialog.show();
		// 解压文件
		new Thread() {
			@Override
			public void run() {
				File memoDir = new File(FilePathUtils.getSDIntance().mkdirsSubFile("/tempzip"));
				if (memoDir.exists()) {
					try {
						Util.deletefile(memoDir.getAbsolutePath());
					} catch (Exception e) {
						LogUtil.exception(e);
					}
				}
				final boolean unzipped = Util.upZipFile(new File(path), outPath);
				// The list is filled only if extraction succeeded, but the adapter is refreshed
				// and the dialog dismissed in both cases, so a failed unzip shows an empty list.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (unzipped) {
							readfile(outPath);
						}
						mAdapter.notifyDataSetChanged();
						mProgressDialog.dismiss();
					}
				});
			}
		}.start();
		// The worker thread posts its result to the main thread, and that post cannot run until
		// onCreate returns, so mAdapter is always set before that runnable uses it.
		mAdapter = new AccessLookZipAdapter(mContext, mAFiles);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				AFile aFile = mAFiles.get(position);
				String temp = aFile.getPath();
				if (aFile.isDty()) {
					bar.setTitle(aFile.getName());
					readfile(temp);
					mAdapter.notifyDataSetChanged();
					// readfile has already moved mPath to the child, so the child path becomes the
					// key; opening "a" under root "/x/tempzip" stores "/x/tempzip/a" ->
					// "/x/tempzip".
					maps.put(mPath, aFile.getFatherPath());
				} else {
					AccessInstance.getInstance(mContext).openFile(temp);
				}
			}
		});

	}

	/*
	 * 浏览文件
	 */
	private boolean readfile(String path) {
		// mPath changes before the listing is attempted; if list() returns null for an unreadable
		// path, the loop throws, the exception is logged and the list stays empty.
		mPath = path;
		try {
			mAFiles.clear();
			File file = new File(path);
			String[] array = file.list();
			File f = null;
			for (int i = 0, len = array.length; i < len; i++) {
				f = new File(path, array[i]);

				// Both branches build the same entry and differ only in the directory flag.
				if (!f.isDirectory()) {
					AFile aFile = new AFile(f.getName(), path, f.getAbsolutePath(), false);
					mAFiles.add(aFile);
				} else if (f.isDirectory()) {
					AFile aFile = new AFile(f.getName(), path, f.getAbsolutePath(), true);
					mAFiles.add(aFile);
				}
			}

		} catch (Exception e) {
			LogUtil.exception(e);
		}
		return true;
	}

	private void initView() {
		bar = (TitleBar) findViewById(R.id.ly_title_bar);
		bar.setOnLeftImageClick(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				goBack();
			}
		});
		mListView = (ListView) findViewById(R.id.as_access_zip_listview);
		mProgressDialog = new ProgressDialog(mContext);
		mProgressDialog.setMessage("正在解压...");

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back goes up one directory in the archive and only closes the screen when the
				// extraction root is showing.
				goBack();
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		// At the root the screen closes; otherwise the parent comes from maps, and the title
		// reverts to the archive name at the root or to the last path segment elsewhere.
		if (mPath.equals(mFristPath)) {
			AccessLookZipActivity.this.finish();
		}
		else{
			readfile(maps.get(mPath));
			if (mPath.equals(mFristPath)) {
				String zip = getIntent().getStringExtra("path");
				bar.setTitle(zip.substring(zip.lastIndexOf("/") + 1, zip.lastIndexOf(".")));
			} else {
				bar.setTitle(mPath.substring(mPath.lastIndexOf("/") + 1));
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * One listed entry: its display name, absolute path, containing directory and a flag saying
	 * whether it is a directory.
	 */
	public class AFile {
		private String name;
		private String path;
		private String fatherPath;
		private boolean isDty;


		/**
		 * The containing directory comes before the entry's own path in the argument order,
		 * matching the calls in readfile.
		 */
		public AFile(String name, String fatherPath, String path, boolean isDty) {
			this.name = name;
			this.path = path;
			this.fatherPath = fatherPath;
			this.isDty = isDty;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getFatherPath() {
			return fatherPath;
		}

		public void setFatherPath(String fatherPath) {
			this.fatherPath = fatherPath;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public boolean isDty() {
			return isDty;
		}

		public void setDty(boolean dty) {
			isDty = dty;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Deletion runs off the main thread so a large extracted tree does not delay teardown.
		new Thread() {
			@Override
			public void run() {
				try {
					Util.deletefile(FilePathUtils.getSDIntance().mkdirsSubFile("/tempzip"));
				} catch (Exception e) {
					LogUtil.exception(e);
				}

			}
		}.start();
	}
}
