/*
 * Runs the chat screen: it binds the message list, the input bar, the voice recorder, the emoji
 * panel, the function grid and the multi-select bar, and turns touches and clicks into calls on
 * IMChatLogic and MessagerLoader. initEvent must run before anything else, because it finds every
 * view, builds the panels, creates the MessagerLoader and the adapter, and then either loads more
 * cached messages or goes straight to initData. MessagerLoader keeps a cache list and a shown
 * list. Most jump-to-message paths first widen the shown list, then notify the adapter, then
 * scroll. The IMChatUiRefresh callbacks pass incoming, edited and deleted messages through the
 * loader into the adapter. The unread/@ badge and the new-message badge follow what the user has
 * not yet scrolled to.
 */
package com.lanlatec.im.activity.holder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.lorrilin.router.RouterCallback;
import com.selvono.xsimple.MenuDialog;
import com.selvono.xsimple.WatermarkUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.engine.LogicEngine;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.bean.Constant;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMImageViewPagerActivity;
import com.lanlatec.im.activity.IMPhotoSelectorActivity;
import com.lanlatec.im.activity.IMRecorderVideoActivity;
import com.lanlatec.im.activity.IMSendFileActivity;
import com.lanlatec.im.activity.collection.view.CollectionActivity;
import com.lanlatec.im.adpter.IMChatFunctionZoneAdapter;
import com.lanlatec.im.adpter.IMChatMsgAdapter;
import com.lanlatec.im.adpter.IMMultiChoiseFuncAdapter;
import com.lanlatec.im.bean.IMMenuItem;
import com.lanlatec.im.control.IMChatLogic;
import com.lanlatec.im.control.MessagerLoader;
import com.lanlatec.im.control.iable.IMChatUiRefresh;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMReplyInfo;
import com.lanlatec.im.utils.AudioRecoderUtils;
import com.lanlatec.im.utils.AudioRecordManager;
import com.lanlatec.im.utils.DateUtil;
import com.lanlatec.im.utils.FilePathUtils;
import com.lanlatec.im.widget.ChatRootView;
import com.lanlatec.im.widget.ChatVoiceInputView;
import com.lanlatec.im.widget.IMGroupAfficheDialog;
import com.lanlatec.im.widget.xrecycle.RefreshView;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.PermissionUtil;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.util.StringUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.ClipBoardEventEditText;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xsimple.amap.android_place_choose.PlaceChooseActivity;
import xsimple.moduleExpression.ExpressionHelp;
import xsimple.moduleExpression.utils.AtUtil;
import xsimple.moduleExpression.utils.EmojiDisplay;
import xsimple.moduleExpression.utils.ExpressionUtil;
import xsimple.moduleExpression.utils.SpannableUtils;

/**
 * 聊天界面UI的显示与事件处理
 */

public class IMChatViewHolder extends BaseViewHolder<IMMessage> implements View.OnClickListener, IMChatUiRefresh, RefreshView.LoadingListener, TextWatcher, View.OnTouchListener, ClipBoardEventEditText.IClipBoardCallback, ChatRootView.onVoiceInputVisibilityListener, ChatVoiceInputView.onRecordStop {

    /**
     * Each array is used twice: PermissionUtil.findDeniedPermission checks it, and
     * ActivityCompat.requestPermissions asks for it when the check finds a denial. The set that is
     * checked is therefore always the set that is requested.
     */
    private final String[] CAMERA_PERMISSONS = {Manifest.permission.CAMERA};
    private final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION};
    private final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /**
     * These codes go to ActivityCompat.requestPermissions, so the hosting Activity's permission
     * result callback gets them back. The camera, video and audio codes are public and can be read
     * outside this class; the location code is private.
     */
    public final int REQUEST_CANMERA_PERMISSION_CODE = 0x1009;
    public final int VIDEO_PERMISSION_REQUEST_CODE = 0x1010;
    private final int LOCATION_PERMISSION_REQUEST_CODE = 0x1011;
    public final int REQUEST_AUDIO_PERMISSION_CODE = 0x1012;

    /**
     * The visibility of this view is the only thing isVoiceInput looks at, and ChatRootView asks
     * for it through isVoiceInputVisibility.
     */
    private ChatVoiceInputView mVoiceView;//录音视图

    //这个变量是让编辑框@的改变监听在自改变
    private boolean isNeedToBeConverted = false;
    //是否能在点击时隐藏键盘
    private boolean isCanHindInput = true;

    private int mUnReadCount = 0;
    /**
     * Running total of messages that arrived while the list was not at the bottom. It is shown in
     * mTvNewMsg and reset to 0 by clickNewMsgView, hideMTvNewMsg and the scroll listener.
     */
    private int mNewMsgCount = 0;
    /**
     * Virtual ids of unread or @ messages, taken from the loader in initData. setUnReadOrAitMeView
     * trims the list on every scroll-state change. clickUnreadOrAitView jumps to its last entry.
     */
    private List<String> unReadOrAitMeIdlist;

    /**
     * This is not looked up in the layout; getView takes it from RefreshView.getChatView, so the
     * RefreshView owns the list.
     */
    private RecyclerView mRecyclerView;//中枢列表容器
    private ClipBoardEventEditText mEditTextView;//输入框(黏贴板继承EditText)
    private Button mInputVoice;//录音
    private RecyclerView mSelectAction;//功能区域
    private View mLine;//分割线

    private LinearLayout mIMChatInputLy;//聊天输入框容器
    private LinearLayout llReply;//回复
    private TextView tvReplySender, tvReplyMsg;//回复发送者

    private TextView mUnreadMsg;//未读消息数量
    private TextView mTvNewMsg;//新消息数量
    private ImageView ivMessageCount;//信息数量大于0时出现，背景

    private Button mSendBut;//发送聊天消息
    private ImageView mIVcmic;//切换录音
    private ImageView mIvFace;//切换表情
    private ChatRootView mChatRootView;//根视图

    private ExpressionHelp mExpressionHelp;//表情帮助

    /**
     * 适配器
     */
    private IMChatMsgAdapter mMsgAdapter;

    private RefreshView mRefreshView;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Created in initEvent after the views are found. Until then it is null, which is why
     * updateUnReadCount tests it before use.
     */
    private MessagerLoader mMessagerLoader;
    private IMChatLogic mImChatControl;

    //顶部系统提示(群成员名称)
    TextView systemMsgView;
    /**
     * getView reads this only once, so setGroupMembersName has an effect only if it is called
     * before initEvent.
     */
    String groupMembersName = null;

    /**
     * Local id of the first message of the current burst that arrived while the list was scrolled
     * up. -1 means there is no pending burst. clickNewMsgView and the scroll listener look it up
     * in the cache to find where the burst starts.
     */
    private long mNewMsgId = -1;
    /**
     * Set to true only while setDrafts(String) appends a restored draft, so that an "@" in that
     * draft does not open the user picker in onTextChanged.
     */
    private boolean isDraft;

    /**
     * 回复消息的容器
     */
    private IMMessage imMessageOnReply;//对某个消息进行回复
    /**
     * Screenshot preview shown inside the function zone. Its image path is kept in
     * SharedPrefsHelper under "screen_shot", and several methods clear that key whenever the
     * preview is closed.
     */
    private RelativeLayout rlScreen;
    private ImageView screenShotImage;
    private TextView tvScreen;
    /**
     * Virtual id of a message to scroll to once the first page has loaded. When it is empty,
     * initData scrolls to the bottom instead.
     */
    private String needToOffsetVid;

    /**
     * Only stores the logic object and the target vid. No view exists yet, so initEvent must be
     * called before any other method.
     */
    public IMChatViewHolder(Context context, ViewGroup live, IMChatLogic imChatControl, String needToOffsetVid) {
        super(context, live);
        this.mImChatControl = imChatControl;
        this.needToOffsetVid = needToOffsetVid;
    }

    /**
     * The order matters: the views and panels are found first, and the loader is built before the
     * adapter because the adapter takes the loader. When the cache holds no more messages than the
     * chat's unread count (for example 20 cached and 30 unread), more messages are loaded first
     * and initData runs from the callback. Otherwise initData runs at once. When there is no chat,
     * nothing is loaded.
     */
    @Override
    public void initEvent(View layout) {
        getView(layout);
        initFunctionZone(layout);
        initExpress(layout);
        initMultiChoiseFuncZone(layout);
        mMessagerLoader = new MessagerLoader(mContext, mImChatControl.getIMChat(), mImChatControl);
        mMsgAdapter = new IMChatMsgAdapter(mContext, mImChatControl, mMessagerLoader);
        mRecyclerView.setAdapter(mMsgAdapter);
        if (null != mImChatControl.getIMChat()) {
            if (mMessagerLoader.getCacheMessage().size() <= mImChatControl.getIMChat().getUnReadCount()) {
                //有未读消息和@消息
                handlerHasUnRead();
            } else initData();
        }
    }

    /**
     * Only the cache callback goes on to initData. The network and fail callbacks just close the
     * refresh header, passing true when at least one message came back.
     */
    public void handlerHasUnRead() {
        mMessagerLoader.loadMsgForCache(new MessagerLoader.LoadCacheMsgCallBack() {
            @Override
            public void loadMsgForNet(int count) {
                mRefreshView.refreshComplete(count > 0);
            }

            @Override
            public void loadMsgForCache(int count) {
                mRefreshView.refreshComplete(count > 0);
                if (mImChatControl.getIMChat() != null)
                    initData();
            }

            @Override
            public void loadFail() {
                mRefreshView.refreshComplete(false);
            }
        });
    }

    public void setGroupMembersName(String str) {
        this.groupMembersName = str;
    }

    /**
     * The view passed in must be a ChatRootView, because it is cast as one below. Every input,
     * badge and list listener is registered here, and all of them point back to this object.
     */
    private void getView(View view) {
        systemMsgView = (TextView) view.findViewById(R.id.message_chat_text_create);
        if (!StringUtil.empty(groupMembersName)) {
            systemMsgView.setVisibility(View.VISIBLE);
            systemMsgView.setText(groupMembersName);
        }
        mChatRootView = (ChatRootView) view;
        //设置一个监听被修改(在这里用于点击输入框中录音之外的区域恢复录音)
        mChatRootView.setOnVoiceInputVisibilityListener(this);
        // Touches on the root reach onTouch, which hands them to onTouchVoice. There ACTION_MOVE
        // and ACTION_UP drive the recording overlay after the press started on the record button.
        mChatRootView.setOnTouchListener(this);

        view.findViewById(R.id.base_chat_ic_more).setOnClickListener(this);
        mEditTextView = (ClipBoardEventEditText) view.findViewById(R.id.base_chat_et_msg);
        screenShotImage = (ImageView) view.findViewById(R.id.iv_screen_shot);
        rlScreen = (RelativeLayout) view.findViewById(R.id.rl_screen_shot);
        rlScreen.setOnClickListener(this);
        tvScreen = (TextView) view.findViewById(R.id.tv_screen);
        // One object is the text watcher, the touch handler and the paste callback, so typing,
        // tapping and pasting all pass through onTextChanged, onTouch and onPaste.
        mEditTextView.addTextChangedListener(this);
        mEditTextView.setOnTouchListener(this);
        mEditTextView.setClipBoardCallback(this);
        mInputVoice = view.findViewById(R.id.base_chat_input_amr);
        // A press on the record button reaches onTouchVoice, which starts the voice overlay on
        // ACTION_DOWN.
        mInputVoice.setOnTouchListener(this);
        mIvFace = view.findViewById(R.id.base_chat_add_face);
        mIvFace.setOnClickListener(this);
        mIVcmic = view.findViewById(R.id.base_chat_ic_mic);
        mIVcmic.setOnClickListener(this);
        mSendBut = view.findViewById(R.id.base_chat_btn_send);
        mSendBut.setOnClickListener(this);
        mVoiceView = view.findViewById(R.id.kim_chat_voice_view);
        mVoiceView.setOnRecordStop(this);
        mUnreadMsg = view.findViewById(R.id.chat_message_unread_mesg_count);
        mTvNewMsg = view.findViewById(R.id.chat_message_new_mesg_count);
        ivMessageCount = view.findViewById(R.id.iv_message_chat_new_count);

        mUnreadMsg.setOnClickListener(this);
        mTvNewMsg.setOnClickListener(this);
        ivMessageCount.setOnClickListener(this);

        mRefreshView = (RefreshView) view.findViewById(R.id.chat_centre_view);
        // The watermark status is a bit mask. The chat background gets a watermark only when the
        // WATERMARK_CHAT bit is set, so for example a status of 0 shows none.
        if ((LogicEngine.getInstance().getWatermarkStatus() & LogicEngine.WATERMARK_CHAT) > 0) {
            WatermarkUtil.setWatermark(view.findViewById(R.id.iv_im_chat_bg));

        }
        mRefreshView.setLoadingListener(this);
        mRecyclerView = mRefreshView.getChatView();
        //消除修改动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // With reverse layout and stack-from-end, adapter position 0 is drawn at the bottom. That
        // is why every "go to bottom" path in this class scrolls to position 0.
        mLinearLayoutManager.setReverseLayout(true);
        mLinearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new MyScrollListener());
        // Touches on the list itself fall into the last branch of onTouch, where a tap without
        // movement cancels a pending reply.
        mRecyclerView.setOnTouchListener(this);
        // In multi-select mode, a tap that moves less than 100 px on both axes toggles the
        // selection of the row under the finger. Every other gesture closes the panels and may
        // hide the keyboard.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float downX, downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView l, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mImChatControl.getCheckBoxVisiblity() && Math.abs(e.getX() - downX) < 100 && Math.abs(e.getY() - downY) < 100) {
                            // The tapped row is found by comparing the y position with each
                            // child's bounds. The adapter position is the child index plus the
                            // first visible position: with the first visible at 5 and a hit on the
                            // third child (i = 2), the position is 7.
                            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                                View child = mRecyclerView.getChildAt(i);
                                if (e.getY() > child.getTop() && e.getY() <= child.getBottom()) {
                                    int childrenPos = i + mLinearLayoutManager.findFirstVisibleItemPosition();
                                    IMMessage selectedmsg = mMessagerLoader.getShowMessage().get(childrenPos);
                                    List<IMMessage> selectedList = mImChatControl.getSelectedMessageList();
                                    // A selected row is removed. A new row is added only while
                                    // fewer than 100 are selected; when 100 are already selected,
                                    // a toast is shown instead and nothing changes.
                                    if (selectedList.contains(selectedmsg)) {
                                        selectedList.remove(selectedmsg);
                                    } else if (selectedList.size() >= 100) {
                                        Toast.makeText(getContext(), R.string.im_chat_multi_choise_max_count, Toast.LENGTH_SHORT).show();
                                    } else {
                                        selectedList.add(selectedmsg);
                                    }
                                    mMsgAdapter.notifyItemChanged(childrenPos);
                                    resetMultiChoiseFuncZone();
                                    break;
                                }
                            }
                            // Returning true intercepts the gesture, so the row's own click
                            // handlers never see a tap that changed the selection.
                            return true;
                        }
                        break;
                }
                // This runs for every event that was not consumed above: it closes the function
                // and emoji panels, and hides the keyboard unless a reply is pending. ACTION_UP
                // sets isCanHindInput back to true so the next hide takes effect.
                if (mSelectAction.getVisibility() == View.VISIBLE) {
                    hideFunctionZone();
                }
                if (mExpressionHelp.getVisibility() == View.VISIBLE) {
                    hideFaceZone();
                }
                //点击信息区域隐藏输入
                if (imMessageOnReply == null) {
                    hindInput();
                }
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    isCanHindInput = true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView l, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // The whole input bar; showMultiChoiseFuncZone hides it while the multi-select bar is
        // shown.
        mIMChatInputLy = (LinearLayout) view.findViewById(R.id.kim_chat_input_view);
        llReply = (LinearLayout) view.findViewById(R.id.base_chat_ll_reply);
        tvReplySender = (TextView) llReply.findViewById(R.id.base_chat_tv_reply_sender);
        tvReplyMsg = (TextView) llReply.findViewById(R.id.base_chat_tv_reply_msg);
        //默认回复消息不显示
        llReply.setVisibility(View.GONE);
        llReply.setOnClickListener(this);
    }

    /**
     * Does nothing when the cache is empty, so no remark dialog and no badges appear. Otherwise it
     * shows any unread group remark, syncs the unread count with the cached messages, loads the
     * first page and redraws. The scroll is posted 100 ms later so the new items have been laid
     * out, and the badge is computed 200 ms after that so the visible range is known.
     */
    private void initData() {
        if (mMessagerLoader.getCacheSize() == 0) return;
        showGroupRemarkDialog(mMessagerLoader.getUnReadGroupRemark());
        mUnReadCount = mImChatControl.getIMChat() == null ? 0 : mImChatControl.getIMChat().getUnReadCount();
        unReadOrAitMeIdlist = mMessagerLoader.getUnReadOrAitMeIdlist();
        mImChatControl.updataUnReadCount(mMessagerLoader.getCacheMessage());
        mMessagerLoader.getFirstLoadMessager();
        mMsgAdapter.notifyDataSetChanged();
        //滚动到底部或需要定位的消息
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When there is no target vid and the refresh view has children, the list goes to
                // the bottom. When a target exists, it jumps to that message's index, which may
                // first widen the shown list.
                if (mRefreshView.getChildCount() > 0 && TextUtils.isEmpty(needToOffsetVid)) {
                    mRecyclerView.scrollToPosition(0);
                } else if (!TextUtils.isEmpty(needToOffsetVid)) {
                    scrollToPosition(mMessagerLoader.getIMMessageIndexByVid(needToOffsetVid));
                }
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setUnReadOrAitMeView();
                    }
                }, 200);
            }
        }, 100);
    }

    /**
     * A null remark does nothing. The date pattern puts the AM/PM marker before the hour, and the
     * button listener is empty.
     */
    public void showGroupRemarkDialog(IMGroupRemark remark) {
        if (remark == null) return;
        IMGroupAfficheDialog.Builder builder = new IMGroupAfficheDialog.Builder(mContext);
        builder.setContent(remark.getContent()).setPublishDate(DateUtil.date2Str(new Date(remark.getSendTime()), "yyyy-MM-dd ahh:mm"))
                .setPublishName(remark.getCreateName()).setTitle(remark.getTitle()).setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        IMGroupAfficheDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * When the index is past the shown list, subCacheMessage widens the shown list and the list
     * scrolls to its new last row. For example, with 40 shown and an index of 55, it calls
     * subCacheMessage(55) and scrolls to showSize - 1. While the target is still below the first
     * visible position, the method posts itself again to try once more after the next layout.
     */
    private void scrollToPosition(final int index) {
        if (index >= mMessagerLoader.getShowSize()) {
            mMessagerLoader.subCacheMessage(index);
            mMsgAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(mMessagerLoader.getShowSize() - 1);
        } else {
            mRecyclerView.scrollToPosition(index);
        }
        if (index < mLinearLayoutManager.findFirstVisibleItemPosition()) {
            mRefreshView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToPosition(index);
                }
            });
        }

    }

    /**
     * 未读消息和@消息  判断设置跳转属性
     */
    private void setUnReadOrAitMeView() {
        //初始化 未读消息和@消息
        if (unReadOrAitMeIdlist == null || unReadOrAitMeIdlist.size() == 0) {
            // An empty or missing list hides the badge right away and skips the trimming below.
            mUnreadMsg.setVisibility(View.GONE);
            return;
        }
        //刷新@消息时设置主题颜色
        ColorChangeUtil.changDrawableColor(mUnreadMsg.getCompoundDrawables()[0], ColorChangeUtil.getThemeColor());
        //获取当前正在展示的最后一条消息的位置
        int index = mLinearLayoutManager.findLastVisibleItemPosition();
        // Entries are kept in order until the first one whose position is at or below the last
        // visible row; that entry and all after it are dropped. With a last visible row of 10 and
        // positions [30, 18, 9, 25], only 30 and 18 are kept.
        List<String> list = new ArrayList<>();
        //只保留还未滑到可见范围内的消息
        for (String vId : unReadOrAitMeIdlist) {
            if (mMessagerLoader.getIMMessageIndexByVid(vId) <= index)
                break;
            list.add(vId);
        }
        unReadOrAitMeIdlist = list;

        // No entries left hides the badge. Two or more show the @ label. A single entry shows how
        // many rows remain above the screen: position 25 with last visible 10 gives "15" followed
        // by the unread label.
        if (unReadOrAitMeIdlist.size() == 0) {
            mUnreadMsg.setVisibility(View.GONE);
        } else if (unReadOrAitMeIdlist.size() >= 2) {
            mUnreadMsg.setVisibility(View.VISIBLE);
            mUnreadMsg.setText(mContext.getString(R.string.im_sb_at));
        } else {
            int n = mMessagerLoader.getIMMessageIndexByVid(unReadOrAitMeIdlist.get(0));
            mUnreadMsg.setVisibility(View.VISIBLE);
            String text = String.format("%d%s", n - index, mContext.getString(R.string.im_no_read));
            mUnreadMsg.setText(text);
        }
    }


    /**
     * 加载消息
     */
    @SuppressLint("LongLogTag")
    private void addItem(List<IMMessage> list, boolean noscroll) {
        Log.e("Tag添加试图的个数", list.size() + "");
        if (list == null || list.isEmpty())
            return;
        // noscroll is the value of isBottom, passed in by setNewMsgView. New rows are always
        // added, but the list is pinned to position 0 with a 100 px offset only when the user was
        // already at the bottom.
        mMessagerLoader.addMessager(list, noscroll);
        mMsgAdapter.notifyDataSetChanged();
        if (noscroll) {
            mLinearLayoutManager.scrollToPositionWithOffset(0, 100);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Sending, opening the function zone and switching to
        // voice all clear any pending reply, while the emoji button keeps it.
        int id = v.getId();
        if (id == R.id.chat_message_unread_mesg_count) {
            //点击未读消息跳转
            clickUnreadOrAitView();
        } else if (id == R.id.chat_message_new_mesg_count || id == R.id.iv_message_chat_new_count) {
            //点击新消息跳转到底部
            clickNewMsgView();
        } else if (id == R.id.base_chat_ic_more) {
            //点击更多
            smoothScrollTo();//如果不是底部则跳转底部
            showOrHideFunctionZone();
            disableReply();
        } else if (id == R.id.base_chat_add_face) {
            //点击表情
            setFace();
        } else if (id == R.id.base_chat_ic_mic) {
            //从录音切换到输入框
            setTextOrVoice();
            disableReply();//取消回复
        } else if (id == R.id.base_chat_btn_send) {
            //点击按钮发送消息
            smoothScrollTo();
            sendTextMessage();
            disableReply();//取消回复
        } else if (id == R.id.base_chat_ll_reply) {
            //点击回复定位到回复消息
            scrollToMsg(imMessageOnReply.getVId());
        } else if (id == R.id.rl_screen_shot) {
            // The viewer opens only when a screenshot path has been stored.
            String files = SharedPrefsHelper.get("screen_shot","");
            if (!files.isEmpty()) {
                startImageView();
            }
        }
    }

    /**
     * The stored path is sent to the image viewer as one network-path resource. The preference is
     * cleared right after launch, before the viewer returns. On result code 0, the data is a JSON
     * array of paths, and each path is uploaded on its own as "IM_img". The preview box is hidden
     * whatever the result.
     */
    private void startImageView() {
        String files = SharedPrefsHelper.get("screen_shot","");
        List<MediaResource> imgs = new ArrayList<>();
        MediaResource resource = new MediaResource();
        resource.setNetPath(files);
        imgs.add(resource);
        IMImageViewPagerActivity.startMe(getContext(), imgs, true, 0, new RouterCallback() {
            @Override
            public void callback(Result result) {

                rlScreen.setVisibility(View.GONE);
                if (result.getCode() == 0) {
                    Type arrListlocalPicType = new TypeToken<ArrayList<String>>() {}.getType();
                    Gson gson = new Gson();
                    ArrayList<String> path = gson.fromJson(result.getData(), arrListlocalPicType);
                    for (String picturePath : path) {
                        mImChatControl.singUploadLocalFiles(picturePath, "IM_img");
                    }

                }
            }
        });
        SharedPrefsHelper.put("screen_shot","");
    }

    /**
     * The preview box is always made visible, but its caption only when a path is stored. Glide
     * then loads that path as a center-cropped bitmap into the thumbnail.
     */
    private void screenShot() {
        rlScreen.setVisibility(View.VISIBLE);
        String files = SharedPrefsHelper.get("screen_shot","");
        if (files.isEmpty()) {
            tvScreen.setVisibility(View.GONE);
        } else {
            tvScreen.setVisibility(View.VISIBLE);
        }
        Glide.with(getContext())
                .load(files)
                .asBitmap().centerCrop().into(screenShotImage);
    }

    /**
     * Jumps to the last kept unread/@ entry. If it is already in the shown list, the list scrolls
     * there smoothly. Otherwise the shown list is widened to that index first, and the scroll
     * waits 200 ms for the adapter to lay out the added rows. The badge is only visible while the
     * list is non-empty, so get(size - 1) has an entry.
     */
    private void clickUnreadOrAitView() {
        String vid = unReadOrAitMeIdlist.get(unReadOrAitMeIdlist.size() - 1);
        final int aitIndex = mMessagerLoader.getIMMessageIndexByVid(vid);
        if (aitIndex < mMessagerLoader.getShowSize()) {
            mRecyclerView.smoothScrollToPosition(aitIndex);
        } else {
            mMessagerLoader.subCacheMessage(aitIndex);
            mMsgAdapter.notifyDataSetChanged();
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(aitIndex);
                }
            }, 200);
        }
    }

    /**
     * When isFirstEquals is true, the list just scrolls to the bottom. Otherwise the rows between
     * the shown first message and the front of the cache are restored with insertShowMessage, and
     * the list scrolls to the cache index of mNewMsgId, the start of the unseen burst. Both paths
     * then clear the count, the badges and the burst id.
     */
    private void clickNewMsgView() {
        if (mMessagerLoader.isFirstEquals()) {
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            Long lastId = mMessagerLoader.getShowMessage().get(0).getLocalId();
            int index = mMessagerLoader.getMessageInCacheIndex(lastId);
            mMessagerLoader.insertShowMessage(index);
            mMsgAdapter.notifyDataSetChanged();
            int i = mMessagerLoader.getMessageInCacheIndex(mNewMsgId);
            mRecyclerView.smoothScrollToPosition(i);
        }
        mNewMsgCount = 0;
        mTvNewMsg.setVisibility(View.GONE);
        ivMessageCount.setVisibility(View.GONE);
        mNewMsgId = -1;

    }


    /**
     * 接收数据進行Ui刷新(编辑)
     */
    @Override
    public void onRefreshItem(long localId) {
        // The message is re-read through the loader. A message that is not in the shown list stops
        // here, because the index is -1.
        IMMessage msg = mMessagerLoader.refreshIMMessage(localId);
        int i = mMessagerLoader.getMessageShowIndex(localId);
        if (i == -1) return;
        // When the voice message that is playing is marked read or withdrawn, playback stops
        // before the row is redrawn.
        if (("MESSAGE_READ_SINGLE_CHAT".equals(msg.getContentType())
                || "MESSAGE_WITHDRAWAL_SINGLE_CHAT".equals(msg.getContentType())
                || "MESSAGE_READ_GROUP_CHAT".equals(msg.getContentType())
                || "MESSAGE_WITHDRAWAL_GROUP_CHAT".equals(msg.getContentType()))
                && mImChatControl.getPlayVoieLocalId() == msg.getLocalId()) mImChatControl.stopMedia();
        mMsgAdapter.notifyItemChanged(i);

        // A message at index 0 with getSendOrReceive() equal to 1 scrolls into view only when the
        // list is already at the bottom, and then also clears the new-message badge. One with
        // value 0 at index 0 always scrolls into view.
        if (mRefreshView.isBottom() && i == 0 && msg.getSendOrReceive() == 1) {
            mRecyclerView.smoothScrollToPosition(0);
            hideMTvNewMsg();
        } else if (msg.getSendOrReceive() == 0 && i == 0) {
            mRecyclerView.smoothScrollToPosition(0);
        }
        // The chat's summary and last time are updated only when this message is at least as new
        // as the stored last message, so editing an older message never overwrites the summary.
        if (mImChatControl.getIMChat() != null && msg.getTime() >= mImChatControl.getIMChat().getLastMsgTime()) {
            mImChatControl.getIMChat().setLastMsgContent(DbManager.getInstance(mContext).getSummary(msg));
            mImChatControl.getIMChat().setLastMsgTime(msg.getTime());
            mImChatControl.getIMChat().update();
        }
    }

    /**
     发送信息
     **/
    @Override
    public void onRefresfItemAdd(IMMessage msg) {
        // The pending reply is cleared even when msg is null. A message that is present is
        // refreshed, added and pinned to the bottom at offset 0. Once the adapter holds 8 or more
        // items, the group member header at the top is hidden.
        disableReply();
        if (null == msg) return;
        msg.refresh();
        mMessagerLoader.addMessager(msg);
        mMsgAdapter.notifyDataSetChanged();
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        if (!StringUtil.empty(groupMembersName) && mMsgAdapter.getItemCount() >= 8) {//当消息数达到8条后 顶部提示不显示
            systemMsgView.setVisibility(View.GONE);
        }
        mTvNewMsg.setVisibility(View.GONE);
        ivMessageCount.setVisibility(View.GONE);
    }

    /**
     * 刷新添加
     *
     * @param list
     */
    @Override
    public void onRefresfItemAddList(List<IMMessage> list) {
        // The incoming list is reversed in place before use, so setNewMsgView's "last element" is
        // the first element as delivered: for [a, b, c] the burst id comes from a. The chat row is
        // refreshed before the unread count is recomputed from these messages.
        if (null == list || list.isEmpty()) return;
        Log.e("Tag+++", list.size()+"");
        Collections.reverse(list);
        if (mImChatControl.getIMChat() != null) mImChatControl.getIMChat().refresh();
        mImChatControl.updataUnReadCount(list);

        setNewMsgView(list);
    }

    /**
     * At the bottom, the badges are hidden and the rows are added with auto-scroll. Scrolled up,
     * the count grows instead; mNewMsgId is taken only while the count is still 0, so two batches
     * of 3 and 2 show "5", and the id still points into the first batch.
     */
    private void setNewMsgView(List<IMMessage> list) {
        Log.e("Tag设置new msg", list.size()+"");
        if (mRefreshView.isBottom()) {
            mTvNewMsg.setVisibility(View.GONE);
            ivMessageCount.setVisibility(View.GONE);
        } else {
            ivMessageCount.setVisibility(View.VISIBLE);
            mTvNewMsg.setVisibility(View.VISIBLE);
            if (mNewMsgCount == 0) {
                mNewMsgId = list.get(list.size() - 1).getLocalId();
            }
            mNewMsgCount += list.size();
            mTvNewMsg.setText(String.valueOf(mNewMsgCount));
        }
        addItem(list, mRefreshView.isBottom());
    }

    /**
     * deleteMessager returns -1 when the message is not in the loader. Only a real removal redraws
     * the list, and it scrolls back to the bottom only if the user was there and rows remain.
     */
    @Override
    public void onRefreshItemDelete(IMMessage chatMessage) {
        int i = mMessagerLoader.deleteMessager(chatMessage);
        if (i != -1) {
            mMsgAdapter.notifyDataSetChanged();
            if (mRefreshView.isBottom() && mMsgAdapter.getItemCount() > 0)
                mRecyclerView.smoothScrollToPosition(0);
        }

    }

    /**
     * Only the loader's copy is refreshed, and the adapter updates just the progress of that row
     * instead of rebinding the whole list.
     */
    @Override
    public void onRefreshItemOnFileTransferLoading(long localId) {
        mMessagerLoader.refreshIMMessage(localId);
        mMsgAdapter.onRefreshItemProgress(localId);
    }

    /**
     * 刷新清理，隐藏标题的@总数
     **/

    @Override
    public void onRefreshClear() {

        // Setting the chat to null makes every later getIMChat() check skip its update. The cache
        // is then emptied and the list redrawn empty.
        mUnreadMsg.setVisibility(View.GONE);
        mImChatControl.setChat(null);
        mMessagerLoader.clearCache();
        mMsgAdapter.notifyDataSetChanged();
    }

    /**
     * 仅仅刷新
     */

    @Override
    public void onRefreshItem2(long localId) {
        // Same lookup as onRefreshItem, but with no media stop, no scrolling and no summary
        // update: only the shown row is rebound.
        mMessagerLoader.refreshIMMessage(localId);
        int i =mMessagerLoader.getMessageShowIndex(localId);
        if (i==-1)return;
        mMsgAdapter.notifyItemChanged(i);
    }


    /**
     * Each message is removed from the loader, and the adapter is notified only once after the
     * loop.
     */
    public void deleteMsgs(List<IMMessage> selectedMessageList) {
        for (IMMessage message : selectedMessageList) {
            mMessagerLoader.deleteMessager(message);
        }
        mMsgAdapter.notifyDataSetChanged();

    }

    public void playNextMedia(int position) {
        mMsgAdapter.playNextVoiceMedia(position);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //加载
        mMessagerLoader.loadMsgForCache(new MessagerLoader.LoadCacheMsgCallBack() {
            @Override
            public void loadMsgForNet(int count) {
                mRefreshView.refreshComplete(count > 0);
            }

            @Override
            public void loadMsgForCache(int count) {
                // Pull-to-refresh uses the same loader call as handlerHasUnRead, but a cache
                // result only closes the header and does not run initData again.
                mRefreshView.refreshComplete(count > 0);
            }

            @Override
            public void loadFail() {
                mRefreshView.refreshComplete(false);
            }
        });
    }

    /**
     * The header shows the previous refresh time, and the current time is stored for next time. A
     * stored 0 shows the current time. Without a chat, the current time is shown and nothing is
     * stored.
     */
    @Override
    public void onRefreshStart() {
        long time = System.currentTimeMillis();
        if (mImChatControl.getIMChat() != null) {
            time = mImChatControl.getIMChat().getRefreshTime();
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            mImChatControl.getIMChat().setRefreshTime(System.currentTimeMillis());
            mImChatControl.getIMChat().update();
        }

        mRefreshView.setLastRefreshTime(time);

    }

    @Override
    public boolean isVoiceInputVisibility() {
        // ChatRootView calls this to decide whether touches outside the record button belong to an
        // active recording.
        return isVoiceInput();
    }

    @Override
    public void shortlyActionUp(MotionEvent event) {
        // Passing the root view sends the event into onTouchVoice's move/up branch, so the
        // recording finishes even when the finger lifts outside the button.
        onTouchVoice(mChatRootView, event);
    }

    /**
     * time is in milliseconds. At 60 seconds or more the recorder stops without an ACTION_UP, so
     * the button text and alpha are reset here: 61500 / 1000 = 61 triggers the reset. The audio is
     * uploaded as "IM_audio" only when a path was returned and that file exists.
     */
    @Override
    public void onRecordStop(String filePath, long time) {

        hideMTvNewMsg();
        //录音达到60秒时恢复按钮状态
        if (time / 1000 >= 60) {
            mInputVoice.setText(R.string.im_voice_recor_speak);
            mInputVoice.setAlpha(1.0f);
        }
        if (TextUtils.isEmpty(filePath)) return;
        if (new File(filePath).exists()) {
            List<String> list = new ArrayList<>();
            list.add(filePath);
            mImChatControl.uploadLocalFiles(list, "IM_audio");
        }
    }

    /**
     * Returns the root it was given unchanged, so the layout must already be inflated in that
     * ViewGroup.
     */
    @Override
    public View initView(ViewGroup root) {
        return root;
    }

    /**
     * 表情区域
     *
     * @param layout
     */
    private void initExpress(View layout) {
        // ExpressionHelp is built from the base file path, the host activity, the panel container
        // and a listener. The listener edits the input field for emoji and uploads GIFs as images.
        final FrameLayout mFaceGroup = layout.findViewById(R.id.base_chat_face_layout);
        mExpressionHelp = new ExpressionHelp.Build() {
            @Override
            public String setBasePath() {
                FilePathUtils.getIntance(mContext);
                return FilePathUtils.getBasePath();
            }

            @Override
            public FragmentActivity setFragmentActivity() {
                return getActivity();
            }

            @Override
            public FrameLayout setFrameLayout() {
                return mFaceGroup;
            }

            @Override
            public ExpressionHelp.OnExpressionHelpListener setOnExpressionHelpListener() {
                return new ExpressionHelp.OnExpressionHelpListener() {
                    @Override
                    public void onBaseExpressOnClickItem(int position, long id, final int[] expressionImages, final String[] expressionImageNames) {
                        // The last grid position is the delete key. With the cursor after position
                        // 0, it removes a whole 10-character face token when isFaceImg finds one
                        // just before the cursor, and otherwise removes one character. With the
                        // cursor at 12 and a token from 2 to 12, delete(2, 12) runs.
                        int index = mEditTextView.getSelectionStart();
                        Editable et = mEditTextView.getText();
                        if (position == expressionImages.length - 1 && index > 0) {
                            if (isFaceImg(et.toString(), index)) {
                                et.delete(index - 10, index);
                            } else
                                et.delete(index - 1, index);
                        } else if (position != expressionImages.length - 1) {
                            // Any other position inserts the face's name as a span covering the
                            // whole name, at the cursor. The text is appended instead when there
                            // is no selection (index < 0) or the cursor is at the end.
                            SpannableString ss = new SpannableString(expressionImageNames[position]);
                            SpannableString spannableString = ExpressionUtil.txtToFace(mContext,
                                    expressionImages[position % expressionImages.length], ss, (int) mEditTextView.getTextSize(),
                                    0, expressionImageNames[position].length());
                            if (index < 0 || index >= et.length()) {
                                et.append(spannableString);
                            } else {
                                et.insert(index, spannableString);
                            }
                        }
                    }

                    @Override
                    public void onBaseExpressGifClick(String gifPath) {
                        // A GIF is sent as an "IM_img" upload only when its path is non-empty and
                        // the file exists.
                        if (TextUtils.isEmpty(gifPath)) return;
                        if (!new File(gifPath).exists()) return;
                        List<String> list = new ArrayList<>();
                        list.add(gifPath);
                        mImChatControl.uploadLocalFiles(list, "IM_img");
                    }
                };
            }
        }.build();
    }

    public void refreshExpressionData() {
        mExpressionHelp.onRefresh();
    }

    /**
     * Tests whether the 10 characters before the cursor, taken as a whole, match the face-token
     * pattern. With fewer than 10 characters before the cursor, str stays empty and cannot match,
     * so the delete key removes one character.
     */
    private boolean isFaceImg(String editext, int index) {
        String lastStr = editext.substring(0, index);
        String str = "";
        if (lastStr.length() > 9) {
            str = lastStr.substring(lastStr.length() - 10, lastStr.length());
        }
        Pattern emoji = Pattern.compile("k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]");
        Matcher emojiMatcher = emoji.matcher(str);
        return emojiMatcher.matches();
    }

    /**
     * 功能区域
     *
     * @param layout
     */
    private void initFunctionZone(View layout) {
        // The function grid has 4 columns. Positions 0 to 4 open the camera (after a permission
        // check), the photo picker, the file picker, the place picker (after a permission check),
        // and the collection screen in send mode for this chat's target.
        mLine = layout.findViewById(R.id.bottom_line);
        mSelectAction = layout.findViewById(R.id.base_chat_select_function);
        mSelectAction.setLayoutManager(new GridLayoutManager(mContext, 4));//每行显示4个
        IMChatFunctionZoneAdapter adapter = new IMChatFunctionZoneAdapter(mContext, mImChatControl.isFilemanage());
        mSelectAction.setAdapter(adapter);
        adapter.setOnItemClickListener(new IMChatFunctionZoneAdapter.OnItemClickListener() {
            @Override
            public void omItemClik(int position) {
                if (position == 0) {//相机
                    goCheckCameraPermission();
                } else if (position == 1) {//相册
                    choosePhoto();
                } else if (position == 2) {//文件
                    chooseFile();
                } else if (position == 3) {//定位
                    goCheckLocationPermission();
                } else if (position == 4) {
                    Intent intent = new Intent(mContext, CollectionActivity.class);
                    intent.putExtra("funType", "type_send");
                    intent.putExtra("userId", mImChatControl.getTargetId());
                    intent.putExtra("userName", mImChatControl.getTargetName());
                    intent.putExtra("chatType", String.valueOf(mImChatControl.getChatType()));
                    mContext.startActivity(intent);

                }
            }
        });
    }

    /**
     * 检查拍照所需的权限
     */
    private void goCheckCameraPermission() {
        // mContext must be an Activity, because of the cast. When the camera is granted,
        // chooseCamera runs at once. Otherwise only the request is made, and nothing in this
        // method opens the camera after the grant; chooseCamera is public so it can be called from
        // the result handler.
        List<String> deniedPermission = PermissionUtil.findDeniedPermission((Activity) mContext, CAMERA_PERMISSONS);
        if (deniedPermission.isEmpty()) {
            //如果权限全部申请通过，则执行
            chooseCamera();
        } else {
            ActivityCompat.requestPermissions((Activity) mContext, CAMERA_PERMISSONS, REQUEST_CANMERA_PERMISSION_CODE);
        }
    }

    /**
     * Same pattern as the camera check, for coarse location: when granted, choosePlace opens at
     * once; otherwise only the request goes out with LOCATION_PERMISSION_REQUEST_CODE.
     */
    private void goCheckLocationPermission() {
        List<String> deniedPermission = PermissionUtil.findDeniedPermission((Activity) mContext, LOCATION_PERMISSIONS);
        if (deniedPermission.isEmpty()) {
            //如果权限全部申请通过，则执行
            choosePlace();
        } else {
            ActivityCompat.requestPermissions((Activity) mContext, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * 拍摄
     */
    public void chooseCamera() {
        Intent intent = new Intent(getActivity(), IMRecorderVideoActivity.class);
        // The result comes back to the hosting Activity's onActivityResult under this request code.
        getActivity().startActivityForResult(intent, Constant.CODE_CHOOSE_CAMERA);
    }

    /**
     * 文件
     */
    private void chooseFile() {
        Intent intent = new Intent(getActivity(), IMSendFileActivity.class);
        // The result comes back to the hosting Activity's onActivityResult under this request code.
        getActivity().startActivityForResult(intent, Constant.CODE_CHOOSE_SEND_FILE);
    }

    /**
     * 相册
     */
    private void choosePhoto() {
        // On result code 0, the data is a JSON array of paths. Each path is uploaded on its own,
        // and the type is chosen by an exact, case-sensitive suffix test: ".jpg", ".png", ".jpeg"
        // and ".gif" are sent as "IM_img", and any other ending, such as ".mp4", as "IM_video".
        IMPhotoSelectorActivity.startMe(mContext, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() == 0) {
                    Type arrListlocalPicType = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<String> path = gson.fromJson(result.getData(), arrListlocalPicType);
                    for (String picturePath : path) {
                        if (picturePath.endsWith(".jpg") || picturePath.endsWith(".png")
                                || picturePath.endsWith(".jpeg") || picturePath.endsWith(".gif")) {
                            mImChatControl.singUploadLocalFiles(picturePath, "IM_img");
                        } else {
                            mImChatControl.singUploadLocalFiles(picturePath, "IM_video");
                        }
                    }

                }
            }
        });
    }

    /**
     * 定位
     */
    private void choosePlace() {
        Intent intent = new Intent(getActivity(), PlaceChooseActivity.class);
        // The result comes back to the hosting Activity's onActivityResult under this request code.
        getActivity().startActivityForResult(intent, Constant.CODE_SELECT_PLACE);
    }


    /**
     * 编辑添加
     *
     * @param txt
     */
    public void addEditTextViewValue(String txt) {
        // Does nothing before initEvent has found the field. The text is appended to the plain
        // text of the field, and the @ and emoji span filters are run again over the whole result,
        // so spans that were already there are rebuilt from that text.
        if (null == mEditTextView) return;
        Spannable withMentions = AtUtil.spannableFilter(mContext, new SpannableString(mEditTextView.getText().toString() + txt), mEditTextView.getTextSize());
        Spannable withEmoji = EmojiDisplay.spannableFilter(mContext, withMentions, (int) mEditTextView.getTextSize());
        mEditTextView.setText(withEmoji);
    }

    /**
     * 发送信息
     */
    private void sendTextMessage() {
        // Empty text sends nothing. The field and the stored draft are cleared before sending, so
        // a draft cannot come back after the message has gone out.
        String txt = mEditTextView.getText().toString();
        if (TextUtils.isEmpty(txt)) return;
        mEditTextView.setText("");
        IMChat IMChat = mImChatControl.getIMChat();
        if (null != IMChat) {
            IMChat.setDrafts("");
            IMChat.update();
        }
        // A reply is sent as "IM_Reply" with an IMReplyInfo in JSON holding the quoted message's
        // vid, sender and content, plus the new text. Without a reply, the plain text is sent as
        // "IM_txt".
        if (imMessageOnReply != null) {
            IMReplyInfo info = new IMReplyInfo();
            info.setVirtualMsgId(imMessageOnReply.getVId());
            info.setMsgSenderId(imMessageOnReply.getSenderId());
            info.setMsgSender(imMessageOnReply.getSenderName());
            // The quoted text depends on the type: a group remark gives title, newline, content; a
            // reply quotes only its own reply content, so quotes do not nest; anything else uses
            // getContent().
            if ("IM_Group_Remark".equals(imMessageOnReply.getContentType())) {
                IMGroupRemark remark = imMessageOnReply.getIMGroupRemark();
                info.setMsgContent(remark.getTitle() + "\n" + remark.getContent());
            } else if ("IM_Reply".equals(imMessageOnReply.getContentType())) {
                info.setMsgContent(imMessageOnReply.getIMReplyInfo().getContent());
            } else {
                info.setMsgContent(imMessageOnReply.getContent());
            }
            info.setContent(txt);
            mImChatControl.sendMessage("IM_Reply", new Gson().toJson(info));
        } else {
            mImChatControl.sendMessage("IM_txt", txt);
        }
    }


    /**
     * 文本保存草稿
     */
    public void setDrafts() {
        // Nothing is saved when the field is empty and there is no chat, or when both the field
        // and the stored draft are empty. An empty field over an existing draft is still saved,
        // which clears that draft.
        String txt = mEditTextView.getText().toString();
        if (TextUtils.isEmpty(txt) && null == mImChatControl.getIMChat())
            return;

        if (mImChatControl.getIMChat() != null) {
            if (TextUtils.isEmpty(mImChatControl.getIMChat().getDrafts()) && TextUtils.isEmpty(txt))
                return;
        }
        // The draft is stamped with the time of the loader's cache message at index 0, or with the
        // current time when the cache is empty.
        if (mMessagerLoader.getCacheMessage().size() > 0) {
            mImChatControl.saveDrafts(txt, mMessagerLoader.getCacheMessage().get(0).getTime());
        } else {
            mImChatControl.saveDrafts(txt, System.currentTimeMillis());
        }
    }

    /**
     * 加载草稿
     */
    public void setDrafts(String txt) {
        // An empty draft is ignored. isNeedToBeConverted makes the onTextChanged call that the
        // append triggers rebuild the @ and emoji spans.
        if (TextUtils.isEmpty(txt)) return;
        isNeedToBeConverted = true;
        // isDraft is set before the append and cleared after it, because the watcher runs during
        // the append; an "@" inside the draft therefore does not open the user picker.
        isDraft = true;
        mEditTextView.getText().append(AtUtil.spannableFilter(mContext, new SpannableString(txt), mEditTextView.getTextSize()));
        isDraft = false;
    }

    /**
     * 切换表情面板
     */
    private void setFace() {
        // clickNewMsgView first brings the list to the latest messages. isCanHindInput is forced
        // to true so the keyboard really hides. The panel is then toggled along with its icon, the
        // function zone is closed, voice mode switches back to text, and the new-message badge is
        // cleared.
        clickNewMsgView();
        isCanHindInput = true;
        hindInput();
        if (mExpressionHelp.getVisibility() == View.GONE) {
            hindInput();
            showFaceZone();
            mIvFace.setImageResource(R.drawable.ic_bottom_write_small);
        } else {
            hideFaceZone();
            showInput2();
            mIvFace.setImageResource(R.drawable.ic_bottom_face);
        }

        if (mSelectAction.getVisibility() == View.VISIBLE) {
            hideFunctionZone();
        }

        if (mInputVoice.getVisibility() == View.VISIBLE) {
            setTextInput();
        }
        hideMTvNewMsg();
    }


    /**
     * 切换输入模式
     */
    public void setTextOrVoice() {
        // From voice, it returns to text and opens the keyboard. From text, it switches to voice
        // only when checkAudioPermission passes; otherwise it asks for the permission and stays in
        // text. Either way, the function and emoji panels are closed.
        if (mInputVoice.getVisibility() == View.VISIBLE) {
            setTextInput();
            showInput();
        } else {
            smoothScrollTo();//如果不是底部则跳转底部
            // checkAudioPermission makes a short test recording and also checks the runtime
            // permission, so both must succeed before the voice button appears.
            if (checkAudioPermission()) {
                hindInput();
                setVoiceInput();
            } else {
                requestAudioPermission();//请求录音权限
            }
        }
        if (mSelectAction.getVisibility() == View.VISIBLE) {
            mSelectAction.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        if (mExpressionHelp.getVisibility() == View.VISIBLE) {
            mExpressionHelp.setVisibility(View.GONE);
            mIvFace.setImageResource(R.drawable.ic_bottom_face);
        }
    }

    /**
     * Text mode: shows the field and the mic icon and hides the record button. setVoiceInput is
     * its exact inverse.
     */
    private void setTextInput() {
        mIVcmic.setImageResource(R.drawable.ic_bottom_mic);
        mEditTextView.setVisibility(View.VISIBLE);
        mInputVoice.setVisibility(View.GONE);
    }

    private void setVoiceInput() {
        mIVcmic.setImageResource(R.drawable.ic_bottom_write_small);
        mEditTextView.setVisibility(View.GONE);
        mInputVoice.setVisibility(View.VISIBLE);
    }

    private void showFaceZone() {
        mExpressionHelp.setVisibility(View.VISIBLE);
    }

    private void hideFaceZone() {
        mExpressionHelp.setVisibility(View.GONE);
    }

    private void showFunctionZone() {
        mSelectAction.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the function zone also hides the screenshot preview and clears its stored path, so
     * the same screenshot is not offered again.
     */
    private void hideFunctionZone() {
        mSelectAction.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        rlScreen.setVisibility(View.GONE);
        SharedPrefsHelper.put("screen_shot", "");
    }

    /**
     * In voice mode it first switches back to text. Opening the zone shows the screenshot preview
     * and hides the keyboard; closing it clears the preview and its path. An open emoji panel is
     * always closed.
     */
    private void showOrHideFunctionZone() {

        if (mEditTextView.getVisibility() == View.GONE) {
            rlScreen.setVisibility(View.GONE);
            tvScreen.setVisibility(View.GONE);
            setTextInput();
        }
        if (mSelectAction.getVisibility() == View.GONE) {
            showFunctionZone();
            screenShot();
            hindInput();
        } else {
            rlScreen.setVisibility(View.GONE);
            tvScreen.setVisibility(View.GONE);
            SharedPrefsHelper.put("screen_shot", "");
            hideFunctionZone();
        }
        if (mExpressionHelp.getVisibility() == View.VISIBLE) {
            hideFaceZone();
        }
    }

    /**
     * Only focuses the field and opens the keyboard. Unlike showInput, it does not scroll and does
     * not show the reply banner.
     */
    private void showInput2() {
        mEditTextView.setFocusable(true);
        mEditTextView.setFocusableInTouchMode(true);
        mEditTextView.requestFocus();
        mEditTextView.findFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditTextView, 0);
    }

    /**
     * Focuses the field and opens the keyboard. When the list has rows, it restores the newest
     * rows into the shown list, clears the badge if scrolled up, and scrolls to the bottom after
     * 500 ms so the keyboard has time to resize the layout.
     */
    private void showInput() {
        mEditTextView.setFocusable(true);
        mEditTextView.setFocusableInTouchMode(true);
        mEditTextView.requestFocus();
        mEditTextView.findFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditTextView, 0);

        if(mRecyclerView.getChildCount()>0) {
            if (!mMessagerLoader.isFirstEquals()) {
                Long lastId = mMessagerLoader.getShowMessage().get(0).getLocalId();
                int index = mMessagerLoader.getMessageInCacheIndex(lastId);
                mMessagerLoader.insertShowMessage(index);
                mMsgAdapter.notifyDataSetChanged();
            }
            if (!mRefreshView.isBottom()) {
                hideMTvNewMsg();
            }
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }, 500);
        }
        //显示聊天回复消息
        if (imMessageOnReply != null) {
            // With a pending reply, the banner shows the sender and the quoted text with newlines
            // removed. For a reply message, the quote is its own reply content.
            llReply.setVisibility(View.VISIBLE);
            tvReplySender.setText(imMessageOnReply.getSenderName());
            if ("IM_Reply".equals(imMessageOnReply.getContentType()))
                SpannableUtils.matchEmoji(tvReplyMsg, imMessageOnReply.getIMReplyInfo().getContent().replace("\n", ""));
            else
                SpannableUtils.matchEmoji(tvReplyMsg, imMessageOnReply.getContent().replace("\n", ""));
        }
    }

    /**
     * The field always loses focusability. The keyboard itself is hidden only while isCanHindInput
     * is true: onAiTeResult sets it to false so returning from the @ picker keeps the keyboard
     * open, and the ACTION_UP handlers set it back to true.
     */
    public void hindInput() {
        mEditTextView.setFocusable(false);
        mEditTextView.setFocusableInTouchMode(false);
        mEditTextView.requestFocus();
        mEditTextView.findFocus();

        //编辑模式中禁止隐藏输入
        if (!isCanHindInput) return;
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(mEditTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is ignored. str is the segment just inserted, s[start, start + count).
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String str = s.subSequence(start, start + count).toString();
        // A single typed "@", outside a draft restore, opens the user picker and returns early,
        // without moving the cursor.
        if (!isDraft && str.equals("@")) {
            mImChatControl.atSelectImUser();
            return;
        } else if (isNeedToBeConverted) {//关联到上面的boolean
            // The flag is cleared before setText, because setText calls this watcher again; the
            // second pass then skips this branch, so the spans are rebuilt only once.
            isNeedToBeConverted = false;
            Spannable withMentions = AtUtil.spannableFilter(mContext, new SpannableString(s.toString()), mEditTextView.getTextSize());
            Spannable withEmoji = EmojiDisplay.spannableFilter(mContext, withMentions, (int) mEditTextView.getTextSize());
            mEditTextView.setText(withEmoji);
        }
        // The cursor is put after the inserted text: pasting "abc" at position 3 leaves it at 6.
        mEditTextView.setSelection(start + count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send button is shown, recolored with the theme, only while the field is visible and
        // its trimmed text is not empty. Text that is only spaces hides it.
        if (mEditTextView.getVisibility() == View.VISIBLE) {
            String msg = s.toString().trim();
            if (msg.length() > 0) {
                mSendBut.setVisibility(View.VISIBLE);
                ColorChangeUtil.changButtonColor(mSendBut, ColorChangeUtil.getThemeColor());
            } else {
                mSendBut.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 结束艾特别人的界面
     *
     * @param userCy
     */
    public void onAiTeResult(String userCy) {
        // An empty result does nothing. The chosen user text replaces the current selection, the
        // spans are rebuilt by the watcher, and the keyboard is kept open while showInput shows
        // it.
        if (TextUtils.isEmpty(userCy)) return;
        isNeedToBeConverted = true;
        mEditTextView.getText().replace(mEditTextView.getSelectionStart(), mEditTextView.getSelectionEnd(), userCy);
        isCanHindInput = false;
        showInput();
    }

    /**
     * 对一条消息进行回复
     *
     * @param message
     */
    public void onReply(final IMMessage message) {
        // Text mode is set at once. The hint, the stored message and showInput, which shows the
        // reply banner, wait 100 ms. disableReply undoes all three.
        setTextInput();
        //延迟设置回复提示并弹出输入框
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditTextView.setHint(mContext.getString(R.string.im_reply) + "@" + message.getSenderName());
                imMessageOnReply = message;
                showInput();
            }
        }, 100);

    }

    /**
     * 取消回复
     */
    public void disableReply() {
        // Clears the hint, the stored message and the banner. sendTextMessage and onRefresfItemAdd
        // rely on this to end a reply.
        mEditTextView.setHint("");
        imMessageOnReply = null;
        llReply.setVisibility(View.GONE);
    }

    /**
     * 跳转到消息，并高亮
     */
    public void scrollToMsg(String vid) {
        // The -1 test comes first, so a vid that is not found never reaches the content-type
        // check. A withdrawn group message gets the same "deleted" dialog. Otherwise the list
        // scrolls to the message and the adapter flashes its row.
        int index = mMessagerLoader.getIMMessageIndexByVid(vid);
        IMMessage message = mMessagerLoader.getIMMessage(vid);
        if (-1 == index || "MESSAGE_WITHDRAWAL_GROUP_CHAT".equals(message.getContentType())) {
            new PromptDialog.Builder(getContext()).setMessage(mContext.getString(R.string.im_message_deleted))
                    .setPositiveButton(mContext.getString(R.string.confirm), null)
                    .show();
            return;
        }
        scrollToPosition(index);
        mMsgAdapter.startFlash(vid);
    }

    /**
     * 监听输入框删除键，取消回复的状态
     */
    public void onDelKeyDown() {
        // Only a delete key press on an empty field cancels the reply; a delete that leaves text
        // keeps it.
        if (mEditTextView.getText().toString().isEmpty()) {
            disableReply();
        }
    }

    /**
     * This flag is the voice overlay's visibility, not the record button's.
     */
    private boolean isVoiceInput() {
        return mVoiceView.getVisibility() == View.VISIBLE;
    }

    /**
     * Tap tracking for onTouch's last branch; separate from the locals of the same names inside
     * the item touch listener.
     */
    private float downX, downY;
    private boolean clickRecyclerView;

    /**
     * 点击事件
     *
     * @param v
     * @param e
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {

        // Dispatch by view id: the root and the record button go to the voice handling, the edit
        // field opens input and closes the panels, and chat_centre_view hides the keyboard. Every
        // other view, such as the message list, gets tap detection.
        int id = v.getId();
        if (id == R.id.chat_root_view) {
            return onTouchVoice(v, e);
        } else if (id == R.id.base_chat_et_msg) {//点击编辑框
            // Returning false below lets the EditText still handle the touch, so the cursor
            // placement works.
            showInput();
            if (mSelectAction.getVisibility() == View.VISIBLE) {
                hideFunctionZone();
            }
            if (mExpressionHelp.getVisibility() == View.VISIBLE) {
                hideFaceZone();
            }
            return false;
        } else if (id == R.id.base_chat_input_amr) {
            return onTouchVoice(v, e);
        } else if (id == R.id.chat_centre_view) {
            hindInput();
        } else {
            // A press that moves more than 100 px on either axis is no longer a tap. An ACTION_UP
            // after a real tap cancels the pending reply, before the keyboard logic below runs.
            int action = e.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                clickRecyclerView = true;
                downX = e.getX();
                downY = e.getY();
            } else if (action == MotionEvent.ACTION_UP) {
                if (clickRecyclerView) {
                    disableReply();
                }
            } else {
                if (Math.abs(e.getX() - downX) > 100 || Math.abs(e.getY() - downY) > 100) {
                    clickRecyclerView = false;
                }
            }
            if (mSelectAction.getVisibility() == View.VISIBLE) {
                hideFunctionZone();
            }
            if (mExpressionHelp.getVisibility() == View.VISIBLE) {
                hideFaceZone();
            }
            //点击信息区域隐藏输入
            if (imMessageOnReply == null) {
                hindInput();
            }
            if (e.getAction() == MotionEvent.ACTION_UP) {
                isCanHindInput = true;
            }
        }

        return false;
    }

    /**
     * 语音相关事件
     *
     * @param v
     * @param e
     */
    private boolean onTouchVoice(View v, MotionEvent e) {
        // ACTION_DOWN on the record button starts the overlay and switches the button to the "let
        // go" text at half alpha. The MOVE and UP events reach this method through the root view,
        // with the y position sent to the overlay; UP restores the button.
        if (v.equals(mInputVoice)) {//点击录音
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                mVoiceView.onDownInpouView();
                mInputVoice.setText(R.string.im_voice_recor_let_go);
                mInputVoice.setAlpha(0.5f);
            }
        } else if (v.equals(mChatRootView)) {  //点击控制权面板

            switch (e.getAction()) {//录音监听
                case MotionEvent.ACTION_MOVE:
                    mVoiceView.onMoveInputView(e.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    mVoiceView.onUpInputView(e.getY());
                    mInputVoice.setText(R.string.im_voice_recor_speak);
                    mInputVoice.setAlpha(1.0f);
                    break;
            }
        }
        return false;
    }

    /**
     * A short recording is made into the app's external ringtones folder and stopped at once.
     * Exceptions are only logged. The check passes only when the recorder reports success and the
     * audio permission is not denied.
     */
    private boolean checkAudioPermission() {
        AudioRecordManager audioRecordManager = new AudioRecordManager();
        try {
            audioRecordManager.startRecord(mContext.getExternalFilesDir(Environment.DIRECTORY_RINGTONES) + "/" + ".3gp");
            audioRecordManager.stopRecord();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return audioRecordManager.getSuccess()
                && PermissionUtil.findDeniedPermission((Activity) mContext, AUDIO_PERMISSIONS).isEmpty();
    }

    /**
     * The result comes back to the host activity under REQUEST_AUDIO_PERMISSION_CODE; nothing here
     * switches to voice mode after a grant.
     */
    private void requestAudioPermission() {
        ActivityCompat.requestPermissions((Activity) mContext, AUDIO_PERMISSIONS, REQUEST_AUDIO_PERMISSION_CODE);
    }

    /**
     * 取消录音
     */
    public void cancelRecording() {
        // The button and the overlay are reset first. The recorder is cancelled only when one
        // exists, so calling this with no recording running does nothing more.
        mInputVoice.setText(R.string.im_voice_recor_speak);
        mInputVoice.setAlpha(1.0f);
        mVoiceView.setVisibility(View.GONE);

        if (AudioRecoderUtils.getIntance(mContext).getmMediaRecorder() != null) {
            AudioRecoderUtils.getIntance(mContext).cancelRecord();
        }

    }
    /**
     * Clears the count and the badges but, unlike clickNewMsgView, keeps mNewMsgId.
     */
    public void hideMTvNewMsg(){
        mNewMsgCount = 0;
        mTvNewMsg.setVisibility(View.GONE);
        ivMessageCount.setVisibility(View.GONE);
    }

    /**
     * Reacts to list scrolling: it catches the shown list up with the newest rows, starts loading
     * older rows at the top, and keeps both badges in step with the visible range.
     */
    private class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Moving with dy > 0 while at the bottom, when isFirstEquals is false, restores the
            // missing newest rows from the cache and scrolls to where the shown list used to
            // start.
            if (dy > 0 && mRefreshView.isBottom() && !mMessagerLoader.isFirstEquals()) {
                Long lastId = mMessagerLoader.getShowMessage().get(0).getLocalId();
                int index = mMessagerLoader.getMessageInCacheIndex(lastId);
                mMessagerLoader.insertShowMessage(index);
                mMsgAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(index);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The logic layer is told whether scrolling is in progress. Stopping at the top starts
            // a refresh that loads older messages.
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mImChatControl.setIsScroling(false);
                if (mRefreshView.isTop()) {
                    mRefreshView.startRefresh();
                }
            } else {
                mImChatControl.setIsScroling(true);
            }
            setUnReadOrAitMeView();
            // The unread badge is recomputed on every state change. The new-message badge clears
            // once the row of the burst's first message is in the window.
            if (mTvNewMsg.getVisibility() == View.VISIBLE) {
                int j = mMessagerLoader.getMessageInCacheIndex(mNewMsgId);
                boolean b = mRefreshView.childViewInWindow(j);
                if (b) {
                    mNewMsgCount = 0;
                    mTvNewMsg.setVisibility(View.GONE);
                    ivMessageCount.setVisibility(View.GONE);
                    mNewMsgId = -1;
                }
            }

        }
    }

    /**
     * Makes the next onTextChanged rebuild the @ and emoji spans over the pasted text.
     */
    @Override
    public void onPaste() {
        isNeedToBeConverted = true;
    }

    /**
     * With b true, it enters multi-select with msg as the only selection, closes the keyboard and
     * the panels, and swaps the input bar for the action bar. When msg is the bottom row, the list
     * scrolls back to 0 after 200 ms. The action buttons are then recomputed.
     */
    public void changeSelectedMode(IMMessage msg, boolean b) {
        mMsgAdapter.notifyDataSetChanged();
        if (b) {//进入多选模式
            hindInput();
            hideFaceZone();
            hideFunctionZone();
            mImChatControl.getSelectedMessageList().clear();
            mImChatControl.getSelectedMessageList().add(msg);

            mMsgAdapter.notifyItemChanged(mMessagerLoader.getIMMessageIndexByVid(msg));
            showMultiChoiseFuncZone();

            if (mMessagerLoader.getIMMessageIndexByVid(msg.getVId()) == 0) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }, 200);
            }
            resetMultiChoiseFuncZone();
        } else {//关闭多选模式
            // Leaving the mode only swaps the bars back; the selected list itself is not cleared
            // here.
            hideMultiChoiseFuncZone();
        }
    }

    private RecyclerView mMultiChoiseRV;//多选功能

    private IMMultiChoiseFuncAdapter imMultiChoiseFuncAdapter;

    /**
     * Four flags, one per action: forward, favourite, save to album, delete. At first only delete
     * is enabled.
     */
    private void initMultiChoiseFuncZone(View layout) {
        mMultiChoiseRV = layout.findViewById(R.id.base_chat_multi_choise_function);
        ArrayList<Boolean> itemVisiblities = new ArrayList<Boolean>();
        itemVisiblities.add(false);
        itemVisiblities.add(false);
        itemVisiblities.add(false);
        itemVisiblities.add(true);
        imMultiChoiseFuncAdapter = new IMMultiChoiseFuncAdapter(itemVisiblities);
        mMultiChoiseRV.setLayoutManager(new GridLayoutManager(mContext, 4));
        mMultiChoiseRV.setAdapter(imMultiChoiseFuncAdapter);
        imMultiChoiseFuncAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a disabled action is ignored, because the flag at that position is
                // false.
                if (!(boolean) adapter.getData().get(position)) return;
                switch (position) {
                    case 0:
                        transpondMessages();
                        break;
                    case 1:
                        addTofavourites();
                        break;
                    case 2:
                        saveToAlbum();
                        break;
                    case 3:
                        deleteMessages();
                }
            }
        });
    }

    /**
     * Each flag is on when at least one selected message allows that action. For example, one
     * image and one text enable save to album. Delete is on exactly when the selection is not
     * empty.
     */
    private void resetMultiChoiseFuncZone() {
        ArrayList<Boolean> itemVisiblities = new ArrayList<Boolean>();
        itemVisiblities.add(false);
        itemVisiblities.add(false);
        itemVisiblities.add(false);
        itemVisiblities.add(false);
        List<IMMessage> selectedMessageList = mImChatControl.getSelectedMessageList();
        for (IMMessage msg : selectedMessageList) {
            if (IMMenuItem.canTransmit(msg) || "IM_audio".equals(msg.getContentType()))
                itemVisiblities.set(0, true);
            if (IMMenuItem.canFavorites(msg))
                itemVisiblities.set(1, true);
            if ("IM_img".equals(msg.getContentType()) || "IM_video".equals(msg.getContentType()))
                itemVisiblities.set(2, true);
            itemVisiblities.set(3, true);
        }
        imMultiChoiseFuncAdapter.setNewData(itemVisiblities);
    }

    /**
     * The action bar and the input bar are shown one at a time; hideMultiChoiseFuncZone swaps them
     * back.
     */
    private void showMultiChoiseFuncZone() {
        mMultiChoiseRV.setVisibility(View.VISIBLE);
        mIMChatInputLy.setVisibility(View.GONE);
    }

    private void hideMultiChoiseFuncZone() {
        mMultiChoiseRV.setVisibility(View.GONE);
        mIMChatInputLy.setVisibility(View.VISIBLE);
    }

    /**
     * Menu item 0 forwards one by one; any other item merges. Each path keeps only messages with
     * status 1 and an allowed type. One by one allows IM_ChatRecord and IM_function but not audio;
     * merge allows IM_audio but not those two.
     */
    private void transpondMessages() {
        final String[] menu = new String[]{
                mContext.getText(R.string.im_transpond_one_by_one).toString(),
                mContext.getText(R.string.im_merge_transpond).toString()
        };
        new MenuDialog.Builder(mContext)
                .setMenus(menu).setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            final ArrayList<IMMessage> filterList = new ArrayList<>();
                            for (IMMessage message : mImChatControl.getSelectedMessageList()) {
                                if (1 != message.getStatus()) continue;
                                if ("IM_txt".equals(message.getContentType())
                                        || "IM_file".equals(message.getContentType())
                                        || "IM_img".equals(message.getContentType())
                                        || "IM_video".equals(message.getContentType())
                                        || "IM_location".equals(message.getContentType())
                                        || "IM_Reply".equals(message.getContentType())
                                        || "IM_ChatRecord".equals(message.getContentType())
                                        || "IM_function".equals(message.getContentType())) {
                                    filterList.add(message);
                                }
                            }
                            // No message left gives an info dialog. Some dropped gives a confirm
                            // dialog: 3 selected with 1 left out means 2 are forwarded after
                            // confirming. Nothing dropped forwards at once.
                            if (filterList.size() == 0) {
                                new PromptDialog.Builder(mContext)
                                        .setMessageTextGravity(Gravity.LEFT)
                                        .setMessage(R.string.im_transpond_one_by_one_hint_all)
                                        .setNegativeButton(R.string.back, null)
                                        .show();
                            } else if (filterList.size() != mImChatControl.getSelectedMessageList().size()) {
                                new PromptDialog.Builder(mContext)
                                        .setMessage(R.string.im_transpond_one_by_one_hint)
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.im_chat_multi_choise_func_transpond, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                transpondMessageOneByOne(filterList);
                                            }
                                        })
                                        .show();
                            } else {
                                transpondMessageOneByOne(filterList);
                            }
                        } else {
                            // Same three-way outcome as above, with the merge type list and hint
                            // texts.
                            final ArrayList<IMMessage> filterList = new ArrayList<>();
                            for (IMMessage message : mImChatControl.getSelectedMessageList()) {
                                if (1 != message.getStatus()) continue;
                                if ("IM_txt".equals(message.getContentType())
                                        || "IM_file".equals(message.getContentType())
                                        || "IM_img".equals(message.getContentType())
                                        || "IM_video".equals(message.getContentType())
                                        || "IM_location".equals(message.getContentType())
                                        || "IM_Reply".equals(message.getContentType())
                                        || "IM_audio".equals(message.getContentType())) {
                                    filterList.add(message);
                                }
                            }
                            if (filterList.size() == 0) {
                                new PromptDialog.Builder(mContext)
                                        .setMessageTextGravity(Gravity.LEFT)
                                        .setMessage(R.string.im_merge_transpond_hint_all)
                                        .setNegativeButton(R.string.back, null)
                                        .show();
                            } else if (filterList.size() != mImChatControl.getSelectedMessageList().size()) {
                                new PromptDialog.Builder(mContext)
                                        .setMessageTextGravity(Gravity.LEFT)
                                        .setMessage(R.string.im_merge_transpond_hint)
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(R.string.im_chat_multi_choise_func_transpond, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mergeTranspondMessages(filterList);
                                            }
                                        })
                                        .show();
                            } else {
                                mergeTranspondMessages(filterList);
                            }
                        }
                    }
                }).show();
    }

    private void transpondMessageOneByOne(ArrayList<IMMessage> filterList) {
        mImChatControl.transpondMessageOneByOne(filterList);
    }

    private void mergeTranspondMessages(ArrayList<IMMessage> filterList) {
        mImChatControl.mergeTranspondMessages(filterList);
    }

    /**
     * These actions pass no list, so the logic layer works from its own selected list.
     */
    private void addTofavourites() {
        mImChatControl.addToFavourites();
    }

    private void saveToAlbum() {
        mImChatControl.insertImgToAlbum();
    }

    private void deleteMessages() {
        mImChatControl.deleteMessages();
    }

    /**
     * When media is playing, it stops and every row is redrawn, so the play indicators reset.
     */
    public void onPause() {
        if (mImChatControl.isPlaying()) {
            mImChatControl.stopMedia();
            mMsgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Safe to call before initEvent, because nothing happens while the adapter is null.
     */
    public void imMessageListEvent() {
        if (mMsgAdapter != null) mMsgAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the unread count from the cached messages, and only once both the logic and the
     * loader exist.
     */
    public void updateUnReadCount() {
        if (null != mImChatControl && null != mMessagerLoader) {
            mImChatControl.updataUnReadCount(mMessagerLoader.getCacheMessage());
        }
    }

    /**
     * Scrolls to the newest rows like showInput does, but with no keyboard or reply banner.
     * Nothing happens when the list has no child views.
     */
    private void smoothScrollTo() {
        if(mRecyclerView.getChildCount()>0) {
            if (!mMessagerLoader.isFirstEquals()) {//如果不是底部则跳转底部
                Long lastId = mMessagerLoader.getShowMessage().get(0).getLocalId();
                int index = mMessagerLoader.getMessageInCacheIndex(lastId);
                mMessagerLoader.insertShowMessage(index);
                mMsgAdapter.notifyDataSetChanged();
            }
            if (!mRefreshView.isBottom()) {
                hideMTvNewMsg();
            }
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }, 500);
        }
    }
}
