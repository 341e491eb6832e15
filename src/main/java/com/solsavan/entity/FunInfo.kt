package com.solsavan.entity

/**
 * 描述  更多功能
 */
data class FunInfo(
    val key: String,
    val icon: String,
    val name: String,
    val content: String,
    val url:String
)
