package com.selvono.access.entity

import androidx.annotation.Keep

/**
 * status, errorMsg and data are stored by the base class.
 */
@Keep
class DownLoadResultEntity(status: Boolean, errorMsg: String, data: DownLoadResult) :
        H5ResultEntity<DownLoadResult>(status, errorMsg, data)
