/*
 * Describes one row of the search list. getItemType returns type, so the adapter picks the layout
 * and icon from these constants. category separately decides how the row's text is filled, and
 * isSingleItem whether chat content is highlighted.
 */
package com.lanlatec.im.bean

import cor.com.module.widget.recycleview.adapter.entity.MultiItemEntity

/**
 * @Desc:IM 页面每一个条目子布局的数据类
 */
data class IMSearchResultItem(val id: Long?, val type: Int, val imageUrl: String, val itemTitle: String?,
                              val itemContent: String, val category: Int, val isSingleItem: Boolean) : MultiItemEntity {
    companion object {
        val CONTACT_MEMBER = 0
        var GROUP_FIX_GROUP = 1 // 固定群
            private set
        var GROUP_DISCUSSION_GROUP = 2 // 讨论组
            private set
        var HEAD = 3
            private set
        var TAIL = 4
            private set
    }

    override fun getItemType(): Int {
        return type
    }
}
