/*
 * Serializable id and name pair, held in RedPacketInfo's receiverIds list.
 */
package com.solsavan.entity

import java.io.Serializable

data class RedPacketInfoReceiverUser(
    val id: String, val name: String
) : Serializable
