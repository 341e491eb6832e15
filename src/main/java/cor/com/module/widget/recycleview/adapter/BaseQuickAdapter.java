/*
 * Maps a RecyclerView onto a data list plus a few extra rows, keeping view positions and data
 * positions apart by the header row's offset. getItemCount, getItemViewType, the bind step and the
 * grid span lookup all read the same counting helpers, so each extra row is 0 or 1 and always sits
 * in the same order. Paging works as a small state machine: binding the load-more row asks the
 * listener for a page, and the caller answers with loadMoreComplete, loadMoreEnd or loadMoreFail.
 * Some features need the RecyclerView reference, which only bindToRecyclerView or the two-argument
 * setOnLoadMoreListener store.
 */
package cor.com.module.widget.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cor.com.module.R;

/**
 * RecyclerView adapter over a list: subclasses bind one item in {@link #convert}. Rows are, in
 * order, one header row holding every header view, the data rows (or the empty view when there
 * is no data) and a load-more footer while paging is on. Positions given to the listeners and to
 * {@link #getItem} are data positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View-type keys for the extra rows. getItemViewType and onCreateViewHolder test these before
     * any subclass type, so a data type equal to one of them would be built as that extra row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;
    public static final int FOOTER_VIEW = 0x00000333;

    /**
     * Load-more status values. DEFAULT waits to request a page, LOADING follows a request, FAIL
     * shows retry text and END shows no-more text.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    /**
     * Both fields are set in onCreateViewHolder, so they stay null until the first row is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list itself, with no copy.
     */
    protected List<T> mData;

    /**
     * Set only by bindToRecyclerView or the two-argument setOnLoadMoreListener, not by
     * onAttachedToRecyclerView.
     */
    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    /**
     * The caller's on/off switch for paging, changed by setEnableLoadMore.
     */
    private boolean mLoadMoreEnable;
    /**
     * Turned off by loadMoreEnd; turned back on by loadMoreComplete, setNewData or a new listener.
     */
    private boolean mNextLoadEnable;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes a new empty list, so mData is never null.
        this.mData = data == null ? new ArrayList<T>() : data;
        // An id of 0 leaves the field at 0, for subclasses such as the multi-item adapter that
        // choose a layout per type.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one data item to its row.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        // The live list is returned; changing it directly sends no notify call.
        return mData;
    }

    /**
     * Replaces the list (the given list itself is kept) and starts paging over.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // Example: with a header row and 4 items before the add, the size becomes 5 and the insert
        // is reported at 5 - 1 + 1 = 5.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Example: with a header row, 4 items plus 3 new gives size 7, so 3 rows are inserted from
        // 7 - 3 + 1 = 5.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        // Rows after the removed one shift up, so they are rebound. Example: with a header and 5
        // items, removing data position 1 refreshes 3 rows from view position 2.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * A list that was empty showed the empty view in place of rows, so it is redrawn whole.
     */
    private void compatibilityDataSizeChanged(int size) {
        // A size equal to the count just added means the list was empty before the add; an empty
        // list means a remove has just emptied it.
        if (mData.size() == size || mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // Out-of-range positions give null, which convert then receives.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    // ---------------------------------------------------------------- rows

    @Override
    public int getItemCount() {
        // While the empty view shows, data, footer and load-more rows are all left out. Otherwise,
        // for example, a header, 3 items, a footer and a load-more row make 6.
        if (getEmptyViewCount() == 1) {
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            // With no header, position 0 is the empty view.
            return position < getHeaderLayoutCount() ? HEADER_VIEW : EMPTY_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headerCount;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        // Example: with a header and 3 items, position 4 gives adjPosition 3, which is the footer
        // if there is one; the next position is the load-more row.
        if (adjPosition - mData.size() < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter returns 0 here, so single-layout adapters put all their data rows
        // under type 0.
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on each call, because createBaseViewHolder(parent, id) needs mLayoutInflater.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The shared header container is the row's view itself. It is detached first
                // because a view that still has a parent cannot be added to another one.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case LOADING_VIEW:
                // The load-more row is built new for each holder, not kept.
                holder = createBaseViewHolder(createLoadMoreView(parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get the item click and long-click listeners.
                bindViewClickListener(holder);
        }
        holder.mAdapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Relies on mLayoutInflater, so it works only from onCreateViewHolder onwards.
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // The cast is not checked at runtime, so a subclass whose K is a subtype of BaseViewHolder
        // must override this to build that type.
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position counts the header row, which is why it is subtracted;
                // NO_POSITION is skipped, as while a row is being removed.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // The listener's result is returned, so true consumes the long press.
                return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Dispatch goes by the holder's view type, not by the position.
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /**
     * Header, empty view and footer take a whole row of a grid.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the layout manager was set before this adapter.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Data types from subclasses take one span each.
                    int type = getItemViewType(position);
                    if (isFullSpanType(type)) {
                        // Any override is capped at the span count. Example: with 3 spans, a value
                        // of 4 becomes 3.
                        return Math.min(getFullSpanSize(gridManager.getSpanCount()), gridManager.getSpanCount());
                    }
                    return 1;
                }
            });
        }
    }

    protected boolean isFullSpanType(int type) {
        // The load-more row also takes the full width.
        return type == HEADER_VIEW || type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    protected int getFullSpanSize(int spanCount) {
        return spanCount;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Stores the reference that setEmptyView(int), disableLoadMoreIfNotFullPage and the posted
        // load requests need.
        mRecyclerView.setAdapter(this);
    }

    // ---------------------------------------------------------------- header and empty view

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView layout params let the container itself be the row, filling the list's
            // width.
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(detach(header));
        // Later headers only grow the existing row, so a full refresh is needed only when the row
        // first appears.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View header) {
        // Also covers a header container that was never created.
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // The header row disappears with its last child, shifting every position.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Footer views stand after the data rows, before the load-more row.
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(detach(footer));
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public int getFooterLayoutCount() {
        // All footers share one row, so the count is 0 or 1.
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * 1 while any header view is set, else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(int layoutResId) {
        // mRecyclerView must already be set. The view is inflated against it for its layout
        // params, without attaching.
        setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false));
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is held at a time; an earlier one is dropped.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(detach(emptyView));
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    private int getEmptyViewCount() {
        // 1 only when an empty view is set and there is no data; headers still show above it.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() != 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    private boolean mLoadMoreVisible = true;

    /**
     * Shows the load-more footer's text, or keeps the footer out of sight (it still asks for the
     * next page).
     */
    public void setLoadMoreVisible(boolean visible) {
        mLoadMoreVisible = visible;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        // Paging restarts from DEFAULT. The footer row counts only once there is data.
        mLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // A RecyclerView set earlier by bindToRecyclerView is kept.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    private int getLoadMoreViewCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        // With the next load off, the row stays only to show the end text from loadMoreEnd(false).
        // loadMoreEnd(true) leaves the status at DEFAULT, so the row drops out.
        return !mNextLoadEnable && mLoadMoreStatus != LOAD_MORE_END ? 0 : 1;
    }

    private int getLoadMorePosition() {
        // Example: a header, 10 items and a footer put the load-more row at 12.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        // Comparing counts before and after means a notify is sent only when the row really
        // appears or goes.
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMorePosition());
        } else if (oldCount == 0 && newCount == 1) {
            // A row that reappears starts in DEFAULT, so binding it asks for the next page.
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemInserted(getLoadMorePosition());
        }
    }

    /**
     * A page arrived; the footer asks for the next one when it shows again.
     */
    public void loadMoreComplete() {
        // Does nothing when there is no load-more row, as with paging off or no data.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mNextLoadEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        // Rebinding the row in DEFAULT with the next load on makes bindLoadMoreView ask for the
        // next page if the row is bound again.
        notifyItemChanged(getLoadMorePosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * No more pages: the footer says so, or goes away when gone is true.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mNextLoadEnable = false;
        if (gone) {
            // DEFAULT with the next load off makes getLoadMoreViewCount 0, matching the removal
            // reported below.
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemRemoved(getLoadMorePosition());
        } else {
            mLoadMoreStatus = LOAD_MORE_END;
            notifyItemChanged(getLoadMorePosition());
        }
    }

    /**
     * The page failed; a tap on the footer asks for it again.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // The row stays and shows the fail text until it is tapped.
        mLoadMoreStatus = LOAD_MORE_FAIL;
        notifyItemChanged(getLoadMorePosition());
    }

    /**
     * Turns paging off when the rows do not fill the list, so a short first page does not ask
     * for a second one at once.
     */
    public void disableLoadMoreIfNotFullPage() {
        if (mRecyclerView == null) {
            return;
        }
        // Turning paging off first removes the load-more row, so the next layout holds only real
        // rows.
        setEnableLoadMore(false);
        final RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Only linear managers, grids included, can report visible positions here; with any other
        // manager paging stays off.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        // Posting waits until the rows have been laid out, so the visible positions are current.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linear = (LinearLayoutManager) manager;
                // Paging comes back unless every row is fully shown. Example: with 20 rows and
                // only rows 0 to 7 fully visible, 8 differs from 20, so paging is turned back on.
                if (linear.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                        || linear.findFirstCompletelyVisibleItemPosition() != 0) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // 12 dp turned into pixels: at density 2.0 that is 24 px, with the fraction dropped by the
        // cast.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(android.view.Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts only after a failure. Back in DEFAULT, the rebind asks for the page
                // again.
                if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                    mLoadMoreStatus = LOAD_MORE_DEFAULT;
                    notifyItemChanged(getLoadMorePosition());
                }
            }
        });
        return view;
    }

    private void bindLoadMoreView(K holder) {
        // Only DEFAULT with the next load on sends a request. Switching to LOADING first stops
        // later rebinds, from scrolling or notifyItemChanged, from asking for the same page twice.
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT && mNextLoadEnable) {
            mLoadMoreStatus = LOAD_MORE_LOADING;
            // Posting runs the listener outside RecyclerView's bind pass, where it may change the
            // data. Without a RecyclerView reference the listener runs at once, inside
            // onBindViewHolder.
            if (mRecyclerView != null) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mLoadMoreListener.onLoadMoreRequested();
            }
        }
        TextView view = (TextView) holder.itemView;
        view.setVisibility(mLoadMoreVisible ? View.VISIBLE : View.GONE);
        // DEFAULT and LOADING both show the loading text.
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                view.setText(R.string.widget_load_more_fail);
                break;
            case LOAD_MORE_END:
                view.setText(R.string.widget_load_more_end);
                break;
            default:
                view.setText(R.string.widget_load_more_loading);
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Called from bindLoadMoreView. Until loadMoreComplete, loadMoreEnd or loadMoreFail is called,
     * the status stays LOADING and no further page is asked for.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
