/*
 * Serializable red packet record whose status and type are plain strings meant to match the
 * constants below; receiverIds may be null.
 */
package com.solsavan.entity

import java.io.Serializable

data class RedPacketInfo(
    val amount: String,
    val message: String,
    val status: String,
    val count: String,
    val type: String,
    val rpId: String,
    val receiverIds: List<RedPacketInfoReceiverUser>?
) : Serializable {
    /**
     * These are plain vals rather than const, so Java callers read them through Companion getters.
     */
    companion object {
        val STATUS_UNRECEIVED = "unReceived"//还没领取
        val STATUS_RECEIVED = "received"//已领取
        val STATUS_ALLRECEIVED = "allReceived"//已领取完了
        val STATUS_EXPIRED = "expired"//已过期

        val TYPE_LUCKY = "LUCKY"//拼手气
        val TYPE_AVERAGE = "AVERAGE"//平均
        val TYPE_EXCLUSIVE = "EXCLUSIVE"//专属
        val TYPE_NORMAL = "NORMAL"//普通
    }
}
