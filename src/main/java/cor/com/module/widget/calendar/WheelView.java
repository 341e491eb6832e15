/*
 * Shows the items of a NumericWheelAdapter as a wheel that can be dragged or flung, and keeps a
 * current index. Drags call doScroll directly, while flings, justify and animated setCurrentItem
 * drive a Scroller whose positions the mAnimation runnable feeds to doScroll frame by frame.
 * doScroll adds pixels to mScrollOffset, turns each whole row height into a step of the current
 * item and keeps the remainder, which onDraw adds to every row's baseline. Scroll listeners hear
 * one start when movement begins and one finish once the Scroller has stopped on a resting row;
 * change listeners hear each change of the current item.
 */
package cor.com.module.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of numbers showing five rows; the middle one is the current item, written
 * with the label after it. It is dragged or flung and always comes to rest on an item. A cyclic
 * wheel goes round from its last item to its first.
 */
public class WheelView extends View {

    /**
     * onDraw draws VISIBLE_ITEMS / 2 + 1 = 3 rows on each side of the current one, seven in all,
     * so rows entering from the edges are already drawn while the wheel moves.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Duration in milliseconds of settling scrolls, both justify and animated setCurrentItem.
     */
    private static final int JUSTIFY_MS = 300;

    /**
     * Text size in pixels; rows are twice as high.
     */
    public int TEXT_SIZE;

    private NumericWheelAdapter mAdapter;
    /**
     * Kept below the item count whenever the adapter has items.
     */
    private int mCurrentItem;
    private boolean mCyclic;
    private String mLabel;

    /**
     * How far the rows are drawn below their rest place while the wheel moves.
     */
    private int mScrollOffset;
    /**
     * True from the first movement until finishScrolling, so start and finish callbacks come in
     * pairs.
     */
    private boolean mScrolling;
    /**
     * Set while a settling scroll runs, so that when it ends the runnable finishes instead of
     * justifying again.
     */
    private boolean mJustifying;
    /**
     * Scroller positions count from 0 at the start of a scroll; only the change since the last
     * frame is passed to doScroll.
     */
    private int mLastScrollY;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset advances the Scroller to the current time and returns false once
            // it is done.
            if (mScroller.computeScrollOffset()) {
                int y = mScroller.getCurrY();
                doScroll(y - mLastScrollY);
                mLastScrollY = y;
            }
            // Keeps posting frames while running; after a fling that stopped between rows it
            // justifies; otherwise, when the rows are at rest or a settling scroll has just ended,
            // it finishes.
            if (!mScroller.isFinished()) {
                postOnAnimation(this);
            } else if (!mJustifying && mScrollOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 20 dp in pixels, so rows are 40 dp high; e.g. at density 3 this gives 60 px text and 120
        // px rows.
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mScroller = new Scroller(context);
        mLinePaint.setColor(Color.LTGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or settle and drops the queued frame,
                // leaving mScrollOffset where it was; the release then justifies from there.
                mScroller.forceFinished(true);
                removeCallbacks(mAnimation);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous minus the new finger position, so its negation moves
                // the rows with the finger; dragging down gives a positive delta.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // Cleared so the runnable justifies once the fling ends, and mLastScrollY is reset
                // to match the Scroller's start at 0.
                mJustifying = false;
                mLastScrollY = 0;
                // The bounds are half of Integer.MAX_VALUE either way, so in practice only
                // friction ends the fling; a non-cyclic wheel's ends are held by doScroll.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(mAnimation);
                return true;
            }
        });
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        mAdapter = adapter;
        // Pulls the current index inside a shorter adapter without telling change listeners; an
        // empty adapter gives 0.
        if (mCurrentItem >= adapter.getItemsCount()) {
            mCurrentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        // requestLayout because onMeasure sizes the width from the first item's text.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are ignored on another.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            // Floor modulo, e.g. with 12 items index -1 gives 11 and index 13 gives 1.
            index = ((index % count) + count) % count;
        }
        if (index == mCurrentItem) {
            return;
        }
        if (animated) {
            startScrolling();
            mJustifying = true;
            mLastScrollY = 0;
            mScroller.forceFinished(true);
            // Scrolls by the rows between the two items less the offset already present; e.g.
            // going from 2 to 5 with 120 px rows and offset 0 gives -360, and doScroll steps
            // through 3 and 4 on the way.
            mScroller.startScroll(0, 0, 0, (mCurrentItem - index) * getItemHeight() - mScrollOffset, JUSTIFY_MS);
            postOnAnimation(mAnimation);
        } else {
            // Without animation the index changes at once and every change listener gets the old
            // and new index.
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemHeight() {
        // At least 1, so the division in doScroll never divides by zero when TEXT_SIZE is 0 or
        // below.
        return Math.max(1, TEXT_SIZE * 2);
    }

    private void startScrolling() {
        // onScroll calls this for every move event; the flag limits listeners to one start per
        // gesture.
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        // Cleared here so the next fling or release can justify again.
        mJustifying = false;
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the rows by delta pixels; each whole row passed makes the next or previous item
     * current.
     */
    private void doScroll(int delta) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        mScrollOffset += delta;
        // Integer division truncates toward zero, so rows counts whole rows passed and the
        // remainder keeps its sign; e.g. offset 250 with 120 px rows gives rows 2, and after the
        // subtraction the offset is 10.
        int rows = mScrollOffset / itemHeight;
        // A positive offset moves the rows down and shows earlier items, so the index goes back.
        int position = mCurrentItem - rows;
        int count = mAdapter.getItemsCount();
        if (mCyclic) {
            // A cyclic wheel wraps the index and keeps the full remainder.
            position = ((position % count) + count) % count;
        } else if (position < 0) {
            // At the first item the step stops at index 0 and the offset drops to zero; e.g.
            // current 1 and offset 250 give rows 1, then min(250, 120) = 120, then 0 after the
            // subtraction.
            rows = mCurrentItem;
            position = 0;
            mScrollOffset = Math.min(mScrollOffset, rows * itemHeight);
        } else if (position >= count) {
            // Mirrors the first-item case at the end; e.g. 10 items, current 8 and offset -250
            // give rows -1, position 9, then max(-250, -120) = -120, then 0.
            rows = mCurrentItem - count + 1;
            position = count - 1;
            mScrollOffset = Math.max(mScrollOffset, rows * itemHeight);
        }
        mScrollOffset -= rows * itemHeight;
        if (position != mCurrentItem) {
            // Goes through setCurrentItem so change listeners are told; the call is not animated,
            // so mScrollOffset is left as computed here.
            setCurrentItem(position, false);
        }
        invalidate();
    }

    /**
     * Brings the rows to rest on the nearest item.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int delta = -mScrollOffset;
        // More than half a row settles on the neighbouring item, less snaps back; with 120 px rows
        // an offset of 70 moves 50 further to a full row, while an offset of 40 moves -40 back.
        if (Math.abs(mScrollOffset) > itemHeight / 2) {
            delta = mScrollOffset > 0 ? itemHeight - mScrollOffset : -itemHeight - mScrollOffset;
        }
        // Marks the scroll as settling so the runnable finishes when it ends instead of justifying
        // again.
        mJustifying = true;
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, delta, JUSTIFY_MS);
        postOnAnimation(mAnimation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false so a disabled wheel, or one without an adapter, does not take the touch.
        if (!isEnabled() || mAdapter == null) {
            return false;
        }
        // A release is handled here only when the detector did not consume it (a fling returns
        // true and runs its own animation) and no Scroller animation is running.
        if (!mGestureDetector.onTouchEvent(event) && (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            if (mScrollOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private String getItemText(int index) {
        // With no adapter or no items every row is blank.
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) {
            return null;
        }
        if (mCyclic) {
            index = ((index % count) + count) % count;
        }
        // On a non-cyclic wheel, indexes past either end reach the adapter, which returns null, so
        // onDraw leaves those rows empty.
        return mAdapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.setTextSize(TEXT_SIZE);
        // The width comes from the first item plus the label, with an extra "00" as margin; with
        // no items "00" stands for the item.
        String sample = (getItemText(0) == null ? "00" : getItemText(0)) + (mLabel == null ? "" : mLabel);
        int width = (int) mTextPaint.measureText(sample + "00") + getPaddingLeft() + getPaddingRight();
        // Five rows plus padding; resolveSize lets an exact or smaller parent size win.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        // The two lines bound the middle row, half a row above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        mTextPaint.setTextSize(TEXT_SIZE);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = getItemText(mCurrentItem + i);
            if (text == null) {
                continue;
            }
            boolean current = i == 0;
            // Only the middle row is black; while the wheel moves, the row in the middle changes
            // as doScroll steps the current item.
            mTextPaint.setColor(current ? Color.BLACK : Color.GRAY);
            if (current && mLabel != null) {
                text = text + mLabel;
            }
            // The baseline is the centre plus i rows plus the moving offset, lowered by TEXT_SIZE
            // / 3 so the text looks centred in its row; e.g. 60 px text is lowered by 20 px.
            float baseline = centerY + i * itemHeight + mScrollOffset + TEXT_SIZE / 3f;
            canvas.drawText(text, centerX, baseline, mTextPaint);
        }
    }
}
