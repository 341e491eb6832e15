package com.solsavan.entity

/**
 * 描述 聊天协议实体
 */
data class GetChatsDetail(
    val maxUpdateTime: Long,
    val updateList: List<ChatEntity>,
    val deleteList: List<ChatEntity>
)
