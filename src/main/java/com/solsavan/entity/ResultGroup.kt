/*
 * Holds a group id, name, type string and its ResultUser members, compared by value.
 */
package com.solsavan.entity

data class ResultGroup(
    val groupId: Long,
    val groupName: String,
    val type: String,
    val userList: List<ResultUser>
)
