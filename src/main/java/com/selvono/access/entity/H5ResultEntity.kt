package com.selvono.access.entity

import androidx.annotation.Keep

/**
 * H5返回结果类
 */
@Keep
open class H5ResultEntity<T>() {

    var status: Boolean = false
    var errorMsg: String = ""
    var data: T? = null

    /**
     * @param status 成功或失败
     * @param errorMsg 失败时提示
     * @param data 成功时返回值
     */
    constructor(status: Boolean = false, errorMsg: String = "", data: T) : this() {
        this.status = status
        this.errorMsg = errorMsg
        this.data = data
    }
}
