package com.selvono.access.entity

import androidx.annotation.Keep

/**
 * The base class stores nothing, so status, errorMsg and data exist only here.
 */
@Keep
data class DownLoadResultEntity(var status: Boolean, var errorMsg: String, var data: DownLoadResult) :
        H5ResultEntity<DownLoadResult>()
