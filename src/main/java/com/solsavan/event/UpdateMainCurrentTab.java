/*
 * Event carrying a tab index for the main pager; the constructor sets it.
 */
package com.solsavan.event;

/**
 *  更新MainViewPager 的tab
 */
public class UpdateMainCurrentTab extends BaseEventBusAction {

    private int mTabIndex;

    public UpdateMainCurrentTab(int mTabIndex) {
        this.mTabIndex = mTabIndex;
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    /**
     * Unlike most sibling events, the value can change after construction.
     */
    public void setTabIndex(int mTabIndex) {
        this.mTabIndex = mTabIndex;
    }
}
