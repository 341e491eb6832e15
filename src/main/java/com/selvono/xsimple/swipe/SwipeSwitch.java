package com.selvono.xsimple.swipe;

/**
 * Open and close state and animations for a swipe item's menus. SwipeMenuView checks
 * isRightMenuOpen before a button click and then calls smoothCloseRightMenu.
 */
public interface SwipeSwitch {

    /**
     * @return true 左侧菜单打开
     */
    boolean isRightMenuOpen();

    /**
     * @return true 左侧菜单打开 并且 打开像素值不等于 满布局值
     */
    boolean isRightMenuOpenNotEqual();

    /**
     * @return true 左侧菜单打开 并且 打开像素值等于 满布局值
     */
    boolean isRightCompleteOpen();

    /**
     * @return true 右侧菜单打开
     */
    boolean isMenuOpen();

    /**
     * @return true 右侧菜单打开 并且 打开像素值不等于 满布局值
     */
    boolean isMenuOpenNotEqual();

    /**
     * @return true 右侧满布局打开
     */
    boolean isCompleteOpen();

    /**
     * 平滑打开右侧菜单
     */
    void smoothOpenMenu();

    /**
     * 平滑关闭右侧菜单
     */
    void smoothCloseMenu();

    /**
     * 平滑关闭右侧菜单
     *
     * @param duration 时长
     */
    void smoothCloseMenu(int duration);

    /**
     * 平滑打开左侧菜单
     */
    void smoothOpenRightMenu();

    /**
     * 平滑打开左侧菜单
     *
     * @param duration 时长
     */
    void smoothOpenRightMenu(int duration);

    /**
     * 平滑关闭左侧菜单
     */
    void smoothCloseRightMenu();

}
