/*
 * Runs one open chat for its screen. Sending goes through send(), which hands an
 * IMEngine.SendMsgItem to the engine and reports success or failure to IMChatCallBack by local id.
 * From construction until unregistIMEngine, onChatListChanged is registered on EventBus; it reads
 * the chat's rows above mLastLocalId and hands them on. The same instance holds the screen's
 * shared state: the selection that the delete, collect and forward actions read and then clear,
 * the local ids with a download running, and the one voice player. Forwarding and collecting turn
 * each message into a send item or a collection entry by content type, with replies reduced to
 * their own words.
 */
package com.lanlatec.im.control;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanlatec.im.bean.Constant;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMGroupRemarkDetailsActivity;
import com.lanlatec.im.activity.IMImageViewPagerActivity;
import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.activity.IMSelectObjectActivity;
import com.lanlatec.im.bean.IMMenuItem;
import com.lanlatec.im.bean.IMSendFileEntity;
import com.lanlatec.im.control.iable.IIMChatLogic;
import com.lanlatec.im.control.listener.ChatMenuClickListener;
import com.lanlatec.im.control.listener.IMChatCallBack;
import com.lanlatec.im.control.listener.MediaPlayerListener;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMGroupUser;
import com.lanlatec.im.db.datatable.IMLocationInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.greendao.IMMessageDao;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.file.DoInitSubPackage;
import com.lanlatec.im.engine.file.IMFileManager;
import com.lanlatec.im.engine.option.function.FunSelectGroupUserAiTe;
import com.lanlatec.im.engine.option.model.ModelRequest;
import com.lanlatec.im.event.IMChatListEvent;
import com.lanlatec.im.utils.FilePathUtils;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.ChatRecordInfo;
import com.solsavan.entity.CollectContent;
import com.solsavan.entity.CollectStatus;
import com.solsavan.entity.CollectionsEntity;
import com.solsavan.entity.CollectionsResult;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.entity.MemEntity;
import com.solsavan.media.MediaResource;
import com.solsavan.media.video.VideoPlayActivity;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logic of one open chat (IMChatActivity): sends what the user writes or picks to the
 * target through the IM engine, hands the chat's new and changed messages to the screen
 * (IMChatCallBack), and carries out the rows' and the long-press menu's actions.
 */
public class IMChatLogic implements IIMChatLogic, ChatMenuClickListener {

    /**
     * Used for toasts, system services and starting screens. atSelectImUser casts it to Activity,
     * so for that call it has to be one.
     */
    private final Context mContext;
    private final MemEntity mTarget;
    private final IMChatCallBack mCallBack;
    private final IMEngine mEngine;
    /**
     * Null while the chat has no row in the database. onChatListChanged looks it up again on each
     * event until it exists.
     */
    private IMChat mChat;
    /** The newest message of the chat the screen was given; newer ones are handed on. */
    private long mLastLocalId;
    private boolean mCheckBoxVisibility;
    private final List<IMMessage> mSelectedMessages = new ArrayList<>();
    /**
     * Local ids, as strings, of messages whose file download is running. An id is added before the
     * download starts and removed on success or failure.
     */
    private final List<String> mTransferring = new ArrayList<>();
    private boolean mIsScroling;

    private MediaPlayer mMediaPlayer;
    /**
     * -1 when no voice plays; it is set to the message's local id once playback has started.
     */
    private long mPlayVoiceLocalId = -1;
    private MediaPlayerListener mMediaPlayerListener;
    private ValueAnimator mVoiceAnimator;

    /**
     * Makes the logic of the chat with setTargetMem(); build gives null without a target. The
     * register code and event code name this screen's registration (unregistIMEngine).
     */
    public abstract static class Build {
        public abstract MemEntity setTargetMem();

        public abstract IMChatCallBack setIMChatCallBack();

        public abstract String setEventCode();

        public abstract int setRegistCode();

        /**
         * Returns null when the target is missing or has an empty user id. The callback is passed
         * on as setIMChatCallBack gives it.
         */
        public IMChatLogic build(Context context) {
            MemEntity target = setTargetMem();
            if (target == null || TextUtils.isEmpty(target.getUserId())) {
                return null;
            }
            return new IMChatLogic(context, target, setIMChatCallBack());
        }
    }

    /**
     * Loads the chat and its newest local id before registering, so any event delivered after
     * registration already finds both. EventBus keeps this instance until unregistIMEngine.
     */
    private IMChatLogic(Context context, MemEntity target, IMChatCallBack callBack) {
        mContext = context;
        mTarget = target;
        mCallBack = callBack;
        mEngine = IMEngine.getInstance(context);
        mChat = mEngine.getDbManager().getChat(mEngine.getMyId(), target.getUserId(), target.getType());
        mLastLocalId = newestLocalId();
        EventBus.getDefault().register(this);
    }

    /**
     * Asks greenDAO for the chat's one row with the largest local id. It gives 0 with no chat or
     * no messages, so every row of a chat found later counts as new.
     */
    private long newestLocalId() {
        if (mChat == null) {
            return 0;
        }
        List<IMMessage> newest = mEngine.getDbManager().getDaoSession().getIMMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(mChat.getId())).orderDesc(IMMessageDao.Properties.LocalId).limit(1).list();
        return newest.isEmpty() ? 0 : newest.get(0).getLocalId();
    }

    /** The chat's history from the server was kept: those messages are not new ones. */
    void onHistoryKept() {
        // Taking the maximum keeps the mark from moving back when the history holds only older
        // rows.
        mLastLocalId = Math.max(mLastLocalId, newestLocalId());
    }

    /**
     * Drops the EventBus subscription and stops any voice playing, which also tells the player
     * listener.
     */
    public void unregistIMEngine(int registCode, String eventCode) {
        EventBus.getDefault().unregister(this);
        stopMedia();
    }

    /** The chat's messages kept since the last look: the user's own one by one, the others' together. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListChanged(IMChatListEvent event) {
        // A chat that had no row at construction is looked up again on each event. While it still
        // has none, the event is ignored.
        if (mChat == null) {
            mChat = mEngine.getDbManager().getChat(mEngine.getMyId(), mTarget.getUserId(), mTarget.getType());
            if (mChat == null) {
                return;
            }
        }
        // Reads only rows above the mark, oldest first, so each message is handed on once and in
        // order.
        List<IMMessage> added = mEngine.getDbManager().getDaoSession().getIMMessageDao().queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(mChat.getId()), IMMessageDao.Properties.LocalId.gt(mLastLocalId))
                .orderAsc(IMMessageDao.Properties.LocalId).list();
        List<IMMessage> received = new ArrayList<>();
        for (IMMessage message : added) {
            // Example: mark 10, new rows 11 (own), 12 and 13 (received). Row 11 goes out alone,
            // then 12 and 13 as one list, and the mark ends at 13.
            mLastLocalId = Math.max(mLastLocalId, message.getLocalId());
            if (message.getSendOrReceive() == 0) {
                mCallBack.onAddMessagerCallBack(message);
            } else {
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            mCallBack.onAddMessagerCallBack(received);
        }
    }

    public IMChat getIMChat() {
        return mChat;
    }

    public void setChat(IMChat chat) {
        mChat = chat;
    }

    public IMGroup getIMGroup() {
        return mEngine.getIMGroup(mTarget.getUserId());
    }

    public String getTargetId() {
        return mTarget.getUserId();
    }

    public String getTargetName() {
        return mTarget.getUserName();
    }

    @Override
    public int getChatType() {
        return mTarget.getType();
    }

    /**
     * An empty own id is reported as null.
     */
    @Override
    public String getMyUid() {
        String uid = mEngine.getMyId();
        return TextUtils.isEmpty(uid) ? null : uid;
    }

    /** After a member joined or left: the group's members asked again and kept here. */
    public void queryGroupMembers() {
        mEngine.queryGroupMembers(getTargetId(), new IMEngine.IMCallback<List<IMGroupUser>, String>() {
            @Override
            public void sendSuccess(List<IMGroupUser> members) {
            }

            @Override
            public void sendFail(String reason) {
            }
        });
    }

    /** The chat with the user himself is the file helper: it offers no collection to send from. */
    public boolean isFilemanage() {
        return TextUtils.equals(mTarget.getUserId(), mEngine.getMyId());
    }

    /** Sends a text-like message (IM_txt, IM_Reply, IM_location, IM_function, IM_ChatRecord). */
    public void sendMessage(String type, String content) {
        send(new IMEngine.SendMsgItem(type, content));
    }

    /**
     * Both sendSuccess and sendFail report by local id; success takes it from the message the
     * engine returns.
     */
    private void send(IMEngine.SendMsgItem item) {
        // The engine keeps the message (and this logic hands it to the screen) before it posts it.
        final long[] localId = {-1};
        mEngine.sendMessage(mTarget, item, new IMEngine.IMCallback<IMMessage, String>() {
            @Override
            public void sendSuccess(IMMessage message) {
                mCallBack.onSendMessageSuccessCallBack(message.getLocalId());
            }

            @Override
            public void sendFail(String reason) {
                if (localId[0] != -1) {
                    mCallBack.onSendMessageFaileCallBack(localId[0]);
                }
            }
        });
        // Copies the mark mLastLocalId once sendMessage has returned. The one-element array lets
        // the callback read a value set after the callback was made. A failure reported before
        // this line finds -1 and tells the screen nothing.
        localId[0] = mLastLocalId;
    }

    /** Sends a local file as a message of the type (IM_img, IM_video, IM_audio, IM_file). */
    public void singUploadLocalFiles(String path, String type) {
        File file = new File(path);
        // A path with no file only shows a toast, and nothing is sent.
        if (!file.exists()) {
            Toast.makeText(mContext, R.string.im_attachment_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        FileInfo info = new FileInfo();
        info.setName(file.getName());
        info.setPath(file.getAbsolutePath());
        info.setSize(String.valueOf(file.length()));
        info.setType(type);
        // Sound and video carry their length in ms as content, e.g. "4500" for 4.5 s or "0" when
        // unreadable. Other files carry only the file info.
        if ("IM_audio".equals(type) || "IM_video".equals(type)) {
            send(new IMEngine.SendMsgItem(type, conversionMedioTime(path), info));
        } else {
            send(new IMEngine.SendMsgItem(type, info));
        }
    }

    @Override
    public void uploadLocalFiles(List<String> filePaths, String type) {
        for (String path : filePaths) {
            singUploadLocalFiles(path, type);
        }
    }

    /** Sends a file the server already keeps (by its sha). */
    public void uploadShaFiles(IMSendFileEntity fileEntity) {
        // Always sent as IM_file, with the sha, name, length and local path taken from the picked
        // entity.
        FileInfo info = new FileInfo();
        info.setName(fileEntity.getFileName());
        info.setSha(fileEntity.getSha());
        info.setPath(fileEntity.getLocalPath());
        info.setSize(String.valueOf(fileEntity.getFileLength()));
        info.setType("IM_file");
        send(new IMEngine.SendMsgItem("IM_file", info));
    }

    @Override
    public void onSendFailMessage(IMMessage message) {
        // The failed row is deleted and dropped from the screen first, and the resend is a new
        // message. A file with a local path is sent again from disk, with its length re-read. Any
        // other message is resent from its type and content.
        onDeleteMessage(message);
        IMFileInfo file = message.getIMFileInfo();
        if (file != null && !TextUtils.isEmpty(file.getPath())) {
            singUploadLocalFiles(file.getPath(), message.getContentType());
        } else {
            sendMessage(message.getContentType(), message.getContent());
        }
    }

    @Override
    public void onDeleteMessage(IMMessage message) {
        message.delete();
        mCallBack.onDeleteMessageCallBack(message);
    }

    /** The messages were read: the chat has no unread message left. */
    public void updataUnReadCount(List<IMMessage> messages) {
        if (mChat == null) {
            return;
        }
        for (IMMessage message : messages) {
            // Only received messages (1) not yet read are written; own messages and read ones are
            // left as they are.
            if (message.getSendOrReceive() == 1 && !message.getIsRead()) {
                message.setIsRead(true);
                message.update();
            }
        }
        // The server is told only while the chat still counts unread messages. refresh then
        // reloads mChat's fields from its database row.
        if (mChat.getUnReadCount() != 0) {
            // the server tells the senders their messages were read
            mEngine.markRead(IMChat.transChatToServiceType(getChatType()), getTargetId(), true, null);
            mChat.refresh();
        }
    }

    public void saveDrafts(String drafts, long time) {
        if (mChat == null) {
            return;
        }
        mChat.setDrafts(drafts);
        // An empty draft keeps the last-message time, so clearing a draft does not move the chat.
        if (!TextUtils.isEmpty(drafts)) {
            mChat.setLastMsgTime(time);
        }
        mChat.update();
        // Lists redraw on this event. This logic, being registered, receives it too and reads any
        // new rows.
        EventBus.getDefault().post(new IMChatListEvent());
    }

    @Override
    public void atImUser(String atText) {
        mCallBack.setAtView(atText);
    }

    /** Opens the picker of the group's members to @-mention; its result comes back under CODE_AITE_GROUP_USER. */
    public void atSelectImUser() {
        // Does nothing for chat type 0; other types open the picker for this target's members.
        if (getChatType() == 0) {
            return;
        }
        Intent intent = new Intent(mContext, IMSelectActivity.class);
        intent.putExtra(IMSelectActivity.IM_SELECT_AC_REQUEST, new ModelRequest(FunSelectGroupUserAiTe.FUN_SELECT_GROUPUSER_TYPE_AITE, getTargetId()));
        intent.putExtra(IMSelectActivity.TARGETID, getTargetId());
        ((Activity) mContext).startActivityForResult(intent, Constant.CODE_AITE_GROUP_USER);
    }

    @Override
    public void jumpUserDetailsView(MemEntity user) {
        if (user == null) {
            return;
        }
        // The user is passed as JSON in the router URI, with type 0 whatever type the user had.
        CorRouter.getCorRouter().getmClient().invoke(mContext,
                new CorUri("CorComponentCenter://method/startEmpInfoActivity?memEntity=" + new Gson().toJson(new MemEntity(user.getUserId(), user.getUserName(), 0))), null);
    }

    public void scrollToMsg(String vid) {
        mCallBack.scrollToMsg(vid);
    }

    public void onLookGroupRemark(IMGroupRemark remark) {
        if (remark == null) {
            return;
        }
        IMGroupRemarkDetailsActivity.startMe(mContext, remark.getTitle(), remark.getCreateName(),
                String.valueOf(remark.getSendTime()), remark.getContent());
    }

    // ---- files and pictures

    public boolean fileIsDownLoadOrUpload(String localId) {
        // True while a download of that message's file runs (see downloadFilesAndOpen).
        return mTransferring.contains(localId);
    }

    /** Shows the chat's pictures, from this one. */
    public void openImg(IMFileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        List<MediaResource> resources = new ArrayList<>();
        int index = 0;
        // Walks all the chat's messages, keeping only pictures with file info. index becomes the
        // viewed picture's place among them, e.g. the third picture found opens at 2.
        for (IMMessage message : mEngine.getDbManager().getMessages(mChat.getId())) {
            IMFileInfo img = message.getIMFileInfo();
            if (!"IM_img".equals(message.getContentType()) || img == null) {
                continue;
            }
            if (img.getFId().equals(fileInfo.getFId())) {
                index = resources.size();
            }
            MediaResource resource = new MediaResource();
            // A picture still on disk is shown from its path; otherwise it is shown from the
            // download path built from its sha.
            resource.setNetPath(!TextUtils.isEmpty(img.getPath()) && new File(img.getPath()).exists()
                    ? img.getPath() : LogicEngine.getMchlDownLoadPath(img.getSha()));
            resources.add(resource);
        }
        IMImageViewPagerActivity.startMe(mContext, resources, false, index, null);
    }

    /** Plays a kept video in the program's own player. */
    public void openVideo(IMFileInfo fileInfo) {
        // Plays from the local path only; downloadFilesAndOpen calls this once the video is saved.
        FileInfo info = new FileInfo();
        info.setName(fileInfo.getName());
        info.setPath(fileInfo.getPath());
        MediaResource resource = new MediaResource();
        resource.setFileInfo(info);
        VideoPlayActivity.startMe(mContext, resource.toJosn());
    }

    /** Opens a kept file with the app the system offers for it. */
    public void openFile(IMFileInfo fileInfo) {
        // A missing info, an empty path or an absent file only shows a toast.
        if (fileInfo == null || TextUtils.isEmpty(fileInfo.getPath()) || !new File(fileInfo.getPath()).exists()) {
            Toast.makeText(mContext, R.string.im_attachment_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(cor.com.module.util.FilePathUtils.getUri(mContext, new File(fileInfo.getPath())), "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no app to open it, the same toast as for a missing file is shown.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mContext, R.string.im_attachment_does_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    /** A file of the chat not here yet: fetched from the IM server (by its sha), then opened. */
    public void downloadFilesAndOpen(final IMMessage message) {
        final IMFileInfo file = message.getIMFileInfo();
        // Without a sha there is nothing to fetch, so the local file, if any, is opened straight
        // away.
        if (file == null || TextUtils.isEmpty(file.getSha())) {
            openFile(file);
            return;
        }
        final String localId = String.valueOf(message.getLocalId());
        // A second tap while the file downloads is ignored.
        if (mTransferring.contains(localId)) {
            return;
        }
        mTransferring.add(localId);
        // Saved under the receive folder by the last part of the file name only, so a name holding
        // folders still lands in that folder.
        final String path = new File(FilePathUtils.getIntance(mContext).getRecvFilePath(), new File(file.getName()).getName()).getAbsolutePath();
        // Status 0 marks the download running, 1 done and -1 failed. Each change is written to the
        // database before the screen is told.
        file.setStatus(0);
        file.update();
        IMFileManager.getImFileManager(mContext).singDownLoadImFile(new DoInitSubPackage().setSha(file.getSha()).setLocalPath(path)
                .setSize(file.getSize()), new SingNetFileTransferListener() {
            @Override
            public void onFileTransferLoading(FileSubPackage fileSubPackage) {
                // Each received chunk stores its position for the progress shown and tells the
                // screen which message to redraw.
                file.setPos(fileSubPackage.getPos());
                file.update();
                mCallBack.onFileTransferLoading(message.getLocalId());
            }

            @Override
            public void onFileTransferSuccess(FileSubPackage fileSubPackage) {
                // The id is removed on success and on failure alike, so the file can be fetched
                // again.
                mTransferring.remove(localId);
                file.setPath(path);
                file.setStatus(1);
                file.update();
                mCallBack.onFileTransferSuccess(message.getLocalId());
                // A video opens in the program's player; anything else opens through openFile.
                if ("IM_video".equals(message.getContentType())) {
                    openVideo(file);
                } else {
                    openFile(file);
                }
            }

            @Override
            public void onFileTransferFailed(FileSubPackage fileSubPackage) {
                mTransferring.remove(localId);
                file.setStatus(-1);
                file.update();
                mCallBack.onFileTransferFailed(message.getLocalId());
            }
        });
    }

    /** Puts the selected pictures into the system's album. */
    public void insertImgToAlbum() {
        for (IMMessage message : mSelectedMessages) {
            IMFileInfo file = message.getIMFileInfo();
            // Only pictures whose file is on disk are inserted. A failure is printed and the next
            // picture still goes.
            if ("IM_img".equals(message.getContentType()) && file != null && !TextUtils.isEmpty(file.getPath()) && new File(file.getPath()).exists()) {
                try {
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getPath(), file.getName(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Selection mode ends whatever was inserted.
        setCheckBoxVisibility(false);
        mCallBack.changeSelectedMode(null, false);
    }

    /** The length in ms of a sound or video file, "0" when it cannot be read. */
    public String conversionMedioTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure to read the file or its metadata gives "0". release runs in every case,
            // and its own errors are ignored.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? "0" : duration;
        } catch (Exception e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // ---- voice

    /** Plays a voice message; false when it cannot be played. Playing it again stops it. */
    public boolean playMedia(Long localId, String path) {
        // Compared before stopMedia, which resets the playing id to -1. A null id never counts as
        // the same.
        boolean same = localId != null && localId == mPlayVoiceLocalId;
        stopMedia();
        // Tapping the voice that is playing stops it and returns false, so the second tap only
        // stops it.
        if (same) {
            return false;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The listener is read before releaseMedia clears it, so it can still be told
                    // of the end.
                    MediaPlayerListener listener = mMediaPlayerListener;
                    releaseMedia();
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            });
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // Set only after start succeeded. Any failure from the path or from preparing releases
            // the player and returns false.
            mPlayVoiceLocalId = localId;
            return true;
        } catch (Exception e) {
            releaseMedia();
            return false;
        }
    }

    public boolean isPlaying() {
        // True while a player exists: from playMedia until its end, stopMedia or a failed start.
        return mMediaPlayer != null;
    }

    public void stopMedia() {
        // The listener and the player are read before releaseMedia clears them. mediaPlayerStop is
        // called only when a player existed.
        MediaPlayerListener listener = mMediaPlayerListener;
        boolean playing = mMediaPlayer != null;
        releaseMedia();
        if (playing && listener != null) {
            listener.mediaPlayerStop();
        }
    }

    private void releaseMedia() {
        // stop may throw in some player states, so its error is ignored and release always
        // follows.
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The voice animation is cancelled but kept. The id returns to -1 and the listener is
        // dropped, so each play needs its listener set again.
        if (mVoiceAnimator != null) {
            mVoiceAnimator.cancel();
        }
        mPlayVoiceLocalId = -1;
        mMediaPlayerListener = null;
    }

    public long getPlayVoieLocalId() {
        return mPlayVoiceLocalId;
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        mMediaPlayerListener = listener;
    }

    public ValueAnimator getValueAnimator() {
        return mVoiceAnimator;
    }

    public void setVoiceAnimator(ValueAnimator animator) {
        mVoiceAnimator = animator;
    }

    /** The voice at this position ended: the next unplayed one plays. */
    public void playNextMedia(int position) {
        // The screen decides which voice comes next.
        mCallBack.playNextMedia(position);
    }

    public void setIsScroling(boolean isScroling) {
        mIsScroling = isScroling;
    }

    // ---- selection

    @Override
    public boolean getCheckBoxVisiblity() {
        return mCheckBoxVisibility;
    }

    public void setCheckBoxVisibility(boolean visibility) {
        mCheckBoxVisibility = visibility;
        // Leaving selection mode empties the selection, which is why callers copy it beforehand.
        if (!visibility) {
            mSelectedMessages.clear();
        }
    }

    public List<IMMessage> getSelectedMessageList() {
        return mSelectedMessages;
    }

    public void onMessageCheckChanged(IMMessage message, boolean checked) {
        // A message is kept once even if it is checked twice; unchecking removes it.
        if (checked && !mSelectedMessages.contains(message)) {
            mSelectedMessages.add(message);
        } else if (!checked) {
            mSelectedMessages.remove(message);
        }
    }

    /** Deletes the selected messages here and leaves the selection. */
    public void deleteMessages() {
        // Copied so the list given to the screen survives setCheckBoxVisibility(false) clearing
        // the selection.
        List<IMMessage> deleted = new ArrayList<>(mSelectedMessages);
        for (IMMessage message : deleted) {
            message.delete();
        }
        mCallBack.onDeleteMessagesCallback(deleted);
        setCheckBoxVisibility(false);
        mCallBack.changeSelectedMode(null, false);
    }

    public void addToFavourites() {
        // The copy keeps the messages once the selection is cleared; the toast reports the result
        // later.
        addToFavourites(new ArrayList<>(mSelectedMessages));
        setCheckBoxVisibility(false);
        mCallBack.changeSelectedMode(null, false);
    }

    /**
     * Collects the messages as IMGroupImgFragment.setFavouriteContent does: the collection screens'
     * types (Collection.kt) are the message's without "IM_" (img, audio, video, file, location),
     * "text" for the rest; the source is the chat's name (the group's for a group).
     */
    private void addToFavourites(List<IMMessage> messages) {
        // For a group the source is the group's name. It falls back to the target's name when the
        // group is not found.
        IMGroup group = getChatType() == 0 ? null : getIMGroup();
        String source = group != null ? group.getName() : getTargetName();
        List<CollectStatus> entities = new ArrayList<>();
        for (IMMessage message : messages) {
            if (!IMMenuItem.canFavorites(message)) {
                continue;
            }
            CollectContent content = new CollectContent();
            IMFileInfo file = message.getIMFileInfo();
            IMLocationInfo location = message.getLocationInfo();
            // A file gives its sha, name and size, and a location gives its place. Anything else
            // gives its text, and a reply gives only its own words.
            if (file != null) {
                content.setSha(file.getSha());
                content.setFileName(file.getName());
                content.setFileSize(String.valueOf(file.getSize()));
            } else if (location != null) {
                content.setLatitude(location.getLatitude());
                content.setLongitude(location.getLongitude());
                content.setAddress(location.getAddress());
                content.setAddressName(location.getName());
            } else {
                content.setText("IM_Reply".equals(message.getContentType()) && message.getIMReplyInfo() != null
                        ? message.getIMReplyInfo().getContent() : message.getContent());
            }
            // E.g. IM_img becomes img and IM_location becomes location; messages with neither a
            // file nor a location are text.
            String type = file != null || location != null ? message.getContentType().substring(3) : "text";
            CollectStatus entity = new CollectStatus(content, message.getSenderName(), type);
            entity.setUserId(message.getSenderId());
            entity.setUserName(message.getSenderName());
            entity.setSource(source);
            entities.add(entity);
        }
        mEngine.getIMController().addToFavourites(new CollectionsEntity(entities), new Callback<CollectionsResult>() {
            @Override
            public void onResponse(Call<CollectionsResult> call, Response<CollectionsResult> response) {
                // Success needs a 2xx response with data and no failed entry. A result counting
                // any failed entry shows the failure toast.
                boolean ok = response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().getFailCount() == 0;
                Toast.makeText(mContext, ok ? R.string.im_collect_successfully : R.string.im_collect_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CollectionsResult> call, Throwable t) {
                Toast.makeText(mContext, R.string.im_collect_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Forwards each selected message, as it is, to the chats the user picks. */
    public void transpondMessageOneByOne(ArrayList<IMMessage> messages) {
        // Each message becomes its own send item, in list order.
        ArrayList<IMEngine.SendMsgItem> items = new ArrayList<>();
        for (IMMessage message : messages) {
            items.add(toSendItem(message));
        }
        transpond(items);
    }

    /** Forwards the selected messages as one chat record. */
    public void mergeTranspondMessages(ArrayList<IMMessage> messages) {
        // The record keeps the messages' ids and a text with one line per message, e.g. name:
        // hello, newline, name: report.pdf.
        ArrayList<String> ids = new ArrayList<>();
        StringBuilder content = new StringBuilder();
        for (IMMessage message : messages) {
            ids.add(message.getVId());
            if (content.length() > 0) {
                content.append("\n");
            }
            // a file is named by its file info (its message carries no name as content)
            content.append(message.getSenderName()).append(": ")
                    .append(message.getIMFileInfo() != null ? message.getIMFileInfo().getName() : message.getContent());
        }
        // Chat type 0 is titled from the string with both users' names; other chats take the
        // target's name.
        String title = getChatType() == 0
                ? mContext.getString(R.string.im_chat_record_title, mEngine.getMyName(), getTargetName())
                : getTargetName();
        ChatRecordInfo info = new ChatRecordInfo(title, content.toString(), getTargetId(), ids);
        ArrayList<IMEngine.SendMsgItem> items = new ArrayList<>();
        items.add(new IMEngine.SendMsgItem("IM_ChatRecord", new Gson().toJson(info)));
        transpond(items);
    }

    public static IMEngine.SendMsgItem toSendItem(IMMessage message) {
        IMFileInfo file = message.getIMFileInfo();
        // Checked before the file, so a reply is always forwarded as plain text.
        if ("IM_Reply".equals(message.getContentType()) && message.getIMReplyInfo() != null) {
            // a reply goes on as a text of its own words (a received one keeps no reply JSON as content)
            return new IMEngine.SendMsgItem("IM_txt", message.getIMReplyInfo().getContent());
        }
        // Without file info, the item keeps the type and content as they are.
        if (file == null) {
            return new IMEngine.SendMsgItem(message.getContentType(), message.getContent());
        }
        // A file is forwarded with its own info copied: sha, path, size, type, and picture width
        // and height.
        FileInfo info = new FileInfo();
        info.setName(file.getName());
        info.setSha(file.getSha());
        info.setPath(file.getPath());
        info.setSize(String.valueOf(file.getSize()));
        info.setType(file.getType());
        info.setWidth(file.getWidth());
        info.setHeight(file.getHeight());
        return new IMEngine.SendMsgItem(message.getContentType(), info);
    }

    private void transpond(ArrayList<IMEngine.SendMsgItem> items) {
        // Whatever the picker returns, selection mode ends when it calls back.
        IMSelectObjectActivity.startMeForTrans(mContext, items, new RouterCallback() {
            @Override
            public void callback(Result result) {
                setCheckBoxVisibility(false);
                mCallBack.changeSelectedMode(null, false);
            }
        });
    }

    // ---- the long-press menu

    @Override
    public void onCopyMessage(IMMessage message) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // A reply copies only its own words, not the quoted message.
        String text = "IM_Reply".equals(message.getContentType()) && message.getIMReplyInfo() != null
                ? message.getIMReplyInfo().getContent() : message.getContent();
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
    }

    @Override
    public void onTransmitMessage(IMMessage message) {
        ArrayList<IMEngine.SendMsgItem> items = new ArrayList<>();
        items.add(toSendItem(message));
        transpond(items);
    }

    @Override
    public void onFavoritesmessage(IMMessage message) {
        List<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        addToFavourites(messages);
    }

    @Override
    public void onRevocationMessage(IMMessage message) {
        // On success the screen redraws the recalled row by its local id; a failure shows the
        // engine's reason.
        mEngine.withdrawMessage(message, new IMEngine.IMCallback<IMMessage, String>() {
            @Override
            public void sendSuccess(IMMessage recalled) {
                mCallBack.onUpdateMessageCallBack(recalled.getLocalId());
            }

            @Override
            public void sendFail(String reason) {
                Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onChooserMoreMessage(IMMessage message, boolean isChoose) {
        // Turning selection off also empties the selection.
        setCheckBoxVisibility(isChoose);
        mCallBack.changeSelectedMode(message, isChoose);
    }

    @Override
    public void onReply(IMMessage message) {
        mCallBack.onReply(message);
    }

    @Override
    public void onShare(IMMessage message) {
        // Sharing works the same as forwarding one message.
        onTransmitMessage(message);
    }

    @Override
    public void onDeleteFile(Long fId) {
        // Only the file on disk is deleted; the file info row and its message stay.
        IMFileInfo file = mEngine.getDbManager().getDaoSession().getIMFileInfoDao().load(fId);
        if (file != null && !TextUtils.isEmpty(file.getPath())) {
            new File(file.getPath()).delete();
        }
    }
}
