/*
 * Lets one quick adapter show rows with several layouts. Each item's getItemType value becomes its
 * row's view type, and a holder for that type is inflated from the layout id recorded for it.
 * Subclasses register each type with addItemType before rows are created.
 */
package cor.com.module.widget.recycleview.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity;

/**
 * A quick adapter whose rows take the layout registered with {@link #addItemType} for their
 * item's type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Registering a type again replaces its layout id.
     */
    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
