/*
 * Result record mixing Int flags, Float amounts and two text fields.
 */
package com.solsavan.entity

data class CheckIsOpenableResult(
        val isAuth: Int,
        val amount: Float?,
        val isValid: Int,
        val restAmount: Float,
        val receiveStatus: Int,
        val message: String,
        val describe: String
)
