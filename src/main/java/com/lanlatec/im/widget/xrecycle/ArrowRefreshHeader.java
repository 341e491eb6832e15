/*
 * The header's visible height is its layout-params height. onMove grows or shrinks it by the drag
 * delta and moves the state between normal and release-to-refresh. releaseAction either enters the
 * refreshing state at full height or collapses to 0, and refreshComplete or setRefresh end or
 * start a refresh from code.
 */
package com.lanlatec.im.widget.xrecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The pull-down header above the chat list (kim_chat_view): RefreshView grows it while the finger
 * drags down; released past its full height it shows the spinner until refreshComplete.
 */
public class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    private int mState = STATE_NORMAL;
    private final int mMeasuredHeight;
    private long mLastRefreshTime;

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        // Full height is 50 dp, for example 150 px at density 3.
        mMeasuredHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    public int getState() {
        return mState;
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A header with no layout params yet counts as fully hidden.
        return lp == null ? 0 : lp.height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        // Clamped at 0, so an upward drag larger than the visible height just hides the header.
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }

    @Override
    public void onMove(float delta) {
        // Height changes only while the header shows or the drag goes down, so an upward drag on a
        // hidden header does nothing. For example, visible 100 and delta -30 gives 70.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only at normal or release-to-refresh does the state follow the height; during a
            // refresh it stays as it is.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                mState = getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL;
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Returns true only on the release that starts a refresh. A release during a refresh keeps
        // the full height and returns false.
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            mState = STATE_REFRESHING;
            isOnRefresh = true;
        }
        setVisibleHeight(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    /**
     * Shows the spinner at full height without any drag, for a refresh started from code.
     */
    public void setRefresh() {
        mState = STATE_REFRESHING;
        setVisibleHeight(mMeasuredHeight);
    }

    @Override
    public void refreshComplete(boolean success) {
        if (success) {
            // Only a successful refresh updates the time; the header collapses in every case.
            mLastRefreshTime = System.currentTimeMillis();
        }
        mState = STATE_NORMAL;
        setVisibleHeight(0);
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        mLastRefreshTime = lastRefreshTime;
    }
}
