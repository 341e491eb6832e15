package com.lanlatec.im.widget.listener;

/**
 * RecyclerView item 点击事件监听.
 *
 */
public interface OnItemClickListener {
    /**
     * 点击每个item.
     *
     * @param position item的位置
     */
    void onItemClickListener(int position);
}
