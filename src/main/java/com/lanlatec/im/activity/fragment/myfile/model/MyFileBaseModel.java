/*
 * Base for the "my files" lists, which fetches one page of server records of type T and converts
 * each into a MyFileItem. Subclasses send the request, naming the page through mLastId or
 * mCurrentPager, and wrap their callback with getIMCallback. While converting, every non-null
 * record updates mLastId, and records whose type is empty or an image extension are dropped.
 * getLocalPath links each item to a downloaded copy on disk when one exists.
 */
package com.lanlatec.im.activity.fragment.myfile.model;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.database.XDbManager;
import com.solsavan.database.table.FileRecord;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class MyFileBaseModel<T> implements IMyFileModel {

	protected Context mContext;
	/**
	 * Id of the last non-null record received, or -1 before the first page; the download and
	 * upload models send it as the cursor for the next page.
	 */
	protected int mLastId = -1;
	/**
	 * Page counter for models that page by number; the favorite model increments it before each
	 * request, so its first request asks for page 1.
	 */
	protected int mCurrentPager = 0;
	/**
	 * 列表过滤器
	 */
	private List<String> filtration = new ArrayList<>();

	public MyFileBaseModel(Context context) {
		// These types are dropped from every list, so image records never appear as files.
		filtration.add("jpg");
		filtration.add("jpeg");
		filtration.add("png");
		filtration.add("bmp");
		filtration.add("gif");
		filtration.add("img");
		mContext = context;
	}

	/**
	 * 将list中的参数进行过滤，被过滤类型的直接丢弃
	 *
	 * @param datas
	 * @return
	 */
	private List<MyFileItem> buildFileItem(List<T> datas) {
		List<MyFileItem> myFileItems = new ArrayList<>();
		for (int i = 0; i < datas.size(); i++) {
			T t = datas.get(i);
			if (t == null) {
				continue;
			}
			//记录最后的ID
			mLastId = setLastId(t);
			//过滤类型
			if (!filtration(getFileType(t))) {
				myFileItems.add(buildFileItem(t));
			}
		}
		return myFileItems;
	}

	/**
	 * 过滤文件类型
	 *
	 * @param fileType
	 * @return true写表示过滤，false为不过滤
	 */
	private boolean filtration(String fileType) {
		// A record with no type is also dropped.
		if (TextUtils.isEmpty(fileType)) {
			return true;
		}
		for (String type : filtration) {
			// Matching ignores case, so "JPG" and "Png" are filtered too.
			if (type.equalsIgnoreCase(fileType)) {
				return true;
			}
		}
		return false;
	}

	protected String getTimeByLong(long time) {
		return DateUtil.getFormatDateToGroupFile(new Date(time));
	}

	protected abstract MyFileItem buildFileItem(T t);

	protected abstract String getFileType(T t);

	protected abstract int setLastId(T t);

	@Override
	public int getPagerSize() {
		// Twenty records per request for every subclass.
		return 20;
	}

	/**
	 * 获取本地文件路径
	 *
	 * @param sha 唯一标示
	 * @return
	 */
	protected String getLocalPath(String sha) {
		if (TextUtils.isEmpty(sha)) {
			return "";
		}
		XDbManager dbManager = XDbManager.getInstance(mContext);

		List<FileRecord> fileRecords = dbManager.loadFileRecordBySha(sha, 1);
		if (fileRecords != null && !fileRecords.isEmpty()) {
			for (int i = 0; i < fileRecords.size(); i++) {
				FileRecord fileRecord = fileRecords.get(i);
				if (fileRecord == null) {
					continue;
				}
				String localPath = fileRecord.getLocalPath();
				// Returns the first record whose path is non-empty and still exists on disk; if
				// none qualifies, it returns an empty string.
				if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
					return localPath;
				}
			}
		}
		return "";
	}

	/**
	 * Response包装类.把List<T>转换成List<MyFileItem>
	 *
	 * @param callback 回调
	 * @return IMCallback
	 */
	protected IMEngine.IMCallback<List<T>, String> getIMCallback(final IMEngine.IMCallback<List<MyFileItem>, String> callback) {
		return new IMEngine.IMCallback<List<T>, String>() {
			@Override
			public void sendSuccess(List<T> result) {
				// An empty or null page is reported as an empty success and leaves mLastId as it
				// was.
				if (result == null || result.isEmpty()) {
					callback.sendSuccess(new ArrayList<MyFileItem>());
					return;
				}
				List<MyFileItem> myFileItems = buildFileItem(result);
				callback.sendSuccess(myFileItems);
			}

			@Override
			public void sendFail(String errorMessage) {
				callback.sendFail(errorMessage);
			}
		};
	}
}
