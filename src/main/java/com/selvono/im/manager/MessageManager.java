/*
 * Keeps the logged-in user's chat message history in the im_msg_his table, buffering new messages
 * in memory and writing them to the database in batches. saveIMMessage stamps each message with
 * the current user and a server id, then puts it in mapInsert under the key local id plus user id.
 * A timer started by the constructor drains that map about once a second and replaces each
 * message's row in the table. Methods that edit a message first look in mapInsert under the same
 * lock, so an edit can reach a message that has not been written yet. Queries and status updates
 * go straight to the table through SQLiteTemplate and are filtered by LoginUtil.curUser.id.
 */
package com.selvono.im.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.selvono.im.db.DBManager;
import com.selvono.im.db.SQLiteTemplate;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.User;
import com.selvono.im.util.IMPubConstant;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageManager {
	
	/**
	 * The single shared instance, created lazily by getInstance.
	 */
	private static MessageManager messageManager = null;
	/**
	 * Static and set by the constructor, so the timer task and every method use the same database
	 * handle.
	 */
	private static DBManager manager = null;
	private Context mContext;
	/**
	 * Highest server id seen so far. getInstance seeds it from MAX(server_id) in the table, and
	 * saveIMMessage uses it to hand out ids to messages that arrive without one.
	 */
	private static long maxServerId = -1L;
	/**
	 * Messages waiting to be written, keyed by localId + curUser. It is also the lock that the
	 * flush and every edit of pending messages synchronize on.
	 */
	private HashMap<String, IMMessage> mapInsert;
	
	/**
	 * The constructor starts the flush timer before getInstance has seeded maxServerId from the
	 * table.
	 */
	private MessageManager(Context context) {
		this.mContext = context;
		manager = DBManager.getInstance(context);
		startTimer();
	}
	
	/**
	 * On the first call this builds the instance and then reads the largest stored server_id into
	 * maxServerId. Later calls return the same instance and ignore the context.
	 */
	public static MessageManager getInstance(Context context){
		if(messageManager == null){
			messageManager = new MessageManager(context);
			SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
			maxServerId = st.queryForObject(new SQLiteTemplate.RowMapper<Long>() {
				@Override
				public Long mapRow(Cursor cursor, int index) {
					return cursor.getLong(cursor.getColumnIndex("rowCount"));
				}
			}, "SELECT MAX(server_id) AS [rowCount] FROM [im_msg_his]", null);
		}
		return messageManager;
	}
	
	/**
	 * 启动定时任务将数据批量写入数据库
	 */
	private void startTimer(){
		// The map is created before the timer is scheduled, so the first run always has an object
		// to lock on.
		mapInsert = new HashMap<String, IMMessage>();
		Timer timer = new Timer();
		// The first run comes after 20 ms, and later runs follow every 1000 ms on the Timer's
		// background thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<IMMessage> tmp = new ArrayList<IMMessage>();
				// The pending messages are copied and the map is cleared under the lock, so the
				// slow inserts run outside it. A message saved during a flush waits for the next
				// run.
				synchronized (mapInsert){
					// Returning early skips all database work when nothing is pending.
					if(mapInsert.isEmpty()){
						return;
					}
					tmp.addAll(mapInsert.values());
					mapInsert.clear();
				}
				SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
				for (IMMessage msg : tmp) {
					// The two deletes remove any earlier row for this message, matched either by
					// local id or by server id in the same direction. A message saved again, for
					// example once with a generated server id and later with the real one,
					// therefore ends up with one row instead of two.
					st.deleteByCondition("im_msg_his", "[cur_user]=? AND [local_id]=? AND [send_flag]=?", new String[]{msg.curUser, msg.localId, (msg.sendFlag ? "1" : "0")});
					st.deleteByCondition("im_msg_his", "[cur_user]=? AND [server_id]=? AND [send_flag]=?", new String[]{msg.curUser, "" + msg.serviceId, (msg.sendFlag ? "1" : "0")});
					ContentValues contentValues = new ContentValues();
					contentValues.put("cur_user", msg.curUser);
					contentValues.put("server_id", msg.serviceId);
					contentValues.put("local_id", msg.localId);
					contentValues.put("tagert_id", msg.targetId);
					contentValues.put("tagert_name", msg.targetName);
					contentValues.put("tagert_type", msg.targetType);
					// send_flag is stored as 1 or 0, matching the "1"/"0" strings that the deletes
					// above and the status updates compare against.
					contentValues.put("send_flag", (msg.sendFlag ? 1 : 0));
					contentValues.put("sender_id", msg.senderId);
					contentValues.put("time", msg.time);
					contentValues.put("content", msg.content.toString());
					contentValues.put("send_status", msg.sendStatus);
					contentValues.put("his_flag", msg.hisFlag);
					contentValues.put("file_id",msg.fileId);
					contentValues.put("unReadPeopleNumber",msg.unReadNumber);
					// A content object with no "type" field is treated as IM_txt.
					String type = msg.content.optString("type", "IM_txt");
					if(!"IM_txt".equals(type))
						contentValues.put("time", msg.time);
					// txt_content holds only the inner "content" text, or an empty string.
					// matchDatas searches this column.
					contentValues.put("txt_content", msg.content.optString("content", ""));
					st.insert("im_msg_his", contentValues);
				}
			}
		}, 20, 1000);
	}
	
	/**
	 * When serviceId is -1, the message gets the next id after maxServerId. For example, if
	 * maxServerId is 41, the message gets 42 and maxServerId becomes 42. A larger real id raises
	 * maxServerId instead. Saving the same local id twice before a flush keeps only the later
	 * object.
	 */
	public void saveIMMessage(IMMessage msg){
		synchronized (mapInsert){
			msg.curUser = LoginUtil.curUser.id;
			if(-1 == msg.serviceId){
				msg.serviceId = ++ maxServerId;
			}else if(msg.serviceId > maxServerId){
				maxServerId = msg.serviceId;
			}
			mapInsert.put(msg.localId + msg.curUser, msg);
		}
	}
	
	/**
	 * Returns one page of a conversation: rows with server_id below lastId, newest time first, at
	 * most pageSize rows. Passing the smallest server id of the previous page fetches older
	 * messages. Messages still waiting in mapInsert are not read.
	 */
	public List<IMMessage> getMessageListById(String targetId, int targetType, long lastId, int pageSize){
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		 List<IMMessage> list = st.queryForList(new SQLiteTemplate.RowMapper<IMMessage>() {
			@Override
			public IMMessage mapRow(Cursor cursor, int index) {
				String localId = cursor.getString(cursor.getColumnIndex("local_id"));
				long serviceId = cursor.getLong(cursor.getColumnIndex("server_id"));
				String targetId = cursor.getString(cursor.getColumnIndex("tagert_id"));
				String targetName = cursor.getString(cursor.getColumnIndex("tagert_name"));
				int targetType = cursor.getInt(cursor.getColumnIndex("tagert_type"));
				boolean sendFlag = cursor.getInt(cursor.getColumnIndex("send_flag")) > 0;
				String senderId = cursor.getString(cursor.getColumnIndex("sender_id"));
				long time = cursor.getLong(cursor.getColumnIndex("time"));
				JSONObject content = new JSONObject();
				try {
					content = new JSONObject(cursor.getString(cursor.getColumnIndex("content")));
				} catch (JSONException e) {
					LogUtil.exception(e);
				}
				int sendStatus = cursor.getInt(cursor.getColumnIndex("send_status"));
				IMMessage msg = new IMMessage(localId, serviceId, new User(targetId, targetName, targetType), 
						sendFlag, senderId, time, content, sendStatus);
				msg.hisFlag = cursor.getInt(cursor.getColumnIndex("his_flag"));
				msg.fileId =cursor.getInt(cursor.getColumnIndex("file_id"));
				msg.unReadNumber =cursor.getInt(cursor.getColumnIndex("unReadPeopleNumber"));
				msg.readFlag = cursor.getInt(cursor.getColumnIndex("readFlag"));
				// A count-update broadcast is sent once for every row that is mapped.
				mContext.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_MSG_COUNT));
				return msg;
			}
		}, "SELECT * FROM [im_msg_his] WHERE [cur_user]=? AND [tagert_id]=? "
				+ "AND [tagert_type]=? AND [server_id]<? ORDER BY [time] DESC LIMIT 0 , ? ", 
				new String[] {LoginUtil.curUser.id, targetId, "" + targetType, "" + lastId, "" + pageSize});
		 return list;
	}
	
	/**
	 * 消息发送成功
	 * @param localId 本地消息编号（非服务编号）
	 * @param serverTime
	 * @param serverId
	 */
	public void sendSecuss(String localId, long serverTime , long serverId){
		//在数据库中更新消息状态
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		// Marks an outgoing row (send_flag=1) as sent with status 1 and stores the server's id and
		// time. Only rows the timer has already written can match.
		ContentValues contentValues = new ContentValues();
		contentValues.put("send_status", 1);
		contentValues.put("server_id", serverId);
		contentValues.put("time", serverTime);
		st.update("im_msg_his", contentValues, "[cur_user]=? AND [local_id]=? AND [send_flag]=1", new String[]{LoginUtil.curUser.id, "" + localId});
	}
	
	/**
	 * 消息发送失败
	 * @param localId 本地消息编号（非服务编号）
	 */
	public void sendFail(String localId){
		//在数据库中更新消息状态
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		ContentValues contentValues = new ContentValues();
		// Status -1 marks the outgoing message as failed.
		contentValues.put("send_status", -1);
		st.update("im_msg_his", contentValues, "[cur_user]=? AND [local_id]=? AND [send_flag]=1", new String[]{LoginUtil.curUser.id, "" + localId});
	}
	
	
	/**
	 * 根据服务编号记录历史同步标记
	 * @param serverId 服务编号（非本地消息编号）
	 * @param hisFlag
	 */
	public void updateHisFlag(long serverId, int hisFlag){
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		ContentValues contentValues = new ContentValues();
		contentValues.put("his_flag", hisFlag);
		// Only incoming rows (send_flag=0) are matched, and they are matched by server id instead
		// of local id.
		st.update("im_msg_his", contentValues, "[cur_user]=? AND [server_id]=? AND [send_flag]=0", new String[]{LoginUtil.curUser.id, "" + serverId});
	}
	
	/**
	 * 根据本地消息编号判断消息是否已经存在
	 * @param localId
	 */
	public boolean exist(String localId){
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		// Counts the stored rows for this user and local id. Messages still waiting in mapInsert
		// are not counted.
		int count = st.queryForObject(new SQLiteTemplate.RowMapper<Integer>() {
			@Override
			public Integer mapRow(Cursor cursor, int index) {
				return cursor.getInt(cursor.getColumnIndex("rowCount"));
			}
		}, "SELECT COUNT(server_id) AS [rowCount] FROM [im_msg_his] WHERE [cur_user]=? AND [local_id]=?"
				, new String[]{LoginUtil.curUser.id, localId});
		return count > 0;
	}

	/**
	 * 删除聊天记录
	 * @param targetId
	 * @param targetType
	 */
	public void delMessageById(String targetId,int targetType){
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		// Removes the user's whole conversation with one target, both sent and received rows.
		st.deleteByCondition("im_msg_his", "[cur_user]=? AND [tagert_id]=? AND [tagert_type]=?", 
				new String[]{LoginUtil.curUser.id, "" + targetId, "" + targetType});
	}
	
	/**
	 * 更新未读人数
	 * @param count
	 * @param virtual_id
	 */
	public void unReadCount(int count,String virtual_id){		
		//在数据库中更新未读人数
		synchronized (mapInsert){
			// The count is set on the pending copy, if there is one, and also written to the
			// table, so it holds whether or not the message has been flushed.
			IMMessage msg = mapInsert.get(virtual_id + LoginUtil.curUser.id);
			if(msg != null){
				msg.unReadNumber = count;
			}
			SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
			ContentValues contentValues = new ContentValues();
			contentValues.put("unReadPeopleNumber", count);
			// No send_flag filter is applied, so rows in either direction with this local id are
			// updated.
			st.update("im_msg_his", contentValues, "[cur_user]=? AND [local_id]=? ", new String[]{LoginUtil.curUser.id, ""+virtual_id});
		}
	}
	/**
	 * 更新是否被阅读了
	 * @param localId
	 */
	public void isRead(String localId){
		//在数据库中更新消息状态
		synchronized (mapInsert){
			SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
			ContentValues contentValues = new ContentValues();
			contentValues.put("readFlag", 1);
			// Sets readFlag to 1 on the stored row or rows with this local id, in either
			// direction.
			st.update("im_msg_his", contentValues, "[cur_user]=? AND [local_id]=? ", new String[]{LoginUtil.curUser.id, "" + localId});
		}
	}
	
	/**
	 * 根据服务编号删除消息记录
	 */
	public void delMessageByserverId(String targetId){		
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		// The argument is compared with server_id, and no cur_user filter is applied.
		st.deleteByCondition("im_msg_his", "[server_id]=?", new String[]{targetId});
	}
	
	/**
	 * 从数据库中查询需要的消息记录
	 */
	public List<JSONObject> matchDatas(String key){
		// Single quotes are doubled because the key is joined into the quoted LIKE literal below.
		// For example, it's becomes it''s.
		final String s = key.replace("'", "''");
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		return st.queryForList(new SQLiteTemplate.RowMapper<JSONObject>() {
			@Override
			public JSONObject mapRow(Cursor cursor, int index) {
				JSONObject json = new JSONObject();
				try {
					// Each row stands for one conversation, grouped by tagert_id and tagert_type,
					// with count holding the number of that user's messages whose text contains
					// the key.
					int count = cursor.getInt(cursor.getColumnIndex("count"));
					String targertId = cursor.getString(cursor.getColumnIndex("tagert_id"));
					String name = cursor.getString(cursor.getColumnIndex("tagert_name"));
					int type = cursor.getInt(cursor.getColumnIndex("tagert_type"));
					new JSONObject(cursor.getString(cursor.getColumnIndex("content")));
					json.put("count", count);
					json.put("id", targertId);
					json.put("name", name);
					json.put("type", type);
				} catch (JSONException e) {
					LogUtil.exception(e);
				}
				return json;
			}
		}, "SELECT COUNT(*) AS [count], * FROM [im_msg_his] WHERE [cur_user]=? AND [txt_content] LIKE '%"+s+"%' GROUP BY [tagert_id], [tagert_type] ", 
				new String[]{LoginUtil.curUser.id});
	}
	
	/**
	 * 更新localId
	 * @param localId
	 * @param virtualMsgId
	 */
	public void updateLocalId(String localId, String virtualMsgId){
		synchronized (mapInsert){
			// If the message is still pending, only the buffered object's localId changes and the
			// timer writes the new value. Otherwise the stored row is updated directly.
			IMMessage message = mapInsert.get(localId + LoginUtil.curUser.id);
			if(message == null){
				SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
				ContentValues values = new ContentValues();
				values.put("local_id", virtualMsgId);
				st.update("im_msg_his", values, "[local_id]=?", new String[]{localId});
			}else{
				message.localId = virtualMsgId;
			}
		}
	}
	
	/**
	 * Looks up a single row by local_id alone. The returned message carries the given localId, and
	 * unReadNumber is not filled in.
	 */
	public IMMessage getMessageByLocalId(String localId){
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
		IMMessage msg = st.queryForObject(new SQLiteTemplate.RowMapper<IMMessage>() {
			@Override
			public IMMessage mapRow(Cursor cursor, int index) {
				long serviceId = cursor.getLong(cursor.getColumnIndex("server_id"));
				String targetId = cursor.getString(cursor.getColumnIndex("tagert_id"));
				String targetName = cursor.getString(cursor.getColumnIndex("tagert_name"));
				int targetType = cursor.getInt(cursor.getColumnIndex("tagert_type"));
				boolean sendFlag = cursor.getInt(cursor.getColumnIndex("send_flag")) > 0;
				String senderId = cursor.getString(cursor.getColumnIndex("sender_id"));
				long time = cursor.getLong(cursor.getColumnIndex("time"));
				JSONObject content = new JSONObject();
				try {
					content = new JSONObject(cursor.getString(cursor.getColumnIndex("content")));
				} catch (JSONException e) {
					LogUtil.exception(e);
				}
				int sendStatus = cursor.getInt(cursor.getColumnIndex("send_status"));
				IMMessage msg = new IMMessage(localId, serviceId, new User(targetId, targetName, targetType), 
						sendFlag, senderId, time, content, sendStatus);
				msg.hisFlag = cursor.getInt(cursor.getColumnIndex("his_flag"));
				msg.fileId =cursor.getInt(cursor.getColumnIndex("file_id"));
				msg.readFlag = cursor.getInt(cursor.getColumnIndex("readFlag"));
				return msg;
			}
		}, "SELECT * FROM [im_msg_his] WHERE [local_id]=?", 
				new String[]{localId});
		return msg;
	}
	
	public void updateMessageContent(String localId, JSONObject msgContent){
		synchronized (mapInsert){
			// This follows the same pending-or-stored choice as updateLocalId: a buffered message
			// gets the new content object, and otherwise the stored row's content column is
			// replaced.
			IMMessage message = mapInsert.get(localId + LoginUtil.curUser.id);
			if(message == null){
				SQLiteTemplate st = SQLiteTemplate.getInstance(manager, false);
				ContentValues values = new ContentValues();
				values.put("content", msgContent.toString());
				st.update("im_msg_his", values, "[local_id]=?", new String[]{localId});
			}else{
				message.content = msgContent;
			}
		}
	}

}
