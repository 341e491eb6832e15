/*
 * Pairs an id with two nullable status strings that callers can reassign.
 */
package com.solsavan.entity

data class SendRpStatusResult(
    val rpId: Long,
    var rpSendStatus: String?,
    var rpReceiveStatus: String?
)
