package com.lanlatec.im.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvono.access.util.Util;
import com.selvono.xsimple.swipe.SwipeMenuAdapter;
import com.selvono.xsimple.swipe.SwipeMenuRecyclerView;
import com.selvono.xsimple.swipe.SwipeMenuView;
import com.solsavan.ConfigUtil;
import com.solsavan.entity.ChatSetResult;
import com.solsavan.event.NewSysMsgEvent;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.LightAppMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.DateUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.decoration.HorizontalDividerItemDecoration;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * Description:轻应用消息列表
 */

public class LightAppMessageListActivity extends BaseActivity {

    /**
     * Bound by LightAppMessageListActivity_ViewBinding. It stays null until that binding has run.
     */
    @BindView(R2.id.rl_light_messages)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * Replaced by a fresh query on every initRecycle() call. The adapter reads rows from it, and
     * the delete callback removes from it by position.
     */
    List<IMChat> imChats ;
    LightMessageAdapter lightAppMessageAdapter;



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_light_message_list);
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Needed so receivedNewSysMessage gets NewSysMsgEvent. onDestroy undoes it, and the two
        // must stay paired.
        EventBus.getDefault().register(this);
        initRecycle();
    }

    /**
     * Runs again on every NewSysMsgEvent and after a successful stick toggle. Each run builds a
     * new adapter from the chats returned by getFunChats().
     */
    private void initRecycle(){

        /***
         * 产生数据
         */
        imChats = IMEngine.getInstance(getContext()).getFunChats();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        //添加分割线
        HorizontalDividerItemDecoration otherDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_dcdcdc)
                .marginProvider(new HorizontalDividerItemDecoration.MarginProvider() {
                    @Override
                    public int dividerLeftMargin(int position, RecyclerView parent) {
                        // The first row gets a left margin equal to the full screen width, which
                        // pushes its divider off screen.
                        if (position==0){
                            return Util.getDisplayMetrics().widthPixels;
                        }else if (position == parent.getChildCount()-1){
                            return 0;
                        }else {
                            // Other dividers start 62dp in from the left. At density 2.0 that is
                            // 124px.
                            return Util.dip2px(getContext(),62f);
                        }
                    }

                    @Override
                    public int dividerRightMargin(int position, RecyclerView parent) {
                        return 0;
                    }
                })
                .size(1)
                .showLastDivider()
                .build();

        mRecyclerView.addItemDecoration(otherDecoration);

        lightAppMessageAdapter = new LightMessageAdapter();
        lightAppMessageAdapter.setNewData(imChats);
        mRecyclerView.setAdapter(lightAppMessageAdapter);
        lightAppMessageAdapter.notifyDataSetChanged();
        lightAppMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The unread count is passed to LightAppMessageActivity before it is zeroed, so
                // that screen still receives the original number.
                IMChat imChat = lightAppMessageAdapter.getItem(position);
                LightAppMessageActivity.startMe(getContext(),imChat.getName(),imChat.getFunKey(),imChat.getUnReadCount());
                imChat.setUnReadCount(0);
                imChat.update();
            }
        });
        /**
         * 左右滑动点击事件
         */
        lightAppMessageAdapter.setOnSwipeMenuViewListener(new SwipeMenuView.OnSwipeMenuViewListener() {
            @Override
            public void onClickListener(SwipeMenuView view,final int itemPostion, int index) {
                final IMChat imChat = lightAppMessageAdapter.getItem(itemPostion);
                if (index == 0) {  //置顶
                    // Requests the opposite of the current stick state. The local flag flips only
                    // after the server accepts.
                    IMEngine.getInstance(getContext()).setTop(
                            IMChat.transChatToServiceType(imChat.getType()),
                            imChat.getTargeId(),
                            !imChat.getIsStick(),
                            new IMEngine.IMCallback<ChatSetResult, Boolean>() {
                                @Override
                                public void sendSuccess(ChatSetResult chatSetResult) {
                                    imChat.setIsStick(!imChat.getIsStick());
                                    // The server's lastUpdateTime becomes the chat time. The list
                                    // is then re-queried so the stuck chat can move.
                                    imChat.setLastMsgTime(chatSetResult.lastUpdateTime);
                                    imChat.update();
                                    imChat.refresh();
                                    initRecycle();
                                }

                                @Override
                                public void sendFail(Boolean aBoolean) {

                                }
                            });


                } else if (index == 1) { //标记已读或者未读
                    // A non-zero count means "mark read". On success the count and the important
                    // reminder are cleared.
                    if (imChat.getUnReadCount() != 0) {
                        IMEngine.getInstance(getContext()).markRead(
                                IMChat.transChatToServiceType(imChat.getType()),
                                imChat.getTargeId(),
                                true,
                                new IMEngine.IMCallback<ChatSetResult, Boolean>() {
                                    @Override
                                    public void sendSuccess(ChatSetResult chatSetResult) {
                                        imChat.setUnReadCount(0);
                                        imChat.setImportantReminder("");
                                        imChat.update();
                                        imChat.refresh();
                                        lightAppMessageAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void sendFail(Boolean aBoolean) {

                                    }
                                }
                        );

                    } else {
                        // Marking unread has no real count to restore, so 1 is stored. That is
                        // enough to show the badge.
                        IMEngine.getInstance(getContext()).markRead(
                                IMChat.transChatToServiceType(imChat.getType()),
                                imChat.getTargeId(),
                                false,
                                new IMEngine.IMCallback<ChatSetResult, Boolean>() {
                                    @Override
                                    public void sendSuccess(ChatSetResult chatSetResult) {
                                        imChat.setUnReadCount(1);
                                        imChat.update();
                                        imChat.refresh();
                                        lightAppMessageAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void sendFail(Boolean aBoolean) {

                                    }
                                }
                        );
                    }
                } else if (index == 2) { //删除
                    // The local row and list entry are removed only after the server delete
                    // succeeds. itemPostion is the position captured when the menu was clicked.
                    IMEngine.getInstance(getContext()).deleteChat(
                            IMChat.transChatToServiceType(imChat.getType()),
                            imChat.getTargeId(),
                            new IMEngine.IMCallback<ChatSetResult, Boolean>() {
                                @Override
                                public void sendSuccess(ChatSetResult chatSetResult) {
                                    IMEngine.getInstance(getContext().getApplicationContext()).getDbManager().deleteIMChat(imChat.getId());
                                    imChats.remove(itemPostion);
                                    lightAppMessageAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void sendFail(Boolean aBoolean) {

                                }
                            }
                    );
                }
            }
        });
    }




    private class LightMessageAdapter extends SwipeMenuAdapter<IMChat,BaseViewHolder>{
        public LightMessageAdapter() {
            // Starts with no data. initRecycle fills it through setNewData.
            super(null);
        }

        @Override
        public int getSwipeItemViewType(int position) {
            // The chat type becomes the swipe view type, which onCreateRightView receives as
            // viewType.
            return mData.get(position).getType();
        }

        @Override
        public View onCreateContentView(FrameLayout parent, int viewType) {
            return LayoutInflater.from(mContext).inflate(R.layout.kim_chat_light_app_list_item, parent, false);
        }

        @Override
        public View[] onCreateRightView(int viewType) {
            // 这里面一定要处理一下viewType(即getSwipeItemViewType()的返回值)，相应的跟getDefItemViewType()一样。

            final IMChat imChat = imChats.get(viewType);
            if (imChat == null){
                return null;
            }
            String[] buttons ;
            // Labels reflect the current state. A stuck chat offers "cancel top", and a chat with
            // no unread messages offers "mark unread".
            String topOrCancel  =  imChat.getIsStick() ? mContext.getString(R.string.im_cancel_top):mContext.getString(R.string.im_str_top);
            String readOrUnRead =  imChat.getUnReadCount() == 0 ? mContext.getString(R.string.im_mark_unread):mContext.getString(R.string.im_mark_read);

            buttons = new String[]{topOrCancel, readOrUnRead, mContext.getString(R.string.delete)};
            // Colours line up with buttons by index, so both arrays must keep the same order and
            // length.
            int[] colors = new int[]{0XFFDBDEE2, 0XFFEFC23A, 0XFFFF0000};
            View[] views = new View[buttons.length];
            for (int i = 0; i < buttons.length; i++) {
                TextView tv = new TextView(mContext);
                tv.setText(buttons[i]);
                // 10dp horizontal padding on each button, converted to pixels for the current
                // density.
                int dp = Util.dip2px(mContext,10);
                tv.setPadding(dp, 0, dp, 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(0xFFFFFFFF);
                tv.setBackgroundColor(colors[i]);
                views[i] = tv;
            }
            return views;
        }

        @Override
        public BaseViewHolder onCompatCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(parent);
        }

        @Override
        public void onCompatBindViewHolder(BaseViewHolder holder, int position) {
            IMChat imChat = imChats.get(position);
            // Loads every stored message for this function key on each bind.
            List<LightAppMessage> messageList = IMEngine.getInstance(mContext).getDbManager().queryAllFunMessages(imChat.getFunKey());
            String timer = DateUtil.getFormatDate(new Date(imChat.getTime()));
            holder.setText(R.id.new_date,timer);
            ((TextView) holder.getView(R.id.un_read_count)).setVisibility(imChat.getUnReadCount() != 0? View.VISIBLE:View.GONE);
            // The badge is capped. A count of 5 shows "5", 150 shows "99+", and 0 hides the badge.
            holder.setText(R.id.un_read_count,imChat.getUnReadCount()!=0 ? (imChat.getUnReadCount() > 99 ? "99+" : (imChat.getUnReadCount() + "")):"");
            holder.setText(R.id.user_name,imChat.getName());
            CircleTextImageView userIcon = holder.getView(R.id.user_icon);
            holder.setText(R.id.new_content,imChat.getLastMsgContent());
            // When messages exist, the icon comes from the first message. The content line is
            // overwritten with the last message's title, replacing lastMsgContent set above.
            if (messageList.size() != 0){
                Glide.with(LightAppMessageListActivity.this.getContext()).load(ConfigUtil.getMxmHost() + messageList.get(0).getFuncIcon()).asBitmap().fitCenter().into(userIcon);
                holder.setText(R.id.new_content,messageList.get(messageList.size() - 1).getMsgTitle());
            }
            // Both branches set background and marker, so a recycled row never keeps another
            // chat's stuck styling.
            if (imChat.getIsStick()){
                holder.getView(R.id.kim_content_linear_layout).setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
                holder.getView(R.id.is_top).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.kim_content_linear_layout).setBackgroundColor(Color.WHITE);
                holder.getView(R.id.is_top).setVisibility(View.GONE);
            }
            holder.getView(R.id.ic_disturb).setVisibility(imChat.getIsNotDisturb() ? View.VISIBLE : View.GONE);

        }

        @Override
        public String getSubfield(int position) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        // Redraws rows on return, for example after an item click zeroed a chat's unread count.
        lightAppMessageAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Delivered on the main thread because initRecycle touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedNewSysMessage(NewSysMsgEvent newSysMsgEvent){
        initRecycle();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy() so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
