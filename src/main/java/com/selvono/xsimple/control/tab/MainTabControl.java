/*
 * Builds the main screen's bottom tabs from the class names in TabConfigUtil.getTabList(),
 * creating each TabFragment by reflection and dropping any that fail to load. A Build subclass
 * supplies the activity, a flag, the tab strip, the FragmentManager and the container id, then
 * build() calls init(). init() picks the opening tab, fills the strip with each fragment's title
 * and icons, and shows that fragment. Each later selection runs through onTabSelect, which hides
 * the current fragment, shows the new one, sets the status bar style and reports an event. If a
 * chat fragment is present, its tab carries a message badge.
 */
package com.selvono.xsimple.control.tab;

import android.graphics.Color;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvono.coragent.CORAgent;
import com.selvono.xsimple.utils.SystemBarUtils;
import com.selvono.xsimple.utils.TabConfigUtil;

import cor.com.module.ui.activity.BActivity;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.util.LogUtil;
import cor.com.module.widget.tablayout.CommonTabLayout;
import cor.com.module.widget.tablayout.listener.CustomTabEntity;
import cor.com.module.widget.tablayout.listener.OnSimpleTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainTabControl extends OnSimpleTabSelectListener {
    private int mCurrentTabIndex;
    private FragmentManager mFragmentManager;
    private CommonTabLayout mCommonTabLayout;
    private static final String CHAT_JAR_PACKAGE = "com.lanlatec.im.activity.fragment.LightAppMessageListFragment";

    /**
     * Stays -1 when no fragment's class name equals CHAT_JAR_PACKAGE; initCommonTabLayout sets it
     * to that tab's position, and setNewMsg does nothing while it is -1.
     */
    private int mChatIndex = -1;
    private List<TabFragment> mFragmentList = new ArrayList<>();
    private BActivity activity;
    private int fragmentID;

    /**
     * Default opening position; init recomputes it and onTabSelect updates it on each selection.
     */
    private int nowPosition = 3;
    /**
     * Public and static, so callers set it before building; init reads it only when a home tab was
     * found.
     */
    public static int index;
    /**
     * When true, init skips every configured class name containing "ProductCenterFragment".
     */
    private boolean isSup = false;

    private MainTabControl() {

    }

    private void setContext(BActivity context) {
        this.activity = context;
    }

    private void setSup(boolean sup) {
        isSup = sup;
    }

    /**
     * Changes only the recorded index and runs no transaction; on the next switch addFragment
     * hides whichever fragment this index names.
     */
    public void setCurrentTabIndex(int curIndex) {
        mCurrentTabIndex = curIndex;
    }

    private void setCommonTabLayout(CommonTabLayout commonTabLayout) {
        this.mCommonTabLayout = commonTabLayout;
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    private void setFrameLayoutID(int frameLayoutID) {
        this.fragmentID = frameLayoutID;
    }

    /**
     * Returns the fragment at the recorded index, so it throws IndexOutOfBoundsException while the
     * list is empty.
     */
    public TabFragment getCurrentFragmnt() {
        return mFragmentList.get(mCurrentTabIndex);
    }

    public void init() {
        mFragmentList.clear();
        List<String> tabList = TabConfigUtil.getTabList();
        boolean f = false;
        for (int i = 0; i < tabList.size(); i++) {
            if (isSup && tabList.get(i).contains("ProductCenterFragment")) {
                continue;
            }
            TabFragment fragment = getTabFragment(tabList.get(i));
            if (fragment != null) {
                mFragmentList.add(fragment);
                // The home position is counted in the filtered list, not the config list: config
                // [A, ProductCenterFragment, HomeFragment] with isSup true gives position 1.
                if (tabList.get(i).contains("HomeFragment")) {
                    nowPosition = mFragmentList.indexOf(fragment);
                    f = true;
                }
            }
        }
        // When the static index is 3 and position 3 exists, the opening tab is forced to position
        // 3 wherever the home tab sits.
        if (f && index == 3 && index < mFragmentList.size())
            nowPosition = index;
        // With no home tab the last tab opens, e.g. four tabs give position 3; an empty list
        // leaves the previous value.
        if (mFragmentList.size() > 0 && !f) {
            nowPosition = mFragmentList.size() - 1;
        }
        initCommonTabLayout();
        SystemBarUtils.setLightStatusBar(activity, true);

        mCommonTabLayout.setOnTabSelectListener(this);
        mCommonTabLayout.setCurrentTab(nowPosition);
        // mCurrentTabIndex is still 0 here, so any other opening position goes through the
        // hide/show branch of addFragment.
        addFragment(nowPosition);
    }

    /**
     * Needs a public no-arg constructor; a missing class, failed construction or wrong type is
     * logged and yields null, and init then leaves that tab out.
     */
    private TabFragment getTabFragment(String name) {
        TabFragment fragment = null;
        try {
            Class<?> cls = Class.forName(name);
            fragment = (TabFragment) cls.newInstance();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // Positions at or past the end of the list are ignored and change nothing.
        if (position >= mFragmentList.size()) return;
        addFragment(position);
        nowPosition = position;
        // Only the last tab passes false to setLightStatusBar; every other tab passes true.
        if (nowPosition == mFragmentList.size() - 1) {
            SystemBarUtils.setLightStatusBar(activity, false);
        } else {
            SystemBarUtils.setLightStatusBar(activity, true);
        }
        reportActionLog(position);
    }

    private void reportActionLog(int position) {
        // Positions 0 to 4 each send an event with the tab's title, 2 and 3 sharing one event id;
        // position 5 or higher sends nothing.
        switch (position) {
            case 0:
                CORAgent.onEvent("d9720a47", mFragmentList.get(position).getTabTitle());
                break;
            case 1:
                CORAgent.onEvent("5dc75e76", mFragmentList.get(position).getTabTitle());
                break;
            case 2:
            case 3:
                CORAgent.onEvent("14e3263f", mFragmentList.get(position).getTabTitle());
                break;
            case 4:
                CORAgent.onEvent("7208412c", mFragmentList.get(position).getTabTitle());
                break;
        }
    }

    /**
     * Bounds-checked, then moves the strip and runs the same path as a tap, so the fragment,
     * status bar and event all follow.
     */
    public void switchTab(int position) {
        if (position >= 0 && position < mFragmentList.size()) {
            mCommonTabLayout.setCurrentTab(position);
            onTabSelect(position);
        }
    }

    /**
     * Each entity reads title and icons from its fragment when the strip asks for them; if several
     * fragments match the chat class, the last one's position is kept.
     */
    private void initCommonTabLayout() {
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < mFragmentList.size(); i++) {
            TabFragment tabFragment = mFragmentList.get(i);

            CustomTabEntity mCustomTabEntity = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabFragment.getTabTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return tabFragment.getTabSelectIcon();
                }

                @Override
                public int getTabUnselectedIcon() {
                    return tabFragment.getTabUnselectIcon();
                }
            };

            if (CHAT_JAR_PACKAGE.equals(tabFragment.getClass().getName())) {
                mChatIndex = i;
            }
            customTabEntities.add(mCustomTabEntity);
        }
        mCommonTabLayout.setTabData(customTabEntities);
        if (mChatIndex != -1) {
            mCommonTabLayout.getMsgView(mChatIndex).setBackgroundColor(Color.parseColor("#E69D58"));
        }
    }

    public void setNewMsg(int count) {
        if (mChatIndex == -1) {
            return;
        }
        // Counts at or below zero hide the badge (showMsg with 0 would draw a dot).
        if (count <= 0) {
            mCommonTabLayout.hideMsg(mChatIndex);
        } else {
            mCommonTabLayout.showMsg(mChatIndex, count);
        }

        // The badge margin is reapplied on every call, including when the badge is hidden.
        mCommonTabLayout.setMsgMargin(mChatIndex, -8, 0);
    }

    /**
     * Builds one transaction that brings the fragment at index into the container, then records
     * index as current.
     */
    private void addFragment(int index) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mCurrentTabIndex != index) {
            if (!mFragmentList.get(index).isAdded()) {
                ft.add(fragmentID, mFragmentList.get(index));
            }
            // Hiding the current fragment and showing the target in one commit keeps the others in
            // memory; commitAllowingStateLoss does not throw if the activity state was already
            // saved.
            ft.hide(mFragmentList.get(mCurrentTabIndex))
                    .show(mFragmentList.get(index))
                    .commitAllowingStateLoss();
        } else {
            // Reselecting the current tab commits only on its first display; an already added
            // fragment gets no transaction.
            if (!mFragmentList.get(index).isAdded()) {
                ft.add(fragmentID, mFragmentList.get(index))
                        .show(mFragmentList.get(index))
                        .commitAllowingStateLoss();
            }
        }
        // Recorded after the commit so the next switch hides this fragment.
        mCurrentTabIndex = index;
    }

    /**
     * The index goes to the strip unchecked, so any tab can carry the dot, not only the chat tab.
     */
    public void showDot(int index) {
        mCommonTabLayout.showMsg(index, 0);
    }

    public void hideDot(int index) {
        mCommonTabLayout.hideMsg(index);
    }

    public void recycle() {
        // Calls onDestroy on each fragment directly, not through the FragmentManager.
        for (TabFragment bean : mFragmentList) {
            bean.onDestroy();
        }
    }

    /**
     * Every setter runs before init because init reads the flag, activity, tab strip,
     * FragmentManager and container id.
     */
    public static abstract class Build {
        public abstract BActivity setContext();

        public abstract boolean isSub();

        public abstract CommonTabLayout setCommonTabLayout();

        public abstract FragmentManager setFragmentManager();

        public abstract int setFrameLayoutID();

        public MainTabControl build() {
            MainTabControl mainTabControl = new MainTabControl();

            mainTabControl.setContext(setContext());
            mainTabControl.setSup(isSub());
            mainTabControl.setFragmentManager(setFragmentManager());
            mainTabControl.setCommonTabLayout(setCommonTabLayout());
            mainTabControl.setFrameLayoutID(setFrameLayoutID());

            mainTabControl.init();

            return mainTabControl;
        }
    }
}
