/*
 * Closes open row menus when a new touch begins somewhere else, by scanning the attached children
 * that implement SwipeSwitch.
 */
package com.selvono.xsimple.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView of SwipeMenuAdapter rows that keeps at most one row's menu open: a touch on any
 * other row first closes it.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Closes the open menu, if any.
     */
    public void smoothCloseMenu() {
        closeMenusExcept(null);
    }

    /**
     * Only rows currently attached are checked. keep is left alone; when keep is null, every open
     * menu closes. Returns whether any menu was closed.
     */
    private boolean closeMenusExcept(View keep) {
        boolean closed = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != keep && child instanceof SwipeSwitch && ((SwipeSwitch) child).isMenuOpen()) {
                ((SwipeSwitch) child).smoothCloseMenu();
                closed = true;
            }
        }
        return closed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // super runs first on every event, so the RecyclerView's own touch tracking still sees the
        // down.
        boolean intercept = super.onInterceptTouchEvent(e);
        // If the down closed another row's menu, the list takes the whole gesture, so that tap
        // only closes the menu and never reaches a row. Example: with row 3 open, a finger down on
        // row 5 closes row 3, and row 5 gets no click. A touch on empty space finds no child, so
        // every open menu closes.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN
                && closeMenusExcept(findChildViewUnder(e.getX(), e.getY()))) {
            return true;
        }
        return intercept;
    }
}
