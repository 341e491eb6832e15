/*
 * Result wrapper: boolean status, error code and message, plus a non-null ApprovalDetail.
 */
package com.solsavan.entity

data class CheckApprovalResult(
    val status: Boolean,
    val errorCode: String,
    val errorMessage: String,
    val detail: ApprovalDetail
)
