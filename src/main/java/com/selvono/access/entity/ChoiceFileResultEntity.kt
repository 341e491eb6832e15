package com.selvono.access.entity

/**
 * 文件选择结果类
 * @param status 成功或失败
 * @param errorMsg 失败时提示
 * @param data 成功时返回值
 */
data class ChoiceFileResultEntity(var status: Boolean, var errorMsg: String, var data: FileResult)
