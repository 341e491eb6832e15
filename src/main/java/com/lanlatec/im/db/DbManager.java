package com.lanlatec.im.db;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMCallInfo;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMChatRecordInfo;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMFunInfo;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMLocationInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMRedPacketInfo;
import com.lanlatec.im.db.datatable.IMReplyInfo;
import com.lanlatec.im.db.datatable.IMChatNotGetMsg;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.db.datatable.LightAppMessage;
import com.lanlatec.im.db.greendao.DaoMaster;
import com.lanlatec.im.db.greendao.DaoSession;
import com.lanlatec.im.db.greendao.IMChatDao;
import com.lanlatec.im.db.greendao.IMChatNotGetMsgDao;
import com.lanlatec.im.db.greendao.IMFileInfoDao;
import com.lanlatec.im.db.greendao.IMMessageDao;
import com.lanlatec.im.db.greendao.IMSysMessageDao;
import com.lanlatec.im.db.greendao.LightAppMessageDao;
import com.lanlatec.im.engine.IMEngine;

import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * The IM database (greenDAO, file "im.db"): sessions (IMChat) of each user, their messages
 * (IMMessage) and the rows a message points at (file, place, call, function, reply, forwarded
 * record, red packet).
 */
public class DbManager {
    private static DbManager instance;
    private final Context mContext;
    private final DaoSession mDaoSession;

    private DbManager(Context context) {
        mContext = context.getApplicationContext();
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "im.db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // a newer schema keeps the stored rows and adds the tables it lacks
                DaoMaster.createAllTables(db, true);
            }
        };
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance(Context context) {
        // one database a process: a new application (as in tests) opens its own
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new DbManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Keeps a message (a new one, or the one of the session with the same virtual id) in the session it
     * belongs to for user uid, making that session when there is none: the other party for a
     * single chat, the group for a group message. The session takes the message as its last one,
     * and counts it unread when it came from someone else and is not read.
     *
     * @param name the session's name when it is made or renamed (null keeps the name)
     */
    public synchronized IMChat addOrUpdateMsgToChat(String uid, IMMessage msg, String name) {
        if (msg == null) {
            return null;
        }
        String target = msg.getType() == 0 && msg.getSendOrReceive() == 1 ? msg.getSenderId() : msg.getTagertId();
        IMChat chat = getChat(uid, target, msg.getType());
        if (chat == null) {
            chat = createChat(uid, target, msg.getType(), msg.getType() != 0 && !TextUtils.isEmpty(msg.getGroupName()) ? msg.getGroupName() : name);
        } else if (msg.getType() != 0 && !TextUtils.isEmpty(msg.getGroupName())) {
            chat.setName(msg.getGroupName());
        } else if (!TextUtils.isEmpty(name) && msg.getType() == 0) {
            chat.setName(name);
        }
        List<IMMessage> same = TextUtils.isEmpty(msg.getVId()) ? null : mDaoSession.getIMMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(chat.getId()), IMMessageDao.Properties.VId.eq(msg.getVId())).limit(1).list();
        IMMessage old = same == null || same.isEmpty() ? null : same.get(0);
        boolean isNew = old == null && msg.getLocalId() == null;
        if (old != null) {
            msg.setLocalId(old.getLocalId());
            msg.setIsRead(old.getIsRead());
        }
        msg.setCId(chat.getId());
        mDaoSession.getIMMessageDao().insertOrReplace(msg);
        if (msg.getTime() >= chat.getLastMsgTime()) {
            chat.setLastMsgContent(getSummary(msg));
            chat.setLastMsgTime(msg.getTime());
            chat.setTime(msg.getTime());
        }
        if (isNew && msg.getSendOrReceive() == 1 && !msg.getIsRead()) {
            chat.setUnReadCount(chat.getUnReadCount() + 1);
        }
        chat.update();
        chat.resetIMMessages();
        return chat;
    }

    /** The line a session shows for a message: a text's content, another type's summary as the forward dialog shows it. */
    public String getSummary(IMMessage msg) {
        String type = String.valueOf(msg.getContentType());
        int summary = "IM_img".equals(type) ? R.string.im_image : "IM_file".equals(type) ? R.string.im_file
                : "IM_location".equals(type) ? R.string.im_location : "IM_function".equals(type) ? R.string.im_fun_message
                : "IM_ChatRecord".equals(type) ? R.string.im_record_message : "IM_audio".equals(type) ? R.string.im_voice
                : "IM_video".equals(type) ? R.string.im_video : 0;
        return summary == 0 ? msg.getContent() : mContext.getString(summary);
    }

    /**
     * Keeps each message of the list, as addOrUpdateMsgToChat does one; nulls are skipped.
     */
    public synchronized void addOrUpdateMsgToChat(String uid, List<IMMessage> msgs) {
        for (IMMessage msg : msgs) {
            if (msg != null) {
                String name = msg.getSendOrReceive() == 1 ? msg.getSenderName() : msg.getReceiverName();
                addOrUpdateMsgToChat(uid, msg, name);
            }
        }
    }

    public IMChat createChat(String uid, String target, int type, String name) {
        IMChat chat = new IMChat();
        chat.setUId(uid);
        chat.setTargeId(target);
        chat.setType(type);
        chat.setName(name);
        mDaoSession.getIMChatDao().insert(chat);
        return chat;
    }

    public IMChat getChat(Long id) {
        return id == null ? null : mDaoSession.getIMChatDao().load(id);
    }

    /**
     * The session of user uid with target (a user or group id) of this type (0 chat, 1 fixGroup,
     * 2 group), or null.
     */
    public IMChat getChat(String uid, String target, int type) {
        List<IMChat> list = mDaoSession.getIMChatDao().queryBuilder()
                .where(IMChatDao.Properties.UId.eq(uid), IMChatDao.Properties.TargeId.eq(target), IMChatDao.Properties.Type.eq(type))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The sessions of user uid: the ones set on top first, then the newest first.
     */
    public List<IMChat> getChats(String uid) {
        return mDaoSession.getIMChatDao().queryBuilder()
                .where(IMChatDao.Properties.UId.eq(uid))
                .orderDesc(IMChatDao.Properties.IsStick, IMChatDao.Properties.LastMsgTime)
                .list();
    }

    public void deleteIMChat(Long id) {
        mDaoSession.getIMMessageDao().queryBuilder().where(IMMessageDao.Properties.CId.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
        mDaoSession.getIMChatDao().deleteByKey(id);
        mDaoSession.clear();
    }

    /**
     * The messages of a session, oldest first.
     */
    public List<IMMessage> getMessages(Long chatId) {
        return mDaoSession.getIMMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(chatId))
                .orderAsc(IMMessageDao.Properties.Time)
                .list();
    }

    public IMMessage loadIMMessageByLocalId(long localId) {
        return mDaoSession.getIMMessageDao().load(localId);
    }

    public IMMessage loadIMMessageByVid(String vid) {
        List<IMMessage> list = mDaoSession.getIMMessageDao().queryBuilder().where(IMMessageDao.Properties.VId.eq(vid)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Messages by a raw "WHERE ..." clause whose values are the ? parameters.
     */
    public List<IMMessage> queryRawIMMessage(String where, String... selectionArg) {
        return mDaoSession.getIMMessageDao().queryRaw(where, selectionArg);
    }

    public long insertIMFileInfo(IMFileInfo info) {
        return mDaoSession.getIMFileInfoDao().insert(info);
    }

    public long insertIMLocationInfo(IMLocationInfo info) {
        return mDaoSession.getIMLocationInfoDao().insert(info);
    }

    public long insertIMCallInfo(IMCallInfo info) {
        return mDaoSession.getIMCallInfoDao().insert(info);
    }

    public long insertOrReplaceIMCallInfo(IMCallInfo info) {
        return mDaoSession.getIMCallInfoDao().insertOrReplace(info);
    }

    public long insertIMFunInfo(IMFunInfo info) {
        return mDaoSession.getIMFunInfoDao().insert(info);
    }

    public long insertIMReplyInfo(IMReplyInfo info) {
        return mDaoSession.getIMReplyInfoDao().insert(info);
    }

    public long insertIMChatRecordInfo(IMChatRecordInfo info) {
        return mDaoSession.getIMChatRecordInfoDao().insert(info);
    }

    /**
     * Keeps a red packet under its rpId, replacing the stored one.
     */
    public long insertOrReplaceIMChatRecordInfo(IMRedPacketInfo info) {
        return mDaoSession.getIMRedPacketInfoDao().insertOrReplace(info);
    }

    /**
     * Keeps a group (a new one, or the one with the same id); false when it could not be kept.
     */
    public boolean saveIMGroup(IMGroup group) {
        if (group == null || TextUtils.isEmpty(group.getId())) {
            return false;
        }
        mDaoSession.getIMGroupDao().insertOrReplace(group);
        return true;
    }

    public IMGroup getGroup(String id) {
        return TextUtils.isEmpty(id) ? null : mDaoSession.getIMGroupDao().load(id);
    }

    public void deleteIMGroup(String id) {
        if (!TextUtils.isEmpty(id)) {
            mDaoSession.getIMGroupDao().deleteByKey(id);
        }
    }

    /**
     * The message of virtual id vid in one of user uid's sessions, or null.
     */
    public IMMessage loadIMMessageByVid(String uid, String vid) {
        List<IMMessage> list = queryRawIMMessage("WHERE T.V_ID = ? AND T.C_ID IN (SELECT ID FROM IMCHAT WHERE U_ID = ?)", vid, uid);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Keeps a light-app notice and puts it in the signed-in user's session of that light app (type
     * 4, by its funKey), made when there is none, as its last and unread message. True when the
     * notice was kept.
     */
    public synchronized boolean addOrUpdateFunMsgToChat(LightAppMessage message) {
        if (message == null || TextUtils.isEmpty(message.getFunkey())) {
            return false;
        }
        mDaoSession.getLightAppMessageDao().insertOrReplace(message);
        String uid = IMEngine.getInstance(mContext).getMyId();
        IMChat chat = getChat(uid, message.getFunkey(), 4);
        if (chat == null) {
            chat = createChat(uid, message.getFunkey(), 4, message.getFuncName());
            chat.setFunKey(message.getFunkey());
        } else if (!TextUtils.isEmpty(message.getFuncName())) {
            chat.setName(message.getFuncName());
        }
        if (message.getReceivedTimer() >= chat.getLastMsgTime()) {
            chat.setLastMsgContent(TextUtils.isEmpty(message.getMsgTitle()) ? message.getMsgContent() : message.getMsgTitle());
            chat.setLastMsgTime(message.getReceivedTimer());
            chat.setTime(message.getReceivedTimer());
        }
        chat.setUnReadCount(chat.getUnReadCount() + 1);
        chat.update();
        return true;
    }

    /** The notices of one light app, oldest first. */
    public List<LightAppMessage> queryAllFunMessages(String funKey) {
        return mDaoSession.getLightAppMessageDao().queryBuilder()
                .where(LightAppMessageDao.Properties.Funkey.eq(funKey))
                .orderAsc(LightAppMessageDao.Properties.ReceivedTimer).list();
    }

    /**
     * Keeps a system notice of the signed-in user (not one already kept: same
     * time) and makes it the last message of the user's system session (type 3, "system"), unread
     * unless it is read. True when it was kept.
     */
    public synchronized boolean addOrUpdateSystemMsgToChat(IMSysMessage message) {
        String uid = IMEngine.getInstance(mContext).getMyId();
        message.setCurrUserId(uid);
        if (mDaoSession.getIMSysMessageDao().queryBuilder().where(IMSysMessageDao.Properties.CurrUserId.eq(uid),
                IMSysMessageDao.Properties.ReceivedTimer.eq(message.getReceivedTimer())).count() > 0) {
            return false;
        }
        mDaoSession.getIMSysMessageDao().insert(message);
        IMChat chat = getChat(uid, "system", 3);
        if (chat == null) {
            chat = createChat(uid, "system", 3, null);
        }
        if (message.getReceivedTimer() >= chat.getLastMsgTime()) {
            chat.setLastMsgContent(message.getContent());
            chat.setLastMsgTime(message.getReceivedTimer());
            chat.setTime(message.getReceivedTimer());
        }
        if (!message.getIsRead()) {
            chat.setUnReadCount(chat.getUnReadCount() + 1);
        }
        chat.update();
        return true;
    }

    /** The signed-in user's system notices not cleared, newest first. */
    public List<IMSysMessage> queryUnclearedSysMessages(String uid) {
        return mDaoSession.getIMSysMessageDao().queryBuilder()
                .where(IMSysMessageDao.Properties.CurrUserId.eq(uid), IMSysMessageDao.Properties.IsClear.eq(false))
                .orderDesc(IMSysMessageDao.Properties.ReceivedTimer).list();
    }

    /** The records of messages not fetched yet of a session (sessionId, type). */
    public List<IMChatNotGetMsg> queryIMChatNotGetMsg(String sessionId, int type) {
        return mDaoSession.getIMChatNotGetMsgDao().queryBuilder()
                .where(IMChatNotGetMsgDao.Properties.SessionId.eq(sessionId), IMChatNotGetMsgDao.Properties.Type.eq(type)).list();
    }

    /** The stored red packet of this id, or null. */
    public IMRedPacketInfo getIMRedPacketInfoDao(String rpId) {
        return TextUtils.isEmpty(rpId) ? null : mDaoSession.getIMRedPacketInfoDao().load(rpId);
    }

    /** The pictures of every chat. */
    public List<IMFileInfo> getIMImgFile() {
        return mDaoSession.getIMFileInfoDao().queryBuilder().where(IMFileInfoDao.Properties.Type.eq("IM_img")).list();
    }

    /** The session of user uid of this type with target, as the search screens ask for it. */
    public IMChat getChat(String uid, int type, String target) {
        return getChat(uid, target, type);
    }

    /** The kept copies of forwarded records' messages (session -1) of these virtual ids. */
    public List<IMMessage> loadMsgHisByVid(List<String> vids) {
        return mDaoSession.getIMMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(-1L), IMMessageDao.Properties.VId.in(vids)).list();
    }

    /** Keeps a copy of a forwarded record's message, outside the sessions (its session is -1). */
    public void saveChatHisMsg(IMMessage message) {
        message.setLocalId(null);
        mDaoSession.getIMMessageDao().insert(message);
    }

    public IMFileInfo getIMFileInfo(Long fId) {
        return fId == null ? null : mDaoSession.getIMFileInfoDao().load(fId);
    }

    /** The messages of a session, oldest first (the date search reads them in this order). */
    public List<IMMessage> getMessageSort(Long chatId) {
        return getMessages(chatId);
    }

    public IMFileInfo getIMFileInfo(long fId) {
        return getIMFileInfo(Long.valueOf(fId));
    }

    public IMFileInfo getFileInfo(Long fId) {
        return getIMFileInfo(fId);
    }

    /** Deletes these messages. */
    public void deleteMsgs(List<IMMessage> messages) {
        mDaoSession.getIMMessageDao().deleteInTx(messages);
    }
}
