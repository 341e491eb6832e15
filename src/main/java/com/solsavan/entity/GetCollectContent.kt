package com.solsavan.entity

/**
 * 描述  收藏列表实体
 */
data class GetCollectContent(
    var appKey: String,
    var content: CollectContent,
    var createDatetime: String,
    var favoritesId: String,
    var favoritesType: String,
    var favoritesUserId: String,
    var source: String,
    var updateDatetime: String,
    var userId: String,
    var userName: String
)
