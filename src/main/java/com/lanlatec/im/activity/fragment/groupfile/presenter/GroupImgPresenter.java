/*
 * Shows group images in sections by month, 24 per page. Each item is preceded by a month header
 * unless an equal header already exists in this batch or in the view. Images from the current
 * month get a fixed label, and older ones get a year-month string.
 */
package com.lanlatec.im.activity.fragment.groupfile.presenter;

import android.content.Context;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileItem;
import com.lanlatec.im.activity.fragment.groupfile.model.GroupFileSectionEntity;
import com.lanlatec.im.activity.fragment.groupfile.view.IGroupFileView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupImgPresenter extends GroupFileBasePresenter {

	/**
	 * Formats older headers with the pattern from the im_format_yyyy_mm resource.
	 */
	private SimpleDateFormat simpleDateFormat;

	//当前日期
	private int[] mToDay = new int[0];

	public GroupImgPresenter(Context context, IGroupFileView groupFileView) {
		super(context, groupFileView);
		// Today is captured once here, so the "this month" check uses the date on which the
		// presenter was created.
		mToDay = getTodayCalendar(new Date());
		simpleDateFormat = new SimpleDateFormat(context.getString(R.string.im_format_yyyy_mm));
	}

	@Override
	public List<GroupFileSectionEntity> buildItem(List<GroupFileItem> result) {
		if (result != null && !result.isEmpty()) {
			List<GroupFileSectionEntity> resultLis = new ArrayList<>();
			for (GroupFileItem groupFileItem : result) {
				if (groupFileItem == null){
					continue;
				}
				GroupFileSectionEntity headerEntity = buildHeader(groupFileItem);
				// Checking both the batch and the view keeps a month that spans two pages under
				// one header; the test relies on the entity's equals.
				if (!resultLis.contains(headerEntity) && !mGroupFileView.isContainsEntity(headerEntity)) {
					resultLis.add(headerEntity);
				}
				GroupFileSectionEntity itemEntity = new GroupFileSectionEntity(groupFileItem);
				resultLis.add(itemEntity);
			}
			return resultLis;
		}
		return new ArrayList<>();
	}

	/**
	 * Returns year, zero-based month, day of month, day of week and week of year; a date in March
	 * gives 2 in slot 1.
	 */
	private int[] getTodayCalendar(Date date) {
		int[] result = new int[5];
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.setTime(date);
		result[0] = calendar.get(Calendar.YEAR);   //年
		result[1] = calendar.get(Calendar.MONTH);    //月
		result[2] = calendar.get(Calendar.DAY_OF_MONTH);   //日
		result[3] = calendar.get(Calendar.DAY_OF_WEEK);   //星期
		result[4] = calendar.get(Calendar.WEEK_OF_YEAR);  //一年钟的第多少周
		return result;
	}

	private GroupFileSectionEntity buildHeader(GroupFileItem groupFileItem) {
		long time = groupFileItem.getSenderTime();
		int[] checkCalendar = getTodayCalendar(new Date(time));
		// Only year and month are compared: a March item from last year fails the year check and
		// gets a formatted header.
		if (mToDay[0] == checkCalendar[0]  &&  mToDay[1] == checkCalendar[1]) {
			return new GroupFileSectionEntity(true,mContext.getString(R.string.im_month));
		} else {
			return new GroupFileSectionEntity(true,simpleDateFormat.format(time));
		}
	}

	@Override
	protected int getLoadPagetSize() {
		// Each page holds 24 images, and a page with fewer ends paging.
		return 24;
	}
}
