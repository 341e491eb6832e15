package com.selvono.access.entity

/**
 * 文件下载进度结果类
 * @param reqCode 下载请求码
 * @param progress 进度
 * @param totalSize 文件总大小
 * @param savePath 文件路径
 */
data class DownLoadResult(var reqCode: Int = 1,
                          var progress: Int = 0,
                          var totalSize: Long = 0,
                          var savePath: String = "")
