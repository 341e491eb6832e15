/*
 * Contact record keyed by a Long id; only orgName may be null.
 */
package com.solsavan.entity

data class ContactDetail(
        val id: Long,
        val userName: String,
        val loginName: String,
        val orgName: String?,
        val pinyinName: String,
        val initial: String
)
