/*
 * Holds the session's groups in a static map keyed by group id and tells the app about changes
 * through broadcasts. Saving puts groups into the map and sends ACTION_UPDATE_GROUPS. Removing a
 * cached group also deletes its messages and notices through MessageManager and NoticeManager and
 * announces the deletion. The map is shared by every caller and lasts until clear runs.
 */
package com.selvono.im.manager;

import android.content.Context;
import android.content.Intent;

import com.selvono.AppContext;
import com.selvono.im.db.DBManager;
import com.selvono.im.db.SQLiteTemplate;
import com.selvono.im.entity.Group;
import com.selvono.im.util.IMPubConstant;
import com.selvono.utils.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GroupManager {
	private static Context ct;
	private static GroupManager groupManager = null;
	private static DBManager manager = null;
	private static HashMap<String, Group> mapCache = new HashMap<String, Group>();

	/**
	 * The application context is kept rather than the caller's, with AppContext used when none is
	 * given.
	 */
	private GroupManager(Context context) {
		if (context == null) {
			ct = AppContext.getInstance();
		} else {
			ct = context.getApplicationContext();
		}
		manager = DBManager.getInstance(context);
	}

	public static GroupManager getInstance(Context context) {
		if (groupManager == null) {
			groupManager = new GroupManager(context);
		}
		return groupManager;
	}

	public List<Group> getGroups() {
		List<Group> list = new ArrayList<Group>();
		// Builds a new list, so callers can change it without touching the cache; its order
		// follows the HashMap.
		Iterator<Group> iterator = mapCache.values().iterator();
		while (iterator.hasNext()) {
			Group g = iterator.next();// 值
			list.add(g);
		}

		return list;
	}

	public Group getGroup(String id) {
		return mapCache.get(id);
	}

	public void saveGroup(Group g) {
		mapCache.put(g.id, g);
		// 发送更新群的广播
		if (ct != null) {
			ct.sendBroadcast(new Intent(
					IMPubConstant.ACTION_UPDATE_GROUPS));
		}
	}

	public void saveGroups(List<Group> groups) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		// Removes this user's rows from im_group; the groups passed in are then kept only in the
		// map.
		st.deleteByCondition("im_group", "[cur_user]=?",
				new String[] { "" + LoginUtil.curUser.id });
		for (Group g : groups) {
			// saveGroup broadcasts too, so three groups produce three update broadcasts plus the
			// one after the loop.
			saveGroup(g);
			mapCache.put(g.id, g);
		}
		// 发送更新群的广播
		ct.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_GROUPS));
	}

	/**
	 * 删除群组
	 * 
	 * @param id
	 */
	public void removeGroup(String id) {
		Group g = mapCache.remove(id);
		// Ids not in the map are ignored: nothing is deleted and no broadcast is sent.
		if (g != null) {
			// 删除聊天记录
			MessageManager.getInstance(ct).delMessageById(id, g.type);
			// 删除通知
			NoticeManager.getInstance(ct).delChatNoticeHisWithSb(id, g.type);
			// 发送删除聊天记录的广播
			Intent intent = new Intent(IMPubConstant.ACTION_DELETE_HISTORY_MESSAGE);
			intent.putExtra("id", id);
			intent.putExtra("type", g.type);
			ct.sendBroadcast(intent);
			// 更新聊天消息集合数量
			ct.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_MSG_COUNT));

			// 发送退出群的广播
			Intent exitIntent = new Intent(IMPubConstant.ACTION_EXIT_GROUP);
			exitIntent.putExtra("id", id);
			ct.sendBroadcast(exitIntent);
		}
	}

	public void clear() {
		mapCache.clear();
	}

}
