package com.lanlatec.im.control;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.greendao.IMMessageDao;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.protocol.Factory.HisMsgProcessorFactory;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.solsavan.entity.GetHisMsgParamNew;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.HisResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The messages of one chat for its list, the newest first (index 0 is drawn at the bottom). The
 * cache holds what was read from the database, page by page, older pages at its end; the shown
 * list is the part of the cache the list draws: the newest ones, grown toward older ones as the
 * user scrolls up. When the database has no older message, a page of history comes from the
 * server (HisMsgProcessor keeps it) and is read again from the database (loadMsgForNet); when the
 * server has none either, the cache holds the whole chat (loadMsgForCache).
 */
public class MessagerLoader {
    private static final int PAGE_SIZE = 20;

    private final Context mContext;
    private IMChat mChat;
    private final IMChatLogic mChatLogic;
    private final DbManager mDbManager;
    private final List<IMMessage> mCacheMessage = new ArrayList<>();
    private final List<IMMessage> mShowMessage = new ArrayList<>();
    private int mHisPageNo = 1;

    public MessagerLoader(Context context, IMChat chat, IMChatLogic chatLogic) {
        mContext = context;
        mChat = chat;
        mChatLogic = chatLogic;
        mDbManager = IMEngine.getInstance(context).getDbManager();
        mCacheMessage.addAll(queryOlder(Long.MAX_VALUE, Math.max(PAGE_SIZE, chat == null ? 0 : chat.getUnReadCount())));
        getFirstLoadMessager();
    }

    public interface LoadCacheMsgCallBack {
        void loadMsgForNet(int count);

        void loadMsgForCache(int count);

        void loadFail();
    }

    /** The chat's messages older than the time, the newest first. */
    private List<IMMessage> queryOlder(long before, int count) {
        if (mChat == null || mChat.getId() == null) {
            return new ArrayList<>();
        }
        return mDbManager.getDaoSession().getIMMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(mChat.getId()), IMMessageDao.Properties.Time.lt(before))
                .orderDesc(IMMessageDao.Properties.Time).limit(count).list();
    }

    public List<IMMessage> getShowMessage() {
        return mShowMessage;
    }

    public List<IMMessage> getCacheMessage() {
        return mCacheMessage;
    }

    public int getCacheSize() {
        return mCacheMessage.size();
    }

    public int getShowSize() {
        return mShowMessage.size();
    }

    /**
     * Reads the next older page into the cache (and the shown list); when the database has none,
     * asks the server for a page of history first.
     */
    public void loadMsgForCache(final LoadCacheMsgCallBack callBack) {
        if (mChat == null) {
            mChat = mChatLogic.getIMChat();
        }
        int count = loadOlderFromDb();
        if (count > 0 || mChat == null) {
            callBack.loadMsgForCache(count);
            return;
        }
        GetHisMsgParamNew param = new GetHisMsgParamNew();
        param.setType(mChat.getType() == 1 ? "fixGroup" : mChat.getType() == 2 ? "group" : "chat");
        param.setSessionId(mChat.getTargeId());
        param.setPageNo(String.valueOf(mHisPageNo));
        param.setPageSize(String.valueOf(PAGE_SIZE));
        IMEngine.getInstance(mContext).getIMController().getHisMsg(param, new Callback<HisResult>() {
            @Override
            public void onResponse(Call<HisResult> call, Response<HisResult> response) {
                HisResult result = response.body();
                if (result == null || !"0".equals(result.getCode()) || result.getData() == null) {
                    callBack.loadFail();
                    return;
                }
                HisMsgProcessorFactory factory = new HisMsgProcessorFactory(mContext, mDbManager);
                List<GetMsgsEntity> msgs = result.getData().getMsgs();
                if (msgs != null && !msgs.isEmpty()) {
                    mHisPageNo++;
                }
                for (GetMsgsEntity entity : msgs == null ? new ArrayList<GetMsgsEntity>() : msgs) {
                    if (entity == null || entity.getMsgContent() == null || !factory.canCreate(entity.getMsgContent().getType())) {
                        continue;
                    }
                    try {
                        factory.create(entity.getMsgContent().getType()).process(new MsgEntity(entity, true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mChatLogic.onHistoryKept();
                int older = loadOlderFromDb();
                // none older on the server either: the cache holds the whole chat
                if (older > 0) {
                    callBack.loadMsgForNet(older);
                } else if (msgs != null && msgs.size() >= PAGE_SIZE) {
                    MessagerLoader.this.loadMsgForCache(callBack);
                } else {
                    callBack.loadMsgForCache(0);
                }
            }

            @Override
            public void onFailure(Call<HisResult> call, Throwable t) {
                callBack.loadFail();
            }
        });
    }

    private int loadOlderFromDb() {
        long before = mCacheMessage.isEmpty() ? Long.MAX_VALUE : mCacheMessage.get(mCacheMessage.size() - 1).getTime();
        List<IMMessage> older = queryOlder(before, PAGE_SIZE);
        boolean allShown = mShowMessage.size() == mCacheMessage.size();
        mCacheMessage.addAll(older);
        if (allShown) {
            mShowMessage.addAll(older);
        }
        return older.size();
    }

    /** The newest unread group notice of the cache, marked read, or null. */
    public IMGroupRemark getUnReadGroupRemark() {
        for (IMMessage message : mCacheMessage) {
            if (!message.getIsRead() && message.getSendOrReceive() == 1 && "IM_Group_Remark".equals(message.getContentType())
                    && message.getIMGroupRemark() != null) {
                return message.getIMGroupRemark();
            }
        }
        return null;
    }

    /**
     * The virtual ids of the unread messages that mention the user and of the first unread one,
     * the newest first (the last one is the nearest to the bottom's unread count).
     */
    public List<String> getUnReadOrAitMeIdlist() {
        List<String> list = new ArrayList<>();
        int unread = mChat == null ? 0 : mChat.getUnReadCount();
        for (int i = 0; i < mCacheMessage.size() && i < unread; i++) {
            IMMessage message = mCacheMessage.get(i);
            if (message.getIsAiteMe() && !TextUtils.isEmpty(message.getVId())) {
                list.add(0, message.getVId());
            }
        }
        if (unread > 0 && unread <= mCacheMessage.size() && !TextUtils.isEmpty(mCacheMessage.get(unread - 1).getVId())
                && !list.contains(mCacheMessage.get(unread - 1).getVId())) {
            list.add(0, mCacheMessage.get(unread - 1).getVId());
        }
        return list;
    }

    /** Shows the first page of the cache. */
    public void getFirstLoadMessager() {
        mShowMessage.clear();
        mShowMessage.addAll(mCacheMessage.subList(0, Math.min(mCacheMessage.size(), Math.max(PAGE_SIZE, unreadCount()))));
    }

    private int unreadCount() {
        return mChat == null ? 0 : mChat.getUnReadCount();
    }

    public int getIMMessageIndexByVid(String vid) {
        for (int i = 0; i < mCacheMessage.size(); i++) {
            if (TextUtils.equals(vid, mCacheMessage.get(i).getVId())) {
                return i;
            }
        }
        return -1;
    }

    public int getIMMessageIndexByVid(IMMessage message) {
        return message == null ? -1 : mShowMessage.indexOf(message);
    }

    public IMMessage getIMMessage(String vid) {
        int index = getIMMessageIndexByVid(vid);
        return index == -1 ? null : mCacheMessage.get(index);
    }

    /** Shows the cache up to the index (and a page more when there is one). */
    public void subCacheMessage(int index) {
        int end = Math.min(mCacheMessage.size(), index + PAGE_SIZE);
        int start = mCacheMessage.indexOf(mShowMessage.isEmpty() ? null : mShowMessage.get(0));
        mShowMessage.clear();
        mShowMessage.addAll(mCacheMessage.subList(Math.max(start, 0), Math.max(end, Math.max(start, 0))));
    }

    /** Whether the shown list starts at the newest message of the cache. */
    public boolean isFirstEquals() {
        if (mCacheMessage.isEmpty() || mShowMessage.isEmpty()) {
            return true;
        }
        return mCacheMessage.get(0) == mShowMessage.get(0);
    }

    public int getMessageInCacheIndex(Long localId) {
        for (int i = 0; i < mCacheMessage.size(); i++) {
            if (mCacheMessage.get(i).getLocalId().equals(localId)) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the newer messages of the cache above index again (the shown list starts at index). */
    public void insertShowMessage(int index) {
        if (index <= 0) {
            return;
        }
        mShowMessage.addAll(0, mCacheMessage.subList(0, Math.min(index, mCacheMessage.size())));
    }

    /** Reads the message again from the database into the cache; null when it is not there. */
    public IMMessage refreshIMMessage(long localId) {
        IMMessage message = mDbManager.loadIMMessageByLocalId(localId);
        if (message == null) {
            return null;
        }
        message.refresh();
        for (List<IMMessage> list : new List[]{mCacheMessage, mShowMessage}) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLocalId() == localId) {
                    list.set(i, message);
                }
            }
        }
        return message;
    }

    public int getMessageShowIndex(long localId) {
        for (int i = 0; i < mShowMessage.size(); i++) {
            if (mShowMessage.get(i).getLocalId() == localId) {
                return i;
            }
        }
        return -1;
    }

    /** A new message (the user's own): at the bottom, the shown list starting at the newest again. */
    public void addMessager(IMMessage message) {
        if (!isFirstEquals()) {
            insertShowMessage(getMessageInCacheIndex(mShowMessage.get(0).getLocalId()));
        }
        mCacheMessage.add(0, message);
        mShowMessage.add(0, message);
    }

    /**
     * Messages that came in, the newest last; shown at once when the list is at the bottom
     * (noscroll) or already starts at the newest.
     */
    public void addMessager(List<IMMessage> list, boolean noscroll) {
        boolean first = isFirstEquals();
        for (IMMessage message : list) {
            if (getMessageInCacheIndex(message.getLocalId()) != -1) {
                continue;
            }
            mCacheMessage.add(0, message);
            if (first || noscroll) {
                mShowMessage.add(0, message);
            }
        }
    }

    /** Removes the message; its former index in the shown list, or -1. */
    public int deleteMessager(IMMessage message) {
        int index = message == null ? -1 : getMessageShowIndex(message.getLocalId());
        if (message != null) {
            int cached = getMessageInCacheIndex(message.getLocalId());
            if (cached != -1) {
                mCacheMessage.remove(cached);
            }
            if (index != -1) {
                mShowMessage.remove(index);
            }
        }
        return index;
    }

    public void clearCache() {
        mCacheMessage.clear();
        mShowMessage.clear();
        mChat = null;
    }
}
