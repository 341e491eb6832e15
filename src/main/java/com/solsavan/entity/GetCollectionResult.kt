/*
 * Pairs a status flag, count, error code and nullable message with a GetDataList wrapper.
 */
package com.solsavan.entity

data class GetCollectionResult(
    var errorCode: Int,

    var count: Int,

    var status: Boolean,

    var errorMessage: String?,

    var data: GetDataList

)
