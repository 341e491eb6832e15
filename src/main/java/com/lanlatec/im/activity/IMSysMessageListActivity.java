/*
 * Shows the system messages of the IM session whose id is "system"; messages of type
 * "FIXGROUP_APPLY" get agree and refuse buttons. init loads the stored messages through IMEngine
 * and then asks the server for one page of "sys" history. New entries are written to the database
 * and the stored list is reloaded, and only after that are the list adapter and the search filter
 * bound. Both work on mMessageList, with the search narrowing it by content or title. Agreeing,
 * refusing and clearing go through IMEngine and then replace the adapter's data.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.SearchBar;
import com.solsavan.entity.GetHisMsgParamNew;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.HisResult;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.db.datatable.IMChatNotGetMsg;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.util.DateUtil;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * 系统消息列表
 *
 */
public class IMSysMessageListActivity extends IMBaseActivity {
    /**
     * Session id used for the history request, the not-got-message query and markRead.
     */
    public static String SYSTEM_GROUP_ID = "system";

    /**
     * Intent extra key for the unread count passed by startMe.
     */
    public static String UNREAD_COUNT = "unreadCont";

    @BindView(R2.id.rv_message_list)
    RecyclerView mMessageListRV;

    @BindView(R2.id.search_bar)
    SearchBar searchBar;

    IMEngine mIMEngine;

    MessageListAdapter mMsgListAdapter;

    /**
     * Messages shown and searched. init replaces this list, a successful history fetch replaces it
     * again, and it is passed to the adapter as its initial data.
     */
    List<IMSysMessage> mMessageList = new ArrayList<>();

    /**
     * Rows from queryIMChatNotGetMsg for the system session. Only the first row's getLastMsgTime
     * is used, as the lower bound for which fetched messages get saved.
     */
    private List<IMChatNotGetMsg> mImChatNotGetMsgs;
    private int mUnreadCont;

    /**
     * unreadCont decides the history page size in init.
     */
    public static void startMe(Context context, int unreadCont) {
        Intent intent = new Intent(context, IMSysMessageListActivity.class);
        intent.putExtra(UNREAD_COUNT, unreadCont);
        context.startActivity(intent);
    }

    @OnClick({R2.id.tv_left_action_text, R2.id.tv_right_action_text})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left_action_text) {
            finish();
        } else if (id == R.id.tv_right_action_text) {
            clearEmptyMessage();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_system_msg_list);
    }


    @Override
    protected void init() {
        mUnreadCont = getIntent().getIntExtra(UNREAD_COUNT, 0);
        mIMEngine = IMEngine.getInstance(getContext());
        mMessageList = mIMEngine.getAUnclearSysMsgAndSetRead();
        mImChatNotGetMsgs = mIMEngine.getDbManager().queryIMChatNotGetMsg(SYSTEM_GROUP_ID, 1);
        // Page size choice: with nothing stored, or with no more unread than stored, 20 is
        // requested; otherwise only the difference is requested, so 30 unread and 12 stored asks
        // for 18.
        if (mMessageList == null || mMessageList.isEmpty()) {
            getSystemMsgHis();
        } else {
            if (mUnreadCont > mMessageList.size()) {
                getSystemMsgHis(mUnreadCont - mMessageList.size());
            } else {
                getSystemMsgHis();
            }
        }
    }

    /**
     * Always asks for page 1 of "sys" messages with the given page size. A failure or an empty body
     * shows the stored messages; no messages at all leaves the list unbound.
     */
    private void getSystemMsgHis(int size) {
        GetHisMsgParamNew getHisMsgParam = new GetHisMsgParamNew();
        getHisMsgParam.setType("sys");
        getHisMsgParam.setPageNo("1");
        getHisMsgParam.setPageSize("" + size);
        getHisMsgParam.setSessionId(SYSTEM_GROUP_ID);
        mIMEngine.getIMController().getHisMsg(getHisMsgParam, new Callback<HisResult>() {
            @Override
            public void onResponse(Call<HisResult> call, Response<HisResult> response) {
                HisResult result = response != null && response.isSuccessful() ? response.body() : null;
                if (result != null && result.getData() != null) {
                    saveTranSysMsgs(result.getData().getMsgs());
                    mMessageList = mIMEngine.getAUnclearSysMsgAndSetRead();
                }
                if (mMessageList == null || mMessageList.isEmpty()) {
                    return;
                }
                // The adapter and search watcher are created only here, once the stored or
                // fetched list is not empty.
                initBindView();
            }

            @Override
            public void onFailure(Call<HisResult> call, Throwable t) {
                if (mMessageList != null && !mMessageList.isEmpty()) {
                    initBindView();
                }
            }
        });
    }

    private void getSystemMsgHis() {
        getSystemMsgHis(20);
    }

    /**
     * Writes fetched messages that are not yet stored. A message counts as stored when some entry
     * of mMessageList has a received time equal to its send time. An unstored message is saved
     * only if there is no not-got row or the row's last time is earlier than the send time: with a
     * last time of 1000, a message sent at 1000 is skipped and one sent at 1001 is saved. Any
     * exception, such as a non-numeric send time, skips just that message.
     */
    private void saveTranSysMsgs(List<GetMsgsEntity> msgsList) {
        if (msgsList == null || msgsList.isEmpty()) return;
        for (GetMsgsEntity msg : msgsList) {
            if (msg == null) continue;
            try {
                boolean isSave = false;
                for (IMSysMessage temp : mMessageList) {
                    if (Objects.equals(temp.getReceivedTimer(), Long.valueOf(msg.getParam().getSendTime()))) {
                        isSave = true;
                        break;
                    }
                }
                if (!isSave) {
                    if (mImChatNotGetMsgs.size() <= 0 || mImChatNotGetMsgs.get(0).getLastMsgTime() < Long.valueOf(msg.getParam().getSendTime())) {
                        saveTranSysMsg(msg);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Maps a fetched message to an IMSysMessage for the current user: applicant id and name, group
     * id, group name as title, type, and tip as content. It is marked read and not cleared, then
     * added or updated through the database manager.
     */
    private void saveTranSysMsg(GetMsgsEntity msg) {
        IMSysMessage sysMessage = new IMSysMessage();
        sysMessage.setCurrUserId(IMEngine.getInstance(this).getMyId());
        sysMessage.setUserId(msg.getMsgContent().getApplyId());
        sysMessage.setUserName(msg.getMsgContent().getApplyName());
        sysMessage.setGroupId(msg.getMsgContent().getGroupId());
        sysMessage.setReceivedTimer(Long.parseLong(msg.getParam().getSendTime()));
        sysMessage.setType(msg.getMsgContent().getType());
        sysMessage.setTitle(msg.getMsgContent().getGroupName());
        sysMessage.setIsRead(true);
        sysMessage.setIsClear(false);
        sysMessage.setContent(msg.getMsgContent().getTip());
        mIMEngine.getDbManager().addOrUpdateSystemMsgToChat(sysMessage);
    }

    /**
     * Hooks up the search bar, marks the system session read through IMEngine, then builds the
     * list. Each call adds another TextWatcher, and each history callback calls this at most once.
     */
    private void initBindView() {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty search restores the full list instead of filtering with an empty
                // string.
                if (TextUtils.isEmpty(s)) {
                    mMsgListAdapter.setNewData(mMessageList);
                    return;
                }
                searchFilter(s.toString());
            }
        });
        mIMEngine.markRead("sys", SYSTEM_GROUP_ID, true, null);
        initMessageList();
    }

    /**
     * The adapter takes mMessageList itself as its data, with the inflated placeholder set as its
     * empty view.
     */
    private void initMessageList() {
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.im_layout_list_empty_holder,
                null);
        mMsgListAdapter = new MessageListAdapter(getContext(), mMessageList);
        mMsgListAdapter.setEmptyView(inflate);
        // Agree and refuse are child views registered with addOnClickListener in convert, so their
        // clicks arrive here with the row position.
        mMsgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.im_tv_agree) {
                    doReplyGroupAppley(true, mMsgListAdapter.getItem(position));
                } else if (id == R.id.im_tv_refuse) {
                    doReplyGroupAppley(false, mMsgListAdapter.getItem(position));
                }
            }
        });
        mMessageListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageListRV.setAdapter(mMsgListAdapter);
    }

    /**
     * Shows a progress dialog until the engine replies. On success the returned string is shown as
     * a toast and the adapter gets a freshly loaded list; on failure only the message is shown as
     * a toast.
     */
    private void doReplyGroupAppley(boolean isAgree, IMSysMessage message) {
        ProgressDialog progressDialog = ProgressDialog.createDialog(getContext(), null, false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        mIMEngine.replyGroupApply(isAgree, message, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String imsdkBaseResponse) {
                progressDialog.dismiss();
                showToast(imsdkBaseResponse);
                mMsgListAdapter.setNewData(mIMEngine.getAUnclearSysMsgAndSetRead());
            }

            @Override
            public void sendFail(String msg) {
                progressDialog.dismiss();
                showToast(msg);
            }
        });
    }

    /**
     * Does nothing when there are no messages; otherwise it asks the engine to clear them and
     * empties the adapter, if it was created.
     */
    private void clearEmptyMessage() {
        if (mMessageList == null || mMessageList.isEmpty()) {
            return;
        }
        mIMEngine.clearAllSystemMessage(mMessageList);
        if (mMsgListAdapter != null) {
            mMsgListAdapter.setNewData(null);
        }
    }

    /**
     * Case-sensitive substring match on content, then on title; the else stops a message that
     * matches both from being added twice.
     */
    private void searchFilter(String s) {
        List<IMSysMessage> list = new ArrayList<>();
        for (IMSysMessage temp : mMessageList) {
            if (temp.getContent().contains(s)) {
                list.add(temp);
            } else if (temp.getTitle().contains(s)) {
                list.add(temp);
            }
        }
        mMsgListAdapter.setNewData(list);
    }

    static class MessageListAdapter extends BaseQuickAdapter<IMSysMessage, BaseViewHolder> {

        Context mContext;

        public MessageListAdapter(Context context, List<IMSysMessage> data) {
            super(R.layout.im_activity_system_msg_list_item, data);
            mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final IMSysMessage item) {
            // The time shown is the received time, formatted by DateUtil.
            String replyTime = DateUtil.getFormatTime(new Date(item.getReceivedTimer()));
            CircleTextImageView name = (CircleTextImageView) helper.getView(R.id.im_iv_message_icon);
            ImageDisplayUtil.setGroupIcon(name, item.getGroupId(), getItemIcon(item));

            // The status label and the agree/refuse buttons exclude each other. For a
            // "FIXGROUP_APPLY" message the buttons show until it is replied to and the label shows
            // afterwards, reading agreed or refused according to getIsAgree. Other types show none
            // of them.
            helper.setText(R.id.im_tv_message_title, getItemTitle(item))
                  .setText(R.id.im_tv_message_content, item.getContent())
                  .setText(R.id.im_tv_message_time, replyTime)
                  .setText(R.id.im_tv_apply_status, item.getIsAgree() ? mContext.getResources()
                                                                                 .getString(R.string.im_str_already_agreed) : mContext.getResources()
                                                                                                                                      .getString(R.string.im_str_already_refused))

                  .setVisible(R.id.im_tv_apply_status, item.getIsReply() && isNotNotice(item.getType()))
                  .setVisible(R.id.im_tv_agree, !item.getIsReply() && isNotNotice(item.getType()))
                  .addOnClickListener(R.id.im_tv_agree)
                  .setVisible(R.id.im_tv_refuse, !item.getIsReply() && isNotNotice(item.getType()))
                  .addOnClickListener(R.id.im_tv_refuse);
        }

        /**
         * True only for the type "FIXGROUP_APPLY", the one type answered from this list.
         */
        private boolean isNotNotice(String type) {
            return "FIXGROUP_APPLY".equals(type);
        }

        /**
         * A group of type 1 gets the fixed-group icon. Without a group record, a message type
         * starting with "FIXGROUP" gets it.
         */
        private int getItemIcon(IMSysMessage message) {
            IMGroup groupInfo = message.getGroup();
            if (groupInfo != null) {
                return groupInfo.getType() == 1 ? R.drawable.ic_fix_group : R.drawable.ic_discuss_group;
            } else {
                return message.getType().startsWith("FIXGROUP") ? R.drawable.ic_fix_group : R.drawable.ic_discuss_group;
            }
        }

        /**
         * Prefers the current group name over the title saved with the message.
         */
        private String getItemTitle(IMSysMessage message) {
            IMGroup groupInfo = message.getGroup();
            return groupInfo != null ? groupInfo.getName() : message.getTitle();
        }
    }
}
