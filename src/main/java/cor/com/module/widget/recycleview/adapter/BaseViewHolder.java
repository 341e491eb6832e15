/*
 * Holds one row's views and lets binding code set text, colours, images, visibility, tags, checked
 * state and progress by view id. getView finds each id once with findViewById and keeps the result
 * in a SparseArray for later calls. Every setter goes through getView and returns the holder so
 * calls can be chained. Child clicks are routed through mAdapter, which must be set for any click
 * to be reported.
 */
package cor.com.module.widget.recycleview.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link BaseQuickAdapter}: finds child views once and caches them by id. The
 * setters return the holder so calls can be chained.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * A null result is stored too but reads back as a miss, so an id that is not in the row is
     * searched again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    /**
     * Set by the adapter that created this holder; child clicks are reported to it.
     */
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is not checked here; asking for the wrong view class fails with a
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // Precondition for this and the other casting setters: the id must name a view of the
        // right class in this row, or the call throws.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Visible or GONE.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE also takes the view out of layout, so its siblings move into the freed space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that are not Checkable are left unchanged instead of failing as the casting
        // setters do.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Makes the child clickable; a click goes to the adapter's OnItemChildClickListener with the
     * data position of this row.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        // An id that is not in the row is skipped without error, unlike the setters.
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter and its listener are checked at click time, so a listener set
                    // after binding still receives clicks.
                    if (mAdapter != null && mAdapter.getOnItemChildClickListener() != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION comes back when the row has been removed or the adapter is
                        // being updated, so the click is dropped.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // With two header views, adapter position 5 is reported as data position
                        // 3.
                        mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v,
                                position - mAdapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }
}
