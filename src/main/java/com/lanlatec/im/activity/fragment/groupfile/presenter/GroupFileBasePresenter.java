/*
 * Presenter that fetches a group's or a chat's shared files through GroupFileBaseModel, turns each
 * result page into section entities with the subclass's buildItem, and hands them to
 * IGroupFileView. Subclasses supply the page size and the row layout. loadGroupFile pages with the
 * shared mPagerNum counter, which advances only after a full page. loadChatFile sends one unpaged
 * request and always reports the end of the list. Both search methods request a keyword-filtered
 * result and pass it to searchResult, or pass an empty list on failure.
 */
package com.lanlatec.im.activity.fragment.groupfile.presenter;

import android.content.Context;

import com.solsavan.entity.GroupFIleEntity;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileBaseModel;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileItem;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileSectionEntity;
import com.lanlatec.im.activity.fragment.groupfile.view.IGroupFileView;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GroupFileBasePresenter implements IGroupFilePresenter {

	protected Context mContext;
	protected GroupFileBaseModel mGroupFileBaseModel;
	protected IGroupFileView mGroupFileView;
	/**
	 * Next page to request, starting at 1; getPagerParams reads it, and only loadGroupFile's
	 * success callback advances it.
	 */
	protected int mPagerNum = 1;

	public GroupFileBasePresenter(Context context, IGroupFileView groupFileView) {
		this.mContext = context;
		this.mGroupFileView = groupFileView;
		mGroupFileBaseModel = new GroupFileBaseModel(context);
	}

	/**
	 * Sent to the server as the page size and also used to detect the last page, since a response
	 * shorter than this ends paging.
	 */
	protected abstract int getLoadPagetSize();

	/**
	 * Turns one page of raw items into the rows the view shows; the load methods check the result
	 * for null and emptiness.
	 */
	protected abstract List<GroupFileSectionEntity> buildItem(List<GroupFileItem> result);

	/**
	 * Looks up the stored group record for the view's current group id through DbManager.
	 */
	public IMGroup getImGroup(){
		DbManager dbManager = DbManager.getInstance(mContext);
		return 	dbManager.getGroup(mGroupFileView.getGroupId());
	}

	@Override
	public void loadGroupFile() {
		GroupFIleEntity groupFIleEntity = new GroupFIleEntity();
		// If the group id is not a number, the NumberFormatException also skips setChatId, so the
		// request goes out with neither id set.
		try {
			groupFIleEntity.setGroupId(new Integer(mGroupFileView.getGroupId()));
			groupFIleEntity.setChatId(mGroupFileView.getChatId());
		} catch (NumberFormatException e) {

		}
		groupFIleEntity.setPageNo(mPagerNum);
		groupFIleEntity.setPageSize(getLoadPagetSize());
		groupFIleEntity.setType(mGroupFileView.getFileType());
		mGroupFileBaseModel.loadGroupFile(groupFIleEntity, new IMEngine.IMCallback<List<GroupFileItem>, String>() {

			@Override
			public void sendSuccess(List<GroupFileItem> result) {
				List<GroupFileSectionEntity> data = buildItem(result);
				if (data != null && !data.isEmpty()) {
					// A short page means the server has nothing more: 7 items with a page size of
					// 10 marks the end and leaves mPagerNum unchanged.
					if (result.size() < getLoadPagetSize()) {
						mGroupFileView.loadMore(data, true);
					} else {
						// Only a full page advances the counter, so the next call asks for the
						// following page.
						mPagerNum ++;
						mGroupFileView.loadMore(data, false);
					}
				} else {
					// An empty result, or one that buildItem reduced to nothing, is still reported
					// as the end of the list.
					mGroupFileView.loadMore(new ArrayList<GroupFileSectionEntity>(), true);
				}
			}

			@Override
			public void sendFail(String errorMessage) {
				mGroupFileView.loadMoreFail();
			}
		});
	}

	@Override
	public void loadChatFile() {
		// A null keyword asks the model for the chat's files without filtering.
		mGroupFileBaseModel.loadChatFile(mGroupFileView.getChatId(), mGroupFileView.getFileType(), null,  new IMEngine.IMCallback<List<GroupFileItem>, String>() {
					
					@Override
					public void sendSuccess(List<GroupFileItem> result) {
						List<GroupFileSectionEntity> data = buildItem(result);
						if (data != null && !data.isEmpty()) {
							// Both branches pass true, so chat files are shown as a single load
							// and mPagerNum plays no part here.
							if (result.size() < getLoadPagetSize()) {
								mGroupFileView.loadMore(data, true);
							} else {
								mGroupFileView.loadMore(data, true);
							}
						} else {
							mGroupFileView.loadMore(new ArrayList<GroupFileSectionEntity>(), true);
						}
					}

					@Override
					public void sendFail(String errorMessage) {
						mGroupFileView.loadMoreFail();
					}
				});
	}
	
	@Override
	public void searchChatFile(String keyWord) {
		mGroupFileBaseModel.loadChatFile(mGroupFileView.getChatId(),mGroupFileView.getFileType(),keyWord,new IMEngine.IMCallback<List<GroupFileItem>, String>() {
			@Override
			public void sendSuccess(List<GroupFileItem> result) {
				List<GroupFileSectionEntity> data =  buildItem(result);
				mGroupFileView.searchResult(data);
			}

			@Override
			public void sendFail(String errorMessage) {
				mGroupFileView.searchResult(new ArrayList<GroupFileSectionEntity>());
			}
		});
	}

	@Override
	public int getPagerParams() {
		return mPagerNum;
	}

	@Override
	public void searchGroupFile(String keyWord) {
		GroupFIleEntity groupFIleEntity = new GroupFIleEntity();
		try {
			groupFIleEntity.setGroupId(new Integer(mGroupFileView.getGroupId()));
		} catch (NumberFormatException e) {
		}
		// Searches always fetch page 1 with 20 entries, regardless of mPagerNum and
		// getLoadPagetSize, and leave the pager untouched.
		groupFIleEntity.setPageNo(1);
		groupFIleEntity.setPageSize(20);
		groupFIleEntity.setKeyWord(keyWord);
		groupFIleEntity.setType(mGroupFileView.getFileType());
		mGroupFileBaseModel.loadGroupFile(groupFIleEntity,new IMEngine.IMCallback<List<GroupFileItem>, String>() {
			@Override
			public void sendSuccess(List<GroupFileItem> result) {
				List<GroupFileSectionEntity> data =  buildItem(result);
				Iterator<GroupFileSectionEntity> iterator = data.iterator();
				mGroupFileView.searchResult(data);
			}

			@Override
			public void sendFail(String errorMessage) {
				mGroupFileView.searchResult(new ArrayList<GroupFileSectionEntity>());
			}
		});
	}

}
