/*
 * Same status, error code and message shape as CheckApprovalResult, carrying a CheckSignDetail.
 */
package com.solsavan.entity

data class CheckSignResult(
    val status: Boolean,
    val errorCode: String,
    val errorMessage: String,
    val detail: CheckSignDetail
)
