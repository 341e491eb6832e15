/*
 * Value holder pairing text fields with a mutable list of message ids.
 */
package com.solsavan.entity

import java.util.ArrayList

data class ChatRecordInfo(
        val title: String,
        val content: String,
        val receiverId: String,
        val msgIds: ArrayList<String>
)
