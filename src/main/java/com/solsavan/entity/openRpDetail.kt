/*
 * Wraps one read-only string in a data class.
 */
package com.solsavan.entity

data class openRpDetail(
    val info: String
)
