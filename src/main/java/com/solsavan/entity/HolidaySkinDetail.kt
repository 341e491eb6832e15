package com.solsavan.entity

import java.util.Date

/**
 * All fields are non-null; the effect window uses Date, while updateTime stays a raw String.
 */
data class HolidaySkinDetail(
    // Id
    val id: String,
    // 主题生效时间
    val effectBeginDate: Date,
    // 主题失效时间
    val effectEndDate: Date,
    // 主题名称
    val title: String,
    // 主题颜色
    val bgColor: String,
    // 主题字体颜色
    val textColor: String,
    // 新用户引到占位图numbers
    val guidePicNum: Int,
    // 主题 zip
    val androidSkinUrl: String,
    // 主题更新时间
    val updateTime: String,
    //客户端应用此Zip的名称
    val androidZipName: String
)
