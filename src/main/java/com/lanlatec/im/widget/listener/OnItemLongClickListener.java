package com.lanlatec.im.widget.listener;

/**
 * RecyclerView item 长按点击事件监听.
 *
 */
public interface OnItemLongClickListener {
    /**
     * 长按每个item.
     *
     * @param position item的位置
     * @return 是否拦截
     */
    boolean onItemLongClickListener(int position);
}
