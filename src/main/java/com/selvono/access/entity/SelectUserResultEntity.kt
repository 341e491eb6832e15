/*
 * Pairs a status flag and error message with a UserResult list.
 */
package com.selvono.access.entity

data class SelectUserResultEntity(
    var status: Boolean,
    var errorMsg: String,
    var data: ArrayList<UserResult>
)
