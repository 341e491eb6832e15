/*
 * Shows and edits the settings of one chat, whose MemEntity target arrives as an intent extra and
 * whose type selects a single chat (0), a fixed group (1) or a discussion group (2). init reads
 * the target and IMEngine, then initChatInfo shows or hides the group rows, loads the
 * do-not-disturb and pinned states, and for groups shows cached data before requesting fresh group
 * info and members. Every member list passes through buildMemberItems, which refills the shared
 * grid list, sets groupOwnerMem and feeds the capped adapter. Switches, dialogs and child screens
 * call IMEngine asynchronously, undo the UI on failure and post EventBus events on success.
 */
package com.lanlatec.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.BaseGroupEntity;
import com.solsavan.entity.ChatSetResult;
import com.solsavan.entity.ImportantGroupEntity;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.RequestDisturbStateParam;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.activity.fragment.IMQrCodeDialogActivity;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMGroupUser;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.ClearChatRecordEvent;
import com.lanlatec.im.event.ExitGroupEvent;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;
import com.lanlatec.im.event.UpdateChatEvent;
import com.lanlatec.im.event.UpdateGroupEvent;
import com.lanlatec.im.event.UpdateMemberEvent;
import com.lanlatec.im.widget.ShowStateDialog;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.SwitchButton;
import cor.com.module.widget.recycleview.adapter.BaseMultiItemQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity;
import cor.com.module.widget.recycleview.layout.FullyGridLayoutManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class IMChatSessionDetailActivity extends IMBaseActivity {

    /**
     * Intent key for the serialized MemEntity target; startMe writes it and init reads it back
     * with getSerializableExtra, so the extra must be present before init runs.
     */
    public static final String EXTRA_TARGET = "EXTRA_TARGET";

    /**
     * Only the target is passed; all other state is loaded afresh by init from IMEngine.
     */
    public static void startMe(Context context, MemEntity target) {
        Intent intent = new Intent(context, IMChatSessionDetailActivity.class);
        intent.putExtra(EXTRA_TARGET, target);
        context.startActivity(intent);
    }

    /**
     * Request codes for startActivityForResult; onActivityResult matches them to decide whether
     * the reply carries a new group name, a new notice, or confirmation that ownership was
     * transferred.
     */
    static final int REQUEST_CODE_NAME = 1;
    static final int REQUEST_CODE_REMARK = 2;         //群公告
    static final int REQUEST_CODE_CHOOSEMEMBERS = 3;

    /**
     * Chat target from the intent: getUserId is the peer id in a single chat and the group id
     * otherwise, and getType selects the mode listed in initChatInfo.
     */
    MemEntity currUser;
    /**
     * Members from the last successful queryGroupMembers call, extended by addGroupMember and
     * shrunk by doRemoveMember; it stays null in a single chat and until the first group load
     * returns.
     */
    List<IMGroupUser> mMembers;
    /**
     * Set by buildMemberItems to the member at the head of the grid, which is the flagged group
     * owner when the list contains one; null before the first build.
     */
    IMGroupUser groupOwnerMem;

    @BindView(R2.id.im_title_bar)
    TitleBar mTitleBar;
    IMEngine mIMEngine;

    @BindView(R2.id.im_ly_group_header_ly)
    View mGroupHeaderLy;
    @BindView(R2.id.numbers)
    TextView numbers;
    @BindView(R2.id.im_member_rv)
    RecyclerView mMemberRV;

    @BindView(R2.id.im_ly_group_name_item)
    View mGroupNameItemLy;
    @BindView(R2.id.im_tv_group_name)
    TextView mGroupNameTV;

    @BindView(R2.id.im_ly_group_qr_code_item)
    View mGroupQrCodeItemLy;

    @BindView(R2.id.im_ly_transfer_group_manager_item)
    View mGroupTransManagerItemLy;

    @BindView(R2.id.im_ly_group_notice_item)
    View mGroupNoticeItemLy;
    @BindView(R2.id.im_tv_content)
    TextView mNoticeContentTV;
    @BindView(R2.id.im_tv_data)
    TextView mNoticeDataTV;
    @BindView(R2.id.im_ly_remark)
    LinearLayout mLLRemarkGroup;
    @BindView(R2.id.im_btn_stick_chat_switch)
    SwitchButton mStickChatBtn;
    @BindView(R2.id.im_btn_block_message_switch)
    SwitchButton mBlockMessageBtn;
    @BindView(R2.id.im_btn_set_important_group_chat_switch)
    SwitchButton mSetImportantGroupBtn;
    @BindView(R2.id.im_ll_set_important_group_chat)
    LinearLayout mSetImportantGroupLl;

    @BindView(R2.id.im_btn_exit_group_chat)
    TextView mExitGroupBtn;
    @BindView(R2.id.im_btn_dissolve_group_chat)
    TextView mDissolveGroupBtn;

    /**
     * Backing list for the member grid; buildMemberItems clears and refills this same instance,
     * and getAllMembers reads it to find the current members.
     */
    List<MemberItem> mMemberItemList = new ArrayList<>();
    MemberItemAdapter mMemberItemAdapter;
    /**
     * Group record looked up from IMEngine by currUser's id; it stays null in a single chat, where
     * personalInfo hides the rows whose actions read it.
     */
    IMGroup currGroup;

    @OnClick({R2.id.im_tv_share_resource_picture, R2.id.im_tv_share_resource_file, R2.id.numbers_list, R2.id.im_ly_group_name_item, R2.id.im_ly_group_qr_code_item, R2.id.im_search_his_item, R2.id.im_ly_clear_chat_record_item, R2.id.im_ly_transfer_group_manager_item, R2.id.im_ly_group_notice_item, R2.id.im_ly_remark, R2.id.im_btn_exit_group_chat, R2.id.im_btn_dissolve_group_chat})
    void onClick(View v){
        // Butter Knife binds the ids through R2, while the branches compare against R.id, which
        // carry the same values at run time.
        int viewId = v.getId();
        if(viewId == R.id.im_tv_share_resource_picture){
            // The last argument is 1 for the shared pictures list and 0 for the shared files list;
            // both pass the group id from currUser.
            IMGroupFileActivity.startIMGroupFileActivity(this, currUser.getUserId(), 1);
        }else if(viewId == R.id.im_tv_share_resource_file){
            IMGroupFileActivity.startIMGroupFileActivity(this, currUser.getUserId(), 0);

        }else if(viewId == R.id.numbers_list){
            // Action 1 comes from the member-count row; the minus cell opens the same screen with
            // 4 and the transfer flow with 2.
            startMemberListActivity(1);
        }else if(viewId == R.id.im_ly_group_name_item){
            if(mIMEngine != null){
                String groupName = mGroupNameTV.getText().toString().trim();
                Intent intent = new Intent(getContext(),IMModifyGroupNameActivity.class);
                intent.putExtra("data",groupName);
                // Name editing is allowed in any discussion group (type 2), or for the owner of
                // another group; a non-owner of a fixed group (type 1) gets editable false and can
                // only view the name.
                intent.putExtra("editable", Integer.parseInt(currUser.getType() + "") == 2 || (groupOwnerMem != null && TextUtils.equals(groupOwnerMem.getUserId(),mIMEngine.getMyId())) ? true:false);
                startActivityForResult(intent,REQUEST_CODE_NAME);
            }

        }else if(viewId == R.id.im_ly_group_qr_code_item){
            showQRCode();
        }else if(viewId == R.id.im_search_his_item){
            // The search needs the local chat record for its id; without one the click does
            // nothing.
            IMChat chat = mIMEngine.getChat(currUser.getUserId(), currUser.getType());
            if (chat == null)
                return;

            Intent intent = new Intent(IMChatSessionDetailActivity.this, IMSearchGroupMsgActivity.class);

            // Members are converted to BaseGroupEntity.Mem and sent only once the member list has
            // loaded; the user name is copied into both name fields.
            if (mMemberItemAdapter != null && mMembers != null) {
                List<BaseGroupEntity.Mem> members = new ArrayList<>();
                for (IMGroupUser temp : mMembers) {
                    BaseGroupEntity.Mem mem = new BaseGroupEntity.Mem();
                    mem.setId(temp.getUserId());
                    mem.setImageAddress(temp.getImageAddress());
                    mem.setName(temp.getUserName());
                    mem.setUn(temp.getUserName());
                    mem.setJob(temp.getJob());
                    members.add(mem);
                }
                intent.putExtra("members", (Serializable) members);
            }

            // The search screen receives -1 for a single chat and 1 for both group kinds, while
            // the id and group extras carry the target's id and name.
            intent.putExtra("type", currUser.getType() == 0 ? -1 : 1);
            intent.putExtra("id", currUser.getUserId());
            intent.putExtra("GroupName", currUser.getUserName());
            intent.putExtra("GroupId", currUser.getUserId());
            intent.putExtra(IMSearchGroupMsgActivity.Companion.getCHAT_ID(), chat.getId());

            startActivity(intent);
        }else if(viewId == R.id.im_ly_clear_chat_record_item){
            clearChatRecord();
        }else if(viewId == R.id.im_ly_transfer_group_manager_item){
            startTransferManagerActivity();
        }else if(viewId == R.id.im_ly_group_notice_item||viewId == R.id.im_ly_remark){
            Intent intent = new Intent(IMChatSessionDetailActivity.this,IMGroupRemarkListActivity.class);
            intent.putExtra("groupid",currGroup.getId());
            intent.putExtra("editable",groupOwnerMem != null && groupOwnerMem.getUserId().equals(mIMEngine.getMyId()) ? true:false);
            startActivityForResult(intent,REQUEST_CODE_REMARK);
        }else if(viewId == R.id.im_btn_exit_group_chat){
            exitGroup();
        }else if(viewId == R.id.im_btn_dissolve_group_chat){
            dissolveGroup();
        }
    }

    @OnCheckedChanged({R2.id.im_btn_stick_chat_switch, R2.id.im_btn_block_message_switch,R2.id.im_btn_set_important_group_chat_switch})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // Routes a switch change to the matching IMEngine update; each of those puts the switch
        // back itself when the update fails.
        int viewId = buttonView.getId();
        if(viewId == R.id.im_btn_stick_chat_switch){
            stickChat(isChecked);
        }else if(viewId == R.id.im_btn_block_message_switch){
            blockMessage(isChecked);
        }else if(viewId == R.id.im_btn_set_important_group_chat_switch){
            setImportantGroup(isChecked);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshMemberList receives
        // UpdateMemberEvent for the whole life of the activity, including while it is in the
        // background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The switch track drawable is rebuilt on every resume so that
        // ColorChangeUtil.getThemeColor is read again and a changed theme colour shows when the
        // user returns.
        StateListDrawable background = new StateListDrawable();

        GradientDrawable uncheckedDisable = new GradientDrawable();
        // The same 99dp corner radius is used for all four states, so the rounded track shape does
        // not change when the switch toggles.
        uncheckedDisable.setCornerRadius(Util.dip2px(getContext(), 99));
        uncheckedDisable.setColor(getResources().getColor(R.color.cor_default_line));

        // Each of the four entries names both the checked and the enabled state, so exactly one
        // entry matches any combination and the order of addState calls does not change which is
        // picked. Disabled switches show the line colour whether checked or not.
        background.addState(new int[]{-android.R.attr.state_checked, -android.R.attr.state_enabled}, uncheckedDisable);


        GradientDrawable checkedDisable = new GradientDrawable();
        checkedDisable.setCornerRadius(Util.dip2px(getContext(), 99));
        checkedDisable.setColor(getResources().getColor(R.color.cor_default_line));

        background.addState(new int[]{android.R.attr.state_checked, -android.R.attr.state_enabled}, checkedDisable);

        GradientDrawable unCheckedEnable = new GradientDrawable();
        unCheckedEnable.setCornerRadius(Util.dip2px(getContext(), 99));
        unCheckedEnable.setColor(Color.WHITE);
        // Unchecked and enabled: white fill with a 2dp line-coloured border, the only state with a
        // stroke.
        unCheckedEnable.setStroke(Util.dip2px(getContext(), 2), getResources().getColor(R.color.cor_default_line));

        background.addState(new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled}, unCheckedEnable);

        GradientDrawable checkedEnable = new GradientDrawable();
        checkedEnable.setCornerRadius(Util.dip2px(getContext(), 99));
        // Checked and enabled is the only state filled with the theme colour.
        checkedEnable.setColor(ColorChangeUtil.getThemeColor());

        background.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, checkedEnable);

        // One StateListDrawable instance is set on all three switches.
        mSetImportantGroupBtn.setBackDrawable(background);
        mStickChatBtn.setBackDrawable(background);
        mBlockMessageBtn.setBackDrawable(background);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //刷新成员列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberList(UpdateMemberEvent event){
        // Runs on the main thread because the reload rebuilds views; any screen posting
        // UpdateMemberEvent therefore triggers a fresh queryGroupMembers request here.
        updateMemberList();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_chat_session_detail);
    }

    @Override
    protected void init() {
        // currUser and mIMEngine must both be set before initChatInfo, which reads them
        // immediately.
        currUser = (MemEntity) getIntent().getSerializableExtra(EXTRA_TARGET);
        mIMEngine = IMEngine.getInstance(getContext());
        initTitleBar();
        initChatInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled, and for the name and notice codes the reply must
        // carry a data intent with a result string.
        if(Activity.RESULT_OK == resultCode){
            if(requestCode == REQUEST_CODE_NAME){
                String name = data.getStringExtra("result");
                // The new name goes to the server through modifyGroupName, whereas the notice
                // below is only applied locally because modifyGroupNotice makes no IMEngine call.
                modifyGroupName(name);
            }else if(requestCode == REQUEST_CODE_REMARK){
                String content = data.getStringExtra("result");
                modifyGroupNotice(content);
            }else if(requestCode == REQUEST_CODE_CHOOSEMEMBERS){
                // After a transfer the current user is no longer owner, so the transfer row is
                // hidden and members are reloaded to move the owner badge and the plus and minus
                // cells.
                showToast(R.string.im_you_have_trasfer_the_pessession_of_group);
                mGroupTransManagerItemLy.setVisibility(View.GONE);
                updateMemberList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * One grid cell: a member, or an action cell (plus or minus) that carries no member, which is
     * how getAllMembers and the click handler tell them apart.
     */
    static class MemberItem implements MultiItemEntity {
        static final int ITEM_MEMBER = 1;
        static final int ITEM_PLUS = 2;
        static final int ITEM_MINUS = 3;
        private int itemType;
        private IMGroupUser member;

        MemberItem(int itemType) {
            this.itemType = itemType;
        }

        MemberItem(int itemType, IMGroupUser member) {
            this.itemType = itemType;
            this.member = member;
        }

        public IMGroupUser getMember() {
            return member;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Configures the screen by chat type; an unknown type leaves the layout untouched but still
     * issues both state queries.
     */
    private void initChatInfo(){
        // 0: 单聊, 1: 固定群, 2: 讨论组
        switch (currUser.getType()) {
            case 0:
                personalInfo();
                break;
            case 2:
                mExitGroupBtn.setText(R.string.im_exit_discussion_group);
                groupInfo();
                break;
            case 1:
                mExitGroupBtn.setText(R.string.im_exit_fix_group);
                groupInfo();
                break;
            default:
                break;
        }
        // Do-not-disturb is keyed by type 3 and the peer id for a single chat and by type 2 and
        // the group id for every other type; blockMessage writes with matching values for types 0
        // to 2.
        RequestDisturbStateParam params = new RequestDisturbStateParam();
        if (currUser.getType() == 0) {
            params.setNonDisturbType(3);
            params.setNonDisturbKey(currUser.getUserId());
        } else {
            params.setNonDisturbType(2);
            params.setNonDisturbKey(currUser.getUserId());
        }
        // A failed query is ignored, so the switch keeps its layout default.
        mIMEngine.queryDisturbState(params, new IMEngine.IMCallback<Boolean, String>() {
            @Override
            public void sendSuccess(Boolean bool) {
                // 设置屏蔽消息
                mBlockMessageBtn.setCheckedNoEvent(bool);
            }

            @Override
            public void sendFail(String s) {

            }
        });

        // 查询会话置顶状态
        mIMEngine.queryStickChatState(currUser.getUserId(), currUser.getUserName(), currUser.getType(), new IMEngine.IMCallback<Boolean, String>() {
            @Override
            public void sendSuccess(Boolean bool) {
                // 设置置顶信息
                mStickChatBtn.setCheckedNoEvent(bool);
            }

            @Override
            public void sendFail(String s) {

            }
        });
    }

    /**
     * Rebuilds the grid from a member list. Precondition: the list must hold at least one non-null
     * user, because the head of mMemberItemList is read without a size check.
     */
    private void buildMemberItems(List<IMGroupUser> imGroupUsers) {
        // The count set here is the raw list size; updateMemberList later replaces it with a value
        // derived from the adapter.
        numbers.setText(String.format(getString(R.string.im_group_detail_member_count),
                imGroupUsers.size()));               //群成员人数

        mMemberItemList.clear();
        // Null entries are skipped and owners are inserted at index 0, so the owner leads the
        // grid; with several flagged owners the last one found ends up first.
        for (IMGroupUser temp : imGroupUsers) {
            if (temp == null)
                continue;
            if (temp.isGroupOwner())
                mMemberItemList.add(0, new MemberItem(MemberItem.ITEM_MEMBER, temp));
            else
                mMemberItemList.add(new MemberItem(MemberItem.ITEM_MEMBER, temp));
        }

        // Without any flagged owner this is simply the first member in list order, which is why
        // the next check also requires isGroupOwner.
        IMGroupUser groupOwnerUser = mMemberItemList.get(0).getMember();
        groupOwnerMem = groupOwnerUser;                     //群主


        if (TextUtils.equals(mIMEngine.getMyId(), groupOwnerUser.getUserId()) && groupOwnerUser.isGroupOwner()) {
            // The adapter draws only ten cells, so with nine or more members plus and minus go to
            // positions 8 and 9 to stay visible. Example: twelve members give fourteen items;
            // cells 0 to 7 are members, 8 is plus, 9 is minus, and the last four members are not
            // drawn. With five members the two cells are appended at 5 and 6.
            if (mMemberItemList.size() >= 9) {
                mMemberItemList.add(8, new MemberItem(MemberItem.ITEM_PLUS));
                mMemberItemList.add(9, new MemberItem(MemberItem.ITEM_MINUS));
            } else {
                mMemberItemList.add(new MemberItem(MemberItem.ITEM_PLUS));
                mMemberItemList.add(new MemberItem(MemberItem.ITEM_MINUS));
            }
            // Owners see the transfer row only in discussion groups.
            mGroupTransManagerItemLy.setVisibility(currUser.getType() == 2 ? View.VISIBLE : View.GONE);
        } else if (currUser.getType() == 2 || currUser.getType() == 0) {
            if (mMemberItemList.size() >= 9) {
                mMemberItemList.add(9, new MemberItem(MemberItem.ITEM_PLUS));
            } else {
                mMemberItemList.add(new MemberItem(MemberItem.ITEM_PLUS));
            }
        }

        // Exit is offered only in discussion groups, and dissolve only to their flagged owner; in
        // fixed groups and single chats both buttons are hidden.
        mExitGroupBtn.setVisibility(currUser.getType() == 2 ? View.VISIBLE : View.GONE);
        mDissolveGroupBtn.setVisibility(currUser.getType() == 2 && TextUtils.equals(mIMEngine.getMyId(), groupOwnerUser.getUserId()) && groupOwnerUser.isGroupOwner() ? View.VISIBLE : View.GONE);

        // Later builds only swap in the rebuilt list; listeners and the layout manager are set up
        // once, when the adapter is first created.
        if (mMemberItemAdapter != null) {
            mMemberItemAdapter.setNewData(mMemberItemList);

        } else {
            mMemberItemAdapter = new MemberItemAdapter(getContext(), mMemberItemList);

            mMemberItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MemberItem item = (MemberItem) adapter.getItem(position);
                    switch (item.getItemType()) {
                        case MemberItem.ITEM_MEMBER:
                            IMGroupUser member = item.getMember();
                            // The member profile is opened through the router with the MemEntity
                            // serialized to JSON in the query string; a result code of 1 is shown
                            // as a toast.
                            String uri = "CorComponentCenter://method/startEmpInfoActivity?memEntity=" + new Gson().toJson(new MemEntity(member.getUserId(), member.getUserName(), 0));
                            CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(uri), new RouterCallback() {
                                @Override
                                public void callback(RouterCallback.Result result) {
                                    if (1 == result.getCode()) {
                                        showToast(result.getMsg());
                                    }
                                }
                            });
                            break;
                        case MemberItem.ITEM_PLUS:
                            startAppendMembersActivity();
                            break;
                        case MemberItem.ITEM_MINUS:
                            // The minus cell opens the member list with action 4.
                            startMemberListActivity(4);
                            break;
                    }
                }
            });

            mMemberItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child clicks come from the delete icon registered in convert, which is
                    // visible only on non-owner member cells while the adapter is deletable.
                    doRemoveMember(position);
                }
            });
            mMemberRV.setNestedScrollingEnabled(false);
            // Five columns make the adapter's ten-cell cap two full rows.
            mMemberRV.setLayoutManager(new FullyGridLayoutManager(getContext(), 5));
            mMemberRV.setAdapter(mMemberItemAdapter);
        }
    }

    private void personalInfo(){
        // A single chat hides the group-only rows, then shows the peer as a one-member grid.
        mGroupHeaderLy.setVisibility(View.GONE);
        mGroupNameItemLy.setVisibility(View.GONE);
        mGroupQrCodeItemLy.setVisibility(View.GONE);
        mGroupTransManagerItemLy.setVisibility(View.GONE);
        mGroupNoticeItemLy.setVisibility(View.GONE);
        mExitGroupBtn.setVisibility(View.GONE);
        mSetImportantGroupLl.setVisibility(View.GONE);
        mLLRemarkGroup.setVisibility(View.GONE);

        // The peer is wrapped in a fresh IMGroupUser whose avatar address is the image prefix plus
        // the peer id and .jpg; mMembers is not set here, so it stays null in this mode.
        IMGroupUser bean = new IMGroupUser();
        bean.setUserId(currUser.getUserId());
        bean.setUserName(currUser.getUserName());
        bean.setImageAddress(LogicEngine.getImgPrefix() + currUser.getUserId() + ".jpg");
        buildMemberItems(Collections.singletonList(bean));
    }

    private void groupInfo(){
        // Cached group data is shown first, then the server is asked for fresh group info and
        // members. If no cached group exists fillGroupInfo finishes the activity, but both
        // requests are still sent.
        fillGroupInfo();
        //请求群信息
        updateGroupInfo();
        //请求群成员列表
        updateMemberList();
    }

    /**
     * 加载群信息
     */
    private void fillGroupInfo() {
        //群类型图标

        ImageView mGroupIconIV = (ImageView) findViewById(R.id.im_iv_group_icon);
        // Type 1 and type 2 get their own icons; other types keep the layout's image.
        if (currUser.getType() == 1) {
            mGroupIconIV.setImageResource(R.drawable.ic_fix_group);
        } else if (currUser.getType() == 2) {
            mGroupIconIV.setImageResource(R.drawable.ic_discuss_group);
        }

        mSetImportantGroupLl.setVisibility(View.VISIBLE);
        mLLRemarkGroup.setVisibility(View.VISIBLE);

        // currGroup is re-read from IMEngine on every call, so whatever updateGroupInfo assigned
        // is replaced by this lookup.
        currGroup = mIMEngine.getIMGroup(currUser.getUserId());

        if(currGroup == null){
            finish();
            return;
        }

        String groupName = currGroup.getName();
        String remark = currGroup.getRemark();

        // An empty remark keeps the layout's default notice text; the date below is set
        // unconditionally.
        if (!TextUtils.isEmpty(remark)) {
            mNoticeContentTV.setText(remark);
        }

        mNoticeDataTV.setText(currGroup.getRemarkDate());
        mGroupNameTV.setText(groupName);
        //重要群
        if(currGroup.getImportantFlag() == 1){
            mSetImportantGroupBtn.setCheckedNoEvent(true);
        }else{
            mSetImportantGroupBtn.setCheckedNoEvent(false);
        }
    }

    /**
     * 更新群信息
     */
    private void updateGroupInfo(){
        mIMEngine.getGroupInfo(currUser.getUserId(), new IMEngine.IMCallback<IMGroup, String>() {
            @Override
            public void sendSuccess(IMGroup group) {
                // The returned group is refreshed and then fillGroupInfo runs, which looks the
                // group up again from IMEngine and overwrites currGroup with that result.
                currGroup = group;
                if(currGroup != null)
                    currGroup.refresh();
                else
                    currGroup = group;

                fillGroupInfo();
            }

            @Override
            public void sendFail(String s) {

            }
        });
    }

    /**
     * 更新群成员列表
     */
    private void updateMemberList(){
        mIMEngine.queryGroupMembers(currUser.getUserId(), new IMEngine.IMCallback<List<IMGroupUser>, String>() {
            @Override
            public void sendSuccess(List<IMGroupUser> users) {
                // Null or empty replies are ignored, leaving the previous grid and mMembers in
                // place; this also keeps buildMemberItems' at-least-one-member precondition.
                if(users == null || users.isEmpty())
                    return;

                // buildMemberItems must run before the lines below, since they read the
                // groupOwnerMem and adapter it sets.
                mMembers = users;
                buildMemberItems(users);

                // getRealCount includes the action cells, so they are subtracted: two (plus and
                // minus) when groupOwnerMem is the logged-in user, none for a fixed-group
                // non-owner, and one plus cell otherwise. Example: an owner of seven members has
                // nine items and sees 7.
                if (groupOwnerMem.getUserId().equals(LogicEngine.getInstance().getUser().getId())){
                    numbers.setText(String.format(getString(R.string.im_group_detail_member_count),
                            mMemberItemAdapter.getRealCount() - 2));               //群成员人数
                } else if(currUser.getType() == 1){
                    numbers.setText(String.format(getString(R.string.im_group_detail_member_count),
                            mMemberItemAdapter.getRealCount() ));               //群成员人数
                }else{
                    numbers.setText(String.format(getString(R.string.im_group_detail_member_count),
                            mMemberItemAdapter.getRealCount() - 1));               //群成员人数
                }
            }

            @Override
            public void sendFail(String s) {

            }
        });
    }
    /**
     * 会话置顶
     */
    private void stickChat(final boolean isCheck){
        // Two steps: setTop stores the pinned state on the server, then updateStickChatState
        // writes it locally with the server's lastUpdateTime; UpdateChatEvent is posted only after
        // both succeed.
        IMEngine.getInstance(this).setTop(IMChat.transChatToServiceType(currUser.getType()), currUser.getUserId(), isCheck, new IMEngine.IMCallback<ChatSetResult, Boolean>() {
            @Override
            public void sendSuccess(ChatSetResult bool) {

                mIMEngine.updateStickChatState(currUser.getUserId(), currUser.getUserName(), currUser.getType(), bool.lastUpdateTime, isCheck, new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String s) {
                        EventBus.getDefault().post(new UpdateChatEvent());
                    }

                    @Override
                    public void sendFail(String s) {
                        // A local write failure flips the switch back with setChecked and shows
                        // the message.
                        mStickChatBtn.setChecked(!mStickChatBtn.isChecked());
                        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void sendFail(Boolean s) {
                // A server failure restores the switch to the state before the toggle and shows a
                // generic failure toast.
                mStickChatBtn.setCheckedNoEvent(!isCheck);
                Toast.makeText(getContext(), R.string.im_str_setting_unsuccess, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 消息免打扰
     */
    private void blockMessage(final boolean isCheck){
        // Type 3 for a single chat, 2 for either group type, and 3 again for any other value.
        int noDisturbType;
        if (currUser.getType() == 0) {
            noDisturbType = 3;
        } else if (currUser.getType() == 1 || currUser.getType() == 2) {
            noDisturbType = 2;
        } else {
            noDisturbType = 3;
        }

        mIMEngine.updateBlockMessage(noDisturbType, currUser.getUserId(), currUser.getUserName(), currUser.getType(), isCheck, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                EventBus.getDefault().post(new UpdateChatEvent());
            }

            @Override
            public void sendFail(String s) {
                // On failure the switch is inverted back and the error text is shown; on success
                // UpdateChatEvent is posted for other screens.
                mBlockMessageBtn.setCheckedNoEvent(!mBlockMessageBtn.isChecked());
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 清空聊天记录
     */
    private void clearChatRecord() {
        // The confirm dialog is cancelable; the actual clearing happens in its positive button
        // inside showDialog.
        showDialog(getResources().getString(R.string.im_str_del_chat_history),true);
    }

    /**
     * 设置重要群
     */
    private void setImportantGroup(boolean isChecked){
        // Requires currGroup, which exists only for group chats, the only mode where this switch's
        // row is shown.
        ImportantGroupEntity entity = new ImportantGroupEntity();
        entity.setGroupId(Long.valueOf(currGroup.getId()));
        entity.setImportantFlag(isChecked?1:0);                         //标记是否为重要群组(0为否,1为是)
        mIMEngine.setImportantGroup(entity, new IMEngine.IMCallback<IMGroup, String>() {
            @Override
            public void sendSuccess(IMGroup group) {

                // On success the cached group is refreshed, or replaced by the returned one when
                // none is held, and UpdateGroupEvent is posted.
                if(currGroup != null){
                    currGroup.refresh();
                }else{
                    currGroup = group;
                }
                EventBus.getDefault().post(new UpdateGroupEvent());
            }

            @Override
            public void sendFail(String s) {
                // On failure the switch is inverted back and a status dialog is shown, which the
                // delayed runnable dismisses after 1000 ms.
                mSetImportantGroupBtn.setCheckedNoEvent(!mSetImportantGroupBtn.isChecked());
                ShowStateDialog settingUnSuccess = showStateDialog(getString(R.string.im_str_setting_unsuccess));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        settingUnSuccess.dismiss();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Confirm dialog for clearing history: it closes itself on either button, isCancel is passed
     * to setCancelable, and touches outside never cancel it.
     */
    private void showDialog(String message, boolean isCancel) {

        PromptDialog.Builder builder = new PromptDialog.Builder(IMChatSessionDetailActivity.this)
                .setMessage(message)
                .setNoTitle(true)
                .setAutoDismiss(true)
                .setCancelable(isCancel)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing runs only after confirmation; the server message is shown
                        // either way, and ClearChatRecordEvent is posted only on success.
                        mIMEngine.clearChatRecord(currUser.getUserId(), currUser.getType(), new IMEngine.IMCallback<String, String>() {
                            @Override
                            public void sendSuccess(String s) {
                                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ClearChatRecordEvent());
                            }

                            @Override
                            public void sendFail(String s) {
                                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        PromptDialog promptdialog = builder.build();
        promptdialog.show();
    }

    /**
     * 删除并退出群组
     */
    private void exitGroup(){
        // An owner who still has other members must hand over ownership first, so this dialog's
        // positive button leads to the transfer screen instead of leaving. A null mMembers skips
        // the check, and whenever mMembers is set buildMemberItems has already set groupOwnerMem.
        if(mMembers != null && mMembers.size() > 1 && TextUtils.equals(groupOwnerMem.getUserId(), mIMEngine.getMyId())){
            promptDialog(getResources().getString(R.string.im_str_exit_del_groupchat_make_groupman),getString(R.string.im_txt_transfer),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startTransferManagerActivity();
                }
            });

        }else{
            showDialogView();
        }
    }

    /**
     * 解散群组
     */
    private void dissolveGroup(){
        // Only when the head of the grid is the current user is dissolving offered; for anyone
        // else the click does nothing.
        if(groupOwnerMem != null && TextUtils.equals(groupOwnerMem.getUserId(), mIMEngine.getMyId())){
            new PromptDialog.Builder(this)
                    .setMessage(R.string.im_str_dissolve_delete_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.im_str_dissolve, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteGroup();
                        }
                    }).show();
        }
    }
    /**
     * 显示删除并退出群组对话框
     */
    private void showDialogView(){
        // Second confirmation before leaving; doExitGroup runs only on the positive button.
        new PromptDialog.Builder(this)
                .setMessage(getString(R.string.im_exit_delete_message))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.im_exit_discussion_group, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doExitGroup();
                    }
                }).show();
    }

    /**
     * 群成员列表界面
     */
    private void startMemberListActivity(int action){
        // Converts the loaded members to BaseGroupEntity.Mem and opens the list with the given
        // action; the adapter null check ensures a first grid build happened.
        if(mMemberItemAdapter != null){
            List<BaseGroupEntity.Mem> memList = new ArrayList<BaseGroupEntity.Mem>();
            for(IMGroupUser temp : mMembers){
                BaseGroupEntity.Mem mem = new BaseGroupEntity.Mem();
                mem.setId(temp.getUserId());
                mem.setImageAddress(temp.getImageAddress());
                mem.setName(temp.getUserName());
                mem.setUn(temp.getUserName());
                mem.setJob(temp.getJob());
                memList.add(mem);
            }
            Intent intent = new Intent(getContext(), IMGroupMemberListActivity.class);
            intent.putExtra("id",currUser.getUserId());
            intent.putExtra("members",(Serializable) memList);
            intent.putExtra("type",action);
            startActivity(intent);
        }
    }

    /**
     * 启动转让群主界面
     */
    private void startTransferManagerActivity(){
        // Lists every member except the current user as a transfer candidate; the finished
        // transfer is reported back through REQUEST_CODE_CHOOSEMEMBERS.
        List<BaseGroupEntity.Mem> temps = new ArrayList<>();
        for (IMGroupUser m : mMembers) {
            if(m.getUserId().equals(IMEngine.getInstance(this).getMyId()))
                continue;
            BaseGroupEntity.Mem mem = new BaseGroupEntity.Mem();
            mem.setId(m.getUserId());
            mem.setImageAddress(m.getImageAddress());
            mem.setName(m.getUserName());
            temps.add(mem);
        }
        Intent intent = new Intent(getContext(), IMGroupMemberListActivity.class);
        intent.putExtra("id",currUser.getUserId());
        intent.putExtra("type",2);
        intent.putExtra("members",(Serializable)temps);
        startActivityForResult(intent,REQUEST_CODE_CHOOSEMEMBERS);
    }

    /**
     * 打开群成员添加界面
     */
    private void startAppendMembersActivity(){

        // 添加
        List<MemEntity> memCurList = getAllMembers();
        // The grid's current members feed the picker: in a group they are excluded, in a single
        // chat they are preselected.
        StringBuilder uri = new StringBuilder();
        if (currUser.getType() != 0){
            // At least one contact must be chosen (minCount=1), maxCount=-1 is passed as the upper
            // bound, and the picker starts with no preselection.
            uri.append("CorComponentContact://method/startAddressBook")
                    .append("?minCount=1").append("&maxCount=-1").append("&excludeUsers=").append(new Gson().toJson(memCurList))
                    .append("&initUsers=[]");
            CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(uri.toString()), new RouterCallback() {
                @Override
                public void callback(RouterCallback.Result result) {
                    if (1 == result.getCode()) {
                        showToast(result.getMsg());
                    } else if (result.getCode() == 0) {
                        // Result code 0 carries a JSON array of MemEntity, parsed through a
                        // TypeToken because the list's element type is erased at run time.
                        Type type = new TypeToken<ArrayList<MemEntity>>() {
                        }.getType();
                        ArrayList<MemEntity> add = new Gson().fromJson(result.getData(), type);
                        addGroupMember(add);
                    }
                }
            });
        } else {//单人转群聊
            // For a single chat only the current user is excluded while the peer is preselected,
            // and the selection creates a new discussion group rather than extending this chat.
            List<MemEntity> currUserList = new ArrayList<>();
            currUserList.add(0, new MemEntity(mIMEngine.getMyId(), mIMEngine.getMyName(), 0));

            uri.append("CorComponentContact://method/startAddressBook")
                    .append("?minCount=1").append("&maxCount=-1").append("&excludeUsers=").append(new Gson().toJson(currUserList))
                    .append("&initUsers=").append(new Gson().toJson(memCurList));
            CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri(uri.toString()), new RouterCallback() {
                @Override
                public void callback(RouterCallback.Result result) {
                    if (result.getCode() == 0) {
                        Type type = new TypeToken<ArrayList<MemEntity>>() {
                        }.getType();
                        ArrayList<MemEntity> add = new Gson().fromJson(result.getData(), type);
                        //创建群聊
                        mIMEngine.createDiscussGroup(add, new IMEngine.IMCallback<String, String>() {
                            @Override
                            public void sendSuccess(String groupId) {
                                // The new group is read back from IMEngine by the returned id and
                                // opened in the chat screen.
                                IMGroup group = mIMEngine.getIMGroup(groupId);
                                IMChatActivity.startMe(IMChatSessionDetailActivity.this.getContext(), new MemEntity(group.getId(), group.getName(), group.getType()), null, null);
                            }

                            @Override
                            public void sendFail(String s) {
                                showToast(s);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 修改群公告
     */
    private void modifyGroupNotice(String content) {
        // Applies the notice returned by the notice list to the view and the cached group, then
        // posts UpdateGroupEvent; no server call is made here.
        mNoticeContentTV.setText(content);
        currGroup.setRemark(content);
        EventBus.getDefault().post(new UpdateGroupEvent());
    }

    /**
     * 修改群名称
     */
    private void modifyGroupName(final String groupName) {

        // On success the shown name is set from the requested name rather than the returned group,
        // and both UpdateGroupEvent and an IMChatEvent with code 1003 for the group id are posted.
        mIMEngine.updateGroupName(currUser.getUserId(), groupName, new IMEngine.IMCallback<IMGroup, String>() {
            @Override
            public void sendSuccess(IMGroup group) {

                if(currGroup != null){
                    currGroup.refresh();
                }else{
                    currGroup = group;
                }

                mGroupNameTV.setText(groupName);

                EventBus.getDefault().post(new UpdateGroupEvent());

                IMChatEvent event = new IMChatEvent(1003, currUser.getUserId());
                EventBus.getDefault().post(event);
            }

            @Override
            public void sendFail(String s) {
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 添加群成员
     */
    private void addGroupMember(final List<MemEntity> list){
        // A progress dialog covers the call; on success each added MemEntity becomes an
        // IMGroupUser with the prefix-plus-id avatar address and is appended to mMembers, which
        // must already be loaded.
        final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, false);
        dlg.show();
        mIMEngine.addGroupMember(currGroup.getId(), list, new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                dlg.dismiss();
                for(MemEntity entity : list){
                    IMGroupUser bean = new IMGroupUser();
                    bean.setUserId(entity.getUserId());
                    bean.setUserName(entity.getUserName());
                    bean.setImageAddress(LogicEngine.getImgPrefix() + entity.getUserId() + ".jpg");
                    mMembers.add(bean);
                }
                // IMChatEvent code 1000 is posted before the grid is rebuilt from the extended
                // list.
                IMChatEvent event = new IMChatEvent(1000, currGroup.getId());
                EventBus.getDefault().post(event);
                buildMemberItems(mMembers);
                mMemberItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void sendFail(String s) {
                dlg.dismiss();
                showToast(s);
            }
        });
    }

    /**
     * 显示二维码
     */
    private void showQRCode() {
        // Reads currGroup's name, so this is only reachable for groups, where the QR row is
        // visible.
        Intent intent = new Intent(getContext(), IMQrCodeDialogActivity.class);
        intent.putExtra("group_id",currUser.getUserId());
        intent.putExtra("group_name", currGroup.getName());
        intent.putExtra("group_type", currUser.getType());
        startActivity(intent);
    }

    /**
     * 获取所有的成员
     */
    private List<MemEntity> getAllMembers(){
        // Only member cells are copied, as action cells carry no member; each becomes a MemEntity
        // of type 0 for the picker's exclude or preselect list.
        List<MemEntity> allList = new ArrayList<MemEntity>();
        for(MemberItem temp : mMemberItemList){
            IMGroupUser mem = temp.getMember();
            if(mem!=null){
                MemEntity mem1 = new MemEntity(mem.getUserId(),mem.getUserName(),0);
                allList.add(mem1);
            }
        }
        return allList;
    }
    //移除群成员
    private void doRemoveMember(final int pos){
        // pos is the adapter position of the tapped cell. On success the member is read again at
        // pos, its first id match is removed from mMembers, the cell is removed from the adapter,
        // and the grid is rebuilt so the count and action cells are recomputed.
        final ProgressDialog dialog = ProgressDialog.createDialog(getContext(),null,true);
        dialog.show();
        MemberItem item = mMemberItemAdapter.getItem(pos);
        IMGroupUser imGroupUser = item.getMember();
        mIMEngine.removeGroupMember(currGroup.getId(), imGroupUser.getUserId(), imGroupUser.getUserName(), new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                dialog.dismiss();
                // IMChatEvent code 1001 carries the group id.
                IMChatEvent event = new IMChatEvent(1001,currGroup.getId());
                EventBus.getDefault().post(event);
                IMGroupUser mem = mMemberItemAdapter.getItem(pos).getMember();
                String id = mem.getUserId();
                int size = mMembers.size();
                for(int i=0;i<size;i++){
                    IMGroupUser temp = mMembers.get(i);
                    if(TextUtils.equals(id,temp.getUserId())){
                        mMembers.remove(i);
                        break;
                    }
                }
                mMemberItemAdapter.remove(pos);
                buildMemberItems(mMembers);
            }

            @Override
            public void sendFail(String s) {
                dialog.dismiss();
                showToast(s);
            }
        });
    }

    /**
     * 退出群组
     */
    private void doExitGroup() {
        // On success ExitGroupEvent and IMChatListEvent are posted before the activity finishes;
        // on failure the server message is shown and the screen stays open.
        final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, true);
        dlg.show();
        mIMEngine.exitGroup(currGroup.getId(), new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                dlg.dismiss();
                EventBus.getDefault().post(new ExitGroupEvent());
                EventBus.getDefault().post(new IMChatListEvent());
                finish();
            }

            @Override
            public void sendFail(String s) {
                dlg.dismiss();
                showToast(s);
            }
        });
    }

    /**
     * 解散群
     */
    private void deleteGroup(){
        final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), null, true);
        dlg.show();

        // Deletion passes the chat type along with the group id.
        mIMEngine.deleteGroup(currGroup.getId(), currUser.getType(), new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                dlg.dismiss();
                // A success status is shown for one second, and only after that are the events
                // posted and the activity finished.
                final ShowStateDialog showStateDialog = showStateDialog(getString(R.string.im_str_already_dissolve));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ExitGroupEvent());
                        EventBus.getDefault().post(new IMChatListEvent());
                        showStateDialog.dismiss();
                        finish();
                    }
                }, 1000);

            }

            @Override
            public void sendFail(String s) {
                dlg.dismiss();
                showToast(s);
            }
        });

    }

    /**
     * 显示自定义的状态框(使用Builder)
     */
    private ShowStateDialog showStateDialog(String message) {
        // Returns the shown dialog so callers can dismiss it later, as the timed runnables in
        // setImportantGroup and deleteGroup do.
        ShowStateDialog.Builder builder = new ShowStateDialog.Builder(this);
        builder.setShowMessage(message);
        ShowStateDialog Mydialog = builder.create();
        Mydialog.show();
        return Mydialog;
    }

    /**
     * 提示对话框
     */
    protected void promptDialog(String message,String positiveStr ,final DialogInterface.OnClickListener onClickListener) {
        // Generic two-button prompt; the positive button dismisses the dialog before forwarding to
        // onClickListener, which therefore must not be null.
        PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.im_str_prompt));
        builder.setMessage(message);
        builder.setPositiveButton(positiveStr,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onClickListener.onClick(dialog, which);
                    }
                });

        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void initTitleBar(){
    }

    /**
     * All three item types share one layout; convert switches views inside it per type, and the
     * item count is capped so only the first ten entries are drawn.
     */
    private static class MemberItemAdapter extends BaseMultiItemQuickAdapter<MemberItem, BaseViewHolder> {

        /**
         * Ten cells fill two rows of the five-column grid; buildMemberItems places action cells at
         * index 8 or 9 so they stay inside this cap.
         */
        private final int DISPLAY_MEMBER_COUNT = 10;

        Context mContext;
        /**
         * Gates the delete icon on member cells; false until setDeletable is called.
         */
        boolean mIsDeletable;

        MemberItemAdapter(Context context, List<MemberItem> data) {
            super(data);
            mContext = context;
            addItemType(MemberItem.ITEM_MEMBER, R.layout.im_activity_chat_session_detail_members_item);
            addItemType(MemberItem.ITEM_PLUS, R.layout.im_activity_chat_session_detail_members_item);
            addItemType(MemberItem.ITEM_MINUS, R.layout.im_activity_chat_session_detail_members_item);
        }

        @Override
        public int getItemCount() {
            // Caps what the RecyclerView sees; for example fourteen items report 10 and seven
            // items report 7.
            return getData().size() <= DISPLAY_MEMBER_COUNT ? getData().size() : DISPLAY_MEMBER_COUNT;
        }

        /**
         * Uncapped size, including action cells, used by updateMemberList to compute the member
         * count.
         */
        int getRealCount() {
            return getData().size();
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberItem item) {
            CircleTextImageView portraitIV = helper.getView(R.id.im_iv_member_portrait);
            switch (item.getItemType()) {
                case MemberItem.ITEM_MEMBER: {
                    IMGroupUser member = item.getMember();
                    String name = member.getUserName();
                    // The owner badge appears only for flagged owners, and the delete icon only
                    // for other members while deletable; the icon is registered for child clicks,
                    // which reach doRemoveMember.
                    boolean isGroupLeader = member.isGroupOwner();
                    ImageDisplayUtil.setUserIcon(portraitIV, member.getUserId(), member.getUserName());
                    helper.setText(R.id.im_tv_member_name, name)
                            .setVisible(R.id.im_iv_group_owner, isGroupLeader)  //群主
                            .setVisible(R.id.im_iv_member_delete, !isGroupLeader && mIsDeletable)
                            .addOnClickListener(R.id.im_iv_member_delete);

                    TextView tv = helper.getView(R.id.im_iv_group_owner);
                    // The badge background must be a GradientDrawable for this cast; it is tinted
                    // with the current skin colour each time the cell is bound.
                    GradientDrawable gd = (GradientDrawable) tv.getBackground();
                    gd.setColor(SkinManager.getInstance().getColor(R.color.theme_backround_colors));
                    break;
                }
                case MemberItem.ITEM_PLUS: {
                    // Action cells hide the badge and delete icon that a recycled member cell may
                    // have left visible, then show the plus or minus image.
                    helper.setVisible(R.id.im_iv_group_owner, false)
                            .setVisible(R.id.im_iv_member_delete, false);
                    ImageDisplayUtil.setImgByResource(portraitIV, R.drawable.im_ic_member_plus);
                    break;
                }
                case MemberItem.ITEM_MINUS: {
                    helper.setVisible(R.id.im_iv_group_owner, false)
                            .setVisible(R.id.im_iv_member_delete, false);
                    ImageDisplayUtil.setImgByResource(portraitIV, R.drawable.im_ic_member_minus);
                    break;
                }
            }
        }

        void setDeletable(boolean deletable) {
            mIsDeletable = deletable;
        }

        boolean getDeletable() {
            return mIsDeletable;
        }
    }

}
