/*
 * Lets JavaScript in a WebView drive instant-messaging actions: opening a chat, sharing content
 * into a chat, creating a group, renaming it, and adding or removing its members. Each method
 * exposed to the page parses a JSON string, may write page-supplied member names into the user
 * store, and then works through AccessInstance pickers, the GroupManager cache and IMMsgCenter
 * requests. The outcome goes back to the page through callback, which checks the function name and
 * builds a javascript: URL, and loadUrl, which posts that URL to the handler before the WebView
 * runs it. SJson and FJson give every result the same status/msg shape.
 */
package com.selvono.im.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.activity.WebViewActivity;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.entity.Group;
import com.selvono.im.entity.User;
import com.selvono.im.manager.GroupManager;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.manager.UserManager;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5调用接口
 * 
 */
public class ImFunc {

	/**
	 * Used for manager lookups, starting ChatActivity and showing toasts.
	 */
	private Context ct;
	/**
	 * Together with handler, the only route back to the page; if either is null, every callback is
	 * silently dropped.
	 */
	private WebViewActivity.IfWebview webview;
	private Handler handler;
	private UserManager userManager;
	private GroupManager groupManager;

	/**
	 * The two managers are singletons fetched once here and shared by all methods.
	 */
	public ImFunc(Context context, Handler handler, WebViewActivity.IfWebview v) {
		this.ct = context;
		this.handler = handler;
		this.webview = v;
		userManager = UserManager.getInstance(ct);
		groupManager = GroupManager.getInstance(ct);
	}

	/**
	 * 在WebView中加载指定的url
	 * 
	 * @param url
	 */
	private void loadUrl(final String url) {
		// Methods marked @JavascriptInterface are invoked on a WebView background thread, so the
		// load is posted to the handler's thread instead of being run directly.
		if (handler != null && webview != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ImFunc.this.webview.loadUrl(url);
					LogUtil.d("HTML5", url);
				}
			});
		}
	}

	/**
	 * H5回调，结果以转义后的字符串传给回调函数
	 */
	private void callback(String callback, JSONObject json) {
		// The name must be a plain or dotted identifier path: "app.onDone" passes, while
		// "alert(1)" or "a;b" is rejected. An omitted sCallback or fCallback defaults to "", which
		// also fails the pattern, so the result is only logged.
		if (callback == null
				|| !callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
			LogUtil.d("HTML5", "invalid callback name: " + callback);
			return;
		}
		// quote turns the JSON text into a JavaScript string literal, so the page function
		// receives a string such as "{\"status\":\"success\",...}" and must parse it itself.
		this.loadUrl("javascript:" + callback + "(" + JSONObject.quote(json.toString()) + ");");
	}

	/**
	 * 跳转到聊天页面
	 * 
	 * H5传递如下参数：
	 * {'id':'',//联系人id或讨论组id，为空时弹出人员选择
	 *  'name':'',//联系人姓名
	 *  'type':0,//0为个人，其他为讨论组
	 *  'sCallback':'',//成功回调
	 *  'fCallback':''//失败回调
	 * }
	 * @param json
	 */
	@JavascriptInterface
	public void chatTo(String json) {
		LogUtil.d("HTML5", "imfunc.chatTo(" + json + ")");
		try {
			JSONObject jsonObject = new JSONObject(json);
			final String sCallback = jsonObject.optString("sCallback", "");
			final String fCallback = jsonObject.optString("fCallback", "");
			String id = jsonObject.optString("id", "");
			String name = jsonObject.optString("name", "");
			int type = jsonObject.optInt("type", 0);

			// With no id, the user picks a chat target, and the picker supplies both the id and
			// the type.
			if (TextUtils.isEmpty(id)) {
				AccessInstance.getInstance(ct).startChooseChatUser(
						new AccessInstance.ChooseChatUserCallBack() {

							@Override
							public void result(String id, int type) {
								Intent intent = new Intent(ct,
										ChatActivity.class);
								intent.putExtra("id", id);
								intent.putExtra("type", type);
								// CLEAR_TOP closes activities above any ChatActivity already in
								// the task, so repeated calls do not keep stacking chat screens.
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								ct.startActivity(intent);
								// The success callback is sent only after the chat screen has been
								// started.
								callback(sCallback, new SJson("\u8df3\u8f6c\u6210\u529f"));
							}

							@Override
							public void cancel() {
								callback(fCallback, new FJson("cancel"));
							}
						});
			} else {
				// Type 0 is a person. Any other value, for example 1 or 2, is treated as a group.
				if (type == 0) {
					User user = userManager.getUserById(id);
					// The page-supplied name overwrites the stored name for this user before the
					// chat opens.
					user.setName(name);
					userManager.saveUser(user);
				} else {
					Group group = groupManager.getGroup(id);
					// Groups must already be known locally. Unknown ids fail with a fixed message
					// and open nothing.
					if (group == null) {
						callback(fCallback, new FJson("\u4e0d\u5b58\u5728\u7684\u8ba8\u8bba\u7ec4\u6216\u975e\u8ba8\u8bba\u7ec4\u6210\u5458"));
						return;
					}
				}

				Intent intent = new Intent(ct, ChatActivity.class);
				intent.putExtra("id", id);
				intent.putExtra("type", type);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ct.startActivity(intent);
				callback(sCallback, new SJson("\u8df3\u8f6c\u6210\u529f"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 选择聊天对象，将内容分享到聊天页面
	 * 
	 * H5传递如下参数：
	 * {'sCallback':'',//成功回调
	 *  'fCallback':'',//失败回调
	 *  'imgUrl':'',//文章头像Url
	 *  'title':'',//文章的title
	 *  'type':'image/text'//可分享文章或图片
	 *  'url':'',//图片地址 或url地址
	 *  'content':'',//文章的html内容
	 *  'funcKey':''
	 *  }
	 */
	@JavascriptInterface
	public void shareMsg(String json) {
		LogUtil.d("HTML5", "imfunc.shareMsg(" + json + ")");
		try {
			JSONObject jsonObject = new JSONObject(json);
			final String sCallback = jsonObject.optString("sCallback", "");
			final String fCallback = jsonObject.optString("fCallback", "");
			// These reads use no default, so a missing key becomes an empty string in the share
			// payload.
			String imgUrl = jsonObject.optString("imgUrl");
			String title = jsonObject.optString("title");
			String content = jsonObject.optString("content");
			String url = jsonObject.optString("url");
			String type = jsonObject.optString("type");
			String funcKey = jsonObject.optString("funcKey");

			// The payload is built once, before the picker opens, and travels to ChatActivity as
			// the "shareInfo" string extra.
			final JSONObject shareJson = new JSONObject();
			try {
				shareJson.put("type", type);
				shareJson.put("imgUrl", imgUrl);
				shareJson.put("title", title);
				shareJson.put("url", url);
				shareJson.put("funcKey", funcKey);
				shareJson.put("content", content);
			} catch (JSONException e) {
				LogUtil.exception(e);
			}

			AccessInstance.getInstance(ct).startChooseChatUser(
					new AccessInstance.ChooseChatUserCallBack() {

						@Override
						public void result(String id, int type) {
							// Unlike chatTo, success is reported before ChatActivity is started.
							callback(sCallback, new SJson("\u5206\u4eab\u6210\u529f"));
							Intent intent = new Intent(ct, ChatActivity.class);
							intent.putExtra("id", id);
							intent.putExtra("type", type);
							intent.putExtra("shareInfo", shareJson.toString());
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							ct.startActivity(intent);
						}

						@Override
						public void cancel() {
							callback(fCallback, new FJson("cancel"));

						}
					});

		} catch (Exception e) {
			LogUtil.exception(e);
			ToastUtil.showToast(ct, R.string.js_parameter_error_txt);

		}

	}

	/**
	 * 创建群聊,创建成功后无需跳转，停留在当前页面。
	 * 
	 * H5需传递如下参数：
	 * var json = {
	 * 'sCallback' : '',//成功回调
	 * 'fCallback' : '',//失败回调
	 * 'name': '',//讨论组名
	 * 'mems' : [{'id' : '','name':''}]//成员，没有成员时弹出人员选择
	 * }; imFunc.createGroup(JSON.stringify(json));
	 */
	@JavascriptInterface
	public void createGroup(String json) {
		LogUtil.d("HTML5", "imfunc.createGroup(" + json + ")");
		try {
			JSONObject jsonObject = new JSONObject(json);
			final String sCallback = jsonObject.optString("sCallback", "");
			final String fCallback = jsonObject.optString("fCallback", "");
			final String name = jsonObject.optString("name", "");
			JSONArray mems = jsonObject.optJSONArray("mems");
			List<User> members = new ArrayList<User>();
			// The null check in the condition makes a missing "mems" array run zero iterations.
			for (int i = 0; mems != null && i < mems.length(); i++) {
				JSONObject mem = mems.optJSONObject(i);
				String userId = mem.optString("id", "");
				// 非当前用户才加入IM库
				if (!userId.equals((LoginUtil.curUser.id))) {
					String userName = mem.optString("name", "");
					User user = userManager.getUserById(userId);
					user.setName(userName);
					userManager.saveUser(user);
					members.add(user);
				}
			}

			// With no other members given, the user selection screen is opened. Its chosen ids are
			// mapped to stored users and passed to the private createGroup, and the one-member
			// check below is not applied to this path.
			if (members.size() == 0) {
				AccessInstance.getInstance(ct).goSelUsers(ct, null,
						2, 500,
						new AccessInstance.SeleUsersCallBack() {

							@Override
							public void success(ArrayList<String> members) {
								List<User> users = new ArrayList<User>();
								for (String strUser : members) {
									User user = userManager
											.getUserById(strUser);
									users.add(user);
								}
								createGroup(name, users, sCallback, fCallback);
							}

							@Override
							public void error(String msg) {
								callback(fCallback, new FJson(msg));
							}
						});
			} else if (members.size() == 1) {
				callback(fCallback, new FJson("\u5305\u62ec\u5f53\u524d\u7528\u6237\u5fc5\u987b\u4e09\u4e2a\u6210\u5458\u4ee5\u4e0a\u624d\u80fd\u521b\u5efa\u8ba8\u8bba\u7ec4"));
			} else {
				createGroup(name, members, sCallback, fCallback);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shared by both creation paths. It sends the request and turns the reply into the page
	 * callbacks.
	 */
	private void createGroup(String name, List<User> members,
			final String sCallback, final String fCallback) {
		IMMsgCenter.createGroup(ct, name, members,
				new MsgSyncCenter.RequstListener() {

					@Override
					public void success(JSONObject json) {
						SJson s = new SJson("\u521b\u5efa\u6210\u529f");
						try {
							// The new group's id is read from the response's "result" field, or is
							// "" if that field is absent, and is added to the success object as
							// "id".
							s.put("id", json.optString("result", ""));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						callback(sCallback, s);
					}

					@Override
					public void faild(JSONObject json) {
						// On failure, the whole response JSON is passed back as the message text.
						callback(fCallback, new FJson(json.toString()));
					}
				});
	}

	/**
	 * 修改群聊名称
	 * 
	 * @param json
	 *            {'sCallback':'',//成功回调
	 *            'fCallback':'',//失败回调
	 *            'id':'',//讨论组id
	 *            'name':''//讨论组的名字
	 *            }
	 */
	@JavascriptInterface
	public void updateGroupInfo(String json) {
		LogUtil.d("HTML5", "imfunc.updateGroupInfo(" + json + ")");
		try {
			JSONObject jsonObject = new JSONObject(json);
			final String sCallback = jsonObject.optString("sCallback", "");
			final String fCallback = jsonObject.optString("fCallback", "");
			String id = jsonObject.optString("id", "");
			String name = jsonObject.optString("name", "");

			// As in chatTo, only groups found locally can be changed. Otherwise the same fixed
			// failure message is sent.
			Group group = groupManager.getGroup(id);
			if (group == null) {
				callback(fCallback, new FJson("\u4e0d\u5b58\u5728\u7684\u8ba8\u8bba\u7ec4\u6216\u975e\u8ba8\u8bba\u7ec4\u6210\u5458"));
			} else {
				// The new name is set on the Group object that is then sent in the update request.
				group.name = name;

				IMMsgCenter.updateGroupInfo(ct, group,
						new MsgSyncCenter.RequstListener() {

							@Override
							public void success(JSONObject json) {
								callback(sCallback, new SJson("\u4fee\u6539\u6210\u529f"));
							}

							@Override
							public void faild(JSONObject json) {
								callback(fCallback, new FJson(json.toString()));
							}
						});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加群聊成员
	 * 
	 * @param json
	 *            {'sCallback':'',//成功回调
	 *            'fCallback':'',//失败回调
	 *            'id':'',//讨论组id
	 *            'mems' : [{'id' : '','name':''}]//要添加的成员
	 *            }
	 */
	@JavascriptInterface
	public void addGroupMembers(String json) {
		LogUtil.d("HTML5", "imfunc.addGroupMembers(" + json + ")");
		try {
			JSONObject jsonObject = new JSONObject(json);
			final String sCallback = jsonObject.optString("sCallback", "");
			final String fCallback = jsonObject.optString("fCallback", "");
			String groupId = jsonObject.optString("id", "");

			Group group = groupManager.getGroup(groupId);
			if (group == null) {
				callback(fCallback, new FJson("\u4e0d\u5b58\u5728\u7684\u8ba8\u8bba\u7ec4\u6216\u975e\u8ba8\u8bba\u7ec4\u6210\u5458"));
			} else {
				// The members are parsed as in createGroup, but the current user is not filtered
				// out here.
				JSONArray mems = jsonObject.optJSONArray("mems");
				List<User> members = new ArrayList<User>();
				for (int i = 0; mems != null && i < mems.length(); i++) {
					JSONObject mem = mems.optJSONObject(i);
					String userId = mem.optString("id", "");
					String userName = mem.optString("name", "");
					User user = userManager.getUserById(userId);
					user.setName(userName);
					userManager.saveUser(user);
					members.add(user);
				}

				IMMsgCenter.addGroupMembers(ct, group, members,
						new MsgSyncCenter.RequstListener() {

							@Override
							public void success(JSONObject json) {
								// Reported only after IMMsgCenter signals success through the
								// listener.
								callback(sCallback, new SJson("\u6dfb\u52a0\u6210\u529f"));
							}

							@Override
							public void faild(JSONObject json) {
								callback(fCallback, new FJson(json.toString()));
							}
						});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 踢出讨论组成员
	 * 
	 * @param json
	 *            {'sCallback':'',//成功回调
	 *            'fCallback':'',//失败回调
	 *            'id':'',//讨论组id
	 *            'mems' : [{'id' : '','name':''}]//要踢出的成员
	 *            }
	 */
	@JavascriptInterface
	public void kickGroupMembers(String json) {
		LogUtil.d("HTML5", "imfunc.kickGroupMembers(" + json + ")");
		try {
			JSONObject jsonObject = new JSONObject(json);
			final String sCallback = jsonObject.optString("sCallback", "");
			final String fCallback = jsonObject.optString("fCallback", "");
			String groupId = jsonObject.optString("id", "");

			Group group = groupManager.getGroup(groupId);
			if (group == null) {
				callback(fCallback, new FJson("\u4e0d\u5b58\u5728\u7684\u8ba8\u8bba\u7ec4\u6216\u975e\u8ba8\u8bba\u7ec4\u6210\u5458"));
			} else {
				// The member list is built the same way as in addGroupMembers, and each entry's
				// name is saved to the store before the removal request.
				JSONArray mems = jsonObject.optJSONArray("mems");
				List<User> members = new ArrayList<User>();
				for (int i = 0; mems != null && i < mems.length(); i++) {
					JSONObject mem = mems.optJSONObject(i);
					String userId = mem.optString("id", "");
					String userName = mem.optString("name", "");
					User user = userManager.getUserById(userId);
					user.setName(userName);
					userManager.saveUser(user);
					members.add(user);
				}

				IMMsgCenter.kickGroupMembers(ct, group, members,
						new MsgSyncCenter.RequstListener() {

							@Override
							public void success(JSONObject json) {
								// Uses the same success message text as updateGroupInfo.
								callback(sCallback, new SJson("\u4fee\u6539\u6210\u529f"));
							}

							@Override
							public void faild(JSONObject json) {
								callback(fCallback, new FJson(json.toString()));
							}
						});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A result object with status "success". The no-argument form uses a fixed default message,
	 * and the other takes the caller's text.
	 */
	class SJson extends JSONObject {
		public SJson() {
			try {
				put("status", "success");
				put("msg", "\u6210\u529f");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public SJson(String msg) {
			try {
				put("status", "success");
				put("msg", msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The failure counterpart of SJson, with status "failed" and the same two constructors.
	 */
	class FJson extends JSONObject {
		public FJson() {
			try {
				put("status", "failed");
				put("msg", "\u5931\u8d25");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public FJson(String msg) {
			try {
				put("status", "failed");
				put("msg", msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
