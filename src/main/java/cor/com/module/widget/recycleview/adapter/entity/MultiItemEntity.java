package cor.com.module.widget.recycleview.adapter.entity;

/**
 * An item of {@link cor.com.module.widget.recycleview.adapter.BaseMultiItemQuickAdapter}: its
 * type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
