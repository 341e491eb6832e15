/*
 * Callbacks the group-file presenters use to read the group, chat and file type, and to deliver
 * loaded or searched rows.
 */
package com.lanlatec.im.activity.fragment.groupfile.view;

import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileSectionEntity;

import java.util.List;

/**
 * @包名 com.lanlatec.im.activity.fragment.groupfile.view
 */
public interface IGroupFileView {

	String getGroupId();

	Long getChatId();

	String getFileType();

	/**
	 * The presenters pass true when no further page should be requested.
	 */
	void loadMore(List<GroupFileSectionEntity> result, boolean isContainEmpty);

	void searchResult(List<GroupFileSectionEntity> items);

	void loadMoreFail();

	boolean isContainsEntity(GroupFileSectionEntity entity);
}
