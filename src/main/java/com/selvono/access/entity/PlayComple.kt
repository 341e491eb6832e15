package com.selvono.access.entity

/**
 * 播放完成
 * */
data class PlayComple(
    var isComple: Boolean = false
)
