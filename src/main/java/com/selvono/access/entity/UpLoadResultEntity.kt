package com.selvono.access.entity

/**
 * status, errorMsg and data are stored by the base class.
 */
class UpLoadResultEntity(
    status: Boolean,
    errorMsg: String,
    data: UpLoadResult
) : H5ResultEntity<UpLoadResult>(status, errorMsg, data)
