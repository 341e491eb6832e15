/*
 * Shows group files as a flat list: each non-null item becomes one row, with no section headers,
 * and pages hold 10 entries.
 */
package com.lanlatec.im.activity.fragment.groupfile.presenter;

import android.content.Context;

import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileItem;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileSectionEntity;
import com.lanlatec.im.activity.fragment.groupfile.view.IGroupFileView;

import java.util.ArrayList;
import java.util.List;

public class GroupFilePresenter extends GroupFileBasePresenter {

	public GroupFilePresenter(Context context, IGroupFileView groupFileView) {
		super(context, groupFileView);
	}

	@Override
	public List<GroupFileSectionEntity> buildItem(List<GroupFileItem> result) {
		// A null or empty input yields a new empty list, so callers always get a non-null list
		// back.
		if (result != null && !result.isEmpty()) {
			List<GroupFileSectionEntity> resultLis = new ArrayList<>();
			for (GroupFileItem groupFileItem : result) {
				if (groupFileItem == null){
					continue;
				}
				GroupFileSectionEntity headerEntity = new GroupFileSectionEntity(groupFileItem);
				resultLis.add(headerEntity);
			}
			return resultLis;
		}
		return new ArrayList<>();
	}

	@Override
	protected int getLoadPagetSize() {
		// With 10 per page, a response of fewer than 10 items ends paging in loadGroupFile.
		return 10;
	}
}
