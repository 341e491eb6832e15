/*
 * Splits a list of section entities into header rows and plain rows. getDefItemViewType gives
 * headers SECTION_HEADER_VIEW, onCreateDefViewHolder inflates mSectionHeadResId for that type, and
 * onBindViewHolder sends those holders to convertHead while all other rows go through the
 * superclass binding. In a grid, isFullSpanType marks header rows and getFullSpanSize gives their
 * width.
 */
package cor.com.module.widget.recycleview.adapter;

import android.view.ViewGroup;

import java.util.List;

import cor.com.module.widget.recycleview.adapter.entity.SectionEntity;

/**
 * A quick adapter of sections: header items are bound by {@link #convertHead} on their own
 * layout, the others by {@link #convert}. In a grid a header takes a whole row, or spanSize
 * columns when that is given.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * View type of header items; any item whose isHeader is false gets type 0 instead.
     */
    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int mSectionHeadResId;
    /**
     * Stays 0 unless the four-argument constructor is used; 0 or less means headers take the
     * grid's whole spanCount.
     */
    private int mSpanSize;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data, int spanSize) {
        this(layoutResId, sectionHeadResId, data);
        this.mSpanSize = spanSize;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Holder positions also count the adapter's header views, so getHeaderLayoutCount is
            // subtracted to get the data index; with one header view, holder position 3 binds item
            // 2.
            convertHead(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected boolean isFullSpanType(int type) {
        return type == SECTION_HEADER_VIEW || super.isFullSpanType(type);
    }

    @Override
    protected int getFullSpanSize(int spanCount) {
        // In a 4-column grid, spanSize 2 gives headers 2 columns and spanSize 0 gives them all 4.
        return mSpanSize > 0 ? mSpanSize : spanCount;
    }
}
