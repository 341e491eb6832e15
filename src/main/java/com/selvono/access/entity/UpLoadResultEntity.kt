package com.selvono.access.entity

/**
 * Calls the H5ResultEntity constructor with no arguments. status, errorMsg and data are properties
 * declared in this class.
 */
data class UpLoadResultEntity(
    var status: Boolean,
    var errorMsg: String,
    var data: UpLoadResult
) : H5ResultEntity<UpLoadResult>()
