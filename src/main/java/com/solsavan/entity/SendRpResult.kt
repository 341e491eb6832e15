/*
 * Holds four strings returned together; requestNo cannot be read outside the class.
 */
package com.solsavan.entity

data class SendRpResult(
    val signStr:String,
    val sign:String,
    val orderNo:String,
    private val requestNo:String
)
