/*
 * Wraps an inflated chat layout, a pull-down refresh header above a RecyclerView, and turns touch
 * gestures into header movement and refresh callbacks. Gestures are tracked in dispatchTouchEvent
 * only while isTop() holds. When a drag is released, the header decides whether a refresh starts.
 * refreshCallback then saves the scroll anchor (first visible position and offset) and notifies
 * the listener after a delay. refreshComplete(true) restores that anchor, so the view stays put
 * when items are loaded in.
 */
package com.lanlatec.im.widget.xrecycle;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatec.im.R;

/**
 * 功能描述: 带下拉播放动画的RecyclerView
 */
public class RefreshView extends RelativeLayout {
    /**
     * Drag damping: a 30 px finger move shifts the header by 10 px.
     */
    private static final float DRAG_RATE_THREE = 3;
    private Context mContext;
    /**
     * -1 means no gesture is being tracked; it is set again on the next event seen at the top.
     */
    private float mLastY = -1;
    private ArrowRefreshHeader mRefreshHeader;
    private RecyclerView mRecyclerView;
    private LoadingListener mLoadingListener;
    private int mFirstPos; // 第一个可见项的索引
    private int mOffset; // 第一个可见项在屏幕中的偏移量

    public RefreshView(Context context) {
        this(context,null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * The layout must contain both refresh_head_view and chat_list_view, or later calls will
     * dereference null.
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.kim_chat_view, null, false);
        mRefreshHeader = view.findViewById(R.id.refresh_head_view);
        mRecyclerView = view.findViewById(R.id.chat_list_view);
        addView(view);
    }

    public RecyclerView getChatView() {
        return mRecyclerView;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are neither tracked nor swallowed unless the list is at its top edge as isTop()
        // defines it.
        if (isTop()) {
            if (mLastY == -1) {
                mLastY = ev.getRawY();
            }

            switch (ev.getAction()) {
                // No break: DOWN falls through to MOVE with deltaY of 0. A press on a hidden
                // header in normal state therefore fires onRefreshStart.
                case MotionEvent.ACTION_DOWN:
                    mLastY = ev.getRawY();
                case MotionEvent.ACTION_MOVE:
                    final float deltaY = ev.getRawY() - mLastY;
                    mLastY = ev.getRawY();
                    if (mRefreshHeader.getVisibleHeight() == 0 && mRefreshHeader.getState() == BaseRefreshHeader.STATE_NORMAL && deltaY == 0) {
                        if (mLoadingListener != null) {
                            mLoadingListener.onRefreshStart();
                        }
                    }

                    // Only downward moves grow the header; upward moves are left to the header's
                    // own state.
                    if (deltaY > 0) {
                        mRefreshHeader.onMove(deltaY / DRAG_RATE_THREE);
                    }
                    // Returning false here keeps the event from the children while the header is
                    // being pulled but is not yet refreshing.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                    break;
                default:
                    // Covers UP, CANCEL and any other action, each of which ends the gesture.
                    mLastY = -1; // reset
                    if(mRefreshHeader.releaseAction()){
                        refreshCallback();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Puts the header into its refreshing state directly, then runs the same delayed callback as a
     * released pull.
     */
    public void startRefresh() {
        mRefreshHeader.setRefresh();
        refreshCallback();
    }

    public void refreshCallback(){
        if (mLoadingListener != null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the UI thread. The 250 ms delay runs before the anchor
            // is sampled.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    mFirstPos = ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (mRecyclerView.getChildCount() > 0){
                        // Offset is measured from the list's bottom edge to child 0's bottom. If
                        // the list is 1000 px high and child 0's bottom is 900, the offset is 100.
                        mOffset = mRecyclerView.getHeight() - mRecyclerView.getChildAt(0).getBottom();
                    }else {
                        mOffset = 0;
                    }
                    mLoadingListener.onRefresh();
                }
            }, 250);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the header shows any height, the parent takes the gesture so the RecyclerView does
        // not scroll too.
        if (mRefreshHeader.getVisibleHeight() > 0) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isEmpty() {
        return mRecyclerView.getChildCount() == 0;
    }

    public boolean isBottom() {
        if (isEmpty()) {
            return true;
        }
        boolean isBottom = true;
        // Child index 0 is the one tested here, not the last child.
        int lastBottom = getChatView().getChildAt(0).getBottom();

        int bottomEdge = mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom();
        Log.e("rp_test", "isBottom bottom : " + lastBottom + "  , bottomEdge : " + bottomEdge +
                "  , mRecyclerView.getPaddingBottom() : " + mRecyclerView.getPaddingBottom());
        if (lastBottom > bottomEdge) {
            isBottom = false;
        }
        return isBottom;
    }

    public boolean isTop() {
        boolean isTop = true;
        if (isEmpty()) {
            return isTop;
        }

        // 最后一个可见的 view
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        int adapterItemCount = manager.getItemCount();
        int childCount = manager.getChildCount();
        // Uses child index childCount-1. The result is true only if that child maps to the final
        // adapter item and its top is not above the top padding.
        View lastChild = mRecyclerView.getChildAt(childCount - 1);

        int position = manager.getPosition(lastChild);

        if (lastChild.getTop() < mRecyclerView.getPaddingTop() || (position + 1 != adapterItemCount)) {
            isTop = false;
        }
        return isTop;
    }

    /**
     * 判断索引为position的view 是否完整显示在列表可见区域内
     */
    public boolean childViewInWindow(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // position is used as a child index among attached views, not as an adapter position.
        View childView = mRecyclerView.getChildAt(position);
        if (childView == null) {
            return false;
        }
        int bottom = childView.getBottom();
        int top = childView.getTop();

        int bottomEdge = mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom();
        int topEdge = mRecyclerView.getPaddingTop();
        if (bottom > bottomEdge || top < topEdge) {
            return false;
        }
        return true;
    }

    /**
     * 是否完整展示了所有的Item
     */
    public boolean isFullView() {
        // With no children attached this returns false, unlike isTop and isBottom, which return
        // true when empty.
        int lastIndex = mRecyclerView.getLayoutManager().getChildCount();
        if (lastIndex == 0) {
            return false;
        }
        View lastView = mRecyclerView.getChildAt(lastIndex - 1);
        int firstTop = mRecyclerView.getChildAt(0).getBottom();
        int lastBottom = lastView.getTop();

        int bottomEdge = mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom();
        int topEdge = mRecyclerView.getPaddingTop();
        // True when child 0's bottom is inside the bottom edge and the last child's top is at or
        // below the top padding.
        return firstTop <= bottomEdge && lastBottom >= topEdge;
    }

    public void refreshComplete(boolean isFinish) {
        mRefreshHeader.refreshComplete(isFinish);
        // The anchor restored here is the one saved in refreshCallback. Calling this before that
        // callback has run restores position 0 and offset 0.
        if(isFinish) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(mFirstPos, mOffset);
        }
    }

    public void setLastRefreshTime(long lastReflashTime){
        if (mRefreshHeader != null){
            mRefreshHeader.setLastRefreshTime(lastReflashTime);
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onRefreshStart();
    }
}
