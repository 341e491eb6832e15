package com.lanlatec.im.activity.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMPCOnlineSettingActivity;
import com.lanlatec.im.activity.IMSysMessageListActivity;
import com.lanlatec.im.activity.LightAppMessageActivity;
import com.lanlatec.im.adpter.IMChatLayerAdapter;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.IMChatListEvent;
import com.lanlatec.im.event.NewLightMsgEvent;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.swipe.SwipeMenuView;
import com.solsavan.entity.ChatSetResult;
import com.solsavan.entity.MemEntity;
import com.solsavan.event.NewSysMsgEvent;

import cor.com.module.CoracleSdk;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab of the main screen: the signed-in user's sessions, each with its last message
 * and unread badge; a light-app or system row opens that screen, a user's or group's its chat. It
 * pulls new messages when shown, lists again on IMChatListEvent, NewSysMsgEvent and
 * NewLightMsgEvent, and has the main screen show the unread total on the tab.
 */
public class LightAppMessageListFragment extends TabFragment {
    private static final String PC_ONLINE_KEY = "messages";
    private final List<IMChat> mChats = new ArrayList<>();
    private IMChatLayerAdapter mAdapter;
    /** The bar shown while a PC is signed in; it opens IMPCOnlineSettingActivity. */
    private View mPCOnline;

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
        mAdapter = new IMChatLayerAdapter(getContext(), mChats);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                IMChat chat = mAdapter.getItem(position);
                if (chat.getType() == 4) {
                    LightAppMessageActivity.startMe(getContext(), chat.getName(), chat.getFunKey(), chat.getUnReadCount());
                    chat.setUnReadCount(0);
                    chat.update();
                } else if (chat.getType() == 3) {
                    IMSysMessageListActivity.startMe(getContext(), chat.getUnReadCount());
                } else {
                    String target = new Gson().toJson(new MemEntity(chat.getTargeId(), chat.getName(), chat.getType()));
                    CorRouter.getCorRouter().getmClient().invoke(getContext(),
                            new CorUri("CorComponentIM://method/startIMChat?target=" + target + "&scrollToMsg="), null);
                }
            }
        });
        mAdapter.setOnSwipeMenuViewListener(new SwipeMenuView.OnSwipeMenuViewListener() {
            @Override
            public void onClickListener(SwipeMenuView swipeMenuView, int positionItem, int positionButton) {
                onSwipeMenu(mChats.get(positionItem), positionButton);
            }
        });
        mPCOnline = view.findViewById(R.id.tv_im_pc_online);
        mPCOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), IMPCOnlineSettingActivity.class));
            }
        });
        IMEngine.getInstance(getContext()).registPCOnlineStatusObserver(PC_ONLINE_KEY, new IMEngine.PCOnlineStatusChangedHandler() {
            @Override
            public void statusChanged() {
                mPCOnline.setVisibility(IMEngine.getInstance(getContext()).getLogicEngine().isPCOnline() ? View.VISIBLE : View.GONE);
            }
        });
        EventBus.getDefault().register(this);
        refresh();
    }

    /** The row's swipe menu (IMChatLayerAdapter): 0 set on top or not, 1 mark read or unread, 2 delete. */
    private void onSwipeMenu(final IMChat chat, int button) {
        final IMEngine engine = IMEngine.getInstance(getContext());
        String type = IMChat.transChatToServiceType(chat.getType());
        if (button == 0) {
            engine.setTop(type, chat.getTargeId(), !chat.getIsStick(), new IMEngine.IMCallback<ChatSetResult, Boolean>() {
                @Override
                public void sendSuccess(ChatSetResult result) {
                    engine.updateStickChatState(chat.getTargeId(), chat.getName(), chat.getType(), result == null ? null : result.lastUpdateTime,
                            !chat.getIsStick(), new IMEngine.IMCallback<String, String>() {
                                @Override
                                public void sendSuccess(String message) {
                                }

                                @Override
                                public void sendFail(String reason) {
                                }
                            });
                }

                @Override
                public void sendFail(Boolean failed) {
                }
            });
        } else if (button == 1) {
            if (chat.getUnReadCount() == 0) {
                chat.setUnReadCount(1);
                chat.update();
                refresh();
            } else {
                engine.markRead(type, chat.getTargeId(), true, null);
            }
        } else if (button == 2) {
            engine.deleteChat(type, chat.getTargeId(), null);
            engine.getDbManager().deleteIMChat(chat.getId());
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IMEngine.getInstance(getContext()).getNewMessages(null);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        IMEngine.getInstance(getContext()).unregistPCOnlineStatusChangedHandler(PC_ONLINE_KEY);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListChanged(IMChatListEvent event) {
        refresh();
    }

    /** A system notice (an application to join, say) has been stored. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewSysMsg(NewSysMsgEvent event) {
        refresh();
    }

    /** A light-app notice has been stored. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewLightMsg(NewLightMsgEvent event) {
        refresh();
    }

    private void refresh() {
        IMEngine engine = IMEngine.getInstance(getContext());
        List<IMChat> chats = engine.getChats(engine.getMyId());
        for (IMChat chat : chats) {
            chat.refresh();
        }
        mChats.clear();
        mChats.addAll(chats);
        mAdapter.notifyDataSetChanged();
        CorRouter.getCorRouter().getmClient().invoke(getContext(),
                new CorUri("CorComponentHome://method/getNewMsgCountByHome"), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                    }
                });
    }
}
