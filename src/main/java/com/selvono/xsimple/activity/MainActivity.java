/*
 * Main screen hosting the bottom tabs through MainTabControl. It publishes itself in a static
 * field for router services, and on creation triggers the web package route, IM startup and a
 * fetch of all contacts. Unread counts from router replies and EventBus events are kept per kind,
 * and their sum is shown on the message tab.
 */
package com.selvono.xsimple.activity;

import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.fragment.app.FragmentManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.R;
import com.selvono.xsimple.control.tab.MainTabControl;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCacheCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemberListInfo;
import com.solsavan.event.UpdateChatTabMsgCount;

import cor.com.module.ui.activity.BActivity;
import cor.com.module.util.LogUtil;
import cor.com.module.widget.tablayout.CommonTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：底部 tab（tab_config 中配置的 TabFragment）
 */
public class MainActivity extends BActivity {

    /** 未读数的种类：即时消息（UpdateChatTabMsgCount 的 1 为轻应用消息） */
    public static final int MSG_TYPE_IM = 0;

    /**
     * Set in onCreate once the tab control exists. It is cleared in onDestroy only if it still
     * points at this activity, so a newer instance is not cleared when an older one is destroyed.
     */
    private static MainActivity sInstance;

    private MainTabControl mMainTabControl;
    /**
     * Last unread count per kind; put replaces a kind's earlier count rather than adding to it.
     */
    private final SparseIntArray mMsgCounts = new SparseIntArray();

    /** 当前显示的主界面，没有时为 null */
    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        final CommonTabLayout tabLayout = findViewById(R.id.main_tab_layout);
        // The anonymous Build supplies the activity, the tab layout view, the fragment manager and
        // the id of the frame that holds tab content.
        mMainTabControl = new MainTabControl.Build() {
            @Override
            public BActivity setContext() {
                return MainActivity.this;
            }

            @Override
            public boolean isSub() {
                return false;
            }

            @Override
            public CommonTabLayout setCommonTabLayout() {
                return tabLayout;
            }

            @Override
            public FragmentManager setFragmentManager() {
                return getSupportFragmentManager();
            }

            @Override
            public int setFrameLayoutID() {
                return R.id.main_tab_content;
            }
        }.build();
        // Published only after mMainTabControl is built, so router calls to switchTab or setNewMsg
        // never find a null control.
        sInstance = this;
        // Paired with unregister in onDestroy; from here on, UpdateChatTabMsgCount events reach
        // onEvent on the main thread.
        EventBus.getDefault().register(this);
        // 登录后：网页插件包存入本地应用表，即时消息启动，通讯录同步到数据库
        CorRouter.getCorRouter().getmClient().invoke(this, new CorUri("CorComponentWork://method/getWebPackage"), new RouterCallback() {
            @Override
            public void callback(Result result) {
                LogUtil.e("" + result);
            }
        });
        // 启动即时消息（拉取新消息并开始推送），之后把未读数显示在消息 tab 上
        CorRouter.getCorRouter().getmClient().invoke(this, new CorUri("CorComponentIM://method/initCorComponentIM"), new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Asks the home route for the unread count only after IM initialization replies,
                // whatever that reply's code is.
                CorRouter.getCorRouter().getmClient().invoke(MainActivity.this, new CorUri("CorComponentHome://method/getNewMsgCountByHome"), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        LogUtil.e("" + result);
                    }
                });
            }
        });
        // Cached and fresh member lists are not used here; only a failure is logged.
        LogicEngine.getInstance().getContactController().getAllMember(new XCacheCallback<MemberListInfo>() {
            @Override
            public void onLoaderCache(MemberListInfo result) {
            }

            @Override
            public void onSuccess(MemberListInfo result) {
            }

            @Override
            public void onFail(ErrorResult error) {
                LogUtil.e("" + error);
            }
        });
    }

    /**
     * Valid only after onCreate has built the tab control.
     */
    public void switchTab(int index) {
        mMainTabControl.switchTab(index);
    }

    /** 某一种消息的未读数，消息 tab 上显示各种之和 */
    public void setNewMsg(int type, int count) {
        // Example: IM 3, then kind 1 with 2, shows 5; a later IM 0 shows 2.
        mMsgCounts.put(type, count);
        int sum = 0;
        for (int i = 0; i < mMsgCounts.size(); i++) {
            sum += mMsgCounts.valueAt(i);
        }
        setNewMsg(sum);
    }

    public void setNewMsg(int count) {
        mMainTabControl.setNewMsg(count);
    }

    /**
     * MAIN thread mode lets events posted from background threads update the tab view safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateChatTabMsgCount event) {
        setNewMsg(event.getType(), event.getCount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (sInstance == this) {
            sInstance = null;
        }
        // The tab control is recycled last, after unregistering, so no event arrives while it is
        // being released.
        mMainTabControl.recycle();
    }
}
