/*
 * Immutable send response whose fields are all strings except the Int res.
 */
package com.solsavan.entity

data class SendRedPackResult(val res: Int, val msg: String, val data: String, val signStr: String, val sign: String, val orderNo: String, val requestNo: String, val rpId: String)
