/*
 * Lists the user's favorites of type "file", paging by page number rather than by id. Each
 * favorite's nested content supplies the name, size and sha, while the favorite itself supplies
 * the time, the user and the source.
 */
package com.lanlatec.im.activity.fragment.myfile.model;

import android.content.Context;

import com.solsavan.entity.MyFileFavorite;
import com.solsavan.entity.RequestFavouriteParams;
import com.lanlatec.im.engine.IMEngine;

import java.util.List;

/**
 * @包名 com.lanlatec.im.activity.fragment.myfile.model
 */
public class MyFileFavoriteModel extends MyFileBaseModel<MyFileFavorite> {

	public MyFileFavoriteModel(Context context) {
		super(context);
	}

	@Override
	protected String getFileType(MyFileFavorite myFileFavorite) {
		// Filtering uses the favorite type, not a file extension.
		return myFileFavorite.getFavoritesType();
	}

	@Override
	protected MyFileItem buildFileItem(MyFileFavorite myFileFavorite) {
		MyFileItem myFileItem = new MyFileItem();
		MyFileFavorite.Content content = myFileFavorite.getContent();
		myFileItem.setFileName(content.getFileName());
		// A size that does not parse as a long, or a null content, skips the size and leaves
		// whatever MyFileItem holds by default.
		try {
			myFileItem.setFileSize(Long.valueOf(content.getFileSize()));
		} catch (Exception e) {

		}
		myFileItem.setSha(content.getSha());
		myFileItem.setSenderTime(myFileFavorite.getUpdateDatetime());
		myFileItem.setSenderTimes(getTimeByLong(myFileFavorite.getUpdateDatetime()));
		myFileItem.setSender(myFileFavorite.getUserName());
		myFileItem.setSenderId(String.valueOf(myFileFavorite.getUserId()));
		myFileItem.setId(myFileFavorite.getFavoritesId());
		// The favorite's source is shown in the group name slot.
		myFileItem.setGroupName(myFileFavorite.getSource());
		myFileItem.setSpecification(myFileFavorite.getFavoritesType());
		// 从本地获取文件
		myFileItem.setFilePath(getLocalPath(content.getSha()));
		return myFileItem;
	}

	@Override
	protected int setLastId(MyFileFavorite myFileFavorite) {
		return myFileFavorite.getFavoritesId();
	}

	@Override
	public void loadIMFile(final IMEngine.IMCallback<List<MyFileItem>, String> callback) {
		RequestFavouriteParams requestFavouriteParams = new RequestFavouriteParams();
		requestFavouriteParams.setPageSize(getPagerSize());
		// The pre-increment makes the first request page 1 and each later call the next page.
		requestFavouriteParams.setPageNo(++mCurrentPager);
		requestFavouriteParams.setFavoriteType("file");
		IMEngine.getInstance(mContext).getMyFavourite(requestFavouriteParams, getIMCallback(callback));
	}
}
