package com.solsavan.entity

/**
 * 描述 删除收藏
 */
data class DeleteCollectResult(
    var errorCode: String?,
    var errorMessage: String?,
    var isStatus: Boolean
)
