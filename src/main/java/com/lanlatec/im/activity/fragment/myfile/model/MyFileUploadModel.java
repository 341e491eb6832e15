/*
 * Lists the user's uploaded files, paging by attachment id. Each request passes the id of the last
 * record received, and every record becomes a MyFileItem with its local copy looked up by sha.
 */
package com.lanlatec.im.activity.fragment.myfile.model;

import android.content.Context;

import com.solsavan.entity.MyFileEntity;
import com.solsavan.entity.MyFileUpload;
import com.lanlatec.im.engine.IMEngine;

import java.util.List;

/**
 * @包名 com.lanlatec.im.activity.fragment.myfile.model
 */
public class MyFileUploadModel extends MyFileBaseModel<MyFileUpload> {

	public MyFileUploadModel(Context context) {
		super(context);
	}

	@Override
	protected String getFileType(MyFileUpload myFileUpload) {
		// An upload whose content type is empty or an image extension is dropped from the list.
		return myFileUpload.getContentType();
	}

	@Override
	protected MyFileItem buildFileItem(MyFileUpload myFileUpload) {
		MyFileItem myFileItem = new MyFileItem();
		myFileItem.setFileName(myFileUpload.getFilename());
		myFileItem.setFileSize(myFileUpload.getLength());
		myFileItem.setSha(myFileUpload.getSha());
		myFileItem.setSenderTime(myFileUpload.getUploadDatetime());
		myFileItem.setSenderTimes(getTimeByLong(myFileUpload.getUploadDatetime()));
		myFileItem.setSender(myFileUpload.getSenderName());
		myFileItem.setSenderId(String.valueOf(myFileUpload.getSenderId()));
		myFileItem.setId(myFileUpload.getId());
		myFileItem.setGroupId(myFileUpload.getGroupId());
		myFileItem.setGroupName(myFileUpload.getGroupName());
		myFileItem.setSpecification(myFileUpload.getContentType());
		// 从本地获取文件
		myFileItem.setFilePath(getLocalPath(myFileUpload.getSha()));
		return myFileItem;
	}

	@Override
	protected int setLastId(MyFileUpload myFileUpload) {
		// The upload id becomes the attachment-id cursor for the next page.
		return myFileUpload.getId();
	}

	@Override
	public void loadIMFile(final IMEngine.IMCallback<List<MyFileItem>, String> callback) {
		MyFileEntity myFileEntity = new MyFileEntity();
		myFileEntity.setPageSize(getPagerSize());
		// The first call sends no attachment id; later calls continue from the last upload seen,
		// including filtered ones.
		if (mLastId != -1) {
			myFileEntity.setAttachmentId(String.valueOf(mLastId));
		}

		IMEngine.getInstance(mContext).getMyUpload(myFileEntity, getIMCallback(callback));
	}
}
