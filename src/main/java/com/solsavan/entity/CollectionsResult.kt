/*
 * Response triple of string code, message and a non-null ResultData payload.
 */
package com.solsavan.entity

data class CollectionsResult(
    val code: String,
    val msg: String,
    val data: ResultData
)
