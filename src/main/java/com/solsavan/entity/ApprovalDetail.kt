/*
 * Immutable value holding two integer fields, `ECM_XJSP` and `YZ_FYSP`.
 */
package com.solsavan.entity

data class ApprovalDetail(
    val ECM_XJSP: Int,
    val YZ_FYSP: Int
)
