/*
 * Runs the chat screen for the conversation in mUser: history is read page by page from
 * MessageManager into message_pool, which ChatMsgAdapter renders in an XListView. After the first
 * page, the next older page is prefetched on a background thread into the static listNextPage, and
 * each pull-to-refresh merges it and starts the next fetch. Outgoing messages are saved locally,
 * sent through IMMsgCenter, and finished by sendSecuss or sendFail. Both of those broadcast
 * ACTION_UPDATE_MESSAGE_STATE, which msgReceiver handles along with incoming messages,
 * withdrawals, deletions, unread counts and forwarding. message_pool, listNextPage, unreadCount
 * and atMeIds are shared by the UI thread, the loader thread and the receiver.
 */
package com.selvono.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.im.adapter.ChatMsgAdapter;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.Notice;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.MessageManager;
import com.selvono.im.manager.NoticeManager;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.IMPubConstant;
import com.selvono.im.widget.XListView;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseChatActivity {

	/**
	 * Set true in onCreate and false in onDestroy; it is static, so it can be read without an
	 * activity instance.
	 */
	public static boolean isForeground = false;

	private XListView mListView;
	private ChatMsgAdapter adapter;
	/**
	 * Taken from the conversation's notice in initData; it sizes the first page and limits which
	 * messages initAtMe scans.
	 */
	private static int unreadCount;
	/**
	 * Time of the last pull-to-refresh, which addList uses to delay its merge.
	 */
	private long lastRefresh;
	private static final int PAGE_SIZE = 10;
	IMMessage transpondMsg;
	/**
	 * Holds the prefetched older page. It is null while a background load runs, and becomes an
	 * empty list after history is cleared.
	 */
	private static List<IMMessage> listNextPage;

	/**
	 * Kept ordered by IMMessage's natural ordering, and shared by reference with the adapter.
	 */
	private List<IMMessage> message_pool = new ArrayList<IMMessage>();

	/**
	 * Marks the message failed in the database first. If it is also in message_pool, its status
	 * becomes -1, any file transfer is cancelled and the state change is broadcast; otherwise only
	 * the database changes.
	 */
	public void sendFail(String localId) {
		MessageManager.getInstance(ct).sendFail(localId);
		IMMessage msg = getMsgByLocalId(localId);
		if (msg != null) {
			msg.sendStatus = -1;

			if (-1 != msg.fileId) {
				IMFileManager.getInstance(ct).cancel(msg.fileId);
			}

			Intent it = new Intent(IMPubConstant.ACTION_UPDATE_MESSAGE_STATE);
			it.putExtra("immessage.key", msg);
			ct.sendBroadcast(it);
		}
	}

	/**
	 * Scans from the end of the pool, so with duplicate ids the entry nearest the end wins;
	 * returns null when nothing matches.
	 */
	private IMMessage getMsgByLocalId(String localId) {
		IMMessage ret = null;

		for (int i = message_pool.size() - 1; i >= 0; i--) {
			IMMessage msg = message_pool.get(i);
			if (msg.localId.equals(localId)) {
				ret = msg;
				break;
			}
		}

		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isForeground = true;

		// initListView must run first, because initData attaches the adapter to mListView; the
		// receiver is registered only once the adapter exists.
		initListView();
		initData();

		initReceiver();
	}

	@Override
	protected void onResume() {
		// Refreshes the title and the rows each time the screen returns, since the receiver may
		// have changed the pool while the screen was hidden.
		initActionBar();
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	/**
	 * Loads the first page synchronously, then queues its merge through addList. The merge runs on
	 * the handler after this method returns, so the adapter created below already exists by then.
	 */
	private void initData() {
		Notice notice = NoticeManager.getInstance(ct).getNotice(mUser.id, mUser.type);
		unreadCount = 0;
		if (notice != null) {
			unreadCount = notice.msgCount;
		}

		// A new list is created before the adapter is built; replacing message_pool after this
		// point would detach the adapter from it.
		message_pool = new ArrayList<IMMessage>();
		listNextPage = loadFromDb(null);
		addList(listNextPage);

		adapter = new ChatMsgAdapter(this, message_pool, mUser);

		// Only when a notice exists does the adapter get the unread count and the app get a
		// CLEAR_FUNC_NUM broadcast for this id and type.
		if (notice != null) {
			adapter.setHisCount(unreadCount);

			Intent it = new Intent(PubConstant.CLEAR_FUNC_NUM);
			it.putExtra("id", mUser.id);
			it.putExtra("type", mUser.type);
			ct.sendBroadcast(it);
		}

		mListView.setAdapter(adapter);
		// Positions on the last row of the first page; the pool itself is still empty until the
		// queued merge runs.
		if (listNextPage.size() > 0) {
			mListView.setSelection(listNextPage.size() - 1);
			toBottom();
		}

		// Starts prefetching the page older than the first one, using that page as the anchor.
		loadNextPage();
	}

	private void initReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(IMPubConstant.ACTION_NEW_MESSAGE);
		intentFilter.addAction(IMPubConstant.ACTION_OFFLINE_MESSAGE);
		intentFilter.addAction(IMPubConstant.ACTION_EMPTY_HISTORY_MESSAGE);
		intentFilter.addAction(IMPubConstant.ACTION_UPDATE_MESSAGE_STATE);
		intentFilter.addAction(IMPubConstant.ACTION_REFRESH_CHAT_MSG_LIST);
		intentFilter.addAction(IMPubConstant.ACTION_EXIT_GROUP);
		intentFilter.addAction(IMPubConstant.ACTION_UPDATE_GROUPS);
		intentFilter.addAction(IMPubConstant.ACTION_TRANSPOND_MESSAGE);
		intentFilter.addAction(IMPubConstant.ACTION_SINGLE_WITHDRAW_MESSAGE);
		intentFilter.addAction(IMPubConstant.ACTION_GROUP_WITHDRAW_MESSAGE);
		intentFilter.addAction(IMPubConstant.ACTION_DELETE_MESSAGE_IN_HISTORY);
		intentFilter.addAction(IMPubConstant.ACTION_SINGLE_UPDATAUNREADCOUNT);
		intentFilter.addAction(IMPubConstant.ACTION_GROUP_UPDATAUNREADCOUNT);
		// On API 33 and later, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		// The receiver stays registered until onDestroy.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(msgReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(msgReceiver, intentFilter);
		}
	}

	/**
	 * Hands the current page over as the anchor and sets listNextPage to null, so onRefresh cannot
	 * reuse it while the thread fills the field. If it is already null, nothing starts.
	 */
	private void loadNextPage() {
		if (listNextPage != null) {
			final List<IMMessage> pre = listNextPage;
			listNextPage = null;
			new Thread(new Runnable() {
				@Override
				public void run() {
					listNextPage = loadFromDb(pre);
				}
			}).start();
		}
	}

	/**
	 * The anchor is the serviceId of the first element of pre, or of message_pool when pre is null
	 * or empty; that case also counts as a first load. An anchor of 0 becomes Long.MAX_VALUE.
	 */
	private List<IMMessage> loadFromDb(List<IMMessage> pre) {
		boolean first = false;
		List<IMMessage> messages = new ArrayList<IMMessage>();
		List<String> unReadLocalId = new ArrayList<String>();
		if (null == pre || pre.size() == 0) {
			pre = message_pool;
			first = true;
		}

		long lastId = 0;
		if (pre != null && pre.size() > 0) {
			lastId = pre.get(0).serviceId;
		}

		if (lastId == 0) {
			lastId = Long.MAX_VALUE;
		}

		int size = PAGE_SIZE;

		try {
			// First-load size is the larger of unreadCount and 10, capped at 100: 5 gives 10, 37
			// gives 37, 99 stays 99, and 150 gives 100.
			if (first) {
				size = unreadCount > PAGE_SIZE ? unreadCount : PAGE_SIZE;
				if (size > 99) {
					size = 100;
				}
			}
			messages = MessageManager.getInstance(ct).getMessageListById(mUser.id, mUser.type, lastId, size);
		} catch (Exception e) {
			LogUtil.exception(e);
		}

		// 这里的顺序是出错的，需要排序
		Collections.sort(messages);
		int pos = -1;

		for (int i = 0; i < messages.size(); i++) {
			IMMessage msg = messages.get(i);

			// Only incoming text and image messages not yet read, from someone other than the
			// current user, are marked read locally, in the database and in the batch for the
			// server.
			if (msg.readFlag != 1 && (!msg.sendFlag && !msg.senderId.equals(LoginUtil.curUser.id))) {
				String type = msg.content.optString("type", "IM_txt");

				// 目前只处理图片和文字消息
				if ("IM_img".equals(type) || "IM_txt".equals(type)) {
					msg.setReadFlag(1);
					MessageManager.getInstance(ct).isRead(msg.localId);
					unReadLocalId.add(msg.localId);
				}
			}

			// Stops at the first message with hisFlag > 0, so messages after it are not checked
			// for reading here.
			if (msg.hisFlag > 0) {
				pos = i;
				break;
			}
		}

		// Drops everything before that message; for example, a hisFlag at index 3 removes indices
		// 0 to 2.
		if (pos >= 0) {
			for (int i = 0; i < pos; i++) {
				messages.remove(0);
			}
		}

		// A message neither sent (1) nor failed (-1) is marked failed and saved when nothing is
		// still moving it. Text fails when IMMsgCenter is no longer sending it. Other types need a
		// fileId that is neither sending nor transferring, and IM_file also needs its transfer at
		// 100 percent. Non-text messages with fileId -1 are left alone.
		for (IMMessage msg : messages) {
			if (1 != msg.sendStatus
					&& -1 != msg.sendStatus) {
				String type = msg.content.optString("type", "IM_txt");
				// 按照类型判断文件传输是否结束
				if ("IM_txt".equals(type)) {
					if (!IMMsgCenter.isSending(msg.localId)) {
						msg.sendStatus = -1;
						MessageManager.getInstance(ct).saveIMMessage(msg);
					}
				} else {
					if (-1 != msg.fileId) {
						IMFileManager fileManager = IMFileManager.getInstance(ct);
						if (!IMMsgCenter.isSending(msg.localId) && !fileManager.isTransfering(msg.fileId)) {
							if ("IM_file".equals(type)) {
								if (100 == fileManager.getTransPercentage(msg.fileId)) {
									msg.sendStatus = -1;
									MessageManager.getInstance(ct).saveIMMessage(msg);
								}
							} else {
								msg.sendStatus = -1;
								MessageManager.getInstance(ct).saveIMMessage(msg);
							}
						}
					}
				}
			}
		}

		// 这里的顺序是出错的，需要排序
		Collections.sort(messages);

		// @-mention indices are collected only for a first load, relative to this page.
		if (first) {
			initAtMe(messages);
		}

		// Read flags for the whole batch go to the server in one call.
		if (unReadLocalId.size() > 0) {
			IMMsgCenter.updateReadFlag(ct, unReadLocalId, mUser, null);
		}

		return messages;
	}

	/**
	 * Merges at least 400 ms after the last pull started. A call 150 ms after lastRefresh waits
	 * 250 ms; with lastRefresh still 0 the delay is negative and becomes 0.
	 */
	private void addList(final List<IMMessage> list) {
		long curTime = System.currentTimeMillis();

		long delay = 400 - (curTime - lastRefresh);
		if (delay < 0) {
			delay = 0;
		}

		handlerRefresh.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Applies the same hisFlag trimming as loadFromDb, then appends to and re-sorts
				// the pool. Notifying and stopping the refresh happen even when the list is null
				// or empty.
				if (list != null && list.size() > 0) {
					Collections.sort(list);
					int pos = -1;
					for (int i = 0; i < list.size(); i++) {
						IMMessage msg = list.get(i);
						if (msg.hisFlag > 0) {
							pos = i;
							break;
						}
					}
					if (pos >= 0) {
						for (int i = 0; i < pos; i++) {
							list.remove(0);
						}
					}
					message_pool.addAll(list);
					Collections.sort(message_pool);
				}

				adapter.notifyDataSetChanged();

				mListView.stopRefresh();
			}
		}, delay);
	}

	/**
	 * Created during field initialisation, so it posts to the thread that builds the activity.
	 */
	private Handler handlerRefresh = new Handler();

	private void initListView() {
		mListView = (XListView) findViewById(R.id.single_chat_listview);

		// Only pulling down for older history is enabled; loading more at the bottom is off.
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {

				lastRefresh = System.currentTimeMillis();

				// A null page means the prefetch is still running, so the pull just ends without
				// adding rows.
				if (listNextPage != null) {
					addList(listNextPage);
					loadNextPage();
				} else {
					mListView.stopRefresh();
				}
			}

			@Override
			public void onLoadMore() {
			}
		});
	}

	// 发送给服务器端
	public void sendToServer(final IMMessage msg) {
		// On success, the server's sendTime (or the current time if absent) is used as both time
		// and index, and virtualMsgId (or "") becomes the new local id. On failure, sendFail runs.
		IMMsgCenter.sendChatMsg(ct, mUser, msg, new MsgSyncCenter.RequstListener() {

			@Override
			public void success(JSONObject arg0) {
				Date dt = new Date(arg0.optLong("sendTime", new Date().getTime()));

				String virtualMsgId = arg0.optString("virtualMsgId", "");
				sendSecuss(msg.localId, dt.getTime(), dt.getTime(), virtualMsgId);
			}

			@Override
			public void faild(JSONObject arg0) {
				// 发送不成功
				sendFail(msg.localId);
			}
		});
	}

	// 从新发送消息
	public void reSend(IMMessage msg) {

		// Removes and re-adds the message so it moves to the end of the pool. That position is not
		// re-sorted here.
		message_pool.remove(msg);

		// The serviceId is reset to -1 and the time to the current server time before it is sent
		// again.
		msg.serviceId = -1L;

		msg.time = IMMsgCenter.getServerTime();
		msg.sendStatus = 0;

		// A message is sent again only if it has no file or its transfer is at 100 percent;
		// otherwise it is only saved with status 0.
		if (-1 == msg.fileId || 100 == IMFileManager.getInstance(ct)
				.getTransPercentage(msg.fileId)) {
			sendToServer(msg);
		}

		message_pool.add(msg);
		adapter.notifyDataSetChanged();
		MessageManager.getInstance(ct).saveIMMessage(msg);

		mListView.toBottom();
	}

	public void toBottom() {
		if (mListView != null) {
			mListView.toBottom();
		}
	}

	// 菜单类型 语音和文字 语音 时sendContent 为 语音长度#文件地址
	@Override
	public void sendMessage(String sendType, String sendContent) {

		// For IM_audio, sendContent must contain '#'. "12#/a/b.amr" yields time "12" and path
		// "/a/b.amr", while a value without '#' makes substring(0, -1) throw. For IM_share,
		// sendContent must be JSON object text.
		String localId = UUID.randomUUID().toString();
		JSONObject json = new JSONObject();

		try {
			json.put("type", sendType);
			if ("IM_txt".equals(sendType)) {
				json.put("content", sendContent);
			} else if ("IM_img".equals(sendType)) {
				json.put("content", "[图片]");
			} else if ("IM_audio".equals(sendType)) {
				String time = sendContent.substring(0, sendContent.indexOf("#"));
				sendContent = sendContent.substring(sendContent.indexOf("#") + 1);
				json.put("content", "[语音]");
				json.put("time", time);
			} else if ("IM_file".equals(sendType)) {
				json.put("content", "[文件]");
			} else if ("IM_share".equals(sendType)) {
				json.put("content", "[分享]");
				json.put("shareInfo", new JSONObject(sendContent));
			}

			json.put("localId", localId);
			json.put("senderId", LoginUtil.curUser.id);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}

		IMMessage msg = new IMMessage(localId, LoginUtil.curUser.id, mUser, json);

		// All types except text and share register sendContent as an upload path and are passed to
		// the adapter with 111.
		if (!("IM_txt".equals(sendType)) && !("IM_share".equals(sendType))) {
			msg.fileId = IMFileManager.getInstance(ct).addUploadItem(sendContent);
			adapter.handleFile(msg, 111);
		}

		msg.time = IMMsgCenter.getServerTime();
		msg.sendStatus = 0;
		// 这里是聊天窗口自己填充未读数
		msg.unReadNumber = groupMemberCount - 1;

		// Only text and share are sent here, and share is marked status 1 before its request goes
		// out.
		if ("IM_txt".equals(sendType)) {
			sendToServer(msg);
		} else if ("IM_share".equals(sendType)) {
			msg.sendStatus = 1;
			sendToServer(msg);
		}

		// Appended without sorting; the unread-count marker and the database are updated to match.
		message_pool.add(msg);
		adapter.setHisCount(adapter.getHisCount() + 1);
		adapter.notifyDataSetChanged();

		MessageManager.getInstance(ct).saveIMMessage(msg);

		IMMsgCenter.noticeList(ct, 0, 0, mUser.type, msg);

		mListView.toBottom();
	}

	@Override
	public void stopPlayRecord() {
		adapter.stopPlay();
	}

	@Override
	protected void onStop() {
		// Stops any playback so it does not continue after the screen is hidden.
		adapter.stopPlay();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clears the foreground flag and unregisters the receiver registered in onCreate.
		super.onDestroy();
		isForeground = false;

		unregisterReceiver(msgReceiver);
	}

	// 转发选择人界面的回调的方法
	public void share(final User user) {
		// Called after a recipient is chosen; transpondMsg must already be set by
		// ACTION_TRANSPOND_MESSAGE. The copy keeps the original content and fileId, and rids names
		// the recipient.
		IMMessage newMessage = new IMMessage(UUID.randomUUID().toString(),
				LoginUtil.curUser.id, user, transpondMsg.content);
		newMessage.time = IMMsgCenter.getServerTime();
		newMessage.sendStatus = 1;
		newMessage.rids = user.id;
		newMessage.fileId = transpondMsg.fileId;
		transpondMessage(newMessage, transpondMsg.fileId, user.type);
		ToastUtil.showToast(ct, "已发送");
	}

	// 转发的小方法
	private void transpondMessage(IMMessage message, int fileId, int type) {
		// Text and image are sent right away. Other types queue the original file's path as a new
		// upload and pass it to the adapter with the recipient type.
		String sendType = message.content.optString("type");
		if ("IM_txt".equals(sendType) || "IM_img".equals(sendType)) {
			sendTranspondMessage(message, type);
		} else {

			IMFileManager imFileManager = IMFileManager.getInstance(ct);

			message.fileId = imFileManager.addUploadItem(
					imFileManager.getFileBeanById(fileId).path);
			adapter.handleFile(message, type);
		}
		String id = getIntent().getStringExtra("id");
		// The forwarded message is shown here only when the intent's "id" extra equals its
		// targetId.
		if (!TextUtils.isEmpty(id) && id.equals(message.targetId)) {
			message_pool.add(message);
			adapter.setHisCount(adapter.getHisCount() + 1);
			adapter.notifyDataSetChanged();
		}
		MessageManager.getInstance(ct).saveIMMessage(message);
		IMMsgCenter.noticeList(ct, 0, 0, type, message);
	}

	// 发送给接收人列表
	public void sendTranspondMessage(final IMMessage msg, int type) {
		// Type 0 is a single user, with one unread reader. Any other type is treated as a group:
		// the name falls back to "????" and the type is 2.
		if (type == 0) {
			final User user = UserManager.getInstance(ct).getUserById(msg.rids);
			msg.unReadNumber = 1;
			sendChatMsg(user, msg);
		} else {
			Group g = GroupManager.getInstance(ct).getGroup(msg.rids);
			final User user = new User(msg.rids, g != null ? g.name : "????",
					2);
			IMMsgCenter.getGroupMembersNub(ct, user.id, new MsgSyncCenter.RequstListener() {

				@Override
				public void success(JSONObject result) {
					// The unread count is the member count minus the sender; num 5 gives 4, and a
					// missing count gives -1.
					int num = result.optInt("num", 0);
					msg.unReadNumber = num - 1;
					MessageManager.getInstance(ct).unReadCount(num - 1, msg.localId);
					sendChatMsg(user, msg);
				}

				@Override
				public void faild(JSONObject result) {
					sendFail(msg.localId);
				}
			});
		}
	}

	// 发送给服务器端.
	public void sendChatMsg(final User user, final IMMessage msg) {
		// Same completion path as sendToServer, but the recipient is passed in instead of mUser.
		IMMsgCenter.sendChatMsg(ct, user, msg, new MsgSyncCenter.RequstListener() {

			@Override
			public void success(JSONObject arg0) {
				Date dt = new Date(arg0.optLong("sendTime", new Date().getTime()));
				String virtualMsgId = arg0.optString("virtualMsgId", "");
				sendSecuss(msg.localId, dt.getTime(), dt.getTime(), virtualMsgId);
			}

			@Override
			public void faild(JSONObject arg0) {
				// 发送不成功
				sendFail(msg.localId);
			}
		});
	}

	// 修改消息的一些变量的值 用于发送对话框
	public void sendSecuss(String localId, long serverTime, long index,
						   String virtualMsgId) {
		// The database is updated before lookup, and a message missing from the pool is read back
		// from the database. Because the local id is replaced by virtualMsgId, later lookups and
		// the broadcast match on the new id.
		MessageManager.getInstance(ct).sendSecuss(localId, serverTime, index);
		IMMessage message = getMsgByLocalId(localId);
		if (message == null) {
			message = MessageManager.getInstance(ct).getMessageByLocalId(localId);
		}

		if (message != null) {
			message.time = serverTime;
			message.localId = virtualMsgId;
			MessageManager.getInstance(ct).updateLocalId(localId, virtualMsgId);
			// An index of -1 leaves the serviceId unchanged.
			if (index != -1) {
				message.serviceId = index;
			}
			message.sendStatus = 1;
			Intent it = new Intent(IMPubConstant.ACTION_UPDATE_MESSAGE_STATE);
			it.putExtra("immessage.key", message);
			ct.sendBroadcast(it);
		}
	}

	private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (IMPubConstant.ACTION_NEW_MESSAGE.equals(action)) {
				IMMessage message = intent.getParcelableExtra("immessage.key");

				// Only messages for this conversation are appended, without sorting. Text and
				// image are marked read at once and reported one by one, and the list scrolls only
				// if it was already at the bottom.
				if (message != null && message.targetId.equals(mUser.id)) {

					message_pool.add(message);

					JSONObject jsonContent = message.content;
					String type = jsonContent.optString("type", "IM_txt");

					// 目前只处理图片和文字消息
					if ("IM_img".equals(type) || "IM_txt".equals(type)) {
						message.readFlag = 1;
						MessageManager.getInstance(ct).isRead(message.localId);
						List<String> ids = new ArrayList<String>();
						ids.add(message.localId);
						IMMsgCenter.updateReadFlag(ct, ids, mUser, null);
					}

					adapter.setHisCount(adapter.getHisCount() + 1);
					adapter.notifyDataSetChanged();

					if (mListView.isAtBottom) {
						mListView.toBottom();
					}

					IMMsgCenter.noticeList(ct, 0, 0, mUser.type, message);
				}
			} else if (IMPubConstant.ACTION_UPDATE_MESSAGE_STATE.equals(action)) {
				IMMessage message = intent.getParcelableExtra("immessage.key");
				// Matches only messages this user sent, and updates the first one with that local
				// id.
				for (IMMessage msg : message_pool) {
					if (msg.sendFlag) {
						if (msg.localId.equals(message.localId)) {
							msg.sendStatus = message.sendStatus;
							break;
						}
					}
				}
				adapter.notifyDataSetChanged();
			} else if (IMPubConstant.ACTION_REFRESH_CHAT_MSG_LIST.equals(action)) {
				adapter.notifyDataSetChanged();
			} else if (IMPubConstant.ACTION_EMPTY_HISTORY_MESSAGE.equals(action)) {
				message_pool.clear();
				adapter.notifyDataSetChanged();
				// An empty, non-null page makes the next pull merge nothing and reload, anchored
				// on the emptied pool, from the newest message with first-page sizing.
				listNextPage = new ArrayList<IMMessage>();
			} else if (IMPubConstant.ACTION_EXIT_GROUP.equals(action)) {
				String id = intent.getStringExtra("id");
				if (mUser.id.equals(id)) {
					finish();
				}
			} else if (IMPubConstant.ACTION_UPDATE_GROUPS.equals(action)) {
				initActionBar();
			} else if (IMPubConstant.ACTION_SINGLE_WITHDRAW_MESSAGE.equals(action)
					|| IMPubConstant.ACTION_GROUP_WITHDRAW_MESSAGE.equals(action)) {
				// Replaces the first matching message with a system notice; "ME" shows "你", and
				// other senders are named from UserManager. Withdrawing the last message also
				// sends the KIM broadcast with sender, target and type.
				String localId = intent.getStringExtra("immessage.id");
				String sender = intent.getStringExtra("sender");
				int i = 0;
				for (IMMessage msg : message_pool) {
					if (msg.localId.equals(localId)) {
						JSONObject msgContent;
						if ("ME".equals(sender)) {
							msgContent = getWithDrawJsonObject("你", "sys");
						} else {
							User user = UserManager.getInstance(ct).getUserById(
									msg.senderId);
							msgContent = getWithDrawJsonObject(user.getName(), "sys");
						}
						MessageManager.getInstance(ct).updateMessageContent(
								msg.localId, msgContent);
						message_pool.get(i).content = msgContent;
						adapter.notifyDataSetChanged();
						if (i == message_pool.size() - 1) {
							Intent intentToKim = new Intent(
									IMPubConstant.ACTION_FOREGROUND_WITHDRAW_MESSAGE_KIM);
							intentToKim.putExtra("senderId", msg.senderId);
							intentToKim.putExtra("targetId", msg.targetId);
							intentToKim.putExtra("type", msg.targetType);
							ct.sendBroadcast(intentToKim);
						}
						break;
					}
					i++;
				}
			} else if (IMPubConstant.ACTION_SINGLE_UPDATAUNREADCOUNT.equals(action)
					|| IMPubConstant.ACTION_GROUP_UPDATAUNREADCOUNT.equals(action)) {
				String virtualMsgId = intent.getStringExtra("virtualMsgId");
				String unReadNumber = intent.getStringExtra("unReadNumber");
				// Every entry with this id is updated; an unReadNumber that is not numeric throws
				// NumberFormatException.
				for (IMMessage msg : message_pool) {
					if (virtualMsgId.equals(msg.localId)) {
						msg.setUnReadNumber(Integer.parseInt(unReadNumber));
					}
				}
				adapter.notifyDataSetChanged();
			} else if (IMPubConstant.ACTION_DELETE_MESSAGE_IN_HISTORY.equals(action)) {
				// The default of 0 matches nothing. Removing inside the loop is followed by an
				// immediate break, so iteration does not continue.
				Long serviceId = intent.getLongExtra("service_id", 0);
				intent.getStringExtra("target_id");
				int i = 0;
				for (IMMessage msg : message_pool) {
					if (0 != serviceId && serviceId == msg.serviceId) {
						// Deleting the last message rewrites the conversation notice with the
						// deletion text before the KIM broadcast.
						if (i == message_pool.size() - 1) {
							JSONObject content = getDeleteJsonObject();
							Notice notice = NoticeManager.getInstance(ct).getNotice(
									mUser.id, mUser.type);
							notice.content = content.toString();
							NoticeManager.getInstance(ct).saveNotice(notice);
							Intent intentToKim = new Intent(
									IMPubConstant.ACTION_DELETE_MESSAGE_IN_HISTORY_KIM);
							ct.sendBroadcast(intentToKim);
						}
						message_pool.remove(i);
						adapter.notifyDataSetChanged();
						break;
					}
					i++;
				}
			} else if (IMPubConstant.ACTION_TRANSPOND_MESSAGE.equals(action)) {
				// Stores the message to forward and opens the recipient chooser. A group that is
				// not found uses "????" and type 2, and cancelling does nothing.
				transpondMsg = intent.getParcelableExtra("immessage_entity");
				AccessInstance.getInstance(ct).startChooseChatUser(
						new AccessInstance.ChooseChatUserCallBack() {

							@Override
							public void result(String id, int type) {
								User user;
								if (type == 0) {
									user = UserManager.getInstance(ct).getUserById(id);
								} else {
									Group g = GroupManager.getInstance(ct).getGroup(id);
									user = new User(id, g != null ? g.name : "????", g != null ? g.type : 2);
								}
								share(user);
							}

							@Override
							public void cancel() {
							}
						});
			}
		}
	};

	/**
	 * Page positions of mentions that are still unseen, added in ascending order, so the last
	 * entry is the newest.
	 */
	private List<Integer> atMeIds = new ArrayList<Integer>();

	// 收集未读消息中@我的消息位置，并控制提示条的显示与跳转
	private void initAtMe(final List<IMMessage> message_pool) {
		IMMessage msg;
		for (int i = 0; i < message_pool.size(); i++) {
			if (i < (message_pool.size() - unreadCount))
				continue;
			msg = message_pool.get(i);
			JSONObject jsonContent = msg.content;
			String type = jsonContent.optString("type", "IM_txt");
			if ("IM_txt".equals(type)) {
				String content = jsonContent.optString("content", "");
				if (content.contains("@" + LoginUtil.curUser.getName())
						|| content.contains("@所有人")) {
					atMeIds.add(i);
				}
			}
		}
		// UI changes go through runOnUiThread because the page may have been loaded off the main
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (atMeIds.size() > 0) {
					layoutUnReadMsgAtMe.setVisibility(View.VISIBLE);
				} else {
					layoutUnReadMsgAtMe.setVisibility(View.GONE);
				}
				mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {

					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
										 int visibleItemCount, int totalItemCount) {
						int removeCount = 0;
						// Counts only when totalItemCount equals the page size plus 2. Ids at or
						// beyond firstVisibleItem - 1 are dropped from the end: ids [3, 8] at
						// firstVisibleItem 6 drop 8 and keep 3.
						if (atMeIds.size() > 0
								&& totalItemCount == (message_pool.size() + 2)) {
							for (int i = atMeIds.size() - 1; i >= 0; i--) {
								if (atMeIds.get(i) >= firstVisibleItem - 1) {
									removeCount++;
								}
							}
							for (int i = 0; i < removeCount; i++) {
								atMeIds.remove(atMeIds.size() - 1);
							}
							if (atMeIds.size() > 0) {
								layoutUnReadMsgAtMe.setVisibility(View.VISIBLE);
							} else {
								layoutUnReadMsgAtMe.setVisibility(View.GONE);
							}
						}
					}
				});
				layoutUnReadMsgAtMe.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (atMeIds.size() == 0)
							return;
						// Jumps to the newest remaining mention, one position past its page index.
						int pos = atMeIds.get(atMeIds.size() - 1);
						mListView.setSelection(pos + 1);
					}
				});
			}
		});
	}

	/**
	 * Builds the system content that replaces a withdrawn message, naming who withdrew it.
	 */
	private JSONObject getWithDrawJsonObject(String user, String type) {
		JSONObject content = new JSONObject();
		try {
			content.put("type", type);
			content.put("content", user + "撤回了一条消息");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Builds the system notice text stored when the last shown message is deleted.
	 */
	private JSONObject getDeleteJsonObject() {
		JSONObject content = new JSONObject();
		try {
			content.put("type", "sys");
			content.put("content", "你删除了一条消息");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
}
