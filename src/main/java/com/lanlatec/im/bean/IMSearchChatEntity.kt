/*
 * A section entry for chat search: header entries carry the keyword as their title, while the
 * secondary constructor wraps one message as a non-header entry.
 */
package com.lanlatec.im.bean

import com.lanlatec.im.db.datatable.IMMessage

import cor.com.module.widget.recycleview.adapter.entity.SectionEntity

/**
 * 聊天搜索实体
 */
data class IMSearchChatEntity(private val isHeader: Boolean, val keyword: String) : SectionEntity<IMMessage>(isHeader, keyword) {
    var mIMMessage: IMMessage? = null

    constructor(imMessage: IMMessage) : this(false, "") {
        mIMMessage = imMessage
    }
}
