/*
 * Conversation-list entry for a user or group with unread count, last time, display text, draft
 * and a pin weight; id, content and draft pass through StringUtil.doEmpty.
 */
package com.selvono.im.entity;

import android.annotation.TargetApi;
import android.os.Build;

import cor.com.module.util.StringUtil;

public class Notice implements Comparable<Notice> {

	public int type;// 用户/群组
	public String id = "";// id
	public int msgCount;// 消息条数
	public long time = 0;// 时间
	public String content = "";// 记录显示内容
	public long  topWeight;// 置顶权重，越大越靠前
	public String draft = ""; 
	public String curUser = "";
	

	public Notice(String id,int type,int msgCount,long time,String content,long topWeight, String draft){
		super();
		this.id = StringUtil.doEmpty(id);
		//记录类型
		this.type = type;
		//新消息数
		this.msgCount = msgCount;
		//时间
		this.time = time;
		
		//记录内容
		this.content = StringUtil.doEmpty(content);

		this.topWeight = topWeight;

		this.draft = StringUtil.doEmpty(draft);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public int compareTo(Notice notice) {
		// Higher topWeight first; on a tie, newer time first, e.g. equal weights with times 200
		// and 100 put 200 ahead.
		return (topWeight == notice.topWeight) ? Long.compare(notice.time, time) : Long.compare(notice.topWeight, topWeight);
	}
}
