/*
 * Bridges page JavaScript to the chat, contact and work components, which it reaches through
 * CorRouter URIs, to open chats, share messages, create or rename groups and add or remove group
 * members. Each @JavascriptInterface method parses a JSON args string and reads the names of a
 * success and a failure JavaScript function. It then chains one or more asynchronous router
 * invocations, whose results pass through small callback interfaces. When an id or member list is
 * missing, the flow first opens a picker (the address book via choiceUser, or the chat selector
 * via choiceChats) and continues with the selection. Replies reach the page through callback,
 * which serialises an SJson or FJson status object and loads a javascript: URL on the engine via
 * mHandler.
 */
package com.galdanex.access.js;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImFunc extends BaseModule {

    /**
     * Stores the collaborators in fields inherited from BaseModule; loadUrl needs both mHandler
     * and mEngineCallBack to be non-null, otherwise every reply to the page is dropped without an
     * error.
     */
    public ImFunc(Context context, Handler handler, WebEngineCallBack engineCallBack) {
        mEngineCallBack = engineCallBack;
        mHandler = handler;
        mContext = context;
    }

    /**
     * Posting to mHandler moves the engine call onto that handler's thread; bridge methods are
     * invoked by WebView on a background thread, and the router callbacks that reach here may run
     * anywhere.
     */
    private void loadUrl(final String url) {
        if (mHandler != null && mEngineCallBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mEngineCallBack.loadUrl(url);
                    LogUtil.d("HTML5", url);
                }
            });
        }
    }

    /**
     * The callback name is inserted verbatim as the function expression, so the page must pass the
     * name of a callable global function.
     */
    private void callback(String callback, JSONObject jsonObject) {
        // 转义后放入单引号包裹的 js 字符串
        String json = jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'");
        // Example: callback "onOk" with {"status":"success","msg":"x"} loads
        // javascript:onOk('{"status":"success","msg":"x"}'); so the page function receives a JSON
        // string that it must parse itself.
        loadUrl("javascript:" + callback + "('" + json + "');");
    }

    /**
     * 跳转到聊天页面
     *
     * @param args 参数 json串（必选）
     *             {
     *             id: '聊天id',
     *             name: '聊天名称',
     *             type: 0  //默认0
     *             sCallback: '成功回调',
     *             fCallback: '失败回调'
     *             }
     */
    @JavascriptInterface
    public void chatTo(String args) {
        LogUtil.d("HTML5", "imfunc.chatTo(" + args + ")");
        try {
            // Malformed args throw JSONException, caught at the end of the method, where it is
            // only printed and neither page callback runs.
            JSONObject arg = new JSONObject(args);
            final String sCallback = arg.optString("sCallback", "");
            final String fCallback = arg.optString("fCallback", "");
            String id = arg.optString("id", "");
            String name = arg.optString("name", "");
            // type defaults to 0 when absent and is passed into the MemEntity that names the chat
            // target.
            int type = arg.optInt("type", 0);

            // With an id the chat opens directly; without one, the user picks contacts, a group is
            // built from them, and the chat opens on the id, name and type returned for the new
            // group.
            if (!TextUtils.isEmpty(id)) {
                startChat(id, name, type, sCallback, fCallback);
            } else { //id为空的时候弹出通讯录勾选页面
                choiceUser(new SelectUserCall() {
                    @Override
                    public void onSelect(final ArrayList<MemEntity> mems) {
                        if (mems != null && !mems.isEmpty()) {
                            createGroup(mems, new CreateGroupCall() {
                                @Override
                                public void onSucccess(String id, String name, String type) {
                                    // createGroup hands type back as text, so it must hold decimal
                                    // digits for Integer.valueOf to parse it.
                                    startChat(id, name, Integer.valueOf(type), sCallback, fCallback);
                                }

                                @Override
                                public void onFailed() {
                                    // A failed group build and an empty or cancelled pick both
                                    // report "cancel" to the failure function.
                                    callback(fCallback, new FJson("cancel"));
                                }
                            });
                        } else {
                            callback(fCallback, new FJson("cancel"));
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startChat(String id, String name, int type, final String sCallback, final String fCallback) {
        // The target is sent as Gson JSON of the MemEntity; router code 0 reports "跳转成功" to
        // sCallback, and any other code reports "跳转失败" to fCallback.
        MemEntity entity = new MemEntity(id, name, type);
        String user = new Gson().toJson(entity);
        // The JSON text is concatenated into the query unencoded, and scrollToMsg is left empty.
        String url = "CorComponentIM://method/startIMChat?target=" + user + "&scrollToMsg=";
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() == 0) {
                    ImFunc.this.callback(sCallback, new SJson("跳转成功"));
                } else {
                    ImFunc.this.callback(fCallback, new FJson("跳转失败"));
                }
            }
        });
    }

    private void choiceUser(final SelectUserCall selectUser) {
        // The empty list serialises to "[]", so the address book opens with no preselected users;
        // minCount=1 and maxCount=-1 are passed to it as given.
        ArrayList<MemEntity> mems = new ArrayList<>();
        String excludeUsers = new Gson().toJson(mems);

        String url = "CorComponentContact://method/startAddressBook?minCount=1&maxCount=-1&excludeUsers=[]&initUsers=" + excludeUsers;
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() == 0) {  //选择成功
                    // An anonymous TypeToken subclass keeps the generic element type that erasure
                    // would otherwise lose, so Gson can build MemEntity objects rather than maps.
                    Type type = new TypeToken<ArrayList<MemEntity>>() {
                    }.getType();
                    String pers = result.getData();
                    Gson gson = new Gson();
                    // Gson returns null for null data, and callers treat null the same as an empty
                    // pick.
                    ArrayList<MemEntity> mems = gson.fromJson(pers, type);
                    selectUser.onSelect(mems);

                } else {                             //选择失败
                    // Any non-zero code yields null, which every caller reports to the page as
                    // "cancel".
                    selectUser.onSelect(null);
                }
            }
        });
    }

    /**
     * Contract: a null or empty list means nothing was chosen; otherwise the list holds the chosen
     * members.
     */
    interface SelectUserCall {
        void onSelect(ArrayList<MemEntity> mems);
    }

    private void createGroup(ArrayList<MemEntity> mems, final CreateGroupCall createGroupCall) {
        Gson gson = new Gson();
        String initUsers = gson.toJson(mems);
        // The members go as Gson JSON in the initUsers query value, unencoded.
        String url = "CorComponentIM://method/buildGroup?initUsers=" + initUsers;
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Only codes 1 and 0 are handled; for any other code neither method of
                // createGroupCall runs, so the page receives no reply.
                if (1 == result.getCode()) { //失败
                    createGroupCall.onFailed();
                } else if (result.getCode() == 0) { //成功
                    String id = "";
                    String name = "";
                    String type = "";
                    // If data is not a JSON object, the exception is swallowed and onSucccess
                    // still runs with empty id, name and type.
                    try {
                        JSONObject object = new JSONObject(result.getData());
                        id = object.optString("userId", "");
                        name = object.optString("userName", "");
                        type = object.optString("type", "");
                    } catch (JSONException e) {
                    }
                    createGroupCall.onSucccess(id, name, type);
                }
            }
        });
    }

    /**
     * Result contract for createGroup: onSucccess carries the new group's userId, userName and
     * type as strings.
     */
    interface CreateGroupCall {
        void onSucccess(String id, String name, String type);

        void onFailed();
    }

    /**
     * 分享消息
     *
     * @param args 参数 json串（必选）
     *             {
     *             imgUrl: '分享图标',
     *             title: '标题',
     *             content: '描述内容',
     *             url: '跳转地址',
     *             type: '分享类型',
     *             sCallback: '成功回调',
     *             fCallback: '失败回调'
     *             funcKey：'应用id'
     *             }
     */
    @JavascriptInterface
    public void shareMsg(String args) {
        LogUtil.d("HTML5", "imfunc.shareMsg(" + args + ")");
        try {
            JSONObject arg = new JSONObject(args);
            final String sCallback = arg.optString("sCallback", "");
            final String fCallback = arg.optString("fCallback", "");

            // optString without a default returns "" for missing keys, so every value copied into
            // shareJson is a string, possibly empty.
            String imgUrl = arg.optString("imgUrl");
            String title = arg.optString("title");
            String content = arg.optString("content");
            String url = arg.optString("url");
            String type = arg.optString("type");
            String funcKey = arg.optString("funcKey");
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

            // An empty funcKey means a plain link share that goes straight to the chat picker; a
            // non-empty funcKey first looks up that function's icon and name in sendFunmsg.
            if (TextUtils.isEmpty(funcKey)) {
                // maxCount 1 asks the selector for a single chat; only the first returned entry is
                // used.
                choiceChats(1, new SelectUserCall() {
                    @Override
                    public void onSelect(final ArrayList<MemEntity> memEntities) {
                        if (memEntities != null && !memEntities.isEmpty()) {
                            shareLightMessage(memEntities.get(0), shareJson, new ShareLightMessageCall() {
                                @Override
                                public void onSucccess() {
                                    // The success reply is sent before the chat opens; the
                                    // chat-opening result is only written to the log, never to the
                                    // page.
                                    callback(sCallback, new SJson("分享成功"));
                                    startIMChat(memEntities.get(0), new RouterCallback() {
                                        @Override
                                        public void callback(Result result) {
                                            Log.e("hh", "成功或者失败 >> " + (result.getCode() == 0));
                                        }
                                    });
                                }

                                @Override
                                public void onFailed() {
                                    callback(fCallback, new FJson("分享失败"));
                                }
                            });
                        } else {
                            callback(fCallback, new FJson("cancel"));
                        }
                    }
                });
            } else {
                sendFunmsg(shareJson, sCallback, fCallback);
            }
        } catch (Exception e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * 功能分享
     */
    private void sendFunmsg(final JSONObject shareJson, final String sCallback, final String fCallback) {
        // The function key is looked up first; a non-zero code ends the share with "cancel" before
        // any chat is chosen.
        String url = "CorComponentWork://method/getFunction?key=" + shareJson.optString("funcKey", "");
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0) {
                    ImFunc.this.callback(fCallback, new FJson("cancel"));
                } else {
                    // getJSONObject never returns null, so missing icon or appName fields become
                    // "" in shareJson instead of throwing.
                    JSONObject fun = getJSONObject(result.getData());
                    try {
                        shareJson.put("icon", fun.optString("icon"));
                        shareJson.put("appName", fun.optString("appName"));
                    } catch (JSONException e) {
                    }
                    // From here the flow matches the plain share in shareMsg, but shareJson now
                    // also carries icon and appName for shareLightMessage.
                    choiceChats(1, new SelectUserCall() {
                        @Override
                        public void onSelect(final ArrayList<MemEntity> mems) {
                            if (mems != null && !mems.isEmpty()) {
                                shareLightMessage(mems.get(0), shareJson, new ShareLightMessageCall() {
                                    @Override
                                    public void onSucccess() {
                                        ImFunc.this.callback(sCallback, new SJson("分享成功"));
                                        startIMChat(mems.get(0), new RouterCallback() {
                                            @Override
                                            public void callback(Result result) {
                                                Log.e("hh", "成功或者失败 >> " + (result.getCode() == 0));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed() {
                                        ImFunc.this.callback(fCallback, new FJson("分享失败"));
                                    }
                                });
                            } else {
                                ImFunc.this.callback(fCallback, new FJson("cancel"));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Result contract for shareLightMessage; neither method runs for router codes other than 0 and
     * 1.
     */
    interface ShareLightMessageCall {
        void onSucccess();

        void onFailed();
    }

    private void startIMChat(MemEntity m, RouterCallback callback) {
        String target = new Gson().toJson(m);
        // Uses the same URI shape as startChat, but passes the caller's RouterCallback through
        // unchanged.
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri("CorComponentIM://method/startIMChat?target=" + target + "&scrollToMsg="), callback);
    }

    private void shareLightMessage(MemEntity m, JSONObject arg, final ShareLightMessageCall shareLightMessageCall) {
        // The single target is wrapped in a list because the targets parameter is sent as a JSON
        // array.
        ArrayList<MemEntity> list = new ArrayList<>();
        list.add(m);
        String targets = new Gson().toJson(list);
        // The values go as parameters, not in a query string, so "&" or "=" in a link cannot cut it.
        boolean noFunc = TextUtils.isEmpty(arg.optString("funcKey"));
        CorUri uri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "sendShareMsg",
                new CorUri.Param("targets", targets),
                new CorUri.Param("key", noFunc ? "crm-sign" : arg.optString("funcKey")),
                new CorUri.Param("icon", noFunc ? arg.optString("imgUrl", "") : LogicEngine.getMxmUrl() + arg.optString("icon")),
                new CorUri.Param("name", noFunc ? arg.optString("title", "") : arg.optString("appName", "")),
                new CorUri.Param("content", arg.optString("content")),
                new CorUri.Param("url", arg.optString("url")));
        CorRouter.getCorRouter().getmClient().invoke(mContext, uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Only codes 1 and 0 are handled, so any other code leaves the share without a
                // reply.
                if (result.getCode() == 1) { //失败
                    shareLightMessageCall.onFailed();
                } else if (result.getCode() == 0) { //成功
                    shareLightMessageCall.onSucccess();
                }
            }
        });
    }

    private void choiceChats(int maxCount, final SelectUserCall selectUserCall) {
        // maxCount is passed to the IM selector unchanged; both callers pass 1.
        String url = "CorComponentIM://method/selectIMObject?maxCount=" + maxCount;
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Only code 1 counts as failure here; every other code, including 0, is parsed as
                // a JSON array of selections.
                if (result.getCode() == 1) {//失败
                    selectUserCall.onSelect(null);
                } else {
                    ArrayList<MemEntity> mems = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(result.getData());
                        // Each element must be an object whose type is decimal text; a missing
                        // userId or userName becomes "".
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            String id = object.optString("userId");
                            String name = object.optString("userName");
                            String type = object.optString("type");
                            MemEntity memEntity = new MemEntity(id, name, Integer.valueOf(type));
                            mems.add(memEntity);
                        }
                        // An empty array still reaches onSelect, as an empty list, which callers
                        // report as "cancel".
                        selectUserCall.onSelect(mems);
                    } catch (JSONException e) {
                        // Data that is not a JSON array yields null, so callers report "cancel".
                        selectUserCall.onSelect(null);
                    }
                }
            }
        });
    }

    /**
     * 创建群
     *
     * @param args 参数 json串（必选）
     *             {
     *             name: '群名称',
     *             mems:[
     *             {
     *             id: '人的id',
     *             name: '人的名称'
     *             },
     *             {
     *             id: '人的id',
     *             name: '人的名称'
     *             },
     *             ...
     *             ]
     *             sCallback: '成功回调',
     *             fCallback: '失败回调'
     *             }
     */
    @JavascriptInterface
    public void createGroup(String args) {
        LogUtil.d("HTML5", "imfunc.createGroup(" + args + ")");
        try {
            JSONObject arg = new JSONObject(args);
            final String sCallback = arg.optString("sCallback", "");
            final String fCallback = arg.optString("fCallback", "");
            String name = arg.optString("name", "");

            JSONArray mems = arg.optJSONArray("mems");
            ArrayList<MemEntity> list = new ArrayList<>();
            // A non-empty mems array is used directly; an absent or empty one opens the address
            // book instead.
            if (mems != null && mems.length() != 0) {

                for (int i = 0; i < mems.length(); i++) {
                    JSONObject mem = mems.optJSONObject(i);
                    String id = mem.optString("id", "");

                    // Entries whose id equals the current user's id are skipped, so the list holds
                    // only the other members.
                    if (id.equals(getMyUserId())) continue;
                    String mname = mem.optString("name", "");
                    // The two-argument MemEntity carries no type, unlike the entities built in
                    // startChat and choiceChats.
                    MemEntity memEntity = new MemEntity(id, mname);
                    list.add(memEntity);
                }

                // On success the page receives id and name added to the SJson; the returned type
                // is not passed on.
                createGroup(list, new CreateGroupCall() {
                    @Override
                    public void onSucccess(String id, String name, String type) {
                        JSONObject result = new SJson("创建成功");
                        try {
                            result.put("id", id);
                            result.put("name", name);
                        } catch (JSONException e) {
                        }
                        callback(sCallback, result);
                    }

                    @Override
                    public void onFailed() {
                        callback(fCallback, new FJson("cancel"));
                    }


                });

            } else {
                choiceUser(new SelectUserCall() {
                    @Override
                    public void onSelect(ArrayList<MemEntity> mems) {
                        if (mems != null && !mems.isEmpty()) { //选择成功

                            // Same success and failure replies as the direct branch, applied to
                            // the picked members.
                            createGroup(mems, new CreateGroupCall() {
                                @Override
                                public void onSucccess(String id, String name, String type) {
                                    JSONObject result = new SJson("创建成功");
                                    try {
                                        result.put("id", id);
                                        result.put("name", name);
                                    } catch (JSONException e) {
                                    }
                                    callback(sCallback, result);
                                }

                                @Override
                                public void onFailed() {
                                    callback(fCallback, new FJson("cancel"));
                                }


                            });

                        } else {  //选择失败
                            callback(fCallback, new FJson("cancel"));
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新群
     *
     * @param args 参数 json串（必选）
     *             {
     *             id: '群id',
     *             name: '更新名称',
     *             sCallback: '成功回调',
     *             fCallback: '失败回调'
     *             }
     */
    @JavascriptInterface
    public void updateGroupInfo(String args) {
        LogUtil.d("HTML5", "imfunc.updateGroupInfo(" + args + ")");
        try {
            JSONObject arg = new JSONObject(args);
            final String sCallback = arg.optString("sCallback", "");
            final String fCallback = arg.optString("fCallback", "");
            String groupId = arg.optString("id", "");
            String groupName = arg.optString("name", "");
            // Group id and name go as CorUri.Param values rather than being concatenated into a
            // query string.
            CorUri uri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "updateGroupInfo",
                    new CorUri.Param("groupId", groupId), new CorUri.Param("groupName", groupName));
            CorRouter.getCorRouter().getmClient().invoke(mContext, uri, new RouterCallback() {
                @Override
                public void callback(Result result) {
                    // A failure forwards the router's own message; codes other than 0 and 1 get no
                    // reply.
                    if (1 == result.getCode()) { //失败
                        ImFunc.this.callback(fCallback, new FJson(result.getMsg()));
                    } else if (result.getCode() == 0) { //成功
                        ImFunc.this.callback(sCallback, new SJson("修改成功"));
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加群成员
     *
     * @param args 参数 json串（必选）
     *             {
     *             id: '群id',
     *             mems:[
     *             {
     *             id: '人的id',
     *             name: '人的名称'
     *             },
     *             {
     *             id: '人的id',
     *             name: '人的名称'
     *             },
     *             ...
     *             ]
     *             sCallback: '成功回调',
     *             fCallback: '失败回调'
     *             }
     */
    @JavascriptInterface
    public void addGroupMembers(String args) {
        LogUtil.d("HTML5", "imfunc.addGroupMembers(" + args + ")");
        try {
            JSONObject arg = new JSONObject(args);
            final String sCallback = arg.optString("sCallback", "");
            final String fCallback = arg.optString("fCallback", "");
            final String groupId = arg.optString("id", "");

            JSONArray mems = arg.optJSONArray("mems");
            // Unlike createGroup, members are used as given, with no removal of the current user's
            // id.
            if (mems != null && mems.length() != 0) {
                List<MemEntity> list = new ArrayList<>();
                for (int i = 0; i < mems.length(); i++) {
                    JSONObject mem = mems.optJSONObject(i);
                    String id = mem.optString("id", "");
                    String name = mem.optString("name", "");
                    MemEntity memEntity = new MemEntity(id, name);
                    list.add(memEntity);
                }

                // Given members and picked members both end in addGroupMember, so both paths send
                // the same request.
                addGroupMember(groupId, list, sCallback, fCallback);
            } else {
                choiceUser(new SelectUserCall() {
                    @Override
                    public void onSelect(ArrayList<MemEntity> mems) {
                        if (mems != null && !mems.isEmpty()) { //选择成功
                            addGroupMember(groupId, mems, sCallback, fCallback);
                        } else {  //选择失败
                            callback(fCallback, new FJson("cancel"));
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both success and failure replies carry the router's message instead of fixed text.
     */
    private void addGroupMember(String groupId, List<MemEntity> mems, final String sCallback, final String fCallback) {
        Gson gson = new Gson();
        String initUsers = gson.toJson(mems);
        // groupId and the member JSON are concatenated into the query unencoded.
        String url = "CorComponentIM://method/addGroupMember?groupId=" + groupId + "&initUsers=" + initUsers;
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (1 == result.getCode()) { //失败
                    ImFunc.this.callback(fCallback, new FJson(result.getMsg()));
                } else if (result.getCode() == 0) { //成功
                    ImFunc.this.callback(sCallback, new SJson(result.getMsg()));
                }
            }
        });
    }


    /**
     * 踢人
     *
     * @param args 参数 json串（必选）
     *             {
     *             id: '群id',
     *             mems:[
     *             {
     *             id: '人的id',
     *             name: '人的名称'
     *             },
     *             {
     *             id: '人的id',
     *             name: '人的名称'
     *             },
     *             ...
     *             ]
     *             sCallback: '成功回调',
     *             fCallback: '失败回调'
     *             }
     */
    @JavascriptInterface
    public void kickGroupMembers(String args) {
        LogUtil.d("HTML5", "imfunc.kickGroupMembers(" + args + ")");
        try {
            JSONObject arg = new JSONObject(args);
            final String sCallback = arg.optString("sCallback", "");
            final String fCallback = arg.optString("fCallback", "");
            final String groupId = arg.optString("id", "");

            JSONArray mems = arg.optJSONArray("mems");
            List<MemEntity> list = new ArrayList<>();
            // An absent mems array fails at once with the default FJson; an empty array continues
            // and sends "[]".
            if (mems == null) {
                callback(fCallback, new FJson());
                return;
            }
            for (int i = 0; i < mems.length(); i++) {
                JSONObject mem = mems.optJSONObject(i);
                String id = mem.optString("id", "");
                String name = mem.optString("name", "");
                MemEntity memEntity = new MemEntity(id, name);
                list.add(memEntity);
            }

            Gson gson = new Gson();
            String initUsers = gson.toJson(list);
            // Same request shape as addGroupMember, but aimed at removeGroupMember and sent
            // inline.
            String url = "CorComponentIM://method/removeGroupMember?groupId=" + groupId + "&initUsers=" + initUsers;
            CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri(url), new RouterCallback() {
                @Override
                public void callback(Result result) {
                    if (1 == result.getCode()) { //失败
                        ImFunc.this.callback(fCallback, new FJson(result.getMsg()));
                    } else if (result.getCode() == 0) { //成功
                        ImFunc.this.callback(sCallback, new SJson(result.getMsg()));
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure envelope sent to fCallback: status "failed", with msg "失败" by default or the given
     * text.
     */
    class FJson extends JSONObject {
        public FJson() {
            try {
                put("status", "failed");
                put("msg", "失败");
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

    /**
     * Success envelope sent to sCallback: status "success", with msg "成功" by default or the given
     * text.
     */
    class SJson extends JSONObject {
        public SJson() {
            try {
                put("status", "success");
                put("msg", "成功");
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
     * Never returns null: any parse failure is printed and replaced by an empty object, so later
     * optString calls yield "".
     */
    private JSONObject getJSONObject(String args) {
        JSONObject object = null;
        try {
            object = new JSONObject(args);
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
        }
        return object;
    }

    //获取当前用户的id
    private String getMyUserId() {
        // Reads the signed-in user's id from LogicEngine; createGroup compares member ids against
        // it.
        return LogicEngine.getInstance().getUser().getId();
    }

}
