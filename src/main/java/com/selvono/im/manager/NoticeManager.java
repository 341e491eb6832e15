/*
 * Keeps the per-conversation notice entries (the im_notice table) for the current user, using two
 * maps keyed by id + user id + type. mapCache is what readers see, and mapInsert holds notices
 * waiting to be written. saveNotice fills both maps and broadcasts a count update, and a timer
 * started by the constructor flushes mapInsert about once a second by deleting and reinserting
 * each row. getNotice searches the cache, then the pending map, then the database, and otherwise
 * returns a default. clear cancels the timer and drops the singleton, so the next getInstance
 * builds a fresh instance.
 */
package com.selvono.im.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.selvono.im.db.DBManager;
import com.selvono.im.db.SQLiteTemplate;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.Notice;
import com.selvono.im.util.IMPubConstant;
import cor.com.module.util.StringUtil;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class NoticeManager {
	
	/**
	 * This map is static but is replaced by startTimer whenever a new instance is built.
	 */
	private static ConcurrentHashMap<String, Notice> mapInsert;
	private static NoticeManager noticeManager = null;
	private DBManager manager = null;
	private Context mContext;
	private ConcurrentHashMap<String ,Notice> mapCache = new ConcurrentHashMap<String, Notice>();
	/**
	 * The timer is kept in a field so clear can cancel it.
	 */
	private Timer timer;
	
	private NoticeManager(Context context){
		mContext = context;
		manager = DBManager.getInstance(context);
		startTimer();
	}
	
	public static synchronized NoticeManager getInstance(Context context){
		if(noticeManager == null){
			noticeManager = new NoticeManager(context);
		}
		return noticeManager;
	}
	
	/**
	 * Dropping the singleton makes the next getInstance create a new instance with a new timer and
	 * a new, empty pending map.
	 */
	public void clear(){
		if(timer != null){
			timer.cancel();
		}
		mapCache.clear();
		noticeManager = null;
	}
	
	public void loadNotices(){
		// The cache is refilled with every stored notice for the user. It is filled inside mapRow,
		// and the returned list is not used.
		mapCache.clear();
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		st.queryForList(new SQLiteTemplate.RowMapper<Notice>() {
			@Override
			public Notice mapRow(Cursor cursor, int index) {
				String id = cursor.getString(cursor.getColumnIndex("notice_id"));
				int type = cursor.getInt(cursor.getColumnIndex("type"));
				int msgCount = cursor.getInt(cursor.getColumnIndex("msg_count"));
				long time = cursor.getLong(cursor.getColumnIndex("time"));
				String content = cursor.getString(cursor.getColumnIndex("content"));
				long topWeight = cursor.getLong(cursor.getColumnIndex("top_weight"));
				String draft = cursor.getString(cursor.getColumnIndex("draft"));
				String senderId = cursor.getString(cursor.getColumnIndex("sender"));
				Notice notice = new Notice(id, type, msgCount, time, content, topWeight, draft);
				mapCache.put(id + LoginUtil.curUser.id + type, notice);
				return notice;
			}
		}, "SELECT [notice_id],[type],[msg_count],[time],[content],[top_weight],[draft], [sender]"+ 
				" FROM [im_notice] WHERE [cur_user]=? ORDER BY [top_weight] DESC, [time] DESC", new String[]{LoginUtil.curUser.id});
	}
	
	public List<Notice> getNotices(){
		List<Notice> list = new ArrayList<Notice>();
		for (Notice notice : mapCache.values()) {
			// Types 1 and 2 are kept only while GroupManager still knows the group. Every other
			// type is always included.
			if(notice.type == 1 || notice.type == 2){
				Group g = GroupManager.getInstance(mContext).getGroup(notice.id);
				if(g == null){
					continue;
				}
			}
			list.add(notice);
		}
		// Sorting uses Notice's own ordering, so the order of the map does not matter.
		Collections.sort(list);
		return list;
	}
	
	/**
	 * 根据id和type获取一个notice，如果没有就生成一个默认的notice
	 * @param id
	 * @param type
	 * @return
	 */
	public Notice getNotice(final String id, final int type){
		Notice notice = mapCache.get(id + LoginUtil.curUser.id + type);
		if(notice == null){
			notice = mapInsert.get(id + LoginUtil.curUser.id + type);
		}
		if(notice == null){
		 SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		 if(st!=null){
			 List<Notice> list = st.queryForList(new SQLiteTemplate.RowMapper<Notice>() {
					@Override
					public Notice mapRow(Cursor cursor, int index) {
						String id = cursor.getString(cursor.getColumnIndex("notice_id"));
						int type = cursor.getInt(cursor.getColumnIndex("type"));
						int msgCount = cursor.getInt(cursor.getColumnIndex("msg_count"));
						long time = cursor.getLong(cursor.getColumnIndex("time"));
						String content = cursor.getString(cursor.getColumnIndex("content"));
						long topWeight = cursor.getLong(cursor.getColumnIndex("top_weight"));
						String draft = cursor.getString(cursor.getColumnIndex("draft"));
						String senderId = cursor.getString(cursor.getColumnIndex("sender"));
						// The pending copy is preferred over the database row, because it holds
						// changes that have not been flushed yet.
						Notice notice = mapInsert.get(id + LoginUtil.curUser.id + type);
						if(notice == null){
							notice = new Notice(id, type, msgCount, time, content, topWeight, draft);
						}
						mapCache.put(id + LoginUtil.curUser.id + type, notice);
						return notice;
					}
				}, "SELECT [notice_id],[type],[msg_count],[time],[content],[top_weight],[draft], [sender] ," +
						"(CASE WHEN [msg_count] > 0 THEN 1 ELSE 0 END) AS [new_msg]" + 
						" FROM [im_notice] WHERE [cur_user]=? AND [notice_id]=?", 
						new String[]{LoginUtil.curUser.id, id});
				// The query filters by notice_id and user, not by type, and the first row returned
				// is used.
				if(list != null && list.size() > 0){
					notice = list.get(0);
				}
		 }
		}
		if(notice == null){
			// The default notice has zero messages, the current time, empty content and draft, and
			// top weight 0. It is not stored anywhere.
			notice = new Notice(id, type, 0, new Date().getTime(), "", 0, "");
		}
		return notice;
	}
	
	/**
	 * 启动定时任务将数据批量写入数据库
	 */
	private void startTimer(){
		mapInsert = new ConcurrentHashMap<String, Notice>();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<Notice> tmp = new ArrayList<Notice>();
				// The ConcurrentHashMap is also locked here, so copying and clearing cannot
				// interleave with saveNotice.
				synchronized (mapInsert){
					if(mapInsert.isEmpty()){
						return;
					}
					tmp.addAll(mapInsert.values());
					mapInsert.clear();
				}
				for (Notice notice : tmp) {
					SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
					ContentValues contentValues = new ContentValues();
					contentValues.put("cur_user", notice.curUser);
					contentValues.put("notice_id", notice.id);
					contentValues.put("type", notice.type);
					contentValues.put("msg_count", notice.msgCount);
					contentValues.put("time", notice.time);
					contentValues.put("content", notice.content);
					contentValues.put("top_weight", notice.topWeight);
					contentValues.put("draft", notice.draft);
					// The delete ignores type, so any stored notice with this id for this user is
					// replaced.
					st.deleteByCondition("im_notice", "[notice_id]=? and [cur_user]=?", new String[]{notice.id, notice.curUser});
					st.insert("im_notice", contentValues);
					mContext.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_MSG_COUNT));
				}
			}
		}, 20, 1000);
	}
	
	public void saveNotice(Notice notice){
		// The notice is stamped with the current user, whose id the flush writes into cur_user.
		notice.curUser = LoginUtil.curUser.id;
		synchronized (mapInsert){
			mapInsert.put(notice.id + LoginUtil.curUser.id + notice.type, notice);
		}
		// The cache is updated at once, so readers see the notice before the timer writes it.
		mapCache.put(notice.id + LoginUtil.curUser.id + notice.type, notice);
		mContext.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_MSG_COUNT));
	}
	
	public boolean delChatNoticeHisWithSb(String fromUser,int type) {
		boolean back = false; // 删除会话通知
		// An empty fromUser deletes nothing, sends no broadcast and returns false.
		if (!StringUtil.empty(fromUser)) {
			try {
				SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
				st.deleteByCondition("im_notice", "[notice_id]=? and [type]=? and [cur_user]=?", new String[]{fromUser, type + "", LoginUtil.curUser.id});
				mapCache.remove(fromUser + LoginUtil.curUser.id + type);
				// Removing the notice from the pending map stops the timer from inserting it
				// again.
				mapInsert.remove(fromUser + LoginUtil.curUser.id + type);
				back = true;
			} catch (Exception e) {
				LogUtil.exception(e);
				back = false;
			}
			mContext.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_MSG_COUNT));
		}
		return back;
	}

	public boolean isToTop(String groupId, int type) {
		Notice notice = getNotice(groupId, type);
		// A notice counts as pinned when its topWeight is above 0. The default notice from
		// getNotice has 0, so it gives false.
		return notice != null && notice.topWeight > 0;
	}
}
