package com.lanlatec.im.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlatec.im.R;
import com.lanlatec.im.control.IMChatLogic;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMGroupUser;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.file.DoInitSubPackage;
import com.lanlatec.im.engine.file.IMFileManager;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.db.datatable.LightAppMessage;
import com.lanlatec.im.db.greendao.IMChatDao;
import com.lanlatec.im.db.greendao.IMGroupDao;
import com.lanlatec.im.db.greendao.IMGroupUserDao;
import com.lanlatec.im.db.greendao.IMMessageDao;
import com.lanlatec.im.engine.protocol.Factory.CmdProcessorFactory;
import com.lanlatec.im.engine.protocol.Factory.MsgProcessorFactory;
import com.lanlatec.im.engine.protocol.Factory.MsgSendProcessorFactory;
import com.lanlatec.im.engine.protocol.Factory.MsgSendResultProcessorFactory;
import com.lanlatec.im.engine.protocol.IMMsgRequestEntity;
import com.lanlatec.im.engine.protocol.IMSendResultEntity;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatListEvent;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.controller.IMController;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.AtInfo;
import com.solsavan.entity.BaseGroupEntity;
import com.solsavan.entity.ChangeDisturbStateParam;
import com.solsavan.entity.ChangeDisturbStateResult;
import com.solsavan.entity.AddOrUpdateAfficheEntity;
import com.solsavan.entity.AfficheListEntity;
import com.solsavan.entity.AfficheListResult;
import com.solsavan.entity.ChatRecordInfo;
import com.solsavan.entity.ChatSetResult;
import com.solsavan.entity.LocalInfo;
import com.solsavan.entity.ReplyInfo;
import com.solsavan.entity.FindUnreadMembersResult;
import com.solsavan.entity.GroupFIleEntity;
import com.solsavan.entity.GroupFile;
import com.solsavan.entity.MyFileDownLoad;
import com.solsavan.entity.MyFileEntity;
import com.solsavan.entity.MyFileFavorite;
import com.solsavan.entity.MyFileUpload;
import com.solsavan.entity.RequestFavouriteParams;
import com.solsavan.entity.ImportantGroupEntity;
import com.solsavan.entity.RequestGroupAddOrRemovePersonParams;
import com.solsavan.entity.DisturbStateEntity;
import com.solsavan.entity.IMPCStatusResult;
import com.solsavan.entity.RequestDisturbStateParam;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.GetMsgsResult;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.RequestMessageEntity;
import com.solsavan.entity.Result;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;

import cor.com.module.util.SharedPrefsHelper;

import xsimple.moduleExpression.utils.AtUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IM engine of the signed-in user: sends messages through the IM server, takes in the
 * messages sent to the user (pulled with getNewMessages, or pushed), and keeps both in the IM
 * database (DbManager) through the processors.
 */
public class IMEngine implements IMProvider {
    private static final String KEY_CLIENT_MAX_MSG_ID = "im_client_max_msg_id_";
    private static IMEngine instance;

    private final Context mContext;
    private final DbManager mDbManager;
    /** The processors read the user's id when made: they are made again for another user. */
    private String mProcessorsUid;
    private MsgProcessorFactory mMsgProcessorFactory;
    private MsgSendProcessorFactory mMsgSendProcessorFactory;
    private MsgSendResultProcessorFactory mMsgSendResultProcessorFactory;
    private CmdProcessorFactory mCmdProcessorFactory;
    /** The group push topics the user listens to (/push/im/GROUP). */
    private final Set<String> mGroupTopics = new LinkedHashSet<>();
    /** The push client of user mPushUid on the broker of EngineParameter.mqttServer, or null. */
    private MqttAsyncClient mPushClient;
    private String mPushUid;
    /** The texts of the user's recalled text messages, by virtual id (IMChatSystem's re-edit). */
    private final Map<String, String> mRetraceValues = new HashMap<>();

    private IMEngine(Context context) {
        mContext = context.getApplicationContext();
        mDbManager = DbManager.getInstance(mContext);
    }

    public static synchronized IMEngine getInstance(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new IMEngine(context);
        }
        return instance;
    }

    /** The signed-in user's id, or "" before login. */
    public String getMyId() {
        Member user = getLogicEngine().getUser();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    /** The signed-in user's name, or "" before login. */
    public String getMyName() {
        Member user = getLogicEngine().getUser();
        return user == null || user.getUserName() == null ? "" : user.getUserName();
    }

    public LogicEngine getLogicEngine() {
        return LogicEngine.getInstance();
    }

    public DbManager getDbManager() {
        return mDbManager;
    }

    public IMController getIMController() {
        return getLogicEngine().getIMController();
    }

    private synchronized void initProcessors() {
        String uid = getMyId();
        if (mMsgProcessorFactory == null || !uid.equals(mProcessorsUid)) {
            mProcessorsUid = uid;
            mMsgProcessorFactory = new MsgProcessorFactory(mContext, mDbManager);
            mMsgSendProcessorFactory = new MsgSendProcessorFactory(mContext, mDbManager);
            mMsgSendResultProcessorFactory = new MsgSendResultProcessorFactory(mContext, mDbManager);
            mCmdProcessorFactory = new CmdProcessorFactory(mContext, mDbManager);
        }
    }

    /** The sessions of user uid, those set on top first, then the newest first. */
    public List<IMChat> getChats(String uid) {
        return mDbManager.getChats(uid);
    }

    /** The number of unread messages in the signed-in user's sessions. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (IMChat chat : getChats(getMyId())) {
            count += chat.getUnReadCount();
        }
        return count;
    }

    /**
     * Sends every item to every target. callback2 (may be null) is told once all the messages are
     * saved and handed to the server; callback once the server answered them all: code 0, or 1
     * with the reason when one failed. With needUI a toast tells the outcome.
     */
    public void multipleSendMessage(final Context context, List<MemEntity> targets, List<SendMsgItem> msgs, final boolean needUI,
                                    final RouterCallback callback, RouterCallback callback2) {
        final List<MemEntity> to = targets == null ? new ArrayList<MemEntity>() : targets;
        final List<SendMsgItem> items = msgs == null ? new ArrayList<SendMsgItem>() : msgs;
        final int total = to.size() * items.size();
        final AtomicInteger done = new AtomicInteger();
        final String[] failure = new String[1];
        if (total == 0) {
            finishSend(context, needUI, callback, null);
        }
        for (MemEntity target : to) {
            for (SendMsgItem item : items) {
                sendMessage(target, item, new IMCallback<IMMessage, String>() {
                    @Override
                    public void sendSuccess(IMMessage message) {
                        if (done.incrementAndGet() == total) {
                            finishSend(context, needUI, callback, failure[0]);
                        }
                    }

                    @Override
                    public void sendFail(String reason) {
                        failure[0] = reason;
                        if (done.incrementAndGet() == total) {
                            finishSend(context, needUI, callback, failure[0]);
                        }
                    }
                });
            }
        }
        if (callback2 != null) {
            callback2.callback(new RouterCallback.Result(0, "", new Gson().toJson(to)));
        }
    }

    public void multipleSendMessage(Context context, List<MemEntity> targets, List<SendMsgItem> msgs, boolean needUI, RouterCallback callback) {
        multipleSendMessage(context, targets, msgs, needUI, callback, null);
    }

    private void finishSend(Context context, boolean needUI, RouterCallback callback, String failure) {
        if (needUI) {
            Toast.makeText(context, failure == null ? context.getString(R.string.im_send_success) : failure, Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.callback(failure == null ? new RouterCallback.Result(0, "", "") : new RouterCallback.Result(1, failure, ""));
        }
    }

    /**
     * Sends one message to a user (type 0) or group (1 fixGroup, 2 group): saves it as being sent,
     * posts it, then marks it sent (with the server's virtual id and time) or failed.
     */
    public void sendMessage(MemEntity target, SendMsgItem item, final IMCallback<IMMessage, String> callback) {
        initProcessors();
        IMMessage forwarded = TextUtils.isEmpty(item.getvId()) ? null : getDbManager().loadIMMessageByVid(item.getvId());
        if (forwarded != null) {
            // a forward built from a virtual id alone goes on as the message kept under that id
            item = IMChatLogic.toSendItem(forwarded);
        }
        RequestMessageEntity content = new RequestMessageEntity();
        content.setContent(AtUtil.decode(item.getContent()));
        List<AtInfo> atInfo = AtUtil.getAtInfo(item.getContent());
        content.setAtInfo(atInfo.isEmpty() ? null : atInfo);
        content.setSenderName(getMyName());
        content.setRids(target.getUserId());
        content.setTarget_name(target.getUserName());
        content.setTime(String.valueOf(System.currentTimeMillis()));
        if (target.getType() != 0) {
            content.setGroupName(target.getUserName());
        }
        FileInfo fileInfo = item.getFileInfo();
        if (fileInfo == null && !TextUtils.isEmpty(item.getContent())
                && ("IM_img".equals(item.getType()) || "IM_file".equals(item.getType()))) {
            File file = new File(item.getContent());
            fileInfo = new FileInfo();
            fileInfo.setName(file.getName());
            fileInfo.setPath(file.getAbsolutePath());
            fileInfo.setSize(String.valueOf(file.length()));
            fileInfo.setType(item.getType());
            // the path is the file info's now, not the message's content
            content.setContent("");
        }
        content.setFileInfo(fileInfo);
        final IMMsgRequestEntity request = new IMMsgRequestEntity(
                new IMMsgRequestEntity.Param(getMyId(), chatType(target.getType()), item.getType(), null), content);
        final IMMessage local;
        try {
            // a reply, a chat record and a place come as the JSON of their info
            if ("IM_Reply".equals(item.getType())) {
                content.setReplyInfo(new Gson().fromJson(item.getContent(), ReplyInfo.class));
            } else if ("IM_ChatRecord".equals(item.getType())) {
                content.setChatRecordInfo(new Gson().fromJson(item.getContent(), ChatRecordInfo.class));
            } else if ("IM_location".equals(item.getType())) {
                content.setLocationInfo(new Gson().fromJson(item.getContent(), LocalInfo.class));
            }
            local = mMsgSendProcessorFactory.canCreate(item.getType()) ? mMsgSendProcessorFactory.create(item.getType()).process(request) : null;
        } catch (Exception e) {
            callback.sendFail(String.valueOf(e.getMessage()));
            return;
        }
        if (local == null) {
            callback.sendFail(mContext.getString(R.string.im_send_failed));
            return;
        }
        EventBus.getDefault().post(new IMChatListEvent());
        final FileInfo upload = fileInfo;
        if (upload != null && TextUtils.isEmpty(upload.getSha()) && !TextUtils.isEmpty(upload.getPath())
                && new File(upload.getPath()).isFile()) {
            // a local file goes up (in chunks) first; the message then names it by its sha
            IMFileManager.getImFileManager(mContext).singUploadImFile(new DoInitSubPackage().setLocalPath(upload.getPath()),
                    new SingNetFileTransferListener() {
                        @Override
                        public void onFileTransferLoading(FileSubPackage fileSubPackage) {
                        }

                        @Override
                        public void onFileTransferSuccess(FileSubPackage fileSubPackage) {
                            upload.setSha(fileSubPackage.getSha());
                            // the file kept here is named by its sha too (a collected file is fetched by it)
                            local.getIMFileInfo().setSha(fileSubPackage.getSha());
                            local.getIMFileInfo().update();
                            post(request, local, callback);
                        }

                        @Override
                        public void onFileTransferFailed(FileSubPackage fileSubPackage) {
                            IMSendResultEntity result = new IMSendResultEntity();
                            result.localId = local.getLocalId();
                            saveSendResult(result);
                            EventBus.getDefault().post(new IMChatListEvent());
                            callback.sendFail(mContext.getString(R.string.im_send_failed));
                        }
                    });
            return;
        }
        post(request, local, callback);
    }

    /** Posts the message saved as local to the IM server and marks it sent or failed. */
    private void post(IMMsgRequestEntity request, final IMMessage local, final IMCallback<IMMessage, String> callback) {
        getIMController().sendMsg(request, new Callback<IMSendResultEntity>() {
            @Override
            public void onResponse(Call<IMSendResultEntity> call, Response<IMSendResultEntity> response) {
                IMSendResultEntity result = response.body();
                if (result == null || !"0".equals(result.getCode())) {
                    result = new IMSendResultEntity();
                }
                result.localId = local.getLocalId();
                IMMessage message = saveSendResult(result);
                EventBus.getDefault().post(new IMChatListEvent());
                if (message != null && message.getStatus() == 1) {
                    callback.sendSuccess(message);
                } else {
                    callback.sendFail(response.body() == null || TextUtils.isEmpty(response.body().getMsg())
                            ? mContext.getString(R.string.im_send_failed) : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<IMSendResultEntity> call, Throwable t) {
                IMSendResultEntity result = new IMSendResultEntity();
                result.localId = local.getLocalId();
                saveSendResult(result);
                EventBus.getDefault().post(new IMChatListEvent());
                callback.sendFail(mContext.getString(R.string.im_send_failed));
            }
        });
    }

    private IMMessage saveSendResult(IMSendResultEntity result) {
        try {
            return mMsgSendResultProcessorFactory.create("IM_SEND_RESULT_KEY").process(result);
        } catch (Exception e) {
            return null;
        }
    }

    /** The server's name of a chat type: 0 chat, 1 fixGroup, 2 group. */
    private static String chatType(int type) {
        return type == 1 ? "fixGroup" : type == 2 ? "group" : "chat";
    }

    /**
     * Pulls the messages sent to the signed-in user since the last pull, keeps them and posts
     * IMChatListEvent; the callback gets the new messages. From then on the pushed ones come too
     * (startPush).
     */
    public void getNewMessages(final IMCallback<List<IMMessage>, String> callback) {
        final String uid = getMyId();
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) {
                callback.sendFail("not logged in");
            }
            return;
        }
        startPush();
        final String key = KEY_CLIENT_MAX_MSG_ID + uid;
        String clientMaxMsgId = SharedPrefsHelper.get(key, "0");
        getIMController().getMsgs(clientMaxMsgId, new Callback<GetMsgsResult>() {
            @Override
            public void onResponse(Call<GetMsgsResult> call, Response<GetMsgsResult> response) {
                GetMsgsResult result = response.body();
                if (result == null || !"0".equals(result.getCode()) || result.getData() == null) {
                    if (callback != null) {
                        callback.sendFail(result == null ? String.valueOf(response.code()) : result.getMsg());
                    }
                    return;
                }
                List<IMMessage> messages = handleMessages(result.getData().getData());
                SharedPrefsHelper.put(key, result.getData().getClientMaxMsgId());
                if (callback != null) {
                    callback.sendSuccess(messages);
                }
            }

            @Override
            public void onFailure(Call<GetMsgsResult> call, Throwable t) {
                if (callback != null) {
                    callback.sendFail(String.valueOf(t.getMessage()));
                }
            }
        });
    }

    /**
     * Keeps the messages that came from the server (pulled or pushed) through the processor of
     * each one's type; those of no known type are skipped. Posts IMChatListEvent when one was kept.
     */
    public List<IMMessage> handleMessages(List<GetMsgsEntity> entities) {
        initProcessors();
        List<IMMessage> messages = new ArrayList<>();
        if (entities == null) {
            return messages;
        }
        for (GetMsgsEntity entity : entities) {
            if (entity == null || entity.getParam() == null || entity.getMsgContent() == null) {
                continue;
            }
            String type = entity.getMsgContent().getType();
            try {
                if (mMsgProcessorFactory.canCreate(type)) {
                    IMMessage message = mMsgProcessorFactory.create(type).process(new MsgEntity(entity));
                    if (message != null) {
                        messages.add(message);
                    }
                } else if (mCmdProcessorFactory.canCreate(type)) {
                    String key = actsOnMe(entity) && mCmdProcessorFactory.canCreate(type + CmdProcessorFactory.SELF)
                            ? type + CmdProcessorFactory.SELF : type;
                    mCmdProcessorFactory.create(key).process(new MsgEntity(entity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!messages.isEmpty()) {
            EventBus.getDefault().post(new IMChatListEvent());
        }
        return messages;
    }

    /** Listens to the push topic of a group the user joined. */
    public synchronized void subscribeToTopic(String groupId) {
        if (!TextUtils.isEmpty(groupId) && mGroupTopics.add("/push/im/" + groupId) && mPushClient != null && mPushClient.isConnected()) {
            try {
                mPushClient.subscribe("/push/im/" + groupId, 0);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /** Stops listening to the push topic of a group the user left. */
    public synchronized void unsubscribeToTopic(String groupId) {
        if (!TextUtils.isEmpty(groupId) && mGroupTopics.remove("/push/im/" + groupId) && mPushClient != null && mPushClient.isConnected()) {
            try {
                mPushClient.unsubscribe("/push/im/" + groupId);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Listens, on the broker of EngineParameter.mqttServer (none set: the messages are only
     * pulled), to the signed-in user's topic /push/im/u/ID and to the topics of the user's group
     * sessions and of the groups joined since. Each
     * message pushed there ({param, msgContent}, as the pull gives them) is kept at once on the
     * main thread, through the processors, while that user is signed in.
     */
    public synchronized void startPush() {
        final String uid = getMyId();
        String server = getLogicEngine().getEngineParameter().mqttServer;
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(server)) {
            return;
        }
        if (mPushClient != null && uid.equals(mPushUid) && server.equals(mPushClient.getServerURI())) {
            return;
        }
        stopPush();
        mGroupTopics.clear();
        for (IMChat chat : getChats(uid)) {
            if (chat.getType() == 1 || chat.getType() == 2) {
                mGroupTopics.add("/push/im/" + chat.getTargeId());
            }
        }
        try {
            final MqttAsyncClient client = new MqttAsyncClient(server, MqttAsyncClient.generateClientId(), new MemoryPersistence());
            final Handler main = new Handler(Looper.getMainLooper());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    synchronized (IMEngine.this) {
                        try {
                            client.subscribe("/push/im/u/" + uid, 0);
                            for (String topic : mGroupTopics) {
                                client.subscribe(topic, 0);
                            }
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    final GetMsgsEntity entity = new Gson().fromJson(new String(message.getPayload(), StandardCharsets.UTF_8), GetMsgsEntity.class);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (uid.equals(getMyId())) {
                                handleMessages(Collections.singletonList(entity));
                            }
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(false);
            options.setKeepAliveInterval(30);
            options.setAutomaticReconnect(true);
            mPushClient = client;
            mPushUid = uid;
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    synchronized (IMEngine.this) {
                        if (mPushClient == client) {
                            stopPush();
                        }
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            stopPush();
        }
    }

    /** Stops listening to the pushes. */
    public synchronized void stopPush() {
        if (mPushClient == null) {
            return;
        }
        try {
            if (mPushClient.isConnected()) {
                mPushClient.disconnectForcibly(0, 1000);
            }
            mPushClient.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        mPushClient = null;
        mPushUid = null;
    }

    /**
     * Whether a command acts on the signed-in user: the user is one of its members (mems), one of
     * its rids, or its applicant.
     */
    private boolean actsOnMe(GetMsgsEntity entity) {
        String uid = getMyId();
        if (uid.equals(entity.getMsgContent().getApplyId())
                || entity.getMsgContent().getMems() != null && entity.getMsgContent().getMems().contains(uid)) {
            return true;
        }
        String rids = entity.getMsgContent().getRids();
        if (rids != null) {
            for (String id : rids.split(",")) {
                if (uid.equals(id.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    public IMGroup getIMGroup(String groupId) {
        return mDbManager.getGroup(groupId);
    }

    /**
     * Lets the user pick the members in the address book's picker, then makes a discussion group
     * of them (createDiscussGroup); a cancelled pick makes none.
     */
    public void createDiscussGroupWithContext(Context context, final IMCallback<String, String> callback) {
        String exclude = new Gson().toJson(Collections.singletonList(new MemEntity(getMyId(), getMyName(), 0)));
        CorRouter.getCorRouter().getmClient().invoke(context, new CorUri("CorComponentContact://method/startOrganization?minCount=1&maxCount=100&excludeUsers="
                + exclude + "&initUsers=[]"), new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() == 0) {
                    List<MemEntity> members = new Gson().fromJson(result.getData(), new TypeToken<ArrayList<MemEntity>>() {
                    }.getType());
                    createDiscussGroup(members, callback);
                }
            }
        });
    }

    /**
     * Makes a discussion group of the signed-in user and these members, named after them all; the
     * callback gets the new group's id once the group is kept. The members' sessions of it come
     * with the GROUP_ADD the server sends them.
     */
    public void createDiscussGroup(List<MemEntity> members, final IMCallback<String, String> callback) {
        StringBuilder name = new StringBuilder(getMyName());
        List<Map<String, String>> mems = new ArrayList<>();
        for (MemEntity member : members == null ? new ArrayList<MemEntity>() : members) {
            Map<String, String> mem = new HashMap<>();
            mem.put("ln", member.getUserId());
            mem.put("un", member.getUserName());
            mems.add(mem);
            name.append("、").append(member.getUserName());
        }
        final Map<String, Object> param = new HashMap<>();
        param.put("name", name.toString());
        param.put("cu", getMyName());
        param.put("mems", mems);
        getIMController().addOrUpdateGroup(param, new Callback<Result<BaseGroupEntity>>() {
            @Override
            public void onResponse(Call<Result<BaseGroupEntity>> call, Response<Result<BaseGroupEntity>> response) {
                Result<BaseGroupEntity> result = response.body();
                if (result == null || !"0".equals(result.getCode()) || result.getData() == null) {
                    callback.sendFail(result == null ? String.valueOf(response.code()) : result.getMsg());
                    return;
                }
                String time = String.valueOf(System.currentTimeMillis());
                IMGroup group = new IMGroup(result.getData().getId(), result.getData().getName(), time, time, "group", 0);
                group.setCurrUserId(getMyId());
                mDbManager.saveIMGroup(group);
                subscribeToTopic(group.getId());
                callback.sendSuccess(group.getId());
            }

            @Override
            public void onFailure(Call<Result<BaseGroupEntity>> call, Throwable t) {
                callback.sendFail(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Renames a group; the callback gets the group as kept. Its members get GROUP_UPDATE_NAME.
     */
    public void updateGroupName(String groupId, final String name, final IMCallback<IMGroup, String> callback) {
        final Map<String, Object> param = new HashMap<>();
        param.put("id", groupId);
        param.put("name", name);
        changeGroup(param, new IMCallback<String, String>() {
            @Override
            public void sendSuccess(String groupId) {
                IMGroup group = getIMGroup(groupId);
                if (group == null) {
                    group = new IMGroup(groupId);
                    group.setType(2);
                }
                group.setName(name);
                mDbManager.saveIMGroup(group);
                IMChat chat = mDbManager.getChat(getMyId(), groupId, group.getType());
                if (chat != null) {
                    chat.setName(name);
                    chat.update();
                }
                callback.sendSuccess(group);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Adds members to a group; they and the members get GROUP_ADD. */
    public void addGroupMember(String groupId, List<MemEntity> members, IMCallback<String, String> callback) {
        changeGroupMembers(groupId, "add", members, callback);
    }

    /** Removes members from a group (the owner's right); they and the members get GROUP_REMOVE. */
    public void removeGroupMember(String groupId, List<MemEntity> members, IMCallback<String, String> callback) {
        changeGroupMembers(groupId, "remove", members, callback);
    }

    private void changeGroupMembers(String groupId, String tip, List<MemEntity> members, IMCallback<String, String> callback) {
        changeGroupMembers(groupId, tip, members, false, callback);
    }

    private void changeGroupMembers(String groupId, String tip, List<MemEntity> members, boolean serverMessage, IMCallback<String, String> callback) {
        List<Map<String, String>> mems = new ArrayList<>();
        for (MemEntity member : members == null ? new ArrayList<MemEntity>() : members) {
            Map<String, String> mem = new HashMap<>();
            mem.put("ln", member.getUserId());
            mem.put("un", member.getUserName());
            mems.add(mem);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("id", groupId);
        param.put("tip", tip);
        param.put("mems", mems);
        changeGroup(param, serverMessage, callback);
    }

    private void changeGroup(Map<String, Object> param, IMCallback<String, String> callback) {
        changeGroup(param, false, callback);
    }

    /** Sends a change of a group; the callback gets the group's id (with serverMessage the server's message), or the server's reason. */
    private void changeGroup(Map<String, Object> param, final boolean serverMessage, final IMCallback<String, String> callback) {
        getIMController().addOrUpdateGroup(param, new Callback<Result<BaseGroupEntity>>() {
            @Override
            public void onResponse(Call<Result<BaseGroupEntity>> call, Response<Result<BaseGroupEntity>> response) {
                Result<BaseGroupEntity> result = response.body();
                if (result == null || !"0".equals(result.getCode()) || result.getData() == null) {
                    callback.sendFail(result == null ? String.valueOf(response.code()) : result.getMsg());
                } else {
                    callback.sendSuccess(serverMessage ? result.getMsg() : result.getData().getId());
                }
            }

            @Override
            public void onFailure(Call<Result<BaseGroupEntity>> call, Throwable t) {
                callback.sendFail(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Recalls the signed-in user's message: once the server took the recall, the message becomes
     * the same recall line its receivers see (MESSAGE_WITHDRAWAL_*, through the command processor).
     */
    public void withdrawMessage(final IMMessage message, final IMCallback<IMMessage, String> callback) {
        getIMController().withdrawMsg(message.getVId(), new Callback<Result<Object>>() {
            @Override
            public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
                Result<Object> result = response.body();
                if (result == null || !"0".equals(result.getCode())) {
                    if (callback != null) {
                        callback.sendFail(result == null ? String.valueOf(response.code()) : result.getMsg());
                    }
                    return;
                }
                if ("IM_txt".equals(message.getContentType())) {
                    mRetraceValues.put(message.getVId(), message.getContent());
                }
                String type = message.getType() == 0 ? "MESSAGE_WITHDRAWAL_SINGLE_CHAT" : "MESSAGE_WITHDRAWAL_GROUP_CHAT";
                JsonObject param = new JsonObject();
                param.addProperty("senderId", getMyId());
                JsonObject content = new JsonObject();
                content.addProperty("type", type);
                content.addProperty("virtualMsgId", message.getVId());
                JsonObject json = new JsonObject();
                json.add("param", param);
                json.add("msgContent", content);
                GetMsgsEntity command = new Gson().fromJson(json, GetMsgsEntity.class);
                handleMessages(Collections.singletonList(command));
                if (callback != null) {
                    callback.sendSuccess(mDbManager.loadIMMessageByLocalId(message.getLocalId()));
                }
            }

            @Override
            public void onFailure(Call<Result<Object>> call, Throwable t) {
                if (callback != null) {
                    callback.sendFail(String.valueOf(t.getMessage()));
                }
            }
        });
    }

    // ---- the other IM screens: chat settings, light-app and system messages, the PC client, groups ----

    /** One of the other IM calls (IMController.call); the callback gets the reply's data, or the reason. */
    private void call(String path, Map<String, Object> param, final IMCallback<JsonElement, String> callback) {
        getIMController().call(path, param, new Callback<Result<JsonElement>>() {
            @Override
            public void onResponse(Call<Result<JsonElement>> call, Response<Result<JsonElement>> response) {
                Result<JsonElement> result = response.body();
                if (result == null || !"0".equals(result.getCode())) {
                    callback.sendFail(result == null ? String.valueOf(response.code()) : result.getMsg());
                } else {
                    callback.sendSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(Call<Result<JsonElement>> call, Throwable t) {
                callback.sendFail(String.valueOf(t.getMessage()));
            }
        });
    }

    /** A request entity's fields as the body of an IM call (whole numbers stay whole). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> toParam(Object request) {
        Gson gson = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();
        return gson.fromJson(gson.toJson(request), Map.class);
    }

    private static Map<String, Object> param(Object... keyValues) {
        Map<String, Object> param = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            param.put((String) keyValues[i], keyValues[i + 1]);
        }
        return param;
    }

    /** The signed-in user's session of this server type ("chat", "fixGroup", "group", "sys", "funcNotice") and target. */
    private IMChat getChatOfServiceType(String serviceType, String targetId) {
        for (int type = 0; type <= 4; type++) {
            if (IMChat.transChatToServiceType(type).equals(serviceType)) {
                return mDbManager.getChat(getMyId(), targetId, type);
            }
        }
        return null;
    }

    /**
     * Copies a video into the phone's movies folder, where the gallery finds it; the callback gets
     * code 0 with the copy's path, or -1 with the reason.
     */
    public void saveVideoToAlbum(Context context, String path, Long time, RouterCallback callback) {
        try {
            File source = new File(path);
            File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES);
            dir.mkdirs();
            File target = new File(dir, source.getName());
            java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            if (time != null) {
                target.setLastModified(time);
            }
            callback.callback(new RouterCallback.Result(0, "", target.getAbsolutePath()));
        } catch (Exception e) {
            callback.callback(new RouterCallback.Result(-1, String.valueOf(e.getMessage()), ""));
        }
    }

    /** The messages of a session, oldest first. */
    public List<IMMessage> getIMmessage(long chatId) {
        return mDbManager.getMessages(chatId);
    }

    /** The signed-in user's session with a user (type 0) or group (1, 2), or null. */
    public IMChat getChat(String targetId, int type) {
        return mDbManager.getChat(getMyId(), targetId, type);
    }

    /**
     * Marks a session read on the server (and here: its unread count becomes 0); the callback, when
     * there is one, gets the server's update time. Type is the server type ("funcNotice", "sys", ...).
     */
    public void markRead(String type, String sessionId, boolean all, final IMCallback<ChatSetResult, Boolean> callback) {
        IMChat chat = getChatOfServiceType(type, sessionId);
        if (chat != null && all) {
            chat.setUnReadCount(0);
            chat.update();
            EventBus.getDefault().post(new IMChatListEvent());
        }
        call("im/msg/read", param("type", type, "sessionId", sessionId), chatSetCallback(callback));
    }

    private IMCallback<JsonElement, String> chatSetCallback(final IMCallback<ChatSetResult, Boolean> callback) {
        return new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                if (callback != null) {
                    callback.sendSuccess(new Gson().fromJson(data, ChatSetResult.class));
                }
            }

            @Override
            public void sendFail(String reason) {
                if (callback != null) {
                    callback.sendFail(false);
                }
            }
        };
    }

    /** Sets a session on top (or not) on the server; updateStickChatState keeps it here. */
    public void setTop(String type, String targetId, boolean isStick, IMCallback<ChatSetResult, Boolean> callback) {
        call("im/chat/set", param("type", type, "sessionId", targetId, "top", isStick), chatSetCallback(callback));
    }

    /** Deletes a session on the server; the caller deletes it here. */
    public void deleteChat(String type, String targetId, IMCallback<ChatSetResult, Boolean> callback) {
        call("im/chat/set", param("type", type, "sessionId", targetId, "deleted", true), chatSetCallback(callback));
    }

    /** Keeps the top state of the session (target, type) that the server took at lastUpdateTime. */
    public void updateStickChatState(String targetId, String name, int type, Long lastUpdateTime, boolean isStick, IMCallback<String, String> callback) {
        updateStickChatState(targetId, name, null, type, lastUpdateTime, isStick, callback);
    }

    public void updateStickChatState(String targetId, String name, String funKey, int type, Long lastUpdateTime, boolean isStick, IMCallback<String, String> callback) {
        IMChat chat = mDbManager.getChat(getMyId(), targetId, type);
        if (chat == null) {
            chat = mDbManager.createChat(getMyId(), targetId, type, name);
            chat.setFunKey(funKey);
        }
        chat.setIsStick(isStick);
        if (lastUpdateTime != null) {
            chat.setRefreshTime(lastUpdateTime);
        }
        chat.update();
        EventBus.getDefault().post(new IMChatListEvent());
        callback.sendSuccess(mContext.getString(isStick ? R.string.im_str_set_top_success : R.string.im_str_cancel_top_success));
    }

    public void queryStickChatState(String targetId, String name, int type, IMCallback<Boolean, String> callback) {
        queryStickChatState(targetId, name, null, type, callback);
    }

    public void queryStickChatState(String targetId, String name, String funKey, int type, IMCallback<Boolean, String> callback) {
        IMChat chat = mDbManager.getChat(getMyId(), targetId, type);
        callback.sendSuccess(chat != null && chat.getIsStick());
    }

    /** Turns the do-not-disturb of a session (noDisturbType, target) on or off on the server, and here. */
    public void updateBlockMessage(int noDisturbType, final String targetId, final String name, final int type, final boolean isBlock, final IMCallback<String, String> callback) {
        ChangeDisturbStateParam param = new ChangeDisturbStateParam();
        param.setNonDisturbType(noDisturbType);
        param.setNonDisturbKey(targetId);
        param.setNonDisturbStatus(isBlock);
        getIMController().changeDisturbState(param, new Callback<ChangeDisturbStateResult>() {
            @Override
            public void onResponse(Call<ChangeDisturbStateResult> call, Response<ChangeDisturbStateResult> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.sendFail(String.valueOf(response.code()));
                    return;
                }
                IMChat chat = mDbManager.getChat(getMyId(), targetId, type);
                if (chat != null) {
                    chat.setIsNotDisturb(isBlock);
                    chat.update();
                }
                callback.sendSuccess(mContext.getString(R.string.im_str_setting_success));
            }

            @Override
            public void onFailure(Call<ChangeDisturbStateResult> call, Throwable t) {
                callback.sendFail(String.valueOf(t.getMessage()));
            }
        });
    }

    /** Whether the do-not-disturb of the asked session is on, as the server keeps it. */
    public void queryDisturbState(RequestDisturbStateParam param, final IMCallback<Boolean, String> callback) {
        getLogicEngine().getMchlClient().getDisturbState(param).enqueue(new Callback<DisturbStateEntity>() {
            @Override
            public void onResponse(Call<DisturbStateEntity> call, Response<DisturbStateEntity> response) {
                DisturbStateEntity body = response.body();
                if (body == null || body.getData() == null) {
                    callback.sendFail(String.valueOf(response.code()));
                } else {
                    callback.sendSuccess(Boolean.TRUE.equals(body.getData().getNonDisturbStatus()));
                }
            }

            @Override
            public void onFailure(Call<DisturbStateEntity> call, Throwable t) {
                callback.sendFail(String.valueOf(t.getMessage()));
            }
        });
    }

    /** The sessions of the light apps (type 4) of the signed-in user. */
    public List<IMChat> getFunChats() {
        return mDbManager.getDaoSession().getIMChatDao().queryBuilder()
                .where(IMChatDao.Properties.UId.eq(getMyId()), IMChatDao.Properties.Type.eq(4))
                .orderDesc(IMChatDao.Properties.IsStick, IMChatDao.Properties.LastMsgTime).list();
    }

    /** The kept notices of one light app, oldest first. */
    public List<LightAppMessage> getAllLightAppMessage(String funKey) {
        return mDbManager.queryAllFunMessages(funKey);
    }

    /** The unread notices of all light apps. */
    public long getUnreadLightAppMessageCount() {
        long count = 0;
        for (IMChat chat : getFunChats()) {
            count += chat.getUnReadCount();
        }
        return count;
    }

    /** The system notices not cleared, newest first; they become read. */
    public List<IMSysMessage> getAUnclearSysMsgAndSetRead() {
        List<IMSysMessage> list = mDbManager.queryUnclearedSysMessages(getMyId());
        for (IMSysMessage message : list) {
            if (!message.getIsRead()) {
                message.setIsRead(true);
                message.update();
            }
        }
        return list;
    }

    /** Clears the listed system notices. */
    public void clearAllSystemMessage(List<IMSysMessage> messages) {
        for (IMSysMessage message : messages) {
            message.setIsClear(true);
            message.update();
        }
    }

    /** Agrees to (or refuses) an application to join a group; the notice keeps the answer. */
    public void replyGroupApply(final boolean isAgree, final IMSysMessage message, final IMCallback<String, String> callback) {
        call("chat_group/agreeOrRefuse", param("id", message.getGroupId(), "invited_id", message.getUserId(), "mark", isAgree ? "AGREE" : "REFUSE"),
                new IMCallback<JsonElement, String>() {
                    @Override
                    public void sendSuccess(JsonElement data) {
                        message.setIsReply(true);
                        message.setIsAgree(isAgree);
                        message.update();
                        callback.sendSuccess(mContext.getString(isAgree ? R.string.im_str_already_agreed : R.string.im_str_already_refused));
                    }

                    @Override
                    public void sendFail(String reason) {
                        callback.sendFail(reason);
                    }
                });
    }

    /** Told when the PC client goes on or off line, or its alert setting changes. */
    public interface PCOnlineStatusChangedHandler {
        void statusChanged();
    }

    private final Map<String, PCOnlineStatusChangedHandler> mPCHandlers = new HashMap<>();

    /** Registers a handler under a key and asks the server for the PC client's state. */
    public void registPCOnlineStatusObserver(String key, PCOnlineStatusChangedHandler handler) {
        mPCHandlers.put(key, handler);
        call("im/pc/status", param(), pcCallback(null));
    }

    public void unregistPCOnlineStatusChangedHandler(String key) {
        mPCHandlers.remove(key);
    }

    /** Logs the PC client out. */
    public void logoutPC(IMCallback<Void, Void> callback) {
        call("im/pc/logout", param(), pcCallback(callback));
    }

    /** Alerts this phone (or not) while the PC client is on line. */
    public void setAlertOnPCOnline(boolean alert, IMCallback<Void, Void> callback) {
        call("im/pc/status", param("isDisturb", !alert), pcCallback(callback));
    }

    private IMCallback<JsonElement, String> pcCallback(final IMCallback<Void, Void> callback) {
        return new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                IMPCStatusResult status = new Gson().fromJson(data, IMPCStatusResult.class);
                getLogicEngine().setPCOnline(status.getOnLineStatus());
                getLogicEngine().setAlertOnPCOnline(!status.isDisturb());
                for (PCOnlineStatusChangedHandler handler : new ArrayList<>(mPCHandlers.values())) {
                    handler.statusChanged();
                }
                if (callback != null) {
                    callback.sendSuccess(null);
                }
            }

            @Override
            public void sendFail(String reason) {
                if (callback != null) {
                    callback.sendFail(null);
                }
            }
        };
    }

    /** The signed-in user's groups of one type (1 fixGroup, 2 group). */
    public List<IMGroup> getIMGroupList(int type) {
        return mDbManager.getDaoSession().getIMGroupDao().queryBuilder()
                .where(IMGroupDao.Properties.CurrUserId.eq(getMyId()), IMGroupDao.Properties.Type.eq(type)).list();
    }

    public List<IMGroup> getAllIMGroupList() {
        return mDbManager.getDaoSession().getIMGroupDao().queryBuilder()
                .where(IMGroupDao.Properties.CurrUserId.eq(getMyId())).list();
    }

    /** The ids of the groups of a type whose sessions the user has, the newest session first. */
    public List<String> queryOrderDescIMGroupsId(int type) {
        List<String> ids = new ArrayList<>();
        for (IMChat chat : mDbManager.getDaoSession().getIMChatDao().queryBuilder()
                .where(IMChatDao.Properties.UId.eq(getMyId()), IMChatDao.Properties.Type.eq(type))
                .orderDesc(IMChatDao.Properties.LastMsgTime).list()) {
            ids.add(chat.getTargeId());
        }
        return ids;
    }

    /** Passes the reply's data on as text (its "msg" when the data is none), or the reason. */
    private IMCallback<JsonElement, String> textCallback(final IMCallback<String, String> callback, final String success) {
        return new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                callback.sendSuccess(success);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        };
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Keeps a group as the server sends it (id, name, type, remark, importantFlag) for the signed-in user. */
    private IMGroup keepGroup(JsonObject g) {
        IMGroup group = getIMGroup(text(g, "id"));
        if (group == null) {
            group = new IMGroup(text(g, "id"));
            group.setCreate_time(System.currentTimeMillis());
        }
        group.setCurrUserId(getMyId());
        group.setName(text(g, "name"));
        group.setType("fixGroup".equals(text(g, "type")) ? 1 : 2);
        group.setRemark(text(g, "remark"));
        group.setUpdate_time(System.currentTimeMillis());
        if (g.has("importantFlag")) {
            group.setImportantFlag(g.get("importantFlag").getAsInt());
        }
        mDbManager.saveIMGroup(group);
        return getIMGroup(group.getId());
    }

    /** The fixed groups the signed-in user may apply to join (not a member yet). */
    public void queryAllGroupList(final IMCallback<List<IMGroup>, String> callback) {
        call("chat_group/fixGroup_list", param(), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                List<IMGroup> groups = new ArrayList<>();
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject g = e.getAsJsonObject();
                    groups.add(new IMGroup(text(g, "id"), null, text(g, "name"), "fixGroup".equals(text(g, "type")) ? 1 : 2, 0, 0, text(g, "remark"), null, 0));
                }
                callback.sendSuccess(groups);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Applies to join a fixed group; its owner gets FIXGROUP_APPLY. */
    public void applyJoinGroupCluster(String groupId, IMCallback<String, String> callback) {
        call("chat_group/fixGroup_joinApply", param("groupId", groupId), textCallback(callback, mContext.getString(R.string.im_str_apply_sent)));
    }

    /** The group as the server keeps it, kept here too. */
    public void getGroupInfo(String groupId, final IMCallback<IMGroup, String> callback) {
        call("chat_group/groupDetail", param("groupId", groupId), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                callback.sendSuccess(keepGroup(data.getAsJsonObject()));
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** The members of a group as the server keeps them (job 1: the owner), kept here too. */
    /** The number of members of a group. */
    public void queryGroupMembersCount(String groupId, final IMCallback<Integer, String> callback) {
        queryGroupMembers(groupId, new IMCallback<List<IMGroupUser>, String>() {
            @Override
            public void sendSuccess(List<IMGroupUser> members) {
                callback.sendSuccess(members == null ? 0 : members.size());
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** The text of the user's recalled text message of this virtual id, to write again ("" when none). */
    public String getRetraceValue(String vId) {
        String text = mRetraceValues.get(vId);
        return text == null ? "" : text;
    }

    public void queryGroupMembers(final String groupId, final IMCallback<List<IMGroupUser>, String> callback) {
        call("chat_group/groupEmpList", param("groupId", groupId), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                IMGroupUserDao dao = mDbManager.getDaoSession().getIMGroupUserDao();
                dao.queryBuilder().where(IMGroupUserDao.Properties.Id.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities();
                List<IMGroupUser> users = new ArrayList<>();
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject u = e.getAsJsonObject();
                    boolean owner = "1".equals(text(u, "groupOwner")) || "true".equals(text(u, "groupOwner"));
                    IMGroupUser user = new IMGroupUser(null, groupId, text(u, "userId"), text(u, "userName"), text(u, "imageAddress"), owner ? 1 : 0, owner);
                    dao.insert(user);
                    users.add(user);
                }
                callback.sendSuccess(users);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Removes one member from a group (the owner's right). */
    public void removeGroupMember(String groupId, String userId, String userName, IMCallback<String, String> callback) {
        removeGroupMember(groupId, Collections.singletonList(new MemEntity(userId, userName, 0)), callback);
    }

    public void removeGroupMoreMember(String groupId, List<RequestGroupAddOrRemovePersonParams.MembersParams> members, IMCallback<String, String> callback) {
        List<MemEntity> list = new ArrayList<>();
        for (RequestGroupAddOrRemovePersonParams.MembersParams member : members) {
            list.add(new MemEntity(member.getUserId(), member.getUserName(), 0));
        }
        // the member list shows what it is handed: the server's message
        changeGroupMembers(groupId, "remove", list, true, callback);
    }

    /** Hands the group over to another member; the members get GROUP_OWN. */
    public void replaceGroupManager(String groupId, String userId, String userName, IMCallback<String, String> callback) {
        changeGroupMembers(groupId, "own", Collections.singletonList(new MemEntity(userId, userName, 0)), callback);
    }

    /** Leaves a group: the server takes the user out, and the group and its session go from here. */
    public void exitGroup(final String groupId, final IMCallback<String, String> callback) {
        changeGroupMembers(groupId, "remove", Collections.singletonList(new MemEntity(getMyId(), getMyName(), 0)), new IMCallback<String, String>() {
            @Override
            public void sendSuccess(String id) {
                forgetGroup(groupId);
                callback.sendSuccess(id);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Dissolves a group (the owner's right); its members get GROUP_DEL. */
    public void deleteGroup(final String groupId, int type, final IMCallback<String, String> callback) {
        call("chat_group/deleteGroup", param("groupId", groupId), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                forgetGroup(groupId);
                callback.sendSuccess(groupId);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    private void forgetGroup(String groupId) {
        for (int type = 1; type <= 2; type++) {
            IMChat chat = mDbManager.getChat(getMyId(), groupId, type);
            if (chat != null) {
                mDbManager.deleteIMChat(chat.getId());
            }
        }
        mDbManager.deleteIMGroup(groupId);
        unsubscribeToTopic(groupId);
        EventBus.getDefault().post(new IMChatListEvent());
    }

    /** Marks a group important (or not) for the signed-in user. */
    public void setImportantGroup(final ImportantGroupEntity entity, final IMCallback<IMGroup, String> callback) {
        final String groupId = String.valueOf(entity.getGroupId());
        call("chat_group/setImportant", param("groupId", groupId, "importantFlag", entity.getImportantFlag()), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                IMGroup group = getIMGroup(groupId);
                if (group != null) {
                    group.setImportantFlag(entity.getImportantFlag());
                    mDbManager.saveIMGroup(group);
                }
                callback.sendSuccess(group);
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Deletes the messages of the signed-in user's session with a user or group, here. */
    public void clearChatRecord(String targetId, int type, IMCallback<String, String> callback) {
        IMChat chat = mDbManager.getChat(getMyId(), targetId, type);
        if (chat != null) {
            mDbManager.getDaoSession().getIMMessageDao().queryBuilder().where(IMMessageDao.Properties.CId.eq(chat.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            mDbManager.getDaoSession().clear();
            chat.setLastMsgContent("");
            chat.update();
        }
        callback.sendSuccess(targetId);
    }

    /** A page of a group's notices. */
    public void getAfficheList(AfficheListEntity entity, final IMCallback<AfficheListResult.DataBean, String> callback) {
        call("chat_group/affiche_list", toParam(entity), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                callback.sendSuccess(new Gson().fromJson(data, AfficheListResult.DataBean.class));
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Publishes a group notice. */
    public void addOrUpdateAffiche(AddOrUpdateAfficheEntity entity, IMCallback<String, String> callback) {
        call("chat_group/affiche_add", toParam(entity), textCallback(callback, mContext.getString(R.string.im_str_release_success)));
    }

    /** Who of the receivers read a message (virtual id) and who did not. */
    public void getReadMemberList(String virtualMsgId, final IMCallback<FindUnreadMembersResult, String> callback) {
        call("im/msg/unreadMembers", param("virtualMsgId", virtualMsgId), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                JsonObject result = new JsonObject();
                result.addProperty("code", "0");
                result.add("data", data);
                callback.sendSuccess(new Gson().fromJson(result, FindUnreadMembersResult.class));
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** Asks for a list (the reply's data.list, or data.fileList) and passes it on as a list of type. */
    private <T> void callList(String path, Object request, final java.lang.reflect.Type type, final IMCallback<List<T>, String> callback) {
        call(path, toParam(request), new IMCallback<JsonElement, String>() {
            @Override
            public void sendSuccess(JsonElement data) {
                JsonObject o = data.getAsJsonObject();
                callback.sendSuccess(new Gson().<List<T>>fromJson(o.has("fileList") ? o.get("fileList") : o.get("list"), type));
            }

            @Override
            public void sendFail(String reason) {
                callback.sendFail(reason);
            }
        });
    }

    /** A page of a group's files ("file") or pictures and videos ("image"), or the ones whose name holds keyWord. */
    public void seachGroupFile(GroupFIleEntity entity, IMCallback<List<GroupFile.FileListBean>, String> callback) {
        callList("chat_group/groupFile_list", entity, new TypeToken<List<GroupFile.FileListBean>>() { }.getType(), callback);
    }

    /** The files the user sent, after attachmentId. */
    public void getMyUpload(MyFileEntity entity, IMCallback<List<MyFileUpload>, String> callback) {
        callList("im/file/myUpload", entity, new TypeToken<List<MyFileUpload>>() { }.getType(), callback);
    }

    /** The files sent to the user, after myDownloadId. */
    public void getMyDownload(MyFileEntity entity, IMCallback<List<MyFileDownLoad>, String> callback) {
        callList("im/file/myDownload", entity, new TypeToken<List<MyFileDownLoad>>() { }.getType(), callback);
    }

    /** A page of the user's favourites of one type. */
    public void getMyFavourite(RequestFavouriteParams params, IMCallback<List<MyFileFavorite>, String> callback) {
        callList("im/favourite/myFile", params, new TypeToken<List<MyFileFavorite>>() { }.getType(), callback);
    }

    /**
     * The answer of an IM call: sendSuccess with its result, or sendFail with the reason.
     */
    public interface IMCallback<S, F> {
        void sendSuccess(S s);

        void sendFail(F f);
    }

    /**
     * One message to send: its type (IM_txt, IM_img, IM_file, ...) and its text, or the file it
     * carries; or, for a forward, the virtual id of the message to send again.
     */
    public static class SendMsgItem {
        private String type;
        private String content;
        private String time;
        private FileInfo fileInfo;
        private String vId;

        public SendMsgItem(String type, String content) {
            this.type = type;
            this.content = content;
        }

        public SendMsgItem(String type, FileInfo fileInfo) {
            this.type = type;
            this.fileInfo = fileInfo;
        }

        public SendMsgItem(String type, String time, FileInfo fileInfo) {
            this.type = type;
            this.time = time;
            this.fileInfo = fileInfo;
        }

        public SendMsgItem(String vId) {
            this.vId = vId;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public FileInfo getFileInfo() {
            return fileInfo;
        }

        public String getvId() {
            return vId;
        }
    }
}
