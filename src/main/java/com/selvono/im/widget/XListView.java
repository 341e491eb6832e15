/*
 * Grows a zero-height header holding a spinner as the user drags down at the list's top, and fires
 * onRefresh when the drag is let go past 50dp; the header then stays open until stopRefresh.
 * onScroll watches for the bottom edge before forwarding to the caller's scroll listener, firing
 * onLoadMore once on each arrival there.
 */
package com.selvono.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that asks its listener for more when pulled down from its top (onRefresh, until
 * stopRefresh) and, with pull-load on, when scrolled to its end (onLoadMore). isAtBottom tells
 * whether the last row is in view.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public boolean isAtBottom = true;
	private IXListViewListener mListener;
	private OnScrollListener mScrollListener;
	private boolean mPullRefresh = true;
	private boolean mPullLoad;
	private boolean mRefreshing;
	private float mLastY = -1;
	private final FrameLayout mHeader;
	private final int mRefreshHeight;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 50dp in pixels, e.g. 100 px on a density-2 screen: the drag needed to start a refresh
		// and the height the header keeps while it runs.
		mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
		mHeader = new FrameLayout(context);
		mHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		ProgressBar bar = new ProgressBar(context);
		mHeader.addView(bar, new FrameLayout.LayoutParams(mRefreshHeight * 3 / 4, mRefreshHeight * 3 / 4, Gravity.CENTER));
		addHeaderView(mHeader, null, false);
		// The list listens to its own scrolling; the overridden setOnScrollListener stores a
		// caller's listener for forwarding instead of replacing this one.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
	}

	public void stopRefresh() {
		mRefreshing = false;
		setHeaderHeight(0);
	}

	public void toBottom() {
		setSelection(getCount() - 1);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeader.getLayoutParams();
		lp.height = Math.max(0, height);
		mHeader.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			// Distance moved since the last event; it is halved below so the header grows at half
			// the finger's speed, e.g. a 60 px drag adds 30 px.
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeader.getLayoutParams().height;
			// Only while pull-refresh is on, no refresh is running and the top row is in view; a
			// header already open also shrinks on an upward move. The event is consumed so the
			// list does not scroll at the same time.
			if (mPullRefresh && !mRefreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
				setHeaderHeight(height + (int) (dy / 2));
				return true;
			}
			break;
		// Up, cancel and any other action end the drag: a header at or past the refresh height
		// starts one refresh, a shorter one folds away.
		default:
			mLastY = -1;
			if (!mRefreshing) {
				if (mPullRefresh && mHeader.getLayoutParams().height >= mRefreshHeight) {
					mRefreshing = true;
					setHeaderHeight(mRefreshHeight);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean atBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
		// onLoadMore fires only on the change from not-at-bottom to at-bottom, so resting at the
		// end does not call it on every scroll event.
		if (atBottom && !isAtBottom && mPullLoad && mListener != null) {
			mListener.onLoadMore();
		}
		isAtBottom = atBottom;
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
