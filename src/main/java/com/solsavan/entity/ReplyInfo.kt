/*
 * Holds a quoted message's id, sender and text, plus one mutable content field.
 */
package com.solsavan.entity

data class ReplyInfo(
    val virtualMsgId: String,
    val msgSenderId: String,
    val msgSender: String,
    val msgContent: String,
    var content: String
)
