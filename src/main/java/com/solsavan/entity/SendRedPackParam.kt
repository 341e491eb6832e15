/*
 * Immutable send request where user id, group id and receiver list are nullable, the amount is a
 * Float and the count an Int.
 */
package com.solsavan.entity

data class SendRedPackParam(val rpType: String, val rpUserId: Long?, val rpGroupId: Long?, val rpAmount: Float, val rpCount: Int, val orderTitle: String, val appKey: String, val rpReceiverIds: List<RedPacketInfoReceiverUser>?)
