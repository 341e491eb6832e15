/*
 * Read-only user record with an id, display fields and two first-year strings.
 */
package com.solsavan.entity

data class UserInfo(
    val apUserId: String,
    /*用户昵称*/
    val apNickName: String,
    /*头像*/
    val apAvatar: String,
    val firstYearOfReceiving : String,
    val firstYearOfSending : String
)
