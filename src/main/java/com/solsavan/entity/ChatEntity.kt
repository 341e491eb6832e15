/*
 * Immutable record of one chat session: its id, name and icon, its last message, unread count, top
 * time and disturb flag.
 */
package com.solsavan.entity

data class ChatEntity(
    val disturbFlag: Boolean,
    val id: Integer,
    val importantReminder: String,
    val lastMsgContent: String,
    val lastMsgId: String,
    val lastMsgTime: Long,
    val sessionId: String,
    val sessionIcon: String,
    val sessionName: String,
    val topTime: Long,
    val type: String,
    val unreadNum: Integer
)
