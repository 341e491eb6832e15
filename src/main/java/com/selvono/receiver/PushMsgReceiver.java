/*
 * Handles the push-arrival broadcast by pulling pending messages from MsgSyncCenter and routing
 * each item by the type in its msgContent object. IM traffic, withdrawals and read receipts go to
 * IMMsgCenter; session and upgrade commands go to mxmPush, which may clear local data or exit the
 * app before notifying; other types are module notices for calnelorPush, which stores a sender
 * User and an IMMessage and then notifies.
 */
package com.selvono.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.selvono.AppContext;
import com.selvono.data.DataCache;
import com.selvono.data.db.AccountDao;
import com.selvono.data.db.DbOpenHelper;
import com.selvono.entity.ModuleFunc;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.ImageUtil;
import com.selvono.im.util.Util;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.AppManager;
import com.selvono.utils.FilePathUtils;
import com.selvono.utils.LogUtil;
import com.selvono.utils.PubConstant;

import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMsgReceiver extends BroadcastReceiver {

	public static final String TAG = "PushMsg";

	protected Context mContext;
	private static long timeSpan = 0l;

	@Override
	public void onReceive(final Context ct, Intent arg1) {
		this.mContext = ct;

		// Only broadcasts whose package extra equals this app's package name are processed; a
		// missing extra also returns here.
		String inPackage = arg1.getStringExtra("package");
		if (!ct.getPackageName().equals(inPackage))
			return;

		MsgSyncCenter sc = MsgSyncCenter.getInstance(ct);
		// Messages are pulled only while MsgSyncCenter reports a logged-in session; otherwise the
		// broadcast is dropped.
		if (sc.isLogined())
			sc.startGetMsg(new MsgSyncCenter.GetMsgCallback() {
				@Override
				public void newMsg(JSONArray msgs) {
					for (int ii = 0; ii < msgs.length(); ii++) {
						JSONObject jsonItem = msgs.optJSONObject(ii);
						if (jsonItem != null) {
							LogUtil.d(TAG, jsonItem.toString());
							JSONObject jsonItem_mxm = jsonItem
									.optJSONObject("msgContent");
							String appkey = jsonItem_mxm.optString("appkey",
									"");
							// An empty appkey, PubConstant.APP_KEY or "im" passes; any other value
							// skips the item, e.g. appkey "abc" never reaches the routing below.
							if (!"".equals(appkey)
									&& !PubConstant.APP_KEY.equals(appkey))
								if (!"im".equals(appkey))
									continue;
							String type = jsonItem_mxm.optString("type", "");
							// The match is case-sensitive: types containing "update" or "UPGRADE"
							// with a .plist newUrl are dropped, while "upgrade_0" does not match
							// and reaches mxmPush.
							if ((type.contains("update") || type
									.contains("UPGRADE"))
									&& jsonItem_mxm.optString("newUrl")
											.contains(".plist")) {
								continue;
							} else if ("VCARD_IMAGE_UPDATED".equals(type)) {
								// The avatar URL is rebuilt from the app host and userId; cache
								// removal is posted to the main looper, and this branch raises no
								// notification.
								final String filePath = AppContext
										.getInstance().getAppHost()
										+ "/uf/user/photo/"
										+ jsonItem_mxm.optString("userId");
								Handler mHandler = new Handler(
										ct.getMainLooper());
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										// 清除缓存
										ImageUtil.remove(filePath);
									}
								});
							} else if ("MESSAGE_WITHDRAWAL_SINGLE_CHAT"
									.equals(type)) {
								// 单聊撤回消息
								IMMsgCenter.handleSingleWithdraw(ct,
										jsonItem);
								continue;
							} else if ("MESSAGE_WITHDRAWAL_GROUP_CHAT"
									.equals(type)) {
								// 群聊撤回消息
								IMMsgCenter.handleGroupWithdraw(ct, jsonItem);
								continue;
							} else if ("MESSAGE_READ_SINGLE_CHAT"
									.equals(type)) {
								// 单聊消息已读 更新未读数
								IMMsgCenter.updataSingleUnReadCount(ct,
										jsonItem);
								continue;
							} else if ("MESSAGE_READ_GROUP_CHAT"
									.equals(type)) {
								// 群聊消息已读 更新未读数
								IMMsgCenter.updataGroupUnReadCount(ct,
										jsonItem);
								continue;
							} else if (type.startsWith("IM_")
									|| type.startsWith("FRIEND_")
									|| type.startsWith("GROUP_")
									|| type.startsWith("FIXGROUP_")) {
								IMMsgCenter.handleMsg(ct, jsonItem);
								continue;
							} else if ("dwline".equals(type)
									|| "clearClient".equals(type)
									|| "clearDevice".equals(type)
									|| "sys".equals(type)
									|| type.startsWith("upgrade")) {
								mxmPush(mContext, jsonItem);
							} else {
								calnelorPush(mContext, jsonItem);
							}
						}
					}
				}

				@Override
				public void err(JSONObject err) {
				}
			});

	}

	/**
	 * Acts on a system command, then notifies. When type contains "upgrade" and message ends in
	 * "plist", the method does nothing at all.
	 */
	public static void mxmPush(Context mContext, JSONObject jsonItem) {
		JSONObject jsonItem_mxm;
		jsonItem_mxm = jsonItem.optJSONObject("msgContent");
		String notificationUri = jsonItem_mxm.optString("type", "");
		String notificationMessage = jsonItem_mxm.optString("message", "");
		String notificationTitle = jsonItem_mxm.optString("title", "");
		// 如果是更新地址.plist则不做处理;
		if (notificationUri.contains("upgrade")
				&& notificationMessage.endsWith("plist")) {
		} else {
			if ("clearClient".equals(notificationUri)
					|| "clearDevice".equals(notificationUri)) {
				// 清除本机数据库 与 缓存数据
				DbOpenHelper.getInstance(mContext).closeDB();
				FilePathUtils.deleteAllCacel();
			}
			// All three commands exit the app; the second argument is true only for clearDevice,
			// and clearing above runs before this exit call.
			if ("dwline".equals(notificationUri)
					|| "clearClient".equals(notificationUri)
					|| "clearDevice".equals(notificationUri)) {
				// 下线或清除数据后退出应用
				AppManager.getAppManager().AppExit(mContext,
						"clearDevice".equals(notificationUri));
			}
			if ("upgrade_0".equals(notificationUri)
					|| "upgrade_1".equals(notificationUri)) {
				DataCache.getInstance().put(PubConstant.UPDATE_REMARK, "");
			}
			Util.notify(mContext, notificationUri,
					notificationTitle, notificationMessage, true, jsonItem);
		}
	}

	/**
	 * message must itself be JSON text holding funcKey, funcName and icon; if it does not parse,
	 * the JSONException is caught and nothing is saved or notified.
	 */
	public static void calnelorPush(Context mContext, JSONObject jsonItem) {
		JSONObject jsonItem_mxm;
		jsonItem_mxm = jsonItem.optJSONObject("msgContent");
		String type = jsonItem_mxm.optString("type", "");
		String title = jsonItem_mxm.optString("title", "");
		String message = jsonItem_mxm.optString("message", "");

		try {
			JSONObject jsonObj = new JSONObject(message);
			String funcKey = jsonObj.optString("funcKey");
			String title2 = jsonObj.optString("funcName");
			String imgUrl = jsonObj.optString("icon");
			// sendTime defaults to now when absent; the same value is passed twice to the
			// IMMessage constructor.
			long send = jsonItem.optLong("sendTime", new Date().getTime());

			JSONObject imjson = new JSONObject();
			try {
				imjson.put("content", title);
				imjson.put("param", jsonItem);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// funcKey becomes the sender's id and funcName its name; the avatar URL is the app
			// host followed by the icon path as given.
			User sendUser = new User(funcKey, title2, 0);
			sendUser.setImgUrl(AppContext.getInstance().getAppHost() + imgUrl);
			UserManager.getInstance(mContext).saveUser(sendUser);

			IMMessage imMessage = new IMMessage(UUID.randomUUID().toString(),
					send, sendUser, false, type, send, imjson, 1);

			IMMsgCenter.noticeList(mContext, 1, 1, 0, imMessage);

			// 模块通知
			String notifyName = "";
			String moduleKey = type;
			AccountDao ad = new AccountDao(mContext);
			ModuleFunc mf = ad.findFuncByKey(moduleKey);
			// The title comes from the locally stored module found by the push type, else
			// funcName.
			if (mf != null)
				notifyName = mf.getFtitle();
			else {
				notifyName = title2;// 可能有为空的情况，就用模块名称。
			}
			Util.notify(mContext, type, notifyName,
					title, false, jsonItem);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
