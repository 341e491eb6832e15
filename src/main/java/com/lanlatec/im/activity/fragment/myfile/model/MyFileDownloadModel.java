/*
 * Lists the user's downloaded files, paging by record id. Each request sends the id of the last
 * record seen, except the first, which sends none. Every record becomes a MyFileItem carrying its
 * upload time, sender, group and any local copy found by its sha.
 */
package com.lanlatec.im.activity.fragment.myfile.model;

import android.content.Context;

import com.solsavan.entity.MyFileDownLoad;
import com.solsavan.entity.MyFileEntity;
import com.lanlatec.im.engine.IMEngine;

import java.util.List;

/**
 * 我的文件下载model
 * @包名 com.lanlatec.im.activity.fragment.myfile.model
 */
public class MyFileDownloadModel extends MyFileBaseModel<MyFileDownLoad> {

	public MyFileDownloadModel(Context context) {
		super(context);
	}

	@Override
	protected String getFileType(MyFileDownLoad myFileDownLoad) {
		// The content type decides filtering, so image downloads are dropped from the list.
		return myFileDownLoad.getContentType();
	}

	@Override
	protected MyFileItem buildFileItem(MyFileDownLoad myFileDownLoad) {
		MyFileItem myFileItem = new MyFileItem();
		myFileItem.setFileName(myFileDownLoad.getFilename());
		myFileItem.setFileSize(myFileDownLoad.getLength());
		myFileItem.setSha(myFileDownLoad.getSha());
		myFileItem.setSenderTime(myFileDownLoad.getUploadDatetime());
		myFileItem.setSenderTimes(getTimeByLong(myFileDownLoad.getUploadDatetime()));
		myFileItem.setSender(myFileDownLoad.getSenderName());
		myFileItem.setSenderId(String.valueOf(myFileDownLoad.getSenderId()));
		myFileItem.setId(myFileDownLoad.getId());
		myFileItem.setGroupId(myFileDownLoad.getGroupId());
		myFileItem.setGroupName(myFileDownLoad.getGroupName());
		myFileItem.setSpecification(myFileDownLoad.getContentType());
		// 从本地获取文件
		myFileItem.setFilePath(getLocalPath(myFileDownLoad.getSha()));
		return myFileItem;
	}

	@Override
	protected int setLastId(MyFileDownLoad myFileDownLoad) {
		// The download id becomes the cursor for the following request.
		return myFileDownLoad.getId();
	}

	@Override
	public void loadIMFile(final IMEngine.IMCallback<List<MyFileItem>, String> callback) {
		MyFileEntity myFileEntity = new MyFileEntity();
		myFileEntity.setPageSize(getPagerSize());
		// On the first call mLastId is still -1, so no cursor is sent.
		if (mLastId != -1) {
			myFileEntity.setMyDownloadId(String.valueOf(mLastId));
		}

		IMEngine.getInstance(mContext).getMyDownload(myFileEntity, getIMCallback(callback));
	}
}
