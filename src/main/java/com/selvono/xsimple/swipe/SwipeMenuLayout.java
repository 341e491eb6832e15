/*
 * Lays out up to three children: the subfield title on top, the content frame under it at full
 * width, and the menu placed just past the right edge at the content's height. A swipe stores a
 * distance in mOffset and shifts the content and the menu left by that amount together, so the
 * menu slides into view as the content moves out. A mostly horizontal move past the touch slop
 * becomes a drag, clamped to the menu width. On release or cancel, the row animates to fully open
 * if the offset is past half that width, and to closed otherwise. The SwipeSwitch calls all act on
 * this single right menu.
 */
package com.selvono.xsimple.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvono.xsimple.R;

/**
 * One row of a SwipeMenuAdapter: an optional subfield title above the content, and the right
 * menu (a SwipeMenuView) that a swipe to the left slides in beside the content.
 */
public class SwipeMenuLayout extends ViewGroup implements SwipeSwitch {

    /**
     * Length in milliseconds of the open and close animations when no duration is given.
     */
    private static final int DEFAULT_DURATION = 200;

    private final TextView mSubfieldView;
    private final FrameLayout mContentView;
    private final SwipeMenuView mMenuView;
    /**
     * How far a finger must move, in pixels, before a move can start a swipe.
     */
    private final int mTouchSlop;

    /** How far the menu is slid in, 0 (closed) to the menu's width (open). */
    private int mOffset;
    /**
     * The running open or close animation. It is cancelled before a new one starts and on
     * rebinding, so only one animation drives mOffset at a time.
     */
    private ValueAnimator mAnimator;

    /**
     * Touch position at the start of the gesture. Once a drag starts, mDownX is moved by the slop
     * (see startDrag).
     */
    private float mDownX;
    private float mDownY;
    /**
     * Offset at the moment the finger went down; the drag distance is added to it.
     */
    private int mDownOffset;
    /**
     * True from the move that starts a drag until that gesture's up or cancel.
     */
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mSubfieldView = new TextView(context);
        int padH = dp(15);
        int padV = dp(5);
        mSubfieldView.setPadding(padH, padV, padH, padV);
        mSubfieldView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSubfieldView.setTextColor(ContextCompat.getColor(context, R.color.xsimple_subfield_text));
        mSubfieldView.setBackgroundColor(ContextCompat.getColor(context, R.color.xsimple_subfield_bg));
        // The subfield stays hidden until bind receives a title.
        mSubfieldView.setVisibility(GONE);
        addView(mSubfieldView);

        mContentView = new FrameLayout(context);
        addView(mContentView);

        mMenuView = new SwipeMenuView(context);
        // Horizontal, so the buttons sit side by side in the order they are given.
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mMenuView);
    }

    private int dp(int dp) {
        // Converts dp to whole pixels, truncating. At density 2, dp(15) gives 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public FrameLayout getContentView() {
        return mContentView;
    }

    public SwipeMenuView getMenuView() {
        return mMenuView;
    }

    /**
     * Shows the row's subfield title (none when null) and its menu buttons, closed.
     */
    void bind(String subfield, View[] menus, int position, SwipeMenuView.OnSwipeMenuViewListener listener) {
        mSubfieldView.setText(subfield);
        mSubfieldView.setVisibility(subfield == null ? GONE : VISIBLE);
        mMenuView.removeAllViews();
        if (menus != null) {
            for (View menu : menus) {
                // A view can have only one parent, so a button still held by another row or layout
                // is removed from it first. Adding it otherwise would throw.
                if (menu.getParent() instanceof ViewGroup) {
                    ((ViewGroup) menu.getParent()).removeView(menu);
                }
                // Each button is as tall as the menu, and onMeasure makes the menu as tall as the
                // content.
                mMenuView.addView(menu, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mMenuView.bindAdapterViewHolder(position, this, listener);
        // A recycled row is reset to closed with no animation still running, so it never shows the
        // previous item's menu open.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        setOffset(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        // A GONE subfield adds no height.
        if (mSubfieldView.getVisibility() != GONE) {
            mSubfieldView.measure(exactWidth, unspecified);
            height = mSubfieldView.getMeasuredHeight();
        }
        // The content's height depends on the parent's height spec, and it sets both the menu
        // height and the row height.
        measureChild(mContentView, exactWidth, heightMeasureSpec);
        int contentHeight = mContentView.getMeasuredHeight();
        // The menu may be as wide as the row, but it adds nothing to the row's size because it
        // sits beyond the right edge. Example: a 40 px subfield and 120 px of content give a 160
        // px row with a 120 px tall menu.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height + contentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = 0;
        if (mSubfieldView.getVisibility() != GONE) {
            top = mSubfieldView.getMeasuredHeight();
            mSubfieldView.layout(0, 0, width, top);
        }
        int bottom = top + mContentView.getMeasuredHeight();
        mContentView.layout(0, top, width, bottom);
        // Example: with width 1080 and a 300 px menu, the menu is placed at 1080 to 1380. An
        // offset of 300 then shifts it to 780 to 1080 and the content to -300 to 780.
        mMenuView.layout(width, top, width + mMenuView.getMeasuredWidth(), bottom);
        // Pulls the offset back within the menu's width if the menu became narrower, and reapplies
        // the translation after layout.
        setOffset(Math.min(mOffset, getMenuWidth()));
    }

    private int getMenuWidth() {
        // No buttons counts as width 0, which blocks dragging in startDrag and clamps the offset
        // to 0.
        return mMenuView.getChildCount() == 0 ? 0 : mMenuView.getMeasuredWidth();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        // Content and menu move by the same amount, so the menu stays attached to the content's
        // right edge.
        mContentView.setTranslationX(-offset);
        mMenuView.setTranslationX(-offset);
    }

    private void smoothTo(int target, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the current offset, so it can take over mid-drag or
        // mid-animation without a jump.
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start position and offset for every gesture, and clears any drag
                // left over from the previous gesture.
                onDown(ev);
                // A tap on the content of an open row only closes it.
                return isMenuOpen() && ev.getX() < getWidth() - mOffset;
            case MotionEvent.ACTION_MOVE:
                // Once a drag starts, the row takes the remaining events away from its child.
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When the down was intercepted above, it arrives here too, so this path also
                // covers taps on the content of an open row.
                onDown(ev);
                super.onTouchEvent(ev);
                // Returning true keeps the rest of the gesture coming here even when the row is
                // not clickable.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startDrag(ev)) {
                    // Sends a cancel to the row's own press handling, so a swipe does not also
                    // count as a tap.
                    cancelPress(ev);
                }
                if (mDragging) {
                    // Example: with a 300 px menu and a down offset of 0, a finger 120 px left of
                    // the adjusted start gives an offset of 120. Moving right past the start gives
                    // 0, and moving further left stops at 300.
                    setOffset(Math.max(0, Math.min(getMenuWidth(), mDownOffset + (int) (mDownX - ev.getX()))));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    settle();
                    return true;
                }
                // A plain tap on an open row closes the menu instead of reaching the row's own
                // click.
                if (isMenuOpen()) {
                    cancelPress(ev);
                    smoothCloseMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                // An interrupted drag also settles, so the menu is never left half open.
                if (mDragging) {
                    mDragging = false;
                    settle();
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = mDownX - ev.getX();
        float dy = mDownY - ev.getY();
        // A drag needs buttons to show, travel beyond the slop, and more horizontal than vertical
        // movement. A mostly vertical move never starts one.
        if (getMenuWidth() > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            // Shifting the start by the slop makes the offset begin at mDownOffset plus the slop.
            // Example: down at 500, slop 16, move to 480 gives mDownX 496 and offset 16; a later
            // move to 400 gives 96.
            mDownX = ev.getX() + (dx > 0 ? mTouchSlop : -mTouchSlop);
            ViewParent parent = getParent();
            if (parent != null) {
                // Stops the parent from intercepting the rest of this gesture once the row is
                // dragging.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    private void cancelPress(MotionEvent ev) {
        // A copy of the event, set to ACTION_CANCEL, is passed to the plain View handling and then
        // recycled, as obtained events must be.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void settle() {
        // Example: with a 300 px menu, an offset of 151 opens the menu fully and 150 closes it.
        if (mOffset > getMenuWidth() / 2) {
            smoothOpenRightMenu();
        } else {
            smoothCloseRightMenu();
        }
    }

    // ---------------------------------------------------------------- SwipeSwitch (one menu, on the right)

    @Override
    public boolean isRightMenuOpen() {
        // True for any nonzero offset, including a partly open menu during a drag or an animation.
        return mOffset > 0;
    }

    @Override
    public boolean isRightMenuOpenNotEqual() {
        // True when the menu is open but not at full width, as in mid-drag or mid-animation.
        return isRightMenuOpen() && mOffset != getMenuWidth();
    }

    @Override
    public boolean isRightCompleteOpen() {
        return isRightMenuOpen() && mOffset == getMenuWidth();
    }

    @Override
    public boolean isMenuOpen() {
        return isRightMenuOpen();
    }

    @Override
    public boolean isMenuOpenNotEqual() {
        return isRightMenuOpenNotEqual();
    }

    @Override
    public boolean isCompleteOpen() {
        return isRightCompleteOpen();
    }

    @Override
    public void smoothOpenMenu() {
        smoothOpenRightMenu();
    }

    @Override
    public void smoothCloseMenu() {
        smoothCloseMenu(DEFAULT_DURATION);
    }

    @Override
    public void smoothCloseMenu(int duration) {
        smoothTo(0, duration);
    }

    @Override
    public void smoothOpenRightMenu() {
        smoothOpenRightMenu(DEFAULT_DURATION);
    }

    @Override
    public void smoothOpenRightMenu(int duration) {
        // The target is the menu width at the time of the call. Before the menu has buttons, that
        // width is 0, so the call closes the menu.
        smoothTo(getMenuWidth(), duration);
    }

    @Override
    public void smoothCloseRightMenu() {
        smoothCloseMenu();
    }
}
