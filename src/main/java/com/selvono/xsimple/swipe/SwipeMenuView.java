/*
 * A row of swipe-menu buttons inside a LinearLayout. bindAdapterViewHolder stores the adapter item
 * position, the swipe switch and the listener, then puts a click handler on each direct child. A
 * click is reported only while the switch says the right menu is open; the report carries the item
 * position and the child's index, and then the menu is closed smoothly. Call it after the children
 * are in place: only children present at bind time get handlers.
 */
package com.selvono.xsimple.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeMenuView extends LinearLayout {

    private SwipeSwitch mSwipeSwitch;

    /**
     * 在 SwipeSwitch 中的 item 位置
     */
    private int itemPos;

    private OnSwipeMenuViewListener mOnSwipeMenuViewListener;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化适配器 holder
     *
     * @param position position
     * @param swipeSwitch SwipeSwitch
     * @param onSwipeMenuViewListener OnSwipeMenuViewListener
     */
    public void bindAdapterViewHolder(int position, SwipeSwitch swipeSwitch,
                                      OnSwipeMenuViewListener onSwipeMenuViewListener) {
        this.itemPos = position;
        this.mSwipeSwitch = swipeSwitch;
        this.mOnSwipeMenuViewListener = onSwipeMenuViewListener;
        // The fields are set before the handlers are attached. The handlers read the fields when a
        // click happens, so binding the view again to a new item updates every existing handler.
        initItem();
    }

    /**
     * 初始化
     */
    private void initItem() {
        // The child count is read once, so a child added after this loop has no click handler
        // until the next bind.
        for (int i = 0, size = getChildCount(); i < size; i++) {
            setChildClick(i);
        }
    }

    /**
     * 遍历每个可点击的view，初始化设置事件监听
     *
     * @param posstion position
     */
    private void setChildClick(final int posstion) {
        View childView =  getChildAt(posstion);
        childView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while there is no listener or while the right menu is not
                // open, for example while it is still closed.
                if (mOnSwipeMenuViewListener != null && mSwipeSwitch.isRightMenuOpen()) {
                    mOnSwipeMenuViewListener.onClickListener(SwipeMenuView.this, itemPos, posstion);
                    // The menu closes after the listener has been called, so the listener still
                    // sees the menu open.
                    mSwipeSwitch.smoothCloseRightMenu();
                }
            }
        });
    }

    public interface OnSwipeMenuViewListener {

         /**
          * positionItem is the bound adapter position, and positionButton is the clicked child's
          * index in this layout, starting at 0.
          */
         void onClickListener(SwipeMenuView swipeMenuView, int positionItem, int positionButton);

    }

}
