package com.lanlatec.im.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.IMChatListEvent;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.entity.MemEntity;

import cor.com.module.CoracleSdk;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.util.DateUtil;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The messages tab of the main screen: the signed-in user's sessions, each with its last message
 * and unread badge. It pulls new messages when shown, lists again on IMChatListEvent, and has
 * the main screen show the unread total on the tab.
 */
public class LightAppMessageListFragment extends TabFragment {
    private SessionAdapter mAdapter;

    @Override
    public String getTabTitle() {
        return CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_tab_message);
    }

    @Override
    public int getTabSelectIcon() {
        return R.drawable.im_tab_message_select;
    }

    @Override
    public int getTabUnselectIcon() {
        return R.drawable.im_tab_message_unselect;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.im_fragment_message_list;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_im_sessions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SessionAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                IMChat chat = mAdapter.getItem(position);
                String target = new Gson().toJson(new MemEntity(chat.getTargeId(), chat.getName(), chat.getType()));
                CorRouter.getCorRouter().getmClient().invoke(getContext(),
                        new CorUri("CorComponentIM://method/startIMChat?target=" + target + "&scrollToMsg="), null);
            }
        });
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        IMEngine.getInstance(getContext()).getNewMessages(null);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListChanged(IMChatListEvent event) {
        refresh();
    }

    private void refresh() {
        IMEngine engine = IMEngine.getInstance(getContext());
        List<IMChat> chats = engine.getChats(engine.getMyId());
        for (IMChat chat : chats) {
            chat.refresh();
        }
        mAdapter.setNewData(chats);
        CorRouter.getCorRouter().getmClient().invoke(getContext(),
                new CorUri("CorComponentHome://method/getNewMsgCountByHome"), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                    }
                });
    }

    private static class SessionAdapter extends BaseQuickAdapter<IMChat, BaseViewHolder> {
        SessionAdapter() {
            super(R.layout.im_item_message_session);
        }

        @Override
        protected void convert(BaseViewHolder helper, IMChat item) {
            int unread = item.getUnReadCount();
            helper.setText(R.id.user_name, item.getName())
                    .setText(R.id.new_content, item.getLastMsgContent())
                    .setText(R.id.new_date, item.getLastMsgTime() == 0 ? "" : DateUtil.time2Str(item.getLastMsgTime(), "MM-dd HH:mm"))
                    .setText(R.id.un_read_count, unread > 99 ? "99+" : String.valueOf(unread))
                    .setVisible(R.id.un_read_count, unread != 0);
        }
    }
}
