package com.selvono.access.entity

import androidx.annotation.Keep

/**
 * 文件选择结果类
 * @param filePaths 文件路径
 */
@Keep
data class FileResult(var filePaths: List<String>)
