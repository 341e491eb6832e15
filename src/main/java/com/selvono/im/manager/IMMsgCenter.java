/*
 * Routes incoming IM pushes and wraps the outgoing server calls for one-to-one chats, discussion
 * groups and fixed groups. handleMsg reads the JSON payload and branches on its type prefix. Chat
 * messages go through parse and then noticeList, the local message store and an in-app broadcast.
 * GROUP_ and FIXGROUP_ events become synthetic system messages that are stored and broadcast the
 * same way. Request helpers send JSON through MsgSyncCenter and, on success, update GroupManager
 * and the "g/<groupId>" topic subscriptions. All state is static and shared: the server clock
 * offset, the per-conversation do-not-disturb map, the in-flight send map and the main Context
 * used by the push handlers.
 */
package com.selvono.im.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.selvono.AppContext;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.Notice;
import com.selvono.im.entity.User;
import com.selvono.im.util.IMPubConstant;
import com.selvono.im.util.Util;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMMsgCenter {

	/**
	 * Offset in milliseconds between the server clock and the local clock. It is set after each
	 * successful sendChatMsg, read by getServerTime, and stays 0 until the first send succeeds.
	 */
	private static long timeSpan = 0;

	/**
	 * Context used by the push handlers and by callbacks that outlive their caller. The handlers
	 * fall back to the application instance when it is still null.
	 */
	private static Context mainContext = null;
	/**
	 * 初始化主UI Context
	 * 
	 * @param ct
	 */
	public static void initMainContext(Context ct) {
		// A null argument is replaced by the application instance, so the later uses of
		// mainContext in the callbacks get a non-null Context.
		mainContext = ct;
		if (mainContext == null) {
			mainContext = AppContext.getInstance();
		}
	}
	/**
	 * Entry point for one pushed item. It does nothing when the item or its "msgContent" object is
	 * missing. Types that start with none of IM_, GROUP_ or FIXGROUP_ are ignored.
	 */
	public static void handleMsg(Context ct, JSONObject jsonItem){
		if (jsonItem != null) {
			JSONObject content = jsonItem.optJSONObject("msgContent");
			if (content != null) {
				String type = content.optString("type", "");
				int chatType = 0;
				// 判断聊天的方式 
				String mk = content.optString("mk", "chat");
				if ("chat".equals(mk)) {
					chatType = 0;
				} else if ("fixGroup".equals(mk)) {
					chatType = 1;
				} else if ("group".equals(mk)) {
					chatType = 2;
				}
				// parse returns null for an "isRepeat" item whose virtualMsgId is already stored,
				// so a duplicate push changes nothing.
				if (type.startsWith("IM_")) {// 聊天消息
					IMMessage msg = IMMsgCenter.parse(ct, jsonItem);
					if (msg != null) {
						boolean isShowNotice = true;
						// Messages the current user sent from any device add no unread count. A
						// message the user sent to themselves is shown under the file-assistant
						// name.
						if (msg.senderId.equals(LoginUtil.curUser.id)) {// 自己发的消息（包括自己在个人会话、群组和讨论组中发送的）
							isShowNotice = false;
							if (msg.targetId.equals(LoginUtil.curUser.id)) { // 自己与自己的会话，视其为和文件助手的会话
								msg.targetName = "文件助手";
							}
						}
						// With type 1 the count is added to the stored unread count; with type 0
						// and count 0 the count is reset to 0 while the preview text and time
						// still update.
						if (isShowNotice) {// 累加未读消息数
							IMMsgCenter.noticeList(ct, 1, 1, chatType, msg);
						} else { // 自己发的消息不累加未读消息数，直接更新显示消息
							IMMsgCenter.noticeList(ct, 0, 0, chatType, msg);
						}
						// noticeList has already written "senderId" into msg.content, so the
						// stored message includes that field.
						MessageManager.getInstance(ct).saveIMMessage(msg);
						Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
						msgIntent.putExtra("immessage.key", msg);
						msgIntent.setPackage(ct.getPackageName());
						ct.sendBroadcast(msgIntent);
						// The global private-message do-not-disturb flag suppresses only the
						// status-bar notification. Storage and broadcasts above still happen.
						if (!IMMsgCenter.getDNDFalg(ct)) {//接收消息是否处于私信免打扰状态
							//判断状态栏通知信息显示
							User user = UserManager.getInstance(ct).getUserById(msg.senderId);
							// A notification is posted only when the sender is someone else, or
							// the message is to oneself, and the target conversation is not marked
							// no-disturb. The text is "<sender name>:<content text>".
							if ((!msg.senderId.equals(LoginUtil.curUser.id) ||
									msg.targetId.equals(LoginUtil.curUser.id)) && 
									!IMMsgCenter.isNoDisturb(msg.targetId, msg.targetType)) {
								Util.notify(ct, "chat", msg.targetName,
										user.getName()
												+ ":"
												+ msg.content
														.optString("content"),
										false, jsonItem);
							}
						}
					}
				} else if (type.startsWith("GROUP_")) {// 交互组 讨论组消息
					IMMsgCenter.groupNoteic(jsonItem);
				} else if (type.startsWith("FIXGROUP_")) {// 固定组
					IMMsgCenter.fixGroupNoteic(jsonItem);
				}
			}
		}
	}
	/**
	 * 初始化配置
	 * 
	 * @param ctx
	 *            上下文Context 
	 * @param httpHost
	 *            http服务器根地址
	 * @param mqttServer
	 *            mqtt服务器地址
	 * @param mqttUserId
	 *            mqtt客户端ID
	 * @param appKey
	 *            应用Key
	 */
	public static void initConfig(Context ctx, String httpHost,
			String mqttServer, String mqttUserId, String appKey) {
		// Only forwards the settings to the MsgSyncCenter instance; nothing is kept in this class.
		MsgSyncCenter.getInstance(ctx).initConfig(httpHost, mqttServer,
				mqttUserId, appKey);
	}

	/**
	 * 设置私信免打扰
	 * 
	 * @param falg
	 */
	public static void setDNDFlag(Context ct, boolean falg) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(ct);
		// Stored in the default SharedPreferences under "IMDoNotDisturb", which getDNDFalg reads
		// with a default of false.
		sp.edit().putBoolean("IMDoNotDisturb", falg).commit();
	}

	/**
	 * 获取私信免打扰标志
	 * 
	 * @return 私信免打扰标志 true
	 */
	public static boolean getDNDFalg(Context ct) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(ct);
		return sp.getBoolean("IMDoNotDisturb", false);
	}
	/**
	 * Per-conversation no-disturb flags, held in memory only, keyed by conversation id followed by
	 * the clamped type. For example, id "g7" with type 2 is clamped to 1 and gives the key "g71".
	 */
	private static HashMap<String, Boolean> mapNoDisturb = new HashMap<String, Boolean>();

	/**
	 * 设置免打扰的会话
	 * 
	 * @param id
	 *            会话用户Id
	 * @param type
	 *            会话类型，大于1时按1处理
	 * @param no
	 *            true 免打扰
	 */
	public static void setNoDisturb(String id, int type, boolean no) {
		// Types above 1 are folded into 1, so fixed groups (1) and discussion groups (2) share one
		// key per id, while one-to-one chats (0) keep their own.
		if (type > 1) {
			type = 1;
		}
		if (no) {
			mapNoDisturb.put(id + type, true);
		} else {
			mapNoDisturb.put(id + type, false);
		}
	}

	/**
	 * 获取会话是否免打扰
	 * 
	 * @param id
	 *            会话用户Id
	 * @param type
	 *            会话类型，大于1时按1处理
	 * @return true 免打扰
	 */
	public static boolean isNoDisturb(String id, int type) {
		if (type > 1) {
			type = 1;
		}
		// An id that was never set reads as false, meaning notifications are allowed.
		Boolean b = mapNoDisturb.get(id + type);
		return b == null ? false : b.booleanValue();
	}

	/**
	 * 网络请求
	 * 
	 * @param url
	 *            请求地址
	 * @param args
	 *            请求参数
	 * @param listener
	 *            回调接口
	 */
	public static void requst(Context ctx, String url, JSONObject args,
			MsgSyncCenter.RequstListener listener) {
		// Uses a default of 3 tries.
		requst(ctx, url, args, 3, listener);
	}

	/**
	 * 网络请求
	 * 
	 * @param url
	 *            请求地址
	 * @param args
	 *            请求参数
	 * @param tryTime
	 *            尝试次数
	 * @param l
	 *            回调接口
	 */
	public static void requst(Context ct, String url, JSONObject args,
			int tryTime, final MsgSyncCenter.RequstListener l) {
		// Wraps the caller's listener so that a null listener is allowed. The result or error
		// object is passed through unchanged.
		MsgSyncCenter.getInstance(ct).requstInBackground(url, args, tryTime,
				new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject responce) {
						if (l != null) {
							l.success(responce);
						}
					}

					@Override
					public void faild(JSONObject error) {
						if (l != null) {
							l.faild(error);
						}
					}
				});
	}

	/**
	 * 向服务器登陆
	 * 
	 * @param ct
	 * @param user
	 * @param pwd
	 * @param appKey
	 * @param l
	 */
	public static void login(Context ct, String user, String pwd,
			String appKey, final MsgSyncCenter.RequstListener l) {
		// The JSON is built first. If a put fails, the exception is only logged and the request is
		// still sent with the fields set so far.
		MsgSyncCenter center = MsgSyncCenter.getInstance(ct);
		String deviceId = com.selvono.utils.Util.getDevId(ct);
		final JSONObject args = new JSONObject();
		try {
			args.put("loginName", user);
			args.put("password", pwd);
			args.put("osType", "Android");
			// The API level is sent as a string, for example "28", and "bizInput" is sent as an
			// empty object.
			args.put("osVersion", Build.VERSION.SDK_INT + "");
			args.put("imei", deviceId);
			args.put("appKey", appKey);
			args.put("appVersion", cor.com.module.util.PhoneUtil.getAppVersionName(ct));
			args.put("versionType", "ENABLE");
			args.put("deviceType", "phone");
			args.put("bizInput", new JSONObject());
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		center.login(args, new MsgSyncCenter.RequstListener() {

			@Override
			public void success(JSONObject responce) {
				if (l != null) {
					l.success(responce);
				}
			}

			@Override
			public void faild(JSONObject error) {
				if (l != null) {
					l.faild(error);
				}
			}
		});
	}

	/**
	 * 修改消息阅读状态
	 * 
	 * @param ct
	 * @param msgIds
	 * @param user
	 * @param l
	 */
	public static void updateReadFlag(Context ct, List<String> msgIds,
			User user, MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		JSONArray array = new JSONArray();
		for (String string : msgIds) {
			array.put(string);
		}
		try {
			json.put("msgIds", array);
			// Any non-zero user type is treated as a group, so the ids go under "groupId". Type 0
			// sends them under "senderId".
			if (user.type != 0) {
				json.put("groupId", user.id);
			} else {
				json.put("senderId", user.id);
			}
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(ct, "/mchl/msgReadStatus", json, l);
	}
	/**
	 * 创建讨论组
	 * 
	 * @param ct
	 * @param name
	 *            讨论组名称
	 * @param members
	 *            成员列表
	 * @param l
	 */
	public static void createGroup(final Context ct, final String name,
			final List<User> members, final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("cu", LoginUtil.curUser.getName());
			JSONArray arr = new JSONArray();
			for (User m : members) {
				JSONObject member = new JSONObject();
				member.put("ln", m.id);
				member.put("un", m.getName());
				arr.put(member);
			}
			json.put("mems", arr);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// The same addOrUpdate endpoint also serves renames in updateGroupInfo. Sending no "id"
		// here creates a new group.
		IMMsgCenter.requst(ct, "/api/v1/chat_group/addOrUpdate", json, new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						// The new group id is read from the response's "result" string. An empty
						// string is used if it is missing. The group is saved as type 2, a
						// discussion group, and its "g/<id>" topic is subscribed before the
						// caller's listener runs.
						final Group group = new Group(result.optString(
								"result", ""), name, 2);
						GroupManager.getInstance(ct).saveGroup(group);
						// 订阅topic
						MsgSyncCenter.getInstance(mainContext).addTopic(
								"g/" + group.id);
						if (l != null) {
							l.success(result);
						}
						// The "members joined" system message is posted on the main looper 500 ms
						// after the caller's success callback, so it is built only after the
						// caller has handled the new group.
						Handler handler = new Handler(mainContext
								.getMainLooper());
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								long time = IMMsgCenter.getServerTime();
								// Names are joined with commas and the last comma is cut off.
								// Members A and B give "A,B" followed by the joined text.
								String names = "";
								for (User m : members) {
									names += m.getName() + ",";
								}
								JSONObject jsonContent = new JSONObject();
								try {
									jsonContent.put("type", "sys");
									jsonContent.put(
											"content",
											names.substring(0,
													names.length() - 1)
													+ "加入讨论组");
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								// The synthetic message gets a random UUID as its local id and the
								// estimated server time, with the group as its target. It counts
								// as one unread message in a chatType-2 conversation.
								IMMessage msg = new IMMessage(UUID
										.randomUUID().toString(), time,
										new User(group.id, group.name,
												group.type), false, "kingnode",
										time, jsonContent, 1);
								IMMsgCenter.noticeList(mainContext, 1, 1, 2,
										msg);
								MessageManager.getInstance(mainContext)
										.saveIMMessage(msg);
								Intent msgIntent = new Intent(
										IMPubConstant.ACTION_NEW_MESSAGE);
								msgIntent.putExtra(
										"immessage.key", msg);
								msgIntent.setPackage(mainContext.getPackageName());
								mainContext.sendBroadcast(msgIntent);
							}
						}, 500);
					}

					@Override
					public void faild(JSONObject error) {
						if (l != null) {
							l.faild(error);
						}
					}

				});
	}

	/**
	 * Renames or updates a group through the same addOrUpdate endpoint. The local copy is saved
	 * only after the server reports success.
	 */
	public static void updateGroupInfo(final Context ct, final Group group,
			final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("id", group.id);
			json.put("name", group.name);
			json.put("cu", LoginUtil.curUser.getName());
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(ct, "/api/v1/chat_group/addOrUpdate", json, new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						GroupManager.getInstance(ct).saveGroup(group);

						if (l != null) {
							l.success(result);
						}
					}

					@Override
					public void faild(JSONObject error) {
						if (l != null) {
							l.faild(error);
						}
					}
				});
	}

	/**
	 * 加载组信息
	 * 
	 * @param ct
	 * @param groupId
	 * @param l
	 */
	public static void loadGroupInfo(final Context ct, String groupId,
			 MsgSyncCenter.RequstListener l) {
		// groupId is sent under "id". Contrast getGroupMembersNub and dissolveDiscusstion, which
		// send "groupId".
		JSONObject json = new JSONObject();
		try {
			json.put("id", groupId);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(ct, "/api/v1/chat_group/groupDetail", json, l);
	}
	
	/**
	 * 查询未读消息成员列表
	 * 
	 * @param ct
	 * @param virtualMsgId
	 * @param l
	 */
	public static void findUnreadMembers(Context ct, String virtualMsgId,
			final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("virtualMsgId", virtualMsgId);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// The wrapper adds nothing beyond a null check on the listener; the response is passed
		// through as is.
		IMMsgCenter.requst(ct, "/mchl/msgReadPeopleList", json, new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						if (l != null) {
							l.success(result);
						}
					}

					@Override
					public void faild(JSONObject error) {
						if (l != null) {
							l.faild(error);
						}
					}
				});
	}
	/**
	 * 获取组成员
	 * 
	 * @param ct
	 * @param groupId
	 * @param l
	 */
	public static void getGroupMembers(final Context ct, String groupId,
			final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("id", groupId);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}

		IMMsgCenter.requst(ct, "/api/v1/chat_group/groupEmpList", json, l);
	}
	
	/**
	 * 获取群组成员数量
	 * 
	 * @param ct
	 * @param groupId
	 * @param l
	 */
	public static void getGroupMembersNub(final Context ct,  final String groupId,
			final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("groupId", groupId);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// On success, the count is stored on the locally known group so that sendChatMsg can
		// compute the unread number of later messages.
		IMMsgCenter.requst(ct, "/mchl/getGroupUserNum", json, new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						Group g = GroupManager.getInstance(ct).getGroup(groupId);
						if (g != null) {
							// A response without "num" stores -1. A group that is not known
							// locally is left alone, and saveGroup is not called here.
							g.memberCount = result.optInt("num", -1);
						}
						if (l != null) {
							l.success(result);
						}
					}

					@Override
					public void faild(JSONObject result) {
						if (l != null) {
							l.faild(result);
						}
					}
				});
	}

	/**
	 * 增加讨论组成员
	 * 
	 * @param ct
	 * @param group
	 * @param members
	 * @param l
	 */
	public static void addGroupMembers(Context ct, Group group,
			List<User> members, final MsgSyncCenter.RequstListener l) {
		// Uses "tip" = "add" on the shared managerPerson endpoint. kickGroupMembers and
		// kickFixGroupMembers use the same endpoint with other tips.
		JSONObject json = new JSONObject();
		try {
			JSONArray arr = new JSONArray();
			for (User m : members) {
				JSONObject member = new JSONObject();
				member.put("ln", m.id);
				member.put("un", m.getName());
				arr.put(member);
			}
			json.put("id", group.id);
			json.put("name", group.name);
			json.put("cu", LoginUtil.curUser.getName());
			json.put("tip", "add");
			json.put("mems", arr);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(ct, "/api/v1/chat_group/managerPerson", json, l);
	}

	/**
	 * 删除讨论组成员
	 * 
	 * @param ct
	 * @param g
	 * @param members
	 * @param l
	 */
	public static void kickGroupMembers(final Context ct, final Group g,
			final List<User> members, final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		// Set when the current user is among the members to remove. In that case the request
		// becomes a self-exit.
		boolean flag = false;
		try {
			JSONArray arr = new JSONArray();
			for (User m : members) {
				JSONObject member = new JSONObject();
				member.put("ln", m.id);
				member.put("un", m.getName());
				arr.put(member);
				// When the current user is found, the array is rebuilt with only that member and
				// the loop stops. [A, me, B] therefore sends just [me] with tip "own", and A and B
				// are not removed.
				if (m.id.equals(LoginUtil.curUser.id)) {
					flag = true;
					arr = new JSONArray();
					arr.put(member);
					break;
				}
			}
			json.put("id", g.id);
			json.put("name", g.name);
			json.put("cu", LoginUtil.curUser.getName());
			json.put("tip", flag ? "own" : "remove");// 操作成员的标记
			json.put("mems", arr);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// A final copy so the anonymous callback can read the self-exit decision.
		final boolean flag1 = flag;
		IMMsgCenter.requst(ct, "/api/v1/chat_group/managerPerson", json, new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						// After a self-exit succeeds, the group is dropped locally and its topic
						// is unsubscribed, so no further group pushes arrive.
						if (flag1) { // 自己退出
							GroupManager.getInstance(ct).removeGroup(g.id);
							MsgSyncCenter.getInstance(ct).deleteTopic(
									"g/" + g.id);
						}
						if (l != null) {
							l.success(result);
						}
					}

					@Override
					public void faild(JSONObject result) {
						if (l != null) {
							l.faild(result);
						}
					}
				});
	}

	/**
	 * 解散讨论组
	 * 
	 * @param ct
	 * @param g
	 * @param l
	 */
	public static void dissolveDiscusstion(final Context ct, final Group g,
			final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("groupId", g.id);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// On success, the group is removed locally and its "g/<id>" topic is dropped before the
		// listener is told.
		IMMsgCenter.requst(ct, "/api/v1/chat_group/deleteGroup", json, new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						GroupManager.getInstance(ct).removeGroup(g.id);
						MsgSyncCenter.getInstance(ct)
								.deleteTopic("g/" + g.id);
						if (l != null) {
							l.success(result);
						}
					}

					@Override
					public void faild(JSONObject result) {
						if (l != null) {
							l.faild(result);
						}
					}
				});
	}

	/**
	 * 同意或拒绝加入组
	 * 
	 * @param ct
	 * @param groupId
	 * @param groupName
	 * @param inviterId
	 * @param inviterName
	 * @param agreae
	 * @param l
	 */
	public static void groupAgreeOrRefuse(Context ct, String groupId,
			String groupName, String inviterId, String inviterName,
			boolean agreae, final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			json.put("id", groupId);
			json.put("name", groupName);
			json.put("inviter_id", inviterId);
			json.put("inviter_name", inviterName);
			json.put("invited_id", LoginUtil.curUser.id);
			json.put("invited_name", LoginUtil.curUser.getName());
			json.put("cu", LoginUtil.curUser.getName());
			// The current user is sent as the invited party and as "cu"; the inviter details come
			// from the caller.
			json.put("mark", agreae ? "AGREE" : "REFUSE"); // 同意:AGREE 拒绝:REFUSE
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(ct, "/api/v1/chat_group/agreeOrRefuse", json, l);
	}
	// *****************固定组操作****************/
	/**
	 * 申请加入群组
	 * 
	 * @param ct
	 * @param g
	 * @param l
	 */
	public static void applyFixGroup(Context ct, Group g,
			final MsgSyncCenter.RequstListener l) {
		// Only the group id is sent. The server identifies the applicant from the session.
		JSONObject json = new JSONObject();
		try {
			json.put("groupId", g.id);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(ct, "/api/v1/chat_group/fixGroup_joinApply", json, l);
	}

	/**
	 * 管理员入群申请审核
	 * 
	 * @param context
	 * @param group
	 * @param mems
	 * @param l
	 */
	public static void addFixGroupMember(Context context, Group group,
			List<User> mems, MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			JSONArray arr = new JSONArray();
			// A null member list sends an empty "mems" array.
			for (int i = 0; mems != null && i < mems.size(); i++) {
				JSONObject member = new JSONObject();
				member.put("ln", mems.get(i).id);
				member.put("un", mems.get(i).getName());
				arr.put(member);
			}
			json.put("id", group.id);
			json.put("name", group.name);
			json.put("operateId", LoginUtil.curUser.id);
			json.put("operateName", LoginUtil.curUser.getName());
			json.put("cu", LoginUtil.curUser.getName());
			json.put("tip", "add");
			json.put("mems", arr);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(context, "/api/v1/chat_group/fixGroupUpdate", json, l);
	}

	/**
	 * 踢除固定组成员
	 * 
	 * @param context
	 * @param g
	 * @param members
	 * @param l
	 */
	public static void kickFixGroupMembers(final Context context,
			final Group g, final List<User> members,
			final MsgSyncCenter.RequstListener l) {
		// The member list is sent in full, with no self-exit handling, unlike kickGroupMembers.
		JSONObject json = new JSONObject();
		try {
			JSONArray arr = new JSONArray();
			for (User m : members) {
				JSONObject member = new JSONObject();
				member.put("ln", m.id);
				member.put("un", m.getName());
				arr.put(member);
			}
			json.put("id", g.id);
			json.put("name", g.name);
			json.put("cuId", LoginUtil.curUser.id);
			json.put("cu", LoginUtil.curUser.getName());
			// The tip uses the same string as the FIXGROUP_REMOVE push type that fixGroupNoteic
			// handles.
			json.put("tip", "FIXGROUP_REMOVE");// 操作成员的标记
			json.put("mems", arr);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(context, "/api/v1/chat_group/managerPerson", json, l);
	}

	/**
	 * 固定组审核同意入群
	 * 
	 * @param context
	 * @param group
	 * @param user
	 * @param l
	 */
	public static void fixGroupAgree(final Context context, Group group,
			User user, final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			JSONArray arr = new JSONArray();
			JSONObject member = new JSONObject();
			member.put("ln", user.id);
			member.put("un", user.getName());
			arr.put(member);
			json.put("id", group.id);
			json.put("name", group.name);
			json.put("cuId", LoginUtil.curUser.id);
			json.put("cu", LoginUtil.curUser.getName());
			json.put("tip", "add");
			// Adds "type_status" 1 and "addFlag" 2 to the add request for a single approved
			// member.
			json.put("type_status", 1);
			json.put("addFlag", 2);
			json.put("mems", arr);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(context, "/api/v1/chat_group/managerPerson", json, l);
	}

	/**
	 * 固定组申请拒绝
	 * 
	 * @param context
	 * @param group
	 * @param user
	 * @param l
	 */
	public static void fixGroupRefuse(final Context context, Group group,
			User user, final MsgSyncCenter.RequstListener l) {
		// The rejection goes to its own endpoint, keyed by groupId, groupName and memberId rather
		// than a "mems" array.
		JSONObject json = new JSONObject();
		try {
			json.put("groupId", group.id);
			json.put("groupName", group.name);
			json.put("memberId", user.id);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(context, "/api/v1/chat_group/refuseApplyfixGroup",
				json, l);
	}
	/**
	 * 群聊天通知
	 * 
	 * @param jsonItem
	 */
	private static void groupNoteic(JSONObject jsonItem) {
		// Handles a discussion-group event pushed as part of handleMsg. Each handled event type
		// produces a system message through noticeList, the store and an ACTION_NEW_MESSAGE
		// broadcast, except a self-exit and GROUP_DEL, which go through showSysMsgInList.
		if (mainContext == null) {
			mainContext = AppContext.getInstance();
		}
		try {
			// Events use the server's "sendTime" as the message time. A missing value gives 0,
			// since no default is passed.
			long time = jsonItem.optLong("sendTime");
			JSONObject content = new JSONObject(jsonItem.optString("msgContent",
					""));
			String type = content.optString("type", "");
			String groupId = content.optString("g_id", "");
			// The id and name are read from the short keys "g_id" and "g_name" first, then from
			// "groupId" and "groupName".
			if ("".equals(groupId)) {
				groupId = content.optString("groupId", "");
			}
			String groupName = content.optString("g_name", "");
			if ("".equals(groupName)) {
				groupName = content.optString("groupName", "");
			}
			// A group that is already known keeps its local name. An unknown group is created only
			// for GROUP_ADD; every other event for an unknown group is dropped without a message.
			Group g = GroupManager.getInstance(mainContext).getGroup(groupId);
			if (g != null) {
				groupName = g.name;
			} else if ("GROUP_ADD".equals(type)) {
				g = new Group(groupId, groupName, 2);
			} else {
				return;
			}
			// Saved before the type branches, so even a group that GROUP_DEL removes below is
			// saved first.
			GroupManager.getInstance(mainContext).saveGroup(g);
			
			String inviterId = content.optString("inviter_id", "");
			String inviterName = content.optString("inviter_name", "????");
			// An inviter or invited party who is the current user is rendered as "您" (you).
			// Missing names fall back to "????".
			if (inviterId.equals(LoginUtil.curUser.id)) {
				inviterName = "您";
			}
			String invitedId = content.optString("invited_id", "");
			String invitedName = content.optString("invited_name", "????");
			if (invitedId.equals(LoginUtil.curUser.id)) {
				invitedName = "您";
			}

			// Builds "<inviter>邀请<A>、<B>加入讨论组" (inviter invited A and B to join the discussion
			// group). The current user is shown as "您".
			if ("GROUP_ADD".equals(type)) {
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("type", "sys");
				StringBuffer buf = new StringBuffer();
				buf.append(inviterName).append("邀请");
				JSONArray mems = content.optJSONArray("mems");
				// The separator is added after every entry but the last. Members [A, B, C] give
				// "A、B、C".
				for (int i = 0; mems != null && i < mems.length(); i++) {
					JSONObject member = mems.getJSONObject(i);
					String userId = member.optString("ln", "");
					String userName = member.optString("un", "");
					if (userId.equals(LoginUtil.curUser.id)) {
						buf.append("您");
					} else {
						buf.append(userName);
					}
					if (i != mems.length() - 1) {
						buf.append("、");
					}
				}
				// A push without "mems" is taken to mean the current user was invited.
				if (mems == null) {
					buf.append("您");
				}
				buf.append("加入讨论组");
				jsonContent.put("content", buf.toString());
				IMMessage msg = new IMMessage(UUID.randomUUID().toString(),
						time, new User(g.id, g.name, g.type), false,
						"kingnode", time, jsonContent, 1);
				IMMsgCenter.noticeList(mainContext, 1, 1, 2, msg);
				MessageManager.getInstance(mainContext).saveIMMessage(msg);
				Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
				msgIntent.putExtra("immessage.key", msg);
				msgIntent.setPackage(mainContext.getPackageName());
				mainContext.sendBroadcast(msgIntent);
				// 保存组并订阅topic
				GroupManager.getInstance(mainContext).saveGroup(
						new Group(groupId, groupName, 2));
				MsgSyncCenter.getInstance(mainContext).addTopic("g/" + g.id);
			} else if ("GROUP_AGREE".equals(type)) {// 同意
				// Builds "<invited>通过<inviter>的邀请加入讨论组" (invited accepted inviter's invitation).
				// The inviter is shown as "您" when it is the current user.
				StringBuffer buf = new StringBuffer();
				buf.append(invitedName).append("通过");
				if (inviterId.equals(LoginUtil.curUser.id)) {
					buf.append("您");
				} else {
					buf.append(inviterName);
				}
				buf.append("的邀请加入讨论组");
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("type", "sys");
				jsonContent.put("content", buf.toString());
				IMMessage msg = new IMMessage(UUID.randomUUID().toString(),
						time, new User(g.id, g.name, g.type), false,
						"kingnode", time, jsonContent, 1);
				IMMsgCenter.noticeList(mainContext, 1, 1, 2, msg);
				MessageManager.getInstance(mainContext).saveIMMessage(msg);
				Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
				msgIntent.putExtra("immessage.key", msg);
				msgIntent.setPackage(mainContext.getPackageName());
				mainContext.sendBroadcast(msgIntent);
			} else if ("GROUP_REFUSE".equals(type)) {// 拒绝
				// A refusal is shown as a message from the system sender, type 0, with noticeType,
				// the user and the group kept in the content, rather than inside the group chat.
				JSONObject jsonContent = new JSONObject();
				try {
					jsonContent.put("type", "IM_txt");
					jsonContent.put("noticeType", type);
					jsonContent.put("content", invitedName
							+ "拒绝加入讨论组" + groupName);
					jsonContent.put("id", invitedId);
					jsonContent.put("name", invitedName);
					jsonContent.put("groupId", groupId);
					jsonContent.put("groupName", groupName);
				} catch (JSONException e) {
					LogUtil.exception(e);
				}
				IMMessage msg = new IMMessage(UUID.randomUUID().toString(),
						time, new User("kingnode", "系统消息", 0), false,
						"kingnode", time, jsonContent, 1);
				IMMsgCenter.noticeList(mainContext, 1, 1, 0, msg);
				MessageManager.getInstance(mainContext).saveIMMessage(msg);
				Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
				msgIntent.putExtra("immessage.key", msg);
				msgIntent.setPackage(mainContext.getPackageName());
				mainContext.sendBroadcast(msgIntent);
			} else if ("GROUP_REMOVE".equals(type)) { // 踢人
				// The remover's name comes from "name". Removed users are listed in "reArray" as
				// objects with "ln" and "un".
				String remover = content.optString("name", "????");
				StringBuffer buf = new StringBuffer();
				buf.append(remover).append("将");
				JSONArray arr = content.optJSONArray("reArray");
				// An empty or missing removal list produces no message at all.
				if (arr == null || arr.length() == 0) {
					return;
				}
				for (int i = 0; i < arr.length(); i++) {
					JSONObject removed = arr.optJSONObject(i);
					if (removed == null) {
						continue;
					}
					String id = removed.optString("ln", "");
					// If the current user is among the removed, the group message is dropped. The
					// user gets a system-level "removed you" message, the group is removed
					// locally, its topic is unsubscribed and the method returns.
					if (LoginUtil.curUser.id.equals(id)) {
						buf = new StringBuffer();
						buf.append(remover).append("将您移出讨论组")
								.append(groupName);
						JSONObject jsonContent = new JSONObject();
						jsonContent.put("type", "IM_txt");
						jsonContent.put("content", buf.toString());
						jsonContent.put("noticeType", type);
						jsonContent.put("id", invitedId);
						jsonContent.put("name", remover);
						jsonContent.put("groupId", groupId);
						jsonContent.put("groupName", groupName);
						IMMessage msg = new IMMessage(UUID.randomUUID()
								.toString(), time, new User("kingnode", "系统消息",
								0), false, "kingnode", time, jsonContent, 1);
						IMMsgCenter.noticeList(mainContext, 1, 1, 0, msg);
						MessageManager.getInstance(mainContext).saveIMMessage(
								msg);
						Intent msgIntent = new Intent(
								IMPubConstant.ACTION_NEW_MESSAGE);
						msgIntent.putExtra("immessage.key", msg);
						msgIntent.setPackage(mainContext.getPackageName());
						mainContext.sendBroadcast(msgIntent);
						GroupManager.getInstance(mainContext).removeGroup(
								groupId);
						MsgSyncCenter.getInstance(mainContext).deleteTopic(
								"g/" + groupId);
						return;
					}
					// Entries without a name show as "????". Null entries are skipped.
					buf.append(removed.optString("un", "????"));
					if (i < arr.length() - 1) {
						buf.append("、");
					}
				}
				buf.append("移出讨论组");
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("type", "sys");
				jsonContent.put("content", buf.toString());
				IMMessage msg = new IMMessage(UUID.randomUUID().toString(),
						time, new User(g.id, g.name, g.type), false,
						"kingnode", time, jsonContent, 1);
				IMMsgCenter.noticeList(mainContext, 1, 1, 2, msg);
				MessageManager.getInstance(mainContext).saveIMMessage(msg);
				Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
				msgIntent.putExtra("immessage.key", msg);
				msgIntent.setPackage(mainContext.getPackageName());
				mainContext.sendBroadcast(msgIntent);
			} else if ("GROUP_OWN".equals(type)) {// 自己退出
				// The exiting user is rendered as "您" when "user_id" is the current user; this
				// value then picks the branch below.
				String remover = content.optString("name", "????");
				if (content.optString("user_id", "").equals(
						LoginUtil.curUser.id)) {
					remover = "您";
				}
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("type", "sys");
				jsonContent.put("content", remover + "已退出讨论组");
				// On a self-exit, the group and its topic are dropped and the notice goes to the
				// system conversation, since the group conversation no longer exists. Another
				// member's exit is posted inside the group.
				if (remover.equals("您")) {// 自己退出则直接退出该组，并在聊天列表中提示
					GroupManager.getInstance(mainContext).removeGroup(groupId);
					MsgSyncCenter.getInstance(mainContext).deleteTopic(
							"g/" + groupId);// 退出topic
					jsonContent.put("noticeType", "GROUP");
					jsonContent.put("id", groupId);
					jsonContent.put("groupName", groupName);
					jsonContent.put("content", remover + "已退出讨论组"
							+ groupName);
					showSysMsgInList(time, jsonContent);
				} else {
					IMMessage msg = new IMMessage(UUID.randomUUID().toString(),
							time, new User(g.id, g.name, g.type), false,
							"kingnode", time, jsonContent, 1);
					IMMsgCenter.noticeList(mainContext, 1, 1, 2, msg);
					MessageManager.getInstance(mainContext).saveIMMessage(msg);
					Intent msgIntent = new Intent(
							IMPubConstant.ACTION_NEW_MESSAGE);
					msgIntent.putExtra("immessage.key", msg);
					msgIntent.setPackage(mainContext.getPackageName());
					mainContext.sendBroadcast(msgIntent);
				}
			} else if ("GROUP_UPDATE_NAME".equals(type)) {// 修改名字
				// The new name is read from "g_name" only; the "groupName" fallback used above
				// does not apply here. It is saved before the system message is built.
				groupName = content.optString("g_name", "");
				g.name = groupName;
				GroupManager.getInstance(mainContext).saveGroup(g);
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("type", "sys");
				jsonContent.put("content", inviterName + "已将讨论组名字修改为"
						+ groupName);
				IMMessage msg = new IMMessage(UUID.randomUUID().toString(),
						time, new User(g.id, g.name, g.type), false,
						"kingnode", time, jsonContent, 1);
				IMMsgCenter.noticeList(mainContext, 1, 1, 2, msg);
				MessageManager.getInstance(mainContext).saveIMMessage(msg);
				Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
				msgIntent.putExtra("immessage.key", msg);
				msgIntent.setPackage(mainContext.getPackageName());
				mainContext.sendBroadcast(msgIntent);
			} else if ("GROUP_DEL".equals(type)) { // 删除讨论组
				// A dissolved group's notice is shown through the system conversation, and then
				// the group and its topic are removed.
				JSONObject jsonContent = new JSONObject();
				jsonContent.put("type", "sys");
				jsonContent.put("noticeType", type);
				jsonContent.put("groupId", groupId);
				jsonContent.put("groupName", groupName);
				jsonContent.put("content", "群组已解散");
				showSysMsgInList(time, jsonContent);
				GroupManager.getInstance(mainContext).removeGroup(groupId);
				MsgSyncCenter.getInstance(mainContext).deleteTopic("g/" + groupId);
			}
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
	}

	/**
	 * 固定组操作通知
	 * 
	 * @param jsonItem
	 */
	private static void fixGroupNoteic(JSONObject jsonItem) {
		if (mainContext == null) {
			mainContext = AppContext.getInstance();
		}
		try {
			// Unlike groupNoteic, fixed-group events are timed with the estimated server clock,
			// not with the push's "sendTime".
			long time = getServerTime();
			JSONObject content = new JSONObject(jsonItem.optString(
					"msgContent", ""));
			String type = content.optString("type", "");
			String groupId = content.optString("groupId", "");
			String groupName = content.optString("groupName", "");
			String applyPersonId = content.optString("applyPersonId", "");
			String applyPersonName = content.optString("applyPersonName", "");
			String adminId = content.optString("adminId", "");
			String adminName = content.optString("adminName", "");

			// Apply and refuse pushes may use the alternative keys g_id, g_name, userId and
			// userName, so those are tried when the primary keys are empty.
			if ("FIXGROUP_APPLY".equals(type) || "FIXGROUP_REFUSE".equals(type)) {
				if ("".equals(groupId)) {
					groupId = content.optString("g_id", "");
				}
				if ("".equals(groupName)) {
					groupName = content.optString("g_name", "");
				}
				if ("".equals(applyPersonId)) {
					applyPersonId = content.optString("userId", "");
				}
				if ("".equals(applyPersonName)) {
					applyPersonName = content.optString("userName", "");
				}
			}
			// Fixed-group events always save the group: an existing group takes the pushed name,
			// and a missing one is created as type 1. This happens before the type is checked, so
			// DEL and FORBIDDEN save it and then remove it.
			Group g = GroupManager.getInstance(mainContext).getGroup(groupId);
			if (g != null) {
				g.name = groupName;
			} else {
				g = new Group(groupId, groupName, 1);
			}
			GroupManager.getInstance(mainContext).saveGroup(g);
			// The admin is shown as "您" only when the admin id is the current user and the admin
			// name is not the literal "admin".
			if (adminId.equals(LoginUtil.curUser.id) && !"admin".equals(adminName)) {
				adminName = "您";
			}
			JSONObject jsonContent = new JSONObject();
			jsonContent.put("type", "sys");
			jsonContent.put("noticeType", type);
			jsonContent.put("groupId", groupId);
			jsonContent.put("groupName", groupName);
			// The content built here carries noticeType, groupId and groupName in every branch.
			if ("FIXGROUP_UPDATE".equals(type)) {// 修改组名
				jsonContent.put("content", "群组名字变更为" + groupName);
				showSysMsgInChat(time, g, jsonContent);
			} else if ("FIXGROUP_DEL".equals(type)) {// 删除组
				jsonContent.put("content", "群组已解散");
				showSysMsgInList(time, jsonContent);
				GroupManager.getInstance(mainContext).removeGroup(groupId);
				MsgSyncCenter.getInstance(mainContext).deleteTopic("g/" + groupId);
			} else if ("FIXGROUP_FORBIDDEN".equals(type)) { // 群组禁用
				jsonContent.put("content", "您所在的" + groupName + "群组被禁用了");
				showSysMsgInList(time, jsonContent);
				GroupManager.getInstance(mainContext).removeGroup(groupId);
				MsgSyncCenter.getInstance(mainContext).deleteTopic("g/" + groupId);
			} else if ("FIXGROUP_ACTIVE".equals(type)) { // 启用群组
				jsonContent.put("content", "您所在的" + groupName + "群组被启用了");
				showSysMsgInList(time, jsonContent);
			} else if ("FIXGROUP_SET_ADMIN".equals(type)) { // 设置管理员
				// The new admin comes from "masterId" and "masterName", not from the admin fields
				// read above.
				adminId = content.optString("masterId", "");
				adminName = content.optString("masterName", "");
				if (adminId.equals(LoginUtil.curUser.id)) {
					adminName = "您";
				}
				
				jsonContent.put("content", adminName + "已被设置为管理员");
				showSysMsgInChat(time, g, jsonContent);
			} else if ("FIXGROUP_CANCLE_ADMIN".equals(type)) { // 取消管理员
				jsonContent.put("content", "您的管理员权限已被取消");
				showSysMsgInChat(time, g, jsonContent);
			} else if ("FIXGROUP_ADD".equals(type)) {
				StringBuffer buf = new StringBuffer();
				buf.append(adminName).append("邀请");
				JSONArray mems = content.optJSONArray("mems");
				// Same list format as GROUP_ADD: members joined by "、" after "<admin>邀请". There is
				// no fallback when "mems" is missing.
				for (int i = 0; mems != null && i < mems.length(); i++) {
					JSONObject member = mems.getJSONObject(i);
					String userId = member.optString("ln", "");
					String userName = member.optString("un", "");
					if (userId.equals(LoginUtil.curUser.id)) {
						buf.append("您");
					} else {
						buf.append(userName);
					}
					if (i != mems.length() - 1) {
						buf.append("、");
					}
				}
				buf.append("加入群组");
				jsonContent.put("content", buf.toString());
				showSysMsgInChat(time, g, jsonContent);
			} else if ("FIXGROUP_REMOVE".equals(type)) { // 踢出群组
				StringBuffer buf = new StringBuffer();
				buf.append(adminName).append("将");
				JSONArray mems = content.optJSONArray("mems");
				// If the current user is among the removed, only a system-level notice is posted,
				// and the group and its topic are removed before returning.
				for (int i = 0; mems != null && i < mems.length(); i++) {
					JSONObject member = mems.optJSONObject(i);
					String userId = member.optString("ln", "");
					String userName = member.optString("un", "");
					if (userId.equals(LoginUtil.curUser.id)) {
						buf = new StringBuffer();
						buf.append(adminName).append("将您移出群组");
						jsonContent.put("content", buf.toString());
						showSysMsgInList(time, jsonContent);
						GroupManager.getInstance(mainContext).removeGroup(groupId);
						MsgSyncCenter.getInstance(mainContext)
					    	.deleteTopic("g/" + groupId);
						return;
					}
					buf.append(userName);
					if (i != mems.length() - 1) {
						buf.append("、");
					}
				}
				buf.append("移出群组");
				jsonContent.put("content", buf.toString());
				// When the current user is the admin who removed others, the notice goes to the
				// system conversation instead of the group chat.
				if (adminId.equals(LoginUtil.curUser.id)) {// 管理员操作时不更新聊天界面
					showSysMsgInList(time, jsonContent);
				} else {
					showSysMsgInChat(time, g, jsonContent);
				}
			} else if ("FIXGROUP_APPLY".equals(type)) { // 申请加入群组
				jsonContent.put("content", applyPersonName + "申请加入群组");
				jsonContent.put("applyPersonId", applyPersonId);
				jsonContent.put("applyPersonName", applyPersonName);
				showSysMsgInList(time, jsonContent);
			} else if ("FIXGROUP_AGREE".equals(type)) { // 管理员通过申请
				// An applicant who is the current user is told of the approval and subscribed to
				// the group topic, so group messages start arriving. Other members see
				// "<applicant>通过<admin>的审批加入群组" (applicant joined with admin's approval).
				if (applyPersonId.equals(LoginUtil.curUser.id)) {
					jsonContent.put("content", adminName + "通过您的群组申请");
					MsgSyncCenter.getInstance(mainContext).addTopic(
							"g/" + groupId);
				} else {
					jsonContent.put("content", applyPersonName + "通过"
							+ adminName + "的审批加入群组");
				}
				// A fresh Group with the same id, name and type is passed in.
				showSysMsgInChat(time, new Group(g.id, g.name, g.type), jsonContent);
			} else if ("FIXGROUP_REFUSE".equals(type)) { // 拒绝加入群组
				jsonContent.put("content", "群组申请被拒绝");
				showSysMsgInList(time, jsonContent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 系统信息显示在最外层
	 * 
	 * @param time
	 * @param sysMsg
	 */
	private static void showSysMsgInList(long time, JSONObject sysMsg) {
		// Posts a system message to the conversation with target "系统消息" (system message), type 0,
		// and adds one unread count with chatType 0.
		if (mainContext == null) {
			mainContext = AppContext.getInstance();
		}
		IMMessage msg = new IMMessage(UUID.randomUUID().toString(), time,
				new User("kingnode", "系统消息", 0), false, "kingnode", time,
				sysMsg, 1);
		IMMsgCenter.noticeList(mainContext, 1, 1, 0, msg);
		MessageManager.getInstance(mainContext).saveIMMessage(msg);
		Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
		msgIntent.putExtra("immessage.key", msg);
		msgIntent.setPackage(mainContext.getPackageName());
		mainContext.sendBroadcast(msgIntent);
	}

	/**
	 * 系统消息显示在聊天界面
	 * 
	 * @param time
	 * @param g
	 * @param sysMsg
	 */
	private static void showSysMsgInChat(long time, Group g,
			JSONObject sysMsg) {
		if (mainContext == null) {
			mainContext = AppContext.getInstance();
		}
		// Posts a system message inside the group's own conversation and adds one unread count. It
		// passes chatType 1 even when the group is a discussion group.
		IMMessage msg = new IMMessage(UUID.randomUUID().toString(), time,
				new User(g.id, g.name, g.type), false, "kingnode", time,
				sysMsg, 1);
		IMMsgCenter.noticeList(mainContext, 1, 1, 1, msg);
		MessageManager.getInstance(mainContext).saveIMMessage(msg);
		Intent msgIntent = new Intent(IMPubConstant.ACTION_NEW_MESSAGE);
		msgIntent.putExtra("immessage.key", msg);
		msgIntent.setPackage(mainContext.getPackageName());
		mainContext.sendBroadcast(msgIntent);
	}

	/********************* 会话操作 *******************/
	private static Map<String, JSONObject> mapChatMsgSending = new HashMap<String, JSONObject>();

	/**
	 * 是否正在发送
	 * 
	 * @param localId
	 * @return
	 */
	public static boolean isSending(String localId) {
		// Returns true only between the start of sendChatMsg and its callback for that localId.
		return mapChatMsgSending.get(localId) != null;
	}

	/**
	 * 发送消息
	 * 
	 * @param ct
	 * @param user
	 * @param msg
	 * @param l
	 */
	public static void sendChatMsg(final Context ct, final User user,
			final IMMessage msg, final MsgSyncCenter.RequstListener l) {
		JSONObject json = new JSONObject();
		try {
			// The content is copied through its string form, so the fields added below do not
			// change the caller's msg.content.
			JSONObject msgContent = new JSONObject(msg.content.toString());
			String id = user.id;
			// Type 0 sends to a "receivers" array holding one user id. Type 1 sends to "group_id"
			// with mk "fixGroup", and any other type sends to "group_id" with mk "group". These mk
			// values are the ones handleMsg and parse read back.
			if (user.type == 0) {
				JSONArray receivers = new JSONArray();
				receivers.put(id);
				json.put("receivers", receivers);
				msgContent.put("mk", "chat");
			} else if (1 == user.type) {
				json.put("group_id", id);
				msgContent.put("mk", "fixGroup");
				msgContent.put("groupName", user.getName());
			} else {
				json.put("group_id", id);
				msgContent.put("mk", "group");
				msgContent.put("groupName", user.getName());
			}
			// "rids" carries the target id; parse reads it back as targetId.
			msgContent.put("rids", id);
			msgContent.put("senderName", LoginUtil.curUser.getName());
			msgContent.put("senderImg", "/uf/user/photo/" + LoginUtil.curUser.id);
			msgContent.put("fromDevice", "phone");
			json.put("msgContent", msgContent);
			json.put("sender", LoginUtil.curUser.id);
			// For a group, the unread count is the cached member count minus the sender: 5 members
			// give 4. If the group is not cached, the field is left out. A one-to-one message
			// starts at 1.
			if (user.type != 0) {
				Group group = GroupManager.getInstance(ct).getGroup(id);
				if (group != null) {
					msgContent.put("unReadNumber", group.memberCount - 1);// 群消息时候，未读消息数
				}
			} else {
				msgContent.put("unReadNumber", 1);// 单聊，未读消息数
			}
			msgContent.put("senderName", LoginUtil.curUser.getName());
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// Registered before the request starts, so isSending is true as soon as this method
		// returns.
		mapChatMsgSending.put(msg.localId, json);

		// Local start time, used to measure the round trip for the clock offset.
		final long tick = System.currentTimeMillis();
		IMMsgCenter.requst(ct, "/mchl/sendMsg", json,
				new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject result) {
						mapChatMsgSending.remove(msg.localId);
						// The server's "sendTime" is taken as the server clock at reply time.
						// Without it, the local time is used and the offset comes out close to
						// zero.
						final long time = result.optLong("sendTime",
								new Date().getTime());
						// Example: the request starts at local 1000 and the reply arrives at local
						// 1200 with sendTime 5000. trans is 200, so timeSpan = (5000 − 1200) + 100
						// = 3900.
						long trans = System.currentTimeMillis() - tick;
						// 以半个往返时间修正与服务器的时间差
						timeSpan = (time - new Date().getTime()) + (trans / 2);
						if (l != null) {
							l.success(result);
						}
					}

					@Override
					public void faild(JSONObject result) {
						mapChatMsgSending.remove(msg.localId);
						if (l != null) {
							l.faild(result);
						}
					}
				});
	}

	/**
	 * 获取服务器时间
	 * 
	 * @return
	 */
	public static long getServerTime() {
		// Local time plus the last measured offset. It equals the local time until a send has
		// succeeded.
		return new Date().getTime() + timeSpan;
	}

	/**
	 * 解析
	 * 
	 * @param jsonItem
	 * @return
	 */
	public static IMMessage parse(Context ct, JSONObject jsonItem) {
		IMMessage msg = null;
		if (jsonItem == null) {
			return msg;
		}
		// The sender's virtualMsgId becomes the local id, and it is what the duplicate check below
		// compares against.
		String localId = jsonItem.optString("virtualMsgId", "");
		boolean flag = jsonItem.optBoolean("isRepeat", false); // 是否重复发
		// A repeated push whose id is already stored returns null, and handleMsg then does
		// nothing. A repeat that is not yet stored is parsed normally.
		if (flag && MessageManager.getInstance(ct).exist(localId)) {
			return msg;
		} else {
			long time = jsonItem.optLong("sendTime", new Date().getTime());
			// The send time doubles as the service id. When "sendTime" is missing, both fall back
			// to the current local time.
			long serviceId = time; // 用发送时间充当ID
			boolean sendFlag = false;// 是否是自己发送的消息
			String senderId = jsonItem.optString("sender", "");
			JSONObject content = jsonItem.optJSONObject("msgContent");
			String targetId = content.optString("rids", "");
			// 保存用户
			User user = UserManager.getInstance(ct).getUserById(senderId);
			user.setName(content.optString("senderName", ""));
			UserManager.getInstance(ct).saveUser(user);
			String sync = jsonItem.optString("syncRealUserId", "");
			if (!TextUtils.isEmpty(sync)) {
				user = UserManager.getInstance(ct).getUserById(sync);
				user.setName(jsonItem.optString("syncRealUserName", ""));
				UserManager.getInstance(ct).saveUser(user);
			}
			// For group messages, the target user is replaced by the group itself, as a User with
			// the group's id, name and type. "group" and "fixGroup" are matched ignoring case.
			if ("group".equalsIgnoreCase(content.optString("mk", "chat"))) {// 讨论组消息
				Group g = GroupManager.getInstance(ct).getGroup(targetId);
				// An unknown group is created from the message's "groupName" ("????" if absent)
				// and its topic is subscribed. checkGroup then drops it again if its member list
				// cannot be fetched.
				if (g == null) {
					g = new Group(targetId, content.optString("groupName",
							"????"), 2);
					MsgSyncCenter.getInstance(mainContext).addTopic(
							"g/" + g.id);
					checkGroup(ct, targetId);
				}
				GroupManager.getInstance(ct).saveGroup(g);
				user = new User(g.id, g.name, g.type);
			} else if ("fixGroup".equalsIgnoreCase(content.optString("mk",
					"chat"))) {// 固定组消息
				Group g = GroupManager.getInstance(ct).getGroup(targetId);
				if (g == null) {
					g = new Group(targetId, content.optString("groupName",
							"????"), 1);
					MsgSyncCenter.getInstance(mainContext).addTopic(
							"g/" + g.id);
					checkGroup(ct, targetId);
				}
				GroupManager.getInstance(ct).saveGroup(g);
				user = new User(g.id, g.name, g.type);
			}
			
			// Text and share messages get status 1 and others 0. Image, audio and file messages
			// have their content replaced by the placeholders "[图片]" (image), "[语音]" (voice) and
			// "[文件]" (file) for previews.
			int status = 0; // 消息状态
			String type = content.optString("type", "IM_txt");
			try {
				if ("IM_txt".equals(type) || "IM_share".equals(type)) {
					status = 1;
				} else if ("IM_img".equals(type)) {
					content.put("content", "[图片]");
				} else if ("IM_audio".equals(type)) {
					content.put("content", "[语音]");
				} else if ("IM_file".equals(type)) {
					content.put("content", "[文件]");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			msg = new IMMessage(localId, serviceId, user, sendFlag, senderId,
					time, content, status);
			// The unread count the sender attached in sendChatMsg; 0 if it is absent.
			msg.unReadNumber = content.optInt("unReadNumber", 0);
		}
		return msg;
	}

	/**
	 * 检查组信息，获取成员失败时移除该组
	 * 
	 * @param id
	 */
	private static void checkGroup(final Context ct, final String id) {
		// Success is ignored. Only a failed member request removes the group created by parse.
		getGroupMembers(ct, id, new MsgSyncCenter.RequstListener() {

			@Override
			public void success(JSONObject result) {
			}

			@Override
			public void faild(JSONObject result) {
				GroupManager.getInstance(ct).removeGroup(id);
			}

		});
	}

	/**
	 * 刷新消息通知
	 * 
	 * @param ct
	 *            context
	 * @param type
	 *            0 全量刷新
	 * @param count
	 *            追加数量
	 * @param msg
	 */
	public static synchronized void noticeList(Context ct, int type, int count,
			int chatType, IMMessage msg) {
		// Keyed by target id and type, so a person and a group with the same id keep separate
		// notices. A missing notice starts at count 0 with the message's time.
		Notice notice = NoticeManager.getInstance(ct).getNotice(msg.targetId,
				msg.targetType);// 根据targetId判断是群组消息还是个人消息
		if (notice == null) {
			notice = new Notice(msg.targetId, msg.targetType, 0, msg.time, "",
					(long) 0, "");
		}
		// Type 0 sets the count outright. Any other type adds to it, with a stored −1 treated as
		// 0: −1 plus 1 gives 1, and 3 plus 1 gives 4.
		if (type == 0) {
			notice.msgCount = count;
		} else {
			if (-1 == notice.msgCount) {
				notice.msgCount = 0;
			}
			notice.msgCount += count;
		}
		// Writes "senderId" into the message's own content object, so the caller's msg and
		// anything saved from it afterwards carry the field. The notice keeps the full content
		// JSON as its preview.
		try {
			msg.content.put("senderId", msg.senderId);
			notice.content = msg.content.toString();// notice.content 里面存的是通知的消息内容
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		// The notice takes the message time, so its time moves with the newest message, even one
		// that is older than the last.
		notice.time = msg.time;
		NoticeManager.getInstance(ct).saveNotice(notice);
		// 更新消息界面
		Intent it = new Intent(IMPubConstant.ACTION_UPDATE_NOTICE);
		// Listeners receive the message, the mode and the count, so they can update the list
		// without reloading. The second broadcast below has no package set.
		it.putExtra("msg", msg);
		it.putExtra("type", type);
		it.putExtra("count", count);
		it.setPackage(ct.getPackageName());
		ct.sendBroadcast(it);
		// 更新acitvity 主界面未读信息数
		ct.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_MSG_COUNT));
	}
	/**
	 * 指定主管理员（一般用于管理员接班，转让）
	 * 
	 * @param context
	 * @param groupId
	 * @param masterName
	 * @param masterId
	 * @param reMasterName
	 * @param reMasterId
	 * @param l
	 */
	public static void fixGroupUpdate(Context context, String groupId, String masterName, 
			String masterId, String reMasterName, String reMasterId, MsgSyncCenter.RequstListener l) {
		// Transfers the main admin role. The array holds one object with the current master and
		// the replacement, sent with tip "replaceMaster".
		JSONObject json = new JSONObject();
		JSONArray mems = new JSONArray();
		JSONObject value = new JSONObject();
		try {
			// The object is added to the array before it is filled; the array holds the same
			// object, so the values put afterwards are sent.
			mems.put(value);
			value.put("masterName", masterName);
			value.put("masterId", masterId);
			value.put("reMasterName", reMasterName);
			value.put("reMasterId", reMasterId);
			json.put("mems", mems);
			json.put("tip", "replaceMaster");
			json.put("id", groupId);
		} catch (JSONException e) {
			LogUtil.exception(e);
		}
		IMMsgCenter.requst(context, "/api/v1/chat_group/fixGroupUpdate", json, l);
	}
	
	// 私信撤回
	public static void handleSingleWithdraw(Context ct, JSONObject jsonItem) {
		// Handles a recalled one-to-one message. It tells an open chat screen, rewrites the stored
		// message as a system line, and updates the conversation's notice.
		JSONObject content = jsonItem.optJSONObject("msgContent");
		String msgId = content.optString("virtualMsgId", "");
		Intent intent = new Intent(IMPubConstant.ACTION_SINGLE_WITHDRAW_MESSAGE); // 聊天界面更新
		intent.putExtra("immessage.id", msgId);
		// "OTHER" marks the recall as coming from a push rather than from a local action.
		intent.putExtra("sender", "OTHER");
		intent.setPackage(ct.getPackageName());
		ct.sendBroadcast(intent);
		// 聊天消息更新
		String senderId = content.optString("senderId", "");
		User user = UserManager.getInstance(ct).getUserById(senderId);
		// The stored message becomes a "sys" line reading "<name>撤回了一条消息" (name recalled a
		// message), and the notice preview gets the same text as "IM_txt".
		JSONObject updateContent = getWithDrawJsonObject(user, "sys");
		MessageManager.getInstance(ct).updateMessageContent(msgId, updateContent);
		// 信息列表更新（单聊时，接方为senderid,发方为receiveid）
		JSONObject noticeContent = getWithDrawJsonObject(user, "IM_txt");
		// One-to-one notices are keyed by the other party. If the current user sent the recalled
		// message, the notice key switches to "receiveId", falling back to the sender.
		boolean selfSent = LoginUtil.curUser.id.equals(senderId);
		if (LoginUtil.curUser.id.equals(senderId)) {
			senderId = content.optString("receiveId", senderId);
		}
		Notice notice = NoticeManager.getInstance(ct).getNotice(senderId, 0);
		// Only a message received from someone else lowers the unread count, and never below zero.
		if (!selfSent && notice.msgCount > 0) {
			notice.msgCount--;
		}
		notice.content = noticeContent.toString();
		NoticeManager.getInstance(ct).saveNotice(notice);
		ct.sendBroadcast(new Intent(IMPubConstant.ACTION_BACKGROUND_WITHDRAW_MESSAGE_KIM));
	}

	// 群撤回
	public static void handleGroupWithdraw(Context ct, JSONObject jsonItem) {
		// Handles a recalled group message in the same way as handleSingleWithdraw, with "groupId"
		// in the broadcast so the chat screen can match it.
		JSONObject content = jsonItem.optJSONObject("msgContent");
		String msgId = content.optString("virtualMsgId", "");
		String groupId = content.optString("groupId");
		// 聊天界面更新
		Intent intent = new Intent(IMPubConstant.ACTION_GROUP_WITHDRAW_MESSAGE);
		intent.putExtra("immessage.id", msgId);
		intent.putExtra("sender", "OTHER");
		intent.putExtra("groupId", groupId);
		intent.setPackage(ct.getPackageName());
		ct.sendBroadcast(intent);
		// 聊天消息更新
		String senderId = content.optString("senderId", "");
		User user = UserManager.getInstance(ct).getUserById(senderId);
		JSONObject updateContent = getWithDrawJsonObject(user, "sys");
		MessageManager.getInstance(ct).updateMessageContent(msgId, updateContent);
		// 信息列表更新
		JSONObject noticeContent = getWithDrawJsonObject(user, "IM_txt");
		Group g = GroupManager.getInstance(ct).getGroup(groupId);
		// The notice is looked up with the group's stored type. If the group is not known locally,
		// the notice is not touched, though the stored message is still rewritten.
		Notice notice = g == null ? null : NoticeManager.getInstance(ct).getNotice(groupId, g.type);
		if (notice != null) {
			if (!LoginUtil.curUser.id.equals(senderId) && notice.msgCount > 0) {
				notice.msgCount--;
			}
			notice.content = noticeContent.toString();
			NoticeManager.getInstance(ct).saveNotice(notice);
		}
		ct.sendBroadcast(new Intent(IMPubConstant.ACTION_BACKGROUND_WITHDRAW_MESSAGE_KIM)); 
	}
	
	/**
	 * Builds the recall text for the given user with the given message type. The current user is
	 * shown as "您".
	 */
	private static JSONObject getWithDrawJsonObject(User user, String type) {
		JSONObject content = new JSONObject();
		try {
			content.put("type", type);
			String name = user.getName();
			// A JSON error is only printed; the object is returned with whatever fields were set.
			if (LoginUtil.curUser.id.equals(user.id)) {
				name = "您";
			}
			content.put("content", name + "撤回了一条消息");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
	
	// 私信未读消息数推送更新
	public static void updataSingleUnReadCount(Context ct, JSONObject jsonItem) {
		try {
			JSONObject content = jsonItem.optJSONObject("msgContent");
			// Handles a read-receipt push for a one-to-one chat: either every message was read or
			// a list of per-message counts is given.
			JSONArray msgReadNotice = content.optJSONArray("msgReadNotice");
			content.optString("receiverId", "");
			// Without a list, the whole conversation counts as read, so the notice for "senderId"
			// is set to 0 and the message list is refreshed.
			if (msgReadNotice == null) {// 全部阅读，未读消息降为0
				Notice notice = NoticeManager.getInstance(ct)
						.getNotice(content.optString("senderId"), 0);
				notice.msgCount = 0;
				NoticeManager.getInstance(ct).saveNotice(notice);
				// 更新信息列表
				ct.sendBroadcast(new Intent(IMPubConstant.ACTION_UPDATE_NOTICE));
			} else {
				// Each entry gives a message's virtualMsgId and its new unread number. The number
				// is read as a string and parsed as an int, so "2" stores 2.
				for (int i = 0; i < msgReadNotice.length(); i++) { // 逐条更新消息的未读数
					JSONObject object = (JSONObject) msgReadNotice.get(i);
					String virtualMsgId = object.optString("virtualMsgId", "");
					String unReadNumber = object.optString("unReadNumber", "0");
					object.optString("totalNumber", "0");

					// A non-numeric unReadNumber throws NumberFormatException, which this catch
					// does not handle.
					MessageManager.getInstance(ct).unReadCount(
							Integer.parseInt(unReadNumber), virtualMsgId);
					// The chat screen is told only while ChatActivity is in the foreground. The
					// stored count is updated either way.
					if (ChatActivity.isForeground) {
						// 更新【未读消息数】
						Intent intent = new Intent(IMPubConstant.ACTION_SINGLE_UPDATAUNREADCOUNT);
						intent.setPackage(ct.getPackageName());
						intent.putExtra("virtualMsgId", virtualMsgId);
						intent.putExtra("unReadNumber", unReadNumber);
						ct.sendBroadcast(intent);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	//群组未读消息推送数据
		public static void updataGroupUnReadCount(Context ct, JSONObject jsonItem) {
			try {
				JSONObject content = jsonItem.optJSONObject("msgContent");
				// getJSONArray throws when the list is missing, so a push without "msgReadNotice"
				// updates nothing; the catch below only prints it.
				JSONArray msgReadNotice = content.getJSONArray("msgReadNotice");
				for (int i = 0; i < msgReadNotice.length(); i++) {
					JSONObject object = (JSONObject) msgReadNotice.get(i);
					String virtualMsgId = object.optString("virtualMsgId", "");
					String unReadNumber = object.optString("unReadNumber", "0");
					object.optString("totalNumber", "0");

					// Same per-message update as the one-to-one case, broadcast with the group
					// action when ChatActivity is in the foreground.
					MessageManager.getInstance(ct).unReadCount(
							Integer.parseInt(unReadNumber), virtualMsgId);
					Log.i("count", unReadNumber);
					if (ChatActivity.isForeground) {
						// 更新【未读消息数】
						Intent intent = new Intent(
								IMPubConstant.ACTION_GROUP_UPDATAUNREADCOUNT);
						intent.setPackage(ct.getPackageName());
						intent.putExtra("virtualMsgId", virtualMsgId);
						intent.putExtra("unReadNumber", unReadNumber);
						ct.sendBroadcast(intent);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
}
