/*
 * Wraps the caller's adapter so each row is a MenuRow: the adapter's view followed by a strip of
 * buttons. The strip is rebuilt from the SwipeMenuCreator on every bind. onTouchEvent follows a
 * gesture from ACTION_DOWN. Once the horizontal move passes twice the touch slop and twice the
 * vertical move, it shows the strip of the row under the finger (left swipe) or hides it (right
 * swipe). It swallows the rest of the gesture and ends ListView's handling with a synthetic
 * cancel. A button tap hides the strip and reports to the OnMenuItemClickListener.
 */
package com.selvono.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose rows show a menu (made by the SwipeMenuCreator) when swiped to the left; a swipe
 * to the right, or a tap on a menu button, closes it again.
 */
public class SwipeMenuListView extends ListView {

    /**
     * position is the adapter position of the row; index is the button's place in the order the
     * creator added items.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The platform's touch slop for this display, in pixels.
     */
    private final int touchSlop;
    private float downX, downY;
    /**
     * Stays INVALID_POSITION when the press lands outside any row.
     */
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The wrapper exists so every row becomes a MenuRow; null passes through unwrapped.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The row is chosen once, at the press; later moves never change it.
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // With a slop of 16, dx must exceed 32 and also twice |dy|. A move of dx -40, dy
                // 15 opens the menu; dy 25 does not, since 50 > 40.
                if (!swiping && Math.abs(dx) > touchSlop * 2 && Math.abs(dx) > Math.abs(ev.getY() - downY) * 2) {
                    swiping = true;
                    // Moving left opens the strip and moving right hides it, decided once per
                    // gesture.
                    showMenu(downPosition, dx < 0);
                }
                if (swiping) {
                    // Once swiping, moves are no longer passed to ListView.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // A copy of the event, turned into ACTION_CANCEL, ends ListView's own tracking
                    // so the gesture is not also taken as a click. The copy is recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void showMenu(int position, boolean open) {
        // A swipe that began outside any row does nothing.
        if (position == INVALID_POSITION) {
            return;
        }
        // The child index is the position minus the first visible position; for example, position
        // 12 with 10 first visible gives child 2. A child that is not a MenuRow is left alone.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof MenuRow) {
            ((MenuRow) row).menuView.setVisibility(open ? VISIBLE : GONE);
        }
    }

    /** A row: the adapter's view, then its menu buttons (hidden until swiped). */
    private class MenuRow extends LinearLayout {
        /**
         * Created once per row and reused across binds; its buttons are replaced on each bind.
         */
        final LinearLayout menuView;
        View content;
        /**
         * Updated on every bind, so a tap reports the row's current position even after the row is
         * recycled.
         */
        int position;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(context);
            menuView.setVisibility(GONE);
        }

        void bind(View newContent, final int position, int viewType) {
            this.position = position;
            // Views are swapped only when the adapter returns a different content view. The
            // content takes the remaining width (width 0, weight 1), and the strip wraps its
            // buttons.
            if (content != newContent) {
                removeAllViews();
                content = newContent;
                addView(content, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Every bind hides the strip and rebuilds its buttons, so an open menu closes whenever
            // its row is rebound.
            menuView.setVisibility(GONE);
            menuView.removeAllViews();
            // A new SwipeMenu is made per bind; with no creator it stays empty, and a swipe shows
            // an empty strip.
            final SwipeMenu menu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.create(menu, position);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuView.setVisibility(GONE);
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(MenuRow.this.position, menu, index);
                        }
                    }
                });
                // An item width above 0 is used in pixels; otherwise the button wraps its text.
                menuView.addView(button, new LayoutParams(item.width > 0 ? item.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** Puts each row of the given adapter into a MenuRow. */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is reused only when convertView is a MenuRow. The adapter then gets that row's
            // earlier content as its own convertView, so it can reuse it.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View content = adapter.getView(position, row.content, parent);
            row.bind(content, position, adapter.getItemViewType(position));
            return row;
        }

        /**
         * The remaining methods forward unchanged, so counts, ids, view types and data observers
         * are the wrapped adapter's own.
         */
        @Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }
        @Override public int getCount() { return adapter.getCount(); }
        @Override public Object getItem(int position) { return adapter.getItem(position); }
        @Override public long getItemId(int position) { return adapter.getItemId(position); }
        @Override public boolean hasStableIds() { return adapter.hasStableIds(); }
        @Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
        @Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
        @Override public boolean isEmpty() { return adapter.isEmpty(); }
    }
}
