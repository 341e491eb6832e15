/*
 * Holds a string code and msg plus a nullable GetMsgsDetail, so data may be absent.
 */
package com.solsavan.entity

data class GetMsgsResult(val code:String,
                      val msg:String,
                      val data:GetMsgsDetail?
)
