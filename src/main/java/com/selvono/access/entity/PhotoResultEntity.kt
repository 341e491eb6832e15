package com.selvono.access.entity

import java.util.ArrayList

/**
 * 多张图片选择返回结果类
 * @param status 成功或失败
 * @param errorMsg 失败时提示
 * @param data SelectPhotoResult 数组
 */
data class PhotoResultEntity(var status: Boolean,
                             var errorMsg: String,
                             var data: ArrayList<SelectPhotoResult>)
