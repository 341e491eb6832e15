package com.selvono.access.entity

/**
 * 单张图片选择返回结果类
 * @param status 成功或失败
 * @param errorMsg 失败时提示
 * @param data SelectPhotoResult
 */
data class PhotoResultBean(var status: Boolean, var errorMsg: String, var data: SelectPhotoResult)
